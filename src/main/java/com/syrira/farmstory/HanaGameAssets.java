package com.syrira.farmstory;

import com.soomla.store.IStoreAssets;
import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCategory;
import com.soomla.store.domain.data.VirtualCurrency;
import com.soomla.store.domain.data.VirtualCurrencyPack;
import com.soomla.store.domain.data.VirtualGood;

public class HanaGameAssets implements IStoreAssets {

    /** static data **/

    public static final String prefix = "com.syrira.farmstory";


    public static final String publicKey = "YOUR_BASE64_PUBLIC_KEY";
    public static final String COINS_PACK_1_PRODUCT_ID = "com.syrira.farmstory.coins0";
    public static final String COINS_PACK_2_PRODUCT_ID = "com.syrira.farmstory.coins2";
    public static final String COINS_PACK_3_PRODUCT_ID = "com.syrira.farmstory.coins3";
    public static final String COINS_PACK_4_PRODUCT_ID = "com.syrira.farmstory.coins4";
    public static final String COINS_PACK_5_PRODUCT_ID = "com.syrira.farmstory.coins5";
    public static final String COINS_PACK_6_PRODUCT_ID = "com.syrira.farmstory.coins6";

    public static final String GEMS_PACK_1_PRODUCT_ID = "com.syrira.farmstory.gems1";
    public static final String GEMS_PACK_2_PRODUCT_ID = "com.syrira.farmstory.gems2";
    public static final String GEMS_PACK_3_PRODUCT_ID = "com.syrira.farmstory.gems3";
    public static final String GEMS_PACK_4_PRODUCT_ID = "com.syrira.farmstory.gems4";
    public static final String GEMS_PACK_5_PRODUCT_ID = "com.syrira.farmstory.gems5";
    public static final String GEMS_PACK_6_PRODUCT_ID = "com.syrira.farmstory.gems6";
    public static final String GEMS_PACK_PROMONEWBIE_PRODUCT_ID = "com.syrira.farmstory.newbiepack";
    public static final String GEMS_PACK_PROMO1_PRODUCT_ID = "com.syrira.farmstory.promotion1";
    public static final String GEMS_PACK_PROMO2_PRODUCT_ID = "com.syrira.farmstory.promotion2";



    public static final String COINS_CURRENCY_ITEM_ID = "currency_coins";
    public static final String GEMS_CURRENCY_ITEM_ID = "currency_gems";


    /** Virtual Categories **/

    public static final VirtualCategory GENERAL_CATEGORY = new VirtualCategory(
            "General", 0
    );

    /** Virtual Currencies **/

    public static final VirtualCurrency COINS_CURRENCY = new VirtualCurrency(
            "Coins",
            "",
            COINS_CURRENCY_ITEM_ID
    );

    public static final VirtualCurrency GEMS_CURRENCY = new VirtualCurrency(
	            "Gems",
	            "",
	            GEMS_CURRENCY_ITEM_ID
	    );

    /** Virtual Currency Packs **/

    public static final VirtualCurrencyPack COINS_PACK_1 = new VirtualCurrencyPack(
            "2200 Coins",                                // name
            "2200 Coins to speed up game play.",         // description
            "coins_1",                                   // item id
            COINS_PACK_1_PRODUCT_ID,                     // product id
            1.99,                                        // market price
            2200,                                        // number of currencies
            COINS_CURRENCY     // the currency associated with this pack
    );

    public static final VirtualCurrencyPack COINS_PACK_2 = new VirtualCurrencyPack(
            "7200 Coins",                                // name
            "7200 Coins to speed up game play.",         // description
            "coins_2",                                   // item id
            COINS_PACK_2_PRODUCT_ID,                     // product id
            4.99,                                        // market price
            7200,                                        // number of currencies
            COINS_CURRENCY        // the currency associated with this pack
    );
    public static final VirtualCurrencyPack COINS_PACK_3 = new VirtualCurrencyPack(
            "18200 Coins",                                // name
            "18200 Coins to speed up game play.",         // description
            "coins_3",                                   // item id
            COINS_PACK_3_PRODUCT_ID,                     // product id
            9.99,                                        // market price
            18200,                                        // number of currencies
            COINS_CURRENCY        // the currency associated with this pack
    );

    public static final VirtualCurrencyPack COINS_PACK_4 = new VirtualCurrencyPack(
            "45000 Coins",                                // name
            "45000 Coins to speed up game play.",         // description
            "coins_4",                                   // item id
            COINS_PACK_4_PRODUCT_ID,                     // product id
            19.99,                                        // market price
            45000,                                        // number of currencies
            COINS_CURRENCY        // the currency associated with this pack
    );
    public static final VirtualCurrencyPack COINS_PACK_5 = new VirtualCurrencyPack(
            "180000 Coins",                                // name
            "180000 Coins to speed up game play.",         // description
            "coins_5",                                   // item id
            COINS_PACK_5_PRODUCT_ID,                     // product id
            49.99,                                        // market price
            180000,                                        // number of currencies
            COINS_CURRENCY        // the currency associated with this pack
    );

    public static final VirtualCurrencyPack COINS_PACK_6 = new VirtualCurrencyPack(
            "500000 Coins",                                // name
            "500000 Coins to speed up game play.",         // description
            "coins_6",                                   // item id
            COINS_PACK_6_PRODUCT_ID,                     // product id
            99.99,                                        // market price
            500000,                                        // number of currencies
            COINS_CURRENCY        // the currency associated with this pack
    );

    public static final VirtualCurrencyPack GEMS_PACK_1 = new VirtualCurrencyPack(
            "10 Gems",                                // name
            "10 Gems to speed up game play.",         // description
            "gems_1",                                   // item id
            GEMS_PACK_1_PRODUCT_ID,                     // product id
            0.99,                                        // market price
            10,                                        // number of currencies
            GEMS_CURRENCY        // the currency associated with this pack
    );

    public static final VirtualCurrencyPack GEMS_PACK_2 = new VirtualCurrencyPack(
            "33 Gems",                                // name
            "33 Gems to speed up game play.",         // description
            "gems_2",                                   // item id
            GEMS_PACK_2_PRODUCT_ID,                     // product id
            2.99,                                        // market price
            33,                                        // number of currencies
            GEMS_CURRENCY        // the currency associated with this pack
    );
    public static final VirtualCurrencyPack GEMS_PACK_3 = new VirtualCurrencyPack(
            "84 Gems",                                // name
            "84 Gems to speed up game play.",         // description
            "gems_3",                                   // item id
            GEMS_PACK_3_PRODUCT_ID,                     // product id
            6.99,                                        // market price
            84,                                        // number of currencies
            GEMS_CURRENCY        // the currency associated with this pack
    );

    public static final VirtualCurrencyPack GEMS_PACK_4 = new VirtualCurrencyPack(
            "169 Gems",                                // name
            "169 Gems to speed up game play.",         // description
            "gems_4",                                   // item id
            GEMS_PACK_4_PRODUCT_ID,                     // product id
            12.99,                                        // market price
            169,                                        // number of currencies
            GEMS_CURRENCY        // the currency associated with this pack
    );
    public static final VirtualCurrencyPack GEMS_PACK_5 = new VirtualCurrencyPack(
            "350 Gems",                                // name
            "350 Gems to speed up game play.",         // description
            "gems_5",                                   // item id
            GEMS_PACK_5_PRODUCT_ID,                     // product id
            24.99,                                        // market price
            350,                                        // number of currencies
            GEMS_CURRENCY        // the currency associated with this pack
    );

    public static final VirtualCurrencyPack GEMS_PACK_6 = new VirtualCurrencyPack(
            "750 Gems",                                // name
            "750 Gems to speed up game play.",         // description
            "gems_6",                                   // item id
            GEMS_PACK_6_PRODUCT_ID,                     // product id
            49.99,                                        // market price
            750,                                        // number of currencies
            GEMS_CURRENCY        // the currency associated with this pack
    );




    public static final VirtualCurrencyPack GEMS_PACK_PROMONEWBIE = new VirtualCurrencyPack(
            "50 Gems",                                // name
            "50 Gems to speed up game play.",         // description
            "gems_newbie",                                   // item id
            GEMS_PACK_PROMONEWBIE_PRODUCT_ID,                     // product id
            2.99,                                        // market price
            50,                                        // number of currencies
            GEMS_CURRENCY        // the currency associated with this pack
    );
    public static final VirtualCurrencyPack GEMS_PACK_PROMO1 = new VirtualCurrencyPack(
            "60 Gems",                                // name
            "60 Gems to speed up game play.",         // description
            "gems_5",                                   // item id
            GEMS_PACK_PROMO1_PRODUCT_ID,                     // product id
            19.99,                                        // market price
            60,                                        // number of currencies
            GEMS_CURRENCY        // the currency associated with this pack
    );
    public static final VirtualCurrencyPack GEMS_PACK_PROMO2 = new VirtualCurrencyPack(
            "350 Gems",                                // name
            "350 Gems to speed up game play.",         // description
            "gems_6",                                   // item id
            GEMS_PACK_PROMO2_PRODUCT_ID,                     // product id
            99.99,                                        // market price
            350,                                        // number of currencies
            GEMS_CURRENCY        // the currency associated with this pack
    );




    /** Virtual Goods **/
    /** LIFETIME VGs **/

    // No lifetime VG's in this game.

    /** EQUIPPABLE VGs **/
    // No EQUIPPABLE VG's in this game.

    /** UPGRADE VGs **/
    // No Upgrade VG's in this game.

    /** SINGLE USE VGs **/
    // No Single use VG's in this game.

    /** BALANCE ITEM Vgs **/
    // No balance item Vg's in this game.


    /** LIST OF VIRTUAL CATEGORIES **/

    @Override
    public VirtualCategory[] getVirtualCategories() {
        return new VirtualCategory[]{GENERAL_CATEGORY};
    }

    @Override
    public VirtualCurrency[] getVirtualCurrencies() {
        return new VirtualCurrency[]{COINS_CURRENCY, GEMS_CURRENCY};
    }

    @Override
    public VirtualGood[] getVirtualGoods() {
        return new VirtualGood[0];
    }

    @Override
    public VirtualCurrencyPack[] getVirtualCurrencyPacks() {
        return new VirtualCurrencyPack[]{
        		COINS_PACK_1, COINS_PACK_2, COINS_PACK_3, COINS_PACK_4, COINS_PACK_5, COINS_PACK_6,
        		GEMS_PACK_1, GEMS_PACK_2, GEMS_PACK_3, GEMS_PACK_4, GEMS_PACK_5, GEMS_PACK_6,
        		GEMS_PACK_PROMONEWBIE,
        		GEMS_PACK_PROMO1,GEMS_PACK_PROMO2
        };
    }


    @Override
    public GoogleMarketItem[] getGoogleManagedItems() {
        return new GoogleMarketItem[0];
    }
}

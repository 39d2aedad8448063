// Stand-in for the Amazon Appstore's answer to an item data request (the game asks for none); not Amazon's code.
package com.amazon.inapp.purchasing;

public class ItemDataResponse {
}

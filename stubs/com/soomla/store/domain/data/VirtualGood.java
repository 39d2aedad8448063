// Stand-in for the store library's virtual good (the game sells none); not the library's code.
package com.soomla.store.domain.data;

public class VirtualGood {
}

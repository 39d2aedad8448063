// Stand-in for the store library's virtual category; not the library's code.
// Nothing in the game reads a category back, so it keeps nothing.
package com.soomla.store.domain.data;

public class VirtualCategory {
    public VirtualCategory(String name, int id) {
    }
}

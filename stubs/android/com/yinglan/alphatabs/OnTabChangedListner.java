/*
 * Stand-in for AlphaTabsIndicator's OnTabChangedListner (com.yinglan.alphatabs, not served).
 */
package com.yinglan.alphatabs;

/** Called with the index of the tab that was selected. */
public interface OnTabChangedListner {
    void onTabSelected(int tabNum);
}

package com.belnovex.boxmanager.util.swipemenulistview;

/**
 * Fills the menu that a swipe reveals on each row of a SwipeMenuListView.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}

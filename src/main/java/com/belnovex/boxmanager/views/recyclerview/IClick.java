package com.belnovex.boxmanager.views.recyclerview;

/**
 * Click on a row: its position and item.
 */
public interface IClick<T> {
    void onClick(int position, T data);
}

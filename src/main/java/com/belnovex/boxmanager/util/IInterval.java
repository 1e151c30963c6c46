/*
 * Single-method callback interface; implementers put their work in onInterval.
 */
package com.belnovex.boxmanager.util;

public interface IInterval {
    void onInterval();
}

/*
 * Declares an empty helper class with no members.
 */
package com.belnovex.boxmanager.views;

public class RecyclerViewUtil {
}

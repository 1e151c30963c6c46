/*
 * Treats a string as an image link when, ignoring case, it contains "http" and any of "jpg",
 * "jpeg" or "png".
 */
package com.belnovex.boxmanager.util;

public class ImageUrlUtil {

    public static boolean isImageUrl(String url) {
        return url != null && url.toLowerCase().contains("http")
                && (url.toLowerCase().contains("jpg") || url.toLowerCase().contains("jpeg") || url.toLowerCase().contains("png"));
    }

}

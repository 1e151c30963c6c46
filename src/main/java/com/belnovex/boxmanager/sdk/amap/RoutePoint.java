package com.belnovex.boxmanager.sdk.amap;

import com.amap.api.services.core.LatLonPoint;

/**
 * A route search point that also carries the title of its marker.
 */
public class RoutePoint extends LatLonPoint {

    private String title;

    public RoutePoint(double lat, double lng, String title) {
        super(lat, lng);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

// Stand-in for the AMap location SDK (a device and AMap service that can't be had here): see AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

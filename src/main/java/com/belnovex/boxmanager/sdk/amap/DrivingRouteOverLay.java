package com.belnovex.boxmanager.sdk.amap;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.belnovex.boxmanager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one driving path on the 2D map: a line from the start through the path's steps to the
 * end, and a marker for each point titled with the point's title. A route comes in chunks whose
 * end is the next chunk's start, so the end marker is drawn only by the last chunk.
 */
public class DrivingRouteOverLay {
    private AMap mAMap;
    private DrivePath drivePath;
    private RoutePoint startPoint;
    private RoutePoint endPoint;
    private ArrayList<RoutePoint> throughPointList;
    private boolean isLastChunk;

    private Polyline polyline;
    private List<Marker> markers = new ArrayList<>();
    private List<LatLng> linePoints = new ArrayList<>();

    public DrivingRouteOverLay(Context context, AMap amap, DrivePath path, RoutePoint start,
                               RoutePoint end, ArrayList<RoutePoint> throughPointList, boolean isLastChunk) {
        this.mAMap = amap;
        this.drivePath = path;
        this.startPoint = start;
        this.endPoint = end;
        this.throughPointList = throughPointList;
        this.isLastChunk = isLastChunk;
    }

    /**
     * This overlay draws no markers at the steps' turns, only at the route points, so there is
     * nothing to show or hide.
     */
    public void setNodeIconVisibility(boolean visible) {
    }

    /**
     * The route search gives no traffic data here, so the line has one colour either way.
     */
    public void setIsColorfulline(boolean iscolorfulline) {
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    public void addToMap() {
        linePoints.clear();
        linePoints.add(AMapUtil.convertToLatLng(startPoint));
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                linePoints.add(AMapUtil.convertToLatLng(point));
            }
        }
        linePoints.add(AMapUtil.convertToLatLng(endPoint));
        polyline = mAMap.addPolyline(new PolylineOptions().addAll(linePoints).width(10f).color(Color.parseColor("#537edc")));

        addMarker(startPoint, startPoint.getTitle(), BitmapDescriptorFactory.fromResource(R.drawable.route_start_stop));
        for (RoutePoint point : throughPointList) {
            addMarker(point, point.getTitle(), BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
        }
        if (isLastChunk) {
            addMarker(endPoint, endPoint.getTitle(), BitmapDescriptorFactory.fromResource(R.drawable.route_start_stop));
        }
    }

    private void addMarker(LatLonPoint point, String title, BitmapDescriptor icon) {
        markers.add(mAMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(point)).title(title).icon(icon)));
    }

    /**
     * Moves the camera so that the whole drawn path fits on the map.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : linePoints) {
            builder.include(point);
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}

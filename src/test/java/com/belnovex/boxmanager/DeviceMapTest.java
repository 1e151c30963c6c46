/*
 * Tests the safety fence screen and the route map of a device, opened from its options and its
 * detail. Boxes get coordinates through box and server.report, which store longitude and latitude
 * as strings. map() reads the AMap of a screen's MapView. places() cuts each marker title down to
 * its place, so a route compares as a list in marker order.
 */
package com.belnovex.boxmanager;

import android.app.Activity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DeviceMapTest extends AppTestBase {

    @Test
    public void fenceSavedIsTheMapCentreAroundTheDevice() {
        Store.Device device = box(signedIn(PHONE), "870001", 5, "121.473701", "31.230416", "上海市黄浦区人民广场", System.currentTimeMillis());
        Activity options = options(device.title);
        click(options, R.id.laySafePen);
        Activity fence = next(options);
        // The fence map starts centred on the device's last reported coordinates; the checks allow
        // 1e-3 degrees of difference.
        LatLng centre = map(fence).getCameraPosition().target;
        assertEquals(31.2304, centre.latitude, 1e-3);
        assertEquals(121.4737, centre.longitude, 1e-3);
        assertEquals("位置：纬度31.230417, 经度121.473701", text(fence, R.id.etSafeAddress));
        type(fence, R.id.editRemark, "冷库门口");
        // Saving sends the camera target, not the reported point, along with the remark.
        click(fence, R.id.btnRight);
        assertEquals("保存成功", toast());
        // Adding "" turns the double into the same string form that the server stored.
        assertEquals(centre.longitude + "", device.lngSet);
        assertEquals(centre.latitude + "", device.latSet);
        assertEquals("冷库门口", device.remarkSet);

        // Replays the return to options so it reloads and shows the saved fence and remark.
        back(options);
        assertEquals("纬度31.230417, 经度121.473701", text(options, R.id.tvSafePen));
        assertEquals("冷库门口", text(options, R.id.tvSafePenRemark));
    }

    @Test
    public void deviceWithoutCoordinatesGetsNoFence() {
        // The short box overload reports no longitude, latitude or address.
        Store.Device device = box(signedIn(PHONE), "870002", 5);
        Activity options = options(device.title);
        click(options, R.id.laySafePen);
        Activity fence = next(options);
        assertEquals("暂无经纬度信息", text(fence, R.id.etSafeAddress));
        // Saving without coordinates is refused, and the device keeps no fence.
        click(fence, R.id.btnRight);
        assertEquals("设备没有经纬度", toast());
        assertNull(device.lngSet);
    }

    @Test
    public void threePointsFarApartGiveARouteThroughThem() {
        Store.Device device = box(signedIn(PHONE), "870003", 5, "121.473701", "31.230416", "上海", System.currentTimeMillis());
        long t = System.currentTimeMillis();
        // Reports one and two seconds after the first; these cities are far enough apart to stay
        // separate markers in report order.
        server.report(device.sn, 5, 50, 80, "120.155070", "30.274085", "杭州", t + 1000);
        server.report(device.sn, 5, 50, 80, "118.796877", "32.060255", "南京", t + 2000);
        assertEquals("[上海, 杭州, 南京]", places(route(device)).toString());
    }

    @Test
    public void onePointGivesAMarkerAndNoneTheMessage() {
        Store.Device device = box(signedIn(PHONE), "870004", 5);
        // Without coordinates there is no marker, only a toast.
        assertEquals("[]", places(route(device)).toString());
        assertEquals("暂无轨迹数据", toast());

        server.report(device.sn, 5, 50, 80, "121.473701", "31.230416", "上海", System.currentTimeMillis());
        assertEquals("[上海]", places(route(device)).toString());
    }

    @Test
    public void twoNearbyPointsMakeOneMarkerAtTheirCentre() {
        // The two points lie 0.01° of longitude apart and merge into one marker at their midpoint:
        // (121.47 + 121.48) / 2 = 121.475.
        Store.Device device = box(signedIn(PHONE), "870005", 5, "121.470000", "31.230000", "人民广场", System.currentTimeMillis());
        server.report(device.sn, 5, 50, 80, "121.480000", "31.230000", "南京东路", System.currentTimeMillis() + 1000);
        List<Marker> markers = map(route(device)).getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals(121.475, markers.get(0).getPosition().longitude, 1e-6);
    }

    /** The route map of the device: the 设备 tab, the device's detail, its location row. */
    private static Activity route(Store.Device device) {
        Activity detail = detail(device.title);
        click(detail, R.id.layDeviceLocation);
        return next(detail);
    }

    private static AMap map(Activity screen) {
        return ((MapView) screen.findViewById(R.id.map)).getMap();
    }

    /** The place of each marker on the map, from its title (time and place, or the place). */
    private static List<String> places(Activity screen) {
        List<String> places = new ArrayList<>();
        for (Marker marker : map(screen).getMapScreenMarkers()) {
            // With no line break indexOf gives -1, so substring(0) keeps the whole title;
            // otherwise the text after the first break is kept.
            places.add(marker.getTitle().substring(marker.getTitle().indexOf('\n') + 1));
        }
        return places;
    }
}

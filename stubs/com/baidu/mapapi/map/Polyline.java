/* Stand-in for the Baidu map SDK, which is not served. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    int width;
    int color;
    List<LatLng> points;

    public List<LatLng> getPoints() {
        return points;
    }
}

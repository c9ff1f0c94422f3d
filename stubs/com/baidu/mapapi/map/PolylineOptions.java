/* Stand-in for the Baidu map SDK, which is not served. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private final Polyline polyline;

    public PolylineOptions() {
        super(new Polyline());
        polyline = (Polyline) overlay;
    }

    public PolylineOptions width(int width) {
        polyline.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        polyline.color = color;
        return this;
    }

    /**
     * No check here; Baidu's throws on null or fewer than two points.
     */
    public PolylineOptions points(List<LatLng> points) {
        polyline.points = points;
        return this;
    }
}

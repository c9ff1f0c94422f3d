/* Stand-in for the Baidu map SDK, which is not served. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private final Marker marker;

    /**
     * Every addOverlay gets this one Marker; Baidu makes a new one each call.
     */
    public MarkerOptions() {
        super(new Marker());
        marker = (Marker) overlay;
    }

    public MarkerOptions position(LatLng position) {
        marker.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        marker.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        marker.zIndex = zIndex;
        return this;
    }
}

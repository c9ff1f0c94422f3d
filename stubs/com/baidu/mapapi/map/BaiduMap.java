/* Stand-in for the Baidu map SDK, which is not served. */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/** Keeps the overlays added to it and the last map status; draws nothing. */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus;
    OnMapLoadedCallback loadedCallback;
    boolean indoorEnabled;
    int mapType;

    public void setIndoorEnable(boolean enabled) {
        indoorEnabled = enabled;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public Overlay addOverlay(OverlayOptions options) {
        options.overlay.map = this;
        overlays.add(options.overlay);
        return options.overlay;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void animateMapStatus(MapStatus status) {
        mapStatus = status;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }
}

/* Stand-in for the Baidu map SDK, which is not served. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A blank map; it reports loaded after the first layout. */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private boolean zoomControlsShown = true;
    private boolean loaded;
    private String state;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BitmapDescriptorFactory.context = context.getApplicationContext();
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /** The last lifecycle call. */
    public String getState() {
        return state;
    }

    /**
     * In this stub the lifecycle calls only record their name for getState, whereas Baidu's
     * MapView uses them to run its map rendering.
     */
    public void onResume() {
        state = "resumed";
    }

    public void onPause() {
        state = "paused";
    }

    public void onSaveInstanceState(Bundle outState) {
        state = "saved";
    }

    public void onDestroy() {
        state = "destroyed";
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded && map.loadedCallback != null) {
            loaded = true;
            post(map.loadedCallback::onMapLoaded);
        }
    }
}

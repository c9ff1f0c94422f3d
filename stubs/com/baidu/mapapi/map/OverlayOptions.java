/* Stand-in for the Baidu map SDK, which is not served. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    final Overlay overlay;

    OverlayOptions(Overlay overlay) {
        this.overlay = overlay;
    }
}

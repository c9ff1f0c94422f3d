/* Stand-in for the Baidu map SDK, which is not served. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public LatLng target;
    public float zoom;

    public static final class Builder {
        private final MapStatus status = new MapStatus();

        public Builder target(LatLng target) {
            status.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            status.zoom = zoom;
            return this;
        }

        /**
         * Each call returns one shared instance; Baidu's builder makes a new MapStatus.
         */
        public MapStatus build() {
            return status;
        }
    }
}

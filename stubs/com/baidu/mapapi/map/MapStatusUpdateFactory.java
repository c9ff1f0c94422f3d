/* Stand-in for the Baidu map SDK, which is not served. */
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    public static MapStatus newMapStatus(MapStatus mapStatus) {
        return mapStatus;
    }
}

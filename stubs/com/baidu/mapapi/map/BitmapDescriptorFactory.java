/* Stand-in for the Baidu map SDK, which is not served. */
package com.baidu.mapapi.map;

import android.content.Context;

public final class BitmapDescriptorFactory {
    /** The app context, set by MapView. */
    static Context context;

    /** Loads the drawable; a missing one throws. */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(context.getDrawable(resourceId));
    }
}

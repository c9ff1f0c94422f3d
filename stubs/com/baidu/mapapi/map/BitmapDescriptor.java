/* Stand-in for the Baidu map SDK, which is not served. */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    final Drawable image;

    BitmapDescriptor(Drawable image) {
        this.image = image;
    }
}

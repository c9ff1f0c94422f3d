/*
 * A latitude and longitude pair; getPointsByDate builds one for each record of a day.
 */
package com.hc.friendtrack.data.entity;

public class LatlngPoint {
    public double lat;
    public double lng;

    public LatlngPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}

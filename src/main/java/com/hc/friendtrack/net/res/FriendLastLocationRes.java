/*
 * Wraps a server JSON answer and reads it only on demand with opt getters, so a missing key gives
 * false, an empty string or a null JSONObject instead of throwing. Each call to getData or
 * getLocationRecord wraps a new object.
 */
package com.hc.friendtrack.net.res;

import org.json.JSONObject;

/** The server's answer to a latest-location request. */
public class FriendLastLocationRes {
    private final JSONObject json;

    public FriendLastLocationRes(JSONObject json) {
        this.json = json;
    }

    public boolean isSuccess() {
        return json.optBoolean("success");
    }

    public String getMessage() {
        return json.optString("message");
    }

    public DataBean getData() {
        return new DataBean(json.optJSONObject("data"));
    }

    public static class DataBean {
        private final JSONObject json;

        DataBean(JSONObject json) {
            this.json = json;
        }

        public LocationRecordBean getLocationRecord() {
            // When the answer has no data object, json is null here and this call throws
            // NullPointerException.
            return new LocationRecordBean(json.optJSONObject("locationRecord"));
        }
    }

    public static class LocationRecordBean {
        private final JSONObject json;

        public LocationRecordBean(JSONObject json) {
            this.json = json;
        }

        public String getTime() {
            return json.optString("time");
        }

        public String getLat() {
            // Coordinates stay strings; callers parse them, as getPointsByDate does with
            // Double.parseDouble.
            return json.optString("lat");
        }

        public String getLon() {
            return json.optString("lon");
        }
    }
}

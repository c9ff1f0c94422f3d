package com.hc.friendtrack.net;

import com.hc.friendtrack.APPConfig;
import com.hc.friendtrack.net.res.FriendLastLocationRes.LocationRecordBean;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/** Blocking GETs to the app's server; each answer is JSON with "success", "message" and "data". */
public class ApiClient {

    /** A request that fails on the way reads as an unsuccessful answer. */
    public static JSONObject get(String request) {
        try (InputStream in = new URL(APPConfig.getServerUrl() + request).openStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            return new JSONObject(Collections.singletonMap("message", "服务器连接失败: " + e.getMessage()));
        }
    }

    public static List<LocationRecordBean> records(String request) {
        List<LocationRecordBean> records = new ArrayList<>();
        JSONArray data = get(request).optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            records.add(new LocationRecordBean(data.optJSONObject(i)));
        }
        return records;
    }
}

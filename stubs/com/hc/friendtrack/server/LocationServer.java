/*
 * Stand-in for the app's own server, which can't be had: it answers the app's requests on this
 * machine from a data file, one "user,yyyy-MM-dd HH:mm:ss,latitude,longitude" a line.
 */
package com.hc.friendtrack.server;

import android.net.Uri;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationServer {
    private final List<String> records;
    private final HttpServer http;

    /** Port 0 takes any free one. */
    public LocationServer(Path dataFile, int port) throws IOException {
        records = Files.readAllLines(dataFile);
        records.removeIf(line -> line.trim().isEmpty());
        // Newest first: the time format sorts as text.
        records.sort((a, b) -> b.split(",")[1].compareTo(a.split(",")[1]));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/location/", this::answer);
        http.start();
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Uri request = Uri.parse(exchange.getRequestURI().toString());
        String path = request.getPath();
        String user = request.getQueryParameter("userName");
        String day = path.endsWith("/day") ? request.getQueryParameter("year") + String.format("-%02d-%02d",
                Integer.valueOf(request.getQueryParameter("month")), Integer.valueOf(request.getQueryParameter("day"))) : "";
        int size = path.endsWith("/path") ? Integer.parseInt(request.getQueryParameter("size")) : records.size();
        int from = path.endsWith("/path") ? Integer.parseInt(request.getQueryParameter("page")) * size : 0;
        JSONArray found = new JSONArray();
        int own = 0;
        try {
            for (String line : records) {
                String[] record = line.split(",");
                if (record[0].equals(user) && own++ >= from && found.length() < size && record[1].startsWith(day)) {
                    found.put(new JSONObject().put("time", record[1]).put("lat", record[2]).put("lon", record[3]));
                }
            }
            JSONObject reply = own == 0 ? new JSONObject().put("message", "用户 " + user + " 没有位置记录")
                    : new JSONObject().put("success", true).put("data", path.endsWith("/recent") ? new JSONObject().put("locationRecord", found.get(0)) : found);
            byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}

/*
 * Each method builds a query path, fetches the answer through ApiClient on the static NETWORK
 * executor, and hands the parsed result to its LiveData with postValue. Observers then receive
 * that result on the main thread.
 */
package com.hc.friendtrack.ui.activity.path;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hc.friendtrack.data.entity.LatlngPoint;
import com.hc.friendtrack.net.ApiClient;
import com.hc.friendtrack.net.req.FriendPathReq;
import com.hc.friendtrack.net.res.FriendLastLocationRes;
import com.hc.friendtrack.net.res.FriendLastLocationRes.LocationRecordBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Sends the requests off the main thread, in the order asked, and posts each answer for it. */
public class MovingPathViewModel extends ViewModel {
    /**
     * Static and single-threaded, so requests from every instance of this view model wait in one
     * queue.
     */
    private static final Executor NETWORK = Executors.newSingleThreadExecutor();

    public final MutableLiveData<FriendLastLocationRes> findFriendLocationLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<LocationRecordBean>> allPath = new MutableLiveData<>();
    public final MutableLiveData<List<LatlngPoint>> points = new MutableLiveData<>();

    public void findRecentLocationRecord(String userName) {
        // Uri.encode escapes the name for the query; for example "a b" becomes a%20b.
        NETWORK.execute(() -> findFriendLocationLiveData.postValue(
                new FriendLastLocationRes(ApiClient.get("/location/recent?userName=" + Uri.encode(userName)))));
    }

    public void getAllPath(FriendPathReq req) {
        // ApiClient.records gives an empty list, never null, when data is missing or is not an
        // array.
        NETWORK.execute(() -> allPath.postValue(ApiClient.records(
                "/location/path?userName=" + Uri.encode(req.userName) + "&page=" + req.page + "&size=" + req.size)));
    }

    public void getPointsByDate(String userName, int year, int month, int day) {
        NETWORK.execute(() -> {
            // An empty day still posts an empty list, so observers get a value that is not null.
            List<LatlngPoint> dayPoints = new ArrayList<>();
            for (LocationRecordBean record : ApiClient.records("/location/day?userName=" + Uri.encode(userName)
                    + "&year=" + year + "&month=" + month + "&day=" + day)) {
                // An empty or non-numeric lat or lon makes Double.parseDouble throw
                // NumberFormatException, and then no list is posted for that day.
                dayPoints.add(new LatlngPoint(Double.parseDouble(record.getLat()), Double.parseDouble(record.getLon())));
            }
            // LiveData keeps only the latest of several quick postValue calls, so an observer may
            // see only the newest list.
            points.postValue(dayPoints);
        });
    }
}

/*
 * Shows one user's movement track for a single day on a Baidu map. year, month and date hold the
 * chosen day and are shared by the title, the picker, the request and the no-data dialog. The
 * first load starts once the map has loaded. Later loads start whenever the date picker returns a
 * day. Each load shows a blocking dialog and asks the view model for points. The points observer
 * draws them and, on an empty result, explains why the day has no data. The map view's lifecycle
 * is forwarded from the activity's own callbacks.
 */
package com.hc.friendtrack.ui.activity.path;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.hc.friendtrack.APPConfig;
import com.hc.friendtrack.R;
import com.hc.friendtrack.base.BaseActivity;
import com.hc.friendtrack.data.entity.LatlngPoint;
import com.hc.friendtrack.ui.customerview.mypicker.DatePickerDialog;
import com.hc.friendtrack.ui.customerview.mypicker.DateUtil;
import com.hc.friendtrack.ui.dialog.LoadDialog;
import com.kongzue.dialog.v2.CustomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MovingPathActivity extends BaseActivity<MovingPathViewModel> {
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.ivCalender)
    AppCompatImageView ivCalender;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.titleBar)
    ViewGroup titleBar;

    @Autowired
    String username;


    /**
     * Looked up again with findViewById in initView from the same bmapView id, so it refers to the
     * same view as the bound field.
     */
    private MapView mMapView = null;

    private BaiduMap mBaiduMap;
    private Polyline mPolyline;
    private Marker startMarker;
    private Marker endMarker;
    private int year;
    /**
     * Stored one-based, January as 1, unlike java.util.Calendar's zero-based months.
     */
    private int month;
    private int date;
    private Dialog dateDialog;
    private CustomDialog customDialog;
    private LoadDialog loadDialog;


    @Override
    protected int layoutId() {
        return R.layout.activity_moving_path;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(username + " 的运动轨迹");
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setIndoorEnable(false);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mapConfig();
        loadDialog = new LoadDialog(this);
        loadDialog.setCancelable(true);
        // Every result closes the loading dialog. An empty one clears the previous day's track.
        viewModel.points.observe(this, latlngPoints -> {
            loadDialog.dismiss();
            renderPoints(latlngPoints);
            if (latlngPoints.size() == 0) {
                showNoLocationDialog();
            }
        });
        // Defaults to today. Calendar.MONTH is zero-based, so a value of 2 is stored as month 3.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        date = calendar.get(Calendar.DAY_OF_MONTH);

        // No request is sent until the map reports it has loaded, so the first track is drawn onto
        // a ready map.
        mBaiduMap.setOnMapLoadedCallback(() -> {
            loadData();
        });
    }

    /**
     * Zero-padded year-month-day, so month 3 and day 5 appear as 03 and 05. Locale.ENGLISH keeps
     * the digits ASCII whatever the device locale.
     */
    private void updateTitle() {
        tvDate.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month,
                date));
    }


    /**
     * The text reads year, month and date when the dialog is built, so it names the day that
     * returned no points. The message differs for the logged-in user and a friend.
     */
    private void showNoLocationDialog() {
        customDialog = CustomDialog.show(this, R.layout.dialog_add_friend_reuslt, (dialog, customView) -> {
            TextView tvAddFriend = customView.findViewById(R.id.tv_add_friend);
            TextView tvAddFriendResult = customView.findViewById(R.id.tv_add_friend_result);
            tvAddFriendResult.setCompoundDrawables(null, null, null, null);
            String dateText = String.format(Locale.ENGLISH, "%04d年%02d月%02d日", year, month, date);
            if (APPConfig.getUserName().equals(username)) {
                tvAddFriendResult.setText("您在" + dateText + "没有位置信息，请您重新选择时间，请保持软件运行在后台并且开启位置权限才能记录历史轨迹。");
            } else {
                tvAddFriendResult.setText("好友在" + dateText + "没有位置信息，请您重新选择时间，请提醒好友保持软件运行在后台方并且开启位置权限可记录历史轨迹。");
            }
            tvAddFriend.setOnClickListener(v -> {
                // Dismisses through the field, which holds the dialog most recently shown by this
                // method.
                customDialog.doDismiss();
            });
        });
    }

    /**
     * The child at index 1 is hidden only if it is an ImageView or ZoomControls. Built-in zoom
     * controls are switched off either way.
     */
    private void mapConfig() {
        //缩放按钮
        View child = mMapView.getChildAt(1);
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showZoomControls(false);
    }

    /**
     * Old overlays are removed before the empty check, so an empty result leaves the map with no
     * track or markers.
     */
    private void renderPoints(List<LatlngPoint> points) {
        if (mPolyline != null) {
            mPolyline.remove();
        }
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }

        if (points == null || points.isEmpty()) {
            return;
        }

        // Reverses the passed list in place. After this, its first element becomes the start
        // marker and its last the end marker.
        Collections.reverse(points);

        // The camera centre is the plain mean of all points. For example, latitudes 30.0 and 30.2
        // centre on 30.1.
        double sumLat = 0;
        double sumLng = 0;
        List<LatLng> latLngList = new ArrayList<>();
        for (LatlngPoint point : points) {
            sumLat += point.lat;
            sumLng += point.lng;
            latLngList.add(new LatLng(point.lat, point.lng));
        }
        // A single point gets markers but no line, because a polyline needs at least two points.
        if (latLngList.size() >= 2) {
            //保证线路至少两个点
            OverlayOptions ooPolyline = new PolylineOptions().width(13)
                    .color(0xAAFF0000).points(latLngList);
            mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
            // z-index 3 draws the line above the start marker at 1 and the end marker at 2.
            mPolyline.setZIndex(3);
        }
        // The empty check above guarantees size is at least one, so this never divides by zero.
        LatLng latLng = new LatLng(sumLat / latLngList.size(), sumLng / latLngList.size());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));


        BitmapDescriptor start = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_start_point);
        BitmapDescriptor end = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_end_point);

        // add start marker
        OverlayOptions startOptions = new MarkerOptions()
                .position(latLngList.get(0))
                .icon(start)
                .zIndex(1);
        startMarker = (Marker) mBaiduMap.addOverlay(startOptions);

        // add end marker
        OverlayOptions endOptions = new MarkerOptions()
                .position(latLngList.get(latLngList.size() - 1))
                .icon(end)
                .zIndex(2);
        // With one point, the start and end markers sit at the same position.
        endMarker = (Marker) mBaiduMap.addOverlay(endOptions);
    }

    @OnClick({R.id.ivCalender, R.id.iv_finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finsh:
                finish();
                break;
            case R.id.ivCalender:
                // The chosen day is formatted as text and parsed back by DateUtil into a list that
                // showDateDialog reads as year, month and day.
                showDateDialog(DateUtil.getDateForString(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month,
                        date)));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume時必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        //在activity执行onSaveInstanceState時执行mMapView. onSaveInstanceState (outState)
        mMapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewModel() {

    }

    /**
     * The picker's month and day selections take the list's values minus one. For example, month 3
     * is passed as 2 and day 5 as 4.
     */
    private void showDateDialog(List<Integer> date) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                year = date[0];
                month = date[1];
                // The qualified name is needed because the int[] parameter named date shadows the
                // field.
                MovingPathActivity.this.date = date[2];
                loadData();
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(date.get(0)).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);
        // Today's year, month and day are passed as the maximum selectable values.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create();

        dateDialog.show();
    }

    /**
     * The order matters. The title and loading dialog update first, and the points observer
     * dismisses the dialog when the result arrives.
     */
    public void loadData() {
        updateTitle();
        loadDialog.show();
        viewModel.getPointsByDate(username, year, month, date);
    }

}

/*
 * Screen listing the location history for the user named in the "userName" extra, own or a
 * friend's. initView picks the title and builds one request and an empty adapter. initData asks
 * the shared view model for the latest location and the path list. initViewModel observes the
 * LiveData those calls fill. The observers update coordinates, show the list, or show the empty
 * layout. A DeleteFriendEvent on the main thread closes the screen.
 */
package com.hc.friendtrack.ui.activity.path;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.hc.friendtrack.APPConfig;
import com.hc.friendtrack.R;
import com.hc.friendtrack.base.BaseActivity;
import com.hc.friendtrack.event.DeleteFriendEvent;
import com.hc.friendtrack.net.req.FriendPathReq;
import com.hc.friendtrack.net.res.FriendLastLocationRes;
import com.hc.friendtrack.ui.adapter.PathAdapter;
import com.hc.friendtrack.utils.ToastUtils;
import com.kongzue.dialog.v2.CustomDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendPathActivity extends BaseActivity<MovingPathViewModel> {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;

    @BindView(R.id.rv_path)
    RecyclerView mPathRecycle;

    @BindView(R.id.ll_location)
    LinearLayout mLocationLayout;

    @BindView(R.id.tv_empty_path)
    TextView tvEmptyPath;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.ll_empty_data)
    LinearLayout llEmptyData;

    /**
     * Filled from the "userName" intent extra by the generated ARouter injector before initView
     * reads it.
     */
    @Autowired
    String userName;

    private double longitude;
    private double latitude;
    /**
     * Built once in initView and reused by every loadPath call, so loadPath depends on initView
     * having run first.
     */
    private FriendPathReq friendPathReq;
    /**
     * Starts with an empty list. Only the allPath observer puts rows into it, through setNewData.
     */
    private PathAdapter pathAdapter;

    private Dialog dateDialog;
    private CustomDialog customDialog;


    @Override
    protected int layoutId() {
        return R.layout.activity_view_path;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Compares against the logged-in user's name from APPConfig, so the same screen serves
        // both the own-history and friend-history titles.
        if (userName.equals(APPConfig.getUserName())) {
            title.setText("我的历史记录");
        } else {
            title.setText("TA的历史轨迹");
        }
        friendPathReq = new FriendPathReq(0, 50, userName);
        // The adapter is attached here with no data. Rows appear only after getAllPath posts a
        // result.
        pathAdapter = new PathAdapter(new ArrayList<>(), this);
        mPathRecycle.setLayoutManager(new LinearLayoutManager(this));
        mPathRecycle.setAdapter(pathAdapter);
    }

    @Override
    protected void initData() {
        // Both requests only start work in the view model. Their results come back through the
        // LiveData observers registered in initViewModel, not as return values.
        viewModel.findRecentLocationRecord(userName);
        loadFriendLocation();
        loadPath();
    }

    @Override
    protected void initViewModel() {
        // On success the latest record's lon and lat strings are parsed with Double.valueOf. A
        // non-numeric string would throw NumberFormatException inside the observer.
        viewModel.findFriendLocationLiveData.observe(this, findFriendLocationRes -> {
            if (findFriendLocationRes.isSuccess()) {
                FriendLastLocationRes.LocationRecordBean locationRecord = findFriendLocationRes.getData().getLocationRecord();
                longitude = Double.valueOf(locationRecord.getLon());
                latitude = Double.valueOf(locationRecord.getLat());
            } else {
                ToastUtils.showToast(findFriendLocationRes.getMessage());
            }
        });

        // An empty list hides the RecyclerView, shows the empty layout with its message and raises
        // a toast. A non-empty list does the reverse and replaces the adapter's data wholesale.
        viewModel.allPath.observe(this, locationBeans -> {

            if (locationBeans.size() == 0) {
                mPathRecycle.setVisibility(View.GONE);
                llEmptyData.setVisibility(View.VISIBLE);
                tvEmptyPath.setText("未找到行动轨迹");
                ToastUtils.showToast("没有找到历史轨迹");
            } else {
                llEmptyData.setVisibility(View.GONE);
                mPathRecycle.setVisibility(View.VISIBLE);
                pathAdapter.setNewData(locationBeans);
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Delivered on the main thread, so finish is called on the UI thread. Any non-null
     * DeleteFriendEvent closes this screen, whichever friend it concerns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendEvent(DeleteFriendEvent deleteFriendEvent) {
        if (deleteFriendEvent != null) {
            finish();
        }
    }


    /**
     * Public, so it can be called again to repeat the same request with the unchanged
     * friendPathReq.
     */
    public void loadPath() {
        viewModel.getAllPath(friendPathReq);

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void loadFriendLocation() {

    }

}

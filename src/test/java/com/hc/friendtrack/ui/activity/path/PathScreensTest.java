/*
 * End-to-end Robolectric tests of the history and track screens against a LocationServer, which
 * ShowScreen.serve starts from records with "me" signed in. Each test builds its own server, and
 * the @After method stops it. The tests check titles, paging and order, empty states and toasts,
 * map overlays and camera, the picker's bounds, and closing.
 */
package com.hc.friendtrack.ui.activity.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.hc.friendtrack.R;
import com.hc.friendtrack.ShowScreen;
import com.hc.friendtrack.event.DeleteFriendEvent;
import com.hc.friendtrack.server.LocationServer;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PathScreensTest {
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * January 1 of last year is always before TODAY, so the picker's max date still allows it.
     */
    private static final String NEW_YEAR = TODAY.getYear() - 1 + "-01-01";

    private LocationServer server;

    /**
     * Runs after each test, pass or fail, so no server outlives its test.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void ownHistoryShowsOnePageNewestFirstAndBackArrowFinishes() throws Exception {
        // 55 records one minute apart, from 10:00 to 10:54; %02d pads the minute, so minute 5
        // writes 10:05:00 and latitude 30.05.
        String[] records = new String[55];
        for (int minute = 0; minute < 55; minute++) {
            records[minute] = String.format("me,2026-03-01 10:%02d:00,30.%02d,120.5", minute, minute);
        }
        server = ShowScreen.serve(null, "me", records);
        FriendPathActivity activity = ShowScreen.open(FriendPathActivity.class, "userName", "me");

        assertEquals("我的历史记录", text(activity.title));
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = activity.mPathRecycle.getAdapter();
        // Only 50 of the 55 records show, which means the screen loads one page of 50.
        assertEquals(50, rows.getItemCount());
        RecyclerView.ViewHolder newest = rows.createViewHolder(activity.mPathRecycle, 0);
        rows.bindViewHolder(newest, 0);
        // Row 0 holds minute 54, the last record written, so the newest record comes first.
        assertEquals("2026-03-01 10:54:00  30.54, 120.5", text(newest.itemView));

        ShowScreen.click(activity.ivBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownUserGetsEmptyStateAndServerMessageAndDeleteFriendEventFinishes() throws Exception {
        // Only "me" has a record, so a request for "nobody" finds nothing.
        server = ShowScreen.serve(null, "me", "me,2026-03-01 10:00:00,30.0,120.0");
        FriendPathActivity activity = ShowScreen.open(FriendPathActivity.class, "userName", "nobody");

        assertEquals("TA的历史轨迹", text(activity.title));
        assertEquals(View.GONE, activity.mPathRecycle.getVisibility());
        assertEquals(View.VISIBLE, activity.llEmptyData.getVisibility());
        assertEquals("未找到行动轨迹", text(activity.tvEmptyPath));
        // showedToast matches any toast shown and getTextOfLatestToast only the last, so the
        // server's message must come before the screen's own toast.
        assertTrue(ShadowToast.showedToast("用户 nobody 没有位置记录"));
        assertEquals("没有找到历史轨迹", ShadowToast.getTextOfLatestToast());

        // The screen gets this only because BaseActivity registered it after finding a @Subscribe
        // method, and the assert shows delivery happened before post returned.
        EventBus.getDefault().post(new DeleteFriendEvent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void todaysTrackThenPickedDayThenClose() throws Exception {
        // Today's records are written out of time order (18:00, 08:00, 12:00), plus one record on
        // NEW_YEAR.
        server = ShowScreen.serve(null, "me", "me," + TODAY + " 18:00:00,30.4,120.4", "me," + TODAY + " 08:00:00,30.0,120.0",
                "me," + TODAY + " 12:00:00,30.2,120.2", "me," + NEW_YEAR + " 07:30:00,22.5,114.0");
        MovingPathActivity activity = ShowScreen.open(MovingPathActivity.class, "username", "me");
        BaiduMap map = activity.bmapView.getMap();

        assertEquals("me 的运动轨迹", text(activity.tvTitle));
        assertEquals(TODAY.toString(), text(activity.tvDate));
        // The line has all three of today's points, and the start marker sits at 08:00 (lng 120.0)
        // and the end marker at 18:00 (lng 120.4), so the track follows time, not file order.
        assertEquals(3, ((Polyline) map.getOverlays().get(0)).getPoints().size());
        assertEquals(120.0, ((Marker) map.getOverlays().get(1)).getPosition().longitude, 0);
        assertEquals(120.4, ((Marker) map.getOverlays().get(2)).getPosition().longitude, 0);
        // 120.2 is both the midpoint of 120.0 and 120.4 and the 12:00 point; the 1e-9 delta allows
        // floating-point error.
        assertEquals(120.2, map.getMapStatus().target.longitude, 1e-9);
        assertEquals(18f, map.getMapStatus().zoom, 0);

        ShowScreen.click(activity.ivCalender);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on today's day, and its max date falls on today in the system zone.
        assertEquals(TODAY.getDayOfMonth(), picker.getDatePicker().getDayOfMonth());
        assertEquals(TODAY, Instant.ofEpochMilli(picker.getDatePicker().getMaxDate()).atZone(ZoneId.systemDefault()).toLocalDate());
        // Cancelling leaves the shown date unchanged.
        ShowScreen.click(picker.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(TODAY.toString(), text(activity.tvDate));

        ShowScreen.pick(activity, NEW_YEAR);
        assertEquals(NEW_YEAR, text(activity.tvDate));
        // The previous day's three overlays are gone and only two remain, the second a marker at
        // the single record's latitude 22.5.
        assertEquals(2, map.getOverlays().size());
        assertEquals(22.5, ((Marker) map.getOverlays().get(1)).getPosition().latitude, 0);

        // The stub MapView records the last lifecycle call, so "resumed" shows the screen
        // forwarded onResume to it.
        assertEquals("resumed", activity.bmapView.getState());
        ShowScreen.click(activity.findViewById(R.id.iv_finsh));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyDayShowsOwnOrFriendDialogThatItsButtonCloses() throws Exception {
        // Records exist only on an earlier day, so today is empty for both users.
        server = ShowScreen.serve(null, "me", "me,2020-01-01 12:00:00,30.0,120.0", "friend,2020-01-01 12:00:00,30.0,120.0");
        ShowScreen.open(MovingPathActivity.class, "username", "me");
        Dialog own = ShadowDialog.getLatestDialog();
        // The own-user message starts with 您在 and the current year, unlike a friend's, which
        // starts with 好友在.
        assertTrue(text(own.findViewById(R.id.tv_add_friend_result)).startsWith("您在" + TODAY.getYear() + "年"));
        ShowScreen.click(own.findViewById(R.id.tv_add_friend));
        assertFalse(own.isShowing());

        // A second screen is opened in the same test, and the latest dialog now belongs to it.
        ShowScreen.open(MovingPathActivity.class, "username", "friend");
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_friend_result)).startsWith("好友在"));
    }
}

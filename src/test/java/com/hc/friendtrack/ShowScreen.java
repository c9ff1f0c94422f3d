/*
 * A Robolectric harness that PathScreensTest also reuses. serve starts a LocationServer over a CSV
 * file and points the app's preferences at it, and open launches a screen and polls until its view
 * model has answers. pick drives the calendar dialog, and print writes the visible texts, dialogs,
 * toasts and map overlays to standard output. The system properties screen, extra, day, data and
 * signedin choose what show does.
 */
package com.hc.friendtrack;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.hc.friendtrack.server.LocationServer;
import com.hc.friendtrack.ui.activity.path.FriendPathActivity;
import com.hc.friendtrack.ui.activity.path.MovingPathActivity;
import com.hc.friendtrack.ui.activity.path.MovingPathViewModel;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Not a test: starts a screen as the README says and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {

    @Test
    public void show() throws Exception {
        // By default it serves stubs/locations.csv with an empty signed-in name, which APPConfig
        // reads as nobody signed in.
        LocationServer server = serve(Paths.get(System.getProperty("data", "stubs/locations.csv")), System.getProperty("signedin", ""));
        String name = System.getProperty("extra");
        // Any value of screen other than track, including none, opens FriendPathActivity with the
        // name under the key userName; the track screen uses the key username instead.
        if (!"track".equals(System.getProperty("screen"))) {
            print(open(FriendPathActivity.class, "userName", name));
        } else {
            MovingPathActivity track = open(MovingPathActivity.class, "username", name);
            print(track);
            // day must be in yyyy-MM-dd form, as LocalDate.parse needs; after picking it, the
            // screen is printed a second time.
            if (System.getProperty("day") != null) {
                pick(track, System.getProperty("day"));
                print(track);
            }
        }
        server.stop();
    }

    /** Serves the data file, or these records, and signs the name in. */
    public static LocationServer serve(Path dataFile, String signedIn, String... records) throws Exception {
        // Given records replace the data file; each string becomes one line of a temporary CSV,
        // written by the tests as user, time, latitude, longitude.
        if (records.length > 0) {
            dataFile = Files.write(Files.createTempFile("locations", ".csv"), Arrays.asList(records));
        }
        // The address to use comes from server.url() rather than from a fixed port.
        LocationServer server = new LocationServer(dataFile, 0);
        // commit writes synchronously, so the screen started next already reads the new URL and
        // user name.
        RuntimeEnvironment.getApplication().getSharedPreferences(APPConfig.PREFERENCES, 0).edit()
                .putString(APPConfig.KEY_SERVER_URL, server.url()).putString(APPConfig.KEY_USER_NAME, signedIn).commit();
        return server;
    }

    /** Starts the screen and waits for the answers to its first requests. */
    public static <A extends Activity & ViewModelStoreOwner> A open(Class<A> screen, String extra, String name) throws InterruptedException {
        // setup runs create, start, resume and visible, so the requests made in onCreate are
        // already queued on the view model's executor.
        A activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, name)).setup().get();
        // ViewModelProvider returns the instance already in the activity's store when the screen
        // created one of this class, so polling sees that screen's LiveData.
        MovingPathViewModel viewModel = new ViewModelProvider(activity).get(MovingPathViewModel.class);
        // && binds tighter than ||, so the wait ends on a posted points list, or on a posted path
        // list together with a posted latest-location answer.
        await(() -> viewModel.points.getValue() != null
                || viewModel.allPath.getValue() != null && viewModel.findFriendLocationLiveData.getValue() != null);
        return activity;
    }

    /** Picks the day (yyyy-MM-dd) in the track's date picker and waits for its points. */
    public static void pick(MovingPathActivity track, String day) throws InterruptedException {
        click(track.findViewById(R.id.ivCalender));
        // The latest dialog is the calendar that the click just showed.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate date = LocalDate.parse(day);
        // updateDate takes a 0-based month, hence getMonthValue() - 1.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        MovingPathViewModel viewModel = new ViewModelProvider(track).get(MovingPathViewModel.class);
        // before is compared by identity, so any newly posted list counts as the answer, even an
        // equal or empty one.
        Object before = viewModel.points.getValue();
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> viewModel.points.getValue() != before);
    }

    /** Clicks, then lets ButterKnife's debouncing turn clicks back on. */
    public static void click(View view) {
        view.performClick();
        // idle runs the main-looper tasks the click queued, such as showing a dialog or
        // dispatching LiveData.
        shadowOf(getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // It polls at most 2000 times with 5 ms sleeps, about 10 s plus idle time, then returns
        // silently so the caller's assertions report the failure.
        for (int waited = 0; !done.getAsBoolean() && waited < 2000; waited++) {
            Thread.sleep(5);
            // postValue results arrive as main-looper tasks, so idling after each sleep is what
            // lets getValue change.
            shadowOf(getMainLooper()).idle();
        }
    }

    private static void print(Activity activity) {
        print(activity.getWindow().getDecorView());
        // The shown-dialogs list also holds dialogs dismissed since, hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog:");
                print(dialog.getWindow().getDecorView());
            }
        }
        // Robolectric keeps a toast's text in its shadow only.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        if (activity instanceof MovingPathActivity) {
            MapView map = activity.findViewById(R.id.bmapView);
            for (Overlay overlay : map.getMap().getOverlays()) {
                // A polyline prints its points; any other overlay is taken as a marker, labelled
                // start at z-index 1 and end otherwise.
                System.out.println(overlay instanceof Polyline ? "line: " + ((Polyline) overlay).getPoints()
                        : (overlay.getZIndex() == 1 ? "start: " : "end: ") + ((Marker) overlay).getPosition());
            }
            // The stub map's status stays null until the screen animates the camera.
            if (map.getMap().getMapStatus() != null) {
                System.out.println("camera: " + map.getMap().getMapStatus().target + ", zoom " + map.getMap().getMapStatus().zoom);
            }
        }
    }

    /** The shown texts, each after its view's id. */
    private static void print(View view) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Views with no id print as row.
            String id = view.getId() == View.NO_ID ? "row" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(id + ": " + ((TextView) view).getText());
        }
        // The walk is depth-first in child order, so each parent's text comes before its
        // children's.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}

package com.valrarel.nwallcoat;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.valrarel.nwallcoat.db.FormsDBManager;
import com.valrarel.nwallcoat.network.WebClientService;
import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.utils.Utils;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host for the app under Robolectric: the stand-in backend (started once, the setting pointed
 * at it), the GPS service's binder, a location and its address, granted permissions and a network.
 * Helpers drive the screens as a person would and wait for the backend's answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestCase.HostGeocoder.class)
public abstract class AppTestCase {

    /** Where the device is: at shop 1201 (Al Noor Paints). */
    static final double LATITUDE = 31.5204, LONGITUDE = 74.3587;
    static final String ADDRESS = "Main Boulevard, Gulberg, Lahore";

    static final StandInServer backend;

    static {
        try {
            backend = StandInServer.start(0);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("nwallcoat.api.url", "http://localhost:" + backend.port() + "/api/");
    }

    /** The device's geocoder: every position is at ADDRESS. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, ADDRESS);
            return Collections.singletonList(address);
        }
    }

    Application app;

    @Before
    public void setUpHost() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        LocationManager locationManager = (LocationManager) app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LATITUDE);
        location.setLongitude(LONGITUDE);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        GPSTrackerService service = Robolectric.setupService(GPSTrackerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GPSTrackerService.class), service.onBind(null));
        setOnline(true);
    }

    /**
     * A new process would start without the app's singletons; the tests share one process, so they
     * are dropped after each test.
     */
    @After
    public void dropSingletons() {
        ReflectionHelpers.setStaticField(WebController.class, "instance", null);
        ReflectionHelpers.setStaticField(Utils.class, "instance", null);
        ReflectionHelpers.setStaticField(FormsDBManager.class, "formsDBManager", null);
        ReflectionHelpers.setStaticField(OpenHelperManager.class, "helper", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    static void waitFor(String what, Condition condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.holds()) {
                    return;
                }
            } catch (RuntimeException ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no call to the backend is under way and its answers have been handled. */
    static void settle() {
        Dispatcher dispatcher = ((OkHttpClient) WebClientService.retrofit.callFactory()).dispatcher();
        waitFor("the backend's answers", () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    interface Condition {
        boolean holds();
    }

    /** Starts the screen the app asked for last, as Android would, after checking its class. */
    static <T extends Activity> T opened(Class<T> screen) {
        return openedController(screen).get();
    }

    /** As opened, with the controller that takes the screen through the rest of its lifecycle. */
    static <T extends Activity> ActivityController<T> openedController(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            fail(screen.getSimpleName() + " was not started");
        }
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Starts a screen as the app does with the "type" extra. */
    static <T extends Activity> T opened(Class<T> screen, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Fills the Login screen and taps Sign in. */
    static Login signIn(String userName, String password, boolean rememberMe) {
        Login login = start(Login.class);
        waitFor("the GPS service", () -> login.mService != null);
        type(login, R.id.username, userName);
        type(login, R.id.password, password);
        ((CheckBox) login.findViewById(R.id.remeberme)).setChecked(rememberMe);
        click(login, R.id.SigninBtn);
        return login;
    }

    /** Logs in from the Login screen and opens the main menu. */
    static MainMenuActivity logIn(String userName, String password) {
        signIn(userName, password, false);
        waitFor("the log-in answer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return opened(MainMenuActivity.class);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out the screen's RecyclerView and taps a row. */
    static void tapRow(Activity activity, int position) {
        row(activity, position).performClick();
    }

    static View row(Activity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for a dialog showing the given message, clicks its OK and returns the dialog. */
    static Dialog dialogSaying(String message) {
        waitFor("a dialog saying " + message, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog.isShowing() && message.equals(((TextView) dialog.findViewById(R.id.cd_message)).getText().toString());
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        View ok = dialog.findViewById(R.id.cd_ok_btn);
        ok.performClick();
        return dialog;
    }

    /** A copy of a record of the backend's data. */
    static JsonObject stored(String list, int id) {
        return backend.record(list, id);
    }
}

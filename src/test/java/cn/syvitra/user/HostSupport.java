package cn.syvitra.user;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.LoginActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.StartActivity;
import cn.syvitra.user.fragment.HelpCarCallFragment;
import cn.syvitra.user.fragment.IntercityCallCarFragment;
import cn.syvitra.user.fragment.NannyCarCarCallFragment;
import cn.syvitra.user.fragment.RentCarCallFragment;
import cn.syvitra.user.fragment.SpecialCarCallFragment;
import cn.syvitra.user.fragment.TaxiCarCallFragment;
import cn.syvitra.user.utils.AppManager;
import cn.syvitra.user.utils.SharedPreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's side of a test or a run: the backend stand-in on this machine (Api's base addresses
 * point at it), the position the AMap stand-ins read from LocationManager, the granted
 * permissions, and waiting for the app's HTTP answers on the paused main looper.
 */
public final class HostSupport {
    public static final String CITY = "杭州市";
    public static final double LATITUDE = 30.274085;
    public static final double LONGITUDE = 120.155070;

    private static BackendServer backend;

    private HostSupport() {
    }

    /** Starts the backend stand-in once; call before any app class reads net.Api. */
    public static synchronized BackendServer backend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
            backend.setStepInterval(0);
            System.setProperty("api.baseUrl", backend.url());
            System.setProperty("api.baseUrl1", backend.url());
            System.setProperty("amap.city", CITY);
        }
        return backend;
    }

    /** Grants the permissions StartActivity asks for and gives the device a position. */
    public static void grantAndLocate(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(20);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /**
     * What a new process of the app starts with. The app ends its process when the user leaves the
     * home screen (MainActivity.exitApp), but the tests of a run share one: the screens an earlier
     * test left open end here (their timers poll the server and show toasts), and the home screen's
     * tab list, service choice and open city, and its tab pages (singletons), are dropped.
     */
    @SuppressWarnings("unchecked")
    public static void newProcess() throws Exception {
        Field open = AppManager.class.getDeclaredField("mActivities");
        open.setAccessible(true);
        for (Activity screen : new ArrayList<>((List<Activity>) open.get(AppManager.newInstance()))) {
            // as Android ends a screen: onDestroy, then its window goes
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
            View window = screen.getWindow().peekDecorView();
            if (window != null && window.getParent() != null) {
                screen.getWindowManager().removeViewImmediate(window);
            }
        }
        MainActivity.TITLES = new ArrayList<>();
        MainActivity.serviceTypeId = null;
        MainActivity.serviceTypeName = null;
        MainActivity.openCityId = null;
        for (Class<?> page : new Class<?>[]{TaxiCarCallFragment.class, SpecialCarCallFragment.class, HelpCarCallFragment.class,
                NannyCarCarCallFragment.class, IntercityCallCarFragment.class, RentCarCallFragment.class}) {
            Field single = page.getDeclaredField("mSingleInstance");
            single.setAccessible(true);
            single.set(null, null);
        }
    }

    /**
     * Starts the app in a new process as a user does on a first start at the given position: the
     * launcher screen, the agreement dialog, the first position, the guide's last page and 立即体验;
     * returns the home screen.
     */
    public static MainActivity startApp(double latitude, double longitude) throws Exception {
        backend();
        newProcess();
        grantAndLocate(latitude, longitude);
        StartActivity launched = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        final StartActivity start = follow(launched, StartActivity.class);
        waitFor(() -> !SharedPreferenceUtil.getString(start, "cityName").isEmpty());
        ((ViewPager) start.findViewById(R.id.viewPager)).setCurrentItem(2);
        waitFor(() -> start.findViewById(R.id.startExperience) != null);
        click(start.findViewById(R.id.startExperience));
        return follow(start, MainActivity.class);
    }

    /** Opens the screen that the given one has just started, with the intent the app built. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs in as the user does on LoginActivity: phone, SMS code (read from the backend's SMS log), agreement, 登录. */
    public static void logIn(String phone) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phoneNumber)).setText(phone);
        final TextView getCode = (TextView) login.findViewById(R.id.getPassword);
        click(getCode);
        // the app's answer: the button counts down to a new code
        waitFor(() -> getCode.getText().toString().endsWith("秒"));
        ((EditText) login.findViewById(R.id.password)).setText(backend().lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.is_allow_protocol)).setChecked(true);
        click(login.findViewById(R.id.login));
        waitFor(() -> BaseActivity.isLogin(login));
    }

    /** Waits until an order screen has the customer's wallet account (its submit says 未获取到账户信息 until then). */
    public static void waitForAccount(final Activity order) throws Exception {
        final Field account = order.getClass().getDeclaredField("mWalletAccount");
        account.setAccessible(true);
        waitFor(() -> account.get(order) != null);
    }

    /** A tap, then the main looper runs (ButterKnife's click debounce is reset by a posted task). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its clock) until the condition holds, letting HTTP answers arrive. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            Thread.sleep(20);
        }
    }

    /** Every text shown under a view, one per line (what a user reads on the screen). */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}

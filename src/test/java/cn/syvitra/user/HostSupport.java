/*
 * Test-side support for the job tests: it starts BackendServer once and points the app's api.*
 * base addresses at it through system properties, grants the permissions, sets a GPS position, and
 * resets the statics a new process would start without. waitFor runs the paused main looper in 100
 * ms steps while background threads get the HTTP answers, and settle waits until xUtils' executor
 * has gone quiet as well. follow, opened and openedNext take the intents the app started and build
 * the next screen from them; returnTo brings back the screen below. logIn, openTab, pick, recharge
 * and topUp join these into the steps several tests share.
 */
package cn.syvitra.user;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Consumer;

import backend.BackendServer;
import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.ChoosePositionActivity;
import cn.syvitra.user.activities.LoginActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.StartActivity;
import cn.syvitra.user.activities.UnCompletedAppointmentJourneyDetailActivity;
import cn.syvitra.user.activities.WalletActivity;
import cn.syvitra.user.fragment.HelpCarCallFragment;
import cn.syvitra.user.fragment.IntercityCallCarFragment;
import cn.syvitra.user.fragment.NannyCarCarCallFragment;
import cn.syvitra.user.fragment.RentCarCallFragment;
import cn.syvitra.user.fragment.SpecialCarCallFragment;
import cn.syvitra.user.fragment.TaxiCarCallFragment;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.AliPrePayPresenter;
import cn.syvitra.user.utils.SharedPreferenceUtil;
import org.xutils.common.Task;
import payapps.AlipayApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's side of a test or a run: the backend stand-in on this machine (Api's base addresses
 * point at it), the position the AMap stand-ins read from LocationManager, the granted
 * permissions, a new process for each start, and waiting for the app's HTTP answers on the paused
 * main looper; and the steps several job tests take alike (log in, open a tab, pick a place, pay).
 */
public final class HostSupport {
    /**
     * CITY is handed to the map through amap.city; LATITUDE and LONGITUDE are the start the home
     * screen shows as "(30.274085, 120.155070)".
     */
    public static final String CITY = "杭州市";
    public static final double LATITUDE = 30.274085;
    public static final double LONGITUDE = 120.155070;

    /**
     * Created on the first backend() call and then shared by every test of the run.
     */
    private static BackendServer backend;

    private HostSupport() {
    }

    /** Starts the backend stand-in once; call before any app class reads net.Api. */
    public static synchronized BackendServer backend() throws Exception {
        // Later calls return the same server, so every test's requests go to one place.
        if (backend == null) {
            backend = BackendServer.start(0);
            backend.setStepInterval(0);
            // The properties must be set before the app's api classes first read them, or those
            // classes keep other addresses.
            System.setProperty("api.baseUrl", backend.url());
            System.setProperty("api.baseUrl1", backend.url());
            System.setProperty("api.imageUrl", backend.url());
            System.setProperty("amap.city", CITY);
        }
        return backend;
    }

    /** Grants the permissions StartActivity asks for and gives the device a position. */
    public static void grantAndLocate(double latitude, double longitude) {
        // Grants up front what the app would ask the user for, so no permission dialog shows
        // except the background location the home screen requests.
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
        // Given a 20 m accuracy and stamped with the current wall and elapsed clocks.
        location.setAccuracy(20);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The GPS provider is enabled before the location is simulated on it.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /**
     * The app run a test makes, as one process of its own; each test class holds it as
     * {@code @Rule public final TestRule process = HostSupport.process();}. The backend stand-in is up
     * before the test. When it ends, the requests still out are let finish, then the screens left
     * open are destroyed as the end of the process would (their timers poll the server and show
     * toasts), so nothing of one test reaches the next.
     */
    public static TestRule process() {
        // Wraps each test in the backend start and the end of the process.
        return (test, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                backend();
                try {
                    test.evaluate();
                } finally {
                    // In finally, so the screens are destroyed even when the test failed.
                    endProcess();
                }
            }
        };
    }

    private static void endProcess() throws Exception {
        // Answers still out are handled first, while their screens still exist.
        settle();
        // Every stage a live screen can be in, from created to stopped and restarted; screens not
        // yet created or already destroyed are left alone.
        for (Stage stage : EnumSet.complementOf(EnumSet.of(Stage.PRE_ON_CREATE, Stage.DESTROYED))) {
            for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
            }
        }
    }

    /**
     * What a new process of the app starts with. The app ends its process when the user leaves the
     * home screen (MainActivity.exitApp), but the tests of a run share one: the home screen's tab
     * list, service choice and open city, its tab pages (singletons) and the intercity tab's line
     * are dropped here.
     */
    public static void newProcess() throws Exception {
        // A new list, so the next home screen cannot see the old tabs until it loads its own.
        MainActivity.TITLES = new ArrayList<>();
        MainActivity.serviceTypeId = null;
        MainActivity.serviceTypeName = null;
        MainActivity.openCityId = null;
        IntercityCallCarFragment.startIntercityCity = null;
        IntercityCallCarFragment.endIntercityCity = null;
        // Each tab page is a singleton held in the static mSingleInstance; clearing it makes
        // getInstance build a new page for the next home screen instead of one tied to a screen
        // already destroyed.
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
     * returns the home screen once it has settled.
     */
    public static MainActivity startApp(double latitude, double longitude) throws Exception {
        // The backend comes first, so the addresses are set before any app class is loaded by the
        // steps below.
        backend();
        newProcess();
        grantAndLocate(latitude, longitude);
        StartActivity launched = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The first dialog at launch is the agreement; its positive button accepts it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // After accepting, the launcher screen starts itself once more, and that new instance goes
        // on.
        final StartActivity start = follow(launched, StartActivity.class);
        // A stored cityName shows that the first position has been turned into a city.
        waitFor(() -> !SharedPreferenceUtil.getString(start, "cityName").isEmpty());
        ((ViewPager) start.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The guide's third page (index 2) holds the 立即体验 button, and it may appear only after the
        // page has been built.
        waitFor(() -> start.findViewById(R.id.startExperience) != null);
        click(start.findViewById(R.id.startExperience));
        return settledHome(follow(start, MainActivity.class));
    }

    /**
     * Waits until the home screen has what it asks for by itself when it opens: the open city's
     * service tabs, the start at the first position (on the page shown), and the answers to its
     * requests (the update check's dialog or the adverts, the open city asked again for the
     * position's city).
     */
    private static MainActivity settledHome(final MainActivity main) throws Exception {
        // Tabs loaded and a start line shown; settle then waits for the requests that do not
        // change the screen.
        waitFor(() -> !MainActivity.TITLES.isEmpty() && texts(main).contains("您将从 "));
        settle();
        return main;
    }

    /** Opens the screen that the given one has just started, with the intent the app built. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Takes the intent off the queue, so a second follow sees the next one; a missing intent
        // ends in a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built with the app's own intent, so the screen gets its extras.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Waits for the screen the app opens next and opens it; intents without a component (the
     * home screen's permission request) are passed over.
     */
    public static <T extends Activity> T opened(final Activity from, Class<T> expected) throws Exception {
        // An intent without a component is taken off and the wait goes on, so only a real screen
        // ends it.
        waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return follow(from, expected);
    }

    /** The screen the app has started since, if any (the home screen's permission requests are passed over). */
    public static Intent openedNext(Activity from) {
        // Drains the component-less intents and returns the first real one, or null when the queue
        // is empty.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** Logs in as the user does on LoginActivity: phone, SMS code (read from the backend's SMS log), agreement, 登录. */
    public static void logIn(String phone) throws Exception {
        // A LoginActivity of its own, so no screen has to navigate to log-in.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phoneNumber)).setText(phone);
        final TextView getCode = (TextView) login.findViewById(R.id.getPassword);
        click(getCode);
        // the app's answer: the button counts down to a new code
        waitFor(() -> getCode.getText().toString().endsWith("秒"));
        ((EditText) login.findViewById(R.id.password)).setText(backend().lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.is_allow_protocol)).setChecked(true);
        click(login.findViewById(R.id.login));
        // Logged in once BaseActivity reports a session for this context, which happens after the
        // server's answer is handled.
        waitFor(() -> BaseActivity.isLogin(login));
    }

    /**
     * Waits until every request the app has sent (xUtils' stand-in runs them) is answered and the
     * answers are handled: for a change the screen shows no sign of.
     */
    public static void settle() throws Exception {
        // xUtils runs every request on the static EXECUTOR of Task; it is read by reflection.
        Field tasks = Task.class.getDeclaredField("EXECUTOR");
        tasks.setAccessible(true);
        final ThreadPoolExecutor requests = (ThreadPoolExecutor) tasks.get(null);
        // none running, and none finished since the look before (an answer is handled on the main
        // looper before the next look); a request just handed to a thread counts once the thread
        // runs it, so each look comes a little after the looper ran
        final long[] finished = {-1};
        waitFor(() -> {
            // The 50 ms sleep lets a thread just handed a request start it, so it shows as active.
            Thread.sleep(50);
            boolean idle = requests.getActiveCount() == 0;
            long done = requests.getCompletedTaskCount();
            boolean quiet = idle && done == finished[0];
            finished[0] = done;
            return quiet;
        });
    }

    /** Waits until an order screen or page has the customer's wallet account (its submit says 未获取到账户信息 until then). */
    public static void waitForAccount(final Object order) throws Exception {
        // getDeclaredField searches only the object's own class, so the field must be declared
        // there, not in a superclass.
        final Field account = order.getClass().getDeclaredField("mWalletAccount");
        account.setAccessible(true);
        waitFor(() -> account.get(order) != null);
    }

    /**
     * Makes a request of the app's ApiService with a presenter of the given kind, as a screen does,
     * and gives the arguments of its answer, which must be a success (on...Success).
     */
    public static <P> Object[] answer(final Class<P> kind, Consumer<P> request) throws Exception {
        final String[] name = new String[1];
        final Object[][] got = new Object[1][];
        // The proxy stands in for the presenter interface and records the first callback that
        // carries an answer.
        Object presenter = Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[]{kind}, (proxy, method, args) -> {
            // Object's methods answer by identity, and toString gives the interface's simple name,
            // so the proxy acts as a plain object.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : kind.getSimpleName();
            }
            // Only the first answer is kept; start and finish notices are skipped, and later calls
            // change nothing.
            if (got[0] == null && !method.getName().equals("onRequestStart") && !method.getName().equals("onRequestFinish")) {
                name[0] = method.getName();
                got[0] = args == null ? new Object[0] : args;
            }
            return null;
        });
        request.accept(kind.cast(presenter));
        waitFor(() -> got[0] != null);
        // A callback whose name does not end in Success fails the test, with its name and
        // arguments as the message.
        assertTrue(name[0] + Arrays.toString(got[0]), name[0].endsWith("Success"));
        return got[0];
    }

    /** Recharges the wallet by Alipay as the wallet screen starts it; the billing stand-in completes it on the test's word. */
    public static void topUp(final Activity screen, final String amount) throws Exception {
        // The success's first argument is the pay info string sent to Alipay.
        String payInfo = (String) answer(AliPrePayPresenter.class, p -> ApiService.checkWalletAliPayEnvironment(
                BaseActivity.getCookieInfo(screen), BaseActivity.getCustomerId(screen), amount, p))[0];
        // The regex keeps the out_trade_no value: from "a=1&out_trade_no=T9&b=2" it keeps "T9";
        // markPaid must accept it.
        assertTrue(backend().markPaid(payInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1")));
    }

    /** Recharges on the wallet screen by Alipay, as the user does; the test, as the billing side, marks the payment paid. */
    public static void recharge(final WalletActivity wallet, String amount) throws Exception {
        // The discount text shows once the wallet screen has its recharge options from the server.
        waitFor(() -> ((TextView) wallet.findViewById(R.id.rechargeDisCount)).getText().length() > 0);
        ((EditText) wallet.findViewById(R.id.manuallyRecharge)).setText(amount);
        click(wallet.findViewById(R.id.walletConfirmPay));
        // Set before the pay type is chosen, since choosing it starts the Alipay payment.
        AlipayApp.setNextResultForTest(AlipayApp.RESULT_PAID);
        choose(ShadowDialog.getLatestDialog(), "支付宝支付");
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The wallet account id the screen was opened with names the payment to mark paid.
        assertTrue(backend().markPaid(wallet.getIntent().getStringExtra("walletAccountId")));
    }

    /** Taps a service tab on the home screen as a user does, and returns its page once it shows. */
    public static <T extends Fragment> T openTab(final MainActivity main, final String name, final Class<T> page) throws Exception {
        // The tab title may appear only after the open city's tabs load.
        waitFor(() -> find(main.getWindow().getDecorView(), name) != null);
        click(find(main.getWindow().getDecorView(), name));
        final Fragment[] shown = new Fragment[1];
        waitFor(() -> {
            // Takes the matching page whose view exists; if several match, the last one in the
            // list wins.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    shown[0] = f;
                }
            }
            return shown[0] != null;
        });
        return page.cast(shown[0]);
    }

    /** Taps a place field, searches the place on the position picker it opens, taps the place found and hands it back. */
    public static void pickPlace(Activity host, View field, String place) throws Exception {
        click(field);
        pick(host, place);
    }

    /** Searches the place on the position picker the screen has just opened, taps the place found and hands it back. */
    public static void pick(Activity host, final String place) throws Exception {
        // Takes the picker request off the queue and builds the picker with its intent, extras
        // included.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        ChoosePositionActivity picker = Robolectric.buildActivity(ChoosePositionActivity.class, asked.intent).setup().get();
        ((EditText) picker.findViewById(R.id.choosePositionSearch)).setText(place);
        final ListView list = picker.findViewById(R.id.choosePositionListView);
        // The first row's text must begin with the searched place followed by a line break, so a
        // row that only contains it does not count.
        waitFor(() -> list.getCount() > 0 && texts(list.getAdapter().getView(0, null, list)).startsWith(place + "\n"));
        list.performItemClick(null, 0, 0);
        // The picker's result is handed back to the request by hand, as Robolectric does not route
        // it.
        shadowOf(host).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the drawer toggle and lets the drawer slide open (the host draws no frames, so its slide steps are run here). */
    public static void openDrawer(MainActivity main) throws Exception {
        final DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer);
        click(main.findViewById(R.id.slidingToggle));
        waitFor(() -> {
            // Each computeScroll advances the drawer's slide by a step; without it the drawer
            // would never count as open.
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    /** Android's part when the screen on top closes: the one below comes back to the front. */
    public static void returnTo(Activity activity) {
        // The order pause, stop, restart, start, resume is what the screen below goes through on
        // its way back.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
        // Runs what the callbacks posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The id the server gave the order the trip screen submitted, once it has it. */
    public static String orderIdOf(final Activity trip) throws Exception {
        // The field is looked up on UnCompletedAppointmentJourneyDetailActivity, so the trip
        // screen must be of that class.
        final Field id = UnCompletedAppointmentJourneyDetailActivity.class.getDeclaredField("orderId");
        id.setAccessible(true);
        waitFor(() -> id.get(trip) != null);
        return (String) id.get(trip);
    }

    /** Taps the row of a pay-type sheet whose text starts with the label. */
    public static void choose(Dialog sheet, String label) {
        // The sheet's list is the first one whose text contains the label.
        ListView rows = listShowing(sheet.getWindow().getDecorView(), label);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            // The first row whose text starts with the label is tapped; the search ends there.
            if (texts(row).startsWith(label)) {
                rows.performItemClick(row, i, i);
                return;
            }
        }
        // The message lists the rows so the failing label can be seen against them.
        throw new AssertionError(label + " not in " + texts(rows));
    }

    /** The newest dialog of the kind that still shows (loading dialogs come and go meanwhile), or null. */
    public static <D extends Dialog> D shown(Class<D> kind) {
        // Goes from the newest dialog back, so an older dialog of the same kind still showing is
        // found only when no newer one is.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (kind.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return kind.cast(dialogs.get(i));
            }
        }
        return null;
    }

    /** The list view under a view that shows the given text. */
    public static ListView listShowing(View view, String text) {
        // Depth-first: the first list whose shown text contains the text, outer lists before lists
        // inside them.
        if (view instanceof ListView && texts(view).contains(text)) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view under root whose text is exactly the given one (a tab title, a button, a list row). */
    public static View find(View root, String text) {
        // Views that are invisible or gone are skipped together with their children.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares with the shown CharSequence, styled text included, and needs an
        // exact match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of a text view on the screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types a text into a field of the screen. */
    public static void fill(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** A tap, then the main looper runs (ButterKnife's click debounce is reset by a posted task). */
    public static void click(View view) {
        view.performClick();
        // Runs the posted tasks, among them the one that lets the next tap through.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its clock) until the condition holds, letting HTTP answers arrive. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // A wall-clock limit of 15 s, while each round moves the looper's clock forward 100 ms.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling first means the condition is tested at least once, even when the limit has
            // already passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            // The short sleep leaves real time for the HTTP threads to answer.
            Thread.sleep(20);
        }
    }

    /** Every text shown on a screen, one per line. */
    public static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** Every text shown in a dialog, one per line. */
    public static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** Every text shown under a view, one per line (what a user reads on the screen). */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    /**
     * Depth-first over the shown views, appending each non-empty text and a newline, so "专车",
     * "出租车" give "专车\n出租车\n".
     */
    private static void collect(View view, StringBuilder sb) {
        // A hidden view hides its whole subtree, as on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add no line.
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

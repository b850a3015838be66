/*
 * Checks the launcher screen's four paths: the first start through agreement and guide, a later
 * start that counts down to home, refusing the agreement, and a guide that waits for a position.
 * Every test begins from fresh process state given by the rule, and agreedEarlier then writes the
 * preferences an earlier start would have left. Those preferences must be written before the start
 * screen is built, because that is when the screen decides between agreement, guide and countdown.
 */
package cn.syvitra.user;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starting the app, from the launcher screen to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    /**
     * Every test assumes fresh state. For example, the refusal test expects the agreement dialog
     * to appear at once, which only happens when nothing has been agreed yet.
     */
    @Rule
    public final TestRule process = HostSupport.process();

    @Test
    public void firstStartAgreesGuidesAndOpensHome() throws Exception {
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        // Service types arrive after home opens, so the test waits for the taxi tab title before
        // checking. The assertion message is the whole screen text.
        HostSupport.waitFor(() -> HostSupport.texts(main).contains("出租车"));
        String screen = HostSupport.texts(main);
        assertTrue(screen, screen.contains("杭州") && screen.contains("专车"));
    }

    @Test
    public void laterStartCountsDownThenOpensHome() throws Exception {
        // With the guide marked as seen, the start screen takes the countdown path instead of the
        // ViewPager.
        agreedEarlier(false);
        HostSupport.grantAndLocate(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // After 1.5 seconds of main-looper time, the skip button reads 跳过 and 2s on two lines. No
        // dialog is showing and no activity has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, start.findViewById(R.id.viewPager).getVisibility());
        Button skip = (Button) start.findViewById(R.id.intoMainActivity);
        assertTrue(skip.isShown());
        assertEquals("跳过\n2s", skip.getText().toString());
        assertNull(shadowOf(start).peekNextStartedActivity());

        // Three more seconds run the countdown out. The start screen then starts home and finishes
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        final MainActivity main = HostSupport.follow(start, MainActivity.class);
        assertTrue(start.isFinishing());
        HostSupport.waitFor(() -> HostSupport.texts(main).contains("杭州"));
    }

    @Test
    public void refusingTheAgreementLeavesTheApp() throws Exception {
        // From fresh state the agreement is the latest dialog as soon as setup ends, so the cast
        // holds.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        HostSupport.click(agreement.getButton(DialogInterface.BUTTON_NEGATIVE));

        // The negative button finishes the screen and starts nothing. isAgreeProtocol is never
        // stored as true; the default of false covers the case where the key is absent.
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("isFirstStartApplication",
                Context.MODE_PRIVATE).getBoolean("isAgreeProtocol", false));
    }

    @Test
    public void withoutPositionTheGuideWaitsUntilOneArrives() throws Exception {
        // The agreement counts as accepted but the guide still runs. Location is not granted yet,
        // so the screen shows a toast and requests permissions.
        agreedEarlier(true);
        final StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals("没有权限,请手动开启定位权限", ShadowToast.getTextOfLatestToast());
        // the user refuses every permission; the start goes on to the guide
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(start).getNextStartedActivity().getAction());
        // The request must include fine location. The answer is fed back by hand with request code
        // 1 and every permission denied, as if the user refused them all.
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        int[] refused = new int[asked.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        start.onRequestPermissionsResult(1, asked, refused);
        ((ViewPager) start.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Two seconds of looper time let the work posted by the move to page 2 run before the
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // With no position, the tap neither starts home nor finishes the screen.
        HostSupport.click(start.findViewById(R.id.startExperience));
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(start.isFinishing());

        // later the user allows location and the device has a position: 立即体验 opens home
        HostSupport.grantAndLocate(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        // The test taps, waits and taps again. follow then requires a started MainActivity, and
        // isFirstStartApplication must have been stored as false, its default being true.
        HostSupport.click(start.findViewById(R.id.startExperience));
        HostSupport.waitFor(() -> true);
        HostSupport.click(start.findViewById(R.id.startExperience));
        HostSupport.follow(start, MainActivity.class);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("isFirstStartApplication",
                Context.MODE_PRIVATE).getBoolean("isFirstStartApplication", true));
    }

    /** A new process with the state an earlier start left: agreement accepted, and the guide seen unless firstStart. */
    private static void agreedEarlier(boolean firstStart) throws Exception {
        // newProcess comes first so the preferences land in the new process's application. commit
        // writes synchronously, so the activity built next reads them.
        HostSupport.newProcess();
        RuntimeEnvironment.getApplication().getSharedPreferences("isFirstStartApplication", Context.MODE_PRIVATE)
                .edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstStartApplication", firstStart).commit();
    }
}

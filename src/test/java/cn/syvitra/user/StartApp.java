/*
 * Runs one first start of the app under Robolectric and prints what it sees instead of asserting
 * anything. It chooses a backend, grants location at a position, and launches the package's
 * launcher activity. It then accepts the agreement dialog, pages through the guide, taps into the
 * home screen and draws the home window into a PNG. Each screen is built by open from the intent
 * that the previous screen's shadow recorded, so the screens must come in exactly this order.
 * Between steps, HostSupport.waitFor holds the run until the screen shows what the next step
 * reads.
 */
package cn.syvitra.user;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.utils.SharedPreferenceUtil;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: starts the app in its host the way Android does (the launch intent the
 * PackageManager gives for the package), answers the first start's agreement and guide as a user
 * does, prints the texts of each screen it passes and draws the home window into target/start.png.
 * The backend stand-in runs in-process unless -Dapi.baseUrl names a server (-Dapi.baseUrl1 and
 * -Dapi.imageUrl default to it); the position is -Dlat/-Dlon (default the catalog city's centre)
 * and the city the AMap stand-ins name is -Damap.city (default 杭州市).
 *
 *   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without api.baseUrl, HostSupport.backend() is used. With it, the second base URL, the
        // image URL and the city are each kept if already set and otherwise fall back to
        // api.baseUrl or HostSupport.CITY, so naming one server is enough.
        if (System.getProperty("api.baseUrl") == null) {
            HostSupport.backend();
        } else {
            System.setProperty("api.baseUrl1", System.getProperty("api.baseUrl1", System.getProperty("api.baseUrl")));
            System.setProperty("api.imageUrl", System.getProperty("api.imageUrl", System.getProperty("api.baseUrl")));
            System.setProperty("amap.city", System.getProperty("amap.city", HostSupport.CITY));
        }
        System.out.println("server: " + System.getProperty("api.baseUrl"));
        // If lat or lon is not a number, parseDouble throws and the run fails before the app
        // starts.
        double latitude = Double.parseDouble(System.getProperty("lat", String.valueOf(HostSupport.LATITUDE)));
        double longitude = Double.parseDouble(System.getProperty("lon", String.valueOf(HostSupport.LONGITUDE)));
        // Location is granted and set before the launch because the guide step below waits for a
        // non-empty cityName preference, and that wait would not end without a position.
        HostSupport.grantAndLocate(latitude, longitude);
        System.out.println("position: " + latitude + "," + longitude);

        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the package manager, so the run begins at whatever
        // activity the manifest declares as its entry, as a launcher would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch);

        // 首次启动：用户协议弹窗，点“同意”
        HostSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        print("dialog", agreement);
        HostSupport.click(agreement.getButton(DialogInterface.BUTTON_POSITIVE));
        // getNextStartedActivity consumes the recorded intent. The later peek on the home screen
        // therefore sees only starts made after this point.
        screen = open(shadowOf(screen).getNextStartedActivity());
        printToast();

        // 引导页：翻到最后一页，等到有位置后点“立即体验”
        final Activity start = screen;
        ViewPager guide = (ViewPager) start.findViewById(R.id.viewPager);
        // Page 0 already shows, so the loop moves through pages 1 to count-1 and waits after each
        // change. With a one-page adapter, the page never changes.
        for (int page = 1; page < guide.getAdapter().getCount(); page++) {
            guide.setCurrentItem(page);
            HostSupport.waitFor(() -> true);
        }
        print("guide (" + guide.getAdapter().getCount() + " pages), last page", start);
        // The start button is tapped only once a city name is saved. StartJobTest's
        // withoutPosition test shows that a tap without a position starts nothing.
        HostSupport.waitFor(() -> !SharedPreferenceUtil.getString(start, "cityName").isEmpty());
        HostSupport.click(start.findViewById(R.id.startExperience));
        final Activity main = open(shadowOf(start).getNextStartedActivity());

        // 首页：等开通城市和服务类型到达
        HostSupport.waitFor(() -> !MainActivity.TITLES.isEmpty() || main.findViewById(R.id.empty_load_icon).isShown());
        HostSupport.waitFor(() -> true);
        print("home", main);
        // ShadowDialog may still return the agreement as the latest dialog if nothing came after
        // it, so that case is excluded.
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != agreement && latest != null && latest.isShowing()) {
            print("dialog on home", latest);
        }
        // peek, not get, so the intent is only reported. An intent with no component is printed by
        // its action and extras.
        Intent opened = shadowOf(main).peekNextStartedActivity();
        if (opened != null) {
            System.out.println("home opened: " + (opened.getComponent() != null
                    ? opened.getComponent().getClassName() : opened.getAction() + " " + opened.getExtras()));
        }

        View window = main.getWindow().getDecorView();
        // The size follows the @Config qualifiers: 360x720dp at xhdpi (2x) gives a window of about
        // 720x1440 pixels. NATIVE graphics mode is what lets draw put real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // mkdirs lets the first run in a clean tree write the file. The quality of 100 has no
        // effect for PNG, which is lossless.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("home window: " + png.getAbsolutePath());
    }

    /** Android's part: creates, starts and shows the activity the intent names. */
    private static Activity open(Intent intent) throws Exception {
        // The intent must name an explicit component. An implicit intent, or a null one when
        // nothing was started, makes this line throw and ends the run.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, like a real
        // launch. The wait after it lets posted work run before the caller reads the screen.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        HostSupport.waitFor(() -> true);
        System.out.println("== " + type.getSimpleName());
        return activity;
    }

    /**
     * Both print overloads write the visible texts from HostSupport.texts under a "-- what:"
     * heading.
     */
    private static void print(String what, Activity activity) {
        System.out.println("-- " + what + ":\n" + HostSupport.texts(activity));
    }

    private static void print(String what, Dialog dialog) {
        System.out.println("-- " + what + ":\n" + HostSupport.texts(dialog));
    }

    /**
     * Only the latest toast is printed, and only if one was shown. A toast replaced before this
     * call is never printed.
     */
    private static void printToast() {
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}

/*
 * Drives the rider app through its home flows the way a user would: SMS log-in and its checks,
 * profile editing with a camera head photo and log-out, the home map with cars and service tabs, a
 * refused permission, switching the service city, the update offer and the adverts. Most tests
 * start a fresh app with HostSupport.startApp; the rest build a screen directly. Taps go through
 * HostSupport.click, and HostSupport.waitFor runs the paused main looper until BackendServer's
 * answers have been handled. Screens the app starts are opened from their recorded intents with
 * follow, and returnTo replays Android's resume of the screen below once the one on top finishes.
 */
package cn.syvitra.user;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.amap.api.maps.MapView;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;

import cn.syvitra.user.activities.AboutActivity;
import cn.syvitra.user.activities.AdvertisementActivity02;
import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.DefaultCityActicity;
import cn.syvitra.user.activities.HistoryAndWaitingPayJourneyListActivity;
import cn.syvitra.user.activities.LoginActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.MoreActivity;
import cn.syvitra.user.activities.UserInfoActivity;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.fragment.IntercityCallCarFragment;
import cn.syvitra.user.fragment.NannyCarCarCallFragment;
import cn.syvitra.user.fragment.SpecialCarCallFragment;
import cn.syvitra.user.utils.SharedPreferenceUtil;

import static cn.syvitra.user.HostSupport.find;
import static cn.syvitra.user.HostSupport.openDrawer;
import static cn.syvitra.user.HostSupport.returnTo;
import static cn.syvitra.user.HostSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, profile and log-out, the home map, the service city, update, adverts. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    /**
     * Each test gets a running backend and, at its end, the destruction of every screen still
     * open, so polling timers and toasts from one test cannot satisfy a later test's waits.
     */
    @Rule
    public final TestRule process = HostSupport.process();

    /**
     * Logs in from the home screen's drawer toggle, the path a logged-out user takes, and checks
     * the drawer once it is unlocked.
     */
    @Test
    public void logsInWithSmsCodeAndTheDrawerShowsTheMaskedPhone() throws Exception {
        // Returns only after the home screen has its tabs, its start text and the answers to its
        // opening requests.
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        final DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer);
        // While logged out the drawer stays locked, so the toggle tapped next opens LoginActivity
        // rather than the drawer.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        HostSupport.click(main.findViewById(R.id.slidingToggle));
        final LoginActivity login = HostSupport.follow(main, LoginActivity.class);

        // The code is read back from the backend's SMS log by this number, so the test needs no
        // fixed code.
        String phone = "13911100001";
        ((EditText) login.findViewById(R.id.phoneNumber)).setText(phone);
        HostSupport.click(login.findViewById(R.id.getPassword));
        // The toast comes only after the server answers, so the looper must keep running until
        // then.
        HostSupport.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        Button getCode = (Button) login.findViewById(R.id.getPassword);
        // Matches any count such as "59秒", because how far the countdown has run depends on
        // timing.
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("\\d+秒"));
        assertFalse(getCode.isClickable());

        ((EditText) login.findViewById(R.id.password)).setText(HostSupport.backend().lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.is_allow_protocol)).setChecked(true);
        // Log-in finishes LoginActivity when it succeeds; the test waits for that rather than for
        // a toast.
        HostSupport.click(login.findViewById(R.id.login));
        HostSupport.waitFor(login::isFinishing);

        // Robolectric does not bring MainActivity back by itself when LoginActivity finishes; the
        // resume it replays is what unlocks the drawer.
        returnTo(main);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
        openDrawer(main);
        // The phone is masked to its first three and last four digits: 13911100001 becomes
        // 139****0001.
        assertEquals("139****0001", ((TextView) main.findViewById(R.id.userHeaderLayoutDesc)).getText().toString());
        assertEquals("普通会员", ((TextView) main.findViewById(R.id.userVipLevel)).getText().toString());
    }

    /**
     * Walks the checks LoginActivity makes before and after sending, each failure shown as the
     * latest toast.
     */
    @Test
    public void loginChecksTheNumberTheCodeAndTheAgreement() throws Exception {
        // No home screen is needed; only the permissions and a position are set before
        // LoginActivity is built.
        HostSupport.grantAndLocate(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = (EditText) login.findViewById(R.id.phoneNumber);
        EditText code = (EditText) login.findViewById(R.id.password);
        CheckBox agree = (CheckBox) login.findViewById(R.id.is_allow_protocol);
        View getCode = login.findViewById(R.id.getPassword);
        View logIn = login.findViewById(R.id.login);

        HostSupport.click(getCode);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of a mobile number, is refused locally, and the code button stays
        // clickable because no countdown started.
        phone.setText("1391110000");
        HostSupport.click(getCode);
        assertEquals("手机号不合法,请修改", ShadowToast.getTextOfLatestToast());
        assertTrue(getCode.isClickable());

        // With both fields empty the first check concerns both, before the number's form is
        // checked.
        HostSupport.click(logIn);
        assertEquals("手机号码或验证码不能为空", ShadowToast.getTextOfLatestToast());
        code.setText("123456");
        HostSupport.click(logIn);
        assertEquals("手机号不合法,请修改", ShadowToast.getTextOfLatestToast());
        // A valid number with the agreement box unchecked is stopped by the agreement check, still
        // without a request.
        phone.setText("13911100002");
        HostSupport.click(logIn);
        assertEquals("请点击同意《出行用户协议和隐私政策》", ShadowToast.getTextOfLatestToast());

        // no code was sent to this number: the server refuses it
        agree.setChecked(true);
        // Only now is a request sent; the wrong-code answer leaves the app logged out and the
        // screen open.
        HostSupport.click(logIn);
        HostSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(BaseActivity.isLogin(login));
        assertFalse(login.isFinishing());
    }

    /**
     * Edits name, sex, email and head photo, checks that the server kept them, then logs out and
     * finds the drawer locked again.
     */
    @Test
    public void profileIsEditedAndTheUserLogsOut() throws Exception {
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        // Logs in on a separately built LoginActivity; the home screen sees the session only after
        // returnTo.
        HostSupport.logIn("13911100003");
        returnTo(main);
        openDrawer(main);
        // Once logged in, the drawer header opens the profile instead of log-in.
        HostSupport.click(main.findViewById(R.id.userHeaderLayout));
        final UserInfoActivity info = HostSupport.follow(main, UserInfoActivity.class);
        // the profile stored at log-in shows at once; the server's, which the screen asks for, comes over it
        HostSupport.waitFor(() -> "13911100003".equals(text(info, R.id.userInfoPhone)) && HostSupport.shown(LoadingDialog.class) == null);

        ((EditText) info.findViewById(R.id.userInfoName)).setText("张三");
        // The sex picker is an AlertDialog list; row 1 gives "女".
        HostSupport.click(info.findViewById(R.id.userInfoSexLayout));
        ListView sexes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sexes.performItemClick(sexes.getChildAt(1), 1, 1);
        assertEquals("女", text(info, R.id.userInfoSex));
        ((EditText) info.findViewById(R.id.userInfoEmail)).setText("zhangsan@");
        HostSupport.click(info.findViewById(R.id.userInfoSave));
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.userInfoEmail)).setText("zhangsan@example.com");
        HostSupport.click(info.findViewById(R.id.userInfoSave));
        HostSupport.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // a new head photo taken with the camera (拍照) is uploaded
        HostSupport.click(info.findViewById(R.id.userInfoHeadLayout));
        // Row 0 of the source list starts the camera capture checked below.
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getChildAt(0), 0, 0);
        // The capture request is taken off the queue and answered by hand with an 8×8 bitmap in
        // the "data" extra, the form a camera thumbnail comes back in.
        ShadowActivity.IntentForResult shot = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        shadowOf(info).receiveResult(shot.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // The stored CustomerInfo gets the uploaded head's server path only after the upload is
        // answered, so this waits for the whole round trip.
        HostSupport.waitFor(() -> SharedPreferenceUtil.readObject(info, "CustomerInfo").contains("/upload/head/"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // the drawer shows the head the server keeps; opened again, the profile comes from the server, head too
        HostSupport.click(info.findViewById(R.id.userInfoBack));
        returnTo(main);
        // The drawer header counts as loaded only when Glide has put a loaded picture there, not
        // its placeholder.
        HostSupport.waitFor(() -> loaded(main.findViewById(R.id.userHeader)));
        HostSupport.click(main.findViewById(R.id.userHeaderLayout));
        final UserInfoActivity again = HostSupport.follow(main, UserInfoActivity.class);
        // Waits for the server's name and head together, so the checks below see the server's
        // profile rather than the one stored at log-in.
        HostSupport.waitFor(() -> "张三".equals(text(again, R.id.userInfoName)) && loaded(again.findViewById(R.id.userInfoHead)));
        assertEquals("女", text(again, R.id.userInfoSex));
        assertEquals("zhangsan@example.com", text(again, R.id.userInfoEmail));

        // Log-out toasts, finishes the profile screen and, after the home screen resumes, locks
        // the drawer so the toggle leads to log-in once more.
        HostSupport.click(again.findViewById(R.id.userInfoLogout));
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        returnTo(main);
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        HostSupport.click(main.findViewById(R.id.slidingToggle));
        HostSupport.follow(main, LoginActivity.class);
    }

    /**
     * Checks what the home screen shows at the default position, that a map drag and 定位 change the
     * start, a tab switch, and the unfinished-trip banner.
     */
    @Test
    public void homeShowsThePositionTheCarsAroundAndTheServiceTabs() throws Exception {
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        // popTitle carries the estimate for the cars near the start, which ends with "分钟" once the
        // server has answered.
        final TextView popTitle = (TextView) main.findViewById(R.id.popTitle);
        // the cars near the first position, and the start on the page (the fix that the page was shown for)
        HostSupport.waitFor(() -> popTitle.getText().toString().endsWith("分钟")
                && HostSupport.texts(main).contains("您将从 (30.274085, 120.155070)附近 出发"));
        // The city label shows "杭州" while HostSupport hands the map "杭州市".
        assertEquals("杭州", text(main, R.id.location_city));
        String screen = HostSupport.texts(main);
        // The six tabs of the open city, in order, as consecutive lines of the screen's text.
        assertTrue(screen, screen.contains("专车\n出租车\n帮帮忙\n城际专线\n保姆车\n日租包车"));
        assertTrue(screen, screen.contains("您将从 (30.274085, 120.155070)附近 出发"));
        MapView map = (MapView) main.findViewById(R.id.mapView);
        // At least one marker stands for the cars placed around the start.
        assertFalse(map.getMap().getMapScreenMarkers().isEmpty());
        // The unfinished-trip banner stays hidden while no one is logged in.
        assertEquals(View.GONE, main.findViewById(R.id.show_uncomplete_order_layout).getVisibility());

        // dragging the map starts from the point under the pin; 定位 brings the start back to the device
        final TextView start = SpecialCarCallFragment.getInstance().startPositionView;
        // A 300-pixel vertical drag moves the point under the pin, and with it the start's
        // latitude.
        drag(map, 300);
        HostSupport.waitFor(() -> !start.getText().toString().contains("(30.274085, 120.155070)"));
        // The drag is vertical only, so the longitude keeps 120.155070 while the latitude changes
        // but still begins with 30.2.
        assertTrue(start.getText().toString(), start.getText().toString().matches("您将从 \\(30\\.2\\d+, 120\\.155070\\)附近 出发"));
        HostSupport.click(SpecialCarCallFragment.getInstance().myLocation);
        HostSupport.waitFor(() -> "您将从 (30.274085, 120.155070)附近 出发".equals(start.getText().toString()));

        // The tab tap records the chosen service in the static serviceTypeName.
        HostSupport.click(find(main.findViewById(R.id.dailyRentCarIndicator), "出租车"));
        assertEquals("出租车", MainActivity.serviceTypeName);
        // Clearing the title first makes the wait below see the new tab's estimate rather than the
        // one already shown.
        popTitle.setText("");
        HostSupport.waitFor(() -> popTitle.getText().toString().endsWith("分钟"));

        // logged in with a trip not yet finished: the banner tells of it and opens the trip list
        HostSupport.logIn("13911100004");
        // The order is made straight on the server with the app's cookie; the home screen learns
        // of it only when it resumes.
        unfinishedTrip(main);
        returnTo(main);
        HostSupport.waitFor(() -> main.findViewById(R.id.show_uncomplete_order_layout).isShown());
        // The message counts the unfinished trips on the server, here exactly the one just made.
        assertEquals("您有 1 条未完成行程，是否查看？", text(main, R.id.show_uncomplete_order_message));
        HostSupport.click(main.findViewById(R.id.show_uncomplete_order_layout));
        HostSupport.follow(main, HistoryAndWaitingPayJourneyListActivity.class);
    }

    /**
     * Refuses the one permission the home screen asks at run time and follows the settings button
     * of the dialog that results.
     */
    @Test
    public void refusingAPermissionHomeNeedsOffersTheSettings() throws Exception {
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        // startApp granted all other permissions, so background location is the only one asked.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals("[android.permission.ACCESS_BACKGROUND_LOCATION]", Arrays.toString(asked));
        // The refusal is delivered by calling the handler directly, with request code 0, as the
        // system would.
        main.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        // This dialog is the platform AlertDialog, not the support one the other dialogs use.
        android.app.AlertDialog missing = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        String shown = HostSupport.texts(missing);
        assertTrue(shown, shown.contains("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限"));
        HostSupport.click(missing.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is opened for this app's package through a package: URI.
        assertEquals("package:cn.syvitra.user", settings.getDataString());
    }

    /**
     * Moves home to the second city in the picker, checks its three tabs and a service not open
     * there, then comes back to 杭州's six tabs.
     */
    @Test
    public void choosingAnotherCityMovesHomeThereWithItsServices() throws Exception {
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        // the open city asked again for the position's city (杭州市, not the county 杭州) is answered
        HostSupport.settle();
        HostSupport.click(main.findViewById(R.id.location_city));
        // peek leaves the intent queued for follow, while keeping it to send the picker's result
        // back to the request it answers.
        Intent asked = shadowOf(main).peekNextStartedActivityForResult().intent;
        DefaultCityActicity picker = HostSupport.follow(main, DefaultCityActicity.class);
        // The picker's header shows the current city, "杭州".
        assertEquals("杭州", text(picker, R.id.defaultIntercity));
        ListView cities = (ListView) picker.findViewById(R.id.intercity_city_listview);
        assertEquals(2, cities.getCount());
        // the header (the current city) asks to log in first
        HostSupport.click(picker.findViewById(R.id.defaultIntercity));
        HostSupport.follow(picker, LoginActivity.class);

        // Row 1 is the other city; choosing it finishes the picker with result code 32.
        cities.performItemClick(cities.getChildAt(1), 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals(32, shadowOf(picker).getResultCode());
        // Robolectric does not route a finished screen's result, so it is handed to the home
        // screen here with the request's own intent.
        shadowOf(main).receiveResult(asked, 32, shadowOf(picker).getResultIntent());
        // The new city's tab list arrives from the server; its size, three, shows it has been
        // applied.
        HostSupport.waitFor(() -> MainActivity.TITLES.size() == 3);
        // the open city asked for the city's centre, where the map moved, comes after the service types
        HostSupport.settle();
        assertEquals("宁波", text(main, R.id.location_city));
        // openCityId is the static the home screen keeps for the open city.
        assertEquals("330200", MainActivity.openCityId);
        String screen = HostSupport.texts(main.findViewById(R.id.dailyRentCarIndicator));
        // Each text is followed by a newline, the last one too, hence the trailing "\n".
        assertEquals("专车\n出租车\n城际专线\n", screen);
        assertTrue(tabOpens(main, "城际专线") instanceof IntercityCallCarFragment);

        final TextView popTitle = (TextView) main.findViewById(R.id.popTitle);
        // 出租车 is a tab in this city but not open, and popTitle says so instead of an estimate.
        HostSupport.click(find(main.findViewById(R.id.dailyRentCarIndicator), "出租车"));
        HostSupport.waitFor(() -> "该服务在当前城市暂未开通".equals(popTitle.getText().toString()));

        // back to 杭州: its six tabs, each opening its own page
        HostSupport.click(main.findViewById(R.id.location_city));
        asked = shadowOf(main).peekNextStartedActivityForResult().intent;
        picker = HostSupport.follow(main, DefaultCityActicity.class);
        cities = (ListView) picker.findViewById(R.id.intercity_city_listview);
        // Row 0 takes home back to 杭州.
        cities.performItemClick(cities.getChildAt(0), 0, 0);
        shadowOf(main).receiveResult(asked, 32, shadowOf(picker).getResultIntent());
        // Six titles mean 杭州's tab list has replaced the three of the other city.
        HostSupport.waitFor(() -> MainActivity.TITLES.size() == 6);
        HostSupport.settle();
        // 出租车, still chosen, is open here: the chosen service's state is 杭州's
        HostSupport.waitFor(() -> !"该服务在当前城市暂未开通".equals(popTitle.getText().toString()));
        // The whole tab bar, six entries in 杭州's order.
        assertEquals("专车\n出租车\n帮帮忙\n城际专线\n保姆车\n日租包车\n", HostSupport.texts(main.findViewById(R.id.dailyRentCarIndicator)));
        assertTrue(tabOpens(main, "城际专线") instanceof IntercityCallCarFragment);
        assertTrue(tabOpens(main, "保姆车") instanceof NannyCarCarCallFragment);
    }

    /** Taps a service tab on the home screen and gives the page it then shows under the tabs. */
    private static Fragment tabOpens(MainActivity main, String tab) {
        // The tap goes to the tab title whose text is exactly the given one.
        HostSupport.click(find(main.findViewById(R.id.dailyRentCarIndicator), tab));
        // Only the page both visible and marked as seen by the user is the selected tab; the pager
        // also keeps its neighbours attached.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.isVisible() && page.getUserVisibleHint()) return page;
        }
        // With no such page the result is null, and the instanceof checks of the caller then fail.
        return null;
    }

    /**
     * The update check at start offers a newer version; it is declined, then asked for again from
     * About, and once the newest version is installed there is nothing to offer.
     */
    @Test
    public void aNewVersionIsOfferedAtStartAndInAbout() throws Exception {
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        // The update dialog is a support AlertDialog shown after the check's answer, so the wait
        // needs both that kind and showing.
        HostSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        String shown = HostSupport.texts(update);
        assertTrue(shown, shown.contains("发现新版本") && shown.contains("版本：V2.0.0") && shown.contains("新增城际专线"));
        // The negative button only dismisses: no screen is opened, the permission requests on the
        // queue aside.
        HostSupport.click(update.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(update.isShowing());
        assertNull(HostSupport.openedNext(main));

        HostSupport.logIn("13911100005");
        returnTo(main);
        openDrawer(main);
        HostSupport.click(main.findViewById(R.id.moreLayout));
        MoreActivity more = HostSupport.follow(main, MoreActivity.class);
        HostSupport.click(more.findViewById(R.id.moreItemLayout03));
        final AboutActivity about = HostSupport.follow(more, AboutActivity.class);
        // About shows the installed version, which differs from the V2.0.0 the server offers.
        assertEquals("版本号: V1.0", text(about, R.id.appVersion));
        HostSupport.click(about.findViewById(R.id.aboutItemLayout01));
        // A new dialog object, not the one declined at start, means the check in About offered the
        // update again.
        HostSupport.waitFor(() -> ShadowDialog.getLatestDialog() != update && ShadowDialog.getLatestDialog().isShowing());

        // with the newest version installed there is nothing to offer
        installedVersion(20);
        // The offer is dismissed so that the next check can end in a toast instead.
        ShadowDialog.getLatestDialog().dismiss();
        HostSupport.click(about.findViewById(R.id.aboutItemLayout01));
        HostSupport.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * With no update to offer, the home screen opens the adverts screen on its own; the advert
     * button opens it again.
     */
    @Test
    public void withNoUpdateTheAdvertsPopUp() throws Exception {
        // Set before start, so the update check at start finds nothing to offer and the adverts
        // are shown in its place.
        installedVersion(20);
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        // opened waits for the screen, because the adverts are started only once the server
        // answers.
        final AdvertisementActivity02 adverts = HostSupport.opened(main, AdvertisementActivity02.class);
        assertTrue(adverts.findViewById(R.id.indicator).isShown());
        // The advert's picture must have come through Glide, not be its placeholder.
        HostSupport.waitFor(() -> loaded(adverts.findViewById(R.id.itemAdvertiseImage)));
        HostSupport.click(adverts.findViewById(R.id.dialogClose));
        assertTrue(adverts.isFinishing());

        // the advert button shows them again
        HostSupport.click(main.findViewById(R.id.advertisement));
        HostSupport.opened(main, AdvertisementActivity02.class);
    }

    /** Whether an image view shows a picture Glide loaded (not its placeholder or error image), faded in or not. */
    private static boolean loaded(View image) {
        // Any view other than an ImageView counts as not loaded.
        Drawable shown = image instanceof ImageView ? ((ImageView) image).getDrawable() : null;
        // Layer 1 of a TransitionDrawable is the picture being faded in; layer 0 is the one it
        // replaces.
        if (shown instanceof TransitionDrawable) shown = ((TransitionDrawable) shown).getDrawable(1);
        return shown instanceof GlideDrawable;
    }

    /** A finger's drag down the map by the given pixels. */
    private static void drag(View map, int pixels) {
        // All events share one down time; the event times step 50 ms apart so the map sees a
        // gesture in progress.
        long t = SystemClock.uptimeMillis();
        // Starts at the centre; y grows downwards, so for 300 pixels the finger goes to
        // centre+150, then to centre+300, where it lifts.
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + pixels / 2f, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + pixels, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + pixels, 0));
    }

    /** The version of the app installed on the device. */
    private static void installedVersion(int versionCode) {
        // Overwrites versionCode in the package info Robolectric keeps for this package, where the
        // app reads its own version.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
    }

    /** A trip the customer booked earlier and that is not finished yet, made on the server with the app's session. */
    private static void unfinishedTrip(Activity activity) throws Exception {
        // Coordinates go as whole numbers of millionths of a degree: 30274085 is 30.274085, the
        // default start, with cityId 330100 and the start address URL-encoded.
        String form = "orderCarTypeId=CT003&orderType=OT00001&carServiceTypeId=ST002&cityId=330100"
                + "&orderBeginAddressLatitude=30274085&orderBeginAddressLongitude=120155070"
                + "&orderTargetAddressLatitude=30290000&orderTargetAddressLongitude=120170000"
                + "&orderBeginAddress=" + URLEncoder.encode("武林广场", "UTF-8");
        // The request goes straight to the backend's URL, bypassing the app's own request code.
        HttpURLConnection post = (HttpURLConnection) new URL(HostSupport.backend().url()
                + "/waitDispatchOrder/c_saveOrder.json").openConnection();
        post.setDoOutput(true);
        // The app's session cookie makes the order belong to the user who logged in.
        post.setRequestProperty("Cookie", BaseActivity.getCookieInfo(activity));
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Writing the body sends a POST, since setDoOutput is on; reading the input stream then
        // waits for the answer.
        post.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (Scanner answer = new Scanner(post.getInputStream(), "UTF-8")) {
            // With \A as the delimiter, the single token is the whole answer.
            String json = answer.useDelimiter("\\A").next();
            assertTrue(json, json.contains("\"success\":true"));
        }
    }
}

/*
 * Checks the ride screens against the in-process backend. An order is made from the home screen,
 * HostSupport.backend().stepNow moves it one status forward per call, and the tests wait for the
 * trip screen's texts to follow. The helpers chain together: home and tab come from
 * RideOrderJobTest, callTaxi and submit record each order id in ORDERS, and rowsOn and open walk a
 * journey list tab to an order's detail screen. The simulated drivers are shared across the whole
 * run, so releaseDrivers steps every recorded order to its end after each test. For that reason,
 * every way of making an order must add its id to ORDERS.
 */
package cn.syvitra.user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.syvitra.user.activities.AddEmergencyContactActivity;
import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.CancelJourneyDetailActivity;
import cn.syvitra.user.activities.CancelOrderReasonActivity;
import cn.syvitra.user.activities.HistoryAndWaitingPayJourneyListActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.TheKeyAlarmActivity;
import cn.syvitra.user.activities.UnCompletedAppointmentJourneyDetailActivity;
import cn.syvitra.user.activities.WaitingPayJourneyDetailActivity;
import cn.syvitra.user.dialog.CommonDialog;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.dialog.RecallOrderDialog;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.SubmitOrderPresenter2;

import static cn.syvitra.user.HostSupport.find;
import static cn.syvitra.user.HostSupport.orderIdOf;
import static cn.syvitra.user.RideOrderJobTest.confirmTo;
import static cn.syvitra.user.RideOrderJobTest.home;
import static cn.syvitra.user.RideOrderJobTest.submitted;
import static cn.syvitra.user.RideOrderJobTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waiting for a driver, following the ride, cancelling, the one-key alarm. */
@RunWith(RobolectricTestRunner.class)
public class TripJobTest {
    /** The orders the running test has made. */
    static final List<String> ORDERS = new ArrayList<>();

    /**
     * Each test needs its own process state so that the journey lists hold only the orders it
     * made. The row counts that rowsOn waits for depend on this.
     */
    @Rule
    public final TestRule process = HostSupport.process();

    /** The simulated drivers are shared by every test of the run: no order of this test may keep one. */
    @After
    public void releaseDrivers() throws Exception {
        // Each order is stepped until stepNow returns false. An order that is already finished or
        // cancelled stops at the first call.
        for (String id : ORDERS) {
            while (HostSupport.backend().stepNow(id)) {
                // the driver takes the order on to its end
            }
        }
        // ORDERS is static, so it is cleared here. Otherwise the next test would step this test's
        // orders again and the list would grow over the run.
        ORDERS.clear();
    }

    @Test
    public void followsTheRideFromAcceptanceToPayment() throws Exception {
        // In this test, one stepNow gives the order a driver, two more reach arrival, a fourth
        // starts the trip, a fifth reaches the destination and a sixth ends at payment. That makes
        // six steps in all, the same count the surcharge test uses.
        final UnCompletedAppointmentJourneyDetailActivity trip = callTaxi("13933300001", "知味观");
        String id = orderIdOf(trip);
        // OS00001: only the countdown and the cancel link; back is swallowed
        waitShows(trip, "取消订单");
        assertShows(trip, "行程详情", "订单已发出,倒计时");
        assertEquals(View.GONE, trip.findViewById(R.id.bottom_all_layout).getVisibility());
        assertEquals(View.GONE, trip.findViewById(R.id.a_key_alarm).getVisibility());
        assertFalse(trip.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        assertTrue(HostSupport.backend().stepNow(id));
        waitShows(trip, "司机距您约");
        assertShows(trip, "等待接驾", "师傅", "工号:", "浙A", "取消订单", "一键报警");
        // The call button starts ACTION_DIAL, which only opens the dialer with the number filled
        // in. The check covers just the tel: prefix.
        HostSupport.click(trip.findViewById(R.id.unCompletedAppointmentJourneyDetailCallDriverPhone));
        Intent dial = shadowOf(trip).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString(), dial.getDataString().startsWith("tel:139"));

        // Two steps are taken before waiting, and only the arrived text is checked, so the status
        // between them is never looked at on screen.
        HostSupport.backend().stepNow(id);
        HostSupport.backend().stepNow(id);
        waitShows(trip, "司机已到达");
        assertShows(trip, "取消订单");

        HostSupport.backend().stepNow(id);
        waitShows(trip, "已行驶");
        assertShows(trip, "行程中", "共计");
        // Once the trip is under way the cancel link is hidden. Cancelling after this point is
        // covered in the package-price test.
        assertEquals(View.GONE, trip.findViewById(R.id.unCompletedAppointmentJourneyDetailCancelOrder).getVisibility());

        HostSupport.backend().stepNow(id);
        waitShows(trip, "您已到达目的地");

        HostSupport.backend().stepNow(id);
        // Completing the order finishes the trip screen and starts the payment screen with the
        // same orderId extra.
        HostSupport.waitFor(trip::isFinishing);
        Intent pay = shadowOf(trip).getNextStartedActivity();
        assertEquals(WaitingPayJourneyDetailActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("orderId"));
    }

    @Test
    public void noDriverInTwoMinutesOffersToResendWithASurcharge() throws Exception {
        final UnCompletedAppointmentJourneyDetailActivity trip = callTaxi("13933300002", "知味观");
        String id = orderIdOf(trip);
        // With no stepNow, no driver takes the order, so the two-minute wait ends in the recall
        // dialog.
        final RecallOrderDialog dialog = twoMinutesPass();
        // Tapping the agreement to pay extra fills the grid with three options. Clicking position
        // 1 picks 5元, which is why the bill later shows 调度费:5.0元.
        HostSupport.click(dialog.isArgeeChargeUpFee);
        final GridView grid = dialog.chargeUpFeeGridView;
        HostSupport.waitFor(() -> grid.getChildCount() == 3);
        assertEquals("3元\n5元\n10元\n", HostSupport.texts(grid));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        HostSupport.click(dialog.agreeTv);
        // A successful re-send returns the trip screen to the waiting countdown. The order id
        // stays the same, so stepNow(id) still drives it.
        HostSupport.waitFor(() -> "下单成功，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        waitShows(trip, "订单已发出,倒计时");

        // the driver takes the re-sent order and drives it to its end: the bill carries the surcharge
        for (int step = 0; step < 6; step++) {
            // Six steps take the re-sent order from waiting to payment, the same walk as in
            // followsTheRide.
            assertTrue(HostSupport.backend().stepNow(id));
        }
        HostSupport.waitFor(trip::isFinishing);
        WaitingPayJourneyDetailActivity pay = HostSupport.follow(trip, WaitingPayJourneyDetailActivity.class);
        waitShows(pay, "调度费:5.0元");
    }

    @Test
    public void leavingAWaitingOrderCancelsIt() throws Exception {
        // Both orders come from one user on one home screen, so both cancelled orders end up on
        // the same tab.
        MainActivity main = home("13933300003");
        // the back arrow while no driver has the order
        final UnCompletedAppointmentJourneyDetailActivity first = callTaxi(main, "知味观");
        waitShows(first, "取消订单");
        // The back arrow while the order is still waiting cancels it, finishes the screen and
        // shows a toast.
        HostSupport.click(first.findViewById(R.id.unCompletedAppointmentJourneyDetailBack));
        assertTrue(first.isFinishing());
        assertEquals("取消订单", ShadowToast.getTextOfLatestToast());
        // no driver in two minutes, and the user gives up
        final UnCompletedAppointmentJourneyDetailActivity second = callTaxi(main, "河坊街");
        // Refusing the re-send in the recall dialog cancels the order too, and its reason is
        // recorded as no driver taking it.
        HostSupport.click(twoMinutesPass().disagreeTv);
        HostSupport.waitFor(second::isFinishing);

        HostSupport.click(main.findViewById(R.id.journeyLayout));
        HistoryAndWaitingPayJourneyListActivity list = HostSupport.follow(main, HistoryAndWaitingPayJourneyListActivity.class);
        // Tab 4 lists cancelled orders, and the test waits for 2 of them. Row 0 is the later order
        // (河坊街) and row 1 the earlier one (知味观), so the newest comes first.
        ListView cancelled = rowsOn(list, 4, 2);
        assertShows(open(list, cancelled, 0, CancelJourneyDetailActivity.class), "河坊街", "无司机接单");
        assertShows(open(list, cancelled, 1, CancelJourneyDetailActivity.class), "知味观", "我不需要用车了");
    }

    @Test
    public void cancelsForFreeWithAReasonBeforeTheDriverArrives() throws Exception {
        MainActivity main = home("13933300004");
        final UnCompletedAppointmentJourneyDetailActivity trip = callTaxi(main, "知味观");
        // After a driver has been assigned but before arrival, cancelling is free. Recorded starts
        // are cleared so that the next start seen is the one the cancel tap makes.
        assertTrue(HostSupport.backend().stepNow(orderIdOf(trip)));
        waitShows(trip, "师傅");
        shadowOf(trip).clearNextStartedActivities();
        HostSupport.click(trip.findViewById(R.id.unCompletedAppointmentJourneyDetailCancelOrder));
        HostSupport.waitFor(() -> shadowOf(trip).peekNextStartedActivity() != null);
        assertShows(trip, "当前取消订单不收取费用");
        CancelOrderReasonActivity reason = HostSupport.follow(trip, CancelOrderReasonActivity.class);
        assertEquals("行程有变,暂时不需要用车\n司机距离太远\n司机要求取消\n联系不上司机\n其他原因\n",
                HostSupport.texts(reason.findViewById(R.id.cancelOrderReasonListView)));
        assertEquals(View.GONE, reason.findViewById(R.id.cancelOrderReasonDescLayout).getVisibility());
        ListView reasons = reason.findViewById(R.id.cancelOrderReasonListView);
        // Row 1 is 司机距离太远, the reason the cancelled order's detail screen later shows next to
        // ￥0.00.
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        HostSupport.click(reason.findViewById(R.id.cancelOrderReasonConfirm));
        HostSupport.waitFor(reason::isFinishing);
        // back to the home screen already open (a second one would share its tab pages)
        Intent home = shadowOf(reason).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, reason.getPackageManager().getActivityInfo(home.getComponent(), 0).launchMode);

        HostSupport.click(main.findViewById(R.id.journeyLayout));
        HistoryAndWaitingPayJourneyListActivity list = HostSupport.follow(main, HistoryAndWaitingPayJourneyListActivity.class);
        // Only this one cancelled order exists, so tab 4 is waited on for a single row.
        assertShows(open(list, rowsOn(list, 4, 1), 0, CancelJourneyDetailActivity.class), "司机距离太远", "￥0.00");
    }

    @Test
    public void cancellingAfterTheDriverArrivedCostsThePackagePrice() throws Exception {
        MainActivity main = home("13933300005");
        // The half-day rent is submitted directly through the API rather than through the ordering
        // screens. Three steps bring it to a driver who has arrived, and it then shows on tab 1 as
        // the only order.
        String id = submit(main, halfDayRent(main));
        for (int step = 0; step < 3; step++) {
            assertTrue(HostSupport.backend().stepNow(id));
        }
        HostSupport.click(main.findViewById(R.id.journeyLayout));
        HistoryAndWaitingPayJourneyListActivity list = HostSupport.follow(main, HistoryAndWaitingPayJourneyListActivity.class);
        final UnCompletedAppointmentJourneyDetailActivity trip = open(list, rowsOn(list, 1, 1), 0, UnCompletedAppointmentJourneyDetailActivity.class);
        waitShows(trip, "司机已到达");
        shadowOf(trip).clearNextStartedActivities();

        // the fee is told first; 暂不取消 keeps the order
        HostSupport.click(trip.findViewById(R.id.unCompletedAppointmentJourneyDetailCancelOrder));
        // The 280.0 in the fee text matches setExpectCost(280) in halfDayRent.
        View fee = feeDialog();
        assertTrue(HostSupport.texts(fee), HostSupport.texts(fee).contains("司机已到达,现在取消将按套餐价收取280.0元"));
        HostSupport.click(find(fee, "暂不取消"));
        // 暂不取消 only closes the dialog. No activity starts and the order stays.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(trip).peekNextStartedActivity());
        // 坚持取消 leads to the reasons, which repeat the fee
        HostSupport.click(trip.findViewById(R.id.unCompletedAppointmentJourneyDetailCancelOrder));
        HostSupport.click(find(feeDialog(), "坚持取消"));
        CancelOrderReasonActivity reason = HostSupport.follow(trip, CancelOrderReasonActivity.class);
        assertShows(reason, "司机已到达,取消订单将按套餐价收取280.0元");

        // meanwhile the trip begins: the server refuses the cancel and its terms
        HostSupport.backend().stepNow(id);
        // One more step started the trip, so the server refuses the cancel: a toast is shown and
        // the reason screen stays open. A further cancel tap on the trip screen then shows that no
        // cancel reason came back.
        HostSupport.click(reason.findViewById(R.id.cancelOrderReasonConfirm));
        HostSupport.waitFor(() -> "取消订单失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reason.isFinishing());
        HostSupport.click(trip.findViewById(R.id.unCompletedAppointmentJourneyDetailCancelOrder));
        HostSupport.waitFor(() -> "未获取到取消原因".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sendsTheOneKeyAlarmOnceAnEmergencyContactIsSet() throws Exception {
        final UnCompletedAppointmentJourneyDetailActivity trip = callTaxi("13933300006", "知味观");
        String id = orderIdOf(trip);
        // The alarm button is hidden while the order waits for a driver, so one step to driver
        // assignment must come first.
        assertTrue(HostSupport.backend().stepNow(id));
        waitShows(trip, "师傅");
        shadowOf(trip).clearNextStartedActivities();

        // without an emergency contact the server refuses; the dialer opens anyway
        HostSupport.click(trip.findViewById(R.id.a_key_alarm));
        TheKeyAlarmActivity alarm = HostSupport.follow(trip, TheKeyAlarmActivity.class);
        assertShows(alarm, "(30.274085, 120.155070)附近");
        HostSupport.click(alarm.findViewById(R.id.emergency_call));
        // The 110 dialer opens before the server answers, and it opens even though the server
        // refuses the alarm because no emergency contact is set.
        assertEquals("tel:110", shadowOf(alarm).getNextStartedActivity().getDataString());
        HostSupport.waitFor(() -> "请先添加紧急联系人".equals(ShadowToast.getTextOfLatestToast()));

        // 立即添加 leads to the emergency contact
        TextView notice = alarm.findViewById(R.id.notice_message);
        ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(notice);
        // The add link is a ClickableSpan inside the notice text, so it is triggered by calling
        // onClick on the first span. The click finishes the alarm screen.
        assertTrue(alarm.isFinishing());
        final AddEmergencyContactActivity contact = HostSupport.follow(alarm, AddEmergencyContactActivity.class);
        ((EditText) contact.findViewById(R.id.emergencyContactName)).setText("张三");
        ((EditText) contact.findViewById(R.id.emergencyContactPhone)).setText("13812345678");
        HostSupport.click(contact.findViewById(R.id.goSave));
        HostSupport.waitFor(contact::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // With a contact now saved, a new alarm screen is opened from the trip, and sending
        // succeeds with 已发送短信.
        HostSupport.click(trip.findViewById(R.id.a_key_alarm));
        alarm = HostSupport.follow(trip, TheKeyAlarmActivity.class);
        HostSupport.click(alarm.findViewById(R.id.emergency_call));
        HostSupport.waitFor(() -> "已发送短信".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The content of the cancel-fee dialog once it shows. */
    static View feeDialog() throws Exception {
        // The wait needs a CommonDialog that is showing. The decor view is returned so that find
        // can look up its buttons by text.
        HostSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A half-day rent of a 舒适型 car from where the device is, in ten minutes, as the day-rent page fills it. */
    static OrderDetailInfo halfDayRent(Activity screen) {
        // The use time is now plus 600000 ms, which is ten minutes, formatted in the default time
        // zone. Coordinates are multiplied by 1000000 and truncated toward zero by the int cast,
        // so a latitude of 30.5 becomes 30500000.
        return new OrderDetailInfo().setOrderType("OT00005")
                .setUseCarTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 600000)))
                .setOrderBeginAddress("武林广场")
                .setOrderBeginAddressLatitude((int) (HostSupport.LATITUDE * 1000000))
                .setOrderBeginAddressLongitude((int) (HostSupport.LONGITUDE * 1000000))
                .setOrderCarTypeId("CT001")
                .setOrderCarTypeName("舒适型")
                .setExpectCost(280)
                .setCustomerId(BaseActivity.getCustomerId(screen))
                .setChargeType(1);
    }

    /** Submits an order as the ordering screens do (ApiService.getSubmitOrderAction); returns its id. */
    static String submit(final Activity screen, final OrderDetailInfo order) throws Exception {
        // The first value HostSupport.answer gives for the SubmitOrderPresenter2 callback is taken
        // as the new order's id. It is added to ORDERS so that releaseDrivers steps it to its end.
        String id = (String) HostSupport.answer(SubmitOrderPresenter2.class, presenter ->
                ApiService.getSubmitOrderAction(BaseActivity.getCookieInfo(screen), order, presenter))[0];
        ORDERS.add(id);
        return id;
    }

    /** The order list of a tab of the journey list, once it shows the given number of orders. */
    static ListView rowsOn(HistoryAndWaitingPayJourneyListActivity list, int tab, final int orders) throws Exception {
        ((ViewPager) list.findViewById(R.id.historyAndWaitingPayJourneyListViewPager)).setCurrentItem(tab, false);
        // Switching to the tab without animation comes first, so the page's fragment exists. It is
        // then found by the tag FragmentPagerAdapter gives it, android:switcher:<pager
        // id>:<position>.
        final View page = list.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.historyAndWaitingPayJourneyListViewPager + ":" + tab).getView();
        // The pull-to-refresh widget wraps a ListView, and getRefreshableView returns that inner
        // list.
        final ListView rows = ((PullToRefreshListView) page.findViewById(R.id.fragmentHistoryAndWaitingPayJourneyListView)).getRefreshableView();
        // the pull header and footer are rows too
        HostSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == orders + 2);
        // Only the exact count passes the wait. Two orders mean four adapter rows, so an extra
        // order in the same tab keeps the wait from ending.
        return rows;
    }

    /** Taps the order at index on a journey list and opens the screen that starts. */
    static <T extends Activity> T open(Activity list, ListView rows, int index, Class<T> screen) throws Exception {
        // Adapter row 0 is the pull header, so order index 0 is clicked as adapter position 1.
        rows.performItemClick(rows.getAdapter().getView(index + 1, null, rows), index + 1, 0);
        final T opened = HostSupport.follow(list, screen);
        // After the screen starts, the test waits until no LoadingDialog is showing, so the
        // order's details are on screen before the caller reads them.
        HostSupport.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof LoadingDialog) || !ShadowDialog.getLatestDialog().isShowing());
        return opened;
    }

    /** Lets the two minutes of the wait for a driver pass; returns the dialog that offers to call again. */
    static RecallOrderDialog twoMinutesPass() throws Exception {
        // 120 seconds of main-looper time stand for the full wait for a driver. The recall dialog
        // is expected to be showing once that time has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        HostSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RecallOrderDialog && ShadowDialog.getLatestDialog().isShowing());
        return (RecallOrderDialog) ShadowDialog.getLatestDialog();
    }

    static UnCompletedAppointmentJourneyDetailActivity callTaxi(String phone, String destination) throws Exception {
        return callTaxi(home(phone), destination);
    }

    /** Picks the destination on the taxi tab, confirms, and returns the trip screen once the order is saved. */
    static UnCompletedAppointmentJourneyDetailActivity callTaxi(MainActivity main, String destination) throws Exception {
        // tab selects the 出租车 tab, confirmTo picks the destination and confirms, and submitted
        // returns the trip screen. The order id is then recorded for releaseDrivers.
        UnCompletedAppointmentJourneyDetailActivity trip = submitted(confirmTo(main, tab(main, "出租车"), destination));
        ORDERS.add(orderIdOf(trip));
        return trip;
    }

    static void waitShows(final Activity screen, final String text) throws Exception {
        // Checks the whole visible text of the screen for the given text, so a text split across
        // views is not found.
        HostSupport.waitFor(() -> HostSupport.texts(screen).contains(text));
    }

    static void assertShows(Activity screen, String... texts) {
        // The screen text is read once, so all the given texts must already be showing together. A
        // failure message includes the whole screen.
        String shown = HostSupport.texts(screen);
        for (String text : texts) {
            assertTrue(text + " not in\n" + shown, shown.contains(text));
        }
    }
}

/*
 * Drives the rider app under Robolectric through its order history. Orders are built with taxiTo
 * and submitted, then moved through their states by stepping the backend. They are paid or
 * cancelled by calling the API through a presenter, after which the list and detail screens are
 * checked. Each test starts from home with a different phone number. Submitting, tab lookup and
 * row opening come from TripJobTest and RideOrderJobTest, and the static helpers at the bottom are
 * shared with other tests. The list's ViewPager pages are addressed by index: 0 and 1 hold
 * unfinished orders, 2 is 待支付, 3 is 已完成 and 4 is 已取消.
 */
package cn.syvitra.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.CancelJourneyDetailActivity;
import cn.syvitra.user.activities.ConfirmOrderActivity;
import cn.syvitra.user.activities.CostRuleActivity;
import cn.syvitra.user.activities.EvaluationActivity;
import cn.syvitra.user.activities.HistoryAndWaitingPayJourneyListActivity;
import cn.syvitra.user.activities.HistoryJourneyDetailActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.PackageCostRuleActivity;
import cn.syvitra.user.activities.ProjectionCostDetailActivity;
import cn.syvitra.user.activities.UnCompletedAppointmentJourneyDetailActivity;
import cn.syvitra.user.activities.WaitingPayJourneyDetailActivity;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.AliPrePayPresenter;
import cn.syvitra.user.presenter.CancelOrderPresenter;

import static cn.syvitra.user.HostSupport.find;
import static cn.syvitra.user.RideOrderJobTest.confirmTo;
import static cn.syvitra.user.RideOrderJobTest.home;
import static cn.syvitra.user.RideOrderJobTest.tab;
import static cn.syvitra.user.TripJobTest.assertShows;
import static cn.syvitra.user.TripJobTest.open;
import static cn.syvitra.user.TripJobTest.rowsOn;
import static cn.syvitra.user.TripJobTest.submit;
import static cn.syvitra.user.TripJobTest.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders by state, a finished trip and its fare (and the estimate's), rating it, a cancelled order. */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobTest {

    /**
     * Every test runs inside the process rule HostSupport provides; the screens and the backend
     * used below are reached only through HostSupport.
     */
    @Rule
    public final TestRule process = HostSupport.process();

    /**
     * Runs after every test, including failed ones, by delegating to a fresh TripJobTest instance.
     */
    @After
    public void releaseDrivers() throws Exception {
        new TripJobTest().releaseDrivers();
    }

    @Test
    public void ratesAFinishedTrip() throws Exception {
        MainActivity main = home("13933300011");
        // One trip is submitted, driven to its end and paid, so the 已完成 tab has exactly one row
        // for finishedTrip to open.
        paid(main, ride(main, taxiTo(main, "知味观", 30276595, 120158927)));
        HistoryJourneyDetailActivity detail = finishedTrip(main);
        waitShows(detail, "暂无评价,点击去评价");
        HostSupport.click(detail.findViewById(R.id.historyJourneyDetailEvaluation));
        EvaluationActivity evaluation = HostSupport.follow(detail, EvaluationActivity.class);
        // Opening the rating screen closes the detail screen, which is why a new detail screen is
        // followed from the rating screen later.
        assertTrue(detail.isFinishing());

        // five stars by default; four stars bring their own tags
        final GridView tags = evaluation.findViewById(R.id.evaluationItemGridView);
        // The tag grid fills asynchronously, so the test waits for the count: three tags at the
        // default five stars, then two after the rating drops to four.
        HostSupport.waitFor(() -> tags.getChildCount() == 3);
        assertShows(evaluation, "非常满意", "服务周到", "驾驶平稳", "认路准");
        ((RatingBar) evaluation.findViewById(R.id.evaluationAttitude)).setRating(4);
        HostSupport.waitFor(() -> tags.getChildCount() == 2);
        assertShows(evaluation, "满意", "准时到达", "车内整洁");
        // Both four-star tags are selected, item 0 and item 1, which the rated screen later shows
        // joined by a comma.
        tags.performItemClick(tags.getChildAt(0), 0, 0);
        tags.performItemClick(tags.getChildAt(1), 1, 1);
        HostSupport.click(evaluation.findViewById(R.id.evaluationSubmit));
        // Submitting finishes the rating screen before the success toast is checked.
        HostSupport.waitFor(evaluation::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        HistoryJourneyDetailActivity rated = HostSupport.follow(evaluation, HistoryJourneyDetailActivity.class);
        waitShows(rated, "准时到达,车内整洁");
        RatingBar stars = rated.findViewById(R.id.historyJourneyDetailAttitude);
        assertEquals(View.VISIBLE, stars.getVisibility());
        // The rated detail's bar is sized to the rating: four stars out of four, not four out of
        // five.
        assertEquals(4, stars.getNumStars());
        assertEquals(4f, stars.getRating(), 0f);
    }

    @Test
    public void browsesMyOrdersByState() throws Exception {
        MainActivity main = home("13933300013");
        // no order yet: the drawer opens my orders on 已取消, empty
        HostSupport.click(main.findViewById(R.id.journeyLayout));
        HistoryAndWaitingPayJourneyListActivity empty = HostSupport.follow(main, HistoryAndWaitingPayJourneyListActivity.class);
        // With no orders at all, the drawer opens page 4, 已取消, on an empty list.
        assertEquals(4, ((ViewPager) empty.findViewById(R.id.historyAndWaitingPayJourneyListViewPager)).getCurrentItem());
        waitShows(empty, "暂无数据");

        // The wallet is funded before several orders are left open at once below.
        HostSupport.topUp(main, "100");
        paid(main, ride(main, taxiTo(main, "知味观", 30276595, 120158927)));
        // This order is cancelled before any driver takes it, which gives the 已取消 page its single
        // row.
        cancel(main, submit(main, taxiTo(main, "河坊街", 30268152, 120151867)), "行程有变,暂时不需要用车");
        String unpaid = submit(main, taxiTo(main, "知味观", 30276595, 120158927));
        String waiting = submit(main, taxiTo(main, "河坊街", 30268152, 120151867));
        String going = submit(main, taxiTo(main, "之江", 30281428, 120167677));
        // Two steps leave this order under way with a driver, not at its end; its row sits on page
        // 1 and its detail names a 师傅.
        assertTrue(HostSupport.backend().stepNow(going));
        assertTrue(HostSupport.backend().stepNow(going));
        // Only unpaid is driven to its end, so it waits for payment without being paid.
        driveToEnd(unpaid);

        // the banner counts the unfinished orders and opens the tab of the furthest one
        HostSupport.click(find(main.findViewById(R.id.dailyRentCarIndicator), "出租车"));
        // Three unfinished orders are counted: unpaid, waiting and going. The paid trip and the
        // cancelled one are not counted.
        waitShows(main, "您有 3 条未完成行程，是否查看？");
        HostSupport.click(main.findViewById(R.id.show_uncomplete_order_layout));
        HistoryAndWaitingPayJourneyListActivity list = HostSupport.follow(main, HistoryAndWaitingPayJourneyListActivity.class);
        // The banner opens page 2, 待支付, because the order awaiting payment is the furthest along
        // of the three.
        assertEquals(2, ((ViewPager) list.findViewById(R.id.historyAndWaitingPayJourneyListViewPager)).getCurrentItem());
        // Each of pages 0, 1 and 2 holds one row. The pay screen receives the order id as a string
        // extra, while the unfinished-order screen receives a whole OrderDetailInfo parcel.
        assertEquals(unpaid, open(list, rowsOn(list, 2, 1), 0, WaitingPayJourneyDetailActivity.class).getIntent().getStringExtra("orderId"));
        UnCompletedAppointmentJourneyDetailActivity waits = open(list, rowsOn(list, 0, 1), 0, UnCompletedAppointmentJourneyDetailActivity.class);
        assertEquals(waiting, ((OrderDetailInfo) waits.getIntent().getParcelableExtra("orderInfo")).getOrderId());
        assertShows(waits, "河坊街");
        UnCompletedAppointmentJourneyDetailActivity drives = open(list, rowsOn(list, 1, 1), 0, UnCompletedAppointmentJourneyDetailActivity.class);
        assertEquals(going, ((OrderDetailInfo) drives.getIntent().getParcelableExtra("orderInfo")).getOrderId());
        assertShows(drives, "之江", "师傅");
        // the finished and the cancelled order each on its own tab
        rowsOn(list, 3, 1);
        rowsOn(list, 4, 1);
    }

    @Test
    public void showsAFinishedTripAndItsFareBreakdown() throws Exception {
        MainActivity main = home("13933300012");
        paid(main, ride(main, taxiTo(main, "知味观", 30276595, 120158927)));
        // A half-day rent is also driven and paid, so 已完成 holds two rows. The newest, the rent,
        // comes first at row 0, and the taxi is at row 1.
        paid(main, ride(main, TripJobTest.halfDayRent(main)));
        HostSupport.click(main.findViewById(R.id.journeyLayout));
        HistoryAndWaitingPayJourneyListActivity list = HostSupport.follow(main, HistoryAndWaitingPayJourneyListActivity.class);
        ListView finished = rowsOn(list, 3, 2);

        HistoryJourneyDetailActivity taxi = open(list, finished, 1, HistoryJourneyDetailActivity.class);
        waitShows(taxi, "已支付");
        assertShows(taxi, "师傅", "工号：", "浙A", "支付方式：支付宝支付", "武林广场", "知味观", "立即单", "开始时间：20", "结束时间：20",
                "行程：0.5公里", "共计：");
        HostSupport.click(taxi.findViewById(R.id.historyJourneyDetailCallDriver));
        // The call button starts a dial intent rather than placing a call; only the tel: prefix
        // and the number's opening digits are checked.
        Intent dial = shadowOf(taxi).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString(), dial.getDataString().startsWith("tel:139"));
        HostSupport.click(taxi.findViewById(R.id.historyJourneyDetailTotalCostDetail));
        CostRuleActivity meter = HostSupport.follow(taxi, CostRuleActivity.class);
        assertShows(meter, "起步价11元(含3公里,0分钟)", "¥11.0");
        View durationNote = meter.findViewById(R.id.costRuleDurationCostDetail);
        // The duration note is collapsed at first, and tapping its layout expands it.
        assertEquals(View.GONE, durationNote.getVisibility());
        HostSupport.click(meter.findViewById(R.id.costRuleDurationCostLayout));
        assertEquals(View.VISIBLE, durationNote.getVisibility());

        HistoryJourneyDetailActivity rent = open(list, finished, 0, HistoryJourneyDetailActivity.class);
        waitShows(rent, "半日租单");
        assertShows(rent, "280.0元", "(预约时间)");
        HostSupport.click(rent.findViewById(R.id.historyJourneyDetailTotalCostDetail));
        // A package order opens PackageCostRuleActivity instead of CostRuleActivity, with the
        // package's price, distance and minutes.
        assertShows(HostSupport.follow(rent, PackageCostRuleActivity.class), "套餐价280元(含50公里,240分钟)", "(套餐包含50.0公里,240分钟)¥280.0");
    }

    @Test
    public void showsTheEstimateBreakdownBeforeOrdering() throws Exception {
        MainActivity main = home("13933300007");
        ConfirmOrderActivity confirm = confirmTo(main, tab(main, "出租车"), "河坊街");
        HostSupport.click(confirm.findViewById(R.id.appointmentCallCarProjectionDetail));
        ProjectionCostDetailActivity breakdown = HostSupport.follow(confirm, ProjectionCostDetailActivity.class);
        assertShows(breakdown, "出租车", "巡游出租车", "11.0");
        // the confirm screen shows the estimate in whole yuan
        String total = ((TextView) breakdown.findViewById(R.id.projectionTotalCost)).getText().toString();
        assertEquals(((TextView) confirm.findViewById(R.id.call_car_cost)).getText().toString(),
                "¥" + (int) Float.parseFloat(total.substring(1)));
    }

    @Test
    public void showsACancelledOrder() throws Exception {
        MainActivity main = home("13933300014");
        // The first order is cancelled before any driver takes it.
        cancel(main, submit(main, taxiTo(main, "知味观", 30276595, 120158927)), "行程有变,暂时不需要用车");
        String rent = submit(main, TripJobTest.halfDayRent(main));
        // Three steps take the rent order up to the driver's arrival before the cancellation,
        // which is why its detail shows a driver and a charge.
        for (int step = 0; step < 3; step++) {
            assertTrue(HostSupport.backend().stepNow(rent));
        }
        cancel(main, rent, "司机要求取消");
        HostSupport.click(main.findViewById(R.id.journeyLayout));
        HistoryAndWaitingPayJourneyListActivity list = HostSupport.follow(main, HistoryAndWaitingPayJourneyListActivity.class);
        // Two cancelled rows: the later rent is at row 0 and the earlier taxi at row 1.
        ListView cancelled = rowsOn(list, 4, 2);

        // after the driver arrived: the driver, and the package price paid from the wallet
        CancelJourneyDetailActivity late = open(list, cancelled, 0, CancelJourneyDetailActivity.class);
        waitShows(late, "司机要求取消");
        assertShows(late, "师傅", "工号：", "浙A", "￥280.00", "支付方式：钱包支付", "下单时间：20", "取消时间：20", "半日租单");
        HostSupport.click(late.findViewById(R.id.cancelJourneyDetailCallDriver));
        assertTrue(shadowOf(late).getNextStartedActivity().getDataString().startsWith("tel:139"));
        // before any driver: nothing to pay, no driver to show or call
        CancelJourneyDetailActivity early = open(list, cancelled, 1, CancelJourneyDetailActivity.class);
        waitShows(early, "行程有变,暂时不需要用车");
        assertShows(early, "￥0.00", "支付方式：暂无", "知味观");
        // With no driver, the driver block is hidden, and the call button shows a toast instead of
        // starting a dial intent.
        assertEquals(View.GONE, early.findViewById(R.id.driverInfoLayout).getVisibility());
        HostSupport.click(early.findViewById(R.id.cancelJourneyDetailCallDriver));
        assertEquals("暂无司机手机号", ShadowToast.getTextOfLatestToast());
    }

    /** Cancels an order with a reason as the reason screen does. */
    static void cancel(final Activity screen, final String orderId, final String reason) throws Exception {
        // Runs the cancel API call with a CancelOrderPresenter through HostSupport.answer, using
        // the screen's cookie and the given reason text.
        HostSupport.answer(CancelOrderPresenter.class, presenter -> ApiService.getCoustomerCancelOrderAction(
                BaseActivity.getCookieInfo(screen), orderId, reason, presenter));
    }

    /** Drives an order to its end (waiting for payment); returns its id. */
    static String ride(Activity screen, OrderDetailInfo order) throws Exception {
        // Worked example: submit returns the new order id, and driveToEnd steps that id until the
        // backend refuses, then hands the same id back.
        return driveToEnd(submit(screen, order));
    }

    static String driveToEnd(String orderId) throws Exception {
        // The first step must succeed, otherwise no driver took the order. After that, the loop
        // stops at the first step the backend refuses, which is the end of the trip.
        assertTrue("a driver takes the order", HostSupport.backend().stepNow(orderId));
        while (HostSupport.backend().stepNow(orderId)) {
            // the driver takes it on
        }
        return orderId;
    }

    /** Pays an order by Alipay as the payment screen starts it; the billing stand-in completes it on the test's word. */
    static void paid(final Activity screen, final String orderId) throws Exception {
        // The Alipay pre-pay call only starts the payment; the order counts as paid only once
        // markPaid below reports success.
        HostSupport.answer(AliPrePayPresenter.class, presenter -> ApiService.checkAliPayEnvironment(
                BaseActivity.getCookieInfo(screen), BaseActivity.getCustomerId(screen), orderId, null, presenter));
        assertTrue(HostSupport.backend().markPaid(orderId));
    }

    /** Opens my orders from the drawer, the 已完成 tab and its newest order. */
    static HistoryJourneyDetailActivity finishedTrip(MainActivity main) throws Exception {
        HostSupport.click(main.findViewById(R.id.journeyLayout));
        HistoryAndWaitingPayJourneyListActivity list = HostSupport.follow(main, HistoryAndWaitingPayJourneyListActivity.class);
        // Page 3 must hold exactly one row, and its first row is opened.
        return open(list, rowsOn(list, 3, 1), 0, HistoryJourneyDetailActivity.class);
    }

    /** A taxi now from where the device is to a place nearby (coordinates x 1e6), as the confirm screen fills it. */
    static OrderDetailInfo taxiTo(Activity screen, String place, int latitude, int longitude) {
        // Only the destination and its coordinates vary. Start, car type, service type, city and
        // expected cost are fixed, and the device's position is scaled by 1e6 and truncated to
        // int.
        return new OrderDetailInfo().setOrderType("OT00001")
                .setOrderBeginAddress("武林广场")
                .setOrderBeginAddressLatitude((int) (HostSupport.LATITUDE * 1000000))
                .setOrderBeginAddressLongitude((int) (HostSupport.LONGITUDE * 1000000))
                .setOrderTargetAddress(place)
                .setOrderTargetAddressLatitude(latitude)
                .setOrderTargetAddressLongitude(longitude)
                .setOrderCarTypeId("CT003")
                .setOrderCarTypeName("出租车")
                .setCarServiceTypeId("ST002")
                .setCityId("330100")
                .setExpectCost(13)
                .setCustomerId(BaseActivity.getCustomerId(screen));
    }
}

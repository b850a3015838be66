/*
 * Runs Robolectric walk-throughs of the booking, carpool, rent, airport, advert, notice and plain
 * screens against the backend that HostSupport reaches. Each test first sets a location with
 * startApp or grantAndLocate, then logs in with its own account number, and only then builds
 * screens. The helpers build each screen from the intent its host would send, fill its form
 * through the same pickers a user taps, and follow the activity it starts next. Because server
 * answers come back asynchronously, each step polls with HostSupport.waitFor before it asserts.
 * Server-side state is read back by passing an ApiService call and a presenter type to
 * HostSupport.answer and taking index 0 of what it returns.
 */
package cn.syvitra.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.syvitra.user.activities.AdvertisementActivity;
import cn.syvitra.user.activities.AdvertisementActivity01;
import cn.syvitra.user.activities.ApplyToTravelTogetherActivity;
import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.CarPoolPublishSuccessActivity;
import cn.syvitra.user.activities.CarpoolActivity;
import cn.syvitra.user.activities.ChooseContactsActivity;
import cn.syvitra.user.activities.DailyRentCarActivity;
import cn.syvitra.user.activities.ImmediatelyCallCarActivity;
import cn.syvitra.user.activities.InvoiceDescriptionActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.NotificationDetailActivity;
import cn.syvitra.user.activities.ReceiveSendPlaneActivity;
import cn.syvitra.user.activities.SignInActivity;
import cn.syvitra.user.activities.UnCompletedAppointmentJourneyDetailActivity;
import cn.syvitra.user.activities.WalletActivity;
import cn.syvitra.user.dialog.CancelOrSureDialog;
import cn.syvitra.user.entity.HitchhikeOrder;
import cn.syvitra.user.entity.MessageCenterInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.fragment.AppointmentCarFragment;
import cn.syvitra.user.fragment.DailyRentCarFragment;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.ApplyToTravelTogetherPresenter;
import cn.syvitra.user.presenter.UnCompleteOrderDetailPresenter;
import cn.syvitra.user.presenter.MessageCenterPresenter;

import static cn.syvitra.user.HostSupport.find;
import static cn.syvitra.user.HostSupport.pickPlace;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens no other screen opens, each started by its intent with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class BookingScreensJobTest {

    @Rule
    public final TestRule process = HostSupport.process();

    @Test
    public void publishesACarpoolTripAndRidesIt() throws Exception {
        HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        // A new account begins short of funds, so the first publish is expected to hit the balance
        // dialog.
        HostSupport.logIn("13955500081");
        final CarpoolActivity form = carpool();
        View publish = form.findViewById(R.id.carPoolPublishOrder);
        // Publishing with no destination is refused with a toast before any price is asked for.
        HostSupport.click(publish);
        assertEquals("下车地点不能为空", ShadowToast.getTextOfLatestToast());
        pickPlace(form, form.findViewById(R.id.immediatelyCallCarArrivePosition), "西溪湿地");
        // Picking the destination opens the start-time picker, and confirming it keeps the time it
        // offers.
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.datePickerConfirm));
        HostSupport.click(publish);
        // With no passenger count chosen the estimate is not there yet, so publishing only shows
        // the please-wait toast.
        assertEquals("正在计算预估价,请稍后...", ShadowToast.getTextOfLatestToast());
        HostSupport.click(form.findViewById(R.id.person_number));
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.personOne));
        // The estimate arrives asynchronously; a non-empty uncarpooled price is the sign that it
        // has come.
        HostSupport.waitFor(() -> ((TextView) form.findViewById(R.id.uncarpooled_cost)).getText().length() > 0);
        // For one passenger (personOne) the shared fare is expected to be 7.2 and the unshared
        // fare 12.0.
        assertEquals("7.2", ((TextView) form.findViewById(R.id.carpooled_cost)).getText().toString());
        assertEquals("12.0", ((TextView) form.findViewById(R.id.uncarpooled_cost)).getText().toString());
        HostSupport.click(publish);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(HostSupport.texts(tip).startsWith("您的可用余额不足"));
        // The balance dialog's confirm closes the form and starts the wallet, which follow then
        // picks up for a top-up of 100.
        HostSupport.click(tip.findViewById(R.id.contentTwoButtonConfirm));
        assertTrue(form.isFinishing());
        HostSupport.recharge(HostSupport.follow(form, WalletActivity.class), "100");

        // A fresh form is needed because the first one finished; fillCarpool repeats the
        // destination, time and passenger steps.
        final CarpoolActivity again = carpool();
        fillCarpool(again);
        HostSupport.click(again.findViewById(R.id.add_thank_fee));
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.money_one));
        forOther(again, again.findViewById(R.id.immediatelyCallCarForOtherLayout), "在北门等");
        HostSupport.click(again.findViewById(R.id.carPoolPublishOrder));
        // The form finishing on its own is the sign that the publish succeeded.
        HostSupport.waitFor(again::isFinishing);
        assertEquals("行程发布成功", ShadowToast.getTextOfLatestToast());
        final CarPoolPublishSuccessActivity mine = HostSupport.follow(again, CarPoolPublishSuccessActivity.class);
        final View screen = mine.getWindow().getDecorView();
        // The count of drivers nearby loads after the screen opens, so wait for it before reading
        // the screen's text.
        HostSupport.waitFor(() -> HostSupport.texts(screen).contains("位顺路车主"));
        assertTrue(HostSupport.texts(screen).contains("西溪湿地"));
        // The thank fee picked with money_one on the form is expected to be stored on the server
        // as 5.
        assertEquals(5f, order(mine).getGratitudeCost(), 0);
        assertEquals("在北门等", order(mine).getPassengerMessage());
        // A second thank fee can be added from the success screen; the toast confirms that the
        // server accepted it.
        HostSupport.click(mine.findViewById(R.id.add_thank_free));
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.money_two));
        HostSupport.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        // a driver nearby takes the trip; back on the form the app offers the unfinished trip
        HostSupport.backend().stepNow(order(mine).getHitchhikeOrderId());
        // reopen waits for the unfinished-trip offer and enters it, giving a new success screen
        // for the same trip.
        final CarPoolPublishSuccessActivity taken = reopen();
        final View takenScreen = taken.getWindow().getDecorView();
        // The boarding button only appears once the screen sees that a driver has taken the trip.
        HostSupport.waitFor(() -> taken.findViewById(R.id.aboard).isShown());
        assertTrue(HostSupport.texts(takenScreen).contains("请上车后点击我已上车按钮"));
        HostSupport.click(taken.findViewById(R.id.aboard));
        HostSupport.waitFor(() -> taken.findViewById(R.id.arrive).isShown());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // boarded where the device is
        String takenId = order(taken).getHitchhikeOrderId();
        HitchhikeOrder boarded = (HitchhikeOrder) HostSupport.answer(ApplyToTravelTogetherPresenter.class, p ->
                ApiService.getOrderDetailWithOrderId(BaseActivity.getCookieInfo(taken), takenId, p))[0];
        // The latitude is stored as millionths of a degree cut to an int, so 30.123456 would be
        // 30123456.
        assertEquals((int) (HostSupport.LATITUDE * 1E6), boarded.getBoardingLocationLatitude());
        // The boarding address is expected to be whatever MainActivity last stored in its static
        // currentDetailAddr.
        assertEquals(MainActivity.currentDetailAddr, boarded.getBoardingLocation());
        HostSupport.click(taken.findViewById(R.id.arrive));
        HostSupport.waitFor(taken::isFinishing);
        // After arriving, the screen closes and "暂无数据" is the latest toast.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOpenCarpoolTripBlocksAnotherAndIsCancelled() throws Exception {
        // Here the location is granted and set without startApp.
        HostSupport.grantAndLocate(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500082");
        CarpoolActivity form = carpool();
        fillCarpool(form);
        HostSupport.click(form.findViewById(R.id.carPoolPublishOrder));
        // The first publish hits the balance dialog; confirming goes to the wallet for the top-up.
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.contentTwoButtonConfirm));
        HostSupport.recharge(HostSupport.follow(form, WalletActivity.class), "100");
        form = carpool();
        fillCarpool(form);
        HostSupport.click(form.findViewById(R.id.carPoolPublishOrder));
        // The second publish succeeds and leaves a trip open for the rest of the test.
        HostSupport.waitFor(form::isFinishing);

        final CarpoolActivity second = carpool();
        // Opening the form while a trip is open brings up the CancelOrSureDialog offer.
        HostSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CancelOrSureDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(HostSupport.texts(offer).startsWith("您还有未完成的订单，是否进入?"));
        // Declining the offer keeps the form open, so a second publish can be tried on it.
        HostSupport.click(offer.findViewById(R.id.contentTwoButtonCancel));
        fillCarpool(second);
        HostSupport.click(second.findViewById(R.id.carPoolPublishOrder));
        // The server refuses a second carpool order while one is still open.
        HostSupport.waitFor(() -> "您还有未完成的顺风车订单".equals(ShadowToast.getTextOfLatestToast()));

        final CarPoolPublishSuccessActivity mine = reopen();
        HostSupport.waitFor(() -> HostSupport.texts(mine).contains("位顺路车主"));
        // Cancelling the open trip closes its screen.
        HostSupport.click(mine.findViewById(R.id.cancelOrder));
        HostSupport.waitFor(mine::isFinishing);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    /** The carpool form again: it offers the unfinished trip, 进入 opens it. */
    private static CarPoolPublishSuccessActivity reopen() throws Exception {
        // Kept so the wait skips a CancelOrSureDialog left over from earlier and only accepts the
        // one this new form opens.
        final Dialog before = ShadowDialog.getLatestDialog();
        CarpoolActivity form = carpool();
        HostSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof CancelOrSureDialog);
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.contentTwoButtonConfirm));
        return HostSupport.follow(form, CarPoolPublishSuccessActivity.class);
    }

    /** The customer's trip the screen shows, as the server has it. */
    private static HitchhikeOrder order(CarPoolPublishSuccessActivity mine) throws Exception {
        // Read by reflection from the private field named order; renaming that field makes
        // getDeclaredField throw NoSuchFieldException.
        Field order = CarPoolPublishSuccessActivity.class.getDeclaredField("order");
        order.setAccessible(true);
        return (HitchhikeOrder) order.get(mine);
    }

    /** 申请拼车 on the nearby list: the driver's trip loaded by id, then joined; when the driver agrees a seat of it is the customer's. */
    @Test
    public void appliesToRideWithADriverNearby() throws Exception {
        HostSupport.grantAndLocate(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500086");
        // Funded first so the publish below goes through without the balance dialog.
        HostSupport.topUp(carpool(), "100");
        CarpoolActivity form = carpool();
        fillCarpool(form);
        HostSupport.click(form.findViewById(R.id.carPoolPublishOrder));
        HostSupport.waitFor(form::isFinishing);
        final CarPoolPublishSuccessActivity mine = HostSupport.follow(form, CarPoolPublishSuccessActivity.class);
        final ListView near = mine.findViewById(R.id.nearCarPoolOrderListView);
        // The nearby list fills asynchronously; the first offer is used.
        HostSupport.waitFor(() -> near.getAdapter() != null && !near.getAdapter().isEmpty());
        final HitchhikeOrder offer = (HitchhikeOrder) near.getAdapter().getItem(0);
        // The adapter builds row 0 itself, and its apply button is clicked without the list having
        // laid that row out.
        HostSupport.click(near.getAdapter().getView(0, null, near).findViewById(R.id.applyCarPool));
        final ApplyToTravelTogetherActivity apply = HostSupport.follow(mine, ApplyToTravelTogetherActivity.class);
        // The apply screen is expected to show the driver's name and car number joined by three
        // spaces.
        HostSupport.waitFor(() -> HostSupport.texts(apply).contains(offer.getDriverName() + "   " + offer.getCarNumber()));
        HostSupport.click(apply.findViewById(R.id.applyTogetherConfirm));
        HostSupport.waitFor(apply::isFinishing);
        assertEquals("申请同行已提交", ShadowToast.getTextOfLatestToast());
        // stepNow returns true here. The driver's trip should then have one free seat fewer, so 3
        // free seats become 2.
        assertTrue(HostSupport.backend().stepNow(order(mine).getHitchhikeOrderId()));
        HitchhikeOrder taken = (HitchhikeOrder) HostSupport.answer(ApplyToTravelTogetherPresenter.class, p ->
                ApiService.getOrderDetailWithOrderId(BaseActivity.getCookieInfo(mine), offer.getHitchhikeOrderId(), p))[0];
        assertEquals(offer.getFreeSeatNumber() - 1, taken.getFreeSeatNumber());
    }

    @Test
    public void callsACarNow() throws Exception {
        HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500084");
        // setup() runs the screen through create, start and resume with the start-position extras
        // from from().
        final ImmediatelyCallCarActivity call = Robolectric.buildActivity(ImmediatelyCallCarActivity.class, from(ImmediatelyCallCarActivity.class)).setup().get();
        View submit = call.findViewById(R.id.immediatelyCallCarSubmitOrder);
        // Four car types are expected; the clicks below rely on the default type and on the one at
        // index 2.
        HostSupport.waitFor(() -> ((RecyclerView) call.findViewById(R.id.immediatelyCallCarTypeListView)).getChildCount() == 4);
        HostSupport.waitForAccount(call);
        HostSupport.click(submit);
        assertEquals("下车地点不能为空", ShadowToast.getTextOfLatestToast());
        pickPlace(call, call.findViewById(R.id.immediatelyCallCarArrivePosition), "西溪湿地");
        final TextView cost = call.findViewById(R.id.immediatelyCallCarProjectionCost);
        // The default type's estimate is expected to be ¥12.
        HostSupport.waitFor(() -> cost.getText().toString().equals("¥12"));
        HostSupport.click(submit);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(HostSupport.texts(tip).startsWith("您的可用余额不足"));
        tip.dismiss();
        // a taxi is ordered whatever the balance
        HostSupport.click(((RecyclerView) call.findViewById(R.id.immediatelyCallCarTypeListView)).getChildAt(2).findViewById(R.id.itemServiceCarLayout));
        HostSupport.waitFor(() -> cost.getText().toString().equals("¥15"));
        forOther(call, call.findViewById(R.id.immediatelyCallCarForOtherLayout), "在南门等");
        HostSupport.click(submit);
        HostSupport.waitFor(call::isFinishing);
        UnCompletedAppointmentJourneyDetailActivity trip = HostSupport.follow(call, UnCompletedAppointmentJourneyDetailActivity.class);
        // Immediate orders are expected to carry type "OT00001", and bookings made ahead
        // "OT00002".
        assertEquals("OT00001", ((OrderDetailInfo) trip.getIntent().getParcelableExtra("orderInfo")).getOrderType());
        String shown = HostSupport.texts(trip);
        assertTrue(shown, shown.contains("订单已发出") && shown.contains("西溪湿地"));
        assertEquals("在南门等", onServer(trip).getPassengerMessage());
    }

    @Test
    public void booksARideAheadOnTheRentScreen() throws Exception {
        HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500085");
        final DailyRentCarActivity rent = Robolectric.buildActivity(DailyRentCarActivity.class, from(DailyRentCarActivity.class)).setup().get();
        View page = null;
        // The booking page is the AppointmentCarFragment. If none is found, page stays null and
        // the lookup below throws.
        for (Fragment f : rent.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppointmentCarFragment) {
                HostSupport.waitForAccount(f);
                page = f.getView();
            }
        }
        final View booking = page;
        final RecyclerView types = booking.findViewById(R.id.appointmentCallCarTypeListView);
        HostSupport.waitFor(() -> types.getChildCount() == 4);
        // The start field is filled from the intent's startPosition extra.
        assertEquals("河坊街", ((TextView) booking.findViewById(R.id.appointmentCallCarStartPosition)).getText().toString());
        pickPlace(rent, booking.findViewById(R.id.appointmentCallCarArrivePosition), "西溪湿地");
        final TextView cost = booking.findViewById(R.id.appointmentCallCarProjectionCost);
        HostSupport.waitFor(() -> cost.getText().toString().equals("¥12"));
        HostSupport.click(types.getChildAt(2).findViewById(R.id.itemServiceCarLayout));
        HostSupport.waitFor(() -> cost.getText().toString().equals("¥15"));
        View submit = booking.findViewById(R.id.appointmentCallCarSubmitOrder);
        HostSupport.click(submit);
        assertEquals("预约时间不能为空", ShadowToast.getTextOfLatestToast());
        // Tapping the time field fills in a time it offers; the text is read back so it can be
        // looked for on the trip screen.
        HostSupport.click(booking.findViewById(R.id.appointmentChooseTime));
        String useTime = ((TextView) booking.findViewById(R.id.appointmentChooseTime)).getText().toString();
        forOther(rent, booking.findViewById(R.id.appointmentCallCarForOtherLayout), "带一个行李箱");
        HostSupport.click(submit);
        HostSupport.waitFor(rent::isFinishing);
        UnCompletedAppointmentJourneyDetailActivity trip = HostSupport.follow(rent, UnCompletedAppointmentJourneyDetailActivity.class);
        assertEquals("OT00002", ((OrderDetailInfo) trip.getIntent().getParcelableExtra("orderInfo")).getOrderType());
        String shown = HostSupport.texts(trip);
        assertTrue(shown, shown.contains("订单已发出") && shown.contains(useTime));
        assertEquals("带一个行李箱", onServer(trip).getPassengerMessage());
    }

    @Test
    public void rentsACarForHalfADay() throws Exception {
        HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500083");
        DailyRentCarActivity rent = Robolectric.buildActivity(DailyRentCarActivity.class, from(DailyRentCarActivity.class)).setup().get();
        View page = halfDay(rent);
        // The half-day price is expected to be ¥280 before a time is picked; the 300 top-up below
        // covers it.
        assertEquals("¥280", ((TextView) page.findViewById(R.id.dailyRentCarAppointmentMoney)).getText().toString());
        HostSupport.click(page.findViewById(R.id.dailyRentCallCar));
        assertEquals("预约时间不能为空", ShadowToast.getTextOfLatestToast());
        fillRent(rent, page);
        HostSupport.click(page.findViewById(R.id.dailyRentCallCar));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(HostSupport.texts(tip).startsWith("您的可用余额不足"));
        HostSupport.click(tip.findViewById(R.id.contentTwoButtonConfirm));
        assertTrue(rent.isFinishing());
        HostSupport.recharge(HostSupport.follow(rent, WalletActivity.class), "300");

        // A fresh rent screen after the top-up, since the first one finished.
        rent = Robolectric.buildActivity(DailyRentCarActivity.class, from(DailyRentCarActivity.class)).setup().get();
        page = halfDay(rent);
        fillRent(rent, page);
        String useTime = ((TextView) page.findViewById(R.id.dailyRentCarChooseTime)).getText().toString();
        forOther(rent, page.findViewById(R.id.dailyRentCarForOtherLayout), "去两个地方");
        HostSupport.click(page.findViewById(R.id.dailyRentCallCar));
        final DailyRentCarActivity renting = rent;
        HostSupport.waitFor(renting::isFinishing);
        UnCompletedAppointmentJourneyDetailActivity trip = HostSupport.follow(rent, UnCompletedAppointmentJourneyDetailActivity.class);
        String shown = HostSupport.texts(trip);
        // The trip screen should show the time read back and the start place picked in fillRent.
        assertTrue(shown, shown.contains("订单已发出") && shown.contains(useTime) && shown.contains("河坊街"));
        assertEquals("去两个地方", onServer(trip).getPassengerMessage());
    }

    /** System back closes the rent and the airport screens once their pages have had it. */
    @Test
    public void backClosesTheRentAndAirportScreens() throws Exception {
        HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500088");
        for (Class<? extends Activity> screen : Arrays.asList(DailyRentCarActivity.class, ReceiveSendPlaneActivity.class)) {
            Activity shown = Robolectric.buildActivity(screen, from(screen)).setup().get();
            // Lets pending work finish so that back reaches the pages first; the screen must still
            // be open before back is pressed.
            HostSupport.settle();
            assertFalse(shown.isFinishing());
            shown.onBackPressed();
            assertTrue(shown.isFinishing());
        }
    }

    /** 为他人叫车: on the passenger screen the form opens, a message for the driver, handed back to the form. */
    private static void forOther(Activity form, View field, String message) {
        // The click starts the passenger screen for a result; peekNextStartedActivityForResult
        // reads that intent without removing it.
        HostSupport.click(field);
        ChooseContactsActivity passenger = Robolectric.buildActivity(ChooseContactsActivity.class,
                shadowOf(form).peekNextStartedActivityForResult().intent).setup().get();
        ((EditText) passenger.findViewById(R.id.chooseConstactsMessage)).getText().append(message);
        HostSupport.click(passenger.findViewById(R.id.chooseConstactsConfirm));
        // handBack, shared with RideOrderJobTest, delivers the passenger screen's result to the
        // form.
        RideOrderJobTest.handBack(form, passenger);
    }

    /** The order of a trip screen as the server keeps it. */
    private static OrderDetailInfo onServer(final Activity trip) throws Exception {
        // The id is taken from the trip screen; the server's copy is then fetched with the
        // customer's cookie.
        final String id = HostSupport.orderIdOf(trip);
        return (OrderDetailInfo) HostSupport.answer(UnCompleteOrderDetailPresenter.class, p ->
                ApiService.getUncompletedJourneyDetailAction(BaseActivity.getCookieInfo(trip), id, p))[0];
    }

    /** The use time (the page offers one) and where the car is to come. */
    private static void fillRent(DailyRentCarActivity rent, View page) throws Exception {
        HostSupport.click(page.findViewById(R.id.dailyRentCarChooseTime));
        // The start position is picked after the time, and the same place is then expected on the
        // trip screen.
        pickPlace(rent, page.findViewById(R.id.dailyRentCarStartPosition), "河坊街");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void advertisementsNotificationAndPlainPagesShowAndClose() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address; the real port is read
        // back below.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A relative path, so the working directory must be the module root for the image to be
        // found.
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable-xhdpi/cmbpay_logo.png"));
        images.createContext("/ad.png", ex -> {
            // The length is known in advance, so the response is sent with a fixed length before
            // the body.
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
            ex.close();
        });
        images.start();
        String base = "http://127.0.0.1:" + images.getAddress().getPort();
        try {
            final AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class,
                    new Intent().putExtra("AdImageUrl", base + "/ad.png")).setup().get();
            HostSupport.waitFor(() -> shows(ad.findViewById(R.id.dialogImageCycleView)));
            HostSupport.click(ad.findViewById(R.id.dialogClose));
            assertTrue(ad.isFinishing());

            final AdvertisementActivity01 ad01 = Robolectric.buildActivity(AdvertisementActivity01.class,
                    new Intent().putExtra("AdUrl", base + "/ad.png")).setup().get();
            HostSupport.waitFor(() -> shows(ad01.findViewById(R.id.dialogImageCycleView)));
            HostSupport.click(ad01.findViewById(R.id.dialogClose));
            assertTrue(ad01.isFinishing());
            // an advert whose image cannot be had closes at once
            final AdvertisementActivity01 gone = Robolectric.buildActivity(AdvertisementActivity01.class,
                    new Intent().putExtra("AdUrl", base + "/gone.png")).setup().get();
            // No context matches /gone.png, so HttpServer answers 404; the advert is expected to
            // close itself.
            HostSupport.waitFor(gone::isFinishing);
        } finally {
            // Stopped in finally, so a failed wait does not leave the port bound.
            images.stop(0);
        }

        // This screen needs no extras, so it is built without an intent.
        InvoiceDescriptionActivity invoice = Robolectric.buildActivity(InvoiceDescriptionActivity.class).setup().get();
        assertTrue(HostSupport.texts(invoice).contains("开票说明"));
        HostSupport.click(invoice.findViewById(R.id.invoiceDescriptionBack));
        assertTrue(invoice.isFinishing());

        // a notice of the customer's (log-in greets a new one), and an id the list doesn't hold
        HostSupport.logIn("13955500087");
        // Logging in puts a welcome notice first in the customer's message list; its id opens the
        // detail screen.
        final MessageCenterInfo welcome = ((List<MessageCenterInfo>) HostSupport.answer(MessageCenterPresenter.class,
                p -> ApiService.getMessageInfoAction(BaseActivity.getCookieInfo(invoice), BaseActivity.getCustomerId(invoice), p))[0]).get(0);
        final NotificationDetailActivity notice = Robolectric.buildActivity(NotificationDetailActivity.class,
                new Intent().putExtra("notificationId", welcome.getNoticeId())).setup().get();
        HostSupport.waitFor(() -> "欢迎注册".equals(HostSupport.text(notice, R.id.notificationDetailTitle)));
        assertEquals(welcome.getNoticeTime(), HostSupport.text(notice, R.id.notificationDetailTime));
        assertEquals("欢迎使用,新用户代金券已放入您的账户", HostSupport.text(notice, R.id.notificationDetailContent));
        // "N1" is not in the list, so the title is expected to stay at its default "系统通知".
        ActivityController<NotificationDetailActivity> running = Robolectric.buildActivity(NotificationDetailActivity.class,
                new Intent().putExtra("notificationId", "N1")).setup();
        final NotificationDetailActivity unknown = running.get();
        HostSupport.settle();
        assertEquals("系统通知", HostSupport.text(unknown, R.id.notificationDetailTitle));
        // a second notice opened while the screen runs is the one it shows
        running.newIntent(new Intent().putExtra("notificationId", welcome.getNoticeId()));
        HostSupport.waitFor(() -> "欢迎注册".equals(HostSupport.text(unknown, R.id.notificationDetailTitle)));
        HostSupport.click(notice.findViewById(R.id.notificationDetailBack));
        assertTrue(notice.isFinishing());
        // Back from the notice is expected to start MainActivity as well as finish.
        assertEquals(MainActivity.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertTrue(HostSupport.texts(signIn).contains("签到"));
    }

    /** True when an image has arrived in an image view under the view. */
    private static boolean shows(View view) {
        // Only a BitmapDrawable counts as an arrived image; a drawable of any other type does not.
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() instanceof BitmapDrawable;
        // Searches depth-first and stops at the first image view that qualifies.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** The intent the host starts a booking screen with: from where the customer is. */
    private static Intent from(Class<?> screen) {
        // The extras every booking screen here reads for its start place and coordinates.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("startPosition", "河坊街").putExtra("startPositionDetail", "杭州市上城区河坊街")
                .putExtra("startLatitude", HostSupport.LATITUDE).putExtra("startLongitude", HostSupport.LONGITUDE);
    }

    /** 半日租: the rent screen's second page. */
    private static View halfDay(DailyRentCarActivity rent) throws Exception {
        // Tapping the tab labelled "出租车" switches to the page whose fragment has position 1 in its
        // arguments.
        HostSupport.click(find(rent.getWindow().getDecorView(), "出租车"));
        for (Fragment f : rent.getSupportFragmentManager().getFragments()) {
            if (f instanceof DailyRentCarFragment && f.getArguments().getInt("position") == 1) {
                final View page = f.getView();
                HostSupport.waitFor(() -> page.findViewById(R.id.dailyRentCarProjectionDetail).isShown());
                HostSupport.waitForAccount(f);
                return page;
            }
        }
        // Reached only when no such fragment exists; callers then fail on the null page.
        return null;
    }

    /** The carpool form, started as the host starts it: from where the customer is. */
    private static CarpoolActivity carpool() throws Exception {
        CarpoolActivity form = Robolectric.buildActivity(CarpoolActivity.class, from(CarpoolActivity.class)).setup().get();
        // Waits for the account to load, which the balance checks depend on.
        HostSupport.waitForAccount(form);
        return form;
    }

    /** Destination (the start-time picker then opens: confirmed as offered), two passengers (the estimate follows). */
    private static void fillCarpool(final CarpoolActivity carpool) throws Exception {
        pickPlace(carpool, carpool.findViewById(R.id.immediatelyCallCarArrivePosition), "西溪湿地");
        // The time picker opened by picking the destination is the latest dialog here.
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.datePickerConfirm));
        HostSupport.click(carpool.findViewById(R.id.person_number));
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.personOne));
        // A non-empty unshared price shows the estimate has come, so the form is ready to publish.
        HostSupport.waitFor(() -> ((TextView) carpool.findViewById(R.id.uncarpooled_cost)).getText().length() > 0);
    }
}

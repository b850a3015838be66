/*
 * Robolectric tests of booking a ride for later and of airport pickup and drop-off, through the
 * tab pages of the main screen and through the separate pickup / drop-off screen. Each test logs
 * in with its own phone number through RideOrderJobTest.home, opens a screen from a tab or by its
 * intent, sets a time in the date picker dialog and a place through pick. It then either follows
 * the confirm screen to the trip screen and reads the order back with orderOf, or checks the
 * intent and toast the screen leaves behind. The order types checked are OT00002 for a booked
 * ride, OT00003 for a pickup and OT00004 for a drop-off.
 */
package cn.syvitra.user;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import cn.syvitra.user.activities.AirportCarActivity;
import cn.syvitra.user.activities.AppointmentCarActivity;
import cn.syvitra.user.activities.ChooseContactsActivity;
import cn.syvitra.user.activities.ChoosePlaneNumberActivity;
import cn.syvitra.user.activities.ChoosePositionActivity;
import cn.syvitra.user.activities.CityPickerActivity;
import cn.syvitra.user.activities.ConfirmOrderActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.ReceiveSendPlaneActivity;
import cn.syvitra.user.activities.UnCompletedAppointmentJourneyDetailActivity;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.fragment.ReceivePlaneFragment;
import cn.syvitra.user.fragment.SendPlaneFragment;
import cn.syvitra.user.views.datepicker.DateFormatUtils;

import static cn.syvitra.user.HostSupport.find;
import static cn.syvitra.user.HostSupport.pick;
import static cn.syvitra.user.HostSupport.text;
import static cn.syvitra.user.RideOrderJobTest.home;
import static cn.syvitra.user.RideOrderJobTest.orderOf;
import static cn.syvitra.user.RideOrderJobTest.priced;
import static cn.syvitra.user.RideOrderJobTest.submit;
import static cn.syvitra.user.RideOrderJobTest.tab;
import static cn.syvitra.user.RideOrderJobTest.turn;
import static cn.syvitra.user.RideOrderJobTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a car for later and airport pickup and drop-off. */
@RunWith(RobolectricTestRunner.class)
public class RideBookingJobTest {

    @Rule
    public final TestRule process = HostSupport.process();

    /** A taxi booked for tomorrow 09:30 is ordered for that time, which the trip screen shows. */
    @Test
    public void booksTaxiForLater() throws Exception {
        // A phone number none of the other tests here uses, so each test logs in as a different
        // customer.
        MainActivity main = home("13922200011");
        View page = tab(main, "出租车");
        waitForStart(page);
        HostSupport.click(page.findViewById(R.id.appointment_call_car));
        AppointmentCarActivity booking = HostSupport.follow(main, AppointmentCarActivity.class);

        // Nothing was clicked after the booking screen opened, so a showing picker means the
        // screen opened it by itself.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        Calendar tomorrow = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls over the month and year, so on the last day of a year
        // tomorrow falls in the next year; that is why the year wheel is turned too.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        turn(picker, R.id.datePickerYear, tomorrow.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, while the month wheel is turned to 1-based values: January
        // is 0 in Calendar and 1 on the wheel.
        turn(picker, R.id.datePickerMonth, tomorrow.get(Calendar.MONTH) + 1);
        turn(picker, R.id.datePickerDay, tomorrow.get(Calendar.DAY_OF_MONTH));
        turn(picker, R.id.datePickerHour, 9);
        turn(picker, R.id.datePickerMinute, 30);
        HostSupport.click(picker.findViewById(R.id.datePickerConfirm));
        // Only the date part comes from the Calendar; the time of day is the fixed 09:30 that the
        // hour and minute wheels were turned to.
        String time = DateFormatUtils.long2Str(tomorrow.getTimeInMillis(), false) + " 09:30";
        assertEquals(time, text(booking, R.id.appoint_call_car_time));

        HostSupport.click(booking.findViewById(R.id.end_position));
        pick(booking, "西湖");
        // The confirm screen is followed, priced and submitted; submit yields the trip screen,
        // whose order is read back.
        UnCompletedAppointmentJourneyDetailActivity trip = submit(priced(HostSupport.follow(booking, ConfirmOrderActivity.class)));
        assertEquals("OT00002", orderOf(trip).getOrderType());
        // The trip screen shows the same time as the booking screen, with seconds added.
        assertEquals(time + ":00", text(trip, R.id.unCompletedAppointmentJourneyDetailUseCarTime));
    }

    /**
     * The time rules: the picker opens by itself whenever the screen shows without a time, no
     * order screen opens without one, and the latest time is seven days ahead at 00:00.
     */
    @Test
    public void bookingNeedsATimeWithinSevenDays() throws Exception {
        MainActivity main = home("13922200012");
        View page = tab(main, "专车");
        waitForStart(page);
        HostSupport.click(page.findViewById(R.id.appointment_call_car));
        // Built from the started intent instead of followed, so the test keeps the
        // ActivityController and can pause, stop and restart the booking screen itself.
        ActivityController<AppointmentCarActivity> screen = Robolectric.buildActivity(AppointmentCarActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        AppointmentCarActivity booking = screen.get();
        Dialog first = ShadowDialog.getLatestDialog();
        // The picker that opened by itself is dismissed without a time, leaving the screen with no
        // time set.
        HostSupport.click(first.findViewById(R.id.datePickerCancel));
        assertFalse(first.isShowing());

        HostSupport.click(booking.findViewById(R.id.end_position));
        // The screen is paused and stopped while the place is picked, and restarted afterwards, as
        // when the user comes back from another screen.
        screen.pause().stop();
        pick(booking, "西湖");
        screen.restart().resume();
        assertEquals("西湖", text(booking, R.id.end_position));
        // The next started activity is still the place chooser, so picking a place without a time
        // opened no order screen.
        assertEquals(ChoosePositionActivity.class.getName(), shadowOf(booking).peekNextStartedActivity().getComponent().getClassName());

        Dialog again = ShadowDialog.getLatestDialog();
        // Coming back without a time opened a new picker dialog, not the dismissed one.
        assertTrue(again != first && again.isShowing());
        for (int wheel : new int[]{R.id.datePickerYear, R.id.datePickerMonth, R.id.datePickerDay}) {
            // Each wheel's maximum is read only after the wheel before it has been turned, so a
            // range that changes with the chosen year or month is taken as it stands at that
            // moment.
            turn(again, wheel, ((NumberPicker) again.findViewById(wheel)).getMaxValue());
        }
        HostSupport.click(again.findViewById(R.id.datePickerConfirm));
        // The hour and minute wheels were never turned, yet the expected time is 00:00 on the date
        // seven days ahead.
        String latest = DateFormatUtils.getSevendate() + " 00:00";
        assertEquals(latest, text(booking, R.id.appoint_call_car_time));

        HostSupport.click(booking.findViewById(R.id.end_position));
        pick(booking, "西湖");
        // This time a time is set, so picking the place starts the order screen at once; the
        // intent's extras carry the order type and the departure time.
        Intent order = shadowOf(booking).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("OT00002", order.getStringExtra("orderType"));
        assertEquals(latest + ":00", order.getStringExtra("departureTime"));
    }

    /** From the taxi tab: the airport from the city's list, the flight number, a time and the destination make an airport pickup. */
    @Test
    public void picksUpAtAirportFromTaxiTab() throws Exception {
        MainActivity main = home("13922200013");
        View page = tab(main, "出租车");
        waitForStart(page);
        HostSupport.click(page.findViewById(R.id.airport_drop_off_call_car));
        // The drop-off button on the taxi tab only shows this toast.
        assertEquals("功能建设中!", ShadowToast.getTextOfLatestToast());
        HostSupport.click(page.findViewById(R.id.airport_pickup_call_car));
        AirportCarActivity airport = HostSupport.follow(main, AirportCarActivity.class);

        // the list opens at once, the city's airports may still be on their way
        HostSupport.click(airport.findViewById(R.id.start_position));
        Dialog list = ShadowDialog.getLatestDialog();
        final ListView airports = list.findViewById(R.id.airportListView);
        // Both conditions are needed: the list may be visible before the city's airports arrive,
        // and exactly one airport is expected for this city.
        HostSupport.waitFor(() -> airports.getVisibility() == View.VISIBLE && airports.getCount() == 1);
        assertTrue(((TextView) list.findViewById(R.id.cityAirName)).getText().toString().startsWith("杭州"));
        assertTrue(HostSupport.texts(airports).contains("杭州萧山国际机场"));
        // A null view is enough to select by position: the first and only airport.
        airports.performItemClick(null, 0, 0);
        assertEquals("您将从 杭州萧山国际机场 出发", text(airport, R.id.start_position));

        ((EditText) airport.findViewById(R.id.flight_number)).setText("MU5137");
        HostSupport.click(airport.findViewById(R.id.appoint_call_car_time));
        // Confirming without turning any wheel accepts the time the picker opens with.
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.datePickerConfirm));
        HostSupport.click(airport.findViewById(R.id.end_position));
        pick(airport, "西湖");
        OrderDetailInfo order = orderOf(submit(priced(HostSupport.follow(airport, ConfirmOrderActivity.class))));
        assertEquals("OT00003", order.getOrderType());
        assertEquals("MU5137", order.getFlightNumber());
        // For a pickup the chosen airport becomes the start address of the order.
        assertEquals("杭州萧山国际机场", order.getOrderBeginAddress());

        // another city, chosen from the list's city line, brings its airports into the list
        HostSupport.click(airport.findViewById(R.id.start_position));
        final Dialog again = ShadowDialog.getLatestDialog();
        HostSupport.click(again.findViewById(R.id.cityAirNameLayout));
        // The for-result intent is peeked before the picker is followed, because receiveResult
        // must be given that same intent to deliver the chosen city.
        Intent choose = shadowOf(airport).peekNextStartedActivityForResult().intent;
        final CityPickerActivity cities = HostSupport.follow(airport, CityPickerActivity.class);
        final GridView grid = cities.findViewById(R.id.cityPickerHotCityGridView);
        // Two hot cities are expected; position 1, the second one, is the city whose airports are
        // checked below.
        HostSupport.waitFor(() -> grid.getCount() == 2);
        grid.performItemClick(null, 1, 1);
        shadowOf(airport).receiveResult(choose, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // The same dialog is still showing, and its list is reloaded for the new city.
        final ListView others = again.findViewById(R.id.airportListView);
        HostSupport.waitFor(() -> HostSupport.texts(others).contains("宁波栎社国际机场"));
        assertEquals("宁波", ((TextView) again.findViewById(R.id.cityAirName)).getText().toString());
    }

    /** Drop-off from the special-car tab: the airport list fills the destination, and picked last it opens the order. */
    @Test
    public void dropsOffAtAirportFromSpecialCarTab() throws Exception {
        MainActivity main = home("13922200016");
        View page = tab(main, "专车");
        waitForStart(page);
        HostSupport.click(page.findViewById(R.id.airport_drop_off_call_car));
        AirportCarActivity airport = HostSupport.follow(main, AirportCarActivity.class);
        HostSupport.click(airport.findViewById(R.id.appoint_call_car_time));
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.datePickerConfirm));
        // On a drop-off the destination field opens the airport list dialog instead of the place
        // chooser.
        HostSupport.click(airport.findViewById(R.id.end_position));
        final ListView airports = ShadowDialog.getLatestDialog().findViewById(R.id.airportListView);
        HostSupport.waitFor(() -> airports.getVisibility() == View.VISIBLE && airports.getCount() == 1);
        // The airport is the last field filled, so picking it opens the confirm screen directly.
        airports.performItemClick(null, 0, 0);
        OrderDetailInfo order = orderOf(submit(priced(HostSupport.follow(airport, ConfirmOrderActivity.class))));
        assertEquals("OT00004", order.getOrderType());
        // For a drop-off the airport becomes the target address of the order.
        assertEquals("杭州萧山国际机场", order.getOrderTargetAddress());
    }

    /**
     * On the pickup / drop-off screen, pickup page: the flight number is checked, the call
     * needs a destination and a time, and with too little balance the driver's top-up sends it.
     */
    @Test
    public void picksUpWithFlightNumberAndDriverTopUp() throws Exception {
        ReceiveSendPlaneActivity screen = airportScreen(home("13922200014"));
        final View types = screen.findViewById(R.id.receivePlaneTypeListView);
        // Waits until the car types have loaded with 舒适型 first and the account layout root is
        // hidden.
        HostSupport.waitFor(() -> HostSupport.texts(types).startsWith("舒适型\n")
                && screen.findViewById(R.id.receivePlaneWithUserAccountLayoutRoot).getVisibility() == View.GONE);
        accountOn(screen, ReceivePlaneFragment.class);

        HostSupport.click(screen.findViewById(R.id.receivePlanePlaneNumber));
        // The flight number screen is built from the peeked intent so that its result can be
        // handed back to the airport screen afterwards.
        ChoosePlaneNumberActivity flight = Robolectric.buildActivity(ChoosePlaneNumberActivity.class,
                shadowOf(screen).peekNextStartedActivityForResult().intent).setup().get();
        // Each pair is a typed flight number and the toast it must cause; the input is the
        // assertion message, so a failure names the input that failed.
        String[][] typed = {{"", "航班号不可为空"}, {"MU51", "航班号输入不合法"}, {"MU-513", "航班号输入不合法"}};
        for (String[] input : typed) {
            ((EditText) flight.findViewById(R.id.choosePlaneNumber)).setText(input[0]);
            HostSupport.click(flight.findViewById(R.id.choosePlaneNumberConfirm));
            assertEquals(input[0], input[1], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) flight.findViewById(R.id.choosePlaneNumber)).setText("MU5137");
        HostSupport.click(flight.findViewById(R.id.choosePlaneNumberConfirm));
        RideOrderJobTest.handBack(screen, flight);
        // The page shows the accepted flight number after a fixed label and three spaces.
        assertEquals("航班号   MU5137", text(screen, R.id.receivePlanePlaneNumber));

        HostSupport.click(screen.findViewById(R.id.receivePlaneCallCar));
        // The destination is checked before the time: with neither set, this toast is the one
        // shown.
        assertEquals("下车地点不能为空", ShadowToast.getTextOfLatestToast());
        HostSupport.click(screen.findViewById(R.id.receivePlaneArrivePosition));
        pick(screen, "西湖");
        // The fare must be ¥ followed by a whole number with no leading zero, so an empty or zero
        // fare keeps the wait going.
        HostSupport.waitFor(() -> text(screen, R.id.receivePlaneAppointmentMoney).matches("¥[1-9][0-9]*"));
        HostSupport.click(screen.findViewById(R.id.receivePlaneCallCar));
        assertEquals("预约时间不能为空", ShadowToast.getTextOfLatestToast());
        // The click alone sets a time here: the next call gets past the time check.
        HostSupport.click(screen.findViewById(R.id.receivePlaneChooseTime));

        HostSupport.click(screen.findViewById(R.id.receivePlaneCallCar));
        Dialog shortOfBalance = ShadowDialog.getLatestDialog();
        assertTrue(HostSupport.texts(shortOfBalance).contains("您的可用余额不足"));
        // With too little balance, the dialog's cancel-side button is the one that still sends the
        // order, as the screen finishing and the trip screen opening show.
        HostSupport.click(shortOfBalance.findViewById(R.id.contentTwoButtonCancel));
        HostSupport.waitFor(() -> screen.isFinishing());
        OrderDetailInfo order = orderOf(HostSupport.follow(screen, UnCompletedAppointmentJourneyDetailActivity.class));
        assertEquals("OT00003", order.getOrderType());
        assertEquals("MU5137", order.getFlightNumber());
        assertEquals("舒适型", order.getOrderCarTypeName());
    }

    /**
     * On the pickup / drop-off screen, drop-off page: a taxi for another passenger from a picked
     * start to the airport; a second one, while the first one's fare is held on the empty wallet, the
     * server refuses and the page stays.
     */
    @Test
    public void dropsOffAtAirportByTaxi() throws Exception {
        MainActivity main = home("13922200015");
        final ReceiveSendPlaneActivity screen = airportScreen(main);
        // Switches the indicator to its 送机 page before anything on that page is used.
        HostSupport.click(find(screen.findViewById(R.id.receiveSendPlaneIndicator), "送机"));
        HostSupport.click(screen.findViewById(R.id.sendPlaneForOtherLayout));
        ChooseContactsActivity passenger = Robolectric.buildActivity(ChooseContactsActivity.class,
                shadowOf(screen).peekNextStartedActivityForResult().intent).setup().get();
        ((EditText) passenger.findViewById(R.id.chooseConstactsName)).setText("李四");
        ((EditText) passenger.findViewById(R.id.chooseConstactsPhone)).setText("13922200092");
        ((EditText) passenger.findViewById(R.id.chooseConstactsMessage)).getText().append("赶早班机");
        HostSupport.click(passenger.findViewById(R.id.chooseConstactsConfirm));
        RideOrderJobTest.handBack(screen, passenger);
        // The passenger shows as name and phone joined by three spaces.
        assertEquals("李四   13922200092", text(screen, R.id.sendPlaneForOther));
        taxiToAirport(screen, "西湖");
        HostSupport.waitFor(() -> screen.isFinishing());
        OrderDetailInfo order = orderOf(HostSupport.follow(screen, UnCompletedAppointmentJourneyDetailActivity.class));
        assertEquals("OT00004", order.getOrderType());
        // The target is the name picked for the destination, 萧山机场.
        assertEquals("萧山机场", order.getOrderTargetAddress());
        assertEquals("出租车", order.getOrderCarTypeName());
        assertEquals("赶早班机", order.getPassengerMessage());

        ReceiveSendPlaneActivity again = airportScreen(main);
        HostSupport.click(find(again.findViewById(R.id.receiveSendPlaneIndicator), "送机"));
        taxiToAirport(again, "河坊街");
        // The second call is refused with this toast while the first trip's fare is held, and the
        // screen does not finish.
        HostSupport.waitFor(() -> "钱包余额不足,请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    /** On the drop-off page: a taxi from the start to 萧山机场 at the use time the page offers, then 叫车. */
    private static void taxiToAirport(final ReceiveSendPlaneActivity screen, String start) throws Exception {
        final View types = screen.findViewById(R.id.sendPlaneTypeListView);
        // Waits until the car type list has a 出租车 entry before anything on the page is used.
        HostSupport.waitFor(() -> find(types, "出租车") != null);
        accountOn(screen, SendPlaneFragment.class);
        // find returns the label, so its parent row is clicked to choose the car type.
        HostSupport.click((View) find(types, "出租车").getParent());
        HostSupport.click(screen.findViewById(R.id.sendPlaneStartPosition));
        pick(screen, start);
        HostSupport.click(screen.findViewById(R.id.sendPlaneArrivePosition));
        pick(screen, "萧山机场");
        // The fare must be shown before the time is chosen and the car is called.
        HostSupport.waitFor(() -> text(screen, R.id.sendPlaneAppointmentMoney).matches("¥[1-9][0-9]*"));
        HostSupport.click(screen.findViewById(R.id.sendPlaneChooseTime));
        HostSupport.click(screen.findViewById(R.id.sendPlaneCallCar));
    }

    /** The pickup / drop-off screen, which no other screen opens, started by its intent with a start at the airport. */
    private static ReceiveSendPlaneActivity airportScreen(MainActivity main) throws Exception {
        // MainActivity.openCityId is static; the screen is built only after the main screen has
        // set it.
        HostSupport.waitFor(() -> MainActivity.openCityId != null);
        Intent intent = new Intent(main, ReceiveSendPlaneActivity.class)
                .putExtra("startPosition", "杭州萧山国际机场")
                .putExtra("startPositionDetail", "杭州市萧山区")
                .putExtra("startLatitude", 30.2295)
                .putExtra("startLongitude", 120.4344);
        // setup runs the screen through create, start and resume, so it is showing when returned.
        return Robolectric.buildActivity(ReceiveSendPlaneActivity.class, intent).setup().get();
    }

    /** Waits until the airport screen's page of the kind (it loads when shown) has the customer's wallet account. */
    private static void accountOn(ReceiveSendPlaneActivity screen, Class<? extends Fragment> page) throws Exception {
        // Every fragment of the given class is waited on; if none is attached, the method returns
        // without waiting.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                HostSupport.waitForAccount(f);
            }
        }
    }
}

/*
 * Drives the app under Robolectric through its intercity line tab. Each test starts the app at a
 * fixed position, logs in with its own number and opens the tab, and lineTrips then points the
 * list at a line. Bookings go through IntercityAppointmentActivity, and their outcome is read back
 * from the trip list. The tab shows backend changes only after a reload, so the tests advance an
 * application with stepNow and then reload the list with a synthetic pull-down gesture. Rows are
 * found by the application id that saved returns and are scrolled into sight before their views
 * are read; every asynchronous effect is polled with HostSupport.waitFor.
 */
package cn.syvitra.user;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import payapps.AlipayApp;

import cn.syvitra.user.activities.IntercityAppointmentActivity;
import cn.syvitra.user.activities.IntercityCityActicity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.dialog.RePayDialog;
import cn.syvitra.user.entity.IntercityDriverOrderInfo;
import cn.syvitra.user.fragment.IntercityCallCarFragment;

import static cn.syvitra.user.HostSupport.choose;
import static cn.syvitra.user.HostSupport.openTab;
import static cn.syvitra.user.HostSupport.pickPlace;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find and book seats on an intercity line (and edit the booking), cancel it, board and pay. */
@RunWith(RobolectricTestRunner.class)
public class IntercityJobTest {

    /**
     * The rule from HostSupport applies around every test method; each test then starts the app
     * itself with startApp.
     */
    @Rule
    public final TestRule process = HostSupport.process();

    /**
     * Books two seats on the last trip and edits the booking to three seats. It checks that the
     * edit keeps both places, then has the backend step the application once and checks the row
     * after a reload.
     */
    @Test
    public void booksAndEditsSeats() throws Exception {
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500041");
        final View tab = openTab(main, "城际专线", IntercityCallCarFragment.class).getView();
        final ListView trips = lineTrips(main, tab);
        assertEquals("宁波市", ((TextView) tab.findViewById(R.id.end_location)).getText().toString());

        // The adapter holds the pull header at 0 and the pull footer at count - 1, so count - 2 is
        // the last trip; with five items, rows 1 to 3 are trips and row 3 is tapped.
        HostSupport.click(row(trips, trips.getAdapter().getCount() - 2).findViewById(R.id.appointCar));
        IntercityAppointmentActivity booking = HostSupport.follow(main, IntercityAppointmentActivity.class);
        // The last trip of the list is expected to be one for "明天".
        assertTrue(HostSupport.texts(booking).contains("明天"));
        pickPlace(booking, booking.findViewById(R.id.start_position), "河坊街");
        pickPlace(booking, booking.findViewById(R.id.end_position), "宁波火车站");
        ((EditText) booking.findViewById(R.id.customer_number)).setText("2");
        ((EditText) booking.findViewById(R.id.customer_remarks)).setText("带一个行李箱");
        // Once saved returns, the list holds only header, booked trip and footer, so getItem(1)
        // below is this booking.
        final String seat = saved(booking, trips);
        assertTrue(HostSupport.texts(mine(trips, seat)).contains("待确认"));

        // edit the booking: one seat more, the places as booked
        IntercityDriverOrderInfo booked = (IntercityDriverOrderInfo) trips.getAdapter().getItem(1);
        // A non-zero latitude here keeps the equality checks after the edit from passing on two
        // unset zeros.
        assertTrue(booked.getOrderBeginAddressLatitude() != 0);
        // The edit button reopens the booking screen filled from the application, as the "2"
        // asserted below shows.
        HostSupport.click(mine(trips, seat).findViewById(R.id.editAppoint));
        IntercityAppointmentActivity edit = HostSupport.follow(main, IntercityAppointmentActivity.class);
        EditText people = edit.findViewById(R.id.customer_number);
        assertEquals("2", people.getText().toString());
        people.setText("3");
        save(edit);
        // Polls until a reload brings the new count, since save only waits for the toast and not
        // for the list.
        HostSupport.waitFor(() -> ((IntercityDriverOrderInfo) trips.getAdapter().getItem(1)).getPeopleNumber() == 3);
        IntercityDriverOrderInfo edited = (IntercityDriverOrderInfo) trips.getAdapter().getItem(1);
        // Compared with the values captured before the edit, so the edit must resend the booked
        // coordinates unchanged.
        assertEquals(booked.getOrderBeginAddressLatitude(), edited.getOrderBeginAddressLatitude());
        assertEquals(booked.getOrderTargetAddressLongitude(), edited.getOrderTargetAddressLongitude());

        // The backend moves the application on by one step; the tab learns of it only through the
        // reload that pullDown starts.
        HostSupport.backend().stepNow(seat);
        pullDown(tab);
        HostSupport.waitFor(() -> HostSupport.texts(mine(trips, seat)).contains("已参加"));
        assertTrue(HostSupport.texts(mine(trips, seat)).contains("可预订：3座"));
    }

    /**
     * Takes a confirmed booking through boarding, a failed wallet payment and a paid Alipay
     * payment, after which the trip leaves the list.
     */
    @Test
    public void boardsAndPays() throws Exception {
        // The same getOnCar button serves for each stage: boarding confirmation, arrival and then
        // the payment sheet.
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500042");
        final View tab = openTab(main, "城际专线", IntercityCallCarFragment.class).getView();
        final ListView trips = lineTrips(main, tab);
        // tomorrow's first trip (the others of this class take other trips: a trip with a passenger on board is served)
        final String seat = book(main, trips, trips.getAdapter().getCount() - 3, "2");
        // Steps the application so that the row offers "确认上车" after the reload.
        HostSupport.backend().stepNow(seat);
        pullDown(tab);
        HostSupport.waitFor(() -> HostSupport.texts(mine(trips, seat)).contains("确认上车"));
        // a reload still out would show the boarding before the answer to the tap
        HostSupport.settle();

        // the tap reloads the list at once too, which may show the boarding before the tap's answer
        HostSupport.click(mine(trips, seat).findViewById(R.id.getOnCar));
        // The toast is awaited first, then the reloaded row, whose button label must have moved on
        // to "确认到达".
        HostSupport.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        HostSupport.waitFor(() -> HostSupport.texts(mine(trips, seat)).contains("确认到达"));
        // Once the passenger is on board the row no longer offers cancelling.
        assertFalse(mine(trips, seat).findViewById(R.id.cancelAppointCar).isShown());

        // The tap on the same button now opens the payment sheet; its exact text, including the
        // "\r\n" after the amount, is checked.
        HostSupport.click(mine(trips, seat).findViewById(R.id.getOnCar));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("本次支付160元\r\n请选择支付方式\n钱包支付\n支付宝支付\n微信支付\n招商银行一网通支付\n取消支付\n",
                HostSupport.texts(sheet));
        choose(sheet, "钱包支付");
        // The retry dialog appears only after the wallet request returns, so the test waits for
        // its type before reading its text.
        HostSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RePayDialog);
        assertTrue(HostSupport.texts(ShadowDialog.getLatestDialog()).startsWith("支付失败,余额不足"));

        HostSupport.click(mine(trips, seat).findViewById(R.id.getOnCar));
        // Set before choosing Alipay so that the payment flow started by the choice reads this
        // result.
        AlipayApp.setNextResultForTest(AlipayApp.RESULT_PAID);
        choose(ShadowDialog.getLatestDialog(), "支付宝支付");
        HostSupport.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend is told the order is paid; after the reload the row is gone and mine returns
        // null.
        assertTrue(HostSupport.backend().markPaid(seat));
        pullDown(tab);
        HostSupport.waitFor(() -> mine(trips, seat) == null);
    }

    /**
     * Switches the line direction and checks the seat count rules. It then books every free seat
     * and cancels it twice: once before and once after the backend step.
     */
    @Test
    public void seatChecksAndCancelling() throws Exception {
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500043");
        final View tab = openTab(main, "城际专线", IntercityCallCarFragment.class).getView();
        final ListView trips = lineTrips(main, tab);
        // switchLine swaps the two ends of the line, so the old end city becomes the start.
        HostSupport.click(tab.findViewById(R.id.switchLine));
        assertEquals("宁波市", ((TextView) tab.findViewById(R.id.start_location)).getText().toString());
        // A count above 2 ensures a trip row exists before getItem(1) is cast and read.
        HostSupport.waitFor(() -> trips.getAdapter().getCount() > 2
                && ((IntercityDriverOrderInfo) trips.getAdapter().getItem(1)).getLineStartingPoint().equals("宁波市"));
        // Taken while the list holds every trip; it stays valid because each cancel brings back
        // the full list that book needs.
        final int last = trips.getAdapter().getCount() - 2;

        HostSupport.click(row(trips, last).findViewById(R.id.appointCar));
        IntercityAppointmentActivity booking = HostSupport.follow(main, IntercityAppointmentActivity.class);
        EditText people = booking.findViewById(R.id.customer_number);
        // An empty count is refused at once with a toast and the screen stays open, so the plain
        // click is enough here.
        HostSupport.click(booking.findViewById(R.id.saveOrder));
        assertEquals("乘车人数不能为空", ShadowToast.getTextOfLatestToast());
        people.setText("7");
        HostSupport.click(booking.findViewById(R.id.saveOrder));
        // Seven is refused against the six free seats that the final assertion shows.
        assertEquals("乘车人数不能超过可预订座位数", ShadowToast.getTextOfLatestToast());
        people.setText("0");
        // Zero passes both checks above; the screen closes as with a real save, and only the
        // answer toast rejects it.
        save(booking);
        assertEquals("请选择乘车人数", ShadowToast.getTextOfLatestToast());

        // every free seat booked, then cancelled while it waits for the driver, and again once he confirmed
        final String seat = book(main, trips, last, "6");
        // A cancel while the application waits for confirmation removes the row and answers with
        // the same "修改成功" toast as boarding.
        HostSupport.click(mine(trips, seat).findViewById(R.id.cancelAppointCar));
        HostSupport.waitFor(() -> mine(trips, seat) == null);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        final String again = book(main, trips, last, "6");
        HostSupport.backend().stepNow(again);
        pullDown(tab);
        // With the application confirmed, all six seats are taken and the row shows 0 free.
        HostSupport.waitFor(() -> HostSupport.texts(mine(trips, again)).contains("可预订：0座"));
        HostSupport.click(mine(trips, again).findViewById(R.id.cancelAppointCar));
        HostSupport.waitFor(() -> mine(trips, again) == null);
        // After the cancel the freed seats are back on the trip.
        assertTrue(HostSupport.texts(row(trips, last)).contains("可预订：6座"));
    }

    /**
     * The trips of the default line, shown as the customer asks for them: once the tab has its
     * first answers, 终点 → the line's end city (the list reloads).
     */
    private static ListView lineTrips(MainActivity main, final View tab) throws Exception {
        // The tab's first load is done once the start city is set and either trip rows appear
        // (more than header and footer) or the empty layout shows.
        final ListView trips = trips(tab);
        HostSupport.waitFor(() -> ((TextView) tab.findViewById(R.id.start_location)).getText().length() > 0
                && (trips.getAdapter().getCount() > 2 || tab.findViewById(R.id.noDataLayout).isShown()));
        // The end city picker is started for a result; Robolectric only records that intent, so
        // the picker is built from it by hand.
        HostSupport.click(tab.findViewById(R.id.end_location));
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        IntercityCityActicity cities = Robolectric.buildActivity(IntercityCityActicity.class, asked.intent).setup().get();
        ((ListView) cities.findViewById(R.id.intercity_city_listview)).performItemClick(null, 1, 1);
        // The picker's result code and intent are handed back to the main activity as though the
        // picker had finished normally.
        shadowOf(main).receiveResult(asked.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // the list reloads for the line picked, which may be the one shown already
        HostSupport.settle();
        // At least two trips are required, since the tests use count - 3 as well as count - 2.
        assertTrue(trips.getAdapter().getCount() > 3);
        return trips;
    }

    /** Books seats on the trip in a row of the list and returns the application's id once the list shows it. */
    private static String book(MainActivity main, final ListView trips, int row, String people) throws Exception {
        // row scrolls the trip into sight first, because its child view exists only while visible.
        HostSupport.click(row(trips, row).findViewById(R.id.appointCar));
        IntercityAppointmentActivity booking = HostSupport.follow(main, IntercityAppointmentActivity.class);
        ((EditText) booking.findViewById(R.id.customer_number)).setText(people);
        return saved(booking, trips);
    }

    /** Saves a new booking; the list then shows only the trip booked, with the application's id. */
    private static String saved(IntercityAppointmentActivity booking, final ListView trips) throws Exception {
        // The exact text tells a new booking apart from the edit and cancel answers, which use
        // other toasts.
        save(booking);
        assertEquals("预约成功,请等待司机确认", ShadowToast.getTextOfLatestToast());
        // The id is null on trip rows without an application, so the wait lasts until the reloaded
        // list carries the new one.
        HostSupport.waitFor(() -> trips.getAdapter().getCount() == 3
                && ((IntercityDriverOrderInfo) trips.getAdapter().getItem(1)).getCustomerOrderId() != null);
        return ((IntercityDriverOrderInfo) trips.getAdapter().getItem(1)).getCustomerOrderId();
    }

    /** 保存 on the booking screen: it closes at once, the answer comes as a toast. */
    private static void save(IntercityAppointmentActivity booking) throws Exception {
        // A count, not the text, is awaited, so a toast repeating the previous text still ends the
        // wait.
        final int toasts = ShadowToast.shownToastCount();
        HostSupport.click(booking.findViewById(R.id.saveOrder));
        // Checked right after the click, before any answer: the screen closes while the request is
        // still out.
        assertTrue(booking.isFinishing());
        HostSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    private static ListView trips(View tab) {
        // The refreshable ListView inside the pull widget; its adapter positions include the pull
        // header and footer rows.
        return ((PullToRefreshListView) tab.findViewById(R.id.intercity_list)).getRefreshableView();
    }

    /** Scrolls the trip list to its top, pulls it down and lets go: the list reloads. */
    private static void pullDown(View tab) throws Exception {
        View list = tab.findViewById(R.id.intercity_list);
        final ListView trips = trips(tab);
        // Each pass scrolls up by a full list height until the first row sits unclipped at the
        // top; the pull gesture is read only at the top.
        HostSupport.waitFor(() -> {
            trips.scrollListBy(-trips.getHeight());
            return trips.getFirstVisiblePosition() == 0 && trips.getChildAt(0).getTop() >= 0;
        });
        // All four events share the down time t and are spaced 50 ms apart. The finger moves down
        // at x = 100 from y = 50 to 1200, a drag of 1150 pixels, and is released at the last
        // point.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 1200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 1200, 0));
    }

    /** The row of the trip on which the customer holds a seat application, scrolled into sight; null while the list has none. */
    private static View mine(ListView trips, String seat) throws Exception {
        // Only positions 1 to count - 2 hold trips; the first matching id wins, and null lets the
        // tests wait for a cancelled or paid row to vanish.
        for (int i = 1; i < trips.getAdapter().getCount() - 1; i++) {
            if (seat.equals(((IntercityDriverOrderInfo) trips.getAdapter().getItem(i)).getCustomerOrderId())) return row(trips, i);
        }
        return null;
    }

    /** The trip in a row of the list, scrolled into sight (row 0 is the pull header, the last row the pull footer). */
    private static View row(final ListView trips, final int row) throws Exception {
        // setSelection takes effect at the next layout, so the wait lasts until the row falls
        // within the visible range.
        trips.setSelection(row);
        HostSupport.waitFor(() -> trips.getFirstVisiblePosition() <= row && trips.getLastVisiblePosition() >= row);
        // Children are indexed from the first visible position; with first visible 2, row 4 is
        // child 2.
        return trips.getChildAt(row - trips.getFirstVisiblePosition());
    }
}

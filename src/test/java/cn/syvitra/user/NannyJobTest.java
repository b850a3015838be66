/*
 * Exercises the nanny-car flow end to end under Robolectric: the tab before any contract, the
 * contract form's checks, signing with a wallet too short to pay, the tab's trips afterwards, and
 * the contract record's top-up payment and cancellation. sign and fill drive the form. fill moves
 * through the place pickers, the start-time dialog, a separate date-range activity whose result is
 * fed back by hand, and the car-type dialog. carType reads the form's private car-type list by
 * reflection to know when it can choose. detail opens the one contract in the record list, and
 * tapDays and tap turn calendar days into touch points on the date view.
 */
package cn.syvitra.user;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.syvitra.user.activities.AppointDriverActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.NannyContactDetailActivity;
import cn.syvitra.user.activities.NannyContactHistoryActivity;
import cn.syvitra.user.activities.NannyContractActivity;
import cn.syvitra.user.activities.UnCompletedAppointmentJourneyDetailActivity;
import cn.syvitra.user.activities.UserCarDateActivity;
import cn.syvitra.user.activities.WalletActivity;
import cn.syvitra.user.entity.NannyContactInfo;
import cn.syvitra.user.fragment.NannyCarCarCallFragment;
import cn.syvitra.user.views.DataChoice.CalendarView;
import payapps.AlipayApp;

import static cn.syvitra.user.HostSupport.choose;
import static cn.syvitra.user.HostSupport.find;
import static cn.syvitra.user.HostSupport.openTab;
import static cn.syvitra.user.HostSupport.pickPlace;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The nanny-car tab and my nanny trips; the nanny-car contract screens. */
@RunWith(RobolectricTestRunner.class)
public class NannyJobTest {

    @Rule
    public final TestRule process = HostSupport.process();

    @Test
    public void signsAContractAndSeesItsTrips() throws Exception {
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500061");
        final View tab = openTab(main, "保姆车", NannyCarCarCallFragment.class).getView();
        // Before any contract exists, the first tab button reports it is not open yet and the trip
        // list stays hidden.
        HostSupport.click(tab.findViewById(R.id.one_way));
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
        assertFalse(tab.findViewById(R.id.nannyOrderListView).isShown());

        NannyContractActivity contract = Robolectric.buildActivity(NannyContractActivity.class).setup().get();
        View submit = contract.findViewById(R.id.submit_nanny_order);
        HostSupport.click(submit);
        // Submitting checks the end place first; with an end but no start or car type, it stops at
        // missing pricing rules.
        assertEquals("下车地点不能为空", ShadowToast.getTextOfLatestToast());
        pickPlace(contract, contract.findViewById(R.id.end_position), "西溪湿地");
        HostSupport.click(submit);
        assertEquals("未获取到计费规则信息", ShadowToast.getTextOfLatestToast());
        // The driver chooser opens even from an incomplete form and, here, shows its no-driver
        // message.
        HostSupport.click(contract.findViewById(R.id.choice_driver));
        AppointDriverActivity drivers = HostSupport.follow(contract, AppointDriverActivity.class);
        HostSupport.waitFor(() -> drivers.findViewById(R.id.no_service_driver_message).isShown());
        // the car type chosen before the start: the start, once picked, is priced
        carType(contract);
        // settle lets pending work run so the price is read only after the car-type choice has
        // taken effect; without a start it still has no ¥ amount.
        HostSupport.settle();
        assertFalse(((TextView) contract.findViewById(R.id.one_way_price)).getText().toString().contains("¥"));
        pickPlace(contract, contract.findViewById(R.id.start_position), "河坊街");
        // Picking the start once a car type is chosen is what prices the trip.
        HostSupport.waitFor(() -> ((TextView) contract.findViewById(R.id.one_way_price)).getText().toString().contains("¥"));
        // sign fills the whole form again, so the places and type set above are picked once more
        // rather than relied on.
        sign(contract, "20");

        // the nanny tab lists the contract's trips when it shows again; a trip opens the trip screen
        HostSupport.click(find(main.getWindow().getDecorView(), "专车"));
        // Opening the tab again after switching away to another tab is what brings up the list.
        final View shown = openTab(main, "保姆车", NannyCarCarCallFragment.class).getView();
        final ListView trips = shown.findViewById(R.id.nannyOrderListView);
        // Two rows are expected, one for each of the two trips of a contract that runs tomorrow
        // and the day after.
        HostSupport.waitFor(() -> trips.isShown() && trips.getChildCount() == 2);
        assertEquals("未完成", ((TextView) shown.findViewById(R.id.one_way)).getText().toString());
        // The second drawn row is clicked with position 1 and id 1; the trip screen it opens must
        // show the start place and tomorrow's date.
        trips.performItemClick(trips.getChildAt(1), 1, 1);
        UnCompletedAppointmentJourneyDetailActivity trip = HostSupport.follow(main, UnCompletedAppointmentJourneyDetailActivity.class);
        String screen = HostSupport.texts(trip);
        assertTrue(screen, screen.contains("河坊街") && screen.contains(tomorrow()));
    }

    @Test
    public void contractRecordPaysWhatIsOwedAndBacksOff() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500062");
        // the car types the contract offers are those of the tab on show
        openTab(main, "保姆车", NannyCarCarCallFragment.class);
        // sign returns the second form, the one that actually signed, so its history button is the
        // one used.
        NannyContractActivity contract = sign(Robolectric.buildActivity(NannyContractActivity.class).setup().get(), "20");

        HostSupport.click(contract.findViewById(R.id.nanny_contact_history));
        final NannyContactHistoryActivity record = HostSupport.follow(contract, NannyContactHistoryActivity.class);
        // The record list sits inside a pull-to-refresh wrapper; the inner ListView is the one
        // whose adapter and item clicks the test uses.
        final ListView rows = ((PullToRefreshListView) record.findViewById(R.id.nannyOrderListView)).getRefreshableView();
        NannyContactDetailActivity detail = detail(record, rows);
        String shown = HostSupport.texts(detail);
        // 20 recharged with the recharge bonus of 5%: 21 paid at signing
        assertTrue(shown, shown.contains("共计2次行程，（剩余2次）") && shown.contains("实际应付费用：￥30") && shown.contains("实际已付费用：￥21"));
        // 30 is owed and 21 was paid at signing, so the payment sheet opens for 30 - 21 = 9.
        HostSupport.click(detail.findViewById(R.id.add_fee));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(HostSupport.texts(sheet).startsWith("本次支付9元"));
        // The payment helper's next result is set before the option is chosen, so the payment
        // returns paid at once.
        AlipayApp.setNextResultForTest(AlipayApp.RESULT_PAID);
        choose(sheet, "支付宝支付");
        assertFalse(sheet.isShowing());
        final NannyContactDetailActivity paying = detail;
        // The detail screen finishes once payment succeeds; the toast is checked only after that.
        HostSupport.waitFor(paying::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The backend is then told the contract is paid; markPaid must report true for the id of
        // the contract at row 1.
        assertTrue(HostSupport.backend().markPaid(((NannyContactInfo) rows.getAdapter().getItem(1)).getSignNannyInfoId()));

        // Tapping the first tab button reloads the record, and the wait holds until row 1 owes
        // nothing.
        HostSupport.click(record.findViewById(R.id.one_way));
        HostSupport.waitFor(() -> ((NannyContactInfo) rows.getAdapter().getItem(1)).getTotalOweAmount() == 0);
        detail = detail(record, rows);
        assertTrue(HostSupport.texts(detail).contains("实际已付费用：￥30"));
        HostSupport.click(detail.findViewById(R.id.add_fee));
        // With nothing owed, the top-up button shows a zero-fee toast instead of opening the
        // sheet.
        assertEquals("补缴费用为0", ShadowToast.getTextOfLatestToast());
        HostSupport.click(detail.findViewById(R.id.cancel_nanny));
        // Cancellation finishes after the click, so its toast is awaited rather than read at once.
        HostSupport.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // backed off: listed under the finished contracts
        HostSupport.click(record.findViewById(R.id.go_and_back));
        // The finished tab lists the same single contract (count 3 again), now in state "2".
        HostSupport.waitFor(() -> rows.getAdapter().getCount() == 3
                && "2".equals(((NannyContactInfo) rows.getAdapter().getItem(1)).getSignNannyInfoState()));
    }

    /** Waits for the record's one contract and opens it. */
    private static NannyContactDetailActivity detail(NannyContactHistoryActivity record, final ListView rows) throws Exception {
        // One contract makes the adapter count 3, with the contract at position 1 between two
        // extra rows; the wait keeps the click from landing before the list loads.
        HostSupport.waitFor(() -> rows.getAdapter().getCount() == 3);
        // A null view is enough for performItemClick here; position and id 1 pick the contract
        // row.
        rows.performItemClick(null, 1, 1);
        return HostSupport.follow(record, NannyContactDetailActivity.class);
    }

    /**
     * Signs the contract on the form: the first try finds the wallet short and goes to recharge (the
     * form keeps the balance it read), then the form again, now with the new balance.
     */
    private static NannyContractActivity sign(NannyContractActivity contract, String recharge) throws Exception {
        fill(contract);
        HostSupport.click(contract.findViewById(R.id.submit_nanny_order));
        // The first submit must stop at the low-balance dialog; its confirm button opens the
        // wallet, where HostSupport.recharge adds the given amount.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(HostSupport.texts(tip).startsWith("您的可用余额不足"));
        HostSupport.click(tip.findViewById(R.id.contentTwoButtonConfirm));
        HostSupport.recharge(HostSupport.follow(contract, WalletActivity.class), recharge);

        // A fresh form is built and filled from scratch so it reads the balance after the
        // recharge.
        NannyContractActivity again = Robolectric.buildActivity(NannyContractActivity.class).setup().get();
        fill(again);
        HostSupport.click(again.findViewById(R.id.submit_nanny_order));
        // Signing completes after the click returns, so success is awaited by its toast.
        HostSupport.waitFor(() -> "保姆单签约成功".equals(ShadowToast.getTextOfLatestToast()));
        return again;
    }

    private static String tomorrow() {
        // Calendar.add rolls month and year over, so on the 31st this gives the 1st of the next
        // month, in the yyyy-MM-dd form the trip screen is searched for.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }

    /** Start and end, the start time as the picker offers it, tomorrow and the day after, the first car type. */
    private static void fill(final NannyContractActivity contract) throws Exception {
        pickPlace(contract, contract.findViewById(R.id.start_position), "河坊街");
        pickPlace(contract, contract.findViewById(R.id.end_position), "西溪湿地");
        HostSupport.click(contract.findViewById(R.id.start_time));
        // Confirming the picker straight away keeps its default start time.
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.datePickerConfirm));
        HostSupport.click(contract.findViewById(R.id.user_car_date));
        // Robolectric only records startActivityForResult, so the date activity is built by hand
        // from the same intent and its result is handed back with receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(contract).getNextStartedActivityForResult();
        UserCarDateActivity dates = Robolectric.buildActivity(UserCarDateActivity.class, asked.intent).setup().get();
        // Days 1 and 2 from today, so the range starts tomorrow, matching tomorrow().
        tapDays((CalendarView) dates.findViewById(R.id.appoint_calendar), 1, 2);
        HostSupport.click(dates.findViewById(R.id.confirm_choice_date));
        shadowOf(contract).receiveResult(asked.intent, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        carType(contract);
        // The form is complete only once a ¥ price shows; settle then drains pending work before
        // the caller submits.
        HostSupport.waitFor(() -> ((TextView) contract.findViewById(R.id.one_way_price)).getText().toString().contains("¥"));
        HostSupport.settle();
    }

    /** Chooses the first car type once the form has them and the balance it loads when it opens. */
    private static void carType(final NannyContractActivity contract) throws Exception {
        // The form's private list is read by reflection, so renaming that field makes this fail
        // with NoSuchFieldException; the list must be non-empty before the dialog can offer a
        // first type.
        final Field carTypes = NannyContractActivity.class.getDeclaredField("carTypeInfos");
        carTypes.setAccessible(true);
        HostSupport.waitFor(() -> !((List<?>) carTypes.get(contract)).isEmpty());
        // The account wait follows the car-type wait, so both are loaded before the dialog is
        // opened.
        HostSupport.waitForAccount(contract);
        HostSupport.click(contract.findViewById(R.id.choice_car_type));
        Dialog types = ShadowDialog.getLatestDialog();
        ((ListView) types.findViewById(R.id.car_type_listview)).performItemClick(null, 0, 0);
        // Item 0 is clicked in the dialog's list first; the dialog's confirm button then applies
        // it.
        HostSupport.click(types.findViewById(R.id.confirm_button));
    }

    /** Taps two days on the calendar, given as days from today (the start, then the end). */
    private static void tapDays(CalendarView calendar, int... fromToday) {
        // Seven equal columns span the view's width; vertical offsets are in dp and scaled by
        // density.
        float density = calendar.getResources().getDisplayMetrics().density;
        float cell = calendar.getWidth() / 7f;
        // shown tracks the month the calendar displays, taken to begin at the current month.
        int shown = Calendar.getInstance().get(Calendar.MONTH);
        for (int offset : fromToday) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, offset);
            // A day in a later month first needs a tap at the top right (6.5 cells across, 24 dp
            // down) to move the calendar on; offsets must rise, because the month only ever moves
            // forward.
            if (day.get(Calendar.MONTH) != shown) {
                tap(calendar, cell * 6.5f, 24 * density);
                shown = day.get(Calendar.MONTH);
            }
            Calendar first = (Calendar) day.clone();
            first.set(Calendar.DAY_OF_MONTH, 1);
            // index counts cells from the grid's first, Sunday-first: with the month's 1st on a
            // Wednesday (DAY_OF_WEEK 4, giving 3), the 10th gives index 12, which is column 5, row
            // 1.
            int index = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.get(Calendar.DAY_OF_MONTH) - 1;
            // Row centres start 80 dp down (48 + 32) and sit 44 dp apart: index 12 taps at x = 5.5
            // cells, y = (80 + 66) dp = 146 dp.
            tap(calendar, (index % 7 + 0.5f) * cell, (48 + 32 + (index / 7 + 0.5f) * 44) * density);
        }
    }

    private static void tap(View view, float x, float y) {
        // A down and an up at the same point, the up 50 ms later, are dispatched straight to the
        // view, so its touch handling sees a full press and release.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}

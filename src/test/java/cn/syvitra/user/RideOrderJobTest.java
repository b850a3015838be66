/*
 * Drives the user app end to end under Robolectric against the backend reached through
 * HostSupport, for ride orders placed now from the taxi and special car tabs. Each test starts
 * from home(), which optionally logs in and waits for the tab strip. tab() then opens a call page,
 * and confirmTo() walks to ConfirmOrderActivity and waits for a priced estimate and the wallet
 * account. Finally submit(), submitted() or placeOrder() press the order button and follow the
 * trip screen that was started. Robolectric does not launch started activities, so the helpers
 * build each target from the intent the shadow recorded and hand results back themselves. Orders
 * are checked through the OrderDetailInfo parcel the trip screen was given, which also comes to
 * hold the server's order id.
 */
package cn.syvitra.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.ChooseContactsActivity;
import cn.syvitra.user.activities.ConfirmOrderActivity;
import cn.syvitra.user.activities.ContactsActivity;
import cn.syvitra.user.activities.LoginActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.ProjectionCostDetailActivity;
import cn.syvitra.user.activities.UnCompletedAppointmentJourneyDetailActivity;
import cn.syvitra.user.activities.WaitingPayJourneyDetailActivity;
import cn.syvitra.user.activities.WalletActivity;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.fragment.SpecialCarCallFragment;
import cn.syvitra.user.fragment.TaxiCarCallFragment;

import static cn.syvitra.user.HostSupport.find;
import static cn.syvitra.user.HostSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Calling a taxi or special car now, for someone else, the
 * login gate and the phone call, the coupon grab and the server's refusals at submit.
 */
@RunWith(RobolectricTestRunner.class)
public class RideOrderJobTest {

    /**
     * JUnit applies this rule around every test, so whatever HostSupport.process() sets up is in
     * place before home() logs in or starts the app.
     */
    @Rule
    public final TestRule process = HostSupport.process();

    /** Destination, estimate, coupon and route on the confirmation screen, then the trip screen waits for a driver. */
    @Test
    public void callsTaxiNow() throws Exception {
        MainActivity main = home("13922200001");
        View page = tab(main, "出租车");
        final ConfirmOrderActivity confirm = confirmTo(main, page, "西湖");
        // The coupon label fills in after the screen opens, so the test waits for non-empty text
        // before reading the whole screen.
        HostSupport.waitFor(() -> ((TextView) confirm.findViewById(R.id.appointment_call_carCoupon)).getText().length() > 0);
        String screen = HostSupport.texts(confirm);
        // The whole screen text is the failure message, so a failure shows what was on screen. The
        // passenger line is name and phone separated by three spaces, the same layout checked for
        // a phone-book contact further down.
        assertTrue(screen, screen.contains("用户0001   13922200001") && screen.contains("新用户专享券"));
        assertTrue(ShadowToast.showedToast("驾车路线规划成功"));

        // submit() returns only after the server's order id has reached the trip screen's order,
        // so the checks below see a placed order.
        final UnCompletedAppointmentJourneyDetailActivity trip = submit(confirm);
        HostSupport.waitFor(() -> HostSupport.texts(trip).contains("订单已发出,倒计时"));
        assertTrue(HostSupport.texts(trip).contains("西湖"));
        // Ordering from the taxi tab gives the order type OT00001 in the parcel the trip screen
        // received.
        assertEquals("OT00001", orderOf(trip).getOrderType());
    }

    /** The phone call and the login gate: logged out, the tab's buttons open the login; logged in, 电话叫车 opens the dialer. */
    @Test
    public void tabButtonsAskForLoginThenCallCarByPhone() throws Exception {
        MainActivity main = home(null);
        View page = tab(main, "出租车");
        // While logged out, neither the destination field nor the phone button opens its own
        // screen; each tap starts LoginActivity instead.
        HostSupport.click(page.findViewById(R.id.end_position));
        // getNextStartedActivity consumes the recorded intent, so the check after the second tap
        // sees only that tap's intent.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        HostSupport.click(page.findViewById(R.id.a_key_called_car));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The page is not rebuilt after logging in, so the login state must be read when the
        // button is tapped and not when the page was made.
        HostSupport.logIn("13922200002");
        HostSupport.click(page.findViewById(R.id.a_key_called_car));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is the call_car_phone string resource with a tel: prefix, for example tel:
        // followed by the resource's digits.
        assertEquals("tel:" + main.getString(R.string.call_car_phone), dial.getDataString());
    }

    /** The surcharge and repeat guard: the chosen surcharge goes with the order, and a second tap sends nothing more. */
    @Test
    public void surchargeGoesWithTheOrderAndRepeatTapIsDropped() throws Exception {
        MainActivity main = home("13922200003");
        final ConfirmOrderActivity confirm = confirmTo(main, tab(main, "出租车"), "西溪湿地");
        // Turning on the surcharge makes the grid of surcharge choices appear.
        HostSupport.click(confirm.findViewById(R.id.is_agree_chargeUpFee));
        final GridView grid = confirm.findViewById(R.id.chargeUpFeeGridView);
        // Both counts are awaited because getChildAt below needs laid-out child views, not just
        // adapter data.
        HostSupport.waitFor(() -> grid.getCount() == 3 && grid.getChildCount() == 3);
        assertEquals("3元\n5元\n10元\n", HostSupport.texts(grid));
        // Position 1 is the second entry, 5元, which is why the order later carries 5f and the
        // scope id MS002.
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        // Earlier started intents are dropped so the next read returns only the intent from the
        // submit tap.
        shadowOf(confirm).clearNextStartedActivities();
        HostSupport.click(confirm.findViewById(R.id.appointmentCallCarSubmitOrder));
        // The intent is taken before the second tap so the first order is kept; the null read
        // after the second tap shows that tap started nothing.
        Intent sent = shadowOf(confirm).getNextStartedActivity();
        HostSupport.click(confirm.findViewById(R.id.appointmentCallCarSubmitOrder));
        assertNull(shadowOf(confirm).getNextStartedActivity());
        OrderDetailInfo order = sent.getParcelableExtra("orderInfo");
        assertEquals("MS002", order.getMarkupDispatchScopeId());
        assertEquals(5f, order.getChargeUpFee(), 0);
    }

    /** The passenger from the phone book rides, and is offered again among the past passengers. */
    @Test
    public void ordersForSomeoneElse() throws Exception {
        // PhoneBook is registered under the contacts authority, so the contacts screen reads its
        // single fake contact.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        MainActivity main = home("13922200004");
        View page = tab(main, "出租车");
        ConfirmOrderActivity confirm = confirmTo(main, page, "西湖");
        ChooseContactsActivity contacts = passengerPicker(confirm);
        // The passenger phone starts as the logged-in user's own number.
        assertEquals("13922200004", ((EditText) contacts.findViewById(R.id.chooseConstactsPhone)).getText().toString());
        HostSupport.click(contacts.findViewById(R.id.chooseConstacts));
        // The passenger screen starts the phone book for a result; the test builds
        // ContactsActivity from that recorded intent itself.
        ShadowActivity.IntentForResult asked = shadowOf(contacts).getNextStartedActivityForResult();
        ContactsActivity book = Robolectric.buildActivity(ContactsActivity.class, asked.intent).setup().get();
        ListView people = book.findViewById(R.id.contactsListView);
        // PhoneBook stores the number as +86 139-2220-0090, but the row shows 13922200090, so the
        // list drops the country code, spaces and dashes.
        assertEquals("王小明\n13922200090\n", HostSupport.texts(people.getAdapter().getView(0, null, people)));
        // Tapping row 0 sets the phone book's result, which is then delivered by hand to the
        // passenger screen.
        people.performItemClick(null, 0, 0);
        shadowOf(contacts).receiveResult(asked.intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        ((EditText) contacts.findViewById(R.id.chooseConstactsMessage)).getText().append("在南门等");
        HostSupport.click(contacts.findViewById(R.id.chooseConstactsConfirm));
        // Passes the passenger screen's result back to the confirmation screen, which then shows
        // the chosen name and phone.
        handBack(confirm, contacts);
        assertEquals("王小明   13922200090", ((TextView) confirm.findViewById(R.id.change_the_passenger)).getText().toString());

        OrderDetailInfo order = orderOf(submit(confirm));
        assertEquals("王小明", order.getPassengerName());
        assertEquals("13922200090", order.getPassengerPhone());
        assertEquals("在南门等", order.getPassengerMessage());

        // A second order from the same page; its passenger screen loads past passengers after it
        // opens, hence the wait for exactly one entry.
        final ChooseContactsActivity again = passengerPicker(confirmTo(main, page, "灵隐寺"));
        final ListView past = again.findViewById(R.id.chooseConstactsHistoryPeople);
        HostSupport.waitFor(() -> past.getAdapter() != null && past.getAdapter().getCount() == 1);
        assertEquals("王小明\n13922200090\n", HostSupport.texts(past.getAdapter().getView(0, null, past)));
    }

    /** The checks on the passenger screen: the phone must be an 11-digit mobile number; the message counter. */
    @Test
    public void passengerPhoneMustBeAMobileNumber() throws Exception {
        MainActivity main = home("13922200005");
        ChooseContactsActivity contacts = passengerPicker(confirmTo(main, tab(main, "出租车"), "西湖"));
        EditText phone = contacts.findViewById(R.id.chooseConstactsPhone);
        // Each number is refused: ten digits, a first digit of 2, and a second digit of 2.
        for (String wrong : new String[]{"1392220009", "23922200090", "12922200090"}) {
            phone.setText(wrong);
            HostSupport.click(contacts.findViewById(R.id.chooseConstactsConfirm));
            assertEquals(wrong, "手机号不合法,请修改", ShadowToast.getTextOfLatestToast());
            // A null result intent shows that the screen never set a result for a refused number.
            assertNull(shadowOf(contacts).getResultIntent());
        }
        EditText message = contacts.findViewById(R.id.chooseConstactsMessage);
        message.getText().append("带一个行李箱");
        // 带一个行李箱 is six characters, giving 6/20; the next append adds fourteen more to reach the
        // twenty-character limit.
        assertEquals("6/20", ((TextView) contacts.findViewById(R.id.message_count)).getText().toString());
        message.getText().append("请到南门来接我谢谢师傅辛苦了");
        assertEquals("20/20", ((TextView) contacts.findViewById(R.id.message_count)).getText().toString());
        // Reaching twenty characters shows the limit toast.
        assertEquals("留言最多20个字", ShadowToast.getTextOfLatestToast());
        phone.setText("13922200091");
        HostSupport.click(contacts.findViewById(R.id.chooseConstactsConfirm));
        // A valid number sets result code 5 and returns the phone under contactPhone.
        assertEquals(5, shadowOf(contacts).getResultCode());
        assertEquals("13922200091", shadowOf(contacts).getResultIntent().getStringExtra("contactPhone"));
    }

    /** The special car tab shows the car types; another type gets its own estimate and is ordered. */
    @Test
    public void callsSpecialCarNow() throws Exception {
        MainActivity main = home("13922200006");
        final ConfirmOrderActivity confirm = confirmTo(main, tab(main, "专车"), "西湖");
        View types = confirm.findViewById(R.id.call_car_type_list_view);
        // The car types arrive after the screen opens, so the test waits until both names are
        // listed in order.
        HostSupport.waitFor(() -> HostSupport.texts(types).equals("舒适型\n商务型\n"));
        // The comfort estimate is saved so the wait below can tell when the business estimate
        // replaces it.
        final String comfort = ((TextView) confirm.findViewById(R.id.call_car_cost)).getText().toString();
        // find() returns the label; its parent is the view that takes the tap for that car type.
        HostSupport.click((View) find(types, "商务型").getParent());
        HostSupport.waitFor(() -> !comfort.equals(((TextView) confirm.findViewById(R.id.call_car_cost)).getText().toString()));

        HostSupport.click(confirm.findViewById(R.id.appointmentCallCarProjectionDetail));
        Activity detail = HostSupport.follow(confirm, ProjectionCostDetailActivity.class);
        String shown = HostSupport.texts(detail);
        // The cost detail screen shows the chosen type and the same price that the confirmation
        // screen shows.
        assertTrue(shown, shown.contains("商务型") && shown.contains(((TextView) confirm.findViewById(R.id.call_car_cost)).getText()));

        OrderDetailInfo order = orderOf(submit(confirm));
        assertEquals("商务型", order.getOrderCarTypeName());
    }

    /** The server refuses a new order while the wallet is short (→ wallet) or an order is unpaid (→ its payment). */
    @Test
    public void serverRefusesOrderWhileWalletShortOrOrderUnpaid() throws Exception {
        MainActivity main = home("13922200007");
        View page = tab(main, "出租车");
        // a short ride, so the driver ends it near the next customers
        String first = placeOrder(confirmTo(main, page, "河坊街"));

        // the first order's estimate is held on the empty wallet, so nothing is left for a second one
        UnCompletedAppointmentJourneyDetailActivity refused = submitted(confirmTo(main, page, "钱塘江"));
        HostSupport.waitFor(() -> "钱包余额不足,请先充值".equals(ShadowToast.getTextOfLatestToast()));
        Intent wallet = shadowOf(refused).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        // The wallet screen gets the account id carried in the refused order.
        assertEquals(orderOf(refused).getWalletAccountId(), wallet.getStringExtra("walletAccountId"));
        assertTrue(refused.isFinishing());

        // Each of the six backend driver steps on the first order must succeed; after them the
        // server reports that order unpaid instead of holding the wallet.
        for (int step = 0; step < 6; step++) {
            assertTrue("driver step " + step, HostSupport.backend().stepNow(first));
        }
        refused = submitted(confirmTo(main, page, "钱塘江"));
        HostSupport.waitFor(() -> "您有未支付的订单,请先完成支付".equals(ShadowToast.getTextOfLatestToast()));
        Intent pay = shadowOf(refused).getNextStartedActivity();
        assertEquals(WaitingPayJourneyDetailActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen is opened for the first order's id.
        assertEquals(first, pay.getStringExtra("orderId"));
        assertTrue(refused.isFinishing());
    }

    /** Logged in on another phone before the submit: the trip screen asks to log in again and no order is made. */
    @Test
    public void submitAfterLoginElsewhereAsksToLogInAgain() throws Exception {
        MainActivity main = home("13922200009");
        ConfirmOrderActivity confirm = confirmTo(main, tab(main, "出租车"), "西湖");
        // Pending work is let finish so the confirmation screen is fully loaded before the session
        // is replaced by another login.
        HostSupport.settle();
        logInElsewhere("13922200009");
        final UnCompletedAppointmentJourneyDetailActivity trip = submitted(confirm);
        HostSupport.waitFor(() -> trip.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(trip).getNextStartedActivity().getComponent().getClassName());
        assertFalse(BaseActivity.isLogin(trip));
        // The order id stays null because the server made no order for the old session.
        assertNull(orderOf(trip).getOrderId());
    }

    /** The taxi page offers the coupon grab; the first grab wins a coupon, a second one fails. */
    @Test
    public void grabsCouponOnTaxiPage() throws Exception {
        MainActivity main = home("13922200008");
        final View page = tab(main, "出租车");
        // The coupon-grab title appears only after the page has loaded, so the test waits for it
        // to become visible.
        HostSupport.waitFor(() -> page.findViewById(R.id.bg_grab_coupon_title).getVisibility() == View.VISIBLE);
        HostSupport.click(page.findViewById(R.id.bg_grab_coupon_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.bg_grab_coupon).getVisibility());

        final TextView grab = page.findViewById(R.id.grab);
        HostSupport.click(grab);
        HostSupport.waitFor(() -> grab.getText().toString().endsWith("元"));
        // The amount won is one of 3, 5, 8 or 10 yuan, for example 5元.
        assertTrue(grab.getText().toString(), grab.getText().toString().matches("(3|5|8|10)元"));
        assertEquals(R.drawable.text_grab_success, shownImage(page.findViewById(R.id.grabTitle)));

        HostSupport.click(grab);
        // The second grab shows the failure image in place of the success image.
        HostSupport.waitFor(() -> shownImage(page.findViewById(R.id.grabTitle)) == R.drawable.text_grab_fail);
        assertEquals("", grab.getText().toString());
    }

    // ---- as the user does it ----

    /** The home screen after the app's start, its tabs loaded, for a user who logged in with the phone before (none for null). */
    static MainActivity home(String phone) throws Exception {
        // A null phone leaves the app logged out.
        if (phone != null) {
            HostSupport.logIn(phone);
        }
        // The app starts at HostSupport's fixed coordinates, which become the car's start position
        // on the call pages.
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        // The tab strip is loaded once it holds a 出租车 entry.
        HostSupport.waitFor(() -> find(main.findViewById(R.id.dailyRentCarIndicator), "出租车") != null);
        return main;
    }

    /** Taps the service tab (专车 or 出租车) and gives its page. */
    static View tab(MainActivity main, String name) throws Exception {
        // Any name other than 专车 maps to TaxiCarCallFragment.
        Class<? extends Fragment> page = "专车".equals(name) ? SpecialCarCallFragment.class : TaxiCarCallFragment.class;
        return HostSupport.openTab(main, name, page).getView();
    }

    /** Once the page shows where the car starts, picks the destination and waits on the confirmation screen until the estimate shows. */
    static ConfirmOrderActivity confirmTo(MainActivity main, View page, String destination) throws Exception {
        // The start position must show before the destination is picked.
        waitForStart(page);
        HostSupport.click(page.findViewById(R.id.end_position));
        pick(main, destination);
        return priced(HostSupport.follow(main, ConfirmOrderActivity.class));
    }

    /** Waits until the call tab's page shows where the car starts (the home screen's position). */
    static void waitForStart(final View page) throws Exception {
        HostSupport.waitFor(() -> ((TextView) page.findViewById(R.id.start_position)).getText().toString().startsWith("您将从 "));
    }

    /** Waits until the confirmation screen shows its estimate and has the wallet account. */
    static ConfirmOrderActivity priced(final ConfirmOrderActivity confirm) throws Exception {
        // The pattern asks for ¥ followed by a positive whole number with no leading zero, so ¥23
        // passes while ¥0 or an empty label keeps the wait going.
        HostSupport.waitFor(() -> ((TextView) confirm.findViewById(R.id.call_car_cost)).getText().toString().matches("¥[1-9][0-9]*"));
        HostSupport.waitForAccount(confirm);
        return confirm;
    }

    /** Taps 确认叫车 and opens the trip screen, without waiting for the server. */
    static UnCompletedAppointmentJourneyDetailActivity submitted(ConfirmOrderActivity confirm) {
        HostSupport.click(confirm.findViewById(R.id.appointmentCallCarSubmitOrder));
        // Does not wait for the server, so a caller can inspect a trip screen whose order gets
        // refused.
        return HostSupport.follow(confirm, UnCompletedAppointmentJourneyDetailActivity.class);
    }

    /** Taps 确认叫车 and waits on the trip screen until the server has taken the order. */
    static UnCompletedAppointmentJourneyDetailActivity submit(ConfirmOrderActivity confirm) throws Exception {
        final UnCompletedAppointmentJourneyDetailActivity trip = submitted(confirm);
        // The order is read again on every poll, and the wait ends once the trip screen has put
        // the server's id into it.
        HostSupport.waitFor(() -> orderOf(trip).getOrderId() != null);
        return trip;
    }

    /** Taps 确认叫车 and gives the order's id once the server has it; its trip screen is then closed, as when the user leaves the app. */
    static String placeOrder(ConfirmOrderActivity confirm) throws Exception {
        HostSupport.click(confirm.findViewById(R.id.appointmentCallCarSubmitOrder));
        // The trip screen is built by hand from the intent the confirmation screen recorded, so
        // the test holds its controller and can close it.
        ActivityController<UnCompletedAppointmentJourneyDetailActivity> trip = Robolectric.buildActivity(
                UnCompletedAppointmentJourneyDetailActivity.class, shadowOf(confirm).getNextStartedActivity()).setup();
        final OrderDetailInfo order = orderOf(trip.get());
        // This polls the order object read once above, so it ends only when the id appears in that
        // same object.
        HostSupport.waitFor(() -> order.getOrderId() != null);
        // Driving pause, stop and destroy ends the screen's lifecycle in the order Android would,
        // before the next order is made.
        trip.pause().stop().destroy();
        return order.getOrderId();
    }

    /** The order the trip screen was handed (it keeps the server's order id in it). */
    static OrderDetailInfo orderOf(Activity trip) {
        // The order is read from the intent extra orderInfo; for a trip screen started without
        // that extra the result is null.
        return trip.getIntent().getParcelableExtra("orderInfo");
    }

    /** Opens the passenger screen from the confirmation screen. */
    static ChooseContactsActivity passengerPicker(ConfirmOrderActivity confirm) {
        HostSupport.click(confirm.findViewById(R.id.change_the_passenger));
        // peek leaves the started intent queued, so handBack can later take it with
        // getNextStartedActivityForResult.
        return Robolectric.buildActivity(ChooseContactsActivity.class,
                shadowOf(confirm).peekNextStartedActivityForResult().intent).setup().get();
    }

    /** Hands the answer of a screen started for a result back to the screen that started it. */
    static void handBack(Activity from, Activity picker) {
        // Consumes the recorded start, so the same result cannot be handed back twice.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Another phone logs in with the same number (its SMS code read from the backend's SMS log). */
    static void logInElsewhere(String phone) throws Exception {
        // The two requests go straight to the backend, outside the app, and replace the app's
        // session with a new one for the same number.
        post("/login/semiLogin/c_getSmsValidateCode.json", "customerPhone=" + phone);
        post("/login/semiLogin/c_login.json", "customerPhone=" + phone + "&smsValidateCode=" + HostSupport.backend().lastSmsCode(phone));
    }

    private static void post(String path, String form) throws Exception {
        // A plain HTTP request to the backend's own URL plus the path.
        HttpURLConnection http = (HttpURLConnection) new URL(HostSupport.backend().url() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The form values are sent as given, without URL encoding, which holds for digit-only
        // phones and codes.
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request, and the test fails unless the backend answers 200.
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }

    /** Turns a wheel of the date picker as a finger does. */
    static void turn(Dialog picker, int wheel, int value) {
        NumberPicker numbers = picker.findViewById(wheel);
        // The old value is kept so the listener receives both the old and the new value.
        int old = numbers.getValue();
        numbers.setValue(value);
        // NumberPicker.setValue does not notify the listener, so the listener is called directly,
        // as a finger's turn would call it.
        shadowOf(numbers).getOnValueChangeListener().onValueChange(numbers, old, value);
    }

    static int shownImage(View image) {
        // Casts to ImageView and reads the resource id the shown drawable was created from, for
        // comparison with R.drawable ids.
        return shadowOf(((android.widget.ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** The device's phone book, holding one contact with a formatted mobile number. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so queries reach it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor's columns are exactly the requested projection, so the reader finds its
            // columns by the names it asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the phone-number URI gets a row; any other URI gets an empty cursor.
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // The NUMBER column gets the formatted number, and every other requested
                    // column gets the name.
                    row[i] = ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[i]) ? "+86 139-2220-0090" : "王小明";
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * The phone book is read-only here: type lookups and inserts give null, and deletes and
         * updates report no rows changed.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}

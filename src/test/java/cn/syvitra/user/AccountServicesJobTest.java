/*
 * Robolectric tests that drive the account screens reached from the main screen's drawer, through
 * the HostSupport helpers. The screens covered are the emergency contact, the message centre,
 * favourite drivers and saved addresses. Each test starts the app at a fixed location, logs in
 * under its own phone number, and then clicks, fills fields and waits on toasts, dialogs and list
 * texts. Screens opened for a result are built from the recorded intent, worked by hand, and their
 * result is delivered back to the screen that asked. clickMenu gives the swipe-menu lists the
 * down, move and up sequence their touch handling expects.
 */
package cn.syvitra.user;

import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.syvitra.user.activities.AddEmergencyContactActivity;
import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.ChoosePositionActivity;
import cn.syvitra.user.activities.CollectionAddressActivity;
import cn.syvitra.user.activities.CollectionDriverActivity;
import cn.syvitra.user.activities.ContactsActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.MessageCenterActivity;
import cn.syvitra.user.activities.MoreActivity;
import cn.syvitra.user.entity.MessageCenterInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.DeleteMessagePresenter;
import cn.syvitra.user.presenter.MessageCenterPresenter;
import cn.syvitra.user.utils.SharedPreferenceUtil;

import static cn.syvitra.user.HostSupport.answer;
import static cn.syvitra.user.HostSupport.click;
import static cn.syvitra.user.HostSupport.fill;
import static cn.syvitra.user.HostSupport.find;
import static cn.syvitra.user.HostSupport.follow;
import static cn.syvitra.user.HostSupport.openDrawer;
import static cn.syvitra.user.HostSupport.text;
import static cn.syvitra.user.HostSupport.texts;
import static cn.syvitra.user.HostSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Emergency contact, messages, favourite drivers, saved addresses. */
@RunWith(RobolectricTestRunner.class)
public class AccountServicesJobTest {

    /**
     * Rule from HostSupport applied around every test in this class.
     */
    @Rule
    public final TestRule process = HostSupport.process();

    @Test
    public void setsTheEmergencyContactFromThePhoneBook() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13966600011");
        // A fake contacts cursor, installed on the content resolver for the phone URI, so the
        // contact picker lists exactly one entry.
        RoboCursor book = new RoboCursor();
        book.setColumnNames(Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER));
        book.setResults(new Object[][]{{"赵六", "+86 139-6660-0099"}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, book);

        AddEmergencyContactActivity add = openEmergencyContact(main);
        click(add.findViewById(R.id.address_book));
        // The address-book button must start the contacts screen for a result; the recorded intent
        // is reused to build that screen.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(ContactsActivity.class.getName(), pick.intent.getComponent().getClassName());
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class, pick.intent).setup().get();
        final ListView people = (ListView) contacts.findViewById(R.id.contactsListView);
        // The picker fills its list after loading, so the test polls until rows exist before
        // tapping the first one.
        waitFor(() -> people.getChildCount() > 0);
        people.performItemClick(people.getChildAt(0), 0, 0);
        // Delivers the picker's result code and intent to the form, as the system would when the
        // picker finishes.
        shadowOf(add).receiveResult(pick.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("赵六", text(add, R.id.emergencyContactName));
        // The number appears with its country code, spaces and dashes removed.
        assertEquals("13966600099", text(add, R.id.emergencyContactPhone));

        click(add.findViewById(R.id.goSave));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        // A fresh open of the form must show the saved contact, so the save was stored and is read
        // back.
        AddEmergencyContactActivity again = openEmergencyContact(main);
        assertEquals("赵六", text(again, R.id.emergencyContactName));
        assertEquals("13966600099", text(again, R.id.emergencyContactPhone));
    }

    @Test
    public void emergencyContactNeedsANameAndAPhone() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13966600012");
        AddEmergencyContactActivity add = openEmergencyContact(main);
        // Name only, phone only, then a name with the phone cleared by the clear_away button: each
        // is refused with the same toast before any request is sent.
        fill(add, R.id.emergencyContactName, "赵六");
        saveSays(add, "紧急联系人姓名或者电话不能为空");
        fill(add, R.id.emergencyContactName, "");
        fill(add, R.id.emergencyContactPhone, "13966600099");
        saveSays(add, "紧急联系人姓名或者电话不能为空");
        fill(add, R.id.emergencyContactName, "赵六");
        click(add.findViewById(R.id.clear_away));
        assertEquals("", text(add, R.id.emergencyContactPhone));
        saveSays(add, "紧急联系人姓名或者电话不能为空");

        // the server refuses a number that is no mobile number; the screen stays and the profile keeps no contact
        fill(add, R.id.emergencyContactPhone, "12345");
        click(add.findViewById(R.id.goSave));
        // Waits until the latest dialog is no longer showing, which the test takes as the request
        // having finished.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(add.isFinishing());
        // The stored profile under the key "CustomerInfo" must not have taken the refused number.
        assertFalse(SharedPreferenceUtil.readObject(add, "CustomerInfo").contains("12345"));
    }

    @Test
    public void readsMessagesAndDeletesOne() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13966600013");
        // The top-up adds a recharge notice next to the welcome notice that arrives on log-in.
        HostSupport.topUp(main, "50");

        final MessageCenterActivity messages = openMessages(main);
        final ListView list = (ListView) messages.findViewById(R.id.messageCenterListView);
        waitFor(() -> texts(list).contains("充值成功") && texts(list).contains("欢迎注册"));
        // Row 0 is the recharge notice; the wait below checks that it is the one removed.
        clickMenu(list, 0, "删除");
        waitFor(() -> !texts(list).contains("充值成功"));
        assertTrue(texts(list).contains("欢迎注册"));
    }

    @Test
    public void aMessageDeletedElsewhereIsNotDeletedAgain() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13966600014");
        final MessageCenterActivity messages = openMessages(main);
        final ListView list = (ListView) messages.findViewById(R.id.messageCenterListView);
        waitFor(() -> texts(list).contains("欢迎注册"));

        // the same account deletes the message on another device
        final String cookie = BaseActivity.getCookieInfo(main);
        // answer calls the API with a presenter of the given class, and the test takes element 0
        // of what it returns as the notice list. The first notice is then deleted on the server
        // behind the screen's back.
        final String me = BaseActivity.getCustomerId(main);
        @SuppressWarnings("unchecked")
        final List<MessageCenterInfo> notices = (List<MessageCenterInfo>) answer(MessageCenterPresenter.class,
                p -> ApiService.getMessageInfoAction(cookie, me, p))[0];
        answer(DeleteMessagePresenter.class,
                p -> ApiService.deleteMessageAction(cookie, notices.get(0).getNoticeId(), 0, p));

        clickMenu(list, 0, "删除");
        // The screen still lists the notice, so its own delete fails with a toast and the row
        // stays.
        waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(list).contains("欢迎注册"));
        openMessages(main);
        // Reopening the screen shows the empty-list toast, so the earlier server-side delete did
        // remove the only notice.
        waitFor(() -> "暂无相关消息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void favouriteDriversFailThroughTheAppsErrorPath() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13966600015");
        MoreActivity more = openMore(main);
        click(more.findViewById(R.id.collectionDriverLayout));
        // With no favourite drivers reachable, the screen must show the app's connection-error
        // string, close its dialog and leave the list empty.
        CollectionDriverActivity drivers = follow(more, CollectionDriverActivity.class);
        final String error = drivers.getString(R.string.server_connection_error);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((ListView) drivers.findViewById(R.id.collectionDriverListView)).getAdapter().getCount());
    }

    @Test
    public void savesHomeCompanyAndOtherAddressesOnTheScreen() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13966600016");
        MoreActivity more = openMore(main);
        click(more.findViewById(R.id.collectionAddressLayout));
        CollectionAddressActivity addresses = follow(more, CollectionAddressActivity.class);

        // Each pick passes the picker action the entry must use and the hint its search field must
        // show.
        pick(addresses, R.id.collectionHomeAddressLayout, "ChooseHomePositionAction", "输入家的地址", "西溪湿地");
        assertEquals("西溪湿地", text(addresses, R.id.collectionHomeAddress));
        // The detail line carries the place's full name, which here includes the city prefix.
        assertEquals("杭州市西溪湿地", text(addresses, R.id.collectionHomeAddressDetail));
        pick(addresses, R.id.collectionCompanyAddressLayout, "ChooseCompanyPositionAction", "输入公司地址", "文三路");
        assertEquals("文三路", text(addresses, R.id.collectionCompanyAddress));
        pick(addresses, R.id.collectionAddAddress, "ChooseOtherPositionAction", "输入地址", "黄龙体育中心");
        pick(addresses, R.id.collectionAddAddress, "ChooseOtherPositionAction", "输入地址", "杭州东站");
        final ListView others = (ListView) addresses.findViewById(R.id.collectionAddressListView);
        waitFor(() -> texts(others).contains("黄龙体育中心") && texts(others).contains("杭州东站"));

        // Row 0 holds the first other address added, so deleting it must leave the second one.
        clickMenu(others, 0, "删除");
        waitFor(() -> !texts(others).contains("黄龙体育中心"));
        assertTrue(texts(others).contains("杭州东站"));
        // the saves go to the empty address the code names: they fail quietly, the screen keeps what was picked
        assertFalse(ShadowToast.showedToast("新地址添加成功"));
        assertEquals("西溪湿地", text(addresses, R.id.collectionHomeAddress));
    }

    // ---- helpers ----

    private static AddEmergencyContactActivity openEmergencyContact(MainActivity main) throws Exception {
        // Each opener shows the drawer, taps one entry and returns the activity that tap started,
        // through follow.
        openDrawer(main);
        click(main.findViewById(R.id.emergency_contact_layout));
        return follow(main, AddEmergencyContactActivity.class);
    }

    private static MessageCenterActivity openMessages(MainActivity main) throws Exception {
        openDrawer(main);
        click(main.findViewById(R.id.messageLayout));
        return follow(main, MessageCenterActivity.class);
    }

    private static MoreActivity openMore(MainActivity main) throws Exception {
        openDrawer(main);
        click(main.findViewById(R.id.moreLayout));
        return follow(main, MoreActivity.class);
    }

    private static void saveSays(AddEmergencyContactActivity add, String toast) {
        // The toast is checked right after the click with no wait, so these empty-field checks
        // must happen synchronously on the click.
        click(add.findViewById(R.id.goSave));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps an entry of the saved-address screen, searches the keyword on the place picker it opens
     * (checking the picker's action and hint), taps the first place and hands the picker's answer back.
     */
    private static void pick(CollectionAddressActivity addresses, int entry, String action, String hint, String keyword)
            throws Exception {
        click(addresses.findViewById(entry));
        // Asserts that the picker started has the right class and the action that tells it which
        // address is being chosen.
        ShadowActivity.IntentForResult started = shadowOf(addresses).getNextStartedActivityForResult();
        assertEquals(ChoosePositionActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(action, started.intent.getAction());
        ChoosePositionActivity picker = Robolectric.buildActivity(ChoosePositionActivity.class, started.intent).setup().get();
        EditText search = (EditText) picker.findViewById(R.id.choosePositionSearch);
        assertEquals(hint, search.getHint().toString());
        search.setText(keyword);
        final ListView places = (ListView) picker.findViewById(R.id.choosePositionListView);
        // Typing the keyword starts a search; the test waits until a matching place is listed,
        // then taps row 0.
        waitFor(() -> texts(places).contains(keyword));
        places.performItemClick(places.getChildAt(0), 0, 0);
        // Tapping a place must finish the picker; its result is then handed back to the address
        // screen.
        assertTrue(picker.isFinishing());
        shadowOf(addresses).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Swipes a row of a swipe-menu list to the left as a finger does and taps the menu button with the given text. */
    private static void clickMenu(ListView list, int row, String button) {
        View item = list.getChildAt(row);
        // Vertical middle of the row, kept fixed so the gesture has no vertical movement.
        float y = item.getTop() + item.getHeight() / 2f;
        // Starts 10 pixels inside the right edge, where the row content sits.
        float from = list.getWidth() - 10f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // Five moves take x from the start down to 1. For a width of 480 the start is 470 and the
        // moves land at 377, 283, 189, 95 and 1. The first step already passes the touch slop with
        // no vertical change, so the list treats the gesture as a sideways swipe. The total drag
        // is far past half the menu width, so the row opens on up.
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from - i * from / 5 + 1, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 1f, y, 0));
        // Runs what is queued on the main looper so the row's opening finishes before the menu is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View menu = find(list.getChildAt(row), button);
        // the menu has slid in from the right edge of the row
        View buttons = (View) menu.getParent();
        // The failure message shows the buttons' left edge and the row width.
        assertTrue(buttons.getLeft() + " " + item.getWidth(), buttons.getRight() <= item.getWidth() && buttons.getLeft() < item.getWidth());
        click(menu);
    }
}

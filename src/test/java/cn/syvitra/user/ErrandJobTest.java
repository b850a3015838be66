/*
 * Drives the app's errand tab from start to finish under Robolectric: each test starts the app at
 * a fixed location, logs in with its own phone number, opens the tab, fills the goods dialog and
 * both contact ends, then checks the confirmation screen and what follows. The helpers at the
 * bottom wait for data that loads asynchronously before a test touches it. They also relay
 * activity results from separately built contact screens back to the home screen. The first test
 * then pushes one order through its server states with backend stepping and follows it to payment
 * and to the detail screens.
 */
package cn.syvitra.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.syvitra.user.activities.ChoosePositionActivity;
import cn.syvitra.user.activities.HelpConfirmOrderActivity;
import cn.syvitra.user.activities.HelpContactsActivity;
import cn.syvitra.user.activities.HelpOrderDetailActivity;
import cn.syvitra.user.activities.HelpProhibitedActivity;
import cn.syvitra.user.activities.HistoryJourneyDetailActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.UnCompletedAppointmentJourneyDetailActivity;
import cn.syvitra.user.activities.WaitingPayJourneyDetailActivity;
import cn.syvitra.user.fragment.HelpCarCallFragment;

import static cn.syvitra.user.HostSupport.openTab;
import static cn.syvitra.user.HostSupport.orderIdOf;
import static cn.syvitra.user.HostSupport.pickPlace;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Send or fetch an item (帮帮忙). */
@RunWith(RobolectricTestRunner.class)
public class ErrandJobTest {

    @Rule
    public final TestRule process = HostSupport.process();

    @Test
    public void sendsAnItem() throws Exception {
        // Every test logs in with a different number, so orders and unpaid state from one test do
        // not block another on the shared backend.
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500001");
        View tab = errandTab(main);

        HostSupport.click(tab.findViewById(R.id.goods_type));
        Dialog goods = ShadowDialog.getLatestDialog();
        // The grid fills asynchronously, so the click waits until at least one child view exists.
        final GridView grid = goods.findViewById(R.id.goodsTypeGridView);
        HostSupport.waitFor(() -> grid.getChildCount() > 0);
        // Position 1 is the second goods type, which the assertion below expects to read as 食品 on
        // the tab.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        ((EditText) goods.findViewById(R.id.goods_remark)).setText("易碎");
        HostSupport.click(goods.findViewById(R.id.confirm_goods));
        assertEquals("食品", ((TextView) tab.findViewById(R.id.goods_type)).getText().toString());

        contact(main, tab.findViewById(R.id.start_position), "张三", "13955500011", "河坊街", "3号楼");
        contact(main, tab.findViewById(R.id.end_position), "李四", "13955500012", "西溪湿地", "2号门");

        // Only opens once both ends and the goods type are set, and waits for the estimate and the
        // wallet account before submitting.
        HelpConfirmOrderActivity confirm = confirmScreen(main);
        // The agreement box must be ticked first; without it, submitting only shows a toast, as
        // the last test checks.
        HostSupport.click(confirm.findViewById(R.id.is_allow_protocol));
        HostSupport.click(confirm.findViewById(R.id.appointmentCallCarSubmitOrder));
        final UnCompletedAppointmentJourneyDetailActivity trip = HostSupport.follow(confirm, UnCompletedAppointmentJourneyDetailActivity.class);
        final View tripScreen = trip.getWindow().getDecorView();
        assertTrue(HostSupport.texts(tripScreen).contains("订单已发出"));
        final String orderId = orderIdOf(trip);
        // One backend step moves the order to pickup, three more to delivery, and two more finish
        // it, six steps in all.
        HostSupport.backend().stepNow(orderId);
        HostSupport.waitFor(() -> HostSupport.texts(tripScreen).contains("司机正在取件"));
        for (int i = 0; i < 3; i++) HostSupport.backend().stepNow(orderId);
        HostSupport.waitFor(() -> HostSupport.texts(tripScreen).contains("司机正在送件"));
        for (int i = 0; i < 2; i++) HostSupport.backend().stepNow(orderId);
        // Finishing the trip screen is the signal that it has handed off to the payment screen for
        // the same order id.
        HostSupport.waitFor(trip::isFinishing);
        Intent pay = shadowOf(trip).getNextStartedActivity();
        assertEquals(WaitingPayJourneyDetailActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderId, pay.getStringExtra("orderId"));

        // a second errand before this one is paid: the server refuses it and the app opens the unpaid order
        HostSupport.click(tab.findViewById(R.id.start_position));
        // The contact screen is confirmed without edits, so it must reopen holding the earlier
        // pickup details; otherwise the checks shown in the second test would stop it with a
        // toast.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        HelpContactsActivity again = Robolectric.buildActivity(HelpContactsActivity.class, asked.intent).setup().get();
        HostSupport.click(again.findViewById(R.id.helpConstactsConfirm));
        shadowOf(main).receiveResult(asked.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        confirm = confirmScreen(main);
        HostSupport.click(confirm.findViewById(R.id.is_allow_protocol));
        HostSupport.click(confirm.findViewById(R.id.appointmentCallCarSubmitOrder));
        final UnCompletedAppointmentJourneyDetailActivity refused = HostSupport.follow(confirm, UnCompletedAppointmentJourneyDetailActivity.class);
        // The refused order's trip screen closes on its own, leaving a toast and a payment screen
        // for the first, unpaid order.
        HostSupport.waitFor(refused::isFinishing);
        assertEquals("您有未支付的订单,请先完成支付", ShadowToast.getTextOfLatestToast());
        assertEquals(orderId, HostSupport.follow(refused, WaitingPayJourneyDetailActivity.class).getIntent().getStringExtra("orderId"));

        // the order's detail screen (the finished-orders list and the pay result open it by its id): the pickup side
        Intent show = new Intent(main, HistoryJourneyDetailActivity.class).putExtra("orderId", orderId);
        // Built straight from an intent that carries only the order id, so the screen has to load
        // the addresses itself, hence the wait for the street name.
        final HistoryJourneyDetailActivity detail = Robolectric.buildActivity(HistoryJourneyDetailActivity.class, show).setup().get();
        HostSupport.waitFor(() -> HostSupport.texts(detail).contains("河坊街"));
        HostSupport.click(detail.findViewById(R.id.helpStartTime));
        HelpOrderDetailActivity pickup = HostSupport.follow(detail, HelpOrderDetailActivity.class);
        String shown = HostSupport.texts(pickup);
        // The message argument puts the whole screen text into a failure report, showing which of
        // the three pieces was missing.
        assertTrue(shown, shown.contains("张三 13955500011") && shown.contains("食品") && shown.contains("易碎"));
    }

    @Test
    public void contactChecksAndTakeSwapsTheSides() throws Exception {
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500002");
        View tab = errandTab(main);
        HostSupport.click(tab.findViewById(R.id.goods_type));
        // Confirming the goods dialog untouched is enough to set a goods type here, so later steps
        // are not held up by it.
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_goods));

        HostSupport.click(tab.findViewById(R.id.start_position));
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        HelpContactsActivity contacts = Robolectric.buildActivity(HelpContactsActivity.class, asked.intent).setup().get();
        assertEquals("取件人地址", ((TextView) contacts.findViewById(R.id.helpConstactsTitle)).getText().toString());
        View confirm = contacts.findViewById(R.id.helpConstactsConfirm);
        // The checks run in order, one toast per click: empty name or phone, then phone format,
        // then address or house number.
        HostSupport.click(confirm);
        assertEquals("乘车人姓名和手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) contacts.findViewById(R.id.helpConstactsName)).setText("张三");
        ((EditText) contacts.findViewById(R.id.helpConstactsPhone)).setText("1395550001");
        // The ten-digit number fails the phone check; the eleven-digit one set next passes.
        HostSupport.click(confirm);
        assertEquals("手机号不合法,请修改", ShadowToast.getTextOfLatestToast());
        ((EditText) contacts.findViewById(R.id.helpConstactsPhone)).setText("13955500021");
        HostSupport.click(confirm);
        assertEquals("地址或门牌号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) contacts.findViewById(R.id.helpHouseNumber)).setText("3号楼");
        pickPlace(contacts, contacts.findViewById(R.id.helpAddress), "河坊街");
        HostSupport.click(confirm);
        // With only the pickup end filled, the tab asks for the recipient's phone and opens the
        // place picker instead of the confirmation screen.
        shadowOf(main).receiveResult(asked.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("请填写收件人电话", ShadowToast.getTextOfLatestToast());
        assertEquals(ChoosePositionActivity.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());

        // 帮忙取: the sides swap, the address given becomes where the item goes
        HostSupport.click(tab.findViewById(R.id.help_take));
        // The first take click moves the address given to the destination side and clears the
        // pickup side.
        assertEquals("", ((TextView) tab.findViewById(R.id.start_position)).getText().toString());
        assertEquals("河坊街", ((TextView) tab.findViewById(R.id.end_position)).getText().toString());
        // A second take click leaves the destination unchanged, so the button does not toggle the
        // sides back.
        HostSupport.click(tab.findViewById(R.id.help_take));
        assertEquals("河坊街", ((TextView) tab.findViewById(R.id.end_position)).getText().toString());
        contact(main, tab.findViewById(R.id.start_position), "李四", "13955500022", "西溪湿地", "2号门");
        HelpConfirmOrderActivity order = HostSupport.follow(main, HelpConfirmOrderActivity.class);
        // Filling the remaining pickup end after the swap opens confirmation with this order type,
        // unlike the send flow in the next test.
        assertEquals("OT00008", order.getIntent().getStringExtra("orderType"));
    }

    @Test
    public void goodsTypePickedLastOpensTheOrder() throws Exception {
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500004");
        View tab = errandTab(main);
        contact(main, tab.findViewById(R.id.start_position), "张三", "13955500044", "河坊街", "3号楼");
        contact(main, tab.findViewById(R.id.end_position), "李四", "13955500045", "西溪湿地", "2号门");
        HostSupport.click(tab.findViewById(R.id.goods_type));
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_goods));
        // When the goods type is the last field set, closing its dialog is what opens the
        // confirmation screen.
        assertEquals("OT00009", confirmScreen(main).getIntent().getStringExtra("orderType"));
    }

    @Test
    public void goodsRemarkProhibitedItemsAndAgreement() throws Exception {
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500003");
        View tab = errandTab(main);
        HostSupport.click(tab.findViewById(R.id.goods_type));
        Dialog goods = ShadowDialog.getLatestDialog();
        ((EditText) goods.findViewById(R.id.goods_remark)).getText().append("请轻拿轻放,内有玻璃器皿和陶瓷茶具,送到后请先电话联系收件人");
        assertEquals("30/30", ((TextView) goods.findViewById(R.id.remark_count)).getText().toString());
        assertEquals("备注最多30个字", ShadowToast.getTextOfLatestToast());
        HostSupport.click(goods.findViewById(R.id.goods_prompt));
        // The prohibited-items screen is launched from the home activity, while the goods dialog
        // stays open for the confirm click below.
        HelpProhibitedActivity prohibited = HostSupport.follow(main, HelpProhibitedActivity.class);
        assertTrue(HostSupport.texts(prohibited).contains("禁寄物品"));
        HostSupport.click(goods.findViewById(R.id.confirm_goods));

        contact(main, tab.findViewById(R.id.start_position), "张三", "13955500031", "河坊街", "3号楼");
        contact(main, tab.findViewById(R.id.end_position), "李四", "13955500032", "西溪湿地", "2号门");
        HelpConfirmOrderActivity confirm = confirmScreen(main);
        // Submitting without ticking the agreement leaves the screen open and only shows a toast.
        HostSupport.click(confirm.findViewById(R.id.appointmentCallCarSubmitOrder));
        assertEquals("请阅读并同意帮忙服务协议", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
    }

    /** The 帮帮忙 tab, once it has the goods types (the goods dialog lists those it has when it opens). */
    private static View errandTab(MainActivity main) throws Exception {
        // Returns the fragment's root view, but only after the goods types have arrived, because
        // the goods dialog lists only the types present when it opens.
        final HelpCarCallFragment help = openTab(main, "帮帮忙", HelpCarCallFragment.class);
        // The goods list is a private field, so it is read by reflection and polled until it is
        // non-empty.
        final Field goods = HelpCarCallFragment.class.getDeclaredField("mGoodsInfos");
        goods.setAccessible(true);
        HostSupport.waitFor(() -> !((List<?>) goods.get(help)).isEmpty());
        return help.getView();
    }

    /** The errand's confirmation screen the home screen opened, once it shows the estimate and has the wallet account. */
    private static HelpConfirmOrderActivity confirmScreen(MainActivity main) throws Exception {
        HelpConfirmOrderActivity confirm = HostSupport.follow(main, HelpConfirmOrderActivity.class);
        final TextView cost = confirm.findViewById(R.id.call_car_cost);
        // The estimate has arrived once the cost text begins with the currency sign.
        HostSupport.waitFor(() -> cost.getText().toString().startsWith("¥"));
        HostSupport.waitForAccount(confirm);
        return confirm;
    }

    /** Fills one end of the errand on HelpContactsActivity (address from the place picker) and hands it back. */
    private static void contact(Activity host, View entry, String name, String phone, String place, String house) throws Exception {
        HostSupport.click(entry);
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        // Built as a separate activity from the intent the host started for a result, so nothing
        // links the two automatically.
        HelpContactsActivity contacts = Robolectric.buildActivity(HelpContactsActivity.class, asked.intent).setup().get();
        ((EditText) contacts.findViewById(R.id.helpConstactsName)).setText(name);
        ((EditText) contacts.findViewById(R.id.helpConstactsPhone)).setText(phone);
        ((EditText) contacts.findViewById(R.id.helpHouseNumber)).setText(house);
        pickPlace(contacts, contacts.findViewById(R.id.helpAddress), place);
        HostSupport.click(contacts.findViewById(R.id.helpConstactsConfirm));
        // Checks that every field passed validation, since the contact screen finishes only when
        // they all do.
        assertTrue(contacts.isFinishing());
        // Hands the result back to the host by hand, which is how the tab learns the filled-in
        // end.
        shadowOf(host).receiveResult(asked.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
    }
}

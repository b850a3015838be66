package cn.syvitra.user;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.JsonParser;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cmbapi.CMBApiFactory;
import cn.syvitra.user.activities.AccountActivity;
import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.CanUseCouponActivity;
import cn.syvitra.user.activities.HistoryAndWaitingPayJourneyListActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.UserPayResultActivity;
import cn.syvitra.user.activities.WaitingPayJourneyDetailActivity;
import cn.syvitra.user.activities.WalletActivity;
import cn.syvitra.user.cmbapi.CMBPayEntryActivity;
import cn.syvitra.user.dialog.RePayDialog;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.ExchangeCodePresenter;
import cn.syvitra.user.presenter.SubmitOrderPresenter2;
import payapps.AlipayApp;

import static cn.syvitra.user.HostSupport.choose;
import static cn.syvitra.user.HostSupport.listShowing;
import static cn.syvitra.user.HostSupport.opened;
import static cn.syvitra.user.HostSupport.openedNext;
import static cn.syvitra.user.HostSupport.shown;
import static cn.syvitra.user.HostSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying a finished trip from its pay screen (reached from the order list's 待支付 tab),
 * from the wallet or through a payment app. The payment apps are billing stand-ins that answer
 * unpaid; only this test's own calls make a payment paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobTest {
    private static final String WEST_LAKE = "西湖文化广场";
    private static final String WULIN = "武林广场";

    @Rule
    public final TestRule process = HostSupport.process();

    @Test
    public void paysOrderFromWallet() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13944400001");
        assertTrue(HostSupport.backend().markPaid(rechargeByCmb(openWallet(main), "100")));
        rideToPayment(WEST_LAKE, 30276800, 120166000);
        WaitingPayJourneyDetailActivity pay = openPayScreen(main, WEST_LAKE);
        Dialog sheet = openPaySheet(pay);
        assertTrue(texts(sheet), texts(sheet).startsWith("本次支付"));
        choose(sheet, "钱包支付");
        UserPayResultActivity result = opened(pay, UserPayResultActivity.class);
        assertTrue(texts(result).contains("支付成功"));
    }

    /** The wallet's refusals (coupon no longer usable, balance too low, already paid) become the dialog's titles. */
    @Test
    public void walletRefusalsShowTheirReasons() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13944400002");
        // 12.6 with the recharge bonus: enough to have two trips under way
        assertTrue(HostSupport.backend().markPaid(rechargeByCmb(openWallet(main), "12")));
        String toWestLake = order(WEST_LAKE, 30276800, 120166000);
        String toWulin = order(WULIN, 30271600, 120164000);
        driveToPayment(toWestLake);
        driveToPayment(toWulin);
        WaitingPayJourneyDetailActivity first = openPayScreen(main, WEST_LAKE);
        WaitingPayJourneyDetailActivity second = openPayScreen(main, WULIN);
        couponOffered(first);
        couponOffered(second);
        choose(openPaySheet(first), "钱包支付");
        resultOpens(first);
        // both screens preselected the same coupon, which paying the first order used up
        assertEquals("支付失败,所选优惠券不可用", refusalOf(second));

        // opened again, the screen has no coupon left to offer: the whole fare is more than the rest of the balance
        WaitingPayJourneyDetailActivity again = openPayScreen(main, WULIN);
        assertEquals("支付失败,余额不足", refusalOf(again));
        assertTrue(HostSupport.backend().markPaid(rechargeByCmb(openWallet(main), "100")));
        choose(openPaySheet(again), "钱包支付");
        resultOpens(again);
        assertEquals("当前订单已支付", refusalOf(second));
    }

    /** The amount due is the fare less the chosen coupon; choosing no coupon in the picker asks the whole fare. */
    @Test
    public void couponChoiceSetsAmountDue() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13944400003");
        rideToPayment(WEST_LAKE, 30276800, 120166000);
        WaitingPayJourneyDetailActivity pay = openPayScreen(main, WEST_LAKE);
        couponOffered(pay);
        float withCoupon = amountDue(pay);

        HostSupport.click(pay.findViewById(R.id.waitingPayJourneyDetailChooseCouponLayout));
        Intent pick = shadowOf(pay).peekNextStartedActivityForResult().intent;
        CanUseCouponActivity picker = HostSupport.follow(pay, CanUseCouponActivity.class);
        HostSupport.click(picker.findViewById(R.id.couponNotUse));
        shadowOf(pay).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(withCoupon + 5f, amountDue(pay), 0.001f);
    }

    /** A coupon that covers the whole fare leaves nothing to pay, which the wallet settles. */
    @Test
    public void couponCoveringTheFareIsSettledFromTheWallet() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13944400006");
        HostSupport.answer(ExchangeCodePresenter.class, p -> ApiService.getExchangeCodeAction(
                BaseActivity.getCookieInfo(main), BaseActivity.getCustomerId(main), "EX2024C", p));
        rideToPayment(WEST_LAKE, 30276800, 120166000);
        WaitingPayJourneyDetailActivity pay = openPayScreen(main, WEST_LAKE);
        couponOffered(pay);
        Dialog sheet = openPaySheet(pay);
        assertTrue(texts(sheet), texts(sheet).startsWith("本次支付0元") && texts(sheet).contains("\n钱包支付\n"));
        choose(sheet, "钱包支付");
        resultOpens(pay);
    }

    @Test
    public void paysOrderThroughAlipay() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13944400004");
        rideToPayment(WEST_LAKE, 30276800, 120166000);
        WaitingPayJourneyDetailActivity pay = openPayScreen(main, WEST_LAKE);

        Dialog sheet = openPaySheet(pay);
        choose(sheet, "支付宝支付");
        assertFalse(sheet.isShowing());
        HostSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(openedNext(pay));

        AlipayApp.setNextResultForTest(AlipayApp.RESULT_PAID);
        choose(openPaySheet(pay), "支付宝支付");
        UserPayResultActivity result = opened(pay, UserPayResultActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(result).contains("支付成功"));
    }

    /**
     * Each payment app gets the server's order and answers unpaid, which the app reports and stays
     * on the pay screen; once the bank reports the order paid, the screen's status poll opens the result.
     */
    @Test
    public void paymentAppsAnswerUnpaidUntilServerSaysPaid() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13944400005");
        String orderId = rideToPayment(WEST_LAKE, 30276800, 120166000);
        WaitingPayJourneyDetailActivity pay = openPayScreen(main, WEST_LAKE);
        Dialog sheet = openPaySheet(pay);
        assertTrue(texts(sheet), texts(sheet).contains("钱包支付\n支付宝支付\n微信支付\n招商银行一网通支付(随机立减)\n翼支付\n"));

        assertEquals("支付已取消", toastAfterChoosing(pay, "微信支付"));
        assertEquals("支付已取消", toastAfterChoosing(pay, "翼支付"));
        AlipayApp.setNextResultForTest(AlipayApp.RESULT_PROCESSING);
        assertEquals("支付结果确认中", toastAfterChoosing(pay, "支付宝支付"));
        choose(openPaySheet(pay), "招商银行一网通支付");
        opened(pay, CMBPayEntryActivity.class);
        assertEquals("调用失败", ShadowToast.getTextOfLatestToast());

        assertTrue(HostSupport.backend().markPaid(orderId));
        UserPayResultActivity result = opened(pay, UserPayResultActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(result).contains("支付成功"));
    }

    /** A trip the simulated driver has finished: its order waits for payment. */
    private static String rideToPayment(String target, int latitude, int longitude) throws Exception {
        String orderId = order(target, latitude, longitude);
        driveToPayment(orderId);
        return orderId;
    }

    /** A trip as ConfirmOrderActivity builds it, submitted as the trip screen does. */
    private static String order(String target, int latitude, int longitude) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        OrderDetailInfo order = new OrderDetailInfo().setOrderType("OT00001").setOrderState("OS00001")
                .setOrderBeginAddress("杭州市政府").setOrderBeginAddressLatitude(30274085).setOrderBeginAddressLongitude(120155070)
                .setOrderTargetAddress(target).setOrderTargetAddressLatitude(latitude).setOrderTargetAddressLongitude(longitude)
                .setOrderCarTypeId("CT001").setOrderCarTypeName("舒适型").setCustomerId(BaseActivity.getCustomerId(app))
                .setCityId("330100").setCarServiceTypeId("ST001");
        return (String) HostSupport.answer(SubmitOrderPresenter2.class,
                presenter -> ApiService.getSubmitOrderAction(BaseActivity.getCookieInfo(app), order, presenter))[0];
    }

    private static void driveToPayment(String orderId) throws Exception {
        while (HostSupport.backend().stepNow(orderId)) {
            // accepted, coming, arrived, in trip, at destination, waiting for payment
        }
    }

    /** Drawer 行程 → the 待支付 tab → the row of the trip to the given place. */
    private static WaitingPayJourneyDetailActivity openPayScreen(MainActivity main, final String target) throws Exception {
        HostSupport.click(main.findViewById(R.id.journeyLayout));
        final HistoryAndWaitingPayJourneyListActivity list = opened(main, HistoryAndWaitingPayJourneyListActivity.class);
        ((ViewPager) list.findViewById(R.id.historyAndWaitingPayJourneyListViewPager)).setCurrentItem(2);
        HostSupport.waitFor(() -> listShowing(list.getWindow().getDecorView(), target) != null);
        ListView rows = listShowing(list.getWindow().getDecorView(), target);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (HostSupport.texts(rows.getChildAt(i)).contains(target)) {
                int position = rows.getFirstVisiblePosition() + i;
                rows.performItemClick(rows.getChildAt(i), position, rows.getItemIdAtPosition(position));
            }
        }
        final WaitingPayJourneyDetailActivity pay = opened(list, WaitingPayJourneyDetailActivity.class);
        HostSupport.waitFor(() -> texts(pay).contains("订单编号"));
        return pay;
    }

    /**
     * Waits for the result screen the pay screen opens once the order is paid. The pay screen has
     * finished, and is gone as Android has it: the host keeps finished screens, and its status
     * poll would open the result again.
     */
    private static void resultOpens(WaitingPayJourneyDetailActivity pay) throws Exception {
        opened(pay, UserPayResultActivity.class);
        assertTrue(pay.isFinishing());
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(pay);
        instrumentation.callActivityOnStop(pay);
        instrumentation.callActivityOnDestroy(pay);
    }

    /** Waits for the screen to preselect the first usable coupon ("-N元"). */
    private static void couponOffered(final WaitingPayJourneyDetailActivity pay) throws Exception {
        HostSupport.waitFor(() -> texts(pay).contains("元\n>"));
    }

    private static Dialog openPaySheet(WaitingPayJourneyDetailActivity pay) {
        HostSupport.click(pay.findViewById(R.id.waitingPayJourneyDetailToPay));
        return shown(ActionSheetDialog.class);
    }

    /** The amount the pay sheet asks for ("本次支付X元"); the sheet is closed again. */
    private static float amountDue(WaitingPayJourneyDetailActivity pay) {
        Dialog sheet = openPaySheet(pay);
        String title = texts(sheet);
        sheet.dismiss();
        return Float.parseFloat(title.substring("本次支付".length(), title.indexOf("元")));
    }

    /** Pays from the wallet on the screen and returns the title of the failure dialog. */
    private static String refusalOf(WaitingPayJourneyDetailActivity pay) throws Exception {
        choose(openPaySheet(pay), "钱包支付");
        HostSupport.waitFor(() -> shown(RePayDialog.class) != null);
        final RePayDialog refusal = shown(RePayDialog.class);
        String title = texts(refusal).split("\n")[0];
        HostSupport.click(refusal.findViewById(R.id.contentTwoButtonCancel));
        HostSupport.waitFor(() -> !refusal.isShowing());
        return title;
    }

    private static String toastAfterChoosing(WaitingPayJourneyDetailActivity pay, String payType) throws Exception {
        ShadowToast.reset();
        choose(openPaySheet(pay), payType);
        HostSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Drawer 钱包 → 个人钱包: the wallet screen, loaded. */
    static WalletActivity openWallet(MainActivity main) throws Exception {
        HostSupport.click(main.findViewById(R.id.walletLayout));
        final AccountActivity account = opened(main, AccountActivity.class);
        HostSupport.waitFor(() -> texts(account).contains("元"));
        HostSupport.click(account.findViewById(R.id.accountPersonalWalletLayout));
        final WalletActivity wallet = opened(account, WalletActivity.class);
        HostSupport.waitFor(() -> texts(wallet).contains("充值赠送"));
        return wallet;
    }

    /**
     * Recharges the wallet through CMB as the user does; the bank stand-in answers unpaid. Returns
     * the trade number the app handed to the bank, for a test to mark paid.
     */
    static String rechargeByCmb(WalletActivity wallet, String amount) throws Exception {
        ((EditText) wallet.findViewById(R.id.manuallyRecharge)).setText(amount);
        HostSupport.click(wallet.findViewById(R.id.walletConfirmPay));
        choose(shown(ActionSheetDialog.class), "招商银行一网通支付");
        opened(wallet, CMBPayEntryActivity.class);
        return JsonParser.parseString(CMBApiFactory.lastRequest().requestData).getAsJsonObject()
                .getAsJsonObject("reqData").get("orderNo").getAsString();
    }
}

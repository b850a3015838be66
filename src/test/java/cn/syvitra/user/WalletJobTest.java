/*
 * Robolectric tests that drive the rider app's wallet screens as a user would: each test starts
 * the app, logs in with its own phone number, moves between screens by clicking views and catching
 * each opened activity with HostSupport.opened, then checks the screens' joined text, the latest
 * toast or the dialog that is showing. Server answers arrive after the click, so each check that
 * depends on one first waits with HostSupport.waitFor. A recharge becomes paid only when a test
 * passes the trade number from PayJobTest.rechargeByCmb to backend().markPaid. The wallet screen
 * is reached through PayJobTest.openWallet, and the private helpers at the end send the drag
 * gesture, enter amounts and codes, and read the toasts these tests check.
 */
package cn.syvitra.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.flyco.dialog.widget.ActionSheetDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.syvitra.user.activities.AccountActivity;
import cn.syvitra.user.activities.AllCouponActivity;
import cn.syvitra.user.activities.BusinessAccountDetailActivity;
import cn.syvitra.user.activities.ExchangeCodeActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.RechargeAndSpendListActivity;
import cn.syvitra.user.activities.WalletActivity;
import cn.syvitra.user.dialog.CommonDialog2;
import cn.syvitra.user.dialog.ExchangeResultDialog;
import payapps.AlipayApp;

import static cn.syvitra.user.HostSupport.choose;
import static cn.syvitra.user.HostSupport.opened;
import static cn.syvitra.user.HostSupport.shown;
import static cn.syvitra.user.HostSupport.texts;
import static cn.syvitra.user.PayJobTest.openWallet;
import static cn.syvitra.user.PayJobTest.rechargeByCmb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet and its accounts, recharging it, its records, redeeming a card, and the
 * coupons. The payment apps are billing stand-ins that answer unpaid; only this test's own calls
 * make a recharge paid.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    @Rule
    public final TestRule process = HostSupport.process();

    /** The personal wallet and the company account the customer's phone belongs to (data.json). */
    @Test
    public void seesPersonalAndEnterpriseAccounts() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        // Each test logs in with a different number (…30 to …37), so each works on its own
        // customer; the company, department and balances checked below belong to this number.
        HostSupport.logIn("13944400030");
        HostSupport.click(main.findViewById(R.id.walletLayout));
        final AccountActivity account = opened(main, AccountActivity.class);
        // The company row arrives after the screen opens, so the text is checked only once its
        // name is shown.
        HostSupport.waitFor(() -> texts(account).contains("示例科技有限公司"));
        // The expected string is the screen's texts one per line in view order, so a moved or
        // renamed label fails this check as surely as a wrong balance.
        assertTrue(texts(account), texts(account).contains("个人钱包\n0.0元\n>\n企业账户\n示例科技有限公司\n行政部\n5000.0元"));

        ListView companies = (ListView) account.findViewById(R.id.accountBusinessListView);
        // The single company row is clicked at position 0 with id 0.
        companies.performItemClick(companies.getChildAt(0), 0, 0);
        final BusinessAccountDetailActivity company = opened(account, BusinessAccountDetailActivity.class);
        HostSupport.waitFor(() -> texts(company).contains("行政部"));
        assertTrue(texts(company), texts(company).contains("5000.0\n可用 \n5000.0\n冻结 \n0.0\n企业名称\n示例科技有限公司"));
        assertTrue(texts(company), texts(company).contains("员工\n用户0030"));

        // The account screen is still open behind the company details, so its personal wallet row
        // can be clicked directly.
        HostSupport.click(account.findViewById(R.id.accountPersonalWalletLayout));
        final WalletActivity wallet = opened(account, WalletActivity.class);
        HostSupport.waitFor(() -> texts(wallet).contains("充值赠送5%"));
        // Nothing has been recharged for this customer yet, so the balance, the available part and
        // the frozen part all read 0.
        assertTrue(texts(wallet), texts(wallet).contains("账户余额（元）\n0\n可用 \n0\n冻结 \n0"));
    }

    /** 100 yuan by Alipay; the payment app answers unpaid, which the wallet reports. */
    @Test
    public void rechargesThroughAlipay() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13944400031");
        WalletActivity wallet = openWallet(main);
        // walletMoneyOne is the preset amount button; the test's comment names it as 100 yuan.
        HostSupport.click(wallet.findViewById(R.id.walletMoneyOne));
        HostSupport.click(wallet.findViewById(R.id.walletConfirmPay));
        Dialog sheet = shown(ActionSheetDialog.class);
        // The sheet's title is the bonus rate, followed by the five payment ways in order (CMB
        // with its own offer) and the cancel entry.
        assertEquals("充值赠送5%\n支付宝支付\n微信支付\n招商银行一网通支付(充值满100送5元)\n翼支付\n取消充值\n", texts(sheet));
        choose(sheet, "支付宝支付");
        // The sheet closes as soon as a way is chosen, before any payment answer has arrived.
        assertFalse(sheet.isShowing());
        HostSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // Only the Alipay call that follows answers paid; the first attempt above got the unpaid
        // answer.
        AlipayApp.setNextResultForTest(AlipayApp.RESULT_PAID);
        HostSupport.click(wallet.findViewById(R.id.walletConfirmPay));
        choose(shown(ActionSheetDialog.class), "支付宝支付");
        HostSupport.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The amount checks, before any request: empty, 0 and over 100000 are refused; 100000 opens the pay sheet. */
    @Test
    public void rechargeAmountIsChecked() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13944400032");
        WalletActivity wallet = openWallet(main);
        // Each call resets the toasts first, so the text returned comes from this amount alone:
        // empty, 0 and 100001 each give their own refusal.
        assertEquals("充值金额不能为空", toastForAmount(wallet, ""));
        assertEquals("充值金额不能为0", toastForAmount(wallet, "0"));
        assertEquals("充值金额不能大于100000元", toastForAmount(wallet, "100001"));
        // 100000 is the largest amount accepted: no toast at all (null), and the pay sheet opens
        // instead.
        assertNull(toastForAmount(wallet, "100000"));
        assertNotNull(shown(ActionSheetDialog.class));
    }

    /**
     * WeChat, BestPay and CMB each get the recharge and answer unpaid; when the bank reports
     * the CMB trade paid (this test's own call), the wallet holds the amount and its bonus.
     */
    @Test
    public void otherPaymentAppsAnswerUnpaid() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13944400033");
        WalletActivity wallet = openWallet(main);
        ((EditText) wallet.findViewById(R.id.manuallyRecharge)).setText("200");
        assertEquals("支付已取消", toastAfterChoosing(wallet, "微信支付"));
        assertEquals("支付已取消", toastAfterChoosing(wallet, "翼支付"));
        // rechargeByCmb writes 100 over the 200 and returns the trade number the app sent to the
        // bank.
        String trade = rechargeByCmb(wallet, "100");
        // Opening the CMB entry screen leaves 调用失败 as the latest toast; the trade stays unpaid
        // until markPaid below.
        assertEquals("调用失败", ShadowToast.getTextOfLatestToast());

        assertTrue(HostSupport.backend().markPaid(trade));
        // A newly opened wallet screen loads the balance as it stands after markPaid.
        final WalletActivity reopened = openWallet(main);
        // 105.0 is the 100 recharged plus the 5% bonus (5); the WeChat and BestPay attempts of 200
        // added nothing.
        assertTrue(texts(reopened), texts(reopened).contains("账户余额（元）\n105.0\n可用 \n105.0"));
    }

    /** The recharge shows under 充值记录 with its bonus; nothing spent yet under 消费记录. */
    @Test
    public void seesRechargeAndSpendRecords() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13944400034");
        assertTrue(HostSupport.backend().markPaid(rechargeByCmb(openWallet(main), "100")));
        WalletActivity wallet = openWallet(main);

        // The same list activity serves both records; the row that is clicked decides which one it
        // shows.
        HostSupport.click(wallet.findViewById(R.id.historyRechargeLayout));
        final RechargeAndSpendListActivity recharges = opened(wallet, RechargeAndSpendListActivity.class);
        HostSupport.waitFor(() -> texts(recharges).contains("充值金额"));
        assertTrue(texts(recharges), texts(recharges).startsWith("充值记录\n"));
        // The one paid recharge is listed as 105.0, split into 100.0 paid and 5.0 bonus.
        assertTrue(texts(recharges), texts(recharges).contains("充值金额：¥105.0(实充100.0元,赠送5.0元)\n充值方式：一网通充值"));
        // Its single record fits on the first page, so a pull-up for the next page is answered
        // with the no-more-data toast.
        pullUp((View) recharges.findViewById(R.id.rechargeSpendListView));
        HostSupport.waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

        // The reset keeps the earlier no-more-data toast from satisfying the wait below.
        ShadowToast.reset();
        HostSupport.click(wallet.findViewById(R.id.historySpendLayout));
        final RechargeAndSpendListActivity spends = opened(wallet, RechargeAndSpendListActivity.class);
        HostSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // No trip has been paid, so the spend list is empty and says so with a toast.
        assertEquals("暂无相关记录", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(spends), texts(spends).startsWith("消费记录\n"));
    }

    /**
     * A face-value card from data.json, redeemed from the drawer's 兑换码; the wallet then holds its
     * value. From the wallet (面值卡兑换) an empty code is refused before sending, the used card by the server.
     */
    @Test
    public void redeemsFaceValueCard() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13944400035");
        HostSupport.click(main.findViewById(R.id.exchangeCodeLayout));
        ExchangeCodeActivity exchange = opened(main, ExchangeCodeActivity.class);
        // The card's code is used up here; its value of 100.0 then shows as the wallet balance.
        assertEquals("兑换成功", redeem(exchange, "FV100A"));
        WalletActivity wallet = openWallet(main);
        assertTrue(texts(wallet), texts(wallet).contains("账户余额（元）\n100.0"));

        // On the wallet this id is the 面值卡兑换 entry; on the exchange screen the same id name is the
        // code field (see redeem).
        HostSupport.click(wallet.findViewById(R.id.exchangeCode));
        ExchangeCodeActivity again = opened(wallet, ExchangeCodeActivity.class);
        assertTrue(texts(again), texts(again).startsWith("面值卡兑换\n"));
        HostSupport.click(again.findViewById(R.id.exchange));
        // Read at once without waiting: the empty code is refused on the spot, before any request
        // is sent.
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast());
        // The same card a second time is refused by the server.
        assertEquals("兑换失败", redeem(again, "FV100A"));
    }

    /** The new customer's two coupons under 可用 (no second page), none under 不可用; a usable one leads to ordering. */
    @Test
    public void seesMyCoupons() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13944400037");
        HostSupport.click(main.findViewById(R.id.couponLayout));
        final AllCouponActivity coupons = opened(main, AllCouponActivity.class);
        HostSupport.waitFor(() -> texts(coupons).contains("出行立减券"));
        assertTrue(texts(coupons), texts(coupons).contains("新用户专享券"));

        ShadowToast.reset();
        ((ViewPager) coupons.findViewById(R.id.couponViewPager)).setCurrentItem(1);
        HostSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无相关代金券", ShadowToast.getTextOfLatestToast());

        ((ViewPager) coupons.findViewById(R.id.couponViewPager)).setCurrentItem(0);
        ListView usable = HostSupport.listShowing(coupons.getWindow().getDecorView(), "出行立减券");
        // The drag is sent to the list's parent view rather than to the ListView itself.
        pullUp((View) usable.getParent());
        HostSupport.waitFor(() -> "没有更多代金券了".equals(ShadowToast.getTextOfLatestToast()));
        // The second usable coupon is clicked (position 1, id 1).
        usable.performItemClick(usable.getChildAt(1), 1, 1);
        // The looper is run until idle so that the dialog the click leads to is showing before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog goUse = shown(CommonDialog2.class);
        assertTrue(texts(goUse), texts(goUse).contains("现在去叫车吗？"));
        HostSupport.click(goUse.findViewById(R.id.agreeTv));
        // openedNext gives the intent the coupons screen started; agreeing leads back to
        // MainActivity for ordering.
        Intent next = HostSupport.openedNext(coupons);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A finger dragged from the middle of the list far up, then lifted (a pull-up for the next page). */
    private static void pullUp(View list) {
        // The drag starts at the view's centre.
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
        // Every event shares this down time, as MotionEvent expects for one gesture.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms and 60 px apart: at t+100 the finger is 600 px above the centre, where
        // it lifts at t+120.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
        // Runs the work the gesture posted, such as the page request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toastForAmount(WalletActivity wallet, String amount) {
        // The reset lets a null result mean that no toast was shown; no wait follows because the
        // amount checks answer on the spot.
        ShadowToast.reset();
        ((EditText) wallet.findViewById(R.id.manuallyRecharge)).setText(amount);
        HostSupport.click(wallet.findViewById(R.id.walletConfirmPay));
        return ShadowToast.getTextOfLatestToast();
    }

    private static String toastAfterChoosing(WalletActivity wallet, String payType) throws Exception {
        ShadowToast.reset();
        HostSupport.click(wallet.findViewById(R.id.walletConfirmPay));
        choose(shown(ActionSheetDialog.class), payType);
        // Waits for the first toast after the choice, which the payment answer produces.
        HostSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Enters the code, taps the button and returns the result dialog's text. */
    private static String redeem(ExchangeCodeActivity exchange, String code) throws Exception {
        final EditText field = (EditText) exchange.findViewById(R.id.exchangeCode);
        field.setText(code);
        HostSupport.click(exchange.findViewById(R.id.exchange));
        // the field is cleared when the answer arrives, whatever it is
        HostSupport.waitFor(() -> field.length() == 0 && shown(ExchangeResultDialog.class) != null);
        final Dialog result = shown(ExchangeResultDialog.class);
        // The dialog's first line is its result text.
        String text = texts(result).split("\n")[0];
        HostSupport.click(result.findViewById(R.id.exchangeResultConfirm));
        // Returns only after the dialog has closed, so a later redeem waits for its own dialog.
        HostSupport.waitFor(() -> !result.isShowing());
        return text;
    }
}

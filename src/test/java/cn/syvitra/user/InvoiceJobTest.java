/*
 * Runs the invoice screens reached from the drawer. paidOrder prepares the trips and balance by
 * calling ApiService directly, with HostSupport.answer standing in for the presenter that would
 * receive each result. The tests then walk InvoiceActivity to the by-trip, by-amount, history and
 * title preset screens. The form checks run in a fixed order, so the validation tests fill fields
 * one at a time and assert each toast in turn. Submitting leads to the history, which shows new
 * applications as "申请中"; each test logs in with its own number.
 */
package cn.syvitra.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.InvoiceActivity;
import cn.syvitra.user.activities.InvoiceByJourneyActivity;
import cn.syvitra.user.activities.InvoiceByMoneyActivity;
import cn.syvitra.user.activities.InvoiceHistoryActivity;
import cn.syvitra.user.activities.InvoiceInfoActivity;
import cn.syvitra.user.activities.InvoiceInfoListActivity;
import cn.syvitra.user.activities.InvoiceInfoSettingActivity;
import cn.syvitra.user.activities.InvoiceJourneyDetailActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.entity.InvoiceInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.BillByMoneyOrJourneyPresenter;
import cn.syvitra.user.presenter.SubmitOrderPresenter2;
import cn.syvitra.user.presenter.WalletPayOrderPresenter;

import static cn.syvitra.user.HostSupport.answer;
import static cn.syvitra.user.HostSupport.click;
import static cn.syvitra.user.HostSupport.fill;
import static cn.syvitra.user.HostSupport.follow;
import static cn.syvitra.user.HostSupport.openDrawer;
import static cn.syvitra.user.HostSupport.texts;
import static cn.syvitra.user.HostSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoices by trip and by amount, the invoice history with its PDF, title presets. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobTest {

    /**
     * The rule from HostSupport wraps each test; every test starts the app and logs in again.
     */
    @Rule
    public final TestRule process = HostSupport.process();

    /**
     * Invoices a single paid trip as a person, finds it in the history, then checks that switching
     * the history to last month empties the list.
     */
    @Test
    public void invoicesATripAndSeesItInTheHistory() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13966600001");
        // Recharges 300 and rides to "西湖"; the 12.00 fare asserted below comes from the backend's
        // answer to this ride.
        paidOrder(main, 30.259, 120.130, "西湖", "300");

        InvoiceActivity invoice = openInvoice(main);
        click(invoice.findViewById(R.id.invoiceByJourney));
        InvoiceByJourneyActivity journey = follow(invoice, InvoiceByJourneyActivity.class);
        // Row 1 is the only trip, just below the pull header.
        tick(journey, 1);
        assertTrue(texts(journey.findViewById(R.id.invoiceByJourneyTotalMoneyInfo)).contains("已选1个行程,共12.00元"));
        click(journey.findViewById(R.id.invoiceByJourneyNextPage));
        InvoiceInfoActivity form = follow(journey, InvoiceInfoActivity.class);
        // The person option is already ticked when the form opens from the by-trip screen.
        assertTrue(((CheckBox) form.findViewById(R.id.personCheck)).isChecked());
        final InvoiceHistoryActivity history = submitAsPerson(form, "13966600001");
        String screen = texts(history);
        assertTrue(screen, screen.contains("开票金额：12.0元") && screen.contains("发票抬头：张三"));

        // last month has no invoices: the list empties instead of keeping this month's rows
        click(history.findViewById(R.id.invoiceByJourneyTimeLayout));
        // Tapping the time layout opens a date picker dialog, the latest one shown.
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // Calendar.MONTH counts from 0, hence the + 1. In January, add(MONTH, -1) rolls back to
        // December of the previous year, so the year wheel is turned too.
        RideOrderJobTest.turn(picker, R.id.datePickerYear, last.get(Calendar.YEAR));
        RideOrderJobTest.turn(picker, R.id.datePickerMonth, last.get(Calendar.MONTH) + 1);
        click(picker.findViewById(R.id.datePickerConfirm));
        waitFor(() -> "暂无开票记录".equals(ShadowToast.getTextOfLatestToast()));
        // Awaited separately from the toast because the rows may be cleared after it appears.
        waitFor(() -> !texts(history).contains("发票抬头"));
    }

    /**
     * Checks the by-trip screen with no trips, then each selection and form rule in the order the
     * code tests them, and finally a company submission.
     */
    @Test
    public void invoiceByTripChecksTheTripsAndTheForm() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13966600002");
        InvoiceActivity invoice = openInvoice(main);
        click(invoice.findViewById(R.id.invoiceByJourney));
        final InvoiceByJourneyActivity none = follow(invoice, InvoiceByJourneyActivity.class);
        waitFor(() -> texts(none).contains("本月暂无可开票的行程"));

        // The first ride is preceded by a recharge of 2000; the second, with "0", is paid from
        // what remains.
        paidOrder(main, 30.259, 120.130, "西湖", "2000");
        paidOrder(main, 32.974, 120.155, "远方", "0");
        click(invoice.findViewById(R.id.invoiceByJourney));
        InvoiceByJourneyActivity journey = follow(invoice, InvoiceByJourneyActivity.class);
        // With n = 0 tick only waits for the trip rows, so the next page is pressed with nothing
        // selected.
        tick(journey, 0);
        click(journey.findViewById(R.id.invoiceByJourneyNextPage));
        assertEquals("开票金额为0", ShadowToast.getTextOfLatestToast());
        // Selecting every trip goes over the 1000 limit.
        click(journey.findViewById(R.id.allSelectJourney));
        click(journey.findViewById(R.id.invoiceByJourneyNextPage));
        assertEquals("开票金额不能超过1000元", ShadowToast.getTextOfLatestToast());
        // The second tap clears the selection again, so that only row 2 is ticked.
        click(journey.findViewById(R.id.allSelectJourney));
        tick(journey, 2);
        click(journey.findViewById(R.id.invoiceByJourneyNextPage));
        InvoiceInfoActivity form = follow(journey, InvoiceInfoActivity.class);

        submitSays(form, "发票抬头不可为空");
        fill(form, R.id.invoiceInfoHead, "示例科技有限公司");
        // Ticking the company option is what makes the tax number required.
        click(form.findViewById(R.id.companyCheck));
        submitSays(form, "纳税人识别号不可为空");
        fill(form, R.id.invoiceInfoTaxNO, "91330100MA27XXXX1K");
        submitSays(form, "联系人不可为空");
        fill(form, R.id.invoiceInfoContactName, "张三");
        submitSays(form, "联系人电话不可为空");
        // A seven-digit number only gets past the empty check; its format is rejected later.
        fill(form, R.id.invoiceInfoContactPhone, "1396660");
        submitSays(form, "电子邮箱不可为空");
        fill(form, R.id.invoiceInfoContactEmail, "zhang@");
        // A bad company phone is reported before the contact phone's format, so clearing it below
        // lets the check move on.
        fill(form, R.id.invoiceInfoBuyerPhone, "0571-8888");
        submitSays(form, "公司电话不合法");
        fill(form, R.id.invoiceInfoBuyerPhone, "");
        submitSays(form, "联系电话不合法");
        fill(form, R.id.invoiceInfoContactPhone, "13966600002");
        submitSays(form, "邮箱格式不正确");
        fill(form, R.id.invoiceInfoContactEmail, "zhang@example.com");
        click(form.findViewById(R.id.invoiceInfoSubmit));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // the next invoice by trip starts from this company one (fetched on the screen's first tap): its part shows
        paidOrder(main, 30.259, 120.130, "西湖", "0");
        click(invoice.findViewById(R.id.invoiceByJourney));
        InvoiceByJourneyActivity next = follow(invoice, InvoiceByJourneyActivity.class);
        // Waits for the rows to appear and ticks nothing.
        tick(next, 0);
        click(next.findViewById(R.id.allSelectJourney));
        click(next.findViewById(R.id.allSelectJourney));
        ListView rows = ((PullToRefreshListView) next.findViewById(R.id.invoiceByJourneyListView)).getRefreshableView();
        // Starts at 1 to skip the pull header and looks only at rows currently on screen, ticking
        // each one that mentions "西湖".
        for (int i = 1; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("西湖")) tick(next, i);
        }
        // Lets the answers to the taps above arrive before the next page is pressed.
        HostSupport.settle();
        click(next.findViewById(R.id.invoiceByJourneyNextPage));
        InvoiceInfoActivity again = follow(next, InvoiceInfoActivity.class);
        // The company part is visible because the form starts from the company invoice submitted
        // above.
        assertEquals(View.VISIBLE, again.findViewById(R.id.companyPartLayout).getVisibility());
    }

    /**
     * Checks the amount rules of invoicing by amount against a 12.0 quota, then submits the amount
     * split into two invoices of 5.
     */
    @Test
    public void invoiceByAmountStaysWithinTheAvailableAmount() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13966600003");
        paidOrder(main, 30.259, 120.130, "西湖", "300");

        InvoiceActivity invoice = openInvoice(main);
        click(invoice.findViewById(R.id.invoiceByMoney));
        final InvoiceByMoneyActivity money = follow(invoice, InvoiceByMoneyActivity.class);
        // The quota of 12.0 is the fare of the single ride paid above.
        waitFor(() -> texts(money.findViewById(R.id.invoiceByMoney)).contains("可开票额度 ¥12.0"));
        click(money.findViewById(R.id.invoiceByMoneyNextPage));
        assertEquals("开票金额为0", ShadowToast.getTextOfLatestToast());
        // Entering 13 is refused as it is typed, before any button is pressed.
        fill(money, R.id.invoiceByTotalMoney, "13");
        assertEquals("实际开票金额大于最大开票金额", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts proves that the next page tap raises the message again, rather than
        // the check matching the toast left from typing.
        ShadowToast.reset();
        click(money.findViewById(R.id.invoiceByMoneyNextPage));
        assertEquals("实际开票金额大于最大开票金额", ShadowToast.getTextOfLatestToast());

        // Switches to the per-invoice amount and count fields; 5 per invoice times 2 invoices
        // gives the "¥10" total checked below.
        click(money.findViewById(R.id.invoiceByMoneySwitchButton));
        fill(money, R.id.invoiceByMoneyPerMoney, "5");
        fill(money, R.id.invoiceByMoneyNumber, "2");
        assertEquals("¥10", texts(money.findViewById(R.id.invoiceByMoneyTotalMoney)).trim());
        click(money.findViewById(R.id.invoiceByMoneyNextPage));
        InvoiceInfoActivity form = follow(money, InvoiceInfoActivity.class);
        // Ticks the person option before submitAsPerson fills the person fields.
        click(form.findViewById(R.id.personCheck));
        final InvoiceHistoryActivity history = submitAsPerson(form, "13966600003");
        // With limit -1, split keeps trailing empty pieces, so the number of pieces minus one is
        // the number of matches: two rows of 5.0.
        assertEquals(2, texts(history).split("开票金额：5.0元", -1).length - 1);
    }

    /**
     * Files a company application through ApiService, then waits until it is issued. It then
     * downloads the PDF, once failing and once succeeding, and opens the invoice detail.
     */
    @Test
    public void downloadsAnIssuedInvoiceAndOpensItsDetail() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13966600004");
        String orderId = paidOrder(main, 30.259, 120.130, "西湖", "300");
        // Taken before the application is sent, so the wait below measures from no later than the
        // request.
        final long applied = System.currentTimeMillis();
        final InvoiceInfo apply = new InvoiceInfo().setOrderIdCommaLinks(orderId).setInvoiceTaxamt(12f)
                .setInvoiceBuyerName("示例科技有限公司").setInvoiceTaxNum("91330100MA27XXXX1K").setInvoiceName("李四")
                .setInvoicePhone("13966600004").setInvoiceEmail("li@example.com").setIsCompany("1");
        // The cookie and customer id of the logged in session, so the application is filed for
        // this account.
        final String cookie = BaseActivity.getCookieInfo(main);
        final String me = BaseActivity.getCustomerId(main);
        answer(BillByMoneyOrJourneyPresenter.class,
                p -> ApiService.saveTripAndRecordAction(cookie, me, apply, p));

        InvoiceActivity invoice = openInvoice(main);
        click(invoice.findViewById(R.id.invoiceHistory));
        final InvoiceHistoryActivity pending = follow(invoice, InvoiceHistoryActivity.class);
        waitFor(() -> texts(pending).contains("申请中"));
        // the backend stand-in issues an invoice a few seconds after the application
        waitFor(() -> System.currentTimeMillis() > applied + 6000);
        // The history is opened again so that it loads the issued state.
        click(invoice.findViewById(R.id.invoiceHistory));
        final InvoiceHistoryActivity history = follow(invoice, InvoiceHistoryActivity.class);
        final ListView rows = ((PullToRefreshListView) history.findViewById(R.id.invoiceHistoryListView)).getRefreshableView();
        waitFor(() -> texts(rows).contains("已开票"));
        // Child 1 is the first row after the pull header.
        final TextView download = (TextView) rows.getChildAt(1).findViewById(R.id.downloadInvoice);
        assertEquals(View.VISIBLE, download.getVisibility());

        String issued = ((TextView) rows.getChildAt(1).findViewById(R.id.itemInvoiceHistoryTime)).getText().toString();
        // Keeps only the digits of the row's time text; a time of 10:05 would give the name
        // 发票-1005.pdf in external storage.
        File pdf = new File(Environment.getExternalStorageDirectory(), "发票-" + issued.replaceAll("\\D", "") + ".pdf");
        // a folder where the file goes: the download cannot be written and fails
        assertTrue(pdf.mkdirs());
        click(download);
        // The failure turns the button into "重新下载" and shows "连接超时".
        waitFor(() -> "重新下载".equals(download.getText().toString()));
        assertEquals("连接超时", ShadowToast.getTextOfLatestToast());
        click(download);
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载成功", download.getText().toString());
        // ISO-8859-1 maps every byte to one char, so the PDF header can be compared as text.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        // After downloading, the app asks to view the file with the PDF type, the file's Uri and
        // ACTION_VIEW.
        Intent view = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(pdf), view.getData());
        assertEquals("application/pdf", view.getType());

        // Tapping the row itself, rather than its download button, opens the detail screen.
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        InvoiceJourneyDetailActivity detail = follow(history, InvoiceJourneyDetailActivity.class);
        String screen = texts(detail);
        assertTrue(screen, screen.contains("开票状态：已开票") && screen.contains("开票金额：12.0")
                && screen.contains("纳税人识别号：91330100MA27XXXX1K") && screen.contains("收件邮箱：li@example.com"));
    }

    /**
     * Starts from an empty preset list, adds a title with contact and address, and finds it on
     * reopening.
     */
    @Test
    public void savesAnInvoiceTitlePreset() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13966600005");
        InvoiceActivity invoice = openInvoice(main);
        click(invoice.findViewById(R.id.invoiceSetting));
        InvoiceInfoListActivity list = follow(invoice, InvoiceInfoListActivity.class);
        waitFor(() -> "暂无预设信息".equals(ShadowToast.getTextOfLatestToast()));
        click(list.findViewById(R.id.invoiceInfoListAdd));
        final InvoiceInfoSettingActivity setting = follow(list, InvoiceInfoSettingActivity.class);
        fill(setting, R.id.invoiceInfoSettingHead, "示例科技有限公司");
        fill(setting, R.id.invoiceInfoSettingContactName, "王五");
        fill(setting, R.id.invoiceInfoSettingContactPhone, "13966600005");
        fill(setting, R.id.invoiceInfoSettingContactAddress, "杭州市西湖区文三路1号");
        click(setting.findViewById(R.id.invoiceInfoSettingAdd));
        // Adding closes the screen only after its request is answered, so the finish is awaited.
        waitFor(setting::isFinishing);

        click(invoice.findViewById(R.id.invoiceSetting));
        final InvoiceInfoListActivity again = follow(invoice, InvoiceInfoListActivity.class);
        waitFor(() -> texts(again).contains("示例科技有限公司"));
        // The saved preset is listed as a person title even though its title names a company.
        assertTrue(texts(again).contains("个人"));
    }

    /**
     * Checks the preset fields one by one, in the order the add button tests them, and verifies
     * that the screen never closes.
     */
    @Test
    public void invoiceTitlePresetChecksItsFields() throws Exception {
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13966600006");
        InvoiceActivity invoice = openInvoice(main);
        click(invoice.findViewById(R.id.invoiceSetting));
        InvoiceInfoListActivity list = follow(invoice, InvoiceInfoListActivity.class);
        click(list.findViewById(R.id.invoiceInfoListAdd));
        InvoiceInfoSettingActivity setting = follow(list, InvoiceInfoSettingActivity.class);
        addSays(setting, "发票抬头不可为空");
        fill(setting, R.id.invoiceInfoSettingHead, "示例科技有限公司");
        addSays(setting, "联系人姓名不可为空");
        fill(setting, R.id.invoiceInfoSettingContactName, "王五");
        addSays(setting, "联系人手机号不可为空");
        // A ten-digit number passes the empty check but fails the format check.
        fill(setting, R.id.invoiceInfoSettingContactPhone, "1396660000");
        addSays(setting, "手机号码不合法");
        fill(setting, R.id.invoiceInfoSettingContactPhone, "13966600006");
        addSays(setting, "联系人地址不可为空");
        assertFalse(setting.isFinishing());
    }

    // ---- helpers ----

    private static InvoiceActivity openInvoice(MainActivity main) throws Exception {
        // The invoice entry sits in the drawer, which must be open before it can be tapped.
        openDrawer(main);
        click(main.findViewById(R.id.invoiceLayout));
        return follow(main, InvoiceActivity.class);
    }

    /** Ticks the trip in row n of the by-trip list (row 0 is the pull header) once the trips are shown. */
    private static void tick(InvoiceByJourneyActivity journey, int n) throws Exception {
        final ListView trips = ((PullToRefreshListView) journey.findViewById(R.id.invoiceByJourneyListView)).getRefreshableView();
        // More than two children means at least one trip besides the header and footer; n = 0
        // stops after this wait.
        waitFor(() -> trips.getChildCount() > 2);
        if (n > 0) {
            trips.performItemClick(trips.getChildAt(n), n, 0);
        }
    }

    private static void addSays(InvoiceInfoSettingActivity setting, String toast) {
        // The toast is read right after the click because the field checks run synchronously,
        // before any request.
        click(setting.findViewById(R.id.invoiceInfoSettingAdd));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Fills the person's form, submits it and waits for the history with the new row. */
    private static InvoiceHistoryActivity submitAsPerson(InvoiceInfoActivity form, String phone) throws Exception {
        fill(form, R.id.invoiceInfoHead, "张三");
        fill(form, R.id.invoiceInfoContactName, "张三");
        fill(form, R.id.invoiceInfoContactPhone, phone);
        fill(form, R.id.invoiceInfoContactEmail, "zhang@example.com");
        click(form.findViewById(R.id.invoiceInfoSubmit));
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit moves on from the form to the history.
        final InvoiceHistoryActivity history = follow(form, InvoiceHistoryActivity.class);
        // The new application is listed as pending, which confirms that the history has loaded it.
        waitFor(() -> texts(history).contains("申请中"));
        return history;
    }

    private static void submitSays(InvoiceInfoActivity form, String toast) {
        // A synchronous check, as in addSays: the toast is already shown when the click returns.
        click(form.findViewById(R.id.invoiceInfoSubmit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * A finished, paid ride through the ApiService calls the app makes: a wallet recharge by
     * Alipay (paid by the billing hook), a taxi order from the home position, the simulated
     * driver's steps up to waiting for payment, and the wallet payment.
     */
    private static String paidOrder(Activity ctx, double lat, double lon, String to, String recharge) throws Exception {
        // The session of the logged in activity, used for every ApiService call below.
        final String cookie = BaseActivity.getCookieInfo(ctx);
        final String me = BaseActivity.getCustomerId(ctx);
        // "0" skips the recharge, so the ride is paid from whatever balance earlier calls left.
        if (!"0".equals(recharge)) {
            HostSupport.topUp(ctx, recharge);
        }
        // Coordinates are sent as integers scaled by 1e6 and truncated toward zero; 120.130
        // becomes about 120130000.
        final OrderDetailInfo order = new OrderDetailInfo().setOrderType("OT00001").setCustomerId(me)
                .setOrderBeginAddress("武林广场").setOrderBeginAddressLatitude((int) (HostSupport.LATITUDE * 1e6))
                .setOrderBeginAddressLongitude((int) (HostSupport.LONGITUDE * 1e6))
                .setOrderTargetAddress(to).setOrderTargetAddressLatitude((int) (lat * 1e6))
                .setOrderTargetAddressLongitude((int) (lon * 1e6)).setOrderCarTypeId("CT001").setCityId("330100")
                .setCarServiceTypeId("ST001");
        // answer returns what the presenter was given; the first element is the new order's id.
        final String orderId = (String) answer(SubmitOrderPresenter2.class,
                p -> ApiService.getSubmitOrderAction(cookie, order, (SubmitOrderPresenter2) p))[0];
        while (HostSupport.backend().stepNow(orderId)) {
            // the simulated driver takes the order to waiting for payment
        }
        // The wallet payment is accepted when answer yields an empty array, unlike the one-element
        // result of the order call.
        assertEquals(0, answer(WalletPayOrderPresenter.class,
                p -> ApiService.checkWalletPayEnvironment(cookie, me, orderId, "", p)).length);
        return orderId;
    }
}

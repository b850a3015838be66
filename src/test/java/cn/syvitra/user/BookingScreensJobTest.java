package cn.syvitra.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.syvitra.user.activities.CarPoolPublishSuccessActivity;
import cn.syvitra.user.activities.CarpoolActivity;
import cn.syvitra.user.activities.ChoosePositionActivity;
import cn.syvitra.user.activities.WalletActivity;
import cn.syvitra.user.dialog.CancelOrSureDialog;
import cn.syvitra.user.entity.HitchhikeOrder;
import payapps.AlipayApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens no other screen opens (jobs.md section D), each started by its intent with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class BookingScreensJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        HostSupport.backend();
    }

    @Test
    public void publishesACarpoolTripAndRidesIt() throws Exception {
        HostSupport.grantAndLocate(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500081");
        final CarpoolActivity form = carpool();
        View publish = form.findViewById(R.id.carPoolPublishOrder);
        HostSupport.click(publish);
        assertEquals("下车地点不能为空", ShadowToast.getTextOfLatestToast());
        pickPlace(form, form.findViewById(R.id.immediatelyCallCarArrivePosition), "西溪湿地");
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.datePickerConfirm));
        HostSupport.click(publish);
        assertEquals("正在计算预估价,请稍后...", ShadowToast.getTextOfLatestToast());
        HostSupport.click(form.findViewById(R.id.person_number));
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.personOne));
        HostSupport.waitFor(() -> ((TextView) form.findViewById(R.id.uncarpooled_cost)).getText().length() > 0);
        assertEquals("7.2", ((TextView) form.findViewById(R.id.carpooled_cost)).getText().toString());
        assertEquals("12.0", ((TextView) form.findViewById(R.id.uncarpooled_cost)).getText().toString());
        HostSupport.click(publish);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(HostSupport.texts(tip.getWindow().getDecorView()).startsWith("您的可用余额不足"));
        HostSupport.click(tip.findViewById(R.id.contentTwoButtonConfirm));
        assertTrue(form.isFinishing());
        topUp(HostSupport.follow(form, WalletActivity.class), "100");

        final CarpoolActivity again = carpool();
        fillCarpool(again);
        HostSupport.click(again.findViewById(R.id.carPoolPublishOrder));
        HostSupport.waitFor(again::isFinishing);
        assertEquals("行程发布成功", ShadowToast.getTextOfLatestToast());
        final CarPoolPublishSuccessActivity mine = HostSupport.follow(again, CarPoolPublishSuccessActivity.class);
        final View screen = mine.getWindow().getDecorView();
        HostSupport.waitFor(() -> HostSupport.texts(screen).contains("位顺路车主"));
        assertTrue(HostSupport.texts(screen).contains("西溪湿地"));
        HostSupport.click(mine.findViewById(R.id.add_thank_free));
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.money_two));
        HostSupport.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        // a driver nearby takes the trip; back on the form the app offers the unfinished trip
        HostSupport.backend().stepNow(hitchhikeOrderId(mine));
        final CarPoolPublishSuccessActivity taken = reopen();
        final View takenScreen = taken.getWindow().getDecorView();
        HostSupport.waitFor(() -> taken.findViewById(R.id.aboard).isShown());
        assertTrue(HostSupport.texts(takenScreen).contains("请上车后点击我已上车按钮"));
        HostSupport.click(taken.findViewById(R.id.aboard));
        HostSupport.waitFor(() -> taken.findViewById(R.id.arrive).isShown());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        HostSupport.click(taken.findViewById(R.id.arrive));
        HostSupport.waitFor(taken::isFinishing);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOpenCarpoolTripBlocksAnotherAndIsCancelled() throws Exception {
        HostSupport.grantAndLocate(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn("13955500082");
        CarpoolActivity form = carpool();
        fillCarpool(form);
        HostSupport.click(form.findViewById(R.id.carPoolPublishOrder));
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.contentTwoButtonConfirm));
        topUp(HostSupport.follow(form, WalletActivity.class), "100");
        form = carpool();
        fillCarpool(form);
        HostSupport.click(form.findViewById(R.id.carPoolPublishOrder));
        HostSupport.waitFor(form::isFinishing);

        final CarpoolActivity second = carpool();
        HostSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CancelOrSureDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(HostSupport.texts(offer.getWindow().getDecorView()).startsWith("您还有未完成的订单，是否进入?"));
        HostSupport.click(offer.findViewById(R.id.contentTwoButtonCancel));
        fillCarpool(second);
        HostSupport.click(second.findViewById(R.id.carPoolPublishOrder));
        HostSupport.waitFor(() -> "您还有未完成的顺风车订单".equals(ShadowToast.getTextOfLatestToast()));

        final CarPoolPublishSuccessActivity mine = reopen();
        HostSupport.waitFor(() -> HostSupport.texts(mine.getWindow().getDecorView()).contains("位顺路车主"));
        HostSupport.click(mine.findViewById(R.id.cancelOrder));
        HostSupport.waitFor(mine::isFinishing);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    /** The carpool form again: it offers the unfinished trip, 进入 opens it. */
    private static CarPoolPublishSuccessActivity reopen() throws Exception {
        CarpoolActivity form = carpool();
        HostSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CancelOrSureDialog);
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.contentTwoButtonConfirm));
        return HostSupport.follow(form, CarPoolPublishSuccessActivity.class);
    }

    /** The id of the customer's trip the screen shows. */
    private static String hitchhikeOrderId(CarPoolPublishSuccessActivity mine) throws Exception {
        Field order = CarPoolPublishSuccessActivity.class.getDeclaredField("order");
        order.setAccessible(true);
        return ((HitchhikeOrder) order.get(mine)).getHitchhikeOrderId();
    }

    /** The carpool form, started as the host starts it: from where the customer is. */
    private static CarpoolActivity carpool() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CarpoolActivity.class)
                .putExtra("startPosition", "河坊街").putExtra("startPositionDetail", "杭州市上城区河坊街")
                .putExtra("startLatitude", HostSupport.LATITUDE).putExtra("startLongitude", HostSupport.LONGITUDE);
        return Robolectric.buildActivity(CarpoolActivity.class, start).setup().get();
    }

    /** Destination (the start-time picker then opens: confirmed as offered), two passengers (the estimate follows). */
    private static void fillCarpool(final CarpoolActivity carpool) throws Exception {
        pickPlace(carpool, carpool.findViewById(R.id.immediatelyCallCarArrivePosition), "西溪湿地");
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.datePickerConfirm));
        HostSupport.click(carpool.findViewById(R.id.person_number));
        HostSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.personOne));
        HostSupport.waitFor(() -> ((TextView) carpool.findViewById(R.id.uncarpooled_cost)).getText().length() > 0);
    }

    /** Recharges the wallet on WalletActivity by Alipay; the test, as the billing side, marks the payment paid. */
    private static void topUp(final WalletActivity wallet, String amount) throws Exception {
        HostSupport.waitFor(() -> ((TextView) wallet.findViewById(R.id.balance)).getText().length() > 0);
        ((EditText) wallet.findViewById(R.id.manuallyRecharge)).setText(amount);
        HostSupport.click(wallet.findViewById(R.id.walletConfirmPay));
        Dialog sheet = ShadowDialog.getLatestDialog();
        AlipayApp.setNextResultForTest(AlipayApp.RESULT_PAID);
        ((ListView) first(sheet.getWindow().getDecorView(), ListView.class)).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        HostSupport.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(HostSupport.backend().markPaid(wallet.getIntent().getStringExtra("walletAccountId")));
    }

    /** Taps a place field, searches the place in ChoosePositionActivity, taps the first answer and feeds it back. */
    private static void pickPlace(Activity host, View field, String place) throws Exception {
        HostSupport.click(field);
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        ChoosePositionActivity picker = Robolectric.buildActivity(ChoosePositionActivity.class, asked.intent).setup().get();
        ((EditText) picker.findViewById(R.id.choosePositionSearch)).setText(place);
        final ListView list = picker.findViewById(R.id.choosePositionListView);
        HostSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        shadowOf(host).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static View first(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}

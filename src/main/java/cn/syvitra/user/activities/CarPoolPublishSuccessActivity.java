/*
 * Shows the customer's unfinished car-pool order and lets them act on it: board, arrive, cancel,
 * add a thank-you fee, or switch to another unfinished order from a popup list. onCreate binds the
 * views, then initDate loads unfinished orders through ApiService with this activity as the
 * callback. getUnCommeleteCarPoolOrderSuccess picks the order to show, and initMyCarPoolOrder
 * fills its texts and uses the state code to decide which controls are visible, in some states
 * also requesting nearby drivers to fill the list. The order field is shared by every action and
 * is replaced by the intent extra, by reloads and by popup picks.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.CarPoolOrderAdapter;
import cn.syvitra.user.adapter.SimpleCarPoolAdapter;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.HitchhikeOrder;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.PublishCarPoolOrderPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.PopupWindowUtil;
import cn.syvitra.user.views.widget.AddThankFreePicker;
import cn.syvitra.user.views.widget.OtherThankFreePicker;

import java.util.ArrayList;
import java.util.List;

public class CarPoolPublishSuccessActivity extends BaseActivity implements PublishCarPoolOrderPresenter {

    @Bind(R.id.nearCarPoolOrderListView)
    ListView nearCarPoolOrderListView;
    @Bind(R.id.timeOfMyCarPoolOrder)
    TextView timeOfMyCarPoolOrder;
    @Bind(R.id.beginAddress)
    TextView beginAddress;
    @Bind(R.id.arriveAddress)
    TextView arriveAddress;
    @Bind(R.id.carPooleCost)
    TextView carPooleCost;
    @Bind(R.id.unCarPooleCost)
    TextView unCarPooleCost;
    @Bind(R.id.numberCarPoolOrder)
    TextView numberCarPoolOrder;
    @Bind(R.id.about_my_car_pool_order)
    ImageView aboutMyCarPoolOrder;
    @Bind(R.id.my_order_bottom_layout)
    LinearLayout myOrderBottomLayout;
    @Bind(R.id.aboard)
    TextView aboard;
    @Bind(R.id.arrive)
    TextView arrive;
    @Bind(R.id.my_operate)
    RelativeLayout myOperate;

    SimpleCarPoolAdapter simpleCarPoolAdapter;
    private LoadingDialog dialog;
    //这个是popupWindow
    private PopupWindow mPopupWindow;
    /**
     * mList backs the nearby-drivers list; mCarPoolOrders holds the unfinished orders that the
     * popup offers.
     */
    private List<HitchhikeOrder> mList = new ArrayList<>();
    private List<HitchhikeOrder> mCarPoolOrders = new ArrayList<>();
    private CarPoolOrderAdapter mAdapter;
    /**
     * The order whose id every action sends; set from the intent, from a reload or from a popup
     * pick.
     */
    private HitchhikeOrder order;
    private AddThankFreePicker addThankFreePicker;
    private OtherThankFreePicker otherThankFreePicker;
    private String thankFreeCost;
    private int pageIndex = 1;
    /**
     * Lets the first load keep the order passed in the intent; see
     * getUnCommeleteCarPoolOrderSuccess.
     */
    private boolean isFirst = true;
    /**
     * Copied from MainActivity on each click, just before the boarded or arrive request reads
     * them.
     */
    private double mLatitude;
    private double mLongitude;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_pool_publish_success);

        // Binding must follow setContentView, because the binder looks each id up in the inflated
        // layout and fails on a missing one.
        ButterKnife.bind(this);
        ImageView imageView = (ImageView) findViewById(R.id.carPoolBack);
        ImageViewTintUtil.setImageViewTint(imageView);
        dialog = new LoadingDialog(this);



        initDate();

        // The add-fee handler reads otherThankFreePicker only when a fee is picked, so both
        // pickers exist before any click reaches them.
        initOtherThankFreePicker();

        initAddThankFreePicker();
    }

    /**
     * Called again after arrive and cancel, so each call resets order to the intent extra before
     * the orders reload.
     */
    private void initDate() {
        Intent intent = getIntent();
        order = intent.getParcelableExtra("customerCarPoolOrder");

        ApiService.getUnCommeleteCarPoolOrder(getCookieInfo(this),getCustomerId(this), this);

    }

    /**
     * Second-step picker opened for the "其他" choice; its fee is sent for the current order in the
     * same way as a preset fee.
     */
    private void initOtherThankFreePicker() {
        otherThankFreePicker = new OtherThankFreePicker(this, new OtherThankFreePicker.ResultHandler() {
            @Override
            public void handle(String fee) {

                thankFreeCost = fee;
                ApiService.getAddThankFreeCarPoolOrder(getCookieInfo(CarPoolPublishSuccessActivity.this),order.getHitchhikeOrderId(),thankFreeCost,CarPoolPublishSuccessActivity.this);
            }
        });
    }

    private void initAddThankFreePicker() {
        addThankFreePicker = new AddThankFreePicker(this, new AddThankFreePicker.ResultHandler() {
            @Override
            public void handle(String fee) {
                // The "其他" entry opens the second picker instead of sending a request; any other
                // value is sent unchanged as the fee string.
                if ("其他".equals(fee)) {
                    otherThankFreePicker.show();
                } else {

                    thankFreeCost = fee;
                    ApiService.getAddThankFreeCarPoolOrder(getCookieInfo(CarPoolPublishSuccessActivity.this),order.getHitchhikeOrderId(),thankFreeCost,CarPoolPublishSuccessActivity.this);

                }
            }
        });
        //自定义title
        SpannableString spannableString = new SpannableString("感谢费");
        addThankFreePicker.setTimeDialogTitle(spannableString);
    }

    /**
     * Built anew for each popup, so the list shows mCarPoolOrders as it is at that moment; a pick
     * dismisses the popup, which restores the window alpha through PopupDismissListener.
     */
    private View getPopupWindowContentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_content_layout, null);
        ListView listView = (ListView) view.findViewById(R.id.item_my_car_pool_listview);
        simpleCarPoolAdapter = new SimpleCarPoolAdapter(this,mCarPoolOrders);
        listView.setAdapter(simpleCarPoolAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switches the displayed order and makes it the target of later actions.
                order = mCarPoolOrders.get(position);
                initMyCarPoolOrder(order);
                mPopupWindow.dismiss();
            }
        });

        return view;
    }

    /**
     * Sets the alpha of this activity's whole window, 0.5f while the popup is open and 1f when it
     * closes; FLAG_DIM_BEHIND is added on every call and cleared only in onDismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void showPopupWindow(View anchor) {

        View popupWindowContentView = getPopupWindowContentView();
        // The final true makes the popup focusable, so it takes touches and key events while
        // shown.
        mPopupWindow = new PopupWindow(popupWindowContentView,  WindowManager.LayoutParams.WRAP_CONTENT,  WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 计算好 pop window 的位置
        int[] xyPos = PopupWindowUtil.calculatePopWindowPos(anchor, popupWindowContentView);
        // PopupWindowUtil returns an x/y pair for the anchor; x is shifted 20 pixels left before
        // showing with start-top gravity.
        xyPos[0] -= 20;
        mPopupWindow.showAtLocation(anchor, Gravity.START | Gravity.TOP,  xyPos[0],  xyPos[1]);
        mPopupWindow.setFocusable(true);
        backgroundAlpha(0.5f);  //设置屏幕透明度
        // The dismiss listener undoes backgroundAlpha(0.5f), so any dismissal of the popup brings
        // the window back to full opacity.
        mPopupWindow.setOnDismissListener(new PopupDismissListener());
    }

    /**
     * Six ids share this handler and are told apart by the switch; the location copy below runs
     * for every one of them, back and popup clicks included.
     */
    @OnClick({R.id.carPoolBack, R.id.about_my_car_pool_order, R.id.add_thank_free,R.id.aboard,R.id.arrive,R.id.cancelOrder})
    public void onClick(View v) {
        // Boarded and arrive report where the device is now, as the home screen last located it.
        mLatitude = MainActivity.currentLatitude;
        mLongitude = MainActivity.currentLongitude;
        address = MainActivity.currentDetailAddr;
        switch (v.getId()) {
            case R.id.carPoolBack:
                finish();
                break;
            case R.id.about_my_car_pool_order:
                showPopupWindow(aboutMyCarPoolOrder);
                break;
            case R.id.add_thank_free:
                addThankFreePicker.show();
                break;
            case R.id.aboard:
                // Coordinates are sent as integer microdegrees, e.g. 31.2304 → "31230400".
                ApiService.getBoardedCar(getCookieInfo(this),getCustomerId(this),order.getHitchhikeOrderId(),String.valueOf((int)(mLatitude * 1E6)),String.valueOf((int)(mLongitude * 1E6)),address,this);
                break;
            case R.id.arrive:
                // Same payload as the boarded request, with the same microdegree coordinates; the
                // reply arrives in carPoolArriveDestination.
                ApiService.getArriveDestination(getCookieInfo(this),getCustomerId(this),order.getHitchhikeOrderId(),String.valueOf((int)(mLatitude * 1E6)),String.valueOf((int)(mLongitude * 1E6)),address,this);
                break;
            case R.id.cancelOrder:
                // Cancellation always sends the fixed reason "改变主意"; the reply goes to
                // cancelCarPoolOrderSuc.
                ApiService.getCancelCarPoolOrder(getCookieInfo(this),getCustomerId(this),order.getHitchhikeOrderId(),"改变主意",this);
                break;
            default:
                break;
        }
    }

    /**
     * Restores the window after the popup closes by resetting alpha to 1 and clearing the dim flag
     * that backgroundAlpha added.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

    }

    /**
     * Shows the loading dialog when a request through this callback starts; onRequestError and
     * onRequestFinish hide it only while it is showing.
     */
    @Override
    public void onRequestStart() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onRequestError(String error) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRequestFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onPublishCarPoolOrderSuccess(String orderId, Boolean isSuccess) {

    }

    @Override
    public void onPublishCarPoolOrderFailure(String error) {
        // errorCodeToString turns the error code into a message before the toast.
        showToast(errorCodeToString(error));
    }

    @Override
    public void onSureEnterMyOrderActivity() {

    }

    @Override
    public void onReLogin(String error) {

    }

    /**
     * Replaces mCarPoolOrders with the reply and picks the order to show; a null or empty reply
     * shows a toast and closes the screen.
     */
    @Override
    public void getUnCommeleteCarPoolOrderSuccess(ArrayList<HitchhikeOrder> orders) {


        if (orders != null && orders.size() > 0) {
            mCarPoolOrders.clear();
            mCarPoolOrders.addAll(orders);

            // With an order from the intent, the first load keeps it and clears isFirst, and later
            // loads after arrive or cancel take orders.get(0). Without one, order is null on every
            // load, isFirst stays true, and orders.get(0) is taken each time.
            if (this.order != null && isFirst){
                isFirst=false;
            }else {
                this.order = orders.get(0);
            }

            initMyCarPoolOrder(this.order);

        } else {

            Toast.makeText(CarPoolPublishSuccessActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Fills the order card, then sets visibility by orderState: the first three listed codes show
     * the boarding button, the next shows arrive, and the rest show the bottom layout and nearby
     * list, with the last two branches also requesting nearby drivers.
     */
    private void initMyCarPoolOrder(HitchhikeOrder customerCarPoolOrder) {
        SpannableStringBuilder ssTime=new SpannableStringBuilder(customerCarPoolOrder.getEarliestDepartureTime());
        ssTime.setSpan(new ForegroundColorSpan(ContextCompat.getColor(CarPoolPublishSuccessActivity.this,R.color.black_content_text_color)),0,ssTime.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The passenger count gets the suffix 人, e.g. 2 → "2人"; a canCarpool of 0 gives "不拼车" and
        // any other value gives "拼车".
        SpannableStringBuilder ssPNumber=new SpannableStringBuilder(customerCarPoolOrder.getPassengersNumber()+"人");
        ssPNumber.setSpan(new ForegroundColorSpan(ContextCompat.getColor(CarPoolPublishSuccessActivity.this,R.color.not_normal_text_color_4)),0,ssPNumber.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableStringBuilder ssCanCarpool=new SpannableStringBuilder(customerCarPoolOrder.getCanCarpool()==0?"不拼车":"拼车");

        ssCanCarpool.setSpan(new ForegroundColorSpan(ContextCompat.getColor(CarPoolPublishSuccessActivity.this,R.color.colorPrimaryDark)),0,ssCanCarpool.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        SpannableStringBuilder timeOfMyCarPoolOrderString=new SpannableStringBuilder();
        // Each piece is joined as a string followed by three spaces, e.g. "<time>   2人   拼车".
        timeOfMyCarPoolOrderString.append(ssTime+"   ");
        timeOfMyCarPoolOrderString.append(ssPNumber+"   ");
        timeOfMyCarPoolOrderString.append(ssCanCarpool);
        timeOfMyCarPoolOrder.setText(timeOfMyCarPoolOrderString);
        beginAddress.setText(customerCarPoolOrder.getOrigin());
        arriveAddress.setText(customerCarPoolOrder.getDestination());
        carPooleCost.setText(String.valueOf(customerCarPoolOrder.getCarpoolingExpectCost()));
        unCarPooleCost.setText(String.valueOf(customerCarPoolOrder.getExpectCost()));
        String orderState=customerCarPoolOrder.getOrderState();
        Log.v("未完成的顺风车订单",orderState);
        // These three codes share one layout: only the operate area with the boarding button is
        // shown.
        if ("RCS0002".equals(orderState)||"RCS0004".equals(orderState)||"RCS0005".equals(orderState)){
            myOrderBottomLayout.setVisibility(View.GONE);
            myOperate.setVisibility(View.VISIBLE);
            arrive.setVisibility(View.GONE);
            aboard.setVisibility(View.VISIBLE);
            nearCarPoolOrderListView.setVisibility(View.GONE);
            numberCarPoolOrder.setText("为保证你的权益，请上车后点击我已上车按钮...");


        }else if ("RCS0006".equals(orderState)){
            // Same layout as the branch above, but the arrive button takes the place of the
            // boarding one.
            numberCarPoolOrder.setText("为保证您的权益，到达目的地后请点击到达按钮。");
            myOperate.setVisibility(View.VISIBLE);
            myOrderBottomLayout.setVisibility(View.GONE);
            aboard.setVisibility(View.GONE);
            arrive.setVisibility(View.VISIBLE);
            nearCarPoolOrderListView.setVisibility(View.GONE);
        }else if ("RCS0009".equals(orderState)){
            // This code shows the list but sends no nearby request, so the list keeps whatever
            // adapter it last had.
            numberCarPoolOrder.setText("您的申请同行已经提交，等待司机确定中...");
            myOperate.setVisibility(View.GONE);
            myOrderBottomLayout.setVisibility(View.VISIBLE);
            nearCarPoolOrderListView.setVisibility(View.VISIBLE);
        }else if ("RCS0010".equals(orderState)){
            // Longitude is passed before latitude, each as String.valueOf of the origin
            // coordinate, with canCarpool also sent as a string.
            numberCarPoolOrder.setText("该司机不方便与您同行，您可以申请与其他司机同行...");
            myOperate.setVisibility(View.GONE);
            myOrderBottomLayout.setVisibility(View.VISIBLE);
            nearCarPoolOrderListView.setVisibility(View.VISIBLE);
            ApiService.getNearCarPoolOrder(getCookieInfo(CarPoolPublishSuccessActivity.this),getCustomerId(CarPoolPublishSuccessActivity.this),
                    String.valueOf(customerCarPoolOrder.getOriginLongitude()),
                    String.valueOf(customerCarPoolOrder.getOriginLatitude()),
                    String.valueOf(customerCarPoolOrder.getCanCarpool()), this);
        }else {

            // numberCarPoolOrder is left untouched here; getNearCarPoolOrderSuccess sets it once
            // the nearby request returns.
            myOperate.setVisibility(View.GONE);
            myOrderBottomLayout.setVisibility(View.VISIBLE);
            nearCarPoolOrderListView.setVisibility(View.VISIBLE);
            ApiService.getNearCarPoolOrder(getCookieInfo(CarPoolPublishSuccessActivity.this),getCustomerId(CarPoolPublishSuccessActivity.this),
                    String.valueOf(customerCarPoolOrder.getOriginLongitude()),
                    String.valueOf(customerCarPoolOrder.getOriginLatitude()),
                    String.valueOf(customerCarPoolOrder.getCanCarpool()), this);
        }

    }

    /**
     * A new CarPoolOrderAdapter is built on every reply using the current order; a null or empty
     * reply still installs an empty adapter, so earlier drivers disappear.
     */
    @Override
    public void getNearCarPoolOrderSuccess(List<HitchhikeOrder> orderList) {


        if (orderList != null && orderList.size() > 0) {
            // The count is concatenated with the suffix, e.g. 3 → "3位顺路车主".
            numberCarPoolOrder.setText(orderList.size() + "位顺路车主");
            mList.clear();
            mList.addAll(orderList);
            mAdapter = new CarPoolOrderAdapter(CarPoolPublishSuccessActivity.this, mList, order);
            nearCarPoolOrderListView.setAdapter(mAdapter);
        } else {

            mList.clear();
            mAdapter = new CarPoolOrderAdapter(CarPoolPublishSuccessActivity.this, mList, order);
            nearCarPoolOrderListView.setAdapter(mAdapter);


            numberCarPoolOrder.setText("附近没有顺路的车主");
        }

    }

    /**
     * The buttons swap from boarding to arrive whatever success holds; only the toast text depends
     * on it.
     */
    @Override
    public void carPoolBoarded(Boolean success) {
        Toast.makeText(this,success ? "操作成功" : "操作失败",Toast.LENGTH_SHORT).show();

        aboard.setVisibility(View.GONE);
        arrive.setVisibility(View.VISIBLE);
    }

    /**
     * After this reload the first returned order is shown, as traced in
     * getUnCommeleteCarPoolOrderSuccess, and an empty reply closes the screen.
     */
    @Override
    public void carPoolArriveDestination(Boolean success) {

        Toast.makeText(this,success ? "操作成功" : "操作失败",Toast.LENGTH_SHORT).show();

        initDate();
    }

    /**
     * Only reports the result; the order is not reloaded, so the card keeps its earlier values.
     */
    @Override
    public void addThankFreeCostSuc(Boolean success) {
        Log.v("addThankFreeCostSuc",success+"");
        Toast.makeText(this,success ? "操作成功" : "操作失败",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cancelCarPoolOrderSuc(Boolean success) {
        // The reload starts before the toast; if no unfinished order is left,
        // getUnCommeleteCarPoolOrderSuccess closes the screen.
        initDate();

        Toast.makeText(this,success ? "操作成功" : "操作失败",Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

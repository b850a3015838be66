/*
 * Shows the signed-in customer's intercity orders between a start and an end point and lets them
 * change the route, act on an order and pay for it. After the view is created and the fragment is
 * visible, initData fetches the open-city list and, when logged in, the customer's own orders.
 * That result sets the route from its first order, and its failure falls back to querying orders
 * by route. Picker results, the swap button, pull-to-refresh and successful state edits re-query
 * orders by route into one shared list that the adapter shows. Payment runs through a type sheet
 * whose chosen row starts a wallet, Alipay, WeChat or CMB check, and a work thread triggers one
 * order reload a minute after each resume.
 */
package cn.syvitra.user.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.IntercityAppointmentActivity;
import cn.syvitra.user.activities.IntercityCityActicity;
import cn.syvitra.user.activities.LoginActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.adapter.IntercityCityAdapter;
import cn.syvitra.user.adapter.IntercityListAdapter;
import cn.syvitra.user.adapter.PayTypeDialogAdapter;
import cn.syvitra.user.cmbapi.CMBPayUtils;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.dialog.RePayDialog;
import cn.syvitra.user.entity.GetCMBInfo;
import cn.syvitra.user.entity.GetPreParIdInfo;
import cn.syvitra.user.entity.IntercityCityInfo;
import cn.syvitra.user.entity.IntercityCityTotal;
import cn.syvitra.user.entity.IntercityDriverOrderInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.AliPayStatePresenter;
import cn.syvitra.user.presenter.AliPrePayPresenter;
import cn.syvitra.user.presenter.CMBPrePayPresenter;
import cn.syvitra.user.presenter.IntercityCityPresenter;
import cn.syvitra.user.presenter.IntercityDriverOrderPresenter;
import cn.syvitra.user.presenter.WalletPayOrderPresenter;
import cn.syvitra.user.presenter.WeChatPrePayPresenter;
import cn.syvitra.user.utils.AliPayUtils;
import cn.syvitra.user.utils.AnimationAdapterUtil;
import cn.syvitra.user.utils.EmptyViewUtil;
import cn.syvitra.user.utils.SharedPreferenceUtil;
import cn.syvitra.user.utils.StringUtils;
import cn.syvitra.user.utils.WxPayUtils;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment listing intercity driver orders between a chosen start and end point, letting the
 * customer board, cancel, book, call the driver or pay. It is its own callback for every request
 * it starts, so results always land on the instance that started them.
 */
public class IntercityCallCarFragment extends BaseFragment implements IntercityDriverOrderPresenter, IntercityCityPresenter, IntercityListAdapter.onItemSelectListener, OnOperItemClickL, WalletPayOrderPresenter, WeChatPrePayPresenter, AliPrePayPresenter,AliPayStatePresenter,CMBPrePayPresenter{
    /**
     * Message code that the work thread checks before its one-minute wait.
     */
    private static final int TIMER = 0x10;
    /**
     * volatile, so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile IntercityCallCarFragment mSingleInstance = null;
    /**
     * Set when the view exists and cleared once initData's requests go out, so onViewCreated and
     * lazyLoad together start the first load once per created view.
     */
    private boolean isInited = false;

    @Bind(R.id.start_location)
    TextView startLocation;
    @Bind(R.id.end_location)
    TextView endLocation;
    @Bind(R.id.intercity_list)
    PullToRefreshListView intercityListView;
    @Bind(R.id.switchLine)
    ImageView switchLine;      // 切换起始点和终点
    @Bind(R.id.noDataLayout)
    LinearLayout noDataLayout;

    public static final String TAG = "IntercityCallCarFragment";

    /**
     * Bundle key under which an order is passed to the appointment screen.
     */
    public static final String bundleDriverOrder = "IntercityDriverOrder";
    private List<IntercityCityInfo> cityInfoList = new ArrayList<>();
    /**
     * Static, so the chosen start and end points are shared by all instances and outlive the view;
     * they are the route given to every by-route order query.
     */
    public static String startIntercityCity;
    public static String endIntercityCity;

    private IntercityListAdapter mIntercityListAdapter;
    private IntercityCityAdapter intercityCityAdapter;
    private List<IntercityDriverOrderInfo> driverOrderList = new ArrayList<>();
    /**
     * Whole city response handed to the picker as a Parcelable; it starts empty, so the picker
     * gets an object even before the city request succeeds.
     */
    private IntercityCityTotal cityTotalList = new IntercityCityTotal();
    private PopupWindow mChoiceOpenCityPopWindow;
    private TextView selectLocation;
    /**
     * Loading indicator shown by onRequestStart and closed by onRequestFinish or onRequestError.
     */
    private LoadingDialog dialog;

    /**
     * The outer test skips the lock once the instance exists; the inner test stops two threads
     * that both saw null from each building one.
     */
    public static IntercityCallCarFragment getInstance() {
        if (mSingleInstance == null) {
            synchronized (IntercityCallCarFragment.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new IntercityCallCarFragment();
                }
            }
        }
        return mSingleInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so request callbacks have a dialog to show; initEvent replaces it on each
        // initial load.
        if (dialog == null) {
            dialog = new LoadingDialog(mContext);
        }
        Log.v("logUtils", TAG + "@onCreate");

    }


    @Override
    public void onStart() {
        Log.v("logUtils", TAG + "@onStart");
        super.onStart();
        // A new adapter wraps the same driverOrderList on every start, so callbacks that refill
        // that list only need notifyDataSetChanged on the current adapter.
        mIntercityListAdapter = new IntercityListAdapter(mContext, driverOrderList);
        // The adapter is wrapped in an alpha fade-in adapter built against the inner ListView.
        intercityListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(mIntercityListAdapter, intercityListView.getRefreshableView()));
        mIntercityListAdapter.notifyDataSetChanged();
        mIntercityListAdapter.setOnItemSelectClickListener(this);
    }

    /**
     * Work thread and handlers for the delayed reload; autoFlash rebuilds all three on each
     * resume.
     */
    HandlerThread mHandlerThread;
    Handler mainHandler;
    Handler workHandler;
    @Override
    public void onResume() {
        Log.v("logUtils", TAG + "@onResume");
        super.onResume();
        autoFlash();

    }

    // 延时一分钟后在主线程重新请求订单
    private void autoFlash() {
        Log.v(TAG, "autoFlash()");
        // Created on the calling thread, which is the main thread because onResume calls this, so
        // the delayed request and its view access run there.
        mainHandler = new Handler();
        //工作线程
        if (mHandlerThread != null) {
            // quit drops pending messages but does not interrupt a handleMessage that is already
            // sleeping, which still posts its reload when the wait ends.
            mHandlerThread.quit();
        }
        mHandlerThread = new HandlerThread("handlerThread");
        mHandlerThread.start();

        workHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == TIMER) {
                    try {
                        // Sleeping blocks only the work thread, so the UI keeps running; 1*60*1000
                        // = 60000 ms.
                        Thread.sleep(1*60*1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    mainHandler.post(new Runnable() {
                        public void run() {
                            // ButterKnife.unbind sets this field to null when the view goes away
                            // during the wait, and the request is then skipped.
                            if (intercityListView == null) {
                                return;
                            }
                            Log.v(TAG, "城际专线刷新测试中。。。");
                            // The returned Cancelable is kept so onDestroyView can cancel this
                            // request.
                            intercityOrderRequest = ApiService.getIntercityDriverOrderByCustomerId(getCookieInfo(mContext), getCustomerId(mContext), SharedPreferenceUtil.getString(mContext, "mLongitude"), SharedPreferenceUtil.getString(mContext, "mLatitude"), IntercityCallCarFragment.this);

                        }
                    });

                }
            }
        };
        // handleMessage checks only what; obj is not read there.
        Message msg = Message.obtain();
        msg.what = TIMER;
        msg.obj = "waitPay";
        workHandler.sendMessage(msg);

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("logUtils", TAG + "@onPause");

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.v("logUtils", TAG + "@onStop");
    }
    @Override
    protected void lazyLoad() {
        initData();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intercity_call_car, container, false);
        // Binding straight after inflation fills the @Bind fields before onViewCreated and
        // initListView use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Log.v("logUtils", TAG + "@onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // Marks the view ready before initData, whose guard needs both this flag and isVisible.
        isInited = true;
        initData();
        initListView();
    }

    private void initData() {
        // isVisible comes from the base class; when either condition fails, the load waits for a
        // later lazyLoad.
        if (!isVisible || !isInited) {
            return;
        }
        Log.v("logUtils", TAG + "@initData");
        initEvent();
        // Only warns; the requests below still go out.
        if(TextUtils.isEmpty(MainActivity.openCityId)) {
            Toast.makeText(mContext, "开通区域编号为空，请手动选择开通区域", Toast.LENGTH_SHORT).show();
        }

        // Clears the saved route so picks from an earlier load are not reused; later callbacks
        // write it back.
        SharedPreferenceUtil.putString(mContext, "selectStartLine", "");
        SharedPreferenceUtil.putString(mContext, "selectEndLine", "");

        // This call takes latitude before longitude, while the order queries take longitude before
        // latitude.
        ApiService.getIntercityCityAction(getCookieInfo(mContext), SharedPreferenceUtil.getString(mContext, "mLatitude"), SharedPreferenceUtil.getString(mContext, "mLongitude"), this);

        // Cleared before the login check, so a logged-out customer also counts as loaded and a
        // later lazyLoad does not repeat the city request.
        isInited = false;
        if (!isLogin(mContext)) {
            return;
        }
        // The customer's own orders come first; if that request fails,
        // onIntercityOrderByCustIdRequestFailure falls back to the by-route query.
        ApiService.getIntercityDriverOrderByCustomerId(getCookieInfo(getContext()), getCustomerId(getContext()),
                SharedPreferenceUtil.getString(mContext, "mLongitude"),
                SharedPreferenceUtil.getString(mContext, "mLatitude"), this);
    }

    private void initEvent() {
        dialog = new LoadingDialog(mContext);
    }

    private void initListView() {
        // BOTH turns on pull-down and pull-up, and both run the same by-route query, whose success
        // clears and refills the list.
        intercityListView.setMode(PullToRefreshBase.Mode.BOTH);
        intercityListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // getLoadingLayoutProxy(true, false) sets only the header labels; the pull-up
                // handler uses (false, true) for the footer.
                ILoadingLayout startLabels = intercityListView.getLoadingLayoutProxy(true, false);
                startLabels.setLastUpdatedLabel("刚刚");
                startLabels.setPullLabel("下拉可以刷新");
                startLabels.setRefreshingLabel("正在刷新...");
                startLabels.setReleaseLabel("释放可以刷新");
                ApiService.getIntercityDriverOrder(getCookieInfo(mContext), getCustomerId(mContext),
                        startIntercityCity, endIntercityCity, SharedPreferenceUtil.getString(mContext, "mLongitude"),
                        SharedPreferenceUtil.getString(mContext, "mLatitude"), IntercityCallCarFragment.this);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                ILoadingLayout endLabels = intercityListView.getLoadingLayoutProxy(false, true);
                endLabels.setLastUpdatedLabel("刚刚");
                endLabels.setPullLabel("上拉可以加载");
                endLabels.setRefreshingLabel("正在加载...");
                endLabels.setReleaseLabel("释放加载更多");
                ApiService.getIntercityDriverOrder(getCookieInfo(mContext), getCustomerId(mContext), 
                        startIntercityCity, endIntercityCity, SharedPreferenceUtil.getString(mContext, "mLongitude"),
                        SharedPreferenceUtil.getString(mContext, "mLatitude"), IntercityCallCarFragment.this);
            }
        });
    }

    @OnClick({R.id.start_location, R.id.end_location, R.id.switchLine})
    public void onClick(View view) {
        // Every button here needs a logged-in customer; without one, the login screen opens and no
        // other action runs.
        if (!isLogin(mContext)) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        switch (view.getId()) {


            case R.id.start_location:
                Bundle startBundle = new Bundle();
                // The picker gets the last city response, which is still empty if the city request
                // has not succeeded.
                startBundle.putParcelable("IntercityCityList", cityTotalList);
                Intent startIntent = new Intent(mContext, IntercityCityActicity.class);
                startIntent.setAction("ChooseStartLineAction");
                startIntent.putExtras(startBundle);
                // Request code IntercityStartLineRequestCode marks the start pick and IntercityEndLineRequestCode the end pick. onActivityResult
                // matches these same numbers.
                startActivityForResult(startIntent, AppConstants.IntercityStartLineRequestCode);
                // Fade transition into the picker.
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.end_location:
                Bundle endBundle = new Bundle();
                endBundle.putParcelable("IntercityCityList", cityTotalList);
                Intent endIntent = new Intent(mContext, IntercityCityActicity.class);
                endIntent.setAction("ChooseEndLineAction");
                endIntent.putExtras(endBundle);
                startActivityForResult(endIntent, AppConstants.IntercityEndLineRequestCode);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.switchLine:
                String startName = startLocation.getText().toString();
                String endName = endLocation.getText().toString();
                Log.v(TAG, "startLine=" + startName);
                Log.v(TAG, "endLine=" + endName);

                // Swaps the route through tempStartCity. Example: start A, end B becomes start B,
                // end A, and orders for B to A are then fetched.
                String tempStartCity = startIntercityCity;
                // Nothing changes if either label is empty, so a half-chosen route is not swapped.
                if(!StringUtils.isEmpty(startName) && !StringUtils.isEmpty(endName)) {
                    Log.v(TAG, "startLine1=" + startName);
                    Log.v(TAG, "endLine1=" + endName);
                    endLocation.setText(startName);
                    startLocation.setText(endName);
                    startIntercityCity = endIntercityCity;
                    endIntercityCity = tempStartCity;
                    // The saved route follows the swapped state.
                    SharedPreferenceUtil.putString(mContext, "selectStartLine", startIntercityCity);
                    SharedPreferenceUtil.putString(mContext, "selectEndLine", endIntercityCity);
                    ApiService.getIntercityDriverOrder(getCookieInfo(mContext), getCustomerId(mContext),
                            startIntercityCity, endIntercityCity, SharedPreferenceUtil.getString(mContext, "mLongitude"),
                            SharedPreferenceUtil.getString(mContext, "mLatitude"), this);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the picker returns no Intent, the route and the list stay as they are.
        if (data == null) {
            return;
        }
        String seelectLine = data.getStringExtra("selectIntercityLine");
        if (AppConstants.IntercityStartLineRequestCode == requestCode) {
            Log.v(TAG, "seelectIntercityLine=" + seelectLine);
            // An empty pick keeps the current start city and only redraws it.
            if (TextUtils.isEmpty(seelectLine)) {
                startLocation.setText(startIntercityCity);
            } else {
                startIntercityCity = seelectLine;
                startLocation.setText(startIntercityCity);
            }
            Log.v(TAG, "startLocation=" + startLocation.getText());
        } else if (AppConstants.IntercityEndLineRequestCode == requestCode) {
            if (TextUtils.isEmpty(seelectLine)) {
                endLocation.setText(endIntercityCity);
            } else {
                endIntercityCity = seelectLine;
                endLocation.setText(endIntercityCity);
            }
        }
        // Runs for any request code that came back with data, so even an empty pick refreshes the
        // list.
        ApiService.getIntercityDriverOrder(getCookieInfo(mContext), getCustomerId(mContext), startIntercityCity,
                endIntercityCity, SharedPreferenceUtil.getString(mContext, "mLongitude"),
                SharedPreferenceUtil.getString(mContext, "mLatitude"), this);
    }
    @Override
    public void onIntercityDriverOrderRequestSuccess(List<IntercityDriverOrderInfo> driverOrderList) {
        Log.v("logUtils", TAG + "@onIntercityDriverOrderRequestSuccess");
        Log.v(TAG, "driverOrderList === " + driverOrderList);
        // Only a non-empty result replaces the shared list; an empty or null result swaps to the
        // no-data layout but leaves the old items in driverOrderList.
        if (driverOrderList != null && !driverOrderList.isEmpty()) {
            IntercityCallCarFragment.this.driverOrderList.clear();
            IntercityCallCarFragment.this.driverOrderList.addAll(driverOrderList);
            mIntercityListAdapter.notifyDataSetChanged();
            // Drops a failure placeholder set by an earlier attempt.
            intercityListView.setEmptyView(null);
            intercityListView.onRefreshComplete();
            intercityListView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }else{
            intercityListView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onIntercityDriverOrderRequestFailure(String message) {
        Log.v("logUtils", TAG + "@onIntercityDriverOrderRequestFailure");
        intercityListView.onRefreshComplete();
        // The old items stay in the list; the placeholder shows only while the adapter is empty.
        intercityListView.setEmptyView(EmptyViewUtil.getEmptyView(mContext, intercityListView.getRefreshableView()));
        showToast(message);
    }

    @Override
    public void onIntercityOrderByCustIdRequestSuccess(List<IntercityDriverOrderInfo> driverOrderList) {
        Log.v("logUtils", TAG + "@onIntercityOrderByCustIdRequestSuccess");
        // With no orders, the route, list and visibility stay unchanged, and unlike the failure
        // callback, no by-route query follows.
        if (driverOrderList != null && !driverOrderList.isEmpty()) {
            IntercityCallCarFragment.this.driverOrderList.clear();
            IntercityCallCarFragment.this.driverOrderList.addAll(driverOrderList);
            // The route comes from the customer's first order, so the labels and later by-route
            // queries follow that order's line; a first order from X to Y sets start X and end Y.
            IntercityDriverOrderInfo tempInfo = IntercityCallCarFragment.this.driverOrderList.get(0);
            String startLine = tempInfo.getLineStartingPoint();//上车点
            String endLine = tempInfo.getLineEndpoint();//下车点
            // A blank point leaves the current city unchanged.
            if (!StringUtils.isEmpty(startLine)) {
                startIntercityCity = startLine;
                SharedPreferenceUtil.putString(mContext, "selectStartLine", startIntercityCity);
                startLocation.setText(startLine);
            }

            if (!StringUtils.isEmpty(endLine)) {
                endIntercityCity = endLine;
                SharedPreferenceUtil.putString(mContext, "selectEndLine", endIntercityCity);
                endLocation.setText(endLine);
            }
            mIntercityListAdapter.notifyDataSetChanged();
            intercityListView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onIntercityOrderByCustIdRequestFailure(String message) {
        Log.d(TAG, "CusIdFail: startIntercityCity="+startIntercityCity);
        Log.v("logUtils", TAG + "@onIntercityOrderByCustIdRequestFailure");
        // Falls back to orders for the current route when the customer's own orders cannot be
        // fetched.
        ApiService.getIntercityDriverOrder(getCookieInfo(mContext), getCustomerId(mContext), startIntercityCity,
                endIntercityCity, SharedPreferenceUtil.getString(mContext, "mLongitude"),
                SharedPreferenceUtil.getString(mContext, "mLatitude"), this);
    }

    /**
     * Order that the pay sheet acts on; any row click sets it, not only a payment click.
     */
    private String orderId;

    @Override
    public void onSelectClick(final int position, View view) {
        // Any row click first records the order id and amount that openPayPopWindow and
        // onOperItemClick use later.
        orderId = driverOrderList.get(position).getCustomerOrderId();
        // Amount due is the per-person expected cost times the passenger count, e.g. 30.0 × 2 =
        // 60.0.
        realPayMoney = driverOrderList.get(position).getExpectCost() * driverOrderList.get(position).getPeopleNumber();
        Log.v(TAG,"realPayMoney="+realPayMoney);

        switch (view.getId()) {
            case R.id.getOnCar:
                TextView getOnCarAction = (TextView) view.findViewById(R.id.getOnCar);

                String getOnCarLabel = getOnCarAction.getText().toString().trim();
                // The button text chooses the action: the boarding label confirms boarding and the
                // arrival label opens payment. Any other text does neither but still refreshes.
                String confirmIntercityUpCar = getResources().getString(R.string.confirm_up_car);   //用于区别司机发车状态
                String confirmArriveCar = getResources().getString(R.string.confirm_arrive_car);
                String orderId = driverOrderList.get(position).getCustomerOrderId();

                if (confirmIntercityUpCar.equals(getOnCarLabel)) {
                    ApiService.editConfirmUpCar(getCookieInfo(mContext), getCustomerId(mContext), orderId, IntercityCallCarFragment.this);
                } else if (confirmArriveCar.equals(getOnCarLabel)) {
                    openPayPopWindow();
                }
                // Refreshes at once, apart from the edit request above; the edit's success
                // callback refreshes again.
                ApiService.getIntercityDriverOrder(getCookieInfo(mContext), getCustomerId(mContext),
                        startIntercityCity, endIntercityCity, SharedPreferenceUtil.getString(mContext, "mLongitude"),
                        SharedPreferenceUtil.getString(mContext, "mLatitude"), this);
                break;
            case R.id.cancelAppointCar:
                String customerOrderId = driverOrderList.get(position).getCustomerOrderId();
                // The result comes back through this fragment's callbacks, since it passes itself.
                ApiService.editCancelJoin(getCookieInfo(mContext), getCustomerId(mContext), customerOrderId, this);
                break;
            case R.id.appointCar:
                // Booking and editing both open the appointment screen with the row's order as a
                // Parcelable under bundleDriverOrder.
                Intent intent = new Intent(mContext, IntercityAppointmentActivity.class);
                IntercityDriverOrderInfo intercityDriverOrderInfo = driverOrderList.get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable(bundleDriverOrder, intercityDriverOrderInfo);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.editAppoint:
                Intent editIntent = new Intent(mContext, IntercityAppointmentActivity.class);
                IntercityDriverOrderInfo editIntercityDriverInfo = driverOrderList.get(position);
                Bundle editBundle = new Bundle();
                editBundle.putParcelable(bundleDriverOrder, editIntercityDriverInfo);
                editIntent.putExtras(editBundle);
                mContext.startActivity(editIntent);
                break;
            case R.id.driver_phone:
                String driverPhone = driverOrderList.get(position).getDriverPhone();
                // With no number there is nothing to dial, and the toast says why.
                if(TextUtils.isEmpty(driverPhone)) {
                    showToast("暂无司机手机号");
                    return;
                }
                // ACTION_DIAL only fills in the dialer and places no call; the catch covers a
                // device with no app to handle it.
                try {
                    Intent phoneIntent = new Intent();
                    phoneIntent.setAction(Intent.ACTION_DIAL);
                    phoneIntent.setData(Uri.parse("tel:" + driverPhone));
                    startActivity(phoneIntent);
                } catch (Exception e) {
                    showToast("获取司机电话异常");
                    e.printStackTrace();
                }

                break;
            default:
                return;
        }
    }
    private void openPayPopWindow() {
        // With no coupon amount the full price is due; otherwise the coupon is subtracted, e.g. 60
        // − 15 = 45. A coupon string that is not a number makes parseFloat throw.
        if (TextUtils.isEmpty(couponMoney)) {
            finalMoney = realPayMoney;
        } else {
            finalMoney = realPayMoney - Float.parseFloat(couponMoney);
        }

        ArrayList<DialogMenuItem> mDatas = new ArrayList<>();
        // Wallet is offered for every amount, including zero.
        mDatas.add(new DialogMenuItem("钱包支付", R.drawable.icon_walletpay));

        // A zero or negative total is clamped to 0 and only the wallet row is listed, e.g. 10 − 15
        // = −5 becomes 0; the three third-party rows need a positive amount.
        if(finalMoney <= 0){
            finalMoney = 0;
        }else {
            mDatas.add(new DialogMenuItem(getResources().getString(R.string.ali_pay), R.drawable.alipay_logo));
            mDatas.add(new DialogMenuItem(getResources().getString(R.string.wechat_pay), R.drawable.wxpay_logo));
            mDatas.add(new DialogMenuItem(getResources().getString(R.string.cmb_pay1), R.drawable.cmbpay_logo));
        }
        Log.v(TAG,"finalMoney="+finalMoney);

        // The row order here must match the positions in onOperItemClick: 0 wallet, 1 Alipay, 2
        // WeChat, 3 CMB.
        payTypeDialog = new ActionSheetDialog(mContext, new PayTypeDialogAdapter(mContext, mDatas), null);
        // The title shows the amount rounded down to whole yuan, so 45.8 shows 45; the check
        // requests send only the order id.
        payTypeDialog.title("本次支付" + (int) Math.floor(finalMoney) + "元" + "\r\n" + "请选择支付方式")
                .titleTextSize_SP(16)
                .titleBgColor(getResources().getColor(R.color.dialog_confirm_button_color))
                .titleTextColor(getResources().getColor(R.color.dialog_background_color))
                .titleHeight(60)
                .lvBgColor(Color.WHITE)
                .itemTextColor(getResources().getColor(R.color.dialog_confirm_button_color))
                .cornerRadius(12)
                .cancelText("取消支付")
                .cancelText(getResources().getColor(R.color.dialog_confirm_button_color))
                .cancelTextSize(16)
                .show();
        // Row clicks on the sheet arrive in onOperItemClick.
        payTypeDialog.setOnOperItemClickL(this);

    }
    /**
     * Opens the dialer with the number filled in; the row click above builds the same intent
     * inline.
     */
    public void diallPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * realPayMoney is the price before the coupon, and finalMoney is the clamped amount shown as
     * due.
     */
    private float finalMoney;
    private float realPayMoney;
    private String couponMoney;
    private ActionSheetDialog payTypeDialog;

    @Override
    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        payTypeDialog.dismiss();
        // Position follows the row order from openPayPopWindow; when only the wallet row is
        // listed, only position 0 can occur, and any position past 2 goes to CMB.
        if (position == 0) {
            ApiService.checkWalletPayEnvironment(getCookieInfo(mContext), getCustomerId(mContext), orderId, "", this);
        } else if (position == 1){
            ApiService.checkAliPayEnvironment(getCookieInfo(mContext), getCustomerId(mContext), orderId, "", this);
        }else if (position == 2){
            ApiService.checkWeChatEnvironment(getCookieInfo(mContext), getCustomerId(mContext), orderId, "", this);
        }else {
            ApiService.checkCMBEnvironment(getCookieInfo(mContext), getCustomerId(mContext), orderId, "", this);
        }
    }

    //阿里预支付成功
    @Override
    public void onAliPrePaySuccess(String orderInfo) {
        // Hands the order string from the server to the Alipay helper and passes this fragment,
        // which implements the Alipay state callbacks below.
        AliPayUtils.getDefault(this).pay(getActivity(), orderInfo);
    }

    //阿里预支付失败
    @Override
    public void onAliPrePayFailure() {
        showToast("支付失败");
    }

    @Override
    public void onWalletPayOrderSuccess() {
        // Both buttons only close the dialog; the order list is not reloaded after payment.
        final RePayDialog dialog = new RePayDialog(mContext);
        dialog.setDialogTitle("支付成功").setCancel("取消").setConfirm("完成");

        dialog.show();
        dialog.setOnCancelPayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRePayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    @Override
    public void onWalletPayOrderFailure(String errorCode) {
        final RePayDialog dialog = new RePayDialog(mContext);
        // Known server error codes get their own messages, and any other code gets the generic
        // failure title.
        if ("err60011".equals(errorCode)) {
            dialog.setDialogTitle("支付失败,余额不足");
        } else if ("err60001".equals(errorCode)) {
            dialog.setDialogTitle("当前订单已支付");
        } else if ("err60010".equals(errorCode)) {
            dialog.setDialogTitle("支付失败,所选优惠券不可用");
        } else {
            dialog.setDialogTitle("支付失败了");
        }

        dialog.show();
        dialog.setOnCancelPayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRePayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    @Override
    public void onWeChatPrePaySuccess(GetPreParIdInfo getPreParIdInfo) {
        // Starts WeChat payment with the prepay data returned by the server.
        WxPayUtils.pay(mContext, getPreParIdInfo);
    }

    @Override
    public void onCMBPrePaySuccess(GetCMBInfo cmbInfo) {
        // The request data goes into a static field of the CMB helper before the jump to the bank
        // app.
        CMBPayUtils.requestData = cmbInfo.getRequestData();
        CMBPayUtils.jumpToCMBApp(mContext, MainActivity.cmbApi);
    }

    @Override
    public void onWeChatPrePayFailure() {
        showToast("支付失败");
    }

    @Override
    public void onAliPaySuccess() {
        showToast("支付成功");
    }

    @Override
    public void onAliPayFailure() {
        showToast("支付失败");
    }

    @Override
    public void onAliPaying() {
        showToast("支付结果确认中");
    }

    @Override
    public void onCMBPrePayFailure() {
        showToast("支付失败");
    }

    @Override
    public void onIntercityEditStateSuccess(boolean needPayMoney) {
        Log.v(TAG, TAG + "@onIntercityEditStateSuccess");
        ApiService.getIntercityDriverOrder(getCookieInfo(mContext), getCustomerId(mContext), startIntercityCity,
                endIntercityCity, SharedPreferenceUtil.getString(mContext, "mLongitude"),
                SharedPreferenceUtil.getString(mContext, "mLatitude"), this);
        showToast(getResources().getString(R.string.edit_state));
    }

    @Override
    public void onIntercityEditStateFailure(String message) {
        Log.v(TAG, TAG + "@onIntercityEditStateFailure");
        showToast(message);
    }

    @Override
    public void onIntercityCityRequestSuccess(IntercityCityTotal cityList) {
        Log.v(TAG, TAG + "@onIntercityCityRequestSuccess");
        String beginAdd ,endAdd;
        // Uses the server's default line when present; otherwise keeps the label text, so the
        // static cities match the labels either way.
        if (cityList.getSiteLine() != null){
            beginAdd = cityList.getSiteLine().getBeginAdd();
            endAdd = cityList.getSiteLine().getEndAdd();
            Log.v("textDefaultBegin", "@beginAdd=" + beginAdd);
            Log.v("textDefaultEND", "@EndAdd=" + endAdd);
        }else {
            beginAdd =startLocation.getText().toString().trim();
            endAdd = endLocation.getText().toString().trim();
            Log.v("textDefaultBegin", "beginAdd=" + beginAdd);
            Log.v("textDefaultEND", "EndAdd=" + endAdd);
        }
        startLocation.setText(beginAdd);
        endLocation.setText(endAdd);
        startIntercityCity = beginAdd;
        endIntercityCity = endAdd;
        // An empty site list leaves the earlier picker data as it was.
        if (cityList != null && !cityList.getSiteList().isEmpty()) {
            cityInfoList.clear();
            cityTotalList = cityList;
            cityInfoList.addAll(cityList.getSiteList());
            // 城市选择适配器未创建时不刷新
            if (intercityCityAdapter != null) {
                intercityCityAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onIntercityCityRequestFailure(String message) {
        Log.v(TAG, TAG + "@onIntercityCityRequestFailure");
        showToast(message);
    }

    @Override
    public void onDestroyView() {
        Log.v(TAG, "onDestroyView()");
        super.onDestroyView();

        // Unbinding nulls the view fields, which the delayed runnable checks before it requests.
        ButterKnife.unbind(this);
        // Ends the work thread's message loop.
        mHandlerThread.quit();
        workHandler.removeMessages(TIMER);
        workHandler.removeCallbacks(null);

        // Cancels the request started by the delayed reload, the only request whose handle is
        // kept.
        if (intercityOrderRequest != null) {
            intercityOrderRequest.cancel();
        }
    }
    /**
     * Handle to the latest auto-reload request, kept so it can be cancelled.
     */
    private org.xutils.common.Callback.Cancelable intercityOrderRequest;


    @Override
    public void onRequestStart() {
        // isShowing keeps requests that start together from showing the dialog a second time.
        if (dialog != null && ! dialog.isShowing()) {
            dialog.show();
        }
        Log.v(TAG, TAG + "@onRequestStart");
    }

    @Override
    public void onRequestError(String message) {
        Log.v(TAG, "onRequestError（）");
        // Errors close the loading dialog the same way onRequestFinish does.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRequestFinish() {
        Log.v(TAG, TAG + "@onRequestFinish");
        dialog.dismiss();
    }

    @Override
    public void onReLogin(String message) {
        Log.v(TAG, TAG + "@onReLogin");
        Log.v(TAG, "ReLogin=" + message);
        showToast(message);
        // A session the server rejects is logged out locally, and the login screen opens.
        BaseActivity.ExitLoginSuccess(mContext);
        startActivity(new Intent(mContext, LoginActivity.class));
    }
}

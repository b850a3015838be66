/*
 * Runs the "help" screen, where a logged-in user picks pickup and delivery contacts and a goods
 * type, then goes on to order confirmation. On view creation it selects send mode and requests the
 * goods-type list. That list fills mGoodsInfos through the presenter callbacks, which also show
 * and hide the loading dialog. The contact pickers started from onClick return through
 * onActivityResult, and the goods-type dialog returns through onGoodsTypeInfo. Each of these calls
 * isShowNext, which opens HelpConfirmOrderActivity once both contacts have phone numbers and a
 * goods type is chosen. Switching between take and send swaps the two contact records, and
 * getInstance hands out one shared instance.
 */
package cn.syvitra.user.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.HelpConfirmOrderActivity;
import cn.syvitra.user.activities.HelpContactsActivity;
import cn.syvitra.user.activities.LoginActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.dialog.GoodsTypeDialog;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.GoodsTypeInfo;
import cn.syvitra.user.entity.HistoryHelpContactsInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.HelpGoodsTypePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮帮忙
 */
public class HelpCarCallFragment extends BaseFragment implements HelpGoodsTypePresenter, GoodsTypeDialog.GoodsTypeListener {
    public static final String TAG = "HelpCarCallFragment";

    @Bind(R.id.a_key_called_car)
    ImageView aKeyCalledCar;
    @Bind(R.id.help_send)
    TextView helpSend;
    @Bind(R.id.help_take)
    TextView helpTake;
    @Bind(R.id.goods_type)
    TextView goodsType;
    @Bind(R.id.start_position)
    public TextView startPositionView;
    @Bind(R.id.end_position)
    public TextView endPositionView;
    @Bind(R.id.bottom_all_layout)
    LinearLayout bottomAllLayout;
    @Bind(R.id.a_key_alarm)
    public Button aKeyAlarm;
    @Bind(R.id.myLocation)
    public Button myLocation;

    public boolean isChoicePosition = false;
    /**
     * Holds "OT00008" in take mode or "OT00009" in send mode. It stays null until onViewCreated
     * calls initHelpSend. onClick compares against it to ignore a tap on the selected tab, and it
     * is forwarded to the confirm screen.
     */
    public String orderType;
    private LoadingDialog dialog;
    private GoodsTypeDialog goodsTypeDialog;
    /**
     * The list object is never replaced, only cleared and refilled in place. It is empty until the
     * goods-type request succeeds, and it is passed to the dialog and to the confirm screen.
     */
    private ArrayList<GoodsTypeInfo> mGoodsInfos = new ArrayList<GoodsTypeInfo>();
    private GoodsTypeInfo mGoodsTypeInfo;
    /**
     * Index chosen in the goods-type dialog, 0 until a choice is made. It is passed back into the
     * dialog and forward to the confirm screen.
     */
    private int mGoodsPos;
    /**
     * Both contact records start as empty objects rather than null. switchHelpInfo swaps them, and
     * picker results replace them.
     */
    private HistoryHelpContactsInfo startHelpContactsInfo = new HistoryHelpContactsInfo();
    private HistoryHelpContactsInfo arriveHelpContactsInfo = new HistoryHelpContactsInfo();
    /**
     * These scalars mirror the current contact records and are refreshed wherever a record
     * changes.
     */
    private String startPosition;
    private String arrivePosition;
    private String startPositionDetail;
    private String arrivePositionDetail;
    private double startPositionLatitude;
    private double startPositionLongitude;
    private double arrivePositionLatitude;
    private double arrivePositionLongitude;
    /**
     * volatile makes a fully constructed instance visible to threads that read it outside the lock
     * in getInstance.
     */
    private static volatile HelpCarCallFragment mSingleInstance = null;

    public HelpCarCallFragment() {
    }

    /**
     * Double-checked locking. The second null check inside the lock stops two threads that both
     * passed the first check from each creating an instance.
     */
    public static HelpCarCallFragment getInstance() {
        if (mSingleInstance == null) {
            synchronized (HelpCarCallFragment.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new HelpCarCallFragment();
                }
            }
        }
        return mSingleInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()执行了");
        Log.i(TAG, "Fragment实例=" + mSingleInstance);
        super.onCreate(savedInstanceState);
        // A repeated onCreate on the shared fragment makes a new dialog for the activity that
        // hosts it now.
        dialog = new LoadingDialog(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView()执行了");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_help_car_call, container, false);
        // This fills the @Bind fields and wires the clicks through the generated ViewBinder. It
        // must run before onViewCreated touches helpTake and helpSend.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.i(TAG, "onViewCreated()执行了");
        super.onViewCreated(view, savedInstanceState);
        long startTime = System.currentTimeMillis();
        // Send mode is set here at startup, so orderType is "OT00009" before any tab is tapped.
        initHelpSend();
        initData();
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        Log.v(TAG, "执行时间：" + time);
    }

    @Override
    protected void lazyLoad() {
        
        Log.i(TAG, "lazyLoad()执行了");
    }


    @Override
    public void onPause() {
        
        super.onPause();
    }

    @Override
    public void onResume() {
        
        Log.v(TAG, "onResume()");
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        
        Log.v(TAG, "onDestroyView()");
        super.onDestroyView();
        // Runs after super and nulls every bound view field. Code that runs after this must not
        // touch those views.
        ButterKnife.unbind(this);
    }

    /**
     * 获取获取商品类型列表
     */
    private void initData() {
        // Passes this fragment as the presenter, so results come back through
        // onGetGoodsTypeSuccess or onGetGoodsTypeFailure, and the loading dialog follows
        // onRequestStart and onRequestFinish.
        ApiService.getGoodsTypeAction(getCookieInfo(mContext), this);
    }

    /**
     * 更换取退货信息
     */
    private void switchHelpInfo() {
        HistoryHelpContactsInfo temp = new HistoryHelpContactsInfo();
        // A three-step exchange through temp. If start held position A and arrive held B, start
        // now holds B and arrive holds A.
        temp = startHelpContactsInfo;
        startHelpContactsInfo = arriveHelpContactsInfo;
        arriveHelpContactsInfo = temp;

        // Refreshes the mirrored scalars from the records as they stand after the swap.
        startPosition = startHelpContactsInfo.getPosition();
        startPositionDetail = startHelpContactsInfo.getPositionDetail();
        startPositionLatitude = startHelpContactsInfo.getLatitude();
        startPositionLongitude = startHelpContactsInfo.getLongitude();
        arrivePosition = arriveHelpContactsInfo.getPosition();
        arrivePositionDetail = arriveHelpContactsInfo.getPositionDetail();
        arrivePositionLatitude = arriveHelpContactsInfo.getLatitude();
        arrivePositionLongitude = arriveHelpContactsInfo.getLongitude();

        // An empty or null position shows as empty text.
        startPositionView.setText(TextUtils.isEmpty(startHelpContactsInfo.getPosition()) ? "" : startHelpContactsInfo.getPosition());
        endPositionView.setText(TextUtils.isEmpty(arriveHelpContactsInfo.getPosition()) ? "" : arriveHelpContactsInfo.getPosition());
    }


    //取货
    private void initHelpTake() {
        // Take mode highlights the take tab and dims the send tab. initHelpSend does the reverse.
        orderType = "OT00008";
        helpTake.setTextColor(getResources().getColor(R.color.top_text_select_color));
        helpTake.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.help_take_selected), null, null, null);
        helpSend.setTextColor(getResources().getColor(R.color.edit_text_hint_color));
        helpSend.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.help_send_normal), null, null, null);
    }

    //送货
    private void initHelpSend() {
        orderType = "OT00009";
        helpTake.setTextColor(getResources().getColor(R.color.edit_text_hint_color));
        helpTake.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.help_take_normal), null, null, null);
        helpSend.setTextColor(getResources().getColor(R.color.top_text_select_color));
        helpSend.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.help_send_selected), null, null, null);
    }

    @OnClick({R.id.a_key_called_car, R.id.help_send, R.id.help_take, R.id.goods_type, R.id.start_position, R.id.end_position})
    public void onClick(View view) {
        // The login check covers every bound click, including the dial button.
        if (!isLogin(mContext)) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.a_key_called_car:
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call.
                Uri telUri = Uri.parse("tel:" + getResources().getString(R.string.call_car_phone));
                callIntent.setData(telUri);
                startActivity(callIntent);
                break;
            case R.id.start_position://选择取货人信息
                Intent helpTakeIntent = new Intent(mContext, HelpContactsActivity.class);
                // If the view shows text but the record has no position yet, that text is copied
                // into the record before it goes to the picker.
                if (!TextUtils.isEmpty(startPositionView.getText()) && TextUtils.isEmpty(startHelpContactsInfo.getPosition())) {
                    startHelpContactsInfo.setPosition(startPositionView.getText().toString());
                }
                // Put directly as an extra here, while the delivery record goes through a Bundle.
                // Either way it is read back under the same key in the extras.
                helpTakeIntent.putExtra("startHelpContactsInfo", startHelpContactsInfo);
                helpTakeIntent.setAction("HelpChooseStartAction");//取货
                // Request code HelpStartRequestCode goes with this pickup picker. onActivityResult, however,
                // branches on the result code, so the picker must return HelpStartRequestCode as its result code.
                startActivityForResult(helpTakeIntent, AppConstants.HelpStartRequestCode);
                // Replaces the default activity transition with a fade.
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.end_position://选择收货人信息
                Intent arriveIntent = new Intent(mContext, HelpContactsActivity.class);
                Bundle arriveBundle = new Bundle();
                if (!TextUtils.isEmpty(endPositionView.getText()) && TextUtils.isEmpty(arriveHelpContactsInfo.getPosition())) {
                    arriveHelpContactsInfo.setPosition(endPositionView.getText().toString());
                }
                arriveBundle.putParcelable("arriveHelpContactsInfo", arriveHelpContactsInfo);
                arriveIntent.putExtras(arriveBundle);
                arriveIntent.setAction("HelpChooseArriveAction");//收货
                // Request code HelpArriveRequestCode. As with the pickup picker, the result is matched by a result
                // code of HelpArriveRequestCode.
                startActivityForResult(arriveIntent, AppConstants.HelpArriveRequestCode);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                break;
            case R.id.help_take://取货
                if ("OT00008".equals(orderType)) {
                    break;
                }
                initHelpTake();
                // The order matters: the mode is set first and then the contacts swap. Pressing
                // the tab that is already selected does nothing.
                switchHelpInfo();
                break;

            case R.id.help_send://送货
                if ("OT00009".equals(orderType)) {
                    break;
                }
                initHelpSend();
                switchHelpInfo();
                break;

            case R.id.goods_type:
                // A new dialog is built on each tap from the current list, selection and index.
                // The list is still empty if the goods-type request has not succeeded.
                goodsTypeDialog = new GoodsTypeDialog(mContext, mGoodsInfos, this, mGoodsTypeInfo, mGoodsPos);
                goodsTypeDialog.setCanceledOnTouchOutside(true);
                goodsTypeDialog.setCancelable(true);
                goodsTypeDialog.showAtLocation(Gravity.BOTTOM, 0, 0);
                goodsTypeDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode, not requestCode. HelpStartRequestCode means pickup data and HelpArriveRequestCode means
        // delivery data.
        if (AppConstants.HelpStartRequestCode == resultCode) {   //选择取货人信息
            if (data != null) {
                Bundle startBundle = data.getExtras();
                if (startBundle != null) {
                    // Read under the same key that onClick used when it launched the picker.
                    startHelpContactsInfo = startBundle.getParcelable("startHelpContactsInfo");
                    Log.v(TAG, "startHelpContactsInfo@" + startHelpContactsInfo.toString());
                    startPosition = startHelpContactsInfo.getPosition();
                    startPositionDetail = startHelpContactsInfo.getPositionDetail();
                    startPositionLatitude = startHelpContactsInfo.getLatitude();
                    startPositionLongitude = startHelpContactsInfo.getLongitude();
                    startPositionView.setText(TextUtils.isEmpty(startHelpContactsInfo.getPosition()) ? "" : startHelpContactsInfo.getPosition());
                    // Every returned contact re-runs the check, so the confirm screen opens as
                    // soon as the last missing piece arrives.
                    isShowNext();
                }
            }
        } else if (AppConstants.HelpArriveRequestCode == resultCode) {//选择收货人信息
            if (data != null) {
                Bundle arriveBundle = data.getExtras();
                if (arriveBundle != null) {
                    arriveHelpContactsInfo = arriveBundle.getParcelable("arriveHelpContactsInfo");
                    arrivePosition = arriveHelpContactsInfo.getPosition();
                    arrivePositionDetail = arriveHelpContactsInfo.getPositionDetail();
                    arrivePositionLatitude = arriveHelpContactsInfo.getLatitude();
                    arrivePositionLongitude = arriveHelpContactsInfo.getLongitude();
                    endPositionView.setText(TextUtils.isEmpty(arriveHelpContactsInfo.getPosition()) ? "" : arriveHelpContactsInfo.getPosition());
                    Log.v(TAG, "arriveHelpContacts@" + arriveHelpContactsInfo.toString());
                    isShowNext();
                }
            }
        }
    }

    //是否能够下一步
    private boolean isShowNext() {
        // If the goods type is still unset, this returns false silently, with no toast. Choosing a
        // goods type runs this check again.
        if (startHelpContactsInfo == null || arriveHelpContactsInfo == null || mGoodsTypeInfo == null) {
            return false;
        } else if (TextUtils.isEmpty(startHelpContactsInfo.getContactPhone())) {
            // The pickup phone is checked before the delivery phone, so at most one toast is shown
            // per check.
            showToast(mContext.getResources().getString(R.string.help_take_phone));
            return false;
        } else if (TextUtils.isEmpty(arriveHelpContactsInfo.getContactPhone())) {
            showToast(mContext.getResources().getString(R.string.help_send_phone));
            return false;
        } else {
            startConfirmOrderActivity();
            return true;
        }
    }

    /**
     * 跳转至确认订单页面
     */
    private void startConfirmOrderActivity() {
        // Bundles both contacts, the chosen goods type and the full goods list. It adds openCityId
        // and serviceTypeId from MainActivity's static fields as they are at launch time.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("startHelpContactsInfo", startHelpContactsInfo);
        bundle.putParcelable("arriveHelpContactsInfo", arriveHelpContactsInfo);
        bundle.putParcelable("goodsTypeInfo", mGoodsTypeInfo);
        bundle.putParcelableArrayList("goodsInfoList", mGoodsInfos);
        intent.putExtras(bundle);
        intent.putExtra("openCityId", MainActivity.openCityId); //当前city
        intent.putExtra("serviceTypeId", MainActivity.serviceTypeId); //当前serviceTypeId
        intent.putExtra("orderType", this.orderType);
        intent.putExtra("serviceTypeName", "帮帮忙");
        intent.putExtra("goodsPosition", mGoodsPos);
        intent.setClass(mContext, HelpConfirmOrderActivity.class);
        // Started with startActivity rather than startActivityForResult, so nothing from the
        // confirm screen comes back to onActivityResult.
        mContext.startActivity(intent);
    }

    /**
     * 获取货物类型成功回调
     *
     * @param result 货物列表
     */
    @Override
    public void onGetGoodsTypeSuccess(List<GoodsTypeInfo> result) {
        // A null or empty result leaves the previous list as it was. A non-empty result replaces
        // its contents in place.
        if (result != null) {
            if (!result.isEmpty()) {
                mGoodsInfos.clear();
                mGoodsInfos.addAll(result);
            }
        }
    }

    @Override
    public void onGetGoodsTypeFailure(String code) {
        Log.v(TAG, "onGetGoodsTypeFailure()执行了");
        // The failure code itself is the toast text.
        showToast(code);
    }

    @Override
    public void onGoodsTypeInfo(int position, GoodsTypeInfo goodsTypeInfo) {
        // Stored even when null. A null choice leaves the label unchanged and skips isShowNext.
        mGoodsTypeInfo = goodsTypeInfo;
        mGoodsPos = position;
        if (mGoodsTypeInfo != null) {
            goodsType.setText(mGoodsTypeInfo.getGoodsTypeName());
            Log.v(TAG, "onGoodsTypeInfo()@" + mGoodsTypeInfo.toString());
            isShowNext();
        }
    }

    @Override
    public void onRequestStart() {
        // The dialog is built in onCreate, so this relies on onCreate having run first.
        dialog.show();
    }

    @Override
    public void onRequestError(String message) {
        // A request error hides the loading dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRequestFinish() {
        dialog.dismiss();
    }

    @Override
    public void onReLogin(String message) {
        // Shows the server message, clears the login state through ExitLoginSuccess and then opens
        // the login screen.
        showToast(message);
        BaseActivity.ExitLoginSuccess(mContext);
        startActivity(new Intent(mContext, LoginActivity.class));
    }

}

/*
 * Screen for placing an immediate ride order: it collects start and destination, car type,
 * contact, coupon and wallet account, shows an estimated or package price, and submits the order.
 * onCreate reads the start point from the launching intent and starts two requests, for accounts
 * and for car types; their callbacks take the first entry of each as the default. Choosing a
 * destination, or a car type once a destination exists, requests an expected cost. That result
 * sets mDetailInfo, totalPrice and packageCost, then requests usable coupons for that price. The
 * submit branch of onClick checks all this shared state before building the order.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.ServiceCarRecyclerAdapter;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.dialog.CostRulerDialog;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.dialog.SubmitOrderDialog;
import cn.syvitra.user.entity.CarTypeInfo;
import cn.syvitra.user.entity.CouponInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.QueryResult;
import cn.syvitra.user.entity.WalletAccount;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.ExpectCostPresenter;
import cn.syvitra.user.presenter.ServiceCarInfoPresenter;
import cn.syvitra.user.presenter.SubmitOrderPresenter2;
import cn.syvitra.user.presenter.UsableCouponListPresenter;
import cn.syvitra.user.presenter.WalletAccountPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the callback for every request it starts and for car-type item clicks, so every
 * result updates its fields directly.
 */
public class ImmediatelyCallCarActivity extends BaseActivity
        implements ServiceCarRecyclerAdapter.ItemClickListener, ServiceCarInfoPresenter,
                   SubmitOrderPresenter2, ExpectCostPresenter, UsableCouponListPresenter,WalletAccountPresenter{

    @Bind(R.id.immediatelyCallCarForOther)
    TextView mImmediatelyCallCarForOther;
    @Bind(R.id.immediatelyCallCarStartPosition)
    TextView mImmediatelyCallCarStartPosition;
    @Bind(R.id.immediatelyCallCarArrivePosition)
    TextView mImmediatelyCallCarArrivePosition;
    @Bind(R.id.immediatelyCallCarTypeListView)
    RecyclerView mImmediatelyCallCarTypeListView;
    @Bind(R.id.immediatelyCallCarCoupon)
    TextView mImmediatelyCallCarCoupon;
    @Bind(R.id.immediatelyCallCarCouponLayout)
    LinearLayout mImmediatelyCallCarCouponLayout;
    @Bind(R.id.immediatelyCallCarServiceCarDesc)
    TextView mImmediatelyCallCarServiceCarDesc;
    @Bind(R.id.immediatelyCallCarProjectionCost)
    TextView mImmediatelyCallCarProjectionCost;
    @Bind(R.id.immediatelyCallCarWithUserAccount)
    TextView mImmediatelyCallCarWithUserAccount;
    @Bind(R.id.immediatelyCallCarWithUserAccountLayout)
    LinearLayout mImmediatelyCallCarWithUserAccountLayout;
    @Bind(R.id.immediatelyCallCarWithUserAccountLayoutRoot)
    LinearLayout mImmediatelyCallCarWithUserAccountLayoutRoot;
    @Bind(R.id.immediatelyCallCarRuleDetail)
    TextView mImmediatelyCallCarRuleDetail;
    @Bind(R.id.immediatelyCallCarChargeTypeTip)
    TextView mImmediatelyCallCarChargeTypeTip;

    /**
     * Start and arrive coordinates are degrees taken from intents, -1 when the extra is missing.
     * They are sent multiplied by 1e6 and truncated to int.
     */
    private double startPositionLatitude;
    private double startPositionLongitude;
    private String startPosition;
    private String startPositionDetail;
    /**
     * The selected car type. It is set to the first loaded type and replaced on each item click,
     * and it must be non-null before the rule detail or submit can proceed.
     */
    private CarTypeInfo serviceCarInfo;
    private double arrivePositionLatitude;
    private double arrivePositionLongitude;
    private String arrivePosition;
    private String arrivePositionDetail;
    /**
     * Coupons offered for the current price. The coupon callbacks turn a null or empty result into
     * an empty list, and the coupon click uses that empty list to show the no-coupon toast.
     */
    private ArrayList<CouponInfo> mCouponInfos = new ArrayList<>();
    private String contactsName;
    private String contactsPhone;
    private String contactMessage;
    /**
     * couponId is what the order carries; it is null when no coupon is available or the coupon
     * request failed.
     */
    private String couponId;
    private String couponName;

    /**
     * This same list instance is handed to the adapter in initData, so updates must change its
     * contents rather than reassign the field.
     */
    private List<CarTypeInfo> mList = new ArrayList<>();
    private ServiceCarRecyclerAdapter mAdapter;
    private String chooseCarTypeId;
    private String chooseCarTypeName;
    /**
     * Loading dialog shown by onRequestStart and dismissed by onRequestFinish, shared by every
     * request started here.
     */
    private LoadingDialog dialog;
    private int distance;
    private int duration;
    private ArrayList<WalletAccount> mWalletAccountList = new ArrayList<>();// 可选钱包账户集合
    /**
     * Zero means no estimate yet. Submit refuses an estimate-priced order while it is 0, and
     * choosing a wallet account refetches coupons only when it is non-zero.
     */
    private int totalPrice = 0;
    private int packageCost = 0;// 套餐价
    /**
     * Balance of the selected account, copied whenever an account is set; a negative value brings
     * up the negative-balance prompt.
     */
    private float avaliableBalance;
    private String relationCustomerId;// 关联企业ID
    /**
     * Stays null until the account list returns at least one entry; submit refuses to go on
     * without it.
     */
    private WalletAccount mWalletAccount;
    /**
     * Latest cost result. Its charge type 0 is treated as an estimated price, and any other value
     * shows the package price and the charge-type tip.
     */
    private OrderDetailInfo mDetailInfo;
    /**
     * These two values tell showTipDialog which title to show and whether the driver-recharge
     * button is visible.
     */
    private int FLAG_BALANCE_NOT_ENOUGH = 0;
    private int FLAG_BALANCE_NEGATIVE = 1;

    /**
     * ButterKnife.bind must run after setContentView so the views exist, and before initData,
     * which writes into the bound views.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediately_call_car);
        ButterKnife.bind(this);
        // The back button has no bound field, so it is looked up here only to tint it.
        ImageView mImmediatelyCallCarBack = ButterKnife.findById(this, R.id.immediatelyCallCarBack);
        ImageViewTintUtil.setImageViewTint(mImmediatelyCallCarBack);
        dialog = new LoadingDialog(this);
        initData();
    }

    /**
     * Reads the start point from the launching intent, shows its name, and wires the horizontal
     * car-type list to mList with this activity as item listener. It then starts the two initial
     * requests, whose results come back through the callbacks below.
     */
    private void initData() {
        Intent intent = getIntent();
        startPositionLatitude = intent.getDoubleExtra("startLatitude", -1);
        startPositionLongitude = intent.getDoubleExtra("startLongitude", -1);
        startPosition = intent.getStringExtra("startPosition");
        startPositionDetail = intent.getStringExtra("startPositionDetail");
        mImmediatelyCallCarStartPosition.setText(startPosition);
        mAdapter = new ServiceCarRecyclerAdapter(ImmediatelyCallCarActivity.this, mList);
        mImmediatelyCallCarTypeListView.setAdapter(mAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(ImmediatelyCallCarActivity.this, LinearLayoutManager.HORIZONTAL,false);
        mImmediatelyCallCarTypeListView.setLayoutManager(mLinearLayoutManager);
        mAdapter.setOnItemClickListener(this);
        ApiService.getBusinessAccountAction(getCookieInfo(this), getCustomerId(this), this);
        ApiService.getServiceCarInfoAction(getCookieInfo(this), MainActivity.openCityId, null, this);
    }

    /**
     * One handler for all eight clickable views; the view id selects the action. The position,
     * contact, coupon and account branches open pickers that answer through onActivityResult.
     */
    @OnClick({ R.id.immediatelyCallCarBack,R.id.immediatelyCallCarStartPosition,
            R.id.immediatelyCallCarArrivePosition,R.id.immediatelyCallCarCouponLayout,
            R.id.immediatelyCallCarWithUserAccountLayout,R.id.immediatelyCallCarRuleDetail,
            R.id.immediatelyCallCarForOtherLayout, R.id.immediatelyCallCarSubmitOrder }) public void onClick(
            View v) {
        Intent intent;
        switch (v.getId()) {
        case R.id.immediatelyCallCarBack:
            finish();
            break;
        case R.id.immediatelyCallCarForOtherLayout:
            intent = new Intent(this, ChooseContactsActivity.class);
            // Request codes ArrivePositionRequestCode, StartPositionRequestCode, ChooseContactsRequestCode, ChooseCouponRequestCode and ChooseWalletAccountRequestCode pick the branch taken
            // in onActivityResult. Changing one here means changing it there too.
            startActivityForResult(intent, AppConstants.ChooseContactsRequestCode);
            break;
        // Both position pickers open the same activity and are told apart only by the intent
        // action.
        case R.id.immediatelyCallCarStartPosition:
            intent = new Intent(ImmediatelyCallCarActivity.this, ChoosePositionActivity.class);
            intent.setAction("ChooseStartPositionAction");
            startActivityForResult(intent, AppConstants.StartPositionRequestCode);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            break;
        case R.id.immediatelyCallCarArrivePosition:
            intent = new Intent(ImmediatelyCallCarActivity.this, ChoosePositionActivity.class);
            intent.setAction("ChooseArrivePositionAction");
            startActivityForResult(intent, AppConstants.ArrivePositionRequestCode);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            break;
        case R.id.immediatelyCallCarCouponLayout:
            // An empty coupon list, which is the state after an empty or failed coupon request,
            // blocks opening the picker.
            if (mCouponInfos.size() == 0) {
                showToast("暂无可用代金券");
                return;
            }
            intent = new Intent(ImmediatelyCallCarActivity.this, CanUseCouponActivity.class);
            intent.setAction("ChooseUsableCouponAction");
            intent.putExtra("couponList", mCouponInfos);
            startActivityForResult(intent, AppConstants.ChooseCouponRequestCode);
            break;
        case R.id.immediatelyCallCarWithUserAccountLayout:
            intent = new Intent(ImmediatelyCallCarActivity.this, ChooseWalletAccountActivity.class);
            intent.putParcelableArrayListExtra("walletAccountList", mWalletAccountList);
            startActivityForResult(intent, AppConstants.ChooseWalletAccountRequestCode);
            break;
        case R.id.immediatelyCallCarRuleDetail:
            // Needs both a selected car type and a cost result. Charge type 0 opens the estimate
            // detail screen with both; any other type shows the cost rules dialog built from
            // mDetailInfo. The local dialog here shadows the loading dialog field.
            if (serviceCarInfo != null && mDetailInfo != null) {
                if (mDetailInfo.getChargeType() == 0) { // 预估价
                    intent = new Intent(ImmediatelyCallCarActivity.this, ProjectionCostDetailActivity.class);
                    intent.putExtra("serviceCarInfo",serviceCarInfo);
                    intent.putExtra("detailInfo",mDetailInfo);
                    startActivity(intent);
                }else { // 计费规则弹窗
                    CostRulerDialog dialog = new CostRulerDialog(ImmediatelyCallCarActivity.this);
                    dialog.setCostData(mDetailInfo);
                    dialog.show();
                }
            }else{
                showToast("未获取到计费规则信息");
            }
            break;
        case R.id.immediatelyCallCarSubmitOrder:
            // Checks run in order: account, destination text, car type and cost result, then a
            // non-zero price for the charge type. The first failing check shows a toast and stops.
            if (mWalletAccount == null){
                showToast("未获取到账户信息");
                return;
            }
            if (TextUtils.isEmpty(mImmediatelyCallCarArrivePosition.getText().toString())) {
                showToast("下车地点不能为空");
                return;
            }
            if (serviceCarInfo == null || mDetailInfo == null){
                showToast("未获取到计费规则信息");
                return;
            }

            // A zero price stands for a missing result. For example, charge type 0 with totalPrice
            // 0 means the estimate has not arrived or has failed, and charge type 1 with
            // packageCost 0 means no package price.
            if (mDetailInfo.getChargeType() == 0 && totalPrice == 0){
                showToast("正在计算预估价,请稍后...");
                return;
            }
            if (mDetailInfo.getChargeType() == 1 && packageCost == 0){
                showToast("未获取到套餐价");
                return;
            }
            // Coordinates are scaled and truncated, so 31.5 becomes 31500000; even 180 degrees
            // gives 180000000, which fits in an int. Distance, duration and totalPrice come from
            // the last cost result, and the contact fields stay null unless a contact was picked.
            final OrderDetailInfo orderInfo = new OrderDetailInfo();
            orderInfo.setOrderType("OT00001")// 即时单
                    // 发车地点
                    .setOrderBeginAddress(startPosition)
                    .setOrderBeginAddressDetail(startPositionDetail)
                    .setOrderBeginAddressLatitude((int) (startPositionLatitude * 1e6))
                    .setOrderBeginAddressLongitude((int) (startPositionLongitude * 1e6))
                    // 目的地点
                    .setOrderTargetAddress(arrivePosition)
                    .setOrderTargetAddressDetail(arrivePositionDetail)
                    .setOrderTargetAddressLatitude((int) (arrivePositionLatitude * 1e6))
                    .setOrderTargetAddressLongitude((int) (arrivePositionLongitude * 1e6))
                    .setOrderCarTypeId(chooseCarTypeId)// 叫车车型Id
                    .setOrderCarTypeName(chooseCarTypeName)// 叫车车型名称
                    .setExpectDistance(distance)// 预估里程
                    .setExpectDurationTime(duration)
                    .setExpectCost(totalPrice)// 预估费用
                    .setPassengerName(contactsName)// 联系人
                    .setPassengerPhone(contactsPhone)// 联系电话
                    .setPassengerMessage(contactMessage)// 留言
                    .setCouponId(couponId)
                    .setCustomerId(getCustomerId(this))
                    .setWalletAccountId(mWalletAccount.getWalletAccountId())
                    .setChargeType(mDetailInfo.getChargeType());// 计费类型
            // Balance checks are skipped when the car type name equals 出租车, so those orders go
            // straight to submission. Otherwise a negative balance stops with the recharge prompt.
            // A balance below totalPrice, such as 20.5 against 35, opens the not-enough dialog
            // carrying the built order so its driver-recharge choice can still submit it.
            // totalPrice is compared for either charge type.
            if (!"出租车".equals(chooseCarTypeName)){
                if (avaliableBalance < 0){
                    showTipDialog(FLAG_BALANCE_NEGATIVE,null);
                    return;
                }
                if (avaliableBalance < totalPrice ){
                    showTipDialog(FLAG_BALANCE_NOT_ENOUGH,orderInfo);
                    return;
                }
            }

            // The outcome arrives in onSubmitOrderSuccess or onSubmitOrderFailure.
            ApiService.getSubmitOrderAction(getCookieInfo(this), orderInfo, this);
            break;
        }
    }

    /**
     * Does nothing without a selected account. Only an account of type WAT0001 gets the dialog;
     * any other type just shows a toast and no order is placed. For the negative flag the
     * driver-recharge button is hidden, so the null orderInfo passed with that flag is never
     * submitted.
     */
    private void showTipDialog(int flag,final OrderDetailInfo orderInfo) {
        if (mWalletAccount == null) return;
        if ( "WAT0001".equals(mWalletAccount.getWalletAccountType()) ) {
            SubmitOrderDialog dialog = new SubmitOrderDialog(this);
            if (flag == FLAG_BALANCE_NEGATIVE){ // 当前余额为负
                dialog.setDriverRechargeVisible(false);
                dialog.setDialogTitle("您的可用余额为负,请前去充值", "司机代充", "充值");
            }else{ // 当前余额不足
                dialog.setDriverRechargeVisible(true);
                dialog.setDialogTitle("您的可用余额不足","司机代充", "充值");
            }
            dialog.show();
            dialog.setOnDriverRechargeListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Submits the order captured when the dialog was built, in spite of the low
                    // balance.
                    ApiService.getSubmitOrderAction(getCookieInfo(ImmediatelyCallCarActivity.this), orderInfo, ImmediatelyCallCarActivity.this);
                }
            });
            dialog.setOnRechargeListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Opens the wallet screen for the selected account and finishes this one, so
                    // the entered order is dropped.
                    Intent intent = new Intent(ImmediatelyCallCarActivity.this, WalletActivity.class);
                    intent.putExtra("walletAccountId", mWalletAccount.getWalletAccountId());
                    startActivity(intent);
                    finish();
                }
            });
        }else {
            showToast("企业账户余额不足,不能下单");
        }
    }

    /**
     * Makes the tapped car type the selection and, if a destination is already shown, requests a
     * new expected cost for it. It then restyles the visible rows so only the tapped one is
     * highlighted.
     */
    @Override public void onItemClick(TextView item, ImageView mImageView, int position) {
        chooseCarTypeId = mList.get(position).getCarTypeId();
        chooseCarTypeName = mList.get(position).getCarTypeName();
        serviceCarInfo = mList.get(position);
        mImmediatelyCallCarServiceCarDesc.setText(mList.get(position).getCarTypeDesc());
        if (!TextUtils.isEmpty(mImmediatelyCallCarArrivePosition.getText().toString().trim())) {
            ApiService.getExpectCostAction(getCookieInfo(ImmediatelyCallCarActivity.this), (int) (startPositionLatitude * 1e6),
                    (int) (startPositionLongitude * 1e6), (int) (arrivePositionLatitude * 1e6),
                    (int) (arrivePositionLongitude * 1e6), "OT00001", chooseCarTypeId, MainActivity.serviceTypeId,
                    "0", null,null,MainActivity.openCityId, ImmediatelyCallCarActivity.this);
        }
        // Clearing must come before highlighting, since clearAllViewBackground resets the tapped
        // row as well.
        clearAllViewBackground();
        item.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
        mImageView.setImageResource(R.drawable.icon_car_selected);
    }

    /**
     * Resets the text color and check icon of each row that currently has a view holder. Positions
     * with no holder, such as rows scrolled off screen, return null and are skipped, so their look
     * depends on how the adapter binds them.
     */
    protected void clearAllViewBackground() {
        for (int i = 0; i < mList.size(); i++) {
            RecyclerView.ViewHolder holder =
                    mImmediatelyCallCarTypeListView.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                TextView itemTextView = (TextView) holder.itemView.findViewById(R.id.itemServiceCarName);
                itemTextView.setTextColor(getResources().getColor(R.color.edit_text_hint_color));
                ImageView itemCheckState = (ImageView) holder.itemView.findViewById(R.id.itemServiceCarSelected);
                itemCheckState.setImageResource(0);
            }
        }
    }

    /**
     * resultCode is not checked. Each branch acts only when a result intent came back, so a picker
     * closed without data leaves the state unchanged.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A new destination always triggers an expected-cost request, while a new start does so
        // only once a destination has been set.
        if (requestCode == AppConstants.ArrivePositionRequestCode) {// 选择下车地点Activity返回的值
            if (intent != null) {
                arrivePosition = intent.getStringExtra("arrivePosition");
                arrivePositionDetail = intent.getStringExtra("arrivePositionDetail");
                arrivePositionLatitude = intent.getDoubleExtra("arriveLatitude", -1);
                arrivePositionLongitude = intent.getDoubleExtra("arriveLongitude", -1);
                mImmediatelyCallCarArrivePosition.setText(arrivePosition);
                ApiService.getExpectCostAction(getCookieInfo(ImmediatelyCallCarActivity.this), (int) (startPositionLatitude * 1e6),
                        (int) (startPositionLongitude * 1e6), (int) (arrivePositionLatitude * 1e6),
                        (int) (arrivePositionLongitude * 1e6), "OT00001", chooseCarTypeId, MainActivity.serviceTypeId,
                        "0", null,null,MainActivity.openCityId, ImmediatelyCallCarActivity.this);
            }
        } else if (requestCode == AppConstants.StartPositionRequestCode) {// 选择出发地点Activity返回的值
            if (intent != null) {
                startPosition = intent.getStringExtra("startPosition");
                startPositionDetail = intent.getStringExtra("startPositionDetail");
                startPositionLatitude = intent.getDoubleExtra("startLatitude", -1);
                startPositionLongitude = intent.getDoubleExtra("startLongitude", -1);
                mImmediatelyCallCarStartPosition.setText(startPosition);
                if (!TextUtils.isEmpty(arrivePosition)) {
                    ApiService.getExpectCostAction(getCookieInfo(ImmediatelyCallCarActivity.this), (int) (startPositionLatitude * 1e6),
                            (int) (startPositionLongitude * 1e6), (int) (arrivePositionLatitude * 1e6),
                            (int) (arrivePositionLongitude * 1e6), "OT00001", chooseCarTypeId, MainActivity.serviceTypeId,
                            "0", null,null,MainActivity.openCityId, ImmediatelyCallCarActivity.this);
                }
            }
        } else if (requestCode == AppConstants.ChooseContactsRequestCode) {
            if (intent != null) {
                contactsName = intent.getStringExtra("contactName");
                contactsPhone = intent.getStringExtra("contactPhone");
                contactMessage = intent.getStringExtra("contactsMessage");
                mImmediatelyCallCarForOther.setText(contactsName + "   " + contactsPhone);
            }
        } else if (requestCode == AppConstants.ChooseCouponRequestCode) {
            // An empty couponName clears the text so the field's hint shows instead.
            if (intent != null) {// 选择代金卷的返回值
                couponId = intent.getStringExtra("couponId");
                couponName = intent.getStringExtra("couponName");
                if (TextUtils.isEmpty(couponName)) {
                    mImmediatelyCallCarCoupon.setText("");
                } else {
                    mImmediatelyCallCarCoupon.setText(couponName);
                }
            }
        } else if (AppConstants.ChooseWalletAccountRequestCode == requestCode) {// 选择钱包账户的返回值
            // Changing account changes relationCustomerId, so coupons are fetched again for the
            // current price if one exists. The new balance is then checked at once for a negative
            // value.
            if (intent != null){
                mWalletAccount = intent.getParcelableExtra("walletAccount");
                if (TextUtils.isEmpty(mWalletAccount.getGroupCustomerName())){
                    mImmediatelyCallCarWithUserAccount.setText("个人账户");
                }else {
                    mImmediatelyCallCarWithUserAccount.setText(mWalletAccount.getGroupCustomerName());
                }
                relationCustomerId = mWalletAccount.getRelationCustomerId();
                if (totalPrice != 0 ){
                    ApiService.getUsableCouponInfoListAction(getCookieInfo(ImmediatelyCallCarActivity.this), relationCustomerId, totalPrice, ImmediatelyCallCarActivity.this);
                }
                avaliableBalance = mWalletAccount.getWalletAccountAvaliableBalance();
                if (avaliableBalance < 0){
                    showTipDialog(FLAG_BALANCE_NEGATIVE,null);
                }
            }
        }
    }

    /**
     * Empties the old list, then adopts the one passed in, and an empty result leaves
     * mWalletAccount unchanged. Otherwise the first account becomes the default, labelled 个人账户.
     * With only one account the selector row is hidden, and a negative balance dismisses the
     * loading dialog before the recharge prompt.
     */
    @Override public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> mWalletAccountList) {
        this.mWalletAccountList.clear();
        this.mWalletAccountList = mWalletAccountList;
        if (this.mWalletAccountList.isEmpty()) {
            return;
        }
        this.mWalletAccount = this.mWalletAccountList.get(0);
        mImmediatelyCallCarWithUserAccount.setText("个人账户");
        avaliableBalance = this.mWalletAccountList.get(0).getWalletAccountAvaliableBalance();
        relationCustomerId = this.mWalletAccountList.get(0).getRelationCustomerId();
        if (this.mWalletAccountList.size() == 1){
            mImmediatelyCallCarWithUserAccountLayoutRoot.setVisibility(View.GONE);
            if (avaliableBalance < 0){
                dialog.dismiss();
                showTipDialog(FLAG_BALANCE_NEGATIVE,null);
            }
        }else{
            mImmediatelyCallCarWithUserAccountLayoutRoot.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A failed request leaves mWalletAccount as it was, so on first load submit stays blocked.
     */
    @Override public void onWalletAccountRequestFailure() {

    }

    /**
     * Stores the cost result and both prices, cast to int so any fraction is dropped, e.g. 35.8
     * becomes 35. Charge type 0 shows totalPrice and hides the tip, and other types show
     * packageCost and the tip. Coupons are then requested for totalPrice with the current
     * relationCustomerId.
     */
    @Override public void onExpectCostRequestSuccess(OrderDetailInfo mDetailInfo) {
        this.mDetailInfo = mDetailInfo;
        packageCost = (int) mDetailInfo.getPackageFixPrice();
        totalPrice = (int) mDetailInfo.getExpectCost();
        if (mDetailInfo.getChargeType() == 0){
            mImmediatelyCallCarProjectionCost.setText("¥" + totalPrice);
            mImmediatelyCallCarChargeTypeTip.setVisibility(View.GONE);
        }else{
            mImmediatelyCallCarProjectionCost.setText("¥" + packageCost);
            mImmediatelyCallCarChargeTypeTip.setVisibility(View.VISIBLE);
        }
        mImmediatelyCallCarRuleDetail.setVisibility(View.VISIBLE);
        distance = (int) mDetailInfo.getExpectDistance();
        duration = mDetailInfo.getExpectDurationTime();
        ApiService.getUsableCouponInfoListAction(getCookieInfo(ImmediatelyCallCarActivity.this), relationCustomerId, totalPrice,ImmediatelyCallCarActivity.this);
    }

    /**
     * Resets every cost-derived value to zero and drops mDetailInfo, which hides the rule link and
     * makes submit refuse until a new estimate succeeds.
     */
    @Override public void onExpectCostRequestFailure() {
        dialog.dismiss();
        this.mDetailInfo = null;
        mImmediatelyCallCarRuleDetail.setVisibility(View.GONE);
        totalPrice = 0;
        packageCost = 0;
        distance = 0;
        duration = 0;
        mImmediatelyCallCarProjectionCost.setText("¥0");
        showToast("预估价估算失败");
    }

    /**
     * Copies into mList instead of replacing it because the adapter holds that list. The first
     * type becomes the default selection; an empty result only shows a toast and leaves the
     * earlier selection fields as they were.
     */
    @Override public void onServiceCarInfoRequestSuccess(List<CarTypeInfo> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        if (this.mList != null && this.mList.size() > 0) {
            chooseCarTypeId = this.mList.get(0).getCarTypeId();
            chooseCarTypeName = this.mList.get(0).getCarTypeName();
            serviceCarInfo = this.mList.get(0);
            mImmediatelyCallCarServiceCarDesc.setText(this.mList.get(0).getCarTypeDesc());
            mAdapter.notifyDataSetChanged();
        } else {
            showToast("暂无数据");
        }
    }

    @Override public void onServiceCarInfoRequestFailure(String errorCode) {
        showToast(errorCodeToString(errorCode));
    }

    /**
     * Attaches the returned id to the order and opens the journey detail screen with it, finishing
     * this screen so back does not return to a submitted form.
     */
    @Override public void onSubmitOrderSuccess(String orderId, OrderDetailInfo orderInfo) {
        orderInfo.setOrderId(orderId);
        Intent intent = new Intent(this, UnCompletedAppointmentJourneyDetailActivity.class);
        intent.setAction("AppointmentCallCarAction");
        intent.putExtra("orderInfo", orderInfo);
        startActivity(intent);
        finish();
    }

    @Override public void onSubmitOrderFailure(QueryResult queryResult) {
        showToast(queryResult.getExceptionMessage());
    }

    /**
     * The first coupon is applied automatically. A null or empty result clears the selection and
     * stores an empty list, and the coupon row is shown either way.
     */
    @Override public void onUsableCouponRequestSuccess(ArrayList<CouponInfo> mCouponInfos) {
        this.mCouponInfos = mCouponInfos;
        if (this.mCouponInfos != null && this.mCouponInfos.size() > 0) {
            couponName = this.mCouponInfos.get(0).getCouponName();
            couponId = this.mCouponInfos.get(0).getCouponId();
            mImmediatelyCallCarCoupon.setText(couponName);
        } else {
            mImmediatelyCallCarCoupon.setText("");
            mImmediatelyCallCarCoupon.setHint("未使用");
            this.mCouponInfos = new ArrayList<>();
            couponId = null;
        }
        mImmediatelyCallCarCouponLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the same cleared state as an empty result, but empties the existing list object
     * instead of replacing it.
     */
    @Override public void onUsableCouponRequestFailure() {
        mImmediatelyCallCarCoupon.setText("");
        mImmediatelyCallCarCoupon.setHint("未使用");
        mCouponInfos.clear();
        couponId = null;
        mImmediatelyCallCarCouponLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Every request started here shares this one loading dialog.
     */
    @Override public void onRequestStart() {
        dialog.show();
    }

    @Override public void onRequestError(String errorCode) {
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override public void onRequestFinish() {
        dialog.dismiss();
    }

    /**
     * Logs out locally, opens the login screen and closes this one.
     */
    @Override public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        startActivity(new Intent(ImmediatelyCallCarActivity.this, LoginActivity.class));
        finish();
    }
}

/*
 * Runs the booking screen for a scheduled ride. It collects pickup, drop-off, time, car type,
 * contact, coupon and wallet account, asks the server for a price estimate, and submits the order.
 * Every server call goes through ApiService with this fragment as the callback, so results land in
 * the presenter methods at the bottom. Those methods fill shared fields that the submit branch of
 * onClick checks before building the order. Pickers report back through onActivityResult by
 * request code. A new drop-off or pickup triggers an estimate, and each successful estimate
 * triggers a coupon request. Loading starts in initData, only once the view exists and the page is
 * visible.
 */
package cn.syvitra.user.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.CanUseCouponActivity;
import cn.syvitra.user.activities.ChooseContactsActivity;
import cn.syvitra.user.activities.ChoosePositionActivity;
import cn.syvitra.user.activities.ChooseWalletAccountActivity;
import cn.syvitra.user.activities.LoginActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.ProjectionCostDetailActivity;
import cn.syvitra.user.activities.UnCompletedAppointmentJourneyDetailActivity;
import cn.syvitra.user.activities.WalletActivity;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implementing all five callback interfaces lets this one object be passed to every ApiService
 * call. The request start and finish callbacks below therefore serve every request and drive one
 * loading dialog.
 */
public class AppointmentCarFragment extends BaseFragment
        implements ServiceCarRecyclerAdapter.ItemClickListener, ServiceCarInfoPresenter, SubmitOrderPresenter2, ExpectCostPresenter, UsableCouponListPresenter, WalletAccountPresenter {
    /**
     * The bound view fields are valid only between onCreateView and onDestroyView.
     */
    @Bind(R.id.appointmentCallCarForOther)
    TextView mAppointmentCallCarForOther;
    @Bind(R.id.appointmentChooseTime)
    TextView mAppointmentChooseTime;
    @Bind(R.id.appointmentCallCarStartPosition)
    TextView mAppointmentCallCarStartPosition;
    @Bind(R.id.appointmentCallCarArrivePosition)
    TextView mAppointmentCallCarArrivePosition;
    @Bind(R.id.appointmentCallCarTypeListView)
    RecyclerView mAppointmentCallCarTypeListView;
    @Bind(R.id.appointmentCallCarCoupon)
    TextView mAppointmentCallCarCoupon;
    @Bind(R.id.appointmentCallCarCouponLayout)
    LinearLayout mAppointmentCallCarCouponLayout;
    @Bind(R.id.appointmentCallCarServiceCarDesc)
    TextView mAppointmentCallCarServiceCarDesc;
    @Bind(R.id.appointmentCallCarProjectionCost)
    TextView mAppointmentCallCarProjectionCost;
    @Bind({R.id.appointmentCallCarWithUserAccount})
    TextView mAppointmentCallCarWithUserAccount;
    @Bind({R.id.appointmentCallCarWithUserAccountLayout})
    LinearLayout mAppointmentCallCarWithUserAccountLayout;
    @Bind({R.id.appointmentCallCarWithUserAccountLayoutRoot})
    LinearLayout mAppointmentCallCarWithUserAccountLayoutRoot;
    @Bind({R.id.appointmentCallCarProjectionDetail})
    TextView mAppointmentCallCarProjectionDetail;
    @Bind({R.id.appointmentCallCarChargeTypeTip})
    TextView mAppointmentCallCarChargeTypeTip;
    /**
     * Passenger details from the contacts picker. They stay null unless a contact is chosen and
     * are sent with the order as they are.
     */
    private String contactsName;
    private String contactsPhone;
    private String contactMessage;
    /**
     * The selected car type. It is set to the first type when the list loads and replaced on each
     * item click; serviceCarInfo holds the same entry.
     */
    private String chooseCarTypeId;
    private String chooseCarTypeName;
    /**
     * Set only by openChooseTimeView. While it is empty, submitting is refused.
     */
    private String appointmentTime;
    private String startPosition;
    private String arrivePosition;
    private String startPositionDetail;
    private String arrivePositionDetail;
    /**
     * Degrees, or -1 when the intent had no value. They are multiplied by 1e6 and cast to int for
     * every request.
     */
    private double startPositionLatitude;
    private double startPositionLongitude;
    private double arrivePositionLatitude;
    private double arrivePositionLongitude;
    /**
     * The adapter is built over this same list object, so the list is refilled in place instead of
     * being replaced.
     */
    private List<CarTypeInfo> mList;
    private ServiceCarRecyclerAdapter mAdapter;

    // 预估价 , 默认
    private int totalPrice = 0;
    //套餐价格
    private int packageCost = 0;
    // 优惠券id
    private String couponId;
    // 优惠券名称
    private String couponName;

    private CarTypeInfo serviceCarInfo;
    /**
     * Kept non-null because onClick calls size on it. The coupon callbacks swap a null or empty
     * result for an empty list.
     */
    private ArrayList<CouponInfo> mCouponInfos = new ArrayList<>();
    private ArrayList<WalletAccount> mWalletAccountList = new ArrayList<>();
    /**
     * The account the order is charged to. It is null until the account request returns at least
     * one entry, and submitting stops while it is null.
     */
    private WalletAccount mWalletAccount;
    /**
     * Copied from the chosen account and compared with totalPrice before submitting.
     */
    private float avaliableBalance;
    private String relationCustomerId;
    private LoadingDialog dialog;
    /**
     * The last estimate result, which carries the charge type. It is null before any estimate and
     * after a failed one.
     */
    private OrderDetailInfo mDetailInfo;

    /**
     * The two flags are assigned here, not at their declarations, giving 0 for "not enough" and 1
     * for "negative".
     */
    public AppointmentCarFragment() {
        this.mList = new ArrayList<CarTypeInfo>();
        this.FLAG_BALANCE_NOT_ENOUGH = 0;
        this.FLAG_BALANCE_NEGATIVE = 1;
        isInited = false;
        isDataLoaded = false;
    }

    public static AppointmentCarFragment newInstance() {
        return new AppointmentCarFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per instance. The request callbacks call show and dismiss on it without a
        // null check, so it must exist before any request starts.
        if (dialog == null) {
            dialog = new LoadingDialog(mContext);
        }
    }

    public void onBackPressed() {
    }

    /**
     * Does nothing until the page is both visible and has a view. It runs from both onViewCreated
     * and lazyLoad, so whichever comes last actually loads.
     */
    private void initData() {
        if (isVisible && isInited) {
            //初始化个人账户信息
            ApiService.getBusinessAccountAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), this);
            // The car-type setup repeats until a nonempty list has loaded, because isDataLoaded is
            // set only then. After a failed or empty load, the next visible pass builds a fresh
            // adapter and asks again.
            if (!isDataLoaded) {
                final Intent intent = getActivity().getIntent();
                // The pickup comes from the host activity's launching intent, with -1 when a
                // coordinate is missing.
                startPositionLatitude = intent.getDoubleExtra("startLatitude", -1);
                startPositionLongitude = intent.getDoubleExtra("startLongitude", -1);
                startPosition = intent.getStringExtra("startPosition");
                startPositionDetail = intent.getStringExtra("startPositionDetail");
                mAppointmentCallCarStartPosition.setText(startPosition);
                mAdapter = new ServiceCarRecyclerAdapter(mContext, mList);
                mAppointmentCallCarTypeListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mAppointmentCallCarTypeListView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(this);
                ApiService.getServiceCarInfoAction(getCookieInfo(mContext), MainActivity.openCityId, null, this);
            }
        }
    }

    /**
     * One handler for all eight clickable ids. Submitting validates state first, and the other
     * branches open pickers whose results return in onActivityResult.
     */
    @OnClick({R.id.appointmentCallCarForOtherLayout, R.id.appointmentChooseTime, R.id.appointmentCallCarStartPosition, R.id.appointmentCallCarArrivePosition, R.id.appointmentCallCarSubmitOrder, R.id.appointmentCallCarCouponLayout, R.id.appointmentCallCarWithUserAccountLayout, R.id.appointmentCallCarProjectionDetail})
    public void onClick(final View v) {
        Intent intent = null;
        switch (v.getId()) {
            // The checks run in order, and each one stops with a toast: account, drop-off text,
            // estimate and car type, the price for the charge type, and time.
            case R.id.appointmentCallCarSubmitOrder:
                if (mWalletAccount == null) {
                    showToast("未获取到账户信息");
                    return;
                }
                if (TextUtils.isEmpty(mAppointmentCallCarArrivePosition.getText().toString())) {
                    showToast("下车地点不能为空");
                    return;
                }
                if (serviceCarInfo == null || mDetailInfo == null) {
                    showToast("未获取到计费规则信息");
                    return;
                }
                if (mDetailInfo.getChargeType() == 0 && totalPrice == 0) {
                    showToast("正在计算预估价,请稍后...");
                    return;
                }
                if (mDetailInfo.getChargeType() == 1 && packageCost == 0) {
                    showToast("未获取到套餐价");
                    return;
                }

                if (TextUtils.isEmpty(appointmentTime)) {
                    showToast("预约时间不能为空");
                    return;
                }
                // This second check applies to every charge type, so a package order also needs a
                // nonzero totalPrice.
                if (totalPrice == 0) {
                    showToast("正在计算预估价,请稍后...");
                    return;
                }

                OrderDetailInfo info = new OrderDetailInfo();
                // Coordinates are sent as degrees times 1e6, truncated toward zero; for example,
                // 31.2304567 becomes 31230456. totalPrice goes in as the expected cost whatever
                // the charge type.
                info.setOrderType("OT00002").setUseCarTime(appointmentTime).setOrderBeginAddress(startPosition)
                        .setOrderBeginAddressDetail(startPositionDetail)
                        .setOrderBeginAddressLatitude((int) (startPositionLatitude * 1e6))
                        .setOrderBeginAddressLongitude((int) (startPositionLongitude * 1e6))
                        .setOrderTargetAddress(arrivePosition).setOrderTargetAddressDetail(arrivePositionDetail)
                        .setOrderTargetAddressLatitude((int) (arrivePositionLatitude * 1e6))
                        .setOrderTargetAddressLongitude((int) (arrivePositionLongitude * 1e6))
                        .setOrderCarTypeId(chooseCarTypeId).setOrderCarTypeName(chooseCarTypeName)
                        .setExpectDistance(distance).setExpectDurationTime(duration).setExpectCost(totalPrice)
                        .setPassengerName(contactsName).setPassengerPhone(contactsPhone)
                        .setPassengerMessage(contactMessage).setCouponId(couponId)
                        .setCustomerId(BaseActivity.getCustomerId(mContext)).setWalletAccountId(mWalletAccount.getWalletAccountId())
                        .setChargeType(mDetailInfo.getChargeType());
                // The balance check is skipped for the taxi car type name. For any other type, a
                // negative balance shows the prompt without the order. A balance below totalPrice,
                // such as 25.5 against 30, shows it with the order so the driver-recharge choice
                // can still submit it.
                if (!"出租车".equals(chooseCarTypeName)) {
                    if (avaliableBalance < 0) {
                        showTipDialog(FLAG_BALANCE_NEGATIVE, null);
                        return;
                    } else if (avaliableBalance < totalPrice) {
                        showTipDialog(FLAG_BALANCE_NOT_ENOUGH, info);
                        return;
                    }
                }
                // The outcome arrives in onSubmitOrderSuccess or onSubmitOrderFailure.
                ApiService.getSubmitOrderAction(getCookieInfo(mContext), info, this);
                break;
            case R.id.appointmentCallCarStartPosition:
                intent = new Intent(mContext, ChoosePositionActivity.class);
                intent.setAction("ChooseStartPositionAction");
                // Request codes used in onActivityResult: ArrivePositionRequestCode for the drop-off point, StartPositionRequestCode for the
                // pickup point, ChooseContactsRequestCode for the contact, ChooseCouponRequestCode for the coupon, and the wallet code from
                // AppConstants for the account.
                startActivityForResult(intent, AppConstants.StartPositionRequestCode);
                // Placed right after startActivityForResult, because the fade applies to the
                // transition that was just started.
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.appointmentCallCarArrivePosition:
                intent = new Intent(mContext, ChoosePositionActivity.class);
                intent.setAction("ChooseArrivePositionAction");
                startActivityForResult(intent, AppConstants.ArrivePositionRequestCode);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.appointmentCallCarForOtherLayout:
                startActivityForResult(new Intent(mContext, ChooseContactsActivity.class), AppConstants.ChooseContactsRequestCode);
                break;
            // Charge type 0 opens a detail screen with the car type and the estimate. Any other
            // charge type shows the estimate's cost rules in a dialog.
            case R.id.appointmentCallCarProjectionDetail:
                if (serviceCarInfo == null || mDetailInfo == null) {
                    showToast("未获取到计费规则信息");
                    return;
                }
                if (mDetailInfo.getChargeType() == 0) {
                    Intent intent_detail = new Intent(mContext, ProjectionCostDetailActivity.class);
                    intent_detail.putExtra("serviceCarInfo", serviceCarInfo);
                    intent_detail.putExtra("detailInfo", mDetailInfo);
                    startActivity(intent_detail);
                } else {
                    CostRulerDialog dialog = new CostRulerDialog(mContext);
                    dialog.setCostData(mDetailInfo);
                    dialog.show();
                }
                break;
            case R.id.appointmentCallCarCouponLayout:
                // No picker opens while the list is empty. The list is refilled by the coupon
                // callback after every estimate.
                if (mCouponInfos.size() == 0) {
                    showToast("暂无可用代金券");
                    return;
                }
                intent = new Intent(mContext, CanUseCouponActivity.class);
                intent.setAction("ChooseUsableCouponAction");
                intent.putExtra("couponList", mCouponInfos);
                startActivityForResult(intent, AppConstants.ChooseCouponRequestCode);
                break;
            case R.id.appointmentCallCarWithUserAccountLayout:
                intent = new Intent(mContext, ChooseWalletAccountActivity.class);
                // The whole account list goes to the chooser, and the picked account returns under
                // the wallet request code.
                intent.putParcelableArrayListExtra("walletAccountList", mWalletAccountList);
                startActivityForResult(intent, AppConstants.ChooseWalletAccountRequestCode);
                break;
            case R.id.appointmentChooseTime:
                openChooseTimeView();
                break;
            default:
                break;
        }
    }

    /**
     * Only FLAG_BALANCE_NEGATIVE is tested in showTipDialog; any other value takes the "not
     * enough" branch.
     */
    private int FLAG_BALANCE_NOT_ENOUGH; // 余额不足
    private int FLAG_BALANCE_NEGATIVE; // 余额为负

    /**
     * Shows the recharge prompt for the current account. orderInfo is used only by the
     * driver-recharge button and is null in the negative-balance calls.
     */
    private void showTipDialog(int flag, final OrderDetailInfo orderInfo) {
        if (mWalletAccount == null) return;
        // Only accounts whose type equals WAT0001 get the dialog. Any other account type gets a
        // toast about the enterprise account balance, and no order is placed.
        if (!"WAT0001".equals(mWalletAccount.getWalletAccountType())) {
            showToast("企业账户余额不足,不能下单");
            return;
        }
        final SubmitOrderDialog dialog = new SubmitOrderDialog(mContext);
        // For a negative balance the driver-recharge button is hidden and only the recharge choice
        // is offered.
        if (flag == FLAG_BALANCE_NEGATIVE) {
            dialog.setDriverRechargeVisible(false);
            dialog.setDialogTitle("您的可用余额为负,请前去充值","司机代充","充值");
        } else {
            dialog.setDriverRechargeVisible(true);
            dialog.setDialogTitle("您的可用余额不足","司机代充","充值");
        }
        dialog.show();
        // Submits the order passed in, unchanged, with this fragment receiving the result.
        dialog.setOnDriverRechargeListener(new View.OnClickListener() {//司机代充
            @Override
            public void onClick(View v) {
                ApiService.getSubmitOrderAction(getCookieInfo(mContext), orderInfo, AppointmentCarFragment.this);
            }
        });
        // Opens the wallet for the chosen account and finishes the host activity, which ends the
        // booking screen.
        dialog.setOnRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WalletActivity.class);
                intent.putExtra("walletAccountId", mWalletAccount.getWalletAccountId());
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    /**
     * Changes the alpha of the host activity's whole window. The value runs from 0, fully
     * transparent, to 1, fully opaque.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = alpha;
        getActivity().getWindow().setAttributes(attributes);
    }

    @SuppressLint({"SimpleDateFormat"})
    private void openChooseTimeView() {
        // 默认预约时间为五分钟后
        String time = getTime(new Date(System.currentTimeMillis() + 5 * 60 * 1000));
        mAppointmentChooseTime.setText(time);
        appointmentTime = time;
    }

    /**
     * A new formatter is made for each call, because a SimpleDateFormat keeps internal state
     * between uses. The output is in 24-hour form, such as 2024-01-31 09:05:00.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(date);
    }

    /**
     * Taken from the last estimate and sent with the order. An estimate failure resets both to 0.
     */
    private int distance;
    private int duration;

    @Override
    public void onItemClick(final TextView view, final ImageView imageView, final int position) {
        this.chooseCarTypeId = mList.get(position).getCarTypeId();
        this.chooseCarTypeName = mList.get(position).getCarTypeName();
        this.serviceCarInfo = mList.get(position);
        mAppointmentCallCarServiceCarDesc.setText(mList.get(position).getCarTypeDesc());
        // The estimate needs both ends of the trip. Without a drop-off, the new type is used once
        // onActivityResult requests an estimate.
        if (!TextUtils.isEmpty(mAppointmentCallCarArrivePosition.getText().toString().trim())) {
            ApiService.getExpectCostAction(getCookieInfo(mContext), (int) (startPositionLatitude * 1e6),
                    (int) (startPositionLongitude * 1e6), (int) (arrivePositionLatitude * 1e6),
                    (int) (arrivePositionLongitude * 1e6), "OT00002", chooseCarTypeId, MainActivity.serviceTypeId, "0", null, null, MainActivity.openCityId,
                    this);
        }
        // The reset must come before the new highlight, or it would wipe out the row just
        // selected.
        clearAllViewBackground();
        view.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
        imageView.setImageResource(R.drawable.icon_car_selected);
        imageView.setVisibility(View.VISIBLE);

    }

    @SuppressWarnings("deprecation")
    protected void clearAllViewBackground() {
        for (int i = 0; i < mList.size(); i++) {
            RecyclerView.ViewHolder holder = mAppointmentCallCarTypeListView.findViewHolderForAdapterPosition(i);
            Log.v("info", "holder = " + holder);
            if (holder != null) {
                TextView itemServiceCarName = (TextView) holder.itemView.findViewById(R.id.itemServiceCarName);
                itemServiceCarName.setTextColor(getResources().getColor(R.color.edit_text_hint_color));
                ImageView itemServiceCarSelected = (ImageView) holder.itemView.findViewById(R.id.itemServiceCarSelected);
                // Resource id 0 clears the image.
                itemServiceCarSelected.setImageResource(0);
                itemServiceCarSelected.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.ArrivePositionRequestCode) {//请求码：ArrivePositionRequestCode （代表选择下车位置）
            if (data != null) {
                this.arrivePosition = data.getStringExtra("arrivePosition");
                this.arrivePositionDetail = data.getStringExtra("arrivePositionDetail");
                this.arrivePositionLatitude = data.getDoubleExtra("arriveLatitude", -1);
                this.arrivePositionLongitude = data.getDoubleExtra("arriveLongitude", -1);
                mAppointmentCallCarArrivePosition.setText(arrivePosition);
                // An estimate is requested at once with the stored pickup and the currently chosen
                // car type.
                ApiService.getExpectCostAction(getCookieInfo(mContext), (int) (startPositionLatitude * 1e6),
                        (int) (startPositionLongitude * 1e6), (int) (arrivePositionLatitude * 1e6),
                        (int) (arrivePositionLongitude * 1e6), "OT00002", chooseCarTypeId, MainActivity.serviceTypeId, "0", null, null, MainActivity.openCityId,
                        this);
            }
        } else if (AppConstants.StartPositionRequestCode == requestCode) {//请求码：StartPositionRequestCode （代表选择上车位置）
            if (data != null) {
                this.startPosition = data.getStringExtra("startPosition");
                this.startPositionDetail = data.getStringExtra("startPositionDetail");
                this.startPositionLatitude = data.getDoubleExtra("startLatitude", -1);
                this.startPositionLongitude = data.getDoubleExtra("startLongitude", -1);
                mAppointmentCallCarStartPosition.setText(startPosition);
                // Only when a drop-off is set, because the estimate needs both ends.
                if (!TextUtils.isEmpty(arrivePosition)) {
                    ApiService.getExpectCostAction(getCookieInfo(mContext), (int) (startPositionLatitude * 1e6),
                            (int) (startPositionLongitude * 1e6), (int) (arrivePositionLatitude * 1e6),
                            (int) (arrivePositionLongitude * 1e6), "OT00002", chooseCarTypeId, MainActivity.serviceTypeId, "0", null, null, MainActivity.openCityId,
                            this);
                }
            }
        } else if (AppConstants.ChooseContactsRequestCode == requestCode) {//请求码：ChooseContactsRequestCode  联系人/联系人电话
            if (data != null) {
                this.contactsName = data.getStringExtra("contactName");
                this.contactsPhone = data.getStringExtra("contactPhone");
                this.contactMessage = data.getStringExtra("contactsMessage");
                // Shows the name and phone separated by three spaces.
                mAppointmentCallCarForOther.setText(contactsName + "   " + contactsPhone);
            }
        } else if (AppConstants.ChooseCouponRequestCode == requestCode) {//请求码：ChooseCouponRequestCode  优惠券id和优惠券name
            if (data != null) {
                this.couponId = data.getStringExtra("couponId");
                this.couponName = data.getStringExtra("couponName");
                if (TextUtils.isEmpty(couponName)) {
                    mAppointmentCallCarCoupon.setText("");
                } else {
                    mAppointmentCallCarCoupon.setText(couponName);
                }
            }
        } else if (AppConstants.ChooseWalletAccountRequestCode == requestCode) {// 选择的钱包账户
            if (data != null) {
                // Replaces the account from the account request. Coupons are fetched again only
                // once an estimate exists, because that request is priced by totalPrice.
                mWalletAccount = data.getParcelableExtra("walletAccount");
                if (TextUtils.isEmpty(mWalletAccount.getGroupCustomerName())) {
                    mAppointmentCallCarWithUserAccount.setText("个人账户");
                } else {
                    mAppointmentCallCarWithUserAccount.setText(mWalletAccount.getGroupCustomerName());
                }
                relationCustomerId = mWalletAccount.getRelationCustomerId();
                if (totalPrice != 0) {
                    ApiService.getUsableCouponInfoListAction(getCookieInfo(mContext), relationCustomerId, totalPrice, this);
                }
                avaliableBalance = mWalletAccount.getWalletAccountAvaliableBalance();
                // A negative balance shows the prompt right away instead of waiting for submit.
                if (avaliableBalance < 0) {
                    showTipDialog(FLAG_BALANCE_NEGATIVE, null);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_car, container, false);
        // Fills the fields with @Bind annotations and hooks up the @OnClick handler.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initData, so a page that is already visible loads now, and one that is not
        // loads later through lazyLoad.
        isInited = true;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, matching the bind in onCreateView.
        ButterKnife.unbind(this);
    }


    /**
     * isInited says a view exists. isDataLoaded says a nonempty car-type list has arrived, after
     * which initData skips the car-type setup.
     */
    private boolean isInited;
    private boolean isDataLoaded;

    @Override
    public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> walletAccountList) {
        // The old list is emptied and then replaced by the received list, which is kept by
        // reference.
        mWalletAccountList.clear();
        mWalletAccountList = walletAccountList;
        // An empty result leaves the earlier account, balance and relation id in place.
        if (mWalletAccountList.isEmpty()) {
            return;
        }
        mWalletAccount = mWalletAccountList.get(0);
        mAppointmentCallCarWithUserAccount.setText("个人账户");
        avaliableBalance = mWalletAccountList.get(0).getWalletAccountAvaliableBalance();
        relationCustomerId = mWalletAccountList.get(0).getRelationCustomerId();
        if (mWalletAccountList.size() == 1) {
            mAppointmentCallCarWithUserAccountLayoutRoot.setVisibility(View.GONE);
            if (avaliableBalance < 0) {
                dialog.dismiss();
            }
        } else {
            mAppointmentCallCarWithUserAccountLayoutRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWalletAccountRequestFailure() {
    }

    @Override
    public void onExpectCostRequestSuccess(OrderDetailInfo orderDetailInfo) {
        mAppointmentCallCarProjectionDetail.setVisibility(View.VISIBLE);
        mDetailInfo = orderDetailInfo;
        packageCost = (int) orderDetailInfo.getPackageFixPrice();
        totalPrice = (int) orderDetailInfo.getExpectCost();
        if (mDetailInfo.getChargeType() == 0) {
            mAppointmentCallCarProjectionCost.setText("¥" + totalPrice);
            mAppointmentCallCarChargeTypeTip.setVisibility(View.GONE);
        } else {
            mAppointmentCallCarChargeTypeTip.setVisibility(View.VISIBLE);
            mAppointmentCallCarProjectionCost.setText("¥" + packageCost);
        }
        distance = (int) orderDetailInfo.getExpectDistance();
        duration = orderDetailInfo.getExpectDurationTime();
        ApiService.getUsableCouponInfoListAction(getCookieInfo(mContext), relationCustomerId, totalPrice, this);
    }

    @Override
    public void onExpectCostRequestFailure() {
        mAppointmentCallCarProjectionDetail.setVisibility(View.GONE);
        mDetailInfo = null;
        dialog.dismiss();
        duration = 0;
        distance = 0;
        totalPrice = 0;
        packageCost = 0;
        mAppointmentCallCarProjectionCost.setText("¥0");
        showToast("预估价估算失败");
    }

    @Override
    public void onServiceCarInfoRequestSuccess(List<CarTypeInfo> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        if (this.mList != null && this.mList.size() > 0) {
            chooseCarTypeId = this.mList.get(0).getCarTypeId();
            chooseCarTypeName = this.mList.get(0).getCarTypeName();
            serviceCarInfo = this.mList.get(0);
            mAppointmentCallCarServiceCarDesc.setText(this.mList.get(0).getCarTypeDesc());
            mAdapter.notifyDataSetChanged();
            // Set only for a nonempty list, so initData asks again after an empty result.
            isDataLoaded = true;
        } else {
            showToast("暂无数据");
        }
    }

    @Override
    public void onServiceCarInfoRequestFailure(String errorCode) {
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onSubmitOrderSuccess(String orderId, OrderDetailInfo orderInfo) {
        orderInfo.setOrderId(orderId);
        Intent intent = new Intent(mContext, UnCompletedAppointmentJourneyDetailActivity.class);
        intent.setAction("AppointmentCallCarAction");
        intent.putExtra("orderInfo", orderInfo);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onSubmitOrderFailure(QueryResult queryResult) {
        showToast(queryResult.getExceptionMessage());
    }

    @Override
    public void onUsableCouponRequestSuccess(ArrayList<CouponInfo> mCouponInfos) {
        this.mCouponInfos = mCouponInfos;
        if (this.mCouponInfos != null && this.mCouponInfos.size() > 0) {
            couponName = this.mCouponInfos.get(0).getCouponName();
            couponId = this.mCouponInfos.get(0).getCouponId();
            mAppointmentCallCarCoupon.setText(couponName);
        } else {
            mAppointmentCallCarCoupon.setText("");
            mAppointmentCallCarCoupon.setHint("未使用");
            this.mCouponInfos = new ArrayList<>();
            couponId = null;
        }
        mAppointmentCallCarCouponLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUsableCouponRequestFailure() {
        mAppointmentCallCarCoupon.setText("");
        mAppointmentCallCarCoupon.setHint("未使用");
        this.mCouponInfos.clear();
        couponId = null;
        mAppointmentCallCarCouponLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onRequestStart() {
        dialog.show();
    }

    @Override
    public void onRequestError(String errorMessage) {
        showToast(mContext.getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        dialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        BaseActivity.ExitLoginSuccess(mContext);
        startActivity(new Intent(mContext, LoginActivity.class));
        getActivity().finish();
    }
}

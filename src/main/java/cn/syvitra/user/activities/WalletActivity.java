/*
 * Shows a wallet account's balances and lets the user choose a recharge amount and a payment
 * channel. onCreate binds the views, and initData builds the agreement link and requests the
 * balance. The success callback stores the WalletAccount in mWalletInfo and fills the text views.
 * Confirming checks the amount, then builds a payment sheet from the account's concession list.
 * The label prefix of the picked item decides which ApiService environment check runs with
 * totalMoney, and each prepay success passes the returned order data to that channel's payment
 * utility. Request start and finish callbacks show and hide the shared LoadingDialog.
 */
package cn.syvitra.user.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.MyDialogMenuItem;
import cn.syvitra.user.R;
import cn.syvitra.user.adapter.PayTypeDialogAdapter;
import cn.syvitra.user.cmbapi.CMBPayUtils;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.GetCMBInfo;
import cn.syvitra.user.entity.GetPreParIdInfo;
import cn.syvitra.user.entity.GetPreWingInfo;
import cn.syvitra.user.entity.PaymentTypeDiscountInfo;
import cn.syvitra.user.entity.WalletAccount;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.AliPayStatePresenter;
import cn.syvitra.user.presenter.AliPrePayPresenter;
import cn.syvitra.user.presenter.BestPayPrePayPresenter;
import cn.syvitra.user.presenter.CMBPrePayPresenter;
import cn.syvitra.user.presenter.WalletBalancePresenter;
import cn.syvitra.user.presenter.WeChatPrePayPresenter;
import cn.syvitra.user.utils.AliPayUtils;
import cn.syvitra.user.utils.BestPayUtils;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.StringUtils;
import cn.syvitra.user.utils.WxPayUtils;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

/*钱包页面*/
public class WalletActivity extends BaseActivity
    implements WalletBalancePresenter, AliPrePayPresenter, WeChatPrePayPresenter,
    OnOperItemClickL, AliPayStatePresenter, CMBPrePayPresenter, BestPayPrePayPresenter {
  private static final String TAG = WalletActivity.class.getSimpleName();
  @Bind(R.id.balance) TextView mBalance;
  @Bind(R.id.unUserableBalance) TextView mUnUserableBalance;
  @Bind(R.id.useableBalance) TextView mUseableBalance;
  @Bind(R.id.historySpend) TextView mHistorySpend;
  @Bind(R.id.historyRecharge) TextView mHistoryRecharge;
  @Bind(R.id.rechargeDisCount) TextView mRechargeDisCount;//充值折扣
  @Bind(R.id.manuallyRecharge) EditText mManuallyRecharge;//充值金额
  @Bind(R.id.walletMoneyOne) TextView mWalletMoneyOne;                  //充值金额1
  @Bind(R.id.walletMoneyTwo) TextView mWalletMoneyTwo;              //充值金额2
  @Bind(R.id.walletMoneyThree) TextView mWalletMoneyThree;            //充值金额3
  @Bind(R.id.walletPayProtocol) TextView mWalletPayProtocol;
  @Bind(R.id.exchangeCode) TextView exchangeCode;

  /**
   * Starts as the intent extra and is replaced by the account's own id in refreshViewData; the
   * history screens receive whichever value is current.
   */
  private String walletAccountId;                                            //钱包ID
  /**
   * Captured from the input field when confirm is pressed and read later in onOperItemClick, so
   * the amount sent is the one at confirm time, not any edit made while the sheet is open.
   */
  private String totalMoney;
  /**
   * Filled from the account in refreshViewData and passed to the payment sheet; it stays null
   * until the balance request succeeds.
   */
  private String discountInfo;                                            //钱包折扣信息
  private float rechargeDiscountRate;                                         //折扣
  /**
   * Created in initData before the balance request starts, so onRequestStart can show it; the
   * request callbacks still check it for null.
   */
  private LoadingDialog dialog;
  /**
   * Null until onWalletBalanceRequestSuccess runs; showChoosePayWayDialog refuses to build the
   * sheet while it is null.
   */
  private WalletAccount mWalletInfo;
  /**
   * Holds the sheet most recently shown by showChoosePayWayDialog, so onOperItemClick can dismiss
   * it after a choice.
   */
  private ActionSheetDialog mPayWaySheet;

  /**
   * Replaces the default link behaviour: a tap opens WebViewActivity with its own action and
   * passes the agreement URL and title as extras.
   */
  @SuppressLint("ParcelCreator") private class MyURLSpan extends URLSpan {
    String mUrl;

    public MyURLSpan(String url) {
      super(url);
      this.mUrl = url;
    }

    @Override public void onClick(View widget) {
      Intent intent2Web = new Intent(WalletActivity.this, WebViewActivity.class);
      intent2Web.setAction("WalletRechargeProtocolAction");
      intent2Web.putExtra("WalletProtocolUrl", mUrl);
      intent2Web.putExtra("WalletProtocolTitle", "充值协议");  //充值协议
      startActivity(intent2Web);
    }
  }

  /**
   * The order matters: the layout must be set before ButterKnife.bind, and binding must finish
   * before initData uses mWalletPayProtocol.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wallet);
    ButterKnife.bind(this);
    // The back arrow is not a bound field, so it is looked up directly to tint its image.
    ImageView mWalletBack = (ImageView) this.findViewById(R.id.walletBack);
    //更改图片的颜色
    ImageViewTintUtil.setImageViewTint(mWalletBack);
    initData();
  }

  @Override protected void onStart() {
    super.onStart();
  }

  private void initData() {
    SpannableStringBuilder spanBuilder =
        new SpannableStringBuilder("点击充值,即表示您已同意 《充值协议》");
    MyURLSpan myUrlSpan = new MyURLSpan(Api.chargeProtocol);
    // The sentence is 19 characters long, and 《 sits at index 12, counting from 0. The range 13 to
    // 19 (end exclusive) therefore covers the final six characters, 充值协议》, for both the link and
    // the colour span. If the text changes, these offsets have to change with it.
    spanBuilder.setSpan(myUrlSpan, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spanBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.actionBarColor)),
        13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    mWalletPayProtocol.setText(spanBuilder);
    // Without LinkMovementMethod the TextView does not send taps to the span, and
    // MyURLSpan.onClick would never run.
    mWalletPayProtocol.setMovementMethod(LinkMovementMethod.getInstance());

    dialog = new LoadingDialog(this);
    walletAccountId = getIntent().getStringExtra("walletAccountId");
    // The result arrives asynchronously through onWalletBalanceRequestSuccess or
    // onWalletBalanceRequestFailure, with this activity as the callback.
    ApiService.getCoustomeWalletBalanceAction(getCookieInfo(this), walletAccountId, this);
  }

  /**
   * Copies the account's figures into the text views. Any amount equal to zero is written as a
   * literal "0" ("0元" for the history totals), so a zero shows without any decimal part even if
   * the getter returns a floating value.
   */
  private void refreshViewData(WalletAccount mWalletInfo) {
    walletAccountId = mWalletInfo.getWalletAccountId();
    rechargeDiscountRate = mWalletInfo.getWalletRechargeDiscountRate();
    if (0 == mWalletInfo.getWalletAccountBalance()) {
      mBalance.setText("0");
    } else {
      mBalance.setText(String.valueOf(mWalletInfo.getWalletAccountBalance()));
    }
    //历史总消费
    if (0 == mWalletInfo.getDealAmount()) {
      mHistorySpend.setText("0元");
    } else {
      mHistorySpend.setText(mWalletInfo.getDealAmount() + "元");
    }
    //历史已充值
    if (0 == mWalletInfo.getTotalRechargeAmount()) {
      mHistoryRecharge.setText("0元");
    } else {
      mHistoryRecharge.setText(mWalletInfo.getTotalRechargeAmount() + "元");
    }
    //不可用余额（冻结余额）
    if (0 == mWalletInfo.getWalletAccountFreezingBalance()) {
      mUnUserableBalance.setText("0");
    } else {
      mUnUserableBalance.setText(String.valueOf(mWalletInfo.getWalletAccountFreezingBalance()));
    }
    //可用余额
    if (0 == mWalletInfo.getWalletAccountAvaliableBalance()) {
      mUseableBalance.setText("0");
    } else {
      mUseableBalance.setText(String.valueOf(mWalletInfo.getWalletAccountAvaliableBalance()));
    }

    // Kept for the payment sheet as well as shown on screen.
    discountInfo = mWalletInfo.getDiscountInfo();
    mRechargeDisCount.setText(mWalletInfo.getDiscountInfo());
  }

  /**
   * A single handler serves all eight bound ids and switches on the id of the clicked view.
   */
  @OnClick({
      R.id.walletMoneyOne, R.id.walletBack, R.id.walletConfirmPay, R.id.walletMoneyTwo,
      R.id.walletMoneyThree, R.id.exchangeCode, R.id.historySpendLayout,R.id.historyRechargeLayout
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.walletBack:
        finish();
        break;
      case R.id.exchangeCode:
        Intent intent = new Intent(this, ExchangeCodeActivity.class);
        intent.setAction("FaceValueCardAction");
        startActivity(intent);
        break;
      // Each preset first resets all three buttons, so only one stays highlighted, and then writes
      // its amount into the input field. Confirm reads that field, so the user can still edit the
      // preset value.
      case R.id.walletMoneyOne:
        resetAllBackground();
        mWalletMoneyOne.setBackgroundResource(R.drawable.edit_text_pressed_background);
        mWalletMoneyOne.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
        mManuallyRecharge.setText("100");
        break;
      case R.id.walletMoneyTwo:
        resetAllBackground();
        mWalletMoneyTwo.setBackgroundResource(R.drawable.edit_text_pressed_background);
        mWalletMoneyTwo.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
        mManuallyRecharge.setText("500");
        break;
      case R.id.walletMoneyThree:
        resetAllBackground();
        mWalletMoneyThree.setBackgroundResource(R.drawable.edit_text_pressed_background);
        mWalletMoneyThree.setTextColor(
            getResources().getColor(R.color.edit_text_focus_stroke_color));
        mManuallyRecharge.setText("1000");
        break;
      // Both history entries open the same list screen; only the WalletType extra tells it whether
      // to show spending or recharge records.
      case R.id.historySpendLayout:
        Intent spend = new Intent(this,RechargeAndSpendListActivity.class);
        spend.putExtra("WalletType","SpendType");
        spend.putExtra("walletAccountId",walletAccountId);
        startActivity(spend);
        break;
      case R.id.historyRechargeLayout:
        Intent  recharge = new Intent(this,RechargeAndSpendListActivity.class);
        recharge.putExtra("WalletType","ReChargeType");
        recharge.putExtra("walletAccountId",walletAccountId);
        startActivity(recharge);
        break;
      case R.id.walletConfirmPay:
        showChoosePayWayDialog();
        break;
      default:
        break;
    }
  }

  /**
   * Returns the three preset buttons to their normal background and text colour before one of them
   * is highlighted.
   */
  public void resetAllBackground() {
    mWalletMoneyOne.setBackgroundResource(R.drawable.edit_text_normal_background);
    mWalletMoneyTwo.setBackgroundResource(R.drawable.edit_text_normal_background);
    mWalletMoneyThree.setBackgroundResource(R.drawable.edit_text_normal_background);

    mWalletMoneyOne.setTextColor(getResources().getColor(R.color.normal_text_color));
    mWalletMoneyTwo.setTextColor(getResources().getColor(R.color.normal_text_color));
    mWalletMoneyThree.setTextColor(getResources().getColor(R.color.normal_text_color));
  }

  /**
   * Checks are made in order: empty text, a value equal to zero, a value above 100000, and finally
   * missing account data. For example, "0.00" parses to 0 and is rejected, "100000" passes, and
   * "100000.5" is rejected as too large.
   */
  private void showChoosePayWayDialog() {
    totalMoney = mManuallyRecharge.getText().toString().trim();
  /*充值金额空*/
    if (TextUtils.isEmpty(totalMoney)) {
      showToast("充值金额不能为空");
      return;
    }
    //充值金额为0
    float totalMoneyFloat = Float.parseFloat(totalMoney);
    if (0 == totalMoneyFloat) {
      showToast("充值金额不能为0");
      return;
    }
    //充值金额过大
    if (totalMoneyFloat > 100000) {
      showToast("充值金额不能大于100000元");
      return;
    }

    ArrayList<DialogMenuItem> dialogMenuItems = new ArrayList<DialogMenuItem>();
    if (null == mWalletInfo) {
      showToast("钱包信息获取失败！");
      return;
    }
    // A null or empty concession list leaves dialogMenuItems empty, so the sheet is shown with no
    // payment options.
    List<PaymentTypeDiscountInfo> concessionsList = mWalletInfo.getConcessionsList();
    if (null != concessionsList && concessionsList.size() > 0) {
      for (PaymentTypeDiscountInfo paymentTypeDiscountInfo : concessionsList) {
        // An entry whose state is not 1, or whose type name is empty, gets the plain label. An
        // entry with an empty name matches no code in the branches below, so it adds nothing. Type
        // names other than OPT0004, OPT0001, OPT0002 and OPT0006 also add nothing. Two entries
        // with the same code produce two items.
        if (1 != paymentTypeDiscountInfo.getState() || StringUtils.isEmpty(
            paymentTypeDiscountInfo.getConcessionsTypeName())) {
          if ("OPT0004".equals(paymentTypeDiscountInfo.getConcessionsTypeName())) {
            dialogMenuItems.add(
                new MyDialogMenuItem(getResources().getString(R.string.cmb_pay1), R.drawable.cmbpay_logo));
          } else if ("OPT0001".equals(paymentTypeDiscountInfo.getConcessionsTypeName())) {
            dialogMenuItems.add(
                new MyDialogMenuItem(getResources().getString(R.string.ali_pay), R.drawable.alipay_logo));
          } else if ("OPT0002".equals(paymentTypeDiscountInfo.getConcessionsTypeName())) {
            dialogMenuItems.add(
                new MyDialogMenuItem(getResources().getString(R.string.wechat_pay), R.drawable.wxpay_logo));
          } else if (
              "OPT0006".equals(paymentTypeDiscountInfo.getConcessionsTypeName())) {
            dialogMenuItems.add(new MyDialogMenuItem(getResources().getString(R.string.best_pay),
                R.drawable.bestpay_logo));
          }
        } else {
          String payName;
          if ("OPT0004".equals(paymentTypeDiscountInfo.getConcessionsTypeName())) {
            payName = String.format(getResources().getString(R.string.cmb_pay_active),
                paymentTypeDiscountInfo.getConcessionsPreferential());
            dialogMenuItems.add(new MyDialogMenuItem(payName, R.drawable.cmbpay_logo));
          }
          if ("OPT0001".equals(paymentTypeDiscountInfo.getConcessionsTypeName())) {
            payName = String.format(getResources().getString(R.string.ali_pay_active),
                paymentTypeDiscountInfo.getConcessionsPreferential());
            dialogMenuItems.add(new MyDialogMenuItem(payName, R.drawable.alipay_logo));
          }
          if ("OPT0002".equals(paymentTypeDiscountInfo.getConcessionsTypeName())) {
            payName = String.format(getResources().getString(R.string.wechat_pay_active),
                paymentTypeDiscountInfo.getConcessionsPreferential());
            dialogMenuItems.add(new MyDialogMenuItem(payName, R.drawable.wxpay_logo));
          }
          if ("OPT0006".equals(paymentTypeDiscountInfo.getConcessionsTypeName())) {
            payName = String.format(getResources().getString(R.string.best_pay_active),
                paymentTypeDiscountInfo.getConcessionsPreferential());
            dialogMenuItems.add(new MyDialogMenuItem(payName, R.drawable.bestpay_logo));
          }
        }
      }
    }
    Log.v(TAG, "dialogMenuItems=" + dialogMenuItems.toString());
    PayTypeDialogAdapter adapter = new PayTypeDialogAdapter(this, dialogMenuItems);
    // This local shadows the LoadingDialog field named dialog, and only this sheet is stored in
    // mPayWaySheet.
    ActionSheetDialog dialog = new ActionSheetDialog(this, adapter, null);
    dialog.title("请选择充值方式");
    dialog.setTitle(discountInfo);
    dialog.titleTextSize_SP(16)
        .titleBgColor(getResources().getColor(R.color.dialog_confirm_button_color))
        .titleTextColor(getResources().getColor(R.color.dialog_background_color))
        .titleHeight(50)
        .lvBgColor(Color.WHITE)
        .itemTextColor(getResources().getColor(R.color.dialog_confirm_button_color))
        .cornerRadius(12)
        .cancelText("取消充值")
        .cancelText(getResources().getColor(R.color.dialog_confirm_button_color))
        .cancelTextSize(16)
        .show();
    // The item listener is attached right after show(); onOperItemClick depends on the adapter
    // being a PayTypeDialogAdapter.
    dialog.setOnOperItemClickL(this);
    mPayWaySheet = dialog;
  }

  @Override
  public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
    Log.v(TAG, "onOperItemClick()");
    // The adapter is read back from the list, so the label comes from the same item list that the
    // sheet displays.
    PayTypeDialogAdapter adapter = (PayTypeDialogAdapter) parent.getAdapter();
    if (null != adapter) {
      ArrayList<DialogMenuItem> dialogMenuItems = adapter.getDialogMenuItems();
      Log.v(TAG, "dialogMenuItems=" + dialogMenuItems.get(0).mOperName);
      // The position maps straight to dialogMenuItems. A label such as the cmb_pay_active text is
      // routed by its leading plain name, and the four checks are independent ifs.
      String mMenuItemText = dialogMenuItems.get(position).mOperName;
      if (mMenuItemText.startsWith(getResources().getString(R.string.cmb_pay1))) {       //招商银行
        ApiService.checkWalletCMBEnvironment(getCookieInfo(this), getCustomerId(this),
            totalMoney, this);
      }
      if (mMenuItemText.startsWith(getResources().getString(R.string.ali_pay))) {      //支付宝
        ApiService.checkWalletAliPayEnvironment(getCookieInfo(this), getCustomerId(this),
            totalMoney, this);
      }
      if (mMenuItemText.startsWith(getResources().getString(R.string.wechat_pay))) {   //微信
        ApiService.checkWalletWeChatEnvironment(getCookieInfo(this), getCustomerId(this),
            totalMoney, this);
      }
      if (mMenuItemText.startsWith(getResources().getString(R.string.best_pay))) {   //翼支付
        ApiService.checkWalletWingPayEnvironment(getCookieInfo(this), getCustomerId(this),
            totalMoney, this);
      }
    }
    // The sheet is dismissed whether or not a label matched.
    mPayWaySheet.dismiss();
  }

  @Override
  public void onAliPaySuccess() {                                                  //支付宝支付成功回调
    showToast("支付成功");
  }

  @Override
  public void onAliPayFailure() {                                                  //支付宝支付失败回调
    showToast("支付失败");
  }

  @Override
  public void onAliPaying() {                                                     //支付宝支付确认回调
    showToast("支付结果确认中");
  }

  /**
   * The order string from the prepay request goes to AliPayUtils, which starts the payment. The
   * final outcome then comes back through onAliPaySuccess, onAliPayFailure or onAliPaying.
   */
  @Override
  public void onAliPrePaySuccess(String orderStr) {
    AliPayUtils.getDefault(this).pay(this, orderStr);
  }

  @Override
  public void onAliPrePayFailure() {
    Log.v(TAG, "onAliPrePayFailure()");
    showToast("充值失败");
  }

  /**
   * The account is stored before the views are refreshed, which makes it available to
   * showChoosePayWayDialog.
   */
  @Override public void onWalletBalanceRequestSuccess(WalletAccount mWalletInfo) {
    this.mWalletInfo = mWalletInfo;
    refreshViewData(mWalletInfo);
  }

  @Override public void onWalletBalanceRequestFailure(String msg) {
    Log.v(TAG, "onWalletBalanceRequestFailure()");
    showToast(msg);
  }

  @Override
  public void onWeChatPrePaySuccess(GetPreParIdInfo preParIdInfo) {
    WxPayUtils.pay(this, preParIdInfo);
  }

  @Override
  public void onWeChatPrePayFailure() {
    Log.v(TAG, "onWeChatPrePayFailure()");
    showToast("充值失败");
  }

  @Override public void onCMBPrePaySuccess(GetCMBInfo mGetCMBInfo) {
    // The request data is placed in the static CMBPayUtils.requestData before the jump is made.
    CMBPayUtils.requestData = mGetCMBInfo.getRequestData();
    //跳转到招商一网通执行支付
    CMBPayUtils.jumpToCMBApp(this,cmbApi);
  }

  @Override public void onCMBPrePayFailure() {
    Log.v(TAG, "onCMBPrePayFailure()");
    showToast("充值失败");
  }

  @Override public void onBestPayPrePaySuccess(GetPreWingInfo mGetPreWingInfo) {
    Log.v("walletBestPay",mGetPreWingInfo.toString());
    // The payment call receives the string form of GetPreWingInfo, the same text that is logged on
    // the line above.
    BestPayUtils.bestPay(this,mGetPreWingInfo.toString());
  }

  @Override public void onBestPayPrePayFailure() {
    Log.v(TAG, "onBestPayPrePayFailure()");
    showToast("充值失败");
  }

  /**
   * The loading dialog is shown only when it is not already visible, so overlapping requests do
   * not show it twice.
   */
  @Override public void onRequestStart() {
    if (null != dialog && !dialog.isShowing()) {
      dialog.show();
    }
  }

  /**
   * The error text passed in is not shown; the user always sees the fixed server_connection_error
   * string.
   */
  @Override public void onRequestError(String error) {
    showToast(
        getResources().getString(R.string.server_connection_error));
  }

  @Override public void onRequestFinish() {
    if (null != dialog) {
      dialog.dismiss();
    }
  }

  /**
   * Shows the mapped login error, clears the login through ExitLoginSuccess, opens LoginActivity
   * and finishes this screen, so going back does not return to the wallet.
   */
  @Override public void onReLogin(String errorMultiLogin) {
    showToast(errorCodeToString(errorMultiLogin));
    BaseActivity.ExitLoginSuccess(this);
    startActivity(new Intent(this, LoginActivity.class));
    finish();
  }
}

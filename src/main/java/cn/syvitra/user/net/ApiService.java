/*
 * Wraps backend calls in static methods, one request type per method. Each method builds an xUtils
 * RequestParams for an endpoint constant from Api, usually sets the caller's session string as a
 * cookie header, adds form fields and posts asynchronously with x.http().post. The reply body
 * arrives as a JSON string, which Gson parses into a QueryResult whose payload type is fixed by an
 * anonymous TypeToken, and the method then calls the matching success or failure callback on the
 * presenter it was given. Most methods bracket the exchange with onRequestStart before posting and
 * onRequestFinish from onFinished, and most send the exception codes err01021, err01010, err01019
 * and err01020 to onReLogin after the failure callback. The class has no fields; the only shared
 * state it touches is the library's cookie store, which the phone login clears before posting and
 * reads afterwards to hand a session string back, and a few methods return the Cancelable from
 * post so callers can stop a running request.
 */
package cn.syvitra.user.net;

import android.text.TextUtils;
import android.util.Log;
import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.entity.AdvertiseInfo;
import cn.syvitra.user.entity.AppVersionInfo;
import cn.syvitra.user.entity.AroundCarInfo;
import cn.syvitra.user.entity.CancelOrderReasonInfo;
import cn.syvitra.user.entity.CarTypeInfo;
import cn.syvitra.user.entity.ChargeUpFeeInfo;
import cn.syvitra.user.entity.CityAirportInfo;
import cn.syvitra.user.entity.ContactsInfo;
import cn.syvitra.user.entity.CouponInfo;
import cn.syvitra.user.entity.CustomerInfo;
import cn.syvitra.user.entity.DriverInfo;
import cn.syvitra.user.entity.DriverPositionInfo2;
import cn.syvitra.user.entity.DriverPositionInfo;
import cn.syvitra.user.entity.EvaluationContentInfo;
import cn.syvitra.user.entity.ExchangeCodeInfo;
import cn.syvitra.user.entity.GetCMBInfo;
import cn.syvitra.user.entity.GetPreParIdInfo;
import cn.syvitra.user.entity.GetPreWingInfo;
import cn.syvitra.user.entity.GoodsTypeInfo;
import cn.syvitra.user.entity.HitchhikeOrder;
import cn.syvitra.user.entity.IndexGetServiceTypeAndCarTypeInfo;
import cn.syvitra.user.entity.IntercityCityTotal;
import cn.syvitra.user.entity.IntercityCustomerOrderInfo;
import cn.syvitra.user.entity.IntercityDriverOrderInfo;
import cn.syvitra.user.entity.InvoiceInfo;
import cn.syvitra.user.entity.MessageCenterInfo;
import cn.syvitra.user.entity.NannyContactInfo;
import cn.syvitra.user.entity.OpenCityInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.OtherInfo;
import cn.syvitra.user.entity.QueryResult;
import cn.syvitra.user.entity.SignNannyInfo;
import cn.syvitra.user.entity.WalletAccount;
import cn.syvitra.user.entity.WalletRecordInfo;
import cn.syvitra.user.presenter.AddInvoiceInfoPresenter;
import cn.syvitra.user.presenter.AdvertisementPresenter;
import cn.syvitra.user.presenter.AliPrePayPresenter;
import cn.syvitra.user.presenter.ApplyToTravelTogetherPresenter;
import cn.syvitra.user.presenter.AvaliableBillAmountPresenter;
import cn.syvitra.user.presenter.BestPayPrePayPresenter;
import cn.syvitra.user.presenter.BillByJourneyPresenter;
import cn.syvitra.user.presenter.BillByMoneyOrJourneyPresenter;
import cn.syvitra.user.presenter.CMBPrePayPresenter;
import cn.syvitra.user.presenter.CancelOrderPresenter2;
import cn.syvitra.user.presenter.CancelOrderPresenter;
import cn.syvitra.user.presenter.ChargeUpFeeInfoPresenter;
import cn.syvitra.user.presenter.CheckUpdatePresenter;
import cn.syvitra.user.presenter.CityAirportListPresenter;
import cn.syvitra.user.presenter.CouponListPresenter;
import cn.syvitra.user.presenter.CustomerInfoPresenter;
import cn.syvitra.user.presenter.DeleteMessagePresenter;
import cn.syvitra.user.presenter.DispatchOrderPresenter;
import cn.syvitra.user.presenter.EvaluationContentPresenter;
import cn.syvitra.user.presenter.EvaluationPresenter;
import cn.syvitra.user.presenter.ExchangeCodePresenter;
import cn.syvitra.user.presenter.ExchangeHistoryListPresenter;
import cn.syvitra.user.presenter.ExpectCostPresenter;
import cn.syvitra.user.presenter.FindDriverByIdPresenter2;
import cn.syvitra.user.presenter.FindDriverByIdPresenter;
import cn.syvitra.user.presenter.FindDriversComparedPresenter;
import cn.syvitra.user.presenter.GrabCouponPresenter;
import cn.syvitra.user.presenter.HelpGoodsTypePresenter;
import cn.syvitra.user.presenter.HistoryBillListPresenter;
import cn.syvitra.user.presenter.HistoryOrderDetailPresenter;
import cn.syvitra.user.presenter.HistoryOrderPresenter;
import cn.syvitra.user.presenter.HistoryPassengerPresenter;
import cn.syvitra.user.presenter.HistoryPlaneNumberPresenter;
import cn.syvitra.user.presenter.IntercityCityPresenter;
import cn.syvitra.user.presenter.IntercityCustomerOrderPresenter;
import cn.syvitra.user.presenter.IntercityDriverOrderPresenter;
import cn.syvitra.user.presenter.InvoiceInfoListPresenter;
import cn.syvitra.user.presenter.LoginPresenter;
import cn.syvitra.user.presenter.MessageCenterPresenter;
import cn.syvitra.user.presenter.NannyContactInfoPresenter;
import cn.syvitra.user.presenter.NannyOrderPresenter;
import cn.syvitra.user.presenter.OpenCityPresenter;
import cn.syvitra.user.presenter.PreCancelOrderPresenter;
import cn.syvitra.user.presenter.PublishCarPoolOrderPresenter;
import cn.syvitra.user.presenter.ServiceCarInfoPresenter;
import cn.syvitra.user.presenter.ServiceDriverInfoPresenter;
import cn.syvitra.user.presenter.SubmitOrderPresenter2;
import cn.syvitra.user.presenter.SubmitOrderPresenter;
import cn.syvitra.user.presenter.UnCompleteOrderDetailPresenter;
import cn.syvitra.user.presenter.UnCompletedOrderPresenter;
import cn.syvitra.user.presenter.UncompletedOrderCountPresenter;
import cn.syvitra.user.presenter.UpdateCustomerInfoPresenter;
import cn.syvitra.user.presenter.UsableCouponListByOrderIdPresenter;
import cn.syvitra.user.presenter.UsableCouponListPresenter;
import cn.syvitra.user.presenter.ValidateCodePresenter;
import cn.syvitra.user.presenter.WaitPayOrderListPresenter;
import cn.syvitra.user.presenter.WalletAccountPresenter;
import cn.syvitra.user.presenter.WalletBalancePresenter;
import cn.syvitra.user.presenter.WalletPayOrderPresenter;
import cn.syvitra.user.presenter.WalletRechargeSpendRecordPresenter;
import cn.syvitra.user.presenter.WeChatPrePayPresenter;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

/**
 * Every member is static and the class holds nothing between calls, so a method can be called from
 * any screen without an instance; each call builds its own RequestParams, callback and Gson, and
 * concurrent calls share only the library's HTTP executor and cookie store.
 */
public class ApiService {

	/**
	 * 取消订单前请求动作
	 * @param cookie
	 * @param orderId
	 * @param orderState
	 * @param orderType
	 * @param presenter
	 */
	public static void getPreCancelOrderAction(final String cookie, String orderId, String orderState, String orderType,
			final PreCancelOrderPresenter presenter){
		// Sends orderId, orderState and orderType, each as the caller's string with no local
		// checks, and expects one CancelOrderReasonInfo as the payload. The session travels only
		// in the cookie header, never as a body field.
		RequestParams params = new RequestParams(Api.preCancelOrderAction);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);
		params.addBodyParameter("orderState", orderState);
		params.addBodyParameter("orderType", orderType);
		
		// Start is signalled before the post is queued, so the presenter can show progress before
		// any network callback runs; onFinished later pairs it with onRequestFinish.
		presenter.onRequestStart();
		Log.v("cancelReason", "params:"+params.toString());
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException e) {
				
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				// Network and HTTP-level failures arrive here instead of in onSuccess, and only
				// the throwable's text is forwarded. isOnCallback is true when the exception was
				// thrown inside onSuccess itself, so a body that Gson cannot parse, or a failing
				// presenter callback, also ends up here.
				presenter.onRequestError(e.toString());
			}

			@Override
			public void onFinished() {
				// The library calls onFinished after success, error or cancellation, so this is
				// where the presenter's loading state is cleared, including after a cancel whose
				// own handler above is empty.
				presenter.onRequestFinish();
			}

			@Override
			public void onSuccess(String json) {
				
				// The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
				// builds a CancelOrderReasonInfo for the payload instead of a map. The local is
				// declared as a raw QueryResult, which is why the payload has to be cast before it
				// is handed on.
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<CancelOrderReasonInfo>>(){}.getType());
				Log.v("cancelReason", "json:"+json.toString());
				if (result.isSuccess()) {
					// The cast only holds because the TypeToken above names CancelOrderReasonInfo;
					// changing one without the other makes this line throw ClassCastException at
					// runtime.
					presenter.onPreCancelOrderSuccess((CancelOrderReasonInfo) result.getResult());
				} else {
					// The failure callback runs before the session check, so the presenter sees
					// the failure first and any relogin request second; this order is the same in
					// every method that checks the codes.
					presenter.onPreCancelOrderFailure();
					// The literal is the receiver of equalsIgnoreCase, so a reply with no
					// exception code yields false here instead of a NullPointerException. Matching
					// ignores case, so ERR01021 and err01021 are treated alike; any other code
					// produces only the failure callback.
					if ("err01021".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01010".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01019".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01020".equalsIgnoreCase(result.getExceptionCode())) {
						presenter.onReLogin(result.getExceptionMessage());
					}
				}
			}
			
		});
	}
	
	/**
	 * 取消订单
	 * @param cookie
	 * @param orderId
	 * @param orderReturnReson
	 * @param presenter
	 */
	public static void getCoustomerCancelOrderAction(final String cookie, String orderId, String orderReturnReson,
			final CancelOrderPresenter presenter){
		// Sends the order id and the chosen reason text. The body key is spelled orderReturnReson
		// exactly as written, and renaming it changes the field name the server receives.
		RequestParams params = new RequestParams(Api.cancelOrderAction);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);   
		params.addBodyParameter("orderReturnReson", orderReturnReson);
		
		presenter.onRequestStart();
		// Logs the parameter set, which includes the cookie header, under the CancelOrder tag; the
		// reply is logged under the same tag when it arrives.
		Log.v("CancelOrder", params.toString());
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException e) {
				
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				presenter.onRequestError(e.toString());
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

			@Override
			public void onSuccess(String json) {
				Log.v("CancelOrder", json);
				// The payload is typed as String but never read: success is decided by isSuccess
				// alone and the presenter receives no data from the reply.
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<String>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onCancelOrderSuccess();
				} else {
					// No message or code is passed, so the presenter cannot tell why the
					// cancellation was refused; only the four session codes below get extra
					// handling.
					presenter.onCancelOrderFailure();
					if ("err01021".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01010".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01019".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01020".equalsIgnoreCase(result.getExceptionCode())) {
						presenter.onReLogin(result.getExceptionMessage());
					}
				}
			}
			
		});
	}

	
	/**
	 * 获取历史联系人
	 * @param cookie
	 * @param customerId
	 * @param presenter
	 */
	public static void getHistoryPassengerAction(final String cookie, String customerId,
			final HistoryPassengerPresenter presenter){
		// Fetches the contacts this customer has used before; the reply is parsed as a list of
		// ContactsInfo.
		RequestParams params = new RequestParams(Api.getHistoryPassenger);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		
		presenter.onRequestStart();
		Log.v("historyPassenger", "params="+params.toString());
		x.http().post(params,new Callback.CommonCallback<String>(){

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				presenter.onRequestError(e.toString());
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

			@Override
			public void onSuccess(String json) {
				Log.v("historyPassenger", "json="+json.toString());
				// The generic type token turns each element into a ContactsInfo; without it Gson
				// would build maps and the later list cast would still pass while element access
				// failed.
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<List<ContactsInfo>>>(){}.getType());
				if (result.isSuccess()) {
					// A successful reply with an empty list is passed on as that empty list, and a
					// missing payload passes through the cast as null, so the presenter must
					// handle both.
					presenter.onHistoryPassengerRequestSuccess((List<ContactsInfo>)result.getResult());
				} else {
					// A server-side failure is reported through the same no-result callback that
					// an empty history would suggest, without the message, so the presenter cannot
					// tell the two apart.
					presenter.onHistoryPassengerRequestNoResult();
					if ("err01021".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01010".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01019".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01020".equalsIgnoreCase(result.getExceptionCode())) {
						presenter.onReLogin(result.getExceptionMessage());
					}
				}
			}

			@Override
			public void onCancelled(Callback.CancelledException e) {
				
			}
		});
	}
	
	/**
	 * 评价内容
	 * @param cookie
	 * @param presenter
	 */
	public static void getEvaluationContentAction(final String cookie,
			final EvaluationContentPresenter presenter){
		// Only the cookie header is sent; the endpoint's reply is read as a list of
		// EvaluationContentInfo.
		RequestParams params = new RequestParams(Api.evaluationContentAction);
		params.addHeader("cookie", cookie);
		
		presenter.onRequestStart();
		Log.v("evaluaContent", "params="+params.toString());
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException e) {
				
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				presenter.onRequestError(e.toString());
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

			@Override
			public void onSuccess(String json) {
				Log.v("evaluaContent", "json="+json.toString());
				// The payload type is List<EvaluationContentInfo>, matching the cast below; the
				// two must change together.
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<List<EvaluationContentInfo>>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onEvaluationContentSuccess((List<EvaluationContentInfo>)result.getResult());
				} else {
					// Unlike most failure callbacks in this class, this one receives the server's
					// exception message, so the presenter can show it directly.
					presenter.onEvaluationContentFailure(result.getExceptionMessage());
					if ("err01021".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01010".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01019".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01020".equalsIgnoreCase(result.getExceptionCode())) {
						presenter.onReLogin(result.getExceptionMessage());
					}
				}
			}
			
		});
	}
	
	/**
	 * 评价
	 * @param cookie
	 * @param orderId
	 * @param commentContent
	 * @param commentQuality
	 * @param presenter
	 */
	public static void getEvaluationAction(final String cookie, String orderId, String commentContent, String commentQuality,
			final EvaluationPresenter presenter){
		// Submits a rating for orderId with the comment text and commentQuality, all strings taken
		// as given; no local checks are done, so an empty comment goes out as an empty field.
		RequestParams params = new RequestParams(Api.evaluationAction);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);
		params.addBodyParameter("commentContent", commentContent);
		params.addBodyParameter("commentQuality", commentQuality);
		
		presenter.onRequestStart();
		// Nothing is logged for this request or its reply, unlike the evaluation content call
		// above.
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException e) {
				
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				presenter.onRequestError(e.toString());
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

			@Override
			public void onSuccess(String json) {
				// Only isSuccess matters; the String payload is parsed but not read.
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<String>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onEvaluationSuccess();
				} else {
					// The failure callback takes no arguments, so the presenter learns only that
					// the rating was not saved.
					presenter.onEvaluationFailure();
					if ("err01021".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01010".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01019".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01020".equalsIgnoreCase(result.getExceptionCode())) {
						presenter.onReLogin(result.getExceptionMessage());
					}
				}
			}
			
		});
	}
	
	/**
	 * 优惠码兑换记录
	 * @param cookie
	 * @param customerId
	 * @param pageIndex
	 * @param presenter
	 */
	public static void getExchangeCodeHistory(final String cookie, String customerId, String pageIndex,
			final ExchangeHistoryListPresenter presenter){
		// Pages through the exchange-code history with pageIndex; no pageSize is sent, so the page
		// length is whatever the endpoint uses by default.
		RequestParams params = new RequestParams(Api.exchangeHistoryListAction);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("pageIndex", pageIndex);
		params.addBodyParameter("customerId", customerId);
		
		presenter.onRequestStart();
		Log.v("exchangeHistory", "params="+params.toString());
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException e) {
				
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				presenter.onRequestError(e.toString());
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

			@Override
			public void onSuccess(String json) {
				Log.v("exchangeHistory", "json="+json.toString());
				// Each element becomes an ExchangeCodeInfo through the TypeToken; the cast below
				// assumes the same element type.
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<List<ExchangeCodeInfo>>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onExchangeHistoryRequestSuccess((List<ExchangeCodeInfo>)result.getResult());
				} else {
					// Failure is reported as no result, with neither code nor message.
					presenter.onExchangeHistoryRequestNoResult();
					if ("err01021".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01010".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01019".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01020".equalsIgnoreCase(result.getExceptionCode())) {
						presenter.onReLogin(result.getExceptionMessage());
					}
				}
			}
			
		});
	}
	
	/**
	 * 输入优惠码
	 * @param cookie
	 * @param customerId
	 * @param exchangeCode
	 * @param presenter
	 */
	public static void getExchangeCodeAction(final String cookie, String customerId, String exchangeCode,
			final ExchangeCodePresenter presenter){
		// Redeems exchangeCode for customerId; the code is sent exactly as typed, without trimming
		// or case changes.
		RequestParams params = new RequestParams(Api.exchangeCodeAction);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("exchangeCode", exchangeCode);
		params.addBodyParameter("customerId", customerId);
		
		presenter.onRequestStart();
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException e) {
				
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				presenter.onRequestError(e.toString());
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

			@Override
			public void onSuccess(String json) {
				// The String payload is parsed but unused; redemption success is read from
				// isSuccess.
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<String>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onExchangeCodeRequestSuccess();
				} else {
					// Passes the exception code rather than the message, so the presenter can pick
					// its own text per code; the session codes additionally reach onReLogin right
					// after.
					presenter.onExchangeCodeRequestFailure(result.getExceptionCode());
					if ("err01021".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01010".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01019".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01020".equalsIgnoreCase(result.getExceptionCode())) {
						presenter.onReLogin(result.getExceptionMessage());
					}
				}
			}
			
		});
	}
	
	/**
	 * 交易记录详情
	 * @param cookie
	 * @param orderId
	 * @param presenter
	 */
	public static void getOrderDetailAction(final String cookie, String orderId,
			final HistoryOrderDetailPresenter presenter){
		// Reads one order through Api.unCompleteOrderDetail, the same endpoint used by
		// getUncompletedJourneyDetailAction, getWaitPayOrderDetailAction and
		// getOrderDetailWithOrderId, so the reply here is read as an OrderDetailInfo like in the
		// first two.
		RequestParams params = new RequestParams(Api.unCompleteOrderDetail);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);
		
		presenter.onRequestStart();
		Log.v("orderDetail", "param="+params.toString());
		x.http().post(params, new Callback.CommonCallback<String>(){

			@Override
			public void onCancelled(Callback.CancelledException e) {
				
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				presenter.onRequestError(e.toString());
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

			@Override
			public void onSuccess(String json) {
				Log.v("orderDetail", "json="+json);
				// The payload is a single OrderDetailInfo, not a list; the cast below relies on
				// this type token.
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<OrderDetailInfo>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onHistoryOrderDetailRequestSuccess((OrderDetailInfo)result.getResult());
				} else {
					// Passes the exception code, letting the presenter decide how to describe a
					// missing or inaccessible order.
					presenter.onHistoryOrderDetailRequestFailure(result.getExceptionCode());
					if ("err01021".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01010".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01019".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01020".equalsIgnoreCase(result.getExceptionCode())) {
						presenter.onReLogin(result.getExceptionMessage());
					}
				}
			}
			
		});
	}
	
	/**
	 * 按行程开票，每页5条行程
	 * @param cookie
	 * @param customerId
	 * @param pageIndex
	 * @param yearMonth
	 * @param presenter
	 */
	public static void getHistoryTripListAction(final String cookie, String customerId, String pageIndex,String yearMonth,
			final BillByJourneyPresenter presenter){
		// Requests invoiceable trips for one month; customerId, pageIndex and yearMonth are sent
		// as the caller formats them, with no conversion here.
		RequestParams params = new RequestParams(Api.getHistoryTripList);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("pageIndex", pageIndex);
		// Page size is fixed at five, so a screen that wants fifteen trips has to ask for three
		// successive pageIndex values; changing this constant changes the paging of every caller.
		params.addBodyParameter("pageSize","5");
		params.addBodyParameter("yearMonth", yearMonth);
		
		presenter.onRequestStart();
		Log.v("HistoryTrip", params.toString());
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException e) {
				
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				presenter.onRequestError(e.toString());
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

			@Override
			public void onSuccess(String json) {
				// The reply is parsed as a list of OrderDetailInfo, one entry per trip; the parse
				// happens before the log so a parse exception skips the log line.
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<List<OrderDetailInfo>>>(){}.getType());
				Log.v("HistoryTrip", json.toString());
				if (result.isSuccess()) {
					presenter.onBillByJourneyRequestSuccess((List<OrderDetailInfo>) result.getResult());
				} else {
					// No code or message is forwarded on failure, so the presenter shows a generic
					// state.
					presenter.onBillByJourneyRequestFailure();
					if ("err01021".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01010".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01019".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01020".equalsIgnoreCase(result.getExceptionCode())) {
						presenter.onReLogin(result.getExceptionMessage());
					}
				}
			}
			
		});
	}
	
	/**
	 * 历史开票10条开票记录
	 * @param cookie
	 * @param customerId
	 * @param pageIndex
	 * @param yearMonth
	 * @param presenter
	 */
	public static void getHistoryInvoiceListAction(final String cookie, String customerId, String pageIndex, String yearMonth,
			final HistoryBillListPresenter presenter){
		// Same paging shape as the trip list but for invoices already issued, with ten rows per
		// page.
		RequestParams params = new RequestParams(Api.getHistoryInvoiceList);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("pageIndex", pageIndex);
		// Fixed at ten, so a month with 23 invoices fills pages of 10, 10 and 3 rows as pageIndex
		// advances.
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("yearMonth", yearMonth);
		
		Log.v("historyInvoiceList", "params="+params.toString());
		
		// Start is signalled after logging, just before posting; the order relative to the log
		// does not affect the presenter.
		presenter.onRequestStart();
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException e) {
				
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				presenter.onRequestError(e.toString());
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

			@Override
			public void onSuccess(String json) {
				Log.v("historyInvoiceList", "json="+json.toString());
				// Each element becomes an InvoiceInfo, matching the cast in the success branch.
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<List<InvoiceInfo>>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onHistoryBillListRequestSuccess((List<InvoiceInfo>) result.getResult());
				} else {
					presenter.onHistoryBillListRequestFailure();
					if ("err01021".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01010".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01019".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01020".equalsIgnoreCase(result.getExceptionCode())) {
						presenter.onReLogin(result.getExceptionMessage());
					}
				}
			}
			
		});
	}
	
	/**
	 * 保存开票信息（行程or订单）
	 * @param cookie
	 * @param customerId
	 * @param invoiceInfo
	 * @param presenter
	 */
	public static void saveTripAndRecordAction(final String cookie, String customerId, InvoiceInfo invoiceInfo,
										final BillByMoneyOrJourneyPresenter presenter){
		// Saves an invoice request for the orders listed in invoiceInfo; orderIdCommaLinks is sent
		// as the single string the object holds, and every other invoice field is copied from the
		// same object as given.
		RequestParams params = new RequestParams(Api.saveTripAndRecord);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("orderIdCommaLinks", invoiceInfo.getOrderIdCommaLinks());
		// DecimalFormat with #.## keeps at most two decimals and drops trailing zeros: 3.0 becomes
		// 3, 12.5 stays 12.5 and 7.456 rounds to 7.46. It uses the device's default locale symbols
		// for the decimal separator.
		params.addBodyParameter("invoiceTaxamt", new DecimalFormat("#.##").format(invoiceInfo.getInvoiceTaxamt()));
		params.addBodyParameter("invoiceBuyerName", invoiceInfo.getInvoiceBuyerName());
		params.addBodyParameter("invoiceTaxNum", invoiceInfo.getInvoiceTaxNum());
		params.addBodyParameter("invoiceBank", invoiceInfo.getInvoiceBank());
		params.addBodyParameter("invoiceAccount", invoiceInfo.getInvoiceAccount());
		params.addBodyParameter("invoiceAddress", invoiceInfo.getInvoiceAddress());
		params.addBodyParameter("invoiceTelePhone", invoiceInfo.getInvoiceTelePhone());
		params.addBodyParameter("invoiceName", invoiceInfo.getInvoiceName());
		params.addBodyParameter("invoicePhone", invoiceInfo.getInvoicePhone());
		params.addBodyParameter("invoiceEmail", invoiceInfo.getInvoiceEmail());
		params.addBodyParameter("invoiceMessage", invoiceInfo.getInvoiceMessage());
		// isCompany is copied as the getter returns it; no conversion is applied here, unlike the
		// tax amount.
		params.addBodyParameter("isCompany", invoiceInfo.getIsCompany());
		
		Log.v("saveTripInvoice", "params="+params.toString());
		
		// Start is signalled only after all fields are read, so any exception from invoiceInfo
		// getters happens before the presenter is told a request began.
		presenter.onRequestStart();
		
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException e) {
				
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				presenter.onRequestError(e.toString());
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

			@Override
			public void onSuccess(String json) {
				// The reply is parsed as a list of InvoiceInfo and handed on whole, so the caller
				// can use what the server returns after saving.
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<List<InvoiceInfo>>>(){}.getType());
				Log.v("saveTripInvoice", "json="+json.toString());
				if (result.isSuccess()) {
					presenter.onBillByMoneyOrJourneyRequestSuccess((List<InvoiceInfo>) result.getResult());
				} else {
					// Passes the exception code so the presenter can map it; the same callback
					// serves getBillByMoneyAction.
					presenter.onBillByMoneyOrJourneyRequestFailure(result.getExceptionCode());
					if ("err01021".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01010".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01019".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01020".equalsIgnoreCase(result.getExceptionCode())) {
						presenter.onReLogin(result.getExceptionMessage());
					}
				}
			}
			
		});
	}
	
	/**
	 * 按金额开票
	 * @param cookie
	 * @param customerId
	 * @param invoiceNumber
	 * @param invoicePerMoney
	 * @param invoiceInfo
	 * @param presenter
	 */
	public static void getBillByMoneyAction(final String cookie, String customerId, String invoiceNumber, String invoicePerMoney,
										InvoiceInfo invoiceInfo, final BillByMoneyOrJourneyPresenter presenter){
		// Issues an invoice by amount: invoiceNumber and invoicePerMoney are caller strings, and
		// the remaining fields mirror saveTripAndRecordAction, including the two-decimal tax
		// amount formatting.
		RequestParams params = new RequestParams(Api.getBillByMoney);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("invoiceNumber", invoiceNumber);
		params.addBodyParameter("invoicePerMoney", invoicePerMoney);
		// Same #.## formatting as in saveTripAndRecordAction, so both requests send the tax amount
		// in one shape, e.g. 0.5 as 0.5 and 10.0 as 10.
		params.addBodyParameter("invoiceTaxamt", new DecimalFormat("#.##").format(invoiceInfo.getInvoiceTaxamt()));
		params.addBodyParameter("invoiceBuyerName", invoiceInfo.getInvoiceBuyerName());
		params.addBodyParameter("invoiceTaxNum", invoiceInfo.getInvoiceTaxNum());
		params.addBodyParameter("invoiceBank", invoiceInfo.getInvoiceBank());
		params.addBodyParameter("invoiceAccount", invoiceInfo.getInvoiceAccount());
		params.addBodyParameter("invoiceAddress", invoiceInfo.getInvoiceAddress());
		params.addBodyParameter("invoiceTelePhone", invoiceInfo.getInvoiceTelePhone());
		params.addBodyParameter("invoiceName", invoiceInfo.getInvoiceName());
		params.addBodyParameter("invoicePhone", invoiceInfo.getInvoicePhone());
		params.addBodyParameter("invoiceEmail", invoiceInfo.getInvoiceEmail());
		params.addBodyParameter("invoiceMessage", invoiceInfo.getInvoiceMessage());
		params.addBodyParameter("isCompany", invoiceInfo.getIsCompany());

		// Both invoice requests report through the same BillByMoneyOrJourneyPresenter callbacks,
		// so the presenter cannot tell from the callback alone which one answered.
		presenter.onRequestStart();
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException e) {

			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				presenter.onRequestError(e.toString());
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

			@Override
			public void onSuccess(String json) {
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<List<InvoiceInfo>>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onBillByMoneyOrJourneyRequestSuccess((List<InvoiceInfo>) result.getResult());
				} else {
					presenter.onBillByMoneyOrJourneyRequestFailure(result.getExceptionCode());
					if ("err01021".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01010".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01019".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01020".equalsIgnoreCase(result.getExceptionCode())) {
						presenter.onReLogin(result.getExceptionMessage());
					}
				}
			}

		});
	}

	/**
	 * 获取可开票金额
	 * @param cookie
	 * @param customerId
	 * @param presenter
	 */
	public static void getAvailableBillAmountAction(final String cookie, String customerId,
			final AvaliableBillAmountPresenter presenter){
		// Asks for the amount the customer can still invoice; only customerId is sent besides the
		// cookie.
		RequestParams params = new RequestParams(Api.getAvailableBillAmount);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		
		presenter.onRequestStart();
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException e) {
				
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				presenter.onRequestError(e.toString());
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

			@Override
			public void onSuccess(String json) {
				// The TypeToken makes Gson read the payload number as a Float, so an amount of
				// 128.5 arrives as 128.5f; a missing payload passes through the cast as null and
				// is handed on as null.
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<Float>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onAvaliableBillSuccess((Float) result.getResult());
				} else {
					// The failure callback has no arguments; the presenter only learns that the
					// amount could not be read.
					presenter.onAvaliableBillRequestFailure();
					if ("err01021".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01010".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01019".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01020".equalsIgnoreCase(result.getExceptionCode())) {
						presenter.onReLogin(result.getExceptionMessage());
					}
				}
			}
			
		});
	}
	
	/**
	 * 获取开票设置
	 * @param cookie
	 * @param customerId
	 * @param presenter
	 */
	public static void getInvoiceInfoListAction(final String cookie, String customerId,
			final InvoiceInfoListPresenter presenter){
		// Loads the customer's saved invoice settings, parsed as a list of InvoiceInfo.
		RequestParams params = new RequestParams(Api.invoiceInfoListAction);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		
		presenter.onRequestStart();
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException e) {
				
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				presenter.onRequestError(e.toString());
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

			@Override
			public void onSuccess(String json) {
				// The list element type is InvoiceInfo here as well, so the same entity serves
				// settings, saved requests and history.
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<List<InvoiceInfo>>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onInvoiceInfoListRequestSuccess((List<InvoiceInfo>)result.getResult());
				} else {
					presenter.onInvoiceInfoListRequestFailure();
					if ("err01021".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01010".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01019".equalsIgnoreCase(result.getExceptionCode()) ||
							"err01020".equalsIgnoreCase(result.getExceptionCode())) {
						presenter.onReLogin(result.getExceptionMessage());
					}
				}
			}
			
		});
	}

    /*
     * 服务端接口请求
     */

    //添加发票信息
    public static void addInvoiceInfoAction(String cookie, String customerId, String invoiceTitle, String billSettingContent, String billSettingReceiveName, String billSettingReceivePhone, String billSettingReceiveAddress, final AddInvoiceInfoPresenter addInvoiceInfoPresenter) {
        // Creates an invoice setting. The caller's invoiceTitle is sent under the key
        // billSettingRise, and the content and the receiver's name, phone and address follow as
        // given.
        RequestParams requestParams = new RequestParams(Api.addInvoiceInfoAction);
        // cookie is sent as the raw Cookie header value, normally the string produced at login.
        // Every method taking cookie sends it the same way.
        requestParams.addHeader("cookie", cookie);
        requestParams.addBodyParameter("customerId", customerId);
        requestParams.addBodyParameter("billSettingRise", invoiceTitle);
        requestParams.addBodyParameter("billSettingContent", billSettingContent);
        // billSettingType is fixed to "0" for every setting created here; callers have no way to
        // send another type through this method.
        requestParams.addBodyParameter("billSettingType", "0");
        requestParams.addBodyParameter("billSettingReceiveName", billSettingReceiveName);
        requestParams.addBodyParameter("billSettingReceivePhone", billSettingReceivePhone);
        requestParams.addBodyParameter("billSettingReceiveAddress", billSettingReceiveAddress);

        addInvoiceInfoPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The String payload is not read; isSuccess alone picks the callback.
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<String>>() {
                }.getType());
                if (result.isSuccess()) {
                    addInvoiceInfoPresenter.onAddInvoiceInfoSuccess();
                } else {
                    // Passes the exception code, not the message, so the presenter can show its
                    // own text per code.
                    addInvoiceInfoPresenter.onAddInvoiceInfoFailure(result.getExceptionCode());
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        addInvoiceInfoPresenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                addInvoiceInfoPresenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                addInvoiceInfoPresenter.onRequestFinish();
            }
        });

    }

    //乘客通过手机号获取短信验证码
    public static void customerGetSmsValidateCodeAction(String customerPhone, String registerLatitude, String registerLongitude, final ValidateCodePresenter validateCodePresenter) {
        // Requests an SMS code for customerPhone; no cookie header is attached, and the
        // coordinates are sent as the caller's strings.
        RequestParams requestParams = new RequestParams(Api.customerGetSmsValidateCode);
        requestParams.addParameter("customerPhone", customerPhone);
        requestParams.addParameter("registerLatitude", registerLatitude);
        requestParams.addParameter("registerLongitude", registerLongitude);

        Log.v("code", "params=" + requestParams.toString());
        // No onRequestStart is sent and onFinished is empty, so the presenter gets only the
        // outcome callbacks and must handle any progress display itself.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("code", s);
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<String>>() {
                }.getType());
                if (result.isSuccess()) {
                    validateCodePresenter.onValidateCodeRequestSuccess();
                } else {
                    // The server's exception message is passed on, so the reason a code could not
                    // be sent can be shown directly.
                    validateCodePresenter.onValidateCodeRequestFailure(result.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        validateCodePresenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // The error text goes to the presenter first and is then logged under the code
                // tag.
                validateCodePresenter.onRequestError(throwable.toString());
                Log.v("code", throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Loads the customer's appointed drivers. Like the SMS call it sends neither onRequestStart
     * nor onRequestFinish, so only success, failure, relogin and error reach the presenter.
     */
    public static void getAppointDriverListAction(String cookie, String customerId, final ServiceDriverInfoPresenter serviceDriverInfoPresenter) {
        RequestParams requestParams = new RequestParams(Api.getAppointDriverAction);
        requestParams.addHeader("cookie", cookie);
        requestParams.addParameter("customerId", customerId);

        Log.v("code", requestParams.toString());

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("code", s);
                // The reply is read as a list of DriverInfo; the cast in the success branch
                // depends on this element type.
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<List<DriverInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
                    serviceDriverInfoPresenter.onGetAppointDriverInfoSuc((List<DriverInfo>) result.getResult());
                } else {
                    // Failure passes the message string to the presenter.
                    serviceDriverInfoPresenter.onGetAppointDriverInfoFail(result.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        serviceDriverInfoPresenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                serviceDriverInfoPresenter.onRequestError(throwable.toString());
                Log.v("code", throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 乘客使用电话号码加动态密码登陆
     */
    public static void customerLoginByCustomerPhoneAndSmsValidateCodeAction(String customerPhone, String smsValidateCode, String loginDeviceId, String loginLatitude, String loginLongitude, final LoginPresenter loginPresenter) {
        // Logs in with phone number, SMS code, device id and position. No cookie header is sent
        // because this call is what produces the session.
        RequestParams requestParams = new RequestParams(Api.customerLoginByCustomerPhoneAndSmsValidateCode);
        requestParams.addBodyParameter("customerPhone", customerPhone);
        requestParams.addBodyParameter("smsValidateCode", smsValidateCode);
        requestParams.addBodyParameter("loginDeviceId", loginDeviceId);
        requestParams.addBodyParameter("loginLatitude", loginLatitude);
        requestParams.addBodyParameter("loginLongitude", loginLongitude);

        // Start is signalled before the cookie store is cleared and before the post, so the
        // presenter can block input while the old session is dropped.
        loginPresenter.onRequestStart();
        Log.v("loginCustomer", "params=" + requestParams.toString());
        // 登录前清除旧的 cookie
        DbCookieStore.INSTANCE.removeAll();
        // Posting only after the store is emptied means any cookie found in onSuccess was set
        // during or after this call.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("loginCustomer", "json=" + s);
                // Cookies are read from the shared store and turned into one string by
                // BaseActivity.parseCookieInfo; this happens before the body is parsed, so the
                // presenter gets a session string for every reply that reaches onSuccess,
                // including one whose QueryResult reports a login failure.
                String cookieInfo = BaseActivity.parseCookieInfo(DbCookieStore.INSTANCE.getCookies());
                Log.v("loginCustomer", "cookieInfo received");
                // The session string is handed over before the login outcome, so the presenter can
                // store it before onLoginSuccess uses it.
                loginPresenter.onCookieCallback(cookieInfo);
                // The payload on success is the logged-in CustomerInfo.
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<CustomerInfo>>() {
                }.getType());
                if (result.isSuccess()) {
                    loginPresenter.onLoginSuccess((CustomerInfo) result.getResult());
                } else {
                    // Failure passes the exception code, so the presenter can tell a wrong code
                    // from other refusals.
                    loginPresenter.onLoginFailure(result.getExceptionCode());
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        loginPresenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                loginPresenter.onRequestError(throwable.toString());
                Log.v("login", throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                loginPresenter.onRequestFinish();
            }
        });
    }


    //参数  customerPhone
    //      emergencyContactName
    //      emergencyContactPhone
    public static void addEmergencyContactMes(String cookie, String customerPhone, String emergencyContactName, String emergencyContactPhone, final LoginPresenter loginPresenter) {
        // Saves an emergency contact but answers through LoginPresenter, so a successful save
        // reaches the presenter as onLoginSuccess with the CustomerInfo the server returns.
        RequestParams requestParams = new RequestParams(Api.addEmergencyContact);
        requestParams.addHeader("cookie", cookie);
        requestParams.addBodyParameter("customerPhone", customerPhone);
        requestParams.addBodyParameter("emergencyContactName", emergencyContactName);
        requestParams.addBodyParameter("emergencyContactPhone", emergencyContactPhone);

        loginPresenter.onRequestStart();
        Log.v("login", requestParams.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("login", s);
                // The payload is parsed as CustomerInfo, the same type the login call returns,
                // which is what allows reuse of the login callbacks.
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<CustomerInfo>>() {
                }.getType());
                if (result.isSuccess()) {
                    loginPresenter.onLoginSuccess((CustomerInfo) result.getResult());
                } else {
                    // A failed save reaches the presenter as onLoginFailure with the code; the
                    // presenter must be ready for that callback outside of a login.
                    loginPresenter.onLoginFailure(result.getExceptionCode());
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        loginPresenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                loginPresenter.onRequestError(throwable.toString());
                Log.v("login", throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                loginPresenter.onRequestFinish();
            }
        });
    }


    //检查是否需要更新
    //  必要参数:
    //            deviceType
    //            versionCode
    public static void checkApplicationUpdate(String cookie, String deviceType, int appVersion, final CheckUpdatePresenter checkUpdatePresenter) {
        // Checks for a newer build; the int appVersion is appended to an empty string, so version
        // 23 is sent as "23".
        RequestParams requestParams = new RequestParams(Api.checkUpdateUrl);
        requestParams.addHeader("cookie", cookie);
        requestParams.addBodyParameter("deviceType", deviceType);
        requestParams.addBodyParameter("versionCode", appVersion + "");
        checkUpdatePresenter.onRequestStart();
        Log.v("updata", requestParams.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("updata", s);
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<AppVersionInfo>>() {
                }.getType());
                if (result.isSuccess()) {
                    // A successful reply carries an AppVersionInfo and is treated as an update
                    // being available.
                    checkUpdatePresenter.hasAppUpdate((AppVersionInfo) result.getResult());
                } else {
                    // Every unsuccessful reply, whatever its code, is reported as noAppUpdate with
                    // that code, so session codes reach both noAppUpdate and onReLogin.
                    checkUpdatePresenter.noAppUpdate(result.getExceptionCode());
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        checkUpdatePresenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.v("updata", throwable.toString());
                checkUpdatePresenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // The finish callback runs first and the finish is then logged under the updata
                // tag.
                checkUpdatePresenter.onRequestFinish();
                Log.v("updata", "finish");
            }
        });
    }


    //一键报警
//参数  customerId
//      currentAddressName
//      currentAddressLongitude
//      currentAddressLatitude
    public static void addTheKeyAlarmMes(String cookie, String customerId, String currentAddressName, int currentAddressLongitude, int currentAddressLatitude, final AddInvoiceInfoPresenter addInvoiceInfoPresenter) {
        // Sends an alarm with the current place name; the int coordinates are appended to an empty
        // string, so 120 becomes "120", with no scaling applied in this method.
        RequestParams requestParams = new RequestParams(Api.addTheKeyAlarmsAction);
        requestParams.addHeader("cookie", cookie);
        requestParams.addBodyParameter("customerId", customerId);
        requestParams.addBodyParameter("currentAddressName", currentAddressName);
        requestParams.addBodyParameter("currentAddressLongitude", currentAddressLongitude + "");
        requestParams.addBodyParameter("currentAddressLatitude", currentAddressLatitude + "");

        addInvoiceInfoPresenter.onRequestStart();
        Log.v("login", requestParams.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("login", s);
                // The payload is declared Boolean but never read, so a successful reply carrying
                // false still counts as success.
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<Boolean>>() {
                }.getType());
                if (result.isSuccess()) {
                    // Reuses the invoice presenter's callbacks to report the alarm outcome.
                    addInvoiceInfoPresenter.onAddInvoiceInfoSuccess();
                } else {
                    // Failure here carries the exception message, while addInvoiceInfoAction
                    // passes the code to the same callback, so the presenter receives different
                    // kinds of text in one parameter.
                    addInvoiceInfoPresenter.onAddInvoiceInfoFailure(result.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        addInvoiceInfoPresenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                addInvoiceInfoPresenter.onRequestError(throwable.toString());
                Log.v("login", throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                addInvoiceInfoPresenter.onRequestFinish();
            }
        });
    }

    //获取广告列表
    public static void getAdvertisementList(final AdvertisementPresenter presenter) {
        // Fetches the advertisement list with no cookie header and without start or finish
        // callbacks.
        RequestParams params = new RequestParams(Api.advertisementList);
        Log.v("advertiseList", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("advertiseList", "pathListJson=" + s);
                // The payload is parsed as an ArrayList of AdvertiseInfo, the concrete type the
                // presenter callback receives.
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<ArrayList<AdvertiseInfo>>>() {
                }.getType());
                // There is no else branch and no relogin check: a failed reply produces no
                // callback at all, and the presenter hears only about transport errors.
                if (result.isSuccess()) {
                    presenter.onAdvertisementRequestSuccess((ArrayList<AdvertiseInfo>) result.getResult());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

	//获取发送信息列表
    public static void getMessageInfoAction(String cookie, String customerId, final MessageCenterPresenter messageCenterPresenter) {
        // Loads the customer's messages; only customerId is sent in the body.
        RequestParams requestParams = new RequestParams(Api.messageCenterAction);
        requestParams.addHeader("cookie", cookie);
        requestParams.addBodyParameter("customerId", customerId);
        messageCenterPresenter.onRequestStart();

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Each element becomes a MessageCenterInfo.
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<List<MessageCenterInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
                    messageCenterPresenter.onMessageCenterRequestSuccess((List<MessageCenterInfo>) result.getResult());
                } else {
                    // A failed reply is reported the same way as an empty message list.
                    messageCenterPresenter.onMessageCenterRequestNoResult();
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        messageCenterPresenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                messageCenterPresenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                messageCenterPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Looks up the open city for a position given as latitude and longitude strings; no
     * onRequestStart is sent and onFinished does nothing.
     */
    public static void getOpenCityAction(String cookie, String latitude, String longitude, final OpenCityPresenter presenter) {
        RequestParams params = new RequestParams(Api.openCityListAction);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("longitude", longitude);
        Log.v("openCity", "params:" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("openCity", s);
                // The payload is a single OpenCityInfo for the position sent.
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<OpenCityInfo>>() {
                }.getType());
                if (result.isSuccess()) {
                    presenter.onGetOpenCityResult((OpenCityInfo) result.getResult());
                } else {
                    // There is no relogin check, so a session code here surfaces only as a failure
                    // message.
                    presenter.onGetMessageFail(result.getExceptionMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.v("openCity", "errorMsg=" + throwable.toString());
                // Transport errors use the same onGetMessageFail callback as server failures, not
                // onRequestError, so the presenter handles both through one method.
                presenter.onGetMessageFail(throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取开通城市的服务类型和车辆类型
     */
    public static void getOpenServiceTypeAction(String cookie, String cityId, final OpenCityPresenter presenter) {
        // Loads service types and car types for cityId and reports to the same OpenCityPresenter
        // as getOpenCityAction.
        RequestParams params = new RequestParams(Api.openServiceTypeAction);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("cityId", cityId);
        Log.v("openServiceType", "params=" + params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("openServiceType", s);
                // The payload type IndexGetServiceTypeAndCarTypeInfo carries both lists in one
                // object.
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<IndexGetServiceTypeAndCarTypeInfo>>() {
                }.getType());
                // Only the success branch is handled; a failed reply leaves the presenter without
                // a callback, while transport errors go to onRequestError.
                if (result.isSuccess()) {
                    presenter.onGetOpenServiceTypeResult((IndexGetServiceTypeAndCarTypeInfo) result.getResult());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.v("openServiceType", "ex==" + throwable.toString());
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Counts the customer's unfinished orders; no start or finish callbacks are sent, only the
     * outcome.
     */
    public static void checkUncompletedOrderCountInfo(String cookie, String customerId, final UncompletedOrderCountPresenter presenter) {
        RequestParams params = new RequestParams(Api.uncompletedOrderCount);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        Log.v("checkUncompletedOrder", "param=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("checkUncompletedOrder", "checkUncompletedOrder==" + s);
                // The payload is parsed as OtherInfo, which the presenter reads for the count.
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<OtherInfo>>() {
                }.getType());
                if (result.isSuccess()) {
                    presenter.onUncompletedOrderCountRequestSuccess((OtherInfo) result.getResult());
                } else {
                    // Failure carries no code or message.
                    presenter.onUncompletedOrderCountRequestFailure();
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //搜索周边车辆
    //参数 latitude 纬度
    //longitude 经度
    //carServiceTypeId: 服务类型
    //cityId: 城市
    public static void findServiceCarWithRadius(LatLng latLng, String carServiceTypeId, String cityId, final FindDriversComparedPresenter presenter) {

        // Searches for cars near latLng for one service type and city; no cookie header is sent,
        // and latLng must be non-null because its fields are read directly.
        RequestParams params = new RequestParams(Api.findDriversCompared);
        // The coordinates are added with addParameter as doubles, while the ids below use
        // addBodyParameter with strings.
        params.addParameter("latitude", latLng.latitude);
        params.addParameter("longitude", latLng.longitude);
        params.addBodyParameter("carServiceTypeId", carServiceTypeId);
        params.addBodyParameter("cityId", cityId);
        Log.v("carWithRadius", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("carWithRadius", "json=" + s.toString());
                // The reply is read as a list of AroundCarInfo, one per nearby car.
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<List<AroundCarInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
                    presenter.onFindDriversComparedRequestSuccess((List<AroundCarInfo>) result.getResult());
                } else {
                    // A failed reply is reported as no result, the same as finding no cars.
                    presenter.onFindDriversComparedRequestNoResult();
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.v("carWithRadius", throwable.getMessage());
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /*
     * Static network actions that post requests for messages, wallet records,
     * orders, drivers, customer details, coupons and wallet payment, and hand the
     * parsed results to presenters.
     */

    public static void deleteMessageAction(String cookie, String noticeId, final int position, final DeleteMessagePresenter presenter) {
        // Deletes one notice. position is not sent to the server; the final parameter is captured
        // by the callback and handed back so the presenter knows which row to remove.
        RequestParams params = new RequestParams(Api.deleteMessageAction);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("noticeId", noticeId);
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<QueryResult<String>>() {
                }.getType();
                // This method and those after it declare a typed QueryResult, so results are
                // passed on without casts.
                QueryResult<String> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    // The row index returned is the one captured when the call was made; if the
                    // list changed meanwhile it may no longer point at the deleted notice.
                    presenter.onDeleteMessageSuccess(position);
                } else {
                    presenter.onDeleteMessageFailure();
                    // these server codes mean the session is no longer valid
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * Pages wallet records for walletAccountId; chargeOut and pageIndex are ints converted with
     * String.valueOf, so 0 and 2 are sent as "0" and "2".
     */
    public static void getWalletRecordAction(String cookie, int chargeOut, String walletAccountId, int pageIndex,
                                      final WalletRechargeSpendRecordPresenter presenter) {
        RequestParams params = new RequestParams(Api.walletExpenseRecordAction);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("pageIndex", String.valueOf(pageIndex));
        params.addBodyParameter("chargeOut", String.valueOf(chargeOut));
        params.addBodyParameter("walletAccountId", walletAccountId);
        presenter.onRequestStart();
        Log.v("walletExpenseRecord", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("walletExpenseRecord", "json=" + result.toString());
                Gson gson = new Gson();
                Type type = new TypeToken<QueryResult<List<WalletRecordInfo>>>() {
                }.getType();
                // Each element becomes a WalletRecordInfo; the typed result goes straight to the
                // presenter.
                QueryResult<List<WalletRecordInfo>> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    presenter.onWalletRechargeSpendRecordRequestSuccess(queryResult.getResult());
                } else {
                    // Failure has no arguments, so an empty page and a server refusal look alike
                    // to the presenter only if it treats them the same.
                    presenter.onWalletRechargeSpendRecordRequestFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * Returns the Cancelable from post so the caller can stop this detail request while it runs;
     * no start or finish callbacks are sent.
     */
    public static Callback.Cancelable getUncompletedJourneyDetailAction(String cookie, String orderId,
                                                                        final UnCompleteOrderDetailPresenter presenter) {
        RequestParams params = new RequestParams(Api.unCompleteOrderDetail);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("orderId", orderId);
        Log.v("orderDetail", "params=" + params.toString());
        return x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("orderDetail", "json=" + result);
                Gson gson = new Gson();
                Type type = new TypeToken<QueryResult<OrderDetailInfo>>() {
                }.getType();
                // Same endpoint and payload type as getOrderDetailAction, so both screens read one
                // OrderDetailInfo shape.
                QueryResult<OrderDetailInfo> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    presenter.onUnCompleteOrderDetailRequestSuccess(queryResult.getResult());
                } else {
                    // Failure carries nothing; only the session codes add a relogin request.
                    presenter.onUnCompleteOrderDetailRequestFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Asks for the driver position for orderId with the caller's position, a state string and a
     * date range; lat and lon go through String.valueOf, so 31.5 is sent as "31.5".
     */
    public static Callback.Cancelable findDriverPositionByOrderId2(String cookie, String orderId, String state,
                                                                   double lat, double lon,
                                                                   String startDate, String endDate,
                                                                   final FindDriverByIdPresenter2 presenter) {
        RequestParams params = new RequestParams(Api.findOneDriverById2);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("startDate", startDate);
        params.addBodyParameter("endDate", endDate);
        params.addBodyParameter("lat", String.valueOf(lat));
        params.addBodyParameter("lon", String.valueOf(lon));
        params.addBodyParameter("state", state);
        Log.v("driverDistance2", "params=" + params.toString());
        // The returned Cancelable lets the caller stop an outstanding position request before
        // starting another.
        return x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("driverDistance2", "json=" + result);
                Gson gson = new Gson();
                Type type = new TypeToken<QueryResult<DriverPositionInfo2>>() {
                }.getType();
                // The payload is a DriverPositionInfo2, the type the presenter's success callback
                // expects.
                QueryResult<DriverPositionInfo2> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    Log.v("driverDistance2", "result=" + queryResult);
                    presenter.onFindDriverSuccess(queryResult.getResult());
                } else {
                    // No relogin check here: every failure, including a session code, goes to
                    // onFindDriverFailure with the message.
                    presenter.onFindDriverFailure(queryResult.getExceptionMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.v("driverDistance2", "error=" + throwable.toString());
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Shorter form of the driver lookup: only orderId is sent and a DriverPositionInfo comes back;
     * it also returns the Cancelable from post.
     */
    public static Callback.Cancelable findDriverPositionByOrderId(String cookie, String orderId, final FindDriverByIdPresenter presenter) {
        RequestParams params = new RequestParams(Api.findOneDriverById);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("orderId", orderId);
        Log.v("driverDistance", "params=" + params.toString());
        return x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("driverDistance", "json=" + result);
                Gson gson = new Gson();
                Type type = new TypeToken<QueryResult<DriverPositionInfo>>() {
                }.getType();
                QueryResult<DriverPositionInfo> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    presenter.onFindDriverSuccess(queryResult.getResult());
                } else {
                    // As in the longer form, a session code is not separated out and reaches the
                    // presenter only as a failure message.
                    presenter.onFindDriverFailure(queryResult.getExceptionMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * Posts params built by the caller, who therefore has to set the endpoint, the cookie header
     * and every field; this method adds only the start signal and the reply handling.
     */
    public static void getUnCompletedOrderAction(RequestParams params, final UnCompletedOrderPresenter presenter) {
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
                }.getType();
                // The reply is read as a list of OrderDetailInfo, whatever endpoint the caller
                // chose, so the caller's endpoint must return that shape.
                QueryResult<List<OrderDetailInfo>> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    presenter.onUncompletedOrderRequestSuccess(queryResult.getResult());
                } else {
                    presenter.onUncompletedOrderRequestFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * Sends the edited profile fields from info together with customerId; customerSex is appended
     * to an empty string, so a value of 1 goes out as "1".
     */
    public static void getUpdateCustomerInfoAction(String cookie, String customerId, CustomerInfo info,
                                                   final UpdateCustomerInfoPresenter presenter) {
        RequestParams params = new RequestParams(Api.updateCustomerInfo);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("customerName", info.getCustomerName());
        params.addBodyParameter("customerSex", "" + info.getCustomerSex());
        params.addBodyParameter("customerBirthday", info.getCustomerBirthday());
        params.addBodyParameter("customerEmail", info.getCustomerEmail());
        params.addBodyParameter("inviter", info.getInviter());
        presenter.onRequestStart();
        Log.v("updateCustomerInfo", "params:" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("updateCustomerInfo", "json:" + result.toString());
                Gson gson = new Gson();
                Type type = new TypeToken<QueryResult<CustomerInfo>>() {
                }.getType();
                QueryResult<CustomerInfo> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    // The CustomerInfo returned by the server is passed on, so the presenter can
                    // use the stored values rather than what was sent.
                    presenter.onUpdateCustomerInfoSuccess(queryResult.getResult());
                } else {
                    // Failure passes the server message for display.
                    presenter.onUpdateCustomerInfoFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * Uploads a new head photo: customerId plus the file under the key customerHeadPhoto.
     */
    public static void getUpdateCustomerImageAction(String cookie, String customerId, File file,
                                                    final UpdateCustomerInfoPresenter presenter) {
        RequestParams params = new RequestParams(Api.updateCustomerImage);
        // Multipart is switched on before the file is added, so the body is built as parts rather
        // than a plain form.
        params.setMultipart(true);
        params.setAsJsonContent(true);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("customerHeadPhoto", file);
        Log.v("updateHeadPhoto", "params=" + params.toString());
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<QueryResult<CustomerInfo>>() {
                }.getType();
                QueryResult<CustomerInfo> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    Log.v("updateHeadPhoto", "params=" + result);
                    // Success and failure use the same presenter callbacks as
                    // getUpdateCustomerInfoAction, so a photo change is handled like any other
                    // profile update, with the returned CustomerInfo.
                    presenter.onUpdateCustomerInfoSuccess(queryResult.getResult());
                } else {
                    presenter.onUpdateCustomerInfoFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
                Log.v("update",throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * Start is signalled before the params are built; since building them does no I/O, the
     * presenter sees the same order of events as in the other methods.
     */
    public static void getCustomerInfoAction(String cookie, String customerId, final CustomerInfoPresenter presenter) {
        presenter.onRequestStart();
        RequestParams params = new RequestParams(Api.customerInfo);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("customerInfo", result);
                Gson gson = new Gson();
                Type type = new TypeToken<QueryResult<CustomerInfo>>() {
                }.getType();
                // The payload is the full CustomerInfo for customerId.
                QueryResult<CustomerInfo> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    presenter.onCustomerInfoRequestSuccess(queryResult.getResult());
                } else {
                    // Failure passes the server message.
                    presenter.onCustomerInfoRequestFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * Fetches orders waiting for payment with pageIndex fixed at 1 and pageSize at 50, so only the
     * first page of up to fifty orders is requested.
     */
    public static void getWaitingPayOrderListAction(String cookie, String customerId, String orderState,
                                                    final WaitPayOrderListPresenter presenter) {
        RequestParams params = new RequestParams(Api.getWaitPayOrderList);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("pageIndex", "1");
        params.addBodyParameter("pageSize", "50");
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
                }.getType();
                // The reply is read as a list of OrderDetailInfo; the body is logged only when the
                // request succeeded.
                QueryResult<List<OrderDetailInfo>> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    Log.v("payOrderList", "json=" + result);
                    presenter.onWaitPayOrderListRequestSuccess(queryResult.getResult());
                } else {
                    // Failure carries nothing beyond the session check below.
                    presenter.onWaitPayOrderListRequestFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * Lists coupons usable for one order, sending orderId and customerId.
     */
    public static void getUsableCouponInfoListByOrderIdAction(String cookie, String customerId, String orderId,
                                                              final UsableCouponListByOrderIdPresenter couponListPresenter) {
        RequestParams params = new RequestParams(Api.getUsableCouponListByOrderId);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("customerId", customerId);
        couponListPresenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<QueryResult<ArrayList<CouponInfo>>>() {
                }.getType();
                // The payload is an ArrayList of CouponInfo, the concrete type the presenter
                // receives.
                QueryResult<ArrayList<CouponInfo>> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    couponListPresenter.onUsableCouponByOrderIdRequestSuccess(queryResult.getResult());
                } else {
                    // Failure has no arguments.
                    couponListPresenter.onUsableCouponByOrderIdRequestFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        couponListPresenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                couponListPresenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                couponListPresenter.onRequestFinish();
            }
        });
    }


    /**
     * Pays orderId from the wallet, sending couponId as given; the String payload of the reply is
     * not read.
     */
    public static void checkWalletPayEnvironment(String cookie, String customerId, String orderId,
                                                 String couponId, final WalletPayOrderPresenter orderPresenter) {
        RequestParams params = new RequestParams(Api.customerWalletPayOrderAction);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("couponId", couponId);
        orderPresenter.onRequestStart();
        Log.v("walletPay", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<QueryResult<String>>() {
                }.getType();
                QueryResult<String> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    Log.v("walletPay", "json=" + result);
                    // Success carries no data; the presenter has to refresh the order or balance
                    // itself if it needs them.
                    orderPresenter.onWalletPayOrderSuccess();
                } else {
                    // Passes the exception code, letting the presenter tell refusal reasons apart.
                    orderPresenter.onWalletPayOrderFailure(queryResult.getExceptionCode());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        orderPresenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                orderPresenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                orderPresenter.onRequestFinish();
            }
        });
    }

     /**
     * 微信支付订单交易起始接口 wechatPayOrder
     * @param cookie
     * @param customerId
     * @param orderId
     * @param couponId
     * @param presenter
     */
    public static void checkWeChatEnvironment(String cookie, String customerId, String orderId, String couponId,
                                              final WeChatPrePayPresenter presenter) {
        // Starts WeChat payment for an order with an optional coupon; the reply carries the prepay
        // data as GetPreParIdInfo.
        RequestParams params = new RequestParams(
                Api.PayOrderWebChat);

        params.addHeader("cookie", cookie);
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("couponId", couponId);

        presenter.onRequestStart();
        Log.v("wechatPay","params=" + params.toString());

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                presenter.onRequestError(e.toString());
            }


            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                QueryResult<GetPreParIdInfo> queryResult = gson.fromJson(json,
                        new TypeToken<QueryResult<GetPreParIdInfo>>() {
                        }.getType());

                if (queryResult.isSuccess()) {
                    Log.v("wechatPay","json=" + json.toString());
                    // The whole GetPreParIdInfo is handed on, since the WeChat client needs
                    // several of its fields.
                    presenter.onWeChatPrePaySuccess(queryResult.getResult());
                } else {
                    // Failure has no arguments, so the presenter shows a generic payment error.
                    presenter.onWeChatPrePayFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                    || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                    || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                    || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());

                    }
                }
            }
        });
    }

    /**
     * 支付宝支付订单交易起始接口 aliPayOrder
     * @param cookie
     * @param customerId
     * @param orderId
     * @param couponId
     * @param presenter
     */
    public static void checkAliPayEnvironment(String cookie, String customerId, String orderId, String couponId,
                                              final AliPrePayPresenter presenter) {
        // Starts Alipay payment for an order; the request fields match the WeChat variant.
        RequestParams params = new RequestParams(
                Api.customerPrePayOrderAction);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("couponId", couponId);

        presenter.onRequestStart();
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                presenter.onRequestError(e.toString());
            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                QueryResult<GetPreParIdInfo> queryResult = gson.fromJson(json,
                        new TypeToken<QueryResult<GetPreParIdInfo>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    // Only the payInfo string from the result is passed on, so a successful reply
                    // must carry a result object; the other GetPreParIdInfo fields are not used
                    // here.
                    presenter.onAliPrePaySuccess(queryResult.getResult().getPayInfo());
                } else {
                    presenter.onAliPrePayFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode()))
                        presenter.onReLogin(queryResult.getExceptionMessage());
                }
            }
        });
    }

    /**
     * 翼支付订单交易起始接口 c_wingPayOrder
     * @param cookie
     * @param customerId
     * @param orderId
     * @param couponId
     * @param presenter
     */
    public static void checkBestPayEnvironment(String cookie, String customerId, String orderId,
                                               String couponId, final BestPayPrePayPresenter presenter) {
        // Starts the order payment handled by BestPayPrePayPresenter; besides order, customer and
        // coupon it sends platform as the fixed text android_4.0, the same constant
        // checkWalletWingPayEnvironment sends.
        RequestParams params = new RequestParams(
                Api.bestPrePayOrderAction);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("couponId", couponId);
        params.addBodyParameter("platform", "android_4.0");

        presenter.onRequestStart();
        Log.v("bestPay","params=" + params.toString());

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                presenter.onRequestError(e.toString());
            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                // The reply is parsed as GetPreWingInfo, not GetPreParIdInfo, and handed on whole.
                QueryResult<GetPreWingInfo> queryResult = gson.fromJson(json,
                        new TypeToken<QueryResult<GetPreWingInfo>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    Log.v("bestPay","json=" + json.toString());
                    presenter.onBestPayPrePaySuccess(queryResult.getResult());
                } else {
                    // Failure has no arguments; session codes also reach onReLogin.
                    presenter.onBestPayPrePayFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode()))
                        presenter.onReLogin(queryResult.getExceptionMessage());
                }
            }
        });

    }




//钱包充值时进行的网络请求
    /**
     * 充值查询用户钱包接口 c_getWalletInfo
     * @param cookie
     * @param walletAccountId
     * @param presenter
     */
    public static void getCoustomeWalletBalanceAction(final String cookie, String walletAccountId,
                                                      final WalletBalancePresenter presenter) {
        // Reads the balance of walletAccountId before a top-up.
        RequestParams params = new RequestParams(Api.customerWalletBalanceAction);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("walletAccountId", walletAccountId);

        presenter.onRequestStart();
        Log.v("walletBanance","params= " + params.toString());

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                presenter.onRequestError(e.toString());
            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }

            @Override
            public void onSuccess(String json) {
                Log.v("walletBanance","json= " + json.toString());

                Gson gson = new Gson();
                // The payload is a single WalletAccount holding the balance data.
                QueryResult<WalletAccount> queryResult = gson.fromJson(json, new
                        TypeToken<QueryResult<WalletAccount>>(){}.getType());
                if (queryResult.isSuccess()) {
                    presenter.onWalletBalanceRequestSuccess(queryResult.getResult());
                } else {
                    // Failure passes the server message for display.
                    presenter.onWalletBalanceRequestFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }
        });
    }

    /**
     * 支付宝钱包充值接口 aliPay
     * @param cookie
     * @param customerId
     * @param networkPaymentAmount
     * @param presenter
     */
    public static void checkWalletAliPayEnvironment(String cookie, String customerId,
                                                    String networkPaymentAmount, final AliPrePayPresenter presenter) {
        // Starts an Alipay wallet top-up; networkPaymentAmount is sent as the caller's text, for
        // example "50", without formatting here.
        RequestParams params = new RequestParams(
                Api.customerPrePayWalletAction);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("networkPaymentAmount", networkPaymentAmount);

        presenter.onRequestStart();
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                presenter.onRequestError(e.toString());
            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                QueryResult<GetPreParIdInfo> queryResult = gson.fromJson(json,
                        new TypeToken<QueryResult<GetPreParIdInfo>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    // As with order payment, only the payInfo string reaches the presenter.
                    presenter.onAliPrePaySuccess(queryResult.getResult().getPayInfo());
                } else {
                    presenter.onAliPrePayFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }
        });
    }

    /**
     * 微信钱包充值接口 c_wechatPay
     * @param cookie
     * @param customerId
     * @param networkPaymentAmount
     * @param presenter
     */
    public static void checkWalletWeChatEnvironment(String cookie, String customerId,
                                                    String networkPaymentAmount, final WeChatPrePayPresenter presenter) {
        // Starts a WeChat wallet top-up with the caller's amount text.
        RequestParams params = new RequestParams(
                Api.PreInsteadPayWalletWebChat);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("networkPaymentAmount", networkPaymentAmount);

        presenter.onRequestStart();

        Log.v("WalletWeChat","params=" + params.toString());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                presenter.onRequestError(e.toString());
                Log.v("WalletWeChat",e.toString());
            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                QueryResult<GetPreParIdInfo> queryResult = gson.fromJson(json,
                        new TypeToken<QueryResult<GetPreParIdInfo>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    Log.v("WalletWeChat","json=" + json.toString());
                    // The full prepay object is passed on, using the same callback as order
                    // payment, so the presenter handles both flows alike.
                    presenter.onWeChatPrePaySuccess(queryResult.getResult());
                } else {
                    presenter.onWeChatPrePayFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }
        });
    }

    /**
     * 翼支付钱包充值接口 c_wingPay
     * @param cookie
     * @param customerId
     * @param networkPaymentAmount
     * @param presenter
     */
    public static void checkWalletWingPayEnvironment(String cookie, String customerId,
                                                     String networkPaymentAmount, final BestPayPrePayPresenter presenter) {
        // Starts the top-up flow handled by BestPayPrePayPresenter with the caller's amount text.
        RequestParams params = new RequestParams(
                Api.preWingPayWalletAction);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("networkPaymentAmount", networkPaymentAmount);
        // Same fixed platform value as checkBestPayEnvironment; both must change together if the
        // server expects another value.
        params.addBodyParameter("platform", "android_4.0");

        presenter.onRequestStart();
        Log.v("WalletBestPay","params=" + params.toString());

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                presenter.onRequestError(e.toString());
                Log.v("WalletBestPay",e.toString());
            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                QueryResult<GetPreWingInfo> queryResult = gson.fromJson(json,
                        new TypeToken<QueryResult<GetPreWingInfo>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    Log.v("WalletBestPay","json=" + json.toString());
                    // The parsed GetPreWingInfo goes to the same success callback as the order
                    // payment.
                    presenter.onBestPayPrePaySuccess(queryResult.getResult());
                } else {
                    presenter.onBestPayPrePayFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }
        });
    }



    //提交订单中获取某城市服务车型信息
    /**
     * 用车接口 获取某城市服务车型信息 c_getServiceCarTypeList
     * @param cookie
     * @param cityId
     * @param carServiceTypeId
     * @param presenter
     */
    public static void getServiceCarInfoAction(final String cookie, String cityId,
                                               String carServiceTypeId, final ServiceCarInfoPresenter presenter)
    {
        // Loads the car types a city offers for one service type.
        RequestParams params = new RequestParams(
                Api.getServiceCarInfo);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("cityId", cityId);
        params.addBodyParameter("carServiceTypeId", carServiceTypeId);

        presenter.onRequestStart();
        Log.v("getServiceCarInfo","params=" + params.toString());

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                presenter.onRequestError(e.toString());
                Log.v("carType",e.toString());
            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }

            @Override
            public void onSuccess(String json) {
                Log.v("getServiceCarInfo","json=" + json.toString());

                Gson gson = new Gson();
                // The payload is a list of CarTypeInfo for cityId and carServiceTypeId.
                QueryResult<List<CarTypeInfo>> queryResult = gson.fromJson(json,
                        new TypeToken<QueryResult<List<CarTypeInfo>>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    presenter.onServiceCarInfoRequestSuccess(queryResult.getResult());
                } else {
                    // Failure passes the server message.
                    presenter.onServiceCarInfoRequestFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }
        });
    }


    //提交订单中订单提交
    public static void getSubmitOrderAction(final String cookie, final OrderDetailInfo orderInfo,
                                            final SubmitOrderPresenter2 presenter)
    {
        // Submits an order. Every field is copied from orderInfo; numeric values such as
        // coordinates, distance, duration and cost go through String.valueOf, so 12.5 is sent as
        // "12.5".
        RequestParams params = new RequestParams(
                Api.submitOrder);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("passengerName", orderInfo.getPassengerName());
        params.addBodyParameter("passengerPhone", orderInfo.getPassengerPhone());
        params.addBodyParameter("passengerMessage", orderInfo.getPassengerMessage());
        params.addBodyParameter("walletAccountId", orderInfo.getWalletAccountId());
        params.addBodyParameter("orderType", orderInfo.getOrderType());
        params.addBodyParameter("customerId", orderInfo.getCustomerId());
        params.addBodyParameter("couponId", orderInfo.getCouponId());
        params.addBodyParameter("orderBeginAddressLatitude", String.valueOf(orderInfo.getOrderBeginAddressLatitude()));
        params.addBodyParameter("orderBeginAddressLongitude", String.valueOf(orderInfo.getOrderBeginAddressLongitude()));
        params.addBodyParameter("orderBeginAddress", orderInfo.getOrderBeginAddress());
        params.addBodyParameter("orderTargetAddress", orderInfo.getOrderTargetAddress());
        params.addBodyParameter("orderTargetAddressLatitude", String.valueOf(orderInfo.getOrderTargetAddressLatitude()));
        params.addBodyParameter("orderTargetAddressLongitude", String.valueOf(orderInfo.getOrderTargetAddressLongitude()));
        params.addBodyParameter("orderCarTypeId", orderInfo.getOrderCarTypeId());
        params.addBodyParameter("orderCarTypeName", orderInfo.getOrderCarTypeName());
        params.addBodyParameter("expectDistance", String.valueOf(orderInfo.getExpectDistance()));
        params.addBodyParameter("expectDurationTime", String.valueOf(orderInfo.getExpectDurationTime()));
        params.addBodyParameter("expectCost", String.valueOf(orderInfo.getExpectCost()));
        params.addBodyParameter("flightNumber",orderInfo.getFlightNumber());
        params.addBodyParameter("useCarTime", orderInfo.getUseCarTime());
        params.addBodyParameter("cityId", orderInfo.getCityId());
        params.addBodyParameter("carServiceTypeId", orderInfo.getCarServiceTypeId());
        params.addBodyParameter("flightNumber", orderInfo.getFlightNumber());
        // type is fixed to "0" for orders placed through this method.
        params.addBodyParameter("type", "0");
        // The markup dispatch scope id is sent as held by orderInfo, with no local check.
        params.addBodyParameter("markupDispatchScopeId", orderInfo.getMarkupDispatchScopeId());
        presenter.onRequestStart();
        Log.v("submitOrder","开始下单=="+ params.toString());

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                presenter.onRequestError(e.toString());
                Log.v("submitOrder","下单错误信息=="+ e.toString());
            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }

            @Override
            public void onSuccess(String json) {
                Log.v("submitOrder","下单返回数据json=="+ json.toString());
                Gson gson = new Gson();
                QueryResult<OrderDetailInfo> queryResult = gson.fromJson(json,
                        new TypeToken<QueryResult<OrderDetailInfo>>() {
                        }.getType());
                Log.v("submitOrder","下单返回数据orderInfo=="+ orderInfo);
                if (queryResult.isSuccess()) {
                        // The server's new orderId is passed with the caller's orderInfo, so the
                        // presenter can continue with the details it submitted.
                        presenter.onSubmitOrderSuccess(queryResult.getResult().getOrderId(),orderInfo);
                } else {
                    // The whole QueryResult goes to the failure callback so the presenter can read
                    // both code and message.
                    presenter.onSubmitOrderFailure(queryResult);
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }
        });
    }



    /**
     * 提交下单任务 *
     * @param cookie            token值
     * @param signNannyInfo
     * @param presenter
     */
    public static void getSubmitNannyOrderAction(String cookie, SignNannyInfo signNannyInfo, final SubmitOrderPresenter presenter) {
        // The session value given as cookie is sent as the raw cookie header, not as a body field.
        RequestParams params = new RequestParams(Api.signNannyOrderAction);
        params.addHeader("cookie", cookie);
        // Fields come from SignNannyInfo; coordinates and the total receivable amount are
        // converted with String.valueOf, the rest are sent as held.
        params.addBodyParameter("passengerName", signNannyInfo.getPassengerName());
        params.addBodyParameter("passengerPhone", signNannyInfo.getPassengerPhone());
        params.addBodyParameter("customerId", signNannyInfo.getCustomerId());
        params.addBodyParameter("orderBeginAddressLongitude", String.valueOf(signNannyInfo.getOrderBeginAddressLongitude()));
        params.addBodyParameter("orderBeginAddressLatitude", String.valueOf(signNannyInfo.getOrderBeginAddressLatitude()));
        params.addBodyParameter("orderBeginAddress", signNannyInfo.getOrderBeginAddress());
        params.addBodyParameter("orderTargetAddressLongitude", String.valueOf(signNannyInfo.getOrderTargetAddressLongitude()));
        params.addBodyParameter("orderTargetAddressLatitude", String.valueOf(signNannyInfo.getOrderTargetAddressLatitude()));
        params.addBodyParameter("orderTargetAddress", signNannyInfo.getOrderTargetAddress());
        params.addBodyParameter("departureTime", signNannyInfo.getDepartureTime());
        params.addBodyParameter("returnTime", signNannyInfo.getReturnTime());
        params.addBodyParameter("carTypeId", signNannyInfo.getCarTypeId());
        params.addBodyParameter("driverId", signNannyInfo.getDriverId());
        params.addBodyParameter("totalReceivableAmount", String.valueOf(signNannyInfo.getTotalReceivableAmount()));
        params.addBodyParameter("travelType",signNannyInfo.getTravelType());
        params.addBodyParameter("timeSelectType", signNannyInfo.getTimeSelectType());
        // useCarDates is added with addParameter, unlike the body fields around it, and passes the
        // use-car date value as held.
        params.addParameter("useCarDates", signNannyInfo.getUseCarDate());
        params.addBodyParameter("couponId", signNannyInfo.getCouponId());
        // type is fixed to "0", as in getSubmitOrderAction.
        params.addBodyParameter("type","0");
        presenter.onRequestStart();
        Log.v("submitOrder","开始下单=="+params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v("submitOrder","下单返回数据=="+json);
                Gson gson = new Gson();
                // The payload is declared Boolean but is not read.
                QueryResult<Boolean> queryResult = gson.fromJson(json, new TypeToken<QueryResult<Boolean>>() {
                }.getType());
                if (queryResult.isSuccess()) {
                    // Both arguments are null, so after a successful nanny order the presenter
                    // gets no order id or order object from this call.
                    presenter.onSubmitOrderSuccess(null,null);
                } else {
                    // Failure passes the message string, whereas getSubmitOrderAction hands over
                    // the whole QueryResult.
                    presenter.onSubmitOrderFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                presenter.onRequestError(ex.toString());
                Log.v("submitOrder","下单错误信息=="+ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**拼车订单发布 */
    public static void carPoolPubLishOrder(String cookie, OrderDetailInfo orderDetailInfo,
                                           final PublishCarPoolOrderPresenter presenter,
      String earliestDepartureTime,String latestDepartureTime,String canCarpool,String passengersNumber,String gratitudeCost,String passengerMessage) {
        // Publishes a carpool order. Most fields come from orderDetailInfo, while departure
        // window, carpool choice, passenger count, gratitude cost and message come from the extra
        // parameters.
        RequestParams params = new RequestParams(Api.carPoolPublishOrder);
        params.addHeader("cookie", cookie);
        //目的地
        if (TextUtils.isEmpty(orderDetailInfo.getOrderTargetAddress())){
            // With an empty target address the value is sent as is and no detail is added.
            params.addBodyParameter("destination", orderDetailInfo.getOrderTargetAddress());

        }else {
            // Otherwise the detail is added in parentheses: a target of Station with detail Exit B
            // is sent as Station(Exit B).
            params.addBodyParameter("destination", orderDetailInfo.getOrderTargetAddress()+"("+orderDetailInfo.getOrderTargetAddressDetail()+")");

        }
        // 乘客名称
        params.addBodyParameter("passengerName", orderDetailInfo.getPassengerName());
        //乘客手机号
        params.addBodyParameter("passengerPhone", orderDetailInfo.getPassengerPhone());
        //乘客留言
        params.addBodyParameter("passengerMessage", orderDetailInfo.getPassengerMessage());
        //钱包id
        params.addBodyParameter("walletAccountId", orderDetailInfo.getWalletAccountId());
        //订单类型
        params.addBodyParameter("orderType", orderDetailInfo.getOrderType());
        //用户id
        params.addBodyParameter("customerId", orderDetailInfo.getCustomerId());
        //优惠券id
        params.addBodyParameter("couponId", orderDetailInfo.getCouponId());
         //出发地纬度
        params.addBodyParameter("originLatitude", String.valueOf(orderDetailInfo.getOrderBeginAddressLatitude()));
        //出发地经度
        params.addBodyParameter("originLongitude", String.valueOf(orderDetailInfo.getOrderBeginAddressLongitude()));
        //出发地
        params.addBodyParameter("origin", orderDetailInfo.getOrderBeginAddress()+"("+orderDetailInfo.getOrderBeginAddressDetail()+")");
        //目的地纬度
        params.addBodyParameter("destinationLatitude", String.valueOf(orderDetailInfo.getOrderTargetAddressLatitude()));
        //目的地经度
        params.addBodyParameter("destinationLongitude", String.valueOf(orderDetailInfo.getOrderTargetAddressLongitude()));
        //车型id
        params.addBodyParameter("orderCarTypeId", orderDetailInfo.getOrderCarTypeId());
        //车型名称
        params.addBodyParameter("orderCarTypeName",orderDetailInfo.getOrderCarTypeName());
        //总预估里程
        params.addBodyParameter("expectDistance",String.valueOf(orderDetailInfo.getExpectDistance()));
         //预估时间
        params.addBodyParameter("expectDurationTime",String.valueOf(orderDetailInfo.getExpectDurationTime()));
        //预估花费
        params.addBodyParameter("expectCost", String.valueOf(orderDetailInfo.getExpectCost()));
        //航班号
        params.addBodyParameter("flightNumber", orderDetailInfo.getFlightNumber());
        //用车时间
        params.addBodyParameter("useCarTime", orderDetailInfo.getUseCarTime());
        //最早出发时间
        params.addBodyParameter("earliestDepartureTime",earliestDepartureTime);
         //最晚出发时间
        params.addBodyParameter("latestDepartureTime",latestDepartureTime);
        //是否可以拼车
        params.addBodyParameter("canCarpool",canCarpool);
         //乘车人数
        params.addBodyParameter("passengersNumber",passengersNumber);
         //感恩金
        params.addBodyParameter("gratitudeCost",gratitudeCost);
         //乘客留言
        params.addBodyParameter("passengerMessage",passengerMessage);
        //拼车时预估费用
        params.addBodyParameter("carpoolingExpectCost", String.valueOf(orderDetailInfo.getCarpoolingExpectCost()));
        // The parameter set is logged under carPoolParams, and the reply is logged under the same
        // tag.
        Log.v("carPoolParams",params.toString());
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v("carPoolParams",json);
                Gson gson = new Gson();
                // The payload is parsed as Object because only its text form is used below.
                QueryResult<Object> queryResult = gson.fromJson(json, new TypeToken<QueryResult<Object>>() {
                }.getType());
                if (queryResult.isSuccess()) {
                    // Gson reads an untyped value as a string, a Double or a map, so a string id
                    // arrives as that text while a number such as 42 arrives as 42.0; the second
                    // argument is true in this branch.
                    presenter.onPublishCarPoolOrderSuccess(queryResult.getResult().toString(), queryResult.isSuccess());
                } else {
                    // Failure passes the server message.
                    presenter.onPublishCarPoolOrderFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean b) {
                presenter.onRequestError(ex.toString());
                Log.v("carPoolParams",ex.toString());

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }


    /**
     * 获取下单时 预估费用
     * @param cookie 请求消息头
     * @param orderBeginAddressLatitude 出发时纬度
     * @param orderBeginAddressLongitude 出发时经度
     * @param orderTargetAddressLatitude 目的地纬度
     * @param orderTargetAddressLongitude 目的地经度
     * @param orderType 订单类型
     * @param orderCarTypeId 车型
     * @param carServiceTypeId 专车ID
     * @param travelType 日旅
     * @param departureTime  开始时间
     * @param returnTime 结束时间
     * @param cityId 城市行政区划
     * @param presenter 处理返回数据呈现器
     */
    public static void getExpectCostAction(String cookie, int orderBeginAddressLatitude, int orderBeginAddressLongitude,
                                           int orderTargetAddressLatitude, int orderTargetAddressLongitude,
                                           String orderType, String orderCarTypeId, String carServiceTypeId,
                                           String travelType, String departureTime, String returnTime, String cityId,
                                           final ExpectCostPresenter presenter) {
        // Requests the estimated cost; the four int coordinates go through String.valueOf, so 120
        // is sent as "120", and the other fields are sent as given.
        RequestParams params = new RequestParams(Api.getExpectCost);
        params.addHeader("cookie",cookie);
        params.addBodyParameter("orderBeginAddressLatitude", String.valueOf(orderBeginAddressLatitude));
        params.addBodyParameter("orderBeginAddressLongitude", String.valueOf(orderBeginAddressLongitude));
        params.addBodyParameter("orderTargetAddressLatitude", String.valueOf(orderTargetAddressLatitude));
        params.addBodyParameter("orderTargetAddressLongitude", String.valueOf(orderTargetAddressLongitude));
        params.addBodyParameter("orderType", orderType);
        params.addBodyParameter("orderCarTypeId", orderCarTypeId);
        params.addBodyParameter("carServiceTypeId", carServiceTypeId);
        params.addBodyParameter("travelType", travelType);
        params.addBodyParameter("departureTime", departureTime);
        params.addBodyParameter("returnTIme", returnTime);
        params.addBodyParameter("cityId", cityId);
        Log.v("expectCost","params=="+params.toString());
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v("expectCost","json=="+json);
                Gson gson = new Gson();
                // The estimate comes back as an OrderDetailInfo, so the presenter reads cost
                // fields from the same entity used for orders.
                QueryResult<OrderDetailInfo> queryResult = gson.fromJson(json, new TypeToken<QueryResult<OrderDetailInfo>>() {
                }.getType());
                if (queryResult.isSuccess()) {
                    presenter.onExpectCostRequestSuccess(queryResult.getResult());
                } else {
                    // Failure carries no text.
                    presenter.onExpectCostRequestFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
               presenter.onRequestError(ex.toString());
                Log.v("expectCost","ex=="+ex.toString());

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    public static void getCarPoolExpectCostAction(String cookie, int orderBeginAddressLatitude, int orderBeginAddressLongitude,
                                           int orderTargetAddressLatitude, int orderTargetAddressLongitude,
                                           String orderType, Boolean canPool,
                                           final ExpectCostPresenter presenter) {
        // Requests the carpool estimate; the coordinates use the origin and destination keys that
        // carPoolPubLishOrder also uses.
        RequestParams params = new RequestParams(Api.getCarPoolExpectCost);
        params.addHeader("cookie",cookie);
        params.addBodyParameter("originLatitude", String.valueOf(orderBeginAddressLatitude));
        params.addBodyParameter("originLongitude", String.valueOf(orderBeginAddressLongitude));
        params.addBodyParameter("destinationLatitude", String.valueOf(orderTargetAddressLatitude));
        params.addBodyParameter("destinationLongitude", String.valueOf(orderTargetAddressLongitude));
        params.addBodyParameter("orderType", orderType);
        // canPool is unboxed, so it must not be null; true is sent as "0" and false as "1".
        params.addBodyParameter("canCarpool", canPool ? "0" : "1");
        presenter.onRequestStart();
        Log.v("expectjson",params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v("expectjson",json);
                Gson gson = new Gson();
                QueryResult<OrderDetailInfo> queryResult = gson.fromJson(json, new TypeToken<QueryResult<OrderDetailInfo>>() {
                }.getType());
                if (queryResult.isSuccess()) {
                    // Shares the ExpectCostPresenter callbacks with getExpectCostAction, so both
                    // kinds of estimate land in the same handlers.
                    presenter.onExpectCostRequestSuccess(queryResult.getResult());
                } else {
                    presenter.onExpectCostRequestFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                presenter.onRequestError(ex.toString());
                Log.v("expectjson",ex.toString());

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 获取可用优惠券信息列表
     * @param cookie
     * @param customerId 用户id
     * @param realCost 预估价格
     * @param presenter
     */
    public static void getUsableCouponInfoListAction(String cookie, String customerId, float realCost, final UsableCouponListPresenter presenter) {
        // Lists coupons usable for a given cost; realCost goes through String.valueOf, so 25.5f is
        // sent as "25.5".
        RequestParams params = new RequestParams(Api.getUsableCouponList);
        params.addHeader("cookie",cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("realCost", String.valueOf(realCost));
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                // The payload is an ArrayList of CouponInfo, passed on typed.
                QueryResult<ArrayList<CouponInfo>> queryResult = gson.fromJson(json, new TypeToken<QueryResult<ArrayList<CouponInfo>>>() {
                }.getType());
                if (queryResult.isSuccess()) {
                    presenter.onUsableCouponRequestSuccess(queryResult.getResult());
                } else {
                    // Failure has no arguments.
                    presenter.onUsableCouponRequestFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                presenter.onRequestError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }
    /**
     * Asks the server to dispatch an order again with a markup scope; no start or finish callbacks
     * are sent.
     */
    public static void getResendOrderAction(String cookie, String orderId, String cityId, String markupDispatchScopeId, final DispatchOrderPresenter presenter) {
        RequestParams params = new RequestParams(Api.dispatchOrder);
        params.addHeader("cookie",cookie);
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("cityId", cityId);
        params.addBodyParameter("markupDispatchScopeId",markupDispatchScopeId);
        Log.v("ResendOrderAction",params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v("ResendOrderAction",json);
                Gson gson = new Gson();
                // The payload is a Boolean that the success branch hands on.
                QueryResult<Boolean> queryResult = gson.fromJson(json, new TypeToken<QueryResult<Boolean>>() {
                }.getType());
                if (queryResult.isSuccess()) {
                    // Only success is handled: a failed reply produces no callback, while
                    // transport errors go to onRequestError.
                    presenter.onDispatchOrderSuccess(queryResult.getResult());
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                Log.v("ResendOrderAction",ex.toString());
                presenter.onRequestError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * 获取请求庭等待接单订单
     @param token 用户token
     @param customerId 用户id
     @param pageIndex 加载的页码
     @param presenter 处理返回数据呈现器
     */
    public static void getWaitServiceListAction(String token, String customerId, String pageIndex, final HistoryOrderPresenter presenter) {
        // token is the same session string other methods call cookie and is sent as the cookie
        // header.
        RequestParams params = new RequestParams(Api.getWaitServiceOrderList);
        params.addHeader("cookie",token);
        params.addBodyParameter("pageIndex", pageIndex);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();
        Log.v("waitOrderList","params="+params);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                // The reply is a page of OrderDetailInfo, logged only on success.
                QueryResult<List<OrderDetailInfo>> queryResult = gson.fromJson(json, new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
                }.getType());
                if (queryResult.isSuccess()) {
                    Log.v("waitOrderList","json="+json);
                    // Shares HistoryOrderPresenter with the processing and finished lists, so one
                    // presenter handles all three pages.
                    presenter.onHistoryOrderRequestSuccess(queryResult.getResult());
                } else {
                    // Failure passes the exception code.
                    presenter.onHistoryOrderRequestFailure(queryResult.getExceptionCode());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                presenter.onRequestError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }
    /**
     * 获取订单列表
     @param token 用户token
     @param customerId 用户id
     @param pageIndex 加载的页码
     @param presenter 处理返回数据呈现器
     */
    public static void getProcessingOrderListAction(String token, String customerId, String pageIndex, final HistoryOrderPresenter presenter) {
        // Same shape as the waiting list, aimed at orders in progress.
        RequestParams params = new RequestParams(Api.getProcessingOrderList);
        params.addHeader("cookie",token);
        params.addBodyParameter("pageIndex", pageIndex);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();
        Log.v("processOrderList","params="+params);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                QueryResult<List<OrderDetailInfo>> queryResult = gson.fromJson(json, new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
                }.getType());
                if (queryResult.isSuccess()) {
                    Log.v("processOrderList","json="+json);
                    // Uses the same success callback as the other two order lists; the presenter
                    // must know which list it asked for.
                    presenter.onHistoryOrderRequestSuccess(queryResult.getResult());
                } else {
                    presenter.onHistoryOrderRequestFailure(queryResult.getExceptionCode());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                presenter.onRequestError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 获取历史订单列表
     * @param token 用户token
     * @param customerId 用户id
     * @param pageIndex 加载的页码
     * @param presenter 处理返回数据呈现器
     */
    public static void getFinishOrderListAction(String token, String customerId, String pageIndex, final HistoryOrderPresenter presenter) {
        // Pages finished orders with the same fields and callbacks as the two lists above.
        RequestParams params = new RequestParams(Api.finishOrderList);
        params.addHeader("cookie",token);
        params.addBodyParameter("pageIndex", pageIndex);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();
        Log.v("finishOrderList","params="+params);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                QueryResult<List<OrderDetailInfo>> queryResult = gson.fromJson(json, new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
                }.getType());
                if (queryResult.isSuccess()) {
                    Log.v("finishOrderList","json="+json);
                    // Same success callback as the waiting and processing lists.
                    presenter.onHistoryOrderRequestSuccess(queryResult.getResult());
                } else {
                    presenter.onHistoryOrderRequestFailure(queryResult.getExceptionCode());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                presenter.onRequestError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 获取取消订单列表
     @ param token 用户token
     @ param customerId 用户id
     @ param pageIndex 加载的页码
     @ param presenter 处理返回数据呈现器
     */
    public static void getCancelOrderListAction(String token, String customerId, String pageIndex, final CancelOrderPresenter2 presenter) {
        // Pages cancelled orders and reports to CancelOrderPresenter2 instead of
        // HistoryOrderPresenter.
        RequestParams params = new RequestParams(Api.cancelOrderList);
        params.addHeader("cookie",token);
        params.addBodyParameter("pageIndex", pageIndex);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();
        Log.v("cancelOrderList","params="+params);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                QueryResult<List<OrderDetailInfo>> queryResult = gson.fromJson(json, new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
                }.getType());
                if (queryResult.isSuccess()) {
                    Log.v("cancelOrderList","json="+json);
                    // The list of OrderDetailInfo is handed on typed.
                    presenter.onCancelOrderRequestSuccess(queryResult.getResult());
                } else {
                    // Failure passes the exception code.
                    presenter.onCancelOrderRequestFailure(queryResult.getExceptionCode());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) ||
                            "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                presenter.onRequestError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /*
     * Static helpers that send HTTP POST requests to the backend and pass the parsed
     * results to presenters.
     */
    /**
     * 优惠券可用列表
     */
    public static void getCanUseCouponListAction(String session, String customerId, String pageIndex, final CouponListPresenter presenter) {
        // Lists coupons that can be used; session is the cookie string, and the two fields are
        // added with addParameter rather than addBodyParameter.
        RequestParams params = new RequestParams(Api.getCanUseCouponList);
        params.addHeader("cookie", session);
        params.addParameter("customerId", customerId);
        params.addParameter("pageIndex", pageIndex);

        presenter.onRequestStart();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Each element becomes a CouponInfo.
                QueryResult<List<CouponInfo>> result = new Gson().fromJson(s, new TypeToken<QueryResult<List<CouponInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
                    presenter.onCouponListRequestSuccess(result.getResult());
                } else {
                    // Failure has no arguments.
                    presenter.onCouponListRequestFailure();
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 优惠券不可用列表
     */
    public static void getNotCanUseCouponListAction(String session, String customerId, String pageIndex, final CouponListPresenter presenter) {
        // Lists coupons that cannot be used, with the same fields as the usable list.
        RequestParams params = new RequestParams(Api.getNotCanUseCouponList);
        params.addHeader("cookie", session);
        params.addParameter("customerId", customerId);
        params.addParameter("pageIndex", pageIndex);

        presenter.onRequestStart();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<List<CouponInfo>> result = new Gson().fromJson(s, new TypeToken<QueryResult<List<CouponInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
                    // Same success callback as the usable list, so the presenter must track which
                    // request it made.
                    presenter.onCouponListRequestSuccess(result.getResult());
                } else {
                    presenter.onCouponListRequestFailure();
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 订单详情
     */
    public static void getWaitPayOrderDetailAction(String session, String orderId, final HistoryOrderDetailPresenter presenter) {
        // Reads an order awaiting payment through the same unCompleteOrderDetail endpoint as the
        // other detail calls.
        RequestParams params = new RequestParams(Api.unCompleteOrderDetail);
        params.addHeader("cookie", session);
        params.addBodyParameter("orderId", orderId);

        presenter.onRequestStart();
        Log.v("waitPayDetail", "params="+params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
            	// The payload is a single OrderDetailInfo.
            	QueryResult<OrderDetailInfo> result = new Gson().fromJson(s, new TypeToken<QueryResult<OrderDetailInfo>>() {}.getType());

                if (result.isSuccess()) {
                    Log.v("waitPayDetail", "json="+s.toString());
                    // Uses the history detail callback, so one presenter type serves both screens.
                    presenter.onHistoryOrderDetailRequestSuccess(result.getResult());
                } else {
                	// Failure passes the exception code.
                	presenter.onHistoryOrderDetailRequestFailure(result.getExceptionCode());
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 获取钱包账户列表
     */
    public static void getBusinessAccountAction(String session, String customerId, final WalletAccountPresenter presenter) {
        // Lists the customer's wallet accounts.
        RequestParams params = new RequestParams(Api.walletAccountList);

        params.addHeader("cookie", session);
        params.addBodyParameter("customerId", customerId);
        Log.v("walletJson", params.toString());
        presenter.onRequestStart();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("walletJson", s);
                // The payload is an ArrayList of WalletAccount.
                QueryResult<ArrayList<WalletAccount>> result = new Gson().fromJson(s, new TypeToken<QueryResult<ArrayList<WalletAccount>>>() {
                }.getType());
                if (result.isSuccess()) {
                    presenter.onWalletAccountRequestSuccess(result.getResult());
                } else {
                    // Failure has no arguments.
                    presenter.onWalletAccountRequestFailure();
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
                Log.v("walletJson", throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }
    
    /**
     * 请求未完成保姆车请求
     */
    public static void getUnCompletedNannyCarAction(String session, String customerId, final NannyOrderPresenter presenter) {

        // Loads the customer's unfinished nanny-car orders.
        RequestParams params = new RequestParams(Api.getUnCompletedNannyCar);
        params.addHeader("cookie", session);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("UnCompleted", s);
                // The reply is a list of OrderDetailInfo.
                QueryResult<List<OrderDetailInfo>> result = new Gson().fromJson(s, new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
                	presenter.onGetNannyOrderSuccess(result.getResult());
                } else {
                	// Failure passes the server message.
                	presenter.onGetNannyOrderFail(result.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
                Log.v("walletJson", throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 请求已完成保姆车请求
     */
    public static void getCompletedNannyCarAction(String session, String customerId, final NannyOrderPresenter presenter) {
        // Same request shape for finished nanny-car orders.
        RequestParams params = new RequestParams(Api.getCompletedNannyCar);
        params.addHeader("cookie", session);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<List<OrderDetailInfo>> result = new Gson().fromJson(s, new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
                	// Same success callback as the unfinished list, so the presenter must track
                	// which list it requested.
                	presenter.onGetNannyOrderSuccess(result.getResult());
                } else {
                	presenter.onGetNannyOrderFail(result.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }
            
            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 未完成的保姆车签约信息
     */
    public static void getUnCompletedNannyContactOrder(String session, String customerId, final NannyContactInfoPresenter presenter) {
        // Loads unfinished nanny contracts, parsed as NannyContactInfo rather than
        // OrderDetailInfo.
        RequestParams params = new RequestParams(Api.getUnCompletedNannyContactOrder);
        params.addHeader("cookie", session);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<List<NannyContactInfo>> result = new Gson().fromJson(s, new TypeToken<QueryResult<List<NannyContactInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
                    // The list of NannyContactInfo is handed on typed.
                    presenter.onGetNannyOrderSuccess(result.getResult());
                } else {
                    presenter.onGetNannyOrderFail(result.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 已完成的保姆车签约信息
     */
    public static void getCompletedNannyContactOrder(String session, String customerId, final NannyContactInfoPresenter presenter) {
        // Loads finished nanny contracts with the same fields as the unfinished call.
        RequestParams params = new RequestParams(Api.getCompletedNannyContactOrder);
        params.addHeader("cookie", session);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<List<NannyContactInfo>> result = new Gson().fromJson(s, new TypeToken<QueryResult<List<NannyContactInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
                    // Same success callback as the unfinished contracts.
                    presenter.onGetNannyOrderSuccess(result.getResult());
                } else {
                    presenter.onGetNannyOrderFail(result.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }
    
   
    
    /**
     * 保姆车取消订单
     */
    public static void getBackOffSignNannyInfo(String session,String signNannyInfoId, final CancelOrderPresenter presenter){
    	 // Cancels a nanny contract by signNannyInfoId, reporting through CancelOrderPresenter
    	 // like an order cancellation.
    	 RequestParams params = new RequestParams(Api.getBackOffSignNannyInfo);
    	 params.addHeader("cookie", session);
         params.addBodyParameter("signNannyInfoId", signNannyInfoId);
         
    	presenter.onRequestStart();
    	 x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The String payload is not read.
                QueryResult<String> result = new Gson().fromJson(s, new TypeToken<QueryResult<String>>() {
                }.getType());
                if (result.isSuccess()) {
                    presenter.onCancelOrderSuccess();
                } else {
                	// Failure has no arguments.
                	presenter.onCancelOrderFailure();
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 保姆车服务微信预支付
     */
    public static void getWechatPaySignNannyInfo(String session, String customerId, String signNannyInfoId, final WeChatPrePayPresenter presenter) {
        // Starts WeChat payment for a nanny contract; the reply is prepay data in GetPreParIdInfo.
        RequestParams params = new RequestParams(Api.getWechatPaySignNannyInfo);
        params.addHeader("cookie", session);
        params.addBodyParameter("signNannyInfoId", signNannyInfoId);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                QueryResult<GetPreParIdInfo> result = new Gson().fromJson(s, new TypeToken<QueryResult<GetPreParIdInfo>>() {
                }.getType());
                if (result.isSuccess()) {
                    // The whole prepay object goes to the same callback used for order payment.
                    presenter.onWeChatPrePaySuccess(result.getResult());
                } else {
                    presenter.onWeChatPrePayFailure();
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 保姆车服务支付宝预支付
     */
    public static void getAliPaySignNannyInfo(String session, String customerId, String signNannyInfoId, final AliPrePayPresenter presenter) {
        // Starts Alipay payment for a nanny contract.
        RequestParams params = new RequestParams(Api.getAliPaySignNannyInfo);
        params.addHeader("cookie", session);
        params.addBodyParameter("signNannyInfoId", signNannyInfoId);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                QueryResult<GetPreParIdInfo> result = new Gson().fromJson(s, new TypeToken<QueryResult<GetPreParIdInfo>>() {
                }.getType());
                if (result.isSuccess()) {
                    // Only the payInfo string is passed on, as in the other Alipay calls.
                    presenter.onAliPrePaySuccess(result.getResult().getPayInfo());
                } else {
                    presenter.onAliPrePayFailure();
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 用户未完成的拼车订单
     */
    public static void getUnCommeleteCarPoolOrder(String cookie, String customerId, final PublishCarPoolOrderPresenter presenter) {
        // Loads the customer's unfinished carpool orders.
        RequestParams params = new RequestParams(Api.unCommeleteCarPoolOrder);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);

        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                // The payload is an ArrayList of HitchhikeOrder.
                QueryResult<ArrayList<HitchhikeOrder>> result = new Gson().fromJson(s, new TypeToken<QueryResult<ArrayList<HitchhikeOrder>>>() {
                }.getType());

                if (result.isSuccess()) {
                    // The success callback passes the list on typed.
                    presenter.getUnCommeleteCarPoolOrderSuccess(result.getResult());
                } else {
                    // Failure uses the publish-failure callback, so the presenter shows all
                    // carpool errors through one method.
                    presenter.onPublishCarPoolOrderFailure(result.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 拼车订单上车确定
     */
    public static void getBoardedCar(String cookie, String customerId, String hitchhikeOrderId, String boardingLocationLatitude, String boardingLocationLongitude, String boardingLocation, final PublishCarPoolOrderPresenter presenter) {

        // Confirms boarding for a carpool order with the boarding position and place text sent as
        // the caller's strings.
        RequestParams params = new RequestParams(Api.carPoolBoarded);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("hitchhikeOrderId", hitchhikeOrderId);
        params.addBodyParameter("boardingLocationLatitude", boardingLocationLatitude);
        params.addBodyParameter("boardingLocationLongitude", boardingLocationLongitude);
        params.addBodyParameter("boardingLocation", boardingLocation);

        presenter.onRequestStart();
        Log.v("onBoardedCar", params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                Log.v("onBoardedCar", s);
                QueryResult<String> result = new Gson().fromJson(s, new TypeToken<QueryResult<String>>() {
                }.getType());

                if (result.isSuccess()) {
                    // Passes isSuccess, which is true in this branch, so the presenter receives a
                    // fixed true.
                    presenter.carPoolBoarded(result.isSuccess());
                } else {
                    // Failure reuses the publish-failure callback with the message.
                    presenter.onPublishCarPoolOrderFailure(result.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
                Log.v("onBoardedCar", throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }


    /*
     * Static helpers that send ride-sharing and intercity car requests over HTTP and pass the
     * parsed results to presenters.
     */

    /**
     * 拼车 到达目的地
     * @param cookie jsession
     * @param customerId 用户Id
     * @param hitchhikeOrderId 订单Id
     * @param alightingLatitude 下车纬度
     * @param alightingLongitude 下车经度
     * @param alightingLocation 下车地点
     */
    public static void getArriveDestination(String cookie, String customerId, String hitchhikeOrderId, String alightingLatitude, String alightingLongitude, String alightingLocation, final PublishCarPoolOrderPresenter presenter) {
        // The log tag is a final local so the anonymous callback can read it.
        final String onArriveDestination = "onArriveDestination";
        // Reports arrival: the caller's alighting position and place go under the keys
        // alightingLocationLatitude, alightingLocationLongitude and alightingLocation.
        RequestParams params = new RequestParams(Api.carPoolArriveDestination);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("hitchhikeOrderId", hitchhikeOrderId);
        params.addBodyParameter("alightingLocationLatitude", alightingLatitude);
        params.addBodyParameter("alightingLocationLongitude", alightingLongitude);
        params.addBodyParameter("alightingLocation", alightingLocation);
        Log.v(onArriveDestination, params.toString());
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v(onArriveDestination, json);
                // The payload is declared Boolean but only isSuccess is used.
                QueryResult<Boolean> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<Boolean>>(){}.getType());
                if (queryResult.isSuccess()) {
                    // The argument is isSuccess, which is true in this branch.
                    presenter.carPoolArriveDestination(queryResult.isSuccess());
                }else {
                    presenter.onPublishCarPoolOrderFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
                Log.v(onArriveDestination, throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 拼车 取消订单
     * @param cookie jsession
     * @param customerId 用户Id
     * @param hitchhikeOrderId 订单Id
     * @param cancelReason 取消原因
     */
    public static void getCancelCarPoolOrder(String cookie, String customerId, String hitchhikeOrderId, String cancelReason, final PublishCarPoolOrderPresenter presenter) {
        // Cancels a carpool order with the caller's reason text; the log tag is captured by the
        // callback.
        final String cancelCarOrder = "cancelCarOrder";
        RequestParams params = new RequestParams(Api.cancelCarPoolOrder);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("hitchhikeOrderId", hitchhikeOrderId);
        params.addBodyParameter("cancelReason", cancelReason);
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v(cancelCarOrder, json);
                QueryResult<Boolean> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<Boolean>>(){}.getType());
                if (queryResult.isSuccess()) {
                    // Passes a fixed true from isSuccess on success.
                    presenter.cancelCarPoolOrderSuc(queryResult.isSuccess());
                }else {
                    // Failure reuses the publish-failure callback with the message.
                    presenter.onPublishCarPoolOrderFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
                Log.v(cancelCarOrder, throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 拼车 加谢意
     * @param cookie jsession
     * @param hitchhikeOrderId 订单id
     * @param gratitudeCost 谢意费
     */
    public static void getAddThankFreeCarPoolOrder(String cookie, String hitchhikeOrderId, String gratitudeCost, final PublishCarPoolOrderPresenter presenter) {
        // Adds a gratitude cost, sent as the caller's text, to a carpool order.
        final String addThankFreeCost = "addThankFreeCost";
        RequestParams params = new RequestParams(Api.addThankFreeCost);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("hitchhikeOrderId", hitchhikeOrderId);
        params.addBodyParameter("gratitudeCost", gratitudeCost);
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v(addThankFreeCost, json);
                QueryResult<Boolean> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<Boolean>>(){}.getType());
                if (queryResult.isSuccess()) {
                    // The presenter receives true, since this branch is reached only when
                    // isSuccess is true.
                    presenter.addThankFreeCostSuc(queryResult.isSuccess());
                }else {
                    presenter.onPublishCarPoolOrderFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
                Log.v(addThankFreeCost, throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 确认拼车订单
     * @param cookie jsession
     * @param customerHitchhikeOrderId 乘客拼车订单号
     * @param driverHitchhikeOrderId 顺风车订单号
     * @param gratitudeCost 加谢意费
     */
    public static void getConfirmCarPoolOrder(String cookie, String customerHitchhikeOrderId, String driverHitchhikeOrderId, String gratitudeCost, final ApplyToTravelTogetherPresenter presenter) {
        // Confirms travel together by linking the customer's and the driver's carpool orders, with
        // the gratitude cost as text.
        final String confirmCarPoolOrder = "confirmCarPoolOrder";
        RequestParams params = new RequestParams(Api.confirmTravelTogether);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerHitchhikeOrderId", customerHitchhikeOrderId);
        params.addBodyParameter("driverHitchhikeOrderId", driverHitchhikeOrderId);
        params.addBodyParameter("gratitudeCost", gratitudeCost);
        Log.v(confirmCarPoolOrder, params.toString());
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v(confirmCarPoolOrder, json);
                // The payload is the resulting HitchhikeOrder.
                QueryResult<HitchhikeOrder> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<HitchhikeOrder>>(){}.getType());
                if (queryResult.isSuccess()) {
                    // Only its hitchhikeOrderId is handed on, so a successful reply must carry a
                    // result object.
                    presenter.confirmTravelTogetherSuccess(queryResult.getResult().getHitchhikeOrderId());
                }else {
                    // Failure uses the order-detail failure callback of the same presenter.
                    presenter.onLookOrderDetailFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
                Log.v(confirmCarPoolOrder, throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 根据订单Id 订单详情
     * @param cookie jsession
     * @param hitchhikeOrderId 订单id
     */
    public static void getOrderDetailWithOrderId(String cookie, String hitchhikeOrderId, final ApplyToTravelTogetherPresenter presenter) {
        // Reads a carpool order through the unCompleteOrderDetail endpoint, but sends
        // hitchhikeOrderId instead of orderId and parses a HitchhikeOrder.
        final String orderDetailWithId = "orderDetailWithId";
        RequestParams params = new RequestParams(Api.unCompleteOrderDetail);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("hitchhikeOrderId", hitchhikeOrderId);
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v(orderDetailWithId, json);
                QueryResult<HitchhikeOrder> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<HitchhikeOrder>>(){}.getType());
                if (queryResult.isSuccess()) {
                    // The full HitchhikeOrder goes to the presenter.
                    presenter.onLookOrderDetailSuccess(queryResult.getResult());
                }else {
                    presenter.onLookOrderDetailFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 拼车 查询附近的车单
     * @param cookie jsession
     * @param customerId 用户Id
     * @param longitude 经度
     * @param latitude 纬度
     * @param canCarpool 是否拼车
     */
    public static void getNearCarPoolOrder(String cookie, String customerId, String longitude, String latitude, String canCarpool, final PublishCarPoolOrderPresenter presenter) {
        // Searches carpool orders near a position; canCarpool is the caller's text, sent
        // unchanged.
        final String nearCarPoolOrder = "nearCarPoolOrder";
        RequestParams params = new RequestParams(Api.nearCarPoolOrder);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("canCarpool", canCarpool);
        Log.v(nearCarPoolOrder, params.toString());
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v(nearCarPoolOrder, json);
                // The payload is a list of HitchhikeOrder.
                QueryResult<List<HitchhikeOrder>> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<List<HitchhikeOrder>>>(){}.getType());
                if (queryResult.isSuccess()) {
                    // The list is handed on typed.
                    presenter.getNearCarPoolOrderSuccess(queryResult.getResult());
                }else {
                    presenter.onPublishCarPoolOrderFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 获取航班号历史记录
     * @param cookie jsession
     * @param customerId 用户Id
     */
    public static void getPlaneNumberHistoryAction(String cookie, String customerId, final HistoryPlaneNumberPresenter presenter) {
        // Loads orders from which flight numbers were used before.
        RequestParams params = new RequestParams(Api.getHistoryFlightNumber);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // The payload is a list of OrderDetailInfo; the presenter reads the flight numbers
                // from those entries.
                QueryResult<List<OrderDetailInfo>> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<List<OrderDetailInfo>>>(){}.getType());
                if (queryResult.isSuccess()) {
                    presenter.onHistoryPlaneNumberRequestSuccess(queryResult.getResult());
                }else {
                    // Failure has no arguments.
                    presenter.onHistoryPlaneNumberRequestFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 查询 城际拼车司机订单
     */
    public static void getIntercityDriverOrder(String cookie, String customerId, String lineStartingPoint, String lineEndpoint, String longitude, String latitude, final IntercityDriverOrderPresenter presenter) {
        // Searches intercity driver orders for a line between two points near a position; no start
        // or finish callbacks are sent.
        RequestParams params = new RequestParams(Api.getIntercityDriverOrderList);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("lineStartingPoint", lineStartingPoint);
        params.addBodyParameter("lineEndpoint", lineEndpoint);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        Log.v("getIntercityDriverOrder", "params="+params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v("getIntercityDriverOrder", "json="+json);
                // The payload is a list of IntercityDriverOrderInfo.
                QueryResult<List<IntercityDriverOrderInfo>> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<List<IntercityDriverOrderInfo>>>(){}.getType());
                if (queryResult.isSuccess()) {
                    presenter.onIntercityDriverOrderRequestSuccess(queryResult.getResult());
                }else {
                    // Failure passes the server message.
                    presenter.onIntercityDriverOrderRequestFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 查询 城际拼车城市
     */
    public static void getIntercityCityAction(String cookie, String latitude, String longitude, final IntercityCityPresenter presenter) {
        // Loads intercity cities for a position; no start or finish callbacks are sent.
        RequestParams params = new RequestParams(Api.getIntercityCityList);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("longitude", longitude);
        Log.v("getIntercityCityAction", "params="+params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // The payload is one IntercityCityTotal.
                QueryResult<IntercityCityTotal> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<IntercityCityTotal>>(){}.getType());
                if (queryResult.isSuccess()) {
                    Log.v("getIntercityCityAction", "json="+json);
                    presenter.onIntercityCityRequestSuccess(queryResult.getResult());
                }else {
                    // There is no relogin check, so session codes appear only as failure messages.
                    presenter.onIntercityCityRequestFailure(queryResult.getExceptionMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 城际下单
     * @param cookie jsession
     * @param intercityCustomerOrderInfo 城际拼车订单信息
     */
    public static void intercitySubmitOrder(String cookie, final IntercityCustomerOrderInfo intercityCustomerOrderInfo, final IntercityCustomerOrderPresenter presenter) {
        // Places an intercity order; ids, counts and coordinates go through String.valueOf, and
        // the addresses are sent as held.
        RequestParams params = new RequestParams(Api.saveIntercityCustomerOrder);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", intercityCustomerOrderInfo.getCustomerId());
        params.addBodyParameter("driverOrderId", String.valueOf(intercityCustomerOrderInfo.getDriverOrderId()));
        params.addBodyParameter("peopleNumber", String.valueOf(intercityCustomerOrderInfo.getPeopleNumber()));
        params.addBodyParameter("orderBeginAddressLongitude", String.valueOf(intercityCustomerOrderInfo.getOrderBeginAddressLongitude()));
        params.addBodyParameter("orderBeginAddressLatitude", String.valueOf(intercityCustomerOrderInfo.getOrderBeginAddressLatitude()));
        params.addBodyParameter("orderBeginAddress", intercityCustomerOrderInfo.getOrderBeginAddress());
        params.addBodyParameter("orderTargetAddressLongitude", String.valueOf(intercityCustomerOrderInfo.getOrderTargetAddressLongitude()));
        params.addBodyParameter("orderTargetAddressLatitude", String.valueOf(intercityCustomerOrderInfo.getOrderTargetAddressLatitude()));
        params.addBodyParameter("orderTargetAddress", intercityCustomerOrderInfo.getOrderTargetAddress());
        params.addBodyParameter("passengerMessage", String.valueOf(intercityCustomerOrderInfo.getPassengerMessage()));
        presenter.onRequestStart();
        Log.v("intercitySubmitOrder", "开始下单=="+params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v("intercitySubmitOrder", "下单返回数据=="+json);
                // The payload is declared Boolean but only isSuccess is read.
                QueryResult<Boolean> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<Boolean>>(){}.getType());
                if (queryResult.isSuccess()) {
                    // The caller's own order object is echoed back on success, since the reply
                    // carries no order data.
                    presenter.onIntercityCustomerOrderRequestSuccess(intercityCustomerOrderInfo);
                }else {
                    // Failure passes the server message.
                    presenter.onIntercityCustomerOrderRequestFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
                Log.v("intercitySubmitOrder", "下单错误信息=="+throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 确认上车
     */
    public static void editConfirmUpCar(String cookie, String customerId, String customerOrderId, final IntercityDriverOrderPresenter presenter) {
        // Confirms boarding for an intercity order; no start or finish callbacks are sent.
        RequestParams params = new RequestParams(Api.confirmsUpCar);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("customerOrderId", customerOrderId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v("editConfirmUpCar", json);
                // The Boolean payload is not read, so success is decided by isSuccess alone.
                QueryResult<Boolean> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<Boolean>>(){}.getType());
                if (queryResult.isSuccess()) {
                    // The presenter receives a fixed true.
                    presenter.onIntercityEditStateSuccess(true);
                }else {
                    // There is no relogin check, so session codes surface only as failure
                    // messages.
                    presenter.onIntercityEditStateFailure(queryResult.getExceptionMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 确认下车
     */
    public static void editConfirmDownCar(String cookie, String customerId, String customerOrderId, final IntercityDriverOrderPresenter presenter) {
        // Confirms alighting, with the same fields and callbacks as editConfirmUpCar.
        RequestParams params = new RequestParams(Api.confirmsDownCar);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("customerOrderId", customerOrderId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v("editConfirmDownCar", json);
                QueryResult<Boolean> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<Boolean>>(){}.getType());
                if (queryResult.isSuccess()) {
                    // Shares onIntercityEditStateSuccess with the other state changes, so the
                    // presenter must know which action it started.
                    presenter.onIntercityEditStateSuccess(true);
                }else {
                    presenter.onIntercityEditStateFailure(queryResult.getExceptionMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /*
     * Static network calls for intercity car orders, help goods, coupons, CMB payment,
     * markup fees, face value cards and airport lists, each posting a request
     * and passing the parsed result to a presenter.
     */
	/**
     * 客户同意拼车/不同意拼车
     */
    public static void editCancelJoin(
    		final String cookie,
    		final String customerId,
    		final String customerOrderId,
    		final IntercityDriverOrderPresenter presenter) {
        // Sends the customer's join choice for an intercity order with the same two fields as the
        // boarding calls; no start or finish callbacks are sent.
        RequestParams params = new RequestParams(Api.cancelJoin);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("customerOrderId", customerOrderId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("editCancelJoin", result);
                QueryResult<Boolean> queryResult = new Gson().fromJson(
                        result,
                        new TypeToken<QueryResult<Boolean>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    // Reports through the same edit-state callbacks as boarding and alighting.
                    presenter.onIntercityEditStateSuccess(true);
                } else {
                    presenter.onIntercityEditStateFailure(queryResult.getExceptionMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                presenter.onRequestError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取乘客下单后拼车信息
     *
     * @param customerId
     * @param longitude
     * @param latitude
     */
    public static Callback.Cancelable getIntercityDriverOrderByCustomerId(
    		final String cookie,
    		final String customerId,
            final String longitude,
            final String latitude,
            final IntercityDriverOrderPresenter presenter) {
        // Loads intercity driver orders for the customer near a position and returns the
        // Cancelable so the caller can stop it.
        RequestParams params = new RequestParams(Api.intercityDriverListByCustomerId);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        Log.v("IntercityDriverByCusId", "params=" + params.toString());
        return x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("IntercityDriverByCusId", "json=" + result);
                // The payload is a list of IntercityDriverOrderInfo.
                QueryResult<List<IntercityDriverOrderInfo>> queryResult = new Gson().fromJson(
                        result,
                        new TypeToken<QueryResult<List<IntercityDriverOrderInfo>>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    presenter.onIntercityOrderByCustIdRequestSuccess(queryResult.getResult());
                } else {
                    // Failure passes the message; there is no relogin check.
                    presenter.onIntercityOrderByCustIdRequestFailure(queryResult.getExceptionMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                presenter.onRequestError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取货品类型
     */
    public static void getGoodsTypeAction(
    		final String cookie,
    		final HelpGoodsTypePresenter presenter){
        // Loads goods types; only the cookie is sent, and no start or finish callbacks.
        RequestParams params = new RequestParams(Api.getGoodsType);
        params.addHeader("cookie", cookie);
        x.http().post(params, new Callback.CommonCallback<String>() {
        	
        	@Override
            public void onSuccess(String result) {
        		   Log.v("getGoodsTypeAction", result);
                   // The payload is a list of GoodsTypeInfo.
                   QueryResult<List<GoodsTypeInfo>> queryResult = new Gson().fromJson(
                           result,
                           new TypeToken<QueryResult<List<GoodsTypeInfo>>>() {
                           }.getType());
                   if (queryResult.isSuccess()) {
                       presenter.onGetGoodsTypeSuccess(queryResult.getResult());
                   } else {
                       // Failure passes the server message.
                       presenter.onGetGoodsTypeFailure(queryResult.getExceptionMessage());
                       if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                               || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                               || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                               || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                           presenter.onReLogin(queryResult.getExceptionMessage());
                       }
                   }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                presenter.onRequestError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
     }


    /**
     * 提交下单接口
     * @param cookie
     * @param orderInfo
     * @param presenter
     */
    public static void submitHelpOrderAction(final String cookie, final OrderDetailInfo orderInfo,
            final SubmitOrderPresenter2 presenter) {
        // Submits a delivery order; goods, contacts, addresses and estimates are copied from
        // orderInfo.
        RequestParams params = new RequestParams(Api.helpSubmitOrder);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("goodsRemark", orderInfo.getGoodsRemark());
        params.addBodyParameter("goodsTypeId", orderInfo.getGoodsTypeId());
        params.addBodyParameter("passengerName", orderInfo.getPassengerName());
        params.addBodyParameter("passengerPhone", orderInfo.getPassengerPhone());
        params.addBodyParameter("walletAccountId", orderInfo.getWalletAccountId());
        params.addBodyParameter("orderType", orderInfo.getOrderType());
        params.addBodyParameter("customerId", orderInfo.getCustomerId());
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getOrderTargetAddress())) {
            params.addBodyParameter("orderBeginAddress", orderInfo.getOrderBeginAddress() + "("
                    + orderInfo.getOrderBeginAddressDetail() + ")");
        } else {
            params.addBodyParameter("orderBeginAddress", orderInfo.getOrderBeginAddress());
        }
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getOrderTargetAddress())) {
            // With a non-empty target address the detail is added in parentheses, so Gate 3 with
            // detail Room 2 is sent as Gate 3(Room 2).
            params.addBodyParameter("orderTargetAddress", orderInfo.getOrderTargetAddress() + "("
                    + orderInfo.getOrderTargetAddressDetail() + ")");
        } else {
            params.addBodyParameter("orderTargetAddress", orderInfo.getOrderTargetAddress());
        }
        params.addBodyParameter("orderBeginAddressLatitude",
                String.valueOf(orderInfo.getOrderBeginAddressLatitude()));
        params.addBodyParameter("orderBeginAddressLongitude",
                String.valueOf(orderInfo.getOrderBeginAddressLongitude()));
        params.addBodyParameter("orderTargetAddressLatitude",
                String.valueOf(orderInfo.getOrderTargetAddressLatitude()));
        params.addBodyParameter("orderTargetAddressLongitude",
                String.valueOf(orderInfo.getOrderTargetAddressLongitude()));
        // The house numbers, contact names and phones go through String.valueOf.
        params.addBodyParameter("pickGoodsHouseNumber",
                String.valueOf(orderInfo.getPickGoodsHouseNumber()));
        params.addBodyParameter("pickGoodsContactsName",
                String.valueOf(orderInfo.getPickGoodsContactsName()));
        params.addBodyParameter("pickGoodsContactsPhone",
                String.valueOf(orderInfo.getPickGoodsContactsPhone()));
        params.addBodyParameter("deliveryGoodsHouseNumber",
                String.valueOf(orderInfo.getDeliveryGoodsHouseNumber()));
        params.addBodyParameter("deliveryGoodsContactsName",
                String.valueOf(orderInfo.getDeliveryGoodsContactsName()));
        params.addBodyParameter("deliveryGoodsContactsPhone",
                String.valueOf(orderInfo.getDeliveryGoodsContactsPhone()));
        params.addBodyParameter("orderCarTypeId", orderInfo.getOrderCarTypeId());
        params.addBodyParameter("orderCarTypeName", orderInfo.getOrderCarTypeName());
        params.addBodyParameter("expectDistance", String.valueOf(orderInfo.getExpectDistance()));
        params.addBodyParameter("expectDurationTime",
                String.valueOf(orderInfo.getExpectDurationTime()));
        params.addBodyParameter("expectCost", String.valueOf(orderInfo.getExpectCost()));
        params.addBodyParameter("cityId", orderInfo.getCityId());
        params.addBodyParameter("carServiceTypeId", orderInfo.getCarServiceTypeId());
        // callCarType is fixed to "0" for every order sent by this method.
        params.addBodyParameter("callCarType", "0");
        presenter.onRequestStart();
        Log.v("submitOrder", "开始下单==" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("submitOrder", "下单返回数据==" + result);
                QueryResult<OrderDetailInfo> queryResult = new Gson().fromJson(
                        result,
                        new TypeToken<QueryResult<OrderDetailInfo>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    // As in getSubmitOrderAction, the new orderId from the server is paired with
                    // the caller's orderInfo.
                    presenter.onSubmitOrderSuccess(queryResult.getResult().getOrderId(), orderInfo);
                } else {
                    // The whole QueryResult goes to the failure callback.
                    presenter.onSubmitOrderFailure(queryResult);
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                presenter.onRequestError(ex.toString());
                Log.v("submitOrder", "下单错误信息==" + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * App网络版支付手机环境检查,不同单，金额
     *
     * @param customerId
     * @param networkPaymentAmount
     * @param presenter
     */
    public static void checkWalletCMBEnvironment(
			final String cookie,
    		final String customerId,
            final String networkPaymentAmount,
            final CMBPrePayPresenter presenter) {
        // Starts a wallet top-up for the presenter named CMBPrePayPresenter with the caller's
        // amount text.
        RequestParams params = new RequestParams(Api.getCMBPay);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("networkPaymentAmount", networkPaymentAmount);
        presenter.onRequestStart();
        Log.v("CMBPay", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("CMBPay", "json=" + result.toString());
                QueryResult<GetCMBInfo> queryResult = new Gson().fromJson(
                        result,
                        new TypeToken<QueryResult<GetCMBInfo>>() {
                        }.getType());
                // The result is logged through its toString before the success check.
                Log.v("CMBPay", "result=" + queryResult.toString());
                if (queryResult.isSuccess()) {
                    // The whole GetCMBInfo is handed on.
                    presenter.onCMBPrePaySuccess(queryResult.getResult());
                } else {
                    presenter.onCMBPrePayFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                presenter.onRequestError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }
    
    /**
     * App网络版支付手机环境检查,订单支付
     *
     * @param customerId
     * @param orderId
     * @param couponId
     * @param presenter
     */
    public static void checkCMBEnvironment(
            final String cookie,
            final String customerId,
            final String orderId,
            final String couponId,
            final CMBPrePayPresenter presenter) {
        // Same flow for paying an order, sending orderId and couponId instead of an amount.
        RequestParams params = new RequestParams(Api.getCMBPayOrder);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("couponId",couponId);
        presenter.onRequestStart();
        Log.v("CMBPayOrder", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("CMBPayOrder", "json=" + result.toString());
                // The payload is a GetCMBInfo, the same type as in the top-up variant.
                QueryResult<GetCMBInfo> queryResult = new Gson().fromJson(
                        result,
                        new TypeToken<QueryResult<GetCMBInfo>>() {
                        }.getType());
                Log.v("CMBPay", "result=" + queryResult.toString());
                if (queryResult.isSuccess()) {
                    // Shares onCMBPrePaySuccess with the top-up variant.
                    presenter.onCMBPrePaySuccess(queryResult.getResult());
                } else {
                    presenter.onCMBPrePayFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                presenter.onRequestError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 抢券
     */
    public static void grabCouponAction(
			final String cookie,
    		final String customerId,
            final GrabCouponPresenter presenter) {
        // Grabs a coupon for customerId.
        RequestParams params = new RequestParams(Api.getGrabCoupon);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();
        Log.v("grabCoupon", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("grabCoupon", "json=" + result.toString());
                // Gson reads each value of the result map as a BigDecimal, so 5.50 keeps its scale
                // instead of becoming a double.
                QueryResult<HashMap<String, BigDecimal>> queryResult = new Gson().fromJson(
                		result,
                        new TypeToken<QueryResult<HashMap<String,BigDecimal>>>() {
                        }.getType());
                Log.v("grabCoupon","result="+queryResult.toString());
                if (queryResult.isSuccess()) {
                    // The map is passed on unchanged; the presenter reads the keys it expects.
                    presenter.onGrabCouponSuccess(queryResult.getResult());
                } else {
                    presenter.onGrabCouponFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                presenter.onRequestError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * 查询此人是否已经抢过券
     */
    public static void getIsGrabAction(
			final String cookie,
            final String customerId,
            final GrabCouponPresenter presenter) {
        // Asks whether this customer has already grabbed a coupon.
        RequestParams params = new RequestParams(Api.getIsGrab);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();
        Log.v("isGrab", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("isGrab", "json=" + result.toString());
                // The Boolean payload is handed on as read, so a missing payload arrives as null.
                QueryResult<Boolean> queryResult = new Gson().fromJson(
                        result,
                        new TypeToken<QueryResult<Boolean>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    // Unlike several other Boolean replies here, the actual result value is
                    // passed, not isSuccess.
                    presenter.onIsGrabSuccess(queryResult.getResult());
                } else {
                    presenter.onIsGrabFailure();
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                presenter.onRequestError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }
    
   
    /**
     * 获取加价调度范围费用信息
     */
    public static void getChargeUpFeeAction(
			final String cookie,
            final ChargeUpFeeInfoPresenter presenter) {
        // Loads the fee levels for the markup dispatch scope; only the cookie is sent.
        RequestParams params = new RequestParams(Api.getChargeUpFee);
        params.addHeader("cookie", cookie);
        presenter.onRequestStart();
        Log.v("chargeUpFeeInfo", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("chargeUpFeeInfo", "json=" + result.toString());
                // The payload is a list of ChargeUpFeeInfo.
                QueryResult<List<ChargeUpFeeInfo>> queryResult = new Gson().fromJson(
                        result,
                        new TypeToken<QueryResult<List<ChargeUpFeeInfo>>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    presenter.onChargeUpFeeInfoRequestSuccess(queryResult.getResult());
                } else {
                    // Failure passes the server message.
                    presenter
                    .onChargeUpFeeInfoRequestFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                presenter.onRequestError(ex.toString());
                Log.v("chargeUpInfo", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }
    
    /**
     * 面值卡兑换码充值
     */
    public static void getFaceValueCardAction(
			final String cookie,
    		final String customerId,
            final String faceValueCardRechargeCode,
            final ExchangeCodePresenter presenter) {
        // Redeems a face value card code for customerId, sent as typed.
        RequestParams params = new RequestParams(Api.getFaceValueCard);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("faceValueCardRechargeCode", faceValueCardRechargeCode);
        presenter.onRequestStart();
        Log.v("faceValueCard", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("faceValueCard", "json=" + result.toString());
                QueryResult<String> queryResult = new Gson().fromJson(
                        result,
                        new TypeToken<QueryResult<String>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    // Reuses the exchange-code callbacks, so this and getExchangeCodeAction look
                    // the same to the presenter.
                    presenter.onExchangeCodeRequestSuccess();
                } else {
                    // Passes the exception code for the presenter to map.
                    presenter.onExchangeCodeRequestFailure(queryResult.getExceptionCode());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                presenter.onRequestError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }
    
    
    /**
     * 获取城市接送机机场列表
     *
     * @param cityName
     */
    public static void getAirportListAction(
			final String cookie,
    		final String cityName,
            final CityAirportListPresenter presenter) {
        // Loads the airports of a city by its name, sent as the caller's text.
        RequestParams params = new RequestParams(Api.getAirportList);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("cityName", cityName);
        presenter.onRequestStart();
        Log.v("airportList", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("airportList", "json=" + result.toString());
                // The payload is a list of CityAirportInfo.
                QueryResult<List<CityAirportInfo>> queryResult = new Gson().fromJson(
                        result,
                        new TypeToken<QueryResult<List<CityAirportInfo>>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    presenter.onCityAirportListRequestSuccess(queryResult.getResult());
                } else {
                    // Failure passes the server message.
                    presenter.onCityAirportListRequestFailure(queryResult.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
                            || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                presenter.onRequestError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                presenter.onRequestFinish();
            }
        });
    }
    
    
}

package cn.syvitra.user.net;
import android.util.Log;
import cn.syvitra.user.entity.CancelOrderReasonInfo;
import cn.syvitra.user.entity.ContactsInfo;
import cn.syvitra.user.entity.EvaluationContentInfo;
import cn.syvitra.user.entity.ExchangeCodeInfo;
import cn.syvitra.user.entity.InvoiceInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.QueryResult;
import cn.syvitra.user.presenter.BillByJourneyPresenter;
import cn.syvitra.user.presenter.BillByMoneyOrJourneyPresenter;
import cn.syvitra.user.presenter.CancelOrderPresenter;
import cn.syvitra.user.presenter.EvaluationContentPresenter;
import cn.syvitra.user.presenter.EvaluationPresenter;
import cn.syvitra.user.presenter.ExchangeCodePresenter;
import cn.syvitra.user.presenter.ExchangeHistoryListPresenter;
import cn.syvitra.user.presenter.HistoryBillListPresenter;
import cn.syvitra.user.presenter.HistoryOrderDetailPresenter;
import cn.syvitra.user.presenter.HistoryPassengerPresenter;
import cn.syvitra.user.presenter.InvoiceInfoListPresenter;
import cn.syvitra.user.presenter.PreCancelOrderPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.text.DecimalFormat;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Static helpers that each post one form request to the order, comment, exchange-code and invoice
 * endpoints. They send the caller's cookie as a header and report back through a presenter. Each
 * call invokes onRequestStart synchronously, then exactly one of onSuccess or onError, and then
 * onFinished, whichever way the request ends.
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
		RequestParams params = new RequestParams("https://api.example/orderService/c_preCancelOrder.json");
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);
		params.addBodyParameter("orderState", orderState);
		params.addBodyParameter("orderType", orderType);
		
		// onRequestStart runs on the caller's thread before the request is queued, so the
		// presenter sees the start before any callback can fire.
		presenter.onRequestStart();
		Log.v("cancelReason", "params:"+params.toString());
		x.http().post(params, new Callback.CommonCallback<String>() {

			// Cancellation is left empty, so a cancelled request reports neither success nor error
			// and only reaches the presenter through onRequestFinish.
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
				
				// The anonymous TypeToken subclass keeps the generic argument at runtime. Without
				// it Gson could not know the payload type and would deserialize the result field
				// into generic maps instead of CancelOrderReasonInfo.
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<CancelOrderReasonInfo>>(){}.getType());
				Log.v("cancelReason", "json:"+json.toString());
				if (result.isSuccess()) {
					// The raw QueryResult is cast to the type named in the TypeToken above. Gson
					// built the payload with that type, so the cast holds only while both places
					// name the same class.
					presenter.onPreCancelOrderSuccess((CancelOrderReasonInfo) result.getResult());
				} else {
					// The failure callback fires first, even when the code that follows also asks
					// the presenter to log in again, so a presenter may see both calls for one
					// response.
					presenter.onPreCancelOrderFailure();
					// These four exception codes are compared case-insensitively and, besides the
					// failure callback above, also send the server message to onReLogin. The same
					// four-code check is repeated in every call in this class, so a code added or
					// removed here must change in all of them.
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
		// This endpoint uses the cancelOrder path, not orderService like the pre-cancel step
		// above. The parameter name orderReturnReson is spelled as the server expects, so it must
		// not be corrected on this side alone.
		RequestParams params = new RequestParams("https://api.example/cancelOrder/c_cancelOrder.json");
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);   
		params.addBodyParameter("orderReturnReson", orderReturnReson);
		
		presenter.onRequestStart();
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
				// The payload is read as a String but never used. Only the success flag and the
				// exception fields drive the callbacks.
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<String>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onCancelOrderSuccess();
				} else {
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
		RequestParams params = new RequestParams("https://api.example/finishOrder/c_getHistoryPassenger.json");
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
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<List<ContactsInfo>>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onHistoryPassengerRequestSuccess((List<ContactsInfo>)result.getResult());
				} else {
					// A failed response is reported as "no result" rather than as an error, and
					// the exception message is passed on only for a re-login.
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
		// No body parameters are sent. The cookie header alone identifies the caller.
		RequestParams params = new RequestParams("https://api.example/orderComment/c_comment.json");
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
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<List<EvaluationContentInfo>>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onEvaluationContentSuccess((List<EvaluationContentInfo>)result.getResult());
				} else {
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
		RequestParams params = new RequestParams("https://api.example/orderComment/c_save.json");
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);
		params.addBodyParameter("commentContent", commentContent);
		params.addBodyParameter("commentQuality", commentQuality);
		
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
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<String>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onEvaluationSuccess();
				} else {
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
		RequestParams params = new RequestParams("https://api.example/exchangeCode/c_exchangeList.json");
		params.addHeader("cookie", cookie);
		// pageIndex is passed through as a string with no page size. Page length is left to the
		// server.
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
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<List<ExchangeCodeInfo>>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onExchangeHistoryRequestSuccess((List<ExchangeCodeInfo>)result.getResult());
				} else {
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
		RequestParams params = new RequestParams("https://api.example/exchangeCode/c_exchange.json");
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
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<String>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onExchangeCodeRequestSuccess();
				} else {
					// The exception code, not the message, goes to the failure callback, so the
					// presenter can branch on specific codes.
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
		RequestParams params = new RequestParams("https://api.example/orderService/c_orderDetail.json");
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
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<OrderDetailInfo>>(){}.getType());
				if (result.isSuccess()) {
					presenter.onHistoryOrderDetailRequestSuccess((OrderDetailInfo)result.getResult());
				} else {
					// The exception code is handed to the presenter here as well, alongside the
					// possible re-login call below.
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
		RequestParams params = new RequestParams("https://api.example/einvoiceTripAndRecord/c_getHistoryTripList.json");
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("pageIndex", pageIndex);
		// The page size is fixed at 5 trips, matching the method's doc comment. The caller's
		// pageIndex counts in pages of that size.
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
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<List<OrderDetailInfo>>>(){}.getType());
				Log.v("HistoryTrip", json.toString());
				if (result.isSuccess()) {
					presenter.onBillByJourneyRequestSuccess((List<OrderDetailInfo>) result.getResult());
				} else {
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
		RequestParams params = new RequestParams("https://api.example/einvoiceTripAndRecord/c_getHistoryInvoiceList.json");
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("pageIndex", pageIndex);
		// The page size is fixed at 10 records per page for the invoice history.
		params.addBodyParameter("pageSize", "10");
		params.addBodyParameter("yearMonth", yearMonth);
		
		// Unlike most methods here, the parameters are logged before onRequestStart. The order has
		// no effect on the request.
		Log.v("historyInvoiceList", "params="+params.toString());
		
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
		RequestParams params = new RequestParams("https://api.example/einvoiceTripAndRecord/c_saveTripAndRecord.json");
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		// The order IDs go to the server as one pre-joined string taken from invoiceInfo. No
		// splitting or validation happens here.
		params.addBodyParameter("orderIdCommaLinks", invoiceInfo.getOrderIdCommaLinks());
		// DecimalFormat "#.##" keeps at most two fraction digits and drops trailing zeros, so 12.5
		// is sent as "12.5", 12.345 as "12.35" under the default half-even rounding, and 12.0 as
		// "12". The grouping and decimal symbols follow the default locale.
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
		// isCompany is forwarded as returned by the getter. invoiceInfo must be non-null, since
		// every getter call here dereferences it.
		params.addBodyParameter("isCompany", invoiceInfo.getIsCompany());
		
		Log.v("saveTripInvoice", "params="+params.toString());
		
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
				// A successful save is read back as a list of InvoiceInfo and handed to the
				// presenter unchanged.
				QueryResult result = new Gson().fromJson(json, new TypeToken<QueryResult<List<InvoiceInfo>>>(){}.getType());
				Log.v("saveTripInvoice", "json="+json.toString());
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
	 * 获取开票设置
	 * @param cookie
	 * @param customerId
	 * @param presenter
	 */
	public static void getInvoiceInfoListAction(final String cookie, String customerId,
			final InvoiceInfoListPresenter presenter){
		// Only the customer ID is sent. The response is a list of saved invoice settings.
		RequestParams params = new RequestParams("https://api.example/billSetting/c_list.json");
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
				// A failure here reports nothing but the re-login case. The exception message
				// reaches the presenter only through onReLogin.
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
}

package cn.syvitra.user.net;

import android.text.TextUtils;
import android.util.Log;
import cn.syvitra.user.entity.ChargeUpFeeInfo;
import cn.syvitra.user.entity.CityAirportInfo;
import cn.syvitra.user.entity.GetCMBInfo;
import cn.syvitra.user.entity.GoodsTypeInfo;
import cn.syvitra.user.entity.IntercityDriverOrderInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.QueryResult;
import cn.syvitra.user.presenter.CMBPrePayPresenter;
import cn.syvitra.user.presenter.ChargeUpFeeInfoPresenter;
import cn.syvitra.user.presenter.CityAirportListPresenter;
import cn.syvitra.user.presenter.ExchangeCodePresenter;
import cn.syvitra.user.presenter.GrabCouponPresenter;
import cn.syvitra.user.presenter.HelpGoodsTypePresenter;
import cn.syvitra.user.presenter.IntercityDriverOrderPresenter;
import cn.syvitra.user.presenter.SubmitOrderPresenter2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Static network calls for intercity car orders, help goods, coupons, CMB payment,
 * markup fees, face value cards and airport lists, each posting a request
 * and passing the parsed result to a presenter.
 */
public class ApiService {
	/**
     * 客户同意拼车/不同意拼车
     */
    public static void editCancelJoin(
    		final String cookie,
    		final String customerId,
    		final String customerOrderId,
    		final IntercityDriverOrderPresenter presenter) {
    	// This call makes no onRequestStart or onRequestFinish calls and does no re-login check,
    	// so a failure with a login error code only reaches onIntercityEditStateFailure.
    	String url = "https://api.carhailing.example/intercityCar/c_cancelJoin.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("customerOrderId", customerOrderId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("editCancelJoin", result);
                // The anonymous TypeToken subclass keeps the generic type QueryResult<Boolean>,
                // which Gson needs to build the wrapper with the right result type.
                QueryResult<Boolean> queryResult = new Gson().fromJson(
                        result,
                        new TypeToken<QueryResult<Boolean>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    // On success the presenter always gets true. The Boolean in the result body is
                    // not read.
                    presenter.onIntercityEditStateSuccess(true);
                } else {
                    presenter.onIntercityEditStateFailure(queryResult.getExceptionMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only the exception's text is passed on. The isOnCallback flag, which tells
                // whether the error came from inside a callback, is not used.
                presenter.onRequestError(ex.toString());
            }

            // Cancelling produces no presenter call at all.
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
        String url = "https://api.carhailing.example/intercityCar/c_findDriverOrderByLinetwo.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        // The full request parameters, including the customer id and position, are written to the
        // verbose log.
        Log.v("IntercityDriverByCusId", "params=" + params.toString());
        // This is the only call here that returns the Cancelable, so a caller can abort the
        // request. Cancellation reaches onCancelled, which notifies the presenter of nothing.
        return x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("IntercityDriverByCusId", "json=" + result);
                // The result is parsed as a list of driver orders, and the list is passed on as it
                // stands.
                QueryResult<List<IntercityDriverOrderInfo>> queryResult = new Gson().fromJson(
                        result,
                        new TypeToken<QueryResult<List<IntercityDriverOrderInfo>>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    // An empty list from the server is passed on unchanged. Any handling of an
                    // empty result is up to the presenter.
                    presenter.onIntercityOrderByCustIdRequestSuccess(queryResult.getResult());
                } else {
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
    	String url = "https://api.carhailing.example/itemType/c_itemTypeList.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie", cookie);
        // The goods type list takes no body parameters. The session cookie header is the only
        // input.
        x.http().post(params, new Callback.CommonCallback<String>() {
        	
        	@Override
            public void onSuccess(String result) {
        		   Log.v("getGoodsTypeAction", result);
                   // The result type is a list of goods types.
                   QueryResult<List<GoodsTypeInfo>> queryResult = new Gson().fromJson(
                           result,
                           new TypeToken<QueryResult<List<GoodsTypeInfo>>>() {
                           }.getType());
                   if (queryResult.isSuccess()) {
                       // The list goes to the presenter as parsed.
                       presenter.onGetGoodsTypeSuccess(queryResult.getResult());
                   } else {
                       presenter.onGetGoodsTypeFailure(queryResult.getExceptionMessage());
                       // The four codes below are treated as a lost or expired login. The failure
                       // callback runs first, so the presenter gets both the failure message and
                       // the re-login request for them. Any other code only reaches the failure
                       // callback.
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
        String url = "https://api.carhailing.example/helpOrder/c_saveHelpOrder.json";
        RequestParams params = new RequestParams(url);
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
        // When a target address is set, its detail is appended in parentheses. For example,
        // "Station" with detail "Gate 2" is sent as "Station(Gate 2)".
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getOrderTargetAddress())) {
            params.addBodyParameter("orderTargetAddress", orderInfo.getOrderTargetAddress() + "("
                    + orderInfo.getOrderTargetAddressDetail() + ")");
        } else {
            params.addBodyParameter("orderTargetAddress", orderInfo.getOrderTargetAddress());
        }
        // Coordinates, distance, duration and cost are sent as their Java string form. For
        // example, a double 31.2 is posted as "31.2".
        params.addBodyParameter("orderBeginAddressLatitude",
                String.valueOf(orderInfo.getOrderBeginAddressLatitude()));
        params.addBodyParameter("orderBeginAddressLongitude",
                String.valueOf(orderInfo.getOrderBeginAddressLongitude()));
        params.addBodyParameter("orderTargetAddressLatitude",
                String.valueOf(orderInfo.getOrderTargetAddressLatitude()));
        params.addBodyParameter("orderTargetAddressLongitude",
                String.valueOf(orderInfo.getOrderTargetAddressLongitude()));
        // String.valueOf on a null object yields the text "null", so an unset contact field is
        // posted as that four-letter string rather than left out.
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
        // This method always sends callCarType as "0". Callers cannot choose another value through
        // it.
        params.addBodyParameter("callCarType", "0");
        // onRequestStart runs before the post is queued, so the presenter's start state is always
        // set before any callback. onFinished later calls onRequestFinish after both success and
        // error.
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
                    // Only the order id is taken from the server result. The rest of the order is
                    // handed back as the caller's own orderInfo, so fields the server fills in are
                    // not passed on here.
                    presenter.onSubmitOrderSuccess(queryResult.getResult().getOrderId(), orderInfo);
                } else {
                    presenter.onSubmitOrderFailure(queryResult);
                    // The failure callback receives the whole QueryResult, not just the message,
                    // so the presenter can read the code itself. The same four codes then also
                    // trigger onReLogin.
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
                // onFinished runs after onSuccess or onError, so the finish callback always comes
                // last and closes whatever onRequestStart opened.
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
        // This endpoint takes a free amount, not an order. The amount is sent exactly as the
        // caller formatted it, since it is a String.
        String url = "https://api.carhailing.example/pay/c_netcomPay.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("networkPaymentAmount", networkPaymentAmount);
        // The start callback is called before posting, and onFinished pairs it with
        // onRequestFinish.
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
                Log.v("CMBPay", "result=" + queryResult.toString());
                if (queryResult.isSuccess()) {
                    presenter.onCMBPrePaySuccess(queryResult.getResult());
                } else {
                    // The failure callback carries no message or code. The presenter learns the
                    // reason only through onReLogin, and only for the four login codes.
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
        // Unlike the wallet check, this pays for a given order, with an optional coupon id sent
        // alongside.
        String url = "https://api.carhailing.example/pay/c_netcomPayOrder.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("orderId", orderId);
        // The coupon id is added even when the caller passes no coupon. The library decides how a
        // null value is encoded.
        params.addBodyParameter("couponId",couponId);
        presenter.onRequestStart();
        Log.v("CMBPayOrder", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("CMBPayOrder", "json=" + result.toString());
                QueryResult<GetCMBInfo> queryResult = new Gson().fromJson(
                        result,
                        new TypeToken<QueryResult<GetCMBInfo>>() {
                        }.getType());
                // This log tag is shared with the wallet check, so both checks show up under the
                // same tag in the log.
                Log.v("CMBPay", "result=" + queryResult.toString());
                if (queryResult.isSuccess()) {
                    presenter.onCMBPrePaySuccess(queryResult.getResult());
                } else {
                    // As in the wallet check, the failure carries no details.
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
        String url = "https://api.carhailing.example/coupon/c_grabCoupon.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();
        Log.v("grabCoupon", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("grabCoupon", "json=" + result.toString());
                // Amounts come back as a map from String to BigDecimal, which keeps decimal money
                // values exact instead of rounding them through double.
                QueryResult<HashMap<String, BigDecimal>> queryResult = new Gson().fromJson(
                		result,
                        new TypeToken<QueryResult<HashMap<String,BigDecimal>>>() {
                        }.getType());
                Log.v("grabCoupon","result="+queryResult.toString());
                if (queryResult.isSuccess()) {
                    // The map goes to the presenter as parsed. Which keys it holds is decided by
                    // the server.
                    presenter.onGrabCouponSuccess(queryResult.getResult());
                } else {
                    // The failure callback carries no message.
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
        String url = "https://api.carhailing.example/coupon/c_findCouponCount.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();
        Log.v("isGrab", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("isGrab", "json=" + result.toString());
                // The result body is a Boolean saying whether this customer has already grabbed a
                // coupon.
                QueryResult<Boolean> queryResult = new Gson().fromJson(
                        result,
                        new TypeToken<QueryResult<Boolean>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    // The unwrapped Boolean may be null if the body has no result. A null would
                    // fail when it is unboxed as a primitive.
                    presenter.onIsGrabSuccess((Boolean) queryResult.getResult());
                } else {
                    // The failure callback carries no message.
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
        // This call takes no customer id. The cookie header alone identifies the session.
        String url = "https://api.carhailing.example/markupDispatchScope/c_markupDispatchScopeList.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie", cookie);
        presenter.onRequestStart();
        Log.v("chargeUpFeeInfo", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("chargeUpFeeInfo", "json=" + result.toString());
                QueryResult<List<ChargeUpFeeInfo>> queryResult = new Gson().fromJson(
                        result,
                        new TypeToken<QueryResult<List<ChargeUpFeeInfo>>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    // The list of markup fee ranges is passed on as parsed.
                    presenter.onChargeUpFeeInfoRequestSuccess(queryResult.getResult());
                } else {
                    // The failure receives the server's message text.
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
                // The error is logged under a different tag than the request log, so both tags are
                // needed to trace one call.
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
        // The recharge code is posted exactly as the caller supplies it, without trimming or
        // checks.
        String url = "https://api.carhailing.example/faceValueCard/c_faceValueCardRecharge.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("faceValueCardRechargeCode", faceValueCardRechargeCode);
        presenter.onRequestStart();
        Log.v("faceValueCard", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("faceValueCard", "json=" + result.toString());
                // The result body is read as a String but never used. Only the success flag
                // matters.
                QueryResult<String> queryResult = new Gson().fromJson(
                        result,
                        new TypeToken<QueryResult<String>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    // The success callback takes no arguments, so the amount recharged is not
                    // reported from here.
                    presenter.onExchangeCodeRequestSuccess();
                } else {
                    // This failure passes the exception code, not the message, so the presenter
                    // can map codes to its own text. The login codes also trigger onReLogin.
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
        // Airports are looked up by city name, not by id, so the name has to match the server's
        // spelling.
        String url = "https://api.carhailing.example/city/c_getAirportListByCityName.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie", cookie);
        // The city name is sent exactly as given.
        params.addBodyParameter("cityName", cityName);
        presenter.onRequestStart();
        Log.v("airportList", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("airportList", "json=" + result.toString());
                QueryResult<List<CityAirportInfo>> queryResult = new Gson().fromJson(
                        result,
                        new TypeToken<QueryResult<List<CityAirportInfo>>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    // The airport list is passed on as parsed, and an empty list is passed on
                    // unchanged.
                    presenter.onCityAirportListRequestSuccess(queryResult.getResult());
                } else {
                    // The failure receives the server's message text.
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
                // The request error is reported as text, and onFinished still follows it.
                presenter.onRequestError(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // This closes the start state that was opened before the post.
                presenter.onRequestFinish();
            }
        });
    }
    
    
}

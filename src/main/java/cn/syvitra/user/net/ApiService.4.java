package cn.syvitra.user.net;
import android.util.Log;
import cn.syvitra.user.entity.CarTypeInfo;
import cn.syvitra.user.entity.GetPreParIdInfo;
import cn.syvitra.user.entity.GetPreWingInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.QueryResult;
import cn.syvitra.user.entity.WalletAccount;
import cn.syvitra.user.presenter.AliPrePayPresenter;
import cn.syvitra.user.presenter.BestPayPrePayPresenter;
import cn.syvitra.user.presenter.ServiceCarInfoPresenter;
import cn.syvitra.user.presenter.SubmitOrderPresenter2;
import cn.syvitra.user.presenter.WalletBalancePresenter;
import cn.syvitra.user.presenter.WeChatPrePayPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Static entry points for the payment, wallet, car-type and order endpoints. Every method posts
 * form parameters with the session cookie as a header, calls presenter.onRequestStart() before
 * sending, and reports back through the presenter. The library calls onFinished after onSuccess,
 * onError or onCancelled, so onRequestFinish is the single place where a loading state can be
 * cleared.
 */
public class ApiService {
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
        RequestParams params = new RequestParams(
                "https://api.rides.example/pay/c_wechatPayOrder.json");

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
                // isOnCallback is ignored, so an exception thrown inside onSuccess, such as a
                // parse failure, also comes here as a plain request error.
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

                // Gson returns null for an empty body, so isSuccess() on a null queryResult would
                // throw inside the success callback. The same holds in every onSuccess below.
                if (queryResult.isSuccess()) {
                    Log.v("wechatPay","json=" + json.toString());
                    presenter.onWeChatPrePaySuccess(queryResult.getResult());
                } else {
                    // The failure callback runs before onReLogin, so a presenter that handles both
                    // sees the generic failure first and then the re-login request with the
                    // server's message.
                    presenter.onWeChatPrePayFailure();
                    // These four exception codes are the only ones that also trigger a re-login;
                    // every other failure code only reaches onWeChatPrePayFailure. The match
                    // ignores case, and a null code matches none of them. The same four codes are
                    // checked in every method of this class, so a new session-expiry code has to
                    // be added in each one.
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
        RequestParams params = new RequestParams(
                "https://api.rides.example/pay/c_aliPayOrder.json");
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
                    // Only the payInfo string is passed on, so getResult() must not be null when
                    // isSuccess() is true, or this line throws.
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
        RequestParams params = new RequestParams(
                "https://api.rides.example/pay/c_wingPayOrder.json");
        params.addHeader("cookie", cookie);
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("couponId", couponId);
        // The pay-order and wallet-recharge wing endpoints are the only ones that send this fixed
        // platform value; the WeChat and Alipay calls omit it.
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
                QueryResult<GetPreWingInfo> queryResult = gson.fromJson(json,
                        new TypeToken<QueryResult<GetPreWingInfo>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    Log.v("bestPay","json=" + json.toString());
                    presenter.onBestPayPrePaySuccess(queryResult.getResult());
                } else {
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
        // Wallet lookup is keyed by walletAccountId alone, with no customerId, so the cookie is
        // what ties the request to the user.
        RequestParams params = new RequestParams("https://api.rides.example/walletAccount/c_getWalletInfo.json");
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
                QueryResult<WalletAccount> queryResult = gson.fromJson(json, new
                        TypeToken<QueryResult<WalletAccount>>(){}.getType());
                if (queryResult.isSuccess()) {
                    presenter.onWalletBalanceRequestSuccess(queryResult.getResult());
                } else {
                    // Unlike the pay calls, this failure callback receives the server's exception
                    // message, so the presenter can show it directly.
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
        // The wallet-recharge variants send networkPaymentAmount in place of orderId and couponId.
        // They reuse the same presenter types and result classes as the order-payment variants, so
        // one presenter serves both flows.
        RequestParams params = new RequestParams(
                "https://api.rides.example/pay/c_aliPay.json");
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        // The amount is passed through as the caller's string, with no formatting or range check
        // here; the server receives exactly what the caller gave.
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
        RequestParams params = new RequestParams(
                "https://api.rides.example/pay/c_wechatPay.json");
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
        RequestParams params = new RequestParams(
                "https://api.rides.example/pay/c_wingPay.json");
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("networkPaymentAmount", networkPaymentAmount);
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
        RequestParams params = new RequestParams(
                "https://api.rides.example/carType/c_getServiceCarTypeList.json");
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
                // The result is typed as a list, so one response fills every car type for the
                // given city and service type. The list is handed to the presenter as parsed,
                // which may leave it null if the field is absent.
                QueryResult<List<CarTypeInfo>> queryResult = gson.fromJson(json,
                        new TypeToken<QueryResult<List<CarTypeInfo>>>() {
                        }.getType());
                if (queryResult.isSuccess()) {
                    presenter.onServiceCarInfoRequestSuccess(queryResult.getResult());
                } else {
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
        // Order submission reads every field from orderInfo. Numeric fields go through
        // String.valueOf, so for example a latitude of 30.5 is sent as "30.5", and an unset
        // primitive field is sent as "0" or "0.0" rather than being omitted.
        RequestParams params = new RequestParams(
                "https://api.rides.example/waitDispatchOrder/c_saveOrder.json");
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
        // flightNumber is added twice, here and again further down. Both additions go into the
        // body with the same value.
        params.addBodyParameter("flightNumber",orderInfo.getFlightNumber());
        params.addBodyParameter("useCarTime", orderInfo.getUseCarTime());
        params.addBodyParameter("cityId", orderInfo.getCityId());
        params.addBodyParameter("carServiceTypeId", orderInfo.getCarServiceTypeId());
        params.addBodyParameter("flightNumber", orderInfo.getFlightNumber());
        // type is always sent as "0" by this method.
        params.addBodyParameter("type", "0");
        params.addBodyParameter("markupDispatchScopeId", orderInfo.getMarkupDispatchScopeId());
        // onRequestStart fires only after all parameters are built, so a null orderInfo throws
        // before the presenter is told that a request has started.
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
                // This logs the caller's orderInfo, not the parsed response.
                Log.v("submitOrder","下单返回数据orderInfo=="+ orderInfo);
                if (queryResult.isSuccess()) {
                        // Success passes the server-assigned orderId along with the caller's
                        // original orderInfo. The rest of the returned OrderDetailInfo is
                        // discarded, and getResult() must be non-null here.
                        presenter.onSubmitOrderSuccess(queryResult.getResult().getOrderId(),orderInfo);
                } else {
                    // Unlike the other methods, this one hands the presenter the whole
                    // QueryResult, so it can inspect both the exception code and the message.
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

}

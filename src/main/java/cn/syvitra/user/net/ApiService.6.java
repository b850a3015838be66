package cn.syvitra.user.net;

import android.util.Log;
import cn.syvitra.user.entity.CouponInfo;
import cn.syvitra.user.entity.GetPreParIdInfo;
import cn.syvitra.user.entity.HitchhikeOrder;
import cn.syvitra.user.entity.NannyContactInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.QueryResult;
import cn.syvitra.user.entity.WalletAccount;
import cn.syvitra.user.presenter.AliPrePayPresenter;
import cn.syvitra.user.presenter.CancelOrderPresenter;
import cn.syvitra.user.presenter.CouponListPresenter;
import cn.syvitra.user.presenter.HistoryOrderDetailPresenter;
import cn.syvitra.user.presenter.NannyContactInfoPresenter;
import cn.syvitra.user.presenter.NannyOrderPresenter;
import cn.syvitra.user.presenter.PublishCarPoolOrderPresenter;
import cn.syvitra.user.presenter.WalletAccountPresenter;
import cn.syvitra.user.presenter.WeChatPrePayPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Static helpers that send HTTP POST requests to the backend and pass the parsed
 * results to presenters.
 */
public class ApiService {
    /**
     * 优惠券可用列表
     */
    public static void getCanUseCouponListAction(String session, String customerId, String pageIndex, final CouponListPresenter presenter) {
        RequestParams params = new RequestParams("https://api.carservice.example/coupon/c_useableCouponList.json");
        // The session string is sent unchanged as the whole Cookie header. The caller must supply
        // it in cookie format.
        params.addHeader("cookie", session);
        params.addParameter("customerId", customerId);
        params.addParameter("pageIndex", pageIndex);

        // Start is signalled before the request is queued, so the presenter always sees it before
        // any result callback.
        presenter.onRequestStart();

        // xUtils calls onFinished after onSuccess, onError or onCancelled. This pairs every
        // onRequestStart with exactly one onRequestFinish, whatever the outcome.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The TypeToken keeps the generic List<CouponInfo> type at runtime. Without it,
                // Gson would fill the result with untyped maps instead of CouponInfo objects.
                QueryResult<List<CouponInfo>> result = new Gson().fromJson(s, new TypeToken<QueryResult<List<CouponInfo>>>() {
                }.getType());
                // On success, the result list goes to the presenter as parsed. An empty list is a
                // success, not a failure.
                if (result.isSuccess()) {
                    presenter.onCouponListRequestSuccess(result.getResult());
                } else {
                    presenter.onCouponListRequestFailure();
                    // The failure callback runs first, then onReLogin, so the presenter sees both
                    // for these four codes. Calling equalsIgnoreCase on the literal keeps a null
                    // exception code from throwing; it just matches none. Any other code only
                    // reaches the failure callback.
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // throwable.toString() gives the exception class name followed by its message, and
                // the presenter receives that text. The boolean argument is ignored, so callback
                // errors and network errors are reported the same way.
                presenter.onRequestError(throwable.toString());
            }

            // A cancelled request reports nothing to the presenter here. It only sees
            // onRequestFinish from onFinished.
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
        RequestParams params = new RequestParams("https://api.carservice.example/coupon/c_unuseableCouponList.json");
        params.addHeader("cookie", session);
        params.addParameter("customerId", customerId);
        params.addParameter("pageIndex", pageIndex);

        presenter.onRequestStart();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // This follows the same parsing and re-login rules as the usable-coupon list. Only
                // the endpoint differs, and both report through the same presenter callbacks.
                QueryResult<List<CouponInfo>> result = new Gson().fromJson(s, new TypeToken<QueryResult<List<CouponInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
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
        RequestParams params = new RequestParams("https://api.carservice.example/orderService/c_orderDetail.json");
        params.addHeader("cookie", session);
        params.addBodyParameter("orderId", orderId);

        presenter.onRequestStart();
        // This logs the request parameters, including the cookie header, at verbose level.
        Log.v("waitPayDetail", "params="+params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
            	QueryResult<OrderDetailInfo> result = new Gson().fromJson(s, new TypeToken<QueryResult<OrderDetailInfo>>() {}.getType());

                if (result.isSuccess()) {
                    // The raw body is logged only when the server reports success.
                    Log.v("waitPayDetail", "json="+s.toString());
                    presenter.onHistoryOrderDetailRequestSuccess(result.getResult());
                } else {
                	// Unlike the other calls, this one passes the exception code to the failure
                	// callback, so the presenter can branch on it. The message goes only to
                	// onReLogin.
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
        RequestParams params = new RequestParams("https://api.carservice.example/walletAccount/c_getWalletList.json");

        params.addHeader("cookie", session);
        params.addBodyParameter("customerId", customerId);
        Log.v("walletJson", params.toString());
        presenter.onRequestStart();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The raw response is logged before parsing, so it is visible even if parsing
                // fails.
                Log.v("walletJson", s);
                // The type is ArrayList, not List, because the wallet presenter receives the
                // parsed list as this concrete type.
                QueryResult<ArrayList<WalletAccount>> result = new Gson().fromJson(s, new TypeToken<QueryResult<ArrayList<WalletAccount>>>() {
                }.getType());
                if (result.isSuccess()) {
                    presenter.onWalletAccountRequestSuccess(result.getResult());
                } else {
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

        RequestParams params = new RequestParams("https://api.carservice.example/signNannyInfo/c_findNotFinishTravelRecord.json");
        params.addHeader("cookie", session);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("UnCompleted", s);
                QueryResult<List<OrderDetailInfo>> result = new Gson().fromJson(s, new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
                	// The unfinished and finished nanny-trip calls share this presenter and its
                	// callbacks. The caller must know which request it issued.
                	presenter.onGetNannyOrderSuccess(result.getResult());
                } else {
                	// The nanny-order presenter receives the server's message text, not its code.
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
        RequestParams params = new RequestParams("https://api.carservice.example/signNannyInfo/c_findFinishTravelRecord.json");
        params.addHeader("cookie", session);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<List<OrderDetailInfo>> result = new Gson().fromJson(s, new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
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
        RequestParams params = new RequestParams("https://api.carservice.example/signNannyInfo/c_findNotFinishSignNannyInfo.json");
        params.addHeader("cookie", session);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<List<NannyContactInfo>> result = new Gson().fromJson(s, new TypeToken<QueryResult<List<NannyContactInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
                    // This returns signing records (NannyContactInfo), not trip records, but uses
                    // the same callback names as NannyOrderPresenter.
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
        RequestParams params = new RequestParams("https://api.carservice.example/signNannyInfo/c_findFinishSignNannyInfo.json");
        params.addHeader("cookie", session);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<List<NannyContactInfo>> result = new Gson().fromJson(s, new TypeToken<QueryResult<List<NannyContactInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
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
    	 RequestParams params = new RequestParams("https://api.carservice.example/signNannyInfo/c_backOffSignNannyInfo.json");
    	 params.addHeader("cookie", session);
         params.addBodyParameter("signNannyInfoId", signNannyInfoId);
         
    	presenter.onRequestStart();
    	 x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The payload is parsed as a String but never read. Only the success flag decides
                // which callback runs.
                QueryResult<String> result = new Gson().fromJson(s, new TypeToken<QueryResult<String>>() {
                }.getType());
                if (result.isSuccess()) {
                    // The cancel callbacks take no arguments, so the server message is available
                    // only through onReLogin.
                    presenter.onCancelOrderSuccess();
                } else {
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
        RequestParams params = new RequestParams("https://api.carservice.example/pay/c_wechatPaySignNannyInfo.json");
        params.addHeader("cookie", session);
        // Both IDs go in the POST form body. Their order in the form has no effect.
        params.addBodyParameter("signNannyInfoId", signNannyInfoId);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                // The WeChat and Alipay prepay calls parse the same GetPreParIdInfo shape from
                // different endpoints.
                QueryResult<GetPreParIdInfo> result = new Gson().fromJson(s, new TypeToken<QueryResult<GetPreParIdInfo>>() {
                }.getType());
                if (result.isSuccess()) {
                    // The whole prepay object goes to the WeChat presenter.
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
        RequestParams params = new RequestParams("https://api.carservice.example/pay/c_aliPaySignNannyInfo.json");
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
                    // Only the payInfo field of the prepay object goes to the Alipay presenter.
                    // Unlike the WeChat path, the rest of the result is dropped here.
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
        RequestParams params = new RequestParams("https://api.carservice.example/rideCar/c_findOrderByCustomerId.json");
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);

        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                // The unfinished carpool orders arrive as an ArrayList of HitchhikeOrder.
                QueryResult<ArrayList<HitchhikeOrder>> result = new Gson().fromJson(s, new TypeToken<QueryResult<ArrayList<HitchhikeOrder>>>() {
                }.getType());

                if (result.isSuccess()) {
                    presenter.getUnCommeleteCarPoolOrderSuccess(result.getResult());
                } else {
                    // A failed fetch is reported through the publish-failure callback with the
                    // server message, so the presenter cannot tell it apart from a failed boarding
                    // confirmation.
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

        RequestParams params = new RequestParams("https://api.carservice.example/rideCar/c_passengersConfirmOnCar.json");
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("hitchhikeOrderId", hitchhikeOrderId);
        // Latitude, longitude and the location text are sent as the caller's strings, without
        // parsing or range checks.
        params.addBodyParameter("boardingLocationLatitude", boardingLocationLatitude);
        params.addBodyParameter("boardingLocationLongitude", boardingLocationLongitude);
        params.addBodyParameter("boardingLocation", boardingLocation);

        presenter.onRequestStart();
        // This logs the boarding request parameters, including the coordinates and cookie, at
        // verbose level.
        Log.v("onBoardedCar", params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                // The raw response is logged before parsing.
                Log.v("onBoardedCar", s);
                // The payload is parsed as a String and ignored. Only the success flag and
                // exception fields are used.
                QueryResult<String> result = new Gson().fromJson(s, new TypeToken<QueryResult<String>>() {
                }.getType());

                if (result.isSuccess()) {
                    // This branch runs only when isSuccess() is true, so carPoolBoarded always
                    // receives true here.
                    presenter.carPoolBoarded(result.isSuccess());
                } else {
                    presenter.onPublishCarPoolOrderFailure(result.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                presenter.onRequestError(throwable.toString());
                // This logs errors under the same tag as the request and response logs, so one
                // boarding attempt can be followed in the log.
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

}

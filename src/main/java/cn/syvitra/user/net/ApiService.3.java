package cn.syvitra.user.net;

import android.util.Log;
import cn.syvitra.user.entity.CouponInfo;
import cn.syvitra.user.entity.CustomerInfo;
import cn.syvitra.user.entity.DriverPositionInfo;
import cn.syvitra.user.entity.DriverPositionInfo2;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.QueryResult;
import cn.syvitra.user.entity.WalletRecordInfo;
import cn.syvitra.user.presenter.CustomerInfoPresenter;
import cn.syvitra.user.presenter.DeleteMessagePresenter;
import cn.syvitra.user.presenter.FindDriverByIdPresenter;
import cn.syvitra.user.presenter.FindDriverByIdPresenter2;
import cn.syvitra.user.presenter.UnCompleteOrderDetailPresenter;
import cn.syvitra.user.presenter.UnCompletedOrderPresenter;
import cn.syvitra.user.presenter.UpdateCustomerInfoPresenter;
import cn.syvitra.user.presenter.UsableCouponListByOrderIdPresenter;
import cn.syvitra.user.presenter.WaitPayOrderListPresenter;
import cn.syvitra.user.presenter.WalletPayOrderPresenter;
import cn.syvitra.user.presenter.WalletRechargeSpendRecordPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Static network actions that post requests for messages, wallet records,
 * orders, drivers, customer details, coupons and wallet payment, and hand the
 * parsed results to presenters.
 */
public class ApiService {

    public static void deleteMessageAction(String cookie, String noticeId, final int position, final DeleteMessagePresenter presenter) {
        String url = "https://api.ride.example/notice/c_deleteNotice.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("noticeId", noticeId);
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<QueryResult<String>>() {
                }.getType();
                QueryResult<String> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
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

    public static void getWalletRecordAction(String cookie, int chargeOut, String walletAccountId, int pageIndex,
                                      final WalletRechargeSpendRecordPresenter presenter) {
        String url = "https://api.ride.example/walletAccountDeal/c_getWalletDealList.json";
        RequestParams params = new RequestParams(url);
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
                QueryResult<List<WalletRecordInfo>> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    presenter.onWalletRechargeSpendRecordRequestSuccess(queryResult.getResult());
                } else {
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

    public static Callback.Cancelable getUncompletedJourneyDetailAction(String cookie, String orderId,
                                                                        final UnCompleteOrderDetailPresenter presenter) {
        String url = "https://api.ride.example/orderService/c_orderDetail.json";
        RequestParams params = new RequestParams(url);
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
                QueryResult<OrderDetailInfo> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    presenter.onUnCompleteOrderDetailRequestSuccess(queryResult.getResult());
                } else {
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

    public static Callback.Cancelable findDriverPositionByOrderId2(String cookie, String orderId, String state,
                                                                   double lat, double lon,
                                                                   String startDate, String endDate,
                                                                   final FindDriverByIdPresenter2 presenter) {
        String url = "http://203.0.113.6:8182/d_position/findPositionByOrderIdRange.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("startDate", startDate);
        params.addBodyParameter("endDate", endDate);
        params.addBodyParameter("lat", String.valueOf(lat));
        params.addBodyParameter("lon", String.valueOf(lon));
        params.addBodyParameter("state", state);
        Log.v("driverDistance2", "params=" + params.toString());
        return x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("driverDistance2", "json=" + result);
                Gson gson = new Gson();
                Type type = new TypeToken<QueryResult<DriverPositionInfo2>>() {
                }.getType();
                QueryResult<DriverPositionInfo2> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    Log.v("driverDistance2", "result=" + queryResult);
                    presenter.onFindDriverSuccess(queryResult.getResult());
                } else {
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


    public static Callback.Cancelable findDriverPositionByOrderId(String cookie, String orderId, final FindDriverByIdPresenter presenter) {
        String url = "https://api.ride.example/orderService/c_getDriverRangeForBeginAddressDistanceAndDuration.json";
        RequestParams params = new RequestParams(url);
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


    public static void getUnCompletedOrderAction(RequestParams params, final UnCompletedOrderPresenter presenter) {
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
                }.getType();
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

    public static void getUpdateCustomerInfoAction(String cookie, String customerId, CustomerInfo info,
                                                   final UpdateCustomerInfoPresenter presenter) {
        String url = "https://api.ride.example/customer/c_updateCustomerInfo.json";
        RequestParams params = new RequestParams(url);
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

    public static void getUpdateCustomerImageAction(String cookie, String customerId, File file,
                                                    final UpdateCustomerInfoPresenter presenter) {
        String url = "https://api.ride.example/customer/c_uploadCustomerHeadPhoto.json";
        RequestParams params = new RequestParams(url);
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

    public static void getCustomerInfoAction(String cookie, String customerId, final CustomerInfoPresenter presenter) {
        presenter.onRequestStart();
        String url = "https://api.ride.example/customer/c_getCustomerInfo.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.v("customerInfo", result);
                Gson gson = new Gson();
                Type type = new TypeToken<QueryResult<CustomerInfo>>() {
                }.getType();
                QueryResult<CustomerInfo> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    presenter.onCustomerInfoRequestSuccess(queryResult.getResult());
                } else {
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

    public static void getWaitingPayOrderListAction(String cookie, String customerId, String orderState,
                                                    final WaitPayOrderListPresenter presenter) {
        String url = "https://api.ride.example/waitPayOrder/c_getWaitPayOrderList.json";
        RequestParams params = new RequestParams(url);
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
                QueryResult<List<OrderDetailInfo>> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    Log.v("payOrderList", "json=" + result);
                    presenter.onWaitPayOrderListRequestSuccess(queryResult.getResult());
                } else {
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

    public static void getUsableCouponInfoListByOrderIdAction(String cookie, String customerId, String orderId,
                                                              final UsableCouponListByOrderIdPresenter couponListPresenter) {
        String url = "https://api.ride.example/coupon/c_usableCouponListByOrderId.json";
        RequestParams params = new RequestParams(url);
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
                QueryResult<ArrayList<CouponInfo>> queryResult = gson.fromJson(result, type);
                if (queryResult.isSuccess()) {
                    couponListPresenter.onUsableCouponByOrderIdRequestSuccess(queryResult.getResult());
                } else {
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


    public static void checkWalletPayEnvironment(String cookie, String customerId, String orderId,
                                                 String couponId, final WalletPayOrderPresenter orderPresenter) {
        String url = "https://api.ride.example/orderPay/c_orderWalletPay.json";
        RequestParams params = new RequestParams(url);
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
                    orderPresenter.onWalletPayOrderSuccess();
                } else {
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
}

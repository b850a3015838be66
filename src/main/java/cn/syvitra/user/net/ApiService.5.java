package cn.syvitra.user.net;

import android.text.TextUtils;
import android.util.Log;
import cn.syvitra.user.entity.CouponInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.QueryResult;
import cn.syvitra.user.entity.SignNannyInfo;
import cn.syvitra.user.presenter.CancelOrderPresenter2;
import cn.syvitra.user.presenter.DispatchOrderPresenter;
import cn.syvitra.user.presenter.ExpectCostPresenter;
import cn.syvitra.user.presenter.HistoryOrderPresenter;
import cn.syvitra.user.presenter.PublishCarPoolOrderPresenter;
import cn.syvitra.user.presenter.SubmitOrderPresenter;
import cn.syvitra.user.presenter.UsableCouponListPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Each method posts one form request through xUtils, parses the body with Gson as a QueryResult,
 * and reports back through the given presenter. Request parameters and response bodies are written
 * to the verbose log.
 */
public class ApiService {

    /**
     * 提交下单任务 *
     * @param json              token值
     * @param signNannyInfo
     * @param presenter
     */
    public static void getSubmitNannyOrderAction(String json, SignNannyInfo signNannyInfo, final SubmitOrderPresenter presenter) {
        // The session value given as json is sent as the raw cookie header, not as a body field.
        String url = "https://api.ridehail.example/signNannyInfo/c_saveSignNannyInfo.json";
        RequestParams params = new RequestParams(url);
        // Every request in this class passes the caller's token string unchanged as the cookie
        // header.
        params.addHeader("cookie", json);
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
        // This is the only field added with addParameter rather than addBodyParameter. Its
        // placement in the request is left to RequestParams, so changing the call could move it
        // out of the body.
        params.addParameter("useCarDates", signNannyInfo.getUseCarDate());
        params.addBodyParameter("couponId", signNannyInfo.getCouponId());
        // The type field is fixed at "0" for every request from this method.
        params.addBodyParameter("type","0");
        // onRequestStart is called before the post, so the presenter always sees the start before
        // any response callback.
        presenter.onRequestStart();
        Log.v("submitOrder","开始下单=="+params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v("submitOrder","下单返回数据=="+json);
                Gson gson = new Gson();
                // The result is typed as Boolean but is not read. Success is reported with two
                // null arguments.
                QueryResult<Boolean> queryResult = gson.fromJson(json, new TypeToken<QueryResult<Boolean>>() {
                }.getType());
                if (queryResult.isSuccess()) {
                    presenter.onSubmitOrderSuccess(null,null);
                } else {
                    presenter.onSubmitOrderFailure(queryResult.getExceptionMessage());
                    // Only these four exception codes also trigger onReLogin. onReLogin runs after
                    // the failure callback, so the presenter reports the failure message first and
                    // then handles re-login with the same message. Any other code ends with the
                    // failure callback alone.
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
                // Only the throwable's toString reaches the presenter, so the exception type and
                // message are all the UI gets.
                presenter.onRequestError(ex.toString());
                Log.v("submitOrder","下单错误信息=="+ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after onSuccess, onError or onCancelled. This makes it
                // the single place where the request-finish notification is guaranteed.
                presenter.onRequestFinish();
            }
        });
    }

    /**拼车订单发布 */
    public static void carPoolPubLishOrder(String json, OrderDetailInfo orderDetailInfo,
                                           final PublishCarPoolOrderPresenter presenter,
      String earliestDepartureTime,String latestDepartureTime,String canCarpool,String passengersNumber,String gratitudeCost,String passengerMessage) {
        // Most fields come from orderDetailInfo. The carpool-specific values arrive as separate
        // string arguments and are sent exactly as given.
        String url = "https://api.ridehail.example/rideCar/c_saveOrder.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie", json);
        //目的地
        if (TextUtils.isEmpty(orderDetailInfo.getOrderTargetAddress())){
            params.addBodyParameter("destination", orderDetailInfo.getOrderTargetAddress());

        }else {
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
        Log.v("carPoolParams",params.toString());
        // The start notification comes after parameter building and logging, but still before the
        // request is sent.
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v("carPoolParams",json);
                Gson gson = new Gson();
                QueryResult<Object> queryResult = gson.fromJson(json, new TypeToken<QueryResult<Object>>() {
                }.getType());
                if (queryResult.isSuccess()) {
                    // The result is deserialized as a plain Object, so toString gives Gson's
                    // generic form. For example, a JSON number 12 arrives as the Double 12.0 and
                    // is passed on as "12.0". The second argument is always true on this path.
                    presenter.onPublishCarPoolOrderSuccess(queryResult.getResult().toString(), queryResult.isSuccess());
                } else {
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
                // This runs after success, error or cancel alike, so finish handling must not
                // depend on the outcome.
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
        String url = "https://api.ridehail.example/waitDispatchOrder/c_getExpectCost.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie",cookie);
        // The coordinates are int parameters and go out as decimal integer strings with no
        // scaling. The caller must pass them already in the form the server expects.
        params.addBodyParameter("orderBeginAddressLatitude", String.valueOf(orderBeginAddressLatitude));
        params.addBodyParameter("orderBeginAddressLongitude", String.valueOf(orderBeginAddressLongitude));
        params.addBodyParameter("orderTargetAddressLatitude", String.valueOf(orderTargetAddressLatitude));
        params.addBodyParameter("orderTargetAddressLongitude", String.valueOf(orderTargetAddressLongitude));
        params.addBodyParameter("orderType", orderType);
        params.addBodyParameter("orderCarTypeId", orderCarTypeId);
        params.addBodyParameter("carServiceTypeId", carServiceTypeId);
        params.addBodyParameter("travelType", travelType);
        params.addBodyParameter("departureTime", departureTime);
        // The body field name here is spelled "returnTIme", and the server receives it under
        // exactly that key.
        params.addBodyParameter("returnTIme", returnTime);
        params.addBodyParameter("cityId", cityId);
        Log.v("expectCost","params=="+params.toString());
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v("expectCost","json=="+json);
                Gson gson = new Gson();
                QueryResult<OrderDetailInfo> queryResult = gson.fromJson(json, new TypeToken<QueryResult<OrderDetailInfo>>() {
                }.getType());
                if (queryResult.isSuccess()) {
                    // The presenter receives the whole OrderDetailInfo built from the estimate
                    // response, not a single price value.
                    presenter.onExpectCostRequestSuccess(queryResult.getResult());
                } else {
                    // The failure callback takes no argument, so the server message is only passed
                    // on through onReLogin for the four re-login codes.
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
                // The finish notification is shared by every outcome of the estimate request.
                presenter.onRequestFinish();
            }
        });
    }

    /**
     * This is the carpool counterpart of getExpectCostAction. It sends only coordinates, order
     * type and the carpool flag, and reports through the same ExpectCostPresenter callbacks.
     */
    public static void getCarPoolExpectCostAction(String cookie, int orderBeginAddressLatitude, int orderBeginAddressLongitude,
                                           int orderTargetAddressLatitude, int orderTargetAddressLongitude,
                                           String orderType, Boolean canPool,
                                           final ExpectCostPresenter presenter) {
        String url = "https://api.ridehail.example/rideCar/c_getExpectCost.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie",cookie);
        // The same coordinate values go out under the carpool field names (origin/destination)
        // rather than the orderBegin/orderTarget names used by the non-carpool estimate.
        params.addBodyParameter("originLatitude", String.valueOf(orderBeginAddressLatitude));
        params.addBodyParameter("originLongitude", String.valueOf(orderBeginAddressLongitude));
        params.addBodyParameter("destinationLatitude", String.valueOf(orderTargetAddressLatitude));
        params.addBodyParameter("destinationLongitude", String.valueOf(orderTargetAddressLongitude));
        params.addBodyParameter("orderType", orderType);
        // The flag is sent inverted: canPool true is sent as "0", false as "1". A null Boolean
        // fails on auto-unboxing here, before the request is built or onRequestStart is called.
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
        String url = "https://api.ridehail.example/coupon/c_usableCouponList.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie",cookie);
        params.addBodyParameter("customerId", customerId);
        // The float goes out through String.valueOf, so 25f is sent as "25.0", not "25".
        params.addBodyParameter("realCost", String.valueOf(realCost));
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                QueryResult<ArrayList<CouponInfo>> queryResult = gson.fromJson(json, new TypeToken<QueryResult<ArrayList<CouponInfo>>>() {
                }.getType());
                if (queryResult.isSuccess()) {
                    // The list is passed on exactly as Gson built it. If the server omits the
                    // result, this is null rather than an empty list.
                    presenter.onUsableCouponRequestSuccess(queryResult.getResult());
                } else {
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
     * The presenter gets no onRequestStart here, and onFinished below is empty. Callers must not
     * wait for a start/finish pair from this request, only for onDispatchOrderSuccess or
     * onRequestError.
     */
    public static void getResendOrderAction(String cookie, String orderId, String cityId, String markupDispatchScopeId, final DispatchOrderPresenter presenter) {
        String url = "https://api.ridehail.example/waitDispatchOrder/c_callCar.json";
        RequestParams params = new RequestParams(url);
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
                QueryResult<Boolean> queryResult = gson.fromJson(json, new TypeToken<QueryResult<Boolean>>() {
                }.getType());
                // Only a successful result reaches the presenter. A failure result, including the
                // re-login codes handled elsewhere, produces no callback at all.
                if (queryResult.isSuccess()) {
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
        String url = "https://api.ridehail.example/orderService/c_getWaitServiceOrderList.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie",token);
        // pageIndex is passed through as a string. The first page value and any bounds are decided
        // by the caller and the server.
        params.addBodyParameter("pageIndex", pageIndex);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();
        Log.v("waitOrderList","params="+params);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                // The result is deserialized into List<OrderDetailInfo> through a TypeToken,
                // because the generic element type would otherwise be lost to Gson.
                QueryResult<List<OrderDetailInfo>> queryResult = gson.fromJson(json, new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
                }.getType());
                if (queryResult.isSuccess()) {
                    // The response body is logged only on success.
                    Log.v("waitOrderList","json="+json);
                    presenter.onHistoryOrderRequestSuccess(queryResult.getResult());
                } else {
                    // Unlike the submit and publish calls, the failure callback here receives the
                    // exception code, not the message. The message is used only for onReLogin.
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
        String url = "https://api.ridehail.example/orderService/c_getServiceOrderList.json";
        RequestParams params = new RequestParams(url);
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
                    presenter.onHistoryOrderRequestSuccess(queryResult.getResult());
                } else {
                    // The failure callback receives the exception code, as in the other list
                    // requests.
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
        String url = "https://api.ridehail.example/finishOrder/c_getHistoryOrderList.json";
        RequestParams params = new RequestParams(url);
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
                    presenter.onHistoryOrderRequestSuccess(queryResult.getResult());
                } else {
                    // The failure callback receives the exception code. Paging is driven entirely
                    // by the pageIndex string passed in.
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
        String url = "https://api.ridehail.example/cancelOrder/c_getCancelOrderList.json";
        RequestParams params = new RequestParams(url);
        params.addHeader("cookie",token);
        params.addBodyParameter("pageIndex", pageIndex);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();
        Log.v("cancelOrderList","params="+params);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                // Cancelled orders are parsed into the same OrderDetailInfo list type used by the
                // other order lists.
                QueryResult<List<OrderDetailInfo>> queryResult = gson.fromJson(json, new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
                }.getType());
                if (queryResult.isSuccess()) {
                    Log.v("cancelOrderList","json="+json);
                    presenter.onCancelOrderRequestSuccess(queryResult.getResult());
                } else {
                    // The failure callback receives the exception code. This method reports to
                    // CancelOrderPresenter2 rather than HistoryOrderPresenter.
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
}

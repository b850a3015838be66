package cn.syvitra.user.net;

import android.util.Log;
import cn.syvitra.user.entity.HitchhikeOrder;
import cn.syvitra.user.entity.IntercityCityTotal;
import cn.syvitra.user.entity.IntercityCustomerOrderInfo;
import cn.syvitra.user.entity.IntercityDriverOrderInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.QueryResult;
import cn.syvitra.user.presenter.ApplyToTravelTogetherPresenter;
import cn.syvitra.user.presenter.HistoryPlaneNumberPresenter;
import cn.syvitra.user.presenter.IntercityCityPresenter;
import cn.syvitra.user.presenter.IntercityCustomerOrderPresenter;
import cn.syvitra.user.presenter.IntercityDriverOrderPresenter;
import cn.syvitra.user.presenter.PublishCarPoolOrderPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Static helpers that send ride-sharing and intercity car requests over HTTP and pass the
 * parsed results to presenters.
 */
public class ApiService {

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
        // This string is used only as the Log tag for this request, so the request and response
        // lines can be filtered together.
        final String onArriveDestination = "onArriveDestination";
        RequestParams params = new RequestParams("https://api.rideservice.example/rideCar/c_passengersConfirmArrival.json");
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("hitchhikeOrderId", hitchhikeOrderId);
        params.addBodyParameter("alightingLocationLatitude", alightingLatitude);
        params.addBodyParameter("alightingLocationLongitude", alightingLongitude);
        params.addBodyParameter("alightingLocation", alightingLocation);
        Log.v(onArriveDestination, params.toString());
        // onRequestStart must come before the post so the presenter's start state is set before
        // any callback can reach onRequestFinish.
        presenter.onRequestStart();
        // xUtils calls onFinished after onSuccess, onError or onCancelled, so onRequestFinish
        // pairs with the onRequestStart call above on every path, including cancellation.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v(onArriveDestination, json);
                // The anonymous TypeToken subclass keeps the generic argument at runtime; with a
                // plain QueryResult.class, Gson would not know the result type, and this result
                // must be Boolean.
                QueryResult<Boolean> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<Boolean>>(){}.getType());
                // The presenter receives isSuccess(), which is always true inside this branch, so
                // carPoolArriveDestination only ever gets true.
                if (queryResult.isSuccess()) {
                    presenter.carPoolArriveDestination(queryResult.isSuccess());
                }else {
                    presenter.onPublishCarPoolOrderFailure(queryResult.getExceptionMessage());
                    // The failure callback always runs first, so the presenter shows the server
                    // message before onReLogin; these four exception codes, compared
                    // case-insensitively, are the only ones that also call onReLogin.
                    if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) || "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
                        presenter.onReLogin(queryResult.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // onError reports only throwable.toString(), so the presenter gets the exception
                // class name and message, not the throwable itself.
                presenter.onRequestError(throwable.toString());
                Log.v(onArriveDestination, throwable.toString());
            }

            // A cancelled request reports nothing here; the presenter learns about it only through
            // onFinished.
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
        final String cancelCarOrder = "cancelCarOrder";
        RequestParams params = new RequestParams("https://api.rideservice.example/rideCar/c_passengersCancelOrder.json");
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
                    // As in the arrival call, the presenter receives isSuccess(), which is always
                    // true in this branch.
                    presenter.cancelCarPoolOrderSuc(queryResult.isSuccess());
                }else {
                    // Cancel failures go through the same onPublishCarPoolOrderFailure as
                    // publishing, so the presenter cannot tell from the callback which carpool
                    // action failed.
                    presenter.onPublishCarPoolOrderFailure(queryResult.getExceptionMessage());
                    // Same four re-login codes as the other carpool calls; they are checked only
                    // after the failure message has been delivered.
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
        final String addThankFreeCost = "addThankFreeCost";
        RequestParams params = new RequestParams("https://api.rideservice.example/rideCar/c_addGratitudeCost.json");
        params.addHeader("cookie", cookie);
        params.addBodyParameter("hitchhikeOrderId", hitchhikeOrderId);
        // gratitudeCost is sent as the caller passes it; this method does no parsing or range
        // check, so the format is whatever the server accepts.
        params.addBodyParameter("gratitudeCost", gratitudeCost);
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v(addThankFreeCost, json);
                QueryResult<Boolean> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<Boolean>>(){}.getType());
                if (queryResult.isSuccess()) {
                    // addThankFreeCostSuc always receives true here, because it is reached only
                    // when isSuccess() holds.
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
        final String confirmCarPoolOrder = "confirmCarPoolOrder";
        RequestParams params = new RequestParams("https://api.rideservice.example/rideCar/c_passengerAddOrder.json");
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerHitchhikeOrderId", customerHitchhikeOrderId);
        params.addBodyParameter("driverHitchhikeOrderId", driverHitchhikeOrderId);
        // In this request, gratitudeCost is an optional extra sent with the join, and it goes to
        // the server in the form given.
        params.addBodyParameter("gratitudeCost", gratitudeCost);
        Log.v(confirmCarPoolOrder, params.toString());
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v(confirmCarPoolOrder, json);
                QueryResult<HitchhikeOrder> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<HitchhikeOrder>>(){}.getType());
                if (queryResult.isSuccess()) {
                    // Only the new order's hitchhikeOrderId reaches the presenter. getResult()
                    // must be non-null when the server reports success, or this line throws inside
                    // the callback.
                    presenter.confirmTravelTogetherSuccess(queryResult.getResult().getHitchhikeOrderId());
                }else {
                    // Confirm failures use the order-detail failure callback, which the
                    // order-detail query below also uses.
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
        final String orderDetailWithId = "orderDetailWithId";
        RequestParams params = new RequestParams("https://api.rideservice.example/orderService/c_orderDetail.json");
        params.addHeader("cookie", cookie);
        params.addBodyParameter("hitchhikeOrderId", hitchhikeOrderId);
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v(orderDetailWithId, json);
                QueryResult<HitchhikeOrder> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<HitchhikeOrder>>(){}.getType());
                if (queryResult.isSuccess()) {
                    // The whole HitchhikeOrder goes to the presenter, and it may be null if the
                    // server reports success without a result body.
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
                // Unlike the carpool calls above, this error path does not log; only the presenter
                // hears about it.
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
        final String nearCarPoolOrder = "nearCarPoolOrder";
        RequestParams params = new RequestParams("https://api.rideservice.example/rideCar/c_customerGetNearOrderList.json");
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        // canCarpool is sent verbatim as a string; its accepted values are decided by the server.
        params.addBodyParameter("canCarpool", canCarpool);
        Log.v(nearCarPoolOrder, params.toString());
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v(nearCarPoolOrder, json);
                // The result is a list that may be empty when no nearby order matches; the
                // presenter receives it without any filtering.
                QueryResult<List<HitchhikeOrder>> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<List<HitchhikeOrder>>>(){}.getType());
                if (queryResult.isSuccess()) {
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
        RequestParams params = new RequestParams("https://api.rideservice.example/finishOrder/c_getHistoryFlightNumber.json");
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        presenter.onRequestStart();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // This response carries no Log tag and logs nothing; parsing starts directly on
                // the raw body.
                QueryResult<List<OrderDetailInfo>> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<List<OrderDetailInfo>>>(){}.getType());
                if (queryResult.isSuccess()) {
                    presenter.onHistoryPlaneNumberRequestSuccess(queryResult.getResult());
                }else {
                    // The failure callback carries no message here, although getExceptionMessage()
                    // is still passed to onReLogin for the four re-login codes.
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
        RequestParams params = new RequestParams("https://api.rideservice.example/intercityCar/c_findDriverOrderByLine.json");
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("lineStartingPoint", lineStartingPoint);
        params.addBodyParameter("lineEndpoint", lineEndpoint);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        // Parameters are logged with a "params=" prefix under the method name, which serves as the
        // tag for this request and its response.
        Log.v("getIntercityDriverOrder", "params="+params.toString());
        // No onRequestStart is called and onFinished below is empty, so the presenter for this
        // query gets no start or finish notification and must track its own loading state.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v("getIntercityDriverOrder", "json="+json);
                QueryResult<List<IntercityDriverOrderInfo>> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<List<IntercityDriverOrderInfo>>>(){}.getType());
                if (queryResult.isSuccess()) {
                    presenter.onIntercityDriverOrderRequestSuccess(queryResult.getResult());
                }else {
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
        RequestParams params = new RequestParams("https://api.rideservice.example/intercityCar/c_intercityCityList.json");
        params.addHeader("cookie", cookie);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("longitude", longitude);
        Log.v("getIntercityCityAction", "params="+params.toString());
        // This call has no onReLogin check, so the four re-login codes arrive here only as an
        // ordinary failure message.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                QueryResult<IntercityCityTotal> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<IntercityCityTotal>>(){}.getType());
                if (queryResult.isSuccess()) {
                    // The body is logged only on success; failed responses from this endpoint are
                    // not written to the log.
                    Log.v("getIntercityCityAction", "json="+json);
                    presenter.onIntercityCityRequestSuccess(queryResult.getResult());
                }else {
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
        RequestParams params = new RequestParams("https://api.rideservice.example/intercityCar/c_applyJoin.json");
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", intercityCustomerOrderInfo.getCustomerId());
        // Numeric fields are turned into strings with String.valueOf because addBodyParameter
        // takes strings. A boxed null becomes the text "null" instead of throwing.
        params.addBodyParameter("driverOrderId", String.valueOf(intercityCustomerOrderInfo.getDriverOrderId()));
        params.addBodyParameter("peopleNumber", String.valueOf(intercityCustomerOrderInfo.getPeopleNumber()));
        params.addBodyParameter("orderBeginAddressLongitude", String.valueOf(intercityCustomerOrderInfo.getOrderBeginAddressLongitude()));
        params.addBodyParameter("orderBeginAddressLatitude", String.valueOf(intercityCustomerOrderInfo.getOrderBeginAddressLatitude()));
        params.addBodyParameter("orderBeginAddress", intercityCustomerOrderInfo.getOrderBeginAddress());
        params.addBodyParameter("orderTargetAddressLongitude", String.valueOf(intercityCustomerOrderInfo.getOrderTargetAddressLongitude()));
        params.addBodyParameter("orderTargetAddressLatitude", String.valueOf(intercityCustomerOrderInfo.getOrderTargetAddressLatitude()));
        params.addBodyParameter("orderTargetAddress", intercityCustomerOrderInfo.getOrderTargetAddress());
        // passengerMessage also goes through String.valueOf, so an absent message is sent as the
        // four-character text "null", not as an empty field.
        params.addBodyParameter("passengerMessage", String.valueOf(intercityCustomerOrderInfo.getPassengerMessage()));
        // Unlike the preceding intercity queries, submission reports start and finish, so a
        // loading indicator can wrap the order request.
        presenter.onRequestStart();
        Log.v("intercitySubmitOrder", "开始下单=="+params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v("intercitySubmitOrder", "下单返回数据=="+json);
                QueryResult<Boolean> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<Boolean>>(){}.getType());
                if (queryResult.isSuccess()) {
                    // The server reply holds only a Boolean, so on success the presenter receives
                    // the same order object that was submitted. It is declared final so the
                    // callback can reach it.
                    presenter.onIntercityCustomerOrderRequestSuccess(intercityCustomerOrderInfo);
                }else {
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
        RequestParams params = new RequestParams("https://api.rideservice.example/intercityCar/c_confirmsUpCar.json");
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        params.addBodyParameter("customerOrderId", customerOrderId);
        // Neither onRequestStart nor onRequestFinish is used for boarding confirmation; the
        // presenter only hears success, failure or error.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v("editConfirmUpCar", json);
                QueryResult<Boolean> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<Boolean>>(){}.getType());
                if (queryResult.isSuccess()) {
                    // True is passed as a constant, matching isSuccess() in this branch, so the
                    // boarding and alighting calls share one success callback.
                    presenter.onIntercityEditStateSuccess(true);
                }else {
                    // Failures carry no re-login check here; a session error is shown only as its
                    // message.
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
        RequestParams params = new RequestParams("https://api.rideservice.example/intercityCar/c_confirmsDownCar.json");
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customerId);
        // customerOrderId identifies the passenger's intercity order, and customerId is sent with
        // it in the same form as the boarding request.
        params.addBodyParameter("customerOrderId", customerOrderId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Log.v("editConfirmDownCar", json);
                QueryResult<Boolean> queryResult = new Gson().fromJson(json, new TypeToken<QueryResult<Boolean>>(){}.getType());
                if (queryResult.isSuccess()) {
                    // Getting off the car reports through the same onIntercityEditStateSuccess as
                    // getting on, so the presenter cannot tell which of the two actions completed.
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

}

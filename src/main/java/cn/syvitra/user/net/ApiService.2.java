package cn.syvitra.user.net;
import android.util.Log;

import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.entity.AdvertiseInfo;
import cn.syvitra.user.entity.AppVersionInfo;
import cn.syvitra.user.entity.AroundCarInfo;
import cn.syvitra.user.entity.CustomerInfo;
import cn.syvitra.user.entity.DriverInfo;
import cn.syvitra.user.entity.IndexGetServiceTypeAndCarTypeInfo;
import cn.syvitra.user.entity.MessageCenterInfo;
import cn.syvitra.user.entity.OpenCityInfo;
import cn.syvitra.user.entity.OtherInfo;
import cn.syvitra.user.entity.QueryResult;
import cn.syvitra.user.presenter.AddInvoiceInfoPresenter;
import cn.syvitra.user.presenter.AdvertisementPresenter;
import cn.syvitra.user.presenter.CheckUpdatePresenter;
import cn.syvitra.user.presenter.FindDriversComparedPresenter;
import cn.syvitra.user.presenter.LoginPresenter;
import cn.syvitra.user.presenter.MessageCenterPresenter;
import cn.syvitra.user.presenter.OpenCityPresenter;
import cn.syvitra.user.presenter.ServiceDriverInfoPresenter;
import cn.syvitra.user.presenter.UncompletedOrderCountPresenter;
import cn.syvitra.user.presenter.ValidateCodePresenter;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

/**
 * 服务端接口请求
 */
public class ApiService {

    //添加发票信息
    public static void addInvoiceInfoAction(String extra, String customerId, String invoiceTitle, String billSettingContent, String billSettingReceiveName, String billSettingReceivePhone, String billSettingReceiveAddress, final AddInvoiceInfoPresenter addInvoiceInfoPresenter) {
        RequestParams requestParams = new RequestParams("https://interface.app.cyzchuxing.com/billSetting/c_save.json");
        // extra is sent as the raw Cookie header value, normally the string produced at login.
        // Every method taking extra sends it the same way.
        requestParams.addHeader("cookie", extra);
        requestParams.addBodyParameter("customerId", customerId);
        requestParams.addBodyParameter("billSettingRise", invoiceTitle);
        requestParams.addBodyParameter("billSettingContent", billSettingContent);
        // The invoice type is always sent as "0"; callers cannot choose another value.
        requestParams.addBodyParameter("billSettingType", "0");
        requestParams.addBodyParameter("billSettingReceiveName", billSettingReceiveName);
        requestParams.addBodyParameter("billSettingReceivePhone", billSettingReceivePhone);
        requestParams.addBodyParameter("billSettingReceiveAddress", billSettingReceiveAddress);

        // onRequestStart is called before the post and matched by onRequestFinish in onFinished.
        // The xUtils library calls onFinished after success, error or cancel, so the two stay
        // paired.
        addInvoiceInfoPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<String>>() {
                }.getType());
                if (result.isSuccess()) {
                    addInvoiceInfoPresenter.onAddInvoiceInfoSuccess();
                } else {
                    // This passes the exception code to the presenter, not the message. The alarm
                    // method below passes the message to the same callback.
                    addInvoiceInfoPresenter.onAddInvoiceInfoFailure(result.getExceptionCode());
                    // The same four codes appear in every method that checks them. A change to
                    // this set has to be made in each copy to keep re-login behaviour the same
                    // everywhere.
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        addInvoiceInfoPresenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // toString gives the exception class name followed by its message, and that text
                // is what the presenter receives.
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
        RequestParams requestParams = new RequestParams("https://interface.app.cyzchuxing.com/login/semiLogin/c_getSmsValidateCode.json");
        requestParams.addParameter("customerPhone", customerPhone);
        requestParams.addParameter("registerLatitude", registerLatitude);
        requestParams.addParameter("registerLongitude", registerLongitude);

        // The logged parameters include the phone number and coordinates.
        Log.v("code", "params=" + requestParams.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("code", s);
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<String>>() {
                }.getType());
                if (result.isSuccess()) {
                    validateCodePresenter.onValidateCodeRequestSuccess();
                } else {
                    validateCodePresenter.onValidateCodeRequestFailure(result.getExceptionMessage());
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        validateCodePresenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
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
     * Fetches the drivers who have served this customer. The result is cast to a list of
     * DriverInfo, matching the TypeToken.
     */
    public static void getAppointDriverListAction(String extra, String customerId, final ServiceDriverInfoPresenter serviceDriverInfoPresenter) {
        RequestParams requestParams = new RequestParams("https://interface.app.cyzchuxing.com/signNannyInfo/c_findServedDriver.json");
        requestParams.addHeader("cookie", extra);
        requestParams.addParameter("customerId", customerId);

        Log.v("code", requestParams.toString());

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("code", s);
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<List<DriverInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
                    // The cast matches the List of DriverInfo given to the TypeToken. Changing one
                    // without the other breaks the cast at runtime.
                    serviceDriverInfoPresenter.onGetAppointDriverInfoSuc((List<DriverInfo>) result.getResult());
                } else {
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
        RequestParams requestParams = new RequestParams("https://interface.app.cyzchuxing.com/login/semiLogin/c_login.json");
        requestParams.addBodyParameter("customerPhone", customerPhone);
        requestParams.addBodyParameter("smsValidateCode", smsValidateCode);
        requestParams.addBodyParameter("loginDeviceId", loginDeviceId);
        requestParams.addBodyParameter("loginLatitude", loginLatitude);
        requestParams.addBodyParameter("loginLongitude", loginLongitude);

        loginPresenter.onRequestStart();
        Log.v("loginCustomer", "params=" + requestParams.toString());
        // 登录前清除旧的 cookie
        DbCookieStore.INSTANCE.removeAll();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("loginCustomer", "json=" + s);
                // The cookie string is taken and handed to the presenter before the body is
                // parsed, so it is delivered even when the login result is a failure. Later calls
                // send it back through their "cookie" header parameter.
                String cookieInfo = BaseActivity.parseCookieInfo(DbCookieStore.INSTANCE.getCookies());
                Log.v("loginCustomer", "cookieInfo received");
                loginPresenter.onCookieCallback(cookieInfo);
                // The TypeToken fixes the generic type so Gson builds a CustomerInfo for the
                // result field. The raw QueryResult then needs the cast below.
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<CustomerInfo>>() {
                }.getType());
                if (result.isSuccess()) {
                    loginPresenter.onLoginSuccess((CustomerInfo) result.getResult());
                } else {
                    loginPresenter.onLoginFailure(result.getExceptionMessage());
                    // These four codes are the only ones that also trigger onReLogin. The failure
                    // callback always runs first, so the presenter sees both calls, in that order.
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
    public static void addEmergencyContactMes(String extra, String customerPhone, String emergencyContactName, String emergencyContactPhone, final LoginPresenter loginPresenter) {
        RequestParams requestParams = new RequestParams("https://interface.app.cyzchuxing.com/customer/c_addEmergencyContactPhone.json");
        requestParams.addHeader("cookie", extra);
        requestParams.addBodyParameter("customerPhone", customerPhone);
        requestParams.addBodyParameter("emergencyContactName", emergencyContactName);
        requestParams.addBodyParameter("emergencyContactPhone", emergencyContactPhone);

        loginPresenter.onRequestStart();
        Log.v("login", requestParams.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("login", s);
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<CustomerInfo>>() {
                }.getType());
                if (result.isSuccess()) {
                    loginPresenter.onLoginSuccess((CustomerInfo) result.getResult());
                } else {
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
    public static void checkApplicationUpdate(String extra, String deviceType, int appVersion, final CheckUpdatePresenter checkUpdatePresenter) {
        RequestParams requestParams = new RequestParams("https://interface.app.cyzchuxing.com/appVersionInfo/checkUpdate.json");
        requestParams.addHeader("cookie", extra);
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
                // A successful result is read as an available update. Any unsuccessful result goes
                // to noAppUpdate with the exception code, so the presenter cannot tell "no update"
                // apart from a server error by the callback alone.
                if (result.isSuccess()) {
                    checkUpdatePresenter.hasAppUpdate((AppVersionInfo) result.getResult());
                } else {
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
    public static void addTheKeyAlarmMes(String extra, String customerId, String currentAddressName, int currentAddressLongitude, int currentAddressLatitude, final AddInvoiceInfoPresenter addInvoiceInfoPresenter) {
        RequestParams requestParams = new RequestParams("https://interface.app.cyzchuxing.com/customer/c_oneAlarm.json");
        requestParams.addHeader("cookie", extra);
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
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<Boolean>>() {
                }.getType());
                if (result.isSuccess()) {
                    // This reuses the invoice presenter's callbacks, so callers see alarm success
                    // as onAddInvoiceInfoSuccess.
                    addInvoiceInfoPresenter.onAddInvoiceInfoSuccess();
                } else {
                    // This passes the message, whereas addInvoiceInfoAction passes the code to the
                    // same callback.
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
        // No cookie, no start or finish callbacks are used here.
        RequestParams params = new RequestParams("https://interface.app.cyzchuxing.com/advertisement/c_advertisementList.json");
        Log.v("advertiseList", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("advertiseList", "pathListJson=" + s);
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<ArrayList<AdvertiseInfo>>>() {
                }.getType());
                // When the result is not successful, no presenter method is called; only network
                // errors reach the presenter.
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
    public static void getMessageInfoAction(String extra, String customerId, final MessageCenterPresenter messageCenterPresenter) {
        // The list is fetched per customer and needs the login cookie.
        RequestParams requestParams = new RequestParams("https://interface.app.cyzchuxing.com/notice/c_getNoticeList.json");
        requestParams.addHeader("cookie", extra);
        requestParams.addBodyParameter("customerId", customerId);
        messageCenterPresenter.onRequestStart();

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<List<MessageCenterInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
                    messageCenterPresenter.onMessageCenterRequestSuccess((List<MessageCenterInfo>) result.getResult());
                } else {
                    // Any unsuccessful result is reported as "no result", with no code or message.
                    // Re-login codes additionally call onReLogin.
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
     * Looks up the open city for the given coordinates. There are no start or finish callbacks.
     */
    public static void getOpenCityAction(String extra, String latitude, String longitude, final OpenCityPresenter presenter) {
        RequestParams params = new RequestParams("https://interface.app.cyzchuxing.com/city/c_getCityList.json");
        params.addHeader("cookie", extra);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("longitude", longitude);
        Log.v("openCity", "params:" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("openCity", s);
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<OpenCityInfo>>() {
                }.getType());
                if (result.isSuccess()) {
                    presenter.onGetOpenCityResult((OpenCityInfo) result.getResult());
                } else {
                    // Both server failures and network errors end in onGetMessageFail. Server
                    // failures carry the exception message, network errors the throwable text.
                    presenter.onGetMessageFail(result.getExceptionMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.v("openCity", "errorMsg=" + throwable.toString());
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
    public static void getOpenServiceTypeAction(String extra, String cityId, final OpenCityPresenter presenter) {
        // The cityId is normally taken from the open-city result. The response holds both the
        // service types and the car types.
        RequestParams params = new RequestParams("https://interface.app.cyzchuxing.com/carType/c_getCityCarTypeList.json");
        params.addHeader("cookie", extra);
        params.addBodyParameter("cityId", cityId);
        Log.v("openServiceType", "params=" + params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("openServiceType", s);
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<IndexGetServiceTypeAndCarTypeInfo>>() {
                }.getType());
                // An unsuccessful result calls nothing on the presenter, and onReLogin is never
                // triggered from here.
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
     * The count comes back inside an OtherInfo. Failure reports no reason to the presenter beyond
     * the re-login path.
     */
    public static void checkUncompletedOrderCountInfo(String extra, String customerId, final UncompletedOrderCountPresenter presenter) {
        RequestParams params = new RequestParams("https://interface.app.cyzchuxing.com/orderService/c_getServiceOrderCount.json");
        params.addHeader("cookie", extra);
        params.addBodyParameter("customerId", customerId);
        Log.v("checkUncompletedOrder", "param=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("checkUncompletedOrder", "checkUncompletedOrder==" + s);
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<OtherInfo>>() {
                }.getType());
                if (result.isSuccess()) {
                    presenter.onUncompletedOrderCountRequestSuccess((OtherInfo) result.getResult());
                } else {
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

        // This is the only request here built from a LatLng. Its doubles are passed directly as
        // parameters, and no cookie header is sent.
        RequestParams params = new RequestParams("https://interface.app.cyzchuxing.com/redisDriverPosition/c_getNearDriverPositionList.json");
        params.addParameter("latitude", latLng.latitude);
        params.addParameter("longitude", latLng.longitude);
        // The service type and city narrow which nearby drivers are returned.
        params.addBodyParameter("carServiceTypeId", carServiceTypeId);
        params.addBodyParameter("cityId", cityId);
        Log.v("carWithRadius", "params=" + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("carWithRadius", "json=" + s.toString());
                QueryResult result = new Gson().fromJson(s, new TypeToken<QueryResult<List<AroundCarInfo>>>() {
                }.getType());
                if (result.isSuccess()) {
                    // The cast matches the TypeToken above and has to change together with it.
                    presenter.onFindDriversComparedRequestSuccess((List<AroundCarInfo>) result.getResult());
                } else {
                    // An unsuccessful search is reported as "no result", the same callback
                    // whatever the reason.
                    presenter.onFindDriversComparedRequestNoResult();
                    if ("err01021".equalsIgnoreCase(result.getExceptionCode()) || "err01010".equalsIgnoreCase(result.getExceptionCode()) || "err01019".equalsIgnoreCase(result.getExceptionCode()) || "err01020".equalsIgnoreCase(result.getExceptionCode())) {
                        presenter.onReLogin(result.getExceptionMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // This logs getMessage, while the presenter still receives the full toString text.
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
}

/*
 * Collects the server addresses for the client's requests in one place. It reads three host
 * addresses from system properties, each with a default, and builds many endpoint URL constants by
 * appending fixed paths to the first two hosts. It also holds a group of server error codes filed
 * under re-login, and a helper that builds a GET URL with a form-encoded query string. Every field
 * is static final, so the hosts and all derived endpoint strings are fixed once, when the class is
 * first initialized. Static initializers run in source order, so the host fields must stay above
 * the endpoint constants that concatenate them, or those constants would start with "null".
 */
package cn.syvitra.user.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 简述：接口类
 */

public class Api {
    //api接口地址; the system properties api.baseUrl, api.baseUrl1 and api.imageUrl point a run or a test
    //at another server (e.g. the backend replacement on this machine)
    public static final String baseUrl = System.getProperty("api.baseUrl", "https://interface.app.ridehail.example");
    /**
     * Second host, read once at class initialization like baseUrl; it prefixes the two order-based
     * driver-position endpoints (findOneDriverById2 and findOneDriverById3), while every other
     * endpoint here uses baseUrl. Its default uses plain http rather than https.
     */
    public static final String baseUrl1 = System.getProperty("api.baseUrl1", "http://203.0.113.6:8182");
    /**
     * Read from its property at class initialization like the other hosts; unlike them, no
     * constant in this class is built from it, so its value reaches callers only through this
     * field.
     */
    public static final String imageUrl = System.getProperty("api.imageUrl", "https://management.ridehail.example");

    /**
     * The private constructor stops instances from being created, since every member is static.
     */
    private Api() {}


    /**
     * 检查当前app版本信息
     */
    public static final String checkUpdateUrl = baseUrl + "/appVersionInfo/checkUpdate.json";
    /**
     * 获取开通的城市列表
     */
    public static final String openCityListAction = baseUrl + "/city/c_getCityList.json";

    /**
     * 获取开通的服务类型列表
     */
    public static final String openServiceTypeAction = baseUrl + "/carType/c_getCityCarTypeList.json";

    /**
     * 发送验证码
     */
    public static final String customerGetSmsValidateCode = baseUrl + "/login/semiLogin/c_getSmsValidateCode.json";

    /**
     * 登录注册接口
     */
    public static final String customerLoginByCustomerPhoneAndSmsValidateCode = baseUrl + "/login/semiLogin/c_login.json";

    /**
     * 获取广告图片
     */
    public static final String advertisementAction = baseUrl + "/res/advertisement.jpg";

    /**
     * 获取广告条
     */
    public static final String advertisementList = baseUrl + "/advertisement/c_advertisementList.json";

    /**
     * 获取钱包余额
     */
    public static final String customerWalletBalanceAction = baseUrl + "/walletAccount/c_getWalletInfo.json";

    /**
     * 钱包账户列表
     */
    public static final String walletAccountList = baseUrl + "/walletAccount/c_getWalletList.json";

    /**
     * 翼支付订单支付
     */
    public static final String bestPrePayOrderAction = baseUrl + "/pay/c_wingPayOrder.json";


    /**
     * 翼支付获取钱包充值信息
     */
    public static final String preWingPayWalletAction = baseUrl + "/pay/c_wingPay.json";


    /**
     * 钱包余额支付订单
     */
    public static final String customerWalletPayOrderAction = baseUrl + "/orderPay/c_orderWalletPay.json";

    /**
     * 订单的支付宝支付
     */
    public static final String customerPrePayOrderAction = baseUrl + "/pay/c_aliPayOrder.json";

    /**
     * 订单的微信支付
     */
    public static final String PayOrderWebChat = baseUrl + "/pay/c_wechatPayOrder.json";

    /**
     * 招商支付
     */
    public static final String getCMBPayOrder = baseUrl + "/pay/c_netcomPayOrder.json";

    /**
     * 招商充值支付
     */
    public static final String getCMBPay = baseUrl + "/pay/c_netcomPay.json";

    /**
     * 钱包支付宝充值接口
     */
    public static final String customerPrePayWalletAction = baseUrl + "/pay/c_aliPay.json";

    /**
     * 微信支付接口
     */
    public static final String PreInsteadPayWalletWebChat = baseUrl + "/pay/c_wechatPay.json";


    /**
     * 交易记录列表
     */
    public static final String walletExpenseRecordAction = baseUrl + "/walletAccountDeal/c_getWalletDealList.json";


    /**
     * 消息接口
     */
    public static final String messageCenterAction = baseUrl + "/notice/c_getNoticeList.json";


    /**
     * 删除消息
     */
    public static final String deleteMessageAction = baseUrl + "/notice/c_deleteNotice.json";

    /**
     * 获取用户信息
     */
    public static final String customerInfo = baseUrl + "/customer/c_getCustomerInfo.json";

    /**
     * 修改个人资料
     */
    public static final String updateCustomerInfo = baseUrl + "/customer/c_updateCustomerInfo.json";

    /**
     * 上传用户头像
     */
    public static final String updateCustomerImage = baseUrl + "/customer/c_uploadCustomerHeadPhoto.json";

    /**
     * 一键报警
     */
    public static final String addTheKeyAlarmsAction = baseUrl + "/customer/c_oneAlarm.json";


    /**
     * 增加紧急联系人接口
     */
    public static final String addEmergencyContact = baseUrl + "/customer/c_addEmergencyContactPhone.json";

    /**
     * 获取预估金额
     */
    public static final String getExpectCost = baseUrl + "/waitDispatchOrder/c_getExpectCost.json";

    /**
     * 增发真实订单
     */
    public static final String submitOrder = baseUrl + "/waitDispatchOrder/c_saveOrder.json";

    /**
     * 呼叫车辆
     */
    public static final String dispatchOrder = baseUrl + "/waitDispatchOrder/c_callCar.json";

    /**
     * 代叫车下单
     */
    public static final String helpSubmitOrder = baseUrl + "/helpOrder/c_saveHelpOrder.json";

    /**
     * 加价列表
     */
    public static final String getChargeUpFee = baseUrl + "/markupDispatchScope/c_markupDispatchScopeList.json";

    /**
     * 获取订单列表
     */
    public static final String getServiceOrderList = baseUrl + "/orderService/c_getServiceOrderList.json";

    /**
     * 获取进行中订单列表
     */
    public static final String getProcessingOrderList = baseUrl + "/orderService/c_getServiceOrderList.json";

    /**
     * 获取待服务订单列表
     */
    public static final String getWaitServiceOrderList = baseUrl + "/orderService/c_getWaitServiceOrderList.json";

    /**
     * 获取未完成订单数量
     */
    public static final String uncompletedOrderCount = baseUrl + "/orderService/c_getServiceOrderCount.json";


    /**
     * 请求附近司机位置列表
     */
    public static final String findDriversCompared = baseUrl + "/redisDriverPosition/c_getNearDriverPositionList.json";


    /**
     * 获取司机距上车点的距离和时长
     */
    public static final String findOneDriverById = baseUrl + "/orderService/c_getDriverRangeForBeginAddressDistanceAndDuration.json";

    /**
     * 按订单获取司机位置范围
     */
    public static final String findOneDriverById2 = baseUrl1 + "/d_position/findPositionByOrderIdRange.json";


    /**
     * 按订单获取司机位置
     */
    public static final String findOneDriverById3 = baseUrl1 + "/d_position/findPositionByOrderId.json";


    /**
     * 乘客取消订单
     */
    public static final String cancelOrderAction = baseUrl + "/cancelOrder/c_cancelOrder.json";


    /**
     * 乘客取消订单获取取消信息
     */
    public static final String preCancelOrderAction = baseUrl + "/orderService/c_preCancelOrder.json";

    /**
     * 乘客取消订单列表
     */
    public static final String cancelOrderList = baseUrl + "/cancelOrder/c_getCancelOrderList.json";


    /**
     * 订单未完成详情
     */
    public static final String unCompleteOrderDetail = baseUrl + "/orderService/c_orderDetail.json";

    /**
     * 请求乘客已完成订单列表
     */
    public static final String finishOrderList = baseUrl + "/finishOrder/c_getHistoryOrderList.json";

    /**
     * 司机服务信息查看
     */
    public static final String getServiceCarInfo = baseUrl + "/carType/c_getServiceCarTypeList.json";

    /**
     * 获取历史航班号
     */
    public static final String getHistoryFlightNumber = baseUrl + "/finishOrder/c_getHistoryFlightNumber.json";

    /**
     * 获取历史乘车人
     */
    public static final String getHistoryPassenger = baseUrl + "/finishOrder/c_getHistoryPassenger.json";

    /**
     * 获取支持机场列表
     */
    public static final String getAirportList = baseUrl + "/city/c_getAirportListByCityName.json";


    /**
     * 获取物品类型列表
     */
    public static final String getGoodsType = baseUrl + "/itemType/c_itemTypeList.json";


    /**
     * 增加司机致谢费
     */
    public static final String addThankFreeCost = baseUrl + "/rideCar/c_addGratitudeCost.json";


    /**
     * 司机完成订单，评价,开票
     */
    public static final String evaluationAction = baseUrl + "/orderComment/c_save.json";

    /**
     * 司机完成订单，评价内容标签列表
     */
    public static final String evaluationContentAction = baseUrl + "/orderComment/c_comment.json";

    /**
     * 增加发票抬头
     */
    public static final String addInvoiceInfoAction = baseUrl + "/billSetting/c_save.json";

    /**
     * 发票抬头列表
     */
    public static final String invoiceInfoListAction = baseUrl + "/billSetting/c_list.json";


    /**
     * 招募邀请码
     */
    public static final String exchangeCodeAction = baseUrl + "/exchangeCode/c_exchange.json";

    /**
     * 招募邀请码兑换列表
     */
    public static final String exchangeHistoryListAction = baseUrl + "/exchangeCode/c_exchangeList.json";

    /**
     * 分钟包月，兑换面值卡
     */
    public static final String getFaceValueCard = baseUrl + "/faceValueCard/c_faceValueCardRecharge.json";


    /**
     * 获取顺风车预估费用
     */
    public static final String getCarPoolExpectCost = baseUrl + "/rideCar/c_getExpectCost.json";

    /**
     * 顺风车，发起拼车
     */
    public static final String carPoolPublishOrder = baseUrl + "/rideCar/c_saveOrder.json";

    /**
     * 顺风车，获取乘客待处理订单
     */
    public static final String unCommeleteCarPoolOrder = baseUrl + "/rideCar/c_findOrderByCustomerId.json";


    /**
     * 顺风车，获取附近正在拼车中订单
     */
    public static final String nearCarPoolOrder = baseUrl + "/rideCar/c_customerGetNearOrderList.json";

    /**
     * 顺风车，乘客确认加入拼车
     */
    public static final String confirmTravelTogether = baseUrl + "/rideCar/c_passengerAddOrder.json";

    /**
     * 顺风车，乘客取消拼车行程
     */
    public static final String cancelCarPoolOrder = baseUrl + "/rideCar/c_passengersCancelOrder.json";


    /**
     * 顺风车，乘客确认上车
     */
    public static final String carPoolBoarded = baseUrl + "/rideCar/c_passengersConfirmOnCar.json";


    /**
     * 顺风车，乘客确认到达目的地
     */
    public static final String carPoolArriveDestination = baseUrl + "/rideCar/c_passengersConfirmArrival.json";


    /**
     * 获取可用发票金额
     */
    public static final String getAvailableBillAmount = baseUrl + "/bill/c_avaliableBillAmount.json";


    /**
     * 按金额开票
     */
    public static final String getBillByMoney = baseUrl + "/bill/c_billByMoney.json";


    /**
     * 保存发票行程单
     */
    public static final String saveTripAndRecord = baseUrl + "/einvoiceTripAndRecord/c_saveTripAndRecord.json";


    /**
     * 获取历史发票记录
     */
    public static final String getHistoryInvoiceList = baseUrl + "/einvoiceTripAndRecord/c_getHistoryInvoiceList.json";

    /**
     * 获取历史行程记录
     */
    public static final String getHistoryTripList = baseUrl + "/einvoiceTripAndRecord/c_getHistoryTripList.json";

    /**
     * 获取待确认行程单
     */
    public static final String getWaitPayOrderList = baseUrl + "/waitPayOrder/c_getWaitPayOrderList.json";

    /**
     * 包月，包年接口
     */
    public static final String signNannyOrderAction = baseUrl + "/signNannyInfo/c_saveSignNannyInfo.json";


    /**
     * 获取可用优惠券
     */
    public static final String getUsableCouponList = baseUrl + "/coupon/c_usableCouponList.json";

    /**
     * 获取可使用的优惠券列表
     */
    public static final String getCanUseCouponList = baseUrl + "/coupon/c_useableCouponList.json";


    /**
     * 获取不可用优惠券
     */
    public static final String getNotCanUseCouponList = baseUrl + "/coupon/c_unuseableCouponList.json";


    /**
     * 按订单获取可用优惠券
     */
    public static final String getUsableCouponListByOrderId = baseUrl + "/coupon/c_usableCouponListByOrderId.json";


    /**
     * 是否领取状态
     */
    public static final String getIsGrab = baseUrl + "/coupon/c_findCouponCount.json";
    /**
     * 领取优惠券
     */
    public static final String getGrabCoupon = baseUrl + "/coupon/c_grabCoupon.json";

    /**
     * 获取选择指定司机
     */
    public static final String getAppointDriverAction = baseUrl + "/signNannyInfo/c_findServedDriver.json";


    /**
     * 乘客是否存在未完成的包年包月订单
     */
    public static final String getUnCompletedNannyContactOrder = baseUrl + "/signNannyInfo/c_findNotFinishSignNannyInfo.json";

    /**
     * 乘客完成的包年包月订单
     */
    public static final String getCompletedNannyContactOrder = baseUrl + "/signNannyInfo/c_findFinishSignNannyInfo.json";


    /**
     * 乘客待完成包年包月订单的行程记录
     */
    public static final String getUnCompletedNannyCar = baseUrl + "/signNannyInfo/c_findNotFinishTravelRecord.json";


    /**
     * 乘客包年包月已完成的行程记录
     */
    public static final String getCompletedNannyCar = baseUrl + "/signNannyInfo/c_findFinishTravelRecord.json";


    /**
     * 解约服务
     */
    public static final String getBackOffSignNannyInfo = baseUrl + "/signNannyInfo/c_backOffSignNannyInfo.json";


    /**
     * 支付宝签约包年包月支付
     */
    public static final String getAliPaySignNannyInfo = baseUrl + "/pay/c_aliPaySignNannyInfo.json";


    /**
     * 微信签约包年包月支付
     */
    public static final String getWechatPaySignNannyInfo = baseUrl + "/pay/c_wechatPaySignNannyInfo.json";

    /**
     * 取消拼单
     */
    public static final String cancelJoin = baseUrl + "/intercityCar/c_cancelJoin.json";

    /**
     * 获取司机列表
     */
    public static final String intercityDriverListByCustomerId = baseUrl + "/intercityCar/c_findDriverOrderByLinetwo.json";


    /**
     * 获取已开通城际团标的城市列表
     */
    public static final String getIntercityCityList = baseUrl + "/intercityCar/c_intercityCityList.json";

    /**
     * 按线路获取城际司机订单列表
     */
    public static final String getIntercityDriverOrderList = baseUrl + "/intercityCar/c_findDriverOrderByLine.json";

    /**
     * 城际拼车，乘客申请加入订单
     */
    public static final String saveIntercityCustomerOrder = baseUrl + "/intercityCar/c_applyJoin.json";

    /**
     * 城际拼车，乘客确认上车
     */
    public static final String confirmsUpCar = baseUrl + "/intercityCar/c_confirmsUpCar.json";

    /**
     * 城际拼车，乘客确认下车
     */
    public static final String confirmsDownCar = baseUrl + "/intercityCar/c_confirmsDownCar.json";


    /**
     * 充值协议
     */
    public static final String chargeProtocol = baseUrl + "/mobile/chargeProtocol.jsp";


    /**
     * 常见问题
     */
    public static final String problem = baseUrl + "/mobile/problem.jsp";


    /**
     * 发票声明
     */
    public static final String invoiceNotes = baseUrl + "/mobile/invoiceNotes.jsp";


    /**
     * 用户条款
     */
    public static final String userItem = baseUrl + "/mobile/userItem.jsp";

    /**
     * 举报
     */
    public static final String reportPolice = baseUrl + "/mobile/reportPolice.jsp";

    /**
     * 闪充规则
     */
    public static final String regular = baseUrl + "/mobile/regular.jsp";


    /**
     * reLogin errorCode
     */
    public static final String reLoginErrorCode = "err01021";
    /**
     * Kept next to reLoginErrorCode as further codes in the same re-login group; comparing them
     * with server responses happens outside this class.
     */
    public static final String reLoginErrorCode02 = "err01010";
    /**
     * Plain string constant compared by value; unlike the URLs, it does not depend on any system
     * property.
     */
    public static final String reLoginErrorCode03 = "err01019";
    /**
     * Last of the four re-login codes; adding another means declaring a new constant here and
     * checking it wherever the others are checked.
     */
    public static final String reLoginErrorCode04 = "err01020";


    /**
     * 拼接带URL编码参数的请求地址
     */
    public static String getParams(String baseUrl, String actionUrl, Map<String, String> params) {
        return baseUrl + actionUrl + "?" + urlEncode(params);
    }

    /**
     * Takes values of any type because each one is turned into text by string concatenation before
     * encoding. Pairs come out in the map's own iteration order, so a HashMap gives no fixed
     * order.
     */
    private static String urlEncode(Map<String, ?> params) {
        // Builds the whole query in one buffer, so the cost stays linear in the number of pairs.
        StringBuilder sb = new StringBuilder();
        // A duplicate key cannot occur because the map already holds one value per key.
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // The try sits inside the loop, so a failure on one pair would drop only that pair and
            // the loop would go on.
            try {
                // Only the value is encoded: the key goes in raw, so a key containing "&" or "="
                // would split the pair. URLEncoder uses form encoding, so a space becomes "+" and
                // "中" becomes "%E4%B8%AD". Concatenating with "" turns a null value into the text
                // "null" and 5 into "5". Each pair ends with "&", so the result has a trailing "&"
                // whenever the map is not empty.
                sb.append(entry.getKey() + "=" + URLEncoder.encode(entry.getValue() + "", "UTF-8") + "&");
            } catch (UnsupportedEncodingException e) {
                // Any failure is only printed, so the caller still gets a string, just without
                // that pair.
                e.printStackTrace();
            }
        }
        // An empty map returns "", so getParams then yields a URL ending in "?".
        return sb.toString();
    }
}

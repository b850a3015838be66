/*
 * Holds app-wide constants as static fields, read directly by other classes; there are no methods.
 * The fields cover string tags, server code strings for order, driver, payment, wallet, ride,
 * application and billing states or types, request codes for screens opened for a result, and a
 * few settings for updates, downloads and the map. Each public code string has a letter prefix for
 * its group, padded with digits to seven characters and ending in the field's index.
 */
package cn.syvitra.user.constants;

import android.os.Environment;

/**
 * FILE_PATH and FILE_NAME are computed once, when the class is first loaded, not on each read.
 * FILE_PATH is the external storage root at that moment. FILE_NAME appends the current
 * milliseconds, so a load at 5000 ms gives 创业者5000.apk, and every later read in that process
 * returns the same name. Each Action or Type tag string equals its own field name, so tags stay
 * unique as long as field names do.
 */
public class AppConstants {

    //更新版本类型(普通，强制更新)
    public static final int FORCE_UPDATE = 1;
    //文件下载的默认存储路径，绝对路径
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getPath();
    //下载文件默认名称
    public static final String FILE_NAME = "创业者" + System.currentTimeMillis() + ".apk";

    /**
     * 代金卡活动标识
     */
    public static final String FaceValueCardAction = "FaceValueCardAction";
    /**
     * 用户协议标识
     */
    public static final String MoreUserProtocolAction = "MoreUserProtocolAction";
    /**
     * 更多常见问题标识
     */
    public static final String MoreQuestionHelperAction = "MoreQuestionHelperAction";
    /**
     * 登录注册协议标识
     */
    public static final String LoginProtocolAction = "LoginProtocolAction";
    /**
     * 钱包充值规则标识
     */
    public static final String WalletRechargeProtocolAction = "WalletRechargeProtocolAction";
    /**
     * 保姆包月规则标识
     */
    public static final String NannyRegularProtocolAction = "NannyRegularProtocolAction";
    /**
     * 开具发票说明标识
     */
    public static final String InvoiceNotesAction = "InvoiceNotesAction";
    /**
     * 开具发票标识
     */
    public static final String InvoiceByMoneyAction = "InvoiceByMoneyAction";
    /**
     * 开具发票（按行程）标识
     */
    public static final String InvoiceByJourneyAction = "InvoiceByJourneyAction";
    /**
     * 开具发票说明-预览标识
     */
    public static final String PreInvoiceInfoAction = "PreInvoiceInfoAction";
    /**
     * 选择目的地标识
     */
    public static final String ChooseEndLineAction = "ChooseEndLineAction";
    /**
     * 选择出发地标识
     */
    public static final String ChooseStartLineAction = "ChooseStartLineAction";
    /**
     * 报错起点标识
     */
    public static final String HelpChooseStartAction = "HelpChooseStartAction";
    /**
     * 报错终点标识
     */
    public static final String HelpChooseArriveAction = "HelpChooseArriveAction";

    /**
     * 选择服务地点取车上车地点
     */
    public static final String ChooseStartPositionAction = "ChooseStartPositionAction";
    /**
     * 选择服务地点送车目的地
     */
    public static final String ChooseArrivePositionAction = "ChooseArrivePositionAction";
    /**
     * 选择送某人标识
     */
    public static final String ChooseOtherPositionAction = "ChooseOtherPositionAction";
    /**
     * 选择公司位置标识
     */
    public static final String ChooseCompanyPositionAction = "ChooseCompanyPositionAction";
    /**
     * 选择家的位置地址标识
     */
    public static final String ChooseHomePositionAction = "ChooseHomePositionAction";
    /**
     * 完成接机行程标识
     */
    public static final String CompletedJourneyAction = "CompletedJourneyAction";
    /**
     * 发表评价标识
     */
    public static final String EvaluationAction = "EvaluationAction";
    /**
     * 预约打车标识
     */
    public static final String AppointmentCallCarAction = "AppointmentCallCarAction";
    /**
     * 立即用车标识
     */
    public static final String ImmediatelyCallCarAction = "ImmediatelyCallCarAction";
    /**
     * 顾客订单状态定义
     */
    public static final String CUSTOMER_ORDER_STATE_1 = "COS0001";
    /**
     * Customer order codes use a three-letter prefix and four digits, so COS0002 is the second;
     * they are strings, so compare them with equals.
     */
    public static final String CUSTOMER_ORDER_STATE_2 = "COS0002";
    public static final String CUSTOMER_ORDER_STATE_3 = "COS0003";

    /**
     * 预约打车次数
     */
    public static final String AppointmentCountAction = "AppointmentCountAction";
    /**
     * 立即用车次数
     */
    public static final String ImmediatelyCountAction = "ImmediatelyCountAction";

    /**
     * 司机订单状态定义
     */
    public static final String DRIVER_STATE_1 = "DS00001";
    /**
     * Driver codes use a two-letter prefix and five digits, so DRIVER_STATE_7 is DS00007; this
     * keeps the same seven-character length as the three-letter groups.
     */
    public static final String DRIVER_STATE_2 = "DS00002";
    public static final String DRIVER_STATE_3 = "DS00003";
    public static final String DRIVER_STATE_4 = "DS00004";
    public static final String DRIVER_STATE_5 = "DS00005";
    public static final String DRIVER_STATE_6 = "DS00006";
    public static final String DRIVER_STATE_7 = "DS00007";
    /**
     * 订单支付类型定义
     */
    public static final String ORDER_PAYMENT_TYPE_1 = "OPT0001";
    /**
     * Payment type codes run from OPT0001 to OPT0006, and the numeric suffix equals the field's
     * index.
     */
    public static final String ORDER_PAYMENT_TYPE_2 = "OPT0002";
    public static final String ORDER_PAYMENT_TYPE_3 = "OPT0003";
    public static final String ORDER_PAYMENT_TYPE_4 = "OPT0004";
    public static final String ORDER_PAYMENT_TYPE_5 = "OPT0005";
    public static final String ORDER_PAYMENT_TYPE_6 = "OPT0006";
    /**
     * 钱包账目类型定义
     */
    public static final String WALLET_ACCOUNT_DEAL_1 = "WAD0001";
    /**
     * Wallet deal codes follow the three-letter, four-digit pattern, with suffixes 0001 to 0005
     * matching the field numbers.
     */
    public static final String WALLET_ACCOUNT_DEAL_2 = "WAD0002";
    public static final String WALLET_ACCOUNT_DEAL_3 = "WAD0003";
    public static final String WALLET_ACCOUNT_DEAL_4 = "WAD0004";
    public static final String WALLET_ACCOUNT_DEAL_5 = "WAD0005";

    /**
     * 钱包账户类型钱包
     */
    public static final String WALLET_ACCOUNT_TYPE_1 = "WAT0001";
    /**
     * Wallet account codes use the prefix WAT, which differs from WAD above, so the two groups
     * cannot collide even at equal indexes.
     */
    public static final String WALLET_ACCOUNT_TYPE_2 = "WAT0002";
    public static final String WALLET_ACCOUNT_TYPE_3 = "WAT0003";

    /**
     * 钱包充值方式
     */
    //支付宝官方快捷
    public static final String WALLET_RECHARGE_TYPE_1 = "WRT0001";
    //微信支付
    public static final String WALLET_RECHARGE_TYPE_2 = "WRT0002";
    //个人网银
    public static final String WALLET_RECHARGE_TYPE_3 = "WRT0003";
    //微信内部支付
    public static final String WALLET_RECHARGE_TYPE_4 = "WRT0004";
    //线下换取消费码
    public static final String WALLET_RECHARGE_TYPE_5 = "WRT0005";
    //银行卡快捷支付
    public static final String WALLET_RECHARGE_TYPE_6 = "WRT0006";
    //龙支付
    public static final String WALLET_RECHARGE_TYPE_7 = "WRT0007";
    //稿件佣金
    public static final String WALLET_RECHARGE_TYPE_8 = "WRT0008";
    //用户充值
    public static final String WALLET_RECHARGE_TYPE_9 = "WRT0009";
    //招商银行快捷
    public static final String WALLET_RECHARGE_TYPE_10 = "WRT0010";

    /**
     * 用车类型
     */
    public static final String RIDE_CAR_ORDER_TYPE_1 = "HOT0001";
    /**
     * Ride order type codes use the HOT prefix, and the suffix still equals the index, from 0001
     * to 0004.
     */
    public static final String RIDE_CAR_ORDER_TYPE_2 = "HOT0002";
    public static final String RIDE_CAR_ORDER_TYPE_3 = "HOT0003";
    public static final String RIDE_CAR_ORDER_TYPE_4 = "HOT0004";
    /**
     * 打车订单状态
     */
    public static final String RIDE_CAR_STATE_1 = "RCS0001";
    /**
     * Ride states go up to twelve, so the suffix passes one digit: RIDE_CAR_STATE_10 is RCS0010,
     * still seven characters.
     */
    public static final String RIDE_CAR_STATE_2 = "RCS0002";
    public static final String RIDE_CAR_STATE_3 = "RCS0003";
    public static final String RIDE_CAR_STATE_4 = "RCS0004";
    public static final String RIDE_CAR_STATE_5 = "RCS0005";
    public static final String RIDE_CAR_STATE_6 = "RCS0006";
    public static final String RIDE_CAR_STATE_7 = "RCS0007";
    public static final String RIDE_CAR_STATE_8 = "RCS0008";
    public static final String RIDE_CAR_STATE_9 = "RCS0009";
    public static final String RIDE_CAR_STATE_10 = "RCS0010";
    public static final String RIDE_CAR_STATE_11 = "RCS0011";
    public static final String RIDE_CAR_STATE_12 = "RCS0012";
    /**
     * 申请状态
     */
    public static final String APPLICATION_STATE_1 = "AS00001";
    /**
     * Application states keep the two-letter, five-digit form, AS00001 to AS00003.
     */
    public static final String APPLICATION_STATE_2 = "AS00002";
    public static final String APPLICATION_STATE_3 = "AS00003";
    /**
     * 应用类型
     */
    public static final String APP_TYPE_1 = "APT0001";
    /**
     * App type codes run from APT0001 to APT0003.
     */
    public static final String APP_TYPE_2 = "APT0002";
    public static final String APP_TYPE_3 = "APT0003";
    /**
     * 账单开具途径
     */
    public static final String BILL_OPEN_WAY_1 = "BOW0001";
    /**
     * Two billing routes are defined, BOW0001 and BOW0002.
     */
    public static final String BILL_OPEN_WAY_2 = "BOW0002";
    /**
     * 选择优惠券标识
     */
    public static final String ChooseUsableCouponAction = "ChooseUsableCouponAction";
    /**
     * 消费类型标识
     */
    public static final String SpendType = "SpendType";
    /**
     * 充值类型标识
     */
    public static final String ReChargeType = "ReChargeType";
    private static final String RECHARGE_PRESENT_TYPE_1 = "RDT0002";
    private static final String RECHARGE_PRESENT_TYPE_2 = "RDT0001";

    /**
     * 活动标识
     */
    public static final String AdvertisementAction = "AdvertisementAction";

    /**
     * 已使用优惠券
     */
    public static final String COUPON_USED = "1";
    /**
     * 过期优惠券
     */
    public static final String COUPON_OUT_DATE = "2";
    /**
     * 冻结优惠券
     */
    public static final String COUPON_FREEZE = "3";
    /**
     * 选择到达位置的请求码
     */
    public static final int ArrivePositionRequestCode = 0;
    /**
     * 支付宝响应请求标识
     */
    public static final int PopRequestCode = 1;
    /**
     * 主页到服务类型（其他）
     */
    public static final int MainToCallCarImmediatelyRequestCode = 2;
    /**
     * The int request codes here take the values 0 to 9, 16 to 25 and 32 to 33, and no value
     * repeats. An Android result returns only this number to onActivityResult, so a new code
     * should avoid every value already in use.
     */
    public static final int MainToCallCarAppointmentRequestCode = 3;
    /**
     * 选择出发地位置
     */
    public static final int StartPositionRequestCode = 4;
    /**
     * 选择送达、取车的位置
     */
    public static final int ChooseContactsRequestCode = 5;
    /**
     * 选择优惠券
     */
    public static final int ChooseCouponRequestCode = 6;
    /**
     * 预览发票的请求码
     */
    public static final int PreInvoiceInfoRequestCode = 7;
    /**
     * 选择车牌号的请求码
     */
    public static final int ChoosePlaneNumberRequestCode = 8;
    /**
     * 选择其他地址的请求码
     */
    public static final int ChooseOtherPositionRequestCode = 9;
    /**
     * 选择公司位置请求码
     */
    public static final int ChooseCompanyPositionRequestCode = 16;
    /**
     * 选择家的位置请求码
     */
    public static final int ChooseHomePositionRequestCode = 17;
    /**
     * 钱包规则请求码
     */
    public static int ChooseWalletAccountRequestCode = 18;
    /**
     * 时间列表请求码
     */
    public static int ChooseDateListRequestCode = 19;
    /**
     * 预约人需求页的请求码
     */
    public static int ChooseAppointDriverRequestCode = 20;
    /**
     * 选择起点标识
     */
    public static final int HelpStartRequestCode = 21;
    /**
     * 选择终点标识
     */
    public static final int HelpArriveRequestCode = 22;
    /**
     * 历史司机标识
     */
    public static final int HelpHistoryRequestCode = 23;
    /**
     * 选择出发城市标识
     */
    public static final int IntercityStartLineRequestCode = 24;
    /**
     * 选择目的地城市标识
     */
    public static final int IntercityEndLineRequestCode = 25;
    /**
     * 选择城市标识
     */
    //默认城市
    public static final int DefaultCityRequestCode = 32;
    //机场城市
    public static final int CityAirportRequestCode = 33;
    /**
     * 地图缩放大小值
     */
    public static final float MAP_SCALE = 17.3f;

    /**
     * 引导页提示内容个数
     */
    public static final int MAX_FUNCTION_COUNT = 12;
    /**
     * 服务订单状态定义(打车订单、签单订单)
     */
    public static final String ORDER_STATE_1 = "OS00001";// 待服务
    /**
     * Ten order states share the OS prefix with five digits, so ORDER_STATE_10 is OS00010; these
     * differ from the customer COS codes even where the digits look alike.
     */
    public static final String ORDER_STATE_2 = "OS00002";// 服務中
    public static final String ORDER_STATE_3 = "OS00003";// 待支付
    public static final String ORDER_STATE_4 = "OS00004";// 待評價
    public static final String ORDER_STATE_5 = "OS00005";// 已完成
    public static final String ORDER_STATE_6 = "OS00006";// 已取消
    public static final String ORDER_STATE_7 = "OS00007";// 待接机
    public static final String ORDER_STATE_8 = "OS00008";// 服務結束
    public static final String ORDER_STATE_9 = "OS00009";// 已過期
    public static final String ORDER_STATE_10 = "OS00010";// 協商中
    /**
     * 服务订单类型定义（打车、接机、保姆、跑腿）
     */
    public static final String ORDER_TYPE_1 = "OT00001";
    /**
     * Eleven order types keep the two-letter prefix and five digits, and the suffix equals the
     * index, so ORDER_TYPE_11 is OT00011.
     */
    public static final String ORDER_TYPE_2 = "OT00002";
    public static final String ORDER_TYPE_3 = "OT00003";
    public static final String ORDER_TYPE_4 = "OT00004";
    public static final String ORDER_TYPE_5 = "OT00005";
    public static final String ORDER_TYPE_6 = "OT00006";
    public static final String ORDER_TYPE_7 = "OT00007";
    public static final String ORDER_TYPE_8 = "OT00008";
    public static final String ORDER_TYPE_9 = "OT00009";
    public static final String ORDER_TYPE_10 = "OT00010";
    public static final String ORDER_TYPE_11 = "OT00011";//代叫跑腿

}

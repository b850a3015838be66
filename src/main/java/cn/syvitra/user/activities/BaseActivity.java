/*
 * Common base for the app's activities: every screen registers itself with AppManager in onCreate
 * and leaves it in onDestroy. Login state lives in the "LoginStatus" preferences, the session
 * cookie in "cookieInfo" and the device id in "deviceId", and getCookieInfo joins the last two
 * into the string that screens pass to their ApiService calls. dispatchTouchEvent sees every touch
 * before any view does, so an enabled screen can close on an edge swipe. startSpeaking lazily
 * creates one speech engine per screen, which onDestroy shuts down, and onResume replaces the
 * shared static CMB instance with one tied to the resumed screen.
 */
package cn.syvitra.user.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.Toast;

import cmbapi.CMBApi;
import cmbapi.CMBApiFactory;

import cn.syvitra.user.R;
import cn.syvitra.user.cmbapi.CMBPayUtils;
import cn.syvitra.user.utils.AppManager;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base of the app's screens: login/cookie storage (the same preference names as BaseFragment),
 * toasts, error texts, swipe-back, speech and the shared CMB SDK instance. Every screen is kept in
 * AppManager from onCreate to onDestroy.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 招行SDK实例。Re-created in onResume, so it always belongs to the screen in front, which is
     * the one that pays.
     */
    public static CMBApi cmbApi;

    /**
     * Off by default; a screen turns it on with setSwipeBackEnable.
     */
    private boolean isSwipeBackEnable = false;
    /**
     * Set on a down near the left edge and cleared on every up, so a swipe must be one continuous
     * gesture.
     */
    private boolean isSwipeTracking;
    /**
     * Raw screen coordinates of the last down, so the measured distance does not depend on which
     * view was touched.
     */
    private float mDownX, mDownY;

    /**
     * Null until the first startSpeaking call and again after onDestroy; the init callback checks
     * for null so that an engine shut down before it got ready is ignored.
     */
    private TextToSpeech mTextToSpeech;
    private boolean isSpeechReady;
    /**
     * Texts waiting for the engine; the list is emptied when the engine becomes ready or fails to
     * start.
     */
    private List<String> mPendingSpeech = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.newInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new instance is created on every resume, so returning from another screen binds it to
        // this one again.
        cmbApi = CMBApiFactory.createCMBAPI(this, CMBPayUtils.APP_ID);
    }

    @Override
    protected void onDestroy() {
        if (mTextToSpeech != null) {
            // Shutting the engine down here stops queued speech from outliving the screen.
            mTextToSpeech.shutdown();
            mTextToSpeech = null;
        }
        AppManager.newInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 显示短暂的Toast提示(来自String)
     */
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** 将错误代码转换为文字 */
    public String errorCodeToString(String errorCode) {
        // The error code is looked up as a string resource name; an unknown (or absent) code gives
        // the generic message below.
        if (TextUtils.isEmpty(errorCode)) {
            return "获取数据失败";
        }
        // getIdentifier looks for a string resource whose name equals the code and returns 0 when
        // there is none.
        int resId = getResources().getIdentifier(errorCode, "string", getPackageName());
        if (resId != 0) {
            return getString(resId);
        }
        return "获取数据失败";
    }

    /** 判断用户是否登录 */
    public static boolean isLogin(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("LoginStatus", Context.MODE_PRIVATE);
        // False when nothing was ever saved or after ExitLoginSuccess cleared the file.
        return preferences.getBoolean("isLogin", false);
    }

    /** 取得 customerId */
    public static String getCustomerId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("LoginStatus", Context.MODE_PRIVATE);
        // Null when no user is logged in.
        return preferences.getString("customerId", null);
    }

    /** 保存登录信息 */
    public boolean LoginSuccess(Context context, String customerId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("LoginStatus", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isLogin", true);
        editor.putString("customerId", customerId);
        // commit writes synchronously and returns whether the write succeeded, and that result is
        // what the method returns.
        return editor.commit();
    }

    /** 退出登录,清除登录信息 */
    public static void ExitLoginSuccess(Context context) {
        // Clears both keys in "LoginStatus" only; the cookie and device id files are left as they
        // are.
        context.getSharedPreferences("LoginStatus", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** 保存 cookie */
    public void saveCookieInfo(Context context, String cookie) {
        // Replaces the previously saved cookie string as a whole.
        context.getSharedPreferences("cookieInfo", Context.MODE_PRIVATE).edit().putString("cookie", cookie).commit();
    }

    /** 保存 deviceId */
    public void saveDeviceId(Context context, String deviceId) {
        context.getSharedPreferences("deviceId", Context.MODE_PRIVATE).edit().putString("deviceId", deviceId).commit();
    }

    /** 取得 cookie */
    public static String getCookieInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("cookieInfo", Context.MODE_PRIVATE);
        String cookie = sharedPreferences.getString("cookie", null);
        String deviceId = context.getSharedPreferences("deviceId", Context.MODE_PRIVATE).getString("deviceId", null);
        // As in BaseFragment: a missing device id or cookie is concatenated as the text "null".
        return "cookieDeviceId=" + deviceId + ";" + cookie;
    }

    /** 将 cookie 列表转换为 name=value;name=value 形式的字符串 */
    public static String parseCookieInfo(List<HttpCookie> cookies) {
        // Only name and value are kept, and attributes such as path or expiry are dropped.
        // Example: cookies a=1 and b=2 give "a=1;b=2", and a null or empty list gives "".
        StringBuilder builder = new StringBuilder();
        if (cookies != null) {
            for (HttpCookie cookie : cookies) {
                if (builder.length() > 0) {
                    builder.append(";");
                }
                builder.append(cookie.getName()).append("=").append(cookie.getValue());
            }
        }
        return builder.toString();
    }

    /**
     * Turns swipe-back on or off: while on, a swipe from the left edge to the right closes the
     * screen.
     */
    public void setSwipeBackEnable(boolean enable) {
        // Takes effect from the next touch; a gesture already under way keeps its tracking flag.
        isSwipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSwipeBackEnable) {
            // Thresholds are scaled by density, so at density 3 the edge zone is 72 px wide.
            float density = getResources().getDisplayMetrics().density;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getRawX();
                    mDownY = ev.getRawY();
                    // Only a touch that starts within 24 dp of the left edge can swipe back.
                    isSwipeTracking = mDownX < 24 * density;
                    break;
                case MotionEvent.ACTION_UP:
                    float dx = ev.getRawX() - mDownX;
                    float dy = Math.abs(ev.getRawY() - mDownY);
                    // Worked example on a 1080 px wide screen: the finger must move right more
                    // than 270 px (widthPixels / 4, integer division) and more than twice its
                    // vertical drift. So 300 px right with 100 px down closes the screen, while
                    // 300 px right with 160 px down does not.
                    if (isSwipeTracking && dx > getResources().getDisplayMetrics().widthPixels / 4 && dx > 2 * dy) {
                        isSwipeTracking = false;
                        // The views get a cancel instead of the up, so nothing is clicked.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(ev);
                        finish();
                        // Returning true consumes the up, so the views never receive it after the
                        // cancel.
                        return true;
                    }
                    isSwipeTracking = false;
                    break;
            }
        }
        // Every other event, and every event while swipe-back is off, passes through unchanged.
        return super.dispatchTouchEvent(ev);
    }

    /** 判断GPS或网络定位是否开启,未开启时提示用户 */
    public boolean isOpenGps(Context context) {
        // Either provider being on is enough; the toast appears only when both are off.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps && !network) {
            Toast.makeText(context, "定位服务未开启,请在设置中打开GPS定位", Toast.LENGTH_SHORT).show();
        }
        return gps || network;
    }

    /**
     * 用户协议和隐私政策弹窗。同意后记录 isAgreeProtocol 并重新打开当前页面,由其 onCreate 继续启动;
     * 不同意则退出应用。
     */
    public void alertProtocol2(final Context context) {
        String appName = context.getString(R.string.app_name);
        String message = "欢迎使用" + appName + "！\n\n在使用我们的服务前，请您仔细阅读并充分理解《" + appName
                + "用户协议和隐私政策》。\n\n为向您提供叫车、定位、行程分享、支付等服务，我们需要获取您的位置信息、"
                + "手机状态、存储、麦克风、通讯录和相机权限，您可以在系统设置中随时关闭。\n\n"
                + "点击“同意”即表示您已阅读并同意上述协议；点击“不同意”将退出应用。";
        // Not cancelable, so back or an outside tap cannot dismiss it and the user must pick one
        // of the two buttons.
        new AlertDialog.Builder(context)
                .setTitle(appName + "用户协议和隐私政策")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // commit is synchronous, so the flag is stored before the screen is
                        // restarted below.
                        context.getSharedPreferences("isFirstStartApplication", Context.MODE_PRIVATE)
                                .edit().putBoolean("isAgreeProtocol", true).commit();
                        dialog.dismiss();
                        // 重新打开本页面,同意后的启动流程从 onCreate 继续
                        Activity activity = (Activity) context;
                        // The same intent is reused, so the restarted screen gets the same action
                        // and extras.
                        activity.startActivity(activity.getIntent());
                        activity.finish();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AppManager.newInstance().AppExit(context);
                    }
                })
                .show();
    }

    /**
     * 语音播报。The engine starts on first use; texts given before it is ready are spoken once it
     * is.
     */
    public void startSpeaking(String text) {
        if (isSpeechReady) {
            // QUEUE_ADD appends to whatever is already being spoken instead of interrupting it.
            mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
            return;
        }
        // The text is queued before the engine exists, so what is passed on the very first call is
        // kept for onInit.
        mPendingSpeech.add(text);
        // Only the first call creates the engine; later calls made while it starts up just queue
        // their text.
        if (mTextToSpeech == null) {
            mTextToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // mTextToSpeech is null here when onDestroy ran before the engine finished
                    // starting.
                    if (status != TextToSpeech.SUCCESS || mTextToSpeech == null) {
                        mPendingSpeech.clear();
                        return;
                    }
                    mTextToSpeech.setLanguage(Locale.CHINA);
                    isSpeechReady = true;
                    for (String pending : mPendingSpeech) {
                        mTextToSpeech.speak(pending, TextToSpeech.QUEUE_ADD, null, null);
                    }
                    mPendingSpeech.clear();
                }
            });
        }
    }
}

/*
 * Shared base for the app's fragments: it keeps the attached Context in mContext, tracks ViewPager
 * visibility in isVisible and calls the subclass's lazyLoad each time the page becomes visible. It
 * also offers helpers that read login status, customer id, cookie and device id from private
 * SharedPreferences, build a cookie header string, show short toasts and map error codes to string
 * resources.
 */
package cn.syvitra.user.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.syvitra.user.R;

public abstract class BaseFragment extends Fragment{
    /**
     * Set by setUserVisibleHint; subclasses read it to decide whether a lazy load may run now.
     */
    protected boolean isVisible;

    /**
     * 懒加载,由子类实现
     */
    protected abstract void lazyLoad();


    /**
     * Assigned in onAttach, so it is null before the fragment is attached, and the helpers that
     * use it (showToast, errorCodeToString) need an attached fragment.
     */
    public Context mContext;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /** 取得 customerId */
    public static String getCustomerId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("LoginStatus",
                Context.MODE_PRIVATE);
        return preferences.getString("customerId", null);
    }

    /**
     * viewPager切换时触发
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad runs on every switch to visible, not only the first, so subclasses must guard
        // against repeated loads themselves.
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * 显示短暂的Toast提示(来自String)
     */
    public void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
    /** 取得 cookie */
    public String getCookieInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("cookieInfo",Context.MODE_PRIVATE);
        String cookie =  sharedPreferences.getString("cookie", null);
        // String concatenation turns a missing cookie or device id into the text "null" inside the
        // header value.
        return "cookieDeviceId="+getDeviceId(context)+";"+cookie;
    }
    /** 取得 deviceId */
    public String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("deviceId",Context.MODE_PRIVATE);
        return preferences.getString( "deviceId", null);
    }
    /** 将错误代码转换为文字 */
    public String errorCodeToString(String errorCode) {
        // getIdentifier returns 0 when no string resource has the name errorCode, so unknown codes
        // fall back to the generic failure text.
        int resId = mContext.getResources().getIdentifier(errorCode, "string", mContext.getPackageName());
        if (resId != 0) {
            return getString(resId);
        }
        return "获取数据失败";
    }

    /** 判断用户是否登录 */
    public static boolean isLogin(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("LoginStatus",
                Context.MODE_PRIVATE);
        return preferences.getBoolean("isLogin", false);
    }
}

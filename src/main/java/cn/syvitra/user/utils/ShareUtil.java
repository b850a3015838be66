/*
 * Builds a plain-text ACTION_SEND intent carrying a fixed recommendation sentence and sends it to
 * one package or one named activity, or opens the SMS composer with the same sentence. The three
 * app paths share getShareIntent and startShare, which report to the SharePresenter. The SMS path
 * reports to no presenter and shows a toast when nothing can take the intent.
 */
package cn.syvitra.user.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.syvitra.user.R;
import cn.syvitra.user.presenter.SharePresenter;

/**
 * 分享。Hands a text to QZone / WeChat / SMS through the system's share intents; success means
 * the target app was opened, failure that it is not installed.
 */
public class ShareUtil {
    private static final String QZONE_PACKAGE = "com.qzone";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_FRIEND_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WECHAT_MOMENTS_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    public static void shareToQZone(Activity activity, SharePresenter presenter) {
        Intent intent = getShareIntent(activity);
        // setPackage restricts the send to activities in that package. If none there handles
        // text/plain, startActivity throws ActivityNotFoundException and the presenter gets
        // onShareFailure.
        intent.setPackage(QZONE_PACKAGE);
        startShare(activity, intent, presenter);
    }

    public static void shareToWeChat(Activity activity, SharePresenter presenter) {
        Intent intent = getShareIntent(activity);
        // An explicit component names one activity directly, so the friend and moments paths
        // differ only in the activity class.
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, WECHAT_FRIEND_UI));
        startShare(activity, intent, presenter);
    }

    public static void shareToWeChatMoments(Activity activity, SharePresenter presenter) {
        Intent intent = getShareIntent(activity);
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, WECHAT_MOMENTS_UI));
        startShare(activity, intent, presenter);
    }

    /** 短信分享,打开系统短信编辑页 */
    public static void shareToShortMessage(Activity activity) {
        // The "smsto:" URI carries no number, so the composer opens without a recipient. The body
        // goes in the "sms_body" extra, not in EXTRA_TEXT.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", getShareText(activity));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未找到短信应用", Toast.LENGTH_SHORT).show();
        }
    }

    private static Intent getShareIntent(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getShareText(activity));
        return intent;
    }

    private static String getShareText(Activity activity) {
        // The app name is read from resources on every call, so the text follows the current
        // app_name resource.
        return "推荐你使用" + activity.getString(R.string.app_name) + "，出行叫车更方便！";
    }

    private static void startShare(Activity activity, Intent intent, SharePresenter presenter) {
        try {
            activity.startActivity(intent);
            // onShareSuccess runs only after startActivity returned without throwing. Any
            // exception other than ActivityNotFoundException passes to the caller, and neither
            // callback runs.
            presenter.onShareSuccess();
        } catch (ActivityNotFoundException e) {
            presenter.onShareFailure();
        }
    }
}

/*
 * Drives the app's secondary screens under Robolectric. Each test logs in its own phone number,
 * opens the drawer or the more screen from the home activity, and taps through to a target
 * activity. It then checks that activity's text, the intents it starts and the toasts it leaves.
 * The helpers at the bottom build this path: drawerOf starts the home screen and logs in, more
 * goes one tap further, onTheServer checks a web screen's URL against the backend and fetches it,
 * and target picks a share cell.
 */
package cn.syvitra.user;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.paradigm.botkit.ChatActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import cn.syvitra.user.activities.AboutActivity;
import cn.syvitra.user.activities.LoginActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.MoreActivity;
import cn.syvitra.user.activities.ShareActivity;
import cn.syvitra.user.activities.SuggestionActivity;
import cn.syvitra.user.activities.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer-service chat, recommending the app, FAQ and agreements, about us, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobTest {

    /**
     * JUnit applies this rule from HostSupport around every test, so whatever it prepares is in
     * place before each test body runs.
     */
    @Rule
    public final TestRule process = HostSupport.process();

    @Test
    public void chatOpensForTheLoggedInCustomer() throws Exception {
        // Every test logs in a different phone number, so the chat screen can be checked for this
        // exact number after the visitor label.
        MainActivity main = drawerOf("13911100040");
        HostSupport.click(main.findViewById(R.id.online_service_layout));
        ChatActivity chat = HostSupport.follow(main, ChatActivity.class);
        String screen = HostSupport.texts(chat);
        // The whole screen text is the assertion message, so a failure shows what was actually
        // displayed.
        assertTrue(screen, screen.contains("智能客服") && screen.contains("访客：13911100040"));
    }

    @Test
    public void recommendingTheAppOpensTheChosenApp() throws Exception {
        MainActivity main = drawerOf("13911100042");
        HostSupport.click(main.findViewById(R.id.shareLayout));
        ShareActivity share = HostSupport.follow(main, ShareActivity.class);
        RecyclerView targets = (RecyclerView) share.findViewById(R.id.shareRecyclerView);
        // The four labels are expected in this order, each ended by a newline; the positions
        // tapped below (0, 1, 3) follow this order.
        assertEquals("QQ空间\n微信好友\n朋友圈\n短 信\n", HostSupport.texts(targets));

        // the device, as Android does, opens only apps that are installed: here WeChat alone
        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no registered activity resolves, and the failure toasts below depend on that.
        shadowOf(app).checkActivities(true);
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(weChat);
        // The filter must match ACTION_SEND with text/plain, the intent the share screen sends;
        // without it the component exists but nothing resolves to it.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(weChat, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        // Position 1 is the second label, the one the registered activity serves, so the share
        // goes through and its intent is the next one recorded.
        HostSupport.click(target(targets, 1));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", sent.getComponent().getClassName());
        assertEquals("推荐你使用出行，出行叫车更方便！", sent.getStringExtra(Intent.EXTRA_TEXT));

        // Position 0 has no registered activity, so its start fails and the screen reports
        // failure; position 3 ends in its own SMS-missing toast instead.
        HostSupport.click(target(targets, 0));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        HostSupport.click(target(targets, 3));
        assertEquals("未找到短信应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faqAndAgreementPagesOpen() throws Exception {
        MoreActivity more = more("13911100045");
        HostSupport.click(more.findViewById(R.id.moreItemLayout01));
        WebViewActivity faq = HostSupport.follow(more, WebViewActivity.class);
        assertEquals("常见问题", ((TextView) faq.findViewById(R.id.webViewTitle)).getText().toString());
        onTheServer(faq, "/mobile/problem.jsp");
        HostSupport.click(faq.findViewById(R.id.webViewBack));
        // The back button finishes the web screen rather than starting another one.
        assertTrue(faq.isFinishing());

        HostSupport.click(more.findViewById(R.id.moreItemLayout02));
        WebViewActivity agreement = HostSupport.follow(more, WebViewActivity.class);
        assertEquals("出行用户协议", ((TextView) agreement.findViewById(R.id.webViewTitle)).getText().toString());
        onTheServer(agreement, "/mobile/userItem.jsp");

        // the agreement linked from the login screen
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView link = (TextView) login.findViewById(R.id.protocol);
        ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class)[0].onClick(link);
        WebViewActivity privacy = HostSupport.follow(login, WebViewActivity.class);
        // Same web screen and same path as the agreement above, only with the title the login link
        // passes.
        assertEquals("出行用户协议和隐私政策", ((TextView) privacy.findViewById(R.id.webViewTitle)).getText().toString());
        onTheServer(privacy, "/mobile/userItem.jsp");
    }

    @Test
    public void aboutShowsTheVersionAndDialsCustomerService() throws Exception {
        MoreActivity more = more("13911100046");
        HostSupport.click(more.findViewById(R.id.moreItemLayout03));
        AboutActivity about = HostSupport.follow(more, AboutActivity.class);
        String screen = HostSupport.texts(about);
        assertTrue(screen, screen.contains("版本号: V1.0") && screen.contains("客服电话：96111"));

        HostSupport.click(about.findViewById(R.id.aboutItemLayout02));
        // Activity checking is still off at this point, so the dial intent is simply recorded and
        // can be read back.
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:96111", dial.getDataString());

        // a device that has no dialer
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Now activity checking is on and nothing handles ACTION_DIAL, so the same tap fails to
        // start and the screen shows its error toast instead.
        HostSupport.click(about.findViewById(R.id.aboutItemLayout02));
        assertEquals("获取客服电话异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsThankedAndCleared() throws Exception {
        MoreActivity more = more("13911100047");
        HostSupport.click(more.findViewById(R.id.moreItemLayout04));
        SuggestionActivity suggestion = HostSupport.follow(more, SuggestionActivity.class);
        EditText content = (EditText) suggestion.findViewById(R.id.suggestionContent);

        // Spaces alone count as empty, so the content is trimmed before the check.
        content.setText("   ");
        HostSupport.click(suggestion.findViewById(R.id.submitSuggestion));
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());
        content.setText("希望增加夜间叫车优惠");
        HostSupport.click(suggestion.findViewById(R.id.submitSuggestion));
        assertEquals("感谢您的建议", ShadowToast.getTextOfLatestToast());
        // A successful submit clears the field to the empty string.
        assertEquals("", content.getText().toString());
    }

    /** The home screen of a logged-in customer, with the drawer open. */
    private static MainActivity drawerOf(String phone) throws Exception {
        // Order matters: login happens with the home screen already running, returnTo brings it
        // back to the front, and only then is its drawer opened.
        MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.logIn(phone);
        HostSupport.returnTo(main);
        HostSupport.openDrawer(main);
        return main;
    }

    /** 更多, opened from the drawer. */
    private static MoreActivity more(String phone) throws Exception {
        MainActivity main = drawerOf(phone);
        HostSupport.click(main.findViewById(R.id.moreLayout));
        return HostSupport.follow(main, MoreActivity.class);
    }

    /** The page a web screen loaded is this path on the backend stand-in, which answers it. */
    private static void onTheServer(WebViewActivity screen, String path) throws Exception {
        // Robolectric's WebView records the last URL handed to it rather than fetching it, so the
        // address is compared as a string first.
        String page = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(HostSupport.backend().url() + path, page);
        // openConnection makes no request by itself; getResponseCode sends the GET and waits, so
        // the backend must be up and answer this path with 200.
        assertEquals(200, ((HttpURLConnection) new URL(page).openConnection()).getResponseCode());
    }

    /** The tappable cell of a share target. */
    private static View target(RecyclerView targets, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only cells already shown in the list can be tapped this way.
        return targets.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemShareImageLayout);
    }
}

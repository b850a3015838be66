/*
 * Shows an emergency screen for a trip start point passed in through the launching intent.
 * onCreate inflates and binds the views. initData then fills in the location text, and
 * setStringStyle turns the end of the notice into a boxed link to the emergency-contact screen.
 * Tapping the emergency-call view sends the start address and coordinates to the server through
 * ApiService, with this activity as the callback, and opens the phone dialer on 110. The request
 * callbacks show and hide a loading dialog and report the result in a toast.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.AddInvoiceInfoPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;

public class TheKeyAlarmActivity extends BaseActivity implements AddInvoiceInfoPresenter {

    @Bind(R.id.my_location)
    TextView myLocation;
    @Bind(R.id.notice_message)
    TextView noticeMessage;

    private LoadingDialog mDialog;
    private double startPositionLatitude;
    private double startPositionLongitude;
    private String startPositionDetail;
    /**
     * The span offsets 62 and 66 used in setStringStyle are counted against this exact text and
     * cover its final four characters, so any change to the wording must update both setSpan
     * calls.
     */
    private String noticeMes = "拨打畅途行一键报警，系统会自动给后台管理人员以及您添加的紧急联系人发送定位短信，您可以进一步拨打报警电话，保证您的人生安全。立即添加";
    private SpannableStringBuilder msp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_key_alarm);
        // Binding needs the layout already set, and must come before initData, which writes into
        // myLocation.
        ButterKnife.bind(this);
        mDialog = new LoadingDialog(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.goBack));
        initData();
        setStringStyle();
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing coordinate extra yields -1, which after the 1e6 scaling in onClick reaches the
        // server as -1000000.
        startPositionLatitude = intent.getDoubleExtra("startLatitude", -1);
        startPositionLongitude = intent.getDoubleExtra("startLongitude", -1);
        startPositionDetail = intent.getStringExtra("startPositionDetail");
        myLocation.setText(startPositionDetail);
    }

    private void setStringStyle() {
        //将末尾的“立即添加”绘制为带边框、可点击的文字
        msp = new SpannableStringBuilder(noticeMes);
        Drawable d = getResources().getDrawable(R.drawable.shape_white_solid_gray_line);
        ImageSpan span = new ImageSpan(d) {
            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                paint.setTypeface(Typeface.create("normal", Typeface.BOLD));
                paint.setTextSize(50);
                // The box width is the span text measured at 50 px bold, so it is wider than the
                // 40 px text later drawn inside it. The box height is fixed at 60 px.
                int unitWidth = Math.round(paint.measureText(text, start, end));
                Drawable d = getDrawable();
                d.setBounds(0, 0, unitWidth, 60);
                // super.draw paints the drawable first, so the text drawn afterwards lands on top
                // of the box.
                super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                paint.setColor(ContextCompat.getColor(TheKeyAlarmActivity.this,R.color.normal_text_color));
                paint.setTypeface(Typeface.create("normal", Typeface.BOLD));
                paint.setTextSize(40);
                String mText = text.subSequence(start, end).toString();
                // The text starts 14 px in from the left edge of the box and sits on the line's
                // baseline y.
                float textX = (x + 14);
                canvas.drawText(mText, textX, y , paint);
            }
        };
        msp.setSpan(span, 62, 66, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opening the contact screen also closes this one, so pressing Back there does not
                // return here.
                startActivity(new Intent(TheKeyAlarmActivity.this, AddEmergencyContactActivity.class));
                finish();
            }
        };

        msp.setSpan(clickableSpan, 62, 66, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        noticeMessage.setText(msp);
        // Without LinkMovementMethod the TextView never passes touches to the ClickableSpan, and
        // the link would not react.
        noticeMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.goBack, R.id.function_declaration, R.id.emergency_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.function_declaration:
                Intent declarationIntent = new Intent(this, WebViewActivity.class);
                declarationIntent.setAction("LoginProtocolAction");
                declarationIntent.putExtra("LoginProtocolUrl", Api.reportPolice);
                declarationIntent.putExtra("LoginProtocolTitle", getString(R.string.app_name) + "使用说明");
                startActivity(declarationIntent);
                break;
            case R.id.emergency_call:
                // Coordinates are sent as integers in millionths of a degree: 31.2304 becomes
                // 31230400, and the int cast drops digits beyond the sixth decimal. The request is
                // issued before the dialer opens, and its results come back through this
                // activity's callback methods.
                ApiService.addTheKeyAlarmMes(getCookieInfo(this), getCustomerId(this), startPositionDetail, (int) (startPositionLongitude * 1e6),
                        (int) (startPositionLatitude * 1e6), this);
                // ACTION_DIAL only opens the dialer with 110 filled in; the user still has to
                // press call, so no call permission is needed.
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                Uri data2 = Uri.parse("tel:110");
                intent2.setData(data2);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onAddInvoiceInfoSuccess() {
        Toast.makeText(this, "已发送短信", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddInvoiceInfoFailure(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The errorMsg argument is ignored in favour of a fixed connection-error string, unlike
     * onAddInvoiceInfoFailure, which shows the message it receives.
     */
    @Override
    public void onRequestError(String errorMsg) {
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onReLogin(String msg) {

    }
}

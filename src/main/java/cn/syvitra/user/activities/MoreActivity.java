/*
 * Settings menu screen. Each tappable row opens another screen, and the back view closes this one.
 * Two rows open WebViewActivity with an action string plus URL and title extras. The action names
 * which extras WebViewActivity should read.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.utils.ImageViewTintUtil;

public class MoreActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.moreBack));
    }

    /**
     * One handler serves every clickable id. The generated binder gives each of them a debounced
     * listener that calls this method.
     */
    @OnClick({R.id.moreBack, R.id.collectionDriverLayout, R.id.collectionAddressLayout, R.id.moreItemLayout01, R.id.moreItemLayout02, R.id.moreItemLayout03, R.id.moreItemLayout04})
    public void onClick(View view) {
        // The intent is declared once and only assigned in the two web-page cases.
        Intent intent;
        switch (view.getId()) {
            case R.id.moreBack:
                finish();
                break;
            case R.id.collectionDriverLayout://收藏的司机
                startActivity(new Intent(this, CollectionDriverActivity.class));
                break;
            case R.id.collectionAddressLayout://收藏的地址
                startActivity(new Intent(this, CollectionAddressActivity.class));
                break;
            // Opens the common-questions page. The extra keys go with the MoreQuestionHelperAction
            // action.
            case R.id.moreItemLayout01://常见问题
                intent = new Intent(MoreActivity.this, WebViewActivity.class);
                intent.setAction("MoreQuestionHelperAction");
                intent.putExtra("moreQuestionHelperUrl", Api.problem);
                intent.putExtra("moreQuestionHelperTitle", getResources().getString(R.string.page_title_051));
                startActivity(intent);
                break;
            // Opens the same Api.userItem protocol URL that the login screen links to. The title
            // is the app name joined with a page-title string.
            case R.id.moreItemLayout02://用户协议
                intent = new Intent(this, WebViewActivity.class);
                intent.setAction("MoreUserProtocolAction");
                intent.putExtra("moreUserProtocolUrl", Api.userItem);
                intent.putExtra("moreUserProtocolTitle", getResources().getString(R.string.app_name) + getResources().getString(R.string.page_title_052));
                startActivity(intent);
                break;
            // About and feedback open their own activities with no extras.
            case R.id.moreItemLayout03://关于我们
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.moreItemLayout04://意见反馈
                startActivity(new Intent(this, SuggestionActivity.class));
                break;
        }
    }
}

/*
 * Shows a feedback form with a tinted back icon. On submit, input that is empty after trimming
 * gets a warning toast. Any other input is cleared from the field and acknowledged with a
 * thank-you toast.
 */
package cn.syvitra.user.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.utils.ImageViewTintUtil;

public class SuggestionActivity extends BaseActivity {

    @Bind(R.id.suggestionContent)
    EditText mSuggestionContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        ButterKnife.bind(this);
        // The back icon has no bound field, so it is looked up directly to apply the tint.
        ImageView imageView = (ImageView) findViewById(R.id.suggestionBack);
        ImageViewTintUtil.setImageViewTint(imageView);
        setSwipeBackEnable(true);
    }

    @OnClick({R.id.suggestionBack, R.id.submitSuggestion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.suggestionBack:
                finish();
                break;
            case R.id.submitSuggestion:
                // Trimming means input made only of spaces counts as empty and is kept in the
                // field. Accepted text is cleared so a second tap falls into the empty case.
                if (TextUtils.isEmpty(mSuggestionContent.getText().toString().trim())) {
                    showToast("内容不可为空");
                } else {
                    mSuggestionContent.setText("");
                    showToast("感谢您的建议");
                }
                break;
        }
    }
}

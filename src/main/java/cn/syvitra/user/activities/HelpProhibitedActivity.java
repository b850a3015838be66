/*
 * Displays a static screen from its layout, with a back arrow that closes it. Nothing is read from
 * the intent, and the title view is bound but not changed here.
 */
package cn.syvitra.user.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;

public class HelpProhibitedActivity extends AppCompatActivity {
    @Bind(R.id.helpProhibitedBack)
    ImageView helpProhibitedBack;
    @Bind(R.id.helpProhibitedTitle)
    TextView helpProhibitedTitle;

    /**
     * The view binder calls this, and any id other than the back arrow is ignored.
     */
    @OnClick(R.id.helpProhibitedBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.helpProhibitedBack:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_prohibited);
        ButterKnife.bind(this);
    }
}

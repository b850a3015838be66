/*
 * Sign-in screen that only inflates its layout; it binds no views and registers no listeners.
 */
package cn.syvitra.user.activities;

import android.os.Bundle;

import cn.syvitra.user.R;

/**
 * Description：签到
 */
public class SignInActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
    }
}

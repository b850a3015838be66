/*
 * Shows the payment result for an order and lets the user go to the order details, the evaluation
 * screen or the main screen. initData reads the OrderDetailInfo passed in under "orderInfo", and
 * onClick uses it to fill the extras of the next screen, starts that screen and finishes this one.
 * The hardware back key is swallowed, so the three buttons are the way out.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.OrderDetailInfo;

public class UserPayResultActivity extends BaseActivity {

    private OrderDetailInfo orderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_pay_result);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // The lookOrder and evaluation buttons both read this value, so the starting intent has to
        // carry it.
        orderInfo = intent.getParcelableExtra("orderInfo");
    }

    @OnClick({R.id.lookOrder, R.id.evaluation, R.id.backToMain})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.lookOrder:
                intent = new Intent(this, HistoryJourneyDetailActivity.class);
                intent.putExtra("orderId", orderInfo.getOrderId());
                intent.putExtra("orderType","CompletedJourneyAction");
                break;
            case R.id.evaluation:
                intent = new Intent(this, EvaluationActivity.class);
                intent.putExtra("orderInfo", orderInfo);
                break;
            case R.id.backToMain:
                intent = new Intent(this, MainActivity.class);
                break;
        }

        startActivity(intent);
        // Finishing after each start keeps this result page off the back stack.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the default back handling from starting, so
        // the key does not close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}

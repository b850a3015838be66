/*
 * Lists the coupons handed over in the launching intent and lets the user pick one or decline,
 * sending the choice back to the caller. onCreate binds the views before initData fills the list.
 * The intent action that initData saves later decides whether tapping a list item returns a
 * coupon.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.CouponAdapter;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.entity.CouponInfo;
import cn.syvitra.user.utils.AnimationAdapterUtil;
import cn.syvitra.user.utils.ImageViewTintUtil;

import java.util.ArrayList;

/**
 * Shows the coupons passed in the "couponList" extra and returns the choice with result code ChooseCouponRequestCode,
 * carrying "couponId", "couponName" and "couponMoney".
 */
public class CanUseCouponActivity extends BaseActivity {

    @Bind(R.id.couponListView)
    ListView mCouponListView;
    @Bind(R.id.couponNotUse)
    TextView mCouponNotUse;

    private CouponAdapter mAdapter;
    private ArrayList<CouponInfo> mList = new ArrayList<>();
    private String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_can_use_coupon);
        // Must run before initData, which reads mCouponListView, a field this call assigns.
        ButterKnife.bind(this);
        // The back image has no bound field, so it is looked up here only so it can be tinted.
        ImageView couponBack = (ImageView) findViewById(R.id.couponBack);
        ImageViewTintUtil.setImageViewTint(couponBack);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        action = intent.getAction();
        // Replaces the empty list set when the field was declared; the cast result is null when
        // the intent carries no couponList extra.
        mList = (ArrayList<CouponInfo>) intent.getSerializableExtra("couponList");
        if(mList!=null)
        mAdapter = new CouponAdapter(this, mList);
        // AnimationAdapterUtil wraps the coupon adapter in an alpha fade-in adapter before the
        // list receives it.
        mCouponListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(mAdapter,mCouponListView));
    }

    @OnClick({R.id.couponBack, R.id.couponNotUse})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.couponBack:
                finish();
                break;
            case R.id.couponNotUse:
                Intent intent = new Intent();
                // Empty strings mean "no coupon". The result code is the same ChooseCouponRequestCode as a real pick, so
                // the caller tells them apart by the empty values.
                intent.putExtra("couponId", "");
                intent.putExtra("couponName", "");
                intent.putExtra("couponMoney", "");
                setResult(AppConstants.ChooseCouponRequestCode, intent);
                finish();
                break;
        }
    }

    @OnItemClick(R.id.couponListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For any other action, including none, a tap does nothing and the screen stays open.
        if ("ChooseUsableCouponAction".equals(action)){
            Intent intent = new Intent();
            // position indexes mList, the same list the adapter was built from; couponMoney
            // carries the coupon's denomination.
            intent.putExtra("couponId", mList.get(position).getCouponId());
            intent.putExtra("couponName", mList.get(position).getCouponName());
            intent.putExtra("couponMoney", mList.get(position).getCouponDenomination());
            setResult(AppConstants.ChooseCouponRequestCode, intent);
            finish();
        }
    }
}

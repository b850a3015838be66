/*
 * Shows the estimated cost of a ride: the selected car type's image, name and description, then
 * each fare part and the expected total. The order details and the car type both arrive as
 * Parcelable extras in the launching intent. initData reads them once and refreshView fills the
 * views from them. A fare part with no value is hidden together with its add view, so only the
 * parts that are present appear. The back view only finishes the activity.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.CarTypeInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.utils.ImageViewTintUtil;

import com.bumptech.glide.Glide;

public class ProjectionCostDetailActivity extends BaseActivity {

    @Bind(R.id.projectionCostServiceCar)
    ImageView mProjectionCostServiceCar;
    @Bind(R.id.projectionCostServiceCarDesc)
    TextView mProjectionCostServiceCarDesc;
    @Bind(R.id.projectionCostServiceCarType)
    TextView mProjectionCostServiceCarType;
    @Bind(R.id.projectionStartCost)
    TextView mProjectionStartCost;
    @Bind(R.id.projectionDurationCost)
    TextView mProjectionDurationCost;
    @Bind(R.id.projectionKmCost)
    TextView mProjectionKmCost;
    @Bind(R.id.projectionLongKmCost)
    TextView mProjectionLongKmCost;
    @Bind(R.id.projectionTotalCost)
    TextView mProjectionTotalCost;
    @Bind(R.id.projectionAddOne)
    TextView mProjectionAddOne;
    @Bind(R.id.projectionAddTwo)
    TextView mProjectionAddTwo;
    @Bind(R.id.projectionAddThree)
    TextView mProjectionAddThree;

    /**
     * Read from the "detailInfo" extra; supplies the four fare parts and the expected total, all
     * as strings.
     */
    private OrderDetailInfo mDetailInfo;
    /**
     * Read from the "serviceCarInfo" extra; supplies the image path, name and description for the
     * car section.
     */
    private CarTypeInfo carInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projection_cost_detail);
        ButterKnife.bind(this);
        // The back view has no bound field, so it is looked up by id and passed to
        // ImageViewTintUtil here, after binding and before the data is shown.
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.projectionCostDetailBack));
        initData();
    }

    private void initData() {
        //初始化数据
        Intent intent = getIntent();
        mDetailInfo = intent.getParcelableExtra("detailInfo");
        carInfo = intent.getParcelableExtra("serviceCarInfo");
        refreshView();
    }

    private void refreshView() {
        // If either extra is missing, nothing is filled and the layout's own default texts stay.
        if (null != mDetailInfo && null != carInfo) {
            //车辆信息
            Glide.with(this)
                    .load(Api.imageUrl + carInfo.getCarTypeImage())
                    .into(mProjectionCostServiceCar);
            mProjectionCostServiceCarDesc.setText(carInfo.getCarTypeName());
            mProjectionCostServiceCarType.setText(carInfo.getCarTypeDesc());
            // TextUtils.isEmpty is true for both null and "", so a missing start price hides its
            // text; the start price has no add view of its own.
            if (TextUtils.isEmpty(mDetailInfo.getStartPrice())) {
                mProjectionStartCost.setVisibility(View.GONE);
            } else {
                mProjectionStartCost.setVisibility(View.VISIBLE);
                mProjectionStartCost.setText(mDetailInfo.getStartPrice());
            }
            // Each remaining part shows or hides its amount and its add view together. For
            // example, an empty minute price with a km price of "12" hides the duration amount and
            // the first add view, and shows "12" with the second add view.
            if (TextUtils.isEmpty(mDetailInfo.getMinutePrice())) {
                mProjectionDurationCost.setVisibility(View.GONE);
                mProjectionAddOne.setVisibility(View.GONE);
            } else {
                mProjectionAddOne.setVisibility(View.VISIBLE);
                mProjectionDurationCost.setVisibility(View.VISIBLE);
                mProjectionDurationCost.setText(mDetailInfo.getMinutePrice());
            }
            if (TextUtils.isEmpty(mDetailInfo.getKmPrice())) {
                mProjectionKmCost.setVisibility(View.GONE);
                mProjectionAddTwo.setVisibility(View.GONE);
            } else {
                mProjectionKmCost.setVisibility(View.VISIBLE);
                mProjectionAddTwo.setVisibility(View.VISIBLE);
                mProjectionKmCost.setText(mDetailInfo.getKmPrice());
            }
            if (TextUtils.isEmpty(mDetailInfo.getLongPrice())) {
                mProjectionLongKmCost.setVisibility(View.GONE);
                mProjectionAddThree.setVisibility(View.GONE);
            } else {
                mProjectionAddThree.setVisibility(View.VISIBLE);
                mProjectionLongKmCost.setVisibility(View.VISIBLE);
                mProjectionLongKmCost.setText(mDetailInfo.getLongPrice());
            }
            // Unlike the parts above, the total has no emptiness check and always gets the yuan
            // sign in front of getExpectCost().
            mProjectionTotalCost.setText("¥" + mDetailInfo.getExpectCost());
        }
    }

    @OnClick(R.id.projectionCostDetailBack)
    public void onClick() {
        finish();
    }
}

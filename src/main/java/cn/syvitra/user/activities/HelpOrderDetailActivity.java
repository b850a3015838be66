/*
 * Shows the details of one help order passed in by the caller, in one of two modes chosen by an
 * intent flag. onCreate inflates the layout and binds the views, then initData reads the order and
 * the flag and fills in the goods and remark text. It then switches the titles, contact line, time
 * and photo between the delivery-side fields (flag true, the default) and the pick-up-side fields
 * (flag false). The photo loads asynchronously and gets rounded corners once the bitmap arrives.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.net.Api;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class HelpOrderDetailActivity extends BaseActivity {
    public static final String TAG = "HelpOrderDetailActivity";

    /**
     * 圆角的大小
     */
    private float cornerRadius = 8;

    /**
     * These fields are filled by ButterKnife.bind in onCreate. They must stay non-private, because
     * the binder in the same package assigns them directly.
     */
    @Bind(R.id.helpOrderBack)
    ImageView helpOrderBack;
    @Bind(R.id.helpOrderTitle)
    TextView helpOrderTitle;
    @Bind(R.id.helpPeopleTitle)
    TextView helpPeopleTitle;
    @Bind(R.id.helpPeopleInfo)
    TextView helpPeopleInfo;
    @Bind(R.id.helpTimeTitle)
    TextView helpTimeTitle;
    @Bind(R.id.helpTimeInfo)
    TextView helpTimeInfo;
    @Bind(R.id.helpGoodsInfo)
    TextView helpGoodsInfo;
    @Bind(R.id.helpRemarkInfo)
    TextView helpRemarkInfo;
    @Bind(R.id.helpImageInfo)
    ImageView helpImageInfo;

    private OrderDetailInfo info;

    /**
     * Only the back arrow is routed here, and any other id falls through the switch and does
     * nothing.
     */
    @OnClick(R.id.helpOrderBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.helpOrderBack:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_order_detail);
        // Binding must come after setContentView, since the views are looked up in the inflated
        // layout. It must also come before initData, which writes to those views.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        Log.v(TAG, "initData()");

        Intent intent = getIntent();
        // The caller has to put an OrderDetailInfo under "orderInfo", because every later line
        // dereferences info directly.
        info = intent.getParcelableExtra("orderInfo");
        // A missing flag counts as true, so a caller that passes only the order gets the
        // delivery-side view.
        boolean isHelpStartTime = intent.getBooleanExtra("isHelpStartTime", true);
        info.getOrderType();

        helpGoodsInfo.setText(info.getGoodsTypeName());
        helpRemarkInfo.setText(info.getGoodsRemark());

        // This text replaces the time when the chosen time string is null or empty.
        String noTime = "暂无";
        if (isHelpStartTime) {
            helpOrderTitle.setText(getString(R.string.help_order_title));
            helpTimeTitle.setText(getString(R.string.help_detail_time));
            helpPeopleTitle.setText(getString(R.string.help_detail_people));

            // Name and phone are joined with one space, so a name "A" and a phone "B" give "A B".
            helpPeopleInfo.setText(info.getDeliveryGoodsContactsName() + " " + info.getDeliveryGoodsContactsPhone());
            // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to
            // noTime.
            helpTimeInfo.setText(!TextUtils.isEmpty(info.getEndServiceTime()) ? info.getEndServiceTime() : noTime);

            String deliverGoodsImage = info.getDeliverGoodsImages();
            // With no image name, the ImageView keeps whatever the layout gave it. Otherwise the
            // name is appended to Api.imageUrl to form the load address.
            if (!TextUtils.isEmpty(deliverGoodsImage))
                Glide.with(this)
                        .load(Api.imageUrl + deliverGoodsImage)
                        .asBitmap()
                        .into(new BitmapImageViewTarget(helpImageInfo) {

                            // super.setResource first puts the plain bitmap on the view, and the
                            // rounded drawable then replaces it with corners of radius 18 pixels.
                            @Override
                            protected void setResource(Bitmap resource) {
                                super.setResource(resource);

                                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                drawable.setCornerRadius(18);
                                helpImageInfo.setImageDrawable(drawable);
                            }
                        });
        } else {
            helpOrderTitle.setText(getString(R.string.help_order_title2));
            helpTimeTitle.setText(getString(R.string.help_detail_time2));
            helpPeopleTitle.setText(getString(R.string.help_detail_people2));

            // Pick-up mode mirrors the branch above, using the pick-up contact, pick time and
            // take-goods image instead.
            helpPeopleInfo.setText(info.getPickGoodsContactsName() + " " + info.getPickGoodsContactsPhone());
            helpTimeInfo.setText(!TextUtils.isEmpty(info.getPickTime()) ? info.getPickTime() : noTime);

            String takeGoodsImage = info.getTakeGoodsImages();
            if (!TextUtils.isEmpty(takeGoodsImage))
                Glide.with(this)
                        .load(Api.imageUrl + takeGoodsImage)
                        .asBitmap()
                        .into(new BitmapImageViewTarget(helpImageInfo) {

                            @Override
                            protected void setResource(Bitmap resource) {
                                super.setResource(resource);

                                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                drawable.setCornerRadius(18);
                                helpImageInfo.setImageDrawable(drawable);
                            }
                        });
        }
    }
}

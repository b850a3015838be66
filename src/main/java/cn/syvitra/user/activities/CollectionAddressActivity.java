/*
 * Shows the user's saved addresses: fixed home and company rows plus a swipeable list of other
 * places. onCreate binds the views, then initData attaches ChoosePositionAdapter to positionInfos,
 * installs a left-swipe delete menu and posts a request for saved addresses. Tapping home, company
 * or add opens ChoosePositionActivity for a result. onActivityResult copies the chosen place into
 * shared fields, updates the matching row or appends to positionInfos, then posts the place
 * through SubmitAddressInfo. Swipe-delete removes the entry from positionInfos and refreshes the
 * list.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.ChoosePositionAdapter;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.entity.HistoryPositionInfo;
import cn.syvitra.user.entity.QueryResult;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.ScreenUtils;
import cn.syvitra.user.views.swipemenulistview.SwipeMenu;
import cn.syvitra.user.views.swipemenulistview.SwipeMenuCreator;
import cn.syvitra.user.views.swipemenulistview.SwipeMenuItem;
import cn.syvitra.user.views.swipemenulistview.SwipeMenuListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Registered as its own swipe menu listener, so onMenuItemClick receives the tapped row's position
 * and the menu item's index.
 */
public class CollectionAddressActivity extends BaseActivity implements SwipeMenuListView.OnMenuItemClickListener {
    @Bind(R.id.collectionAddressListView)
    SwipeMenuListView mCollectionAddressListView;
    /**
     * Starts empty; rows appear only when onActivityResult appends a place, and each change is
     * followed by mAdapter.notifyDataSetChanged.
     */
    private List<HistoryPositionInfo> positionInfos = new ArrayList<>();
    private ChoosePositionAdapter mAdapter;

    @Bind(R.id.collectionCompanyAddress)
    TextView mCollectionCompanyAddress;
    @Bind(R.id.collectionCompanyAddressDetail)
    TextView mCollectionCompanyAddressDetail;

    @Bind(R.id.collectionHomeAddress)
    TextView mCollectionHomeAddress;
    @Bind(R.id.collectionHomeAddressDetail)
    TextView mCollectionHomeAddressDetail;

    private String addressType;
    /**
     * Scratch values for the latest picker result, overwritten on every onActivityResult that gets
     * data and then passed to SubmitAddressInfo.
     */
    private String position, positionDetail;
    /**
     * Both stay -1 when the result Intent lacks the coordinate extras.
     */
    private double positionLatitude, positionLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_address);
        // Must follow setContentView, because the views are looked up in the content just set.
        ButterKnife.bind(this);

        ImageView mTopBarBack = (ImageView) findViewById(R.id.collectionAddressBack);
        ImageViewTintUtil.setImageViewTint(mTopBarBack);

        // initData uses the bound list view, so it can only run after ButterKnife.bind.
        initData();
    }

    private void initData() {
        mAdapter = new ChoosePositionAdapter(this, positionInfos);
        mCollectionAddressListView.setAdapter(mAdapter);
        initSwipeMenuListView();

        getCollectionAddressAction();
    }

    private void initSwipeMenuListView() {
        // 设置左划删除
        mCollectionAddressListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

        // Each row's menu gets exactly one item, so the delete button is always index 0 in
        // onMenuItemClick.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // 创建滑动操作
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.RED));
                deleteItem.setWidth(ScreenUtils.dpToPx(CollectionAddressActivity.this, 90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };

        mCollectionAddressListView.setMenuCreator(creator);
        mCollectionAddressListView.setOnMenuItemClickListener(this);
    }

    private void getCollectionAddressAction() {
        RequestParams params = new RequestParams("");
        params.addHeader("cookie", getCookieInfo(this));

        // The post returns at once; the response arrives later through these callbacks.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                parseCollectionAddressResult(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void parseCollectionAddressResult(String result) {
        Gson mGson = new Gson();
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds a
        // QueryResult<String> instead of a raw type.
        QueryResult<String> mResult = mGson.fromJson(result, new TypeToken<QueryResult<String>>() {
        }.getType());
        if (mResult.isSuccess()) {
            // The new adapter replaces the one from initData, so mAdapter is reassigned here;
            // later notifyDataSetChanged calls then reach the adapter the list view is actually
            // using.
            mAdapter = new ChoosePositionAdapter(this, positionInfos);
            mCollectionAddressListView.setAdapter(mAdapter);
        }
    }

    /**
     * All three picker entries open ChoosePositionActivity. The intent action tells the picker
     * which slot is being set, and the request code (ChooseHomePositionRequestCode home, ChooseCompanyPositionRequestCode company, ChooseOtherPositionRequestCode other) decides where
     * onActivityResult puts the answer.
     */
    @OnClick({R.id.collectionAddressBack, R.id.collectionHomeAddressLayout, R.id.collectionCompanyAddressLayout, R.id.collectionAddAddress})
    public void onClick(View view) {
        Intent intent = null;

        switch (view.getId()) {
            case R.id.collectionAddressBack:
                // No setResult is called, so an activity waiting on this one receives
                // RESULT_CANCELED.
                finish();
                break;
            case R.id.collectionHomeAddressLayout:
                intent = new Intent(this, ChoosePositionActivity.class);
                intent.setAction("ChooseHomePositionAction");
                startActivityForResult(intent, AppConstants.ChooseHomePositionRequestCode);
                break;
            case R.id.collectionCompanyAddressLayout:
                intent = new Intent(this, ChoosePositionActivity.class);
                intent.setAction("ChooseCompanyPositionAction");
                startActivityForResult(intent, AppConstants.ChooseCompanyPositionRequestCode);
                break;
            case R.id.collectionAddAddress:
                intent = new Intent(this, ChoosePositionActivity.class);
                intent.setAction("ChooseOtherPositionAction");
                startActivityForResult(intent, AppConstants.ChooseOtherPositionRequestCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker closes without setting a result, for example on back press;
        // returning here leaves every slot unchanged and posts nothing.
        if (data == null) {
            return;
        }

        position = data.getStringExtra("startPosition");
        positionDetail = data.getStringExtra("startPositionDetail");
        // The -1 default marks a coordinate missing from the result Intent and is passed on
        // unchanged.
        positionLatitude = data.getDoubleExtra("startLatitude", -1);
        positionLongitude = data.getDoubleExtra("startLongitude", -1);

        // For example, tapping the company row starts the picker with
        // ChooseCompanyPositionRequestCode. Its result lands in the company branch, which fills
        // both company labels and makes the detail line visible.
        switch (requestCode) {
            case AppConstants.ChooseOtherPositionRequestCode: // 其他
                addressType = "";
                // The timestamp is the current time in milliseconds. Nothing checks whether the
                // place is already listed, so choosing the same place twice adds two rows.
                positionInfos.add(new HistoryPositionInfo(position, positionDetail, positionLatitude, positionLongitude, System.currentTimeMillis()));
                mAdapter.notifyDataSetChanged();
                break;
            case AppConstants.ChooseCompanyPositionRequestCode: // 公司
                addressType = "";
                mCollectionCompanyAddress.setText(position);
                mCollectionCompanyAddressDetail.setText(positionDetail);
                mCollectionCompanyAddressDetail.setVisibility(View.VISIBLE);
                break;
            case AppConstants.ChooseHomePositionRequestCode: // 家
                addressType = "";
                mCollectionHomeAddress.setText(position);
                mCollectionHomeAddressDetail.setText(positionDetail);
                mCollectionHomeAddressDetail.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Runs for every non-null result, including request codes that fall to default, using the
        // values read above.
        SubmitAddressInfo(position, positionDetail, positionLatitude, positionLongitude, addressType);
    }

    /**
     * Posts one chosen place. Coordinates are sent as text by string concatenation, so 31.2
     * becomes "31.2" and a missing coordinate becomes "-1.0".
     */
    private void SubmitAddressInfo(String position, String positionDetail, double latitude, double longitude, String type) {
        RequestParams params = new RequestParams("");
        params.addHeader("cookie", getCookieInfo(this));
        params.addBodyParameter("", position);
        params.addBodyParameter("", positionDetail);
        params.addBodyParameter("", latitude + "");
        params.addBodyParameter("", longitude + "");
        params.addBodyParameter("", type);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                parseSubmitAddressInfoResult(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Only a success response gives feedback, a toast confirming the new address; any other reply
     * leaves the screen unchanged.
     */
    private void parseSubmitAddressInfoResult(String result) {
        Gson mGson = new Gson();
        QueryResult<String> mResult = mGson.fromJson(result, new TypeToken<QueryResult<String>>() {
        }.getType());
        if (mResult.isSuccess()) {
            showToast("新地址添加成功");
        }
    }

    /**
     * position indexes positionInfos and index is the tapped menu item; 0 is the delete item, the
     * only one the creator adds.
     */
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                // remove(int) shifts later entries down one index, which matches how the list view
                // renumbers its rows after the refresh.
                positionInfos.remove(position);
                mAdapter.notifyDataSetChanged();
                break;
        }

        return false;
    }
}

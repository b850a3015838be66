/*
 * Lists the drivers the user has collected and lets them remove one with a left swipe. onCreate
 * builds the swipe menu and loading dialog, then initData attaches CollectionDriverAdapter to
 * mList and posts the list request. A successful reply appends the returned drivers to mList.
 * Tapping a row's only menu item posts that driver's collectionDriverId, and the row leaves mList
 * only after the server reports success. Each request shows mDialog and dismisses it in onSuccess
 * or onError.
 */
package cn.syvitra.user.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.CollectionDriverAdapter;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.CollectionDriverInfo;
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

public class CollectionDriverActivity extends BaseActivity implements SwipeMenuListView.OnMenuItemClickListener {
    @Bind(R.id.collectionDriverListView)
    SwipeMenuListView mCollectionDriverListView;

    private List<CollectionDriverInfo> mList = new ArrayList<>();
    private CollectionDriverAdapter mAdapter;
    /**
     * One dialog shared by the list and delete requests, shown before each post and dismissed when
     * that post succeeds or errors.
     */
    private LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_driver);
        ButterKnife.bind(this);

        ImageView mTopBarBack = (ImageView) findViewById(R.id.collectionDriverBack);
        ImageViewTintUtil.setImageViewTint(mTopBarBack);

        // The order matters: initSwipeMenuListView creates mDialog, and the request started from
        // initData shows it at once, so swapping these calls would hit a null mDialog.
        initSwipeMenuListView();
        initData();
    }

    private void initSwipeMenuListView() {
        mDialog = new LoadingDialog(this);

        mCollectionDriverListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

        // One item per row, so the cancel-collection item is always index 0 in onMenuItemClick.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // 创建滑动操作
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.RED));
                deleteItem.setWidth(ScreenUtils.dpToPx(CollectionDriverActivity.this, 90));
                deleteItem.setTitle("取消收藏");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };

        mCollectionDriverListView.setMenuCreator(creator);
        mCollectionDriverListView.setOnMenuItemClickListener(this);
    }

    private void initData() {
        mAdapter = new CollectionDriverAdapter(this, mList);
        mCollectionDriverListView.setAdapter(mAdapter);

        getCollectionDriverListAction();
    }

    private void getCollectionDriverListAction() {
        mDialog.show();

        RequestParams params = new RequestParams("");
        params.addHeader("cookie", getCookieInfo(CollectionDriverActivity.this));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Dismissing before parsing closes the dialog even if the response cannot be
                // parsed.
                mDialog.dismiss();
                parseCollectionDriverListResult(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mDialog.dismiss();
                showToast(getResources().getString(R.string.server_connection_error));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void parseCollectionDriverListResult(String result) {
        Gson mGson = new Gson();

        // The nested TypeToken lets Gson build a list of CollectionDriverInfo objects inside
        // QueryResult instead of generic maps.
        QueryResult<List<CollectionDriverInfo>> mResult = mGson.fromJson(result,
                new TypeToken<QueryResult<List<CollectionDriverInfo>>>() {
                }.getType());

        if (mResult.isSuccess()) {
            // addAll appends rather than replaces; this request runs only once, from initData, so
            // mList is still empty here.
            mList.addAll(mResult.getResult());
            mAdapter.notifyDataSetChanged();
        } else {
            // Any non-success reply, not only an empty list, shows the toast saying there are no
            // collected drivers yet.
            showToast("暂无收藏司机");
        }
    }

    @OnClick(R.id.collectionDriverBack)
    public void onClick() {
        finish();
    }

    /**
     * position is forwarded so the delete reply knows which row to remove.
     */
    @Override
    public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                deleteCollectionDriver(position);
                break;
        }

        return false;
    }

    /**
     * position is captured by the callback and must still name the same row when the reply
     * arrives, which holds while mList is unchanged in between.
     */
    private void deleteCollectionDriver(final int position) {
        mDialog.show();

        RequestParams params = new RequestParams("");
        params.addHeader("cookie", getCookieInfo(CollectionDriverActivity.this));
        // The id is read before posting, so it belongs to the row the user swiped.
        params.addBodyParameter("collectionDriverId", mList.get(position).getCollectionDriverId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mDialog.dismiss();
                parseDeleteCollectionDriverResult(result, position);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mDialog.dismiss();
                showToast(getResources().getString(R.string.server_connection_error));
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
     * Removal waits for success, so a failed request keeps the row.
     */
    private void parseDeleteCollectionDriverResult(String result, int position) {
        Gson mGson = new Gson();
        QueryResult<String> mResult = mGson.fromJson(result, new TypeToken<QueryResult<String>>() {
        }.getType());
        if (mResult.isSuccess()) {
            // For example, removing row 2 of 5 leaves the old rows 0, 1, 3 and 4 as indexes 0 to
            // 3.
            mList.remove(position);
            mAdapter.notifyDataSetChanged();
        } else {
            // A failure reply keeps the row and shows a toast saying cancelling failed and to
            // retry later.
            showToast("取消失败,请稍后重试");
        }
    }
}

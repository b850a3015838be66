/*
 * Message list screen. It loads the customer's notices with the stored cookie and customer id and
 * shows them in a swipe-to-delete list. Swiping left shows a single red delete item. Tapping it
 * sends a delete request that carries the row position, and a successful reply removes that row
 * from the shared list. Loading-dialog and error callbacks are shared by the load and delete
 * requests. A re-login callback logs the user out and opens LoginActivity.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.MessageCenterAdapter;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.MessageCenterInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.DeleteMessagePresenter;
import cn.syvitra.user.presenter.MessageCenterPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.ScreenUtils;
import cn.syvitra.user.views.swipemenulistview.SwipeMenu;
import cn.syvitra.user.views.swipemenulistview.SwipeMenuCreator;
import cn.syvitra.user.views.swipemenulistview.SwipeMenuItem;
import cn.syvitra.user.views.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the listener for the menu tap and the callbacks for both the list request and the
 * delete request.
 */
public class MessageCenterActivity extends BaseActivity implements SwipeMenuListView.OnMenuItemClickListener, MessageCenterPresenter, DeleteMessagePresenter {
    @Bind(R.id.messageCenterListView)
    SwipeMenuListView mMessageCenterListView;

    /**
     * The adapter is built on this same list instance, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<MessageCenterInfo> mList = new ArrayList<>();
    private MessageCenterAdapter mAdapter;
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.messageCenterBack));
        initData();
    }

    /**
     * The adapter and swipe menu are set up before the request is sent, so the reply always has a
     * list to fill.
     */
    private void initData() {
        dialog = new LoadingDialog(this);
        //数据适配
        mAdapter = new MessageCenterAdapter(this, mList);
        mMessageCenterListView.setAdapter(mAdapter);
        //设置滑动的方向
        mMessageCenterListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        //创建一个滑动菜单的创作者
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                //创建一个菜单项
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                //给菜单项设置背景
                deleteItem.setBackground(new ColorDrawable(Color.RED));
                //设置菜单项的宽
                deleteItem.setWidth(ScreenUtils.dpToPx(MessageCenterActivity.this, 90));
                //设置菜单项的文本
                deleteItem.setTitle("删除");
                //设置字体的大小
                deleteItem.setTitleSize(16);
                //设置字体颜色
                deleteItem.setTitleColor(Color.WHITE);
                //把Item加入到菜单中
                menu.addMenuItem(deleteItem);
            }
        };
        //给listView设置菜单
        mMessageCenterListView.setMenuCreator(creator);
        //设置Item的点击事件
        mMessageCenterListView.setOnMenuItemClickListener(this);
        //获取消息数据
        ApiService.getMessageInfoAction(getCookieInfo(this), getCustomerId(this), this);
    }

    @OnClick(R.id.messageCenterBack)
    public void onClick() {
        finish();

    }

    /**
     * Only index 0, the delete item, does anything. The row position goes with the request and
     * returns in onDeleteMessageSuccess.
     */
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0://删除
                //删除指定消息
                ApiService.deleteMessageAction(getCookieInfo(this), mList.get(position).getNoticeId(), position, this);
                break;
        }
        return false;
    }

    //获取消息列表数据
    @Override
    public void onMessageCenterRequestSuccess(List<MessageCenterInfo> infoList) {
        // A null or empty reply keeps the current rows and only shows a toast. A non-empty reply
        // replaces all rows.
        if (null != infoList && infoList.size() > 0) {
            mList.clear();
            mList.addAll(infoList);
            mAdapter.notifyDataSetChanged();
        } else {
            showToast("暂无相关消息");
        }
    }

    //无列表数据
    @Override
    public void onMessageCenterRequestNoResult() {
        showToast("暂无相关消息");
    }

    //网络请求开始时的回调,用于加载等待框
    @Override
    public void onRequestStart() {
        dialog.show();
    }

    //网络请求错误时的回调
    @Override
    public void onRequestError(String error) {
        showToast(getResources().getString(R.string.server_connection_error));
    }

    //网络请求完成时的回调,用于关闭等待框
    @Override
    public void onRequestFinish() {
        dialog.dismiss();
    }

    //删除消息成功
    @Override
    public void onDeleteMessageSuccess(int position) {
        // Removes the row by the position sent with the request. If the list changed before the
        // reply came back, this could remove a different row.
        mList.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    //删除消息失败
    @Override
    public void onDeleteMessageFailure() {
        showToast("删除失败");
    }

    /**
     * Shows the error text, clears the login state through ExitLoginSuccess, opens LoginActivity
     * and closes this screen.
     */
    @Override
    public void onReLogin(String errCode) {
        showToast(errorCodeToString(errCode));
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}

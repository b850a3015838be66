/*
 * Shows a four-column grid of share targets and hands the tapped one to ShareUtil. initData builds
 * a fixed list of four entries. Their order must match the cases in onItemClick, because the
 * adapter reports only a position. The first three targets get this activity as the callback that
 * reports success, failure or cancel with a toast, and the fourth is called without it. The
 * request callbacks show and hide a loading dialog that the user can dismiss.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.ShareRecyclerAdapter;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.ShareInfo;
import cn.syvitra.user.presenter.SharePresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.ShareUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：分享界面
 */
public class ShareActivity extends BaseActivity implements ShareRecyclerAdapter.onItemClickListener, SharePresenter {

    @Bind(R.id.shareRecyclerView)
    RecyclerView mShareRecyclerView;//分享内容的RecyclerView

    private LoadingDialog mDialog;//加载对话框

    private ShareRecyclerAdapter mAdapter;//RecyclerView适配器

    private List<ShareInfo> mList = new ArrayList<>();//分享内容集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        //染成主题颜色
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.shareBack));
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mDialog = new LoadingDialog(ShareActivity.this);
        // A cancelable dialog lets the user dismiss the loading indicator with back while a share
        // is in progress.
        mDialog.setCancelable(true);
        //构造数据
        mList.add(new ShareInfo(R.drawable.icon_share_qzone, "QQ空间"));
        mList.add(new ShareInfo(R.drawable.icon_share_we_chat, "微信好友"));
        mList.add(new ShareInfo(R.drawable.icon_share_we_chat_comment, "朋友圈"));
        mList.add(new ShareInfo(R.drawable.icon_share_message, "短 信"));
        //实例化分享适配器
        mAdapter = new ShareRecyclerAdapter(ShareActivity.this, mList);
        //设置监听器
        mAdapter.setOnItemClickListener(this);
        //设置RecyclerView管理器，默认为垂直模式
        mShareRecyclerView.setLayoutManager(new GridLayoutManager(ShareActivity.this, 4));
        //配置适配器
        mShareRecyclerView.setAdapter(mAdapter);
    }


    @OnClick(R.id.shareBack)
    public void onClick() {
        finish();
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError(String message) {

    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        // Shows the error, clears the login state, then opens the login screen and finishes this
        // one.
        showToast(errorCodeToString(errorCode));
        //退出登录成功
        BaseActivity.ExitLoginSuccess(ShareActivity.this);
        startActivity(new Intent(ShareActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void onItemClick(int position) {
        // A position outside 0 to 3 matches no case and does nothing.
        switch (position) {
            case 0:
                ShareUtil.shareToQZone(ShareActivity.this, this);
                break;
            case 1:
                ShareUtil.shareToWeChat(ShareActivity.this, this);
                break;
            case 2:
                ShareUtil.shareToWeChatMoments(ShareActivity.this, this);
                break;
            case 3:
                ShareUtil.shareToShortMessage(ShareActivity.this);
                break;
        }
    }

    @Override
    public void onShareSuccess() {
        showToast("分享成功");
    }

    @Override
    public void onShareFailure() {
        showToast("分享失败");
    }

    @Override
    public void onShareCancel() {
        showToast("取消分享");
    }
}

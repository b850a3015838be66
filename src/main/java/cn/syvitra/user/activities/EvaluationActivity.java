/*
 * Collects a star rating and optional preset remarks for one order and submits them through
 * ApiService. onCreate reads the order and the intent action, then requests the preset remarks;
 * onEvaluationContentSuccess groups them by star level into startEvaluContent and shows the list
 * for the current rating in the grid. Rating changes swap the shown list and clear the ticked
 * positions, grid taps toggle positions in checkedPosition, and submit joins the ticked remarks
 * into one comment. Request callbacks show and hide the loading dialog, and the action string
 * decides whether closing leads on to the order's journey detail.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.EvalutionContentAdapter;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.EvaluationContentInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.EvaluationContentPresenter;
import cn.syvitra.user.presenter.EvaluationPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类名：EvaluationActivity
 * @描述：待评价
 */
public class EvaluationActivity extends BaseActivity implements
        RatingBar.OnRatingBarChangeListener,
        EvaluationPresenter,
        EvaluationContentPresenter,
        AdapterView.OnItemClickListener {

    private String TAG = EvaluationActivity.class.getSimpleName();
    @Bind(R.id.evaluationAttitude)
    RatingBar mEvaluationAttitude;
    @Bind(R.id.evaluationText)
    TextView mEvaluationText;
    @Bind(R.id.evaluationItemGridView)
    GridView mEvaluationItemGridView;
    /**
     * Starts at five stars, so the level-5 text and the level-5 remark list are used until the
     * user changes the rating.
     */
    private float evaluationAttitudeNumber = 5.0f;
    private String orderId, action = "";
    private LoadingDialog dialog;
    private EvalutionContentAdapter contentAdapter = null;
    /**
     * Ticked grid positions, stored as strings, that index into evaluContentInfos; they are valid
     * only for the list currently shown, which is why a rating change clears them.
     */
    private List<String> checkedPosition = new ArrayList<>();
    /**
     * Maps star level 1 to 5 to its remarks; a level with no remarks has no key.
     */
    private Map<Integer, List<EvaluationContentInfo>> startEvaluContent = new HashMap<>();
    private List<EvaluationContentInfo> evaluContentInfos = new ArrayList<>();
    private String comment = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.evaluationBack));
        mEvaluationAttitude.setOnRatingBarChangeListener(this);
        initData();
    }

    private void initData() {
        setStartText(this.evaluationAttitudeNumber);
        mEvaluationItemGridView.setOnItemClickListener(this);
        // The dialog is created before the request below, whose start and finish callbacks show
        // and dismiss it.
        dialog = new LoadingDialog(this);
        Intent intent = getIntent();
        OrderDetailInfo orderDetailInfo = intent.getParcelableExtra("orderInfo");
        action = intent.getAction();//请求字符串
        orderId = orderDetailInfo.getOrderId();
        ApiService.getEvaluationContentAction(getCookieInfo(this), this);
    }

    @OnClick({R.id.evaluationBack, R.id.evaluationSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.evaluationBack:
                if ("EvaluationAction".equals(action)) {
                    Intent intent = new Intent(this, HistoryJourneyDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.evaluationSubmit:
                comment = "";
                // Builds the comment as each ticked remark followed by a comma; for example, ticks
                // 0 and 2 with remarks A and C give A,C, before the trailing comma is cut.
                for (String str : checkedPosition) {
                    EvaluationContentInfo evaluationLint = evaluContentInfos.get(Integer.valueOf(str));
                    if (evaluationLint != null) {
                        comment += evaluationLint.getCommentMes() + ",";
                    }
                }
                // With nothing ticked, the star description shown in mEvaluationText is sent
                // instead, with a comma added so that the cut below removes only that comma.
                if (StringUtils.isEmpty(comment)) {
                    comment = mEvaluationText.getText().toString().trim() + ",";
                }
                Log.v(TAG, "comment=" + comment.substring(0, comment.length() - 1));
                // The rating is sent as a truncated whole number; for example, 4.5 is sent as 4.
                ApiService.getEvaluationAction(getCookieInfo(this), orderId, comment.substring(0, comment.length() - 1), String.valueOf((int) evaluationAttitudeNumber), this);
                break;
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        evaluationAttitudeNumber = rating;
        setStartText(this.evaluationAttitudeNumber);
        checkedPosition.clear();
        // Replaces the shown list; get yields null for a level that received no remarks.
        evaluContentInfos = startEvaluContent.get((int) evaluationAttitudeNumber);
        // the adapter only exists once the evaluation content has been loaded
        if (contentAdapter != null) {
            contentAdapter.setList(evaluContentInfos, checkedPosition);
            contentAdapter.notifyDataSetChanged();
        }
    }

    private void setStartText(float evaluationAttitude) {
        // These are exact float comparisons: only 1 to 4 get their own text, and anything else,
        // such as 5, 0 or 2.5, falls to the level-5 text.
        if (evaluationAttitude == 1)
            mEvaluationText.setText(getResources().getString(R.string.evalu_start_01));
        else if (evaluationAttitude == 2)
            mEvaluationText.setText(getResources().getString(R.string.evalu_start_02));
        else if (evaluationAttitude == 3)
            mEvaluationText.setText(getResources().getString(R.string.evalu_start_03));
        else if (evaluationAttitude == 4)
            mEvaluationText.setText(getResources().getString(R.string.evalu_start_04));
        else mEvaluationText.setText(getResources().getString(R.string.evalu_start_05));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key always opens the journey detail for this order, whatever the
        // action, and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, HistoryJourneyDetailActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEvaluationSuccess() {
        // Only the EvaluationAction entry opens the journey detail and shows the toast; every path
        // closes this screen.
        if ("EvaluationAction".equals(action)) {
            Intent intent = new Intent(this, HistoryJourneyDetailActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            comment = "";
            showToast("评价成功");
        }
        finish();
    }

    @Override
    public void onEvaluationFailure() {
        showToast("评价失败");
    }

    @Override
    public void onRequestStart() {
        dialog.show();
    }

    @Override
    public void onRequestError(String errorMsg) {
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        dialog.dismiss();
    }

    @Override
    public void onReLogin(String errorMsg) {
        // Shows the mapped error, calls ExitLoginSuccess, then replaces this screen with
        // LoginActivity.
        showToast(errorCodeToString(errorMsg));
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onEvaluationContentSuccess(List<EvaluationContentInfo> evaluationContentInfos) {
        Log.v(TAG, "onEvaluationContentSuccess()");
        if (evaluationContentInfos != null && evaluationContentInfos.size() > 0) {
            // Splits the remarks into one list per star level 1 to 5 by getStarLevel; remarks with
            // any other level are dropped.
            for (int i = 1; i <= 5; i++) {
                List<EvaluationContentInfo> rateLevels = new ArrayList<>();
                for (EvaluationContentInfo evaluationLint : evaluationContentInfos) {
                    if (evaluationLint.getStarLevel() == i) {
                        rateLevels.add(evaluationLint);
                    }
                }
                if (rateLevels.size() > 0) {
                    startEvaluContent.put(i, rateLevels);
                }
            }
            Log.v(TAG, "startEvaluContent=" + (startEvaluContent.size() >= evaluationAttitudeNumber));
            // Compares the number of levels present with the rating; for example, remarks for only
            // levels 1 to 3 give size 3, which is below the starting 5, so evaluContentInfos keeps
            // its previous list.
            if (startEvaluContent != null && startEvaluContent.size() >= evaluationAttitudeNumber) {
                evaluContentInfos = startEvaluContent.get((int) evaluationAttitudeNumber);
            }
            contentAdapter = new EvalutionContentAdapter(this, evaluContentInfos, checkedPosition);
            mEvaluationItemGridView.setAdapter(contentAdapter);
            contentAdapter.notifyDataSetChanged();
            Log.v(TAG, "分星级内容为=" + startEvaluContent);
        }
    }

    @Override
    public void onEvaluationContentFailure(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EvalutionContentAdapter.ViewHolder holder = (EvalutionContentAdapter.ViewHolder) view.getTag();
        Log.v(TAG, "position=" + position);
        // Toggles the tapped position, so a second tap on the same item removes it.
        if (checkedPosition.contains(position + "")) {
            checkedPosition.remove(position + "");
        } else {
            checkedPosition.add(position + "");
        }
        Log.v(TAG, "checkedPosition=" + checkedPosition.toString());
        // Grid items exist only after the adapter has been set, so contentAdapter is non-null
        // here.
        contentAdapter.setList(evaluContentInfos, checkedPosition);
        contentAdapter.notifyDataSetChanged();
    }
}

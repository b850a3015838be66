/*
 * Callbacks for the evaluation option list: EvaluationContentInfo entries on success, a message on
 * failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.EvaluationContentInfo;

import java.util.List;

/**
 * 获取评价选项内容 接口回调
 */

public interface EvaluationContentPresenter extends BasePresenter {
    void onEvaluationContentSuccess(List<EvaluationContentInfo> result);

    void onEvaluationContentFailure(String message);
}

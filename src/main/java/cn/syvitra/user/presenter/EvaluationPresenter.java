/*
 * Parameterless callbacks reporting whether an evaluation submission succeeded.
 */
package cn.syvitra.user.presenter;

/**
 * 提交评价 接口回调
 */

public interface EvaluationPresenter extends BasePresenter {
    void onEvaluationSuccess();

    void onEvaluationFailure();
}

/*
 * Single callback reporting the chosen car type as an integer id.
 */
package cn.syvitra.user.presenter;

/**
 *     首页选择车型车型接口回调
 */

public interface ChoiceCarTypePresenter extends BasePresenter {
    void onChoiceCarType(int carTypeId);
}

/*
 * Callbacks for errand service categories: a GoodsTypeInfo list on success, a message on failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.GoodsTypeInfo;

import java.util.List;

/**
 * 帮买帮送 获取服务种类信息 接口回调
 */

public interface HelpGoodsTypePresenter extends BasePresenter {
    void onGetGoodsTypeSuccess(List<GoodsTypeInfo> result);

    void onGetGoodsTypeFailure(String message);
}

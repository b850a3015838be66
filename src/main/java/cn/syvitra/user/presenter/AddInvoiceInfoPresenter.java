/*
 * Callbacks reporting whether adding invoice details succeeded, with failure carrying a message.
 */
package cn.syvitra.user.presenter;

/**
 * 添加发票信息 接口回调
 */

public interface AddInvoiceInfoPresenter extends BasePresenter {

    void onAddInvoiceInfoSuccess();

    void onAddInvoiceInfoFailure(String message);
}

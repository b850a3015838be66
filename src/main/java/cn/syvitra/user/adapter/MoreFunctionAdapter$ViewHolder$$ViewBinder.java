/*
 * Binds the function icon and name views of a more-functions row to MoreFunctionAdapter.ViewHolder
 * through the ButterKnife ViewBinder contract, and clears both on unbind.
 */
package cn.syvitra.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

/**
 * Description: 更多功能界面适配器的ViewBinder
 */

public class MoreFunctionAdapter$ViewHolder$$ViewBinder<T extends MoreFunctionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails and names the field if the row layout lacks function_image or
     * function_name.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.functionImage = finder.castView((View) finder.findRequiredView(source, R.id.function_image, "field 'functionImage'"), R.id.function_image, "field 'functionImage'");
        target.functionName = finder.castView((View) finder.findRequiredView(source, R.id.function_name, "field 'functionName'"), R.id.function_name, "field 'functionName'");
    }

    @Override
    public void unbind(T target) {
        target.functionImage = null;
        target.functionName = null;
    }
}

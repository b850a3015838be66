/*
 * Connects the goods_item view of a HelpGoodsTypeAdapter row to its holder on bind, and clears
 * that reference again on unbind.
 */
package cn.syvitra.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

public class HelpGoodsTypeAdapter$ViewHolder$$ViewBinder<T extends HelpGoodsTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the quoted field, if the row has no goods_item id;
        // castView then converts the view to the field's type.
        target.goodsItem = finder.castView((View) finder.findRequiredView(source, R.id.goods_item, "field 'goodsItem'"), R.id.goods_item, "field 'goodsItem'");
    }

    @Override
    public void unbind(T target) {
        target.goodsItem = null;
    }
}

/*
 * Binds the single TextView of an EvalutionContentAdapter.ViewHolder to the evaluaContentItem view
 * of an evaluation row through ButterKnife, failing if that view is absent, and clears it on
 * unbind.
 */
package cn.syvitra.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

public class EvalutionContentAdapter$ViewHolder$$ViewBinder<T extends cn.syvitra.user.adapter.EvalutionContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluaContentItem, "field 'mEvaluaContentItem'");
    target.mEvaluaContentItem = (TextView) finder.castView(view, R.id.evaluaContentItem, "field 'mEvaluaContentItem'");
  }

  @Override
  public void unbind(T target) {
    target.mEvaluaContentItem = null;
  }
}

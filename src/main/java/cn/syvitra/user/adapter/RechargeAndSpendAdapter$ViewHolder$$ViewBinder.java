/*
 * Binds the four text views of a wallet record row (time, way, amount and comment) into the
 * holder's fields by resource id, and nulls them on unbind. findRequiredView fails with the quoted
 * field name when an id is missing from the inflated row, and castView converts each found view to
 * TextView.
 */
package cn.syvitra.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

public class RechargeAndSpendAdapter$ViewHolder$$ViewBinder<T extends RechargeAndSpendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recordTime, "field 'mRecordTime'");
    target.mRecordTime = finder.castView(view, R.id.recordTime, "field 'mRecordTime'");
    view = finder.findRequiredView(source, R.id.recordWay, "field 'mRecordWay'");
    target.mRecordWay = finder.castView(view, R.id.recordWay, "field 'mRecordWay'");
    view = finder.findRequiredView(source, R.id.recordMoney, "field 'mRecordMoney'");
    target.mRecordMoney = finder.castView(view, R.id.recordMoney, "field 'mRecordMoney'");
    view = finder.findRequiredView(source, R.id.recordComment, "field 'mRecordComment'");
    target.mRecordComment = finder.castView(view, R.id.recordComment, "field 'mRecordComment'");
  }

  /**
   * Clears the same four fields bind set, releasing the row's views.
   */
  @Override public void unbind(T target) {
    target.mRecordTime = null;
    target.mRecordWay = null;
    target.mRecordMoney = null;
    target.mRecordComment = null;
  }
}

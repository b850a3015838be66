/*
 * Binds the single fee text view of a recharge amount row to its holder field, failing when the id
 * is missing or is not a TextView, and clears the field on unbind.
 */
package cn.syvitra.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

public class ChargeUpFeeAdapter$ViewHolder$$ViewBinder<T extends ChargeUpFeeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.charge_up_fee, "field 'chargeUpFee'");
    target.chargeUpFee = (TextView) finder.castView(view, R.id.charge_up_fee, "field 'chargeUpFee'");
  }

  @Override public void unbind(T target) {
    target.chargeUpFee = null;
  }
}

/*
 * Connects the five text views of one nearby carpool order row to the row holder's fields: start
 * address, end address, free seats, time and the apply button. bind looks up each id in the row
 * view, and unbind clears every field.
 */
package cn.syvitra.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

public class CarPoolOrderAdapter$ViewHolder$$ViewBinder<T extends CarPoolOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when the id is missing, and each cast fails
    // when the found view is not a TextView. A layout change that drops or retypes one of these
    // views therefore breaks binding at once.
    view = (View) finder.findRequiredView(source, R.id.beginAddress, "field 'beginAddress'");
    target.beginAddress = (TextView) finder.castView(view, R.id.beginAddress, "field 'beginAddress'");
    view = (View) finder.findRequiredView(source, R.id.arriveAddress, "field 'arriveAddress'");
    target.arriveAddress = (TextView) finder.castView(view, R.id.arriveAddress, "field 'arriveAddress'");
    view = (View) finder.findRequiredView(source, R.id.releaseSeat, "field 'releaseSeat'");
    target.releaseSeat = (TextView) finder.castView(view, R.id.releaseSeat, "field 'releaseSeat'");
    view = (View) finder.findRequiredView(source, R.id.timeWithCarPoolOrder, "field 'timeWithCarPoolOrder'");
    target.timeWithCarPoolOrder = (TextView) finder.castView(view, R.id.timeWithCarPoolOrder, "field 'timeWithCarPoolOrder'");
    view = (View) finder.findRequiredView(source, R.id.applyCarPool, "field 'applyCarPool'");
    target.applyCarPool = (TextView) finder.castView(view, R.id.applyCarPool, "field 'applyCarPool'");
  }

  @Override public void unbind(T target) {
    target.beginAddress = null;
    target.arriveAddress = null;
    target.releaseSeat = null;
    target.timeWithCarPoolOrder = null;
    target.applyCarPool = null;
  }
}

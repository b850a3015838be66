/*
 * Finds the five text views of a nanny order row by resource id, casts each to the holder's
 * TextView field, and clears those fields on unbind. It runs when the holder's constructor calls
 * ButterKnife.bind. A missing id makes findRequiredView raise an error that names the field in
 * quotes.
 */
package cn.syvitra.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

public class NannyOrderAdapter$ViewHolder$$ViewBinder<T extends NannyOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.driver_name, "field 'mJourneyDriverName'");
    target.mJourneyDriverName = finder.castView(view, R.id.driver_name, "field 'mJourneyDriverName'");
    view = finder.findRequiredView(source, R.id.driver_no, "field 'mJourneyDriverNo'");
    target.mJourneyDriverNo = finder.castView(view, R.id.driver_no, "field 'mJourneyDriverNo'");
    view = finder.findRequiredView(source, R.id.driver_car, "field 'mJourneyDriverCar'");
    target.mJourneyDriverCar = finder.castView(view, R.id.driver_car, "field 'mJourneyDriverCar'");
    view = finder.findRequiredView(source, R.id.journeyOrderStartPosition, "field 'mJourneyOrderStartPosition'");
    target.mJourneyOrderStartPosition = finder.castView(view, R.id.journeyOrderStartPosition, "field 'mJourneyOrderStartPosition'");
    view = finder.findRequiredView(source, R.id.journeyOrderEndPosition, "field 'mJourneyOrderEndPosition'");
    target.mJourneyOrderEndPosition = finder.castView(view, R.id.journeyOrderEndPosition, "field 'mJourneyOrderEndPosition'");
  }

  /**
   * Sets back to null each of the five fields bind assigned, releasing the row's views. Unlike the
   * contact binder, there is no date field here.
   */
  @Override public void unbind(T target) {
    target.mJourneyDriverName = null;
    target.mJourneyDriverNo = null;
    target.mJourneyDriverCar = null;
    target.mJourneyOrderStartPosition = null;
    target.mJourneyOrderEndPosition = null;
  }
}

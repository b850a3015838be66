/*
 * Fills the airport-name TextView of a CityAirportListAdapter.ViewHolder from an item view through
 * ButterKnife, failing if the view with that id is missing, and clears the reference again on
 * unbind.
 */
package cn.syvitra.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

public class CityAirportListAdapter$ViewHolder$$ViewBinder<T extends cn.syvitra.user.adapter.CityAirportListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aiportName, "field 'aiportName'");
    target.aiportName = (TextView) finder.castView(view, R.id.aiportName, "field 'aiportName'");
  }

  @Override
  public void unbind(T target) {
    target.aiportName = null;
  }
}

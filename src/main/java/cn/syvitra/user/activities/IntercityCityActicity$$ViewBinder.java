/*
 * Binds IntercityCityActicity's back button, default-city label and city list. Clicks on the first
 * two go through a debouncing listener to the activity's onClick, and unbind nulls all three
 * fields.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class IntercityCityActicity$$ViewBinder<T extends IntercityCityActicity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chooseIntercityBack, "field 'chooseIntercityBack' and method 'onClick'");
    target.chooseIntercityBack = finder.castView(view, R.id.chooseIntercityBack, "field 'chooseIntercityBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.defaultIntercity, "field 'defaultIntercity' and method 'onClick'");
    target.defaultIntercity = finder.castView(view, R.id.defaultIntercity, "field 'defaultIntercity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view is only bound here. Row taps reach the activity because initData registers it
    // as the item click listener.
    view = finder.findRequiredView(source, R.id.intercity_city_listview, "field 'intercityCityListview'");
    target.intercityCityListview = finder.castView(view, R.id.intercity_city_listview, "field 'intercityCityListview'");
  }

  /**
   * Listeners set in bind are left on the views, and only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.chooseIntercityBack = null;
    target.defaultIntercity = null;
    target.intercityCityListview = null;
  }
}

/*
 * Connects CityPickerActivity's five bound views to its fields and handlers. The current-city text
 * and the back button both route to onClick, the hot-city grid to onHotCityItemClick, and the
 * result list to onResultItemClick. bind must run before the activity touches any of these fields.
 * unbind clears the fields but leaves the listeners on the views.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * Binds the search box, the current-city text, the open-city grid and the search result list
 * (each list with its item click listener) and the debounced clicks.
 */
public class CityPickerActivity$$ViewBinder<T extends cn.syvitra.user.activities.CityPickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cityPickerSearch, "field 'mCityPickerSearch'");
    target.mCityPickerSearch = finder.castView(view, R.id.cityPickerSearch, "field 'mCityPickerSearch'");
    // The current-city text is both a field and a click target, so one lookup serves both, and
    // onClick tells it apart from the back button by view id.
    view = finder.findRequiredView(source, R.id.cityPickerLocateCity, "field 'mCityPickerLocateCity' and method 'onClick'");
    target.mCityPickerLocateCity = finder.castView(view, R.id.cityPickerLocateCity, "field 'mCityPickerLocateCity'");
    // The debouncing listener drops a tap that arrives before the previous debounced tap has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cityPickerContentLayout, "field 'mCityPickerContentLayout'");
    target.mCityPickerContentLayout = finder.castView(view, R.id.cityPickerContentLayout, "field 'mCityPickerContentLayout'");
    // Grid positions are passed on unchanged, so onHotCityItemClick can look them up in its own
    // adapter.
    view = finder.findRequiredView(source, R.id.cityPickerHotCityGridView, "field 'mCityPickerHotCityGridView' and method 'onHotCityItemClick'");
    target.mCityPickerHotCityGridView = finder.castView(view, R.id.cityPickerHotCityGridView, "field 'mCityPickerHotCityGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onHotCityItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.cityPickerResultListView, "field 'mCityPickerResultListView' and method 'onResultItemClick'");
    target.mCityPickerResultListView = finder.castView(view, R.id.cityPickerResultListView, "field 'mCityPickerResultListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onResultItemClick(p0, p1, p2, p3);
      }
    });
    // The back button has no field and is looked up only to attach the listener, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.cityPickerBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mCityPickerSearch = null;
    target.mCityPickerLocateCity = null;
    target.mCityPickerContentLayout = null;
    target.mCityPickerHotCityGridView = null;
    target.mCityPickerResultListView = null;
  }
}

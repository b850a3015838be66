/*
 * Binds the indicator and pager fields of HistoryAndWaitingPayJourneyListActivity and gives the
 * back arrow a click listener that calls the activity's no-argument onClick. The back arrow has no
 * field, so unbind clears only the two view references.
 */
package cn.syvitra.user.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HistoryAndWaitingPayJourneyListActivity$$ViewBinder<T extends HistoryAndWaitingPayJourneyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mHistoryAndWaitingPayJourneyListIndicator = finder.<MagicIndicator>castView(finder.<View>findRequiredView(source, R.id.historyAndWaitingPayJourneyListIndicator, "field 'mHistoryAndWaitingPayJourneyListIndicator'"), R.id.historyAndWaitingPayJourneyListIndicator, "field 'mHistoryAndWaitingPayJourneyListIndicator'");
    target.mHistoryAndWaitingPayJourneyListViewPager = finder.<ViewPager>castView(finder.<View>findRequiredView(source, R.id.historyAndWaitingPayJourneyListViewPager, "field 'mHistoryAndWaitingPayJourneyListViewPager'"), R.id.historyAndWaitingPayJourneyListViewPager, "field 'mHistoryAndWaitingPayJourneyListViewPager'");
    // The description names only the method because no field receives this view. The view is still
    // required, so a layout without it fails at bind time.
    view = finder.findRequiredView(source, R.id.historyAndWaitingPayJourneyListBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no view, so the clicked view is dropped.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mHistoryAndWaitingPayJourneyListIndicator = null;
    target.mHistoryAndWaitingPayJourneyListViewPager = null;
  }
}

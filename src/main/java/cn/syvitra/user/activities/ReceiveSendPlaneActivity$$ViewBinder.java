/*
 * Connects the pick-up and drop-off screen's views to its activity. bind looks up the indicator
 * and the view pager by id and casts them into the target's fields. It also gives the back button
 * a debounced click listener that calls the target's onClick. unbind later clears the two fields
 * but leaves the listener on the view.
 */
package cn.syvitra.user.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReceiveSendPlaneActivity$$ViewBinder<T extends ReceiveSendPlaneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the inflated
    // layout, so a layout without any of these three views stops at bind time.
    view = finder.findRequiredView(source, R.id.receiveSendPlaneIndicator, "field 'mReceiveSendPlaneIndicator'");
    target.mReceiveSendPlaneIndicator = finder.castView(view, R.id.receiveSendPlaneIndicator, "field 'mReceiveSendPlaneIndicator'");
    view = finder.findRequiredView(source, R.id.receiveSendPlaneViewPager, "field 'mReceiveSendPlaneViewPager'");
    target.mReceiveSendPlaneViewPager = finder.castView(view, R.id.receiveSendPlaneViewPager, "field 'mReceiveSendPlaneViewPager'");
    view = finder.findRequiredView(source, R.id.receiveSendPlaneBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mReceiveSendPlaneIndicator = null;
    target.mReceiveSendPlaneViewPager = null;
  }
}

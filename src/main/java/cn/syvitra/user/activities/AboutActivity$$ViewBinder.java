/*
 * Binds the about screen's views to fields of an AboutActivity and sends clicks on four views to
 * its onClick(View). bind looks up each required view by id, casts it into the matching field
 * where one exists, and attaches a debouncing click listener. Because every listener calls the
 * same onClick, the activity tells the views apart by id. unbind clears only the three stored
 * fields.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class AboutActivity$$ViewBinder<T extends cn.syvitra.user.activities.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from the inflated layout, findRequiredView fails with an error that
    // names this description string.
    view = finder.findRequiredView(source, R.id.appVersion, "field 'mAppVersion'");
    target.mAppVersion = finder.castView(view, R.id.appVersion, "field 'mAppVersion'");
    view = finder.findRequiredView(source, R.id.companyPhone, "field 'mCompanyPhone'");
    target.mCompanyPhone = finder.castView(view, R.id.companyPhone, "field 'mCompanyPhone'");
    // One lookup serves both purposes: the view is stored in websiteUrl and also gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.website_url, "field 'websiteUrl' and method 'onClick'");
    target.websiteUrl = finder.castView(view, R.id.website_url, "field 'websiteUrl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button and the two item layouts are not kept as fields; they are looked up only so
    // that listeners can be attached.
    view = finder.findRequiredView(source, R.id.aboutBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutItemLayout01, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutItemLayout02, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners set in bind stay attached to their views; only the field references are
    // dropped.
    target.mAppVersion = null;
    target.mCompanyPhone = null;
    target.websiteUrl = null;
  }
}

/*
 * Connects HelpProhibitedActivity's two view fields to its layout and sends back-arrow clicks to
 * onClick. unbind clears both fields again.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class HelpProhibitedActivity$$ViewBinder<T extends HelpProhibitedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is kept in a local because it is both stored and given a listener. A missing id
    // raises an error that carries the description text.
    view = finder.findRequiredView(source, R.id.helpProhibitedBack, "field 'helpProhibitedBack' and method 'onClick'");
    target.helpProhibitedBack = finder.castView(view, R.id.helpProhibitedBack, "field 'helpProhibitedBack'");
    // The clicked view is forwarded so onClick can match it against helpProhibitedBack's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.helpProhibitedTitle = finder.castView(finder.findRequiredView(source, R.id.helpProhibitedTitle, "field 'helpProhibitedTitle'"), R.id.helpProhibitedTitle, "field 'helpProhibitedTitle'");
  }

  @Override
  public void unbind(T target) {
    target.helpProhibitedBack = null;
    target.helpProhibitedTitle = null;
  }
}

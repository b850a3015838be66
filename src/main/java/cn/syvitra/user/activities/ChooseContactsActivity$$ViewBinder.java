/*
 * Binds the contacts page's views to the activity's fields and routes their events to its
 * handlers. bind looks up each required view in source through finder, casts it into the matching
 * field, and attaches listeners that forward item clicks to onItemClick and button clicks to
 * onClick. unbind clears the five view fields. bind must run before the activity touches any bound
 * field, which is why onCreate calls ButterKnife.bind right after setContentView.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

public class ChooseContactsActivity$$ViewBinder<T extends cn.syvitra.user.activities.ChooseContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only describes the binding; findRequiredView uses it in the error it raises
    // when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.chooseConstactsName, "field 'mChooseContactsName'");
    target.mChooseContactsName = finder.castView(view, R.id.chooseConstactsName, "field 'mChooseContactsName'");
    view = finder.findRequiredView(source, R.id.chooseConstactsPhone, "field 'mChooseContactsPhone'");
    target.mChooseContactsPhone = finder.castView(view, R.id.chooseConstactsPhone, "field 'mChooseContactsPhone'");
    view = finder.findRequiredView(source, R.id.chooseConstactsMessage, "field 'mChooseContactsMessage'");
    target.mChooseContactsMessage = finder.castView(view, R.id.chooseConstactsMessage, "field 'mChooseContactsMessage'");
    view = finder.findRequiredView(source, R.id.chooseConstactsHistoryPeople, "field 'mChooseConstactsHistoryPeople' and method 'onItemClick'");
    target.mChooseConstactsHistoryPeople = finder.castView(view, R.id.chooseConstactsHistoryPeople, "field 'mChooseConstactsHistoryPeople'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.message_count, "field 'mMessageCount'");
    target.mMessageCount = finder.castView(view, R.id.message_count, "field 'mMessageCount'");
    // The three buttons are bound only to onClick, with no field, which is why the activity looks
    // up the back icon itself with findViewById to tint it.
    view = finder.findRequiredView(source, R.id.chooseConstactsBack, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that follow one another too quickly before passing
    // a click on to doClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chooseConstacts, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chooseConstactsConfirm, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mChooseContactsName = null;
    target.mChooseContactsPhone = null;
    target.mChooseContactsMessage = null;
    target.mChooseConstactsHistoryPeople = null;
    target.mMessageCount = null;
  }
}

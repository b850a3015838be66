/*
 * Wires HelpOrderDetailActivity's view fields to the inflated layout and routes back-arrow clicks
 * to its onClick. bind looks up each required view by id in source, casts it to the field's type
 * and stores it on target. unbind sets the same nine fields back to null, so it belongs after
 * bind, and the fields read null afterwards.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class HelpOrderDetailActivity$$ViewBinder<T extends HelpOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is kept in a local because it is used twice: once stored as a field and once
    // given the click listener. The description string goes into the error raised if the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.helpOrderBack, "field 'helpOrderBack' and method 'onClick'");
    target.helpOrderBack = finder.castView(view, R.id.helpOrderBack, "field 'helpOrderBack'");
    // DebouncingOnClickListener drops rapid repeat clicks and passes the clicked view to doClick,
    // so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining fields need no listener, so lookup and cast are nested in one statement. A
    // view of the wrong type fails in castView, with the field name in the message.
    target.helpOrderTitle = finder.castView(finder.findRequiredView(source, R.id.helpOrderTitle, "field 'helpOrderTitle'"), R.id.helpOrderTitle, "field 'helpOrderTitle'");
    target.helpPeopleTitle = finder.castView(finder.findRequiredView(source, R.id.helpPeopleTitle, "field 'helpPeopleTitle'"), R.id.helpPeopleTitle, "field 'helpPeopleTitle'");
    target.helpPeopleInfo = finder.castView(finder.findRequiredView(source, R.id.helpPeopleInfo, "field 'helpPeopleInfo'"), R.id.helpPeopleInfo, "field 'helpPeopleInfo'");
    target.helpTimeTitle = finder.castView(finder.findRequiredView(source, R.id.helpTimeTitle, "field 'helpTimeTitle'"), R.id.helpTimeTitle, "field 'helpTimeTitle'");
    target.helpTimeInfo = finder.castView(finder.findRequiredView(source, R.id.helpTimeInfo, "field 'helpTimeInfo'"), R.id.helpTimeInfo, "field 'helpTimeInfo'");
    target.helpGoodsInfo = finder.castView(finder.findRequiredView(source, R.id.helpGoodsInfo, "field 'helpGoodsInfo'"), R.id.helpGoodsInfo, "field 'helpGoodsInfo'");
    target.helpRemarkInfo = finder.castView(finder.findRequiredView(source, R.id.helpRemarkInfo, "field 'helpRemarkInfo'"), R.id.helpRemarkInfo, "field 'helpRemarkInfo'");
    target.helpImageInfo = finder.castView(finder.findRequiredView(source, R.id.helpImageInfo, "field 'helpImageInfo'"), R.id.helpImageInfo, "field 'helpImageInfo'");
  }

  @Override
  public void unbind(T target) {
    target.helpOrderBack = null;
    target.helpOrderTitle = null;
    target.helpPeopleTitle = null;
    target.helpPeopleInfo = null;
    target.helpTimeTitle = null;
    target.helpTimeInfo = null;
    target.helpGoodsInfo = null;
    target.helpRemarkInfo = null;
    target.helpImageInfo = null;
  }
}

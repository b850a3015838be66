/*
 * Connects UserInfoActivity's seven profile views to its fields, and gives six clickable views a
 * debounced listener that forwards to the single onClick, which tells them apart by view id. bind
 * stores each found view in its field, so the activity may read them right after ButterKnife.bind.
 * unbind nulls only those seven fields.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * Binds the profile views and the debounced clicks of the back button, the editable rows and the
 * save and log-out buttons.
 */
public class UserInfoActivity$$ViewBinder<T extends cn.syvitra.user.activities.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description string if the layout lacks the id, and castView fails
    // the same way when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.userInfoHead, "field 'mUserInfoHead'");
    target.mUserInfoHead = finder.castView(view, R.id.userInfoHead, "field 'mUserInfoHead'");
    view = finder.findRequiredView(source, R.id.userInfoPhone, "field 'mUserInfoPhone'");
    target.mUserInfoPhone = finder.castView(view, R.id.userInfoPhone, "field 'mUserInfoPhone'");
    view = finder.findRequiredView(source, R.id.userInfoName, "field 'mUserInfoName'");
    target.mUserInfoName = finder.castView(view, R.id.userInfoName, "field 'mUserInfoName'");
    view = finder.findRequiredView(source, R.id.userInfoSex, "field 'mUserInfoSex'");
    target.mUserInfoSex = finder.castView(view, R.id.userInfoSex, "field 'mUserInfoSex'");
    view = finder.findRequiredView(source, R.id.userInfoBirthday, "field 'mUserInfoBirthday'");
    target.mUserInfoBirthday = finder.castView(view, R.id.userInfoBirthday, "field 'mUserInfoBirthday'");
    view = finder.findRequiredView(source, R.id.userInfoEmail, "field 'mUserInfoEmail'");
    target.mUserInfoEmail = finder.castView(view, R.id.userInfoEmail, "field 'mUserInfoEmail'");
    view = finder.findRequiredView(source, R.id.userInfoInviter, "field 'mUserInfoInviter'");
    target.mUserInfoInviter = finder.castView(view, R.id.userInfoInviter, "field 'mUserInfoInviter'");
    // The back button, the three row layouts, save and log out have no field; they are looked up
    // only to receive the click listener.
    view = finder.findRequiredView(source, R.id.userInfoBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userInfoHeadLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userInfoSexLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userInfoBirthdayLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A quick double tap on save is dropped before it reaches onClick, so one burst of taps does
    // not send the update request twice.
    view = finder.findRequiredView(source, R.id.userInfoSave, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userInfoLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are released.
   */
  @Override
  public void unbind(T target) {
    target.mUserInfoHead = null;
    target.mUserInfoPhone = null;
    target.mUserInfoName = null;
    target.mUserInfoSex = null;
    target.mUserInfoBirthday = null;
    target.mUserInfoEmail = null;
    target.mUserInfoInviter = null;
  }
}

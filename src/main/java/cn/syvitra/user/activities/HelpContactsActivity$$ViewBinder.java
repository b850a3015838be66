/*
 * Connects HelpContactsActivity's nine view fields to its layout. bind finds each id in source and
 * casts it into the target field. For the back, confirm, contact-picker, history and address views
 * it also installs a debouncing listener that forwards to target.onClick, which tells them apart
 * by view id. unbind nulls all nine fields so the activity no longer holds the views.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HelpContactsActivity$$ViewBinder<T extends HelpContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with this description, so the layout must contain
    // every id bound here.
    view = finder.findRequiredView(source, cn.syvitra.user.R.id.helpContactsBack, "field 'helpContactsBack' and method 'onClick'");
    target.helpContactsBack = finder.castView(view, cn.syvitra.user.R.id.helpContactsBack, "field 'helpContactsBack'");
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, name, phone and house-number views are bound as fields only and get no listener;
    // the activity only reads or sets their text.
    view = finder.findRequiredView(source, cn.syvitra.user.R.id.helpConstactsTitle, "field 'helpConstactsTitle'");
    target.helpConstactsTitle = finder.castView(view, cn.syvitra.user.R.id.helpConstactsTitle, "field 'helpConstactsTitle'");
    view = finder.findRequiredView(source, cn.syvitra.user.R.id.helpConstactsConfirm, "field 'helpConstactsConfirm' and method 'onClick'");
    target.helpConstactsConfirm = finder.castView(view, cn.syvitra.user.R.id.helpConstactsConfirm, "field 'helpConstactsConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, cn.syvitra.user.R.id.helpConstactsName, "field 'helpConstactsName'");
    target.helpConstactsName = finder.castView(view, cn.syvitra.user.R.id.helpConstactsName, "field 'helpConstactsName'");
    view = finder.findRequiredView(source, cn.syvitra.user.R.id.helpConstactsPhone, "field 'helpConstactsPhone'");
    target.helpConstactsPhone = finder.castView(view, cn.syvitra.user.R.id.helpConstactsPhone, "field 'helpConstactsPhone'");
    view = finder.findRequiredView(source, cn.syvitra.user.R.id.chooseConstacts, "field 'chooseConstacts' and method 'onClick'");
    target.chooseConstacts = finder.castView(view, cn.syvitra.user.R.id.chooseConstacts, "field 'chooseConstacts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The history view's click is routed to onClick, which opens the history dialog.
    view = finder.findRequiredView(source, cn.syvitra.user.R.id.helpHistoryAddr, "field 'helpHistoryAddr' and method 'onClick'");
    target.helpHistoryAddr = finder.castView(view, cn.syvitra.user.R.id.helpHistoryAddr, "field 'helpHistoryAddr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address view gets a listener too, so tapping it reaches the helpAddress case in onClick
    // and opens the position chooser.
    view = finder.findRequiredView(source, cn.syvitra.user.R.id.helpAddress, "field 'helpAddress' and method 'onClick'");
    target.helpAddress = finder.castView(view, cn.syvitra.user.R.id.helpAddress, "field 'helpAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, cn.syvitra.user.R.id.helpHouseNumber, "field 'helpHouseNumber'");
    target.helpHouseNumber = finder.castView(view, cn.syvitra.user.R.id.helpHouseNumber, "field 'helpHouseNumber'");
  }

  /**
   * Every field set in bind is cleared here, including the four with no listener.
   */
  @Override public void unbind(T target) {
    target.helpContactsBack = null;
    target.helpConstactsTitle = null;
    target.helpConstactsConfirm = null;
    target.helpConstactsName = null;
    target.helpConstactsPhone = null;
    target.chooseConstacts = null;
    target.helpHistoryAddr = null;
    target.helpAddress = null;
    target.helpHouseNumber = null;
  }
}

/*
 * Connects BusinessAccountDetailActivity's eight texts to the layout: the balances, the company,
 * department and employee names, and the spend and recharge totals. It also wires the screen's
 * three clickable views. The spend and recharge clicks are set on the surrounding row layouts
 * rather than on the total texts, so a tap anywhere on a row counts. All three clicks go to the
 * screen's one onClick, which switches on view id, and unbind clears the text references once the
 * screen no longer needs them.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * Binds the enterprise account's texts and the debounced back and record rows.
 */
public class BusinessAccountDetailActivity$$ViewBinder<T extends cn.syvitra.user.activities.BusinessAccountDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the id to be in the layout; a missing id raises an error naming the
    // field from this description.
    view = finder.findRequiredView(source, R.id.businessAccountBalance, "field 'mBalance'");
    // castView casts the found view to the field's declared type.
    target.mBalance = finder.castView(view, R.id.businessAccountBalance, "field 'mBalance'");
    view = finder.findRequiredView(source, R.id.businessAccountUseableBalance, "field 'mUseableBalance'");
    target.mUseableBalance = finder.castView(view, R.id.businessAccountUseableBalance, "field 'mUseableBalance'");
    // The id and field spellings here must match the layout and the activity exactly, since both
    // are looked up by name.
    view = finder.findRequiredView(source, R.id.businessAccountUnUserableBalance, "field 'mUnUserableBalance'");
    target.mUnUserableBalance = finder.castView(view, R.id.businessAccountUnUserableBalance, "field 'mUnUserableBalance'");
    view = finder.findRequiredView(source, R.id.businessAccountGroupName, "field 'mGroupName'");
    target.mGroupName = finder.castView(view, R.id.businessAccountGroupName, "field 'mGroupName'");
    view = finder.findRequiredView(source, R.id.businessAccountDepartmentName, "field 'mDepartmentName'");
    target.mDepartmentName = finder.castView(view, R.id.businessAccountDepartmentName, "field 'mDepartmentName'");
    view = finder.findRequiredView(source, R.id.businessAccountEmployeeName, "field 'mEmployeeName'");
    target.mEmployeeName = finder.castView(view, R.id.businessAccountEmployeeName, "field 'mEmployeeName'");
    view = finder.findRequiredView(source, R.id.businessAccountHistorySpend, "field 'mHistorySpend'");
    target.mHistorySpend = finder.castView(view, R.id.businessAccountHistorySpend, "field 'mHistorySpend'");
    view = finder.findRequiredView(source, R.id.businessAccountHistoryRecharge, "field 'mHistoryRecharge'");
    target.mHistoryRecharge = finder.castView(view, R.id.businessAccountHistoryRecharge, "field 'mHistoryRecharge'");
    view = finder.findRequiredView(source, R.id.businessAccountBack, "method 'onClick'");
    // All three listeners are debounced together, so while one click is being handled, a tap on
    // any other debounced view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.businessAccountHistorySpendLayout, "method 'onClick'");
    // The row layout, not the total text inside it, carries the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.businessAccountHistoryRechargeLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners remain on the views until the views are
    // discarded.
    target.mBalance = null;
    target.mUseableBalance = null;
    target.mUnUserableBalance = null;
    target.mGroupName = null;
    target.mDepartmentName = null;
    target.mEmployeeName = null;
    target.mHistorySpend = null;
    target.mHistoryRecharge = null;
  }
}

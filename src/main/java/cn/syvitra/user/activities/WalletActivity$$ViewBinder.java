/*
 * Finds the wallet screen's views in a layout source, stores them in a WalletActivity's fields,
 * and attaches click listeners, and later clears those fields. bind looks up each id with
 * findRequiredView, casts it to the field's type with castView, and for each clickable id installs
 * a DebouncingOnClickListener. Every listener forwards to the activity's single onClick, which
 * tells the views apart by id. unbind must run after bind and nulls the twelve view fields that
 * bind assigned. The listeners stay on the views.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * Typed on T extends WalletActivity so the same binder can also fill the inherited fields of a
 * subclass of the activity.
 */
public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails when the id is absent and puts the quoted field
   * or method description in its message. castView then converts the view to the field's declared
   * type. source is the object the finder searches, such as the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before the next
    // lookup replaces the reference.
    View view;
    view = finder.findRequiredView(source, R.id.balance, "field 'mBalance'");
    target.mBalance = finder.castView(view, R.id.balance, "field 'mBalance'");
    view = finder.findRequiredView(source, R.id.unUserableBalance, "field 'mUnUserableBalance'");
    target.mUnUserableBalance = finder.castView(view, R.id.unUserableBalance, "field 'mUnUserableBalance'");
    view = finder.findRequiredView(source, R.id.useableBalance, "field 'mUseableBalance'");
    target.mUseableBalance = finder.castView(view, R.id.useableBalance, "field 'mUseableBalance'");
    view = finder.findRequiredView(source, R.id.historySpend, "field 'mHistorySpend'");
    target.mHistorySpend = finder.castView(view, R.id.historySpend, "field 'mHistorySpend'");
    view = finder.findRequiredView(source, R.id.historyRecharge, "field 'mHistoryRecharge'");
    target.mHistoryRecharge = finder.castView(view, R.id.historyRecharge, "field 'mHistoryRecharge'");
    view = finder.findRequiredView(source, R.id.rechargeDisCount, "field 'mRechargeDisCount'");
    target.mRechargeDisCount = finder.castView(view, R.id.rechargeDisCount, "field 'mRechargeDisCount'");
    view = finder.findRequiredView(source, R.id.manuallyRecharge, "field 'mManuallyRecharge'");
    target.mManuallyRecharge = finder.castView(view, R.id.manuallyRecharge, "field 'mManuallyRecharge'");
    // Here the description names both a field and onClick because this id is stored and also made
    // clickable; the same view reference receives the listener below.
    view = finder.findRequiredView(source, R.id.walletMoneyOne, "field 'mWalletMoneyOne' and method 'onClick'");
    target.mWalletMoneyOne = finder.castView(view, R.id.walletMoneyOne, "field 'mWalletMoneyOne'");
    // The debouncing wrapper drops repeat clicks fired in quick succession. It passes the clicked
    // view on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.walletMoneyTwo, "field 'mWalletMoneyTwo' and method 'onClick'");
    target.mWalletMoneyTwo = finder.castView(view, R.id.walletMoneyTwo, "field 'mWalletMoneyTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.walletMoneyThree, "field 'mWalletMoneyThree' and method 'onClick'");
    target.mWalletMoneyThree = finder.castView(view, R.id.walletMoneyThree, "field 'mWalletMoneyThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.walletPayProtocol, "field 'mWalletPayProtocol'");
    target.mWalletPayProtocol = finder.castView(view, R.id.walletPayProtocol, "field 'mWalletPayProtocol'");
    view = finder.findRequiredView(source, R.id.exchangeCode, "field 'exchangeCode' and method 'onClick'");
    target.exchangeCode = finder.castView(view, R.id.exchangeCode, "field 'exchangeCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, history-layout and confirm ids only get a click handler, so no field is assigned;
    // the activity looks up the back view itself when it tints it.
    view = finder.findRequiredView(source, R.id.walletBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.historySpendLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.historyRechargeLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.walletConfirmPay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the twelve fields that bind assigned, which drops the activity's references to
   * those views. The click listeners set in bind are left on the views and still point at the
   * target.
   */
  @Override public void unbind(T target) {
    target.mBalance = null;
    target.mUnUserableBalance = null;
    target.mUseableBalance = null;
    target.mHistorySpend = null;
    target.mHistoryRecharge = null;
    target.mRechargeDisCount = null;
    target.mManuallyRecharge = null;
    target.mWalletMoneyOne = null;
    target.mWalletMoneyTwo = null;
    target.mWalletMoneyThree = null;
    target.mWalletPayProtocol = null;
    target.exchangeCode = null;
  }
}

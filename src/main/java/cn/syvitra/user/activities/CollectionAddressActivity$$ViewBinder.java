/*
 * Wires CollectionAddressActivity to its layout for ButterKnife. bind looks up each required view
 * in source and casts it into the matching activity field. It also attaches debouncing click
 * listeners that forward clicks on the back, add-address, company and home rows to the single
 * target.onClick(View). findRequiredView fails with the quoted field or method description when an
 * id is absent, so the layout must contain all nine ids. bind must run before the activity reads
 * any of these fields, which is why onCreate calls ButterKnife.bind right after setContentView.
 * unbind clears only the five view fields.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;
import cn.syvitra.user.views.swipemenulistview.SwipeMenuListView;

public class CollectionAddressActivity$$ViewBinder<T extends cn.syvitra.user.activities.CollectionAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; each value is cast or given a listener before the next
    // findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.collectionCompanyAddress, "field 'mCollectionCompanyAddress'");
    // castView casts to the field's declared type, TextView here, and reports this description if
    // the layout view has another type.
    target.mCollectionCompanyAddress = finder.castView(view, R.id.collectionCompanyAddress, "field 'mCollectionCompanyAddress'");
    view = finder.findRequiredView(source, R.id.collectionCompanyAddressDetail, "field 'mCollectionCompanyAddressDetail'");
    target.mCollectionCompanyAddressDetail = finder.castView(view, R.id.collectionCompanyAddressDetail, "field 'mCollectionCompanyAddressDetail'");
    view = finder.findRequiredView(source, R.id.collectionHomeAddress, "field 'mCollectionHomeAddress'");
    target.mCollectionHomeAddress = finder.castView(view, R.id.collectionHomeAddress, "field 'mCollectionHomeAddress'");
    view = finder.findRequiredView(source, R.id.collectionHomeAddressDetail, "field 'mCollectionHomeAddressDetail'");
    target.mCollectionHomeAddressDetail = finder.castView(view, R.id.collectionHomeAddressDetail, "field 'mCollectionHomeAddressDetail'");
    view = finder.findRequiredView(source, R.id.collectionAddressListView, "field 'mCollectionAddressListView'");
    // The layout element with this id must be a SwipeMenuListView or a subclass, since the field
    // is declared with that type.
    target.mCollectionAddressListView = finder.castView(view, R.id.collectionAddressListView, "field 'mCollectionAddressListView'");
    view = finder.findRequiredView(source, R.id.collectionAddressBack, "method 'onClick'");
    // The debouncing listener ignores a second click delivered before the first has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onClick switches on its id to tell the four rows apart.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collectionAddAddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collectionCompanyAddressLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collectionHomeAddressLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled; the click listeners, which hold target, stay on the views.
    target.mCollectionCompanyAddress = null;
    target.mCollectionCompanyAddressDetail = null;
    target.mCollectionHomeAddress = null;
    target.mCollectionHomeAddressDetail = null;
    target.mCollectionAddressListView = null;
  }
}

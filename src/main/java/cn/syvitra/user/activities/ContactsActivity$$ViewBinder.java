/*
 * Binds ContactsActivity's contact list, with its item clicks forwarded to onItemClick, the
 * empty-state text and the back button for ButterKnife. unbind clears the two fields again.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * Binds the contact list with its item click listener, the empty text and the debounced back
 * button.
 */
public class ContactsActivity$$ViewBinder<T extends cn.syvitra.user.activities.ContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contactsListView, "field 'mContactsListView' and method 'onItemClick'");
    target.mContactsListView = finder.castView(view, R.id.contactsListView, "field 'mContactsListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // The empty text is only bound here; loadContacts later registers it as the list's empty view.
    view = finder.findRequiredView(source, R.id.contactsEmpty, "field 'mContactsEmpty'");
    target.mContactsEmpty = finder.castView(view, R.id.contactsEmpty, "field 'mContactsEmpty'");
    view = finder.findRequiredView(source, R.id.contactsBack, "method 'onClick'");
    // The back button's debounced click goes to onClick, which closes the screen; no field keeps
    // the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mContactsListView = null;
    target.mContactsEmpty = null;
  }
}

/*
 * Generated Butter Knife binder for MessageCenterActivity. It stores the swipe-menu list in its
 * field and routes clicks on the back view to the activity's no-argument onClick.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;
import cn.syvitra.user.views.swipemenulistview.SwipeMenuListView;

/**
 *Butterknife插件自动生成
 */
public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The list view must exist in the layout. findRequiredView reports it by this description
        // if it is missing.
        target.mMessageCenterListView = (SwipeMenuListView) finder.castView((View) finder.findRequiredView(source,R.id.messageCenterListView,"field 'mMessageCenterListView'"),R.id.messageCenterListView,"field 'mMessageCenterListView'");

        // The back view is only given a listener and is not kept in a field, so unbind has nothing
        // of it to clear.
        view = (View) finder.findRequiredView(source,R.id.messageCenterBack,"method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mMessageCenterListView = null;
    }
}

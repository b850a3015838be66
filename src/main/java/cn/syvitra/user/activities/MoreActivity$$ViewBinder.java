/*
 * Generated Butter Knife binder for MoreActivity. It binds no fields, only click listeners. Each
 * of the seven required views gets a debounced listener that passes the clicked view to the
 * activity's onClick, which switches on the view id. These views are the back button, the two
 * collection rows and four numbered item rows. Because nothing is stored in the activity, unbind
 * has nothing to clear.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 *Butterknife插件自动生成
 */
public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ButterKnife.ViewBinder<T>{

    /**
     * The same view variable is reused for each lookup. Every listener calls the same handler, so
     * adding a row means adding a lookup here and a case in MoreActivity.onClick.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the id is not in the layout.
        view = (View) finder.findRequiredView(source,R.id.moreBack,"method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source,R.id.collectionDriverLayout,"method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source,R.id.collectionAddressLayout,"method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source,R.id.moreItemLayout01,"method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source,R.id.moreItemLayout02,"method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source,R.id.moreItemLayout03,"method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source,R.id.moreItemLayout04,"method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Left empty because bind assigns no fields to the target.
     */
    @Override
    public void unbind(T target) {
    }
}

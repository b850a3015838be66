/*
 * Connects DefaultCityActicity to its layout with ButterKnife: bind fills the back image, the
 * default-city text and the city list, and routes clicks on the first two to the shared
 * onClick(View), while unbind nulls the three fields.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class DefaultCityActicity$$ViewBinder<T extends DefaultCityActicity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.chooseIntercityBack, "field 'chooseIntercityBack' and method 'onClick'");
        target.chooseIntercityBack = finder.castView(view, R.id.chooseIntercityBack, "field 'chooseIntercityBack'");
        // The listener is attached to view before view is reassigned by the next lookup; passing
        // p0 lets onClick tell the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.defaultIntercity, "field 'defaultIntercity' and method 'onClick'");
        target.defaultIntercity = finder.castView(view, R.id.defaultIntercity, "field 'defaultIntercity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.intercity_city_listview, "field 'intercityCityListview'");
        target.intercityCityListview = finder.castView(view, R.id.intercity_city_listview, "field 'intercityCityListview'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views.
        target.chooseIntercityBack = null;
        target.defaultIntercity = null;
        target.intercityCityListview = null;
    }
}

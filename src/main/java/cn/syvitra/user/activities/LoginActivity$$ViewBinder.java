/*
 * Butter Knife view binder for LoginActivity. bind looks up seven required views in the given
 * source and casts each into a field of the activity. It attaches debounced click listeners to
 * three of them: back, get code and login. Each listener forwards the clicked view to the
 * activity's single onClick switch. unbind only nulls those fields again.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 *Butterknife插件自动生成
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T>{

    /**
     * Each lookup passes a description string, which the finder uses in its error message if the
     * id is missing. The view is cast to the field's type before being stored, and the three
     * clickable views reuse the local view variable for their listener.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source,R.id.loginBack,"field 'mLoginBack' and method 'onClick'");
        target.mLoginBack = (ImageView) finder.castView(view,R.id.loginBack,"field 'mLoginBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        // Views that only fill a field and take no listener are found and cast in a single nested
        // call.
        target.mPhoneNumber = (EditText) finder.castView((View) finder.findRequiredView(source,R.id.phoneNumber,"field 'mPhoneNumber'"),R.id.phoneNumber,"field 'mPhoneNumber'");
        view = (View) finder.findRequiredView(source,R.id.getPassword,"field 'mGetPassword' and method 'onClick'");
        target.mGetPassword = (Button) finder.castView(view,R.id.getPassword,"field 'mGetPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mPassword = (EditText) finder.castView((View) finder.findRequiredView(source,R.id.password,"field 'mPassword'"),R.id.password,"field 'mPassword'");
        view = (View) finder.findRequiredView(source,R.id.login,"field 'mLogin' and method 'onClick'");
        target.mLogin = (Button) finder.castView(view,R.id.login,"field 'mLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mProtocol = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.protocol,"field 'mProtocol'"),R.id.protocol,"field 'mProtocol'");
        target.isAllowProtocol = (CheckBox) finder.castView((View) finder.findRequiredView(source,R.id.is_allow_protocol,"field 'isAllowProtocol'"),R.id.is_allow_protocol,"field 'isAllowProtocol'");
    }

    /**
     * Only the field references are cleared. The listeners set in bind stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.mLoginBack = null;
        target.mPhoneNumber = null;
        target.mGetPassword = null;
        target.mPassword = null;
        target.mLogin = null;
        target.mProtocol = null;
        target.isAllowProtocol = null;
    }
}

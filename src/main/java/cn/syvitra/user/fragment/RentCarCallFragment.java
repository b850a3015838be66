/*
 * Keeps one shared instance of a fragment that shows the rent-car call layout and holds a loading
 * dialog. getInstance creates the instance on first use. onCreate builds the dialog, onCreateView
 * inflates the layout and binds its views, onDestroyView unregisters the fragment from the default
 * EventBus and unbinds the views, and onDestroy drops the dialog. lazyLoad is empty.
 */
package cn.syvitra.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.syvitra.user.R;
import cn.syvitra.user.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class RentCarCallFragment extends BaseFragment {
    private static final String TAG = RentCarCallFragment.class.getSimpleName();
    private static volatile RentCarCallFragment mSingleInstance;
    private LoadingDialog dialog;

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from each creating an instance. The volatile field makes the
     * finished object visible to other threads.
     */
    public static final RentCarCallFragment getInstance() {
        if (mSingleInstance == null) {
            synchronized (RentCarCallFragment.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new RentCarCallFragment();
                }
            }
        }

        return mSingleInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new dialog is built each time onCreate runs so it belongs to the current activity.
        dialog = new LoadingDialog(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rent_car_call, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        Log.v(TAG, "onDestroyView()");
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dialog = null;
    }

    @Override
    protected void lazyLoad() {

    }
}

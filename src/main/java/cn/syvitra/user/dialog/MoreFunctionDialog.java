/*
 * Shows the open service types in a grid and reports which one is tapped. onCreateView builds a
 * MoreFunctionAdapter over the list given to the constructor, and each tap passes only its
 * position to MoreFunctionListener. setNotificationAdapterChange swaps in a new list by building a
 * new adapter. Outside taps are turned off in setUiBeforShow.
 */
package cn.syvitra.user.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.MoreFunctionAdapter;
import cn.syvitra.user.entity.OpenServiceTypeInfo;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.List;

/**
 * @class MoreFunctionDialog
 * @description 更多功能选择弹窗选择类
 */

public class MoreFunctionDialog extends BaseDialog {

    public static final String TAG = MoreFunctionDialog.class.getSimpleName();

    private Context mContext;
    private MoreFunctionDialog dialog;
    private List<OpenServiceTypeInfo> serviceTypeInfos;
    private MoreFunctionAdapter moreFunctionAdapter;
    private MoreFunctionListener mListener;

    //构造函数
    public MoreFunctionDialog(Context context, List<OpenServiceTypeInfo> serviceTypeInfos, MoreFunctionListener mListener) {
        super(context, true);
        Log.v(TAG, "MoreFunctionDialog()");
        this.mContext = context;
        this.dialog = this;
        this.serviceTypeInfos = serviceTypeInfos;
        this.mListener = mListener;
    }

    /**
     * @class MoreFunctionListener
     * @description 回调函数
     */


    public interface MoreFunctionListener {
        /**
         * Receives the tapped position, which indexes the list the current adapter was built from.
         */
        void onItemClick(int position);
    }

    @Override
    public View onCreateView() {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more_function, null);
        moreFunctionGridView = inflate.findViewById(R.id.moreFunctionGridView);
        //设置GridView 或者listview 选中状态下的颜色
        moreFunctionGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        moreFunctionAdapter = new MoreFunctionAdapter(mContext, serviceTypeInfos);
        moreFunctionGridView.setAdapter(moreFunctionAdapter);
        moreFunctionAdapter.notifyDataSetChanged();
        moreFunctionGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is passed on; the dialog is not dismissed here, so the
                // listener decides whether to close it.
                mListener.onItemClick(position);
            }
        });
        return inflate;
    }

    /**
     * @method setNotificationAdapterChange()
     * @description 设置适配器数据刷新
     */
    public void setNotificationAdapterChange(List<OpenServiceTypeInfo> serviceTypeInfos) {

        Log.v(TAG, "setNotificationAdapterChange()执行了");
        // The adapter is rebuilt with the new list.
        this.serviceTypeInfos = serviceTypeInfos;
        // Needs onCreateView to have run, since it sets the new adapter on the grid found there.
        moreFunctionAdapter = new MoreFunctionAdapter(mContext, serviceTypeInfos);
        moreFunctionGridView.setAdapter(moreFunctionAdapter);
        moreFunctionAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUiBeforShow() {
        Log.v(TAG, "setUiBeforShow()执行了");
        showAnim(new FadeEnter().duration(100));
        dismissAnim(new FadeExit().duration(100));
        setCanceledOnTouchOutside(false); //禁止点击外部隐藏dialog
        // Relies on the adapter created in onCreateView or by setNotificationAdapterChange.
        moreFunctionAdapter.notifyDataSetChanged();

    }


    /**
     * Assigned in onCreateView; both the tap wiring and setNotificationAdapterChange use this
     * grid.
     */
    GridView moreFunctionGridView;
}

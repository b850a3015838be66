/*
 * Shows the stored history of help contacts in a list and returns the one the user taps.
 * onCreateView reads the rows through HistoryHelpContactsInfoDaoImpl's queryDataWithTimeSort and
 * binds them to a HistoryHelpContactsAdapter. An item tap passes the position and the matching
 * entry to HistoryHelpContactsListener, then dismisses; the cancel text only dismisses. The
 * adapter exists only after onCreateView, so setNotificationAdapterChange and setUiBeforShow
 * depend on it having run.
 */
package cn.syvitra.user.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.HistoryHelpContactsAdapter;
import cn.syvitra.user.db.HistoryHelpContactsInfoDaoImpl;
import cn.syvitra.user.entity.HistoryHelpContactsInfo;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @class HistoryHelpContactsDialog
 * @description 历史互助联系人
 */

public class HistoryHelpContactsDialog extends BaseDialog{

    private static final String TAG = HistoryHelpContactsDialog.class.getSimpleName();

    private Context mContext;
    /**
     * Refers to this dialog from inside the anonymous listeners.
     */
    private HistoryHelpContactsDialog dialog = this;
    /**
     * Starts empty and is replaced by the query result in onCreateView; item taps index into
     * whichever list this field holds.
     */
    private List<HistoryHelpContactsInfo> mHelpInfos = new ArrayList<>();
    private HistoryHelpContactsListener mListener;
    private HistoryHelpContactsInfoDaoImpl helpContactsInfoImpl;
    private HistoryHelpContactsAdapter historyHelpAdapt;


    ListView helpContactsListView;

    TextView cancelHistory;

    /**
     * 构造函数
     */
    public HistoryHelpContactsDialog(Context context,HistoryHelpContactsListener mListener) {

        super(context, true);
        this.mContext = context;
        this.mListener = mListener;

    }

    public interface HistoryHelpContactsListener{
        void onChoiceContacts(int position,HistoryHelpContactsInfo info);
    }


    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_history_help_contacts, null);
        cancelHistory = inflate.findViewById(R.id.cancel_history);
        helpContactsListView = inflate.findViewById(R.id.helpContactsListView);
        helpContactsInfoImpl = new HistoryHelpContactsInfoDaoImpl(mContext);

        // The query runs each time the view is created, so a reopened dialog reads the rows as
        // they are then.
        mHelpInfos = helpContactsInfoImpl.queryDataWithTimeSort();
        historyHelpAdapt = new HistoryHelpContactsAdapter(mContext,mHelpInfos);
        helpContactsListView.setAdapter(historyHelpAdapt);
        helpContactsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Log.v(TAG,"onItemClick()@"+mHelpInfos.get(position));
                // The position is the row index in mHelpInfos, and the entry at that index is sent
                // as well, so the caller gets the whole record.
                mListener.onChoiceContacts(position,mHelpInfos.get(position));
                dialog.dismiss();

            }
        });

        cancelHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return inflate;
    }
    /**
     * @method setNotificationAdapterChange()
     * @description 设置适配器数据刷新
     */
    public void setNotificationAdapterChange(List<HistoryHelpContactsInfo> mHelpInfos) {

        Log.v(TAG, "setNotificationAdapterChange()执行了");
        // Replaces the list that taps read from and asks the adapter to redraw.
        this.mHelpInfos = mHelpInfos;
        historyHelpAdapt.notifyDataSetChanged();
    }

    @Override
    public void setUiBeforShow() {
        Log.v(TAG, "setUiBeforShow()执行了");
        // Fades last 100 ms each; a tap outside the dialog does not close it.
        showAnim(new FadeEnter().duration(100));
        dismissAnim(new FadeExit().duration(100));
        setCanceledOnTouchOutside(false); //禁止点击外部隐藏dialog
        historyHelpAdapt.notifyDataSetChanged();
    }

}

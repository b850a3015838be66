/*
 * Shows selectable evaluation phrases as rows whose look follows a per-position selection flag.
 * The constructor and setList both store the list and rebuild checkBoxMap from it and from the
 * preselected indices. This gives the map an entry for each position of the list as it was set,
 * and getView reads that entry to style the row. checkBoxMap is public, so callers can flip a flag
 * and then refresh the list to change a row's look.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.EvaluationContentInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：评价内容适配器
 */
public class EvalutionContentAdapter extends BaseAdapter {
    public static final String TAG = "EvalutionContentAdapter";
    private Context mContext;
    private List<EvaluationContentInfo> mEvalutionContentInfos = new ArrayList<EvaluationContentInfo>();
    //评价内容选中状态 key为item索引，value为是否选中
    public Map<Integer, Boolean> checkBoxMap;

    /**
     * @param context    上下文
     * @param beanList   数据集合
     * @param contentIds 选中项索引集合，配合checkBoxMap使用
     */
    public EvalutionContentAdapter(Context context, List<EvaluationContentInfo> beanList, List<String> contentIds) {
        Log.v(TAG, "mEvalutionContentInfos=" + beanList);
        this.mContext = context;
        this.mEvalutionContentInfos = beanList;
        //初始化数据
        initData(this.mEvalutionContentInfos, contentIds);
    }

    /**
     * Replacing the list also resets every selection to the given indices; earlier changes made to
     * checkBoxMap are discarded.
     */
    public void setList(List<EvaluationContentInfo> beanList, List<String> contentIds) {
        Log.v(TAG, "setList=" + beanList);
        this.mEvalutionContentInfos = beanList;
        //初始化数据
        initData(this.mEvalutionContentInfos, contentIds);
    }


    /**
     * For each position i the flag starts false and becomes true when any entry of contentIds
     * parses to i. With three phrases and contentIds ["0", "2"] the map is {0=true, 1=false,
     * 2=true}. Ids outside the list are ignored, a non-numeric id makes parseInt throw, and a null
     * or empty list leaves the map empty.
     */
    private void initData(List<EvaluationContentInfo> beanList, List<String> contentIds) {
        Log.v(TAG, "checkBoxMap=" + checkBoxMap);
        //实例化
        checkBoxMap = new HashMap<Integer, Boolean>();
        //初始化
        if (null != beanList && beanList.size() > 0) {
            //默认所有项未被选中
            for (int i = 0; i < beanList.size(); i++) {
                checkBoxMap.put(i, Boolean.valueOf(false));
                if (null != contentIds && contentIds.size() > 0) {
                    for (int j = 0; j < contentIds.size(); j++) {
                        if (i == Integer.parseInt(contentIds.get(j))) {
                            checkBoxMap.put(i, Boolean.valueOf(true));
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getCount() {
        return mEvalutionContentInfos != null ? mEvalutionContentInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mEvalutionContentInfos != null ? mEvalutionContentInfos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v = convertView;
        if (null == v) {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        if (null != mEvalutionContentInfos && mEvalutionContentInfos.size() != 0) {
            EvaluationContentInfo evalutionContentInfo = mEvalutionContentInfos.get(position);
            // The following check unboxes this Boolean, so a position missing from checkBoxMap
            // would throw; initData covers every index of the list to prevent that.
            Log.v(TAG, "checkBoxMap.get(position)=" + checkBoxMap.get(Integer.valueOf(position)));
            //　根据索引修改评价内容的选中状态
            if (checkBoxMap.get(position)) {
                // Selected rows get the validate_code_background drawable, the action bar colour
                // and the selected state. Unselected rows get the fail drawable and the
                // not_normal_text_color_1 colour. Both branches set all three, so recycled rows do
                // not keep old styling.
                holder.mEvaluaContentItem.setBackgroundResource(R.drawable.validate_code_background);
                holder.mEvaluaContentItem.setTextColor(mContext.getResources().getColor(R.color.actionBarColor));
                holder.mEvaluaContentItem.setSelected(true);
            } else {
                holder.mEvaluaContentItem.setBackgroundResource(R.drawable.validate_code_fail);
                holder.mEvaluaContentItem.setTextColor(mContext.getResources().getColor(R.color.not_normal_text_color_1));
                holder.mEvaluaContentItem.setSelected(false);
            }
            holder.mEvaluaContentItem.setText(evalutionContentInfo.getCommentMes());
        }
        return v;
    }

    public static class ViewHolder {
        @Bind(R.id.evaluaContentItem)
        public TextView mEvaluaContentItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lets the user pick one goods type from a grid and add a short remark, then reports the choice
 * through GoodsTypeListener. The constructor supplies the type list, a starting index and any
 * earlier choice. onCreateView builds the views, hands the index to the adapter and calls initData
 * to preselect that type and restore the earlier remark. Grid taps move the highlight and update
 * the chosen id, name and index, and the TextWatcher methods keep an "n/30" counter under the
 * remark box. Confirm packs the current choice into a new GoodsTypeInfo for the listener and then
 * dismisses.
 */
package cn.syvitra.user.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import cn.syvitra.user.R;
import cn.syvitra.user.activities.HelpProhibitedActivity;
import cn.syvitra.user.adapter.HelpGoodsTypeAdapter;
import cn.syvitra.user.entity.GoodsTypeInfo;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.List;

/**
 * @class GoodsTypeDialog
 * @description 物品分类弹窗选择类
 */

public class GoodsTypeDialog extends BaseDialog implements TextWatcher {

    public static final String TAG = GoodsTypeDialog.class.getSimpleName();

    private Context mContext;
    /**
     * Holds this dialog so the anonymous click listeners, where this means the listener, can
     * dismiss it.
     */
    private GoodsTypeDialog dialog;
    /**
     * Index into mGoodsInfos of the chosen type; it starts from the constructor, changes on each
     * grid tap and is passed to the listener on confirm.
     */
    private int mPosition = 0;
    private boolean isItemClick = false;
    /**
     * Id and name of the chosen type, first taken from mGoodsInfos at mPosition in initData and
     * replaced on each tap; they stay null if the list is null or empty.
     */
    private String choiceGoodsTypeId,choiceGoodsTypeName,goodsRemarkInfo;
    private List<GoodsTypeInfo> mGoodsInfos;
    private HelpGoodsTypeAdapter goodsTypeAdapter;
    /**
     * Text captured in beforeTextChanged and measured by onTextChanged for the counter.
     */
    private CharSequence input;
    /**
     * Earlier choice, used by initData to restore the remark; confirm replaces it with a newly
     * built object.
     */
    private GoodsTypeInfo goodsTypeInfo;
    private GoodsTypeListener mListener;

    EditText goodsRemark;

    TextView remarkCount;

    TextView cancelGoods;

    TextView confirmGoods;

    TextView goodsPrompt;

    GridView goodsTypeGridView;

    //构造函数
    public GoodsTypeDialog(Context context, List<GoodsTypeInfo> mGoodsInfos, GoodsTypeListener mListener,
                           GoodsTypeInfo goodsTypeInfo, int mPosition) {
        super(context, true);
        Log.v(TAG, "GoodsTypeDialog()");
        this.mContext = context;
        this.dialog = this;
        this.mGoodsInfos = mGoodsInfos;
        this.mListener = mListener;
        this.goodsTypeInfo = goodsTypeInfo;
        this.mPosition = mPosition;
    }

    /**
     * @class GoodsTypeListener
     * @description 回调函数
     */


    public interface GoodsTypeListener {
        void onGoodsTypeInfo(int position, GoodsTypeInfo typeInfo);
    }

    @Override
    public View onCreateView() {

        Log.v(TAG, "onCreateView()");
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_type, null);

        cancelGoods = inflate.findViewById(R.id.cancel_goods);
        confirmGoods = inflate.findViewById(R.id.confirm_goods);
        goodsPrompt = inflate.findViewById(R.id.goods_prompt);
        goodsTypeGridView = inflate.findViewById(R.id.goodsTypeGridView);

        //设置GridView 或者listview 选中状态下的颜色
        goodsTypeGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        goodsRemark = inflate.findViewById(R.id.goods_remark);
        remarkCount = inflate.findViewById(R.id.remark_count);
        // Registered before initData fills the remark box, so the restored text also passes
        // through the watcher.
        goodsRemark.addTextChangedListener(this);

        // The adapter receives the starting index along with the list.
        goodsTypeAdapter = new HelpGoodsTypeAdapter(mContext, mGoodsInfos, mPosition);
        goodsTypeGridView.setAdapter(goodsTypeAdapter);
        goodsTypeAdapter.notifyDataSetChanged();
        // Must run after goodsRemark and remarkCount are looked up, since it writes to both.
        initData();
        goodsTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Context.getColor(int), used below, needs API 23, which this annotation declares.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.v(TAG, "onItemClick@@" + parent.getItemAtPosition(position));
                mPosition = position;
                // Walks the grid's child views by index; getChildAt returns null for an index with
                // no child, so such indexes are skipped. With eight children and a tap at position
                // 2, child 2 gets the selected background, white text and selected state, and the
                // other seven get the normal look.
                for (int i = 0; i < parent.getCount(); i++) {
                    TextView tv = (TextView) parent.getChildAt(i);
                    choiceGoodsTypeId = mGoodsInfos.get(position).getGoodsTypeId();
                    choiceGoodsTypeName = mGoodsInfos.get(position).getGoodsTypeName();
                    if (tv == null) {
                        continue;
                    }
                    if (position == i) {
                        tv.setBackgroundResource(R.drawable.help_goods_selected);
                        tv.setTextColor(mContext.getColor(R.color.white));
                        tv.setSelected(true);
                    } else {
                        tv.setBackgroundResource(R.drawable.help_goods_normal);
                        tv.setTextColor(mContext.getColor(R.color.not_normal_text_color_1));
                        tv.setSelected(false);
                    }
                }
            }

        });

        cancelGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v(TAG, "onClick()");

                // A fresh object carries the current id, name and trimmed remark, so the listener
                // receives the values as they stand at confirm time, together with mPosition.
                goodsTypeInfo = new GoodsTypeInfo();
                goodsTypeInfo.setGoodsTypeId(choiceGoodsTypeId);
                goodsTypeInfo.setGoodsTypeName(choiceGoodsTypeName);
                goodsTypeInfo.setGoodsRemark(goodsRemark.getText().toString().trim());
                mListener.onGoodsTypeInfo(mPosition, goodsTypeInfo);

                dialog.dismiss();
            }
        });

        goodsPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens HelpProhibitedActivity from the dialog's context when the prompt text is
                // tapped.
                mContext.startActivity(new Intent(mContext, HelpProhibitedActivity.class));
            }
        });

        return inflate;
    }



    /**
     * @method initData()
     * @description 初始化数据信息
     */

    private void initData() {

        Log.v(TAG, "initData()执行了");
        Log.v(TAG, "initData()@" + goodsTypeInfo + "mPosition@" + mPosition);
        // A null or empty list leaves the choice fields unset and skips the remark restore;
        // otherwise mPosition must lie within 0 to size − 1, or get throws.
        if (mGoodsInfos != null && mGoodsInfos.size() > 0) {
            choiceGoodsTypeId = mGoodsInfos.get(mPosition).getGoodsTypeId();
            choiceGoodsTypeName = mGoodsInfos.get(mPosition).getGoodsTypeName();


            if (goodsTypeInfo != null) {
                goodsRemark.setText(goodsTypeInfo.getGoodsRemark());
                // Writes the counter for the restored remark directly, after the watcher calls
                // triggered by setText, so the shown count comes from the remark itself; a
                // 12-character remark shows "12/30".
                remarkCount.setText(String.format("%d/30", goodsTypeInfo.getGoodsRemark().length()));
            }
        }

    }

    /**
     * @method setNotificationAdapterChange()
     * @description 设置适配器数据刷新
     */
    public void setNotificationAdapterChange(List<GoodsTypeInfo> mGoodsInfos) {

        Log.v(TAG, "setNotificationAdapterChange()执行了");
        // Needs onCreateView to have run, because goodsTypeAdapter is created there; it stores the
        // new list and asks the adapter to redraw.
        this.mGoodsInfos = mGoodsInfos;
        goodsTypeAdapter.notifyDataSetChanged();
    }


    @Override
    public void setUiBeforShow() {
        Log.v(TAG, "setUiBeforShow()执行了");
        // Fades in and out over 100 ms each; the refresh below uses goodsTypeAdapter, so this
        // depends on onCreateView having built it.
        showAnim(new FadeEnter().duration(100));
        dismissAnim(new FadeExit().duration(100));
        setCanceledOnTouchOutside(false); //禁止点击外部隐藏dialog
        goodsTypeAdapter.notifyDataSetChanged();

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Keeps the sequence so onTextChanged can measure it.
        input = charSequence;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        remarkCount.setText(String.format("%d/30", input.length()));
        // Warns once the length passes 29, that is at 30 characters or more: typing the 30th
        // character shows "30/30" and a toast.
        if (input.length() > 29) {
            Toast.makeText(mContext, R.string.goods_remark_count, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}

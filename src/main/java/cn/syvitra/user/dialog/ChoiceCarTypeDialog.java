/*
 * Lists car types in a dialog and reports the chosen row index to a ChoiceCarTypePresenter.
 * Tapping a row reports that index at once and remembers it. The confirm button reports the
 * remembered index again and closes the dialog. The list passed to the constructor is bound to a
 * ChoiceCarTypeAdapter when the view is built.
 */
package cn.syvitra.user.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.ChoiceCarTypeAdapter;
import cn.syvitra.user.entity.CarTypeInfo;
import cn.syvitra.user.presenter.ChoiceCarTypePresenter;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ChoiceCarTypeDialog extends BaseDialog {

    private ListView carTypeListview;
    private TextView confirmButton;
    private List<CarTypeInfo> mCarTypeInfos = new ArrayList<CarTypeInfo>();
    private ChoiceCarTypeAdapter choiceCarTypeAdapter;
    /**
     * Starts at 0, so confirming without tapping any row reports the first car type.
     */
    private int choiceCarTypeIndex;
    private ChoiceCarTypePresenter carTypePresenter;
    private Context mContext;


    public ChoiceCarTypeDialog(Context context, List<CarTypeInfo> carTypeInfos , ChoiceCarTypePresenter carTypePresenter) {
        super(context);
        mContext = context;
        mCarTypeInfos = carTypeInfos;
        this.carTypePresenter = carTypePresenter;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choice_car_type, null);//导入布局
        carTypeListview = (ListView) view.findViewById(R.id.car_type_listview);
        confirmButton = (TextView) view.findViewById(R.id.confirm_button);

        choiceCarTypeAdapter = new ChoiceCarTypeAdapter(mContext, mCarTypeInfos);
        carTypeListview.setAdapter(choiceCarTypeAdapter);

        carTypeListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choiceCarTypeIndex = position;
                // A tap does not close the dialog. The presenter hears every tap, including
                // repeated taps on the same row.
                carTypePresenter.onChoiceCarType(choiceCarTypeIndex);
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carTypePresenter.onChoiceCarType(choiceCarTypeIndex);
                dismiss();
            }
        });

        view.setBackgroundResource(R.drawable.shape_white_circular);//设置背景为圆角
        // Shrinks the view to 80 percent in both directions.
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        return view;
    }

    /**
     * Uses the adapter created in onCreateView, so it must not be called before the view has been
     * built.
     */
    public void setNotificationAdapterChange(List<CarTypeInfo> carTypeInfos){
        mCarTypeInfos = carTypeInfos;
        choiceCarTypeAdapter.notifyDataSetChanged();
    }


    @Override
    public void setUiBeforShow() {
        showAnim(new FadeEnter().duration(100));
        dismissAnim(new FadeExit().duration(100));
        setCanceledOnTouchOutside(false);
        // Refreshes the rows on each show, so changes to the shown list appear when the dialog
        // opens again.
        choiceCarTypeAdapter.notifyDataSetChanged();
    }
}

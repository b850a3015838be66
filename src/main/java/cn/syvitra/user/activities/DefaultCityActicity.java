/*
 * Lets the user pick a service area from a list of cities passed in by the caller, and returns
 * that choice. initData reads the current selection and the city list from the intent extras,
 * fills the list and the header text, and falls back to the first city when no selection was
 * passed. A list tap or a tap on the header ends in setDefaultCity, which puts the selection into
 * the result intent and closes the screen with a fade.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.OpenCityAdapter;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.entity.OpenCityInfo;
import cn.syvitra.user.utils.ImageViewTintUtil;

import java.util.ArrayList;

/**
 * @类名：DefaultCityActicity
 * @描述：跨城选择服务地区
 */
public class DefaultCityActicity extends BaseActivity implements AdapterView.OnItemClickListener {

    public static final String TAG = DefaultCityActicity.class.getSimpleName();
    @Bind(R.id.chooseIntercityBack)
    ImageView chooseIntercityBack;
    @Bind(R.id.defaultIntercity)
    TextView defaultIntercity;
    @Bind(R.id.intercity_city_listview)
    ListView intercityCityListview;
    private ArrayList<OpenCityInfo.DefaultCity> mDefaultCities = new ArrayList<>();
    private OpenCityAdapter openCityAdapter;
    /**
     * This initial instance is replaced in initData by whatever the extras hold under that key,
     * which can be null.
     */
    private OpenCityInfo.DefaultCity selectDefaultCityInfo  = new OpenCityInfo.DefaultCity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercity_city);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.chooseIntercityBack));
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            selectDefaultCityInfo = extras.getParcelable("selectDefaultCityInfo");
            mDefaultCities = extras.getParcelableArrayList("defaultCities");
        }
        Log.v(TAG,"init选择的服务地区="+selectDefaultCityInfo );
        // With a null or empty list nothing is bound, and the header text is left as the layout
        // has it.
        if (mDefaultCities != null && mDefaultCities.size() > 0) {
            openCityAdapter = new OpenCityAdapter(this, mDefaultCities);
            intercityCityListview.setAdapter(openCityAdapter);
            openCityAdapter.notifyDataSetChanged();
            intercityCityListview.setOnItemClickListener(this);
            if(selectDefaultCityInfo!=null){
                defaultIntercity.setText(selectDefaultCityInfo.getCountyName());
            }else{
                // No selection was passed, so the first city becomes the selection that a header
                // tap would return.
                selectDefaultCityInfo = mDefaultCities.get(0);
                defaultIntercity.setText(mDefaultCities.get(0).getCountyName());
            }
        }
    }

    @OnClick({R.id.chooseIntercityBack, R.id.defaultIntercity})
    public void onClick(View view) {
        // Without a login, both taps only open LoginActivity; this screen stays open and no result
        // is set.
        if (!isLogin(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            switch (view.getId()) {
                case R.id.chooseIntercityBack:
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                case R.id.defaultIntercity:
                    setDefaultCity();
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Log.v(TAG,"@onItemClick()");
        if (mDefaultCities != null && !mDefaultCities.isEmpty()) {
            // position indexes the same list the adapter was built from.
            selectDefaultCityInfo = mDefaultCities.get(position);
            setDefaultCity();
        }
    }


    public void setDefaultCity(){
        Intent intent = new Intent();
        intent.putExtra("selectDefaultCityInfo", selectDefaultCityInfo);
        // Result code DefaultCityRequestCode together with the "selectDefaultCityInfo" extra is what the calling
        // activity reads back.
        setResult(AppConstants.DefaultCityRequestCode, intent);
        finish();
        // Called right after finish to replace the default closing animation with a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}

/*
 * Builds a city picker on top of BaseActivity: onCreate binds the views, then initData fills the
 * current-city row from preferences, attaches both adapters and the search listener, and asks the
 * server for the open areas near the stored coordinates. The server's answer arrives through the
 * OpenCityPresenter callbacks, which fill mCities; the grid and the search filter both read that
 * list. Every way of picking, whether the located row, a grid cell or a search hit, ends in
 * chooseCity, which saves the name, sets the result and finishes. An expired session instead sends
 * the user to the login screen and closes the picker without a result.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.HotCityGridAdapter;
import cn.syvitra.user.adapter.ResultListAdapter;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.City;
import cn.syvitra.user.entity.IndexGetServiceTypeAndCarTypeInfo;
import cn.syvitra.user.entity.LocateState;
import cn.syvitra.user.entity.OpenCityInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.OpenCityPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表: the current city (prefs "cityName", as last located) and the open cities from the
 * server in a grid; typing filters the open cities by name. The city tapped is stored as
 * "cityName" and handed back to the caller as the result's "cityName" as the screen closes.
 */
public class CityPickerActivity extends BaseActivity implements OpenCityPresenter, TextWatcher {

    @Bind(R.id.cityPickerSearch)
    EditText mCityPickerSearch;
    @Bind(R.id.cityPickerLocateCity)
    TextView mCityPickerLocateCity;
    @Bind(R.id.cityPickerContentLayout)
    LinearLayout mCityPickerContentLayout;
    @Bind(R.id.cityPickerHotCityGridView)
    GridView mCityPickerHotCityGridView;
    @Bind(R.id.cityPickerResultListView)
    ListView mCityPickerResultListView;

    /**
     * After initData this is only SUCCESS or FAILED, and onClick lets the located row choose a
     * city only on SUCCESS, so tapping "定位失败" does nothing.
     */
    private int locateState = LocateState.INIT;
    private String locateCityName;
    /**
     * 已开通的城市
     */
    private List<City> mCities = new ArrayList<>();
    /**
     * Shows the whole open-area list; its positions map straight to onHotCityItemClick.
     */
    private HotCityGridAdapter mHotCityGridAdapter;
    /**
     * Shows only the search matches, so its positions differ from the grid's.
     */
    private ResultListAdapter mResultListAdapter;
    private LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        // Has to follow setContentView: the bound fields, @OnClick and @OnItemClick are looked up
        // in the layout just set.
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.cityPickerBack));
        initData();
    }

    private void initData() {
        mDialog = new LoadingDialog(this);
        // A missing or empty stored name counts as a failed location, so the row shows the failure
        // text and cannot be chosen.
        locateCityName = SharedPreferenceUtil.getString(this, "cityName");
        if (TextUtils.isEmpty(locateCityName)) {
            locateState = LocateState.FAILED;
            mCityPickerLocateCity.setText("定位失败");
        } else {
            locateState = LocateState.SUCCESS;
            mCityPickerLocateCity.setText(locateCityName);
        }

        mHotCityGridAdapter = new HotCityGridAdapter(this);
        mCityPickerHotCityGridView.setAdapter(mHotCityGridAdapter);
        // Starts without a list: changeData then takes the first result list as its own.
        mResultListAdapter = new ResultListAdapter(this, null);
        mCityPickerResultListView.setAdapter(mResultListAdapter);
        mCityPickerSearch.addTextChangedListener(this);

        // getOpenCityAction reports neither start nor finish, so the dialog is handled here and in
        // its two answers.
        mDialog.show();
        // The coordinates go out as the stored strings, unparsed; the answer comes back through
        // onGetOpenCityResult or onGetMessageFail, and both dismiss the dialog.
        ApiService.getOpenCityAction(getCookieInfo(this),
                SharedPreferenceUtil.getString(this, "mLatitude"),
                SharedPreferenceUtil.getString(this, "mLongitude"), this);
    }

    @OnClick({R.id.cityPickerBack, R.id.cityPickerLocateCity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cityPickerBack:
                finish();
                break;
            case R.id.cityPickerLocateCity:
                if (LocateState.SUCCESS == locateState) {
                    chooseCity(locateCityName);
                }
                break;
        }
    }

    @OnItemClick(R.id.cityPickerHotCityGridView)
    public void onHotCityItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the grid adapter, which holds the list set in onGetOpenCityResult.
        chooseCity(mHotCityGridAdapter.getItem(position).getName());
    }

    @OnItemClick(R.id.cityPickerResultListView)
    public void onResultItemClick(AdapterView<?> parent, View view, int position, long id) {
        chooseCity(mResultListAdapter.getItem(position).getName());
    }

    /**
     * 保存所选城市并关闭
     */
    private void chooseCity(String cityName) {
        // Saved before finishing, so the next time the picker opens, initData shows this choice as
        // the located city.
        SharedPreferenceUtil.putString(this, "cityName", cityName);
        setResult(RESULT_OK, new Intent().putExtra("cityName", cityName));
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes a keyword of spaces only count as empty, which hides the result list and
        // brings back the grid.
        String keyWord = s.toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            mCityPickerResultListView.setVisibility(View.GONE);
            mCityPickerContentLayout.setVisibility(View.VISIBLE);
            return;
        }
        List<City> result = new ArrayList<>();
        // Before the server answers, mCities is empty, so any keyword shows an empty result list.
        for (City city : mCities) {
            // Plain substring match: the keyword "西湖" matches "西湖区" but "湖西" does not. Entries
            // with a null name are skipped so contains is never called on null.
            if (city.getName() != null && city.getName().contains(keyWord)) {
                result.add(city);
            }
        }
        mResultListAdapter.changeData(result);
        mCityPickerContentLayout.setVisibility(View.GONE);
        mCityPickerResultListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetOpenCityResult(OpenCityInfo result) {
        mDialog.dismiss();
        // Cleared first so a second answer replaces the list rather than appending to it; a null
        // answer or null list leaves the grid empty.
        mCities.clear();
        if (result != null && result.getCityList() != null) {
            for (OpenCityInfo.DefaultCity defaultCity : result.getCityList()) {
                // Each entry takes the county name, so the name a user picks and gets back is a
                // county name.
                mCities.add(new City(defaultCity.getCountyName()));
            }
        }
        // The grid is refreshed even when the list is empty, and the toast then tells the user no
        // open area was found.
        mHotCityGridAdapter.setData(mCities);
        if (mCities.size() == 0) {
            showToast("暂未获得开通区域");
        }
    }

    @Override
    public void onGetOpenServiceTypeResult(IndexGetServiceTypeAndCarTypeInfo result) {
        // 此页面只查询开通城市,不查询服务类型
    }

    @Override
    public void onGetMessageFail(String msg) {
        mDialog.dismiss();
        showToast(getString(R.string.network_hint));
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError(String message) {
        showToast(getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    /**
     * Clears the login state and opens the login screen; finishing here returns no city to the
     * caller.
     */
    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}

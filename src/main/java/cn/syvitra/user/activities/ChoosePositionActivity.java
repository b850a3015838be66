/*
 * Lets the user pick a place and returns it to the calling screen. The search box drives the list:
 * each text change either reloads the history from the database or starts an asynchronous map
 * keyword search, and both fill the one list the adapter shows. Tapping a row first saves it to
 * the history, then puts its name, detail and coordinates into the result intent under keys chosen
 * by the intent action, and closes with a fade. The city and the last location come from saved
 * preferences.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.ChoosePositionAdapter;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.db.HistoryPositionInfoDaoImpl;
import cn.syvitra.user.entity.HistoryPositionInfo;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.MathUtils;
import cn.syvitra.user.utils.SharedPreferenceUtil;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地点: start, destination, home, company or another address, told apart by the intent action.
 * With an empty search box the list shows the places picked before (newest first); typing searches
 * places in the current city around the last location. The place tapped is kept in the history
 * and returned: the destination under the "arrive*" keys with result code 0, every other slot under
 * the "start*" keys with result code 4 (HelpContactsActivity tells the two apart by result code).
 */
public class ChoosePositionActivity extends BaseActivity implements TextWatcher {

    /**
     * 搜索半径（米）around the last location.
     */
    private static final int SEARCH_RADIUS = 50000;

    @Bind(R.id.choosePositionCity)
    TextView mChoosePositionCity;
    @Bind(R.id.choosePositionSearch)
    EditText mChoosePositionSearch;
    @Bind(R.id.choosePositionListTitle)
    TextView mChoosePositionListTitle;
    @Bind(R.id.choosePositionListView)
    ListView mChoosePositionListView;

    /**
     * The intent action, which picks the hint in initData and the result keys in onItemClick.
     */
    private String action;
    /**
     * Read once in initData; the same value is shown as the city and passed to every search query.
     */
    private String cityName;
    private HistoryPositionInfoDaoImpl historyPositionInfoDao;
    /**
     * Shared with mAdapter: the history rows, or the search results turned into the same kind of
     * row.
     */
    private List<HistoryPositionInfo> mPositionList = new ArrayList<>();
    private ChoosePositionAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_position);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.choosePositionBack));
        initData();
    }

    private void initData() {
        // A missing or unknown action gets the generic hint, and its result is returned under the
        // start keys.
        action = getIntent().getAction();
        if (AppConstants.ChooseArrivePositionAction.equals(action)) {
            mChoosePositionSearch.setHint("您要去哪儿");
        } else if (AppConstants.ChooseStartPositionAction.equals(action)) {
            mChoosePositionSearch.setHint("您从哪儿上车");
        } else if (AppConstants.ChooseHomePositionAction.equals(action)) {
            mChoosePositionSearch.setHint("输入家的地址");
        } else if (AppConstants.ChooseCompanyPositionAction.equals(action)) {
            mChoosePositionSearch.setHint("输入公司地址");
        } else {
            mChoosePositionSearch.setHint("输入地址");
        }
        cityName = SharedPreferenceUtil.getString(this, "cityName");
        mChoosePositionCity.setText(cityName);

        historyPositionInfoDao = new HistoryPositionInfoDaoImpl(this);
        // The adapter holds mPositionList itself, so later changes only need notifyDataSetChanged.
        mAdapter = new ChoosePositionAdapter(this, mPositionList);
        mChoosePositionListView.setAdapter(mAdapter);
        // Added after the adapter exists, because afterTextChanged fills the list through it.
        mChoosePositionSearch.addTextChangedListener(this);
        showHistoryPosition();
    }

    /**
     * 显示历史地点
     */
    private void showHistoryPosition() {
        mChoosePositionListTitle.setText("历史记录");
        mPositionList.clear();
        // Sorted newest first by insert time; a null result leaves the list empty.
        List<HistoryPositionInfo> historyPositionInfos = historyPositionInfoDao.queryDataWithTimeSort();
        if (historyPositionInfos != null) {
            mPositionList.addAll(historyPositionInfos);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 关键字搜索地点. The answer is dropped if the search box no longer holds this keyword, so a
     * slow answer cannot overwrite a newer one.
     */
    private void searchPosition(final String keyWord) {
        mChoosePositionListTitle.setText("搜索结果");
        // The empty type string sets no category filter, and cityName limits the search to that
        // city.
        PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query(keyWord, "", cityName));
        String latitude = SharedPreferenceUtil.getString(this, "mLatitude");
        String longitude = SharedPreferenceUtil.getString(this, "mLongitude");
        // Without a saved location the search has no circle and covers the whole city.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            LatLonPoint center = new LatLonPoint(MathUtils.transStrToDouble(latitude), MathUtils.transStrToDouble(longitude));
            poiSearch.setBound(new PoiSearch.SearchBound(center, SEARCH_RADIUS));
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Example: typing "ab" then "abc" starts two searches; if the "ab" answer comes
                // back last, the box already reads "abc", so that answer is dropped.
                if (!keyWord.equals(mChoosePositionSearch.getText().toString().trim())) {
                    return;
                }
                mPositionList.clear();
                // Any other result code or a missing answer leaves the list empty, and the title
                // then says nothing was found.
                if (1000 == rCode && poiResult != null && poiResult.getPois() != null) {
                    for (PoiItem poiItem : poiResult.getPois()) {
                        // The title becomes the place name and the snippet becomes the detail. The
                        // time stays 0 here, and a tapped row is stored with the current time
                        // instead.
                        mPositionList.add(new HistoryPositionInfo(poiItem.getTitle(), poiItem.getSnippet(),
                                poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), 0));
                    }
                }
                if (mPositionList.size() == 0) {
                    mChoosePositionListTitle.setText("没有找到相关地点");
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {
                // 只做关键字搜索,不按 id 查询单个地点
            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty, so spaces alone bring the history back.
        String keyWord = s.toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            showHistoryPosition();
        } else {
            searchPosition(keyWord);
        }
    }

    @OnClick(R.id.choosePositionBack)
    public void onClick(View view) {
        finish();
    }

    @OnItemClick(R.id.choosePositionListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list the adapter draws, so the row comes from whichever list
        // (history or results) is shown at tap time.
        HistoryPositionInfo positionInfo = mPositionList.get(position);
        // Saved before returning, so the place heads the history the next time this screen opens.
        saveHistoryPosition(positionInfo);
        Intent intent = new Intent();
        if (AppConstants.ChooseArrivePositionAction.equals(action)) {
            intent.putExtra("arrivePosition", positionInfo.getPosition());
            intent.putExtra("arrivePositionDetail", positionInfo.getPositionDetail());
            intent.putExtra("arriveLatitude", positionInfo.getLatitude());
            intent.putExtra("arriveLongitude", positionInfo.getLongitude());
            // The request-code constants are reused here as result codes.
            setResult(AppConstants.ArrivePositionRequestCode, intent);
        } else {
            intent.putExtra("startPosition", positionInfo.getPosition());
            intent.putExtra("startPositionDetail", positionInfo.getPositionDetail());
            intent.putExtra("startLatitude", positionInfo.getLatitude());
            intent.putExtra("startLongitude", positionInfo.getLongitude());
            setResult(AppConstants.StartPositionRequestCode, intent);
        }
        finish();
        // Called right after finish, so the screen closes with a fade instead of the default
        // animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 保存到历史记录: a place already there (same name) gets the new detail, coordinates and
     * time, so it moves to the top; otherwise a new row is added.
     */
    private void saveHistoryPosition(HistoryPositionInfo positionInfo) {
        // One timestamp serves both the update and the insert, so the row sorts as the newest
        // either way.
        long insertTime = System.currentTimeMillis();
        // Matched by name only: two places with the same name but different details share one row,
        // and the later pick overwrites the earlier one's detail and coordinates.
        List<HistoryPositionInfo> saved = historyPositionInfoDao.queryDataWithPosition(positionInfo.getPosition());
        if (saved != null) {
            HistoryPositionInfo historyPositionInfo = saved.get(0);
            historyPositionInfo.setPositionDetail(positionInfo.getPositionDetail())
                    .setLatitude(positionInfo.getLatitude())
                    .setLongitude(positionInfo.getLongitude())
                    .setInsertTime(insertTime);
            historyPositionInfoDao.updateData(historyPositionInfo);
        } else {
            historyPositionInfoDao.addData(new HistoryPositionInfo(positionInfo.getPosition(), positionInfo.getPositionDetail(),
                    positionInfo.getLatitude(), positionInfo.getLongitude(), insertTime));
        }
    }
}

/*
 * Lets the user pick the start or end city of an intercity line from a list passed in the Intent,
 * and returns the choice to the caller. The Intent action decides which end is being picked, and
 * the default label shows the last saved pick for that end, or the line's default city when none
 * is saved. Tapping a list row saves the city name to shared preferences and returns it, while
 * tapping the default label returns the label text. setLineResult always uses the same extra key
 * and lets the result code say which end was chosen.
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
import cn.syvitra.user.adapter.IntercityCityAdapter;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.entity.DefaultIntercityCity;
import cn.syvitra.user.entity.IntercityCityInfo;
import cn.syvitra.user.entity.IntercityCityTotal;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.SharedPreferenceUtil;
import cn.syvitra.user.utils.StringUtils;

import java.util.List;

/** 选择开通服务的城市 */
public class IntercityCityActicity extends BaseActivity implements AdapterView.OnItemClickListener {
	public static final String TAG = "IntercityCityActicity";

	@Bind(R.id.chooseIntercityBack) ImageView chooseIntercityBack;
	@Bind(R.id.defaultIntercity) TextView defaultIntercity;
	@Bind(R.id.intercity_city_listview) ListView intercityCityListview;

	private IntercityCityTotal intercityCityList;
	private List<IntercityCityInfo> cityInfoList;
	private IntercityCityAdapter intercityCityAdapter;
	/**
	 * These are static, so they are shared by every instance. initData reloads both from shared
	 * preferences each time the screen opens.
	 */
	private static String selectEndLine = "";  //终点城市名称
	private static String selectStartLine = "";  //起点城市名称
	/**
	 * Defaults to true. An action that matches neither line action keeps it true but leaves the
	 * default label unset.
	 */
	private boolean isStartLine = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intercity_city);
		ButterKnife.bind(this);
		ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.chooseIntercityBack));
		initData();
	}

	private void initData() {
		// 读取上次选择的起点、终点城市
		selectStartLine = SharedPreferenceUtil.getString(this, "selectStartLine");
		selectEndLine = SharedPreferenceUtil.getString(this, "selectEndLine");
		//用getIntent()接收带过来的城市列表
		Intent intent = getIntent();
		// When no city list arrives, no adapter or item listener is set, so the list stays empty
		// and only the two buttons respond.
		intercityCityList = intent.getExtras().getParcelable("IntercityCityList");
		if (intercityCityList != null) {
			cityInfoList = intercityCityList.getSiteList();
			intercityCityAdapter = new IntercityCityAdapter(this, cityInfoList);
			intercityCityListview.setAdapter(intercityCityAdapter);
			intercityCityAdapter.notifyDataSetChanged();
			intercityCityListview.setOnItemClickListener(this);  // item区域的单击事件

			DefaultIntercityCity defaultIntercityCity = intercityCityList.getSiteLine();

			if ("ChooseStartLineAction".equals(intent.getAction())) {
				isStartLine = true;
				// The saved pick wins when it is non-empty. With no saved start city and a line
				// default present, the label shows getBeginAdd. With neither, it shows the empty
				// saved value.
				defaultIntercity.setText(StringUtils.isEmpty(selectStartLine) && defaultIntercityCity != null ?
						defaultIntercityCity.getBeginAdd() : selectStartLine);
			} else if ("ChooseEndLineAction".equals(intent.getAction())) {
				isStartLine = false;
				defaultIntercity.setText(StringUtils.isEmpty(selectEndLine) && defaultIntercityCity  != null ?
						defaultIntercityCity .getEndAdd() : selectEndLine);
			}
		}
	}
	@OnClick({R.id.chooseIntercityBack,R.id.defaultIntercity})
	public void onClick(View view) {
		// Both buttons first check the login. A logged-out user tapping back is sent to
		// LoginActivity, and this screen is not finished.
		if (!this.isLogin(this)) {//判断用户是否登录，未登录则跳转到登录界面
			Intent intent = new Intent(this, LoginActivity.class);
			this.startActivity(intent);
			return;
		}
		switch (view.getId()) {
			case R.id.chooseIntercityBack:
				finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
			case R.id.defaultIntercity:
				// true makes setLineResult take the city from the default label's text instead of
				// the list.
				setLineResult(true);
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.v(TAG,"@onItemClick()");
		// The guard keeps row taps from indexing into a missing or empty list.
		if (cityInfoList != null && !cityInfoList.isEmpty()) {
			if (isStartLine) {
				selectStartLine = cityInfoList.get(position).getIntercityCityName();
				SharedPreferenceUtil.putString(this, "selectStartLine", selectStartLine);
			} else {
				selectEndLine = cityInfoList.get(position).getIntercityCityName();
				SharedPreferenceUtil.putString(this, "selectEndLine", selectEndLine);
			}

			Log.v(TAG,"set选择的服务地区start="+selectStartLine);
			Log.v(TAG,"set选择的服务地区end="+selectEndLine);
			setLineResult(false);
		}
	}
	// 从该activity返回上一个activity
	private void setLineResult(boolean useDefault) {
		// With useDefault, the label text replaces the static selection but is not written to
		// shared preferences; only onItemClick saves to preferences.
		Intent intent = new Intent();
		if (useDefault) {
			if (isStartLine) {
				selectStartLine = defaultIntercity.getText().toString().trim();
			} else {
				selectEndLine = defaultIntercity.getText().toString().trim();
			}
		}

		if (isStartLine) {
			intent.putExtra("selectIntercityLine",selectStartLine);
			// Result code IntercityStartLineRequestCode marks a start city and IntercityEndLineRequestCode an end city. The extra key is the same for
			// both.
			setResult(AppConstants.IntercityStartLineRequestCode, intent);
		} else {
			intent.putExtra("selectIntercityLine", selectEndLine);
			setResult(AppConstants.IntercityEndLineRequestCode, intent);
		}
		// The screen closes right after the result is set, with the same fade used by the back
		// button.
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

}

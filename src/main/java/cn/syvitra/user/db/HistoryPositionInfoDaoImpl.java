/*
 * Stores position history rows through an OrmLite Dao opened from its own DBHelper. Add, delete
 * and update print any SQLException. The time-sorted listing, newest insertTime first, and the
 * position lookup both return null on failure.
 */
package cn.syvitra.user.db;

import android.content.Context;

import cn.syvitra.user.entity.HistoryPositionInfo;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class HistoryPositionInfoDaoImpl implements BaseDao<HistoryPositionInfo> {

	private DBHelper mDBHelper;
	private Dao<HistoryPositionInfo,Integer> mDao;

	public HistoryPositionInfoDaoImpl(Context context){
		mDBHelper = new DBHelper(context);
		try {
			mDao = mDBHelper.getDao(HistoryPositionInfo.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void addData(HistoryPositionInfo historyPositionInfo) {
		try {
			mDao.create(historyPositionInfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void deleteData(HistoryPositionInfo historyPositionInfo) {
		try {
			mDao.delete(historyPositionInfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void deleteDataById(int Id) {

	}

	@Override
	public void updateData(HistoryPositionInfo historyPositionInfo) {
		try {
			mDao.update(historyPositionInfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}


	@Override
	public List<HistoryPositionInfo> queryDataWithTimeSort() {
		try {
			// Passing false to orderBy gives descending order, so the most recent insertTime is
			// first.
			return mDao.queryBuilder().orderBy("insertTime",false).query();
		} catch (SQLException e) {
			return null;
		}
	}

	@Override
	public HistoryPositionInfo queryDataById(int id) {

		return null;
	}

	public List<HistoryPositionInfo>queryDataWithPosition(String pos){
		try {
			// Matches the position column exactly. An empty result becomes null, so callers must
			// test for null, not for an empty list, before using the rows.
			return mDao.queryForEq("position",pos).size()>0?mDao.queryForEq("position",pos):null;
		} catch (SQLException e) {
			return null;
		}
	}
}

/*
 * Stores help-contact history rows through an OrmLite Dao keyed by an Integer id, which the
 * constructor opens from its own DBHelper. Writes only print a SQLException, and queries return
 * null on failure. The listing is sorted by the insertTime column with the newest first. The
 * field-value lookup returns null rather than an empty list when nothing matches.
 */
package cn.syvitra.user.db;

import android.content.Context;

import cn.syvitra.user.entity.HistoryHelpContactsInfo;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public class HistoryHelpContactsInfoDaoImpl implements BaseDao<HistoryHelpContactsInfo> {

	private DBHelper mDBHelper;
	private Dao<HistoryHelpContactsInfo,Integer> mDao;

	public HistoryHelpContactsInfoDaoImpl(Context context){
		mDBHelper = new DBHelper(context);
		try {
			mDao = mDBHelper.getDao(HistoryHelpContactsInfo.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void addData(HistoryHelpContactsInfo historyHelpContactsInfo) {
		try {
			mDao.create(historyHelpContactsInfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void deleteData(HistoryHelpContactsInfo historyHelpContactsInfo) {
		try {
			mDao.delete(historyHelpContactsInfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void deleteDataById(int Id) {
		try {
			mDao.deleteById(Id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void updateData(HistoryHelpContactsInfo historyHelpContactsInfo) {
		try {
			mDao.update(historyHelpContactsInfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}



	@Override
	public List<HistoryHelpContactsInfo> queryDataWithTimeSort() {

		try {
			// Passing false to orderBy sorts descending, so the latest insertTime comes first; the
			// exception here is swallowed without printing.
			return mDao.queryBuilder().orderBy("insertTime",false).query();
		} catch (SQLException e) {
			return null;
		}
	}

	@Override
	public HistoryHelpContactsInfo queryDataById(int Id) {
		try {
			return mDao.queryForId(Id);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public List<HistoryHelpContactsInfo>    queryDataWithPosAndPhone(Map map){
		try {
			// Each map entry is an exact column-to-value match, and all entries are joined with
			// AND. When the first query finds rows, the same query runs again to return them.
			return mDao.queryForFieldValues(map).size() > 0 ? mDao.queryForFieldValues(map) : null;
		} catch (SQLException e) {
			return null;
		}
	}
}

/*
 * Opens the SQLite database named AppData through OrmLite and keeps the two history tables.
 * onCreate builds both tables, and onUpgrade drops both, ignoring a missing one, then rebuilds
 * them, so an upgrade discards all stored history.
 */
package cn.syvitra.user.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.syvitra.user.entity.HistoryHelpContactsInfo;
import cn.syvitra.user.entity.HistoryPositionInfo;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DBHelper extends OrmLiteSqliteOpenHelper{
    private static final String DB_NAME = "AppData";
    
	public DBHelper(Context context) {
		// Schema version 1; raising it makes onUpgrade run on devices that hold an older database.
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource,HistoryPositionInfo.class);
			TableUtils.createTable(connectionSource,HistoryHelpContactsInfo.class);
		} catch (SQLException e) {
			// If the first table fails, the exception is only printed and the second table is
			// never attempted.
			e.printStackTrace();
		}
	}


	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			TableUtils.dropTable(connectionSource,HistoryPositionInfo.class,true);
			TableUtils.dropTable(connectionSource,HistoryHelpContactsInfo.class,true);
			onCreate(database,connectionSource);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}

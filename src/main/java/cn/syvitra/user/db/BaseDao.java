package cn.syvitra.user.db;

import java.util.List;

/**
 * Generic CRUD contract shared by the history DAOs; T is the stored entity.
 */
public interface BaseDao <T>{
	void addData(T t);//增加数据
	void deleteData(T t);//删除数据
	void deleteDataById(int id);//删除某一条数据
	void updateData(T t);//更新
	List<T> queryDataWithTimeSort();//查询全部数据 且时间排序
	T queryDataById(int Id);//根据id查找
}

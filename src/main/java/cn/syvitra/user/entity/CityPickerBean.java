/*
 * Wraps a response's data object, whose areas field lists AreasBean entries.
 */
package cn.syvitra.user.entity;

import java.util.List;

public class CityPickerBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public List<AreasBean> areas;

    }

}

/*
 * Three-level area tree with public fields: each AreasBean holds ChildrenBeanX nodes, each of
 * which holds ChildrenBean leaves. Every node carries id, parent_id, name and is_hot.
 */
package cn.syvitra.user.entity;

import java.util.List;

public class AreasBean{

    public String name;
    public int id;
    public int parent_id;
    public int is_hot;
    public List<ChildrenBeanX> children;

    public static class ChildrenBeanX {

        public int id;
        public int parent_id;
        public int is_hot;
        public String name;
        public List<ChildrenBean> children;

        /**
         * The leaf level has no children list, so the tree stops at three levels.
         */
        public static class ChildrenBean {

            public int id;
            public int parent_id;
            public int is_hot;
            public String name;
        }
    }
}

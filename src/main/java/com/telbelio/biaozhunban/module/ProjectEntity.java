/*
 * Only an empty ResultBean.MaplistBean nesting; none of its types holds a field.
 */
package com.telbelio.biaozhunban.module;

public class ProjectEntity {
    public static class ResultBean {
        public static class MaplistBean {
        }
    }
}

/*
 * Reply for the data collection list: the shared head plus a result whose maplist holds one record
 * per row, with its title, text, address, date, status, geometry and picture links. Rows are
 * Serializable, so one can be put whole into an Intent or Bundle.
 */
package com.telbelio.biaozhunban.module;

import java.io.Serializable;
import java.util.List;

public class DataCollectionEntity extends BaseEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null until set, so check it before iterating.
         */
        private List<MaplistBean> maplist;

        public List<MaplistBean> getMaplist() {
            return maplist;
        }

        public void setMaplist(List<MaplistBean> maplist) {
            this.maplist = maplist;
        }

        /**
         * x and y hold one number or comma lists; type 1 point, 2 line, 3 polygon; salesNum 2 open, 3 cancelled.
         */
        public static class MaplistBean implements Serializable {
            /**
             * The int id reads 0 when unset, which cannot be told from a real id 0.
             */
            private int id;
            private String title;
            private String content;
            private String address;
            /**
             * Kept as the server's text; no date parsing happens here.
             */
            private String policeDate;
            /**
             * Only 2 and 3 carry a meaning; an unset value reads 0, which is neither.
             */
            private int salesNum;
            /**
             * Both x and y are split on commas and parsed into numbers before use. For example, a
             * line with x "1.5,2.5" gives two x values, while a point's x such as "1.5" gives one.
             */
            private String x;
            private String y;
            /**
             * An unset type reads 0, which matches none of point, line or polygon.
             */
            private int type;
            /**
             * Null until set, so check it before iterating. To serialize the row, the list object
             * held here must itself be serializable at runtime.
             */
            private List<String> imageurlList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPoliceDate() {
                return policeDate;
            }

            public void setPoliceDate(String policeDate) {
                this.policeDate = policeDate;
            }

            public int getSalesNum() {
                return salesNum;
            }

            public void setSalesNum(int salesNum) {
                this.salesNum = salesNum;
            }

            public String getX() {
                return x;
            }

            public void setX(String x) {
                this.x = x;
            }

            public String getY() {
                return y;
            }

            public void setY(String y) {
                this.y = y;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<String> getImageurlList() {
                return imageurlList;
            }

            public void setImageurlList(List<String> imageurlList) {
                this.imageurlList = imageurlList;
            }
        }
    }
}

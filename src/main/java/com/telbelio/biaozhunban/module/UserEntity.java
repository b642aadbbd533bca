/*
 * Describes a reply whose result holds a maplist of user records: a numeric id and roleId, and
 * text fields for the image URL, petName, userName, userNum, userPhone, unit and token. Like its
 * siblings, it only stores and returns what it is given, and through BaseEntity it also carries
 * the reply's code and message.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

public class UserEntity extends BaseEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<MaplistBean> maplist;

        public List<MaplistBean> getMaplist() {
            return maplist;
        }

        public void setMaplist(List<MaplistBean> maplist) {
            this.maplist = maplist;
        }

        public static class MaplistBean {
            /**
             * id and roleId are primitive ints, so a reply lacking either key leaves it at 0,
             * which cannot be told apart from a real value of 0.
             */
            private int id;
            private String imageUrl;
            private String petName;
            private String userName;
            /**
             * userNum and userPhone are Strings, so leading zeros or a leading '+' are kept as
             * received instead of being lost to a number conversion.
             */
            private String userNum;
            private String userPhone;
            private String unit;
            private int roleId;
            /**
             * The token is held like any other string, with no expiry, format or presence check
             * here.
             */
            private String token;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getPetName() {
                return petName;
            }

            public void setPetName(String petName) {
                this.petName = petName;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserNum() {
                return userNum;
            }

            public void setUserNum(String userNum) {
                this.userNum = userNum;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getRoleId() {
                return roleId;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }
    }
}

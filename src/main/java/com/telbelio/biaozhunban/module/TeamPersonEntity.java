/*
 * Describes a reply whose result holds a maplist of team members, each with an id, a petName, a
 * roleId and an imageUrl.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

public class TeamPersonEntity extends BaseEntity {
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
             * id and roleId are primitive ints that stay 0 when a key is missing, so a caller
             * testing roleId cannot tell an absent role from a role value of 0.
             */
            private int id;
            private String petName;
            private int roleId;
            /**
             * Stored as plain text and returned unchanged, with no loading or validation here.
             */
            private String imageUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPetName() {
                return petName;
            }

            public void setPetName(String petName) {
                this.petName = petName;
            }

            public int getRoleId() {
                return roleId;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}

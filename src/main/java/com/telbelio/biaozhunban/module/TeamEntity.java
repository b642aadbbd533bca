/*
 * Describes a reply whose result holds a maplist of teams, each with a numeric teamid, a name, an
 * introduction and an image string, all stored and returned unchanged.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

public class TeamEntity extends BaseEntity {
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
             * A primitive int, so an entry whose reply lacks the key reads as 0 rather than null,
             * and 0 cannot be told apart from a real id of 0.
             */
            private int teamid;
            private String name;
            private String introduction;
            /**
             * Only the text is held; nothing here loads or checks it.
             */
            private String image;

            public int getTeamid() {
                return teamid;
            }

            public void setTeamid(int teamid) {
                this.teamid = teamid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}

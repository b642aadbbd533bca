/*
 * Describes a reply whose result holds a maplist of cards, each a cardName and a cardMoney, both
 * kept as text.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

public class VipCardEntity extends BaseEntity {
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
            private String cardName;
            /**
             * A String, so nothing here rounds or reformats it. A caller that adds or compares
             * amounts must parse it first and handle text that is not a number.
             */
            private String cardMoney;

            public String getCardName() {
                return cardName;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public String getCardMoney() {
                return cardMoney;
            }

            public void setCardMoney(String cardMoney) {
                this.cardMoney = cardMoney;
            }
        }
    }
}

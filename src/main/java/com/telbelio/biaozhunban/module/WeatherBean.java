/*
 * Holds a forecast list in which each item wraps a single day object carrying an int type and the
 * strings wthr, wd and wp. Unlike the reply classes beside it, it does not extend BaseEntity, so
 * it has no code or message of its own.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

public class WeatherBean {
    private List<ForecastBean> forecast;

    public List<ForecastBean> getForecast() {
        return forecast;
    }

    public void setForecast(List<ForecastBean> forecast) {
        this.forecast = forecast;
    }

    public static class ForecastBean {
        /**
         * This is the only member of a forecast item, and an item whose day key is missing returns
         * null here.
         */
        private DayBean day;

        public DayBean getDay() {
            return day;
        }

        public void setDay(DayBean day) {
            this.day = day;
        }

        public static class DayBean {
            private int type;
            private String wthr;
            private String wd;
            private String wp;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getWthr() {
                return wthr;
            }

            public void setWthr(String wthr) {
                this.wthr = wthr;
            }

            public String getWd() {
                return wd;
            }

            public void setWd(String wd) {
                this.wd = wd;
            }

            public String getWp() {
                return wp;
            }

            public void setWp(String wp) {
                this.wp = wp;
            }
        }
    }
}

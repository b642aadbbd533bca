/*
 * Groups a province's name with its cities, each city giving a name and its extent as one string.
 * It stands alone, without the shared reply head.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

/**
 * The cities of one province, each with its extent (envelope JSON).
 */
public class CityBean {
    private String provinceName;
    private List<City> cityList;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    public static class City {
        private String cityName;
        /**
         * Stays a JSON string here: it must be parsed into an envelope before use, and it is null
         * when unset.
         */
        private String cityRanges;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityRanges() {
            return cityRanges;
        }

        public void setCityRanges(String cityRanges) {
            this.cityRanges = cityRanges;
        }
    }
}

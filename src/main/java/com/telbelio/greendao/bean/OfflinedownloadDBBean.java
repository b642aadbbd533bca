/*
 * Entity for OfflinedownloadDBBeanDao: an id plus a list of OfflineBean. The nested
 * OfflineConverterBean turns that list into JSON text with fastjson for the OFFLINE_BEAN_LIST
 * column and parses it back.
 */
package com.telbelio.greendao.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class OfflinedownloadDBBean {
    private Long id;

    private List<OfflineBean> offlineBeanList;

    public OfflinedownloadDBBean(Long id, List<OfflineBean> offlineBeanList) {
        this.id = id;
        this.offlineBeanList = offlineBeanList;
    }

    public OfflinedownloadDBBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<OfflineBean> getOfflineBeanList() {
        return this.offlineBeanList;
    }

    public void setOfflineBeanList(List<OfflineBean> offlineBeanList) {
        this.offlineBeanList = offlineBeanList;
    }

    /**
     * Unlike the layer converters, neither method checks for null; the DAO only calls them with a
     * non-null list or column value.
     */
    public static class OfflineConverterBean implements PropertyConverter<List<OfflineBean>, String> {
        @Override
        public List<OfflineBean> convertToEntityProperty(String databaseValue) {
            // Expects the text to be a JSON array; it builds one OfflineBean per element.
            return JSON.parseArray(databaseValue, OfflineBean.class);
        }

        @Override
        public String convertToDatabaseValue(List<OfflineBean> entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }
}

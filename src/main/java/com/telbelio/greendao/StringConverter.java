/*
 * Converts a list of LocalMedia to a JSON string and back with Gson, so greenDAO can keep the list
 * in one text column; null maps to null in both directions.
 */
package com.telbelio.greendao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringConverter implements PropertyConverter<List<LocalMedia>, String> {

    @Override
    public List<LocalMedia> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous subclass keeps the generic element type, so Gson builds LocalMedia objects
        // rather than generic maps.
        TypeToken<List<LocalMedia>> token = new TypeToken<List<LocalMedia>>() {
        };
        return new Gson().fromJson(databaseValue, token.getType());
    }

    @Override
    public String convertToDatabaseValue(List<LocalMedia> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}

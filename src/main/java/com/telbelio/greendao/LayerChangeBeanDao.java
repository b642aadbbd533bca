/*
 * Maps LayerChangeBean objects to the LAYER_CHANGE_BEAN table for greenDAO. Each row has a
 * nullable Long _id key, three text columns and LAYER_BEANS, which holds the whole List<LayerBean>
 * as text made by LayerChangeBean.LayerConverter. bindValues and readEntity use the same column
 * positions as Properties and createTable. updateKeyAfterInsert writes the assigned rowid back
 * into the entity.
 */
package com.telbelio.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telbelio.greendao.bean.LayerBean;
import com.telbelio.greendao.bean.LayerChangeBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for LayerChangeBean (one map service of the layer switcher and its sublayers), keyed by the
 * Long id. The sublayers are kept as one text column produced by LayerChangeBean.LayerConverter.
 */
public class LayerChangeBeanDao extends AbstractDao<LayerChangeBean, Long> {

    /**
     * Must match the quoted name that createTable and dropTable spell out themselves.
     */
    public static final String TABLENAME = "LAYER_CHANGE_BEAN";

    /**
     * Properties of entity LayerChangeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal k is cursor column offset + k in readEntity and statement parameter k + 1 in
         * bindValues, so LayerUrl is offset + 3 and parameter 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LayerType = new Property(1, String.class, "layerType", false, "LAYER_TYPE");
        public final static Property LayerIndex = new Property(2, String.class, "layerIndex", false, "LAYER_INDEX");
        public final static Property LayerUrl = new Property(3, String.class, "layerUrl", false, "LAYER_URL");
        public final static Property LayerBeans = new Property(4, String.class, "layerBeans", false, "LAYER_BEANS");
    }

    /**
     * Shared by bindValues, which turns the list into text, and readEntity, which turns the text
     * back into a list.
     */
    private final LayerChangeBean.LayerConverter layerBeansConverter = new LayerChangeBean.LayerConverter();

    public LayerChangeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LAYER_CHANGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LAYER_TYPE\" TEXT," + // 1: layerType
                "\"LAYER_INDEX\" TEXT," + // 2: layerIndex
                "\"LAYER_URL\" TEXT," + // 3: layerUrl
                "\"LAYER_BEANS\" TEXT);"); // 4: layerBeans
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAYER_CHANGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LayerChangeBean entity) {
        // Null fields are left unbound, so the clear is what makes them NULL when a statement is
        // reused for another entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving _id unbound when the id is null lets SQLite assign the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String layerType = entity.getLayerType();
        if (layerType != null) {
            stmt.bindString(2, layerType);
        }
        String layerIndex = entity.getLayerIndex();
        if (layerIndex != null) {
            stmt.bindString(3, layerIndex);
        }
        String layerUrl = entity.getLayerUrl();
        if (layerUrl != null) {
            stmt.bindString(4, layerUrl);
        }
        List<LayerBean> layerBeans = entity.getLayerBeans();
        // A null list stores SQL NULL without calling the converter; an empty list still goes
        // through it.
        if (layerBeans != null) {
            stmt.bindString(5, layerBeansConverter.convertToDatabaseValue(layerBeans));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LayerChangeBean entity) {
        // Adapts the Android statement to the DatabaseStatement overload so the binding lives in
        // one place.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LayerChangeBean readEntity(Cursor cursor, int offset) {
        LayerChangeBean entity = new LayerChangeBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LayerChangeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLayerType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLayerIndex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLayerUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // A NULL column gives a null list directly and skips the converter, so null round-trips as
        // null.
        entity.setLayerBeans(cursor.isNull(offset + 4) ? null : layerBeansConverter.convertToEntityProperty(cursor.getString(offset + 4)));
    }

    @Override
    protected final Long updateKeyAfterInsert(LayerChangeBean entity, long rowId) {
        // greenDAO passes the rowid of the new row here after an insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LayerChangeBean entity) {
        // Accepts a null entity; hasKey below does not.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(LayerChangeBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

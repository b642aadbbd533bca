/*
 * Maps NewLayerBean objects to the two-column NEW_LAYER_BEAN table for greenDAO. Each row has a
 * nullable Long _id key and LAYER_BEANS, which holds the whole List<LayerNewBean> as one text
 * value made by NewLayerBean.LayerConverter. bindValues writes parameters 1 and 2, and readEntity
 * reads cursor columns offset and offset + 1. updateKeyAfterInsert stores the assigned rowid back
 * in the entity.
 */
package com.telbelio.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telbelio.biaozhunban.layer.LayerNewBean;
import com.telbelio.greendao.bean.NewLayerBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for NewLayerBean (one fetched layer catalogue), keyed by the Long id. The layer groups are
 * kept as one text column produced by NewLayerBean.LayerConverter.
 */
public class NewLayerBeanDao extends AbstractDao<NewLayerBean, Long> {

    /**
     * Must match the quoted name that createTable and dropTable write out.
     */
    public static final String TABLENAME = "NEW_LAYER_BEAN";

    /**
     * Properties of entity NewLayerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LayerBeans = new Property(1, String.class, "layerBeans", false, "LAYER_BEANS");
    }

    /**
     * One converter serves both directions: list to text when binding, text to list when reading.
     */
    private final NewLayerBean.LayerConverter layerBeansConverter = new NewLayerBean.LayerConverter();

    public NewLayerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_LAYER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LAYER_BEANS\" TEXT);"); // 1: layerBeans
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_LAYER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewLayerBean entity) {
        // Null fields are skipped below, so clearing first is what makes them NULL when greenDAO
        // reuses the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so SQLite assigns a fresh rowid on insert.
            stmt.bindLong(1, id);
        }
        List<LayerNewBean> layerBeans = entity.getLayerBeans();
        // A null list stores SQL NULL without calling the converter.
        if (layerBeans != null) {
            stmt.bindString(2, layerBeansConverter.convertToDatabaseValue(layerBeans));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewLayerBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewLayerBean readEntity(Cursor cursor, int offset) {
        NewLayerBean entity = new NewLayerBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewLayerBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NULL in LAYER_BEANS becomes a null list directly, so the converter only ever sees
        // non-null text here.
        entity.setLayerBeans(cursor.isNull(offset + 1) ? null : layerBeansConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewLayerBean entity, long rowId) {
        // greenDAO calls this after an insert with the rowid of the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewLayerBean entity) {
        // Accepts a null entity; hasKey below needs a non-null one.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NewLayerBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

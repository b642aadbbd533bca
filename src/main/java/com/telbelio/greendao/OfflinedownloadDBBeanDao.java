/*
 * Maps OfflinedownloadDBBean entities to the two-column SQLite table "offlin-db" through
 * greenDAO's AbstractDao. The _id column holds the entity id, and OFFLINE_BEAN_LIST holds the
 * entity's OfflineBean list as text produced by the entity's nested converter. Writes go through
 * bindValues, reads go through readKey and readEntity, and after an insert updateKeyAfterInsert
 * writes the new row id back onto the entity. createTable must have run on the database before any
 * of these statements can succeed.
 */
package com.telbelio.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telbelio.greendao.bean.OfflineBean;
import com.telbelio.greendao.bean.OfflinedownloadDBBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class OfflinedownloadDBBeanDao extends AbstractDao<OfflinedownloadDBBean, Long> {

    /**
     * The name contains a hyphen, so the SQL built in createTable and dropTable wraps it in double
     * quotes.
     */
    public static final String TABLENAME = "offlin-db";

    /**
     * Properties of entity OfflinedownloadDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the cursor offsets used in readKey and readEntity, and the column
         * names must match those in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OfflineBeanList = new Property(1, String.class, "offlineBeanList", false, "OFFLINE_BEAN_LIST");
    }

    /**
     * One converter instance serves both directions for this DAO; bindValues and readEntity call
     * it only for non-null values.
     */
    private final OfflinedownloadDBBean.OfflineConverterBean offlineBeanListConverter= new OfflinedownloadDBBean.OfflineConverterBean();

    public OfflinedownloadDBBeanDao(DaoConfig config) {
        super(config);
    }

    public OfflinedownloadDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second create on the same database is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"offlin-db\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"OFFLINE_BEAN_LIST\" TEXT);"); // 1: offlineBeanList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"offlin-db\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfflinedownloadDBBean entity) {
        // Statements are reused between entities, and null fields below are skipped rather than
        // bound, so clearing first makes a skipped field store NULL instead of the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based: 1 is _id and 2 is OFFLINE_BEAN_LIST.
            stmt.bindLong(1, id);
        }
        List<OfflineBean> offlineBeanList = entity.getOfflineBeanList();
        if (offlineBeanList != null) {
            stmt.bindString(2, offlineBeanListConverter.convertToDatabaseValue(offlineBeanList));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform statement type; both must
     * stay in the same column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OfflinedownloadDBBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        List<OfflineBean> offlineBeanList = entity.getOfflineBeanList();
        if (offlineBeanList != null) {
            stmt.bindString(2, offlineBeanListConverter.convertToDatabaseValue(offlineBeanList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the column where this entity starts in the row, so offset + 0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public OfflinedownloadDBBean readEntity(Cursor cursor, int offset) {
        OfflinedownloadDBBean entity = new OfflinedownloadDBBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : offlineBeanListConverter.convertToEntityProperty(cursor.getString(offset + 1)) // OfflineBeanList
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OfflinedownloadDBBean entity, int offset) {
        // Overwrites both fields of an existing entity in place, using the same column offsets as
        // the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOfflineBeanList(cursor.isNull(offset + 1) ? null : offlineBeanListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OfflinedownloadDBBean entity, long rowId) {
        // Because _id is the rowid, the insert's rowId is the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OfflinedownloadDBBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OfflinedownloadDBBean entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

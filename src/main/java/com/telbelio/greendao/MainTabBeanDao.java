/*
 * Maps MainTabBean objects to the MAIN_TAB_BEAN table for greenDAO. Each row has a nullable Long
 * _id key, two REAL NOT NULL coordinates and three text columns. bindValues and readEntity follow
 * the Properties ordinals, and updateKeyAfterInsert stores the rowid SQLite assigns back into the
 * entity.
 */
package com.telbelio.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telbelio.greendao.bean.MainTabBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for MainTabBean (the map's tags), keyed by the Long id.
 */
public class MainTabBeanDao extends AbstractDao<MainTabBean, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable write out.
     */
    public static final String TABLENAME = "MAIN_TAB_BEAN";

    /**
     * Properties of entity MainTabBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal k is cursor column offset + k and statement parameter k + 1, so Flag is offset +
         * 3 and parameter 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * X and Y are primitive doubles, which is why their columns are declared NOT NULL while
         * the text columns are not.
         */
        public final static Property X = new Property(1, double.class, "x", false, "X");
        public final static Property Y = new Property(2, double.class, "y", false, "Y");
        public final static Property Flag = new Property(3, String.class, "flag", false, "FLAG");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property UserID = new Property(5, String.class, "userID", false, "USER_ID");
    }

    public MainTabBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_TAB_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"X\" REAL NOT NULL ," + // 1: x
                "\"Y\" REAL NOT NULL ," + // 2: y
                "\"FLAG\" TEXT," + // 3: flag
                "\"CONTENT\" TEXT," + // 4: content
                "\"USER_ID\" TEXT);"); // 5: userID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_TAB_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainTabBean entity) {
        // Null id and string fields are skipped rather than bound, so clearing is what leaves them
        // NULL when greenDAO reuses the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound _id lets SQLite's INTEGER PRIMARY KEY choose a new rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The coordinates are bound unconditionally: primitives cannot be null, and the NOT NULL
        // columns would reject a missing value.
        stmt.bindDouble(2, entity.getX());
        stmt.bindDouble(3, entity.getY());
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(4, flag);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(6, userID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MainTabBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MainTabBean readEntity(Cursor cursor, int offset) {
        MainTabBean entity = new MainTabBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MainTabBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check is needed here because the schema forbids NULL in X and Y.
        entity.setX(cursor.getDouble(offset + 1));
        entity.setY(cursor.getDouble(offset + 2));
        // The text columns map SQL NULL to Java null.
        entity.setFlag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(MainTabBean entity, long rowId) {
        // greenDAO passes the new rowid here after an insert, so the entity carries its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MainTabBean entity) {
        // Accepts a null entity, whereas hasKey dereferences its argument.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MainTabBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps DataCollectionBean objects to rows of the DATA_COLLECTION_BEAN SQLite table for greenDAO's
 * AbstractDao. Each row has a nullable Long _id key, ten text columns and one text column for the
 * picture list. createTable and dropTable run the schema SQL, bindValues writes an entity into a
 * prepared statement, readEntity fills one from a cursor, and updateKeyAfterInsert copies the new
 * row id back after an insert. The positions in Properties, in the CREATE TABLE text, in the bind
 * indices and in the cursor offsets must all agree.
 */
package com.telbelio.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.luck.picture.lib.entity.LocalMedia;
import com.telbelio.greendao.bean.DataCollectionBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for DataCollectionBean (records saved on the device before upload), keyed by the Long id.
 * The picked pictures are kept as one text column produced by StringConverter.
 */
public class DataCollectionBeanDao extends AbstractDao<DataCollectionBean, Long> {

    public static final String TABLENAME = "DATA_COLLECTION_BEAN";

    /**
     * Properties of entity DataCollectionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is a column position: readEntity reads cursor column offset + ordinal and
         * bindValues binds parameter ordinal + 1, so Title is cursor column offset + 1 and
         * parameter 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property XyJson = new Property(4, String.class, "xyJson", false, "XY_JSON");
        public final static Property TimeDate = new Property(5, String.class, "timeDate", false, "TIME_DATE");
        public final static Property UserId = new Property(6, String.class, "userId", false, "USER_ID");
        public final static Property Xianx = new Property(7, String.class, "xianx", false, "XIANX");
        public final static Property Xiany = new Property(8, String.class, "xiany", false, "XIANY");
        public final static Property Mianx = new Property(9, String.class, "mianx", false, "MIANX");
        public final static Property Miany = new Property(10, String.class, "miany", false, "MIANY");
        public final static Property ImageurlList = new Property(11, String.class, "imageurlList", false, "IMAGEURL_LIST");
    }

    /**
     * This one instance turns the List<LocalMedia> into IMAGEURL_LIST text in bindValues and back
     * into a list in readEntity.
     */
    private final StringConverter imageurlListConverter = new StringConverter();

    public DataCollectionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_COLLECTION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"ADDRESS\" TEXT," + // 3: address
                "\"XY_JSON\" TEXT," + // 4: xyJson
                "\"TIME_DATE\" TEXT," + // 5: timeDate
                "\"USER_ID\" TEXT," + // 6: userId
                "\"XIANX\" TEXT," + // 7: xianx
                "\"XIANY\" TEXT," + // 8: xiany
                "\"MIANX\" TEXT," + // 9: mianx
                "\"MIANY\" TEXT," + // 10: miany
                "\"IMAGEURL_LIST\" TEXT);"); // 11: imageurlList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_COLLECTION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataCollectionBean entity) {
        // Null fields are skipped rather than bound, so clearing first is what leaves their
        // parameters NULL when greenDAO reuses the statement for another entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite's INTEGER PRIMARY KEY picks a new rowid on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The array must follow Properties ordinals 1 to 10; any other order would write values
        // into neighbouring columns without any error.
        String[] texts = {entity.getTitle(), entity.getContent(), entity.getAddress(), entity.getXyJson(),
                entity.getTimeDate(), entity.getUserId(), entity.getXianx(), entity.getXiany(),
                entity.getMianx(), entity.getMiany()};
        // Columns 2 to 11 in the order of Properties; a null field stays NULL.
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                // Index i binds parameter i + 2: title (i = 0) goes to 2 and miany (i = 9) to 11,
                // which leaves 12 for the picture list.
                stmt.bindString(i + 2, texts[i]);
            }
        }
        List<LocalMedia> imageurlList = entity.getImageurlList();
        if (imageurlList != null) {
            stmt.bindString(12, imageurlListConverter.convertToDatabaseValue(imageurlList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DataCollectionBean entity) {
        // Wraps the Android statement so both overloads go through the one binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DataCollectionBean readEntity(Cursor cursor, int offset) {
        DataCollectionBean entity = new DataCollectionBean();
        // The offset lets the same mapping read an entity whose columns start partway into a wider
        // cursor row.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DataCollectionBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(text(cursor, offset + 1));
        entity.setContent(text(cursor, offset + 2));
        entity.setAddress(text(cursor, offset + 3));
        entity.setXyJson(text(cursor, offset + 4));
        entity.setTimeDate(text(cursor, offset + 5));
        entity.setUserId(text(cursor, offset + 6));
        entity.setXianx(text(cursor, offset + 7));
        entity.setXiany(text(cursor, offset + 8));
        entity.setMianx(text(cursor, offset + 9));
        entity.setMiany(text(cursor, offset + 10));
        // Unlike the text columns, a NULL here still reaches the converter, as null, so the
        // converter decides what a missing list becomes.
        entity.setImageurlList(imageurlListConverter.convertToEntityProperty(text(cursor, offset + 11)));
    }

    private static String text(Cursor cursor, int index) {
        // SQL NULL becomes Java null instead of whatever getString would return for it.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final Long updateKeyAfterInsert(DataCollectionBean entity, long rowId) {
        // greenDAO calls this after an insert with the rowid SQLite assigned, so the entity
        // carries the key of its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DataCollectionBean entity) {
        // Accepts a null entity, whereas hasKey below dereferences its argument and needs a
        // non-null one.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DataCollectionBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

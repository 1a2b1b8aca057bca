/*
 * Maps HistoryEntity objects to rows of the GREEN_DAO_HISTORY_ENTITY table for greenDAO's
 * AbstractDao, keyed by a Long id. The seventeen columns keep one fixed order, shared by the
 * Properties ordinals, the CREATE TABLE statement, the 1-based statement bind indices and the
 * cursor offsets. A column at ordinal n is therefore bound at n + 1 and read at offset + n.
 * Inserts write the generated row id back into the entity, and the key methods let the base class
 * tell whether an entity already has one. An added or moved column must be changed in all of these
 * places together.
 */
package com.telbenex.zcomic.model.entity.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GREEN_DAO_HISTORY_ENTITY".
*/
public class GreenDaoHistoryEntityDao extends AbstractDao<HistoryEntity, Long> {

    /**
     * Name of the backing table; createTable and dropTable spell the same name out literally in
     * their SQL.
     */
    public static final String TABLENAME = "GREEN_DAO_HISTORY_ENTITY";

    /**
     * Properties of entity HistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key: it is flagged as primary key and maps to the column _id. Every
         * other property maps to an upper-case, underscore-separated form of its field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ComicAuthor = new Property(1, String.class, "comicAuthor", false, "COMIC_AUTHOR");
        public final static Property ComicId = new Property(2, String.class, "comicId", false, "COMIC_ID");
        public final static Property ComicImg = new Property(3, String.class, "comicImg", false, "COMIC_IMG");
        /**
         * Primitive-typed properties such as this int map to NOT NULL INTEGER columns, while
         * String properties map to nullable TEXT columns.
         */
        public final static Property SectionSize = new Property(4, int.class, "sectionSize", false, "SECTION_SIZE");
        public final static Property ComicAppName = new Property(5, String.class, "comicAppName", false, "COMIC_APP_NAME");
        public final static Property ComicSectionId = new Property(6, String.class, "comicSectionId", false, "COMIC_SECTION_ID");
        public final static Property ComicSectionPage = new Property(7, int.class, "comicSectionPage", false, "COMIC_SECTION_PAGE");
        public final static Property ComicItemSectionId = new Property(8, String.class, "comicItemSectionId", false, "COMIC_ITEM_SECTION_ID");
        public final static Property ComicItemPosition = new Property(9, int.class, "comicItemPosition", false, "COMIC_ITEM_POSITION");
        /**
         * Time is the only long-typed column besides the id, so it is read back with getLong
         * rather than getInt.
         */
        public final static Property Time = new Property(10, long.class, "time", false, "TIME");
        public final static Property ReadStatus = new Property(11, int.class, "readStatus", false, "READ_STATUS");
        public final static Property LoginStatus = new Property(12, int.class, "loginStatus", false, "LOGIN_STATUS");
        public final static Property UpStatus = new Property(13, int.class, "upStatus", false, "UP_STATUS");
        public final static Property BuyStatus = new Property(14, int.class, "buyStatus", false, "BUY_STATUS");
        public final static Property CollectionStatus = new Property(15, int.class, "collectionStatus", false, "COLLECTION_STATUS");
        /**
         * Status is the last column, ordinal 16, so it is bound at index 17 and read at offset +
         * 16.
         */
        public final static Property Status = new Property(16, String.class, "status", false, "STATUS");
    }


    public GreenDaoHistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GreenDaoHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite assign a fresh id, not reused from deleted rows, when
        // the id is left NULL on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"GREEN_DAO_HISTORY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COMIC_AUTHOR\" TEXT," + // 1: comicAuthor
                "\"COMIC_ID\" TEXT," + // 2: comicId
                "\"COMIC_IMG\" TEXT," + // 3: comicImg
                "\"SECTION_SIZE\" INTEGER NOT NULL ," + // 4: sectionSize
                "\"COMIC_APP_NAME\" TEXT," + // 5: comicAppName
                "\"COMIC_SECTION_ID\" TEXT," + // 6: comicSectionId
                "\"COMIC_SECTION_PAGE\" INTEGER NOT NULL ," + // 7: comicSectionPage
                "\"COMIC_ITEM_SECTION_ID\" TEXT," + // 8: comicItemSectionId
                "\"COMIC_ITEM_POSITION\" INTEGER NOT NULL ," + // 9: comicItemPosition
                "\"TIME\" INTEGER NOT NULL ," + // 10: time
                "\"READ_STATUS\" INTEGER NOT NULL ," + // 11: readStatus
                "\"LOGIN_STATUS\" INTEGER NOT NULL ," + // 12: loginStatus
                "\"UP_STATUS\" INTEGER NOT NULL ," + // 13: upStatus
                "\"BUY_STATUS\" INTEGER NOT NULL ," + // 14: buyStatus
                "\"COLLECTION_STATUS\" INTEGER NOT NULL ," + // 15: collectionStatus
                "\"STATUS\" TEXT);"); // 16: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error from the
        // database.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GREEN_DAO_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database abstraction;
     * the SQLiteStatement overload below must stay identical to it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryEntity entity) {
        // Null fields are skipped rather than bound, so clearing first turns them into NULL
        // instead of leaving the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, and SQLite then assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String comicAuthor = entity.getComicAuthor();
        if (comicAuthor != null) {
            stmt.bindString(2, comicAuthor);
        }
 
        String comicId = entity.getComicId();
        if (comicId != null) {
            stmt.bindString(3, comicId);
        }
 
        String comicImg = entity.getComicImg();
        if (comicImg != null) {
            stmt.bindString(4, comicImg);
        }
        // Primitive fields are bound unconditionally because they cannot be null, which matches
        // their NOT NULL columns.
        stmt.bindLong(5, entity.getSectionSize());
 
        String comicAppName = entity.getComicAppName();
        if (comicAppName != null) {
            stmt.bindString(6, comicAppName);
        }
 
        String comicSectionId = entity.getComicSectionId();
        if (comicSectionId != null) {
            stmt.bindString(7, comicSectionId);
        }
        stmt.bindLong(8, entity.getComicSectionPage());
 
        String comicItemSectionId = entity.getComicItemSectionId();
        if (comicItemSectionId != null) {
            stmt.bindString(9, comicItemSectionId);
        }
        stmt.bindLong(10, entity.getComicItemPosition());
        // Time is a long and is bound as is; the int fields around it widen to long for bindLong.
        stmt.bindLong(11, entity.getTime());
        stmt.bindLong(12, entity.getReadStatus());
        stmt.bindLong(13, entity.getLoginStatus());
        stmt.bindLong(14, entity.getUpStatus());
        stmt.bindLong(15, entity.getBuyStatus());
        stmt.bindLong(16, entity.getCollectionStatus());
 
        String status = entity.getStatus();
        if (status != null) {
            // Index 17 is Status's ordinal 16 plus one, because statement parameters count from 1.
            stmt.bindString(17, status);
        }
    }

    /**
     * Performs the same binding for the platform SQLiteStatement; any change to the order or null
     * handling above must be repeated here.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String comicAuthor = entity.getComicAuthor();
        if (comicAuthor != null) {
            stmt.bindString(2, comicAuthor);
        }
 
        String comicId = entity.getComicId();
        if (comicId != null) {
            stmt.bindString(3, comicId);
        }
 
        String comicImg = entity.getComicImg();
        if (comicImg != null) {
            stmt.bindString(4, comicImg);
        }
        stmt.bindLong(5, entity.getSectionSize());
 
        String comicAppName = entity.getComicAppName();
        if (comicAppName != null) {
            stmt.bindString(6, comicAppName);
        }
 
        String comicSectionId = entity.getComicSectionId();
        if (comicSectionId != null) {
            stmt.bindString(7, comicSectionId);
        }
        stmt.bindLong(8, entity.getComicSectionPage());
 
        String comicItemSectionId = entity.getComicItemSectionId();
        if (comicItemSectionId != null) {
            stmt.bindString(9, comicItemSectionId);
        }
        stmt.bindLong(10, entity.getComicItemPosition());
        stmt.bindLong(11, entity.getTime());
        stmt.bindLong(12, entity.getReadStatus());
        stmt.bindLong(13, entity.getLoginStatus());
        stmt.bindLong(14, entity.getUpStatus());
        stmt.bindLong(15, entity.getBuyStatus());
        stmt.bindLong(16, entity.getCollectionStatus());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }
    }

    /**
     * Reads only the key column. Offset is the index where this entity's columns start in the
     * cursor, so with offset 0 the id is column 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row. The constructor arguments are positional, so their
     * order must match HistoryEntity's constructor and the column ordinals.
     */
    @Override
    public HistoryEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that SQL NULL becomes Java null, while NOT
        // NULL columns are read directly.
        HistoryEntity entity = new HistoryEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // comicAuthor
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // comicId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // comicImg
            cursor.getInt(offset + 4), // sectionSize
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // comicAppName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // comicSectionId
            cursor.getInt(offset + 7), // comicSectionPage
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // comicItemSectionId
            cursor.getInt(offset + 9), // comicItemPosition
            cursor.getLong(offset + 10), // time
            cursor.getInt(offset + 11), // readStatus
            cursor.getInt(offset + 12), // loginStatus
            cursor.getInt(offset + 13), // upStatus
            cursor.getInt(offset + 14), // buyStatus
            cursor.getInt(offset + 15), // collectionStatus
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // status
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place from the same column offsets, instead of creating a
     * new one.
     */
    @Override
    public void readEntity(Cursor cursor, HistoryEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComicAuthor(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setComicId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setComicImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSectionSize(cursor.getInt(offset + 4));
        entity.setComicAppName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setComicSectionId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setComicSectionPage(cursor.getInt(offset + 7));
        entity.setComicItemSectionId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setComicItemPosition(cursor.getInt(offset + 9));
        entity.setTime(cursor.getLong(offset + 10));
        entity.setReadStatus(cursor.getInt(offset + 11));
        entity.setLoginStatus(cursor.getInt(offset + 12));
        entity.setUpStatus(cursor.getInt(offset + 13));
        entity.setBuyStatus(cursor.getInt(offset + 14));
        entity.setCollectionStatus(cursor.getInt(offset + 15));
        entity.setStatus(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /**
     * Receives the new row id after an insert and stores it on the entity, so later updates and
     * hasKey see the entity as persisted.
     */
    @Override
    protected final Long updateKeyAfterInsert(HistoryEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Tolerates a null entity by returning null.
     */
    @Override
    public Long getKey(HistoryEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads entity without a null check, so it expects a non-null entity; an
     * entity that has not yet been inserted reports false.
     */
    @Override
    public boolean hasKey(HistoryEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true, which tells the AbstractDao base that HistoryEntity fields can be set in
     * place, as readEntity with an existing entity and updateKeyAfterInsert do.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

/*
 * Maps SearchHistoryEntity to a two-column table: an autoincrement integer _id and a unique
 * SEARCH_HISTORY text. greenDAO's AbstractDao calls bindValues to fill insert and update
 * statements, and readKey and readEntity to turn cursor rows back into objects. It calls
 * updateKeyAfterInsert to copy the new row id into the entity. Property ordinals (0, 1), bind
 * positions (1, 2) and cursor offsets (offset + 0, offset + 1) must all stay in step with the
 * column order in CREATE TABLE.
 */
package com.telbenex.zcomic.model.entity.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GreenDaoSearchHistoryEntityDao extends AbstractDao<SearchHistoryEntity, Long> {

    public static final String TABLENAME = "GREEN_DAO_SEARCH_HISTORY_ENTITY";

    /**
     * Properties of entity SearchHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag tie this property to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SearchHistory = new Property(1, String.class, "searchHistory", false, "SEARCH_HISTORY");
    }


    public GreenDaoSearchHistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GreenDaoSearchHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GREEN_DAO_SEARCH_HISTORY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SEARCH_HISTORY\" TEXT UNIQUE );"); // 1: searchHistory
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GREEN_DAO_SEARCH_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryEntity entity) {
        // Clearing first matters because a null field skips its bind; without it a reused
        // statement would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, so id binds to 1 and searchHistory to 2, one above
            // their property ordinals.
            stmt.bindLong(1, id);
        }
 
        String searchHistory = entity.getSearchHistory();
        if (searchHistory != null) {
            stmt.bindString(2, searchHistory);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryEntity entity) {
        // Same binding as the DatabaseStatement variant, for the platform SQLiteStatement, and it
        // must be kept identical to it.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String searchHistory = entity.getSearchHistory();
        if (searchHistory != null) {
            stmt.bindString(2, searchHistory);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so with offset 3 the key is read
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchHistoryEntity readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps a missing value as null, because getLong on a NULL column would
        // give 0 instead.
        SearchHistoryEntity entity = new SearchHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // searchHistory
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchHistoryEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearchHistory(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryEntity entity, long rowId) {
        // The insert's row id becomes the entity's id, so an entity inserted with a null id
        // afterwards holds, for example, 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchHistoryEntity entity) {
        // A null entity yields a null key here, whereas hasKey below dereferences the entity
        // without a check.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchHistoryEntity entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write changes back with update operations.
        return true;
    }
    
}

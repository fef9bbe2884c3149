/*
 * Maps LocationEntity objects to rows of LOCATION_ENTITY and back, and creates or drops that
 * table. Writes go through bindValues, which fills a statement's 1-based parameters from the
 * getters; reads go through readKey and readEntity, which take 0-based cursor columns starting at
 * an offset. After an insert, updateKeyAfterInsert writes the row id back into the entity, so that
 * later updates and deletes can find the row by getKey.
 */
package org.telmelio.forumatmosfer.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps LocationEntity rows to and from the table.
 */
public class LocationEntityDao extends AbstractDao<LocationEntity, Long> {

    public static final String TABLENAME = "LOCATION_ENTITY";

    /**
     * The first Property argument is the column's 0-based position, and it must match both the
     * CREATE TABLE order and the cursor offsets used in readEntity. Only Id is marked as the
     * primary key, and it maps to "_id".
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityId = new Property(1, String.class, "cityId", false, "CITY_ID");
        public final static Property WeatherSource = new Property(2, String.class, "weatherSource", false, "WEATHER_SOURCE");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
    }

    public LocationEntityDao(DaoConfig config) {
        super(config);
    }

    public LocationEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CITY_ID\" TEXT," + // 1: cityId
                "\"WEATHER_SOURCE\" TEXT," + // 2: weatherSource
                "\"CITY\" TEXT);"); // 3: city
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCATION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocationEntity entity) {
        // The statement may be reused across entities. Clearing leaves every parameter NULL, so a
        // null field stores NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters count from 1, so id goes to parameter 1 and city to parameter
            // 4, one more than their Property positions.
            stmt.bindLong(1, id);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(2, cityId);
        }
 
        String weatherSource = entity.getWeatherSource();
        if (weatherSource != null) {
            stmt.bindString(3, weatherSource);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
    }

    /**
     * Does the same as the DatabaseStatement overload, but for a raw android SQLiteStatement; the
     * two overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocationEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(2, cityId);
        }
 
        String weatherSource = entity.getWeatherSource();
        if (weatherSource != null) {
            stmt.bindString(3, weatherSource);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is the key. A NULL there gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocationEntity readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a null field, never 0 or an empty string.
        LocationEntity entity = new LocationEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // weatherSource
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // city
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocationEntity entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeatherSource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocationEntity entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so hasKey is true from here on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocationEntity entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocationEntity entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows entities with a key to be updated in place.
        return true;
    }

}

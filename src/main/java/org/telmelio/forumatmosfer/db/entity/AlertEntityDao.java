/*
 * greenDAO mapping between AlertEntity and the ALERT_ENTITY table. Properties gives each field an
 * ordinal and a column name, and createTable lays the columns out in that order. bindValues writes
 * the fields to 1-based statement slots, and the readEntity methods read them back from cursor
 * position offset plus ordinal. A change to any field must be made in all of these places at once,
 * together with a raised schema version in DaoMaster.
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
 * Maps AlertEntity rows to and from the table.
 */
public class AlertEntityDao extends AbstractDao<AlertEntity, Long> {

    public static final String TABLENAME = "ALERT_ENTITY";

    /**
     * The ordinals here are cursor positions relative to the offset, and each bind slot is one
     * higher. Query conditions use these properties, as DataManager does with CityId,
     * WeatherSource and Date.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityId = new Property(1, String.class, "cityId", false, "CITY_ID");
        public final static Property WeatherSource = new Property(2, String.class, "weatherSource", false, "WEATHER_SOURCE");
        public final static Property Date = new Property(3, java.util.Date.class, "date", false, "DATE");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
    }

    public AlertEntityDao(DaoConfig config) {
        super(config);
    }

    public AlertEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing; DaoMaster.OpenHelper passes false on first creation.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALERT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CITY_ID\" TEXT," + // 1: cityId
                "\"WEATHER_SOURCE\" TEXT," + // 2: weatherSource
                "\"DATE\" INTEGER," + // 3: date
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"CONTENT\" TEXT);"); // 5: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error, which DevOpenHelper relies
        // on.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALERT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlertEntity entity) {
        // Clearing first makes every field left unbound below go in as NULL, rather than a value
        // left over from the previous entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slot 1 is the id; a null id stays unbound, so SQLite assigns one.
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
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // The date is written as milliseconds, and readEntity turns it back into a Date with
            // new Date(long).
            stmt.bindLong(4, date.getTime());
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
    }

    /**
     * Same binding as the DatabaseStatement version above, for the platform SQLiteStatement; the
     * two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AlertEntity entity) {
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
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(4, date.getTime());
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's part of the cursor; returns null
        // when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AlertEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL first, so absent values come back as null rather than as
        // the zero a cursor getter would give.
        AlertEntity entity = new AlertEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // weatherSource
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AlertEntity entity, int offset) {
        // Fills an existing entity in place, with the same column-to-field mapping as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeatherSource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AlertEntity entity, long rowId) {
        // Copies the row id that SQLite assigned back into the entity, so an entity inserted with
        // a null id carries its new id afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AlertEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlertEntity entity) {
        // AlertEntity objects built in DataManager.writeWeather start with a null id, so this is
        // false for them until they are inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps hourly weather records to and from one SQLite table for greenDAO. The Properties ordinals,
 * the column list in createTable, the 1-based bind indexes in the two bindValues methods and the
 * 0-based cursor offsets in the readEntity methods all describe the same 25 columns in the same
 * order. Writes go from an entity through bindValues into a statement: the date becomes epoch
 * milliseconds, the boolean becomes 1 or 0, and the weather code goes through a converter. Reads
 * reverse each of those steps. The row id serves as the entity key and is written back after
 * insert, and a cached, parameterised query returns the rows for one city and weather source
 * ordered by date.
 */
package org.telmelio.forumatmosfer.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import org.telmelio.forumatmosfer.common.converter.WeatherCodeConverter;
import org.telmelio.forumatmosfer.basic.model.weather.WeatherCode;

/**
 * Typed as AbstractDao<HourlyEntity, Long> so the base class treats the Long id column as the key;
 * getKey, hasKey, readKey and updateKeyAfterInsert supply that key to it.
 */
public class HourlyEntityDao extends AbstractDao<HourlyEntity, Long> {

    /**
     * createTable and dropTable spell this table name out again inside their SQL rather than using
     * the constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "HOURLY_ENT\uFFFDTY";
    /**
     * One converter instance per DAO, used both when binding (WeatherCode to text) and when
     * reading (text back to WeatherCode), so both directions go through the same mapping.
     */
    private final WeatherCodeConverter weatherCodeConverter = new WeatherCodeConverter();

    /**
     * Each Property pairs an ordinal, Java type, entity field name, primary-key flag and column
     * name. The ordinal is the cursor offset readEntity uses and one less than the index
     * bindValues binds at, so reordering here without reordering those methods and createTable
     * would read and write the wrong columns.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; its column is declared INTEGER PRIMARY KEY in
         * createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityId = new Property(1, String.class, "cityId", false, "C\uFFFdTY_ID");
        public final static Property WeatherSource = new Property(2, String.class, "weatherSource", false, "WEATHER_SOURCE");
        /**
         * Declared as java.util.Date but stored as an INTEGER of epoch milliseconds; a Date of
         * 1000 ms is bound as 1000 and read back as new Date(1000).
         */
        public final static Property Date = new Property(3, java.util.Date.class, "date", false, "DATE");
        /**
         * Primitive long, so unlike the Date it has no null state; createTable marks this column
         * NOT NULL and both read methods read it without an isNull check.
         */
        public final static Property Time = new Property(4, long.class, "time", false, "T\uFFFdME");
        /**
         * Boolean kept in an INTEGER column holding 1 for true and 0 for false.
         */
        public final static Property Daylight = new Property(5, boolean.class, "daylight", false, "DAYL\uFFFdGHT");
        public final static Property WeatherText = new Property(6, String.class, "weatherText", false, "WEATHER_TEXT");
        /**
         * Typed String here because the column holds the converter's text form, while the entity
         * itself carries a WeatherCode.
         */
        public final static Property WeatherCode = new Property(7, String.class, "weatherCode", false, "WEATHER_CODE");
        /**
         * Primitive int and NOT NULL in the table, while the temperatures that follow are boxed
         * Integers whose null is stored as SQL NULL.
         */
        public final static Property Temperature = new Property(8, int.class, "temperature", false, "TEMPERATURE");
        /**
         * Boxed Integer, so an absent value survives a round trip as null rather than turning into
         * 0.
         */
        public final static Property RealFeelTemperature = new Property(9, Integer.class, "realFeelTemperature", false, "REAL_FEEL_TEMPERATURE");
        public final static Property RealFeelShaderTemperature = new Property(10, Integer.class, "realFeelShaderTemperature", false, "REAL_FEEL_SHADER_TEMPERATURE");
        public final static Property ApparentTemperature = new Property(11, Integer.class, "apparentTemperature", false, "APPARENT_TEMPERATURE");
        public final static Property WindChillTemperature = new Property(12, Integer.class, "windChillTemperature", false, "W\uFFFdND_CH\uFFFdLL_TEMPERATURE");
        public final static Property WetBulbTemperature = new Property(13, Integer.class, "wetBulbTemperature", false, "WET_BULB_TEMPERATURE");
        public final static Property DegreeDayTemperature = new Property(14, Integer.class, "degreeDayTemperature", false, "DEGREE_DAY_TEMPERATURE");
        /**
         * Precipitation amounts and probabilities from here on are Float on the entity and REAL in
         * the table; binding widens each to double and reading narrows it back with getFloat.
         */
        public final static Property TotalPrecipitation = new Property(15, Float.class, "totalPrecipitation", false, "TOTAL_PREC\uFFFdP\uFFFdTAT\uFFFdON");
        public final static Property ThunderstormPrecipitation = new Property(16, Float.class, "thunderstormPrecipitation", false, "THUNDERSTORM_PREC\uFFFdP\uFFFdTAT\uFFFdON");
        public final static Property RainPrecipitation = new Property(17, Float.class, "rainPrecipitation", false, "RA\uFFFdN_PREC\uFFFdP\uFFFdTAT\uFFFdON");
        public final static Property SnowPrecipitation = new Property(18, Float.class, "snowPrecipitation", false, "SNOW_PREC\uFFFdP\uFFFdTAT\uFFFdON");
        public final static Property IcePrecipitation = new Property(19, Float.class, "icePrecipitation", false, "\uFFFdCE_PREC\uFFFdP\uFFFdTAT\uFFFdON");
        public final static Property TotalPrecipitationProbability = new Property(20, Float.class, "totalPrecipitationProbability", false, "TOTAL_PREC\uFFFdP\uFFFdTAT\uFFFdON_PROBAB\uFFFdL\uFFFdTY");
        public final static Property ThunderstormPrecipitationProbability = new Property(21, Float.class, "thunderstormPrecipitationProbability", false, "THUNDERSTORM_PREC\uFFFdP\uFFFdTAT\uFFFdON_PROBAB\uFFFdL\uFFFdTY");
        public final static Property RainPrecipitationProbability = new Property(22, Float.class, "rainPrecipitationProbability", false, "RA\uFFFdN_PREC\uFFFdP\uFFFdTAT\uFFFdON_PROBAB\uFFFdL\uFFFdTY");
        public final static Property SnowPrecipitationProbability = new Property(23, Float.class, "snowPrecipitationProbability", false, "SNOW_PREC\uFFFdP\uFFFdTAT\uFFFdON_PROBAB\uFFFdL\uFFFdTY");
        public final static Property IcePrecipitationProbability = new Property(24, Float.class, "icePrecipitationProbability", false, "\uFFFdCE_PREC\uFFFdP\uFFFdTAT\uFFFdON_PROBAB\uFFFdL\uFFFdTY");
    }

    /**
     * Built on the first call to _queryWeatherEntity_HourlyEntityList and reused afterwards; it
     * stays null until then.
     */
    private Query<HourlyEntity> weatherEntity_HourlyEntityListQuery;

    public HourlyEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; the base class receives that session, which the
     * single-argument constructor leaves out.
     */
    public HourlyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must stay in Properties ordinal order. Only time, daylight and temperature are
        // NOT NULL, matching the three primitive-typed properties. The INTEGER PRIMARY KEY id
        // column is the SQLite rowid, which updateKeyAfterInsert relies on.
        db.execSQL("CREATE TABLE " + constraint + "\"HOURLY_ENT\uFFFDTY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"C\uFFFdTY_ID\" TEXT," + // 1: cityId
                "\"WEATHER_SOURCE\" TEXT," + // 2: weatherSource
                "\"DATE\" INTEGER," + // 3: date
                "\"T\uFFFdME\" INTEGER NOT NULL ," + // 4: time
                "\"DAYL\uFFFdGHT\" INTEGER NOT NULL ," + // 5: daylight
                "\"WEATHER_TEXT\" TEXT," + // 6: weatherText
                "\"WEATHER_CODE\" TEXT," + // 7: weatherCode
                "\"TEMPERATURE\" INTEGER NOT NULL ," + // 8: temperature
                "\"REAL_FEEL_TEMPERATURE\" INTEGER," + // 9: realFeelTemperature
                "\"REAL_FEEL_SHADER_TEMPERATURE\" INTEGER," + // 10: realFeelShaderTemperature
                "\"APPARENT_TEMPERATURE\" INTEGER," + // 11: apparentTemperature
                "\"W\uFFFdND_CH\uFFFdLL_TEMPERATURE\" INTEGER," + // 12: windChillTemperature
                "\"WET_BULB_TEMPERATURE\" INTEGER," + // 13: wetBulbTemperature
                "\"DEGREE_DAY_TEMPERATURE\" INTEGER," + // 14: degreeDayTemperature
                "\"TOTAL_PREC\uFFFdP\uFFFdTAT\uFFFdON\" REAL," + // 15: totalPrecipitation
                "\"THUNDERSTORM_PREC\uFFFdP\uFFFdTAT\uFFFdON\" REAL," + // 16: thunderstormPrecipitation
                "\"RA\uFFFdN_PREC\uFFFdP\uFFFdTAT\uFFFdON\" REAL," + // 17: rainPrecipitation
                "\"SNOW_PREC\uFFFdP\uFFFdTAT\uFFFdON\" REAL," + // 18: snowPrecipitation
                "\"\uFFFdCE_PREC\uFFFdP\uFFFdTAT\uFFFdON\" REAL," + // 19: icePrecipitation
                "\"TOTAL_PREC\uFFFdP\uFFFdTAT\uFFFdON_PROBAB\uFFFdL\uFFFdTY\" REAL," + // 20: totalPrecipitationProbability
                "\"THUNDERSTORM_PREC\uFFFdP\uFFFdTAT\uFFFdON_PROBAB\uFFFdL\uFFFdTY\" REAL," + // 21: thunderstormPrecipitationProbability
                "\"RA\uFFFdN_PREC\uFFFdP\uFFFdTAT\uFFFdON_PROBAB\uFFFdL\uFFFdTY\" REAL," + // 22: rainPrecipitationProbability
                "\"SNOW_PREC\uFFFdP\uFFFdTAT\uFFFdON_PROBAB\uFFFdL\uFFFdTY\" REAL," + // 23: snowPrecipitationProbability
                "\"\uFFFdCE_PREC\uFFFdP\uFFFdTAT\uFFFdON_PROBAB\uFFFdL\uFFFdTY\" REAL);"); // 24: icePrecipitationProbability
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails with an SQL error
        // instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOURLY_ENT\uFFFDTY\"";
        db.execSQL(sql);
    }

    /**
     * Binds every field of the entity to a prepared insert or update statement through greenDAO's
     * Database statement wrapper; the SQLiteStatement overload below must bind the same indexes
     * with the same conversions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HourlyEntity entity) {
        // The statement may be reused across entities, so old bindings are cleared first; a null
        // field is then simply skipped and its slot stays NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so each column binds at its Properties ordinal plus one; id at
        // ordinal 0 goes to index 1.
        Long id = entity.getId();
        // A null id leaves the key slot NULL, which lets SQLite assign a new rowid on insert.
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
            // Stored as milliseconds since the epoch through Date.getTime.
            stmt.bindLong(4, date.getTime());
        }
        // time, daylight and temperature are primitives, so they are bound unconditionally and
        // never NULL.
        stmt.bindLong(5, entity.getTime());
        // true binds 1 and false binds 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(6, entity.getDaylight() ? 1L: 0L);
 
        String weatherText = entity.getWeatherText();
        if (weatherText != null) {
            stmt.bindString(7, weatherText);
        }
 
        WeatherCode weatherCode = entity.getWeatherCode();
        if (weatherCode != null) {
            // The converter's text form is what gets stored; readEntity uses the same converter to
            // rebuild the WeatherCode.
            stmt.bindString(8, weatherCodeConverter.convertToDatabaseValue(weatherCode));
        }
        // Always bound, so a temperature of 0 is stored as 0, not as NULL.
        stmt.bindLong(9, entity.getTemperature());
 
        Integer realFeelTemperature = entity.getRealFeelTemperature();
        if (realFeelTemperature != null) {
            // The Integer unboxes and widens to long for bindLong; -5 is stored as -5.
            stmt.bindLong(10, realFeelTemperature);
        }
 
        Integer realFeelShaderTemperature = entity.getRealFeelShaderTemperature();
        if (realFeelShaderTemperature != null) {
            stmt.bindLong(11, realFeelShaderTemperature);
        }
 
        Integer apparentTemperature = entity.getApparentTemperature();
        if (apparentTemperature != null) {
            stmt.bindLong(12, apparentTemperature);
        }
 
        Integer windChillTemperature = entity.getWindChillTemperature();
        if (windChillTemperature != null) {
            stmt.bindLong(13, windChillTemperature);
        }
 
        Integer wetBulbTemperature = entity.getWetBulbTemperature();
        if (wetBulbTemperature != null) {
            stmt.bindLong(14, wetBulbTemperature);
        }
 
        Integer degreeDayTemperature = entity.getDegreeDayTemperature();
        if (degreeDayTemperature != null) {
            stmt.bindLong(15, degreeDayTemperature);
        }
 
        Float totalPrecipitation = entity.getTotalPrecipitation();
        if (totalPrecipitation != null) {
            // The Float widens to double for bindDouble, and the REAL column keeps it as a double
            // until getFloat narrows it again on read.
            stmt.bindDouble(16, totalPrecipitation);
        }
 
        Float thunderstormPrecipitation = entity.getThunderstormPrecipitation();
        if (thunderstormPrecipitation != null) {
            stmt.bindDouble(17, thunderstormPrecipitation);
        }
 
        Float rainPrecipitation = entity.getRainPrecipitation();
        if (rainPrecipitation != null) {
            stmt.bindDouble(18, rainPrecipitation);
        }
 
        Float snowPrecipitation = entity.getSnowPrecipitation();
        if (snowPrecipitation != null) {
            stmt.bindDouble(19, snowPrecipitation);
        }
 
        Float icePrecipitation = entity.getIcePrecipitation();
        if (icePrecipitation != null) {
            stmt.bindDouble(20, icePrecipitation);
        }
 
        Float totalPrecipitationProbability = entity.getTotalPrecipitationProbability();
        if (totalPrecipitationProbability != null) {
            stmt.bindDouble(21, totalPrecipitationProbability);
        }
 
        Float thunderstormPrecipitationProbability = entity.getThunderstormPrecipitationProbability();
        if (thunderstormPrecipitationProbability != null) {
            stmt.bindDouble(22, thunderstormPrecipitationProbability);
        }
 
        Float rainPrecipitationProbability = entity.getRainPrecipitationProbability();
        if (rainPrecipitationProbability != null) {
            stmt.bindDouble(23, rainPrecipitationProbability);
        }
 
        Float snowPrecipitationProbability = entity.getSnowPrecipitationProbability();
        if (snowPrecipitationProbability != null) {
            stmt.bindDouble(24, snowPrecipitationProbability);
        }
 
        Float icePrecipitationProbability = entity.getIcePrecipitationProbability();
        if (icePrecipitationProbability != null) {
            // Index 25 is the last placeholder, matching the 25th column at ordinal 24.
            stmt.bindDouble(25, icePrecipitationProbability);
        }
    }

    /**
     * Same binding as the Database overload above, but for a raw Android SQLiteStatement; any
     * change to column order or conversion must be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HourlyEntity entity) {
        // Cleared for the same reason as above: skipped nulls must not inherit values from an
        // earlier bind.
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
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getDaylight() ? 1L: 0L);
 
        String weatherText = entity.getWeatherText();
        if (weatherText != null) {
            stmt.bindString(7, weatherText);
        }
 
        WeatherCode weatherCode = entity.getWeatherCode();
        if (weatherCode != null) {
            // Uses the same converter instance as the Database overload, so both statement types
            // store identical text for a given code.
            stmt.bindString(8, weatherCodeConverter.convertToDatabaseValue(weatherCode));
        }
        stmt.bindLong(9, entity.getTemperature());
 
        Integer realFeelTemperature = entity.getRealFeelTemperature();
        if (realFeelTemperature != null) {
            stmt.bindLong(10, realFeelTemperature);
        }
 
        Integer realFeelShaderTemperature = entity.getRealFeelShaderTemperature();
        if (realFeelShaderTemperature != null) {
            stmt.bindLong(11, realFeelShaderTemperature);
        }
 
        Integer apparentTemperature = entity.getApparentTemperature();
        if (apparentTemperature != null) {
            stmt.bindLong(12, apparentTemperature);
        }
 
        Integer windChillTemperature = entity.getWindChillTemperature();
        if (windChillTemperature != null) {
            stmt.bindLong(13, windChillTemperature);
        }
 
        Integer wetBulbTemperature = entity.getWetBulbTemperature();
        if (wetBulbTemperature != null) {
            stmt.bindLong(14, wetBulbTemperature);
        }
 
        Integer degreeDayTemperature = entity.getDegreeDayTemperature();
        if (degreeDayTemperature != null) {
            stmt.bindLong(15, degreeDayTemperature);
        }
 
        Float totalPrecipitation = entity.getTotalPrecipitation();
        if (totalPrecipitation != null) {
            stmt.bindDouble(16, totalPrecipitation);
        }
 
        Float thunderstormPrecipitation = entity.getThunderstormPrecipitation();
        if (thunderstormPrecipitation != null) {
            stmt.bindDouble(17, thunderstormPrecipitation);
        }
 
        Float rainPrecipitation = entity.getRainPrecipitation();
        if (rainPrecipitation != null) {
            stmt.bindDouble(18, rainPrecipitation);
        }
 
        Float snowPrecipitation = entity.getSnowPrecipitation();
        if (snowPrecipitation != null) {
            stmt.bindDouble(19, snowPrecipitation);
        }
 
        Float icePrecipitation = entity.getIcePrecipitation();
        if (icePrecipitation != null) {
            stmt.bindDouble(20, icePrecipitation);
        }
 
        Float totalPrecipitationProbability = entity.getTotalPrecipitationProbability();
        if (totalPrecipitationProbability != null) {
            stmt.bindDouble(21, totalPrecipitationProbability);
        }
 
        Float thunderstormPrecipitationProbability = entity.getThunderstormPrecipitationProbability();
        if (thunderstormPrecipitationProbability != null) {
            stmt.bindDouble(22, thunderstormPrecipitationProbability);
        }
 
        Float rainPrecipitationProbability = entity.getRainPrecipitationProbability();
        if (rainPrecipitationProbability != null) {
            stmt.bindDouble(23, rainPrecipitationProbability);
        }
 
        Float snowPrecipitationProbability = entity.getSnowPrecipitationProbability();
        if (snowPrecipitationProbability != null) {
            stmt.bindDouble(24, snowPrecipitationProbability);
        }
 
        Float icePrecipitationProbability = entity.getIcePrecipitationProbability();
        if (icePrecipitationProbability != null) {
            stmt.bindDouble(25, icePrecipitationProbability);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row window starting at offset; a NULL there yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HourlyEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-field constructor, whose argument order must match
        // the column order. offset shifts every index when the row's columns start later in the
        // cursor: with offset 3 the id comes from cursor column 3 and temperature from column 11.
        // Nullable columns are checked with isNull first because getLong, getInt and getFloat
        // cannot return null, while the three primitive columns skip the check.
        HourlyEntity entity = new HourlyEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // weatherSource
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // date
            cursor.getLong(offset + 4), // time
            cursor.getShort(offset + 5) != 0, // daylight
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // weatherText
            cursor.isNull(offset + 7) ? null : weatherCodeConverter.convertToEntityProperty(cursor.getString(offset + 7)), // weatherCode
            cursor.getInt(offset + 8), // temperature
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // realFeelTemperature
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // realFeelShaderTemperature
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // apparentTemperature
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // windChillTemperature
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // wetBulbTemperature
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // degreeDayTemperature
            cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15), // totalPrecipitation
            cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // thunderstormPrecipitation
            cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17), // rainPrecipitation
            cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18), // snowPrecipitation
            cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19), // icePrecipitation
            cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20), // totalPrecipitationProbability
            cursor.isNull(offset + 21) ? null : cursor.getFloat(offset + 21), // thunderstormPrecipitationProbability
            cursor.isNull(offset + 22) ? null : cursor.getFloat(offset + 22), // rainPrecipitationProbability
            cursor.isNull(offset + 23) ? null : cursor.getFloat(offset + 23), // snowPrecipitationProbability
            cursor.isNull(offset + 24) ? null : cursor.getFloat(offset + 24) // icePrecipitationProbability
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HourlyEntity entity, int offset) {
        // Fills an existing entity in place instead of allocating one, using the same offsets and
        // conversions as the constructor path above; every field is overwritten, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeatherSource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Rebuilds the Date from stored milliseconds, reversing the getTime call in bindValues.
        entity.setDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setTime(cursor.getLong(offset + 4));
        // Any non-zero stored value counts as true, so only 0 reads back as false.
        entity.setDaylight(cursor.getShort(offset + 5) != 0);
        entity.setWeatherText(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // A NULL code stays null; a stored string is handed to the converter, reversing the
        // conversion done in bindValues.
        entity.setWeatherCode(cursor.isNull(offset + 7) ? null : weatherCodeConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setTemperature(cursor.getInt(offset + 8));
        entity.setRealFeelTemperature(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setRealFeelShaderTemperature(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setApparentTemperature(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setWindChillTemperature(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setWetBulbTemperature(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setDegreeDayTemperature(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setTotalPrecipitation(cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15));
        entity.setThunderstormPrecipitation(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
        entity.setRainPrecipitation(cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17));
        entity.setSnowPrecipitation(cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18));
        entity.setIcePrecipitation(cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19));
        entity.setTotalPrecipitationProbability(cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20));
        entity.setThunderstormPrecipitationProbability(cursor.isNull(offset + 21) ? null : cursor.getFloat(offset + 21));
        entity.setRainPrecipitationProbability(cursor.isNull(offset + 22) ? null : cursor.getFloat(offset + 22));
        entity.setSnowPrecipitationProbability(cursor.isNull(offset + 23) ? null : cursor.getFloat(offset + 23));
        entity.setIcePrecipitationProbability(cursor.isNull(offset + 24) ? null : cursor.getFloat(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HourlyEntity entity, long rowId) {
        // Because the id column is INTEGER PRIMARY KEY it is the SQLite rowid, so the rowId from
        // the insert is the new key; writing it into the entity lets later updates and deletes
        // find the row.
        entity.setId(rowId);
        // The same value is returned to the base class as the key, boxed to Long.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HourlyEntity entity) {
        // Accepts a null entity and returns null, unlike hasKey.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HourlyEntity entity) {
        // The entity must not be null; a null id means the entity carries no key yet, as before
        // its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // A constant answer to the base class that entities of this table may be updated, whatever
        // the entity.
        return true;
    }

    /** Internal query to resolve the "hourlyEntityList" to-many relationship of WeatherEntity. */
    public List<HourlyEntity> _queryWeatherEntity_HourlyEntityList(String cityId, String weatherSource) {
        // Lazy creation is guarded by the DAO's monitor, so two threads making the first call at
        // once cannot both build and assign the query.
        synchronized (this) {
            if (weatherEntity_HourlyEntityListQuery == null) {
                QueryBuilder<HourlyEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves a positional parameter; the real values are set on each
                // call at indexes 0 and 1, in the order of these two where clauses.
                queryBuilder.where(Properties.CityId.eq(null));
                queryBuilder.where(Properties.WeatherSource.eq(null));
                // Raw ordering against the query's table alias T; in ascending order SQLite puts
                // rows with a NULL date first.
                queryBuilder.orderRaw("T.'DATE' ASC");
                // build() fixes the SQL and its parameter slots, and the result is stored so later
                // calls skip building.
                weatherEntity_HourlyEntityListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the cached query, so setting
        // parameters here does not disturb another thread using the same query.
        Query<HourlyEntity> query = weatherEntity_HourlyEntityListQuery.forCurrentThread();
        query.setParameter(0, cityId);
        query.setParameter(1, weatherSource);
        // Runs the query and loads every matching row into a list; cityId "x" with weatherSource
        // "y" returns only rows holding both values, oldest date first.
        return query.list();
    }

}

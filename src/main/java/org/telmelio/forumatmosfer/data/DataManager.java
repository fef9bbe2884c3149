/*
 * Single access point to the app's greenDAO database of saved locations, hourly forecasts and
 * alerts. getInstance builds one DataManager per application context. That DataManager opens the
 * database through DevOpenHelper, with a session that has no identity scope. Weather rows are tied
 * to a location only by matching city id and weather source, not by a foreign key. Every public
 * method is synchronized on the instance, so callers on other threads, such as WidgetUpdater's
 * worker, see each read or write as a whole.
 */
package org.telmelio.forumatmosfer.data;

import android.content.Context;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.basic.model.location.Location;
import org.telmelio.forumatmosfer.basic.model.weather.Alert;
import org.telmelio.forumatmosfer.basic.model.weather.Weather;
import org.telmelio.forumatmosfer.db.entity.AlertEntity;
import org.telmelio.forumatmosfer.db.entity.AlertEntityDao;
import org.telmelio.forumatmosfer.db.entity.DaoMaster;
import org.telmelio.forumatmosfer.db.entity.DaoSession;
import org.telmelio.forumatmosfer.db.entity.HourlyEntity;
import org.telmelio.forumatmosfer.db.entity.HourlyEntityDao;
import org.telmelio.forumatmosfer.db.entity.LocationEntity;
import org.telmelio.forumatmosfer.db.entity.LocationEntityDao;

/**
 * The app's saved locations and their weather, in one database.
 */
public class DataManager {

    private static final String DATABASE_NAME = "forum_atmosfer.db";

    /**
     * Shared instance; getInstance replaces it whenever it was built for a different application
     * context.
     */
    private static DataManager instance;

    private final Context context;
    private final DaoSession session;

    /** One instance per application, over its database. */
    public static synchronized DataManager getInstance(Context context) {
        // The contexts are compared by reference, so a different application context gets a fresh
        // instance with its own helper and session.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DataManager(context);
        }
        return instance;
    }

    DataManager(Context context) {
        this.context = context.getApplicationContext();
        // No identity scope: rows are replaced by bulk deletes, and SQLite may reuse their ids.
        this.session = new DaoMaster(new DaoMaster.DevOpenHelper(this.context, DATABASE_NAME).getWritableDb())
                .newSession(IdentityScopeType.None);
    }

    /**
     * The saved locations in the order they were added; with none saved, the default location is
     * saved and given.
     */
    public synchronized List<Location> getLocationList() {
        // Sorting by row id gives insertion order, since SQLite gives each new row an id above the
        // current largest one.
        List<LocationEntity> entityList = session.getLocationEntityDao().queryBuilder()
                .orderAsc(LocationEntityDao.Properties.Id).list();
        if (entityList.isEmpty()) {
            // With the table empty, the default location from the string resources is saved and
            // the list is read again. The second pass finds that row, so the recursion goes only
            // one level deep.
            writeLocation(new Location(context.getString(R.string.default_location_city_id),
                    context.getString(R.string.default_location_weather_source),
                    context.getString(R.string.default_location_city)));
            return getLocationList();
        }
        List<Location> locationList = new ArrayList<>();
        for (LocationEntity entity : entityList) {
            locationList.add(new Location(entity.getCityId(), entity.getWeatherSource(), entity.getCity()));
        }
        return locationList;
    }

    /**
     * Linear search over getLocationList; returns null when no location has this formatted id.
     * With nothing saved, the default location is inserted first, as in getLocationList.
     */
    public synchronized Location getLocation(String formattedId) {
        for (Location location : getLocationList()) {
            if (location.getFormattedId().equals(formattedId)) {
                return location;
            }
        }
        return null;
    }

    /** Saves the location unless it is saved already. */
    public synchronized void writeLocation(Location location) {
        // The count checks for a row with the same city id and weather source. Calling this twice
        // with equal locations leaves one row, and the city name is not compared.
        if (locationQuery(location).count() == 0) {
            session.getLocationEntityDao().insert(new LocationEntity(null, location.getCityId(),
                    location.getWeatherSource(), location.getCity()));
        }
    }

    public synchronized void deleteLocation(Location location) {
        // Removes the location row alone. Hourly and alert rows with the same city id and weather
        // source stay in their tables.
        locationQuery(location).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /** The stored weather of the location, or null when nothing is stored for it. */
    public synchronized Weather getWeather(Location location) {
        // Hourly rows are selected by city id and weather source through the DAO's generated
        // query. Alerts are sorted by date, oldest first.
        List<HourlyEntity> hourlyList = session.getHourlyEntityDao()
                ._queryWeatherEntity_HourlyEntityList(location.getCityId(), location.getWeatherSource());
        List<Alert> alertList = new ArrayList<>();
        for (AlertEntity entity : alertQuery(location).orderAsc(AlertEntityDao.Properties.Date).list()) {
            alertList.add(new Alert(entity.getDate(), entity.getDescription(), entity.getContent()));
        }
        // An empty forecast with no alerts reads back as null, so writing an empty Weather also
        // reads back as null.
        return hourlyList.isEmpty() && alertList.isEmpty() ? null : new Weather(hourlyList, alertList);
    }

    /** Replaces what is stored for the location's city and weather source. */
    public synchronized void writeWeather(Location location, Weather weather) {
        // The deletes and inserts run in one transaction. If any insert throws, the old rows are
        // restored, and readers never see a location half written.
        session.runInTx(() -> {
            session.getHourlyEntityDao().queryBuilder()
                    .where(HourlyEntityDao.Properties.CityId.eq(location.getCityId()),
                            HourlyEntityDao.Properties.WeatherSource.eq(location.getWeatherSource()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            alertQuery(location).buildDelete().executeDeleteWithoutDetachingEntities();
            for (HourlyEntity hourly : weather.getHourlyList()) {
                // Clearing the id lets SQLite assign a new row id on insert, so ids are reassigned
                // on every write.
                hourly.setId(null);
                // Rows are keyed to the location given here, whatever city id or source the
                // entities carried before.
                hourly.setCityId(location.getCityId());
                hourly.setWeatherSource(location.getWeatherSource());
            }
            session.getHourlyEntityDao().insertInTx(weather.getHourlyList());
            List<AlertEntity> alertList = new ArrayList<>();
            for (Alert alert : weather.getAlertList()) {
                alertList.add(new AlertEntity(null, location.getCityId(), location.getWeatherSource(),
                        alert.getDate(), alert.getDescription(), alert.getContent()));
            }
            session.getAlertEntityDao().insertInTx(alertList);
        });
    }

    /**
     * Matches the location row with this city id and weather source; writeLocation counts it and
     * deleteLocation deletes it.
     */
    private QueryBuilder<LocationEntity> locationQuery(Location location) {
        return session.getLocationEntityDao().queryBuilder()
                .where(LocationEntityDao.Properties.CityId.eq(location.getCityId()),
                        LocationEntityDao.Properties.WeatherSource.eq(location.getWeatherSource()));
    }

    /**
     * The same match on the alert table, shared by getWeather and writeWeather.
     */
    private QueryBuilder<AlertEntity> alertQuery(Location location) {
        return session.getAlertEntityDao().queryBuilder()
                .where(AlertEntityDao.Properties.CityId.eq(location.getCityId()),
                        AlertEntityDao.Properties.WeatherSource.eq(location.getWeatherSource()));
    }
}

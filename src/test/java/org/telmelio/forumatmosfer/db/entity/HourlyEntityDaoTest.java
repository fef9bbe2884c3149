/*
 * Tests the generated HourlyEntityDao against a test.db database. A row with every column set and
 * a row with nothing set must both come back field for field. The list query for a weather entity
 * must return only the rows of one city id and weather source, sorted by date. The session uses
 * IdentityScopeType.None, so load builds a new object from the stored row instead of returning the
 * cached instance that was inserted.
 */
package org.telmelio.forumatmosfer.db.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.telmelio.forumatmosfer.basic.model.weather.WeatherCode;

@RunWith(RobolectricTestRunner.class)
public class HourlyEntityDaoTest {

    private HourlyEntityDao dao;

    @Before
    public void openSession() {
        // A fresh session before every test, so no entity is cached from an earlier test.
        dao = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "test.db").getWritableDb())
                .newSession(IdentityScopeType.None).getHourlyEntityDao();
    }

    /**
     * Sets only the fields the list query filters and sorts on; everything else keeps its default.
     */
    private static HourlyEntity hourly(String cityId, String weatherSource, long date) {
        HourlyEntity hourly = new HourlyEntity();
        hourly.setCityId(cityId);
        hourly.setWeatherSource(weatherSource);
        hourly.setDate(new Date(date));
        return hourly;
    }

    @Test
    public void rowsComeBackFieldForField() {
        // Every optional number gets a distinct value, so two swapped columns would make the
        // comparisons below fail.
        HourlyEntity full = new HourlyEntity(null, "34", "fa", new Date(1000), 1000L, true, "Rain",
                WeatherCode.RAIN, -3, 1, 2, 3, 4, 5, 6, 0.5f, 1.5f, 2.5f, 3.5f, 4.5f, 10f, 20f, 30f, 40f, 50f);
        HourlyEntity empty = new HourlyEntity();
        dao.insert(full);
        dao.insert(empty);

        // insert sets the generated key on the entity, which is why getId can be used here.
        HourlyEntity read = dao.load(full.getId());
        assertEquals("34", read.getCityId());
        assertEquals("fa", read.getWeatherSource());
        assertEquals(new Date(1000), read.getDate());
        assertEquals(1000L, read.getTime());
        assertEquals(true, read.getDaylight());
        assertEquals("Rain", read.getWeatherText());
        assertEquals(WeatherCode.RAIN, read.getWeatherCode());
        assertEquals(-3, read.getTemperature());
        assertEquals(List.of(1, 2, 3, 4, 5, 6), List.of(read.getRealFeelTemperature(), read.getRealFeelShaderTemperature(),
                read.getApparentTemperature(), read.getWindChillTemperature(), read.getWetBulbTemperature(),
                read.getDegreeDayTemperature()));
        assertEquals(List.of(0.5f, 1.5f, 2.5f, 3.5f, 4.5f, 10f, 20f, 30f, 40f, 50f), List.of(read.getTotalPrecipitation(),
                read.getThunderstormPrecipitation(), read.getRainPrecipitation(), read.getSnowPrecipitation(),
                read.getIcePrecipitation(), read.getTotalPrecipitationProbability(),
                read.getThunderstormPrecipitationProbability(), read.getRainPrecipitationProbability(),
                read.getSnowPrecipitationProbability(), read.getIcePrecipitationProbability()));

        HourlyEntity readEmpty = dao.load(empty.getId());
        assertNull(readEmpty.getCityId());
        assertNull(readEmpty.getDate());
        // An unset daylight field reads back as false, while the other unset fields read back as
        // null.
        assertEquals(false, readEmpty.getDaylight());
        assertNull(readEmpty.getWeatherText());
        assertNull(readEmpty.getWeatherCode());
        assertNull(readEmpty.getRealFeelTemperature());
        assertNull(readEmpty.getIcePrecipitationProbability());
    }

    @Test
    public void listQueryGivesOneCityAndSourceInDateOrder() {
        // Rows are inserted out of date order. There is a row with another source and a row with
        // another city, and the two rows at 2000 differ only by city.
        dao.insertInTx(hourly("34", "fa", 3000), hourly("34", "fa", 1000), hourly("34", "other", 500),
                hourly("06", "fa", 2000), hourly("34", "fa", 2000));

        List<Long> dates = new ArrayList<>();
        // The generated query that loads a weather entity's hours, called directly with a city id
        // and a source.
        for (HourlyEntity hourly : dao._queryWeatherEntity_HourlyEntityList("34", "fa")) {
            dates.add(hourly.getDate().getTime());
        }
        // The row at 500, with another source, and Ankara's row at 2000 are left out; the rest are
        // sorted ascending.
        assertEquals(List.of(1000L, 2000L, 3000L), dates);
        assertEquals(1, dao._queryWeatherEntity_HourlyEntityList("06", "fa").size());
    }
}

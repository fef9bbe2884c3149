/*
 * Database row for one forecast hour, tied to its location by city id and weather source.
 * WeatherServiceClient fills one per entry of the service's hourly array. DataManager.writeWeather
 * resets each row's id and location keys before inserting it, and the same objects travel inside
 * Weather to whoever reads the forecast. HourlyEntityDao maps the columns, and
 * WeatherCodeConverter turns the weather code into text for storage.
 */
package org.telmelio.forumatmosfer.db.entity;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import org.telmelio.forumatmosfer.basic.model.weather.WeatherCode;
import org.telmelio.forumatmosfer.common.converter.WeatherCodeConverter;

/**
 * One hour of a location's forecast, stored by HourlyEntityDao. The fields follow the order of
 * HourlyEntityDao.Properties.
 */
@Entity
public class HourlyEntity {

    /**
     * Null before insert, so SQLite assigns the row id; writeWeather clears it on every write, so
     * ids are reassigned each time a location's forecast is replaced.
     */
    @Id
    private Long id;
    /**
     * Together with weatherSource, this is the only link to a Location; getWeather and
     * writeWeather select rows on both.
     */
    private String cityId;
    private String weatherSource;
    /**
     * WeatherServiceClient gives this the same milliseconds as time.
     */
    private java.util.Date date;
    /**
     * A primitive long, so it is never null; entities built by WeatherServiceClient hold the same
     * instant as date.
     */
    private long time;
    /**
     * A primitive, so the service must send it; otherwise getBoolean fails the parse with
     * JSONException.
     */
    private boolean daylight;
    /**
     * Null when the service sends no text or sends JSON null.
     */
    private String weatherText;
    /**
     * Stored as the constant's name in a text column through WeatherCodeConverter; null stays
     * null.
     */
    @Convert(converter = WeatherCodeConverter.class, columnType = String.class)
    private WeatherCode weatherCode;
    /**
     * A primitive int: the one temperature the service must always send, since the client reads it
     * with getInt and no null check.
     */
    private int temperature;
    /**
     * This and the Integer temperatures below it are null when the service omits them or sends
     * JSON null.
     */
    private Integer realFeelTemperature;
    private Integer realFeelShaderTemperature;
    private Integer apparentTemperature;
    private Integer windChillTemperature;
    private Integer wetBulbTemperature;
    private Integer degreeDayTemperature;
    /**
     * This and the Float amounts and probabilities below it come from JSON doubles narrowed to
     * float, and are null when absent.
     */
    private Float totalPrecipitation;
    private Float thunderstormPrecipitation;
    private Float rainPrecipitation;
    private Float snowPrecipitation;
    private Float icePrecipitation;
    private Float totalPrecipitationProbability;
    private Float thunderstormPrecipitationProbability;
    private Float rainPrecipitationProbability;
    private Float snowPrecipitationProbability;
    private Float icePrecipitationProbability;

    /**
     * Takes twenty-five positional parameters in field order. WeatherServiceClient passes every
     * argument by position, and many neighbouring parameters share a type. Reordering parameters
     * here without updating the callers therefore compiles and silently stores values in the wrong
     * fields.
     */
    public HourlyEntity(Long id,
            String cityId,
            String weatherSource,
            java.util.Date date,
            long time,
            boolean daylight,
            String weatherText,
            WeatherCode weatherCode,
            int temperature,
            Integer realFeelTemperature,
            Integer realFeelShaderTemperature,
            Integer apparentTemperature,
            Integer windChillTemperature,
            Integer wetBulbTemperature,
            Integer degreeDayTemperature,
            Float totalPrecipitation,
            Float thunderstormPrecipitation,
            Float rainPrecipitation,
            Float snowPrecipitation,
            Float icePrecipitation,
            Float totalPrecipitationProbability,
            Float thunderstormPrecipitationProbability,
            Float rainPrecipitationProbability,
            Float snowPrecipitationProbability,
            Float icePrecipitationProbability) {
        this.id = id;
        this.cityId = cityId;
        this.weatherSource = weatherSource;
        this.date = date;
        this.time = time;
        this.daylight = daylight;
        this.weatherText = weatherText;
        this.weatherCode = weatherCode;
        this.temperature = temperature;
        this.realFeelTemperature = realFeelTemperature;
        this.realFeelShaderTemperature = realFeelShaderTemperature;
        this.apparentTemperature = apparentTemperature;
        this.windChillTemperature = windChillTemperature;
        this.wetBulbTemperature = wetBulbTemperature;
        this.degreeDayTemperature = degreeDayTemperature;
        this.totalPrecipitation = totalPrecipitation;
        this.thunderstormPrecipitation = thunderstormPrecipitation;
        this.rainPrecipitation = rainPrecipitation;
        this.snowPrecipitation = snowPrecipitation;
        this.icePrecipitation = icePrecipitation;
        this.totalPrecipitationProbability = totalPrecipitationProbability;
        this.thunderstormPrecipitationProbability = thunderstormPrecipitationProbability;
        this.rainPrecipitationProbability = rainPrecipitationProbability;
        this.snowPrecipitationProbability = snowPrecipitationProbability;
        this.icePrecipitationProbability = icePrecipitationProbability;
    }

    /**
     * Leaves every field at its default: null references, false and zero.
     */
    public HourlyEntity() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * DataManager.writeWeather sets null here before each insert.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getCityId() {
        return this.cityId;
    }

    /**
     * writeWeather overwrites this, and the weather source, with the values of the location being
     * written.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getWeatherSource() {
        return this.weatherSource;
    }

    public void setWeatherSource(String weatherSource) {
        this.weatherSource = weatherSource;
    }

    public java.util.Date getDate() {
        return this.date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    /**
     * Milliseconds since the epoch; for entities built by WeatherServiceClient, the same instant
     * as getDate.
     */
    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean getDaylight() {
        return this.daylight;
    }

    public void setDaylight(boolean daylight) {
        this.daylight = daylight;
    }

    public String getWeatherText() {
        return this.weatherText;
    }

    public void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
    }

    /**
     * Returns null when the service gave no weather code.
     */
    public WeatherCode getWeatherCode() {
        return this.weatherCode;
    }

    public void setWeatherCode(WeatherCode weatherCode) {
        this.weatherCode = weatherCode;
    }

    /**
     * Never null, unlike the other temperatures.
     */
    public int getTemperature() {
        return this.temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    /**
     * Null means the service gave no value, so callers must check before unboxing to int.
     */
    public Integer getRealFeelTemperature() {
        return this.realFeelTemperature;
    }

    public void setRealFeelTemperature(Integer realFeelTemperature) {
        this.realFeelTemperature = realFeelTemperature;
    }

    public Integer getRealFeelShaderTemperature() {
        return this.realFeelShaderTemperature;
    }

    public void setRealFeelShaderTemperature(Integer realFeelShaderTemperature) {
        this.realFeelShaderTemperature = realFeelShaderTemperature;
    }

    public Integer getApparentTemperature() {
        return this.apparentTemperature;
    }

    public void setApparentTemperature(Integer apparentTemperature) {
        this.apparentTemperature = apparentTemperature;
    }

    public Integer getWindChillTemperature() {
        return this.windChillTemperature;
    }

    public void setWindChillTemperature(Integer windChillTemperature) {
        this.windChillTemperature = windChillTemperature;
    }

    public Integer getWetBulbTemperature() {
        return this.wetBulbTemperature;
    }

    public void setWetBulbTemperature(Integer wetBulbTemperature) {
        this.wetBulbTemperature = wetBulbTemperature;
    }

    public Integer getDegreeDayTemperature() {
        return this.degreeDayTemperature;
    }

    public void setDegreeDayTemperature(Integer degreeDayTemperature) {
        this.degreeDayTemperature = degreeDayTemperature;
    }

    /**
     * Null when absent; unboxing to float without a check throws NullPointerException.
     */
    public Float getTotalPrecipitation() {
        return this.totalPrecipitation;
    }

    public void setTotalPrecipitation(Float totalPrecipitation) {
        this.totalPrecipitation = totalPrecipitation;
    }

    public Float getThunderstormPrecipitation() {
        return this.thunderstormPrecipitation;
    }

    public void setThunderstormPrecipitation(Float thunderstormPrecipitation) {
        this.thunderstormPrecipitation = thunderstormPrecipitation;
    }

    public Float getRainPrecipitation() {
        return this.rainPrecipitation;
    }

    public void setRainPrecipitation(Float rainPrecipitation) {
        this.rainPrecipitation = rainPrecipitation;
    }

    public Float getSnowPrecipitation() {
        return this.snowPrecipitation;
    }

    public void setSnowPrecipitation(Float snowPrecipitation) {
        this.snowPrecipitation = snowPrecipitation;
    }

    public Float getIcePrecipitation() {
        return this.icePrecipitation;
    }

    public void setIcePrecipitation(Float icePrecipitation) {
        this.icePrecipitation = icePrecipitation;
    }

    /**
     * Holds the value as the service sent it, narrowed to float; no range is enforced here.
     */
    public Float getTotalPrecipitationProbability() {
        return this.totalPrecipitationProbability;
    }

    public void setTotalPrecipitationProbability(Float totalPrecipitationProbability) {
        this.totalPrecipitationProbability = totalPrecipitationProbability;
    }

    public Float getThunderstormPrecipitationProbability() {
        return this.thunderstormPrecipitationProbability;
    }

    public void setThunderstormPrecipitationProbability(Float thunderstormPrecipitationProbability) {
        this.thunderstormPrecipitationProbability = thunderstormPrecipitationProbability;
    }

    public Float getRainPrecipitationProbability() {
        return this.rainPrecipitationProbability;
    }

    public void setRainPrecipitationProbability(Float rainPrecipitationProbability) {
        this.rainPrecipitationProbability = rainPrecipitationProbability;
    }

    public Float getSnowPrecipitationProbability() {
        return this.snowPrecipitationProbability;
    }

    public void setSnowPrecipitationProbability(Float snowPrecipitationProbability) {
        this.snowPrecipitationProbability = snowPrecipitationProbability;
    }

    public Float getIcePrecipitationProbability() {
        return this.icePrecipitationProbability;
    }

    public void setIcePrecipitationProbability(Float icePrecipitationProbability) {
        this.icePrecipitationProbability = icePrecipitationProbability;
    }
}

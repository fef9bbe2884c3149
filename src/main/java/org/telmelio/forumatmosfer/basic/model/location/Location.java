/*
 * Identifies a city by its city id and weather source. A mutable weather can be attached, and it
 * plays no part in that identity. DataManager and WeatherServiceClient build these from stored
 * rows or from service JSON.
 */
package org.telmelio.forumatmosfer.basic.model.location;

import org.telmelio.forumatmosfer.basic.model.weather.Weather;

/**
 * A city of one weather source, and its weather once loaded.
 */
public class Location {

    private final String cityId;
    private final String weatherSource;
    private final String city;
    private Weather weather;

    public Location(String cityId, String weatherSource, String city) {
        this.cityId = cityId;
        this.weatherSource = weatherSource;
        this.city = city;
    }

    /**
     * One id per city and weather source.
     */
    public String getFormattedId() {
        // Joins the two parts with an ampersand: city id "101" and source "cn" give "101&cn".
        // DataManager.getLocation matches on this string, and WidgetUpdater logs it.
        return cityId + "&" + weatherSource;
    }

    public String getCityId() {
        return cityId;
    }

    public String getWeatherSource() {
        return weatherSource;
    }

    public String getCity() {
        return city;
    }

    public Weather getWeather() {
        return weather;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }
}

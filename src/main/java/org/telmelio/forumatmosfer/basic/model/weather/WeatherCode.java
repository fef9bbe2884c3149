/*
 * Weather conditions. Each constant's name is stored in the database and parsed from service text,
 * so renaming one breaks both.
 */
package org.telmelio.forumatmosfer.basic.model.weather;

/**
 * Weather conditions, as the weather service names them and the icons show them.
 */
public enum WeatherCode {
    CLEAR,
    PARTLY_CLOUDY,
    CLOUDY,
    RAIN,
    SNOW,
    FOG,
    THUNDERSTORM
}

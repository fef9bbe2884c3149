/*
 * Maps a WeatherCode to and from a text column by its constant name, and passes null through in
 * both directions.
 */
package org.telmelio.forumatmosfer.common.converter;

import org.greenrobot.greendao.converter.PropertyConverter;

import org.telmelio.forumatmosfer.basic.model.weather.WeatherCode;

/**
 * Stores a weather code as its name.
 */
public class WeatherCodeConverter implements PropertyConverter<WeatherCode, String> {

    @Override
    public WeatherCode convertToEntityProperty(String databaseValue) {
        // valueOf throws IllegalArgumentException for a name that matches no constant, such as a
        // name stored before a constant was renamed.
        return databaseValue == null ? null : WeatherCode.valueOf(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(WeatherCode entityProperty) {
        return entityProperty == null ? null : entityProperty.name();
    }
}

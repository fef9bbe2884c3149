/*
 * Pairs one location's hourly forecast entities with its alerts. The lists are kept as passed, not
 * copied. DataManager.writeWeather rewrites the ids and location keys of the hourly entities in
 * place.
 */
package org.telmelio.forumatmosfer.basic.model.weather;

import java.util.List;

import org.telmelio.forumatmosfer.db.entity.HourlyEntity;

/**
 * One location's hourly forecast, in date order, and its alerts.
 */
public class Weather {

    private final List<HourlyEntity> hourlyList;
    private final List<Alert> alertList;

    public Weather(List<HourlyEntity> hourlyList, List<Alert> alertList) {
        this.hourlyList = hourlyList;
        this.alertList = alertList;
    }

    public List<HourlyEntity> getHourlyList() {
        return hourlyList;
    }

    public List<Alert> getAlertList() {
        return alertList;
    }
}

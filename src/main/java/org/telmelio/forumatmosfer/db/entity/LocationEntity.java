/*
 * Holds one saved location as a plain greenDAO entity: a nullable Long key plus three text fields,
 * each with a getter and setter that LocationEntityDao calls when it binds or reads a row.
 */
package org.telmelio.forumatmosfer.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A saved location, stored by LocationEntityDao. Ids grow in the order the locations were added.
 */
@Entity
public class LocationEntity {

    /**
     * Null until the row is inserted, when LocationEntityDao.updateKeyAfterInsert stores the new
     * row id here.
     */
    @Id
    private Long id;
    private String cityId;
    private String weatherSource;
    private String city;

    /**
     * Takes its arguments in column order, as readEntity passes them.
     */
    public LocationEntity(Long id, String cityId, String weatherSource, String city) {
        this.id = id;
        this.cityId = cityId;
        this.weatherSource = weatherSource;
        this.city = city;
    }

    public LocationEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityId() {
        return this.cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getWeatherSource() {
        return this.weatherSource;
    }

    public void setWeatherSource(String weatherSource) {
        this.weatherSource = weatherSource;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}

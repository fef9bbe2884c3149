/*
 * Database row for one alert, tied to its location by city id and weather source rather than by a
 * foreign key. DataManager builds these from Alert objects in writeWeather and turns them back
 * into Alert objects in getWeather. AlertEntityDao reads and writes each field.
 */
package org.telmelio.forumatmosfer.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A weather alert of one city and weather source, stored by AlertEntityDao.
 */
@Entity
public class AlertEntity {

    /**
     * Null until the row is inserted; SQLite then assigns the row id, and
     * AlertEntityDao.updateKeyAfterInsert stores it here.
     */
    @Id
    private Long id;
    private String cityId;
    private String weatherSource;
    /**
     * Stored as epoch milliseconds in the DATE column.
     */
    private java.util.Date date;
    private String description;
    private String content;

    /**
     * The argument order matches the column order, which AlertEntityDao.readEntity relies on when
     * it builds entities from a cursor.
     */
    public AlertEntity(Long id, String cityId, String weatherSource, java.util.Date date,
            String description, String content) {
        this.id = id;
        this.cityId = cityId;
        this.weatherSource = weatherSource;
        this.date = date;
        this.description = description;
        this.content = content;
    }

    public AlertEntity() {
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

    public java.util.Date getDate() {
        return this.date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Immutable weather alert that can be passed in a Parcel. writeToParcel and CREATOR must keep the
 * same field order: the date as epoch milliseconds, then the description, then the content.
 */
package org.telmelio.forumatmosfer.basic.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A weather alert: when it was given, what it is about and what it says.
 */
public class Alert implements Parcelable {

    private final Date date;
    private final String description;
    private final String content;

    public Alert(Date date, String description, String content) {
        this.date = date;
        this.description = description;
        this.content = content;
    }

    public Date getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The date must be non-null here; a null description or content is written as a null
        // string.
        dest.writeLong(date.getTime());
        dest.writeString(description);
        dest.writeString(content);
    }

    public static final Creator<Alert> CREATOR = new Creator<Alert>() {
        @Override
        public Alert createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads happen in the order the fields
            // were written.
            return new Alert(new Date(in.readLong()), in.readString(), in.readString());
        }

        @Override
        public Alert[] newArray(int size) {
            return new Alert[size];
        }
    };
}

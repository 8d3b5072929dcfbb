/*
 * Stand-in for the AMap poisearch demo module's CityModel (not served): a city, parcelable so a
 * city picker can hand it back in an Intent.
 */
package com.amap.poisearch.util;

import android.os.Parcel;
import android.os.Parcelable;

/** A city, by name. */
public class CityModel implements Parcelable {

    private final String city;

    public CityModel(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityModel> CREATOR = new Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel in) {
            return new CityModel(in.readString());
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };
}

/*
 * Stand-in for the AMap poisearch demo module's CityModel (not served): a city, parcelable so a
 * city picker can hand it back in an Intent.
 */
package com.amap.poisearch.util;

import android.os.Parcel;
import android.os.Parcelable;

/** A city's name and its administrative code (adcode). */
public class CityModel implements Parcelable {

    private final String city;
    private final String adcode;

    public CityModel(String city, String adcode) {
        this.city = city;
        this.adcode = adcode;
    }

    protected CityModel(Parcel in) {
        this(in.readString(), in.readString());
    }

    public String getCity() {
        return city;
    }

    public String getAdcode() {
        return adcode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(adcode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityModel> CREATOR = new Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel in) {
            return new CityModel(in);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };
}

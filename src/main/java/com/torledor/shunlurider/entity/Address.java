/*
 * Holds one location as five area levels, each kept twice: as flat id and name fields and as
 * CityResponse objects. It also holds coordinates, a street address and cached area text. genNames
 * reconciles the two forms and rebuilds areatext, and getSimpleAddress calls it first.
 * getDetailAddress only reads whatever areatext already holds. The static join helpers glue
 * strings together and skip nulls.
 */
package com.torledor.shunlurider.entity;

import android.util.Log;

import com.torledor.shunlurider.entity.response.CityResponse;

import java.util.ArrayList;
import java.util.List;

public class Address {
    public long country_id;
    public String country_name;
    public long province_id;
    public String province_name;
    public long city_id;
    public String city_name;
    public long county_id;
    public String county_name;
    public long town_id;
    public String town_name;
    public CityResponse country;
    public CityResponse province;
    public CityResponse city;
    public CityResponse county;
    public CityResponse town;
    public double longitude;
    public double latitude;
    public String address;
    /**
     * Written by genNames; it stays null until genNames runs or the field is set directly.
     */
    public String areatext;


    /**
     * Null parts become empty, so both null gives "". With areatext "AB" and address "No. 5" the
     * result is "ABNo. 5", with no separator between them.
     */
    public String getDetailAddress() {
        StringBuilder info = new StringBuilder();
        info.append(areatext == null ? "" : areatext).append(address == null ? "" : address);
        return info.toString();
    }

    /**
     * For each level, a non-null object wins and overwrites the flat id and name. Otherwise a flat
     * id above 0 builds a new object from the flat fields. With id 0 and no object, the level
     * stays empty. Town is reconciled but left out of the joined text.
     */
    public String genNames() {
        if (country != null) {
            country_id = country.getId();
            country_name = country.getName();
        } else if (country_id > 0) {
            country = new CityResponse();
            country.id = country_id;
            country.name = country_name;
        }

        if (province != null) {
            province_id = province.id;
            province_name = province.name;
        } else if (province_id > 0) {
            province = new CityResponse();
            province.id = province_id;
            province.name = province_name;
        }

        if (city != null) {
            city_id = city.id;
            city_name = city.name;
        } else if (city_id > 0) {
            city = new CityResponse();
            city.id = city_id;
            city.name = city_name;
        }

        if (county != null) {
            county_id = county.id;
            county_name = county.name;
        } else if (county_id > 0) {
            county = new CityResponse();
            county.id = county_id;
            county.name = county_name;
        }

        if (town != null) {
            town_id = town.id;
            town_name = town.name;
        } else if (town_id > 0) {
            town = new CityResponse();
            town.id = town_id;
            town.name = town_name;
        }
        // Null names are skipped and nothing goes between the rest: country "A", province null,
        // city "C" gives "AC".
        areatext = join(country_name, province_name, city_name, county_name);
        return areatext;
    }

    public static String join(String...strings) {
        return joinWith("", strings);
    }

    /**
     * A separator goes in only once the builder holds text, so an empty first string adds none:
     * (",", "", "x") gives "x", but (",", "a", "") gives "a,".
     */
    public static String joinWith(String separator, Iterable<String> strings) {
        StringBuilder final_builder = new StringBuilder();
        for (String s : strings) {
            if (s == null) {
                continue;
            }
            if (final_builder.length() > 0) {
                final_builder.append(separator);
            }
            final_builder.append(s);
        }

        return final_builder.toString();
    }

    /**
     * join lands here, because a String array is not an Iterable.
     */
    public static String joinWith(String separator, String...strings) {
        StringBuilder final_builder = new StringBuilder();
        for (String s : strings) {
            if (s == null) {
                continue;
            }
            if (final_builder.length() > 0) {
                final_builder.append(separator);
            }
            final_builder.append(s);
        }

        return final_builder.toString();
    }

    /**
     * Scans from county up to country and returns the first non-null level, logging its name. Town
     * is never checked, and if all four are null the result is null.
     */
    public CityResponse getLastArea() {
        for (CityResponse area : new CityResponse[]{county, city, province, country}) {
            if (area != null) {
                Log.i("定位地址", area.name);
                return area;
            }
        }
        return null;
    }

    /**
     * Same scan, but it starts at city, so a set county is ignored.
     */
    public CityResponse getProvinceArea() {
        for (CityResponse area : new CityResponse[]{city, province, country}) {
            if (area != null) {
                Log.i("选择地址", area.name);
                return area;
            }
        }
        return null;
    }

    /**
     * Stops at the first null level, so a gap hides everything below it: country and province set,
     * city null, county set gives two ids. Because the loop stops on null, index equals the list
     * size, so add appends.
     */
    public Long[] getAddressId() {
        CityResponse[] areas = {this.country, this.province, this.city, this.county};
        int index = 0;
        List<Long> area_ids = new ArrayList<>();
        for (index = 0; index < areas.length; index++) {
           if (areas[index] == null) {
               Long[] ids = new Long[area_ids.size()];
               area_ids.toArray(ids);
               return ids;
           }
            area_ids.add(index, areas[index].id);
        }
        Long[] ids = new Long[area_ids.size()];
        area_ids.toArray(ids);
        return ids;
    }
    /**
     * genNames runs first and mutates this object's fields, so levels rebuilt from flat ids are
     * visible to getLastArea.
     */
    public String getSimpleAddress () {
        genNames();
        CityResponse area = getLastArea();
        return (area != null ? area.name : "") + (address == null ? "" : address);
    }
}

/*
 * Stand-in for the AMap poisearch demo module's SearchModuleDelegate (not served): holds the city
 * the search panel searches in.
 */
package com.amap.poisearch.searchmodule;

import com.amap.poisearch.util.CityModel;

public class SearchModuleDelegate {

    private CityModel currCity;

    public void setCurrCity(CityModel city) {
        this.currCity = city;
    }

    public CityModel getCurrCity() {
        return currCity;
    }
}

/*
 * id and name are public, so code can read or change them without going through the getters.
 */
package com.torledor.shunlurider.entity.response;

/**
 * A city.
 */
public class CityResponse {
    public long id;
    public String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

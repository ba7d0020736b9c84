package com.quaterio.integral.entity;

/**
 * A region: a province at the top level (parentId 100000) or one of its cities.
 */
public class CityInfo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

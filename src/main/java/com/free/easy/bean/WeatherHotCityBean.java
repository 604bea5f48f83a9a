package com.free.easy.bean;

/**
 * A preset city on the city picker: the id used by the weather lookup and the name shown.
 */
public final class WeatherHotCityBean {
    private final String cityId;
    private final String name;

    public WeatherHotCityBean(String cityId, String name) {
        this.cityId = cityId;
        this.name = name;
    }

    public String getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }
}

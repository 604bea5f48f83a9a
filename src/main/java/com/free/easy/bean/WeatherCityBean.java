/*
 * Models a city lookup result: a list of CityListBean entries, an int code and an RcBean that
 * holds a single int c. Each class only stores and returns what its setters receive, so lists and
 * nested beans stay null until set and ints stay 0.
 */
package com.free.easy.bean;

import java.util.List;

public class WeatherCityBean {
    /**
     * The list reference is stored as given, so later changes a caller makes to that list show
     * through getCity_list; it is null if never set.
     */
    private List<CityListBean> city_list;
    private int code;
    private RcBean rc;

    /**
     * One city entry: four int ids (id, cityId, parentId, cityType), six name strings including
     * the local ones, a latitude and longitude pair, and a label list.
     */
    public static class CityListBean {
        private int cityId;
        private int cityType;
        private List<CityLableBean> city_lable;
        private String counname;
        private int id;
        /**
         * latitude and longtitude are Strings, so they must be parsed into numbers before any
         * distance or map math; a malformed value fails at that point, not when it is stored here.
         */
        private String latitude;
        private String localCounname;
        private String localName;
        private String localPname;
        private String longtitude;
        private String name;
        private int parentId;
        private String pname;

        /**
         * Declares no fields, so the entries of city_lable carry no values beyond their count and
         * position.
         */
        public static class CityLableBean {
        }

        public int getCityId() {
            return this.cityId;
        }

        public int getCityType() {
            return this.cityType;
        }

        public List<CityLableBean> getCity_lable() {
            return this.city_lable;
        }

        public String getCounname() {
            return this.counname;
        }

        public int getId() {
            return this.id;
        }

        public String getLatitude() {
            return this.latitude;
        }

        public String getLocalCounname() {
            return this.localCounname;
        }

        public String getLocalName() {
            return this.localName;
        }

        public String getLocalPname() {
            return this.localPname;
        }

        public String getLongtitude() {
            return this.longtitude;
        }

        public String getName() {
            return this.name;
        }

        public int getParentId() {
            return this.parentId;
        }

        public String getPname() {
            return this.pname;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityType(int cityType) {
            this.cityType = cityType;
        }

        public void setCity_lable(List<CityLableBean> list) {
            this.city_lable = list;
        }

        public void setCounname(String counname) {
            this.counname = counname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLocalCounname(String localCounname) {
            this.localCounname = localCounname;
        }

        public void setLocalName(String localName) {
            this.localName = localName;
        }

        public void setLocalPname(String localPname) {
            this.localPname = localPname;
        }

        public void setLongtitude(String longtitude) {
            this.longtitude = longtitude;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }
    }

    /**
     * Wraps one int, c, which is 0 until setC is called; nothing in this class interprets it.
     */
    public static class RcBean {
        private int c;

        public int getC() {
            return this.c;
        }

        public void setC(int c) {
            this.c = c;
        }
    }

    public List<CityListBean> getCity_list() {
        return this.city_list;
    }

    public int getCode() {
        return this.code;
    }

    public RcBean getRc() {
        return this.rc;
    }

    public void setCity_list(List<CityListBean> list) {
        this.city_list = list;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setRc(RcBean rcBean) {
        this.rc = rcBean;
    }
}

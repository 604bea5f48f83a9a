/*
 * Holds a city name plus one ConditionBean of weather readings, with plain getters and setters and
 * no checks or conversions. Each field defaults to 0, 0.0 or null until its setter runs, so
 * readers must allow for a null condition and null strings.
 */
package com.free.easy.bean;

public class WeatherBean {
    private String cityName;
    /**
     * Null until setCondition is called. getCondition returns the same instance that was stored,
     * so changes made through it show in this bean.
     */
    private ConditionBean condition;

    /**
     * Groups the readings: nine int values, three strings (tips, weather, windDir) and one double
     * (wspd). No ranges or units are enforced, so any value passed to a setter is stored as given.
     */
    public static class ConditionBean {
        private int humidity;
        private int icon;
        private int mslp;
        private int pressure;
        private int realFeel;
        private int temp;
        /**
         * tips, weather and windDir stay null rather than empty until they are set, unlike the
         * empty-string defaults used in ContactBean.
         */
        private String tips;
        private int updateTime;
        private String weather;
        private int weatherId;
        private String windDir;
        private int windLevel;
        /**
         * The only double field; every other numeric reading here is an int and so holds whole
         * numbers only.
         */
        private double wspd;

        public int getHumidity() {
            return this.humidity;
        }

        public int getIcon() {
            return this.icon;
        }

        public int getMslp() {
            return this.mslp;
        }

        public int getPressure() {
            return this.pressure;
        }

        public int getRealFeel() {
            return this.realFeel;
        }

        public int getTemp() {
            return this.temp;
        }

        public String getTips() {
            return this.tips;
        }

        public int getUpdateTime() {
            return this.updateTime;
        }

        public String getWeather() {
            return this.weather;
        }

        public int getWeatherId() {
            return this.weatherId;
        }

        public String getWindDir() {
            return this.windDir;
        }

        public int getWindLevel() {
            return this.windLevel;
        }

        public double getWspd() {
            return this.wspd;
        }

        public void setHumidity(int humidity) {
            this.humidity = humidity;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setMslp(int mslp) {
            this.mslp = mslp;
        }

        public void setPressure(int pressure) {
            this.pressure = pressure;
        }

        public void setRealFeel(int realFeel) {
            this.realFeel = realFeel;
        }

        public void setTemp(int temp) {
            this.temp = temp;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public void setWeatherId(int weatherId) {
            this.weatherId = weatherId;
        }

        public void setWindDir(String windDir) {
            this.windDir = windDir;
        }

        public void setWindLevel(int windLevel) {
            this.windLevel = windLevel;
        }

        public void setWspd(double wspd) {
            this.wspd = wspd;
        }
    }

    public String getCityName() {
        return this.cityName;
    }

    public ConditionBean getCondition() {
        return this.condition;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCondition(ConditionBean conditionBean) {
        this.condition = conditionBean;
    }
}

/*
 * Mutable holder for one weather entry. The constructor sets only the city and the weather. The
 * temperatures, wind and date stay null until their setters or the public fields are written.
 * Instances are also produced by the JSON parse into WeatherResponse.
 */
package app.weather;

public class WeatherInfo {
    public String weather;// 天气
    public String highTemp;// 高温
    public String cityName;
    public String windLevel;// 风力等级
    public String windDirection;// 风向
    public String lowTemp;// 低温
    public String date;// 日期

    public WeatherInfo(String cityName, String weather) {
        this.cityName = cityName;
        this.weather = weather;
    }

    public String getWeather() {
        return weather;
    }

    public String getHighTemp() {
        return highTemp;
    }

    public String getCityName() {
        return cityName;
    }

    public String getWindLevel() {
        return windLevel;
    }

    /**
     * Returns the same raw value as getWindLevel; no text formatting is applied.
     */
    public String getWindLevelText() {
        return windLevel;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getLowTemp() {
        return lowTemp;
    }

    public String getDate() {
        return date;
    }
    public void setWeather(String weather) {
        this.weather = weather;
    }
    public void setHighTemp(String highTemp) {
        this.highTemp = highTemp;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setWindLevel(String windLevel) {
        this.windLevel = windLevel;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setLowTemp(String lowTemp) {
        this.lowTemp = lowTemp;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

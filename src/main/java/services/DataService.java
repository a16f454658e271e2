/*
 * Context-initialised contract for weather lists per city and a stored default city.
 */
package services;

import java.util.List;

import app.weather.WeatherInfo;

public interface DataService extends Initializable {
    List<WeatherInfo> getWeatherList(String city);
    void setDefaultCity(String city);
    String getDefaultCity();
}

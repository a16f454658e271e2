/*
 * Target of the JSON parse in WeatherProvider.getWeatherList. Its list starts as null.
 */
package app.weather;

import java.util.List;

public class WeatherResponse {

    public List<WeatherInfo> weatherList = null;
}

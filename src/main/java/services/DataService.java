package services;

import java.util.List;

import app.weather.WeatherInfo;

/**
 * ServiceRegistry fills this with the WeatherProvider instance.
 */
public interface DataService extends Initializable {
    List<WeatherInfo> getChannelList(String key);
    void setCurrentUser(String userName);
    String getCurrentUser();
}

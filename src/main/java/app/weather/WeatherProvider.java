/*
 * Implements DataService over a content provider as a singleton. init must supply a context before
 * the other methods run. Until then, each call fails inside its catch and yields null or no
 * change. setDefaultCity writes one column, getDefaultCity reads one value back, and
 * getWeatherList reads a JSON string and parses it into WeatherResponse.
 */
package app.weather;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.constants.AppConstants;
import app.util.JsonUtils;

import services.DataService;

import java.util.List;

/**
 * Reads the default city and weather data through a content provider whose URIs are built from
 * AppConstants.WEATHER_PROVIDER_URI. Every failure is swallowed and shows up as null or as no change.
 */
public class WeatherProvider implements DataService {

    public Context context = null;
    public final Uri defaultCityUri;
    public final Uri weatherInfoUri;

    public static WeatherProvider instance;

    /**
     * Both URIs are fixed here, so AppConstants.WEATHER_PROVIDER_URI must hold its final value before the first
     * instance is created.
     */
    public WeatherProvider() {
        super();
        defaultCityUri = Uri.parse(AppConstants.WEATHER_PROVIDER_URI + "/defaultCity");
        weatherInfoUri = Uri.parse(AppConstants.WEATHER_PROVIDER_URI + "/weatherInfo");
    }

    public static WeatherProvider getInstance() {
        if (instance == null) {
            instance = new WeatherProvider();
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        // Keeps the application context, so the singleton does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void setDefaultCity(String city) {
        try {
            ContentValues values = new ContentValues();
            values.put("City", city);
            // Updates the default-city URI with no selection, so the provider decides which rows
            // the City value applies to.
            context.getContentResolver().update(defaultCityUri, values, null, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<WeatherInfo> getWeatherList(String city) {
        Cursor cursor  = null;
        List<WeatherInfo> weatherList = null;
        try {
            String[] selectionArgs = new String[]{city};
            // The city is sent in the second argument of query, the projection slot. Selection and
            // sort are null.
            cursor= context.getContentResolver().query(weatherInfoUri, selectionArgs, null, null, null);
            if (cursor!= null){
                // Only the first column of the first row is read. If the cursor is empty,
                // getString throws, and the method returns null.
                cursor.moveToFirst();
                String json = cursor.getString(0);
                // 解析json字符串
                WeatherResponse result = JsonUtils.fromJson(json, WeatherResponse.class);
                if (result != null) {
                    // The list is null when there is no cursor, when parsing yields null, or when
                    // any step throws.
                    weatherList = result.weatherList;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }finally {
            // The cursor is closed on every path, including after a caught failure.
            if (cursor !=null){
                cursor.close();
            }
        }
        return weatherList;
    }

    @Override
    public String getDefaultCity() {
        Cursor cursor  = null;
        String result = null;
        try {
            cursor= context.getContentResolver().query(defaultCityUri, null, null, null, null);
            if (cursor!= null){
                cursor.moveToFirst();
                result =  cursor.getString(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }finally {
            if (cursor !=null){
                cursor.close();
            }
        }
        return result;
    }
}

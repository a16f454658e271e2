package services;

import android.content.Context;

import com.lanvezo.ott.proxy.authen.AuthenProxy;

import app.weather.WeatherProvider;
import qos.QosManagerProxy;
import qos.QosProxy;
import qos.QosSender;

public class ServiceRegistry {

    public static ServiceRegistry instance;

    public PlaybackService playbackService = null;

    public TrackerService trackerService = null;

    public QosSender qosSender = null;

    public DataService dataService = null;

    public QosReporter qosReporter = null;

    /**
     * Created lazily without locking, so the first call should come from one thread.
     */
    public static ServiceRegistry getInstance() {
        if (instance == null) {
            instance = new ServiceRegistry();
        }
        return instance;
    }

    public PlaybackService getPlaybackService() {
        return playbackService;
    }

    public QosSender getQosSender() {
        return qosSender;
    }

    public QosReporter getQosReporter() {
        return qosReporter;
    }

    public DataService getDataService() {
        return dataService;
    }

    /**
     * A null context leaves every service untouched. Each service is created and initialised only
     * while its field is null, so repeated calls do nothing more. Fields set beforehand are not
     * initialised here, except the tracker, which nothing here creates. The reporter is started
     * rather than initialised.
     */
    public void init(Context context) {

        if (context == null) {
            return;
        }

        if (trackerService != null) {
            trackerService.init(context);
        }

        if (playbackService == null) {
            playbackService = AuthenProxy.getInstance();
            playbackService.init(context);
        }

        if (qosSender == null) {
            qosSender = QosProxy.getInstance();
            qosSender.init(context);
        }

        if (dataService == null) {
            dataService = WeatherProvider.getInstance();
            dataService.init(context);
        }

        if (qosReporter == null) {
            qosReporter = QosManagerProxy.getInstance();
            qosReporter.start();
        }
    }
}

package app.http2;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {
	
    public static boolean installed = true;
    public static TrustManager[] trustManagers;
    public static final X509Certificate[] acceptedIssuers = new X509Certificate[0];
  
    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return acceptedIssuers;
    }

    public static void installTrustAll() {
    	if(!installed) return;
    	
        if (trustManagers == null) {
            trustManagers = new TrustManager[] {new TrustAllManager()};
        }
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
        }
        catch (Exception e) {
        	e.printStackTrace();
        }
        installed = false;
    }
    
}

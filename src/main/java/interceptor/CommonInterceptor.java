package interceptor;

import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.constant.ConfigManager;
import com.prisazo.core.utils.CoreManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds to every request the headers that HttpClient.request sends: md5, sign and the app version.
 */
public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .addHeader("md5", HttpClient.generateMd5Token())
                .addHeader("sign", CoreManager.generateEncryptedString())
                .addHeader("appVersionName", ConfigManager.getProjectBean().getAppVersionName())
                .addHeader("appVersionCode", String.valueOf(ConfigManager.getProjectBean().getAppVersionCode()))
                .build());
    }
}

/*
 * Contract for a playback-side service initialised with a Context. Most methods take a ContentInfo
 * with a timestamp and return either an OrderInfo or an ApiResult, and getInfoByKey maps an
 * ApiResult to an OrderInfo. encryptUrl and decryptUrl map one URL string to another, getConfig
 * returns a UserProfile, and isFirst reports a flag.
 */
package services;

import app.model.ContentInfo;
import app.model.OrderInfo;
import app.model.UserProfile;
import app.model2.ApiResult;

public interface PlaybackService extends Initializable {

    boolean isFirst();

    OrderInfo getSourceInfo(ContentInfo contentInfo, long timestamp);

    OrderInfo getPlayInfo(ContentInfo contentInfo, long timestamp);

    OrderInfo getStatusInfo(ContentInfo contentInfo, long timestamp);

    String encryptUrl(String url);

    OrderInfo getDrmInfo(ContentInfo contentInfo, long timestamp);

    ApiResult fetchDrm(ContentInfo contentInfo, long timestamp);

    UserProfile getConfig();

    ApiResult fetchStream(ContentInfo contentInfo, long timestamp);

    ApiResult fetchProgram(ContentInfo contentInfo, long timestamp);

    OrderInfo getTimeShiftInfo(ContentInfo contentInfo, long timestamp);

    String decryptUrl(String url);

    ApiResult fetchStreamUrl(ContentInfo contentInfo, long timestamp);

    OrderInfo getProgramInfo(ContentInfo contentInfo, long timestamp);

    OrderInfo getInfoByKey(ApiResult apiResult);
}

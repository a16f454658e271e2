/*
 * Logs each HTTP call in an OkHttp chain as one request line and one response line. Both lines
 * carry the same random tag, so they can be matched in the log. Bodies are printed only when their
 * media type looks textual. The response body is read once and then replaced with a new body
 * holding the same text, so later readers still get the content. I/O failures while reading the
 * response reach the caller, while other errors during logging are swallowed.
 */
package com.brivetor.lib_common.data.http;

import android.text.TextUtils;

import com.prisazo.libweb.util.LogUtil;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogInterceptor implements Interceptor {
    private String TAG = "LogInterceptor";

    /**
     * Writes the request body into a buffer and decodes it as UTF-8. It is only called when the
     * body is non-null, and on an IOException it returns a fixed message instead of the content.
     */
    private String bodyToString(Request request) {
        try {
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "something error when show requestBody.";
        }
    }

    private boolean isText(MediaType mediaType) {
        if (mediaType.subtype() != null) {
            if ("json".equals(mediaType.subtype())
                    || "xml".equals(mediaType.subtype())
                    || "html".equals(mediaType.subtype())
                    || "text".equals(mediaType.type())
                    || "webviewhtml".equals(mediaType.subtype()))

                return true;
        }
        return false;
    }

    private void logForRequest(Request mRequest, String reqTag) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            String url = mRequest.url().toString();
            Headers headers = mRequest.headers();
            stringBuilder.append("==request: ")
                    .append(reqTag).append(" ,url : ").append(url);
            // The method is appended only when the request has at least one header, so a request
            // without headers logs just the tag and URL.
            if (headers.size() > 0) {
                stringBuilder.append(" ,")
                        .append("method : ").append(mRequest.method())
                        .append(" ")
                        .append("headers : ").append(headers.toString());
            }
            RequestBody requestBody = mRequest.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                String body = null;
                // When a content type exists but is not textual, body stays null and the line ends
                // with "content :null". With no content type, nothing is appended.
                if (mediaType != null) {
                    if (isText(mediaType)) {
                        //从request中获取原始的字符串
                        body = bodyToString(mRequest);
                    }
                    stringBuilder.append("content :").append(body);
                }
            }
        } catch (Exception e) {
        }
        LogUtil.d(TAG, "logForRequest: " + stringBuilder.toString());
    }

    private Response logForResponse(Response mResponse, String reqTag) throws IOException {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            Response.Builder builder = mResponse.newBuilder();
            Response clone = builder.build();
            ResponseBody body = clone.body();
            MediaType mediaType = null;
            stringBuilder.append("==response:")
                    .append(reqTag).append(" ,url : ").append(clone.request().url())
                    .append(" ,code : ").append(clone.code())
                    .append(" ,protocol : ").append(clone.protocol());
            if (!TextUtils.isEmpty(clone.message())) {
                stringBuilder.append(" message : ").append(clone.message());
            }
            if (body != null) {
                mediaType = body.contentType();
                if (mediaType != null) {
                    if (isText(mediaType)) {
                        // string() drains the original body, which is why a new body with the same
                        // text is built and returned in a rebuilt response.
                        String resp = body.string();
                        stringBuilder.append("content : ").append(resp);
                        body = ResponseBody.create(mediaType, resp);
                        LogUtil.d(TAG, "logForResponse: " + stringBuilder.toString());
                        return mResponse.newBuilder().body(body).build();
                    }
                }
            }
            LogUtil.d(TAG, "logForResponse: " + stringBuilder.toString());
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
        }
        return mResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request mRequest = chain.request();
        // A random UUID with its hyphens removed, 32 hex characters, shared by the request and
        // response lines of this call.
        String tag = UUID.randomUUID().toString().replace("-", "");
        logForRequest(mRequest, tag);
        Response mResponse = chain.proceed(mRequest);
        return logForResponse(mResponse, tag);
    }
}

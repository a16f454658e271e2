/*
 * Plain mutable holder of a request's URL, file name, path, status, headers and ETag.
 */
package app.net;

import java.util.Map;

public class RequestInfo {
    public String url;
    public String fileName;
    public String path;
    public int status;

    public Map<String, String> headers;
    public String etag;

    public RequestInfo() {}
}

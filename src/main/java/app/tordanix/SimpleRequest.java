package app.tordanix;

/**
 * @ClassName: SimpleRequest
 * @Description: 请求参数类
 */
public class SimpleRequest extends BaseRequest2 {
    /**
     * This is the only field added to BaseRequest2, and it starts as null.
     */
    public String authUrl = null;
}

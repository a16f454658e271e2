/*
 * Holds the error code and message deserialized from one mapping entry.
 */
package errorcode;

public class ErrorMappingInfo {

    public String errorCode = null;
    public String errorMessage = null;

}

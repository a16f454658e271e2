// Stand-in for Tencent knoi's ServiceNotRegisterException (not served by any registry): thrown
// when no service is registered under the name or type asked for.
package com.tencent.tmm.knoi.exception;

public class ServiceNotRegisterException extends RuntimeException {

    public ServiceNotRegisterException(String message) {
        super(message);
    }
}

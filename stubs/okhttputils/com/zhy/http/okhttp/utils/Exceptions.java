// Stand-in for okhttputils (com.zhy.http.okhttp.utils.Exceptions): throws for a bad argument.
package com.zhy.http.okhttp.utils;

public class Exceptions {
    public static void illegalArgument(String msg) {
        throw new IllegalArgumentException(msg);
    }
}

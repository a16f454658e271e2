package com.brivetor.process.constant;

/**
 * Result codes of the server's answers.
 */
public class ConstantCode {

    /** The only code of a successful answer. */
    public static final int code_success = 10000000;
}

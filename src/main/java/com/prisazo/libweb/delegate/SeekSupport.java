/*
 * Declares an empty final class with no fields or methods.
 */
package com.prisazo.libweb.delegate;

public final class SeekSupport {}

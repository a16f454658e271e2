/*
 * Declares a final class with no members and no behavior.
 */
package com.prisazo.libweb.delegate;

public final class VolumeSupport {}

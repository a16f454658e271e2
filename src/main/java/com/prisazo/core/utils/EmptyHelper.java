/*
 * Declares an empty final class with no fields, constructors or methods beyond the defaults.
 */
package com.prisazo.core.utils;

public final class EmptyHelper {}

/*
 * Declares an empty final class with no members.
 */
package com.prisazo.platform.report;

public final class ReportHelper {}

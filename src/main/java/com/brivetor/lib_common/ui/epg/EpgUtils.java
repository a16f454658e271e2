/*
 * Declares an empty, non-extendable class with no members.
 */
package com.brivetor.lib_common.ui.epg;

public final class EpgUtils {}

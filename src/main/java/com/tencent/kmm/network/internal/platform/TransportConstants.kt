/*
 * Holds the integer codes for transport states and levels, keeping the raw constants private and
 * exposing each through a read-only getter.
 */
package com.tencent.kmm.network.internal.platform

internal object TransportConstants {
    /**
     * -1 lies outside the 1 to 3 range of the other states, so it never equals a real state.
     */
    private const val STATE_NONE = -1
    private const val STATE_INIT = 1
    private const val STATE_ACTIVE = 2
    private const val STATE_CLOSED = 3
    
    /**
     * Levels count up from 1 to 6, so a higher number means a later-named level.
     */
    private const val LEVEL_LOW = 1
    private const val LEVEL_NORMAL = 2
    private const val LEVEL_HIGH = 3
    private const val LEVEL_URGENT = 4
    private const val LEVEL_CRITICAL = 5
    private const val LEVEL_MAX = 6

    val stateNone: Int get() = STATE_NONE
    val stateInit: Int get() = STATE_INIT
    val stateActive: Int get() = STATE_ACTIVE
    val stateClosed: Int get() = STATE_CLOSED

    val levelLow: Int get() = LEVEL_LOW
    val levelNormal: Int get() = LEVEL_NORMAL
    val levelHigh: Int get() = LEVEL_HIGH
    val levelUrgent: Int get() = LEVEL_URGENT
    val levelCritical: Int get() = LEVEL_CRITICAL
    val levelMax: Int get() = LEVEL_MAX
}

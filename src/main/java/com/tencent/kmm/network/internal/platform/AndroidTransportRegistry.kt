/*
 * Exposes one shared transport, read from AndroidTransportImpl on every access, plus an internal
 * scope value and a mutable Int-keyed session map.
 */
package com.tencent.kmm.network.internal.platform

import kotlinx.coroutines.b1_2
import kotlinx.coroutines.n2_2
import kotlinx.coroutines.p1_2

object AndroidTransportRegistry {
    private const val TAG = "AndroidTransportImpl"

    val transport: BaseDataCallback
        get() = AndroidTransportImpl.transport

    internal val scope = b1_2.a(p1_2.c())
    internal val sessions = mutableMapOf<Int, n2_2>()
}

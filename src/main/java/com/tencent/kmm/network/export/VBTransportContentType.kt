/*
 * Maps each transport content type to the MIME string that toString returns.
 */
package com.tencent.kmm.network.export

enum class VBTransportContentType(private val description: String) {
    JSON("application/json"), BYTE("application/octet-stream");

    override fun toString() = description
}

/*
 * Builds Android-engine Ktor clients from a NetworkRequest, adding the timeout plugin only for a
 * positive timeout, and offers byte helpers over ByteReadChannelWrapper.
 */
package com.tencent.kmm.network.internal.utils

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.HttpTimeout

import request.NetworkRequest

/**
 * Returns the newly built client; no request is sent here.
 */
fun executeRequest(kmmRequest: NetworkRequest): Any? {
    return HttpClient(Android) { configureClient(kmmRequest, this) }
}

private fun configureClient(request: NetworkRequest, client: HttpClientConfig<*>) {
    // A timeout of zero or less installs no HttpTimeout plugin.
    if (request.getTimeout() > 0) {
        client.install(HttpTimeout) { configureTimeouts(request, this) }
    }
}

private fun configureTimeouts(request: NetworkRequest, config: HttpTimeout.a) {
    config.h(request.getTimeout())
    config.g(request.getTimeout())
    config.i(request.getTimeout())
}

/**
 * Chunks are copied back to back, so the receiver must hold their total size; chunks of 3 and 5
 * bytes fill indices 0 to 7.
 */
fun ByteArray.copyChunks(chunks: List<ByteArray>) {
    var offset = 0
    for (c in chunks) {
        System.arraycopy(c, 0, this, offset, c.size)
        offset += c.size
    }
}

suspend fun readAvailableBytes(wrapper: ByteReadChannelWrapper, maxBytes: Long): ByteArray {
    return wrapper.readAvailable(maxBytes)
}

suspend fun readBytesDefault(wrapper: ByteReadChannelWrapper): ByteArray {
    // Reads 8192-byte packets until an empty one arrives.
    return wrapper.readBytes(8 * 1024L)
}

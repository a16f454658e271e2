package com.tencent.kmm.network.internal.utils

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes

class ByteReadChannelWrapper(private val byteReadChannel: Any) {
    
    // Keeps reading until a buffer of maxBytes is completely filled.
    suspend fun readAvailable(maxBytes: Long): ByteArray {
        // Any other channel type yields an empty array rather than failing.
        if (byteReadChannel !is ByteReadChannel) return ByteArray(0)
        
        // maxBytes is narrowed to Int; a returned buffer has exactly that length unless the channel ends first.
        val buffer = ByteArray(maxBytes.toInt())
        var totalRead = 0
        while(totalRead < maxBytes) {
            // Each call writes at totalRead and asks only for the bytes still missing.
            val read = byteReadChannel.N(buffer, totalRead, (maxBytes - totalRead).toInt())
            if (read < 0) return buffer.copyOf(totalRead)
            totalRead += read
        }
        return buffer
    }

    // Reads packets of up to maxBytes until an empty one arrives, then joins them.
    suspend fun readBytes(maxBytes: Long): ByteArray {
        if (byteReadChannel !is ByteReadChannel) return ByteArray(0)
        
        val chunks = mutableListOf<ByteArray>()
        var totalSize = 0
        while (true) {
            val packet = byteReadChannel.i(maxBytes)
            if (packet.x()) break
            val bytes = packet.readBytes()
            chunks.add(bytes)
            totalSize += bytes.size
        }
        // Sized to the sum of the chunk sizes so that copyChunks fills it exactly.
        val result = ByteArray(totalSize)
        result.copyChunks(chunks)
        return result
    }
}

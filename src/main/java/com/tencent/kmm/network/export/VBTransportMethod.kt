/*
 * Lists the two HTTP methods that a transport request can use.
 */
package com.tencent.kmm.network.export

enum class VBTransportMethod {
    GET, POST
}

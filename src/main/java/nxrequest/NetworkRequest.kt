package nxrequest

/**
 * A request of the KMM network kit: its id, target, tag for the logs, and timeout in milliseconds
 * (0 or less: none).
 */
open class NetworkRequest {
    var requestId: Int = 0
    var url: String = ""
    var tag: String = ""
    var timeout: Long = 0
}

class BytesRequest : NetworkRequest()

class GetRequest : NetworkRequest()

class PostRequest : NetworkRequest()

class StringRequest : NetworkRequest()

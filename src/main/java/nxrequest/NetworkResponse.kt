package nxrequest

/**
 * The answer to a request, carrying the request it answers and an error code and message.
 */
open class NetworkResponse<R : NetworkRequest> {
    var request: R? = null
    var errorCode: Int = 0
    var errorMessage: String? = null
}

class BytesResponse : NetworkResponse<BytesRequest>()

class GetResponse : NetworkResponse<GetRequest>()

class PostResponse : NetworkResponse<PostRequest>()

class StringResponse : NetworkResponse<StringRequest>()

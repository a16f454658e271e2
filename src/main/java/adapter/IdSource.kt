package adapter

/**
 * Source of request ids that RequestIds uses in place of its own counter.
 */
interface IdSource {
    fun nextId(): Int
}

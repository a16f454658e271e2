package belveza

import adapter.IdSource

public object RequestIds {
    private var delegate: IdSource? = null

    private var counter: Int = 0

    // Without a delegate, ids come from a local counter that wraps around before overflowing.
    public fun nextId(): Int = delegate?.nextId() ?: run {
        // Resets at Int.MAX_VALUE so the next id is 1; local ids are always positive but repeat
        // after wrapping.
        if (counter == Int.MAX_VALUE) {
            counter = 0
        }
        counter += 1
        counter
    }

    public fun setDelegate(source: IdSource?) {
        delegate = source
    }

    public fun getDelegate(): IdSource? = delegate
}

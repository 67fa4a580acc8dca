package com.misano.core.ext

/**
 * Use this function inline with a series of chained function calls
 * It returns the original boolean value, so while it can be used as
 * we do (void function to explain the result), this could easily be
 * used to do math operations on there and continue execution
 * */
fun Boolean.ifTrue(block: (Boolean) -> Unit): Boolean = this.apply {
    // The block runs only when the receiver is true, so it always receives true; the receiver is
    // returned unchanged either way.
    if (this)
        block(this)
}

/**
 * Mirror of ifTrue: the block runs only on false and always receives false.
 */
fun Boolean.ifFalse(block: (Boolean) -> Unit): Boolean = this.apply {
    if (!this)
        block(this)
}

/*
 * Read-only pair of a share's channel code and its outcome state.
 */
package lib.common.share.result

/**
 * state: 2 shared, 3 failed.
 */
class ShareResult(private val channel: Int, private val state: Int) {
    fun getChannel(): Int = channel

    fun getState(): Int = state
}

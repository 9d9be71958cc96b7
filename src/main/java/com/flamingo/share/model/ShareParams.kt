package com.flamingo.share.model

import lib.common.share.result.ShareResult

/**
 * What to share and whom to tell the result.
 */
class ShareParams private constructor(
    val url: String, val title: String, val icon: String, val content: String, val callback: (ShareResult) -> Unit
) {
    companion object {
        fun create(url: String, title: String, icon: String, content: String, callback: (ShareResult) -> Unit) =
            ShareParams(url, title, icon, content, callback)
    }
}

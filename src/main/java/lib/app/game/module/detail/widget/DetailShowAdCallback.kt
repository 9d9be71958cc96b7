/*
 * One-method callback that a GameDetailBottomView takes through setShowAdCallback.
 */
package lib.app.game.module.detail.widget

interface DetailShowAdCallback {
    fun onShowAd()
}

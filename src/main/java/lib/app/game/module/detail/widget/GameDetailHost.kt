package lib.app.game.module.detail.widget

/**
 * The page that holds a GameDetailBottomView.
 */
interface GameDetailHost

/*
 * Holds one process-wide UserInfo; AppTest clears its login flag before each test.
 */
package lib.app.game.core.manager

object UserInfoManager {
    class UserInfo {
        var isLoggedIn = false
    }

    private val userInfo = UserInfo()

    fun getUserInfo(): UserInfo = userInfo
}

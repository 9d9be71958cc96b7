/*
 * Marks the user logged in when the sign-in SDK reports success, then tells the optional callback;
 * callers share the companion's single instance.
 */
package lib.app.game.core.account

import account.sdk.SignInSdk
import android.content.Context
import lib.app.game.core.manager.UserInfoManager

class LoginManager private constructor() {

    interface LoginCallback {
        fun onLoginSuccess()
    }

    /**
     * Starts sign-in; once it succeeds the user is logged in.
     */
    fun login(context: Context, callback: LoginCallback?) {
        SignInSdk.signIn(context) {
            // Set before the callback, so onLoginSuccess already sees a logged-in user.
            UserInfoManager.getUserInfo().isLoggedIn = true
            callback?.onLoginSuccess()
        }
    }

    companion object {
        val instance = LoginManager()
    }
}

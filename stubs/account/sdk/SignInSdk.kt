/*
 * Stand-in for the sign-in service, which can't be had here: every sign-in succeeds at once with a
 * local user id.
 */
package account.sdk

import android.content.Context

object SignInSdk {
    fun signIn(context: Context, onSignedIn: (userId: String) -> Unit) {
        onSignedIn("local-" + context.packageName)
    }
}

/*
 * Tracks the Activity most recently created or resumed, through the lifecycle callbacks. It is
 * held by a weak reference, which doesn't keep a finished Activity from being collected.
 * getTopActivity returns null once that Activity is destroyed or collected.
 */
package lib.app.game.core.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the top Activity; the Application registers it for the activity lifecycle callbacks.
 */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {
    private var top: WeakReference<Activity>? = null

    fun getTopActivity(): Activity? = top?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        top = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        top = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed Activity is the tracked one. An older Activity destroyed
        // after a newer one resumed leaves top alone.
        if (top?.get() === activity) top = null
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        val instance = ActivityStack()
    }
}

package app.base.util

import android.content.Context

/**
 * Holds the application Context, handed over by the Application when it starts.
 */
object AppContextHolder {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun getContext(): Context = context
}

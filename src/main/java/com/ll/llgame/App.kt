/*
 * Runs once at process start, before any activity, and sets up the shared singletons that other
 * code reads.
 */
package com.ll.llgame

import android.app.Application
import app.base.util.AppContextHolder
import app.process.ProcessHelper
import app.storage.StoragePaths
import lib.app.game.config.ChannelConfig
import lib.app.game.core.manager.ActivityStack
import lib.util.common.prefs.SpUtils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // This comes first, since AppConfig.platform reads this context and throws until init has
        // run.
        AppContextHolder.init(this)
        SpUtils.init(this)
        ChannelConfig.init(this)
        StoragePaths.init(this)
        ProcessHelper.getInstance().initPreferences(this)
        registerActivityLifecycleCallbacks(ActivityStack.instance)
    }
}

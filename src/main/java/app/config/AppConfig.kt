package app.config

import app.base.util.AppContextHolder
import app.model.PlatformType
import com.llyxjy.app.R

object AppConfig {
    /**
     * Which build this is: the build's setting, R.string.platform.
     */
    val platform: PlatformType by lazy {
        PlatformType.valueOf(AppContextHolder.getContext().getString(R.string.platform))
    }
}

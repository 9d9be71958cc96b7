package lib.app.game.config

import android.content.Context
import com.llyxjy.app.R
import lib.proto.model.ProductId
import java.util.Properties

/**
 * The channel data that the installed package carries (res/raw/channel.properties), read once when
 * the app starts.
 */
object ChannelConfig {
    var productId = ProductId.PI_XXAppStore
    var apkTailPkgName = ""
    var apkTailGameId = 0L

    fun init(context: Context) {
        val settings = Properties()
        context.resources.openRawResource(R.raw.channel).use { settings.load(it) }
        productId = ProductId.valueOf(settings.getProperty("productId"))
        apkTailPkgName = settings.getProperty("apkTailPkgName", "")
        apkTailGameId = settings.getProperty("apkTailGameId", "0").toLong()
    }
}

package app.base.util.permission

import android.content.Context
import android.content.pm.PackageManager

object PermissionUtil {
    /**
     * True when the app holds the permission.
     */
    fun requestPermission(context: Context, permission: String): Boolean =
        context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

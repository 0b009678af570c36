package call.center.shared.ext

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

/**
 * Below API 23 the permission is granted at install, so drawing over other apps is allowed.
 */
fun Context.canDrawOverlays(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)

fun PowerManager.isInteractiveCompat(): Boolean = isInteractive

fun ContentResolver.queryWithDefaults(
    uri: Uri,
    projection: Array<String>? = null,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null
): Cursor? = query(uri, projection, selection, selectionArgs, sortOrder)

/**
 * Values of the named column; a missing column or a null value gives "" or 0.
 */
fun Cursor.getString(column: String): String {
    val index = getColumnIndex(column)
    return if (index < 0 || isNull(index)) "" else getString(index)
}

fun Cursor.getInt(column: String): Int {
    val index = getColumnIndex(column)
    return if (index < 0 || isNull(index)) 0 else getInt(index)
}

fun Cursor.getLong(column: String): Long {
    val index = getColumnIndex(column)
    return if (index < 0 || isNull(index)) 0L else getLong(index)
}

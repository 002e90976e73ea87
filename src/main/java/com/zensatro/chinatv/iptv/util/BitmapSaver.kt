/*
 * Inserts a MediaStore image row for the name and folder, then writes the bitmap as JPEG into that
 * row's stream, so the gallery entry exists before its bytes do.
 */
package com.zensatro.chinatv.iptv.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

/** 把图片以 JPEG 存入系统相册（Pictures[/dir]），返回其 Uri；失败返回 null。 */
object BitmapSaver {

    @JvmStatic
    @JvmOverloads
    fun saveBitmap(bitmap: Bitmap, context: Context?, fileName: String, dir: String? = null, quality: Int = 100): Uri? {
        // A null context returns null before any row is created.
        val resolver = context?.contentResolver ?: return null
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from Android Q, so on older versions dir is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val path = if (dir.isNullOrEmpty()) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_PICTURES + "/" + dir
                put(MediaStore.Images.Media.RELATIVE_PATH, path)
            }
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        // saved is false both when no stream opens and when compress reports failure; use closes
        // the stream either way.
        val saved = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) } ?: false
        if (!saved) {
            // Removes the row inserted above so a failed save leaves no empty gallery entry.
            resolver.delete(uri, null, null)
            return null
        }
        return uri
    }
}

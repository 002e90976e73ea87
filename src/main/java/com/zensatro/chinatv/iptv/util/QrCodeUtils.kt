/*
 * Encodes text with zxing's QRCodeWriter into a bit matrix, copies it pixel by pixel into an ARGB
 * bitmap, and optionally draws a logo over the centre.
 */
package com.zensatro.chinatv.iptv.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/** 二维码生成（zxing），可在中间叠加 logo。 */
object QrCodeUtils {

    private const val DEFAULT_SIZE = 500

    /** 生成 size×size 的二维码；logo 不为空时画在中间（占边长 1/5）。内容为空或失败时返回 null。 */
    @JvmStatic
    @JvmOverloads
    fun createQrCode(text: String?, size: Int = DEFAULT_SIZE, logo: Bitmap? = null): Bitmap? {
        if (text.isNullOrEmpty()) return null
        // A zero or negative size falls back to 500.
        val side = if (size > 0) size else DEFAULT_SIZE
        return try {
            // MARGIN 1 keeps a quiet border of one module around the code.
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.MARGIN to 1,
                // logo 会盖住中间一块，用最高纠错等级
                EncodeHintType.ERROR_CORRECTION to if (logo != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M
            )
            // encode scales the matrix to side×side pixels, so the loops below read it one pixel
            // per cell.
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side, hints)
            val pixels = IntArray(side * side)
            for (y in 0 until side) {
                for (x in 0 until side) {
                    // get takes (column, row); the array is row-major, hence y * side + x.
                    pixels[y * side + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
            // A stride of side matches the row-major layout of pixels.
            bitmap.setPixels(pixels, 0, side, 0, 0, side, side)
            if (logo != null) {
                // Example: side 500 gives logoSide 100 and left 200, so the logo is scaled into
                // the square from 200 to 300 on both axes.
                val logoSide = side / 5
                val left = (side - logoSide) / 2
                Canvas(bitmap).drawBitmap(logo, null, Rect(left, left, left + logoSide, left + logoSide), null)
            }
            bitmap
        } catch (e: Exception) {
            // Encoding errors, such as text too long for a QR code, end here as null.
            e.printStackTrace()
            null
        }
    }

    /** 生成默认大小、无 logo 的二维码。 */
    @JvmStatic
    fun createQrBitmap(text: String?): Bitmap? = createQrCode(text)
}

/*
 * Turns the held message into a QR code drawable. getBitmap hands the message to
 * generateBitmapDrawable, which asks generateBarCodeBitmap for a bitmap and wraps it.
 * generateBarCodeBitmap encodes the text through getBitMatrix and paints each matrix cell as one
 * black or white pixel. A null message, or any error thrown while encoding or drawing, comes back
 * as null through every layer.
 */
package com.cylano.official.data.model

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

class PassQRCode(val format: String?, val message: String?) {

    fun getBitmap(resources: Resources): BitmapDrawable? {
        return generateBitmapDrawable(resources, message)
    }

    private fun generateBitmapDrawable(resources: Resources, data: String?): BitmapDrawable? {
        val bitmap = generateBarCodeBitmap(data)
        return if (bitmap != null) {
            val barcode = BitmapDrawable(resources, bitmap)
            // When stretching to large sizes
            // Do not enable bilinear filtering
            barcode.setFilterBitmap(false)
            // Anti-aliasing is off too, so module edges stay hard when the drawable is scaled.
            barcode.setAntiAlias(false)
            barcode
        } else {
            null
        }
    }

    private fun generateBarCodeBitmap(data: String?): Bitmap? {
        return try {
            if (data != null) {
                val matrix = getBitMatrix(data)
                val width = matrix.width
                val height = matrix.height

                // RGB_565 has no alpha channel, which is enough because every pixel is opaque
                // black or white.
                var bMap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

                for (x in 0 until width) {
                    for (y in 0 until height) {
                        // A set matrix bit marks a dark module.
                        val color = if (matrix[x, y]) {
                            Color.BLACK
                        } else {
                            Color.WHITE
                        }
                        bMap.setPixel(x, y, color)
                    }
                }

                bMap
            } else {
                null
            }
        } catch (e: Throwable) {
            Log.e("testing", "error " + e)
            null
        }
    }

    /**
     * The writer fills the requested 1000 by 1000 area, so the pixel loop makes about a million
     * setPixel calls.
     */
    private fun getBitMatrix(data: String): BitMatrix =
        MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, 1000, 1000)
}

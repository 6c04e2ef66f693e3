/*
 * A Glide BitmapTransformation that rotates each loaded bitmap by a fixed angle. The disk cache
 * key, equals and hashCode all depend only on degrees, so Glide can reuse a cached result for an
 * equal angle and keep different angles apart.
 */
package com.nornelin.shouzhangsucaizhi.widget

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Turns the loaded bitmap clockwise by the given degrees.
 */
class RotateTransformation(private val degrees: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // toInt drops the fraction, so 45.9 rotates by 45; outWidth and outHeight are not used.
        return TransformationUtils.rotateImage(toTransform, degrees.toInt())
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("RotateTransformation$degrees".toByteArray())
    }

    override fun equals(other: Any?) = other is RotateTransformation && other.degrees == degrees

    override fun hashCode() = degrees.hashCode()
}

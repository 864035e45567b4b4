/*
 * Makes a darkened, blurred copy of a bitmap at half its size, using RenderScript intrinsics. The
 * source is scaled down first. That copy is blurred into a second allocation, dimmed in place by a
 * color matrix, and written back. Every RenderScript object created in the call is destroyed
 * before the scaled bitmap is returned.
 */
package com.quatato;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.Matrix3f;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;
import androidx.renderscript.ScriptIntrinsicColorMatrix;

public class BlurHelperCompat {
    private static final int DEFAULT_BLUR_RADIUS = 8;
    private static final float DIM_MULTIPLIER = 0.2f;

    /**
     * Diagonal matrix that multiplies each color channel by 0.2 without mixing channels, so a red
     * value of 200 becomes 40; being diagonal, it reads the same in row- or column-major order.
     */
    private static final float[] dimCoefficients = {
            DIM_MULTIPLIER, 0F, 0F,
            0F, DIM_MULTIPLIER, 0F,
            0F, 0F, DIM_MULTIPLIER};

    public static Bitmap addBlurAndDim(Context context, Bitmap sourceBitmap) {
        return addBlurAndDim(context, sourceBitmap, DEFAULT_BLUR_RADIUS);
    }

    public static Bitmap addBlurAndDim(Context context, Bitmap sourceBitmap, int radius) {
        // Integer division halves each side and drops any odd pixel, so 101x51 becomes 50x25; the
        // last argument false turns off filtering when scaling.
        Bitmap outBitmap = Bitmap.createScaledBitmap(
                sourceBitmap,
                sourceBitmap.getWidth() / 2,
                sourceBitmap.getHeight() / 2,
                false);
        RenderScript rs = RenderScript.create(context);

        Allocation inAlloc = Allocation.createFromBitmap(rs, outBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);

        //Used to store blurred data as it is processed
        Allocation outAlloc = Allocation.createTyped(rs, inAlloc.getType());

        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25; the default of 8 lies in that
        // range.
        blurScript.setRadius(radius);

        // script intrinsic for color matrix
        ScriptIntrinsicColorMatrix cMatScript = ScriptIntrinsicColorMatrix.create(rs, Element.U8_4(rs));
        cMatScript.setColorMatrix(new Matrix3f(dimCoefficients));

        // with blur input
        blurScript.setInput(inAlloc);

        // with blur output
        blurScript.forEach(outAlloc);

        // with color matrix output (from blur output)
        cMatScript.forEach(outAlloc, outAlloc);

        // The result overwrites the scaled bitmap, so callers get that new bitmap and the source
        // is left unchanged.
        outAlloc.copyTo(outBitmap);
        inAlloc.destroy();
        outAlloc.destroy();
        blurScript.destroy();
        cMatScript.destroy();
        rs.destroy();
        return outBitmap;
    }
}

/*
 * Static native calls of the graphics library. Every call after Create takes the env handle it
 * returned, so Create must run first. Native objects travel as long handles, each produced by its
 * Create or Alloc call and released by the matching Dispose or Free. Drawing calls take both the
 * GC handle and the handle of the target image.
 */
package com.ibm.ive.bmg.incarnation.platformnative;

import com.ibm.ive.bmg.BmgPalette;

/**
 * Entry points of the native bmg library (loaded by NativeResidence). Handles are native
 * pointers; drawing calls return 0 or a BmgError code.
 */
class Bmg {

    /**
     * Properties are passed as two parallel arrays, keys and values, and the returned env handle
     * goes to every other call.
     */
    static native long Create(String[] propertyKeys, String[] propertyValues, int versionMajor, int versionMinor);

    static native boolean IsBigEndian(long env);

    /**
     * Runs the due timers once.
     * 
     * @return milliseconds until the next timer, 0 to run again at once, negative to wait for a wake-up
     */
    static native int RunTimer(long env, NativeResidence residence);

    static native long CreateGC(long env);

    static native void DisposeGC(long env, long gc);

    /**
     * Hands the GC's target image, clip rectangle, pixel, opacity and line pattern to the native
     * side.
     */
    static native void UpdateGC(long env, long gc, long image, int clipX, int clipY, int clipWidth, int clipHeight,
            int pixel, int opacity, int linePattern);

    static native int DrawArc(long env, long gc, long image, int x, int y, int width, int height, int startAngle,
            int arcAngle);

    /**
     * The source image is passed by its own handle, next to the target image.
     */
    static native int DrawImage(long env, long gc, long image, long srcImage, int dstX, int dstY, int srcX, int srcY,
            int width, int height, int rotation, int flipping);

    static native int DrawLine(long env, long gc, long image, int x1, int y1, int x2, int y2);

    /**
     * As with the other polygon calls, the points come in two parallel arrays, of which nPoints
     * entries are used.
     */
    static native int DrawPolyline(long env, long gc, long image, int[] xPoints, int[] yPoints, int nPoints);

    static native int DrawRectangle(long env, long gc, long image, int x, int y, int width, int height);

    static native int DrawRoundRectangle(long env, long gc, long image, int x, int y, int width, int height,
            int arcWidth, int arcHeight);

    static native int FillArc(long env, long gc, long image, int x, int y, int width, int height, int startAngle,
            int arcAngle);

    static native int FillPolygon(long env, long gc, long image, int[] xPoints, int[] yPoints, int nPoints);

    static native int FillRoundRectangle(long env, long gc, long image, int x, int y, int width, int height,
            int arcWidth, int arcHeight);

    static native int FillRectangle(long env, long gc, long image, int x, int y, int width, int height);

    /**
     * Returns the handle the other Animation calls take; AnimationDispose releases it.
     */
    static native long AnimationCreate(long env, int size);

    static native void AnimationAddOverlay(long env, long animation, long overlay);

    static native void AnimationRemoveOverlay(long env, long animation, long overlay);

    static native void AnimationSetSlice(long env, long animation, int index, long image, int offsetX, int offsetY,
            int duration, int clipX, int clipY, int clipWidth, int clipHeight, int transparentPixel, int style);

    static native void AnimationSetMode(long env, long animation, int mode);

    static native void AnimationStart(long env, long animation, int loop, int start, int count);

    static native void AnimationStop(long env, long animation);

    static native void AnimationDispose(long env, long animation);

    static native void AnimationUpdateSync(long env, long animation, long sync);

    /**
     * Creates an overlay on an image handle; OverlaySync can later pass another image.
     */
    static native long OverlayCreate(long env, long image);

    static native void OverlayDispose(long env, long overlay);

    static native void OverlaySync(long env, long overlay, int x, int y, int opacity, boolean modified,
            boolean visible, int clipX, int clipY, int clipWidth, int clipHeight, int imageOffsetX, int imageOffsetY,
            long image);

    /**
     * Passes the handles of the overlay's children as one array.
     */
    static native void OverlaySetChildren(long env, long overlay, long[] children);

    /**
     * The palette object itself goes to native code; PaletteUpdate passes it again together with
     * the handle to refresh the native copy.
     */
    static native long PaletteCreate(long env, BmgPalette palette);

    static native void PaletteDispose(long env, long palette);

    static native void PaletteUpdate(long env, BmgPalette palette, long handle);

    /**
     * @return the pixel nearest to rgb, or a negated error code
     */
    static native int PaletteRGB2Pixel(long env, long palette, int rgb);

    /**
     * The palette and the pixel data are passed as handles from PaletteCreate and MemAlloc.
     */
    static native long ImageCreate(long env, int width, int height, int type, int bytesPerLine,
            int transparentPixel, int alpha, long palette, long data);

    static native void ImageDispose(long env, long image);

    static native void ImageSetData(long env, long image, long data);

    static native void ImageSetPalette(long env, long image, long palette);

    /**
     * @return 0 if both images hold the same pixels
     */
    static native int ImageCompare(long env, long image, long other);

    static native void ImageSetAlphaData(long env, long image, long data);

    /**
     * @return the memory, or 0 if none could be allocated
     */
    static native long MemAlloc(long env, int size);

    /**
     * Releases memory from MemAlloc; the handle must not be used afterwards.
     */
    static native void MemFree(long env, long mem);

    /**
     * The three copy calls differ only in whether source and destination are Java byte arrays or
     * native memory handles; each offset applies to its own side.
     */
    static native void MemCopyBytesToPointer(long env, byte[] src, int srcOffset, long dst, int dstOffset, int length);

    static native void MemCopyPointerToPointer(long env, long src, int srcOffset, long dst, int dstOffset, int length);

    static native void MemCopyPointerToBytes(long env, long src, int srcOffset, byte[] dst, int dstOffset, int length);

    /**
     * Sets length bytes, starting at offset, to pattern.
     */
    static native void MemFill(long env, long mem, byte pattern, int offset, int length);
}

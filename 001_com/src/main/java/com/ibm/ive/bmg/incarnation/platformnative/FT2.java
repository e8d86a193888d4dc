package com.ibm.ive.bmg.incarnation.platformnative;

import com.ibm.ive.bmg.BmgTextMetrics;

/**
 * Entry points of the native FreeType renderer (library LibraryName + "ft2").
 */
class FT2 {

    /** the native FreeType environment, 0 until initialize */
    private static long gFT2Env;

    /**
     * Returns 0 until initialize has stored a nonzero environment.
     */
    static long getFT2Env() {
        return gFT2Env;
    }

    /**
     * Synchronized so that concurrent first calls create only one native environment. Later calls
     * keep the first one and ignore their env argument. If Create returns 0 the field stays 0, and
     * the next call tries again.
     */
    static synchronized void initialize(long env) {
        if (gFT2Env == 0) {
            gFT2Env = Create(env);
        }
    }

    private static native long Create(long env);

    /**
     * Opens a face; the native side calls the face's init (and kerning) callbacks.
     * 
     * @return 0, or an error code if the face cannot be opened
     */
    static native int NewMemoryFace(long env, long ft2Env, NativeFreetypeFace face, long data, int size,
            int faceIndex, int sizeIndex);

    static native void disposeFace(long env, long ft2Env, long face);

    static native int SetPixelSizes(long env, long ft2Env, NativeFreetypeFace face, long handle, int height);

    static native int getCharWidth(long env, long ft2Env, long face, char character);

    static native long createSpan(long env, long ft2Env, NativeSpan span, long face, int direction, int mode,
            boolean kerning);

    /**
     * The matrix entries are 16.16 fixed point.
     */
    static native void setTransformation(long env, long ft2Env, long span, int xx, int xy, int yx, int yy);

    static native void disposeSpan(long env, long ft2Env, long span);

    static native void drawSpan(long env, long ft2Env, long span, long gc, long image, int x, int y, int start,
            int len, long display);

    /**
     * As in drawSpan, the range is given as a start and a length here, not a start and an end as
     * in EFNT.
     */
    static native void updateSpanMetric(long env, long ft2Env, long span, BmgTextMetrics metrics, int start,
            int len);

    /**
     * @return the transformed point, x in the upper and y in the lower 16 bits
     */
    static native int transform(long env, long ft2Env, long span, short x, short y);

    static native void insertSpanChars(long env, long ft2Env, NativeSpan span, long handle, int flags, char[] text,
            int startPos, int offset, int len);

    static native void removeSpanChars(long env, long ft2Env, NativeSpan span, long handle, int startPos, int len);
}

/*
 * Declares the Java entry points of a native font renderer. initialize creates one native
 * environment and keeps it in gEfntEnv. Every other method takes that handle together with the
 * caller's env. Faces are built from glyph spans and a data pointer. Spans created on a face take
 * inserted and removed characters, fill BmgTextMetrics and draw into a gc or image. Faces and
 * spans are released through the dispose methods.
 */
package com.ibm.ive.bmg.incarnation.platformnative;

import com.ibm.ive.bmg.BmgTextMetrics;
import com.ibm.ive.bmg.font.impl.EFNT.GlyphSpan;

/**
 * Entry points of the native EFNT font renderer.
 */
class EFNT {

    /** the native EFNT environment, 0 until initialize */
    static long gEfntEnv;

    /**
     * The zero check runs under the class lock, so concurrent first calls create only one native
     * environment. Later calls keep the first handle and ignore their env argument.
     */
    static synchronized void initialize(long env) {
        if (gEfntEnv == 0) {
            gEfntEnv = Create(env);
        }
    }

    /**
     * Its result is stored in gEfntEnv by initialize and is not called anywhere else.
     */
    private static native long Create(long env);

    static native long NewMemoryFace(long env, long efntEnv, GlyphSpan[] spans, int ascent, int descent,
            int leading, long data, int glyphBytesPerLine);

    static native void disposeFace(long env, long efntEnv, long face);

    /**
     * @return the width of the character, -1 if the font has no glyph for it
     */
    static native int getCharWidth(long env, long efntEnv, long face, int character);

    static native long createSpan(long env, long efntEnv, long face, int direction);

    static native void disposeSpan(long env, long efntEnv, long span);

    static native void drawSpan(long env, long efntEnv, long span, long gc, long image, int x, int y, int start,
            int end, long display);

    static native void insertSpanChars(long env, long efntEnv, long span, int flags, char[] chars, int start,
            int n, int insPos);

    static native void removeSpanChars(long env, long efntEnv, long span, int n, int delPos);

    static native void updateSpanMetric(long env, long efntEnv, long span, BmgTextMetrics metrics, int start,
            int end);
}

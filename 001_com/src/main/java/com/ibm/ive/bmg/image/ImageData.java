package com.ibm.ive.bmg.image;

import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOSMemory;
import com.ibm.ive.bmg.BmgPalette;

/**
 * The pixels of an image as read from a file, independent of any display: rows of bytesPerLine
 * bytes in data (or in dataPointer when they already are in OS memory), with palette, optional
 * alpha values and the placing of an animation frame.
 */
public final class ImageData {

    public int width;

    public int height;

    /** bits per pixel */
    public int depth;

    /** one of the BmgImage IMAGE_TYPE values, from the depth */
    public int type;

    public int scanlinePad;

    public int bytesPerLine;

    public BmgPalette palette;

    public byte[] data;

    /** the pixels when they are in OS memory, else null */
    public BmgOSMemory dataPointer;

    public int maskPad;

    public byte[] maskData;

    /** one alpha value a pixel, or null */
    public byte[] alphaData;

    /** alpha of the whole image, -1 if none */
    public int alpha;

    /** palette index drawn transparent, -1 if none */
    public int transparentPixel;

    /** where the frame is placed in an animation */
    public int x;

    public int y;

    /** 1 keeps the previous frame under this one */
    public int disposalMethod;

    /** time the frame is shown, in hundredths of a second */
    public int delayTime;

    /**
     * Instances come only from internal_new, which checks the sizes.
     */
    private ImageData() {
    }

    /**
     * Creates the image data; bytesPerLine follows from width, depth and scanlinePad, e.g. 10
     * pixels of depth 4 with pad 4 give 8 bytes.
     * 
     * @param fileType the file format the data was read from
     */
    public static ImageData internal_new(int width, int height, int depth, BmgPalette palette, int scanlinePad,
            byte[] data, int maskPad, byte[] maskData, byte[] alphaData, int alpha, int transparentPixel,
            int fileType, int x, int y, int disposalMethod, int delayTime) {
        // scanlinePad must be positive because bytesPerLine divides by it.
        if (width <= 0 || height <= 0 || scanlinePad <= 0) {
            throw new IllegalArgumentException("invalid image size");
        }
        ImageData d = new ImageData();
        d.width = width;
        d.height = height;
        d.depth = depth;
        d.type = BmgImage.getTypeFromDepth(depth);
        d.palette = palette;
        d.scanlinePad = scanlinePad;
        // Bits are rounded up to whole bytes, then up to a multiple of scanlinePad. For example, 7
        // pixels of depth 24 are 168 bits, or 21 bytes, which pad 4 makes 24.
        d.bytesPerLine = ((width * depth + 7) / 8 + scanlinePad - 1) / scanlinePad * scanlinePad;
        d.data = data;
        d.maskPad = maskPad;
        d.maskData = maskData;
        d.alphaData = alphaData;
        d.alpha = alpha;
        d.transparentPixel = transparentPixel;
        d.x = x;
        d.y = y;
        d.disposalMethod = disposalMethod;
        d.delayTime = delayTime;
        return d;
    }
}

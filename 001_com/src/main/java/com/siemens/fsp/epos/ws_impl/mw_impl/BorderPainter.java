package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgColor;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgPoint;
import com.siemens.fsp.epos.ws.mw.ICornerAttributes;

/**
 * This class is a helper class for primitive and container visual component. It
 * can be used to draw the background and the border of the component.
 */
class BorderPainter {

    /**
     * The "visual" attributes of the border.
     */
    protected CornerAttributes fAttributes;

    /**
     * The thickness of the border in pixel.
     */
    private int fBorderSize;

	/**
	 * Neither field is read anywhere in this class.
	 */
	public int testx;
	public int testy;


    /**
     * Returns the border size of the specific component to draw in pixels.
     * 
     * @return the border size of the specific component
     */
    public int getBorderSize() {
        return fBorderSize;
    }

    /**
     * Sets the border size in pixels.
     * 
     * @param borderSize
     *            The border size
     */
    public void setBorderSize(int borderSize) {
        fBorderSize = borderSize;
    }

    /**
     * Draws the border of the component.
     * 
     * @param gc
     *            The surface to draw onto
     * @param borderColor
     *            The color of the border
     * @param bgColor
     *            The color used as a background for the border
     * @param left
     *            The left edge of the container
     * @param top
     *            The top coordinate of the container
     * @param width
     *            The width of the container
     * @param height
     *            The height of the container
     */
    public void drawBorder(BmgGC gc, BmgColor borderColor, BmgColor bgColor,
            int left, int top, int width, int height) {
        // Zero thickness skips both the corners and the residual strips. A negative value is not
        // checked and is passed through to the drawing calls.
        int thickness = getBorderSize();
        // if the border size is 0, then it is not to draw.
        if (thickness == 0) {
            return;
        }
        // draw the different corners: upper left, upper right, lower right, lower left.
        if (fAttributes.isCornerRound(ICornerAttributes.TOP_LEFT)) {
            drawBorderCorner(ICornerAttributes.TOP_LEFT, gc, thickness,
                    borderColor, bgColor, left, top, width, height);
        }
        if (fAttributes.isCornerRound(ICornerAttributes.TOP_RIGHT)) {
            drawBorderCorner(ICornerAttributes.TOP_RIGHT, gc, thickness,
                    borderColor, bgColor, left, top, width, height);
        }
        if (fAttributes.isCornerRound(ICornerAttributes.BOTTOM_RIGHT)) {
            drawBorderCorner(ICornerAttributes.BOTTOM_RIGHT, gc, thickness,
                    borderColor, bgColor, left, top, width, height);
        }
        if (fAttributes.isCornerRound(ICornerAttributes.BOTTOM_LEFT)) {
            drawBorderCorner(ICornerAttributes.BOTTOM_LEFT, gc, thickness,
                    borderColor, bgColor, left, top, width, height);
        }

        drawResidualBorders(gc, borderColor, left, top, width, height);
        
    }

    /**
     * This method rewrites the corner of a rounded rectangle.

     * @param corner
     *            The corner to draw. Valid values are <code>0..3</code>, see
     *            <code>CornerAttributes</code>.
     * @param gc
     *            The drawing context
     * @param thickness
     *            The size of the border
     * @param borderColor
     *            The color of the border
     * @param bgColor
     *            The background color of the border.
     * @param left
     *            The left border of the rectange
     * @param top
     *            The top border of the rectange
     * @param width
     *            The width of the rectangle
     * @param height
     *            The height of the rectangle
     */
    public void drawBorderCorner(int corner, BmgGC gc, int thickness,
            BmgColor borderColor, BmgColor bgColor, int left, int top,
            int width, int height) {
        // Example: radius 10 and thickness 2 give dimX = 16. That is the diameter of the
        // background arc left inside the border ring.
        int radius = fAttributes.getCornerRadius();
        int dimX = 2 * (radius - thickness);

        // if the border size is 0 then it is not to draw.
        if (thickness == 0) {
            return;
        }

        // With left 0, width 100, radius 10 and thickness 2: arcLeft = 2, arcRight = 0+100-20+2-1
        // = 81, recRight = 90.
        int arcLeft = left + thickness;
        int arcTop = top + thickness;
        int arcRight = left + width - 2 * radius + thickness - 1;
        int arcBottom = top + height - 2 * radius + thickness;
        int recBottom = top + height - radius;
        int recRight = left + width - radius;

        // A corner value outside 0..3 leaves every coordinate and the angle at 0, so the drawing
        // lands at the origin.
        int rectangleX = 0, rectangleY = 0, angleStart = 0, arcX = 0, arcY = 0;

        switch (corner) {
        case ICornerAttributes.TOP_LEFT: // upper left
            rectangleX = left;
            rectangleY = top;
            arcX = arcLeft;
            arcY = arcTop;
            angleStart = 90;
            break;
        case ICornerAttributes.TOP_RIGHT: // upper right
            rectangleX = recRight;
            rectangleY = top;
            arcX = arcRight;
            arcY = arcTop;
            angleStart = 0;
            break;
        case ICornerAttributes.BOTTOM_RIGHT: // lower right
            rectangleX = recRight;
            rectangleY = recBottom;
            arcX = arcRight;
            arcY = arcBottom;
            angleStart = 270;
            break;
        case ICornerAttributes.BOTTOM_LEFT: // lower left
            rectangleX = left;
            rectangleY = recBottom;
            arcX = arcLeft;
            arcY = arcBottom;
            angleStart = 180;
            break;
        }

        // Fill the corner with the border color.
        gc.setColor(borderColor);

        // A radius-by-radius square is filled with border colour, then the background arc is drawn
        // over it. Only a ring of border colour at least thickness wide is left visible.
        gc.fillRectangle(rectangleX, rectangleY, radius, radius);

        // Fill the arc with the background color.
        gc.setColor(bgColor);
        // The sweep is always 90 degrees. The start angle picks the quarter of the circle that
        // faces outward at this corner.
        gc.fillArc(arcX, arcY, dimX, dimX, angleStart, 90);
    }

    /**
     * This method fills the internal <code>BmgGC</code> with the background
     * color.
     * 
     * @param gc
     *            The drawing context
     * @param updateAlphaChanel
     *            Controls whether the rounded corners are to be calculate a new
     *            or just storing the old one.
     * @param bgColor
     *            The color used as the background of this item's area
     * @param left
     *            The left edge of the item
     * @param top
     *            The top coordinate of the item
     * @param width
     *            The width of the item
     * @param height
     *            The height of the item
     */
    public void drawBackground(BmgGC gc, boolean updateAlphaChanel,
            BmgColor bgColor, int left, int top, int width, int height) {
        // The alpha image is rebuilt before the colour fill. It belongs to the image behind gc,
        // not to the colour plane being filled here.
        if (updateAlphaChanel) {
            createAlphaChannelForBorder(gc, left, top);
        }

        // Fill the <code>BmgImage</code> with the background color.
        gc.setColor(bgColor);
        gc.fillRectangle(left, top, width, height);
    }

    /**
     * This method calculate an alpha channel for the
     * <code>BorderPainter</code> instance. It uses fillRectangle and fillArc
     * on the alpha image when rounded corners are enabled.
     * 
     * @param gc
     *            The context in which to paint
     * @param left
     *            The left edge of the component, in absolute pixels
     * @param top
     *            The top coordinate of the component, in absolute pixels
     */
    protected void createAlphaChannelForBorder(BmgGC gc, int left, int top) {
        // The alpha image is reset to all white before the early return. Turning off rounded
        // corners therefore also clears a mask left by an earlier call.
        BmgGC alphaGC = createAlphaGC(gc);

        if (!fAttributes.hasRoundedCorners() || fAttributes.getCornerRadius() <= 0) {
            // The context is disposed on both exit paths.
            alphaGC.dispose();
            return;
        }

        int radius = fAttributes.getCornerRadius();

        if (fAttributes.isCornerRound(ICornerAttributes.TOP_LEFT)) {
            drawBlackRectangleWithWhiteArc(alphaGC, left, top, radius,
                    0);
        }

        if (fAttributes.isCornerRound(ICornerAttributes.TOP_RIGHT)) {
            drawBlackRectangleWithWhiteArc(alphaGC, left, top, radius,
                    1);
        }

        if (fAttributes.isCornerRound(ICornerAttributes.BOTTOM_RIGHT)) {
            drawBlackRectangleWithWhiteArc(alphaGC, left, top, radius,
                    2);
        }

        if (fAttributes.isCornerRound(ICornerAttributes.BOTTOM_LEFT)) {
            drawBlackRectangleWithWhiteArc(alphaGC, left, top, radius,
                    3);
        }

        alphaGC.dispose();
    }

    /**
     * Creates a context on an alpha image of the primary surface, clears the
     * context to white background.
     * 
     * @param gc
     *            The <code>BmgGC</code> of the container to be modified.
     * @return The alpha context.
     */
    protected BmgGC createAlphaGC(BmgGC gc) {
        // This writes to the alpha image of the image that gc draws on. That image must have an
        // alpha image.
        BmgGC alphaGC = gc.getImage().getAlphaImage().getGC();

        // The whole alpha surface is filled white. drawBlackRectangleWithWhiteArc depends on this,
        // because it only adds black pixels outside each arc.
        alphaGC.setColor(BmgColor.white);
        alphaGC.fillRectangle(0, 0, alphaGC.getImage().getWidth(), alphaGC
                .getImage().getHeight());

        return alphaGC;
    }

    /**
     * Draws an filled rectangle to the alpha surface. A corner of the rectangle
     * is replaced by an arc of the complementary color (BmgColor.white). It is
     * assumed that the context is already filled with a completely
     * non-transparent value.
     * 
     * @param alphaGC
     *            The context on an alpha surface
     * @param left
     *            The left edge of the rectangle
     * @param top
     *            The first row of the rectangle
     * @param radius
     *            The radius of the arc to be drawn
     * @param corner
     *            Corner identifier
     */
    protected void drawBlackRectangleWithWhiteArc(BmgGC alphaGC, int left,
            int top, int radius, int corner) {
        // Black marks the pixels outside the rounded corner. White, drawn over them, restores the
        // inside of the quarter circle.
        BmgColor transparent = BmgColor.black;
        BmgColor drawColor = BmgColor.white;

        int rectangleX = 0, rectangleY = 0, angleStart = 0;
        // Sizes come from the alpha image itself, not from a component size. left and top only
        // shift the mask within that image.
        int gcWidth = alphaGC.getImage().getWidth();
        int gcHeight = alphaGC.getImage().getHeight();

        int arcLeft = left;
        int arcTop = top;
        // For a 100x40 alpha image with radius 8 at 0,0: arcRight = 83, arcBottom = 24, recRight =
        // 92, recBottom = 32.
        int arcRight = left + gcWidth - radius * 2 - 1;
        int arcBottom = top + gcHeight - radius * 2;

        int recBottom = top + gcHeight - radius;
        int recRight = left + gcWidth - radius;
        int arcX = 0, arcY = 0;

        switch (corner) {
        case ICornerAttributes.TOP_LEFT: // upper left
            rectangleX = arcLeft;
            rectangleY = arcTop;
            arcX = arcLeft;
            arcY = arcTop;
            angleStart = 90;
            break;
        case ICornerAttributes.TOP_RIGHT: // upper right
            rectangleX = recRight;
            rectangleY = arcTop;
            arcX = arcRight;
            arcY = arcTop;
            angleStart = 0;
            break;
        case ICornerAttributes.BOTTOM_RIGHT: // lower right
            rectangleX = recRight;
            rectangleY = recBottom;
            arcX = arcRight;
            arcY = arcBottom;
            angleStart = 270;
            break;
        case ICornerAttributes.BOTTOM_LEFT: // lower left
            rectangleX = arcLeft;
            rectangleY = recBottom;
            arcX = arcLeft;
            arcY = arcBottom;
            angleStart = 180;
            break;
        }

        alphaGC.setColor(transparent);
        alphaGC.fillRectangle(rectangleX, rectangleY, radius, radius);

        alphaGC.setColor(drawColor);
        // The arc's diameter is 2*radius, so its quarter exactly covers the inner part of the
        // black square just filled.
        alphaGC.fillArc(arcX, arcY, radius * 2, radius * 2, angleStart, 90);
    }

    /**
     * Updates one corner of the given image so that the background and the
     * border are rendered on its edge.
     * 
     * @param corner
     *            The corner to modify
     * @param borderColor
     *            The color of the border
     * @param bgColor
     *            Color for the background
     * @param bmgImage
     *            The image to modify
     */
    public void updateCorner(int corner, BmgColor borderColor,
            BmgColor bgColor, BmgImage bmgImage) {
        int width = bmgImage.getWidth();
        int height = bmgImage.getHeight();
        int radius = fAttributes.getCornerRadius();
        // This context is disposed at the end of the method. The image itself remains owned by the
        // caller.
        BmgGC gc = bmgImage.getGC();

        // A mask is built only when the image has no alpha data yet. An existing mask is left
        // untouched.
        if (!bmgImage.hasAlphaData()) {
            BmgGC alphaGC = createAlphaGC(gc);

            // Coordinates are image-local, so the corner is placed at 0,0 and the image size
            // stands in for the component size.
            drawBlackRectangleWithWhiteArc(alphaGC, 0, 0, radius, corner);

            alphaGC.dispose();
        }

        // Fill with the background color.
        gc.setColor(bgColor);
        // With no border, the whole image gets the background colour. Otherwise drawBorderCorner
        // paints the border square and the background arc itself.
        if (getBorderSize() == 0) {
            gc.fillRectangle(0, 0, width, height);
        } else {
            // draw the corner.
            drawBorderCorner(corner, gc, getBorderSize(), borderColor, bgColor,
                    0, 0, width, height);
        }

        gc.dispose();
    }

    /**
     * Returns the offset for a border corner.
     * 
     * @param corner
     *            The corner's identifier
     * @param left
     *            The left edge of the container
     * @param top
     *            The top coordinate of the container
     * @param width
     *            The width of the container
     * @param height
     *            The height of the container
     * @return The position of the corner in absolute coordinates
     */
    public BmgPoint getCornerOffset(int corner, int left, int top, int width,
            int height) {
        // These positions match the square origins used in drawBorderCorner. Example: left 0,
        // width 100, height 40, radius 10, corner 2 gives (90, 30).
        int rectangleX = 0, rectangleY = 0, radius;

        radius = fAttributes.getCornerRadius();

        int gcWidth = width;
        int gcHeight = height;

        switch (corner) {
        case ICornerAttributes.TOP_LEFT: // upper left
            rectangleX = left;
            rectangleY = top;
            break;
        case ICornerAttributes.TOP_RIGHT: // upper right
            rectangleX = left + gcWidth - radius;
            rectangleY = top;
            break;
        case ICornerAttributes.BOTTOM_RIGHT: // lower right
            rectangleX = left + gcWidth - radius;
            rectangleY = top + gcHeight - radius;
            break;
        case ICornerAttributes.BOTTOM_LEFT: // lower left
            rectangleX = left;
            rectangleY = top + gcHeight - radius;
            break;
        }

        return new BmgPoint(rectangleX, rectangleY);
    }

    /**
     * Returns the border's corner attributes to attach to it.
     * 
     * @return The border's corner attributes.
     */
    public CornerAttributes getCornerAttributes() {
        // This is null until createCornerAttributes has been called. Most methods here dereference
        // fAttributes without checking.
        return fAttributes;
    }

    /**
     * Create the corner attributes to attach it to the painter, that means to
     * the container's border
     * 
     * @return The border's corner attributes.
     */
    public CornerAttributes createCornerAttributes() {
        // The painter has always his own attributes.
        fAttributes = new CornerAttributes();

        // Each call replaces the previous attributes object, so references to the old one no
        // longer affect this painter.
        return fAttributes;
    }

    /**
     * Draw the residual borders.
     * 
     * @param gc
     *            The surface to draw to
     * @param borderColor
     *            The color of the border
     * @param left
     *            The left edge of the container
     * @param top
     *            The top coordinate of the container
     * @param width
     *            The width of the container
     * @param height
     *            The height of the container
     */
    public void drawResidualBorders(BmgGC gc, BmgColor borderColor, int left,
            int top, int width, int height) {

        // Do not draw if no border.
        int thickness = getBorderSize();
        // Zero thickness means no strips. This matches the early return in drawBorder.
        if (thickness == 0) {
            return;
        }

        // It draws just rectangles, which joins the rounded corners.
        int offset = getCornerAttributes().getCornerRadius();

        int right = left + width;
        int bottom = top + height;

        // An inset stays 0 for a square corner, so the strip runs right into that corner.
        int topLeftInset = 0;
        int topRightInset = 0;
        int bottomRightInset = 0;
        int bottomLeftInset = 0;

        // Use the border color.
        gc.setColor(borderColor);

        if (getCornerAttributes().isCornerRound(ICornerAttributes.TOP_LEFT)) {
            topLeftInset = offset;
        }
        if (getCornerAttributes().isCornerRound(ICornerAttributes.TOP_RIGHT)) {
            topRightInset = offset;
        }
        if (getCornerAttributes().isCornerRound(ICornerAttributes.BOTTOM_RIGHT)) {
            bottomRightInset = offset;
        }
        if (getCornerAttributes().isCornerRound(ICornerAttributes.BOTTOM_LEFT)) {
            bottomLeftInset = offset;
        }

        // Top strip. Example: left 0, width 100, radius 10, both top corners round: it spans x
        // 10..89, 80 pixels wide.
        gc.fillRectangle(left + topLeftInset, top, width - topLeftInset
                - topRightInset, thickness);
        // Right strip, drawn inside the right edge between the upper-right and lower-right insets.
        gc.fillRectangle(right - thickness, top + topRightInset, thickness,
                height - topRightInset - bottomRightInset);
        // Bottom strip, drawn thickness pixels above the bottom edge.
        gc.fillRectangle(left + bottomLeftInset, bottom - thickness, width
                - bottomRightInset - bottomLeftInset, thickness);
        // Left strip, drawn along the left edge. It shares the vertical insets of the top-left and
        // lower-left corners.
        gc.fillRectangle(left, top + topLeftInset, thickness, height
                - topLeftInset - bottomLeftInset);
    }

    /**
     * Draw the residual background.
     * 
     * @param gc
     *            The surface to draw onto
     * @param bgColor
     *            The background color of this item
     * @param left
     *            The left edge of the container
     * @param top
     *            The top coordinate of the container
     * @param width
     *            The width of the container
     * @param height
     *            The height of the container
     */
    public void drawSegmentedBackground(BmgGC gc, BmgColor bgColor, int left,
            int top, int width, int height) {
        int offset = getCornerAttributes().getCornerRadius();
        // A corner is inset only when it is both round and attached. Otherwise its band runs the
        // full width into that corner.
        boolean attached[] = fAttributes.getCornerAttachments();

        int bottom = top + height;

        int topLeftInset = 0;
        int topRightInset = 0;
        int bottomRightInset = 0;
        int bottomLeftInset = 0;

        gc.setColor(bgColor);

        // The insets keep the upper and lower bands out of the corner squares, so the rounded
        // corner area is not painted over.
        if (getCornerAttributes().isCornerRound(ICornerAttributes.TOP_LEFT)
                && attached[0]) {
            topLeftInset = offset;
        }
        if (getCornerAttributes().isCornerRound(ICornerAttributes.TOP_RIGHT)
                && attached[1]) {
            topRightInset = offset;
        }
        if (getCornerAttributes().isCornerRound(ICornerAttributes.BOTTOM_RIGHT)
                && attached[2]) {
            bottomRightInset = offset;
        }
        if (getCornerAttributes().isCornerRound(ICornerAttributes.BOTTOM_LEFT)
                && attached[3]) {
            bottomLeftInset = offset;
        }

        int netWidth = width - topLeftInset - topRightInset;
        if (netWidth > 0) {
            // The upper band is offset rows tall and skipped when the insets use up the whole
            // width.
            gc.fillRectangle(left + topLeftInset, top, netWidth, offset);
        }

        // The middle band spans the full width. Example: height 40 and offset 10 give 20 rows
        // starting at top + 10.
        int netHeight = height - 2 * offset;
        if (netHeight > 0) {
            gc.fillRectangle(left, top + offset, width, netHeight);
        }

        // The max keeps the lower band from starting above the end of the upper band when height
        // is less than 2*offset. Example: top 0, height 15, offset 10 gives max(5, 10) = 10.
        int netTop = Math.max(bottom - offset, top + offset);
        netWidth = width - bottomRightInset - bottomLeftInset;
        // netTop is an absolute coordinate, so a band starting at or above row 0 is not drawn.
        if (netTop > 0 && netWidth > 0) {
            gc.fillRectangle(left + bottomLeftInset, netTop, netWidth, offset);
        }

    }

}

package com.ibm.ive.bmg;

/**
 * The text metrics of a glyph or a text.
 * 
 * A text metrics consists of a bounding box and a frame corresponding to the <b>logical</b>
 * values of these metrics.
 * The logical origin is at the position where this metrics have been requested for.
 * 
 * For performance reasons the access to this fiels is allowed. BUT you are not allowed
 * to modify any of these fields.
 */
public class BmgTextMetrics {

  /**
   * The bounding box is the smallest rectangle within which all pixel
   * of a glyph fit. This value is updated upon metric request of a specific character.
   */
  public final BmgRectangle boundingBox = new BmgRectangle(0,0,0,0);

  /**
   * The frame of a glyph defines the region where the character is positioned.
   * The index (see below) is determined to generate this order:
   * bottom-left, top-left, top-right, bottom-right
   */
  public final int[] frameX = new int[4];

  /**
   * The frame of a glyph defines the region where the character is positioned.
   * The index (see above) is determined to generate this order:
   * bottom-left, top-left, top-right, bottom-right
   */
  public final int[] frameY = new int[4];

  /**
   * The origin for each character.
   */
  private int originX = 0;
  private int originY = 0;


  /** 
   * Sets the origin of this metrics.
   * This function must not be used by a developer.
   * 
   * @param x the x-origin
   * @param y the y-origin
   */
  public void setOrigin(int x, int y) {
    // Shifting every frame vertex by the change in origin keeps the frame at the same offsets from
    // the new origin, so a frame computed once can be reused at another pen position.
    int diff_x = x - originX;
    int diff_y = y - originY;
    frameX[0] += diff_x;
    frameX[1] += diff_x;
    frameX[2] += diff_x;
    frameX[3] += diff_x;
    frameY[0] += diff_y;
    frameY[1] += diff_y;
    frameY[2] += diff_y;
    frameY[3] += diff_y;
    // The origin must be stored after the shift, since the differences above are taken against the
    // old origin.
    originX = x;
    originY = y;
  }

  /** 
   * Updates the bounding box and the frame.
   * This function must not be used by a developer!
   * 
   * @param bx the x-index of the bounding box
   * @param by the y-index of the bounding box
   * @param width the width of the bounding box
   * @param height the height of the bounding box
   * @param front_1_x the x part of the front-1 frame vertex
   * @param front_1_y the y part of the front-1 frame vertex
   * @param front_2_x the x part of the front-2 frame vertex
   * @param front_2_y the y part of the front-2 frame vertex
   * @param back_1_x the x part of the back-1 frame vertex
   * @param back_1_y the y part of the back-1 frame vertex
   * @param back_2_x the x part of the back-2 frame vertex
   * @param back_2_y the y part of the back-2 frame vertex
   */
  void update(
    int bx, int by, int width, int height, int front_1_x, int front_1_y, 
    int front_2_x, int front_2_y, int back_1_x, int back_1_y, 
    int back_2_x, int back_2_y
  ) {
    // The bounding box is stored as given and is not offset by the origin, unlike the frame below.
    boundingBox.x  = bx;
    boundingBox.y  = by;
    boundingBox.width  = width;
    boundingBox.height = height;
    // Frame x values are origin-relative offsets added to the origin, in the order front-1,
    // front-2, back-1, back-2.
    frameX[0]= originX + front_1_x;
    frameX[1]= originX + front_2_x; 
    frameX[2]= originX + back_1_x; 
    frameX[3]= originX + back_2_x; 
    // Y offsets are subtracted because the offsets grow upward while device y grows downward; an
    // offset of 10 with originY 50 gives 40.
    frameY[0]= originY - front_1_y;
    frameY[1]= originY - front_2_y; 
    frameY[2]= originY - back_1_y; 
    frameY[3]= originY - back_2_y;
  }

  /** 
   * Updates the frame.
   * This function must not be used by a developer!
   * 
   * @param left left coodinate relativ to the origin
   * @param right right coodinate relativ to the origin
   * @param top top coodinate relativ to the origin
   * @param bottom bottom coodinate relativ to the origin
   */
  void update(int left, int right, int top, int bottom) {
    // Vertices 0 and 1 share the left edge and vertices 2 and 3 share the right edge, matching the
    // bottom-left, top-left, top-right, bottom-right order.
    frameX[0] = frameX[1] = originX + left;
    frameX[2] = frameX[3] = originX + right;
    // Vertices 1 and 2 are the top and vertices 0 and 3 the bottom; top is subtracted, so a top of
    // 12 with originY 100 gives y 88.
    frameY[1] = frameY[2] = originY - top;
    frameY[0] = frameY[3] = originY - bottom;
  }

  /** 
   * Returns a string containing the frame for debug purpose.
   *
   * @return the string
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("BmgGlyphMetric:");
    sb.append("\n  boundingBox: ");
    sb.append(boundingBox);
    sb.append("\n  frame:   {");
    sb.append(new StringBuffer(String.valueOf(frameX[0])).append(",").append(frameY[0]).append(" ").toString());
    sb.append(new StringBuffer(String.valueOf(frameX[1])).append(",").append(frameY[1]).append(" ").toString());
    sb.append(new StringBuffer(String.valueOf(frameX[2])).append(",").append(frameY[2]).append(" ").toString());
    sb.append(new StringBuffer(String.valueOf(frameX[3])).append(",").append(frameY[3]).append("}").toString());
    return sb.toString();
  }

  /** 
   * Returns the width of the character area. This is a measure of the 
   * advancements of the pen to the next character position.
   *
   * @return the width
   */
  public int getWidth() {
    // Vertices 1 and 2 are the top-left and top-right corners; abs keeps the width positive after
    // mirroring or rotation flips the x order.
    return Math.abs(frameX[2]-frameX[1]);
  }

  /** 
   * Returns the height of the character area. This is a measure of the 
   * advancements of the pen to the next line.
   *
   * @return the height
   */
  public int getHeight() {
    // Vertices 0 and 1 are the bottom-left and top-left corners, so after a 90 degree rotation
    // this measures what was the width.
    return Math.abs(frameY[0]-frameY[1]);
  }

  /** 
   * Transforms the frame according to the transformation t.
   * This functions uses the origin to transform the frame.
   * 
   * @param t the transformation
   */
  private void transformFrame(BmgTransformation t) {
    // The frame is first made relative to the origin, with y flipped upward, so the matrix rotates
    // or mirrors about the origin and not about the device corner.
    frameX[0] -= originX;
    frameX[1] -= originX;
    frameX[2] -= originX;
    frameX[3] -= originX;
    frameY[0] = originY - frameY[0];
    frameY[1] = originY - frameY[1];
    frameY[2] = originY - frameY[2];
    frameY[3] = originY - frameY[3];
    // The matrix works on the origin-relative, y-up coordinates; truncation to int happens inside.
    t.transform(frameX, frameY);
    // This undoes the two steps above so the frame is back in device coordinates around the same
    // origin.
    frameX[0] += originX;
    frameX[1] += originX;
    frameX[2] += originX;
    frameX[3] += originX;
    frameY[0] = originY - frameY[0];
    frameY[1] = originY - frameY[1];
    frameY[2] = originY - frameY[2];
    frameY[3] = originY - frameY[3];
  }

  /** 
   * Transforms the metrics according to the transformation t.
   * This functions uses the origin to transform the metrics.
   * 
   * @param t the transformation
   */
  void transform(BmgTransformation t) {
    // Only the frame is made origin-relative; the bounding box is transformed about its own
    // coordinate origin.
    transformFrame(t);
    t.transformBoundingBox(boundingBox);
  }
}

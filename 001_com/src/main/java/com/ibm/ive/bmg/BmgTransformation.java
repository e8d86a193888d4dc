package com.ibm.ive.bmg;

/**
 * Implements the transformation of an input plane. 
 * The input plane is transformed by multiplying the 
 * given coordinates by the 2x2 transformation matrix.
 * <p>
 * Predefined transformations are:
 * <ul>
 * <li>rotation of 90, 180, 270 degrees</li>
 * <li>mirror on horizontal or vertical axis</li>
 * <li>identity</li>
 * </ul>
 */
public class BmgTransformation {

  public final double xx;
  public final double xy;
  public final double yx;
  public final double yy;
  
  public static final BmgTransformation IDENTITY   = new BmgTransformation(1.0, 0.0, 0.0, 1.0); 
  /**
   * The constructor order is xx, xy, yx, yy, so this one maps (x, y) to (-y, x).
   */
  public static final BmgTransformation ROTATE90   = new BmgTransformation(0.0,-1.0, 1.0, 0.0);
  public static final BmgTransformation ROTATE180  = new BmgTransformation(-1.0,0.0, 0.0,-1.0);
  public static final BmgTransformation ROTATE270  = new BmgTransformation(0.0, 1.0,-1.0, 0.0);
  /**
   * MIRROR_V negates x and MIRROR_H negates y.
   */
  public static final BmgTransformation MIRROR_V   = new BmgTransformation(-1.0,0.0, 0.0, 1.0); 
  public static final BmgTransformation MIRROR_H   = new BmgTransformation(1.0, 0.0, 0.0,-1.0);

  public BmgTransformation(double xx, double xy, double yx, double yy) {
    this.xx = xx;
    this.xy = xy;
    this.yx = yx;
    this.yy = yy;
  }

  /**
   * The angle is in radians, as Math.cos and Math.sin expect; it builds a counter-clockwise
   * rotation matrix.
   */
  public BmgTransformation(double angle) {
    xx = Math.cos(angle); yx = Math.sin(angle);
    xy = -yx; yy = xx;
  }

  public void transform(BmgPoint p) {
    int x = p.x;
    int y = p.y;
    // The cast truncates toward zero, so a result of -0.5 becomes 0 and non-right-angle rotations
    // can lose up to one pixel per axis.
    p.x = (int)(xx * x + xy * y);
    p.y = (int)(yx * x + yy * y);
  }
   
  public BmgTransformation scale(double scale) {
    return new BmgTransformation(xx*scale, xy*scale, yx*scale, yy*scale);
  }

  public boolean isIdentity() {
    // This is an exact comparison, so a matrix built from an angle of 0 passes while one built
    // from 2*PI may not.
    if (xx == 1.0 && yy == 1.0 && xy == 0.0 && yx == 0.0) {
      return true;
    } else {
      return false;
    }
  }

  /** 
   * Transforms the vertex given by the parameter arrays by the 
   * transformation matrix. 
   * The vertex transformation is done by a matrix multiplication.
   * The result is calculated <b>in</b> the input arrays.
   * 
   * @param x x-component vector
   * @param y y-component vector
   */
  void transform(int[] x, int[] y) {
    // Each index is one vertex, so the arrays must pair up one to one.
    if (x.length != y.length) throw new IllegalArgumentException("arrays must be of the same size");
    for (int i=0;  i<x.length; ++i) {
      // Both new components are computed from the old x[i] and y[i] before either is overwritten.
      int _x = (int) (xx * x[i] + xy * y[i]);
      int _y = (int) (yx * x[i] + yy * y[i]);
      x[i] = _x;
      y[i] = _y;
    }
  }

  /** 
   * Transforms a bounding box according to the transformation matrix.
   * Of course the bounding box is calculated by transforming all corners 
   * of the box and calculating the new bounding box by the 
   * transformed points of the box. The result is calculated <b>in</b> the in/out 
   * rectangle given as parameter. 
   * 
   * @param boundingBox  the parameter/result rectangle
   */
  void transformBoundingBox(BmgRectangle boundingBox) {
    int[] x = new int[4];
    int[] y = new int[4];
    
    // The corners are listed in the same order as the text frame: (x,y), (x,y+h), (x+w,y+h),
    // (x+w,y).
    x[0] = x[1] = boundingBox.x;
    x[2] = x[3] = boundingBox.x + boundingBox.width;
    y[0] = y[3] = boundingBox.y; 
    y[1] = y[2] = boundingBox.y + boundingBox.height;
    
    transform(x,y);

    int min_x = x[0]; int max_x = min_x;
    int min_y = y[0]; int max_y = min_y;

    // Taking the min and max over all four corners keeps the result axis-aligned, so a rotation of
    // a 10 by 4 box gives a 4 by 10 box.
    for (int i=1; i<4; ++i) {
      if (x[i] > max_x) max_x = x[i];
      if (x[i] < min_x) min_x = x[i];
      if (y[i] > max_y) max_y = y[i];
      if (y[i] < min_y) min_y = y[i];
    }

    boundingBox.x = min_x;
    boundingBox.y = min_y;
    boundingBox.width  = max_x - min_x;
    boundingBox.height = max_y - min_y;
  }
}

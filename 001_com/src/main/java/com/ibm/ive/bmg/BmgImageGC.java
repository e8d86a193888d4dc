package com.ibm.ive.bmg;

import com.ibm.ive.bmg.incarnation.GCIncarnation;
import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.IncarnationWalker;

/**
 * This class is used for image graphics contexts.
 *
 */
class BmgImageGC extends BmgGC {
	/**
	 * Each image graphics context draws into exactly one image, fixed at construction.
	 */
	private BmgImage fImage;
	private boolean fDisposed = false;	
    
    boolean fInUse = false;
	/**
	 * Starts with the clip covering the whole image and the pixel nearest to black in the image's
	 * palette, then refreshes this context's incarnation in every residence of the image so they
	 * pick up that initial state.
	 */
	BmgImageGC(BmgImage image) {
		super();
		fImage = image;
		// The anonymous walker needs the outer instance as a final local so it can look up this
		// context's incarnation in each residence.
		final BmgGC self = this;
		fClipX = 0;
		fClipY = 0;
		fClipWidth = fImage.getWidth();
		fClipHeight = fImage.getHeight();
		fPixel = fImage.fPalette.getNearestPixel(BmgColor.black.getRGB());
        IncarnationWalker walker = new IncarnationWalker() {
            public void handle(Incarnation inc){
                inc.getResidence().getIncarnation(self).update();
            }
        };
		fImage.walkIncarnations(walker);
	}
    /** 
     * Disposes of the operating system resources associated with the graphics context.
     * Applications must dispose of graphics contexts that have been created.
     */
    public void dispose(){
        // Locked on the image, so a dispose cannot interleave with other code that locks the same
        // image around its default context.
        synchronized (fImage) {
            // The image's default context is shared and never really released; disposing it only
            // marks it free for the next user, and isDisposed stays false.
            if(fImage.fDefaultGC == this){
                fInUse = false;
                return;
            }            
            super.dispose();
            fDisposed = true;
        }
    }
    /**
     * Draws the outline of a arc within the specified rectangular area.
     * The resulting arc (a circular or elliptical arc) spans degrees
     * <i>arcAngle</i> starting at <i>angleStart</i>. Specifying a <i>angleStart</i> of 0
     * degrees corresponds to the geometric angle 0, which is the 3 o'clock
     * position on the unit circle. The arc is drawn in a counter-clockwise
     * manner if <i>arcAngle</i> is positive, otherwise it is drawn clockwise. A 0
     * degree <i>arcAngle</i> results in nothing being drawn.
     *
     * @param x X position of the rectangle specifying the arc's bounds
     * @param y Y position of the rectangle specifying the arc's bounds
     * @param width width of the rectangle specifying the arc's bounds
     * @param height height of the rectangle specifying the arc's bounds
     * @param arcAngle relative number of degrees to continue the arc
     *	(positive value means counter-clockwise and negative means clockwise)
     * @param angleStart start angle of the arc relative to the 3 o'clock position.
     */
    public int drawArc(final int x, final int y, final int width, final int height,final int angleStart, final int arcAngle){
        // A zero sweep draws nothing, so the update bracket is skipped entirely.
        if (arcAngle==0) return 0;
        // The bracketed area is twice the width and height, centred on (x, y), so it covers the
        // arc whether x, y is read as a corner or as the centre. Example: x=10, width=4 gives the
        // span 6 to 14.
        updateBegin(x - width,y - height,2*width,2*height);
        // updateEnd sits in finally so every updateBegin is matched even when an incarnation fails
        // and BmgError is thrown.
        try{
            IncarnationWalker walker = new IncarnationWalker() { 
                public void handle(Incarnation inc) {
                    int rc = ((GCIncarnation)inc).drawArc(x,y,width,height,angleStart,arcAngle);
                    if (rc != 0) {
                        throw new BmgError(rc);
                    }
                }
            };
            walkIncarnations(walker);            
        } finally {
            updateEnd(x - width,y - height,2*width,2*height);
        }
        return 0;  
    }

/**
 * Draws the given string
 *
 * @param chars characters to draw
 * @param x x position of the rectangle specifying the string's bounds
 * @param y y position of the rectangle specifying the string's bounds
 */
public int drawChars(final char[] chars,int x,int y){
	if (!getFont().needsUpdate()) {		
		return getFont().render(this,chars,x,y);
	} else {
		int stringWidth = getFont().getCharsWidth(chars);
		int height = getFont().getHeight();	
		updateBegin(x,y-height,stringWidth,height);
		try {			
			return getFont().render(this,chars,x,y);
		} finally {
			updateEnd(x,y-height,stringWidth,height);
		} 	
	}	
}

    /**
     * Draws the outline of a ellipse inscribed in the rectangular bounds.
     *
     * @param x x position of upper left corner of ellipse bounds
     * @param y y position of upper right corner of ellipse bounds
     * @param width width of the ellipse bounds
     * @param height height of the ellipse bounds
     */
    public int drawEllipse(final int x,final int y,final int width,final int height){
        // Width and height are widened by one so the outline's right and bottom pixels fall inside
        // the updated area.
        updateBegin(x, y, width+1, height+1);
        try {
            IncarnationWalker walker = new IncarnationWalker() { 
                public void handle(Incarnation inc) {
                    // The ellipse is drawn as a round rectangle whose corner arcs are half the
                    // bounds, so the four quarter arcs meet and form a full ellipse.
                    int rc = ((GCIncarnation)inc).drawRoundRectangle(x, y, width, height, width/2, height/2);
                    if (rc != 0) {
                        throw new BmgError(rc);
                    }
                }
            };
            walkIncarnations(walker);
        } finally {
            updateEnd(x, y, width+1, height+1);
        }
        return 0;
    }
    
    
    /** 
     * Copies area from the source image to the destination position. The region
     * starts at (<i>srcX</i>, <i>srcY</i>) relative to the source image and is of the
     * given size (<i>_srcWidth</i>, <i>_srcHeight</i>), cut at the clipping bounds.
     * The region is repeated <i>rep_x</i> times horizontally and <i>rep_y</i> times
     * vertically.
     *
     * @param image source image to copy from
     * @param dstX x-coordinate of destination rectangle
     * @param dstY y-coordinate of destination rectangle
     * @param srcX x-coordinate of source region to copy
     * @param srcY y-coordinate of source region to copy
     * @param _srcWidth width of source region to copy
     * @param _srcHeight height of source region to copy
     * @param rep_x repeat count in x; a negative value repeats up to the clipping bounds
     * @param rep_y repeat count in y; a negative value repeats up to the clipping bounds
     */
    public int drawImage(final BmgImage image,int dstX,int dstY,
                         int srcX,int srcY,int _srcWidth, int _srcHeight,
                         int rep_x,int rep_y) {
        final int x;
        final int y;
        final int rx;
        final int ry;
        final int srcWidth;
        final int srcHeight;
        // Cuts the source width so the copy stops at the right clip edge. Example: clip 0..100,
        // dstX=90, width 20 gives 10.
        if (dstX+_srcWidth > fClipX+fClipWidth) {
            srcWidth = _srcWidth - (dstX+_srcWidth - (fClipX+fClipWidth));
        } else {
            srcWidth = _srcWidth;
        }
        // Nothing is drawn when the destination lies wholly right of or on the clip edge.
        if (srcWidth <= 0) return 0;
        if (dstY+_srcHeight > fClipY+fClipHeight) {
            srcHeight = _srcHeight - (dstY+_srcHeight - (fClipY+fClipHeight));
        } else {
            srcHeight = _srcHeight;
        }
        if (srcHeight <= 0) return 0;
 
        // A repeat count of 1 skips the limit logic; any other value, including negative, is
        // capped to what reaches the clip or image edge.
        if (rep_x != 1) {           
            // check limits, sometimes maximums differ
            int width  = (fClipX+fClipWidth  > fImage.fWidth?  fImage.fWidth:  fClipX + fClipWidth) - dstX;
            // This is the ceiling of width/srcWidth, so a partial last tile still counts. Example:
            // width 25, tile 10 gives 3.
            int repx_max = width % srcWidth == 0 ? width / srcWidth : width / srcWidth + 1;
            // Whole tiles lying left of the clip start are skipped, and the destination moves
            // right by that many tiles.
            int repx_skip = ((fClipX < 0 ? 0 : fClipX) - dstX) / srcWidth;
            if (rep_x < 0 || rep_x > repx_max ) {
                rep_x = repx_max;
            }
            if (repx_skip > 0 ) {
                rep_x -= repx_skip;
                dstX += srcWidth * repx_skip;
            }
            // The skipped tiles can use up every repetition, and then there is nothing left to
            // draw.
            if (rep_x <= 0) {
                return 0;
            }
        }
        if (rep_y != 1) {
            // check limits, sometimes maximums differ
            int height = (fClipY+fClipHeight > fImage.fHeight? fImage.fHeight: fClipY + fClipHeight) - dstY;
            int repy_max = height % srcHeight == 0 ? height / srcHeight : height / srcHeight + 1;
            int repy_skip = ((fClipY <0 ? 0 : fClipY) - dstY) / srcHeight;
            if (rep_y < 0 || rep_y > repy_max) {
                rep_y = repy_max;
            }
            if (repy_skip > 0) {
                rep_y -= repy_skip;
                dstY += srcHeight * repy_skip ;
            }
            if (rep_y <= 0) {
                return 0;
            }
        }
 
        // These final copies hold the adjusted values for the anonymous walker, because the
        // parameters were reassigned above.
        x=dstX;
        y=dstY;
        rx=rep_x;
        ry=rep_y;
 
        // The updated area spans every repetition, not just one tile.
        updateBegin(dstX, dstY, srcWidth*rep_x, srcHeight*rep_y);
        try {
            IncarnationWalker walker = new IncarnationWalker() { 
                public void handle(Incarnation inc) {
                    int rc = ((GCIncarnation)inc).drawImage(image, x, y, srcX, srcY, srcWidth, srcHeight, rx, ry);
                    if (rc != 0) {
                        throw new BmgError(rc);
                    }
                }
                
            };
            walkIncarnations(walker);
        } finally {
            updateEnd(dstX, dstY, srcWidth*rep_x, srcHeight*rep_y);
        }
        return 0;
    }
	/**
	 * Draws a line between points given by (x1, y1) and (x2, y2)
	 * using the current line style.
	 */
	public int drawLine(final int x1,final int y1,final int x2,final int y2) {
		// Normalizes the endpoints into a top-left corner with inclusive size, so a single point
		// gives a 1x1 area.
		updateBegin(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1) + 1, Math.abs(y2 - y1) + 1);
		try {
			IncarnationWalker walker = new IncarnationWalker() {
                public void handle(Incarnation inc){
                    int rc = ((GCIncarnation)inc).drawLine(x1, y1, x2, y2);
                    if (rc!=0) throw new BmgError(rc);
                }
            };
            walkIncarnations(walker);
		} finally {
			updateEnd(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1) + 1,Math.abs(y2 - y1) + 1);		    
		}
        return 0;
	}

    public int drawPolyline(final int[] xs,final int[] ys,final int count) {
        if (count <= 0) {
            return 0;
        }
        // The point count must fit in both arrays and the arrays must be the same length;
        // otherwise nothing is drawn and 0 is still returned.
        if (count <= xs.length && count <= ys.length) {
            if (xs.length != ys.length) {
                return 0;
            }
        } else {
            // xs or ys does not contain enough points
            return 0;
        }
        
        
        int xMin = xs[0];
        int yMin = ys[0];
        int xMax = xs[0];
        int yMax = ys[0];
        // The bounds scan covers every array element, not only the first count, so the updated
        // area can be larger than the drawn polyline.
        for (int i=0; i < xs.length; i++) {
            if (xs[i] < xMin) {
                xMin = xs[i];
            } else if (xs[i] > xMax) {
                xMax = xs[i];
            }
            if (ys[i] < yMin) {
                yMin = ys[i];
            } else if (ys[i] > yMax) {
                yMax = ys[i];
            }
        }
        // Plus one makes the size inclusive of the max coordinate.
        int w = xMax - xMin + 1;
        int h = yMax - yMin + 1;

		updateBegin(xMin, yMin, w, h);
		try {
		    IncarnationWalker walker = new IncarnationWalker() {
                public void handle(Incarnation inc){
                    int rc = ((GCIncarnation)inc).drawPolyline(xs,ys,count);
                    if (rc != 0) {
                        throw new BmgError(rc);
                    }
                }
            };
            walkIncarnations(walker);	
		} finally {
			updateEnd(xMin,yMin,w,h);
		}
        return 0;
    }

    /**
     * Draws the outline of the rectangle specified by the arguments.
     * The left and right edges of the rectangle are at
     * <i>x</i> and <i>x+width</i>. The top and bottom edges are at
     * <i>y</i> and <i>y+height</i>.
     *
     * @param x the x coordinate of the top left corner of the rectangle to be drawn
     * @param y the y coordinate of the top left corner of the rectangle to be drawn
     * @param width the width of the rectangle to be drawn
     * @param height the height of the rectangle to be drawn
     */
    public int drawRectangle(final int x,final int y,final int width, final int height){
        updateBegin(x, y, width, height);
        try {
            IncarnationWalker walker = new IncarnationWalker() { 
                public void handle(Incarnation inc) {
                    int rc = ((GCIncarnation)inc).drawRectangle(x, y, width, height);
                    if (rc != 0) {
                        throw new BmgError(rc);
                    }
                }
            };
            walkIncarnations(walker);
        } finally {
            updateEnd(x, y, width, height);
        }
        return 0;
    }
    
    /**
    * Draws the outline of a rounded corner rectangle. (The four corners of the rectangle will be drawn
    * as quarter arcs with a radius equal to the parameter <i>arcWidth</i> and <i>arcHeight</i> from
    * perimeter of the rectangle.)
    *
    * @param x the physical x-location for the rectangle
    */
    public int drawRoundRectangle(final int x,final int y, final int width, final int height,final int arcWidth,final int arcHeight){
        updateBegin(x, y, width+1, height+1);
        try {
            IncarnationWalker walker = new IncarnationWalker() { 
	            public void handle(Incarnation inc) {
    	            int rc = ((GCIncarnation)inc).drawRoundRectangle(x, y, width, height, arcWidth, arcHeight);
					if (rc != 0) {
						throw new BmgError(rc);
					}
            	}
    	    };
	        walkIncarnations(walker);
        } finally {
            updateEnd(x, y, width+1, height+1);
        }
        return 0;
    }

    public int fillArc (final int x, final int y, final int width, final int height, final int startAngle, final int arcAngle) {

        // Uses the same doubled area as drawArc, but a zero sweep is not short-circuited here.
        updateBegin(x - width,y - height,2*width,2*height);
        try{
            IncarnationWalker walker = new IncarnationWalker() { 
	            public void handle(Incarnation inc) {
					int rc = ((GCIncarnation)inc).fillArc(x,y,width,height,startAngle,arcAngle);
					if (rc != 0) {
						throw new BmgError(rc);
					}
        		}
		      	};
			walkIncarnations(walker);
	    } finally {
			updateEnd(x - width,y - height,2*width,2*height);
    	}
		return 0;
    }	
	
    /**
     * Fills the interior of an ellipse contained in the rectangular area provide
     * with the current background color.
     *
     * @param x X position of the rectangle specifying the ellipse bounds
     * @param y Y position of the rectangle specifying the ellipse bounds
     * @param width width of the rectangle specifying the arc's bounds
     * @param height height of the rectangle specifying the arc's bounds
     */
    public int fillEllipse(final int x, final int y, final int width, final int height) {
        updateBegin(x, y, width+1, height+1);
        try{
            IncarnationWalker walker = new IncarnationWalker() { 
	            public void handle(Incarnation inc) {
					// The fill uses half-size corner arcs, the same trick as drawEllipse.
					int rc = ((GCIncarnation)inc).fillRoundRectangle(x, y, width, height, width/2, height/2);
    	            if (rc != 0) {
						throw new BmgError(rc);
        	    	}
            	}
    	    };
    
            walkIncarnations(walker);
        } finally {
            updateEnd(x, y, width+1, height+1);
        }
        return 0;
    }
    
    /**
     * Fills the interior of the polygon described by the specified
     * number of points and arrays of x and y coordinates.
     *
     * @param xs array of x coordinates
     * @param ys array of y coordinates
     * @param count total number of points.
     */
    public int fillPolygon(final int[] xs,final int[] ys,final int count){
        // Only a zero count is guarded; a negative count skips the loop and uses the first point
        // as the bounds.
        if(count==0){
            return 0;
        }
        int xMin=xs[0];
        int xMax=xs[0];
        int yMin=ys[0];
        int yMax=ys[0];
        // Unlike drawPolyline, only the first count points set the bounds.
        for(int i=1;i<count;i++){
            if(xs[i]<xMin){
                xMin=xs[i];
            }
            if(xs[i]>xMax){
                xMax=xs[i];
            }
            if(ys[i]<yMin){
                yMin=ys[i];
            }
            if(ys[i]>yMax){
                yMax=ys[i];
            }
        }
        updateBegin(xMin,yMin,xMax-xMin+1,yMax-yMin+1);
        try{
            IncarnationWalker walker = new IncarnationWalker(){
                public void handle(Incarnation inc){
                    int rc = ((GCIncarnation)inc).fillPolygon(xs,ys,count);
                    if(rc!=0){
                        throw new BmgError(rc);
                    }
                }
            };
            walkIncarnations(walker);
        }finally{
            updateEnd(xMin,yMin,xMax-xMin+1,yMax-yMin+1);
        }
        return 0;
    }
    /**
     * Fills the interior of the rectangle specified by the arguments,
     * using the current background color.
     *
     * @param x X position of rectangle to fill
     * @param y Y position of rectangle to fill 
     * @param width width of the rectangle to fill
     * @param height height of the rectangle to fill
     */
    public int fillRectangle(final int x,final int y,final int width,final int height){
        updateBegin(x, y, width, height);
        try {
            IncarnationWalker walker = new IncarnationWalker() { 
                public void handle(Incarnation inc) {
                    int rc = ((GCIncarnation)inc).fillRectangle(x, y, width, height);
                    if (rc != 0) {
                        throw new BmgError(rc);
                    }
                }
            };
            walkIncarnations(walker);
        } finally {
            updateEnd(x, y, width, height);
        }
        return 0;
    } 
    
    
    /**
     * Fills the interior of a rounded corner rectangle.
     * 
     * <p>
     *
     * @param x the physical x-location for the rectangle
     * </p>
     */
    public int fillRoundRectangle(final int x, final int y, final int width, final int height, final int arcWidth,	final int arcHeight) {
        updateBegin(x, y, width+1, height+1);
        try {
            IncarnationWalker walker = new IncarnationWalker() { 
                public void handle(Incarnation inc) {
                    int rc = ((GCIncarnation)inc).fillRoundRectangle(x,y,width,height,arcWidth,arcHeight);
                    if (rc != 0) {
                        throw new BmgError(rc);
                    }
                }
            };
            walkIncarnations(walker);
        } finally {
            updateEnd(x, y, width+1, height+1);
        }
        return 0;
    }
    public BmgImage getImage() {
        return fImage;
    }
    /**
     * Answer whether the receiver has been disposed.
     *
     * @return <code>true</code> when the graphics context is disposed and <code>false</code> otherwise
     */
    public boolean isDisposed(){
        return fDisposed;
    }
/**
 * Sets the pixel nearest to the given color and updates the incarnations if it changed.
 */
protected void setPixel(BmgColor color){
	int pixel = fImage.fPalette.getNearestPixel(color.getRGB());
	// Incarnations are refreshed only when the palette index actually changes, so colors that map
	// to the same pixel cost nothing.
	if (pixel == fPixel)return;
	fPixel = pixel;
	update();
}
/**
 * Updates all incarnations of the graphics context.
 */
protected void update(){
    IncarnationWalker walker = new IncarnationWalker(){
        public void handle(Incarnation inc){
            ((GCIncarnation)inc).update();
        }
    };
    walkIncarnations(walker);
}
/**
 * These do nothing here; the drawing methods still bracket every operation with them so a subclass
 * can act on the touched area.
 */
public void updateBegin(int x,int y,int width,int height) {}
public void updateEnd(int x,int y,int width,int height) {}

/**
 * Resets the clipping and the current color to the default values.
 *
 */
void reset(boolean update) {
    if (fClipX != 0) {
        fClipX =0;
        update = true;
    }
    if (fClipY != 0) {
        fClipY =0;
        update = true;
    }
    if (fClipWidth != fImage.getWidth()) {
        fClipWidth = fImage.getWidth();
        update = true;
    }
    if (fClipHeight != fImage.getHeight()) {
        fClipHeight = fImage.getHeight();
        update = true;
    }
    if (fColor != BmgColor.black) {
        fColor = BmgColor.black;
	    fPixel = fImage.fPalette.getNearestPixel(fColor.getRGB());
        update = true;
    }
    super.reset(update);
}
}

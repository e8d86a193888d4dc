/*
 * Holds a widget's drawing attributes and resolves any unset one by walking up a chain of parent
 * attributes. These cover per-state colors, border size and per-state line styles, font name,
 * write direction, visibility and a bounding box. A value counts as unset when it is null or -1,
 * so getters recurse to the parent until one is found or the root is reached. Geometry methods
 * combine the chain into absolute positions and clip rectangles; a parent's border insets its
 * children unless the child is overlayed. Each setter that changes a value sets a dirty flag, and
 * geometry and visibility changes also set it on the direct parent.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgColor;
import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.IAttributes;
import com.siemens.fsp.epos.ws.mw.IRegistry;

class Attributes implements IAttributes{
	/**
	 * Color ids come in groups of four per kind: foreground 0+state, background 4+state, border
	 * 8+state, then blink on 12 and blink off 13. A state above 3 therefore lands in the next
	 * group's slot; for example, foreground for state 4 reads the background of state 0.
	 */
	protected ColorDefinition fColors = new ColorDefinition();
	protected BmgRectangle fBoundingbox;	//Origin and extension
	/**
	 * -1 means unset, and getBorderSize then takes the parent's value.
	 */
	protected int fBorder = -1;
	protected int fWriteDirection = IAttributes.DIRECTION_LTR;  
	/**
	 * One line style per state index 0 to 3, where -1 means inherit. The constructor replaces all
	 * four with solid lines, so inheriting only happens after setBorderStyle stores -1.
	 */
	protected int [] fBorderStyle = new int[] {-1,-1,-1,-1} ;
	protected String fFontName;

	/**
	 * Null marks the root of the chain, where every inheriting getter stops.
	 */
	protected Attributes fParentAttributes;
	
	protected boolean fIsVisible = true;
	protected int fState = IAttributes.STATE_DEFAULT;
	protected boolean fOverlayed=false;
	
	
	public Attributes() {
		super();
		initBorderStyles();
		
	}
	
	protected void initBorderStyles() {
		for (int i = 0; i < fBorderStyle.length; i++) {
			fBorderStyle[i]=IAttributes.LINE_SOLID;
		}
	}
	
	public void setParentAttributes(Attributes attr) {		
		fParentAttributes=attr;
		setDirty();
	}

	/**
	 * A transparent id yields the parent's background for the parent's own current state, or light
	 * gray at the root. An id with no stored color is looked up under the same id in the parent
	 * and may still be null at the root.
	 */
	protected BmgColor getColor(int colorID)
	{
		if(fColors.isTransparent(colorID))
		{
			if(fParentAttributes == null){
				return BmgColor.lightGray;
			}
			else{
				return fParentAttributes.getColorBackground();
			}
		}
		else{
			BmgColor col = fColors.getColor(colorID);
			if(col==null && fParentAttributes!=null){
				return fParentAttributes.getColor(colorID); 
			} else {
				return col;
			}
		}
	}
	
	protected void setColor(int id,BmgColor col)
	{
		// Compares against the resolved, possibly inherited color. Setting a color the parent
		// already supplies does not mark dirty, though it is still stored locally.
		BmgColor oldColor=getColor(id);
		if(!objectsEquals(oldColor, col)) {
			setDirty();
		}
		fColors.setColor(id,col);
	}

	public BmgColor getColorBackground(int state) {

		// For example, state 1 reads id 5.
		return getColor(4 + state);
	}	
	
	public BmgColor getColorBackground() {
		return getColor(4 + fState);
	}	
	
	public BmgColor getColorBorder() {
		return getColor(8 + fState);
	}
	public BmgColor getColorForeground() {
		return getColor(0 + fState);
	}
	
	public BmgColor getColorBorder(int state) {
		return getColor(8 + state);
	}
	public BmgColor getColorForeground(int state) {
		return getColor(0 + state);
	}
	public BmgColor getColorBlinkOff() {
		return getColor(13);
	}
	public BmgColor getColorBlinkOn() {
		return getColor(12);
	}
	
	public void setColorBackground(int state,int red,int green,int blue) {
		setColor(4 + state,new BmgColor(red,green,blue));

	}
	public void setColorBorder(int state,int red,int green,int blue) {
		setColor(8 + state,new BmgColor(red,green,blue));
	}
	public void setColorForeground(int state,int red,int green,int blue) {
		setColor(0 + state,new BmgColor(red,green,blue));
	}
	
	/**
	 * Only background ids can be made transparent; getColor then resolves them to the parent's
	 * background.
	 */
	public void setColorTransparency(int state) {
		int type=4+state;
		if (!fColors.isTransparent(type)) {
			setDirty();
			fColors.setTransparentColor(type);
		}
	}
	
	public void setColorBlinkOff(int red, int green, int blue) {
		setColor(13,new BmgColor(red,green,blue));
	}
	public void setColorBlinkOn(int red, int green, int blue) {
		setColor(12,new BmgColor(red,green,blue));
	}
	
	
	/**
	 * Returns -1 when neither this nor any ancestor set a border, and getHorizontalOffset and
	 * getVerticalOffset pass that -1 on.
	 */
	public int getBorderSize() {
		if(fBorder==-1) {
			if(fParentAttributes!=null) {
				return fParentAttributes.getBorderSize();				
			}
		}
		return fBorder;
	}

	public BmgRectangle getBoundingBox() {
		return fBoundingbox;
	}
	
	public BmgFont getFont() {
		String ref = getFontName();
		return findFont(ref);
	}
	
	/**
	 * A null name yields null without touching the registry; otherwise the font comes from the
	 * default graphic system's font cache.
	 */
	public BmgFont findFont(String fontID) {
		if (fontID==null) {
			return null;
		} else {
			return getRegistry().getFontCache().getFont(fontID);
		}
	}
	public String getFontName() {
		if (fFontName==null) {
			if (fParentAttributes!=null) {
				return fParentAttributes.getFontName();
			}
		}
		return fFontName;
	}
	

	public void setBorder(int size){
		if (fBorder==size) {
			return;
		}
		setDirty();
		this.fBorder=size;
	}
	
	/**
	 * An equal rectangle changes nothing; a different one dirties this and the direct parent.
	 */
	public void setBoundingBox(int x, int y, int width, int height)
	{
		BmgRectangle boundingBox = new BmgRectangle(x, y, width, height);
		if(boundingBox.equals(fBoundingbox))
		{
			return;
		}
		setDirty();
		setParentDirty();
		this.fBoundingbox=new BmgRectangle(x,y,width,height);
	}
	
	/**
	 * With no box yet, the origin becomes 0,0. An existing box is changed in place, and the dirty
	 * flags are set only when the size differs.
	 */
	public void setExtent(int width,int height)
	{
		if (fBoundingbox==null) {
			setDirty();
			setParentDirty();
			this.fBoundingbox=new BmgRectangle(0,0,width,height);
		} else { 
			if ((fBoundingbox.width!=width)|| fBoundingbox.height!=height) {
				setParentDirty();
				setDirty();
			}
			fBoundingbox.width=width;
			fBoundingbox.height=height;
		}
	}
	
	
	/**
	 * With no box yet, the size becomes 0 by 0; otherwise only the position changes in place.
	 */
	public void setOrigin(int x,int y)
	{
		if (fBoundingbox==null) {
			setDirty();
			setParentDirty();
			this.fBoundingbox=new BmgRectangle(x,y,0,0);
		} else {
			if ((fBoundingbox.x!=x)|| fBoundingbox.y!=y){
				setDirty();
				setParentDirty();
			}
			fBoundingbox.x=x;
			fBoundingbox.y=y;
		}
	}
	
	/**
	 * Sums the origins of all ancestors up to the root, leaving out this box's own origin and
	 * ignoring borders. For example, a parent at (5,5) under a root at (10,0) gives (15,5).
	 */
	public BmgPoint getAbsoluteOffset()
	{
		BmgPoint pkt = new BmgPoint(0,0);
		if (fParentAttributes!=null) {
			fParentAttributes.calculateOffset(pkt);			
		}
		return pkt;
	}	
	
	/**
	 * The root's bounding box is copied into a new geometry, which the root needs to have set.
	 * Each level below takes its parent's clip, insets it by the parent's border and intersects it
	 * with its own box. The result is the part of this box that all ancestors leave visible.
	 */
	public ContainerGeometry getAbsoluteClipRect()
	{
		if(fParentAttributes==null) {
			BmgRectangle box=getBoundingBox();
			ContainerGeometry g = new ContainerGeometry();
			g.x=box.x;
			g.y=box.y;
			g.width=box.width;
			g.height=box.height;
			return g;
		}		
		ContainerGeometry pClip =fParentAttributes.getAbsoluteClipRect();
		setClipMargins(pClip);
		intersectRectangles(pClip);			
		return pClip;
	}
	
	protected void isOverlayed(boolean isOverlayed) {
		fOverlayed=isOverlayed;
	}
	/**
	 * For example, parent clip (0,0,100,50) with parent border 2 gives (2,2,96,46); overlayed
	 * children keep the parent's clip unchanged.
	 */
	protected  void setClipMargins(ContainerGeometry pClip) {
		if(fOverlayed) {
			return;
		}
		// If is not Overlayed the parents border affects the relative childs basis
		int dx=fParentAttributes.getHorizontalOffset();
		int dy=fParentAttributes.getVerticalOffset();
		
		// This corrects shifting
		pClip.x+=dx;
		pClip.y+=dy;
		
		// This corrects difference of begin to clip -- using border here is sufficient for offset
		// when upper window happens to seem with the border. Window metrics must guaranty that 
		// childs are positioned exclosed in the parents basis (parent-border) 
		pClip.width-=2*dx;
		pClip.height-=2*dy;
	}
	
	/**
	 * Calculates the effective offset.<br>
	 * Its an assumption, that the the Offset represents a border of a substructure<br>
	 * @return  horizontal offset<br>
	 * @see com.siemens.fsp.epos.ws.mw.IAttributes#getHorizontalOffset()
	 */
	public int getHorizontalOffset(){
		return getBorderSize();
	}
	
	public int getVerticalOffset(){
		return getBorderSize();
	}

	
	/**
	 * Narrows geo to its overlap with this box, where the box is placed at its real absolute origin,
	 * not at geo's origin, which a clip may have cut. If nothing overlaps, the size is 0; e.g. geo
	 * (10,10,100,50) and box (90,0,40,20) in a parent whose inside starts at (10,10) give
	 * (100,10,20,20).
	 */
	private void intersectRectangles(ContainerGeometry geo) {
		BmgRectangle box=getBoundingBox();
		
		BmgPoint origin=getAbsoluteOrigin();
		int absoluteX=origin.x;
		int absoluteY=origin.y;
		
		int left=(geo.x > absoluteX) ? geo.x : absoluteX;
		int top=(geo.y > absoluteY) ? geo.y : absoluteY;		
		int lhs=(geo.x + geo.width);
		int rhs=(absoluteX + box.width); 
		int right=(lhs < rhs) ? lhs : rhs;
		lhs=(geo.y + geo.height);
		rhs=(absoluteY + box.height);
		int bottom= (lhs < rhs) ? lhs : rhs;
		
		// With no overlap, the position on that axis also falls back to 0, not only the size.
		geo.x=(left>right) ? 0 : left;
		geo.y=(top>bottom) ? 0 : top;
		geo.width=(right<left) ? 0 : right-left;
		geo.height=(bottom<top) ? 0 : bottom-top;
	}
	
	/**
	 * Real absolute origin of this box, also when an ancestor's clip cuts it: the parent's origin,
	 * moved by the parent's border unless overlayed (as in setClipMargins), plus this box's origin.
	 */
	private BmgPoint getAbsoluteOrigin() {
		BmgRectangle box=getBoundingBox();
		BmgPoint pkt=new BmgPoint(box.x,box.y);
		if (fParentAttributes!=null) {
			BmgPoint parentOrigin=fParentAttributes.getAbsoluteOrigin();
			pkt.x+=parentOrigin.x;
			pkt.y+=parentOrigin.y;
			if (!fOverlayed) {
				pkt.x+=fParentAttributes.getHorizontalOffset();
				pkt.y+=fParentAttributes.getVerticalOffset();
			}
		}
		return pkt;
	}
	
	/**
	 * Adds this box's origin, then each ancestor's up to the root; unlike getAbsoluteOrigin, no
	 * borders are added.
	 */
	private void calculateOffset(BmgPoint pkt) {
		BmgRectangle box=getBoundingBox();
		pkt.x+=box.x;
		pkt.y+=box.y;
		
		if (fParentAttributes!=null) {
			fParentAttributes.calculateOffset(pkt);
		}
	}	
	
	protected IRegistry getRegistry() {
		return GraphicSystem.getDefault().getRegistry();
	}
	
	
	/**
	 * True when this or any ancestor currently has the given selection state.
	 */
	protected boolean flagInTree(int searchFlag) {
		if (searchFlag==fState) {
			return true;
		} else if (fParentAttributes==null) {
			return false;
		} else {
			return fParentAttributes.flagInTree(searchFlag);
		}
	}


	public void setFontName(String fontName) {
		 if(!objectsEquals(fontName, this.fFontName)) {
			 setDirty();
		 }
		this.fFontName=fontName;
		
	}


	public boolean hasDefaultState() {
		if (fState==IAttributes.STATE_DEFAULT) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * True only when this and every ancestor have their own flag set.
	 */
	public boolean isVisible() {
		if (fIsVisible == false)
			return false;

		if (fParentAttributes == null) {
			return fIsVisible;
		} 
		return fParentAttributes.isVisible();
	}

	protected boolean getVisiblityFlag()
	{
		return fIsVisible;
	}

	public void setSelectionState(int selection)
	{
		if(fState != selection) {
			setDirty();
			this.fState=selection;			
		}
	}
	
	public int getSelectionState()
	{
		return fState;
	}

	/**
	 * Also marks the direct parent dirty, as the geometry setters do.
	 */
	public void setVisible(boolean visibility)
	{
		if (fIsVisible!=visibility) {
			setDirty();
			setParentDirty();
			this.fIsVisible=visibility;
		}		
	}


	/**
	 * The state must be 0 to 3, or the array access throws.
	 */
	public int getBorderStyle(int state) {
		int bs=fBorderStyle[state]; 
		if (bs==-1 && fParentAttributes!=null) {
			return fParentAttributes.getBorderStyle(state);
		} 
	return fBorderStyle[state];
	}
	
	public int getBorderStyle() {
		return getBorderStyle(fState);
	}	

	public int getWriteDirection() {
		return fWriteDirection;
	}
	
	public void setBorderStyle(int state, int style) {
		if (fBorderStyle[state]!=style) {
			setDirty();
			fBorderStyle[state]=style;
		}		
	}	
	
	public void setWriteDirection(int direction) {
		if (fWriteDirection!=direction) {
			setDirty();
			fWriteDirection=direction;
		}
	}	
	
	
	/**
	 * Starts true, so a new object is dirty before any setter runs.
	 */
	private boolean isDirty = true;
	
	protected boolean isDirty()
	{
		return isDirty;
	}
	
	protected void clearDirty()
	{
		isDirty = false;
	}
	
	protected void setDirty()
	{
		isDirty = true;
	}
	
	/**
	 * Only the direct parent is marked; the flag does not spread further up.
	 */
	protected void setParentDirty()
	{
		if(fParentAttributes!=null){
			fParentAttributes.setDirty();
		}
	}

	/**
	 * Null-safe equality: two nulls are equal, and null never equals a non-null.
	 */
	boolean objectsEquals(Object a, Object b)
	{
		if(a==b || (a!=null && a.equals(b)))
		{
			return true;
		}else{
			return false;
		}	
	}
}

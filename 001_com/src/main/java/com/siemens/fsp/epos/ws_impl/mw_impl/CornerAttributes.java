/*
 * Keeps the corner shape of a widget: a radius, a gap, and for each of four corner indices whether
 * it is rounded and whether it is attached to the parent. The radius, gap and rounding setters
 * raise a dirty flag that nothing here clears, so a caller reads isDirty and resets it with
 * markDirty(false). copyParentAttributes derives a child's radius and rounding from its parent,
 * and attachments must be set before that call because they decide which corners may round.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.siemens.fsp.epos.ws.mw.ICornerAttributes;

class CornerAttributes implements ICornerAttributes {
	private int fBorderRadius = 0;
	private int fGap = 0;
	/**
	 * Indices 0 to 3 address both arrays; any other corner number throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private boolean[] fAttachedCorners = new boolean[4];
	private boolean[] fRoundedCorners = new boolean[4];
	
	private boolean fIsDirty = false;

	public CornerAttributes() {
	}

	public void setCornerRadius(int radius) {
		// Negative radii clamp to 0, and the dirty flag only rises when the stored value really
		// changes.
		int secureRadius = Math.max(radius, 0);
		if (secureRadius != this.fBorderRadius) {
			this.markDirty(true);
			this.fBorderRadius = secureRadius;
		}
	}
	
	public int getCornerRadius() {
		return this.fBorderRadius;
	}
	
	public int getCornerDiameter() {
		return this.getCornerRadius() + this.getCornerRadius();
	}

	public void setCornerRounded(int corner) {
		this.setCornerState(corner, true);
	}
	
	/**
	 * Corners are switched first, then the radius; each step marks dirty only if it changes
	 * something.
	 */
	public void setAllCornersRounded(int radius) {
		for (int i=0; i<4; i++) this.setCornerRounded(i);
		this.setCornerRadius(radius);
	}
	
	public void setCornerSquared(int corner) {
		this.setCornerState(corner, false);
	}
	
	public void setCornersSquared() {
		for (int i=0; i<4; i++) this.setCornerSquared(i);
	}
	
	private void setCornerState(int corner, boolean state) {
		if (this.fRoundedCorners[corner] != state) {
			this.markDirty(true);
			this.fRoundedCorners[corner] = state;
		}		
	}
	
	public boolean[] getRoundedCorners() {
		// Returns the array itself, so writes through it do not mark the object dirty.
		return this.fRoundedCorners;
	}

	public boolean isCornerRound(int corner) {
		return this.fRoundedCorners[corner];
	}

	public boolean isCornerSquared(int corner) {
		return !this.fRoundedCorners[corner];
	}

	public boolean hasRoundedCorners() {
		return this.isCornerRound(ICornerAttributes.TOP_LEFT) ||
					this.isCornerRound(ICornerAttributes.TOP_RIGHT) ||
					this.isCornerRound(ICornerAttributes.BOTTOM_LEFT) ||
					this.isCornerRound(ICornerAttributes.BOTTOM_RIGHT);
	}
	
	public boolean hasAttachedCorners() {
		boolean attached = false;
		for (int i = 0; i < 4; i++) {
			attached = attached || this.fAttachedCorners[i];
		}
		return attached;
	}

	public void attachCornerToScreen(int corner) {
		// screen attachments are treated like parent attachments
		this.attachCornerToParent(corner);
	}

	public void attachCornerToParent(int corner) {
		// Attaching does not mark dirty; it only takes effect on the next copyParentAttributes.
		this.fAttachedCorners[corner] = true;		
	}

	protected void setAttachedCorners(boolean[] corners) {
		this.fAttachedCorners = corners;		
	}
	
	public void attachAllCorners() {
		for (int i = 0; i < 4; i++) {
			this.attachCornerToParent(i);
		}
	}

	public void setCornerGap(int pixel) {
		// Unlike the radius, the gap marks dirty even when the value is unchanged.
		this.fGap = pixel;
		this.markDirty(true);
	}

	protected boolean[] getCornerAttachments() {
		return this.fAttachedCorners;
	}
	
	protected boolean spansLeftRight(){
		if (this.isAttachedToLeft() && this.isAttachedToRight()) return true;
		return false;
	}

	protected boolean spansTopBottom(){
		if (this.isAttachedToTop() && this.isAttachedToBottom()) return true;
		return false;		
	}

	protected int getCornerGap() {
		return this.fGap;
	}

	protected boolean isAttachedToTop() {
		// Indices 0 and 1 count as top, 2 and 3 as bottom, 0 and 3 as left, 1 and 2 as right.
		return this.fAttachedCorners[0] ||
					this.fAttachedCorners[1];
	}

	protected boolean isAttachedToBottom() {
		return this.fAttachedCorners[3] ||
					this.fAttachedCorners[2];
	}

	protected boolean isAttachedToLeft() {
		return this.fAttachedCorners[0] ||
					this.fAttachedCorners[3];
	}

	protected boolean isAttachedToRight() {
		return this.fAttachedCorners[1] ||
					this.fAttachedCorners[2];
	}
	
	/**
	 * The radius shrinks by this gap and the parent border and is clamped at 0: parent radius 10,
	 * gap 2, border 3 gives 5, while parent radius 4 gives -1 and so 0. A corner is rounded only
	 * if it is attached and the parent rounds the same index; all others are squared.
	 */
	protected void copyParentAttributes(
						ICornerAttributes parentAttributes,
						int parentBorderSize) {
		//copy radius
		this.setCornerRadius(parentAttributes.getCornerRadius() - this.fGap - parentBorderSize);
		
		//copy rounded corner configuration (adapting)
		for (int i=0; i<4; i++) {
			if (this.fAttachedCorners[i] &&
				parentAttributes.isCornerRound(i)) {
				this.setCornerRounded(i);
			} else {
				this.setCornerSquared(i);
			}
		}
	}
	
	protected void markDirty(boolean isDirty) {
		this.fIsDirty = isDirty;		
	}
	
	protected boolean isDirty() {
		return this.fIsDirty;
	}

}

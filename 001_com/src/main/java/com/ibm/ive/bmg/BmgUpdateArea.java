package com.ibm.ive.bmg;

/*
 *  Class for encapsulating the calculation of the bounding box of the update area
 *  (this includes for instance calculating the union of 2 rectangles)
 */
class BmgUpdateArea {
	
	
	BmgRectangle fData;

	public BmgUpdateArea(){
		fData = new BmgRectangle(0,0,0,0);
	}
	
	public void grow(int x, int y, int width, int height){
		// An empty area is replaced outright, so a union with the zero rectangle after reset never
		// pulls the area toward 0,0.
		if(fData.isEmpty()){
			fData.x = x;
			fData.y = y;
			fData.width = width;
			fData.height = height;
		} else {
			int l, r , t, b;
			l = fData.x < x ? fData.x : x;
			t = fData.y < y ? fData.y : y;
			// The right and bottom edges are compared as exclusive ends: x 5 and width 10 reaches
			// 15.
			int lhs = fData.x + fData.width;
			int rhs = x + width;
			r = lhs > rhs ? lhs : rhs;
			lhs = fData.y + fData.height;
			rhs = y + height;
			b = lhs > rhs ? lhs : rhs;
			
			fData.x = l;
			fData.y = t;
			fData.width = r - l;
			fData.height = b - t;
		}
	}
	/**
	 * Resets the dirty area
	 */
	public void reset(){
		fData.width = 0;
		fData.height = 0;
		fData.x = 0;
		fData.y = 0;
	}
	
	public void updateBegin(BmgDisplay display){
		// With nothing grown since reset, the display gets no begin or end call.
		if(fData.isEmpty()) return;
		display.updateBegin(fData.x,fData.y, fData.width, fData.height);	
	}
	
	public void updateEnd(BmgDisplay display){
		if(fData.isEmpty()) return;
		display.updateEnd(fData.x,fData.y, fData.width, fData.height);
	}

}

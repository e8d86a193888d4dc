/*
 * Builds a vertical selector of an up button, a label and a down button inside a given area,
 * adding all three to that area and giving them the same size. Each widget's ID is the area's ID,
 * an underscore and the given suffix. Callers reach the widgets through the getters, move all
 * three sideways together, test an event ID against either button, and style the label's font,
 * colors and border through static helpers of XwBaseDateTimeSelectorImpl.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.mw.IArea;
import com.siemens.fsp.epos.ws.mw.IButton;
import com.siemens.fsp.epos.ws.mw.ILabel;

public class SelectorElement{
	IButton upButton;
	ILabel label;
	IButton downButton;
	public SelectorElement(String idUpButton, String idLabel, String idDownButton, int leftPosition, int top, int width, int height, String buttonUpImageRoot, String buttonDownImageRoot, IArea baseArea)
	{
		// The full ID is built as area ID + "_" + suffix. For area "A" and idUpButton "up" it is
		// "A_up", and isUpButtonId compares against this prefixed form, not against the bare
		// suffix.
		upButton = baseArea.addButton(new StringBuffer().append(baseArea.getID()).append("_").append(idUpButton).toString(), null, leftPosition, top);
		// The label sits 52 below top and the down button 104 below, at the same left edge. These
		// offsets are fixed and do not follow the height argument.
		label = baseArea.addLabel(new StringBuffer().append(baseArea.getID()).append("_").append(idLabel).toString(), "", leftPosition,top + 52);
		downButton = baseArea.addButton(new StringBuffer().append(baseArea.getID()).append("_").append(idDownButton).toString(), null,leftPosition, top + 104);
		upButton.setExtent(width, height);
		label.setExtent(width, height);
		downButton.setExtent(width, height);		
		
		XwBaseDateTimeSelectorImpl.setImage(upButton,buttonUpImageRoot);
		XwBaseDateTimeSelectorImpl.setImage(downButton,buttonDownImageRoot);
		label.getAttributes().setHAlign(1);			
	}
	
    public IButton getUpButton(){
    	return upButton;
    }
    
    public ILabel getLabel() {
    	return label;
    }
    
    public IButton getDownButton(){
    	return downButton;
    }
    
		
	/**
	 * Each widget keeps the y of its current bounding box, so only the horizontal position changes
	 * and the vertical layout stays as built.
	 */
	public void setLeftPosition(int pos){
		upButton.setOrigin(pos,upButton.getBoundingBox().y);
		label.setOrigin(pos,label.getBoundingBox().y);
		downButton.setOrigin(pos,downButton.getBoundingBox().y);
	}
	
	public boolean isUpButtonId(String id) {		
		
		// A null id gives false, because equals is called on the button's own ID.
		return upButton.getID().equals(id);
	}
	
	public boolean isDownButtonId(String id) {
		return downButton.getID().equals(id);
	}
	
	public void setFont(String fontId) {
		 label.getAttributes().setFontName(fontId);
	}
	
	/**
	 * Only the label is colored and bordered; both buttons keep their look. The border is switched
	 * on before its style and color are set.
	 */
	public void setColorAndBorder(XwColor elementColor, XwColor borderColor) {
		// set colors
		XwBaseDateTimeSelectorImpl.setColor(0, label, elementColor);	
		XwBaseDateTimeSelectorImpl.setColor(1, label, elementColor);
		
		label.getAttributes().setBorder(1);
		XwBaseDateTimeSelectorImpl.setBorderStyle(label,10);
		XwBaseDateTimeSelectorImpl.setColor(2,label,borderColor);
	}

}

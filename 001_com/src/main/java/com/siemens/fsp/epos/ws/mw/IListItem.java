/*
 * One list entry holding child labels and graphics, each keyed by a reference id, plus a
 * caller-supplied reference object and a display state.
 */
package com.siemens.fsp.epos.ws.mw;

import com.ibm.ive.bmg.BmgImage;

/**
 * Represents one item in a list
 */
public interface IListItem {

	public ILabel addLabel(String refId, String text, int width, int height);

	public IGraphic addGraphic(String refId,  BmgImage image, int width,
			int height);

	public int getIndex();

	/**
	 * IList's reference-based find, select and remove methods match against this object.
	 */
	public void setReference(Object newValue);

	public Object getReference();

	public IWidget getElement(String elementName);

	public IAttributes getContainerAttributes();

	public void refresh();

	public void setDefaultState();

	public void setDisabled();

	public void setFocussed();

	public void setSelected();

	public boolean isDisabled();

	public boolean isInDefaultState();

	public boolean isSelected();

}

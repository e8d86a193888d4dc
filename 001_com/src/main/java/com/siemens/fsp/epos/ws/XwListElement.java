package com.siemens.fsp.epos.ws;

import java.util.Map;

/**
 * XwListElement Widget
 *
 * 

 */
public interface XwListElement {

	/**
	 * Returns the name of this widget
	 *
	 * @return String name of widget
	 */
	public String getName();

	/**
	 * make Widget visible
	 *
	 */
	public void show();

	/**
	 * make Widget invisible
	 *
	 */
	public void hide();

	/**
	 * retrieves the actual visibility of the Widget
	 *
	 */
	public boolean isVisible();

	/**
	 * This method sets the status of the ListElement to normal state.
	 * the method does nothing if the button is not selected.
	 *
	 */
	public void normal();

	/**
	 * return true if the ListElement is in normal state.
	 *
	 * @return true if button is in normal state
	 */
	public boolean isNormal();

	/**
	 * Disabling the ListElement. The images of the contained
	 * widgets changes.
	 *
	 */
	public void disable();

	/**
	 * return true if the button is disabled.
	 *
	 * @return true if button is disabled
	 */
	public boolean isDisabled();

 	/**
	 * Select the button. the images of the contained
	 * widgets changes.
	 *
	 */
	public void select();

	/**
	 * return true if the ListElement is selected.
	 *
	 * @return true if button is selected
	 */
	public boolean isSelected();

	/**
	 * Sets the Reference for an ListEntry
	 *
	 * @param reference given reference, which is stroed
	 * @see #getReference()
	 */
	public void setReference(Object reference);

	/**
	 * Gets the Reference for an ListEntry
	 *
	 * @return reference to given reference
	 * @see #setReference(Object)
	 */
	public Object getReference();


	/**
	 * get the label of this element
	 *
	 * @return Label of the listElement
	 * @hidden
	 */
	public XwLabel getLabel(String labelName);

	/**
	 * get the image of this element
	 *
	 * @return Image of the listElement
	 * @hidden
	 */
	public XwImage getImage(String imageName);

    /**
	 * get the index of the contained element
	 *
	 * @return element index
	 * @hidden
	 */
	public int getIndexInList();


    /**
	 * sets a color group specified by the name state for the listElement to give it a special look.
     * if the name state is unknown or the colorGroup null no change is made.
	 *
	 * @hidden
	 */
	public void setColorGroup(String state, String colorGroup);

    /**
	 * sets a color group specified by the name state for the listElement to give it a special border look.
     * if the name state is unknown or the colorGroup null no change is made.
	 *
	 * @hidden
	 */
	public void setBorderColorGroup(String state, String colorGroup);

    /**
	 * returns the child widgets with a map.
	 *
	 * @hidden
	 */
	public Map getChildMap();
}

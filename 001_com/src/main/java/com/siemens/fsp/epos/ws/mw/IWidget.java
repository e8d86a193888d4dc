package com.siemens.fsp.epos.ws.mw;

/**
 * Interface for all widgets which can be placed in widget containers like
 * storyboard or groups.
 */
public interface IWidget extends IGraphicObject {

	/**
	 * State queries matching the states set through setDisabled, setDefaultState and setSelected.
	 */
	public boolean isInDefaultState();

	public boolean isSelected();

	public boolean isDisabled();

	public void manage();

	public void setDisabled();

	public void setDefaultState();

	public void setSelected();

	public void setFocussed();

	/**
	 * Hide and show toggle visibility without removing the widget.
	 */
	public void setToHide();

	public void setToShow();

	public IWidgetAttributes getAttributes();

	/**
	 * Coordinates use the same frame as getAbsoluteLeft and getAbsoluteTop.
	 */
	public boolean containsPoint(int x, int y);

	/**
	 * Get the parental screen of this widget, if atached to one.
	 * 
	 * @return Null if not atached to a screen.
	 */
	public IScreen getScreen();

	/**
	 * Registers or deregisters this widget for periodic timer events.
	 * 
	 * @param doRegister
	 *            true to register, false to deregister
	 */
	public void registerForTimer(boolean doRegister);
}

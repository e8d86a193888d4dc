package com.siemens.fsp.f20.fu20.core.reports.providers;

/**
 * Interface to be implemented by each component that requires access to model-UI association.
 */
public interface CoreReportContentProvider
{

	/**
	 * Access children of given UI parent.
	 * 
	 * @param parentElement
	 *            an UI element for which child is asked.
	 * 
	 * @return child elements for the given parent.
	 */
	Object[] getChildren(Object parentElement);

	/**
	 * Provides parent of an UI element.
	 * 
	 * @param element
	 *            UI element.
	 * 
	 * @return parent of the given UI element.
	 */
	Object getParent(Object element);

	/**
	 * Checks if the element is of UIElement instance.
	 * 
	 * @param element
	 *            UI element.
	 * 
	 * @return flag if the elements implements UI element interface.
	 */
	boolean isInstanceofUIElement(Object element);

	/**
	 * Provides name from the given UI element model instance.
	 * 
	 * @param uiElementInstance
	 *            UI element instance.
	 * 
	 * @return UI element name for the given element if it is a UIElement instance or null otherwise.
	 */
	String getUIElementName(Object uiElementInstance);

}

package com.siemens.fsp.f20.fu20.core.reports.providers;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Date;

/**
 * All model and plugin UI providers information that the report needs.
 */
public interface CoreReportBaseLabelProvider
{

	/**
	 * Returns the localized name for the given child group.
	 * 
	 * @param childGroupName
	 *            a child group name that should be localized.
	 * 
	 * @return the localized name for the given child group or <code>childGroupName</code> if the parameter's text can
	 *         not be localized.
	 */
	String getLocalChildGroupName(String childGroupName);

	/**
	 * Returns the localized name for the given element type name.
	 * 
	 * @param elementTypeName
	 *            an element type name that should be localized.
	 * 
	 * @return the localized name for the given element type name or <code>elementTypeName</code> if the parameter's
	 *         text can not be localized.
	 */
	String getLocalElementTypeName(String elementTypeName);

	/**
	 * Returns the localized name for the given property name.
	 * 
	 * @param propertyName
	 *            a property name that should be localized.
	 * 
	 * @return the localized name for the given property name or <code>propertyName</code> if the parameter's text can
	 *         not be localized.
	 */
	String getLocalPropertyName(String propertyName);

	/**
	 * Returns the localized name for the given history event hierarchy name.
	 * 
	 * @param hierarchyName
	 *            a history event hierarchy name that should be localized.
	 * 
	 * @return the localized name for the given history event hierarchy name or <code>hierarchyName</code> if the
	 *         parameter's text can not be localized.
	 */
	String getLocalHistoryEventHierarchyName(String hierarchyName);

	/**
	 * Returns the localized name for the given event category name.
	 * 
	 * @param categoryName
	 *            an event category name that should be localized.
	 * 
	 * @return the localized name for the given event category name or <code>categoryName</code> if the parameter's text
	 *         can not be localized.
	 */
	String getLocalEventCategoryName(String categoryName);

	/**
	 * Returns the localized name for the given element category name.
	 * 
	 * @param categoryName
	 *            an element category name that should be localized.
	 * 
	 * @return the localized name for the given element category name or <code>categoryName</code> if the parameter's
	 *         text can not be localized.
	 */
	String getLocalElementCategoryName(String categoryName);

	/**
	 * Ask the given element which value it will have for the given text repository key.
	 * 
	 * @param element
	 *            an element used to access label.
	 * @param key
	 *            a text repository key.
	 * 
	 * @return a label corresponding to the given parameter.
	 * 
	 * @throws CoreReportException
	 *             due to model access.
	 */
	String getLocalPropertyValue(Object element, String key) throws CoreReportException;

	/**
	 * Return a well formatted name to be used as the title or value of an element's property.
	 * 
	 * @param text
	 *            an element's property that should be localized.
	 * @param isTitle
	 *            true when dealing with an element's property title and false when dealing with an element's property
	 *            value.
	 * 
	 * @return a well formatted label to be used as the title or value of an element's property.
	 */
	String getLocalPropertyText(String text, boolean isTitle);

	/**
	 * Return a well formatted name to be used as the value of an element's property.
	 * 
	 * @param element
	 *            an element from which we want to access a value;
	 * @param value
	 *            targeted value;
	 * @param elementName
	 *            targeted element's name.
	 * 
	 * @return a well formatted name to be used as the value of an element's property.
	 */
	String getLocalPropertyText(ConfigElement element, Object value, String elementName);

	/**
	 * Format a string to a date.
	 * 
	 * @param dateString
	 *            the string to format.
	 * 
	 * @return the formatted date.
	 */
	Date formatStringToDate(String dateString);

}

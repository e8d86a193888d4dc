/*
 * Keeps four scalar settings for a report element: name, width, property expression and sort
 * priority. Each setter stores the new value first and then, if any listener needs it, sends a SET
 * notification with old and new values. The reflective eGet, eSet, eUnset and eIsSet map each
 * feature ID to these accessors and pass any other ID to TmdElementImpl. eUnset restores the
 * *_EDEFAULT constants and eIsSet compares against them, so a change to one default must be
 * matched in both places.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetails;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TmdReportElementDetailsImpl extends TmdElementImpl implements TmdReportElementDetails
{
	/**
	 * The null default for name and propertyExpression means eIsSet tests only for null, so an
	 * empty string counts as set.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * Width and sortPriority default to 0, so a value explicitly set to 0 is reported by eIsSet as
	 * unset.
	 */
	protected static final int WIDTH_EDEFAULT = 0;

	protected int width = WIDTH_EDEFAULT;

	protected static final String PROPERTY_EXPRESSION_EDEFAULT = null;

	protected String propertyExpression = PROPERTY_EXPRESSION_EDEFAULT;

	protected static final int SORT_PRIORITY_EDEFAULT = 0;

	protected int sortPriority = SORT_PRIORITY_EDEFAULT;

	protected TmdReportElementDetailsImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return ToolmetadataPackage.Literals.TMD_REPORT_ELEMENT_DETAILS;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String newName)
	{
		String oldName = name;
		name = newName;
		// The notification is built only when eNotificationRequired is true, and it is sent even
		// when the new name equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__NAME, oldName, name));
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int newWidth)
	{
		int oldWidth = width;
		width = newWidth;
		// Example: changing width from 0 to 120 sends a SET notification with old value 0 and new
		// value 120.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__WIDTH, oldWidth, width));
	}

	public String getPropertyExpression()
	{
		return propertyExpression;
	}

	public void setPropertyExpression(String newPropertyExpression)
	{
		String oldPropertyExpression = propertyExpression;
		propertyExpression = newPropertyExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__PROPERTY_EXPRESSION, oldPropertyExpression, propertyExpression));
	}

	public int getSortPriority()
	{
		return sortPriority;
	}

	public void setSortPriority(int newSortPriority)
	{
		int oldSortPriority = sortPriority;
		sortPriority = newSortPriority;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__SORT_PRIORITY, oldSortPriority, sortPriority));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__NAME:
				return getName();
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__WIDTH:
				// The int is boxed to an Integer for the Object return type.
				return getWidth();
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__PROPERTY_EXPRESSION:
				return getPropertyExpression();
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__SORT_PRIORITY:
				return getSortPriority();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__NAME:
				setName((String) newValue);
				return;
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__WIDTH:
				// The cast unboxes the value, so null throws NullPointerException and a
				// non-Integer throws ClassCastException before setWidth runs.
				setWidth((Integer) newValue);
				return;
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__PROPERTY_EXPRESSION:
				setPropertyExpression((String) newValue);
				return;
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__SORT_PRIORITY:
				setSortPriority((Integer) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__NAME:
				// Unsetting goes through the setters, so listeners receive an ordinary SET
				// notification back to the default.
				setName(NAME_EDEFAULT);
				return;
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__WIDTH:
				setWidth(WIDTH_EDEFAULT);
				return;
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__PROPERTY_EXPRESSION:
				setPropertyExpression(PROPERTY_EXPRESSION_EDEFAULT);
				return;
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__SORT_PRIORITY:
				setSortPriority(SORT_PRIORITY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID)
	{
		switch (featureID) {
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__NAME:
				return name != null;
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__WIDTH:
				return width != WIDTH_EDEFAULT;
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__PROPERTY_EXPRESSION:
				return propertyExpression != null;
			case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS__SORT_PRIORITY:
				return sortPriority != SORT_PRIORITY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	public String toString()
	{
		// An unresolved proxy returns only the inherited text, without the four field values.
		if (eIsProxy())
			return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
		// Example: name "Id" and width 120 with the other fields left at their defaults append "
		// (name: Id, width: 120, propertyExpression: null, sortPriority: 0)".
		lResult.append(" (name: ");
		lResult.append(name);
		lResult.append(", width: ");
		lResult.append(width);
		lResult.append(", propertyExpression: ");
		lResult.append(propertyExpression);
		lResult.append(", sortPriority: ");
		lResult.append(sortPriority);
		lResult.append(')');
		return lResult.toString();
	}

} // TmdReportElementDetailsImpl

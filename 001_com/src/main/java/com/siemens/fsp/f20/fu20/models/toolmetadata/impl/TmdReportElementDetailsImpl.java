package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetails;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Four single-valued attributes with feature IDs 1 to 4 in field order: name, width,
 * propertyExpression and sortPriority.
 */
public class TmdReportElementDetailsImpl extends TmdElementImpl implements TmdReportElementDetails
{
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * Zero is both the initial and the unset value, so an explicit width of 0 cannot be told apart
	 * from no width.
	 */
	protected static final int WIDTH_EDEFAULT = 0;

	protected int width = WIDTH_EDEFAULT;

	protected static final String PROPERTY_EXPRESSION_EDEFAULT = null;

	protected String propertyExpression = PROPERTY_EXPRESSION_EDEFAULT;

	/**
	 * As with width, a sortPriority of 0 reads as unset.
	 */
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
		// The field changes first; a SET notification carrying old and new values is built only
		// when listeners exist.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int newWidth)
	{
		int oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldWidth, width));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldPropertyExpression, propertyExpression));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSortPriority, sortPriority));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID) {
			case 1:
				return getName();
			case 2:
				return getWidth();
			case 3:
				return getPropertyExpression();
			case 4:
				return getSortPriority();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue)
	{
		switch (featureID) {
			case 1:
				setName((String) newValue);
				return;
			case 2:
				// Unboxes the Integer, so a null newValue throws NullPointerException instead of
				// resetting the width; eUnset is the way to reset.
				setWidth((Integer) newValue);
				return;
			case 3:
				setPropertyExpression((String) newValue);
				return;
			case 4:
				// Same unboxing rule as width: null is rejected here.
				setSortPriority((Integer) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID)
	{
		switch (featureID) {
			case 1:
				// Unsetting goes through the setters so listeners still see the change to the
				// default.
				setName(NAME_EDEFAULT);
				return;
			case 2:
				setWidth(WIDTH_EDEFAULT);
				return;
			case 3:
				setPropertyExpression(PROPERTY_EXPRESSION_EDEFAULT);
				return;
			case 4:
				setSortPriority(SORT_PRIORITY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID)
	{
		switch (featureID) {
			case 1:
				// String attributes count as set whenever they are non-null, even if the string is
				// empty.
				return name != null;
			case 2:
				// Ints are compared with their default, so 0 always reports unset.
				return width != WIDTH_EDEFAULT;
			case 3:
				return propertyExpression != null;
			case 4:
				return sortPriority != SORT_PRIORITY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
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

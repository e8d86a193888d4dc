/*
 * Implements a successor constraint holding a unique list of child group names, an integer lower
 * bound (default 0), an integer upper bound (default -1) and a non-containment list of EOIType
 * references. Reflective access maps these feature ids to the typed accessors and hands any other
 * id to ConstraintTypeImpl. Both lists are built on first read. Setters store any int without
 * comparing the two bounds and notify only when eNotificationRequired is true.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintSuccessors;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '
 * <em><b>Constraint Successors</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintSuccessorsImpl#getChildGroups
 * <em>Child Groups</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintSuccessorsImpl#getLowerBound
 * <em>Lower Bound</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintSuccessorsImpl#getUpperBound
 * <em>Upper Bound</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintSuccessorsImpl#getTypes
 * <em>Types</em>}</li>
 * </ul>
 * </p>
 */
public class ConstraintSuccessorsImpl extends ConstraintTypeImpl implements
		ConstraintSuccessors {
	/**
	 * The cached value of the '{@link #getChildGroups() <em>Child Groups</em>}'
	 * attribute list.
	 * 
	 * @see #getChildGroups()
	 */
	protected EList<String> childGroups;

	/**
	 * The default value of the '{@link #getLowerBound() <em>Lower Bound</em>}'
	 * attribute.
	 * 
	 * @see #getLowerBound()
	 */
	protected static final int LOWER_BOUND_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLowerBound() <em>Lower Bound</em>}'
	 * attribute.
	 * 
	 * @see #getLowerBound()
	 */
	protected int lowerBound = LOWER_BOUND_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpperBound() <em>Upper Bound</em>}'
	 * attribute.
	 * 
	 * @see #getUpperBound()
	 */
	protected static final int UPPER_BOUND_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getUpperBound() <em>Upper Bound</em>}'
	 * attribute.
	 * 
	 * @see #getUpperBound()
	 */
	protected int upperBound = UPPER_BOUND_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTypes() <em>Types</em>}' reference
	 * list.
	 * 
	 * @see #getTypes()
	 */
	protected EList<EOIType> types;

	protected ConstraintSuccessorsImpl() {
		super();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ConstraintsPackage.CONSTRAINT_SUCCESSORS__CHILD_GROUPS:
			return getChildGroups();
		case ConstraintsPackage.CONSTRAINT_SUCCESSORS__LOWER_BOUND:
			// The int is returned autoboxed as an Integer.
			return getLowerBound();
		case ConstraintsPackage.CONSTRAINT_SUCCESSORS__UPPER_BOUND:
			return getUpperBound();
		case ConstraintsPackage.CONSTRAINT_SUCCESSORS__TYPES:
			return getTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The bounds count as set only when they differ from their defaults. A lower bound of 0 and an
	 * upper bound of -1 both report unset, while setUpperBound(0) reports set. Lists count as set
	 * only when they exist and are non-empty.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ConstraintsPackage.CONSTRAINT_SUCCESSORS__CHILD_GROUPS:
			return childGroups != null && !childGroups.isEmpty();
		case ConstraintsPackage.CONSTRAINT_SUCCESSORS__LOWER_BOUND:
			return lowerBound != LOWER_BOUND_EDEFAULT;
		case ConstraintsPackage.CONSTRAINT_SUCCESSORS__UPPER_BOUND:
			return upperBound != UPPER_BOUND_EDEFAULT;
		case ConstraintsPackage.CONSTRAINT_SUCCESSORS__TYPES:
			return types != null && !types.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The bounds are cast to Integer and unboxed, so a null newValue throws NullPointerException.
	 * The lists are cleared and then refilled from the given Collection, and duplicate group names
	 * are dropped.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ConstraintsPackage.CONSTRAINT_SUCCESSORS__CHILD_GROUPS:
			getChildGroups().clear();
			getChildGroups().addAll((Collection<? extends String>) newValue);
			return;
		case ConstraintsPackage.CONSTRAINT_SUCCESSORS__LOWER_BOUND:
			setLowerBound((Integer) newValue);
			return;
		case ConstraintsPackage.CONSTRAINT_SUCCESSORS__UPPER_BOUND:
			setUpperBound((Integer) newValue);
			return;
		case ConstraintsPackage.CONSTRAINT_SUCCESSORS__TYPES:
			getTypes().clear();
			getTypes().addAll((Collection<? extends EOIType>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores lowerBound to 0 and upperBound to -1, the values eIsSet treats as unset, and
	 * empties both lists.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ConstraintsPackage.CONSTRAINT_SUCCESSORS__CHILD_GROUPS:
			getChildGroups().clear();
			return;
		case ConstraintsPackage.CONSTRAINT_SUCCESSORS__LOWER_BOUND:
			setLowerBound(LOWER_BOUND_EDEFAULT);
			return;
		case ConstraintsPackage.CONSTRAINT_SUCCESSORS__UPPER_BOUND:
			setUpperBound(UPPER_BOUND_EDEFAULT);
			return;
		case ConstraintsPackage.CONSTRAINT_SUCCESSORS__TYPES:
			getTypes().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	protected EClass eStaticClass() {
		return ConstraintsPackage.Literals.CONSTRAINT_SUCCESSORS;
	}

	/**
	 * Built on first read as a unique string list, so each group name appears at most once.
	 */
	@Override
	public EList<String> getChildGroups() {
		if (childGroups == null) {
			childGroups = new EDataTypeUniqueEList<String>(String.class, this,
					ConstraintsPackage.CONSTRAINT_SUCCESSORS__CHILD_GROUPS);
		}
		return childGroups;
	}

	@Override
	public int getLowerBound() {
		return lowerBound;
	}

	/**
	 * Built on first read as a non-containment list. Proxies are resolved as elements are read,
	 * and adding a type does not change its container.
	 */
	@Override
	public EList<EOIType> getTypes() {
		if (types == null) {
			types = new EObjectResolvingEList<EOIType>(EOIType.class, this,
					ConstraintsPackage.CONSTRAINT_SUCCESSORS__TYPES);
		}
		return types;
	}

	@Override
	public int getUpperBound() {
		return upperBound;
	}

	/**
	 * Any int is accepted. Neither setter compares the lower bound with the upper bound, so for
	 * example lower 5 and upper 2 are stored as given.
	 */
	@Override
	public void setLowerBound(int newLowerBound) {
		int oldLowerBound = lowerBound;
		lowerBound = newLowerBound;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					ConstraintsPackage.CONSTRAINT_SUCCESSORS__LOWER_BOUND,
					oldLowerBound, lowerBound));
		}
	}

	@Override
	public void setUpperBound(int newUpperBound) {
		int oldUpperBound = upperBound;
		upperBound = newUpperBound;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					ConstraintsPackage.CONSTRAINT_SUCCESSORS__UPPER_BOUND,
					oldUpperBound, upperBound));
		}
	}

	/**
	 * Attributes only; the types reference list is not printed. A fresh object ends with "
	 * (childGroups: null, lowerBound: 0, upperBound: -1)", because the group list prints null
	 * until it is first read.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (childGroups: ");
		lResult.append(childGroups);
		lResult.append(", lowerBound: ");
		lResult.append(lowerBound);
		lResult.append(", upperBound: ");
		lResult.append(upperBound);
		lResult.append(')');
		return lResult.toString();
	}

} // ConstraintSuccessorsImpl

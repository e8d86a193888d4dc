/*
 * Models a named mapping table: four string attributes (name, source type, target type, default
 * target value) plus an owned list of mapping entries. The string attributes share one pattern:
 * the field holds a null default, and the setter assigns the value and then notifies listeners if
 * any are attached. The entries list is a containment list created on first access, so the table
 * becomes the container of every entry added to it. When an entry is removed from outside, EMF
 * calls back through eInverseRemove to keep the list consistent. The reflective methods map
 * feature ids 0 to 4 from the package interface onto these accessors, and unset or is-set
 * behaviour follows the same null-default rule.
 */
package com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl;

import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Discrete Mapping Table</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteMappingTableImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteMappingTableImpl#getSourceType <em>Source Type</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteMappingTableImpl#getTargetType <em>Target Type</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteMappingTableImpl#getEntries <em>Entries</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteMappingTableImpl#getDefaultTargetValue <em>Default Target Value</em>}</li>
 * </ul>
 * </p>
 */
public class DiscreteMappingTableImpl extends EObjectImpl implements DiscreteMappingTable {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceType() <em>Source Type</em>}' attribute.
	 * @see #getSourceType()
	 */
	protected static final String SOURCE_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceType() <em>Source Type</em>}' attribute.
	 * @see #getSourceType()
	 */
	protected String sourceType = SOURCE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetType() <em>Target Type</em>}' attribute.
	 * @see #getTargetType()
	 */
	protected static final String TARGET_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetType() <em>Target Type</em>}' attribute.
	 * @see #getTargetType()
	 */
	protected String targetType = TARGET_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEntries() <em>Entries</em>}' containment reference list.
	 * @see #getEntries()
	 */
	protected EList<DiscreteMappingEntry> entries;

	/**
	 * The default value of the '{@link #getDefaultTargetValue() <em>Default Target Value</em>}' attribute.
	 * @see #getDefaultTargetValue()
	 */
	protected static final String DEFAULT_TARGET_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultTargetValue() <em>Default Target Value</em>}' attribute.
	 * @see #getDefaultTargetValue()
	 */
	protected String defaultTargetValue = DEFAULT_TARGET_VALUE_EDEFAULT;

	/**
	 * Protected, so tables are created through the factory's createDiscreteMappingTable.
	 */
	protected DiscreteMappingTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Supplies the metaclass whose feature ids 0 to 4 the reflective switches below rely on.
		return DiscretevalueconverterPackage.Literals.DISCRETE_MAPPING_TABLE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		// The old value is captured before the assignment so the SET notification can carry both
		// old and new values.
		String oldName = name;
		name = newName;
		// Building the notification is skipped when nobody listens; the assignment above has
		// already happened either way.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__NAME, oldName, name));
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String newSourceType) {
		String oldSourceType = sourceType;
		sourceType = newSourceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__SOURCE_TYPE, oldSourceType, sourceType));
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String newTargetType) {
		String oldTargetType = targetType;
		targetType = newTargetType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__TARGET_TYPE, oldTargetType, targetType));
	}

	/**
	 * Lazily creates the list, so the field stays null until the first call; eIsSet reads the
	 * field directly so that merely asking whether the feature is set does not create the list.
	 */
	public EList<DiscreteMappingEntry> getEntries() {
		if (entries == null) {
			// The list is owned by this table under feature id 3, so every added entry gets this
			// table as its container, and an entry already held elsewhere is moved rather than
			// shared. The element class makes the list reject objects that are not
			// DiscreteMappingEntry.
			entries = new EObjectContainmentEList<DiscreteMappingEntry>(DiscreteMappingEntry.class, this, DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__ENTRIES);
		}
		return entries;
	}

	public String getDefaultTargetValue() {
		return defaultTargetValue;
	}

	public void setDefaultTargetValue(String newDefaultTargetValue) {
		// Same pattern as the other setters: capture the old value, assign, then notify only if
		// listeners are attached.
		String oldDefaultTargetValue = defaultTargetValue;
		defaultTargetValue = newDefaultTargetValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__DEFAULT_TARGET_VALUE, oldDefaultTargetValue, defaultTargetValue));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// EMF calls this when an entry in the list is moved to another container or detached;
		// basicRemove drops it without calling back into the entry, adding its notification to
		// msgs.
		switch (featureID) {
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__ENTRIES:
				// Only the entries feature has an inverse here, because the string attributes hold
				// no object references.
				return ((InternalEList<?>)getEntries()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__NAME:
				return getName();
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__SOURCE_TYPE:
				return getSourceType();
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__TARGET_TYPE:
				return getTargetType();
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__ENTRIES:
				// Returns the live list rather than a copy, so changes made through it change the
				// table and fire list notifications.
				return getEntries();
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__DEFAULT_TARGET_VALUE:
				return getDefaultTargetValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__NAME:
				setName((String)newValue);
				return;
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__SOURCE_TYPE:
				setSourceType((String)newValue);
				return;
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__TARGET_TYPE:
				setTargetType((String)newValue);
				return;
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__ENTRIES:
				// Reflective set replaces the whole contents: the old entries are cleared, and
				// lose this table as their container, before each element of the new collection is
				// added.
				getEntries().clear();
				// newValue must be a Collection of DiscreteMappingEntry; the unchecked cast only
				// fails later if an element has another type.
				getEntries().addAll((Collection<? extends DiscreteMappingEntry>)newValue);
				return;
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__DEFAULT_TARGET_VALUE:
				setDefaultTargetValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__SOURCE_TYPE:
				setSourceType(SOURCE_TYPE_EDEFAULT);
				return;
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__TARGET_TYPE:
				setTargetType(TARGET_TYPE_EDEFAULT);
				return;
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__ENTRIES:
				// Unsetting empties the list but keeps the list object, so eIsSet reports false
				// because the list is empty, not because it is null.
				getEntries().clear();
				return;
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__DEFAULT_TARGET_VALUE:
				setDefaultTargetValue(DEFAULT_TARGET_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__NAME:
				// A null default means any non-null value, including "", counts as set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__SOURCE_TYPE:
				return SOURCE_TYPE_EDEFAULT == null ? sourceType != null : !SOURCE_TYPE_EDEFAULT.equals(sourceType);
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__TARGET_TYPE:
				return TARGET_TYPE_EDEFAULT == null ? targetType != null : !TARGET_TYPE_EDEFAULT.equals(targetType);
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__ENTRIES:
				// An existing but empty list counts as not set: after getEntries() with no adds,
				// entries is non-null yet this returns false.
				return entries != null && !entries.isEmpty();
			case DiscretevalueconverterPackage.DISCRETE_MAPPING_TABLE__DEFAULT_TARGET_VALUE:
				return DEFAULT_TARGET_VALUE_EDEFAULT == null ? defaultTargetValue != null : !DEFAULT_TARGET_VALUE_EDEFAULT.equals(defaultTargetValue);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the base form, without the table's attribute values.
		if (eIsProxy()) return super.toString();

		// Only the four string attributes are printed, never the entries, for example "(name: T,
		// sourceType: null, targetType: X, defaultTargetValue: null)".
		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (name: ");
		lResult.append(name);
		lResult.append(", sourceType: ");
		lResult.append(sourceType);
		lResult.append(", targetType: ");
		lResult.append(targetType);
		lResult.append(", defaultTargetValue: ");
		lResult.append(defaultTargetValue);
		lResult.append(')');
		return lResult.toString();
	}

} //DiscreteMappingTableImpl

/*
 * Top-level container of the model, holding every mapping table in a single containment list. The
 * list is created on first access and is owned by this root, so each added table gets the root as
 * its container. Outside removals come back through eInverseRemove. The reflective methods expose
 * that list as feature id 0 so generic EMF code can read, replace, clear and test it.
 */
package com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl;

import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Discrete Value Converter Root</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.impl.DiscreteValueConverterRootImpl#getTables <em>Tables</em>}</li>
 * </ul>
 * </p>
 */
public class DiscreteValueConverterRootImpl extends EObjectImpl implements DiscreteValueConverterRoot {
	/**
	 * The cached value of the '{@link #getTables() <em>Tables</em>}' containment reference list.
	 * @see #getTables()
	 */
	protected EList<DiscreteMappingTable> tables;

	/**
	 * Protected, so roots are created through the factory's createDiscreteValueConverterRoot.
	 */
	protected DiscreteValueConverterRootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Supplies the root metaclass; its single feature, tables, has id 0.
		return DiscretevalueconverterPackage.Literals.DISCRETE_VALUE_CONVERTER_ROOT;
	}

	/**
	 * The field stays null until the first call, which lets eIsSet test emptiness without creating
	 * the list.
	 */
	public EList<DiscreteMappingTable> getTables() {
		if (tables == null) {
			// Containment under feature id 0 makes this root the container of each table added,
			// and a table already held elsewhere is moved here rather than shared.
			tables = new EObjectContainmentEList<DiscreteMappingTable>(DiscreteMappingTable.class, this, DiscretevalueconverterPackage.DISCRETE_VALUE_CONVERTER_ROOT__TABLES);
		}
		return tables;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DiscretevalueconverterPackage.DISCRETE_VALUE_CONVERTER_ROOT__TABLES:
				// Called by EMF when a contained table is detached or moved elsewhere; basicRemove
				// updates the list without calling back into the table and collects notifications
				// in msgs.
				return ((InternalEList<?>)getTables()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DiscretevalueconverterPackage.DISCRETE_VALUE_CONVERTER_ROOT__TABLES:
				// Returns the live list, so callers can edit the tables in place.
				return getTables();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DiscretevalueconverterPackage.DISCRETE_VALUE_CONVERTER_ROOT__TABLES:
				// Reflective set replaces the contents: the old tables are cleared and lose their
				// container, then each table in newValue is added with this root as container.
				getTables().clear();
				getTables().addAll((Collection<? extends DiscreteMappingTable>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DiscretevalueconverterPackage.DISCRETE_VALUE_CONVERTER_ROOT__TABLES:
				// Unsetting clears the list but keeps the list object.
				getTables().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DiscretevalueconverterPackage.DISCRETE_VALUE_CONVERTER_ROOT__TABLES:
				// Both a list never created and an empty list count as not set.
				return tables != null && !tables.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DiscreteValueConverterRootImpl

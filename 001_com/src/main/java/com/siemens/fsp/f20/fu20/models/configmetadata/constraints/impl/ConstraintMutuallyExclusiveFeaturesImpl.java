/*
 * Implements a constraint-type model object whose only own feature is a list of feature names held
 * as strings. Reflective calls for that feature id go to getFeatures, and every other id is handed
 * to ConstraintTypeImpl. The list is created lazily, keeps each string only once and sends its
 * change notifications through this object.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintMutuallyExclusiveFeatures;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '
 * <em><b>Constraint Mutually Exclusive Features</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintMutuallyExclusiveFeaturesImpl#getFeatures
 * <em>Features</em>}</li>
 * </ul>
 * </p>
 */
public class ConstraintMutuallyExclusiveFeaturesImpl extends
		ConstraintTypeImpl implements ConstraintMutuallyExclusiveFeatures {
	/**
	 * The cached value of the '{@link #getFeatures() <em>Features</em>}'
	 * attribute list.
	 * 
	 * @see #getFeatures()
	 */
	protected EList<String> features;

	protected ConstraintMutuallyExclusiveFeaturesImpl() {
		super();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ConstraintsPackage.CONSTRAINT_MUTUALLY_EXCLUSIVE_FEATURES__FEATURES:
			return getFeatures();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The list counts as set only when it exists and holds at least one name. An emptied list and
	 * a list that was never read both report false.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ConstraintsPackage.CONSTRAINT_MUTUALLY_EXCLUSIVE_FEATURES__FEATURES:
			return features != null && !features.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Replaces the whole list: it is cleared, then filled from newValue, which must be a
	 * Collection of String. Duplicates are dropped on insert, so the input ["a", "b", "a"] leaves
	 * ["a", "b"].
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ConstraintsPackage.CONSTRAINT_MUTUALLY_EXCLUSIVE_FEATURES__FEATURES:
			getFeatures().clear();
			getFeatures().addAll((Collection<? extends String>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ConstraintsPackage.CONSTRAINT_MUTUALLY_EXCLUSIVE_FEATURES__FEATURES:
			getFeatures().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	protected EClass eStaticClass() {
		return ConstraintsPackage.Literals.CONSTRAINT_MUTUALLY_EXCLUSIVE_FEATURES;
	}

	/**
	 * Built on first read. EDataTypeUniqueEList compares strings with equals and ignores an add of
	 * a value that is already present.
	 */
	@Override
	public EList<String> getFeatures() {
		if (features == null) {
			features = new EDataTypeUniqueEList<String>(String.class, this,
					ConstraintsPackage.CONSTRAINT_MUTUALLY_EXCLUSIVE_FEATURES__FEATURES);
		}
		return features;
	}

	/**
	 * Reads the field directly, so a list that was never accessed prints as "(features: null)",
	 * while an emptied list prints as "(features: [])".
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (features: ");
		lResult.append(features);
		lResult.append(')');
		return lResult.toString();
	}

} // ConstraintMutuallyExclusiveFeaturesImpl

/*
 * Abstract base for the constraint kinds listed in ConstraintImpl's constraints. It adds no fields
 * and overrides only eStaticClass, so reflective calls fall through to
 * ConfigMetadataObjectBaseImpl.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.impl.ConfigMetadataObjectBaseImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Constraint Type</b></em>'.
 */
public abstract class ConstraintTypeImpl extends ConfigMetadataObjectBaseImpl
		implements ConstraintType {
	protected ConstraintTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConstraintsPackage.Literals.CONSTRAINT_TYPE;
	}

} // ConstraintTypeImpl

/*
 * Represents a hide-incident constraint as a model class of its own. It adds no features, so all
 * state and reflective access come from ConstraintTypeImpl, and only eStaticClass sets it apart.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintHideIncident;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * 
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Constraint Hide Incident</b></em>'.
 * <!-- end-user-doc -->
 */
public class ConstraintHideIncidentImpl extends ConstraintTypeImpl implements ConstraintHideIncident {
   protected ConstraintHideIncidentImpl() {
      super();
   }

   @Override
   protected EClass eStaticClass() {
      // This metaclass is what distinguishes the type.
      return ConstraintsPackage.Literals.CONSTRAINT_HIDE_INCIDENT;
   }

} // ConstraintHideIncidentImpl

/*
 * Models a child-group constraint by adding a list of EOIType references to the lower and upper
 * bounds inherited from ConstraintFeatureImpl. The reflective methods handle only the list's
 * feature ID here and pass every other ID up the hierarchy, so ConstraintFeatureImpl serves the
 * bounds. The text form also comes from ConstraintFeatureImpl and shows only the bounds.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * 
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Constraint Child Group</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintChildGroupImpl#getType <em>Type
 * </em>}</li>
 * </ul>
 */
public class ConstraintChildGroupImpl extends ConstraintFeatureImpl implements ConstraintChildGroup {
   /**
    * The cached value of the '{@link #getType() <em>Type</em>}' reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
    * 
    * @see #getType()
    */
   protected EList<EOIType> type;

   /**
    * The list stays null until getType first runs.
    */
   protected ConstraintChildGroupImpl() {
      super();
   }

   @Override
   public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_CHILD_GROUP__TYPE:
         // The resolve flag is not consulted here, because the resolving list resolves proxies
         // itself when its elements are read.
         return getType();
      default:
         return super.eGet(featureID, resolve, coreType);
      }
   }

   @Override
   public boolean eIsSet(final int featureID) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_CHILD_GROUP__TYPE:
         // A null list and an empty list both count as unset.
         if (type != null && !type.isEmpty()) {
            return true;
         }
         return false;
      default:
         return super.eIsSet(featureID);
      }
   }

   @Override
   public void eSet(final int featureID, final Object newValue) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_CHILD_GROUP__TYPE:
         // newValue must be a Collection of EOIType. The old contents are cleared before the new
         // ones are added, and a reference that repeats is kept only once.
         getType().clear();
         getType().addAll((Collection<? extends EOIType>) newValue);
         return;
      default:
         super.eSet(featureID, newValue);
         return;
      }
   }

   @Override
   public void eUnset(final int featureID) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_CHILD_GROUP__TYPE:
         getType().clear();
         return;
      default:
         super.eUnset(featureID);
         return;
      }
   }

   @Override
   public EList<EOIType> getType() {
      if (type == null) {
         // EObjectResolvingEList is a unique, non-containment list that resolves proxy elements
         // when they are read; it notifies through this object under the TYPE feature ID.
         type = new EObjectResolvingEList<EOIType>(EOIType.class, this, ConstraintsPackage.CONSTRAINT_CHILD_GROUP__TYPE);
      }
      return type;
   }

   @Override
   protected EClass eStaticClass() {
      return ConstraintsPackage.Literals.CONSTRAINT_CHILD_GROUP;
   }

} // ConstraintChildGroupImpl

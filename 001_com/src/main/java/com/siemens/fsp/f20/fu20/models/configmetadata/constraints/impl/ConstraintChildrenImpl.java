/*
 * Models a children constraint with a list of child-group strings, a list of EOIType references,
 * and an integer lower and upper bound. This class extends ConstraintTypeImpl directly and keeps
 * its own bound fields, which default to 0 and -1 rather than the -2 used by
 * ConstraintFeatureImpl. The reflective methods dispatch by feature ID to the typed accessors and
 * send unknown IDs to ConstraintTypeImpl. A feature reads as set only when it differs from its
 * default or, for lists, is non-empty.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintChildren;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Constraint Children</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintChildrenImpl#getChildGroups <em>
 * Child Groups</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintChildrenImpl#getLowerBound <em>
 * Lower Bound</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintChildrenImpl#getUpperBound <em>
 * Upper Bound</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintChildrenImpl#getTypes <em>Types
 * </em>}</li>
 * </ul>
 */
public class ConstraintChildrenImpl extends ConstraintTypeImpl implements ConstraintChildren {
   /**
    * The cached value of the '{@link #getChildGroups() <em>Child Groups</em>}' attribute list. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #getChildGroups()
    */
   protected EList<String> childGroups;

   /**
    * The default value of the '{@link #getLowerBound() <em>Lower Bound</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getLowerBound()
    */
   protected static final int LOWER_BOUND_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getLowerBound() <em>Lower Bound</em>}' attribute. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #getLowerBound()
    */
   protected int lowerBound = LOWER_BOUND_EDEFAULT;

   /**
    * The default value of the '{@link #getUpperBound() <em>Upper Bound</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getUpperBound()
    */
   protected static final int UPPER_BOUND_EDEFAULT = -1;

   /**
    * The cached value of the '{@link #getUpperBound() <em>Upper Bound</em>}' attribute. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #getUpperBound()
    */
   protected int upperBound = UPPER_BOUND_EDEFAULT;

   /**
    * The cached value of the '{@link #getTypes() <em>Types</em>}' reference list. <!-- begin-user-doc --> <!--
     * end-user-doc -->
    * 
    * @see #getTypes()
    */
   protected EList<EOIType> types;

   /**
    * Bounds start at 0 and -1, and both lists start out null.
    */
   protected ConstraintChildrenImpl() {
      super();
   }

   @Override
   public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_CHILDREN__CHILD_GROUPS:
         return getChildGroups();
      case ConstraintsPackage.CONSTRAINT_CHILDREN__LOWER_BOUND:
         // The int is boxed to Integer for the reflective API.
         return getLowerBound();
      case ConstraintsPackage.CONSTRAINT_CHILDREN__UPPER_BOUND:
         return getUpperBound();
      case ConstraintsPackage.CONSTRAINT_CHILDREN__TYPES:
         return getTypes();
      default:
         return super.eGet(featureID, resolve, coreType);
      }
   }

   @Override
   public boolean eIsSet(final int featureID) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_CHILDREN__CHILD_GROUPS:
         // A list that was never created and an empty list both read as unset.
         if (childGroups != null && !childGroups.isEmpty()) {
            return true;
         }
         return false;
      case ConstraintsPackage.CONSTRAINT_CHILDREN__LOWER_BOUND:
         // Set means different from the default, so an explicit setLowerBound(0) still reads as
         // unset, and eUnset only resets the value to 0.
         if (lowerBound != LOWER_BOUND_EDEFAULT) {
            return true;
         }
         return false;
      case ConstraintsPackage.CONSTRAINT_CHILDREN__UPPER_BOUND:
         // The same rule applies with -1: after setUpperBound(-1) the bound reads as unset.
         if (upperBound != UPPER_BOUND_EDEFAULT) {
            return true;
         }
         return false;
      case ConstraintsPackage.CONSTRAINT_CHILDREN__TYPES:
         if (types != null && !types.isEmpty()) {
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
      case ConstraintsPackage.CONSTRAINT_CHILDREN__CHILD_GROUPS:
         getChildGroups().clear();
         // newValue must be a Collection of strings. Clearing before adding replaces the contents,
         // and the unique list collapses repeats.
         getChildGroups().addAll((Collection<? extends String>) newValue);
         return;
      case ConstraintsPackage.CONSTRAINT_CHILDREN__LOWER_BOUND:
         // The value is unboxed from Integer, so newValue must be a non-null Integer.
         setLowerBound((Integer) newValue);
         return;
      case ConstraintsPackage.CONSTRAINT_CHILDREN__UPPER_BOUND:
         setUpperBound((Integer) newValue);
         return;
      case ConstraintsPackage.CONSTRAINT_CHILDREN__TYPES:
         // newValue must be a Collection of EOIType; the contents are replaced and a repeated
         // reference is kept once.
         getTypes().clear();
         getTypes().addAll((Collection<? extends EOIType>) newValue);
         return;
      default:
         super.eSet(featureID, newValue);
         return;
      }
   }

   @Override
   public void eUnset(final int featureID) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_CHILDREN__CHILD_GROUPS:
         getChildGroups().clear();
         return;
      case ConstraintsPackage.CONSTRAINT_CHILDREN__LOWER_BOUND:
         // The reset goes through the setter, so listeners see a SET back to the default.
         setLowerBound(LOWER_BOUND_EDEFAULT);
         return;
      case ConstraintsPackage.CONSTRAINT_CHILDREN__UPPER_BOUND:
         setUpperBound(UPPER_BOUND_EDEFAULT);
         return;
      case ConstraintsPackage.CONSTRAINT_CHILDREN__TYPES:
         getTypes().clear();
         return;
      default:
         super.eUnset(featureID);
         return;
      }
   }

   @Override
   public EList<String> getChildGroups() {
      if (childGroups == null) {
         // The list is created on first access and bound to this object under the CHILD_GROUPS
         // feature ID, so edits to it notify through this object.
         childGroups = new EDataTypeUniqueEList<String>(String.class, this, ConstraintsPackage.CONSTRAINT_CHILDREN__CHILD_GROUPS);
      }
      return childGroups;
   }

   @Override
   public int getLowerBound() {
      // Returns the stored value; the setters accept any int and never compare the two bounds.
      return lowerBound;
   }

   @Override
   public EList<EOIType> getTypes() {
      if (types == null) {
         // Created on first access as a unique, proxy-resolving reference list that notifies under
         // the TYPES feature ID.
         types = new EObjectResolvingEList<EOIType>(EOIType.class, this, ConstraintsPackage.CONSTRAINT_CHILDREN__TYPES);
      }
      return types;
   }

   @Override
   public int getUpperBound() {
      return upperBound;
   }

   @Override
   public void setLowerBound(final int newLowerBound) {
      // The old value is captured before it is overwritten so the notification carries both
      // values; it is sent even when they are equal.
      final int oldLowerBound = lowerBound;
      lowerBound = newLowerBound;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, ConstraintsPackage.CONSTRAINT_CHILDREN__LOWER_BOUND, oldLowerBound,
                  lowerBound));
      }
   }

   @Override
   public void setUpperBound(final int newUpperBound) {
      // The old value is captured first so the SET notification carries old and new; no check
      // against lowerBound is made.
      final int oldUpperBound = upperBound;
      upperBound = newUpperBound;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, ConstraintsPackage.CONSTRAINT_CHILDREN__UPPER_BOUND, oldUpperBound,
                  upperBound));
      }
   }

   @Override
   public String toString() {
      if (eIsProxy()) {
         return super.toString();
      }

      final StringBuffer lResult = new StringBuffer(super.toString());
      // childGroups prints as null until it has been created, and the types list is not included
      // in the text.
      lResult.append(" (childGroups: ");
      lResult.append(childGroups);
      lResult.append(", lowerBound: ");
      lResult.append(lowerBound);
      lResult.append(", upperBound: ");
      lResult.append(upperBound);
      lResult.append(')');
      return lResult.toString();
   }

   @Override
   protected EClass eStaticClass() {
      return ConstraintsPackage.Literals.CONSTRAINT_CHILDREN;
   }

} // ConstraintChildrenImpl

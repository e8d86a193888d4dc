/*
 * Abstract base that adds an integer lower and upper bound to ConstraintTypeImpl. Subclasses such
 * as ConstraintChildGroupImpl add their own features and pass unknown feature IDs here, which in
 * turn passes its own unknown IDs on to ConstraintTypeImpl. Both bounds default to -2, and a bound
 * reads as set only when it differs from -2. toString appends the bounds to the inherited text and
 * is the text form any subclass without its own override shows.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintFeature;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * 
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Constraint Feature</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintFeatureImpl#getLowerBound <em>Lower
 * Bound</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintFeatureImpl#getUpperBound <em>Upper
 * Bound</em>}</li>
 * </ul>
 */
public abstract class ConstraintFeatureImpl extends ConstraintTypeImpl implements ConstraintFeature {
   /**
    * The default value of the '{@link #getLowerBound() <em>Lower Bound</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getLowerBound()
    */
   protected static final int LOWER_BOUND_EDEFAULT = -2;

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
   protected static final int UPPER_BOUND_EDEFAULT = -2;

   /**
    * The cached value of the '{@link #getUpperBound() <em>Upper Bound</em>}' attribute. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #getUpperBound()
    */
   protected int upperBound = UPPER_BOUND_EDEFAULT;

   /**
    * The class is abstract, so only subclasses run this constructor; both bounds start at -2.
    */
   protected ConstraintFeatureImpl() {
      super();
   }

   @Override
   public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_FEATURE__LOWER_BOUND:
         // The int bounds are boxed to Integer for the reflective API.
         return getLowerBound();
      case ConstraintsPackage.CONSTRAINT_FEATURE__UPPER_BOUND:
         return getUpperBound();
      default:
         return super.eGet(featureID, resolve, coreType);
      }
   }

   @Override
   public boolean eIsSet(final int featureID) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_FEATURE__LOWER_BOUND:
         // Set means not -2: after setLowerBound(-2) the bound reads as unset, while 0 or -1 read
         // as set.
         if (lowerBound != LOWER_BOUND_EDEFAULT) {
            return true;
         }
         return false;
      case ConstraintsPackage.CONSTRAINT_FEATURE__UPPER_BOUND:
         // The same rule applies: only a value other than -2 makes the upper bound read as set.
         if (upperBound != UPPER_BOUND_EDEFAULT) {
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
      case ConstraintsPackage.CONSTRAINT_FEATURE__LOWER_BOUND:
         // The value is unboxed from Integer, so newValue must be a non-null Integer.
         setLowerBound((Integer) newValue);
         return;
      case ConstraintsPackage.CONSTRAINT_FEATURE__UPPER_BOUND:
         setUpperBound((Integer) newValue);
         return;
      default:
         super.eSet(featureID, newValue);
         return;
      }
   }

   @Override
   public void eUnset(final int featureID) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_FEATURE__LOWER_BOUND:
         // Resetting goes through the setter, so listeners get a SET back to -2.
         setLowerBound(LOWER_BOUND_EDEFAULT);
         return;
      case ConstraintsPackage.CONSTRAINT_FEATURE__UPPER_BOUND:
         setUpperBound(UPPER_BOUND_EDEFAULT);
         return;
      default:
         super.eUnset(featureID);
         return;
      }
   }

   @Override
   public int getLowerBound() {
      // Returns the stored value; no range check is made and the bounds are never compared.
      return lowerBound;
   }

   @Override
   public int getUpperBound() {
      return upperBound;
   }

   @Override
   public void setLowerBound(final int newLowerBound) {
      // The old value is captured before the write so the notification carries old and new; it is
      // sent even when they are equal.
      final int oldLowerBound = lowerBound;
      lowerBound = newLowerBound;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, ConstraintsPackage.CONSTRAINT_FEATURE__LOWER_BOUND, oldLowerBound,
                  lowerBound));
      }
   }

   @Override
   public void setUpperBound(final int newUpperBound) {
      // Same pattern as setLowerBound; any int is accepted.
      final int oldUpperBound = upperBound;
      upperBound = newUpperBound;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, ConstraintsPackage.CONSTRAINT_FEATURE__UPPER_BOUND,
                  oldUpperBound, upperBound));
      }
   }

   @Override
   public String toString() {
      if (eIsProxy()) {
         return super.toString();
      }

      final StringBuffer lResult = new StringBuffer(super.toString());
      // A fresh object appends "(lowerBound: -2, upperBound: -2)" to the inherited text.
      lResult.append(" (lowerBound: ");
      lResult.append(lowerBound);
      lResult.append(", upperBound: ");
      lResult.append(upperBound);
      lResult.append(')');
      return lResult.toString();
   }

   @Override
   protected EClass eStaticClass() {
      // Names the abstract metaclass; concrete subclasses override this with their own.
      return ConstraintsPackage.Literals.CONSTRAINT_FEATURE;
   }

} // ConstraintFeatureImpl

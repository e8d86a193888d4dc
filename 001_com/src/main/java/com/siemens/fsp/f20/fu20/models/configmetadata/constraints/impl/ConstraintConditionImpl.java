/*
 * Holds one ConditionType as a containment child and keeps the child's container link in step with
 * this field. setCondition detaches the old child and attaches the new one through inverse calls,
 * collects every resulting notification in a NotificationChain, and dispatches them together once
 * all state is updated. eInverseRemove is the entry point the framework uses when the child is
 * taken away from outside; it clears the field without touching the child again.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintCondition;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Constraint Condition</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintConditionImpl#getCondition <em>
 * Condition</em>}</li>
 * </ul>
 */
public class ConstraintConditionImpl extends EObjectImpl implements ConstraintCondition {
   /**
    * The cached value of the '{@link #getCondition() <em>Condition</em>}' containment reference.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getCondition()
    */
   protected ConditionType condition;

   /**
    * Starts with no condition.
    */
   protected ConstraintConditionImpl() {
      super();
   }

   /**
    * Only stores the value and queues a SET notification; it does not update the child's container
    * link, so callers must do that themselves. It starts a chain when msgs is null, otherwise
    * appends to it, and returns the chain for the caller to dispatch.
    */
   public NotificationChain basicSetCondition(final ConditionType newCondition, NotificationChain msgs) {
      final ConditionType oldCondition = condition;
      condition = newCondition;
      if (eNotificationRequired()) {
         final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                  ConstraintsPackage.CONSTRAINT_CONDITION__CONDITION, oldCondition, newCondition);
         if (msgs == null) {
            msgs = notification;
         } else {
            msgs.add(notification);
         }
      }
      return msgs;
   }

   @Override
   public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_CONDITION__CONDITION:
         return getCondition();
      default:
         return super.eGet(featureID, resolve, coreType);
      }
   }

   @Override
   public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
      switch (featureID) {
      // Runs when the child leaves this container, for example when it is added somewhere else.
      // Only the field is cleared, because the caller is already changing the child's side.
      case ConstraintsPackage.CONSTRAINT_CONDITION__CONDITION:
         return basicSetCondition(null, msgs);
      default:
         return super.eInverseRemove(otherEnd, featureID, msgs);
      }
   }

   @Override
   public boolean eIsSet(final int featureID) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_CONDITION__CONDITION:
         // Set means a child is present.
         if (condition != null) {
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
      case ConstraintsPackage.CONSTRAINT_CONDITION__CONDITION:
         // Routed through setCondition so the containment bookkeeping runs.
         setCondition((ConditionType) newValue);
         return;
      default:
         super.eSet(featureID, newValue);
         return;
      }
   }

   @Override
   public void eUnset(final int featureID) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_CONDITION__CONDITION:
         // Unsetting detaches the current child instead of only nulling the field.
         setCondition((ConditionType) null);
         return;
      default:
         super.eUnset(featureID);
         return;
      }
   }

   @Override
   public ConditionType getCondition() {
      return condition;
   }

   @Override
   public void setCondition(final ConditionType newCondition) {
      // The comparison is by identity, so passing the current child again takes the else branch.
      if (newCondition != condition) {
         NotificationChain msgs = null;
         if (condition != null) {
            // EOPPOSITE_FEATURE_BASE minus the feature ID tells the child that its container link
            // came through this containment feature, which has no explicit opposite.
            msgs = ((InternalEObject) condition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                     - ConstraintsPackage.CONSTRAINT_CONDITION__CONDITION, null, msgs);
         }
         if (newCondition != null) {
            // Attaching the new child also removes it from any container it had before.
            msgs = ((InternalEObject) newCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                     - ConstraintsPackage.CONSTRAINT_CONDITION__CONDITION, null, msgs);
         }
         msgs = basicSetCondition(newCondition, msgs);
         // Dispatch happens only once, after every change, so listeners never see the field and
         // the child's container out of step.
         if (msgs != null) {
            msgs.dispatch();
         }
      } else if (eNotificationRequired()) {
         // With the same value nothing changes, but listeners still receive a SET whose old and
         // new values are equal.
         eNotify(new ENotificationImpl(this, Notification.SET, ConstraintsPackage.CONSTRAINT_CONDITION__CONDITION, newCondition,
                  newCondition));
      }
   }

   @Override
   protected EClass eStaticClass() {
      return ConstraintsPackage.Literals.CONSTRAINT_CONDITION;
   }

} // ConstraintConditionImpl

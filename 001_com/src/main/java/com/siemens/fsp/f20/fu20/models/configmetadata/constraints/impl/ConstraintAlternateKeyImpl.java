/*
 * Models an alternate-key constraint as an EMF object that holds one EOIType reference and a list
 * of key strings. Typed getters and setters keep the state. The reflective eGet, eSet, eIsSet and
 * eUnset switch on feature IDs from ConstraintsPackage, call those typed methods, and pass any
 * other ID to ConstraintTypeImpl. Changes raise EMF notifications only while
 * eNotificationRequired() is true, and a proxy in the type reference is resolved lazily on the
 * first typed read.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintAlternateKey;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Constraint Alternate Key</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.
 * ConstraintAlternateKeyImpl#getType <em>Type</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.
 * ConstraintAlternateKeyImpl#getKey <em>Key</em>}</li>
 * </ul>
 */
public class ConstraintAlternateKeyImpl extends ConstraintTypeImpl implements ConstraintAlternateKey {

   /**
    * The cached value of the '{@link #getType() <em>Type</em>}' reference.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getType()
    */
   protected EOIType type;

   /**
    * The cached value of the '{@link #getKey() <em>Key</em>}' attribute list.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getKey()
    */
   protected EList<String> key;

   /**
    * Protected, so only this package or a subclass can create instances; both fields start out
    * null.
    */
   protected ConstraintAlternateKeyImpl() {
      super();
   }

   /**
    * Returns the stored reference without resolving a proxy, so the result may be an unresolved
    * proxy; eGet uses it when resolve is false.
    */
   public EOIType basicGetType() {
      return type;
   }

   @Override
   public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
      // Any feature ID not matched here falls through to the superclass, which keeps inherited
      // features working.
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_ALTERNATE_KEY__TYPE:
         if (resolve) {
            return getType();
         }
         return basicGetType();
      case ConstraintsPackage.CONSTRAINT_ALTERNATE_KEY__KEY:
         return getKey();
      default:
         return super.eGet(featureID, resolve, coreType);
      }
   }

   @Override
   public boolean eIsSet(final int featureID) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_ALTERNATE_KEY__TYPE:
         // Only a non-null reference counts as set, and an unresolved proxy counts too.
         if (type != null) {
            return true;
         }
         return false;
      case ConstraintsPackage.CONSTRAINT_ALTERNATE_KEY__KEY:
         // A list that was never created and a created but empty list both read as unset, so
         // clearing the list in eUnset makes this false again.
         if (key != null && !key.isEmpty()) {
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
      case ConstraintsPackage.CONSTRAINT_ALTERNATE_KEY__TYPE:
         setType((EOIType) newValue);
         return;
      case ConstraintsPackage.CONSTRAINT_ALTERNATE_KEY__KEY:
         // newValue must be a Collection of strings. The clear runs first, so the result holds
         // only the new values, and the unique list keeps each value once: ["id","id","name"] is
         // stored as ["id","name"].
         getKey().clear();
         getKey().addAll((Collection<? extends String>) newValue);
         return;
      default:
         super.eSet(featureID, newValue);
         return;
      }
   }

   @Override
   public void eUnset(final int featureID) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_ALTERNATE_KEY__TYPE:
         setType((EOIType) null);
         return;
      case ConstraintsPackage.CONSTRAINT_ALTERNATE_KEY__KEY:
         getKey().clear();
         return;
      default:
         super.eUnset(featureID);
         return;
      }
   }

   @Override
   public EList<String> getKey() {
      if (key == null) {
         // The list is created on first access and owned by this object under the KEY feature ID,
         // so edits made through it notify as changes of this object.
         key = new EDataTypeUniqueEList<String>(String.class, this, ConstraintsPackage.CONSTRAINT_ALTERNATE_KEY__KEY);
      }
      return key;
   }

   @Override
   public EOIType getType() {
      // A proxy is swapped for the resolved object and cached in the field, so later calls skip
      // resolution. If resolution fails, eResolveProxy returns the same proxy, the identity check
      // below is false and no RESOLVE event is sent.
      if (type != null && type.eIsProxy()) {
         final InternalEObject oldType = (InternalEObject) type;
         type = (EOIType) eResolveProxy(oldType);
         if (type != oldType) {
            if (eNotificationRequired()) {
               eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConstraintsPackage.CONSTRAINT_ALTERNATE_KEY__TYPE, oldType, type));
            }
         }
      }
      return type;
   }

   @Override
   public void setType(final EOIType newType) {
      // Notifies even when the new value equals the old one. The reference is one-way, so nothing
      // is updated on the EOIType side.
      final EOIType oldType = type;
      type = newType;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, ConstraintsPackage.CONSTRAINT_ALTERNATE_KEY__TYPE, oldType, type));
      }
   }

   @Override
   public String toString() {
      // A proxy prints only the inherited form, because its own fields hold no loaded data.
      if (eIsProxy()) {
         return super.toString();
      }

      final StringBuffer lResult = new StringBuffer(super.toString());
      lResult.append(" (key: ");
      // The list prints as it stands: "(key: null)" until getKey has created it, then "(key: [])".
      // The type reference is not printed.
      lResult.append(key);
      lResult.append(')');
      return lResult.toString();
   }

   @Override
   protected EClass eStaticClass() {
      // Names the metaclass from ConstraintsPackage that this implementation represents; the
      // reflective methods are keyed against it.
      return ConstraintsPackage.Literals.CONSTRAINT_ALTERNATE_KEY;
   }

} // ConstraintAlternateKeyImpl

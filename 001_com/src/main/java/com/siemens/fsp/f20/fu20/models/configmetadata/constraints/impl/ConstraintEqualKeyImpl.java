/*
 * Models an equal-key constraint as an EMF object holding one EOIType reference, a list of key
 * strings and an optional select string. Typed accessors keep the state and raise notifications
 * while eNotificationRequired() is true. The reflective eGet, eSet, eUnset and eIsSet dispatch by
 * feature ID to those accessors and send unknown IDs to ConstraintTypeImpl. A proxy held in the
 * type reference is resolved lazily on the first typed read.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintEqualKey;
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
 * <em><b>Constraint Equal Key</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.
 * ConstraintEqualKeyImpl#getType <em>Type</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.
 * ConstraintEqualKeyImpl#getKey <em>Key</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.
 * ConstraintEqualKeyImpl#getSelect <em>Select</em>}</li>
 * </ul>
 */
public class ConstraintEqualKeyImpl extends ConstraintTypeImpl implements ConstraintEqualKey {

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
    * The default value of the '{@link #getSelect() <em>Select</em>}' attribute.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @see #getSelect()
    */
   protected static final String SELECT_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getSelect() <em>Select</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
    * 
    * @see #getSelect()
    */
   protected String select = SELECT_EDEFAULT;

   /**
    * Protected; the type and key start out null and select starts at its null default.
    */
   protected ConstraintEqualKeyImpl() {
      super();
   }

   @Override
   protected EClass eStaticClass() {
      // Names the metaclass from ConstraintsPackage that the reflective feature IDs are
      // interpreted against.
      return ConstraintsPackage.Literals.CONSTRAINT_EQUAL_KEY;
   }

   @Override
   public EOIType getType() {
      // A proxy is replaced by the resolved object and cached, so later calls skip resolution. A
      // failed resolution returns the same proxy, and then no RESOLVE event is sent.
      if (type != null && type.eIsProxy()) {
         final InternalEObject oldType = (InternalEObject) type;
         type = (EOIType) eResolveProxy(oldType);
         if (type != oldType) {
            if (eNotificationRequired()) {
               eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConstraintsPackage.CONSTRAINT_EQUAL_KEY__TYPE, oldType, type));
            }
         }
      }
      return type;
   }

   /**
    * Returns the field as is, possibly an unresolved proxy; eGet uses it when resolve is false.
    */
   public EOIType basicGetType() {
      return type;
   }

   @Override
   public void setType(final EOIType newType) {
      // Plain one-way reference: it notifies even if the value is unchanged and updates nothing on
      // the EOIType side.
      final EOIType oldType = type;
      type = newType;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, ConstraintsPackage.CONSTRAINT_EQUAL_KEY__TYPE, oldType, type));
      }
   }

   @Override
   public EList<String> getKey() {
      // The list is created on first use, bound to this object under the KEY feature ID, and keeps
      // each string once.
      if (key == null) {
         key = new EDataTypeUniqueEList<String>(String.class, this, ConstraintsPackage.CONSTRAINT_EQUAL_KEY__KEY);
      }
      return key;
   }

   @Override
   public String getSelect() {
      // Returns null until a value has been set.
      return select;
   }

   @Override
   public void setSelect(final String newSelect) {
      // The old value is captured before it is overwritten so the SET notification carries both
      // values.
      final String oldSelect = select;
      select = newSelect;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, ConstraintsPackage.CONSTRAINT_EQUAL_KEY__SELECT, oldSelect, select));
      }
   }

   @Override
   public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_EQUAL_KEY__TYPE:
         // With resolve false the caller receives the raw, possibly proxy, reference.
         if (resolve) {
            return getType();
         }
         return basicGetType();
      case ConstraintsPackage.CONSTRAINT_EQUAL_KEY__KEY:
         return getKey();
      case ConstraintsPackage.CONSTRAINT_EQUAL_KEY__SELECT:
         return getSelect();
      default:
         return super.eGet(featureID, resolve, coreType);
      }
   }

   @Override
   public void eSet(final int featureID, final Object newValue) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_EQUAL_KEY__TYPE:
         setType((EOIType) newValue);
         return;
      case ConstraintsPackage.CONSTRAINT_EQUAL_KEY__KEY:
         getKey().clear();
         // newValue must be a Collection of strings. The clear runs first so only the new values
         // remain, and repeats collapse, so ["a","a"] becomes ["a"].
         getKey().addAll((Collection<? extends String>) newValue);
         return;
      case ConstraintsPackage.CONSTRAINT_EQUAL_KEY__SELECT:
         // null is accepted and equals the default, after which eIsSet reports unset.
         setSelect((String) newValue);
         return;
      default:
         super.eSet(featureID, newValue);
         return;
      }
   }

   @Override
   public void eUnset(final int featureID) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_EQUAL_KEY__TYPE:
         setType((EOIType) null);
         return;
      case ConstraintsPackage.CONSTRAINT_EQUAL_KEY__KEY:
         getKey().clear();
         return;
      case ConstraintsPackage.CONSTRAINT_EQUAL_KEY__SELECT:
         // Resets select to its null default through the setter, so a SET notification is sent.
         setSelect(SELECT_EDEFAULT);
         return;
      default:
         super.eUnset(featureID);
         return;
      }
   }

   @Override
   public boolean eIsSet(final int featureID) {
      switch (featureID) {
      case ConstraintsPackage.CONSTRAINT_EQUAL_KEY__TYPE:
         // Any non-null reference, proxy or not, counts as set.
         if (type != null) {
            return true;
         }
         return false;
      case ConstraintsPackage.CONSTRAINT_EQUAL_KEY__KEY:
         // Both a list that was never created and an empty list read as unset.
         if (key != null && !key.isEmpty()) {
            return true;
         }
         return false;
      case ConstraintsPackage.CONSTRAINT_EQUAL_KEY__SELECT:
         // The default is null, so any non-null string counts as set.
         if (select != null) {
            return true;
         }
         return false;
      default:
         return super.eIsSet(featureID);
      }
   }

   @Override
   public String toString() {
      if (eIsProxy()) {
         return super.toString();
      }

      final StringBuffer lResult = new StringBuffer(super.toString());
      // key prints as null until getKey has created it; the type reference is not printed.
      lResult.append(" (key: ");
      lResult.append(key);
      lResult.append(", select: ");
      lResult.append(select);
      lResult.append(')');
      return lResult.toString();
   }

} // ConstraintEqualKeyImpl

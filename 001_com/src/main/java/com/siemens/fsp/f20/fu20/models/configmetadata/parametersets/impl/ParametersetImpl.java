/*
 * Holds one parameter set's values, an id, a register number and a change-allowed flag, as an EMF
 * model object. The typed getters and setters hold the state. The reflective eGet, eSet, eIsSet
 * and eUnset methods dispatch on the package's feature IDs to those same accessors. Each setter
 * fires a SET notification when listeners are attached.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParameterSetsPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Parameterset;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ParametersetImpl extends EObjectImpl implements Parameterset {
   /**
    * The defaults are 0, 0 and false; eIsSet and eUnset rely on these same values.
    */
   protected static final int PS_ID_EDEFAULT = 0;
   protected int psId = 0;
   protected static final int PS_REGISTER_EDEFAULT = 0;
   protected int psRegister = 0;
   protected static final boolean PS_CHANGE_ALLOWED_EDEFAULT = false;
   protected boolean psChangeAllowed = false;

   protected ParametersetImpl() {
   }

   /**
    * The ints come back autoboxed and the flag as a Boolean constant; unknown IDs fall through to
    * the superclass.
    */
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch(featureID) {
      case ParameterSetsPackage.PARAMETERSET__PS_ID:
         return this.getPsId();
      case ParameterSetsPackage.PARAMETERSET__PS_REGISTER:
         return this.getPsRegister();
      case ParameterSetsPackage.PARAMETERSET__PS_CHANGE_ALLOWED:
         return this.isPsChangeAllowed() ? Boolean.TRUE : Boolean.FALSE;
      default:
         return super.eGet(featureID, resolve, coreType);
      }
   }

   /**
    * A feature counts as set only when it differs from its default, so a psId explicitly set to 0
    * reports as unset.
    */
   public boolean eIsSet(int featureID) {
      switch(featureID) {
      case ParameterSetsPackage.PARAMETERSET__PS_ID:
         return this.psId != 0;
      case ParameterSetsPackage.PARAMETERSET__PS_REGISTER:
         return this.psRegister != 0;
      case ParameterSetsPackage.PARAMETERSET__PS_CHANGE_ALLOWED:
         return this.psChangeAllowed;
      default:
         return super.eIsSet(featureID);
      }
   }

   /**
    * newValue is cast and unboxed, so it must be an Integer or Boolean of the matching kind; a
    * null value throws NullPointerException on unboxing, and a wrong type throws
    * ClassCastException.
    */
   public void eSet(int featureID, Object newValue) {
      switch(featureID) {
      case ParameterSetsPackage.PARAMETERSET__PS_ID:
         this.setPsId((Integer)newValue);
         break;
      case ParameterSetsPackage.PARAMETERSET__PS_REGISTER:
         this.setPsRegister((Integer)newValue);
         break;
      case ParameterSetsPackage.PARAMETERSET__PS_CHANGE_ALLOWED:
         this.setPsChangeAllowed((Boolean)newValue);
         break;
      default:
         super.eSet(featureID, newValue);
      }

   }

   /**
    * Unsetting goes through the setters, so it also fires a notification that carries the return
    * to the default value.
    */
   public void eUnset(int featureID) {
      switch(featureID) {
      case ParameterSetsPackage.PARAMETERSET__PS_ID:
         this.setPsId(0);
         break;
      case ParameterSetsPackage.PARAMETERSET__PS_REGISTER:
         this.setPsRegister(0);
         break;
      case ParameterSetsPackage.PARAMETERSET__PS_CHANGE_ALLOWED:
         this.setPsChangeAllowed(false);
         break;
      default:
         super.eUnset(featureID);
      }

   }

   public int getPsId() {
      return this.psId;
   }

   public int getPsRegister() {
      return this.psRegister;
   }

   public boolean isPsChangeAllowed() {
      return this.psChangeAllowed;
   }

   /**
    * The old value is captured before assignment so that the notification carries both values; the
    * notification is sent even when the new value equals the old one.
    */
   public void setPsChangeAllowed(boolean newPsChangeAllowed) {
      boolean oldPsChangeAllowed = this.psChangeAllowed;
      this.psChangeAllowed = newPsChangeAllowed;
      if (this.eNotificationRequired()) {
         this.eNotify(new ENotificationImpl(this, Notification.SET, ParameterSetsPackage.PARAMETERSET__PS_CHANGE_ALLOWED, oldPsChangeAllowed, this.psChangeAllowed));
      }

   }

   public void setPsId(int newPsId) {
      int oldPsId = this.psId;
      this.psId = newPsId;
      if (this.eNotificationRequired()) {
         this.eNotify(new ENotificationImpl(this, Notification.SET, ParameterSetsPackage.PARAMETERSET__PS_ID, oldPsId, this.psId));
      }

   }

   public void setPsRegister(int newPsRegister) {
      int oldPsRegister = this.psRegister;
      this.psRegister = newPsRegister;
      if (this.eNotificationRequired()) {
         this.eNotify(new ENotificationImpl(this, Notification.SET, ParameterSetsPackage.PARAMETERSET__PS_REGISTER, oldPsRegister, this.psRegister));
      }

   }

   /**
    * Proxies print only the superclass form; otherwise the fields are appended, e.g. " (psId: 2,
    * psRegister: 10, psChangeAllowed: true)".
    */
   public String toString() {
      if (this.eIsProxy()) {
         return super.toString();
      } else {
         StringBuffer lResult = new StringBuffer(super.toString());
         lResult.append(" (psId: ");
         lResult.append(this.psId);
         lResult.append(", psRegister: ");
         lResult.append(this.psRegister);
         lResult.append(", psChangeAllowed: ");
         lResult.append(this.psChangeAllowed);
         lResult.append(')');
         return lResult.toString();
      }
   }

   /**
    * Names the metaclass that the reflective machinery uses to describe this object.
    */
   protected EClass eStaticClass() {
      return ParameterSetsPackage.Literals.PARAMETERSET;
   }
}

package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Enumeratable;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ValidFromUntil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Enum Value</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.EnumValueImpl#getValidFrom <em>
 * Valid From</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.EnumValueImpl#getValidUntil <em>
 * Valid Until</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.EnumValueImpl#getName <em>Name
 * </em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.EnumValueImpl#getIndex <em>Index
 * </em>}</li>
 * </ul>
 * </p>
 * 
 */
public class EnumValueImpl extends ConfigMetadataObjectBaseImpl implements EnumValue {
   /**
    * The default value of the '{@link #getValidFrom() <em>Valid From</em>}' attribute.
    * <!-- begin-user-doc --><!-- end-user-doc -->
    * 
    * @see #getValidFrom()
    */
   protected static final Version VALID_FROM_EDEFAULT = null;
   /**
    * The cached value of the '{@link #getValidFrom() <em>Valid From</em>}' attribute. <!--
    * begin-user-doc --><!-- end-user-doc -->
    * 
    * @see #getValidFrom()
    */
   protected Version validFrom = VALID_FROM_EDEFAULT;

   /**
    * The default value of the '{@link #getValidUntil() <em>Valid Until</em>}' attribute.
    * <!-- begin-user-doc --><!-- end-user-doc -->
    * 
    * @see #getValidUntil()
    */
   protected static final Version VALID_UNTIL_EDEFAULT = null;
   /**
    * The cached value of the '{@link #getValidUntil() <em>Valid Until</em>}' attribute. <!--
    * begin-user-doc --><!-- end-user-doc -->
    * 
    * @see #getValidUntil()
    */
   protected Version validUntil = VALID_UNTIL_EDEFAULT;

   /**
    * The default value of the '{@link #getName() <em>Name</em>}' attribute.
    * <!-- begin-user-doc --><!-- end-user-doc -->
    * 
    * @see #getName()
    */
   protected static final String NAME_EDEFAULT = null;
   /**
    * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #getName()
    */
   protected String name = NAME_EDEFAULT;

   /**
    * The default value of the '{@link #getIndex() <em>Index</em>}' attribute.
    * <!-- begin-user-doc --><!-- end-user-doc -->
    * 
    * @see #getIndex()
    */
   protected static final int INDEX_EDEFAULT = 0;
   /**
    * The cached value of the '{@link #getIndex() <em>Index</em>}' attribute. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #getIndex()
    */
   protected int index = INDEX_EDEFAULT;

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   protected EnumValueImpl() {
      super();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
      if (baseClass == ValidFromUntil.class) {
         switch (derivedFeatureID) {
         case ConfigMetadataPackage.ENUM_VALUE__VALID_FROM:
            return ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_FROM;
         case ConfigMetadataPackage.ENUM_VALUE__VALID_UNTIL:
            return ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_UNTIL;
         default:
            return -1;
         }
      }
      return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
      if (baseClass == ValidFromUntil.class) {
         switch (baseFeatureID) {
         case ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_FROM:
            return ConfigMetadataPackage.ENUM_VALUE__VALID_FROM;
         case ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_UNTIL:
            return ConfigMetadataPackage.ENUM_VALUE__VALID_UNTIL;
         default:
            return -1;
         }
      }
      return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
      switch (featureID) {
      case ConfigMetadataPackage.ENUM_VALUE__VALID_FROM:
         return getValidFrom();
      case ConfigMetadataPackage.ENUM_VALUE__VALID_UNTIL:
         return getValidUntil();
      case ConfigMetadataPackage.ENUM_VALUE__NAME:
         return getName();
      case ConfigMetadataPackage.ENUM_VALUE__INDEX:
         return getIndex();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public boolean eIsSet(final int featureID) {
      switch (featureID) {
      case ConfigMetadataPackage.ENUM_VALUE__VALID_FROM:
         return this.validFrom != null;
      case ConfigMetadataPackage.ENUM_VALUE__VALID_UNTIL:
         return this.validUntil != null;
      case ConfigMetadataPackage.ENUM_VALUE__NAME:
         return this.name != null;
      case ConfigMetadataPackage.ENUM_VALUE__INDEX:
         return this.index != INDEX_EDEFAULT;
      }
      return super.eIsSet(featureID);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void eSet(final int featureID, final Object newValue) {
      switch (featureID) {
      case ConfigMetadataPackage.ENUM_VALUE__VALID_FROM:
         setValidFrom((Version)newValue);
         return;
      case ConfigMetadataPackage.ENUM_VALUE__VALID_UNTIL:
         setValidUntil((Version)newValue);
         return;
      case ConfigMetadataPackage.ENUM_VALUE__NAME:
         setName((String)newValue);
         return;
      case ConfigMetadataPackage.ENUM_VALUE__INDEX:
         setIndex((Integer)newValue);
         return;
      }
      super.eSet(featureID, newValue);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void eUnset(final int featureID) {
      switch (featureID) {
      case ConfigMetadataPackage.ENUM_VALUE__VALID_FROM:
         setValidFrom(VALID_FROM_EDEFAULT);
         return;
      case ConfigMetadataPackage.ENUM_VALUE__VALID_UNTIL:
         setValidUntil(VALID_UNTIL_EDEFAULT);
         return;
      case ConfigMetadataPackage.ENUM_VALUE__NAME:
         setName(NAME_EDEFAULT);
         return;
      case ConfigMetadataPackage.ENUM_VALUE__INDEX:
         setIndex(INDEX_EDEFAULT);
         return;
      }
      super.eUnset(featureID);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   @Override
   public Enumeratable getEnumeratable() {
      if (this instanceof EventCategory) {
         return (Enumeratable)getConfigMetadata().getDataType("EventCategory");
      }
      if (this instanceof ElementCategory) {
         return (Enumeratable)getConfigMetadata().getDataType("ElementCategory");
      }
      if (this instanceof CommandType) {
         return (Enumeratable)getConfigMetadata().getDataType("CommandName");
      }
      return (Enumeratable)this.eContainer();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public int getIndex() {
      return this.index;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public String getName() {
      return this.name;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public Version getValidFrom() {
      return this.validFrom;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public Version getValidUntil() {
      return this.validUntil;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setIndex(final int newIndex) {
      final int oldIndex = this.index;
      this.index = newIndex;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.ENUM_VALUE__INDEX, oldIndex, this.index));
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setName(final String newName) {
      final String oldName = this.name;
      this.name = newName;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.ENUM_VALUE__NAME, oldName, this.name));
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setValidFrom(final Version newValidFrom) {
      final Version oldValidFrom = this.validFrom;
      this.validFrom = newValidFrom;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.ENUM_VALUE__VALID_FROM, oldValidFrom, this.validFrom));
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setValidUntil(final Version newValidUntil) {
      final Version oldValidUntil = this.validUntil;
      this.validUntil = newValidUntil;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.ENUM_VALUE__VALID_UNTIL, oldValidUntil, this.validUntil));
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   @Override
   public String toString() {
      if (this.eIsProxy()) {
         return super.toString();
      }

      final StringBuffer lResult = new StringBuffer(super.toString());
      lResult.append(" (validFrom: "); //$NON-NLS-1$
      lResult.append(this.validFrom);
      lResult.append(", validUntil: "); //$NON-NLS-1$
      lResult.append(this.validUntil);
      lResult.append(", name: "); //$NON-NLS-1$
      lResult.append(this.name);
      lResult.append(", index: "); //$NON-NLS-1$
      lResult.append(this.index);
      lResult.append(')');
      return lResult.toString();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   protected EClass eStaticClass() {
      return ConfigMetadataPackage.Literals.ENUM_VALUE;
   }

} // EnumValueImpl

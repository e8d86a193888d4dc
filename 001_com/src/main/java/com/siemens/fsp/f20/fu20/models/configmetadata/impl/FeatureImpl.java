package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.ValidFromUntil;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constrainable;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Feature</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.FeatureImpl#getValidFrom <em>
 * Valid From</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.FeatureImpl#getValidUntil <em>
 * Valid Until</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.FeatureImpl#getName <em>Name
 * </em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.FeatureImpl#getCategory <em>
 * Category</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.FeatureImpl#getIsPersistentObj
 * <em>Is Persistent Obj</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.FeatureImpl#getLowerBound <em>
 * Lower Bound</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.FeatureImpl#getUpperBound <em>
 * Upper Bound</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.FeatureImpl#isInheritedFromSuperEOIType
 * <em>Inherited From Super EOI Type</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.FeatureImpl#getConstraints <em>
 * Constraints</em>}</li>
 * </ul>
 * </p>
 * 
 */
public abstract class FeatureImpl extends ConfigMetadataObjectBaseImpl implements Feature {
   /**
    * The default value of the '{@link #getValidFrom() <em>Valid From</em>}' attribute.
    * <!-- begin-user-doc --><!-- end-user-doc -->
    * 
    * @see #getValidFrom()
    */
   protected static final Version VALID_FROM_EDEFAULT = null;

   protected boolean              isMany               = false;
   protected boolean              isManyInitialized    = false;

   /**
    * The cached value of the '{@link #getValidFrom() <em>Valid From</em>}' attribute. <!--
    * begin-user-doc --><!-- end-user-doc -->
    * 
    * @see #getValidFrom()
    */
   protected Version              validFrom            = FeatureImpl.VALID_FROM_EDEFAULT;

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
   protected Version              validUntil           = FeatureImpl.VALID_UNTIL_EDEFAULT;

   /**
    * The default value of the '{@link #getName() <em>Name</em>}' attribute.
    * <!-- begin-user-doc --><!-- end-user-doc -->
    * 
    * @see #getName()
    */
   protected static final String  NAME_EDEFAULT        = null;

   /**
    * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #getName()
    */
   protected String               name                 = FeatureImpl.NAME_EDEFAULT;

   /**
    * The cached value of the '{@link #getCategory() <em>Category</em>}' reference. <!--
    * begin-user-doc --><!-- end-user-doc -->
    * 
    * @see #getCategory()
    */
   protected EnumValue            category;

   /**
    * The default value of the '{@link #getIsPersistentObj() <em>Is Persistent Obj</em>}' attribute.
    * <!-- begin-user-doc --><!-- end-user-doc -->
    * 
    * @see #getIsPersistentObj()
    */
   protected static final Boolean IS_PERSISTENT_OBJ_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getIsPersistentObj() <em>Is Persistent Obj</em>}' attribute.
    * <!-- begin-user-doc --><!-- end-user-doc -->
    * 
    * @see #getIsPersistentObj()
    */
   protected Boolean              isPersistentObj      = FeatureImpl.IS_PERSISTENT_OBJ_EDEFAULT;

   /**
    * The default value of the '{@link #getLowerBound() <em>Lower Bound</em>}' attribute.
    * <!-- begin-user-doc --><!-- end-user-doc -->
    * 
    * @see #getLowerBound()
    */
   protected static final int     LOWER_BOUND_EDEFAULT = -2;

   /**
    * The cached value of the '{@link #getLowerBound() <em>Lower Bound</em>}' attribute. <!--
    * begin-user-doc --><!-- end-user-doc -->
    * 
    * @see #getLowerBound()
    */
   protected int                  lowerBound           = FeatureImpl.LOWER_BOUND_EDEFAULT;

   /**
    * The default value of the '{@link #getUpperBound() <em>Upper Bound</em>}' attribute.
    * <!-- begin-user-doc --><!-- end-user-doc -->
    * 
    * @see #getUpperBound()
    */
   protected static final int     UPPER_BOUND_EDEFAULT = -2;

   /**
    * The cached value of the '{@link #getUpperBound() <em>Upper Bound</em>}' attribute. <!--
    * begin-user-doc --><!-- end-user-doc -->
    * 
    * @see #getUpperBound()
    */
   protected int                  upperBound           = FeatureImpl.UPPER_BOUND_EDEFAULT;

   /**
    * The default value of the '{@link #isInheritedFromSuperEOIType()
    * <em>Inherited From Super EOI Type</em>}' attribute. <!-- begin-user-doc --><!--
    * end-user-doc -->
    * 
    * @see #isInheritedFromSuperEOIType()
    */
   protected static final boolean INHERITED_FROM_SUPER_EOI_TYPE_EDEFAULT = false;

   /**
    * The cached value of the '{@link #isInheritedFromSuperEOIType()
    * <em>Inherited From Super EOI Type</em>}' attribute. <!-- begin-user-doc --><!--
    * end-user-doc -->
    * 
    * @see #isInheritedFromSuperEOIType()
    */
   protected boolean              inheritedFromSuperEOIType = FeatureImpl.INHERITED_FROM_SUPER_EOI_TYPE_EDEFAULT;

   /**
    * The cached value of the '{@link #getConstraints() <em>Constraints</em>}' containment reference
    * list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * 
    * @see #getConstraints()
    */
   protected EList<Constraint>    constraints;

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   protected FeatureImpl() {
      super();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   public EnumValue basicGetCategory() {
      return this.category;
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
         case ConfigMetadataPackage.FEATURE__VALID_FROM:
            return ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_FROM;
         case ConfigMetadataPackage.FEATURE__VALID_UNTIL:
            return ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_UNTIL;
         default:
            return -1;
         }
      }
      if (baseClass == Constrainable.class) {
         switch (derivedFeatureID) {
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
            return ConfigMetadataPackage.FEATURE__VALID_FROM;
         case ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_UNTIL:
            return ConfigMetadataPackage.FEATURE__VALID_UNTIL;
         default:
            return -1;
         }
      }
      if (baseClass == Constrainable.class) {
         switch (baseFeatureID) {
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
      case ConfigMetadataPackage.FEATURE__VALID_FROM:
         return this.getValidFrom();
      case ConfigMetadataPackage.FEATURE__VALID_UNTIL:
         return this.getValidUntil();
      case ConfigMetadataPackage.FEATURE__NAME:
         return this.getName();
      case ConfigMetadataPackage.FEATURE__CATEGORY:
         if (resolve) {
            return this.getCategory();
         }
         return this.basicGetCategory();
      case ConfigMetadataPackage.FEATURE__IS_PERSISTENT_OBJ:
         return this.getIsPersistentObj();
      case ConfigMetadataPackage.FEATURE__LOWER_BOUND:
         return this.getLowerBound();
      case ConfigMetadataPackage.FEATURE__UPPER_BOUND:
         return this.getUpperBound();
      case ConfigMetadataPackage.FEATURE__INHERITED_FROM_SUPER_EOI_TYPE:
         return this.isInheritedFromSuperEOIType() ? Boolean.TRUE : Boolean.FALSE;
      case ConfigMetadataPackage.FEATURE__CONSTRAINTS:
         return this.getConstraints();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
      switch (featureID) {
      case ConfigMetadataPackage.FEATURE__CONSTRAINTS:
         return ((InternalEList<?>)this.getConstraints()).basicRemove(otherEnd, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public boolean eIsSet(final int featureID) {
      switch (featureID) {
      case ConfigMetadataPackage.FEATURE__VALID_FROM:
         return this.validFrom != null;
      case ConfigMetadataPackage.FEATURE__VALID_UNTIL:
         return this.validUntil != null;
      case ConfigMetadataPackage.FEATURE__NAME:
         return this.name != null;
      case ConfigMetadataPackage.FEATURE__CATEGORY:
         return this.category != null;
      case ConfigMetadataPackage.FEATURE__IS_PERSISTENT_OBJ:
         return this.isPersistentObj != null;
      case ConfigMetadataPackage.FEATURE__LOWER_BOUND:
         return this.lowerBound != FeatureImpl.LOWER_BOUND_EDEFAULT;
      case ConfigMetadataPackage.FEATURE__UPPER_BOUND:
         return this.upperBound != FeatureImpl.UPPER_BOUND_EDEFAULT;
      case ConfigMetadataPackage.FEATURE__INHERITED_FROM_SUPER_EOI_TYPE:
         return this.inheritedFromSuperEOIType != FeatureImpl.INHERITED_FROM_SUPER_EOI_TYPE_EDEFAULT;
      case ConfigMetadataPackage.FEATURE__CONSTRAINTS:
         return this.constraints != null && !this.constraints.isEmpty();
      }
      return super.eIsSet(featureID);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public boolean equals(final Object obj) {
      if (this == obj) { return true; }
      if (obj == null) { return false; }
      if (this.getClass() != obj.getClass()) { return false; }
      final FeatureImpl other = (FeatureImpl)obj;
      if (this.eContainer == null) {
         if (other.eContainer != null) { return false; }
      }
      else if (!this.eContainer.equals(other.eContainer)) { return false; }

      if (this.name == null) {
         if (other.name != null) { return false; }
      }
      else if (!this.name.equals(other.name)) { return false; }

      return true;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void eSet(final int featureID, final Object newValue) {
      switch (featureID) {
      case ConfigMetadataPackage.FEATURE__VALID_FROM:
         this.setValidFrom((Version)newValue);
         return;
      case ConfigMetadataPackage.FEATURE__VALID_UNTIL:
         this.setValidUntil((Version)newValue);
         return;
      case ConfigMetadataPackage.FEATURE__NAME:
         this.setName((String)newValue);
         return;
      case ConfigMetadataPackage.FEATURE__CATEGORY:
         this.setCategory((EnumValue)newValue);
         return;
      case ConfigMetadataPackage.FEATURE__IS_PERSISTENT_OBJ:
         this.setIsPersistentObj((Boolean)newValue);
         return;
      case ConfigMetadataPackage.FEATURE__LOWER_BOUND:
         this.setLowerBound((Integer)newValue);
         return;
      case ConfigMetadataPackage.FEATURE__UPPER_BOUND:
         this.setUpperBound((Integer)newValue);
         return;
      case ConfigMetadataPackage.FEATURE__INHERITED_FROM_SUPER_EOI_TYPE:
         this.setInheritedFromSuperEOIType(((Boolean)newValue).booleanValue());
         return;
      case ConfigMetadataPackage.FEATURE__CONSTRAINTS:
         this.getConstraints().clear();
         this.getConstraints().addAll((Collection<? extends Constraint>)newValue);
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
      case ConfigMetadataPackage.FEATURE__VALID_FROM:
         this.setValidFrom(FeatureImpl.VALID_FROM_EDEFAULT);
         return;
      case ConfigMetadataPackage.FEATURE__VALID_UNTIL:
         this.setValidUntil(FeatureImpl.VALID_UNTIL_EDEFAULT);
         return;
      case ConfigMetadataPackage.FEATURE__NAME:
         this.setName(FeatureImpl.NAME_EDEFAULT);
         return;
      case ConfigMetadataPackage.FEATURE__CATEGORY:
         this.setCategory((EnumValue)null);
         return;
      case ConfigMetadataPackage.FEATURE__IS_PERSISTENT_OBJ:
         this.setIsPersistentObj(FeatureImpl.IS_PERSISTENT_OBJ_EDEFAULT);
         return;
      case ConfigMetadataPackage.FEATURE__LOWER_BOUND:
         this.setLowerBound(FeatureImpl.LOWER_BOUND_EDEFAULT);
         return;
      case ConfigMetadataPackage.FEATURE__UPPER_BOUND:
         this.setUpperBound(FeatureImpl.UPPER_BOUND_EDEFAULT);
         return;
      case ConfigMetadataPackage.FEATURE__INHERITED_FROM_SUPER_EOI_TYPE:
         this.setInheritedFromSuperEOIType(FeatureImpl.INHERITED_FROM_SUPER_EOI_TYPE_EDEFAULT);
         return;
      case ConfigMetadataPackage.FEATURE__CONSTRAINTS:
         this.getConstraints().clear();
         return;
      }
      super.eUnset(featureID);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public EnumValue getCategory() {
      if (this.category != null && this.category.eIsProxy()) {
         final InternalEObject oldCategory = (InternalEObject)this.category;
         this.category = (EnumValue)this.eResolveProxy(oldCategory);
         if (this.category != oldCategory) {
            if (eNotificationRequired()) {
               eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.FEATURE__CATEGORY, oldCategory, this.category));
            }
         }
      }
      return this.category;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public EList<Constraint> getConstraints() {
      if (this.constraints == null) {
         this.constraints = new EObjectContainmentEList<Constraint>(Constraint.class, this, ConfigMetadataPackage.FEATURE__CONSTRAINTS);
      }
      return this.constraints;
   }

   @Override
   public EOIType getContainingEOIType() {
      final EObject parent = this.eContainer();
      if (parent instanceof EOIType) { return (EOIType)parent; }
      return null;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public Boolean getIsPersistentObj() {
      return this.isPersistentObj;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public int getLowerBound() {
      return this.lowerBound;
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
   public int getUpperBound() {
      return this.upperBound;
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

   @Override
   public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + (this.eContainer == null ? 0 : this.eContainer.hashCode());
      result = prime * result + (this.name == null ? 0 : this.name.hashCode());
      return result;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public boolean isInheritedFromSuperEOIType() {
      return this.inheritedFromSuperEOIType;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated NOT
    */
   @Override
   public boolean isMany() {
      if (!this.isManyInitialized) {
         final int lUpperBound = this.getUpperBound();
         this.isMany = -1 == lUpperBound || lUpperBound > 1;

         if (!this.isMany && this.isInheritedFromSuperEOIType()) {
            // take the multiplicity of the first super type that declares a feature of this name
            for (final EOIType parent : this.getContainingEOIType().getExtendsList()) {
               final Feature parentFeature = parent.getFeature(this.getName());
               if (parentFeature != null) {
                  this.isMany = parentFeature.isMany();
                  break;
               }
            }
         }
         this.isManyInitialized = true;
      }
      return this.isMany;
   }

   @Override
   public boolean isPersistent() {
      final Boolean b = this.getIsPersistentObj();
      return b != null ? b.booleanValue() : false;
   }

   @Override
   public boolean isRequired() {
      if (this.lowerBound != 0) { return true; }
      return false;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setCategory(final EnumValue newCategory) {
      final EnumValue oldCategory = this.category;
      this.category = newCategory;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.FEATURE__CATEGORY, oldCategory, this.category));
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setInheritedFromSuperEOIType(final boolean newInheritedFromSuperEOIType) {
      final boolean oldInheritedFromSuperEOIType = this.inheritedFromSuperEOIType;
      this.inheritedFromSuperEOIType = newInheritedFromSuperEOIType;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.FEATURE__INHERITED_FROM_SUPER_EOI_TYPE, oldInheritedFromSuperEOIType, this.inheritedFromSuperEOIType));
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setIsPersistentObj(final Boolean newIsPersistentObj) {
      final Boolean oldIsPersistentObj = this.isPersistentObj;
      this.isPersistentObj = newIsPersistentObj;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.FEATURE__IS_PERSISTENT_OBJ, oldIsPersistentObj, this.isPersistentObj));
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setLowerBound(final int newLowerBound) {
      final int oldLowerBound = this.lowerBound;
      this.lowerBound = newLowerBound;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.FEATURE__LOWER_BOUND, oldLowerBound, this.lowerBound));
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
         eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.FEATURE__NAME, oldName, this.name));
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated
    */
   @Override
   public void setUpperBound(final int newUpperBound) {
      final int oldUpperBound = this.upperBound;
      this.upperBound = newUpperBound;
      if (eNotificationRequired()) {
         eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.FEATURE__UPPER_BOUND, oldUpperBound, this.upperBound));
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
         eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.FEATURE__VALID_FROM, oldValidFrom, this.validFrom));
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
         eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.FEATURE__VALID_UNTIL, oldValidUntil, this.validUntil));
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
      lResult.append(", isPersistentObj: "); //$NON-NLS-1$
      lResult.append(this.isPersistentObj);
      lResult.append(", lowerBound: "); //$NON-NLS-1$
      lResult.append(this.lowerBound);
      lResult.append(", upperBound: "); //$NON-NLS-1$
      lResult.append(this.upperBound);
      lResult.append(", inheritedFromSuperEOIType: "); //$NON-NLS-1$
      lResult.append(this.inheritedFromSuperEOIType);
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
      return ConfigMetadataPackage.Literals.FEATURE;
   }
} // FeatureImpl

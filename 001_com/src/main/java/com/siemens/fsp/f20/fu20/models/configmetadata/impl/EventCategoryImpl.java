package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Event Category</b></em>'. <!-- end-user-doc -->
 *
 *
 */
public class EventCategoryImpl extends HierarchicalEnumValueImpl implements EventCategory {
   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   protected EventCategoryImpl() {
      super();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   protected EClass eStaticClass() {
      return ConfigMetadataPackage.Literals.EVENT_CATEGORY;
   }

} // EventCategoryImpl

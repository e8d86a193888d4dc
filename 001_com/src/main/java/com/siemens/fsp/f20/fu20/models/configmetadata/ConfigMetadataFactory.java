/*
 * EMF factory for the metadata model, offering create methods for model interfaces of this package
 * and typed access to the model's package object. The shared eINSTANCE constant is filled by
 * ConfigMetadataFactoryImpl.init(), and every user of the constant sees that same object.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

import com.siemens.fsp.f20.fu20.models.configmetadata.impl.ConfigMetadataFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ConfigMetadataFactory extends EFactory {
   /**
    * Interface fields are implicitly static final, so init() runs once while the JVM initializes
    * this interface, and an exception thrown there surfaces as an initialization error on first
    * use.
    */
   ConfigMetadataFactory eINSTANCE = ConfigMetadataFactoryImpl.init();

   ConfigMetadata createConfigMetadata();

   ConfigMetadataObjectBase createConfigMetadataObjectBase();

   DataType createDataType();

   ElementType createElementType();

   EnumValue createEnumValue();

   EnumType createEnumType();

   Property createProperty();

   ElementCategory createElementCategory();

   HierarchicalEnumValue createHierarchicalEnumValue();

   Command createCommand();

   Parameter createParameter();

   Result createResult();

   BaseType createBaseType();

   EventCategory createEventCategory();

   EnumLikeBaseType createEnumLikeBaseType();

   ChildGroup createChildGroup();

   Reference createReference();

   InterfaceType createInterfaceType();

   CommandParamType createCommandParamType();

   CommandResultType createCommandResultType();

   CommandType createCommandType();

   TextIdEnumValue createTextIdEnumValue();

   ChildGroupType createChildGroupType();

   ReferenceType createReferenceType();

   PropertyType createPropertyType();

   /**
    * Typed counterpart of EFactory's generic getEPackage.
    */
   ConfigMetadataPackage getConfigMetadataPackage();
}

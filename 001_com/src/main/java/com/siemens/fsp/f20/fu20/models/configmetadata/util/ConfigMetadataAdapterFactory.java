package com.siemens.fsp.f20.fu20.models.configmetadata.util;

import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Command;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandResultType;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataObject;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataObjectBase;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumLikeBaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Enumeratable;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.FeatureType;
import com.siemens.fsp.f20.fu20.models.configmetadata.HierarchicalEnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Parameter;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.PropertyType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ReferenceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Result;
import com.siemens.fsp.f20.fu20.models.configmetadata.TextIdEnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.ValidFromUntil;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constrainable;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage
 * @generated
 */
public class ConfigMetadataAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static ConfigMetadataPackage modelPackage;

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ConfigMetadataSwitch<Adapter> modelSwitch = new ConfigMetadataSwitch<Adapter>() {
		@Override
		public Adapter caseConfigMetadataObject(ConfigMetadataObject object) {
			return createConfigMetadataObjectAdapter();
		}

		@Override
		public Adapter caseConfigMetadata(ConfigMetadata object) {
			return createConfigMetadataAdapter();
		}

		@Override
		public Adapter caseConfigMetadataObjectBase(
				ConfigMetadataObjectBase object) {
			return createConfigMetadataObjectBaseAdapter();
		}

		@Override
		public Adapter caseElementCategory(ElementCategory object) {
			return createElementCategoryAdapter();
		}

		@Override
		public Adapter caseHierarchicalEnumValue(HierarchicalEnumValue object) {
			return createHierarchicalEnumValueAdapter();
		}

		@Override
		public Adapter caseEnumValue(EnumValue object) {
			return createEnumValueAdapter();
		}

		@Override
		public Adapter caseValidFromUntil(ValidFromUntil object) {
			return createValidFromUntilAdapter();
		}

		@Override
		public Adapter caseEnumeratable(Enumeratable object) {
			return createEnumeratableAdapter();
		}

		@Override
		public Adapter caseEventCategory(EventCategory object) {
			return createEventCategoryAdapter();
		}

		@Override
		public Adapter caseCommandParamType(CommandParamType object) {
			return createCommandParamTypeAdapter();
		}

		@Override
		public Adapter caseDataType(DataType object) {
			return createDataTypeAdapter();
		}

		@Override
		public Adapter caseCommandResultType(CommandResultType object) {
			return createCommandResultTypeAdapter();
		}

		@Override
		public Adapter casePropertyType(PropertyType object) {
			return createPropertyTypeAdapter();
		}

		@Override
		public Adapter caseProperty(Property object) {
			return createPropertyAdapter();
		}

		@Override
		public Adapter caseFeature(Feature object) {
			return createFeatureAdapter();
		}

		@Override
		public Adapter caseEOIType(EOIType object) {
			return createEOITypeAdapter();
		}

		@Override
		public Adapter caseCommand(Command object) {
			return createCommandAdapter();
		}

		@Override
		public Adapter caseCommandType(CommandType object) {
			return createCommandTypeAdapter();
		}

		@Override
		public Adapter caseParameter(Parameter object) {
			return createParameterAdapter();
		}

		@Override
		public Adapter caseResult(Result object) {
			return createResultAdapter();
		}

		@Override
		public Adapter caseReference(Reference object) {
			return createReferenceAdapter();
		}

		@Override
		public Adapter caseChildGroupOrReference(ChildGroupOrReference object) {
			return createChildGroupOrReferenceAdapter();
		}

		@Override
		public Adapter caseElementType(ElementType object) {
			return createElementTypeAdapter();
		}

		@Override
		public Adapter caseInterfaceType(InterfaceType object) {
			return createInterfaceTypeAdapter();
		}

		@Override
		public Adapter caseReferenceType(ReferenceType object) {
			return createReferenceTypeAdapter();
		}

		@Override
		public Adapter caseFeatureType(FeatureType object) {
			return createFeatureTypeAdapter();
		}

		@Override
		public Adapter caseChildGroup(ChildGroup object) {
			return createChildGroupAdapter();
		}

		@Override
		public Adapter caseChildGroupType(ChildGroupType object) {
			return createChildGroupTypeAdapter();
		}

		@Override
		public Adapter caseBaseType(BaseType object) {
			return createBaseTypeAdapter();
		}

		@Override
		public Adapter caseEnumLikeBaseType(EnumLikeBaseType object) {
			return createEnumLikeBaseTypeAdapter();
		}

		@Override
		public Adapter caseEnumType(EnumType object) {
			return createEnumTypeAdapter();
		}

		@Override
		public Adapter caseTextIdEnumValue(TextIdEnumValue object) {
			return createTextIdEnumValueAdapter();
		}

		@Override
		public Adapter caseConstrainable(Constrainable object) {
			return createConstrainableAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ConfigMetadataAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ConfigMetadataPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * Creates an adapter for the <code>target</code>. <!--
	 * begin-user-doc --> This implementation sends all calls to the
	 * <code>modelSwitch</code>, which delegates to one of the
	 * <code>createXXX</code> methods. <!-- end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);

	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.BaseType <em>Base Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.BaseType
	 * @generated
	 */
	public Adapter createBaseTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.Command <em>Command</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.Command
	 * @generated
	 */
	public Adapter createCommandAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType <em>Command Param Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType
	 * @generated
	 */
	public Adapter createCommandParamTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.CommandResultType <em>Command Result Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.CommandResultType
	 * @generated
	 */
	public Adapter createCommandResultTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.CommandType <em>Command Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.CommandType
	 * @generated
	 */
	public Adapter createCommandTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata <em>Config Metadata</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata
	 * @generated
	 */
	public Adapter createConfigMetadataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataObject <em>Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataObject
	 * @generated
	 */
	public Adapter createConfigMetadataObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataObjectBase <em>Object Base</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataObjectBase
	 * @generated
	 */
	public Adapter createConfigMetadataObjectBaseAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constrainable <em>Constrainable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constrainable
	 * @generated
	 */
	public Adapter createConstrainableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.DataType <em>Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.DataType
	 * @generated
	 */
	public Adapter createDataTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory <em>Element Category</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory
	 * @generated
	 */
	public Adapter createElementCategoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.ElementType <em>Element Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.ElementType
	 * @generated
	 */
	public Adapter createElementTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.Enumeratable <em>Enumeratable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.Enumeratable
	 * @generated
	 */
	public Adapter createEnumeratableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.EnumLikeBaseType <em>Enum Like Base Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.EnumLikeBaseType
	 * @generated
	 */
	public Adapter createEnumLikeBaseTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.EnumType <em>Enum Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.EnumType
	 * @generated
	 */
	public Adapter createEnumTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue <em>Enum Value</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue
	 * @generated
	 */
	public Adapter createEnumValueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.EOIType <em>EOI Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.EOIType
	 * @generated
	 */
	public Adapter createEOITypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory <em>Event Category</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory
	 * @generated
	 */
	public Adapter createEventCategoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.Feature <em>Feature</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.Feature
	 * @generated
	 */
	public Adapter createFeatureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.FeatureType <em>Feature Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.FeatureType
	 * @generated
	 */
	public Adapter createFeatureTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.HierarchicalEnumValue <em>Hierarchical Enum Value</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.HierarchicalEnumValue
	 * @generated
	 */
	public Adapter createHierarchicalEnumValueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup <em>Child Group</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup
	 * @generated
	 */
	public Adapter createChildGroupAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference <em>Child Group Or Reference</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference
	 * @generated
	 */
	public Adapter createChildGroupOrReferenceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupType <em>Child Group Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupType
	 * @generated
	 */
	public Adapter createChildGroupTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType <em>Interface Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType
	 * @generated
	 */
	public Adapter createInterfaceTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.Parameter <em>Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.Parameter
	 * @generated
	 */
	public Adapter createParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.Property <em>Property</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.Property
	 * @generated
	 */
	public Adapter createPropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.PropertyType <em>Property Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.PropertyType
	 * @generated
	 */
	public Adapter createPropertyTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.Reference <em>Reference</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.Reference
	 * @generated
	 */
	public Adapter createReferenceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.ReferenceType <em>Reference Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.ReferenceType
	 * @generated
	 */
	public Adapter createReferenceTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.Result <em>Result</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.Result
	 * @generated
	 */
	public Adapter createResultAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.TextIdEnumValue <em>Text Id Enum Value</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.TextIdEnumValue
	 * @generated
	 */
	public Adapter createTextIdEnumValueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.siemens.fsp.f20.fu20.models.configmetadata.ValidFromUntil <em>Valid From Until</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.ValidFromUntil
	 * @generated
	 */
	public Adapter createValidFromUntilAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}

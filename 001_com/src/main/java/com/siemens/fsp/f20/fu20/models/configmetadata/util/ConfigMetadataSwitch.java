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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage
 */
public class ConfigMetadataSwitch<T> extends Switch<T> {

	/**
	 * The cached model package
	 */
	protected static ConfigMetadataPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public ConfigMetadataSwitch() {
		// modelPackage is static and shared by every switch instance. It is filled from
		// ConfigMetadataPackage.eINSTANCE on the first construction and kept afterwards.
		if (modelPackage == null) {
			modelPackage = ConfigMetadataPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Identity comparison: only the exact cached package instance counts. For any other
		// package, the base Switch resolves through supertypes instead of using the numbered cases
		// here.
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @param classifierID the classifier ID of the object's class within the model package.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// The case numbers are classifier IDs within ConfigMetadataPackage; each one must equal
		// the ID of the class whose cast follows, or the cast throws ClassCastException. If
		// classes are added or reordered in the package, these cases must be renumbered to match.
		switch (classifierID) {
			// A ConfigMetadataObject has no supertype in this chain, so a null from its own case
			// goes straight to defaultCase.
			case 0: {
				ConfigMetadataObject configMetadataObject = (ConfigMetadataObject)theEObject;
				T result = caseConfigMetadataObject(configMetadataObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				ConfigMetadata configMetadata = (ConfigMetadata)theEObject;
				T result = caseConfigMetadata(configMetadata);
				// The fallback order runs from the most specific type to the most general. An
				// override of a more general case is reached only when every more specific case
				// before it returned null.
				if (result == null) result = caseConfigMetadataObjectBase(configMetadata);
				if (result == null) result = caseConfigMetadataObject(configMetadata);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				ConfigMetadataObjectBase configMetadataObjectBase = (ConfigMetadataObjectBase)theEObject;
				T result = caseConfigMetadataObjectBase(configMetadataObjectBase);
				if (result == null) result = caseConfigMetadataObject(configMetadataObjectBase);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				// An ElementCategory is tried as a HierarchicalEnumValue, then an EnumValue, then
				// its common bases. Overriding caseHierarchicalEnumValue therefore also catches
				// ElementCategory and EventCategory objects unless their own cases return
				// non-null.
				ElementCategory elementCategory = (ElementCategory)theEObject;
				T result = caseElementCategory(elementCategory);
				if (result == null) result = caseHierarchicalEnumValue(elementCategory);
				if (result == null) result = caseEnumValue(elementCategory);
				if (result == null) result = caseConfigMetadataObjectBase(elementCategory);
				// ValidFromUntil comes after ConfigMetadataObjectBase but before
				// ConfigMetadataObject. When both are overridden for the same object, the
				// ConfigMetadataObjectBase result wins.
				if (result == null) result = caseValidFromUntil(elementCategory);
				if (result == null) result = caseConfigMetadataObject(elementCategory);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				HierarchicalEnumValue hierarchicalEnumValue = (HierarchicalEnumValue)theEObject;
				T result = caseHierarchicalEnumValue(hierarchicalEnumValue);
				if (result == null) result = caseEnumValue(hierarchicalEnumValue);
				if (result == null) result = caseConfigMetadataObjectBase(hierarchicalEnumValue);
				if (result == null) result = caseValidFromUntil(hierarchicalEnumValue);
				if (result == null) result = caseConfigMetadataObject(hierarchicalEnumValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				EnumValue enumValue = (EnumValue)theEObject;
				T result = caseEnumValue(enumValue);
				if (result == null) result = caseConfigMetadataObjectBase(enumValue);
				if (result == null) result = caseValidFromUntil(enumValue);
				if (result == null) result = caseConfigMetadataObject(enumValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				// A plain ValidFromUntil has no further cases; only defaultCase remains after it.
				ValidFromUntil validFromUntil = (ValidFromUntil)theEObject;
				T result = caseValidFromUntil(validFromUntil);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				// Enumeratable is reached on its own here, and otherwise only through
				// EnumLikeBaseType and EnumType.
				Enumeratable enumeratable = (Enumeratable)theEObject;
				T result = caseEnumeratable(enumeratable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				EventCategory eventCategory = (EventCategory)theEObject;
				T result = caseEventCategory(eventCategory);
				if (result == null) result = caseHierarchicalEnumValue(eventCategory);
				if (result == null) result = caseEnumValue(eventCategory);
				if (result == null) result = caseConfigMetadataObjectBase(eventCategory);
				if (result == null) result = caseValidFromUntil(eventCategory);
				if (result == null) result = caseConfigMetadataObject(eventCategory);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				CommandParamType commandParamType = (CommandParamType)theEObject;
				T result = caseCommandParamType(commandParamType);
				if (result == null) result = caseConfigMetadataObjectBase(commandParamType);
				if (result == null) result = caseValidFromUntil(commandParamType);
				if (result == null) result = caseConfigMetadataObject(commandParamType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				DataType dataType = (DataType)theEObject;
				T result = caseDataType(dataType);
				if (result == null) result = caseConfigMetadataObjectBase(dataType);
				if (result == null) result = caseValidFromUntil(dataType);
				if (result == null) result = caseConfigMetadataObject(dataType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				CommandResultType commandResultType = (CommandResultType)theEObject;
				T result = caseCommandResultType(commandResultType);
				if (result == null) result = caseConfigMetadataObjectBase(commandResultType);
				if (result == null) result = caseValidFromUntil(commandResultType);
				if (result == null) result = caseConfigMetadataObject(commandResultType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				PropertyType propertyType = (PropertyType)theEObject;
				T result = casePropertyType(propertyType);
				// For PropertyType, caseProperty is tried before caseFeatureType, so a Property
				// handler takes precedence over a FeatureType handler for the same object.
				if (result == null) result = caseProperty(propertyType);
				if (result == null) result = caseFeatureType(propertyType);
				if (result == null) result = caseFeature(propertyType);
				if (result == null) result = caseConfigMetadataObjectBase(propertyType);
				if (result == null) result = caseValidFromUntil(propertyType);
				// caseConstrainable takes a type from the constraints package. It is tried after
				// ValidFromUntil and before ConfigMetadataObject on every Feature and EOIType
				// path.
				if (result == null) result = caseConstrainable(propertyType);
				if (result == null) result = caseConfigMetadataObject(propertyType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				Property property = (Property)theEObject;
				T result = caseProperty(property);
				if (result == null) result = caseFeature(property);
				if (result == null) result = caseConfigMetadataObjectBase(property);
				if (result == null) result = caseValidFromUntil(property);
				if (result == null) result = caseConstrainable(property);
				if (result == null) result = caseConfigMetadataObject(property);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				Feature feature = (Feature)theEObject;
				T result = caseFeature(feature);
				if (result == null) result = caseConfigMetadataObjectBase(feature);
				// Feature and every type below it reach ValidFromUntil before Constrainable, so
				// that relative order holds for all of them.
				if (result == null) result = caseValidFromUntil(feature);
				if (result == null) result = caseConstrainable(feature);
				if (result == null) result = caseConfigMetadataObject(feature);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				// EOIType is itself constrainable, yet it has no Feature step. Feature handlers
				// therefore never see ElementType or InterfaceType objects.
				EOIType eoiType = (EOIType)theEObject;
				T result = caseEOIType(eoiType);
				if (result == null) result = caseConfigMetadataObjectBase(eoiType);
				if (result == null) result = caseValidFromUntil(eoiType);
				if (result == null) result = caseConstrainable(eoiType);
				if (result == null) result = caseConfigMetadataObject(eoiType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				Command command = (Command)theEObject;
				T result = caseCommand(command);
				if (result == null) result = caseConfigMetadataObjectBase(command);
				if (result == null) result = caseValidFromUntil(command);
				if (result == null) result = caseConfigMetadataObject(command);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				CommandType commandType = (CommandType)theEObject;
				T result = caseCommandType(commandType);
				if (result == null) result = caseConfigMetadataObjectBase(commandType);
				if (result == null) result = caseValidFromUntil(commandType);
				if (result == null) result = caseConfigMetadataObject(commandType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				// Parameter, like Result, has no ValidFromUntil step. An override of
				// caseValidFromUntil is never consulted for these objects.
				Parameter parameter = (Parameter)theEObject;
				T result = caseParameter(parameter);
				if (result == null) result = caseConfigMetadataObjectBase(parameter);
				if (result == null) result = caseConfigMetadataObject(parameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19: {
				// The local named result holds the model object, so the switch value is kept in
				// theResult to avoid a name clash.
				Result result = (Result)theEObject;
				T theResult = caseResult(result);
				if (theResult == null) theResult = caseConfigMetadataObjectBase(result);
				if (theResult == null) theResult = caseConfigMetadataObject(result);
				if (theResult == null) theResult = defaultCase(theEObject);
				return theResult;
			}
			case 20: {
				Reference reference = (Reference)theEObject;
				T result = caseReference(reference);
				// For a Reference, caseChildGroupOrReference is tried before caseFeature, the same
				// order used for ChildGroup.
				if (result == null) result = caseChildGroupOrReference(reference);
				if (result == null) result = caseFeature(reference);
				if (result == null) result = caseConfigMetadataObjectBase(reference);
				if (result == null) result = caseValidFromUntil(reference);
				if (result == null) result = caseConstrainable(reference);
				if (result == null) result = caseConfigMetadataObject(reference);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21: {
				ChildGroupOrReference childGroupOrReference = (ChildGroupOrReference)theEObject;
				T result = caseChildGroupOrReference(childGroupOrReference);
				if (result == null) result = caseFeature(childGroupOrReference);
				if (result == null) result = caseConfigMetadataObjectBase(childGroupOrReference);
				if (result == null) result = caseValidFromUntil(childGroupOrReference);
				if (result == null) result = caseConstrainable(childGroupOrReference);
				if (result == null) result = caseConfigMetadataObject(childGroupOrReference);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22: {
				ElementType elementType = (ElementType)theEObject;
				T result = caseElementType(elementType);
				if (result == null) result = caseEOIType(elementType);
				if (result == null) result = caseConfigMetadataObjectBase(elementType);
				if (result == null) result = caseValidFromUntil(elementType);
				if (result == null) result = caseConstrainable(elementType);
				if (result == null) result = caseConfigMetadataObject(elementType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 23: {
				InterfaceType interfaceType = (InterfaceType)theEObject;
				T result = caseInterfaceType(interfaceType);
				if (result == null) result = caseEOIType(interfaceType);
				if (result == null) result = caseConfigMetadataObjectBase(interfaceType);
				if (result == null) result = caseValidFromUntil(interfaceType);
				if (result == null) result = caseConstrainable(interfaceType);
				if (result == null) result = caseConfigMetadataObject(interfaceType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 24: {
				ReferenceType referenceType = (ReferenceType)theEObject;
				T result = caseReferenceType(referenceType);
				// ReferenceType tries caseReference first, then caseFeatureType, then
				// caseChildGroupOrReference. The Reference branch is preferred over the
				// FeatureType branch.
				if (result == null) result = caseReference(referenceType);
				if (result == null) result = caseFeatureType(referenceType);
				if (result == null) result = caseChildGroupOrReference(referenceType);
				if (result == null) result = caseFeature(referenceType);
				if (result == null) result = caseConfigMetadataObjectBase(referenceType);
				if (result == null) result = caseValidFromUntil(referenceType);
				if (result == null) result = caseConstrainable(referenceType);
				if (result == null) result = caseConfigMetadataObject(referenceType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 25: {
				FeatureType featureType = (FeatureType)theEObject;
				// FeatureType reaches only ValidFromUntil and ConfigMetadataObject. It never
				// passes through caseConfigMetadataObjectBase or caseConstrainable unless it is
				// also a ReferenceType, PropertyType or ChildGroupType.
				T result = caseFeatureType(featureType);
				if (result == null) result = caseValidFromUntil(featureType);
				if (result == null) result = caseConfigMetadataObject(featureType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 26: {
				ChildGroup childGroup = (ChildGroup)theEObject;
				T result = caseChildGroup(childGroup);
				if (result == null) result = caseChildGroupOrReference(childGroup);
				if (result == null) result = caseFeature(childGroup);
				if (result == null) result = caseConfigMetadataObjectBase(childGroup);
				if (result == null) result = caseValidFromUntil(childGroup);
				if (result == null) result = caseConstrainable(childGroup);
				if (result == null) result = caseConfigMetadataObject(childGroup);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 27: {
				ChildGroupType childGroupType = (ChildGroupType)theEObject;
				T result = caseChildGroupType(childGroupType);
				// ChildGroupType prefers caseChildGroup over caseFeatureType, just as
				// ReferenceType prefers caseReference.
				if (result == null) result = caseChildGroup(childGroupType);
				if (result == null) result = caseFeatureType(childGroupType);
				if (result == null) result = caseChildGroupOrReference(childGroupType);
				if (result == null) result = caseFeature(childGroupType);
				if (result == null) result = caseConfigMetadataObjectBase(childGroupType);
				if (result == null) result = caseValidFromUntil(childGroupType);
				if (result == null) result = caseConstrainable(childGroupType);
				if (result == null) result = caseConfigMetadataObject(childGroupType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 28: {
				BaseType baseType = (BaseType)theEObject;
				T result = caseBaseType(baseType);
				if (result == null) result = caseDataType(baseType);
				if (result == null) result = caseConfigMetadataObjectBase(baseType);
				if (result == null) result = caseValidFromUntil(baseType);
				if (result == null) result = caseConfigMetadataObject(baseType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 29: {
				EnumLikeBaseType enumLikeBaseType = (EnumLikeBaseType)theEObject;
				T result = caseEnumLikeBaseType(enumLikeBaseType);
				// EnumLikeBaseType is tried as a BaseType before an Enumeratable, and as an
				// Enumeratable before a DataType. A caseBaseType result therefore hides any
				// caseEnumeratable result.
				if (result == null) result = caseBaseType(enumLikeBaseType);
				if (result == null) result = caseEnumeratable(enumLikeBaseType);
				if (result == null) result = caseDataType(enumLikeBaseType);
				if (result == null) result = caseConfigMetadataObjectBase(enumLikeBaseType);
				if (result == null) result = caseValidFromUntil(enumLikeBaseType);
				if (result == null) result = caseConfigMetadataObject(enumLikeBaseType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 30: {
				EnumType enumType = (EnumType)theEObject;
				T result = caseEnumType(enumType);
				// EnumType is tried as a DataType before an Enumeratable, the reverse of
				// EnumLikeBaseType. A handler overriding both sees different winners for the two
				// types.
				if (result == null) result = caseDataType(enumType);
				if (result == null) result = caseEnumeratable(enumType);
				if (result == null) result = caseConfigMetadataObjectBase(enumType);
				if (result == null) result = caseValidFromUntil(enumType);
				if (result == null) result = caseConfigMetadataObject(enumType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 31: {
				TextIdEnumValue textIdEnumValue = (TextIdEnumValue)theEObject;
				T result = caseTextIdEnumValue(textIdEnumValue);
				// TextIdEnumValue goes to EnumValue directly, without the HierarchicalEnumValue
				// step.
				if (result == null) result = caseEnumValue(textIdEnumValue);
				if (result == null) result = caseConfigMetadataObjectBase(textIdEnumValue);
				if (result == null) result = caseValidFromUntil(textIdEnumValue);
				if (result == null) result = caseConfigMetadataObject(textIdEnumValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Any ID not listed falls back to defaultCase without any typed case being tried.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Config Metadata Object</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Config Metadata Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConfigMetadataObject(ConfigMetadataObject object) {
		// Every case method returns null here so that the search keeps walking toward more general
		// types. Subclasses override only the cases they handle.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Config Metadata</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Config Metadata</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConfigMetadata(ConfigMetadata object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Config Metadata Object Base</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Config Metadata Object Base</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConfigMetadataObjectBase(ConfigMetadataObjectBase object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Element Category</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Element Category</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseElementCategory(ElementCategory object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Hierarchical Enum Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Hierarchical Enum Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseHierarchicalEnumValue(HierarchicalEnumValue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Enum Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Enum Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEnumValue(EnumValue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Valid From Until</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Valid From Until</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseValidFromUntil(ValidFromUntil object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Enumeratable</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Enumeratable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEnumeratable(Enumeratable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Event Category</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Event Category</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEventCategory(EventCategory object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Command Param Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Command Param Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseCommandParamType(CommandParamType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDataType(DataType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Command Result Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Command Result Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseCommandResultType(CommandResultType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePropertyType(PropertyType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProperty(Property object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Feature</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Feature</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFeature(Feature object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EOI Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EOI Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEOIType(EOIType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Command</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Command</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseCommand(Command object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Command Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Command Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseCommandType(CommandType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Parameter</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Parameter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseParameter(Parameter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Result</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Result</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseResult(Result object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Reference</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseReference(Reference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Child Group Or Reference</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Child Group Or Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseChildGroupOrReference(ChildGroupOrReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Element Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Element Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseElementType(ElementType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Interface Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Interface Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseInterfaceType(InterfaceType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Reference Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Reference Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseReferenceType(ReferenceType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Feature Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Feature Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFeatureType(FeatureType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Child Group</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Child Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseChildGroup(ChildGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Child Group Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Child Group Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseChildGroupType(ChildGroupType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Base Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseBaseType(BaseType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Enum Like Base Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Enum Like Base Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEnumLikeBaseType(EnumLikeBaseType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Enum Type</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Enum Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEnumType(EnumType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Text Id Enum Value</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Text Id Enum Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTextIdEnumValue(TextIdEnumValue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Constrainable</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Constrainable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConstrainable(Constrainable object) {
		// This case is reached only for Feature, EOIType and their subtypes, never for enum or
		// data types.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see org.eclipse.emf.ecore.util.Switch#doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public T defaultCase(EObject object) {
		// Returning null here makes doSwitch yield null when no case matched. Callers must allow
		// for a null result unless this method is overridden.
		return null;
	}

} //ConfigMetadataSwitch

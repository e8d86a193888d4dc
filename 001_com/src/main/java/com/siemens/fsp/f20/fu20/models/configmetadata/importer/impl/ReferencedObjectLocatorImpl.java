/*
 * Finds the model object that an unresolved reference should point to. It dispatches on the target
 * EClass of the reference, compared by identity with the package's classifiers, and calls the
 * matching lookup on the config metadata by destination id. For EnumValue targets, the reference
 * feature itself decides which enum type the id is looked up in. The result stays null when no
 * branch matches.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.ReferencedObjectLocator;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.helpers.ReferenceToResolve;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Implementation for resolving references by means of locating the objects, which should be referenced.
 * <p/>
 * 
 */
public class ReferencedObjectLocatorImpl implements ReferencedObjectLocator
{
	// =================================================================================================
	// Implementation
	// =================================================================================================

	@Override
	public EObject find(ReferenceToResolve refToResolve, ConfigMetadata configMetadata)
	{
		EClass destinationEClass = null;
		EObject destinationObject = null;
		EReference ref = refToResolve.getReference();
		// The target type comes from the EReference's declared type, not from the id string.
		destinationEClass = ref.getEReferenceType();
		String destinationId = refToResolve.getDestinationId();

		ConfigMetadataPackage F20pkg = ConfigMetadataPackage.eINSTANCE;

		if (destinationEClass == F20pkg.getElementCategory()) {
			destinationObject = configMetadata.getElementCategory(destinationId);
		}
		else if (destinationEClass == F20pkg.getEventCategory()) {
			destinationObject = configMetadata.getEventCategory(destinationId);
		}
		else if (destinationEClass == F20pkg.getCommandParamType()) {
			destinationObject = configMetadata.getCommandParamType(destinationId);
		}
		else if (destinationEClass == F20pkg.getCommandResultType()) {
			destinationObject = configMetadata.getCommandResultType(destinationId);
		}
		else if (destinationEClass == F20pkg.getEnumValue()) {
			// For EnumValue targets, the id alone is ambiguous, so the feature being resolved
			// picks the enum type: an id on ElementType's discipline reference is looked up in
			// "Discipline".
			if( ref == F20pkg.getElementType_Discipline() ) {
				destinationObject = configMetadata.getEnumValue("Discipline",
						destinationId);
			}
			else if( ref == F20pkg.getCommandType_DefAccessLevel() ) {
				destinationObject = configMetadata.getEnumValue("AccessLevel",
						destinationId);
			}
			else if( ref == F20pkg.getElementCategory_AddressType() ) {
				destinationObject = configMetadata.getEnumValue("ElementAddressType",
						destinationId);
			}
			else if( ref == F20pkg.getFeature_Category() ) {
				destinationObject = configMetadata.getEnumValue("FeatureCategory", destinationId);
			}
		}

		// Null is returned for any target class or EnumValue reference not handled above.
		return destinationObject;
	}
}

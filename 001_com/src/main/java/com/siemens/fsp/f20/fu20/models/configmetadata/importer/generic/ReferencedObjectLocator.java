package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.helpers.ReferenceToResolve;

import org.eclipse.emf.ecore.EObject;

/**
 * The ReferencedObjectLocator interface holds the find(..) methods
 * that must be implemented and satisfied by the underlying importer class.
 */
public interface ReferencedObjectLocator
{
	/**
	 * Finds the object that reference points to within configMetadata.
	 */
	public EObject find(ReferenceToResolve reference, ConfigMetadata configMetadata);
}

package com.siemens.fsp.f20.fu20.models.configmetadata;

import org.eclipse.emf.ecore.EObject;

/**
 * Base of all metadata objects; gives access to the owning ConfigMetadata root.
 */
public interface ConfigMetadataObject extends EObject {

	// get the metadata which contains this object
	ConfigMetadata getConfigMetadata();
	
	// abstract objects must be inherited by concrete usg
	boolean isAbstract();
	
}

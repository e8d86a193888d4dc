package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.helpers.ReferenceToResolve;

import java.util.List;

/**
 * The EomResolver interface intends to provide the Eobject resolving within
 * the Eom file to the corresponding EObject within the Eom file.
 */

public interface EOMResolver
{
	/**
	 * Resolves the given references against objects in model.
	 */
	public void resolve(ConfigMetadata model, List<ReferenceToResolve> references);
}

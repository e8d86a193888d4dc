/*
 * Builds the one shown resolver implementation, either with its own default setup or with a
 * caller-supplied locator for referenced objects.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic;

import com.siemens.fsp.f20.fu20.models.configmetadata.importer.impl.ConfigMetadataResolverImpl;

public class EOMResolverFactory
{

	public static EOMResolver createResolver()
	{
		return new ConfigMetadataResolverImpl();
	}

	public static EOMResolver createResolver(ReferencedObjectLocator referencedObjectLocator)
	{
		return new ConfigMetadataResolverImpl(referencedObjectLocator);
	}

}

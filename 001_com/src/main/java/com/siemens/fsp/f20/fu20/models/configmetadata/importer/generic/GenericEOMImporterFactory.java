/*
 * Assembles the generic importer from a name provider, a reference resolver and a compatibility
 * checker, passing them straight to its constructor; nothing is cached, so each call yields a new
 * importer.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic;

import com.siemens.fsp.f20.fu20.models.configmetadata.common.NameProvider;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.impl.GenericEOMImporterImpl;

public class GenericEOMImporterFactory
{

	public static GenericEOMImporter createImporter(NameProvider nameProvider,
													EOMResolver resolver,
													CompatibilityChecker checker)
	{

		return new GenericEOMImporterImpl(nameProvider, resolver, checker);
	}
}

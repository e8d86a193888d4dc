/*
 * Decides whether a metadata version, and separately a metadata language version, is accepted.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

public interface CompatibilityChecker
{
	public boolean isCompatibleWithMetadataVersion(Version version);

	public boolean isCompatibleWithMetadataLanguageVersion(Version version);
}

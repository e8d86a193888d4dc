/*
 * Compatibility checker that accepts any metadata language and metadata version, so the SAX
 * handler's version check never rejects a document when it is used.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.CompatibilityChecker;

/**
 * Implementation of the {@link CompatibilityChecker} interface accepting every version.
 */
public class TrueCompatiblityCheckerImpl implements CompatibilityChecker {

    @Override
    public boolean isCompatibleWithMetadataLanguageVersion(final Version version) {
        return true;
    }

    @Override
    public boolean isCompatibleWithMetadataVersion(final Version version) {
        return true;
    }
}

/*
 * Returns the collection of EOI types that this provider reports as not cached for the given
 * configuration metadata.
 */
package com.siemens.fsp.f20.fu20.constraints.interfaces;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;

import java.util.Collection;

public interface NotCachedEOITypesProvider {

    Collection<EOIType> getNotCachedEOITypes(ConfigMetadata metadata);

}

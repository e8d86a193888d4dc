/*
 * Reports the legacy safe link network connection and connection group EOI types as not cached,
 * taking each from the given metadata.
 */
package com.siemens.fsp.f20.fu20.constraints.legacy;

import com.siemens.fsp.f20.fu20.constraints.interfaces.NotCachedEOITypesProvider;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Adds legacy {@link EOIType}s as not cached types.
 */
public class LegacyNotCachedEOITypesProvider implements NotCachedEOITypesProvider {
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<EOIType> getNotCachedEOITypes(ConfigMetadata confingMetadata) {
		// A new list is built on each call, so callers may modify the result.
		final Collection<EOIType> notCachedEOITypes = new LinkedList<EOIType>();
		EOIType eoiTypeToAdd = confingMetadata.getEOIType("LegacyNetworkConnectionSafeDLinkElem");
		// A type that the metadata does not define is skipped, so the result holds zero, one or
		// two types, always in this order.
		if(eoiTypeToAdd != null) {
			notCachedEOITypes.add(eoiTypeToAdd);
		}
		eoiTypeToAdd = confingMetadata.getEOIType("LegacyNetworkConnectionGroupSafeDLinkElem");
		if(eoiTypeToAdd != null) {
			notCachedEOITypes.add(eoiTypeToAdd);
		}
		return notCachedEOITypes;
	}
}

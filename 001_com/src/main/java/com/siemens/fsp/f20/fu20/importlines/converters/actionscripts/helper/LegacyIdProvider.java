/*
 * Template for legacy ids: a subclass computes the id from two config elements, and
 * createAndSetUniqueLegacyId stores it in legacyInfo under legacyId.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.helper;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Generates a legacyID identifying the converted Elements in a specific case.
 */
public abstract class LegacyIdProvider {

	/**
	 * This class never reads it; it is protected so subclasses can use it when they build ids.
	 */
	protected static final String GENERATED_INDICATOR = "_";

	protected abstract String generateUniqueLegacyId(final ConfigElement legacyInfo, final ConfigElement specificElementIdInfo);

	public void createAndSetUniqueLegacyId(final ConfigElement legacyInfo, final ConfigElement specificElementIdInfo) {

		final String legacyId = generateUniqueLegacyId(legacyInfo, specificElementIdInfo);
		legacyInfo.set("legacyId", legacyId);
	}
}

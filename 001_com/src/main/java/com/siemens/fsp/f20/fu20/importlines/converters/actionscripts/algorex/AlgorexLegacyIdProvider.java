/*
 * Builds a legacy id for an Algorex element by joining the legacyId value of its legacy
 * information with the parent's type name and address, separated by underscores.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex;

import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.helper.LegacyIdProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * This class is responsible to generate a unique LegacyID for Algorex elements
 */
public class AlgorexLegacyIdProvider extends LegacyIdProvider
{
	@Override
	protected String generateUniqueLegacyId(final ConfigElement legacyInformation,
		final ConfigElement parent)
	{
		String legacyId = (String)legacyInformation.get("legacyId");
		// String.valueOf turns a missing legacyId into the text null; for example, A1 with parent
		// type Zone and address 3 gives A1_Zone_3.
		legacyId = new StringBuilder(String.valueOf(legacyId)).append("_").append(parent.getElementType().getTypeName())
				   .append("_").append(parent.get("address")).toString();

		return legacyId;
	}

}

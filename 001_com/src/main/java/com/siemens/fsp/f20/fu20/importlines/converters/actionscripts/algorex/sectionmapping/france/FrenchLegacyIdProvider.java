package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.sectionmapping.france;

import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.helper.LegacyIdProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

public class FrenchLegacyIdProvider extends LegacyIdProvider {
	private ElementType _legacyInfoType = null;
	/**
	 * Static, so the counter is shared by all instances and keeps rising for the whole run; it is
	 * not synchronized.
	 */
	private static int _uniquenessCounter = 0;
	private static void incrementUniquenessCounter()
	{
		++_uniquenessCounter;
	}
	/**
	 * Cached on the first call, so every later element is assumed to use the same config metadata.
	 */
	private ElementType getLegacyInfoElementType(
			ConfigElement element)
	{
		if (_legacyInfoType == null)
			_legacyInfoType = element.getConfigMetadata().getElementType("LegacyInfoElem");
		return _legacyInfoType;
	}
	
	/**
	 * Generate a unique legacy identifier using Legacy Id of currentElement
	 * and appending it with ElementType of profileElement and current uniquenessCounter
	 * it also appends no of elements with Legacy info type.
	 * Uniqueness counter is incremented after this method is called.
	 * A legacy id typically looks like : 1401500005_ZoneIndicatingElem_3_2
	 * 1401500005  -->  Legacy ID of the original element with assigned profile
	 * uniquenessCounter - is default set to zero, increments on each call of this method
	 * no of elements     -  legacy info elements below the parent of profileElement
	 * 
	 * @param currentElement  element used to calculate the Unique LegacyID. Will be used to retrieve legacyId of the current element(Legacy) only
	 * @param profileElement  profile element whose ElementType is used for generating Legacy Id.
	 * @return the new LegacyId String
	 */
	@Override
	protected String generateUniqueLegacyId(ConfigElement currentElement, ConfigElement profileElement) {
	    
		// Counted before the id is built; the profile element must have a parent.
		int noOfElements = profileElement.getParent()
			.getElementsOfElementType(getLegacyInfoElementType(profileElement)).size();
		
		StringBuilder buf = new StringBuilder();
		buf
				.append((String) currentElement.get("legacyId"))
				.append("_")
				.append(profileElement.getElementType().getTypeName())
				.append("_")
				.append(Integer.toString(_uniquenessCounter));
		
		// The id takes the counter value from before the increment, so the first call gives suffix
		// 0.
		incrementUniquenessCounter();
		return buf.append("_")
				.append(noOfElements).toString();
	}

}

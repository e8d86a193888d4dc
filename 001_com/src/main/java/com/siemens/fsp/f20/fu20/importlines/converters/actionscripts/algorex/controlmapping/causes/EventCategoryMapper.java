/*
 * Sets the eventCategory of the element two levels above the single
 * ExternalReferenceInformationElem under the mapped element. The value comes from converting the
 * decoder's encoded value through conversion tables. The default table is tried first; if it gives
 * UNDEFINED, a table named after the decoder's target type is tried. If the result is still
 * UNDEFINED, a problem is recorded for examination. A failed default lookup leaves eventCategory
 * unset.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.causes;

import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.ActionScriptsUtil;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.ExternalReferenceNameDecoder;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesResourceKeys;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.impl.EEnumLiteralImpl;

public class EventCategoryMapper {
	private static final Log LOGGER = LogFactory.getLog(ImportLinesPlugin.getDefault(), EventCategoryMapper.class);

	/**
	 * Fails by assertion unless the mapped element contains exactly one
	 * ExternalReferenceInformationElem and that element has an externalReferenceValue.
	 */
	void map(final ActionContext context, final ConfigElement mapeeElement, final List<ModelProblem> listOfProblems, final ExternalReferenceNameDecoder decoder) {
		final List<ConfigElement> externalReferenceInformations = mapeeElement.getElementsOfElementType(mapeeElement.getConfigMetadata().getElementType("ExternalReferenceInformationElem"));
		Assert.isTrue(externalReferenceInformations.size()==1,"Only one external reference information is allowed");
		final ConfigElement externalReferenceInfo = externalReferenceInformations.get(0);

		String tableName = "EventCategoryTable_DEFAULT";
		EEnumLiteralImpl mappedEventCategory = getMappedEventCategory(context, decoder, tableName);

		// A null here means the default conversion gave no enum literal, so the method returns
		// without setting any category.
		if (mappedEventCategory==null) {
			LOGGER.error(".map: table <"+tableName+"> not found. No mapping of eventcategory");
			return;
		}

		// Fallback lookup: for target type name "X" the table becomes "EventCategoryTable_X". If
		// that lookup gives null, the UNDEFINED literal from the default table is kept.
		if (mappedEventCategory.getLiteral().equals("UNDEFINED")) {
			tableName = "EventCategoryTable_"+decoder.getTargetTypeName();
			EEnumLiteralImpl secondMappedEventCategory = getMappedEventCategory(context, decoder, tableName);
			if (secondMappedEventCategory != null) {
				mappedEventCategory = secondMappedEventCategory;
			}
		}

		final Object externalReferenceLegacyId = externalReferenceInfo.get("externalReferenceValue");
		// This check runs only after the table lookups, so a missing value fails here even when
		// the category was resolved.
		Assert.isLegal(externalReferenceLegacyId!=null, "ExternalReferenceInformationElem must have externalReferenceValue");
					
		// UNDEFINED is still written below, and the problem entry carries the encoded value and
		// the legacy id so the category can be examined later.
		if (mappedEventCategory.getLiteral().equals("UNDEFINED")) {
			HashMap<String, Object> propertiesCopy = new HashMap<>();
			propertiesCopy.put("EVENT_CATEGORY", decoder.getEncodedValueAsString());
			propertiesCopy.put("TARGET_LEGACY_ID", externalReferenceLegacyId);
			final ConfigElement elementToAddProblem = externalReferenceInfo.getParent().getParent();
			ActionScriptsUtil.createLogMessage(listOfProblems,elementToAddProblem, propertiesCopy, elementToAddProblem.getElementType().getFeature("eventCategory"), ImportLinesResourceKeys.EVENTCATEGORY_MUST_BE_EXAMINED.getLocalizationKey());
		}

		// This is the same ancestor used for the problem entry above.
		final ConfigElement causeIncidentFireElem = externalReferenceInfo.getParent().getParent();
		causeIncidentFireElem.set("eventCategory", mappedEventCategory);
	}

	/**
	 * Returns null and logs an error when the conversion result is not an EEnumLiteralImpl,
	 * including a null result. On a failed default lookup, map logs a second error.
	 */
	private EEnumLiteralImpl getMappedEventCategory(final ActionContext context, final ExternalReferenceNameDecoder decoder, final String tableName) {
		final Object valueToConvert = decoder.getEncodedValueAsString();
		final Object mappedEventCategoryObject = ActionScriptsUtil.convertValue("ALGO", context, valueToConvert, tableName);
		EEnumLiteralImpl mappedEventCategory = null;
		if (mappedEventCategoryObject instanceof EEnumLiteralImpl) {
			mappedEventCategory = (EEnumLiteralImpl) mappedEventCategoryObject;
		}
		if (mappedEventCategory == null) {
			LOGGER.error(".map: unable to convert original value: "+valueToConvert.toString()+" using the converter table: "+tableName+" to a eventcategory.");
		}
		return mappedEventCategory;
	}
}

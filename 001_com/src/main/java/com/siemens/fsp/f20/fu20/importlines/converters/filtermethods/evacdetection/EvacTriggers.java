/*
 * Decides whether a configuration subtree is used only to trigger evacuation. isEvacOnlySubtree
 * requires each content element, and then the element itself, to pass two tests. First, every
 * non-infrastructure content must match an entry in _evacChildren. Second, its references must
 * lead to evac elements, either directly through _referencingElementsAndFlags or through decoded
 * external reference names. Matching uses the element type name plus, where one is given, an
 * Integer field value. The definition collections are filled only in the constructor, so one
 * instance can serve many checks.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.filtermethods.evacdetection;

import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping.ExternalReferenceNameDecoder;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class holds the definition of pure evacuation trigger elements.
 * These are usually used to trigger a evacuation sound notification of a connected device.
 */
public class EvacTriggers {
	// Definition of evac Trigger
	private static final int VAL_CHANNEL_PHYS_HORN_A_PLUS_ELEM = 102;
	/**
	 * Same value as the A_PLUS constant; the two are told apart by the types Struct_1413 and
	 * Struct_1433 they are paired with.
	 */
	private static final int VAL_CHANNEL_PHYS_HORN_INTERACTIVE_ELEM = 102;
	private static final int VAL_CHANNEL_LOG_SOUNDER_EVAC_ELEM = 1;
	private static final int VAL_DEVICE_INTERACTIVE_DC1192H_ELEM = 153;
	private static final int VAL_DEVICE_A_PLUS_DC1192H_ELEM = 228;
	private static final int VAL_DEVICE_P2_LOOP_SOUNDER_FDS221_ELEM = 183;
	private static final int VAL_DEVICE_P2_LOOP_SOUNDER_FDS229_ELEM = 195;

	/**
	 * Holds a type name, an optional field name and an expected Integer value. It does not
	 * override equals or hashCode, so the HashSets keep entries by identity and both Struct_1436
	 * entries stay separate.
	 */
	static class EvacElementDefinition {

		private String _targetTypName;
		private String _fieldName;
		private Integer _fieldValue;

		public EvacElementDefinition(final String targetTypName, final String fieldName, final Integer fieldValue) {
			_targetTypName = targetTypName;
			_fieldName = fieldName;
			_fieldValue = fieldValue;
		}

		String getTargetType() {
			return _targetTypName;
		}

		String getFiledName() {
			return _fieldName;
		}

		Integer getFieldValue() {
			return _fieldValue;
		}
	}

	/**
	 * Content types that mark a subtree as evac. Each type appears once, so the first type match
	 * in checkSpecificEvacCriterions decides.
	 */
	private final Set<EvacElementDefinition> _evacChildren = new HashSet<>();
	private final ArrayList<String> _notRelevant = new ArrayList<>();
	/**
	 * Skipped by isInfraStructure just like _notRelevant.
	 */
	private final ArrayList<String> _indistinguishable = new ArrayList<>();

	private final ArrayList<String> _externalReferenceEvacTargets = new ArrayList<>();
	/**
	 * Types with a flag field and value that count as evac targets of a reference; one type may
	 * appear with several values.
	 */
	private final Set<EvacElementDefinition> _referencingElementsAndFlags = new HashSet<>();

	public EvacTriggers() {

		_evacChildren.add(new EvacElementDefinition("Struct_1564", null, null));
		_evacChildren.add(new EvacElementDefinition("Struct_1565", "Field_1534",
				VAL_CHANNEL_LOG_SOUNDER_EVAC_ELEM));

		_notRelevant.add("LegacyInfoElem");
		_notRelevant.add("ExternalReferenceInformationElem");

		_indistinguishable.add("Struct_1654");
		_indistinguishable.add("Struct_1656");
		_indistinguishable.add("Struct_1751");
		_indistinguishable.add("Struct_1570");

		_referencingElementsAndFlags.add(new EvacElementDefinition("Struct_1413",
				"Field_1414", VAL_CHANNEL_PHYS_HORN_A_PLUS_ELEM));
		_referencingElementsAndFlags.add(new EvacElementDefinition("Struct_1433",
				"Field_1414", VAL_CHANNEL_PHYS_HORN_INTERACTIVE_ELEM));
		_referencingElementsAndFlags.add(new EvacElementDefinition("Struct_1565",
				"Field_1400", VAL_CHANNEL_LOG_SOUNDER_EVAC_ELEM));
		_referencingElementsAndFlags.add(new EvacElementDefinition("Struct_1404",
				"Field_1400", VAL_DEVICE_INTERACTIVE_DC1192H_ELEM));
		_referencingElementsAndFlags.add(new EvacElementDefinition("Struct_1412",
				"Field_1400", VAL_DEVICE_A_PLUS_DC1192H_ELEM));
		_referencingElementsAndFlags.add(new EvacElementDefinition("Struct_1436",
				"Field_1414", VAL_DEVICE_P2_LOOP_SOUNDER_FDS221_ELEM));
		_referencingElementsAndFlags.add(new EvacElementDefinition("Struct_1436",
				"Field_1414", VAL_DEVICE_P2_LOOP_SOUNDER_FDS229_ELEM));

		_externalReferenceEvacTargets.add("");
	}

	public boolean isEvacOnlySubtree(final ConfigElement element) {
		Iterator<ConfigElement> allChildren = element.getAllContents();
		ConfigElement child;

		while (allChildren.hasNext()) {
			child = allChildren.next();
			// A content element without contents passes the first test but still needs an evac
			// reference or an accepted external reference.
			if (!evacWithChildrenExclusive(child) || !hasOnlyEvacReferences(child)) {
				return false;
			}
		}

		// The element itself is tested only after every content element has passed.
		if (evacWithChildrenExclusive(element) && hasOnlyEvacReferences(element)) {
			return true;
		}

		return false;
	}

	/**
	 * Returns the verdict of the first definition with a matching type, and false for a type with
	 * no definition. For Struct_1565, Field_1534 must equal Integer 1; an absent field gives
	 * false, and so does a Long 1.
	 */
	protected boolean checkSpecificEvacCriterions(final ConfigElement checkee)
	{
		boolean found = false;

		for (EvacElementDefinition childDefinition : _evacChildren) {
			String typeNameOfCheckee = checkee.getElementType().getTypeName();

			if (childDefinition.getTargetType().equals(typeNameOfCheckee)) {
				// match, ...
				if (childDefinition.getFiledName() == null) {
					// determination of type is enough
					found = true;
				} else {
					// check field has the right value
					Object value = checkee.get(childDefinition.getFiledName());
					if (value == null) {
						found = false;
					} else {
						found = childDefinition.getFieldValue().equals(value);
					}
				}
				break;
			}
		}
		return found;
	}

	/**
	 * Returns true if every content of this subtree, apart from infrastructure elements, matches an evac criterion.
	 */
	private boolean evacWithChildrenExclusive(final ConfigElement element) {

		// Starts true, so an element without contents, or with only infrastructure contents,
		// passes.
		boolean searchedFound = true;

		Iterator<ConfigElement> iterator = element.getAllContents();

		// we need exclusive structure:
		while (iterator.hasNext()) {
			ConfigElement containtChild = iterator.next();

			// Skipped elements count neither way; for example, contents LegacyInfoElem and
			// Struct_1564 give true.
			if (isInfraStructure(containtChild)) {
				continue;
			}
			searchedFound = checkSpecificEvacCriterions(containtChild);
			// The first non-matching content ends the scan with false.
			if (!searchedFound) {
				break;
			}
		}

		return searchedFound;
	}

	/**
	 * Returns true for elements that are ignored when checking a subtree for evac-only content.
	 * 
	 * @param containtChild the element to check
	 * @return true if the element type is not relevant or indistinguishable
	 */
	protected boolean isInfraStructure(final ConfigElement containtChild) {
		String typEname = containtChild.getElementType().getTypeName();

		if (_notRelevant.contains(typEname) || _indistinguishable.contains(typEname)) {
			return true; // Ignore (with children).
		}
		return false;
	}

	/**
	 * Returns true, when all elements referencing the element point to evac-elements.
	 */
	private boolean hasOnlyEvacReferences(final ConfigElement element) {
		// With no references the loop does not run and isEvac stays false; otherwise it is true
		// only if every referenced element is evac.
		boolean isEvac = false;

		for (ConfigElement referencedElement : element.getReferences()) {
			if (isEvacElement(referencedElement)) {
				isEvac = true;
			} else {
				isEvac = false;
				break;
			}
		}

		boolean isExternalEvac = false;
		// The ExternalReferenceInformationElem type is looked up by name in the element's own
		// config metadata.
		for (ConfigElement legacyExtRefInfoElem : element.getElementsOfElementType(element.getConfigMetadata()
				.getElementType("ExternalReferenceInformationElem"))) {
			String externalReferenceName = (String) legacyExtRefInfoElem.get("externalReferenceName");
			List<ExternalReferenceNameDecoder> decoders = ExternalReferenceNameDecoder
					.decode(externalReferenceName);

			// Each external reference name must decode to one reference; more than one aborts the
			// whole check with an IllegalArgumentException.
			if (decoders.size() > 1) {
				throw new IllegalArgumentException(
						String.format(
								" EvacOnlyTrigger: external reference encodes multiple referecnes for causes ExternalReferencesName: ('%s').",
								externalReferenceName));
			}

			// The decoded target type must be listed in _externalReferenceEvacTargets; the first
			// unlisted one ends the scan with false.
			if (!_externalReferenceEvacTargets.contains(decoders.get(0).getTargetTypeName())) {
				// we reference outside of this possible group.
				isExternalEvac = false;
				break;
			} else {
				isExternalEvac = true;
			}
		}

		// Either path is enough: all-evac direct references or accepted external references make
		// the element pass.
		if (isEvac || isExternalEvac) {
			// there is a reference path to some evac object.
			return true;
		}

		return false;
	}

	protected boolean isEvacElement(final ConfigElement element) {
		boolean result = false;
		String typeName = element.getElementType().getTypeName();

		// Tries the definitions for the element's type until one matches. Struct_1436 with
		// Field_1414 = 195 fails the 183 entry if that is tried first, then matches the 195 entry.
		// Since only a match stops the loop, HashSet order does not change the result.
		for (EvacElementDefinition referenceDefinition : _referencingElementsAndFlags) {
			if (referenceDefinition.getTargetType().equals(typeName)) {
				// match, ...
				Object value = element.get(referenceDefinition.getFiledName());
				if (value == null) {
					result = false;
				} else {
					result = referenceDefinition.getFieldValue().equals(value);
				}
				if (result) {
					break;
				}
			}
		}

		return result;
	}
}

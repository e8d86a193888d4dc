package com.siemens.fsp.f20.fu20.importlines.converters.filtermethods.evacdetection;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class holds the definition of pure evacuation trigger elements.
 * These are usually used to trigger a evacuation sound notification of a connected device.
 */
public class EvacTriggerDefinition {
	
	// Definition of evac Trigger
	private static final int VAL_CHANNEL_PHYS_HORN_A_PLUS_ELEM = 102;
	private static final int VAL_CHANNEL_PHYS_HORN_INTERACTIVE_ELEM = 102;
	private static final int VAL_CHANNEL_LOG_SOUNDER_EVAC_ELEM = 1;
	private static final int VAL_DEVICE_INTERACTIVE_DC1192H_ELEM = 153;
	private static final int VAL_DEVICE_A_PLUS_DC1192H_ELEM = 228;
	private static final int VAL_DEVICE_P2_LOOP_SOUNDER_FDS221_ELEM = 183;
	private static final int VAL_DEVICE_P2_LOOP_SOUNDER_FDS229_ELEM = 195;

	/**
	 * Describes an element type, optionally with one field and the value it must hold to count as
	 * a match.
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

	private final Set<EvacElementDefinition> _evacChildren = new HashSet<>();
	private final ArrayList<String> _notRelevant = new ArrayList<>();
	private final Set<EvacElementDefinition> _referencingElementsAndFlags = new HashSet<>();

	public EvacTriggerDefinition() {

		_notRelevant.add("LegacyInfoElem");
		_notRelevant.add("ExternalReferenceInformationElem");

		// A null field name means the type name alone is enough to match.
		_evacChildren.add(new EvacElementDefinition("Struct_1564", null, null));
		_evacChildren.add(new EvacElementDefinition("Struct_1565", "Field_1534",
				VAL_CHANNEL_LOG_SOUNDER_EVAC_ELEM));

		_referencingElementsAndFlags.add(new EvacElementDefinition("Struct_1413",
				"Field_1414", VAL_CHANNEL_PHYS_HORN_A_PLUS_ELEM));
		_referencingElementsAndFlags.add(new EvacElementDefinition("Struct_1433",
				"Field_1414", VAL_CHANNEL_PHYS_HORN_INTERACTIVE_ELEM));
		_referencingElementsAndFlags.add(new EvacElementDefinition("Struct_1565",
				"Field_1565", VAL_CHANNEL_LOG_SOUNDER_EVAC_ELEM));
		_referencingElementsAndFlags.add(new EvacElementDefinition("Struct_1404",
				"Field_1400", VAL_DEVICE_INTERACTIVE_DC1192H_ELEM));
		_referencingElementsAndFlags.add(new EvacElementDefinition("Struct_1412",
				"Field_1400", VAL_DEVICE_A_PLUS_DC1192H_ELEM));
		_referencingElementsAndFlags.add(new EvacElementDefinition("Struct_1436",
				"Field_1414", VAL_DEVICE_P2_LOOP_SOUNDER_FDS221_ELEM));
		_referencingElementsAndFlags.add(new EvacElementDefinition("Struct_1436",
				"Field_1414", VAL_DEVICE_P2_LOOP_SOUNDER_FDS229_ELEM));
	}

	/**
	 * True only when the element and every descendant with contents each contain at least one
	 * matching evac child and have only evac references.
	 */
	public boolean isEvacOnlySubtree(final ConfigElement element) {
		Iterator<ConfigElement> allChildren = element.getAllContents();
		ConfigElement child;

		while (allChildren.hasNext()) {
			child = allChildren.next();
			if (child.getAllContents().hasNext() && (!evacWithChildren(child) || !hasOnlyEvacReferences(child))) {
				return false;
			}
		}

		if (evacWithChildren(element) && hasOnlyEvacReferences(element)) {
			return true;
		}

		return false;
	}

	boolean checkSpecificEvacCriterions(final ConfigElement checkee)
	{
		boolean found = false;

		// Only the first definition whose type matches is considered; later definitions with the
		// same type are never reached.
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
					// A missing field never matches; the Integer comparison with equals also fails
					// for a non-Integer value.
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
	 * True if any descendant matches an evac child definition; an element without contents gives
	 * false.
	 */
	boolean evacWithChildren(final ConfigElement element) {
		boolean searchedFound = false;

		Iterator<ConfigElement> iterator = element.getAllContents();

		while (iterator.hasNext()) {
			ConfigElement containtChild = iterator.next();
			searchedFound = checkSpecificEvacCriterions(containtChild);
			if (searchedFound) {
				break;
			}
		}

		return searchedFound;
	}

	/**
	 * @param element: element to be checked
	 * @return true when all elements referencing to element are evac-refs
	 */
	boolean hasOnlyEvacReferences(final ConfigElement element) {
		// Starts false, so an element with no references is not treated as having only evac
		// references.
		boolean isEvac = false;

		for (ConfigElement referencedElement : element.getReferences()) {
			if (isEvacElement(referencedElement)) {
				isEvac = true;
			} else {
				isEvac = false;
				break;
			}
		}

		return isEvac;
	}

	boolean isEvacElement(final ConfigElement element) {
		boolean result = false;
		String typeName = element.getElementType().getTypeName();

		// Definitions that share a type, for example "Struct_1436" with 183 and 195, are tried
		// until one matches, so the order of the HashSet does not change the result.
		for (EvacElementDefinition referenceDefinition : _referencingElementsAndFlags) {
			if (referenceDefinition.getTargetType().equals(typeName)) {
				// match, ...
				Object value = element.get(referenceDefinition.getFiledName());
				if (value != null) {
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

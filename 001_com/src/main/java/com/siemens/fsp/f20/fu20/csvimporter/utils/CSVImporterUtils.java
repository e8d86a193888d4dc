package com.siemens.fsp.f20.fu20.csvimporter.utils;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.csvimporter.plugin.CSVImporterPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVIdentificationColumn;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Helper class for CSVImporter.
 */
public final class CSVImporterUtils {

	// logger
	private static final Log LOGGER = LogFactory.getLog(CSVImporterPlugin.getDefault(), CSVImporterUtils.class);

	/**
	 * Joins several identification property values in one cell; String.split treats it as a
	 * regular expression, where "@@" has no special meaning.
	 */
	public static final String PROPERTY_VALUE_SEPARATOR = "@@"; //$NON-NLS-1$
	public static final String EMPTY_STRING = ""; //$NON-NLS-1$

	public static final Comparator<CSVAbstractColumn> CSVIMPORTER_COLUMNS_DEFINITIONS_COMPARATOR = new CSVImporterColumnsDefinitionsComparator();

	/**
	 * Finds {@link CSVIdentificationColumn} in given list of columns definitions
	 *
	 * @param columns list of columns definitions
	 * @param splitIndex order number of searched {@link CSVIdentificationColumn}
	 * @return the {@link CSVIdentificationColumn} or null if no column with specified order number found
	 */
	public static CSVIdentificationColumn findIdentificationColumn(List<CSVAbstractColumn> columns, int splitIndex) {
		CSVIdentificationColumn identificationColumn = null;
		for (CSVAbstractColumn abstractColumn : columns) {
			if (abstractColumn instanceof CSVIdentificationColumn) {
				CSVIdentificationColumn column = (CSVIdentificationColumn) abstractColumn;
				// Returns the first identification column with that order number, or null when
				// none matches or the list has none.
				if (column.getOrderNumber() == splitIndex) {
					identificationColumn = column;
					break;
				}
			}
		}

		return identificationColumn;
	}

	/**
	 * Converts specified value of the property to correct object. The correct type is computed depending on property name and model type.
	 *
	 * @param configElement element
	 * @param propertyName name of the property
	 * @param propertyValueString value of the property
	 * @return converted object
	 */
	public static Object convertValue(ConfigElement configElement, String propertyName, String propertyValueString) {
		Object propertyValue = null;

		EStructuralFeature structuralFeature = BaseUtils.getEStructuralFeature(configElement, propertyName);
		if (structuralFeature != null) {
			// Only an empty or null value of a numeric attribute named planNumber falls back to
			// the attribute's default; every other value goes through the type converter.
			if (shouldUseDefaultValue(propertyValueString, structuralFeature.getEType(), structuralFeature)) {
				// The cast holds because shouldUseDefaultValue only returns true for an
				// EAttribute.
				propertyValue = ((EAttribute) structuralFeature).getDefaultValue();
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug(".convertToType: returning default value for property <planNumber>: <" + propertyValue + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}

			} else {
				try {
					propertyValue = TypeConverterService.getInstance().convertToType(propertyValueString, structuralFeature.getEType(), structuralFeature);
				} catch (ConvertException e) {
					// A value that fails conversion leaves the result null, which callers treat as
					// no match.
					LOGGER.trace(".convertValue: exception: ", e); //$NON-NLS-1$
				}
			}
		}
		// Null when the element has no feature of that name or conversion failed.
		return propertyValue;
	}

	// An empty value of a numeric planNumber attribute falls back to the attribute's default value
	private static boolean shouldUseDefaultValue(Object propertyValueString, Object eType, Object structuralFeature) {
		return isPlanNumberAttribute(structuralFeature) && isNumericDataType(eType) && isNullOrEmptyString(propertyValueString);
	}

	private static boolean isNullOrEmptyString(Object object) {
		if (object == null || ((object instanceof String) && ((String) object).isEmpty())) {
			return true;
		}
		return false;
	}

	private static boolean isPlanNumberAttribute(Object structuralFeature) {
		if (structuralFeature instanceof EAttribute && "planNumber".equals(((EAttribute) structuralFeature).getName())) { //$NON-NLS-1$
			return true;
		}
		return false;
	}

	private static boolean isNumericDataType(Object eType) {
		// Only a data type whose instance class is a Number subtype counts, so a primitive
		// instance class such as int does not.
		if (eType instanceof EDataType && Number.class.isAssignableFrom(((EDataType) eType).getInstanceClass())) {
			return true;
		}
		return false;
	}

	/**
	 * Returns correct children of {@link ConfigElement} on identification defined by {@link CSVIdentificationColumn}
	 *
	 * @param actElement {@link ConfigElement} where the children should be found
	 * @param identificationColumn {@link CSVIdentificationColumn} with properties that identifies the correct child
	 * @param fullSearchValue declared value of the identification properties
	 * @return {@link ConfigElement} that meets the conditions
	 */
	public static Collection<ConfigElement> identifyChildElements(ConfigElement actElement, CSVIdentificationColumn identificationColumn, String fullSearchValue) {
		Set<ConfigElement> childElements = new HashSet<>();
		// for every child in the configElement
		for (ConfigElement childElement : actElement.getChildren()) {
			// the children are valid until the properties are false
			boolean childIsCorrect = true;
			// Split drops trailing empty parts, so "a@@" gives one value; missing positions are
			// filled with the empty string below.
			String[] searchedValues = fullSearchValue.split(CSVImporterUtils.PROPERTY_VALUE_SEPARATOR);
			// for each searched property
			for (int i = 0; i < identificationColumn.getPropertyName().size(); i++) {
				String searchedPropertyName = identificationColumn.getPropertyName().get(i);
				String searchedValue = searchedValues.length > i ? searchedValues[i] : CSVImporterUtils.EMPTY_STRING;

				Object actProperty = childElement.get(searchedPropertyName);
				Object searchedProperty = CSVImporterUtils.convertValue(childElement, searchedPropertyName, searchedValue);

				// if the values are equal and the child is of the column's element type
				if (searchedProperty != null && searchedProperty.equals(actProperty) && childElement.isInstanceOf(identificationColumn.getElementType())) {
					// property matches, check the next one
				} else {
					// one property does not match, the child element is not valid
					childIsCorrect = false;
					// Stops at the first mismatching property since the child is already rejected.
					break;
				}
			}

			if (childIsCorrect) {
				childElements.add(childElement);
			}
		}

		// A HashSet, so the result has no defined order; an empty set means no child matched.
		return childElements;
	}

	/**
	 * Null-aware equality: two nulls are equal, one null is not; compareTo returns 0 exactly when
	 * the strings are equal.
	 */
	public static boolean equals(String s1, String s2) {
		if (s1 == null) {
			if (s2 == null) {
				return true;
			} else {
				return false;
			}
		} else if (s2 == null) {
			return false;
		} else if (s1.compareTo(s2) == 0) {
			return true;
		}
		return false;
	}
}

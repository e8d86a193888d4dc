package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverter;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.AbstractDateType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.CommandParam;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Duration;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.FloatThreeDecimalPlacesAsInt;
import com.siemens.fsp.f20.fu20.models.common.datatypes.InteractiveSerialNumber;
import com.siemens.fsp.f20.fu20.models.common.datatypes.IpAddress;
import com.siemens.fsp.f20.fu20.models.common.datatypes.P2SerialNumber;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Pin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.TimeType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.plugin.ConfigdataPlugin;
import com.siemens.fsp.f20.fu20.models.configmetadata.Command;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnumLiteral;

/**
 * Converts values between models ConfigData specific MetaData data types.
 * <p>
 * The class implements the {@link TypeConverter} interface and encapsulates the conversion rules, so type converting
 * comes from one point.
 */
public class ModelTypeConverter implements TypeConverter {
	private static final Log LOGGER = LogFactory.getLog(ConfigdataPlugin.getDefault(), ModelTypeConverter.class);

	private static final String EMPTY_STRING = "";
	private static final String LAND = "*";
	private static final String LNOT = "-";
	private static final String LOR = "+";
	private static final String LPAREN = "(";
	private static final String NIL = "NIL";
	private static final String RPAREN = ")";
	private static final String WS = " ";

	@Override
	public Object convertToType(Object value, Object object) throws ConvertException {
		return convertToType(value, object, null);
	}

	@Override
	public Object convertToType(Object value, Object object, Object helper) throws ConvertException {

		Object result = null;

		// Branch order matters: a Date value wins over any target, and a null helper is needed for
		// all branches except string parsing, which alone accepts a helper.
		if (value instanceof Date && helper == null) {
			result = ModelTypeConverter.convertFromDate((Date) value, object);
		} else if ((object instanceof DateType || object instanceof Date) && helper == null) {
			result = ModelTypeConverter.convertToDate(value);
		} else if (object instanceof String && helper == null) {
			result = ModelTypeConverter.convertToString(value);
		} else if (object instanceof Long && helper == null) {
			result = ModelTypeConverter.convertToLong(value);
		} else if (value instanceof Long && helper == null) {
			result = ModelTypeConverter.convertFromLong((Long) value, object);
		} else if (value instanceof String) {
			result = ModelTypeConverter.convertFromString((String) value, object, helper);
		} else {
			// Anything unmatched, including a non-String value with a helper, yields the
			// unsupported-conversion result instead of throwing.
			result = TypeConverterService.returnUnsupportedConversionResult();
		}

		return result;
	}

	private static String convertFormula(ConfigElement formulaElement) {

		final StringBuffer formula = new StringBuffer();
		// Both flags are read through toString, so a missing "inverted" or "hasBracket" value
		// throws a NullPointerException.
		boolean isInverted = Boolean.parseBoolean(formulaElement.get("inverted").toString());
		boolean hasBracket = Boolean.parseBoolean(formulaElement.get("hasBracket").toString());

		if (isInverted) {
			formula.append(LNOT);
		}

		if (hasBracket) {
			formula.append(LPAREN);
		}

		// see if we have a FormulaCause, if so set the value
		if (!formulaElement.isInstanceOf("FormulaCauseElem")) {
			// no cause => must be a formula so loop over all operands
			String operator = EMPTY_STRING;

			// An unknown formula type is logged and keeps the empty operand list, so it produces
			// only its prefix and brackets.
			List<ConfigElement> operands = Collections.emptyList();

			if (formulaElement.isInstanceOf("FormulaAndElem")) {
				operator = LAND;

				operands = formulaElement.getChildren("operands");

			} else if (formulaElement.isInstanceOf("FormulaOrElem")) {
				operator = LOR;
				operands = formulaElement.getChildren("operands");
			} else {

				LOGGER.error(new StringBuilder(".convertFormula: Uknown operator to convert. Formula element >>")
						.append(formulaElement).append("<<").toString());
			}

			final ListIterator<ConfigElement> listIterator = operands.listIterator();

			while (listIterator.hasNext()) {
				// The operator goes only between operands; for A, B and C under an AND this gives
				// "A * B * C".
				final int index = listIterator.nextIndex();
				final ConfigElement oneOperand = listIterator.next();

				// call the convert  method to get the expression for the operand
				formula.append(convertFormula(oneOperand));

				// in case we not the last operand append the operator
				if (index < (operands.size() - 1)) {
					formula.append(WS).append(operator).append(WS);
				}

			}
		} else {
			final Object cause = formulaElement.get("cause");

			// without a cause or an address the formula shows NIL
			String address = NIL;

			if (cause != null) {

				// The cause must be a ConfigElement; anything else fails the assertion with an
				// exception.
				Assert.isLegal(cause instanceof ConfigElement);

				final ConfigElement causeConfigElement = (ConfigElement) cause;

				// only use the address if the cause type has one
				if (causeConfigElement.getElementType().getProperty("address") != null) {
					// set the address of current causeConfigElement
					address = String.valueOf(causeConfigElement.get("address"));
				}
			}

			// append address to formula
			formula.append(address);

		}

		if (hasBracket) {
			formula.append(RPAREN);
		}
		return formula.toString();
	}

	/**
	 * Converts a generic type value from date to a specific type. Conversion is automatically performed to:
	 * <ul>
	 * <li>a correlated typeObject
	 * <li>into a Long respectively the Time of the underlying date object
	 * </ul>
	 * <p>
	 * 
	 * @param value
	 *            the value to be converted
	 * @param object
	 *            the typeObject where the value should be converted into or generic typeObject for cast
	 * @return the converted object, or the unsupported conversion result if conversion is not possible
	 */
	private static Object convertFromDate(Date value, Object object) {

		Object result = null;

		if (object instanceof EDataType) {
			final EDataType eDataType = (EDataType) object;
			// The target data type is matched by its name "Date", not by its instance class.
			if ("Date".equals(eDataType.getName())) {
				result = new DateType(value);
			} else if (eDataType.getInstanceClass().equals(Long.class)) {
				result = value.getTime();
			} else {
				result = TypeConverterService.returnUnsupportedConversionResult();
			}
		} else {
			result = TypeConverterService.returnUnsupportedConversionResult();
		}

		return result;
	}

	/**
	 * Converts a generic type value from long to a specific type. Conversion is automatically performed to:
	 * <ul>
	 * <li>a Duration object and to a
	 * <li>a FloatThreeDecimalPlacesAsInt object
	 * </ul>
	 * <p>
	 * 
	 * @param value
	 *            the value to be converted
	 * @param object
	 *            the typeObject where the value should be converted into or generic typeObject for cast
	 * @return the converted object, or the unsupported conversion result if conversion is not possible
	 * @throws ConvertException
	 */
	private static Object convertFromLong(Long value, Object object) throws ConvertException {

		if (object instanceof Duration) {
			// Convert value from long to int (with possible data loss)
			long tempValue = Math.max(value, Integer.MIN_VALUE);
			tempValue = Math.min(tempValue, Integer.MAX_VALUE);

			try {
				return new Duration((int) tempValue);
			} catch (NumberFormatException nfe) {
				// If the format handler returns normally, control falls through to the later
				// checks and finally to the unsupported result.
				TypeConverterService.handleIllegalValueFormat(value, object);
			}
		}

		if (object instanceof FloatThreeDecimalPlacesAsInt) {
			try {
				return new FloatThreeDecimalPlacesAsInt(value.longValue());
			} catch (IllegalArgumentException iae) {
				TypeConverterService.handleIllegalValueFormat(value, object);
			}
		}

		return TypeConverterService.returnUnsupportedConversionResult();
	}

	/**
	 * Converts a Value from a string to the specific type based on the later object. Conversion is automatically
	 * performed based on the information provided in the metamodel from string to:
	 * <ul>
	 * <li>Number
	 * <li>Date
	 * <li>String
	 * </ul>
	 * <p>
	 * 
	 * @param value
	 *            the value to be converted
	 * @param object
	 *            the typeObject where the value should be converted into or generic typeObject for cast
	 * @param helper
	 *            a helper object for conversion; a String helper is appended to a CommandParam value
	 * @return the converted object, or the unsupported conversion result if conversion is not possible
	 * @throws ConvertException
	 */
	private static Object convertFromString(String value, Object object, Object helper) throws ConvertException {

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(new StringBuilder(".convertFromString: value: <").append(value).append(">").toString());
		}

		if (object instanceof EDataType) {

			final EDataType eDataType = (EDataType) object;

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(new StringBuilder(".convertFromString: EDataType: <").append(eDataType.getName())
						.append(">").toString());
			}

			// CommandParam is built directly; a String helper is appended after a colon, so "5"
			// with helper "x" becomes "5:x".
			if ("CommandParam".equals(eDataType.getName())) {
				final StringBuffer commandParamInString = new StringBuffer(value);
				if (helper != null && helper instanceof String) {
					commandParamInString.append(":").append((String) helper);
				}
				return new CommandParam(commandParamInString.toString());
			}
			try {
				// Format errors from the EMF factory are passed to the format handler instead of
				// escaping as runtime exceptions.
				return eDataType.getEPackage().getEFactoryInstance().createFromString(eDataType, value);
			} catch (NumberFormatException nfe) {
				TypeConverterService.handleIllegalValueFormat(value, object);
			} catch (IllegalArgumentException iae) {
				TypeConverterService.handleIllegalValueFormat(value, object);
			}
		}

		if (object instanceof Duration) {
			try {
				return new Duration(value);
			} catch (IllegalArgumentException iae) {
				TypeConverterService.handleIllegalValueFormat(value, object);
			}
		}

		// Handle "FormulaElem" explicitly.
		if (object instanceof EClassifier) {
			final EClassifier classifier = (EClassifier) object;
			// FormulaElem strings are returned unchanged; they are not parsed here.
			if (classifier.getName().equals("FormulaElem")) {
				return value;
			}
		}

		if (object instanceof FloatThreeDecimalPlacesAsInt) {
			// Unlike the Duration branch, exceptions from this constructor are not caught and
			// reach the caller.
			return new FloatThreeDecimalPlacesAsInt(value);
		}

		return TypeConverterService.returnUnsupportedConversionResult();
	}

	/**
	 * Converts a generic type value into a {@link Date} object. Conversion is automatically performed from:
	 * <ul>
	 * <li>a {@link DateType}
	 * </ul>
	 * 
	 * @param value
	 *            the value to be converted
	 * @return the converted object, or the unsupported conversion result if conversion is not possible
	 */
	private static Object convertToDate(Object value) {
		Object result;

		if (value instanceof DateType) {
			result = ((DateType) value).getDate();
		} else {
			result = TypeConverterService.returnUnsupportedConversionResult();
		}

		return result;
	}

	/**
	 * Converts a generic type value into a Long Value of a baseType. Conversion is automatically performed from:
	 * <ul>
	 * <li>a Duration object
	 * <li>a TimeType object
	 * <li>a Fixed-Point number (FF.FFF)
	 *
	 * </ul>
	 * <p>
	 * 
	 * @param value
	 *            the value to be converted
	 * @return the converted object, or the unsupported conversion result if conversion is not possible
	 */
	private static Object convertToLong(Object value) {

		Object result = null;

		if (value instanceof Duration) {
			// Duration is returned as whole seconds, widened to long.
			result = (long) ((Duration) value).getDurationInSeconds();
		} else if (value instanceof TimeType) {
			result = ((TimeType) value).getLocalTime();
		} else if (value instanceof FloatThreeDecimalPlacesAsInt) {
			result = ((FloatThreeDecimalPlacesAsInt) value).getAsLong();
		} else {
			result = TypeConverterService.returnUnsupportedConversionResult();
		}

		return result;
	}

	/**
	 * Converts a generic type value into a String object. Conversion is automatically performed from:
	 * <ul>
	 * <li>Enumerator
	 * <li>EEnumLiteral
	 * <li>EDataType
	 * <li>ElementId
	 * <li>AbstractDateType
	 * <li>EnumValue
	 * <li>Duration
	 * <li>P2SerialNumber
	 * <li>InteractiveSerialNumber
	 * <li>IpAddress
	 * <li>CommandParam
	 * <li>Pin
	 * <li>Command
	 * <li>FormulaElem
	 * <li>Version
	 * <li>FloatThreeDecimalPlacesAsInt
	 * </ul>
	 * <p>
	 * 
	 * @param value
	 *            the value to be converted
	 * @return the converted object, or the unsupported conversion result if conversion is not possible
	 * @throws ConvertException
	 */
	private static Object convertToString(Object value) throws ConvertException {

		Object result = null;

		if (value instanceof Enumerator) {
			result = ((Enumerator) value).getName();
		} else if (value instanceof EEnumLiteral) {
			result = value.toString();
		} else if (value instanceof EDataType) {

			try {
				// The data type itself is passed as the value, so this converts the EDataType
				// object and not a value of that type.
				result = ((EDataType) value).getEPackage().getEFactoryInstance().convertToString((EDataType) value, value);
			} catch (IllegalArgumentException iae) {
				TypeConverterService.handleIllegalValueFormat(value, EMPTY_STRING);
				result = TypeConverterService.returnUnsupportedConversionResult();
			}
		} else if (value instanceof ElementId) {
			result = ((ElementId) value).toString();
		} else if (value instanceof AbstractDateType) {
			result = ((AbstractDateType) value).toString();
		} else if (value instanceof EnumValue) {
			result = ((EnumValue) value).getName();
		} else if (value instanceof Duration) {
			result = ((Duration) value).toString();
		} else if (value instanceof P2SerialNumber) {
			result = ((P2SerialNumber) value).toString();
		} else if (value instanceof InteractiveSerialNumber) {
			result = ((InteractiveSerialNumber) value).toString();
		} else if (value instanceof IpAddress) {
			result = ((IpAddress) value).toString();
		} else if (value instanceof CommandParam) {
			final String paramValue = ((CommandParam) value).getParamValueStr();
			// A null parameter value is written as the literal "NONE".
			result = paramValue == null ? "NONE" : paramValue;
		} else if (value instanceof Pin) {
			result = ((Pin) value).toString();
		} else if (value instanceof Command) {
			result = ((Command) value).getName();
		} else if (value instanceof ConfigElement
				&& ((ConfigElement) value).isInstanceOf("FormulaElem")) {
			result = convertFormula((ConfigElement) value);
		} else if (value instanceof Version) {
			result = ((Version) value).toString();
		} else if (value instanceof FloatThreeDecimalPlacesAsInt) {
			result = ((FloatThreeDecimalPlacesAsInt) value).toString();
		} else {
			result = TypeConverterService.returnUnsupportedConversionResult();
		}

		return result;
	}
}

package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.interfaces.TextTypeProvider;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.problems.data.Relation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.tlc3.checker.TLC;
import com.siemens.fsp.f20.fu20.tlc3.exceptions.TLCException;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Checker for text elements and properties.
 * 
 * 
 */
public class TextChecker extends CustomChecker {
	/** The Constant LOGGER. */
	private static final Log LOGGER = LogFactory.getLog(ConstraintsPlugin.getDefault(),
			TextChecker.class);
	/** The Constant for the extension. */
	private static final String ATTRIBUTE_CLASS = "class";
	/** The id for TextTypeProvider extension point. */
	private static final String EXTENSION_POINT_TEXT_TYPE_PROVIDER = "com.siemens.fsp.f20.fu20.constraints.tlcTextTypeProvider";
	/** Flag (integer) indicating that the text OK. */
	private static final int TEXT_OK = -1;
	/** The Constant for unknown characters. */
	private static final String UNKNOWN_CHAR = "UNKNOWN_CHAR";
	/** The text type provider for this checker. */
	private TextTypeProvider _textTypeProvider = null;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean check(ConfigElement element, List<ConstraintsProblem> problems,
			Map<Checker.ParameterTypes, ?> optionalParameters) {
		
		Assert.isLegal(optionalParameters.containsKey(Checker.ParameterTypes.PROPERTY));
		Assert.isLegal(optionalParameters.containsKey(Checker.ParameterTypes.PROPERTY_VALUE));
		Assert.isLegal(optionalParameters.containsKey(Checker.ParameterTypes.MODEL_INFO_PROVIDER) );

		Property property = (Property) optionalParameters.get(Checker.ParameterTypes.PROPERTY);
		Object propertyValue = optionalParameters.get(Checker.ParameterTypes.PROPERTY_VALUE);
		ModelInfoProvider modelInfoProvider = 
		        (ModelInfoProvider) optionalParameters.get(Checker.ParameterTypes.MODEL_INFO_PROVIDER);
		
		List<ConstraintsProblem> textProblems = new LinkedList<>();

		// A null value stays null and is passed on as-is to the length checker.
		String textToBeVerified = propertyValue != null ? propertyValue.toString() : null;
		TLC textLengthChecker = modelInfoProvider.getTextLengthChecker();

		// Without a text length checker from the model, no text check is done at all.
		if (textLengthChecker != null) {
			if (getTextTypeProvider() != null) {
				// Element may be null; the element type then has to come from the optional
				// parameters.
				ElementType elementType = element != null ? element.getElementType() : 
				    (ElementType) optionalParameters.get(Checker.ParameterTypes.ELEMENT_TYPE);
				String textType = getTextTypeProvider().getTextType(elementType, property);

				try {
					// Any status other than TEXT_OK (-1) counts as too long.
					int textStatus = textLengthChecker.check(textType, textToBeVerified);
					if (textStatus != TEXT_OK) {
					  	  ConstraintsProblem problem =  
					  	      createTextTooLongProblem(element, property);
					  	  textProblems.add(problem);
					}
				} catch (TLCException tlcException) {
					String message = tlcException.getMessage();
					// A character not contained in the font is reported as an
					// unknown character problem; other errors are only logged.
					if ((message != null) && message.contains("3: Character not found in the table defined font")) {
						message = message.replaceAll("3: Character not found in the table defined font", "");

						ConstraintsProblem problem =
							createTextUnknownProblem(element, property, message);
						textProblems.add(problem);
				    } else if (LOGGER.isDebugEnabled()) {
					  LOGGER.debug(".check: Cannot check text length.", tlcException);
					}
				}
			} else if (property != null && textToBeVerified != null) {
				// A max value of zero or less means no limit; with max 10, an 11-character text is
				// too long.
				if (property.getMaxValue() > 0 && textToBeVerified.length() > property.getMaxValue()) {
				    ConstraintsProblem problem =  
                        createTextTooLongProblem(element, property);
                    textProblems.add(problem);
				}
			}
		}
		problems.addAll(textProblems);
		return textProblems.isEmpty();
	}

	/**
	 * Creates the text too long problem
	 * 
	 * @param element
	 *        The element this problem is related to
	 * @param property
	 *        The property this problem is related to
	 * @return The constraints Problem
	 */
	private ConstraintsProblem createTextTooLongProblem(ConfigElement element,
	        Property property) {
	    return new ConstraintsProblem(element, property,
                Severity.ERROR, null,
                ConstraintsResourceKeys.TEXT_TOO_LONG, null, null,
                Relation.OTHER, ConstraintsProblem.Scope.INTERNAL);
    }

	/**
	 * Creates the text unknown problem
	 * 
	 * @param element
	 *        The element this problem is related to
	 * @param property
	 *        The property this problem is related to
	 * @param codePoint
	 *        Code point of the unknown character causing unknown character problem.
	 * @return The constraints Problem
	 */
	private ConstraintsProblem createTextUnknownProblem(ConfigElement element,
	        Property property, String codePoint) {
	    Map<String, String> params = new HashMap<>();
	    try {
	        // If the remainder is not a plain integer, the problem is still reported but without
	        // the UNKNOWN_CHAR parameter.
	        int unknownPoint = Integer.parseInt(codePoint);
            // The cast keeps only the low 16 bits, so code points above the basic plane are not
            // reproduced exactly.
            char unknownChar = (char) unknownPoint;
            params.put(UNKNOWN_CHAR, String.valueOf(unknownChar));
        } catch (Exception exception) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(".createTextUnknownProblem: Cannot check text length, "
                        + "error parsing unknown character: " + codePoint, exception);
            }
        }
	    return new ConstraintsProblem(element, property,
                Severity.ERROR, null,
                ConstraintsResourceKeys.TEXT_UNKNOWN_CHAR, params, null,
                Relation.OTHER, ConstraintsProblem.Scope.INTERNAL);
    }

	/**
	 * Get the text type provider
	 * 
	 * @return The currently registered text type provider.
	 */
	private TextTypeProvider getTextTypeProvider() {
		// The provider is looked up lazily and cached; while none is found, the extension lookup
		// repeats on every call.
		if (_textTypeProvider == null) {
			IConfigurationElement[] hooks = (ExtensionService.getInstance())
					.getConfigurationElements(EXTENSION_POINT_TEXT_TYPE_PROVIDER);
			for (IConfigurationElement element : hooks) {
				try {
					Object object = element.createExecutableExtension(ATTRIBUTE_CLASS);
					// The first contribution that instantiates as a TextTypeProvider wins; failing
					// ones are skipped.
					if (object instanceof TextTypeProvider) {
						_textTypeProvider = (TextTypeProvider) object;
						break;
					}
				} catch (CoreException coreException) {
					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug(".getTextTypeProvider: Cannot retrieve text type provider.",
								coreException);
					}
				}
			}
		}

		return _textTypeProvider;
	}

}

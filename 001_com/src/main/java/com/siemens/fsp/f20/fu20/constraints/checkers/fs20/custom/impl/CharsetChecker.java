/*
 * Checks that every character of one property value can be encoded by the charset encoder obtained
 * for the model, and reports one ERROR problem for each character that cannot. The caller supplies
 * the property, its value and a model info provider through the optional parameters. The value is
 * turned into text and scanned character by character, and the collected problems are appended to
 * the caller's list. The result is true when nothing was reported, which includes the case where
 * no encoder is available.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.manager.charset.CharsetEncoderManager;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.problems.data.Relation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.nio.charset.CharsetEncoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * The {@code CharsetChecker} check that if the property value contains only characters that are a part of the current charset
 * defined for the model.
 *
 */
public class CharsetChecker extends CustomChecker {

    /** Log tracer */
    private static final Log LOGGER = LogFactory.getLog(ConstraintsPlugin.getDefault(), CharsetChecker.class);

    /** Initial capacity for {@link Map}s used by the {@link #check(ConfigElement, List, Map)} method */
    private static final int MSG_PROPERTIES_MAP_INIT_CAPACITY = 3;

    /**
     * Passed as the second argument of convertToType at the start of the check; the converted
     * result is then turned into text with toString.
     */
    private static final Object EMPTY_STRING = "";

    /**
     * {@inheritDoc}
     */
    public boolean check( ConfigElement element, List<ConstraintsProblem> problems,
            Map<ParameterTypes, ?> optionalParameters ) {

        // Assert.isLegal throws an IllegalArgumentException when its condition is false, so a
        // missing property, value or provider stops the check before any problem is recorded.
        Assert.isLegal(optionalParameters.containsKey(ParameterTypes.PROPERTY));
        Assert.isLegal(optionalParameters.containsKey(ParameterTypes.PROPERTY_VALUE));
        Assert.isLegal(optionalParameters.containsKey(ParameterTypes.MODEL_INFO_PROVIDER));

        Property property = (Property) optionalParameters.get(ParameterTypes.PROPERTY);
        Object propertyValue = optionalParameters.get(ParameterTypes.PROPERTY_VALUE);
        ModelInfoProvider modelInfoProvider = (ModelInfoProvider) optionalParameters.get(ParameterTypes.MODEL_INFO_PROVIDER);

        // Problems go into a local list first so that the return value reflects only this check,
        // not problems the caller already had in its list.
        List<ConstraintsProblem> charsetProblems = new LinkedList<ConstraintsProblem>();
        CharsetEncoder encoder = CharsetEncoderManager.getInstance().getCharsetEncoder(modelInfoProvider);

        // With no encoder for the model nothing is scanned, the local list stays empty and the
        // method returns true.
        if( encoder != null ) {
            String textToBeVerified = null;
            try {
                textToBeVerified = TypeConverterService.getInstance().convertToType(propertyValue, EMPTY_STRING).toString();

            } catch( ConvertException convertException ) {
                if( LOGGER.isDebugEnabled() ) {
                    LOGGER.debug(new StringBuilder(".check: Cannot convert value >>").append(propertyValue.toString()).append("<<").toString(),
                                 convertException);
                }
                // If conversion fails, the raw value's own toString text is checked instead, so
                // the scan still runs.
                textToBeVerified = propertyValue.toString();
            }

            for( int index = 0; index < textToBeVerified.length(); index++ ) {
                char singleChar = textToBeVerified.charAt(index);
                // Each failing character yields its own problem, so under US-ASCII the text "aéé"
                // gives two problems, at positions 2 and 3.
                if( !encoder.canEncode(singleChar) ) {
                    Map<String, String> messageProperties = new HashMap<String, String>(MSG_PROPERTIES_MAP_INIT_CAPACITY);
                    messageProperties.put("CHARACTER", String.valueOf(singleChar));

                    /** Do not use internal index of the character, instead of this use position */
                    messageProperties.put("POSITION", String.valueOf(index + 1));
                    // The charset's canonical name fills the CODE_PAGE entry of the message, so
                    // the message names the charset the text was checked against.
                    messageProperties.put("CODE_PAGE", encoder.charset().name());

                    // The problem is attached to the checked property with ERROR severity, the
                    // OTHER relation and INTERNAL scope.
                    ConstraintsProblem problem = new ConstraintsProblem(element, property, Severity.ERROR, null,
                                                                        ConstraintsResourceKeys.INVALID_CHARACTER, messageProperties, null, Relation.OTHER,
                                                                        ConstraintsProblem.Scope.INTERNAL);

                    charsetProblems.add(problem);
                }
            }
        }

        problems.addAll(charsetProblems);
        // Returns true only when no character was rejected; adding an empty list leaves the
        // caller's problems unchanged.
        return charsetProblems.isEmpty();
    }
}

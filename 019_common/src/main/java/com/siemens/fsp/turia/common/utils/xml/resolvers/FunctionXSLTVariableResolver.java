/*
 * Resolves the variable current_date_time to the present date and time as text, and returns null
 * for any other variable.
 */
package com.siemens.fsp.turia.common.utils.xml.resolvers;

import com.siemens.fsp.turia.common.utils.xml.XSLTVariableResolver;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Function variable resolver.
 */
public class FunctionXSLTVariableResolver extends XSLTVariableResolver {

    private static final String CURRENT_DATE_TIME_VARIABLE = "current_date_time";

    @Override
    public String resolve(String prefix, String... args) {

        // args[0] names the variable and args[1] is an optional SimpleDateFormat pattern; prefix
        // is not used.
        String variable = get(args, 0);

        if (CURRENT_DATE_TIME_VARIABLE.equals(variable)) {
            String dateTimeFormat = get(args, 1);

            if (dateTimeFormat != null) {

                // An invalid pattern makes the SimpleDateFormat constructor throw
                // IllegalArgumentException.
                return new SimpleDateFormat(dateTimeFormat).format(new Date());
            } else {
                // Without a pattern, the default pattern and symbols of the default locale apply.
                return new SimpleDateFormat().format(new Date());
            }
        }

        return null;
    } 
}

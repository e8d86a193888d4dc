/*
 * Checks whether a value lines up with a fixed resolution step. A string is parsed as a TimeType
 * and passes when its local time divides evenly by the resolution. A collection passes only when
 * every element does, and any other type fails.
 */
package com.siemens.fsp.f20.fu20.core.presentation.validators;

import com.siemens.fsp.f20.fu20.models.common.datatypes.TimeType;

import java.util.Collection;

/**
 * 
 * Checks, if some value matches provided resolution
 * 
 * For example, can check if a time interval is in multiples of 10
 * minutes -> Resolution of 10.
 * 
 */
public class ResolutionValidator implements AbstractEditorValidator {

    private final int _resolution;

    public ResolutionValidator(final int resolution) {
        _resolution = resolution;
    }

    @Override
    public boolean isValid(final Object value) {
        boolean result = false;

        if (value instanceof Collection) {
            result = isValid((Collection<?>) value);
        } else if (value instanceof String) {
            result = isValid((String) value);
        }

        return result;
    }

    private boolean isValid(final Collection<?> value) {
        boolean result = true;
        // Each element goes back through isValid(Object), so nested collections are checked too;
        // an empty collection stays true.
        for (Object singleValue : value) {
            result = isValid(singleValue);
            if (!result) {
                break;
            }
        }
        return result;
    }

    private boolean isValid(final String value) {
        boolean result = false;
        try {
            // A string that TimeType rejects with IllegalArgumentException leaves the result
            // false.
            final TimeType inputTime = new TimeType(value);
            // With a resolution of 10, a local time of 30 leaves remainder 0 and passes, while 25
            // leaves 5 and fails.
            result = inputTime.getLocalTime() % _resolution == 0;
        } catch (final IllegalArgumentException e) {
        }
        return result;
    }

}

package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * This class gets the Maximum size for an FS 2.0 element
 *
 *
 */
public final class GetEOParameterTypeMaxSizeHandler extends ParameterTypesVariableHandler {

    /**
     * Properties report their maximum value; any other feature reports its upper bound.
     */
    @Override
    protected String resolve() {
        String max = "";

        if (getFeature() instanceof Property) {
            // Appending to an empty string turns a null maximum into the text "null".
            max += ((Property) getFeature()).getMaxValue();
        } else
        {
            max += getFeature().getUpperBound();
        }

        return max;
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkFeature(); // check for current feature in context
    }
}

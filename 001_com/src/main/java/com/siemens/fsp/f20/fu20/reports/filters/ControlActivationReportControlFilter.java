package com.siemens.fsp.f20.fu20.reports.filters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.utils.base.ElementFilter;

/**
 * Elements outside a ControlGroupElem always pass; inside one, a control passes only if it
 * implements ReportControlActivationInterface and its enableControlActivationReport flag is true.
 */
public class ControlActivationReportControlFilter implements ElementFilter {

    @Override
    public boolean accept(final ConfigElement _elementToFilter) {
        // some sanity check
        if (_elementToFilter == null || !_elementToFilter.getParent().isInstanceOf("ControlGroupElem")) {
            // Accept elements that are not controls of a control group.
            return true;
        }

        // Reject if it's not Implementing the interface
        if (!_elementToFilter.isInstanceOf("ReportControlActivationInterface")
                || _elementToFilter.get("enableControlActivationReport") == null) {
            // A missing flag is treated as disabled, which also keeps the Boolean cast below from
            // unboxing null.
            return false;
        }

        // Assumes the property holds a Boolean; any other type throws ClassCastException.
        return (Boolean) _elementToFilter.get("enableControlActivationReport");
    }
}

package com.siemens.fsp.f20.fu20.reports.filters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.utils.base.ElementFilter;

/**
 * Inside an EffectGroupElem, an effect passes only if it implements
 * ReportControlEffectActivationInterface; there is no enable flag to check, unlike controls.
 */
public class ControlActivationReportEffectFilter implements ElementFilter {
    @Override
    public boolean accept(final ConfigElement _elementToFilter) {
        // some sanity check
        if (_elementToFilter == null || !_elementToFilter.getParent().isInstanceOf("EffectGroupElem")) {
            // Accept elements that are not effects of an effect group.
            return true;
        }

        // Return True if it's implementing the interface
        return _elementToFilter.isInstanceOf("ReportControlEffectActivationInterface");
    }
}

package com.siemens.fsp.f20.fu20.reports.filters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

/**
 * A control group passes if at least one of its children passes the control filter; a group with
 * no children is rejected.
 */
public class ControlActivationReportControlGroupFilter extends ControlActivationReportControlFilter {
    @Override
    public boolean accept(final ConfigElement _elementToFilter) {
        // some sanity check
        if (_elementToFilter == null || !_elementToFilter.isInstanceOf("ControlGroupElem")) {
            // Accept elements that are not control groups.
            return true;
        }
        // Get the children of the ControlGroup
        final List<ConfigElement> effects = _elementToFilter.getChildren();

        // Iterate all children, and ask the parent class to verify
        // If there is at least ONE control to enable, return true
        for (final ConfigElement acceptableEffect : effects) {
            // Each child is tested through the parent filter, whose check of the child's parent is
            // met because that parent is this group.
            if (super.accept(acceptableEffect)) {
                // If there is an Element accepted, return true
                return true;
            }
            // else, iterate other elements
        }

        // If all are rejected for one controlgroup, return false.
        return false;
    }
}

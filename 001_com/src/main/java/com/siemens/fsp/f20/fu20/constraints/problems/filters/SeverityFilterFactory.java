package com.siemens.fsp.f20.fu20.constraints.problems.filters;

import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory class for <code>SeverityFilter</code>.
 */
public abstract class SeverityFilterFactory {

    /**
     * Stores references to severity filter objects for each severity type.
     */
    private static Map<Severity, SeverityFilter> _filterMap = null;

    /**
     * Returns a severity filter object for a severity.
     * 
     * @param severity
     *                 the severity for which a filter object is needed.
     * @return a severity filter object for the given severity.
     */
    public static SeverityFilter getFilter(final Severity severity) {
        // The map is filled lazily on first use. There is no synchronisation, so two threads
        // calling this for the first time may each build a map.
        if (_filterMap == null) {
            initialize();
        }
        // Only the five severities put in below have filters; any other value returns null, and
        // the callers in FilterUtils would then fail on that null.
        return _filterMap.get(severity);
    }

    /**
     * Initializes the filter map for all severity types.
     */
    private static void initialize() {
        _filterMap = new HashMap<Severity, SeverityFilter>();
        // Each severity gets one shared filter instance, which is fine because a SeverityFilter
        // cannot be changed after construction.
        _filterMap.put(Severity.ERROR, new SeverityFilter(Severity.ERROR));
        _filterMap.put(Severity.WARNING, new SeverityFilter(Severity.WARNING));
        _filterMap.put(Severity.INFO, new SeverityFilter(Severity.INFO));
        _filterMap.put(Severity.IGNORE, new SeverityFilter(Severity.IGNORE));
        _filterMap.put(Severity.DERIVED, new SeverityFilter(Severity.DERIVED));
    }
}

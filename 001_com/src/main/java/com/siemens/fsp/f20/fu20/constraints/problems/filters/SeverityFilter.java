package com.siemens.fsp.f20.fu20.constraints.problems.filters;

import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.turia.common.problem.Severity;

import org.eclipse.core.runtime.Assert;

/**
 * Filter that matches all problems with a certain severity.
 */
public final class SeverityFilter extends ProblemFilter {

    /** the severity */
    private Severity _severity = null;

    /**
     * Creates a new instance of <code>SeverityFilter</code>.
     * 
     * @param severity
     *            the <code>Severity</code> to filter on.
     */
    public SeverityFilter(final Severity severity) {
        // A null severity fails here, so matches never needs to guard against a null _severity.
        Assert.isNotNull(severity);
        _severity = severity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean matches(final ConstraintsProblem problem) {
        // A null problem never matches; the equals call is made on the filter's own severity,
        // which cannot be null.
        return problem != null ? getSeverity().equals(problem.getSeverity())
            : false;
    }

    /**
     * Returns the severity for which this filter tests problems.
     * 
     * @return a <code>Severity</code> object.
     */
    private Severity getSeverity() {
        return _severity;
    }

}

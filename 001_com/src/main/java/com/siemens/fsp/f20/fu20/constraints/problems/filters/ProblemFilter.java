package com.siemens.fsp.f20.fu20.constraints.problems.filters;

import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;

import java.util.ArrayList;
import java.util.List;

/**
 * Superclass for all problem filters offering a filter() method to extract
 * matching problems from a collection/list of problems.
 */
public abstract class ProblemFilter {

    /**
     * Creates a new instance of <code>ProblemFilter</code>.
     */
    public ProblemFilter() {
        // does nothing
    }

    /**
     * Filters all problems that match a filter criteria and returns a list of
     * the matching problems.
     * 
     * @param problems
     *                 the <code>List</code> of the problems the filter will be
     *                 applied on.
     * @return a <code>List</code> of matching <code>ConstraintsProblem</code>.
     */
    public List<ConstraintsProblem> filter(final List<ConstraintsProblem> problems) {
        // A null input list yields an empty, modifiable list rather than null; the order of the
        // input is kept.
        List<ConstraintsProblem> filteredProblems = new ArrayList<ConstraintsProblem>();
        if (problems != null) {
            for (ConstraintsProblem checkedProblem : problems) {
                // Each subclass decides what matches; elements that do not match are dropped, and
                // the input list itself is not changed.
                if (matches(checkedProblem)) {
                    filteredProblems.add(checkedProblem);
                }
            }
            return filteredProblems;
        }
        return filteredProblems;
    }

    /**
     * Checks if the <code>ConstraintsProblem</code> matches the filter's
     * criteria.
     * 
     * @param problem
     *                the problem to be checked.
     * @return <code>true</code> if the problem matches the filters criteria,
     *         otherwise <code>false</code>
     */
    public abstract boolean matches(final ConstraintsProblem problem);

}

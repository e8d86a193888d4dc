package com.siemens.fsp.f20.fu20.constraints.util;

import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.problems.filters.SeverityFilter;
import com.siemens.fsp.f20.fu20.constraints.problems.filters.SeverityFilterFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Utility class with often used methods.
 */
public abstract class FilterUtils {

    /**
     * Removes all problems with {@link Severity#IGNORE} and all problems whose
     * {@link Feature} has a problem with {@link Severity#IGNORE}.
     * 
     * @param problems
     *            the problems to be checked
     * @return the filtered {@link List} of {@link ConstraintsProblem}, no
     *         {@link ConstraintsProblem}s with <code>IGNORE</code>
     *         {@link Severity}
     */
    public static final List<ConstraintsProblem> filterOutIgnoredProblems(
        final List<ConstraintsProblem> problems) {

        // The empty result is immutable, while a non-empty result is a modifiable LinkedList. The
        // input must not be null.
        List<ConstraintsProblem> filteredProblems = Collections.emptyList();

        if (!problems.isEmpty()) {

            filteredProblems = new LinkedList<ConstraintsProblem>(problems);
            // The features are collected first, so that a single IGNORE problem removes every
            // problem of that feature, whatever its own severity.
            final Collection<Feature> ignoredFeatures = FilterUtils
                .getFeaturesForSeverity(filteredProblems, Severity.IGNORE);

            final Iterator<ConstraintsProblem> problemIterator = filteredProblems
                .iterator();
            while (problemIterator.hasNext()) {
                final ConstraintsProblem checkedProblem = problemIterator
                    .next();
                // Problems with a null feature are removed only if they are IGNORE themselves,
                // since null is never added to ignoredFeatures.
                if (checkedProblem.getSeverity().equals(Severity.IGNORE)
                    || ignoredFeatures.contains(checkedProblem.getFeature())) {
                    problemIterator.remove();
                }
            }
        }
        return filteredProblems;
    }

    /**
     * Returns a list of {@link ConstraintsProblem}s which have the given
     * {@link Severity}.
     * 
     * @param problems
     *            the problems which will be filtered for their severity
     * @param severity
     *            The {@link Severity} of the {@link ConstraintsProblem}s that
     *            will be returned.
     * @return a {@link List} of {@link ConstraintsProblem}s which have the
     *         given {@link Severity}
     */
    public static final List<ConstraintsProblem> filterProblemsBySeverity(
        final List<ConstraintsProblem> problems, final Severity severity) {

        List<ConstraintsProblem> filteredProblems = Collections.emptyList();

        // A null severity gives an empty immutable list instead of failing; the copy made below is
        // not strictly needed, because filter builds a new list anyway.
        if (!problems.isEmpty() && severity != null) {
            filteredProblems = new LinkedList<ConstraintsProblem>(problems);

            final SeverityFilter severityFilter = SeverityFilterFactory
                .getFilter(severity);
            filteredProblems = severityFilter.filter(filteredProblems);
        }

        return filteredProblems;
    }

    /**
     * Determines and returns a set of {@link Feature}s which have problems that
     * match a given {@link Severity}.
     * 
     * @param problems
     *            the {@link List} of {@link ConstraintsProblem}s
     * @param severity
     *            the problem's {@link Severity}
     * @return a {@link Set} of {@link Feature}s
     */
    public static final Collection<Feature> getFeaturesForSeverity(
        final List<ConstraintsProblem> problems, final Severity severity) {

        // The severity must be one the factory knows, otherwise the filter is null and this fails.
        // Features keep the order of their first problem.
        final SeverityFilter severityFilter = SeverityFilterFactory
            .getFilter(severity);
        final Set<Feature> features = new LinkedHashSet<Feature>();
        for (ConstraintsProblem problem : severityFilter.filter(problems)) {
            final Feature problemFeature = problem.getFeature();
            if (problemFeature != null) {
                features.add(problemFeature);
            }
        }
        return features;
    }
}

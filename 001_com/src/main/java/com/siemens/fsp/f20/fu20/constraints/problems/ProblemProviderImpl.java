package com.siemens.fsp.f20.fu20.constraints.problems;

import com.siemens.fsp.f20.fu20.constraints.interfaces.internal.ProblemChecker;
import com.siemens.fsp.f20.fu20.constraints.interfaces.internal.ProblemProvider;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.util.FilterUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * ConstraintsProblem provider implementation that calls the checker for retrieving the relevant problems. Additionally it filters out problems marked as "ignored".
 */
public class ProblemProviderImpl implements ProblemProvider {

    /** configuration root element */
    private ConfigElement _configurationRootElement = null;
    /** problem checker */
    private ProblemChecker _problemChecker = null;

    /**
     * Construct a <code>ProblemProviderImpl</code>
     *
     * @param problemChecker          problem checker
     * @param configurationRootElement configuration root element
     */
    public ProblemProviderImpl(ProblemChecker problemChecker, ConfigElement configurationRootElement) {
        Assert.isNotNull(problemChecker);
        Assert.isNotNull(configurationRootElement);

        _problemChecker = problemChecker;
        _configurationRootElement = configurationRootElement;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ConstraintsProblem> getAllProblems(ConfigElement element) {
        // Read-only elements and elements from another configuration root get no problems and no
        // severities.
        if (!isProcessingEnabled(element)) {
            return Collections.emptyList();
        }

        List<ConstraintsProblem> problems = new LinkedList<ConstraintsProblem>();
        problems.addAll(getAllElementProblems(element));

        return problems;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<Severity> getAllSeverities(ConfigElement element) {
        if (!isProcessingEnabled(element)) {
            return Collections.emptySet();
        }

        List<ConstraintsProblem> elementProblems = getAllElementProblems(element);
        Collection<Severity> severities = prepareElementSeverities(elementProblems);
        return severities;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ConstraintsProblem> getModelProblems(ConfigElement element) {
        Map<ConfigElement, List<ConstraintsProblem>> foundProblems = getProblemChecker().checkModelConstraints(element);
        // The model check result can hold other elements' problems; only those of the given
        // element are returned. These are not filtered for ignored problems, unlike
        // getAllElementProblems.
        return foundProblems.containsKey(element) ? foundProblems.get(element) : Collections.<ConstraintsProblem>emptyList();
    }

    /**
     * Gets all element problems
     *
     * @param element element to get problems for
     * @return list of relevant problems
     */
    private List<ConstraintsProblem> getAllElementProblems(ConfigElement element) {
        Map<ConfigElement, List<ConstraintsProblem>> foundProblems = getProblemChecker().check(element);
        List<ConstraintsProblem> elementProblems = foundProblems.get(element);
        if (elementProblems == null) {
            elementProblems = Collections.emptyList();
        } else {
            // Problems marked as ignored are removed here, so both the problem list and the
            // severities leave them out.
            elementProblems = FilterUtils.filterOutIgnoredProblems(elementProblems);
        }
        return elementProblems;
    }

    /**
     * Gets the configuration root element.
     *
     * @return the configuration root element
     */
    private ConfigElement getConfigurationRootElement() {
        return _configurationRootElement;
    }

    /**
     * Gets the problem checker.
     *
     * @return the problem checker
     */
    private ProblemChecker getProblemChecker() {
        return _problemChecker;
    }

    /**
     * Checks whether a given element is in a writable configuration data.
     *
     * @param element the element to be checked
     * @return {@code true} when the element is writable and belongs to the configuration root element, otherwise {@code false}
     */
    private boolean isProcessingEnabled(ConfigElement element) {
        // The element must be writable and its root must equal the configured root; the root is
        // checked again on each call.
        if (element.getStatus().equals(ConfigElement.Status.READ_WRITABLE) && getConfigurationRootElement().equals(ConfigDataUtils.getRootElement(element))) {
            return true;
        }
        return false;
    }

    /**
     * Builds the severities collection based on the problems list.
     *
     * @param elementProblems element problems list
     * @return severities collection
     */
    private Collection<Severity> prepareElementSeverities(List<ConstraintsProblem> elementProblems) {
        // With no problems the shared immutable empty set is returned, so callers must not add to
        // it.
        Collection<Severity> severities = Collections.emptySet();
        if (!elementProblems.isEmpty()) {
            severities = new HashSet<Severity>();

            // Only error, warning and info are recorded; problems with any other severity add
            // nothing to the set.
            if (!FilterUtils.filterProblemsBySeverity(elementProblems, Severity.ERROR).isEmpty()) {
                severities.add(Severity.ERROR);
            }
            if (!FilterUtils.filterProblemsBySeverity(elementProblems, Severity.WARNING).isEmpty()) {
                severities.add(Severity.WARNING);
            }
            if (!FilterUtils.filterProblemsBySeverity(elementProblems, Severity.INFO).isEmpty()) {
                severities.add(Severity.INFO);
            }
        }
        return severities;
    }
}

package com.siemens.fsp.f20.fu20.constraints.interfaces.internal;

import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;
import java.util.Map;

/**
 * Contract for scanning a model subtree for constraint problems. Both methods return a map that
 * must not be null; an element appears as a key only when it has at least one problem, so an
 * absent key means no conflict.
 */
public interface ProblemChecker {

    /**
     * Validates a subtree of model, looking for problems.
     * <p>
     * Breadth-first: children always before parents
     * <p>
     * This method is run on all elements whose contents have been subscribed; internal result must be added to a
     * temporary container until it can be made available to ProblemProvider.
     * 
     * @param element
     *            the root element of the subtree to scan
     * @return Map element -> problems. Mandatory. Only conflicted ConfigElements will have a problem List entry.
     */
    Map<ConfigElement, List<ConstraintsProblem>> check(ConfigElement element);

    /**
     * Validates a subtree of model when opening model, looking for problems for model constraints.
     * <p>
     * Breadth-first: children always before parents
     * <p>
     * This method is run on all elements whose contents have been subscribed; internal result must be added to a
     * temporary container until it can be made available to ProblemProvider.
     * 
     * @param element
     *            the root element of the subtree to scan
     * @return Map element -> problems. Mandatory. Only conflicted ConfigElements will have a problem List entry.
     */
    Map<ConfigElement, List<ConstraintsProblem>> checkModelConstraints(
            ConfigElement element);

}

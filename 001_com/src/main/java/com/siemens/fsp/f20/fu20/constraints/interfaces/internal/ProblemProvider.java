package com.siemens.fsp.f20.fu20.constraints.interfaces.internal;

import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collection;
import java.util.List;

/**
 * Provides access to {@link ConstraintsProblem}s.
 */
public interface ProblemProvider {

    /**
     * Returns problems from all relations.
     * 
     * @param ce
     *            Config element
     * @return {@link List} of {@link ConstraintsProblem}, does not need to be serialized
     */
    List<ConstraintsProblem> getAllProblems(ConfigElement ce);

    /**
     * Returns severities for a configuration element and encapsulated local EOIs
     *
     * @param contextCE
     *            Configuration element
     * @return List of {@link Severity}
     */
    Collection<Severity> getAllSeverities(ConfigElement contextCE);

    /**
     * Returns problems from EOI relations.
     * 
     * @param ce
     *            Config element
     * @return {@link List} of {@link ConstraintsProblem}, does not need to be serialized
     */
    List<ConstraintsProblem> getModelProblems(ConfigElement ce);

}

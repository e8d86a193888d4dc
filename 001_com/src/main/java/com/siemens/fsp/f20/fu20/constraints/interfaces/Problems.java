/*
 * Queries model problems for a configuration element: its highest severity, all problems or those
 * at or above a severity, and whether any exist. That last check can optionally include
 * successors.
 */
package com.siemens.fsp.f20.fu20.constraints.interfaces;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;

public interface Problems {

    Severity getMaxSeverity(ConfigElement elem);

    List<? extends ModelProblem> getProblems(ConfigElement elem);

    List<? extends ModelProblem> getProblems(ConfigElement elem, Severity withAtLeastSeverityLevel);

    boolean hasProblems(ConfigElement configElement, Severity withAtLeastSeverityLevel);

    boolean hasProblems(ConfigElement configElement, Severity withAtLeastSeverityLevel, boolean withSuccessors);

}

/*
 * Bundles problem access, feature queries, problem control, incident filtering and disposal into
 * one type, which ConstraintsManager hands out for each model info provider.
 */
package com.siemens.fsp.f20.fu20.constraints;

import com.siemens.fsp.f20.fu20.common.utils.Disposeable;
import com.siemens.fsp.f20.fu20.constraints.interfaces.Features;
import com.siemens.fsp.f20.fu20.constraints.interfaces.Problems;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ProblemsControl;
import com.siemens.fsp.f20.fu20.modelmanager.core.IncidentFilter;

public interface ProblemManager extends Problems, Features, ProblemsControl, IncidentFilter, Disposeable {

}

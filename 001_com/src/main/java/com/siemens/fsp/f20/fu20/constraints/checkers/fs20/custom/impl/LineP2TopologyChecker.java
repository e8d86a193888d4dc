/*
 * Delegates P2 topology validation of the element to the shared P2TopologyValidator instance,
 * passing an empty list as the second argument. The validator's problems are appended to the
 * caller's list, and the result is true only when it returned none.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.util.topology.P2TopologyValidator;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Validates P2 topology.
 * 
 */
public class LineP2TopologyChecker extends CustomChecker {

    // No access param neccessary here
    @Override
    public boolean check(ConfigElement element, List<ConstraintsProblem> problems,
            Map<Checker.ParameterTypes, ?> optionalParameters) {
        List<ConstraintsProblem> topologyProblems = P2TopologyValidator.getInstance().validate(element,
                Collections.emptyList());

        problems.addAll(topologyProblems);
        return topologyProblems.isEmpty();
    }

}

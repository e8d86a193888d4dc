/*
 * Reports ERROR problems for elements that implement CustomerTextDerivableInterface when derived
 * customer text has more than one possible source. This happens when the element derives its own
 * text and has several predecessors, or when one of its successors has several predecessors and
 * this element is one of them. Predecessor and successor lookups come from
 * DerivedCustomerTextService. Problems are gathered in a local list and then appended to the
 * caller's list.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.utils.customertext.DerivedCustomerTextService;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The Class CustomerTextChecker. Reports conflicts when an element with derived
 * customer text, or one of its successors, has more than one predecessor.
 * 
 */
public class CustomerTextChecker extends CustomChecker {
    // No access param neccessary here
    @Override
    public boolean check(ConfigElement element, List<ConstraintsProblem> problems,
            Map<Checker.ParameterTypes, ?> optionalParameters) {
        List<ConstraintsProblem> addedProblems = new LinkedList<>();
        if (element.isInstanceOf("CustomerTextDerivableInterface")) {
            checkMultiplePredecessors(element, addedProblems);
        }
        problems.addAll(addedProblems);
        // The result reflects only problems added by this call, not any that were already in the
        // caller's list.
        return addedProblems.isEmpty();
    }

    private void checkMultiplePredecessors(ConfigElement element, List<ConstraintsProblem> problems) {
        Boolean derived = (Boolean) element.get("deriveCustomertext");
        // The element's own conflict is raised only when its derivation flag is set. The successor
        // loop below runs whether or not the flag is set.
        if (derived && DerivedCustomerTextService.getPredecessors(element, false).size() > 1) {
            problems.add(new ConstraintsProblem(element, null, Severity.ERROR, null,
                    ConstraintsResourceKeys.DERIVED_PREDECESSOR_CONFLICT_ON_ELEMENT, new HashMap(), null));
        }
        for (ConfigElement successor : DerivedCustomerTextService.getSuccessors(element)) {
            List<ConfigElement> predecessors = DerivedCustomerTextService.getPredecessors(successor, false);
            // successor has more than one predecessor and one of them is
            // the current element
            if (predecessors.size() > 1 && predecessors.contains(element)) {
                // These values are the same for every conflicting predecessor, so they are read
                // once, outside the inner loop.
                String elementID1 = element.get("elementId").toString();
                String elementID3 = successor.get("elementId").toString();
                String customerText1 = element.get("customerText").toString();

                // Each other predecessor gets its own problem, attached to this element. For
                // example, if successor C has predecessors [A, B, D] and the element is A, two
                // problems are produced: A/B/C and A/D/C.
                for (ConfigElement predecessor : predecessors) {
                    // Skipping the element itself means it is never reported as conflicting with
                    // its own text.
                    if (predecessor.equals(element)) {
                        continue;
                    }
                    Map<String, Object> params = new HashMap();
                    params.put("FIRST_ELEMENTID", elementID1);
                    params.put("SECOND_ELEMENTID", predecessor.get("elementId").toString());
                    params.put("THIRD_ELEMENTID", elementID3);
                    params.put("FIRST_CUSTOMERTEXT", customerText1);
                    params.put("SECOND_CUSTOMERTEXT", predecessor.get("customerText"));
                    problems.add(new ConstraintsProblem(element, null, Severity.ERROR, null,
                            ConstraintsResourceKeys.DERIVED_PREDECESSOR_CONFLICT_ON_PREDECESSOR, params, null));
                }
            }
        }
    }

}

/*
 * Decides whether an element has a problem of a searched severity. It asks the
 * PresentationProblemManager for the element's problems, passing the lowest searched severity,
 * then checks each returned problem against the searched set.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationProblemManager;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementMatcher;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Matches the elements having a problem of one of the searched severities.
 */
public class ProblemsMatcher implements ElementMatcher
{
    private final Collection<Severity> _severities;

    /**
     * @param severities the searched severities
     */
    public ProblemsMatcher(final Collection<Severity> severities)
    {
        // Copied, so later changes to the caller's collection do not change what is matched.
        _severities = new ArrayList<Severity>(severities);
    }

    @Override
    public boolean matches(final ConfigElement element)
    {
        // With no severities nothing can match, and getLowest would return null.
        if (element == null || _severities.isEmpty())
        {
            return false;
        }
        final List<? extends ModelProblem> problems =
            PresentationProblemManager.getInstance().getProblems(element, getLowest());
        if (problems != null)
        {
            for (final ModelProblem problem : problems)
            {
                // Each returned problem is still checked against the searched set, so only an
                // exact severity match counts.
                if (_severities.contains(problem.getSeverity()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    private Severity getLowest()
    {
        Severity lowest = null;
        for (final Severity severity : _severities)
        {
            // Picks the minimum by Severity.compareTo; the first severity always sets the starting
            // value.
            if (lowest == null || severity.compareTo(lowest) < 0)
            {
                lowest = severity;
            }
        }
        return lowest;
    }
}

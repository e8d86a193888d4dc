package com.siemens.fsp.f20.fu20.services.presentation.adapters;

import com.siemens.fsp.f20.fu20.constraints.ProblemManager;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The problems of the model the {@link ModelHolder} holds, as the views show them: each question is handed to the
 * problem manager of the held item; without a held item there are no problems.
 */
public final class PresentationProblemManager
{
    private static final PresentationProblemManager INSTANCE = new PresentationProblemManager();

    private PresentationProblemManager()
    {
        super();
    }

    /**
     * @return the single instance
     */
    public static PresentationProblemManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * Looked up on each call, so the problem manager of whichever item is held at that moment
     * answers; nothing is cached.
     */
    private ProblemManager getProblemManager()
    {
        final ModelHolder modelHolder = ModelHolder.getInstance();
        // A missing holder is treated like a missing item.
        final BaseItem baseItem = modelHolder != null ? modelHolder.getBaseItem() : null;
        return baseItem != null ? baseItem.getProblemManager() : null;
    }

    /**
     * @param element an element
     * @param severity the lowest severity counted
     * @return <code>true</code> if the element or one of its successors has a problem of at least the severity
     */
    public boolean hasAnyProblem(final ConfigElement element, final Severity severity)
    {
        final ProblemManager problemManager = getProblemManager();
        // A null element or no held item answers false instead of failing.
        return element != null && problemManager != null && problemManager.hasProblems(element, severity, true);
    }

    /**
     * @param element an element
     * @param severity the lowest severity counted
     * @return <code>true</code> if the element itself has a problem of at least the severity
     */
    public boolean hasProblems(final ConfigElement element, final Severity severity)
    {
        final ProblemManager problemManager = getProblemManager();
        return element != null && problemManager != null && problemManager.hasProblems(element, severity);
    }

    /**
     * @param element an element
     * @param severity the lowest severity counted
     * @return the problems of the element with at least the severity
     */
    public List<? extends ModelProblem> getProblems(final ConfigElement element, final Severity severity)
    {
        final ProblemManager problemManager = getProblemManager();
        if (element == null || problemManager == null)
        {
            // An empty list is returned rather than null, so callers can iterate without checks.
            return Collections.emptyList();
        }
        return problemManager.getProblems(element, severity);
    }

    /**
     * @param element an element
     * @return the highest severity of the problems of the element, <code>null</code> if it cannot be told
     */
    public Severity getMaxSeverity(final ConfigElement element)
    {
        final ProblemManager problemManager = getProblemManager();
        // There is also no severity without an element or without a held item.
        return element != null && problemManager != null ? problemManager.getMaxSeverity(element) : null;
    }

    /**
     * @param element an element
     * @return the features of the element whose problems are ignored
     */
    public Collection<Feature> getIgnoredFeatures(final ConfigElement element)
    {
        final ProblemManager problemManager = getProblemManager();
        if (element == null || problemManager == null)
        {
            // With no element or no held item, no feature counts as ignored.
            return Collections.emptyList();
        }
        return problemManager.getIgnoredFeatures(element);
    }

    /**
     * @param problem a problem
     * @return <code>true</code> if the element of the problem is not hidden by the problem manager
     */
    public boolean isVisible(final ModelProblem problem)
    {
        final ProblemManager problemManager = getProblemManager();
        // With no held item, or for a problem without an element, the problem counts as not
        // visible.
        return problemManager != null && problem.getElement() != null
            && !problemManager.isIncidentHidden(problem.getElement());
    }
}

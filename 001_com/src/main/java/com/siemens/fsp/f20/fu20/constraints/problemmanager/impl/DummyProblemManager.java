/*
 * Problem manager that reports a clean model for every query: empty feature and problem lists,
 * Severity.NONE as the maximum severity, and false for every problem or hidden-incident check. The
 * constructor still requires a non-null model info provider, so the inherited dispose always
 * broadcasts the close of that provider's roots through CloseEventMediator. Unloading panels does
 * nothing here. Unlike ProblemManagerImpl, it writes no cached status and raises no
 * PanelUnloadMediator event.
 */
package com.siemens.fsp.f20.fu20.constraints.problemmanager.impl;

import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.problemmanager.AbstractProblemManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class DummyProblemManager extends AbstractProblemManager {
    public DummyProblemManager(ModelInfoProvider modelInfoProvider) {
        super(modelInfoProvider);
    }

    //----------------------------------------------------------------------
    // ProblemManager
    //----------------------------------------------------------------------

    @Override
    public Collection<Feature> getIgnoredFeatures(ConfigElement element) {
        // not implemented
        return Collections.emptyList();
    }

    @Override
    public Collection<Feature> getDerivedFeatures(ConfigElement element) {
        // not implemented
        return Collections.emptyList();
    }

    /**
     * Answers NONE rather than null, so a panel looks free of problems instead of looking like one
     * without a cached status.
     */
    @Override
    public Severity getMaxSeverity(ConfigElement panel) {
        // not implemented
        return Severity.NONE;
    }

    @Override
    public List<? extends ModelProblem> getProblems(ConfigElement element) {
        // not implemented
        return Collections.emptyList();
    }

    @Override
    public List<? extends ModelProblem> getProblems(ConfigElement element, Severity severity) {
        // not implemented
        return Collections.emptyList();
    }

    @Override
    public boolean hasProblems(ConfigElement element, Severity severity) {
        // not implemented
        return false;
    }

    /**
     * Returns false even when includingSubtree is set; children are never visited.
     */
    @Override
    public boolean hasProblems(ConfigElement element, Severity severity, boolean includingSubtree) {
        // not implemented
        return false;
    }

    @Override
    public boolean isIncidentHidden(ConfigElement element) {
        // not implemented
        return false;
    }

    @Override
    public void unloadPanelProblems(Collection<ConfigElement> panels) {
        // nothing to do
    }
}

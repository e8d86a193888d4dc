/*
 * Problem manager for element templates that answers every problem and feature query with an empty
 * result or false, with one exception: asking for a panel's maximum severity throws
 * UnsupportedOperationException. Callers must therefore not route panel-status queries to this
 * manager. It keeps the model info provider passed to the constructor, which must be non-null. The
 * dispose inherited from AbstractProblemManager therefore announces the closing of that provider's
 * root element and template roots to CloseEventMediator listeners.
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

public class ProblemManagerElementTemplatesImpl extends AbstractProblemManager {
    public ProblemManagerElementTemplatesImpl(ModelInfoProvider modelInfoProvider) {
        super(modelInfoProvider);
    }

    //----------------------------------------------------------------------
    // ProblemManager
    //----------------------------------------------------------------------

    @Override
    public Collection<Feature> getIgnoredFeatures(ConfigElement element) {
        // not required, so not implemented
        return Collections.emptyList();
    }

    @Override
    public Collection<Feature> getDerivedFeatures(ConfigElement element) {
        // not required, so not implemented
        return Collections.emptyList();
    }

    @Override
    public Severity getMaxSeverity(ConfigElement panel) {
    	// Throws instead of returning NONE as DummyProblemManager does, so a panel query sent here
    	// fails at once rather than showing the panel as clean.
    	throw new UnsupportedOperationException();
    }

    @Override
    public List<? extends ModelProblem> getProblems(ConfigElement element) {
        // not required, so not implemented
        return Collections.emptyList();
    }

    @Override
    public List<? extends ModelProblem> getProblems(ConfigElement element, Severity severity) {
        // not required, so not implemented
        return Collections.emptyList();
    }

    @Override
    public boolean hasProblems(ConfigElement element, Severity severity) {
        // not required, so not implemented
        return false;
    }

    @Override
    public boolean hasProblems(ConfigElement element, Severity severity, boolean includingSubtree) {
        // not required, so not implemented
        return false;
    }

    @Override
    public boolean isIncidentHidden(ConfigElement element) {
        // not required, so not implemented
        return false;
    }

    /**
     * Does not notify PanelUnloadMediator, so unload listeners hear nothing about panels passed
     * here.
     */
    @Override
    public void unloadPanelProblems(Collection<ConfigElement> panels) {
        // not required, so not implemented
    }
}

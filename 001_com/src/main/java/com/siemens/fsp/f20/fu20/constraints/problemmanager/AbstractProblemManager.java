package com.siemens.fsp.f20.fu20.constraints.problemmanager;

import com.siemens.fsp.f20.fu20.constraints.ProblemManager;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;

import org.eclipse.core.runtime.Assert;

public abstract class AbstractProblemManager implements ProblemManager {
    private ModelInfoProvider _modelInfoProvider = null;

    /**
     * The no-argument constructor leaves the provider null, so getModelInfoProvider returns null
     * and dispose sends no close event.
     */
    public AbstractProblemManager() {}

    public AbstractProblemManager(ModelInfoProvider modelInfoProvider) {
        Assert.isNotNull(modelInfoProvider);

        _modelInfoProvider = modelInfoProvider;
    }

    /**
     * Every subclass inherits this, so disposing any problem manager with a provider tells all close
     * listeners that its three root objects are gone.
     */
    @Override
    public void dispose() {
        // notify listeners about the closed root element, element templates and panel templates
        if (getModelInfoProvider() != null) {
            CloseEventMediator.getInstance().close(getModelInfoProvider());
        }
    }

    protected final ModelInfoProvider getModelInfoProvider() {
        return _modelInfoProvider;
    }
}

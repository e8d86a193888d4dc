package com.siemens.fsp.f20.fu20.common.ui.sp;

import com.siemens.fsp.f20.fu20.common.sp.model.FilterModel;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.services.presentation.sp.ShowProblemsBusinessLayer;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Monitored work (re)building a problems model: reads the source and applies the filters.
 */
public class InitProblemsModelWork extends BaseMonitoredWork
{
    private final ShowProblemsBusinessLayer _businessLayer;

    private final FilterModel _filterModel;

    private final int _defaultFilterIndex;

    private final Object _sourceChange;

    /**
     * @param name the name of the work shown in the progress
     * @param businessLayer the business layer building the model
     * @param filterModel the filters
     * @param defaultFilterIndex index of the filter node made the default one (out of range for none)
     * @param sourceChange the source of the problems (or its change)
     */
    public InitProblemsModelWork(final String name, final ShowProblemsBusinessLayer businessLayer,
        final FilterModel filterModel, final int defaultFilterIndex, final Object sourceChange)
    {
        super(name);
        _businessLayer = businessLayer;
        _filterModel = filterModel;
        _defaultFilterIndex = defaultFilterIndex;
        _sourceChange = sourceChange;
    }

    /**
     * Same with the default name.
     *
     * @param businessLayer the business layer building the model
     * @param filterModel the filters
     * @param defaultFilterIndex index of the filter node made the default one
     * @param sourceChange the source of the problems (or its change)
     */
    public InitProblemsModelWork(final ShowProblemsBusinessLayer businessLayer, final FilterModel filterModel,
        final int defaultFilterIndex, final Object sourceChange)
    {
        this(CommonUIPlugin.getDefault().getResourceString("sp.initproblemsmodelwork.name"), businessLayer, //$NON-NLS-1$
            filterModel, defaultFilterIndex, sourceChange);
    }

    @Override
    protected IStatus work()
    {
        // An index out of range, negative included, leaves the default filter unchanged.
        if (_defaultFilterIndex >= 0 && _defaultFilterIndex < _filterModel.getFilterNodes().size())
        {
            // The default is set before the build, so the filters applied below include it.
            _filterModel.setDefault(_filterModel.getFilterNodes().get(_defaultFilterIndex));
        }
        // The source is read first; the filters are then applied to the rebuilt model.
        _businessLayer.sourceChanged(_sourceChange);
        _businessLayer.filterSelected(_filterModel);
        // Always OK. An exception leaves this method without a status.
        return Status.OK_STATUS;
    }
}

package com.siemens.fsp.f20.fu20.common.ui.sp;

import com.siemens.fsp.f20.fu20.common.sp.model.FilterModel;
import com.siemens.fsp.f20.fu20.common.sp.model.FilterViewNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemViewNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ShowProblemsModel;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;
import com.siemens.fsp.f20.fu20.services.presentation.sp.ShowProblemsBusinessLayer;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Controls a problems view: builds the model through the business layer, hands it to the view and reacts to the
 * user's filter and selection changes. As model listener it closes the view when another model is loaded.
 */
public abstract class ShowProblemsController implements ModelListener
{
    private final ShowProblemsBusinessLayer _businessLayer;

    private final ShowProblemsView _view;

    private boolean _isInitialized = false;

    /**
     * @param businessLayer the business layer building the model
     * @param view the view
     */
    protected ShowProblemsController(final ShowProblemsBusinessLayer businessLayer, final ShowProblemsView view)
    {
        _businessLayer = businessLayer;
        _view = view;
    }

    /**
     * Builds the model with the default filters, shows it and opens the view.
     *
     * @param isModal true to block the other windows while the view is open
     */
    public void open(final boolean isModal)
    {
        // The model is built before the flag is set, so model events before that are not acted on.
        init();
        _isInitialized = true;
        // The controller is set before the first model is shown, so the view can call back while
        // it shows it.
        _view.setController(this);
        updateModelInView();
        // The view opens last, after it holds the first model.
        _view.open(isModal);
    }

    /**
     * Builds the first model; by default from the default filters without a source.
     */
    protected void init()
    {
        internalInit(getDefaultFilters(), null);
    }

    /**
     * (Re)builds the model of the business layer.
     *
     * @param filterModel the filters to apply
     * @param sourceChange the changed source (e.g. notifications), or null
     */
    protected abstract void internalInit(FilterModel filterModel, Object sourceChange);

    /**
     * @return the filters the view starts with
     */
    protected abstract FilterModel getDefaultFilters();

    /**
     * @return the index of the line of the info area naming the element
     */
    protected int getInfoAreaTableLineIndex()
    {
        return 1;
    }

    /**
     * Called when the user switches a filter: applies the filters and shows the result.
     *
     * @param node the filter
     * @param isActive the new state
     */
    public void handleFilterChanged(final FilterViewNode node, final boolean isActive)
    {
        node.setActive(isActive);
        // The node changes the filter model of the business layer, so the filters are applied
        // again to the current model.
        _businessLayer.filterSelected(_businessLayer.getModel().getFilterModel());
        updateModelInView();
    }

    /**
     * Called on a double click in the problems; by default like a selection change.
     */
    protected void handleDoubleClickSelectionInTable()
    {
        handleSelectionChangedInTable();
    }

    /**
     * Called when the selection of the problems changes: shows the selected node in the info area.
     */
    protected void handleSelectionChangedInTable()
    {
        // Only the first selected element is used. Anything not a problem node, or an empty
        // selection, passes null.
        final Object selected = ((IStructuredSelection)_view.getProblemsTableView().getSelection()).getFirstElement();
        _view.showInfo(selected instanceof ProblemViewNode ? (ProblemViewNode)selected : null,
            getInfoAreaTableLineIndex());
    }

    /**
     * Tells the controller about a double click (from the view).
     */
    public void doubleClicked()
    {
        handleDoubleClickSelectionInTable();
    }

    /**
     * Tells the controller about a selection change (from the view).
     */
    public void selectionChanged()
    {
        handleSelectionChangedInTable();
    }

    /**
     * Shows the current model of the business layer.
     */
    protected void updateModelInView()
    {
        final ShowProblemsModel model = _businessLayer.getModel();
        // Without a model the view keeps what it shows.
        if (model != null)
        {
            _view.updateModel(model);
        }
    }

    /**
     * @return the business layer
     */
    protected ShowProblemsBusinessLayer getBusinessLayer()
    {
        return _businessLayer;
    }

    /**
     * @return the view
     */
    protected ShowProblemsView getShowProblemsView()
    {
        return _view;
    }

    /**
     * @return true once the view was opened
     */
    protected boolean isInitialized()
    {
        return _isInitialized;
    }

    @Override
    public void modelChanged(final ModelEvent evt)
    {
        // Before the view is open, a new model is ignored; after that the view is closed on the UI
        // thread.
        if (_isInitialized)
        {
            CoreUIUtils.ensureAsyncExecOnUIThread(new Runnable()
            {
                @Override
                public void run()
                {
                    _view.closeView();
                }
            });
        }
    }

    @Override
    public void modelDetailChanged(final ConfigurationChangedNotification[] msgs)
    {
        // The flag is read inside the runnable on the UI thread, so the view may have been opened
        // in between.
        CoreUIUtils.ensureAsyncExecOnUIThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (_isInitialized)
                {
                    // The current filters are kept; the notifications are passed as the source
                    // change.
                    internalInit(_businessLayer.getModel().getFilterModel(), msgs);
                    updateModelInView();
                }
            }
        });
    }
}

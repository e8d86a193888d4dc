/*
 * Turns each load of another model into the selection of one action id given at construction. The
 * constructor registers with the model holder, modelChanged calls selectAction, and selectAction
 * marks the id selected and tells every listener unless that id was explicitly disabled. Edits
 * within the loaded model do nothing.
 */
package com.siemens.fsp.f20.fu20.common.ui.adapters;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Action selector that selects its action whenever another model is loaded (e.g. to reset a view).
 */
public class ModelListenerActionSelector implements ActionSelector, ModelListener
{
    private final int _modelChangedActionId;

    /**
     * Copy-on-write, so a listener may add or remove listeners while selectAction loops over them;
     * the loop walks a snapshot.
     */
    private final List<ActionListener> _listeners = new CopyOnWriteArrayList<ActionListener>();

    /**
     * Keyed by action id; an id with no entry counts as enabled.
     */
    private final Map<Integer, Boolean> _enabled = new HashMap<Integer, Boolean>();

    private final Map<Integer, Boolean> _selected = new HashMap<Integer, Boolean>();

    /**
     * Registers the selector as model listener.
     *
     * @param modelChangedActionId the action selected when the model changes
     */
    public ModelListenerActionSelector(final int modelChangedActionId)
    {
        _modelChangedActionId = modelChangedActionId;
        ModelHolder.getInstance().addModelListener(this);
    }

    @Override
    public void modelChanged(final ModelEvent evt)
    {
        selectAction(_modelChangedActionId);
    }

    @Override
    public void modelDetailChanged(final ConfigurationChangedNotification[] msgs)
    {
        // only the load of another model selects the action
    }

    @Override
    public void selectAction(final int actionId)
    {
        // A missing entry (null) passes; only an explicit false blocks, and then the id is neither
        // marked nor announced. E.g. setActionEnabled(3, false) followed by selectAction(3) does
        // nothing.
        if (!Boolean.FALSE.equals(_enabled.get(actionId)))
        {
            // Nothing in this class sets the flag back to false, so getActionSelected keeps
            // returning true afterwards.
            _selected.put(actionId, Boolean.TRUE);
            for (final ActionListener listener : _listeners)
            {
                listener.actionSelected(actionId);
            }
        }
    }

    @Override
    public void setActionEnabled(final int actionId, final boolean enable)
    {
        _enabled.put(actionId, enable);
    }

    @Override
    public void addActionSelectionListener(final ActionListener actionListener)
    {
        _listeners.add(actionListener);
    }

    @Override
    public void removeActionSelectionListener(final ActionListener actionListener)
    {
        _listeners.remove(actionListener);
    }

    @Override
    public boolean getActionSelected(final int actionId)
    {
        // An id never selected has no entry and yields false.
        return Boolean.TRUE.equals(_selected.get(actionId));
    }
}

package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.EventObject;

/**
 * Tells {@link ModelListener}s what changed in a model holder: the current model and mode, and for information
 * changes the old and the current information of the item.
 */
public class ModelEvent extends EventObject
{
    /**
     * Only the source and the modes are serialized with the event; the other fields are transient.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The model and the two infos are transient, so after deserialization their getters return
     * null.
     */
    private final transient ConfigElement _currentModel;
    private final ItemMode _oldMode;
    private final ItemMode _currentMode;
    private final transient BaseInfo _oldInfo;
    private final transient BaseInfo _currentInfo;

    /**
     * @param source the model holder that fires the event
     */
    public ModelEvent(final Object source)
    {
        // This is an event that names only its source: the model, the modes and the infos are all
        // null.
        this(source, null, null, null, null, null);
    }

    /**
     * @param source the model holder that fires the event
     * @param currentModel the model now held, may be <code>null</code>
     * @param oldMode the mode before the change
     * @param currentMode the mode now
     */
    public ModelEvent(final Object source, final ConfigElement currentModel, final ItemMode oldMode,
        final ItemMode currentMode)
    {
        // This is a change of model or mode without an information change, so both infos are null.
        this(source, currentModel, oldMode, currentMode, null, null);
    }

    /**
     * @param source the model holder that fires the event
     * @param currentModel the model now held, may be <code>null</code>
     * @param oldMode the mode before the change
     * @param currentMode the mode now
     * @param oldInfo the information of the item before the change
     * @param currentInfo the information of the item now
     */
    public ModelEvent(final Object source, final ConfigElement currentModel, final ItemMode oldMode,
        final ItemMode currentMode, final BaseInfo oldInfo, final BaseInfo currentInfo)
    {
        super(source);
        _currentModel = currentModel;
        _oldMode = oldMode;
        _currentMode = currentMode;
        _oldInfo = oldInfo;
        _currentInfo = currentInfo;
    }

    public ConfigElement getCurrentModel()
    {
        return _currentModel;
    }

    public ItemMode getOldMode()
    {
        return _oldMode;
    }

    public ItemMode getCurrentMode()
    {
        return _currentMode;
    }

    public BaseInfo getOldInfo()
    {
        return _oldInfo;
    }

    public BaseInfo getCurrentInfo()
    {
        return _currentInfo;
    }
}

package com.siemens.fsp.f20.fu20.services.presentation.plugin;

import com.siemens.fsp.f20.fu20.common.plugin.ModeManager;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListenerAdapter2;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationAuthorizationUtils;

/**
 * Sets the tool up for the mode of the held item: at start (default mode) and each time the item mode changes.
 */
public abstract class BaseModeManager implements ModeManager
{
    private boolean _listening = false;

    @Override
    public void setUpDefaultMode()
    {
        final ModelHolder modelHolder = ModelHolder.getInstance();
        // The listener is added only on the first call, so calling again does not register a
        // second one that would set each mode change up twice.
        if (!_listening)
        {
            _listening = true;
            modelHolder.addModelListener(new ModelListenerAdapter2()
            {
                @Override
                public void modeChanged(final ModelEvent modelEvent)
                {
                    setUpMode(toToolMode(modelEvent.getCurrentMode()));
                }
            });
        }
        // Runs on every call, so the tool is set up for the current mode even when the listener is
        // already registered.
        setUpMode(toToolMode(modelHolder.getItemMode()));
    }

    /**
     * Sets the tool up for the mode.
     *
     * @param mode the new tool mode
     */
    protected abstract void setUpMode(ToolMode mode);

    private static ToolMode toToolMode(final ItemMode itemMode)
    {
        // A null item mode is treated as site edit mode, because valueOf switches on it and a
        // switch on null throws.
        return ToolMode.valueOf(itemMode == null ? ItemMode.SITE_EDIT_MODE : itemMode,
            AuthorizationUtils.isInEngineeringMode(), PresentationAuthorizationUtils.isInRCMode());
    }
}

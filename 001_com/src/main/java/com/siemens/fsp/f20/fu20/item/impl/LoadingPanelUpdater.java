package com.siemens.fsp.f20.fu20.item.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.PanelUpdaterImpl;

/**
 * Updates a complete panel and ensures that it is loaded.
 */
class LoadingPanelUpdater extends PanelUpdaterImpl {
    private final ModelManager _myModelManager;

    /**
     * Creates the updater using the site element of the current site and the model manager of this item.
     *
     * @param siteElement
     *            The site of the current item.
     * @param modelManager
     *            The manager to set the panels to loaded state.
     */
    public LoadingPanelUpdater(final ConfigElement siteElement, final ModelManager modelManager) {
        super(siteElement);
        this._myModelManager = modelManager;
    }

    @Override
    public void updatePanel(final ConfigElement panel) {
        // The existing panel with the same elementId is loaded before the merge, so the update is
        // applied to loaded content; a panel that does not exist yet is simply added by the
        // superclass.
        final ConfigElement foundPanel = super.getSpecificPanel((ElementId) panel.get("elementId")); //$NON-NLS-1$
        if (foundPanel != null) {
            _myModelManager.queryModelLoad(foundPanel);
        }
        super.updatePanel(panel);
    }
}

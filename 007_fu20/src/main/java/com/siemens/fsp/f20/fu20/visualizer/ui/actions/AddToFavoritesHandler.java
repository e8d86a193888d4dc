/*
 * Lets the user save the panel the visualizer last connected to as a favorite. A
 * FavoritePanelDialog prefilled with that panel is opened. On OK, the edited panel is added to the
 * favorites map loaded from the crypto store, and the whole map is written back.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerConnectionParameters;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.f20.fu20.visualizer.ui.dialogs.FavoritePanelDialog;
import com.siemens.fsp.f20.fu20.visualizer.ui.preferences.VisualizerPreferencesUtils;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.ui.PlatformUI;

/**
 * A handler to add the current panel to favorites
 */
public class AddToFavoritesHandler extends BaseAbstractHandler {

    @Override
    protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException {
        final VisualizerConnectionParameters currentPanel = VisualizerPlugin.getDefault().getVisualizerState()
                .getLastConnectedPanel();
        // Does nothing when no panel has been connected yet, or when there is no active workbench
        // window or shell to parent the dialog.
        if (currentPanel != null && PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null
                && PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell() != null) {
            final FavoritePanelDialog dialog = new FavoritePanelDialog(PlatformUI.getWorkbench()
                    .getActiveWorkbenchWindow().getShell(), 1, currentPanel);

            if (dialog.open() == IDialogConstants.OK_ID) {
                final VisualizerConnectionParameters newPanel = dialog.getFavoritePanel();
                // A dialog closed with OK is expected to yield a panel; the assertion fails
                // otherwise, before the store is read.
                Assert.isNotNull(newPanel);

                final Map<String, VisualizerConnectionParameters> favoritePanels
                    = VisualizerPreferencesUtils.getFavoritesFromCryptoStore();
                // Favorites are keyed by name, so saving under an existing name replaces that
                // entry rather than adding a second one.
                favoritePanels.put(newPanel.getName(), newPanel);
                VisualizerPreferencesUtils.saveFavoritesToCryptoStore(favoritePanels);
            }
        }
    }

}

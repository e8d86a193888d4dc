package com.siemens.fsp.f20.fu20.visualizer.ui.preferences;

import com.siemens.fsp.f20.fu20.core.ui.preferences.FieldEditorPreferencePageWithRestartButton;
import com.siemens.fsp.f20.fu20.visifix.preferences.plugin.VisifixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerConnectionParameters;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIPlugin;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIResourceKeys;

import java.util.Map;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * Defines the preference page for the Visualizer.
 * 
 * 
 */
public class VisualizerPreferencePage extends FieldEditorPreferencePageWithRestartButton
        implements IWorkbenchPreferencePage {

    /**
     * The empty string constant.
     */
    private static final String    EMPTY_STRING = "";

    /**
     * The favorite panels container.
     */
    private Map<String, VisualizerConnectionParameters> favoritePanels  = null;

    /**
     * The favorite composite to display with buttons in table.
     */
    private FavoritesComposite favoritesComposite;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void createFieldEditors() {
        // Create autoconnect field.
        addField(new BooleanFieldEditor(
                "AUTOCONNECT_ENABLED",
                VisualizerUIPlugin.getDefault().getResourceString(
                        VisualizerUIResourceKeys.KEY_VISUALIZER_PREFERENCEPAGE_AUTOCONNECT_LABEL),
                getFieldEditorParent()));
        
        // Create empty label for margins.
        final Label emptyLabel = new Label(getFieldEditorParent(), SWT.LEFT);
        // An empty label is used only as a spacer. It spans two columns so the favorites composite
        // begins on a new row.
        emptyLabel.setText(EMPTY_STRING);
        emptyLabel.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING,
                true, false, 2, 1));
        
        // Read from preferences.
        favoritePanels = VisualizerPreferencesUtils.getFavoritesFromCryptoStore();
        
        // Create table of favorites.
        favoritesComposite = new FavoritesComposite(getFieldEditorParent(),
                SWT.NONE, favoritePanels);
        favoritesComposite.setLayoutData(new GridData(SWT.FILL,
                SWT.BEGINNING, true, true, 1, 1));

        // Update shell size.
        Point minSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT, false);
        // The minimum size is only ever grown to fit this page, never shrunk below what another
        // page already required.
        if (getShell().getMinimumSize().x > minSize.x) {
            minSize.x = getShell().getMinimumSize().x;
        }
        if (getShell().getMinimumSize().y > minSize.y) {
            minSize.y = getShell().getMinimumSize().y;
        }
        getShell().setMinimumSize(minSize);
        getControl().pack();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(final IWorkbench workbench) {
        // Nothing to do.
    }
    
    /**
     * Returns the preference store.
     * 
     * {@inheritDoc}
     */
    @Override
    protected IPreferenceStore doGetPreferenceStore() {
        // Instance scope is to store in local folder (in contrary to configuration scope).
        return new ScopedPreferenceStore(InstanceScope.INSTANCE,
                VisifixPreferencesPlugin.getDefault().getPreferenceQualifier());
    }
    
    /**
     * Saves preferences when OK is pressed.
     * 
     * {@inheritDoc}
     */
    @Override
    public boolean performOk() {
        // Write favorites.
        VisualizerPreferencesUtils.saveFavoritesToCryptoStore(favoritePanels);
        
        // Execute default behavior.
        return super.performOk();
    }
    
    /**
     * Sets the default values for fields.
     * 
     * {@inheritDoc}
     */
    @Override
    protected void performDefaults() {
        // Set favorites.
        setDefaultFavorites();
        
        // The favorites are cleared in memory only. They stay persisted until performOk saves the
        // empty map.
        super.performDefaults();
    }
    
    /**
     * Sets the default values for fields.
     */
    public void setDefaultFavorites() {
        // Clear favorite panels.
        favoritePanels.clear();
        
        // Refresh display.
        favoritesComposite.refresh();
    }
}

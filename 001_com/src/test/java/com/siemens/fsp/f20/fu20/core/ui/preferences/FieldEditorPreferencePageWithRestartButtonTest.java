/*
 * A preference dialog gets two root pages. One is a restart-button page observing a single
 * preference key, and the other is a plain page whose performOk returns false. Once the dialog's
 * controls are created, the restart button is taken from the last child of the page's control. A
 * selection event is then fired on the button directly. The event must not throw, so pressing the
 * button must not reach a restart while a page refuses its values.
 */
package com.siemens.fsp.f20.fu20.core.ui.preferences;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourcesPlugin;

import java.util.Collection;
import java.util.List;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** No workbench runs here, so a restart of the tool fails. */
class FieldEditorPreferencePageWithRestartButtonTest
{
    /** A page of the dialog that refuses its values keeps the tool from restarting, as it keeps the dialog open. */
    @Test
    void aPageRefusingItsValuesKeepsTheToolRunning() throws Exception
    {
        // The text context and both plugins are set up before the page is constructed; the plugin
        // instances are not kept.
        ToolTextContext.start();
        new GlobalResourcesPlugin();
        new CoreUIPlugin();
        final FieldEditorPreferencePageWithRestartButton page = new FieldEditorPreferencePageWithRestartButton()
        {
            @Override
            protected Collection<String> getObservedPreferences()
            {
                return List.of("restart");
            }
        };
        final PreferenceManager preferences = new PreferenceManager();
        preferences.addToRoot(new PreferenceNode("page", page));
        // The second page shows an empty composite, and its performOk always reports false, which
        // is the refusal the restart must respect.
        preferences.addToRoot(new PreferenceNode("refusing", new PreferencePage()
        {
            @Override
            protected Control createContents(Composite parent)
            {
                return new Composite(parent, SWT.NONE);
            }

            @Override
            public boolean performOk()
            {
                return false;
            }
        }));
        // create builds the shell and the page controls without opening the dialog, so no event
        // loop is needed.
        new PreferenceDialog(new Shell(new Display()), preferences).create();

        // the restart button comes first in the page's button bar
        final Control[] parts = ((Composite) page.getControl()).getChildren();
        // The last child of the page's control is taken as the button bar, and its first child is
        // the restart button.
        final Control restart = ((Composite) parts[parts.length - 1]).getChildren()[0];
        // The selection event goes straight to the button's listeners, so no user input or event
        // dispatching is involved.
        assertDoesNotThrow(() -> restart.notifyListeners(SWT.Selection, new Event()));
    }
}

/*
 * Sets up enough of the tool outside a running workbench to drive ConfigFileHistory. The
 * preference plug-in is backed by a map with a history size of 2. The UI and jobs plug-ins are
 * started, a Workbench object holds an SWT display, and the model holder is contributed. The test
 * then loads four sites through ModelHolder and reads the menu's actions, checking their order and
 * the stored preference. Finally it runs one action and pumps the display until the holder's site
 * changes.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel;
import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.processors.CommandLineTestSetup;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.jobsfw.plugin.JobsFWPlugin;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.preferences.IEclipsePreferences.IPreferenceChangeListener;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.internal.Workbench;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The recent files of the site menu, behind the key store (the model holder opens the sites as their loader would
 * from the key store): the sites opened last, newest first, as many as the preference keeps; an entry opens its site.
 * A bare workbench object gives the actions the display.
 */
class ConfigFileHistoryTest
{
    /**
     * Parent directory of the site file paths that the menu lists.
     */
    @TempDir
    File _dir;

    /**
     * Sets a declared field by reflection, on the class itself when target is null; type must be
     * the declaring class, because getDeclaredField does not search superclasses.
     */
    private static void set(final Class<?> type, final Object target, final String name, final Object value)
        throws Exception
    {
        final Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    void theMenuListsTheSitesOpenedLastNewestFirstAndAnEntryOpensItsSite() throws Exception
    {
        // Every authorization check passes, so loading and opening sites is not refused.
        CommandLineTestSetup.permitAll();
        final TestSiteModel model = new TestSiteModel();
        model.type("SiteElem");
        final Map<String, String> preferences = new HashMap<String, String>();
        // Anonymous subclass: the history size is 2, and strings are read from and written to the
        // preferences map, so the test can inspect the stored list.
        new FuturiaPreferencesPlugin()
        {
            @Override
            public int getInteger(final String key, final int defaultValue)
            {
                // Only the history size key is answered; any other integer falls back to its
                // default.
                return "PREFERENCE_RECENT_OPEN_CONFIG_SIZE".equals(key) ? 2 : defaultValue;
            }

            @Override
            public String getString(final String key, final String defaultValue)
            {
                return preferences.getOrDefault(key, defaultValue);
            }

            @Override
            public void setString(final String key, final String value)
            {
                preferences.put(key, value);
            }
        };
        // Listener registration does nothing, so preference changes trigger no listeners.
        new CommonPlugin()
        {
            @Override
            public void addPreferenceChangeListener(final IPreferenceChangeListener listener)
            {
            }
        };
        new UIPlugin();
        // Unlike the other plug-ins, the jobs plug-in is started, with a test bundle context.
        new JobsFWPlugin().start(PeriUpdateTestPlugin.context("com.siemens.fsp.turia.jobsfw"));
        final Display display = new Display();
        // allocateInstance makes a Workbench without running its constructor; only its display
        // field is filled, and the static instance is pointed at it, so code asking the workbench
        // for its display gets this one.
        final Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        final Workbench workbench = (Workbench) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(Workbench.class);
        set(Workbench.class, workbench, "display", display);
        set(Workbench.class, null, "instance", workbench);
        // Contributes CommandLineTestSetup.Holder as the model holder; its static item is set
        // below, before an entry is run.
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.services.presentation", "<extension-point id=\"model"
            + "Holder\" name=\"m\"/><extension point=\"com.siemens.fsp.f20.fu20.services.presentation.modelHolder\">"
            + "<modelHolder class=\"" + CommandLineTestSetup.Holder.class.getName() + "\"/></extension>");
        final ConfigFileHistory menu = new ConfigFileHistory();
        // Nothing has been opened yet, so the menu has no items.
        assertEquals(0, menu.getContributionItems().length);

        final Map<String, Site> sites = new HashMap<String, Site>();
        // b.fsc is opened twice and reuses the first Site kept for its path; the opens a, b, c, b
        // with a size of 2 leave b and then c.
        for (final String name : new String[] {"a.fsc", "b.fsc", "c.fsc", "b.fsc"})
        {
            final File file = new File(_dir, name);
            sites.putIfAbsent(file.getPath(), CommandLineTestSetup.site(file, null, model.create("SiteElem"), null));
            ModelHolder.getInstance().loadSite(sites.get(file.getPath()), false, false);
        }

        final String b = new File(_dir, "b.fsc").getPath();
        final String c = new File(_dir, "c.fsc").getPath();
        final List<OpenConfigAction> entries = new ArrayList<OpenConfigAction>();
        // Only action items are collected as entries.
        for (final IContributionItem item : menu.getContributionItems())
        {
            if (item instanceof ActionContributionItem)
            {
                entries.add((OpenConfigAction) ((ActionContributionItem) item).getAction());
            }
        }
        // Entry texts are the full file paths, newest first.
        assertEquals(List.of(b, c), List.of(entries.get(0).getText(), entries.get(1).getText()));
        assertEquals("openconfigaction.id", entries.get(1).getId());
        // The stored list is the paths newest first, each followed by the path separator.
        assertEquals(b + File.pathSeparator + c + File.pathSeparator,
            preferences.get("preferences.toolpreferenceinitializer.recentopenconfig.items"));

        // The holder hands out c's Site for the open that doRun starts.
        CommandLineTestSetup.Holder.item = sites.get(c);
        entries.get(1).doRun();
        // Because the open finishes later, events are dispatched, sleeping 10 ms when none are
        // queued, for at most 500 rounds or until the holder shows c's Site.
        for (int i = 0; i < 500 && ModelHolder.getInstance().getSite() != sites.get(c); i++)
        {
            if (!display.readAndDispatch())
            {
                Thread.sleep(10);
            }
        }
        // An identity check: the opened site must be the very Site object kept for c.
        assertTrue(ModelHolder.getInstance().getSite() == sites.get(c));
    }
}

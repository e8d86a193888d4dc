/*
 * Starts the model manager plug-in with a proxy BundleContext. Its bundle answers only its
 * symbolic name, class loading, and a listing of the compiled classes in the folder that holds
 * ModelManagerImpl. Each test then loads a config model from TestConfigModel metadata, edited with
 * String.replace, and builds a site holding panels. The first test checks the element ids proposed
 * for a panel with three zones and the zone flagged as carrying another panel's id. The second
 * checks the id proposed for a new panel next to an existing one. Each test starts the plug-in
 * itself.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.f20.fu20.modelmanager.core.ElementIdService;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.ModelManagerPlugin;
import com.siemens.fsp.f20.fu20.models.TestConfigModel;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The model manager's services (found among the plug-in's classes, as in its bundle) on a site built by the factories.
 */
@SuppressWarnings("unchecked")
public class ModelManagerServicesTest
{
    /** Starts the model manager's plug-in, whose bundle holds its services among its classes. */
    public static void startPlugin() throws Exception
    {
        PeriUpdateTestPlugin.start();
        // The location ModelManagerImpl was loaded from; findEntries lists it as a folder of
        // files.
        final File classes = new File(ModelManagerImpl.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        // Any Bundle method not named in the switch answers null.
        final Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] {Bundle.class}, (proxy, method, args) ->
        {
            switch (method.getName())
            {
                case "getSymbolicName":
                    return ModelManagerPlugin.PLUGIN_ID;
                case "loadClass":
                    // Classes are loaded through this test's class loader.
                    return Class.forName((String) args[0]);
                case "findEntries":
                    final List<URL> entries = new ArrayList<>();
                    // Lists only the .class files directly inside the requested path below the
                    // classes folder; subfolders and the other arguments are not used.
                    for (final File file : new File(classes, (String) args[0]).listFiles((dir, name) -> name.endsWith(".class")))
                    {
                        entries.add(file.toURI().toURL());
                    }
                    return Collections.enumeration(entries);
                default:
                    return null;
            }
        });
        // The context answers getBundle with the proxy bundle and null for everything else; start
        // is called directly, with no OSGi framework running.
        new ModelManagerPlugin().start((BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(), new Class<?>[] {BundleContext.class},
                (proxy, method, args) -> "getBundle".equals(method.getName()) ? bundle : null));
    }

    @Test
    void elementIdsAreProposedAfterThoseOfTheLoadedPanelAndForeignOnesAreFound() throws Exception
    {
        startPlugin();
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.models", "<extension-point id=\"configdata.adaptedmdfactory\" name=\"a\"/>");
        // Inserts an abstract PanelInterface and a ZoneElem type before PanelElem, makes PanelElem
        // extend PanelInterface, and gives it a zones child group with upper bound -1.
        final ConfigDataEPackage ePackage = TestConfigModel.load(TestConfigModel.METADATA.replace("<ElementType typeName=\"PanelElem\" extends=\"IdentifiedElement\">",
                "<ElementType typeName=\"PanelInterface\" abstract=\"true\" extends=\"IdentifiedElement\"/><ElementType typeName=\"ZoneElem\" extends=\"IdentifiedElement\"/>"
                + "<ElementType typeName=\"PanelElem\" extends=\"PanelInterface\"><ChildGroup name=\"zones\" type=\"ZoneElem\" category=\"CONFIG\" lowerBound=\"0\" upperBound=\"-1\"/>"));
        final ConfigElement site = TestConfigModel.create(ePackage, "SiteElem", "255/1");
        final ConfigElement panel = TestConfigModel.create(ePackage, "PanelElem", "3/1");
        ((List<ConfigElement>) TestConfigModel.get(site, "panels")).add(panel);
        final List<ConfigElement> zones = (List<ConfigElement>) TestConfigModel.get(panel, "zones");
        // The first two zones share the panel's first id part, 3, and the third carries 4.
        for (final String id : new String[] {"3/2", "3/4", "4/7"})
        {
            zones.add(TestConfigModel.create(ePackage, "ZoneElem", id));
        }
        final ModelManagerImpl manager = new ModelManagerImpl(site, null);
        // The panel is loaded into the manager before its id service is asked for proposals.
        manager.onPanelLoaded(panel);
        // Example: the second id parts found are 1, 2, 4 and 7, so two proposals continue after 7
        // as 3/8 and 3/9.
        final ElementIdService ids = manager.getElementIdService();

        // after the highest sequence number held in the panel, the foreign element's included
        assertEquals(List.of(new ElementId("3/8"), new ElementId("3/9")), ids.proposeElementIds(panel, 2));
        // an element carrying the id of another panel
        assertEquals(List.of(zones.get(2)), List.copyOf(ids.findElementsWithInvalidElementId(panel)));

        // the site is in no panel; a count must be positive
        assertThrows(IllegalArgumentException.class, () -> ids.proposeElementIds(site, 1));
        assertThrows(IllegalArgumentException.class, () -> ids.proposeElementIds(panel, 0));
    }

    @Test
    void aNewPanelGetsNoPanelIdThatAStationWithALowerHostIdHolds() throws Exception
    {
        startPlugin();
        // Only PanelInterface is inserted here, and the panel has no zones group.
        final ConfigDataEPackage ePackage = TestConfigModel.load(TestConfigModel.METADATA.replace("<ElementType typeName=\"PanelElem\" extends=\"IdentifiedElement\">",
                "<ElementType typeName=\"PanelInterface\" abstract=\"true\" extends=\"IdentifiedElement\"/><ElementType typeName=\"PanelElem\" extends=\"PanelInterface\">"));
        final ConfigElement site = TestConfigModel.create(ePackage, "SiteElem", "255/1");
        final ConfigElement newPanel = TestConfigModel.create(ePackage, "PanelElem", "0/0/0");
        ((List<ConfigElement>) TestConfigModel.get(site, "panels")).addAll(List.of(TestConfigModel.create(ePackage, "PanelElem", "3/5/1"), newPanel));

        // host 3 drives panel 5, so 5 is taken and the next free panel id follows it
        assertEquals(new ElementId(6, 6, 1), new ModelManagerImpl(site, null).getElementIdService().proposeElementId(newPanel, null, 5, null));
    }
}

/*
 * Drives the executors of AbstractCommandsExecutorFactory against a small in-memory site: a root
 * with a global configuration and its info, two panels, and three zones on the first panel.
 * startTool runs once; it starts the plug-ins, contributes the licence manager and loads the
 * patched METADATA. openSite rebuilds the root, its ModelManagerImpl, the constraints and the Site
 * before each test. Tests give site extra proxy answers where a command calls the site. Results
 * are then read from the model: group contents, addresses and the action of each history entry.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import static com.siemens.fsp.f20.fu20.models.TestConfigModel.group;
import static com.siemens.fsp.f20.fu20.models.TestConfigModel.properties;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.configtemplates.impl.ConfigurationEditingTemplates;
import com.siemens.fsp.f20.fu20.configtemplates.plugin.ConfigTemplatesPlugin;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.constraints.ConstraintsManagerFactory;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.DefaultCallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteManagerImpl;
import com.siemens.fsp.f20.fu20.modelmanager.service.impl.ModelManagerImpl;
import com.siemens.fsp.f20.fu20.modelmanager.service.impl.ModelManagerServicesTest;
import com.siemens.fsp.f20.fu20.models.TestConfigModel;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20LicenseManager;
import com.siemens.fsp.f20.fu20.services.presentation.processors.CommandLineTestSetup;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.common.localisation.Localizer;
import com.siemens.fsp.turia.security.licensemanagement.plugin.LicenseManagementPlugin;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The site menu's file commands and the tree's element commands through the executors their handlers ask for, behind
 * the checks that stop them (the licence of a new site, the key store of an opened one, the authorization check:
 * a permitting policy, and sites as their loader would have opened or created them). The site's history logs the
 * changes; a station records its own.
 */
class SiteCommandsTest
{
    /**
     * One factory for all tests; each command is obtained from it and run with perform.
     */
    private static final CommandsExecutorFactory EXECUTORS = AbstractCommandsExecutorFactory.getFactory();

    /** What the stations and the global configuration keep of the changes. */
    private static final String STATE = properties("boolean", "dirty") + properties("int", "nextSequenceNbrTool")
        + properties("DateTime", "lastTimeChanged") + group("historyEntries", "ConfigHistoryEntryElem", 0, -1);

    /**
     * The small metadata with what the commands use: a site's global configuration, information and history, its
     * stations (panels) and their zones, addressed within their panel.
     */
    private static final String METADATA = TestConfigModel.METADATA
        .replace("<Enum name=\"NONE\" index=\"0\"/>", "<Enum name=\"NONE\" index=\"0\"/><Enum name=\"PARENT_RELATED\""
            + " index=\"1\"/><Enum name=\"ELCAT_UNIQUE\" index=\"2\"/>")
        .replace("<BaseType typeName=\"EventCategory\"/>", "<ElementCategory name=\"UNDEFINED\" addressType=\"NONE\"/>"
            + "<ElementCategory name=\"ZONE\" addressType=\"PARENT_RELATED\"/><BaseType typeName=\"DateTime\"/>"
            + "<BaseType typeName=\"EventCategory\"/>")
        .replace("<ChildGroup name=\"panels\"", properties("boolean", "dirty") + group("globalConfig", "GlobalConfigElem",
            0, 1) + group("toolElementTemplates", "PanelElem", 0, -1) + "<ChildGroup name=\"panels\"")
        .replace("\"PanelElem\" extends=\"IdentifiedElement\">", "\"PanelElem\" extends=\"PanelInterface\">" + STATE
            + group("zones", "ZoneElem", 0, -1))
        .replace("</ConfigMetaData>", "<ElementType typeName=\"ControlBaseElem\" abstract=\"true\" extends=\""
            + "IdentifiedElement\"/><ElementType typeName=\"PanelInterface\" abstract=\"true\" extends=\""
            + "IdentifiedElement\"/>" + type("GlobalConfigElem", STATE + group("info", "SiteInfoElem", 0, 1))
            + type("SiteInfoElem", properties("String", "siteName") + properties("DateTime", "creationDate"))
            + type("ConfigHistoryEntryElem", properties("String", "action", "author", "toolVersion", "bdvName",
                "comment", "sessionId") + properties("DateTime", "time") + properties("int", "hostId"))
            + type("ZoneElem", properties("int", "address")).replace("typeName", "category=\"ZONE\" typeName")
            + "</ConfigMetaData>")
        .replace("<ElementType typeName", "<ElementType category=\"UNDEFINED\" typeName");

    /**
     * Static because startTool uses it before any test; the BDV file and the site file paths live
     * here for the whole class.
     */
    @TempDir
    static File _dir;

    /**
     * Loaded once from METADATA; every element in the tests is created from it.
     */
    private static ConfigDataEPackage _package;

    /**
     * These fields are rebuilt by openSite before each test, so each test gets a new root,
     * manager, constraints and site.
     */
    private ConfigElement _root;

    private List<ConfigElement> _panels;

    private ModelManagerImpl _manager;

    /**
     * Site constraints for this test's root and manager; site also passes them to the templates.
     */
    private Constraints _constraints;

    private Site _site;

    private static String type(final String name, final String features)
    {
        // Wraps the features in an ElementType extending IdentifiedElement; METADATA's final
        // replace then adds category UNDEFINED to each such type except ZoneElem, which already
        // has ZONE and so no longer matches.
        return "<ElementType typeName=\"" + name + "\" extends=\"IdentifiedElement\">" + features + "</ElementType>";
    }

    /** The tool behind the checks, with the executors' plug-ins and the product's licence manager (no licence). */
    @BeforeAll
    static void startTool() throws Exception
    {
        // Tool texts first, then the command-line tool in the temporary directory for the executor
        // bundle.
        ToolTextContext.start();
        CommandLineTestSetup.startTool(_dir, "com.siemens.fsp.f20.fu20.executor");
        ModelManagerServicesTest.startPlugin();
        new CommandsPlugin();
        new ConfigTemplatesPlugin();
        new ExecutorPlugin();
        new LicenseManagementPlugin();
        // FU20LicenseManager is contributed to the licence management extension point under the
        // standalone bundle's name.
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.turia.security.licensemanagement");
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.xsconfigurix.standalone", "<extension point=\"com."
            + "siemens.fsp.turia.security.licensemanagement.licenseManager\"><licenseManager class=\""
            + FU20LicenseManager.class.getName() + "\"/></extension>");
        // Declares the adaptedmdfactory extension point with no contributions.
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.models", "<extension-point id=\"configdata."
            + "adaptedmdfactory\" name=\"a\"/>");
        _package = TestConfigModel.load(METADATA);
    }

    /** A site of two panels, the first with zones at addresses 1, 2 and 3. */
    @BeforeEach
    void openSite() throws Exception
    {
        // _panels is the root's own panels list, so adding to it adds panels to the model.
        _root = siteElement();
        _panels = list(_root, "panels");
        for (int panel = 1; panel <= 2; panel++)
        {
            // Panels get ids 1/1 and 2/1.
            _panels.add(TestConfigModel.create(_package, "PanelElem", panel + "/1"));
        }
        for (int address = 1; address <= 3; address++)
        {
            // Zone ids run 1/2 to 1/4 with addresses 1 to 3; the move tests rely on these numbers.
            final ConfigElement zone = TestConfigModel.create(_package, "ZoneElem", "1/" + (address + 1));
            TestConfigModel.set(zone, "address", address);
            zones(0).add(zone);
        }
        // Each panel is reported to the manager after its zones are in place.
        _manager = new ModelManagerImpl(_root, null);
        _panels.forEach(_manager::onPanelLoaded);
        // Site constraints over the root's metadata, with a localizer proxy and a model info
        // provider proxy that answers the root and the manager.
        _constraints = ConstraintsManagerFactory.createConstraintsManager(_root.getConfigMetadata(),
            TestSiteModel.proxy(Localizer.class)).getSiteConstraints(TestSiteModel.proxy(ModelInfoProvider.class,
                "getRootElement", _root, "getModelManager", _manager));
        _site = site(_root, _manager);
    }

    private static ConfigElement siteElement()
    {
        // Root 255/1, global configuration 0/2 and its info 0/3; the new-site test expects the
        // creation date and last-change time to be filled in on them.
        final ConfigElement root = TestConfigModel.create(_package, "SiteElem", "255/1");
        final ConfigElement global = TestConfigModel.create(_package, "GlobalConfigElem", "0/2");
        TestConfigModel.set(root, "globalConfig", global);
        TestConfigModel.set(global, "info", TestConfigModel.create(_package, "SiteInfoElem", "0/3"));
        return root;
    }

    /**
     * The site of the root element with the constraints and templates of its BDV, answering as given besides, its
     * editing domain made as its loader leaves it.
     */
    private Site site(final ConfigElement root, final ModelManagerImpl manager, final Object... answers)
        throws Exception
    {
        // Called only so that the root's editing domain exists before any command asks for it.
        EditingDomainManager.getInstance().getEditingDomain(root);
        // The templates come from a separate SiteElem, which is passed as both template arguments.
        final ConfigElement templates = TestConfigModel.create(_package, "SiteElem", "0/1");
        // The caller's name and answer pairs come first, then the two fixed pairs; e.g. two given
        // pairs (4 entries) make an array of 8, with the fixed pairs at 4 to 7.
        final Object[] all = Arrays.copyOf(answers, answers.length + 4);
        System.arraycopy(new Object[] {"getConstraints", _constraints, "getConfigTemplates",
            new ConfigurationEditingTemplates(templates, templates, _constraints)}, 0, all, answers.length, 4);
        // The site file is site.fsc in the temporary directory; its BDV proxy answers
        // getResourceManager with a resource manager proxy.
        return CommandLineTestSetup.site(new File(_dir, "site.fsc"), CommandLineTestSetup.bdv(_dir,
            "F-FXS2004-DE_de_1-20.1.0_01.BDV", "getResourceManager", TestSiteModel.proxy(BDVResourceManager.class)),
            root, manager, all);
    }

    @SuppressWarnings("unchecked")
    private static List<ConfigElement> list(final ConfigElement element, final String group)
    {
        // Returns the model's own list, so changes to it change the element.
        return (List<ConfigElement>) TestConfigModel.get(element, group);
    }

    private List<ConfigElement> zones(final int panel)
    {
        // The zones of the panel at the given index of _panels.
        return list(_panels.get(panel), "zones");
    }

    private static List<Object> actions(final ConfigElement element)
    {
        // The action of each history entry, in order; an element without entries gives an empty
        // list.
        final List<Object> actions = new ArrayList<Object>();
        list(element, "historyEntries").forEach(entry -> actions.add(TestConfigModel.get(entry, "action")));
        return actions;
    }

    /** NewConfigHandler with a BDV chosen, behind the licence and the key store of the site's business channel. */
    @Test
    void aNewSiteFromABdvTakesItsPropertiesAndStaysUnsaved() throws Exception
    {
        // Uses its own root and manager rather than those from openSite.
        final ConfigElement root = siteElement();
        // Counts saveAs calls; the new site must stay unsaved, so the count stays 0.
        final int[] saved = {0};
        final Site created = site(root, new ModelManagerImpl(root, null), "saveAs", (Function<Object[], Object>) args
            -> saved[0]++);
        // SiteManager's static instance is replaced by reflection, so createSite returns the
        // prepared site whatever its arguments.
        final Field manager = SiteManager.class.getDeclaredField("_instance");
        manager.setAccessible(true);
        manager.set(null, new SiteManagerImpl()
        {
            @Override
            public Site createSite(final BDVInfo bdvInfo, final String bcid, final boolean configureProperties)
            {
                return created;
            }
        });
        final Map<String, Object> properties = new HashMap<String, Object>();
        // The site name is an empty string, and the test expects it written unchanged into the
        // info.
        properties.put("siteName", "");

        // The BDV info is looked up by the same file name that site gives its BDV.
        final Executor create = EXECUTORS.getCreateTemporarySite(properties, BDVManager.getDefault().getBDVInfo(
            new File(_dir, "F-FXS2004-DE_de_1-20.1.0_01.BDV")), "0");
        create.perform();

        // The created site is the first element of the result.
        assertSame(created, create.getResult().iterator().next());
        final ConfigElement global = (ConfigElement) TestConfigModel.get(root, "globalConfig");
        final ConfigElement info = (ConfigElement) TestConfigModel.get(global, "info");
        assertEquals("", TestConfigModel.get(info, "siteName"));
        assertNotNull(TestConfigModel.get(info, "creationDate"));
        assertNotNull(TestConfigModel.get(global, "lastTimeChanged"));
        assertEquals(0, saved[0]);
    }

    /** SaveConfigHandler: the model holder's save. */
    @Test
    void aSaveIsLoggedByTheChangedStationOnly() throws Exception
    {
        final int[] saved = {0};
        // Only the first panel is marked dirty.
        TestConfigModel.set(_panels.get(0), "dirty", true);

        // Each save call on the site proxy adds one to the count.
        EXECUTORS.getSaveConfiguration(site(_root, _manager, "save", (Function<Object[], Object>) args -> saved[0]++))
            .perform();

        assertEquals(1, saved[0]);
        // The save entry goes only to the dirty panel's history; the clean panel gets none.
        assertEquals(List.of(LogEntry.CommandType.SAVE.getKey()), actions(_panels.get(0)));
        assertEquals(List.of(), actions(_panels.get(1)));
    }

    /** CloseConfigHandler: the model holder's close of a site that needs saving; cancel keeps it open. */
    @Test
    void closingAChangedSiteAsksToSaveItFirst() throws Exception
    {
        final List<String> calls = new ArrayList<String>();
        // The site reports that it needs saving, and records its save and close calls in order.
        final Site site = site(_root, _manager, "isSaveNeeded", true, "save", (Function<Object[], Object>) args
            -> calls.add("save"), "close", (Function<Object[], Object>) args -> calls.add("close"));
        // A handler answering CANCEL to the save prompt, after which neither save nor close runs.
        CallbackHandlerProvider.getInstance().setCallbackHandler(new DefaultCallbackHandler()
        {
            @Override
            public int saveConfirmation(final int options)
            {
                return CallbackHandler.CANCEL;
            }
        });
        EXECUTORS.getCloseItem(site, true).perform();
        assertEquals(List.of(), calls);

        // With the default handler the site is saved and then closed.
        CallbackHandlerProvider.getInstance().setCallbackHandler(new DefaultCallbackHandler());
        EXECUTORS.getCloseItem(site, true).perform();
        assertEquals(List.of("save", "close"), calls);
    }

    /** DeleteElementHandler on a panel. */
    @Test
    void aDeletedPanelLeavesTheSiteAndTheDeletionIsLogged() throws Exception
    {
        // Panel 2 is kept to check that it is the only panel left.
        final ConfigElement remaining = _panels.get(1);

        // _panels is the root's own list, so the assertion below sees the deletion.
        EXECUTORS.getDeleteElement(_site, List.of(_panels.get(0))).perform();

        assertEquals(List.of(remaining), _panels);
        // The deletion is logged in the global configuration's history, not in a panel's.
        assertEquals(List.of(LogEntry.CommandType.DELETE_ELEMENT.getKey()), actions((ConfigElement) TestConfigModel
            .get(_root, "globalConfig")));
    }

    /** CutToClipboardHandler, then PasteWithChildrenHandler on another panel; the plain paste cannot move. */
    @Test
    void aCutZoneMovesToTheOtherPanelWhenPastedWithItsChildren() throws Exception
    {
        // The zone with address 1 and id 1/2.
        final ConfigElement zone = zones(0).get(0);
        // Moves the zone to the clipboard as a cut.
        EXECUTORS.getMoveToClipboard(_site, List.of(zone)).perform();

        // Passing true fails with a message ending in the CANNOT_MOVE_WITHOUT_CHILDREN key.
        assertTrue(assertThrows(ExecutorException.class, () -> EXECUTORS.getPasteElementsFromClipboard(_site,
            List.of(_panels.get(1)), true).perform()).getLocalizedMessage().endsWith(
                CommandExceptionResourceKeys.CANNOT_MOVE_WITHOUT_CHILDREN.getLocalizationKey()));
        // Passing false pastes with children, and the zone moves from panel 1 to panel 2.
        EXECUTORS.getPasteElementsFromClipboard(_site, List.of(_panels.get(1)), false).perform();

        assertEquals(2, zones(0).size());
        // The original object is detached; panel 2 holds a new element.
        assertNull(zone.getParent());
        final ConfigElement moved = zones(1).get(0);
        // The moved zone gets the new id 2/2 on panel 2 and keeps address 1, since panel 2 had no
        // zones.
        assertEquals(List.of(new ElementId("2/2"), 1), List.of(moved.get("elementId"), moved.get("address")));
    }

    /** ChangeAddressHandler with a delta of 2 on the second zone: it and the zones above it move. */
    @Test
    void aChangedAddressMovesTheZoneAndTheZonesAboveIt() throws Exception
    {
        // A delta of 2 on the zone at address 2 moves it to 4 and the zone at 3 to 5; the zone at
        // 1 is untouched.
        EXECUTORS.getMoveAddress(_site, zones(0).get(1), 2).perform();

        final List<Object> addresses = new ArrayList<Object>();
        zones(0).forEach(zone -> addresses.add(zone.get("address")));
        // The zones keep their order in the list; only their addresses change.
        assertEquals(List.of(1, 4, 5), addresses);
    }
}

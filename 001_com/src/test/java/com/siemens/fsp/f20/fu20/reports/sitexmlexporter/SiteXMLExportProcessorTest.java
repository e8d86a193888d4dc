/*
 * Sets up just enough of the runtime for the command-line export: bundle fakes an OSGi bundle over
 * a folder through TestSiteModel.proxy, and toolMetadata builds the details view. The test starts
 * the tool, the reports plugin and the model manager plugin, loads a metadata variant with a
 * global configuration and zones, builds a small site tree and places it in the command-line
 * holder. It then runs the command and compares the log lines and every line of the written file.
 */
package com.siemens.fsp.f20.fu20.reports.sitexmlexporter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.ModelManagerPlugin;
import com.siemens.fsp.f20.fu20.modelmanager.service.impl.ModelManagerImpl;
import com.siemens.fsp.f20.fu20.models.TestConfigModel;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTab;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataFactory;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.services.presentation.processors.CommandLineTestSetup;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * site_xml_export as the command-line handler runs it, behind the authorization check, on a site the model holder
 * holds: with the settings, export properties, templates and schema that the reports bundle ships, the panels and
 * the global configuration are written with their child elements and the properties their details view shows, and
 * the file is validated with the schema.
 */
class SiteXMLExportProcessorTest
{
    /**
     * Relative to the working directory, so the reports sources are found only when the test runs
     * from the folder that holds bundles.
     */
    private static final Path REPORTS = Paths.get("bundles", "com.siemens.fsp.f20.fu20.reports");

    @TempDir
    File _dir;

    /** A bundle whose entries are the files below the folder (the classes of the code for the model manager's). */
    private static Bundle bundle(final String name, final Path folder)
    {
        // Bundle paths start with a slash; it is stripped because resolving an absolute path would
        // ignore the folder.
        final Function<String, URL> url = path -> {
            try
            {
                return folder.resolve(path.replaceFirst("^/", "")).toUri().toURL();
            }
            catch (final IOException e)
            {
                throw new UncheckedIOException(e);
            }
        };
        // getEntry gives null for a missing file, as a bundle does; findEntries ignores its
        // pattern arguments and lists only the .class files directly in the folder named by its
        // first argument, minus its leading character; loadClass uses the test's own class loader.
        return TestSiteModel.proxy(Bundle.class, "getSymbolicName", name, "getEntry", (Function<Object[], Object>) args
            -> Files.exists(folder.resolve(((String) args[0]).replaceFirst("^/", ""))) ? url.apply((String) args[0])
                : null, "findEntries", (Function<Object[], Object>) args -> {
                    final List<URL> entries = new ArrayList<URL>();
                    for (final File file : folder.resolve(((String) args[0]).substring(1)).toFile().listFiles(
                        (dir, file) -> file.endsWith(".class")))
                    {
                        // relativize turns the file back into a folder-relative path for url, so
                        // folder/a/B.class gives a/B.class.
                        entries.add(url.apply(folder.relativize(file.toPath()).toString()));
                    }
                    return Collections.enumeration(entries);
                }, "loadClass", (Function<Object[], Object>) args -> {
                    try
                    {
                        return Class.forName((String) args[0]);
                    }
                    catch (final ClassNotFoundException e)
                    {
                        throw new IllegalStateException(e);
                    }
                });
    }

    /** The details view of the BDV's tool metadata: one tab showing the panel's name. */
    private static TmdRoot toolMetadata()
    {
        final ToolmetadataFactory factory = ToolmetadataFactory.eINSTANCE;
        final TmdRoot root = factory.createTmdRoot();
        root.setPropertyList(factory.createTmdPropertyList());
        root.setReferenceList(factory.createTmdReferenceList());
        root.setElementTypeList(factory.createTmdElementTypeList());
        root.setTabList(factory.createTmdTabList());
        // The name of PanelElem is the only feature on the only tab, and it is the only property
        // line the export is expected to write.
        final TmdProperty name = factory.createTmdProperty();
        name.setName("name");
        name.setElementType("PanelElem");
        root.getPropertyList().getProperties().add(name);
        final TmdGroup group = factory.createTmdGroup();
        group.getFeatures().add(name);
        final TmdTab tab = factory.createTmdTab();
        tab.getGroups().add(group);
        root.getTabList().getTabs().add(tab);
        return root;
    }

    @Test
    void thePanelsAndTheGlobalConfigurationAreExportedToAValidFile() throws Exception
    {
        CommandLineTestSetup.startTool(_dir, "com.siemens.fsp.f20.fu20.reports");
        // The reports plugin reads its resources from the properties file in the source folder,
        // and its context answers getBundle with a folder bundle named after the plugin's package.
        new ReportsPlugin()
        {
            @Override
            protected ResourceBundle loadResourceBundle()
            {
                try (InputStream in = Files.newInputStream(REPORTS.resolve(
                    "com/siemens/fsp/f20/fu20/reports/plugin/ReportsPluginResources.properties")))
                {
                    return new PropertyResourceBundle(in);
                }
                catch (final IOException e)
                {
                    throw new UncheckedIOException(e);
                }
            }
        }.start(TestSiteModel.proxy(BundleContext.class, "getBundle", bundle(ReportsPlugin.class.getPackageName(),
            REPORTS)));
        new ModelManagerPlugin().start(TestSiteModel.proxy(BundleContext.class, "getBundle", bundle(
            ModelManagerPlugin.PLUGIN_ID, Paths.get(ModelManagerImpl.class.getProtectionDomain().getCodeSource()
                .getLocation().toURI()))));
        // The metadata is edited as text: a globalConfig group of GlobalConfigElem goes before
        // panels in the site type, GlobalConfigElem and ZoneElem are declared ahead of PanelElem,
        // and PanelElem gains a zones group of ZoneElem.
        final ConfigDataEPackage ePackage = TestConfigModel.load(TestConfigModel.METADATA
            .replace("<ChildGroup name=\"panels\"", TestConfigModel.group("globalConfig", "GlobalConfigElem", 0, 1)
                + "<ChildGroup name=\"panels\"")
            .replace("<ElementType typeName=\"PanelElem\" extends=\"IdentifiedElement\">", "<ElementType typeName="
                + "\"GlobalConfigElem\" extends=\"IdentifiedElement\"/><ElementType typeName=\"ZoneElem\" extends="
                + "\"IdentifiedElement\"/><ElementType typeName=\"PanelElem\" extends=\"IdentifiedElement\">"
                + TestConfigModel.group("zones", "ZoneElem", 0, -1)));
        final ConfigElement root = TestConfigModel.create(ePackage, "SiteElem", "255/1");
        TestConfigModel.set(root, "globalConfig", TestConfigModel.create(ePackage, "GlobalConfigElem", "255/2"));
        final ConfigElement panel = TestConfigModel.create(ePackage, "PanelElem", "7/1");
        // The ampersand in the name checks that attribute values are escaped in the output.
        TestConfigModel.set(panel, "name", "North & East");
        ((List<ConfigElement>) TestConfigModel.get(root, "panels")).add(panel);
        ((List<ConfigElement>) TestConfigModel.get(panel, "zones")).add(TestConfigModel.create(ePackage, "ZoneElem",
            "7/2"));
        // The site file is only created, empty; the elements of the site come from the holder item
        // set next.
        final File site = Files.createFile(new File(_dir, "site.fsc").toPath()).toFile();
        // The holder item joins the file, a BDV stub answering getToolMetadataServices and
        // getConfigMetadata, the root element and a model manager over that root.
        CommandLineTestSetup.Holder.item = CommandLineTestSetup.site(site, CommandLineTestSetup.bdv(_dir,
            "F-FXS2004-DE_de_1-20.1.0_01.BDV", "getToolMetadataServices", new TmdServices(toolMetadata(),
                ePackage.getConfigMetadata()), "getConfigMetadata", ePackage.getConfigMetadata()), root,
            new ModelManagerImpl(root, null));
        final CommandLineTestSetup.Log log = new CommandLineTestSetup.Log();

        assertEquals(ResultCode.OPERATION_SUCCESSFUL, CommandLineTestSetup.run(log, "--command=site_xml_export",
            "--source=" + site, "--target=" + _dir));

        // The first log line names the source, the output file and its result; the second gives
        // the overall result followed by null.
        assertEquals(List.of("site.fsc site.xml OPERATION_SUCCESSFUL", "OPERATION_SUCCESSFUL null"), log.lines);
        // Panels are written before the global configuration although the globalConfig group
        // precedes panels in the metadata; nesting adds one tab per level, and only the panel's
        // name, the single tool metadata property, appears as a Property line.
        assertEquals(List.of("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "<Site>", "\t<Element type=\"PanelElem\">",
            "\t\t<Property name=\"name\" value=\"North &amp; East\"/>", "\t\t<Element type=\"ZoneElem\">",
            "\t\t</Element>", "\t</Element>", "\t<Element type=\"GlobalConfigElem\">", "\t</Element>", "</Site>"),
            Files.readAllLines(new File(_dir, "site.xml").toPath()));
    }
}

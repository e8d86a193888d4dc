/*
 * Tool metadata commands run through CommandLineHandlerImpl against a BDV proxy served by Holder.
 * Holder is contributed as the modelHolder extension. One static TmdRoot starts with empty lists
 * and is shared by the proxy, TmdServices and every test, so changes made by one test are visible
 * to the others. run prepends the application mode and an empty source file to each call's
 * arguments. Holder records every saved file, so tests check containment rather than counts. The
 * mappings that tests add use distinct ids so their CSV rows cannot match each other's entries.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.commandline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.common.commandline.impl.CommandLineHandlerImpl;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.TestConfigModel;
import com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataFactory;
import com.siemens.fsp.f20.fu20.services.presentation.model.CommandLineModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.processors.CommandLineTestSetup;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.plugin.TmdPlugin;
import com.siemens.fsp.f20.fu20.tmdeditor.plugin.TMDEditorPlugin;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The tool metadata commands of the command line, run as the command-line handler runs them, on a BDV the model
 * holder holds. They begin behind the authorization check (a policy permitting every action) and behind the key
 * store (opening and saving the BDV's encrypted workbench copy): the holder holds the loaded BDV and notes the save.
 */
class TmdEditorCommandLineTest
{
    /** The command-line model holder, holding the BDV as its loader would have loaded it. */
    public static final class Holder extends CommandLineModelHolder
    {
        /**
         * The list is static, so saves accumulate across all tests in the class.
         */
        private static final List<File> SAVED = new ArrayList<File>();

        /**
         * This field holds the file of the last loadBdv call, and saveModel records it.
         */
        private File _file;

        @Override
        public void loadBdv(final File file)
        {
            _file = file;
            // The holder receives the shared proxy instead of reading the file, which is empty.
            setBaseItem(_bdv, false);
        }

        @Override
        public void saveModel()
        {
            SAVED.add(_file);
        }
    }

    /**
     * A short alias for the factory used to create every tool metadata object here.
     */
    private static final ToolmetadataFactory TMD = ToolmetadataFactory.eINSTANCE;

    /**
     * This is the single root the proxy returns for getToolMetadata, and the tests mutate it
     * directly.
     */
    private static final TmdRoot TOOL_METADATA = TMD.createTmdRoot();

    /**
     * The field is static so the proxy's lambdas can return it; they read it when called, after
     * the assignment in start.
     */
    private static BDV _bdv;

    @TempDir
    static File _dir;

    /**
     * This is the empty file in the temp directory that every run passes as --source.
     */
    private static File _source;

    @BeforeAll
    static void start() throws Exception
    {
        // The permission is set before any command runs.
        CommandLineTestSetup.permitAll();
        // The extension point is declared and Holder is contributed to it, so the handler's model
        // holder is a Holder; the class name comes from Holder.class, so a rename stays in step.
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.services.presentation",
            "<extension-point id=\"modelHolder\" name=\"modelHolder\"/><extension point=\"com.siemens.fsp.f20.fu20."
                + "services.presentation.modelHolder\"><modelHolder class=\"" + Holder.class.getName()
                + "\"/></extension>");
        // The tmdeditor bundle is contributed to the test registry before its plugin is
        // constructed.
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.f20.fu20.tmdeditor");
        new TMDEditorPlugin();
        new TmdPlugin();
        // The metadata is loaded from the test model and serves both the proxy's getConfigMetadata
        // and TmdServices.
        final ConfigMetadata metadata = TestConfigModel.load().getConfigMetadata();
        // Each list the commands reach is created empty up front; mapping adds its selectors to
        // the create-and-assign selector list set here.
        TOOL_METADATA.setPropertyList(TMD.createTmdPropertyList());
        TOOL_METADATA.setReferenceList(TMD.createTmdReferenceList());
        TOOL_METADATA.setElementTypeList(TMD.createTmdElementTypeList());
        TOOL_METADATA.setAssignDialogDefs(TMD.createTmdAssignDialogDefs());
        TOOL_METADATA.getAssignDialogDefs().setMainSelectorList(TMD.createTmdAssignDialogTypeMainSelectorList());
        TOOL_METADATA.getAssignDialogDefs().setTmdCreateAndAssignDialogTypeMainSelectorList(
            TMD.createTmdCreateAndAssignDialogTypeMainSelectorList());
        // The proxy maps method names to return values or functions of the call arguments. getBDV
        // returns the proxy itself, and equals is identity with it. getBDVInfo returns a nested
        // proxy reporting the test model's metadata version, and deregisterItemModifier answers
        // true.
        _bdv = TestSiteModel.proxy(BDV.class, "getToolMetadata", TOOL_METADATA, "getConfigMetadata", metadata,
            "getToolMetadataServices", new TmdServices(TOOL_METADATA, metadata), "getBDVInfo", TestSiteModel.proxy(
                BDVInfo.class, "getMetadataVersion", new Version(TestConfigModel.MD_VERSION)), "getBDV",
            (Function<Object[], Object>) args -> _bdv, "equals", (Function<Object[], Object>) args -> args[0] == _bdv,
            "deregisterItemModifier", true);
        // createFile fails if the file exists, so start must run only once per temp directory.
        _source = Files.createFile(new File(_dir, "source.BDV").toPath()).toFile();
    }

    private static ResultCode run(final String... arguments) throws Exception
    {
        // The array is two slots longer than the input; for example, run("--command=x") yields the
        // mode, the source and the command, in that order.
        final String[] args = new String[arguments.length + 2];
        args[0] = "--applicationMode=CLI";
        args[1] = "--source=" + _source;
        System.arraycopy(arguments, 0, args, 2, arguments.length);
        return new CommandLineHandlerImpl().process(args);
    }

    @Test
    void generatePropertiesAddsTheConfigurationPropertiesToTheToolMetadataAndSavesTheBdv() throws Exception
    {
        assertEquals(ResultCode.OPERATION_SUCCESSFUL, run("--command=generate_properties"));

        // This collects the names of properties with no element type; the ghost property from
        // another test has one, so it never appears here.
        final List<String> generated = new ArrayList<String>();
        for (final TmdProperty property : TOOL_METADATA.getPropertyList().getProperties())
        {
            if (property.getElementType() == null)
            {
                generated.add(property.getName());
            }
        }
        // each configuration property once, the process data state not
        assertEquals(Arrays.asList("elementId", "name", "number", "address"), generated);
        // The save recorded the source file because loadBdv received that path and saveModel adds
        // it.
        assertTrue(Holder.SAVED.contains(_source));
    }

    @Test
    void showDeletedItemsReportsToolMetadataOfTypesTheMetadataNoLongerHas() throws Exception
    {
        // A property bound to an element type is added to the shared list; the report is expected
        // to name that type.
        final TmdProperty ghost = TMD.createTmdProperty();
        ghost.setName("volume");
        ghost.setElementType("SpeakerElem");
        TOOL_METADATA.getPropertyList().getProperties().add(ghost);
        // The command writes this file into the temp directory.
        final File report = new File(_dir, "deleted.csv");

        assertEquals(ResultCode.OPERATION_SUCCESSFUL, run("--command=show_deleted_items", "--mode=report",
            "--report=" + report));

        // The whole report is read as a string, and only the presence of the type name is checked.
        assertTrue(new String(Files.readAllBytes(report.toPath())).contains("SpeakerElem"));
    }

    @Test
    void renameDeleteRenamesTheListedExcludedTypesOfAMappingAndSkipsOneNoLongerListed() throws Exception
    {
        // Mapping 9101 excludes only LineElem, while the CSV also lists SpeakerElem, which the
        // mapping does not hold.
        final TmdCreateAndAssignMapping mapping = mapping(9101, "LineElem");
        final File input = new File(_dir, "rename-gone.csv");
        // The values are separated by semicolons, with the header row first. Each row gives the
        // mapping id, a name, the source type, a problem kind, a new name and the excluded entry
        // to replace.
        Files.write(input.toPath(), Arrays.asList("id;name;type;problem;newName;entry",
            "9101;TmdCreateAndAssingMapping;PanelElem;ENTRY_EXCLUDE;ZoneElem;SpeakerElem",
            "9101;TmdCreateAndAssingMapping;PanelElem;ENTRY_EXCLUDE;ZoneElem;LineElem"));

        assertEquals(ResultCode.OPERATION_SUCCESSFUL, run("--command=show_deleted_items", "--mode=rename_delete",
            "--inputCSV=" + input));

        // The SpeakerElem row finds nothing to rename, and LineElem becomes ZoneElem, so one entry
        // remains.
        assertEquals(Arrays.asList("ZoneElem"), mapping.getExcludedDestinationChildElementTypes());
    }

    @Test
    void renameDeleteRenamesTwoExcludedTypesOfTheSameMapping() throws Exception
    {
        // Id 9102 keeps these rows from matching mapping 9101, which the other test may have added
        // to the same root.
        final TmdCreateAndAssignMapping mapping = mapping(9102, "LineElem", "SpeakerElem");
        final File input = new File(_dir, "rename-two.csv");
        Files.write(input.toPath(), Arrays.asList("id;name;type;problem;newName;entry",
            "9102;TmdCreateAndAssingMapping;PanelElem;ENTRY_EXCLUDE;ZoneElem;LineElem",
            "9102;TmdCreateAndAssingMapping;PanelElem;ENTRY_EXCLUDE;HornElem;SpeakerElem"));

        assertEquals(ResultCode.OPERATION_SUCCESSFUL, run("--command=show_deleted_items", "--mode=rename_delete",
            "--inputCSV=" + input));

        // The result keeps the original positions: LineElem's slot holds ZoneElem and
        // SpeakerElem's slot holds HornElem.
        assertEquals(Arrays.asList("ZoneElem", "HornElem"), mapping.getExcludedDestinationChildElementTypes());
    }

    private static TmdCreateAndAssignMapping mapping(final int id, final String... excluded)
    {
        // Each call adds a new group selector named panels for SiteElem, holding one mapping with
        // the given id, source type PanelElem and excluded types, to the shared selector list.
        final TmdCreateAndAssignDialogTypeMainGroupSelector selector =
            TMD.createTmdCreateAndAssignDialogTypeMainGroupSelector();
        selector.setName("panels");
        selector.setElementType("SiteElem");
        final TmdCreateAndAssignMapping mapping = TMD.createTmdCreateAndAssignMapping();
        mapping.setId(id);
        mapping.setSourceChildElementType("PanelElem");
        mapping.getExcludedDestinationChildElementTypes().addAll(Arrays.asList(excluded));
        selector.getTmdCreateAndAssignExclusionMapping().add(mapping);
        TOOL_METADATA.getAssignDialogDefs().getTmdCreateAndAssignDialogTypeMainSelectorList()
            .getTmdCreateAndAssignDialogTypeMainGroupSelector().add(selector);
        return mapping;
    }
}

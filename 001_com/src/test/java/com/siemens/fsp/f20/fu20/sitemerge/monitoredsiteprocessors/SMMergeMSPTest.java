/*
 * Checks how a secondary channel's voice analog audio inputs are merged into a primary channel, on
 * metadata that createMetadata patches to add a channel type with an inputs group. createMetadata
 * runs once before the tests. It registers the type converter, starts the tool texts and the site
 * merge plug-in, and keeps the loaded package in a static field that both tests share. Each test
 * builds channels with channel and then gets a new SMMergeMSP from merger. The merger's id service
 * hands out ids from a shared counter, and its constraints proxy is set up to answer 1 for
 * isExplicitCreateChildAllowed.
 */
package com.siemens.fsp.f20.fu20.sitemerge.monitoredsiteprocessors;

import static com.siemens.fsp.f20.fu20.models.TestConfigModel.group;
import static com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel.proxy;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.TestExtensions;
import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.constraints.interfaces.CoreConstraints;
import com.siemens.fsp.f20.fu20.modelmanager.core.AddressService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ElementIdService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.TestConfigModel;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelTypeConverter;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.sitemerge.plugin.SiteMergePlugin;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.Function;

import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The merge of the voice analog audio inputs of two sites, with constraints that allow one more input. */
class SMMergeMSPTest
{
    /**
     * Name of the child group that holds a channel's inputs; the same name is used in the
     * metadata, when filling channels and when counting the result.
     */
    private static final String INPUTS = "voiceAnalogAudioInputs";

    /**
     * Loaded once in createMetadata; every element in both tests is created from it.
     */
    private static ConfigDataEPackage _package;

    /**
     * Next sequence number for the ids that merger's id service hands out (1/100, 1/101 and so
     * on), apart from the ids the tests set; it is static, so it keeps counting across tests and
     * merger calls.
     */
    private static int _sequence = 100;

    @BeforeAll
    static void createMetadata() throws Exception
    {
        // elements are copied with the model's type converters
        TestExtensions.install();
        // Contributes ModelTypeConverter as a typeConverter extension of the configdata bundle.
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.models.configdata", "<extension point=\"com.siemens."
            + "fsp.f20.fu20.common.typeConverter\"><converter class=\"" + ModelTypeConverter.class.getName()
            + "\"/></extension>");
        // the merge log's texts
        ToolTextContext.start();
        // The plug-in is only constructed, not started.
        new SiteMergePlugin();
        // The base metadata is patched by string replacement: ELCAT_UNIQUE is added after NONE, an
        // UNDEFINED category before EventCategory, and the channel type (inputs group with upper
        // bound -1) plus the input type. The last replace puts category UNDEFINED on every
        // ElementType, including the two just added, so it must stay after the one that adds them.
        _package = TestConfigModel.load(TestConfigModel.METADATA
            .replace("<Enum name=\"NONE\" index=\"0\"/>", "<Enum name=\"NONE\" index=\"0\"/><Enum name=\"ELCAT_UNIQUE\""
                + " index=\"1\"/>")
            .replace("<BaseType typeName=\"EventCategory\"/>", "<ElementCategory name=\"UNDEFINED\" addressType=\"NONE\"/>"
                + "<BaseType typeName=\"EventCategory\"/>")
            .replace("</ConfigMetaData>", "<ElementType typeName=\"VoiceAnalogAudioChannelElem\" extends=\"IdentifiedElement\">"
                + group(INPUTS, "VoiceAnalogAudioInputElem", 0, -1) + "</ElementType><ElementType typeName=\""
                + "VoiceAnalogAudioInputElem\" extends=\"IdentifiedElement\"/></ConfigMetaData>")
            .replace("<ElementType typeName", "<ElementType category=\"UNDEFINED\" typeName"));
    }

    @Test
    void onlyTheAllowedCountOfSecondaryInputsIsAdded() throws Exception
    {
        // The primary channel starts with one input, 1/2.
        final ConfigElement primary = channel("1/1", "1/2");
        final ConfigElement secondary = channel("2/1", "2/2", "2/3", "2/4");

        // Each channel is passed with its own inputs group; with the constraints answering 1, one
        // existing input plus one added input gives 2.
        merger().mergeAnalogAudioInputs(primary, secondary, inputs(primary), inputs(secondary));

        // the primary input and one of the three secondary ones
        assertEquals(2, primary.getChildren(INPUTS).size());
    }

    @Test
    void oldInputsReplacedByTheVoiceSourceGoBackToTheChannel() throws Exception
    {
        // A PanelElem is passed as the global voice configuration.
        final ConfigElement globalVoiceConfig = TestConfigModel.create(_package, "PanelElem", "3/9");
        final ConfigElement primary = channel("3/1", "3/2");
        final ConfigElement secondary = channel("4/1", "4/2");

        // The global configuration comes first, then primary and secondary; each channel starts
        // with one input.
        merger().removeOldElements(globalVoiceConfig, primary, secondary);

        // the secondary input and the former primary one
        assertEquals(2, primary.getChildren(INPUTS).size());
    }

    /**
     * The inputs group is read untyped from the model, hence the unchecked cast before new inputs
     * are appended.
     */
    @SuppressWarnings("unchecked")
    private ConfigElement channel(final String elementId, final String... inputIds)
    {
        // Creates the channel with the given id and appends one input per id, in the order given;
        // with no ids the group stays empty.
        final ConfigElement channel = TestConfigModel.create(_package, "VoiceAnalogAudioChannelElem", elementId);
        for (final String inputId : inputIds)
        {
            ((EList<Object>) TestConfigModel.get(channel, INPUTS)).add(TestConfigModel.create(_package,
                "VoiceAnalogAudioInputElem", inputId));
        }
        return channel;
    }

    private static ChildGroup inputs(final ConfigElement channel)
    {
        // The group is taken from the channel's element type in the metadata, not from the element
        // itself.
        return channel.getElementType().getChildGroup(INPUTS);
    }

    /** @return a merge with new element ids, no hint addresses and constraints that allow one more child */
    private SMMergeMSP merger() throws Exception
    {
        // Each createElementId call returns "1/" plus the current counter and then advances it,
        // e.g. 1/100 and then 1/101.
        final ElementIdService ids = proxy(ElementIdService.class, "createElementId",
            (Function<Object[], Object>) args -> new ElementId("1/" + _sequence++));
        // The manager proxy answers getElementIdService with the id service above and
        // getAddressService with an address service proxy that is given no answers.
        final ModelManager manager = proxy(ModelManager.class, "getElementIdService", ids, "getAddressService",
            proxy(AddressService.class));
        // Only the model manager and an empty map are given real values here.
        final SMMergeMSP merger = new SMMergeMSP("", "", manager, null, false, null, new HashMap<Integer, Integer>());
        // Set by reflection after construction, so the proxy replaces whatever the constructor
        // stored in the field.
        final Field constraints = SMMergeMSP.class.getDeclaredField("_coreConstraints");
        constraints.setAccessible(true);
        constraints.set(merger, proxy(CoreConstraints.class, "isExplicitCreateChildAllowed", 1));
        return merger;
    }
}

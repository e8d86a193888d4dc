/*
 * Tests the SIM export of a line outside a framework. The plug-in is started with a proxy bundle
 * that serves files from a directory, and config elements are proxies that answer from a map. The
 * export writes an INI-like text with one numbered section per element position. The other tests
 * read the shipped type definitions, convert serial numbers and type bytes, and match definition
 * lines by hardware type, sub-type, sales channel, sounder and market.
 */
package com.siemens.fsp.f20.fu20.simsyrah.export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.P2SerialNumber;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.simsyrah.exceptions.WrongStringFormatException;
import com.siemens.fsp.f20.fu20.simsyrah.executor.factory.SimExportExecutorFactoryImpl;
import com.siemens.fsp.f20.fu20.simsyrah.plugin.SimSyrahPlugin;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.extensions.deparamstrategies.PropertyReplacerDeparamStrategy;
import com.siemens.fsp.turia.i18n.extensions.keys.SimpleStringKey;
import com.siemens.fsp.turia.i18n.extensions.resolvers.BundleResolver;
import com.siemens.fsp.turia.i18n.internal.I18NRegistryImpl;
import com.siemens.fsp.turia.i18n.resourcemanagement.NullLoader;
import com.siemens.fsp.turia.i18n.resourcemanagement.ReloadableResourceManager;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

class SimExportTest
{
    @TempDir
    Path dir;

    /** The common plug-in and the tool's text context (without texts), which the tool's exceptions use. */
    @BeforeAll
    static void startCommonPlugin() throws Exception
    {
        // The guard stops a second test class in the same JVM from registering the text context
        // twice; the context uses a NullLoader, so it holds no texts.
        if (CommonPlugin.getDefault() == null)
        {
            new CommonPlugin();
            String name = I18NContextNames.getTopContextName();
            BundleResolver resolver = new BundleResolver(PropertyReplacerDeparamStrategy.getInstance());
            I18NRegistryImpl.getInstance().registerContext(name, I18NComponent.createBundleContext(name,
                I18NComponent.createKeyFactory(SimpleStringKey.class, SimpleStringKey.CONSTUCTOR, null), false,
                new ReloadableResourceManager(name, NullLoader.getInstance()), resolver, resolver));
        }
    }

    /** Starts the plug-in as its activator would, in a bundle whose entries are the files under root. */
    private static void startPlugin(Path root) throws Exception
    {
        // hashCode and equals answer by identity so that the proxy works in hash-based
        // collections; any method not listed returns null.
        Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] {Bundle.class},
            (proxy, method, args) ->
            {
                switch (method.getName())
                {
                    case "getSymbolicName":
                        return "com.siemens.fsp.f20.fu20.simsyrah";
                    case "getEntry":
                        // Entry paths start with '/', which is cut off before resolving against
                        // root, and a missing file gives null, as Bundle.getEntry does.
                        Path file = root.resolve(((String) args[0]).substring(1));
                        return Files.exists(file) ? file.toUri().toURL() : null;
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    default:
                        return null;
                }
            });
        // The context answers only getBundle; every other method returns null.
        new SimSyrahPlugin().start((BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
            new Class<?>[] {BundleContext.class}, (proxy, method, args) -> "getBundle".equals(method.getName()) ? bundle : null));
    }

    /** A config element of the given class with the given values and children. */
    private static ConfigElement element(String eclass, Map<String, Object> values, List<ConfigElement> children)
    {
        // The element is an instance and an ancestor only of its own class, so a detector is its
        // own DeviceP2Elem ancestor; any other method answers null.
        return (ConfigElement) Proxy.newProxyInstance(ConfigElement.class.getClassLoader(), new Class<?>[] {ConfigElement.class},
            (proxy, method, args) ->
            {
                switch (method.getName())
                {
                    case "getChildren":
                        return children;
                    case "get":
                        return values.get(args[0]);
                    case "isInstanceOf":
                        return eclass.equals(args[0]);
                    case "getAncestor":
                        return eclass.equals(args[0]) ? proxy : null;
                    default:
                        return null;
                }
            });
    }

    private static ConfigElement detector(int address, int hwType, String serial, int stub, boolean sounder)
    {
        Map<String, Object> values = new HashMap<>();
        values.put("address", address);
        values.put("hwType", hwType);
        values.put("hwSubType", 5);
        values.put("hwSalesChannel", 2);
        values.put("serialNumber", new P2SerialNumber(serial));
        // hwAddress is the address plus 100, so addresses 1 and 3 export as Adr=101 and Adr=103.
        values.put("hwAddress", address + 100);
        values.put("productVersion", 3);
        values.put("fwRevision", 4);
        values.put("stubId", stub);
        // A sounder detector gets one sounder channel child, which makes the detector at address 3
        // match the definition line whose sounder field is 1.
        List<ConfigElement> channels = sounder
            ? Collections.singletonList(element("ChannelPhysSounderElem", Collections.emptyMap(), Collections.emptyList()))
            : Collections.emptyList();
        return element("DeviceP2Elem", values, channels);
    }

    @Test
    void exportWritesTheLinesDetectorsUnderTheirAddressesAndEmptyElementsElsewhere() throws Exception
    {
        Files.createDirectories(dir.resolve("resources"));
        // After the comment line, the fields are name, hardware type, sub-type, sales channel,
        // sounder flag, market and type run number.
        Files.write(dir.resolve("resources/TypeDefinition.csv"),
            Arrays.asList("# test types", "Sounder base;10;5;2;1;0;42", "Detector;10;5;2;0;0;7"), StandardCharsets.UTF_8);
        startPlugin(dir);
        // Detector 3 (hardware type 10, sounder, stub 1) matches "Sounder base" and gets 42.
        // Detector 1 (hardware type 300) matches no line and gets 0. OtherElem adds no section.
        ConfigElement line = element("LineElem", Collections.emptyMap(), Arrays.asList(detector(3, 10, "1000003", 1, true),
            detector(1, 300, "5", 0, false), element("OtherElem", Collections.emptyMap(), Collections.emptyList())));
        Path sim = dir.resolve("line.txt");

        SimExportExecutorFactoryImpl.getInstance().getSimExport(line, sim.toString(), "CH").perform();

        // The export's success is read back from a static flag.
        assertTrue(SimExportServiceControl.getsuccessStatus());
        List<String> text = Files.readAllLines(sim, StandardCharsets.UTF_8);
        int third = text.indexOf("[Element3]");
        // For Element1, serial "5" gives the ID (22<<24)+5, and Typ_B3=37 is 0x25 from sales
        // channel 2 and sub-type 5, as createTypeByte3 shows. [Element2] follows at once because
        // address 2 has no detector.
        assertEquals(Arrays.asList("[Sim]", "Sim-Datei-Versionsnummer=1", "[Stoerungen]", "[Element1]", "Ein=0", "Added=0",
            "ID=" + ((22L << 24) + 5), "Adr=101", "TypLaufNr=0", "Typ_B0=0", "Typ_B1=0", "Typ_B2=0", "Typ_B3=37", "[Element2]"),
            text.subList(0, third));
        // Element3 has ElInStich=1 from stub 1, and its Typ_B0, B1 and B2 come from hardware type
        // 10, product version 3 and firmware revision 4. Its ID equals createSimID(0x01000003).
        assertEquals(Arrays.asList("[Element3]", "Ein=1", "ElInStich=1", "Added=1", "ID=" + ((1L << 29) + (22L << 24) + 3),
            "Adr=103", "TypLaufNr=42", "Typ_B0=10", "Typ_B1=3", "Typ_B2=4", "Typ_B3=37", "[Element4]"), text.subList(third, third + 12));
        // The sections run from 1 to 253, and the last one is empty.
        assertEquals("[Element253]", text.get(text.size() - 1));
        assertEquals(253, text.stream().filter(s -> s.startsWith("[Element")).count());
    }

    @Test
    void shippedTypeDefinitionsAreFoundAndRead() throws Exception
    {
        // The path is relative to the working directory, so the test must run from the directory
        // holding 011_simsyrah. The shipped file must give 0 for hardware type 10, sub-type 5 and
        // channel 2 without a sounder.
        startPlugin(Paths.get("011_simsyrah/src/main/resources").toAbsolutePath());
        SimExportDefinitionHandler definitions = new SimExportDefinitionHandler();
        definitions.readDefinitions();
        assertEquals(0, definitions.getTypeLaufNr(10, 5, 2, false, "CH"));
    }

    @Test
    void serialNumberAndTypeBytesAreConverted()
    {
        SimExportConverter converter = new SimExportConverter();
        // Sales channel 2 and sub-type 5 become the high and low nibbles: 0x25 = 37.
        assertEquals(0x25, converter.createTypeByte3(2, 5));
        // 0x01000003 maps to (1<<29)+(22<<24)+3, while 0 maps to 24<<24.
        assertEquals((1L << 29) + (22L << 24) + 3, converter.createSimID(0x01000003));
        assertEquals(24L << 24, converter.createSimID(0));
    }

    @Test
    void chinaBaseCodesMatchOnlyChinaDevicesAndIgnoreTheTypeId() throws Exception
    {
        SimExportDefinitionHandler definitions = new SimExportDefinitionHandler();
        // The China line (market field 1, hardware type 99) is added ahead of the generic
        // detector, which has the same sub-type and channel.
        definitions.getDefinitionList().add(Device.getInstance("CN detector;99;5;2;0;1;11"));
        definitions.getDefinitionList().add(Device.getInstance("Detector;10;5;2;0;0;7"));
        // With the codes XI and XG, the China line wins even for hardware type 10, so its type id
        // is ignored; with CH, the generic line gives 7.
        assertEquals(11, definitions.getTypeLaufNr(10, 5, 2, false, "XI"));
        assertEquals(11, definitions.getTypeLaufNr(10, 5, 2, false, "XG"));
        assertEquals(7, definitions.getTypeLaufNr(10, 5, 2, false, "CH"));
        // Under CH, hardware type 99 matches nothing, and a sounder request matches neither line,
        // so both give 0.
        assertEquals(0, definitions.getTypeLaufNr(99, 5, 2, false, "CH"));
        assertEquals(0, definitions.getTypeLaufNr(10, 5, 2, true, "CH"));
    }

    @Test
    void definitionLinesNeedSevenFields() throws Exception
    {
        // A market field of CN gives CHINA, and a sounder field of 1 gives hasSounder, while 0
        // does not.
        Device device = Device.getInstance("Sounder;10;5;2;1;CN;42");
        assertEquals("Sounder", device.getName());
        assertTrue(device.hasSounder());
        assertEquals(Device.Market.CHINA, device.getMarket());
        assertEquals(42, device.getTypeRunNr());
        assertFalse(Device.getInstance("X;1;2;3;0;0;4").hasSounder());
        // Lines with six fields and lines with eight fields are both rejected.
        assertThrows(WrongStringFormatException.class, () -> Device.getInstance("X;1;2;3;0;0"));
        assertThrows(WrongStringFormatException.class, () -> Device.getInstance("X;1;2;3;0;0;4;5"));
    }
}

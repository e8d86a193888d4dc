/*
 * @BeforeAll registers an extension registry and starts the plugins that reading and writing need.
 * It then builds a minimal ConfigMetadata by hand: data types, an IdentifiedElement base, voice
 * message and audio library types, and a site path down to one library. The test writes a library
 * into a zip .alb with the streaming writer and reads it back through AudioLibraryProvider. It
 * then runs AudioLibraryAnalyzer against sites built by site, which wraps an element tree in a
 * BaseItem proxy. Elements come from create, which needs the types in MD, so the helpers work only
 * after metadata() has run.
 */
package com.siemens.fsp.f20.fu20.audiolibrary.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.siemens.fsp.f20.fu20.audiolibrary.base.AudioLibraryInformation.Comparison;
import com.siemens.fsp.f20.fu20.audiolibrary.plugin.AudioLibraryPlugin;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterFactory;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterPolicy;
import com.siemens.fsp.f20.fu20.models.streaming.plugin.StreamingPlugin;
import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An audio library comes as an .alb archive whose Metainfo.xml holds the library with its factory and custom voice
 * messages; before it is attached or exchanged it is compared by message name with the library of the site, and
 * a library naming a message twice is refused.
 */
class AudioLibraryTest
{
    /**
     * CMD is the factory singleton. MD is the single metadata object that holds every type and
     * data type and creates every element.
     */
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    private static final ConfigMetadata MD = CMD.createConfigMetadata();

    /**
     * _ids counts the elements created, giving each ElementId a new second part starting at 1; it
     * is static and is not reset.
     */
    private static int _ids;

    @BeforeAll
    static void metadata() throws Exception
    {
        // the model reads its type converters from an extension registry; outside the platform it is empty
        RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, MD, MD));
        // The plugin contexts come from PeriUpdateTestPlugin, so it is started before the two
        // plugins that use them.
        PeriUpdateTestPlugin.start();
        new AudioLibraryPlugin().start(PeriUpdateTestPlugin.context("com.siemens.fsp.f20.fu20.audiolibrary"));
        new StreamingPlugin().start(PeriUpdateTestPlugin.context("com.siemens.fsp.f20.fu20.models.streaming"));
        // Both feature categories are set before any type is built, because feature() reads the
        // config category.
        MD.setMetadataVersion(new Version("90.0.0"));
        MD.setFeatureCategoryConfig(CMD.createEnumValue());
        MD.setFeatureCategoryApplication(CMD.createEnumValue());
        dataType("boolean", Boolean.class);
        final BaseType text = dataType("String", String.class);
        // IdentifiedElement is built first: every later type extends it, and it carries elementId,
        // which create() sets on each element.
        type("IdentifiedElement", property("elementId", dataType("ElementId", ElementId.class), null));
        final ElementType message = type("VoiceMessageElem", property("voiceMessageName", text, null));
        // A library has a name, a checksum with default "0", and two unbounded (upper bound -1)
        // message lists, one factory and one custom.
        final ElementType library = type("AudioLibraryElem", property("audioLibraryName", text, null), property(
            "checksum", dataType("long", Long.class), "0"), child("factoryVoiceMessages", message, -1), child(
                "customVoiceMessages", message, -1));
        // SiteElem, globalConfig, globalVoiceConfig, audioLibrary, each bounded at 1: the path
        // that site() fills.
        type("SiteElem", child("globalConfig", type("GlobalConfigElem", child("globalVoiceConfig", type(
            "GlobalVoiceConfigElem", child("audioLibrary", library, 1)), 1)), 1));
        // The EPackage is built from MD only after every type and data type has been added.
        MD.setEPackage(new ConfigDataEPackage(MD));
    }

    @Test
    void anImportedLibraryIsReadAndComparedWithTheSitesLibrary(@TempDir File dir) throws Exception
    {
        final File alb = new File(dir, "voices.alb");
        // try-with-resources closes the zip, which finishes the archive, before the provider reads
        // it.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(alb)))
        {
            zip.putNextEntry(new ZipEntry("Metainfo.xml"));
            // The archive holds "Voices 2" with checksum 7, factory messages Fire and Evacuate,
            // and custom message Gate A.
            EomWriterFactory.getInstance().createEomCffWriter(zip, "UTF-8").write(library("Voices 2", 7L, new String[] {
                "Fire", "Evacuate" }, "Gate A"), EomWriterPolicy.createDefaultEomWriterPolicy(MD));
        }
        // The site holds "Voices 1" with checksum 5, factory messages Fire and All clear, and
        // custom message Gate A.
        final BaseItem site = site(library("Voices 1", 5L, new String[] { "Fire", "All clear" }, "Gate A"));
        final ConfigElement imported = new AudioLibraryProvider(site, alb).getElements().get(0);
        assertEquals("Voices 2", imported.get("audioLibraryName"));

        final AudioLibraryAnalyzer analyzer = new AudioLibraryAnalyzer(site, imported);
        final AudioLibraryInformation information = analyzer.analyzeAudioLibrary();
        // Imported {Fire, Evacuate, Gate A} against site {Fire, All clear, Gate A}: Evacuate is
        // added and All clear is missing, so the result is DIFFERENT with no problem.
        assertEquals(Comparison.DIFFERENT, information.getComparison());
        assertNull(information.getProblem());
        assertEquals(List.of("Evacuate"), names(analyzer.getAddedMessages()));
        assertEquals(List.of("All clear"), names(analyzer.getMissingMessages()));

        // A site library with the same name and checksum counts as IDENTICAL even though it holds
        // no messages at all.
        assertEquals(Comparison.IDENTICAL, new AudioLibraryAnalyzer(site(library("Voices 2", 7L, new String[0])),
            imported).analyzeAudioLibrary().getComparison());
        // A site without any library gives UNDEFINED.
        assertEquals(Comparison.UNDEFINED, new AudioLibraryAnalyzer(site(null), imported).analyzeAudioLibrary()
            .getComparison());
        // a name twice in the library is an error
        assertNotNull(new AudioLibraryAnalyzer(site(null), library("Voices", 1L, new String[] { "Fire" }, "Fire"))
            .analyzeAudioLibrary().getProblem());
    }

    @SuppressWarnings("unchecked")
    private static ConfigElement library(String name, long checksum, String[] factory, String... custom)
    {
        final ConfigElement library = create("AudioLibraryElem");
        library.set("audioLibraryName", name);
        library.set("checksum", checksum);
        for (String[] group : new String[][] { factory, custom })
        {
            for (String messageName : group)
            {
                final ConfigElement message = create("VoiceMessageElem");
                message.set("voiceMessageName", messageName);
                ((List<ConfigElement>) library.get(group == factory ? "factoryVoiceMessages" : "customVoiceMessages"))
                    .add(message);
            }
        }
        return library;
    }

    /**
     * Maps messages to their voiceMessageName values in list order, for comparison with List.of.
     */
    private static List<Object> names(List<ConfigElement> messages)
    {
        return messages.stream().map(message -> message.get("voiceMessageName")).toList();
    }

    /**
     * Fills SiteElem, GlobalConfigElem and GlobalVoiceConfigElem and sets audioLibrary, which may
     * be null. The proxy answers getRootElement with the site and returns null for every other
     * call, which throws for methods with a primitive return type.
     */
    private static BaseItem site(ConfigElement library)
    {
        final ConfigElement site = create("SiteElem");
        final ConfigElement global = create("GlobalConfigElem");
        final ConfigElement voice = create("GlobalVoiceConfigElem");
        site.set("globalConfig", global);
        global.set("globalVoiceConfig", voice);
        voice.set("audioLibrary", library);
        return (BaseItem) Proxy.newProxyInstance(BaseItem.class.getClassLoader(), new Class<?>[] { BaseItem.class },
            (self, method, args) -> "getRootElement".equals(method.getName()) ? site : null);
    }

    private static ConfigElement create(String type)
    {
        // The element is created by type name and gets ElementId(1, n) with n from ++_ids, so the
        // first element gets (1, 1) and the next (1, 2).
        final ConfigElement element = (ConfigElement) MD.createInstance(type);
        element.set("elementId", new ElementId(1, ++_ids));
        return element;
    }

    /**
     * The type is added to MD before its features. setExtends reads IdentifiedElement from MD, so
     * a type built before IdentifiedElement is added gets no supertype.
     */
    private static ElementType type(String name, Feature... features)
    {
        final ElementType type = CMD.createElementType();
        type.setTypeName(name);
        type.setExtends(MD.getElementType("IdentifiedElement")); // null for itself
        MD.getElementTypes().add(type);
        type.getFeatures().addAll(List.of(features));
        return type;
    }

    /**
     * A property has upper bound 1, and its default stays null unless one is given, as with "0"
     * for checksum.
     */
    private static Feature property(String name, BaseType dataType, String defaultValue)
    {
        final Property property = CMD.createProperty();
        property.setDataType(dataType);
        property.setDefault(defaultValue);
        return feature(property, name, 1);
    }

    /**
     * The message lists use upper bound -1, and the site path uses 1.
     */
    private static Feature child(String name, ElementType childType, int upperBound)
    {
        final ChildGroup group = CMD.createChildGroup();
        group.setType(childType);
        return feature(group, name, upperBound);
    }

    /**
     * Shared by properties and child groups: sets name, bound and the config category, then
     * returns the feature for the varargs of type().
     */
    private static Feature feature(Feature feature, String name, int upperBound)
    {
        feature.setName(name);
        feature.setUpperBound(upperBound);
        feature.setCategory(MD.getFeatureCategoryConfig());
        return feature;
    }

    /**
     * Registers a named base type backed by a Java class in MD, for example "long" with
     * Long.class.
     */
    private static BaseType dataType(String name, Class<?> instanceClass)
    {
        final BaseType dataType = CMD.createBaseType();
        dataType.setTypeName(name);
        dataType.setInstanceClass(instanceClass);
        MD.getDataTypes().add(dataType);
        return dataType;
    }
}

package com.siemens.fsp.f20.fu20.audiolibrary.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterFactory;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterPolicy;
import com.siemens.fsp.f20.fu20.models.streaming.plugin.StreamingPlugin;
import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;
import com.siemens.fsp.turia.common.problem.Severity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An audio library comes as an .alb archive whose Metainfo.xml holds the library element with its factory and custom
 * voice messages; before it is attached or exchanged it is compared by name with the library the site holds.
 */
class AudioLibraryTest
{
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    private static ConfigMetadata _metadata;

    private static EnumValue _config;

    private static int _ids;

    @TempDir
    File _dir;

    @BeforeAll
    static void metadata() throws Exception
    {
        try
        {
            RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(),
                new Object()));
        }
        catch (final CoreException alreadySet)
        {
            // set before in this run
        }
        PeriUpdateTestPlugin.start();
        new AudioLibraryPlugin().start(PeriUpdateTestPlugin.context("com.siemens.fsp.f20.fu20.audiolibrary"));
        new StreamingPlugin().start(PeriUpdateTestPlugin.context("com.siemens.fsp.f20.fu20.models.streaming"));
        _metadata = CMD.createConfigMetadata();
        _metadata.setMetadataVersion(new Version("90.0.0"));
        _config = CMD.createEnumValue();
        _metadata.setFeatureCategoryConfig(_config);
        _metadata.setFeatureCategoryApplication(CMD.createEnumValue());
        final BaseType flag = CMD.createBaseType();
        flag.setTypeName("boolean");
        flag.setInstanceClass(Boolean.class);
        _metadata.getDataTypes().add(flag);
        type("IdentifiedElement", "elementId", ElementId.class);
        final ElementType message = type("VoiceMessageElem", "voiceMessageName", String.class);
        final ElementType library = type("AudioLibraryElem", "audioLibraryName", String.class);
        add(library, "checksum", Long.class);
        child(library, "factoryVoiceMessages", message, -1);
        child(library, "customVoiceMessages", message, -1);
        child(type("GlobalVoiceConfigElem", null, null), "audioLibrary", library, 1);
        child(type("GlobalConfigElem", null, null), "globalVoiceConfig", _metadata.getElementType(
            "GlobalVoiceConfigElem"), 1);
        child(type("SiteElem", null, null), "globalConfig", _metadata.getElementType("GlobalConfigElem"), 1);
        _metadata.setEPackage(new ConfigDataEPackage(_metadata));
    }

    @Test
    void anImportedLibraryIsReadAndComparedWithTheSitesLibrary() throws Exception
    {
        final File alb = alb(library("Voices 2", 7L, new String[] { "Fire", "Evacuate" }, "Gate A"));

        final BaseItem site = site(library("Voices 1", 5L, new String[] { "Fire", "All clear" }, "Gate A"));
        final ConfigElement imported = new AudioLibraryProvider(site, alb).getElements().get(0);
        assertEquals("Voices 2", imported.get("audioLibraryName"));

        final AudioLibraryAnalyzer analyzer = new AudioLibraryAnalyzer(site, imported);
        final AudioLibraryInformation information = analyzer.analyzeAudioLibrary();
        assertEquals(Comparison.DIFFERENT, information.getComparison());
        assertEquals(2, information.getNumberOfFactoryMessages());
        assertEquals(1, information.getNumberOfCustomMessages());
        assertEquals(1, information.getNumberOfAddedMessages());
        assertEquals(1, information.getNumberOfMissingMessages());
        assertNull(information.getProblem());
        assertEquals("Evacuate", analyzer.getAddedMessages().get(0).get("voiceMessageName"));
        assertEquals("All clear", analyzer.getMissingMessages().get(0).get("voiceMessageName"));
        assertEquals(2, analyzer.getCommonMessages().size());

        assertEquals(Comparison.IDENTICAL, new AudioLibraryAnalyzer(site(library("Voices 2", 7L, new String[0])),
            imported).analyzeAudioLibrary().getComparison());
        assertEquals(Comparison.UNDEFINED, new AudioLibraryAnalyzer(site(null), imported).analyzeAudioLibrary()
            .getComparison());
    }

    @Test
    void duplicateNamesAndMessagesChangingTheirKindAreErrors() throws Exception
    {
        final ConfigElement duplicate = library("Voices", 1L, new String[] { "Fire" }, "Fire");
        assertEquals(Severity.ERROR, new AudioLibraryAnalyzer(site(null), duplicate).analyzeAudioLibrary()
            .getProblem().getSeverity());

        final BaseItem site = site(library("Voices", 1L, new String[] { "Fire" }, "Gate A"));
        assertEquals(Severity.ERROR, new AudioLibraryAnalyzer(site, library("Voices", 2L, new String[] { "Gate A" },
            "Fire")).analyzeAudioLibrary().getProblem().getSeverity());

        // an archive without Metainfo.xml holds no library
        final File empty = new File(_dir, "empty.alb");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(empty)))
        {
            zip.putNextEntry(new ZipEntry("readme.txt"));
        }
        assertNull(new AudioLibraryProvider(site, empty).getElements());
    }

    private File alb(ConfigElement library) throws Exception
    {
        final File file = new File(_dir, "voices.alb");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file)))
        {
            zip.putNextEntry(new ZipEntry("Metainfo.xml"));
            EomWriterFactory.getInstance().createEomCffWriter(zip, "UTF-8").write(library,
                EomWriterPolicy.createDefaultEomWriterPolicy(_metadata));
        }
        return file;
    }

    @SuppressWarnings("unchecked")
    private static ConfigElement library(String name, long checksum, String[] factory, String... custom)
    {
        final ConfigElement library = create("AudioLibraryElem");
        library.set("audioLibraryName", name);
        library.set("checksum", checksum);
        for (String message : factory)
        {
            ((List<ConfigElement>) library.get("factoryVoiceMessages")).add(message(message));
        }
        for (String message : custom)
        {
            ((List<ConfigElement>) library.get("customVoiceMessages")).add(message(message));
        }
        return library;
    }

    private static ConfigElement message(String name)
    {
        final ConfigElement message = create("VoiceMessageElem");
        message.set("voiceMessageName", name);
        return message;
    }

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
        final ConfigElement element = (ConfigElement) _metadata.createInstance(type);
        element.set("elementId", new ElementId(1, ++_ids));
        return element;
    }

    private static ElementType type(String name, String property, Class<?> instanceClass)
    {
        final ElementType type = CMD.createElementType();
        type.setTypeName(name);
        type.setExtends(_metadata.getElementType("IdentifiedElement"));
        _metadata.getElementTypes().add(type);
        if (property != null)
        {
            add(type, property, instanceClass);
        }
        return type;
    }

    private static void add(ElementType type, String name, Class<?> instanceClass)
    {
        BaseType dataType = (BaseType) _metadata.getDataType(instanceClass.getSimpleName());
        if (dataType == null)
        {
            dataType = CMD.createBaseType();
            dataType.setTypeName(instanceClass.getSimpleName());
            dataType.setInstanceClass(instanceClass);
            _metadata.getDataTypes().add(dataType);
        }
        final Property property = CMD.createProperty();
        property.setName(name);
        property.setDataType(dataType);
        property.setCategory(_config);
        property.setUpperBound(1);
        property.setDefault(instanceClass == Long.class ? "0" : null);
        type.getFeatures().add(property);
    }

    private static void child(ElementType type, String name, ElementType childType, int upperBound)
    {
        final ChildGroup group = CMD.createChildGroup();
        group.setName(name);
        group.setType(childType);
        group.setCategory(_config);
        group.setUpperBound(upperBound);
        type.getFeatures().add(group);
    }
}

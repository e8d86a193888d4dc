package com.siemens.fsp.f20.fu20.services.utils.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.manager.charset.CharsetEncoderManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.CharsetEncoder;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The character set of a site (the code page of its localisation), as the text checks get it, and the skipping of
 * a UTF-8 byte order mark that the CSV import rests on.
 */
class CharsetUtilsTest
{
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    private static ConfigMetadata _metadata;

    @BeforeAll
    static void createMetadata()
    {
        try
        {
            RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(),
                new Object()));
        }
        catch (final CoreException alreadySet)
        {
            // set already
        }
        _metadata = CMD.createConfigMetadata();
        final BaseType text = CMD.createBaseType();
        text.setTypeName("string");
        text.setInstanceClass(String.class);
        _metadata.getDataTypes().add(text);
        final BaseType flag = CMD.createBaseType();
        flag.setTypeName("boolean");
        flag.setInstanceClass(Boolean.class);
        _metadata.getDataTypes().add(flag);
        final EnumValue config = CMD.createEnumValue();
        _metadata.setFeatureCategoryConfig(config);
        _metadata.setFeatureCategoryApplication(CMD.createEnumValue());
        // every metadata has the identified element the package gives the element id
        final BaseType elementId = CMD.createBaseType();
        elementId.setTypeName("ElementId");
        elementId.setInstanceClass(ElementId.class);
        _metadata.getDataTypes().add(elementId);
        final Property id = CMD.createProperty();
        id.setName("elementId");
        id.setDataType(elementId);
        id.setCategory(config);
        id.setUpperBound(1);
        addType("IdentifiedElement").getFeatures().add(id);
        final ElementType localisation = addType("LocalisationElem");
        final Property codePage = CMD.createProperty();
        codePage.setName("codePage");
        codePage.setDataType(text);
        codePage.setCategory(config);
        codePage.setUpperBound(1);
        localisation.getFeatures().add(codePage);
        addChildGroup(addType("GlobalConfigElem"), "localisation", localisation, config);
        addChildGroup(addType("SiteElem"), "globalConfig", _metadata.getElementType("GlobalConfigElem"), config);
        _metadata.setEPackage(new ConfigDataEPackage(_metadata));
    }

    @Test
    void textChecksEncodeWithTheCodePageOfTheSite()
    {
        final ConfigElement site = site("ISO_8859_1");
        final CharsetEncoder encoder = CharsetEncoderManager.getInstance().getCharsetEncoder(models(site, null));
        assertEquals("ISO-8859-1", encoder.charset().name());
        assertTrue(encoder.canEncode('\u00e9'));
        assertFalse(encoder.canEncode('\u20ac'));
        // the panel templates' code page wins over the site's
        final ConfigElement other = site("ISO_8859_1");
        assertEquals("windows-1250", CharsetEncoderManager.getInstance().getCharsetEncoder(
            models(other, site("windows-1250"))).charset().name());
    }

    @Test
    void codePagesOtherThanTheKnownOnes()
    {
        assertEquals("UTF-8", CharsetUtils.getCharset(site("UTF-8")).name());
        assertNull(CharsetUtils.getCharset(site("NO_SUCH_CODE_PAGE")));
        assertNull(CharsetUtils.getCharset(site(null)));
        assertNull(CharsetUtils.getCharset((ConfigElement) _metadata.createInstance("SiteElem")));
        assertNull(CharsetUtils.getCharset((ConfigElement) _metadata.createInstance("GlobalConfigElem")));
        assertNull(CharsetUtils.getCharset(null));
    }

    @Test
    void onlyAWholeByteOrderMarkIsSkipped() throws Exception
    {
        assertEquals("A;B", read((byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'A', ';', 'B'));
        assertEquals("\u00ef\u00bbA", read((byte) 0xEF, (byte) 0xBB, 'A'));
        assertEquals("\u00ef", read((byte) 0xEF));
        assertEquals("", read());
        assertEquals("A;BC", read('A', ';', 'B', 'C'));
    }

    private static String read(final int... bytes) throws Exception
    {
        final byte[] data = new byte[bytes.length];
        for (int index = 0; index < data.length; index++)
        {
            data[index] = (byte) bytes[index];
        }
        try (InputStream in = CharsetUtils.skipUTF8BOM(new ByteArrayInputStream(data)))
        {
            return new String(in.readAllBytes(), "ISO-8859-1");
        }
    }

    private static ConfigElement site(final String codePage)
    {
        final ConfigElement localisation = (ConfigElement) _metadata.createInstance("LocalisationElem");
        localisation.set("codePage", codePage);
        final ConfigElement globalConfig = (ConfigElement) _metadata.createInstance("GlobalConfigElem");
        globalConfig.set("localisation", localisation);
        final ConfigElement site = (ConfigElement) _metadata.createInstance("SiteElem");
        site.set("globalConfig", globalConfig);
        return site;
    }

    private static ModelInfoProvider models(final ConfigElement root, final ConfigElement panelTemplates)
    {
        return (ModelInfoProvider) Proxy.newProxyInstance(ModelInfoProvider.class.getClassLoader(),
            new Class<?>[] {ModelInfoProvider.class}, (proxy, method, args) -> "getRootElement".equals(
                method.getName()) ? root : "getPanelTemplates".equals(method.getName()) ? panelTemplates : null);
    }

    private static ElementType addType(final String name)
    {
        final ElementType type = CMD.createElementType();
        type.setTypeName(name);
        _metadata.getElementTypes().add(type);
        return type;
    }

    private static void addChildGroup(final ElementType parent, final String name, final ElementType child,
        final EnumValue category)
    {
        final ChildGroup group = CMD.createChildGroup();
        group.setName(name);
        group.setType(child);
        group.setCategory(category);
        group.setUpperBound(1);
        parent.getFeatures().add(group);
    }
}

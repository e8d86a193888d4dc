/*
 * Builds test metadata once per class, in which a site holds a global configuration, which holds a
 * localisation with a String codePage. It checks three things. First, CharsetEncoderManager takes
 * the encoder from the code page of the panel templates when given, otherwise of the root element.
 * Second, CharsetUtils.getCharset maps code page names to charsets and returns null when any link
 * of the chain is missing. Third, skipUTF8BOM drops the bytes EF BB BF only when all three lead
 * the stream. site builds the element chain, models answers the provider's two getters through a
 * proxy, and read gives the text left after skipping.
 */
package com.siemens.fsp.f20.fu20.services.utils.utils;

import static com.siemens.fsp.f20.fu20.models.TestConfigModel.group;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.manager.charset.CharsetEncoderManager;
import com.siemens.fsp.f20.fu20.models.TestConfigModel;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.CharsetEncoder;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.ecore.EClass;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The character set of a site (the code page of its localisation), as the text checks get it, and the skipping of
 * a UTF-8 byte order mark that the CSV import rests on.
 */
class CharsetUtilsTest
{
    private static ConfigDataEPackage _ePackage;

    @BeforeAll
    static void createMetadata() throws Exception
    {
        try
        {
            // The registry provider is set only once per JVM; a CoreException means it was already
            // set and is ignored.
            RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(),
                new Object()));
        }
        catch (final CoreException alreadySet)
        {
            // set already
        }
        // the site holds its global configuration, which holds the localisation with the code page
        _ePackage = TestConfigModel.load(TestConfigModel.METADATA
            .replace("<ChildGroup name=\"panels\"", group("globalConfig", "GlobalConfigElem", 0, 1) + "<ChildGroup name=\"panels\"")
            .replace("</ConfigMetaData>", "<ElementType typeName=\"GlobalConfigElem\" extends=\"ConfigElement\">"
                + group("localisation", "LocalisationElem", 0, 1) + "</ElementType><ElementType typeName=\"LocalisationElem\""
                + " extends=\"ConfigElement\">" + TestConfigModel.properties("String", "codePage")
                + "</ElementType></ConfigMetaData>"));
    }

    @Test
    void textChecksEncodeWithTheCodePageOfTheSite()
    {
        // The code page name ISO_8859_1 yields the charset named ISO-8859-1, which can encode é
        // (U+00E9) but not the euro sign (U+20AC).
        final ConfigElement site = site("ISO_8859_1");
        final CharsetEncoder encoder = CharsetEncoderManager.getInstance().getCharsetEncoder(models(site, null));
        assertEquals("ISO-8859-1", encoder.charset().name());
        assertTrue(encoder.canEncode('\u00e9'));
        assertFalse(encoder.canEncode('\u20ac'));
        // the panel templates' code page wins over the site's
        final ConfigElement other = site("ISO_8859_1");
        // Both sites name ISO_8859_1 and the panel templates name windows-1250; the result is
        // windows-1250.
        assertEquals("windows-1250", CharsetEncoderManager.getInstance().getCharsetEncoder(
            models(other, site("windows-1250"))).charset().name());
    }

    @Test
    void codePagesOtherThanTheKnownOnes()
    {
        // "UTF-8" resolves as given. Each case below returns null: an unknown name, an unset code
        // page, a site without global configuration, a GlobalConfigElem passed instead of a site,
        // and null itself.
        assertEquals("UTF-8", CharsetUtils.getCharset(site("UTF-8")).name());
        assertNull(CharsetUtils.getCharset(site("NO_SUCH_CODE_PAGE")));
        assertNull(CharsetUtils.getCharset(site(null)));
        assertNull(CharsetUtils.getCharset(create("SiteElem")));
        assertNull(CharsetUtils.getCharset(create("GlobalConfigElem")));
        assertNull(CharsetUtils.getCharset(null));
    }

    @Test
    void onlyAWholeByteOrderMarkIsSkipped() throws Exception
    {
        // A full mark is removed. Two mark bytes stay and read as "ï»" under ISO-8859-1, one byte
        // stays as "ï", an empty stream stays empty, and text without a mark is unchanged.
        assertEquals("A;B", read((byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'A', ';', 'B'));
        assertEquals("\u00ef\u00bbA", read((byte) 0xEF, (byte) 0xBB, 'A'));
        assertEquals("\u00ef", read((byte) 0xEF));
        assertEquals("", read());
        assertEquals("A;BC", read('A', ';', 'B', 'C'));
    }

    private static String read(final int... bytes) throws Exception
    {
        // The int varargs accept both chars and byte casts. (byte) 0xEF arrives as -17, and
        // casting back to byte restores 0xEF.
        final byte[] data = new byte[bytes.length];
        for (int index = 0; index < data.length; index++)
        {
            data[index] = (byte) bytes[index];
        }
        try (InputStream in = CharsetUtils.skipUTF8BOM(new ByteArrayInputStream(data)))
        {
            // ISO-8859-1 maps each byte to one char, so the bytes left after skipping show one to
            // one in the string.
            return new String(in.readAllBytes(), "ISO-8859-1");
        }
    }

    private static ConfigElement site(final String codePage)
    {
        // A null codePage leaves the localisation without a code page, which is the unset case
        // tested above.
        final ConfigElement localisation = create("LocalisationElem");
        localisation.set("codePage", codePage);
        final ConfigElement globalConfig = create("GlobalConfigElem");
        globalConfig.set("localisation", localisation);
        final ConfigElement site = create("SiteElem");
        site.set("globalConfig", globalConfig);
        return site;
    }

    private static ModelInfoProvider models(final ConfigElement root, final ConfigElement panelTemplates)
    {
        // getRootElement returns root and getPanelTemplates returns panelTemplates; any other
        // method gets null.
        return (ModelInfoProvider) Proxy.newProxyInstance(ModelInfoProvider.class.getClassLoader(),
            new Class<?>[] {ModelInfoProvider.class}, (proxy, method, args) -> "getRootElement".equals(
                method.getName()) ? root : "getPanelTemplates".equals(method.getName()) ? panelTemplates : null);
    }

    private static ConfigElement create(final String type)
    {
        // Instances are made through the loaded package's factory, from the EClass registered
        // under the given type name.
        return (ConfigElement) _ePackage.getEFactoryInstance().create((EClass) _ePackage.getEClassifier(type));
    }
}

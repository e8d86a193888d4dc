package com.siemens.fsp.f20.fu20.item.internal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.item.site.impl.FscLoadPolicy;
import com.siemens.fsp.f20.fu20.models.TestConfigModel;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The site configuration file as the site's loaders write and read it (models/streaming through FileFormatHandler).
 */
class FileFormatHandlerTest
{
    @TempDir
    File _dir;

    /** read with the policy a site file (.fsc) is loaded with */
    private final FileFormatHandler _handler =
        new FileFormatHandler(new FscLoadPolicy(new Version(TestConfigModel.MD_VERSION)));

    private ConfigDataEPackage _ePackage;

    @Test
    void siteConfigurationIsSavedAndLoadedAgain() throws Exception
    {
        final EObject loaded = load(save(true));
        assertEquals("SiteElem", loaded.eClass().getName());
        assertEquals("Site A", get(loaded, "name"));
        assertEquals(7, get(loaded, "number"));
        final List<EObject> panels = (List<EObject>) get(loaded, "panels");
        assertEquals(2, panels.size());
        assertEquals("1/3", String.valueOf(get(panels.get(1), "elementId")));
        assertEquals(2, get(panels.get(1), "address"));
        assertEquals("ALARM", get(panels.get(0), "state"));
        assertTrue(_handler.getLastLoadProblems().isEmpty(), _handler.getLastLoadProblems().toString());
    }

    @Test
    void processDataIsSavedOnlyOnRequest() throws Exception
    {
        final File file = save(false);
        final String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertFalse(text.contains("state"));
        final List<EObject> panels = (List<EObject>) get(load(file), "panels");
        assertEquals("", get(panels.get(0), "state"));
        assertEquals(1, get(panels.get(0), "address"));
    }

    @Test
    void damagedFileIsReadAsFarAsPossibleOrRefused() throws Exception
    {
        final File file = save(true);
        final String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // read as the BDV reads its templates
        final FileFormatHandler handler = new FileFormatHandler();
        final String unknownType = text.replaceFirst("type=\"PanelElem\"", "type=\"BogusElem\"")
            .replace("\"address\" value=\"2\"", "\"address\" value=\"x\"");
        final List<EObject> panels = (List<EObject>) get(read(handler, unknownType), "panels");
        assertEquals(1, panels.size());
        assertEquals("1/3", String.valueOf(get(panels.get(0), "elementId")));
        assertEquals(0, get(panels.get(0), "address"));
        assertThrows(IOException.class, () -> read(handler, text.replaceAll("<Element.*</Element>", "")));
    }

    private EObject read(final FileFormatHandler handler, final String text) throws Exception
    {
        return handler.loadEomCffFile(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), _ePackage);
    }

    private File save(final boolean processData) throws Exception
    {
        _ePackage = TestConfigModel.load();
        final ConfigElement site = TestConfigModel.create(_ePackage, "SiteElem", "1/1");
        site.eSet(site.eClass().getEStructuralFeature("name"), "Site A");
        site.eSet(site.eClass().getEStructuralFeature("number"), 7);
        for (int i = 1; i <= 2; i++)
        {
            final ConfigElement panel = TestConfigModel.create(_ePackage, "PanelElem", "1/" + (i + 1));
            panel.eSet(panel.eClass().getEStructuralFeature("address"), i);
            ((List<EObject>) get(site, "panels")).add(panel);
        }
        ((EObject) ((List<?>) get(site, "panels")).get(0)).eSet(
            ((EObject) ((List<?>) get(site, "panels")).get(0)).eClass().getEStructuralFeature("state"), "ALARM");
        final File file = new File(_dir, "config.xml");
        _handler.saveEomCffFile(site, null, new FileOutputStream(file), _ePackage.getConfigMetadata(), processData);
        return file;
    }

    private EObject load(final File file) throws Exception
    {
        try (InputStream in = new FileInputStream(file))
        {
            return _handler.loadEomCffFile(in, _ePackage);
        }
    }

    private static Object get(final EObject element, final String feature)
    {
        return element.eGet(element.eClass().getEStructuralFeature(feature));
    }
}

/*
 * Writes a site with two panels through saveEomCffFile into a UTF-8 string and reads it back with
 * loadEomCffFile. save loads a fresh package into _ePackage, and read parses against that package,
 * so save must run before read in every test. _handler reads with the site-file load policy. The
 * damaged-file test reads with a handler built without a policy.
 */
package com.siemens.fsp.f20.fu20.item.internal.util;

import static com.siemens.fsp.f20.fu20.models.TestConfigModel.get;
import static com.siemens.fsp.f20.fu20.models.TestConfigModel.set;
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
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.Test;

/** The site's configuration file as the site's loaders write and read it. */
class FileFormatHandlerTest
{
    /** reads with the policy a site file (.fsc) is loaded with */
    private final FileFormatHandler _handler =
        new FileFormatHandler(new FscLoadPolicy(new Version(TestConfigModel.MD_VERSION)));

    /**
     * Set by each call to save and used by read; it is null until save has run.
     */
    private ConfigDataEPackage _ePackage;

    @Test
    void siteConfigurationIsSavedAndLoadedAgain() throws Exception
    {
        // save(true) writes process data as well, so the first panel's state survives the round
        // trip.
        final EObject loaded = read(_handler, save(true));
        assertEquals("SiteElem", loaded.eClass().getName());
        assertEquals("Site A", get(loaded, "name"));
        final List<EObject> panels = (List<EObject>) get(loaded, "panels");
        assertEquals(2, panels.size());
        // The save loop gives the panels ids "1/2" and "1/3" (i + 1) and addresses 1 and 2, so
        // index 1 is "1/3" with address 2.
        assertEquals("1/3", String.valueOf(get(panels.get(1), "elementId")));
        assertEquals(2, get(panels.get(1), "address"));
        // Only the first panel (i == 1) gets a state; the second is set to null.
        assertEquals("ALARM", get(panels.get(0), "state"));
        assertTrue(_handler.getLastLoadProblems().isEmpty(), _handler.getLastLoadProblems().toString());
    }

    @Test
    void processDataIsSavedOnlyOnRequest() throws Exception
    {
        // Without process data the file never mentions "state", and the read-back panel reports an
        // empty string for it.
        final String text = save(false);
        assertFalse(text.contains("state"));
        assertEquals("", get(((List<EObject>) get(read(_handler, text), "panels")).get(0), "state"));
    }

    @Test
    void damagedFileIsReadAsFarAsPossibleOrRefused() throws Exception
    {
        final String text = save(true);
        // read as the BDV reads its templates
        final FileFormatHandler handler = new FileFormatHandler();
        // replaceFirst gives the first panel an unknown type, and replace turns the second panel's
        // address into text that is not a number.
        final String damaged = text.replaceFirst("type=\"PanelElem\"", "type=\"BogusElem\"")
            .replace("\"address\" value=\"2\"", "\"address\" value=\"x\"");
        final List<EObject> panels = (List<EObject>) get(read(handler, damaged), "panels");
        // The panel of unknown type is left out, so only "1/3" remains, and its unreadable address
        // comes back as 0.
        assertEquals(1, panels.size());
        assertEquals("1/3", String.valueOf(get(panels.get(0), "elementId")));
        assertEquals(0, get(panels.get(0), "address"));
        // Removing the Element markup leaves no element to load; the same handler then throws
        // IOException instead of returning a partial result.
        assertThrows(IOException.class, () -> read(handler, text.replaceAll("<Element.*</Element>", "")));
    }

    private String save(final boolean processData) throws Exception
    {
        _ePackage = TestConfigModel.load();
        final ConfigElement site = TestConfigModel.create(_ePackage, "SiteElem", "1/1");
        set(site, "name", "Site A");
        // i runs 1 to 2, so the site gets exactly two panels.
        for (int i = 1; i <= 2; i++)
        {
            final ConfigElement panel = TestConfigModel.create(_ePackage, "PanelElem", "1/" + (i + 1));
            set(panel, "address", i);
            set(panel, "state", i == 1 ? "ALARM" : null);
            ((List<EObject>) get(site, "panels")).add(panel);
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        _handler.saveEomCffFile(site, null, out, _ePackage.getConfigMetadata(), processData);
        // Decoded as UTF-8, the charset read uses to encode the text again.
        return out.toString("UTF-8");
    }

    private EObject read(final FileFormatHandler handler, final String text) throws Exception
    {
        return handler.loadEomCffFile(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), _ePackage);
    }
}

package com.siemens.fsp.f20.fu20.item.internal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.models.TestConfigModel;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileFormatHandlerTest
{
    @TempDir
    File _dir;

    @Test
    void siteConfigurationIsSavedAndLoadedAgain() throws Exception
    {
        final ConfigDataEPackage ePackage = TestConfigModel.load();
        final ConfigElement site = TestConfigModel.create(ePackage, "SiteElem", "1/1");
        site.eSet(site.eClass().getEStructuralFeature("name"), "Site A");
        site.eSet(site.eClass().getEStructuralFeature("number"), 7);
        final List<EObject> panels = (List<EObject>) site.eGet(site.eClass().getEStructuralFeature("panels"));
        for (int i = 1; i <= 2; i++)
        {
            final ConfigElement panel = TestConfigModel.create(ePackage, "PanelElem", "1/" + (i + 1));
            panel.eSet(panel.eClass().getEStructuralFeature("address"), i);
            panels.add(panel);
        }
        final File file = new File(_dir, "config.xml");
        final FileFormatHandler handler = new FileFormatHandler();
        handler.saveEomCffFile(site, null, new FileOutputStream(file), ePackage.getConfigMetadata(), true);

        final EObject loaded;
        try (InputStream in = new FileInputStream(file))
        {
            loaded = handler.loadEomCffFile(in, ePackage);
        }
        assertEquals("SiteElem", loaded.eClass().getName());
        assertEquals("Site A", loaded.eGet(loaded.eClass().getEStructuralFeature("name")));
        assertEquals(7, loaded.eGet(loaded.eClass().getEStructuralFeature("number")));
        final List<EObject> loadedPanels = (List<EObject>) loaded.eGet(loaded.eClass().getEStructuralFeature("panels"));
        assertEquals(2, loadedPanels.size());
        assertEquals("1/3", String.valueOf(loadedPanels.get(1).eGet(loaded.eClass().getEStructuralFeature("elementId"))));
        assertEquals(2, loadedPanels.get(1).eGet(loadedPanels.get(1).eClass().getEStructuralFeature("address")));
        assertTrue(handler.getLastLoadProblems().isEmpty(), handler.getLastLoadProblems().toString());
    }
}

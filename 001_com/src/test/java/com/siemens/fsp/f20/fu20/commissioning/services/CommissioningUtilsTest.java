/*
 * Checks how CommissioningUtils.getBackupEmbeddedConfigurationFile picks the next embedded backup
 * file of a site. METADATA extends the shared test metadata so that a site root carries a site
 * name under globalConfig and info. site builds such a root and wraps it as a Site proxy. backups
 * creates empty numbered backup files. All tests share the class-wide folder and its
 * embeddedBackups, each under its own site name.
 */
package com.siemens.fsp.f20.fu20.commissioning.services;

import static com.siemens.fsp.f20.fu20.models.TestConfigModel.group;
import static com.siemens.fsp.f20.fu20.models.TestConfigModel.properties;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.TestConfigModel;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.services.presentation.processors.CommandLineTestSetup;

import java.io.File;
import java.time.Duration;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The embedded configuration backups of a site are numbered 001 to 999 and kept at most ten at a time. */
class CommissioningUtilsTest
{
    /**
     * Inserts a globalConfig group after SiteElem's panels group. It also declares
     * GlobalConfigElem, holding info, and InfoElem, holding the String siteName. String.replace
     * leaves the text unchanged if a target is not found.
     */
    private static final String METADATA = TestConfigModel.METADATA
        .replace(group("panels", "PanelElem", 0, -1),
            group("panels", "PanelElem", 0, -1) + group("globalConfig", "GlobalConfigElem", 0, 1))
        .replace("</ConfigMetaData>", "<ElementType typeName=\"GlobalConfigElem\" extends=\"IdentifiedElement\">"
            + group("info", "InfoElem", 0, 1) + "</ElementType><ElementType typeName=\"InfoElem\" extends="
            + "\"IdentifiedElement\">" + properties("String", "siteName") + "</ElementType></ConfigMetaData>");

    @TempDir
    static File _dir;

    private static File _backups;

    /** The sites are stored in the folder (the preferences name it), their backups in its embeddedBackups. */
    @BeforeAll
    static void start() throws Exception
    {
        // The tool is started on _dir before SiteManager loads its path.
        CommandLineTestSetup.startTool(_dir, "com.siemens.fsp.f20.fu20.commissioning");
        SiteManager.getDefault().loadPath();
        _backups = new File(_dir, "embeddedBackups");
        // mkdir succeeds only if the folder did not exist yet.
        assertTrue(_backups.mkdir());
    }

    private static Site site(final String name) throws Exception
    {
        // Each call loads a fresh package from METADATA.
        final ConfigDataEPackage ePackage = TestConfigModel.load(METADATA);
        final ConfigElement root = TestConfigModel.create(ePackage, "SiteElem", "255/1");
        final ConfigElement global = TestConfigModel.create(ePackage, "GlobalConfigElem", "255/2");
        final ConfigElement info = TestConfigModel.create(ePackage, "InfoElem", "255/3");
        TestConfigModel.set(info, "siteName", name);
        TestConfigModel.set(global, "info", info);
        TestConfigModel.set(root, "globalConfig", global);
        // The Site proxy answers getRootElement with the root built here.
        return TestSiteModel.proxy(Site.class, "getRootElement", root);
    }

    private static void backups(final String siteName, final int from, final int to) throws Exception
    {
        for (int index = from; index <= to; index++)
        {
            // %03d pads the index to three digits: site A_1 with index 1 becomes A_1_001.fsc, and
            // index 999 becomes B_999.fsc.
            assertTrue(new File(_backups, String.format("%s_%03d.fsc", siteName, index)).createNewFile());
        }
    }

    @Test
    void theBackupsOfASiteWhoseNameExtendsTheSiteNameStay() throws Exception
    {
        // Ten files A_1_001 to A_1_010, whose names also begin with "A_".
        backups("A_1", 1, 10);
        // None of the A_1 files counts as a backup of A, so A starts at 001.
        assertEquals(new File(_backups, "A_001.fsc"), CommissioningUtils.getBackupEmbeddedConfigurationFile(site("A"),
            false));
        // The other site's backups are left in place.
        assertTrue(new File(_backups, "A_1_001.fsc").exists());
    }

    @Test
    void aWrappedNumberingWithMoreThanTenNewBackupsEnds() throws Exception
    {
        // Eleven backups B_001 to B_011 plus B_999: twelve files, above the limit of ten.
        backups("B", 1, 11);
        backups("B", 999, 999);
        final Site site = site("B");
        // assertTimeoutPreemptively runs the call in another thread and fails after ten seconds if
        // the search for a free number does not end.
        assertEquals(new File(_backups, "B_012.fsc"), assertTimeoutPreemptively(Duration.ofSeconds(10),
            () -> CommissioningUtils.getBackupEmbeddedConfigurationFile(site, false)));
        // B_999 is deleted while the next number, 012, is chosen.
        assertFalse(new File(_backups, "B_999.fsc").exists());
    }
}

package com.siemens.fsp.f20.fu20.converter.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.models.TestConfigModel;
import com.siemens.fsp.f20.fu20.services.presentation.processors.CommandLineTestSetup;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * convert_site as the command-line handler runs it, behind the authorization check, on a plain site the model
 * holder holds: the copy of the site is converted to the target BDV, whose new (encrypted) site needs the key store
 * of the site's business channel; no licence gives one, so the conversion fails there.
 */
class SiteConverterProcessorTest
{
    @TempDir
    File _dir;

    @Test
    void theConversionOfACopyStopsAtTheKeyStoreOfTheNewSite() throws Exception
    {
        CommandLineTestSetup.startTool(_dir, "com.siemens.fsp.f20.fu20.converter");
        // Started with the converter bundle; the source site and the target BDV below are empty
        // files.
        new ConverterPlugin();
        final File site = Files.createFile(new File(_dir, "site.fsc").toPath()).toFile();
        final File bdv = Files.createFile(new File(_dir, "F-FXS2004-DE_de_1-20.2.0_01.BDV").toPath()).toFile();
        final File copy = new File(_dir, "converted.fsc");
        // The holder's site names the BDV 20.1.0, and the conversion targets 20.2.0.
        CommandLineTestSetup.Holder.item = CommandLineTestSetup.site(copy, CommandLineTestSetup.bdv(_dir,
            "F-FXS2004-DE_de_1-20.1.0_01.BDV"), TestConfigModel.create(TestConfigModel.load(), "SiteElem", "255/1"), null);
        final StringWriter toolLog = new StringWriter();
        // The root logger's output is captured so the reason for the failure can be checked.
        Logger.getRootLogger().addAppender(new WriterAppender(new SimpleLayout(), toolLog));

        assertEquals(ResultCode.FAILED, CommandLineTestSetup.run(new CommandLineTestSetup.Log(),
            "--command=convert_site", "--source_site=" + site, "--target_bdv=" + bdv, "--target_site=" + copy));

        // The logged text is compared character for character, so any change to that message
        // breaks this check.
        assertTrue(toolLog.toString().contains("failed to retreive keystore for BCID 0"), toolLog.toString());
    }
}

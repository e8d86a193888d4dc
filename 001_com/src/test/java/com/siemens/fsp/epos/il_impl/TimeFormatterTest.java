/*
 * Boots logging, OS services in test mode, kernel, codec and the i18n library, then checks the
 * time formatter of a localisation in both directions. One test sets the 12-hour format in the
 * configuration layer and expects an afternoon time to survive editing and parsing unchanged. The
 * other parses export strings with a default localisation and expects month 13 to throw.
 */
package com.siemens.fsp.epos.il_impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.epos.il.LocalizationSettingsEnum;
import com.siemens.fsp.epos.il.TimeFormatEnum;
import com.siemens.fsp.epos.il.TimeFormatException;
import com.siemens.fsp.epos.il.TimeFormatVariant;
import com.siemens.fsp.quickstep.loader.QuickSTEP;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Times go through the formatter of a localisation, with the library started by QuickSTEP. */
class TimeFormatterTest
{
    /** 2024-01-10 14:30 GMT, the default zone of a localisation. */
    private static final long AFTERNOON = 1704897000000L;

    /**
     * The i18n library starts after the services before it in the list; oss.ini switches the OS
     * services to test mode.
     */
    @BeforeAll
    static void boot(@TempDir Path dir) throws Exception
    {
        Path oss = Files.writeString(dir.resolve("oss.ini"), "TestMode=true\n");
        Path list = Files.writeString(dir.resolve("start.ini"), String.join("\n", "quickstep.logging_impl.LoggingImpl",
            "quickstep.oss_impl.OSServicesImpl=" + oss, "quickstep.kernel_impl.KernelImpl", "quickstep.codec_impl.CodecImpl",
            "epos.il_impl.I18nLibraryImpl").replaceAll("(?m)^", "com.siemens.fsp."));
        QuickSTEP.boot(list.toString());
    }

    @Test
    void afternoonKeepsItsHourInTheTwelveHourEditFormat() throws Exception
    {
        // The format is set between startSettingLayer and finishSettingLayer, and the formatter is
        // taken afterwards.
        LocalisationImpl localisation = new LocalisationImpl();
        localisation.startSettingLayer(LocalizationSettingsEnum.CONFIGURATION);
        localisation.setTimeFormat(TimeFormatEnum.FORMAT_12H);
        localisation.finishSettingLayer();
        TimeFormatter formatter = localisation.getTimeFormatter();

        String edited = formatter.toEditFormat(TimeFormatVariant.YYYYMMDDhhmm, AFTERNOON);
        // 14:30 is 2:30 in 12-hour form, so the parse must bring back the afternoon half to return
        // the same milliseconds.
        assertEquals(AFTERNOON, formatter.fromEditFormat(TimeFormatVariant.YYYYMMDDhhmm, edited));
    }

    @Test
    void exportStringWithMonthThirteenIsRefused() throws Exception
    {
        // The localisation has no layer set, so it works with its defaults.
        TimeFormatter formatter = new LocalisationImpl().getTimeFormatter();
        // 2024-01-10T14:30 parses to AFTERNOON; with month 13 the YYYYMMDD variant throws
        // TimeFormatException.
        assertEquals(AFTERNOON, formatter.fromExportFormat(TimeFormatVariant.YYYYMMDDhhmm, "2024-01-10T14:30"));
        assertThrows(TimeFormatException.class, () -> formatter.fromExportFormat(TimeFormatVariant.YYYYMMDD, "2024-13-01"));
    }
}

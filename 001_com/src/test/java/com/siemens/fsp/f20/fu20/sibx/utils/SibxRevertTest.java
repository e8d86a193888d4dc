/*
 * Writes an exported SIBX file into a temporary directory, reverts it with SibxUtils.copyReverted,
 * and checks the target's lines. The three feature sections come out in reverse order,
 * TextGroupFeature, MetaFeature then InstanceFeature, and the Dropped line is gone, while the
 * declaration, Sibx and Content lines stay. It then starts the text context, creates the exporter
 * plugin, and checks that a missing source raises SibxException.
 */
package com.siemens.fsp.f20.fu20.sibx.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.sibx.exceptions.SibxException;
import com.siemens.fsp.f20.fu20.xmlexporter.plugin.XMLExporterPlugin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SibxRevertTest
{
    @Test
    void exportedSectionsAreReorderedForBacnetModelsTwoAndThree(@TempDir final Path dir) throws Exception
    {
        final File exported = dir.resolve("sibx.tmp").toFile();
        // Files.write puts each list entry on its own line, so the assertion below can compare
        // line by line.
        Files.write(exported.toPath(), Arrays.asList("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "<Sibx>", "<Content>",
            "<Dropped/>", "<InstanceFeature>", "<Instance id=\"1\"/>", "</InstanceFeature>", "<MetaFeature>",
            "<Meta name=\"Panel\"/>", "</MetaFeature>", "<TextGroupFeature>", "<Text>Feuer</Text>", "</TextGroupFeature>",
            "</Content>", "</Sibx>"), StandardCharsets.UTF_8);
        final File target = dir.resolve("site.sibx").toFile();

        SibxUtils.copyReverted(exported, target);

        assertEquals(Arrays.asList("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "<Sibx>", "<Content>", "<TextGroupFeature>",
            "<Text>Feuer</Text>", "</TextGroupFeature>", "<MetaFeature>", "<Meta name=\"Panel\"/>", "</MetaFeature>",
            "<InstanceFeature>", "<Instance id=\"1\"/>", "</InstanceFeature>", "</Content>", "</Sibx>"),
            Files.readAllLines(target.toPath(), StandardCharsets.UTF_8));
        // The context and plugin are set up before the failing call; the plugin instance is not
        // kept.
        ToolTextContext.start();
        new XMLExporterPlugin();
        assertThrows(SibxException.class, () -> SibxUtils.copyReverted(dir.resolve("none.tmp").toFile(), target));
    }
}

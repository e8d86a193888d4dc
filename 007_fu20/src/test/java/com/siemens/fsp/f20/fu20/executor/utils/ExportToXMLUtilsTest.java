/*
 * Checks that insertPanelConfigToXMLFile writes the result file with the base file's content,
 * whose element carrying the given CEID, "7", is replaced by the panel file's element with that
 * CEID. The nested element "a" travels along with it, while the panel's sibling element "b" is
 * left out. The expected lines show that nested lines are written indented by four spaces.
 */
package com.siemens.fsp.f20.fu20.executor.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The panel configuration replaces the element of its CEID in the base configuration.
 */
class ExportToXMLUtilsTest
{
    @TempDir
    File _dir;

    @Test
    void onlyThePanelElementOfTheCeidIsCopiedIntoTheConfiguration() throws Exception
    {
        final File panel = write("panel.xml", "<Config>", "<Element ceid=\"7\">", "<Element id=\"a\">",
            "</Element>", "</Element>", "<Element id=\"b\">", "</Element>", "</Config>");
        final File base = write("base.xml", "<Site>", "<Element ceid=\"7\">", "</Element>", "</Site>");
        final File result = new File(_dir, "result.xml");

        ExportToXMLUtils.insertPanelConfigToXMLFile(panel, base, result, "7");

        assertEquals(List.of("<Site>", "    <Element ceid=\"7\">", "    <Element id=\"a\">", "    </Element>",
            "    </Element>", "</Site>"), Files.readAllLines(result.toPath(), StandardCharsets.UTF_8));
    }

    /**
     * Writes the given lines as a UTF-8 file in the temporary directory and returns it.
     */
    private File write(final String name, final String... lines) throws Exception
    {
        final File file = new File(_dir, name);
        Files.write(file.toPath(), List.of(lines), StandardCharsets.UTF_8);
        return file;
    }
}

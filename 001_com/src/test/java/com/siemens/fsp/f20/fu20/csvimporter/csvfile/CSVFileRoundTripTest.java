/*
 * Writes a CSV file through the importer's writer and reads it back through its reader, using a
 * model holder built on a proxied BDV whose resource manager serves header and template texts from
 * a map. Header cells are matched to column definitions by display text or by an FS20: prefix
 * followed by a technical name, and missing, unknown or malformed input makes the reader throw
 * CSVImporterException. The column definitions live in one instance field, built in the
 * constructor and shared by the holder and the assertions.
 */
package com.siemens.fsp.f20.fu20.csvimporter.csvfile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.csvimporter.exceptions.CSVImporterException;
import com.siemens.fsp.f20.fu20.csvimporter.plugin.CSVImporterPlugin;
import com.siemens.fsp.f20.fu20.csvimporter.utils.CSVImporterModelHolder;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsFactory;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVImporterDefinitionsTemplatesFactory;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CSVFileRoundTripTest
{
    /** The columns elementId, customerText, template. */
    private final CSVColumnsDefinitionsRoot _columns = CSVImporterDefinitionsColumnsFactory.eINSTANCE
        .createCSVColumnsDefinitionsRoot();

    /**
     * One identification, one specification and one creation column, named to match the part after
     * header: in the text keys.
     */
    CSVFileRoundTripTest()
    {
        final CSVImporterDefinitionsColumnsFactory factory = CSVImporterDefinitionsColumnsFactory.eINSTANCE;
        _columns.getIdentificationColumn().add(factory.createCSVIdentificationColumn());
        _columns.getSpecificationColumn().add(factory.createCSVSpecificationColumn());
        _columns.setCreationColumn(factory.createCSVCreationColumn());
        _columns.getIdentificationColumn().get(0).setColumnName("elementId");
        _columns.getSpecificationColumn().get(0).setColumnName("customerText");
        _columns.getCreationColumn().setColumnName("template");
    }

    /** A BDV with the columns and the "csvimporter" texts given as key, text. */
    private CSVImporterModelHolder holder(final Map<String, String> texts) throws Exception
    {
        // The text context and the plugin are set up first; the holder reads its texts while it is
        // built, as the duplicate-text case at the end shows by throwing from holder().
        ToolTextContext.start();
        new CSVImporterPlugin();
        // getBundleKeys lists the map keys, and every other call looks up its second argument in
        // the map, so a text lookup must pass the key in that position.
        final Object resources = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {BDVResourceManager.class},
            (p, m, a) -> "getBundleKeys".equals(m.getName()) ? new ArrayList<String>(texts.keySet()) : texts.get(a[1]));
        // The BDV proxy picks its answer by method name: a name ending in ColumnsDefinitions gets
        // the shared columns, one ending in TemplatesDefinitions gets a new empty templates root,
        // and everything else gets the resource manager.
        return new CSVImporterModelHolder((BDV) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {BDV.class}, (p, m, a) -> m.getName().endsWith("ColumnsDefinitions")
                ? _columns : m.getName().endsWith("TemplatesDefinitions")
                    ? CSVImporterDefinitionsTemplatesFactory.eINSTANCE.createCSVTemplatesDefinitionsRoot() : resources));
    }

    @Test
    void exportedFileIsImportedBackAndUnknownHeadersStopTheImport(@TempDir final Path dir) throws Exception
    {
        // The header texts Element, Text and Vorlage are what the writer puts in the first line.
        final CSVImporterModelHolder holder = holder(Map.of("header:elementId", "Element", "header:customerText", "Text",
            "header:template", "Vorlage", "template:template", "Text"));
        final CSVColumnsDefinitionsRoot columns = _columns;
        final String file = dir.resolve("out.csv").toString();
        try (CSVFileWriter writer = new CSVFileWriter(file, holder, StandardCharsets.UTF_8))
        {
            writer.writeHeader(holder.getAllColumnsDefinitions());
            // The second value holds the separator and quotes, so it only survives if the writer
            // quotes and escapes it; the null creation value comes back as an empty field.
            writer.writeValues(Arrays.asList("1.2.3", "Hall; \"east\"", null));
        }
        assertEquals("Element;Text;Vorlage", Files.readAllLines(Path.of(file)).get(0));
        final CSVFileReader reader = new CSVFileReader(file, holder, StandardCharsets.UTF_8);
        // The reader maps the display headers back to the same column definitions, in file order.
        assertEquals(holder.getAllColumnsDefinitions(), reader.getHeader());
        // Reading by column definition returns the text with its quoting undone.
        assertEquals("Hall; \"east\"", reader.getValueFromLine(reader.getLines().get(0), columns.getSpecificationColumn().get(0)));
        assertEquals("", reader.getLines().get(0).getValues().get(2));

        // Each broken file must fail in the reader's constructor: an unknown header, an empty
        // file, and a quoted field that is never closed.
        for (String broken : new String[] {"Element;Unknown", "", "FS20:template\n\"open"})
        {
            Files.write(Path.of(file), (broken + "\n").getBytes(StandardCharsets.UTF_8));
            assertThrows(CSVImporterException.class, () -> new CSVFileReader(file, holder, StandardCharsets.UTF_8));
        }
    }

    @Test
    void aMissingFileStopsTheImport(@TempDir final Path dir) throws Exception
    {
        final CSVImporterModelHolder holder = holder(Map.of("header:elementId", "Element"));
        // A path that does not exist is reported as CSVImporterException when the reader is built.
        assertThrows(CSVImporterException.class,
            () -> new CSVFileReader(dir.resolve("missing.csv").toString(), holder, StandardCharsets.UTF_8));
    }

    @Test
    void internationalHeadersAndBlankLinesAreReadAndTwiceUsedTextsRefused(@TempDir final Path dir) throws Exception
    {
        // The customerText key has no header: prefix, yet the holder still maps Text back to
        // customerText as a header text.
        final CSVImporterModelHolder holder = holder(Map.of("header:elementId", "Element", "customerText", "Text"));
        // The header gives one column by technical name after FS20: and one by display text, in
        // reverse definition order; one data row follows, then a blank line and a second row.
        final Path file = Files.writeString(dir.resolve("in.csv"), "FS20:customerText;Element\nabc;1.1\n\nlost;1.2\n");
        final CSVFileReader reader = new CSVFileReader(file.toString(), holder, StandardCharsets.UTF_8);
        // The header order follows the file, not the order of the definitions.
        assertSame(_columns.getSpecificationColumn().get(0), reader.getHeader().get(0));
        assertSame(_columns.getIdentificationColumn().get(0), reader.getHeader().get(1));
        // a blank line ends the table
        assertEquals(1, reader.getLines().size());
        assertEquals("elementId", holder.getTechnicalText("Element", CSVImporterModelHolder.TextType.Header));
        assertEquals("customerText", holder.getTechnicalText("Text", CSVImporterModelHolder.TextType.Header));
        // Two header keys that share the display text Same make building the holder throw, because
        // Same could not be mapped back to one technical name.
        assertThrows(CSVImporterException.class, () -> holder(Map.of("header:a", "Same", "header:b", "Same")));
    }
}

package com.siemens.fsp.f20.fu20.csvimporter.csvfile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.csvimporter.exceptions.CSVImporterException;
import com.siemens.fsp.f20.fu20.csvimporter.plugin.CSVImporterPlugin;
import com.siemens.fsp.f20.fu20.csvimporter.utils.CSVImporterModelHolder;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsFactory;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVImporterDefinitionsTemplatesFactory;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CSVFileRoundTripTest
{
    private static final CSVImporterDefinitionsColumnsFactory COLUMNS = CSVImporterDefinitionsColumnsFactory.eINSTANCE;

    private final CSVColumnsDefinitionsRoot _columns = COLUMNS.createCSVColumnsDefinitionsRoot();

    @TempDir
    Path _dir;

    @BeforeAll
    static void startPlugin() throws Exception
    {
        ToolTextContext.start();
        new CSVImporterPlugin();
    }

    CSVFileRoundTripTest()
    {
        _columns.getIdentificationColumn().add(COLUMNS.createCSVIdentificationColumn());
        _columns.getSpecificationColumn().add(COLUMNS.createCSVSpecificationColumn());
        _columns.setCreationColumn(COLUMNS.createCSVCreationColumn());
        _columns.getIdentificationColumn().get(0).setColumnName("elementId");
        _columns.getSpecificationColumn().get(0).setColumnName("customerText");
        _columns.getCreationColumn().setColumnName("template");
    }

    /** A BDV holding the column definitions and the "csvimporter" bundle texts given as key, text pairs. */
    private CSVImporterModelHolder holder(final String... texts) throws Exception
    {
        final Map<String, String> bundle = new LinkedHashMap<String, String>();
        for (int i = 0; i < texts.length; i += 2)
        {
            bundle.put(texts[i], texts[i + 1]);
        }
        final BDVResourceManager resources = (BDVResourceManager) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { BDVResourceManager.class }, (p, m, a) -> "getBundleKeys".equals(m.getName())
                ? new ArrayList<String>(bundle.keySet()) : bundle.get(a[1]));
        final BDV bdv = (BDV) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { BDV.class },
            (p, m, a) -> {
                switch (m.getName())
                {
                    case "getCsvImporterColumnsDefinitions": return _columns;
                    case "getCsvImporterTemplatesDefinitions":
                        return CSVImporterDefinitionsTemplatesFactory.eINSTANCE.createCSVTemplatesDefinitionsRoot();
                    case "getResourceManager": return resources;
                    default: return null;
                }
            });
        return new CSVImporterModelHolder(bdv);
    }

    private String write(final String content) throws Exception
    {
        final File file = _dir.resolve("in.csv").toFile();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    @Test
    void exportedFileIsReadBackWithTranslatedHeadersAndQuotedValues() throws Exception
    {
        final CSVImporterModelHolder holder = holder("header:elementId", "Element", "header:customerText", "Text",
            "header:template", "Vorlage", "template:template", "Text");
        final String file = _dir.resolve("out.csv").toString();
        try (CSVFileWriter writer = new CSVFileWriter(file, holder, StandardCharsets.UTF_8))
        {
            writer.writeHeader(holder.getAllColumnsDefinitions());
            writer.writeValues(Arrays.asList("1.2.3", "Hall; \"east\"", "Detector"));
            writer.writeValues(Arrays.asList("1.2.4", "", null));
        }
        assertEquals("Element;Text;Vorlage", Files.readAllLines(Path.of(file)).get(0));

        final CSVFileReader reader = new CSVFileReader(file, holder, StandardCharsets.UTF_8);
        assertEquals(holder.getAllColumnsDefinitions(), reader.getHeader());
        assertEquals(2, reader.getLines().size());
        assertEquals(3, reader.getLines().get(1).getLineNumber());
        final CSVAbstractColumn text = _columns.getSpecificationColumn().get(0);
        assertEquals("Hall; \"east\"", reader.getValueFromLine(reader.getLines().get(0), text));
        assertEquals("", reader.getValueFromLine(reader.getLines().get(1), _columns.getCreationColumn()));
        assertEquals("template", holder.getTechnicalText("Text", CSVImporterModelHolder.TextType.Template));
    }

    @Test
    void headersAreTranslatedOrInternationalAndUnknownOnesStopTheImport() throws Exception
    {
        final CSVImporterModelHolder holder = holder("header:elementId", "Element", "customerText", "Text");
        final CSVFileReader reader = new CSVFileReader(write("FS20:customerText;Element\nabc;1.1\n\nlost;1.2\n"), holder,
            StandardCharsets.UTF_8);
        assertSame(_columns.getSpecificationColumn().get(0), reader.getHeader().get(0));
        assertSame(_columns.getIdentificationColumn().get(0), reader.getHeader().get(1));
        assertEquals(1, reader.getLines().size());
        assertEquals("elementId", holder.getTechnicalText("Element", CSVImporterModelHolder.TextType.Header));
        assertEquals("customerText", holder.getTechnicalText("Text", CSVImporterModelHolder.TextType.Header));

        for (String broken : new String[] { "Element;Unknown\n", "FS20:address\n", "\n1;2\n", "Element\n\"open\n" })
        {
            assertThrows(CSVImporterException.class, () -> new CSVFileReader(write(broken), holder, StandardCharsets.UTF_8));
        }
        assertThrows(CSVImporterException.class, () -> holder("header:a", "Same", "header:b", "Same"));
    }
}

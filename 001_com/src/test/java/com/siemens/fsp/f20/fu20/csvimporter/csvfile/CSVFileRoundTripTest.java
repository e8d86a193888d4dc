package com.siemens.fsp.f20.fu20.csvimporter.csvfile;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
    @Test
    void exportedFileIsImportedBackAndUnknownHeadersStopTheImport(@TempDir final Path dir) throws Exception
    {
        ToolTextContext.start();
        new CSVImporterPlugin();
        // a BDV with the columns elementId, customerText, template and their texts
        final CSVImporterDefinitionsColumnsFactory factory = CSVImporterDefinitionsColumnsFactory.eINSTANCE;
        final CSVColumnsDefinitionsRoot columns = factory.createCSVColumnsDefinitionsRoot();
        columns.getIdentificationColumn().add(factory.createCSVIdentificationColumn());
        columns.getSpecificationColumn().add(factory.createCSVSpecificationColumn());
        columns.setCreationColumn(factory.createCSVCreationColumn());
        columns.getIdentificationColumn().get(0).setColumnName("elementId");
        columns.getSpecificationColumn().get(0).setColumnName("customerText");
        columns.getCreationColumn().setColumnName("template");
        final Map<String, String> texts = Map.of("header:elementId", "Element", "header:customerText", "Text",
            "header:template", "Vorlage", "template:template", "Text");
        final Object resources = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {BDVResourceManager.class},
            (p, m, a) -> "getBundleKeys".equals(m.getName()) ? new ArrayList<String>(texts.keySet()) : texts.get(a[1]));
        final CSVImporterModelHolder holder = new CSVImporterModelHolder((BDV) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {BDV.class}, (p, m, a) -> m.getName().endsWith("ColumnsDefinitions")
                ? columns : m.getName().endsWith("TemplatesDefinitions")
                    ? CSVImporterDefinitionsTemplatesFactory.eINSTANCE.createCSVTemplatesDefinitionsRoot() : resources));
        final String file = dir.resolve("out.csv").toString();
        try (CSVFileWriter writer = new CSVFileWriter(file, holder, StandardCharsets.UTF_8))
        {
            writer.writeHeader(holder.getAllColumnsDefinitions());
            writer.writeValues(Arrays.asList("1.2.3", "Hall; \"east\"", null));
        }
        assertEquals("Element;Text;Vorlage", Files.readAllLines(Path.of(file)).get(0));
        final CSVFileReader reader = new CSVFileReader(file, holder, StandardCharsets.UTF_8);
        assertEquals(holder.getAllColumnsDefinitions(), reader.getHeader());
        assertEquals("Hall; \"east\"", reader.getValueFromLine(reader.getLines().get(0), columns.getSpecificationColumn().get(0)));
        assertEquals("", reader.getLines().get(0).getValues().get(2));

        for (String broken : new String[] {"Element;Unknown", "", "FS20:template\n\"open"})
        {
            Files.write(Path.of(file), (broken + "\n").getBytes(StandardCharsets.UTF_8));
            assertThrows(CSVImporterException.class, () -> new CSVFileReader(file, holder, StandardCharsets.UTF_8));
        }
    }
}

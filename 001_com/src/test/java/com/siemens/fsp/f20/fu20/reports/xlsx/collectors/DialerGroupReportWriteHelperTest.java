package com.siemens.fsp.f20.fu20.reports.xlsx.collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriter;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.out.providers.CoreReportFontProvider;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.reports.xlsx.DialerGroupReportModelRoot;
import com.siemens.fsp.f20.fu20.reports.xlsx.DialerGroupReportRow;
import com.siemens.fsp.f20.fu20.reports.xlsx.DialerGroupReportRowType;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DialerGroupReportWriteHelperTest
{
    private static final ElementId ACCOUNT_1 = new ElementId(1, 1, 1);
    private static final ElementId ACCOUNT_2 = new ElementId(1, 1, 2);

    @TempDir
    Path _dir;

    private static DialerGroupReportRow row(final DialerGroupReportRowType type, final String... cells)
    {
        final DialerGroupReportRow row = new DialerGroupReportRow();
        row.setDialerGroupReportRowType(type);
        row.setCellsText(Arrays.asList(cells));
        return row;
    }

    private static DialerGroupReportModelRoot model()
    {
        final Map<ElementId, List<DialerGroupReportRow>> accounts = new LinkedHashMap<ElementId, List<DialerGroupReportRow>>();
        accounts.put(ACCOUNT_2, Arrays.asList(row(DialerGroupReportRowType.ACCOUNTNUMBERTABLEROW, "Account 2", "0891")));
        accounts.put(ACCOUNT_1, Arrays.asList(row(DialerGroupReportRowType.ACCOUNTNUMBERTABLEROW, "Account 1", "0301"),
            row(DialerGroupReportRowType.DIALERGROUPSTABLEHEADERROW, "Zone", "Address"),
            row(DialerGroupReportRowType.DIALERGROUPSTABLEROW, "Z1", "1.1")));
        final DialerGroupReportModelRoot model = new DialerGroupReportModelRoot("Dialer groups");
        model.setAccountTableMap(accounts);
        return model;
    }

    @Test
    void dialerGroupTablesAndSignatureAreWrittenAsXlsx() throws Exception
    {
        ToolTextContext.start();
        new ReportsPlugin();
        final DialerGroupReportModelRoot model = model();
        model.setSortedAccountsElementIDs(Arrays.asList(ACCOUNT_1, ACCOUNT_2));
        final File file = _dir.resolve("dialer.xlsx").toFile();
        final FileWriter writer = FileWriterFactory.getExcelOOXMLFileWriter(new CoreReportFontProvider()
        {
            public String[] getFont() { return new String[] { "Arial" }; }
            public boolean isFontBidirectional() { return false; }
        });
        writer.open(file.getPath(), "A4", "Portrait");
        writer.setTableHeader(new String[] { "Account", "Number" });
        final DialerGroupReportWriteHelper helper = new DialerGroupReportWriteHelper();
        helper.writeDialerGroupModelToFileWriter(writer, model);
        helper.addSignatureTable(writer);
        writer.close();

        try (XSSFWorkbook workbook = new XSSFWorkbook(file))
        {
            final Sheet sheet = workbook.getSheet("dialer");
            final List<String> rows = new ArrayList<String>();
            for (Row row : sheet)
            {
                final StringJoiner cells = new StringJoiner("|");
                row.forEach(cell -> cells.add(cell.getStringCellValue()));
                if (!cells.toString().replace("|", "").isEmpty())
                {
                    rows.add(cells.toString());
                }
            }
            assertEquals(Arrays.asList("Account|Number", "Account 1|0301", "Zone|Address", "Z1|1.1", "Account 2|0891"),
                rows.subList(0, 5));
            assertEquals(FillPatternType.SOLID_FOREGROUND, sheet.getRow(2).getCell(0).getCellStyle().getFillPattern());
            assertEquals(6, sheet.getRow(sheet.getLastRowNum()).getLastCellNum());
        }
    }

    @Test
    void rowsFollowTheSortedAccountsAndFallBackToTheMapOrder()
    {
        final DialerGroupReportModelRoot model = model();
        assertEquals("Account 2", model.getAllDialerGroupReportRows().get(0).getCellsText().get(0));
        assertEquals(4, model.getAllDialerGroupReportRows().size());
        model.setSortedAccountsElementIDs(Arrays.asList(ACCOUNT_1));
        assertEquals(3, model.getAllDialerGroupReportRows().size());
        model.setAccountTableMap(new LinkedHashMap<ElementId, List<DialerGroupReportRow>>());
        assertEquals(0, model.getAllDialerGroupReportRows().size());
    }
}

/*
 * Builds dialer group report models from rows per account and checks two things: the write helper
 * puts each account's rows into an xlsx sheet in the sorted account order, followed by a signature
 * table, and the model's row list follows the sorted ids, or the map order when none are set.
 */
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

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DialerGroupReportWriteHelperTest
{
    /**
     * A row of the given type with its cell texts in order.
     */
    private static DialerGroupReportRow row(final DialerGroupReportRowType type, final String... cells)
    {
        final DialerGroupReportRow row = new DialerGroupReportRow();
        row.setDialerGroupReportRowType(type);
        row.setCellsText(Arrays.asList(cells));
        return row;
    }

    @Test
    void accountsAreWrittenInTheirSortedOrderWithTheSignatureTable(@TempDir final Path dir) throws Exception
    {
        ToolTextContext.start();
        new ReportsPlugin();
        // A HashMap has no reliable order, so only the sorted id list can put ElementId(1, 1)
        // first.
        final Map<ElementId, List<DialerGroupReportRow>> accounts = new HashMap<ElementId, List<DialerGroupReportRow>>();
        accounts.put(new ElementId(1, 2), Arrays.asList(row(DialerGroupReportRowType.ACCOUNTNUMBERTABLEROW, "Account 2", "0891")));
        accounts.put(new ElementId(1, 1), Arrays.asList(row(DialerGroupReportRowType.ACCOUNTNUMBERTABLEROW, "Account 1", "0301"),
            row(DialerGroupReportRowType.DIALERGROUPSTABLEHEADERROW, "Zone", "Address"),
            row(DialerGroupReportRowType.DIALERGROUPSTABLEROW, "Z1", "1.1")));
        final DialerGroupReportModelRoot model = new DialerGroupReportModelRoot("Dialer groups");
        model.setAccountTableMap(accounts);
        model.setSortedAccountsElementIDs(Arrays.asList(new ElementId(1, 1), new ElementId(1, 2)));
        final String file = dir.resolve("dialer.xlsx").toString();
        // The font provider gives only Arial and no bidirectional text.
        final FileWriter writer = FileWriterFactory.getExcelOOXMLFileWriter(new CoreReportFontProvider()
        {
            public String[] getFont() { return new String[] {"Arial"}; }
            public boolean isFontBidirectional() { return false; }
        });
        writer.open(file, "A4", "Portrait");
        writer.setTableHeader(new String[] {"Account", "Number"});
        new DialerGroupReportWriteHelper().writeDialerGroupModelToFileWriter(writer, model);
        new DialerGroupReportWriteHelper().addSignatureTable(writer);
        writer.close();

        try (XSSFWorkbook workbook = new XSSFWorkbook(file))
        {
            // The sheet is named after the file without its extension.
            final Sheet sheet = workbook.getSheet("dialer");
            // Rows as asserted: the number row of account 1 at 2, its table header at 4 and table
            // row at 5, then the number row of account 2 at 6; rows 0, 1 and 3 are not checked.
            assertEquals("Account 1", sheet.getRow(2).getCell(0).getStringCellValue());
            assertEquals("Zone", sheet.getRow(4).getCell(0).getStringCellValue());
            assertEquals("1.1", sheet.getRow(5).getCell(1).getStringCellValue());
            assertEquals("0891", sheet.getRow(6).getCell(1).getStringCellValue());
            // getLastCellNum is the last cell index plus one, so the signature table row spans six
            // columns.
            assertEquals(6, sheet.getRow(9).getLastCellNum());
        }
    }

    @Test
    void rowsFollowTheSortedAccountsAndFallBackToTheMapOrder()
    {
        // A LinkedHashMap keeps insertion order, so with no sorted ids the rows start with account
        // 2.
        final Map<ElementId, List<DialerGroupReportRow>> accounts = new LinkedHashMap<ElementId, List<DialerGroupReportRow>>();
        accounts.put(new ElementId(1, 2), Arrays.asList(row(DialerGroupReportRowType.ACCOUNTNUMBERTABLEROW, "Account 2")));
        accounts.put(new ElementId(1, 1), Arrays.asList(row(DialerGroupReportRowType.ACCOUNTNUMBERTABLEROW, "Account 1"),
            row(DialerGroupReportRowType.DIALERGROUPSTABLEROW, "Z1")));
        final DialerGroupReportModelRoot model = new DialerGroupReportModelRoot("Dialer groups");
        model.setAccountTableMap(accounts);
        assertEquals("Account 2", model.getAllDialerGroupReportRows().get(0).getCellsText().get(0));
        // Three rows: one for account 2 and two for account 1.
        assertEquals(3, model.getAllDialerGroupReportRows().size());
        // accounts left out of the sorted list are not reported
        model.setSortedAccountsElementIDs(Arrays.asList(new ElementId(1, 1)));
        assertEquals(2, model.getAllDialerGroupReportRows().size());
        // An empty map gives no rows although the sorted list still names ElementId(1, 1), so ids
        // without rows add nothing.
        model.setAccountTableMap(new LinkedHashMap<ElementId, List<DialerGroupReportRow>>());
        assertEquals(0, model.getAllDialerGroupReportRows().size());
    }
}

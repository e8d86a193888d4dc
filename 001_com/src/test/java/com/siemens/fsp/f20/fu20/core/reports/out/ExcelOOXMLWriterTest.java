/*
 * Writes a small report through the OOXML writer from the factory, reads it back with POI and
 * checks cells, fonts, page header, footer and print setup. Fonts supplies a fixed Arial font and
 * a bidirectional flag, which sets the sheet's reading direction. Calls go open, headers, cells,
 * close, and the sheet is named after the file without its extension.
 */
package com.siemens.fsp.f20.fu20.core.reports.out;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.core.reports.out.providers.CoreReportFontProvider;

import java.io.File;
import java.io.FileInputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExcelOOXMLWriterTest
{
    @TempDir
    File _dir;

    @Test
    void reportTableIsWrittenToTheWorkbook() throws Exception
    {
        final File file = new File(_dir, "dialers.xlsx");
        final FileWriter writer = FileWriterFactory.getExcelOOXMLFileWriter(new Fonts(false));
        writer.open(file.getPath(), "A4", "Landscape");
        writer.setPageHeader("Dialer groups", null, "Site A", null, "BDV 20.1", null);
        writer.setTableHeader(new String[] {"Group", "Number"});
        // The leading 2 indents the cell, read back below as two spaces before Panel 1.
        writer.addCell(2, "Panel 1");
        // Kept as text, so the leading zero of 0123 survives.
        writer.addCell("0123");
        writer.addCell("Panel 2");
        writer.close();
        final XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(file));
        // dialers.xlsx gives the sheet the name dialers.
        final Sheet sheet = book.getSheet("dialers");
        // a table starts on a new row, below an empty one
        assertEquals(0, sheet.getRow(0).getPhysicalNumberOfCells());
        assertEquals("Group", sheet.getRow(1).getCell(0).getStringCellValue());
        // Header cells use a bold font.
        assertTrue(book.getFontAt(sheet.getRow(1).getCell(1).getCellStyle().getFontIndexAsInt()).getBold());
        assertEquals("  Panel 1", sheet.getRow(2).getCell(0).getStringCellValue());
        assertEquals("0123", sheet.getRow(2).getCell(1).getStringCellValue());
        // the third cell of a two column table starts the next row
        assertEquals("Panel 2", sheet.getRow(3).getCell(0).getStringCellValue());
        assertTrue(sheet.getHeader().getCenter().endsWith("Dialer groups"));
        // Carriage returns are stripped so the two header lines compare the same with either line
        // ending.
        assertEquals("Site A\nBDV 20.1", sheet.getHeader().getLeft().replace("\r", ""));
        assertTrue(sheet.getPrintSetup().getLeftToRight());
        assertTrue(sheet.getPrintSetup().getLandscape());
        assertEquals(77, sheet.getPrintSetup().getPaperSize());
        // &P and &N are the page number and page count fields of an Excel footer.
        assertEquals("&P/&N", sheet.getFooter().getRight());
    }

    @Test
    void aBidirectionalFontTurnsThePageRightToLeft() throws Exception
    {
        final File file = new File(_dir, "r.xlsx");
        final FileWriter writer = FileWriterFactory.getExcelOOXMLFileWriter(new Fonts(true));
        writer.open(file.getPath(), "A4", "Landscape");
        writer.setTableHeader(new String[] {"x"});
        writer.close();
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(file)))
        {
            assertFalse(book.getSheetAt(0).getPrintSetup().getLeftToRight());
        }
    }

    /**
     * Font provider whose only variable is the bidirectional flag; the font is always Arial with
     * arial.ttf.
     */
    private static final class Fonts implements CoreReportFontProvider
    {
        private final boolean _bidirectional;

        Fonts(final boolean bidirectional)
        {
            _bidirectional = bidirectional;
        }

        @Override
        public String[] getFont()
        {
            return new String[] {"Arial", "arial.ttf"};
        }

        @Override
        public boolean isFontBidirectional()
        {
            return _bidirectional;
        }
    }
}

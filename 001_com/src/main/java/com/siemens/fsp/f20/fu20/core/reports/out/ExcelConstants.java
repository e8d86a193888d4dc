/*
 * Shared constants for the spreadsheet report output: border styles and indexed fill colours
 * handed to the cell-adding methods, a width marker that asks for auto-sized columns, and a table
 * from page size names to POI paper size codes with A4 as the fallback. The table is filled once
 * by the static initialiser when the class loads, before any lookup can run.
 */
package com.siemens.fsp.f20.fu20.core.reports.out;

import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.PrintSetup;

public final class ExcelConstants {

	private ExcelConstants() {
	}

	public static final BorderStyle CELL_BORDER_STYLE_NONE = BorderStyle.NONE;
	public static final BorderStyle CELL_BORDER_STYLE_THIN = BorderStyle.THIN;
	public static final BorderStyle CELL_BORDER_STYLE_MEDIUM = BorderStyle.MEDIUM;

	/**
	 * White doubles as the no-fill marker: the writer skips the fill pattern whenever a colour
	 * equals this index, so white itself is never applied as a fill.
	 */
	public static final short CELL_COLOR_NONE = IndexedColors.WHITE.getIndex();
	/**
	 * bright grey color
	 */
	public static final short CELL_COLOR_GREY_25 = IndexedColors.GREY_25_PERCENT.getIndex();
	/**
	 * normal grey color
	 */
	public static final short CELL_COLOR_GREY_40 = IndexedColors.GREY_40_PERCENT.getIndex();

	public static final short CELL_COLOR_LIGHT_GREEN = IndexedColors.LIGHT_GREEN.getIndex();

	/**
	 * Keys are the page size names given to open, with the landscape orientation name appended for
	 * landscape pages; a key without an entry makes open use DEFAULT_PAGE_SIZE instead.
	 */
	static final Map<String, Short> PAGE_SIZES_MAP = new HashMap<>();

	/**
	 * Negative marker in a column width array meaning the column is auto-sized from its content
	 * rather than set to a fixed width.
	 */
	protected static final int COLUMN_WIDTH_PROPORTIONAL = -1;

	public static final short DEFAULT_PAGE_SIZE = PrintSetup.A4_PAPERSIZE;

	static {
		PAGE_SIZES_MAP.put("A3", PrintSetup.A3_PAPERSIZE);
		PAGE_SIZES_MAP.put("A4", PrintSetup.A4_PAPERSIZE);
		PAGE_SIZES_MAP.put("A4Landscape", (short) 77);
		PAGE_SIZES_MAP.put("A5", PrintSetup.A5_PAPERSIZE);
		PAGE_SIZES_MAP.put("_11x17", (short) 17);
		PAGE_SIZES_MAP.put("letter", PrintSetup.LETTER_PAPERSIZE);
		PAGE_SIZES_MAP.put("letterLandscape", (short) 75);
	}
}

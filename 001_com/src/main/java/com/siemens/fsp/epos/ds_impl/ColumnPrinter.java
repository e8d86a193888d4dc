/*
 * Prints rows of strings to a PrintStream as fixed-width columns, each with its own width and left
 * or right alignment. The constructor gives every column the same default width and alignment,
 * which setWith and setAlign can then change per column. Each println pads or cuts every cell to
 * its column width through fillSpaces, follows it with one space, and ends the line.
 */
package com.siemens.fsp.epos.ds_impl;

import java.io.PrintStream;

public class ColumnPrinter {
	private final PrintStream printStream;

	private final boolean[] isRightAlign;

	private final int[] columnWith;

	public ColumnPrinter(final PrintStream printStream, final int columnCount, final int defaultColumnWith) {
		this(printStream, columnCount, defaultColumnWith, false);
	}

	public ColumnPrinter(final PrintStream printStream, final int columnCount, final int defaultColumnWith, final boolean isDefaultRightAlign) {
		this.printStream = printStream;
		columnWith = new int[columnCount];
		isRightAlign = new boolean[columnCount];

		int i;
		for (i = 0; i < columnWith.length; i++) {
			columnWith[i] = defaultColumnWith;
		}

		if (isDefaultRightAlign) {
			for (i = 0; i < isRightAlign.length; i++) {
				isRightAlign[i] = true;
			}
		}
	}

	public void setWith(final int columnNumber, final int columnWith) {
		this.columnWith[columnNumber] = columnWith;
	}

	public void setAlign(final int columnNumber, final boolean isRightAlign) {
		this.isRightAlign[columnNumber] = isRightAlign;
	}

	public void println(final String[] columns) {
		if (columns != null) {
			println(columns, columns.length);
		} else {
			println(null, 0);
		}
	}

	/**
	 * Prints a blank line when columns is null, or when it is empty and the count is zero.
	 * Otherwise the count is capped at both the column count and the array length, so a negative
	 * count prints only the line end.
	 */
	public void println(final String[] columns, int printedColumnsCount) {
		if (columns != null && (columns.length != 0 || printedColumnsCount != 0)) {
			if (printedColumnsCount > columnWith.length) {
				printedColumnsCount = columnWith.length;
			}
			if (printedColumnsCount > columns.length) {
				printedColumnsCount = columns.length;
			}

			String text;
			for (int i = 0; i < printedColumnsCount; i++) {
				text = columns[i];
				// A null cell prints as blanks the full width of its column.
				if (text == null) {
					text = "";
				}
				if (isRightAlign[i]) {
					printStream.print(fillSpaces(text, columnWith[i], columnWith[i]));
				} else {
					printStream.print(fillSpaces(text, text.length(), columnWith[i]));
				}
				printStream.print(' ');
			}
			printStream.println();
		} else {
			printStream.println();
		}
	}

	/**
	 * Puts spaces before the text up to rightAlign, then the text cut to targetLength, then spaces
	 * from rightAlign up to targetLength. For "ab" at width 5, right alignment gives "   ab" and
	 * left alignment gives "ab   ". Text longer than the width is cut with no padding.
	 */
	private String fillSpaces(final String text, final int rightAlign, final int targetLength) {
		final StringBuffer buf = new StringBuffer();

		for (int i = text.length(); i < rightAlign; i++) {
			buf.append(' ');
		}

		if (text.length() <= targetLength) {
			buf.append(text);
		} else {
			buf.append(text.substring(0, targetLength));
		}

		for (int i = rightAlign; i < targetLength; i++) {
			buf.append(' ');
		}

		return buf.toString();
	}
}

/*
 * Static factory that creates report writers for PDF, XLSX and plain text output; PDF and XLSX
 * writers take the font provider. getNewInstanceOfFileWriter creates a fresh writer of the same
 * kind as an existing one.
 */
package com.siemens.fsp.f20.fu20.core.reports.out;

import com.siemens.fsp.f20.fu20.core.reports.out.providers.CoreReportFontProvider;

public abstract class FileWriterFactory {

	public static FileWriter getPdfFileWriter(final CoreReportFontProvider fontProvider) {
		return new PdfFileWriter(fontProvider);
	}

	public static FileWriter getExcelOOXMLFileWriter(final CoreReportFontProvider fontProvider) {
		return new ExcelOOXMLWriter(fontProvider);
	}

	public static FileWriter getTextFileWriter() {
		return new TextFileWriter();
	}

	/**
	 * Only text and PDF writers are matched; an Excel writer or null input returns null, so
	 * callers must check the result.
	 */
	public static FileWriter getNewInstanceOfFileWriter(final FileWriter fileWriter, final CoreReportFontProvider fontProvider) {
		FileWriter newInstance = null;
		if (fileWriter instanceof TextFileWriter) {
			newInstance = getTextFileWriter();
		} else if (fileWriter instanceof PdfFileWriter) {
			newInstance = getPdfFileWriter(fontProvider);
		}
		return newInstance;
	}
}

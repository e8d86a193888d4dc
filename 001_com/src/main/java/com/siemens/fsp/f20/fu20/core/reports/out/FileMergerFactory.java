/*
 * Picks a file merger that matches the type of the writer that produced the files, and runs it. A
 * text writer leads to a text merger and a PDF writer to a PDF merger. Any other writer type, such
 * as the Excel writer, matches neither branch, so the call returns without merging or reporting
 * anything.
 */
package com.siemens.fsp.f20.fu20.core.reports.out;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.out.providers.CoreReportFontProvider;

import java.util.List;

public abstract class FileMergerFactory {

	public static void mergeFiles(final FileWriter outputFileWriter, final String outputFileName, final List<String> inputFileNameList,
			final CoreReportFontProvider fontProvider) throws CoreReportException {
		if (outputFileWriter instanceof TextFileWriter) {
			mergeTextFiles(outputFileName, inputFileNameList);
		} else if (outputFileWriter instanceof PdfFileWriter) {
			mergePdfFiles(outputFileName, inputFileNameList, fontProvider);
		}
	}

	/**
	 * A new merger is created for each call, so no state carries over between merges.
	 */
	public static void mergePdfFiles(final String outputFileName, final List<String> inputFileNameList, final CoreReportFontProvider fontProvider)
			throws CoreReportException {
		final FileMerger fileMerger = new PdfFileMerger(fontProvider);
		fileMerger.mergeFiles(outputFileName, inputFileNameList);
	}

	public static void mergeTextFiles(final String outputFileName, final List<String> inputFileNameList) throws CoreReportException {
		final FileMerger fileMerger = new TextFileMerger();
		fileMerger.mergeFiles(outputFileName, inputFileNameList);
	}
}

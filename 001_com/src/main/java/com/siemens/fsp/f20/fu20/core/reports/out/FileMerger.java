/*
 * Contract for combining several report files, given by name, into a single output file.
 */
package com.siemens.fsp.f20.fu20.core.reports.out;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;

import java.util.List;

public interface FileMerger {

	void mergeFiles(final String outputFileName, final List<String> inputFileNameList) throws CoreReportException;
}

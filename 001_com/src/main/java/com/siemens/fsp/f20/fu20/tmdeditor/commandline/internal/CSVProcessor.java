/*
 * Exports deleted model elements to a CSV report and reads such a file back as numbered records.
 * writeCSV writes a localized title row and then encodes one row per element with CSVLineCoder.
 * readCSV skips the first line and decodes each later line into a CSVLine. Both sides use the
 * platform default charset, so a file read on a system with a different default encoding may
 * decode differently.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.commandline.internal;

import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;
import com.siemens.fsp.f20.fu20.tmdeditor.plugin.TMDEditorPlugin;
import com.siemens.fsp.f20.fu20.tmdeditor.plugin.TMDEditorResourceKeys;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.utils.CSVLineCoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * CSV handler. Writes and reads in CSV format.
 */
public class CSVProcessor {

    /**
     * Writes deleted elements to a CSV file.
     * 
     * @param elements
     *            Elements to be written.
     * @param path
     *            CSV file path
     * @throws IOException
     */
    public void writeCSV(Collection<ExtendedBaseNode> elements, String path) throws IOException {

        File f = new File(path);

        CSVLineCoder encoder = new CSVLineCoder();

        String line;
        Collection<String> values;

        // PrintWriter creates or truncates the file, and try-with-resources closes it even when
        // encoding or writing fails part way.
        try (BufferedWriter out = new BufferedWriter(new PrintWriter(f, Charset.defaultCharset().name()))) {
            // The title row always has six columns (id, name, element type, problem, new name,
            // entry), while data rows have four or six.
            values = titleRow();
            line = encoder.encodeLine(values);
            out.append(line);
            out.newLine();

            // An empty collection yields a file holding only the title row.
            for (ExtendedBaseNode element : elements) {
                values = getCsvValues(element);
                line = encoder.encodeLine(values);
                out.append(line);
                out.newLine();
            }
        }
    }

    /**
     * id, name and problemType are converted with toString, so each must be non-null or this
     * throws a NullPointerException; a missing elementType becomes an empty string so later values
     * keep their column positions.
     */
    private Collection<String> getCsvValues(ExtendedBaseNode element) {
        Collection<String> values = new LinkedList<String>();
        values.add(element.get("id").toString());
        values.add(element.get("name").toString());
        if (element.get("elementType") == null) {
            values.add("");
        } else {
            values.add(element.get("elementType").toString());
        }
        values.add(element.get("problemType").toString());
        
        // With entryExclude set, the row becomes id, name, type, problem, "", exclude: six values,
        // matching EXCLUDED_ENTRY_SIZE, with the exclude value at EXCLUDE_ELEM_TYPE_INDEX 5 and an
        // empty new-name column. Without it the row stops after four values.
        if (element.get("entryExclude") != null) {
            values.add("");
            values.add(element.get("entryExclude").toString());
        }
        return values;
    }

    private Collection<String> titleRow() {
        Collection<String> values = new LinkedList<String>();

        values.add(TMDEditorPlugin.getDefault()
                .getResourceString(TMDEditorResourceKeys.SHOW_DELETED_ITEMS_DIALOG_COLUMN_ID.getLocalizationKey()));

        values.add(TMDEditorPlugin.getDefault()
                .getResourceString(TMDEditorResourceKeys.SHOW_DELETED_ITEMS_DIALOG_COLUMN_NAME.getLocalizationKey()));

        values.add(TMDEditorPlugin.getDefault().getResourceString(
                TMDEditorResourceKeys.SHOW_DELETED_ITEMS_DIALOG_COLUMN_ELEMENT_TYPE.getLocalizationKey()));

        values.add(TMDEditorPlugin.getDefault()
                .getResourceString(TMDEditorResourceKeys.SHOW_DELETED_ITEMS_DIALOG_COLUMN_PROBLEM.getLocalizationKey()));

        values.add(TMDEditorPlugin.getDefault().getResourceString(
                TMDEditorResourceKeys.SHOW_DELETED_ITEMS_DIALOG_COLUMN_NEW_NAME.getLocalizationKey()));
        
        values.add(TMDEditorPlugin.getDefault().getResourceString(
            TMDEditorResourceKeys.SHOW_DELETED_ITEMS_DIALOG_COLUMN_ENTRY.getLocalizationKey()));

        return values;
    }

    /**
     * Reads a CSV file.
     * 
     * @param input
     *            CSV file path
     * @return List of CSV line records
     * @throws IOException
     * @throws BaseException
     */
    public List<CSVLine> readCSV(String input) throws IOException, BaseException {
        CSVLineCoder decoder = new CSVLineCoder();
        List<CSVLine> linesTable = new LinkedList<CSVLine>();

        List<String> decodedVals = null;
        String line = null;

        try (BufferedReader br = new BufferedReader(
                new InputStreamReader(new FileInputStream(input), Charset.defaultCharset().name()));) {

            // i counts physical lines, header included, so data lines are numbered from 1: for a
            // header, row A and row B, A gets 1 and B gets 2.
            int i = 0;

            while ((line = br.readLine()) != null) {

                // the first line holds the column titles
                if (i == 0) {
                    i++;
                    continue;
                }

                // A line the decoder rejects throws BaseException, which ends the read and
                // discards any records gathered so far.
                decodedVals = decoder.decodeLine(line);
                linesTable.add(new CSVLine(i, decodedVals));
                i++;

            }
        }

        // An empty file or a file with only the header yields an empty list.
        return linesTable;
    }

}

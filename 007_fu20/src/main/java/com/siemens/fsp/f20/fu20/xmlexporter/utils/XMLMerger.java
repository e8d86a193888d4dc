package com.siemens.fsp.f20.fu20.xmlexporter.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/** Abstract class to merge XML files. */
public abstract class XMLMerger {

    /** Merges XML files into one file.
     *
     * @param xmlFiles              list with files to be merged
     * @param target                the target file in to which should be merged
     * @param referenceElementName  name of the basic xml element that all elements from xmlFiles must have
     * @throws IOException  if parsing error occurs
     */
    public static void merge(List<File> xmlFiles, File target, String referenceElementName) throws IOException {

        // Needs at least two files: the first one is the frame and the others are merged into it.
        // The list passed in loses its first element, because remove(0) changes the caller's list.
        Assert.isTrue(xmlFiles.size() > 1);
        Assert.isTrue(target != null);

        try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(target), StandardCharsets.UTF_8));
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(xmlFiles.remove(0)), StandardCharsets.UTF_8));) {
            String line = null;
            boolean firstLine = true;
            while ((line = reader.readLine()) != null) {

                // The contents of the other files are inserted just before the closing reference
                // tag. If this tag appears on several lines, those contents are inserted several
                // times.
                if (line.contains("</" + referenceElementName + ">")) {
                    for (File currentFile : xmlFiles) {
                        try (BufferedReader currentFileReader = new BufferedReader(new InputStreamReader(new FileInputStream(currentFile), StandardCharsets.UTF_8));) {
                            writeMergingLine(currentFileReader, writer, referenceElementName);
                        }
                    }
                }
                // A line break is written before each line except the first, so the output has
                // no leading empty line and no trailing newline.
                if (!firstLine) {
                    writer.newLine();
                }
                firstLine = false;
                writer.write(line);
            }
        }
    }

    /** This method writes the content to the given writer. Begin and end element of a tag will not been copied, because
     * the source file has also a begin and end document tag.
     * 
     * @param reader              the opened sourcedocument for reading
     * @param writer              the destination file
     * @param elementName         name of the enclosing element
     * @throws IOException if reading or writing error occurs  */
    private static void writeMergingLine(BufferedReader reader, BufferedWriter writer, String elementName) throws IOException {
        boolean writing = false;

        String line = null;
        while ((line = reader.readLine()) != null) {

            // Only the body between the opening and the closing reference tag is copied. This
            // works only when each tag is on a line of its own, because the whole line holding the
            // opening tag is dropped.
            if(line.contains("<" + elementName)){
                writing = true;
                // don't write the begin tag
                line = "";
            }
            else if (line.contains("</" + elementName + ">")) {
                // The closing tag line is never written, because writing is already false when
                // that line is checked.
                writing = false;
            }

            if (writing && !line.isEmpty()) {
                writer.newLine();
                writer.write(line);
            }
        }
    }
}

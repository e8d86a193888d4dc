/*
 * Buffers text a line at a time and writes it through an OutputStreamWriter in the given charset.
 * Text collects in a buffer until a write ends with the platform line separator or flush is
 * called. Whitespace-only lines are then dropped, and in trim mode lines are written trimmed with
 * a fresh separator. Outside trim mode, the first write of each line is preceded by the prefixes
 * registered through increaseLevel, which decreaseLevel must undo in matching pairs. writeXML
 * escapes basic XML entities and control characters before writing.
 */
package com.siemens.fsp.f20.fu20.xmlexporter.exporter;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.plugin.XMLExporterPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.text.translate.CharSequenceTranslator;
import org.apache.commons.lang3.text.translate.EntityArrays;
import org.apache.commons.lang3.text.translate.LookupTranslator;
import org.apache.commons.lang3.text.translate.NumericEntityEscaper;

public final class ExportFileWriter extends Writer {

    private static final Log LOGGER = LogFactory.getLog(XMLExporterPlugin.getDefault(), ExportFileWriter.class);
    private static final String NOT_IMPLEMENTED = "NOT IMPLEMENTED";
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final int MAX_DEPTH = 20;
    private static final Map<Integer, String> PREFIX_MAP = new HashMap<>();

    /**
     * LookupTranslator over the commons-lang BASIC_ESCAPE table turns the quote, ampersand,
     * less-than and greater-than characters into named entities.
     */
    private final CharSequenceTranslator _translator = new LookupTranslator(
            EntityArrays.BASIC_ESCAPE());
    /**
     * Characters below 32 are written as numeric entities, e.g. a tab becomes "&#9;".
     */
    private final NumericEntityEscaper _escaper = NumericEntityEscaper.below(32);
    /**
     * Holds the current output line until a write ending in the line separator, or flush, empties
     * it.
     */
    private final StringBuilder _buffer = new StringBuilder();
    private final OutputStreamWriter _writer;
    private final boolean _trim;

    /**
     * Current nesting depth, kept within 0..MAX_DEPTH by increaseLevel and decreaseLevel.
     */
    private int _level = 0;
    /**
     * Starts true so that prefixes are also written before the very first line.
     */
    private boolean _isNewLine = true;

    public ExportFileWriter(final OutputStream out, final String charsetName, final boolean trim)
            throws UnsupportedEncodingException {
        _writer = new OutputStreamWriter(out, charsetName);
        _trim = trim;
        // Level 0 maps to null, which writePrefix skips, so top-level lines get no prefix.
        PREFIX_MAP.put(_level, null);
    }

    @Override
    public void flush() throws IOException {
        // A partial line without a trailing separator is pushed out first, so it still reaches the
        // stream.
        writeToFile();
        _writer.flush();
    }

    @Override
    public void close() throws IOException {
        flush();
        _writer.close();
    }

    @Override
    public void write(final String str) throws IOException {
        // Prefixes are written only at the start of a line and never in trim mode.
        if (_isNewLine && !_trim) {
            writePrefix();
        }

        // The return value tells whether str finished a line. For example, write("<a>") followed
        // by write("x" + separator) writes the prefixes once, before "<a>".
        _isNewLine = writeToBuffer(str);
    }

    public void writeXML(final String str) throws IOException {
        this.writeXML(str, false);
    }

    public void writeXML(final String str, final boolean skipXMLValidation) throws IOException {
        String translatedString = null;
        if (!skipXMLValidation) {
            // Entities are replaced before control characters. For example, "a<b" plus a tab
            // becomes "a&lt;b&#9;". In the reverse order, the ampersand of "&#9;" would be escaped
            // a second time.
            translatedString = _escaper.translate(_translator.translate(str));
        } else {
            translatedString = str;
        }

        write(translatedString);
    }

    private void writePrefix() throws IOException {
        // Levels are walked from 0 up to and including _level, so outer prefixes come first. At
        // level 2 with prefixes "  " and "\t", the line starts with "  \t".
        for (int i = 0; i <= _level; i++) {
            final String prefix = PREFIX_MAP.get(i);

            if (prefix != null) {
                writeToBuffer(prefix);
            }
        }
    }

    public void increaseLevel(final String prefix) throws XMLExporterException {
        // The limit of 20 levels stops runaway recursion. With _level already 20, a further call
        // logs and fails instead of nesting.
        if (_level == MAX_DEPTH) {
            LOGGER.error(".increaseLevel(): max depth level is reached - probably circle-references in templates");
            throw XMLExporterException.createExportError();
        }

        _level++;
        // The prefix for the new level replaces any entry left at that key.
        PREFIX_MAP.put(_level, prefix);
    }

    public void decreaseLevel() throws XMLExporterException {
        // Calling this at level 0 means it was not paired with increaseLevel, and it is reported
        // as an export error.
        if (_level != 0) {
            PREFIX_MAP.remove(Integer.valueOf(_level));
            _level--;
        } else {
            LOGGER.error(".decreaseLevel(): unexpected: level is 0");
            throw XMLExporterException.createExportError();
        }
    }

    private boolean writeToBuffer(final String str) throws IOException {
        _buffer.append(str);
        // Only a separator at the very end triggers output. A separator inside str stays in the
        // buffer with the rest of the line.
        if (str.endsWith(getLineSeparator())) {
            writeToFile();
            return true;
        } else {
            return false;
        }
    }

    private void writeToFile() throws IOException {
        final String text = _buffer.toString();
        final String trimmedText = text.trim();

        // Empty or whitespace-only lines are skipped in both modes. For example, "   " plus a
        // separator writes nothing.
        if (!trimmedText.isEmpty()) {
            if (_trim) {
                _writer.write(trimmedText);
                // trim() also strips the line separator, so it is appended again.
                _writer.write(getLineSeparator());
            } else {
                _writer.write(text);
            }

        }

        // The buffer is cleared even when nothing was written, so a skipped blank line does not
        // carry over.
        _buffer.delete(0, _buffer.length());
    }

    @Override
    public void write(final char[] cbuf, final int off, final int len) throws IOException {
        throw new IOException(NOT_IMPLEMENTED);
    }

    @Override
    public void write(final int c) throws IOException {
        throw new IOException(NOT_IMPLEMENTED);
    }

    @Override
    public void write(final char[] cbuf) throws IOException {
        throw new IOException(NOT_IMPLEMENTED);
    }

    @Override
    public void write(final String str, final int off, final int len) throws IOException {
        throw new IOException(NOT_IMPLEMENTED);
    }

    @Override
    public Writer append(final CharSequence csq) throws IOException {
        throw new IOException(NOT_IMPLEMENTED);
    }

    @Override
    public Writer append(final CharSequence csq, final int start, final int end)
            throws IOException {
        throw new IOException(NOT_IMPLEMENTED);
    }

    @Override
    public Writer append(final char c) throws IOException {
        throw new IOException(NOT_IMPLEMENTED);
    }

    /**
     * TemplateProcessor appends this separator to every template line, and that is what drives the
     * line flushes here.
     */
    public static String getLineSeparator() {
        return LINE_SEPARATOR;
    }
}

/*
 * Expands a named template from the global context into the context's ExportFileWriter. resolve
 * first scans the whole template, counts the variables whose handlers report progress, and
 * requests that many job ticks. It then reads the template line by line, writing literal text and
 * handing each "#@" variable to a VariableProcessor. The template's BufferedReader is shared with
 * those processors, so it is reset to its mark and advanced back to the current line after each
 * variable. reset throws IOException unless the reader was marked beforehand.
 */
package com.siemens.fsp.f20.fu20.xmlexporter.exporter;

import com.siemens.fsp.f20.fu20.xmlexporter.context.AbstractCurrentContext;
import com.siemens.fsp.f20.fu20.xmlexporter.context.AbstractGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.plugin.XMLExporterPlugin;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.VariableProcessor;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class TemplateProcessor {

    private static final Log LOGGER = LogFactory.getLog(XMLExporterPlugin.getDefault(),
            TemplateProcessor.class);
    private static final String SEPARATOR = "\"";
    private static final String SEPARATOR2 = "<";
    private static final String SEPARATOR3 = ">";
    private static final String SEPARATOR4 = " ";
    private static final String SEPARATOR5 = "/";
    private static final String SEPARATOR6 = String.format("%n");
    /**
     * These strings end a variable name. A variable is cut at the first of them found after "#@".
     */
    private static final Set<String> SEPARATORS = new HashSet<>(Arrays.asList(SEPARATOR, SEPARATOR2, SEPARATOR3, SEPARATOR4, SEPARATOR5, SEPARATOR6));

    private static final String MAGIC_VARIABLE = "#@";
    private String _templateName = null;
    private AbstractGlobalContext<?, ?> _ctx = null;
    private AbstractCurrentContext<?> _curCtx = null;

    public TemplateProcessor(final String templateName, final AbstractGlobalContext<?, ?> ctx, final AbstractCurrentContext<?> curCtx) {
        _templateName = templateName;
        _curCtx = curCtx;
        _ctx = ctx;
    }

    public void resolve() throws XMLExporterException {
        // A missing template name is reported as a not-found error before any output is produced.
        final BufferedReader reader = _ctx.getTemplateMap().get(_templateName);

        if (null == reader) {
            throw XMLExporterException.createTemplateNotFoundError(_templateName);
        }

        // The counting pass reads the whole reader and resets it, so the main loop below starts
        // again from the mark.
        final int ticks = getHandlersReportingProgressCount(reader);
        if (ticks > 0) {
            JobService.wantTicks(ticks);
        }

        final ExportFileWriter writer = _ctx.getWriter();
        if (null == writer) {
            LOGGER.error(".resolve(): ExportFileWriter is null");
            throw XMLExporterException.createExportError();
        }

        String templateLine = null;

        try {
            int lineCounter = 0;
            while ((templateLine = reader.readLine()) != null) {
                // lineCounter tells readTemplateLine how many lines to skip when it restores the
                // reader after a variable.
                readTemplateLine(reader, writer, templateLine, lineCounter);
                lineCounter++;
            }
            // Resetting at the end leaves the reader at its mark, so the same template can be
            // resolved again.
            reader.reset();
        } catch (final IOException exc) {
            throw XMLExporterException.createExportError(exc);
        }
    }

    private void readTemplateLine(final BufferedReader reader, final ExportFileWriter writer,
            final String line, final int lineCounter) throws XMLExporterException, IOException {
        int index = 0;
        int start = 0;

        // A variable runs from "#@" up to the nearest separator, or to the end of the line (trimmed)
        // if there is none. The next search starts after the variable's text.
        while ((index = line.indexOf(MAGIC_VARIABLE, start)) != -1) {
            String variable = null;
            final int indexAttr = getAttributeIndex(line, index);

            if (indexAttr == -1) {
                variable = line.substring(index).trim();
            } else {
                variable = line.substring(index, indexAttr).trim();
            }

            final String beforeMagicStr = line.substring(start, index);

            // A first variable with nothing after it on the line has its leading text pushed as a
            // nesting prefix, so each line the variable writes is indented by it. For "    #@Foo",
            // the prefix is "    ". For "<a>#@Foo</a>", the cut falls at "</a>", so "<a>" is
            // written as plain text.
            if (start == 0 && indexAttr == -1) {
                writer.increaseLevel(beforeMagicStr);
            } else {
                writer.write(beforeMagicStr);
            }

            // The variable's handler may read this same reader, so it starts from the template's
            // beginning.
            reader.reset();
            final VariableProcessor processor = new VariableProcessor(variable, _ctx, _curCtx.copy(), MAGIC_VARIABLE);
            processor.resolve();

            // restore the reader position after the variable handler used it
            for (int i = 0; i <= lineCounter; i++) {
                // Reading lineCounter + 1 lines moves past the current line, so resolve's next
                // readLine returns the following line. A template that runs out stops the skip
                // early.
                if (reader.readLine() == null) {
                    break;
                }
            }

            if (start == 0 && indexAttr == -1) {
                writer.decreaseLevel();
            }

            // When the variable runs to the end of the line, start lands past its trimmed text, and
            // only trailing text there is written as the remainder.
            start = index + variable.length();
        }

        // The trailing separator makes the writer flush the line. For "<a>#@Foo</a>", start is 3 +
        // 5 = 8, so "</a>" is the remainder written here.
        writer.write(line.substring(start, line.length()) + ExportFileWriter.getLineSeparator());
    }

    private int getHandlersReportingProgressCount(final BufferedReader reader) throws XMLExporterException {
        int ticks = 0;
        String line = null;

        try {
            reader.reset();
            while ((line = reader.readLine()) != null) {
                int index = 0;
                int start = 0;

                while ((index = line.indexOf(MAGIC_VARIABLE, start)) != -1) {
                    String variableName = null;
                    final int indexAttr = getAttributeIndex(line, index);

                    if (indexAttr == -1) {
                        variableName = line.substring(index).trim();
                    } else {
                        variableName = line.substring(index, indexAttr).trim();
                    }

                    final String propertyName = new StringBuilder(String.valueOf(_ctx.getProperties().getVariablePrefix())).append(
                            variableName.substring(MAGIC_VARIABLE.length())).toString();

                    final AbstractTemplateVariableHandler<?, ?> handler = _ctx.getVariableClassesMap().get(propertyName);

                    // Every occurrence counts, so a progress-reporting variable used twice asks
                    // for two ticks.
                    if (handler != null && handler.isReportingProgress()) {
                        ticks++;
                    }

                    start = index + variableName.length();
                }
            }
            reader.reset();
        } catch (final IOException exc) {
            throw XMLExporterException.createExportError(exc);
        }

        return ticks;
    }

    private int getAttributeIndex(final String str, final int index) {
        int indexAttr = -1;

        for (final String separator : SEPARATORS) {
            final int sepIndexAttr = str.indexOf(separator, index);

            if (sepIndexAttr > -1) {
                indexAttr = indexAttr == -1 ? sepIndexAttr : Math.min(indexAttr, sepIndexAttr);
            }
        }

        return indexAttr;
    }

}

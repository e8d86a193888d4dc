package com.siemens.fsp.f20.fu20.executor.utils;

import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriter;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterFactory;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterPolicy;
import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.sun.org.apache.xml.internal.serialize.OutputFormat;
import com.sun.org.apache.xml.internal.serialize.XMLSerializer;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * A utility class that includes helper methods for exporting configurations to XML.
 */
public class ExportToXMLUtils {
    private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(), ExportToXMLUtils.class);
    /**
     * The charset name "UTF-8", shared by the line readers and writers and the serializer so both
     * sides agree on the encoding.
     */
    static final String ENCODING = StandardCharsets.UTF_8.toString();
    static final String ELEMENT_END_TAG = "</Element";
    /**
     * The tags carry no closing '>', so they also match tags that have attributes, such as
     * "<Element ceid=...>".
     */
    static final String ELEMENT_START_TAG = "<Element";
    static final String HIERARCHY_INDENTATION = "    ";

    public static final String RESULT_FILE_ABSOLUTE_PATH_KEY = "resultFilePathKey";

    // Pretty-print XML
    public static final void rewriteXMLPretty(File file) throws IOException, SAXException, ParserConfigurationException {
        // The whole file is parsed into memory before it is reopened for writing, because opening
        // the FileOutputStream truncates the same file; swapping these steps would parse an empty
        // file.
        Document document = null;
        // Parse
        try (FileInputStream instr = new FileInputStream(file)) {
            final DocumentBuilder dm = SafeXMLFactory.createDocumentBuilder();
            document = dm.parse(instr);
        }


        //Format
        try (FileOutputStream fous = new FileOutputStream(file)) {
            // Serializes the parsed document back over the source file, with two-space indentation
            // and the encoding below.
            final OutputFormat formator = new OutputFormat();
            formator.setIndent(2);
            // A line width of 0 turns off line wrapping, so long attribute lists stay on one line.
            formator.setLineWidth(0);
            formator.setEncoding(ENCODING);
            // Uses the platform line separator, so the output's line endings depend on the host
            // system.
            formator.setLineSeparator(System.getProperty("line.separator"));


            final XMLSerializer serial = new XMLSerializer(fous, formator);

            //Write
            serial.serialize(document);
        }
    }

    // Insert panel configurations to the XML configuration file.
    // Caution: This method scrapes the panel configuration XML file and
    // assumes that the configuration elements can be found on consecutive
    // lines.
    public static final void insertPanelConfigToXMLFile(final File pCFGFile, final File pConfigFile,
            final File pNewConfigFile, final String ceid) throws ExecutorException {

        try (BufferedWriter newConfigFileWriter = new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(pNewConfigFile), ENCODING))) {

            try (FileInputStream configFileInputStream = new FileInputStream(pConfigFile);
                    BufferedReader configFileReader = new BufferedReader(
                            new InputStreamReader(configFileInputStream, ENCODING))) {

                String configFileLine = null;
                // Depth counts open element tags inside the element being replaced. While it is
                // above 0, base lines are dropped; at 0 they are copied through.
                int configFileElementDepth = 0;

                // Read the base configuration file line by line
                while ((configFileLine = configFileReader.readLine()) != null) {
                    // Search for the beginning of a configuration element
                    if (configFileLine.contains(ELEMENT_START_TAG)) {
                        // Search for the configuration element that relates to
                        // the CEID
                        if (configFileLine.contains(ceid)) {
                            // Open the panel configuration file
                            configFileElementDepth++;
                            // The panel file is reopened for each matching element, so every match
                            // gets the panel configuration read from its beginning.
                            try (FileInputStream pCFGFileInputStream = new FileInputStream(pCFGFile);
                                    BufferedReader pCFGReader = new BufferedReader(
                                            new InputStreamReader(pCFGFileInputStream, ENCODING))) {
                                // Read and write the panel specific
                                // configuration
                                readAndWritePanelConfig(pCFGReader, newConfigFileWriter, ceid);
                            }
                        } else {
                            // Increment the depth of this hierarchy in which an
                            // element was found.
                            // In this way, a panel configuration is nested in
                            // the hierarchy where it was originally located.
                            if (configFileElementDepth > 0) {
                                // Nested elements are counted only inside the element being
                                // replaced. This lets its matching end tag bring the depth back to
                                // 0.
                                configFileElementDepth++;
                            }
                        }
                    }

                    // Write all base configuration lines but delete possibly
                    // existing panel configuration lines with the same CEID.
                    if (configFileElementDepth <= 0) {
                        // This check runs before the end-tag decrement, so both the opening and
                        // closing lines of the replaced element are dropped. For example,
                        // "<Element ceid>" gives 1, a nested child goes 2 then 1, and the final
                        // "</Element>" goes to 0 but is not written.
                        newConfigFileWriter.write(configFileLine);
                        newConfigFileWriter.newLine();
                    }

                    if (configFileElementDepth > 0) {
                        // Decrease the depth of this hierarchy
                        if (configFileLine.contains(ELEMENT_END_TAG)) {
                            configFileElementDepth--;

                        }
                    }
                }
            }
        } catch (IOException e) {
            LOGGER.trace(".insertPanelConfig: ", e);
            // Any read or write failure on either file is reported as a CANNOT_BE_EXECUTED
            // executor error.
            throw new ExecutorException(e, CommandExceptionResourceKeys.CANNOT_BE_EXECUTED.getLocalizationKey());
        }
    }

    // Read panel configuration and write it to the new configuration file
    // starting from the panel element tag that matches with the CEID
    // (inclusively)
    private static final void readAndWritePanelConfig(final BufferedReader pCFGFileReader,
            final BufferedWriter newConfigFileWriter, final String ceid) throws IOException {

        String pCFGFileLine;
        int pCFGFileElementDepth = 0;

        // Start reading the panel configuration file line by line
        while ((pCFGFileLine = pCFGFileReader.readLine()) != null) {

            // Search for the beginning of a configuration element
            if (pCFGFileLine.contains(ELEMENT_START_TAG)
                    && (pCFGFileLine.contains(ceid) || pCFGFileElementDepth > 0)) {
                // Copying begins at the first start tag containing the CEID. After that, every
                // nested start tag increments the depth.
                pCFGFileElementDepth++;
            }

            // Write the configuration line
            if (pCFGFileElementDepth > 0) {
                // Each copied line is indented by one extra hierarchy level, because the panel
                // element is nested under the base element.
                newConfigFileWriter.write(HIERARCHY_INDENTATION + pCFGFileLine);
                newConfigFileWriter.newLine();

                // Decrease the depth of this hierarchy
                if (pCFGFileLine.contains(ELEMENT_END_TAG)) {
                    pCFGFileElementDepth--;
                }
            }
        }
    }

    //
    // write a panel configuration without CEIDs and PUIDs
    //
    public static final void writeConfiguration(File configFile, ConfigElement panelConfigElement,
            ConfigMetadata configMetadata) throws ExecutorException {
        // The file is first written by the EOM writer and then pretty-printed in place by
        // rewriteXMLPretty.
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(configFile))) {
            EomWriter writer = EomWriterFactory.getInstance().createEomCffWriter(os, StandardCharsets.UTF_8.toString());
            final EomWriterPolicy writerPolicy = EomWriterPolicy.createDefaultEomWriterPolicy(configMetadata);
            // The process feature category is added only when the metadata version supports
            // process data in configurations.
            if (BDVIncompatibilities.isProcessDataInConfigurationSupported(configMetadata.getMetadataVersion())) {
                EomWriterPolicy.addFeatureCategoryProcess(writerPolicy, configMetadata);
            }
            // CEIDs and PUIDs are left out of the written panel configuration.
            writerPolicy.setWriteCeid(false);
            writerPolicy.setWritePuid(false);
            writer.write(panelConfigElement, writerPolicy);

            // pretty-print the written XML
            rewriteXMLPretty(configFile);
        } catch (FileNotFoundException f) {
            // Every failure, from opening the file through pretty-printing, is mapped to the same
            // CANNOT_BE_EXECUTED error.
            LOGGER.trace(".writeConfiguration: file not found", f);
            throw new ExecutorException(f, CommandExceptionResourceKeys.CANNOT_BE_EXECUTED.getLocalizationKey());
        } catch (IOException e) {
            LOGGER.trace(".writeConfiguration: I/O error", e);
            throw new ExecutorException(e, CommandExceptionResourceKeys.CANNOT_BE_EXECUTED.getLocalizationKey());
        } catch (SAXException s) {
            LOGGER.trace(".writeConfiguration: XML parser error", s);
            throw new ExecutorException(s, CommandExceptionResourceKeys.CANNOT_BE_EXECUTED.getLocalizationKey());
        } catch (ParserConfigurationException p) {
            LOGGER.trace(".writeConfiguration: wrong parser configuration", p);
            throw new ExecutorException(p, CommandExceptionResourceKeys.CANNOT_BE_EXECUTED.getLocalizationKey());
        }
    }
}

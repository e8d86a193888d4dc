package com.siemens.fsp.f20.fu20.xmlexporter.utils;

import com.siemens.fsp.f20.fu20.xmlexporter.context.AbstractCurrentContext;
import com.siemens.fsp.f20.fu20.xmlexporter.context.AbstractGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.exporter.TemplateProcessor;
import com.siemens.fsp.f20.fu20.xmlexporter.plugin.XMLExporterPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * This class defines utility methods used by the export process.
 */
public abstract class ExporterUtils {

    /** The logger instance for this class. */
    private static final Log LOGGER = LogFactory.getLog(XMLExporterPlugin.getDefault(), ExporterUtils.class);

    /** Copies a given file.
     * 
     * @param    in       the source file
     * @param    out      the destination file
     * @throws  IOException      if copy error occurs */
    public static void copyFile(File in, File out) throws IOException {
        // Copies the whole source through channels; an existing destination file is truncated and
        // overwritten.
        try (FileInputStream fis = new FileInputStream(in); FileChannel source = fis.getChannel();) {

            try (FileOutputStream fos = new FileOutputStream(out); FileChannel dest = fos.getChannel();) {
                // A single transferTo call may move fewer bytes than requested, so very large
                // files are not guaranteed to be copied in full here.
                source.transferTo(0, source.size(), dest);
            }

        }
    }

    /** Copies the schema elements to the given directory. All XSD schema files in the source directory are
     * copied to the target directory.
     * 
     * @param    source                    the source schema directory
     * @param    target                    the target schema directory
     * @return true if the schemas files are copied successfully and false otherwise    */
    public static boolean copySchemaFiles(File source, File target) {

        // Both directories must already exist; nothing is created here.
        if (!source.isDirectory() || !target.isDirectory()) {
            LOGGER.debug(".copySchemaFiles: schema directory is not valid");
            return false;
        }

        FileFilter fileFilter = new XSDFileFilter();
        File[] xsdFiles = source.listFiles(fileFilter);

        // listFiles returns null on an I/O error, which is reported as failure.
        if (xsdFiles == null) {
            return false;
        }

        for (File currentFile : xsdFiles) {
            try {
                // Stops at the first failed copy, so files copied before it stay in the target
                // directory.
                ExporterUtils.copyFile(currentFile, new File(target, currentFile.getName()));
            }
            catch (IOException e) {
                LOGGER.debug(".copySchemaFiles: could not copy the file: " + currentFile.getName());
                return false;
            }
        }
        return true;
    }

    /** This method removes the schema files from the given directory.
     * 
     * @param    schemaDir              the directory, whose schemas should be deleted
     * @return true if the schemas files are deleted successfully and false otherwise    */
    public static boolean removeSchemaFiles(File schemaDir) {

        if (!schemaDir.isDirectory()) {
            LOGGER.debug(".removeSchemaFiles: schema directory is not valid");
            return false;
        }

        FileFilter fileFilter = new XSDFileFilter();
        File[] xsdFiles = schemaDir.listFiles(fileFilter);

        // A null listing is treated as nothing to delete, unlike copySchemaFiles, which treats it
        // as failure.
        if (xsdFiles == null) {
            return true;
        }

        for (File currentFile : xsdFiles) {

            // Deletion stops at the first file that cannot be removed; files deleted earlier stay
            // deleted.
            boolean deleted = currentFile.delete();
            // check if the file was deleted successfully
            if (!deleted) {
                LOGGER.debug(".removeSchemaFiles: could not delete file: " + currentFile.getAbsolutePath());
                return false;
            }
        }

        return true;
    }

    /** Inner class to filter the XSD schema files. */
    public static final class XSDFileFilter implements FileFilter {

        @Override
        public boolean accept(File pathname) {
            // The match is case sensitive, so ".XSD" files are ignored; directories with this
            // suffix would also match.
            return pathname.getName().endsWith(".xsd");
        }

    }

    /** Processes a given template.
     *
     * @param templateId   ID of the template to process
     * @param fuContext    the {@link AbstractGlobalContext}
     * @param context            the current context
     * @throws XMLExporterException if any error occurs
     */
    public static final void processTemplate(String templateId, AbstractGlobalContext<?, ?> fuContext,
            AbstractCurrentContext<?> context) throws XMLExporterException {

        // A new processor is built for each call; no state is shared between templates.
        TemplateProcessor processor = new TemplateProcessor(templateId, fuContext, context);
        processor.resolve();
    }
}

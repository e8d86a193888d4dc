package com.siemens.fsp.f20.fu20.sibx.exporter;

import com.siemens.fsp.f20.fu20.item.xmlexporter.context.CurrentContext;
import com.siemens.fsp.f20.fu20.sibx.context.SibxGlobalContext;
import com.siemens.fsp.f20.fu20.sibx.exceptions.SibxException;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.exporter.XMLExporter;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Sibx exporter class to generate xml files
 */
public final class SibxExporter extends XMLExporter<SibxGlobalContext, CurrentContext> {

    
    private static final Log logger = LogFactory.getLog(SibxPlugin.getDefault(), SibxExporter.class);

 
    /**
     * Creates the sibx export.
     * 
     * @param fileName the export file name
     * @param schemaSaveDir the schema save dir
     * @param ctx sibx global context
     */
    public SibxExporter(String fileName, String schemaSaveDir, SibxGlobalContext ctx) {
        // Each exporter gets a new CurrentContext, while the global context passed in can be
        // shared by several exporters.
        super(fileName, schemaSaveDir, ctx, new CurrentContext());
    }
    
    /**
     * Exports the sibx files.
     * 
     * @throws SibxException
     *             the sibx exception
     */
    public void exportSibx() throws SibxException {
        
        try {
            export();
        } catch (XMLExporterException exception) {
            // The cause is wrapped so callers of this class only have to handle SibxException.
            throw new SibxException(exception);
        }
    }

    /**
     * Validates the SiBX file.
     *
     * @param enforceValidation the enforce validation
     * @throws SibxException the sibx exception
     */
    public void validateSibx(final boolean enforceValidation) throws SibxException {
        try {
            final EXPORT_STATUS status = validate(enforceValidation);
            switch (status) {
                case OK:
                    break;

                case VALIDATION_ERROR:
                    // Only VALIDATION_ERROR aborts; the other statuses return normally.
                    throw SibxException.createSibxValidationException();

                case NO_VALIDATION:
                    // NO_VALIDATION is only logged at debug level and counts as success.
                    logger.debug(".exportSibx: No validation performed!");
                    break;
                    
                default:
                    // Any status not handled above is logged and treated as success, not thrown.
                    logger.error(".exportSibx: Unexpected export status");
                    break;
            }
        } catch (XMLExporterException exception) {
            throw new SibxException(exception);
        }
    }

}

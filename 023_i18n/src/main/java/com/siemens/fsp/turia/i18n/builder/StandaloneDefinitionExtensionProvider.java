package com.siemens.fsp.turia.i18n.builder;

import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.i18n.builder.internal.DefinitionExtensionProvider;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * This provider can be used in standalone java-application, where
 * i18n definitions are stored in an external xml-file.
 * The definition extensions are read from the extensions with the id
 * "com.siemens.fsp.turia.i18n.definition".
 */
public class StandaloneDefinitionExtensionProvider extends StandaloneExtensionProvider
        implements DefinitionExtensionProvider {

    /**
     * This logger is keyed to StandaloneTextConfigurationExtensionProvider, so its messages appear
     * under that class's name.
     */
    private static Log logger = LogFactory.getLog(StandaloneTextConfigurationExtensionProvider.class);
    
    /**
     * Passes the url of the configuration to the super constructor.
     * 
     * @param xmlConfigurationURL
     *             local url of the file containing the configuration as XML
     */
    public StandaloneDefinitionExtensionProvider(URL xmlConfigurationURL) throws ExtensionBuilderException {
        super(xmlConfigurationURL);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<ExtensionElement> getDefinitionExtensions() throws ExtensionBuilderException {
        
        try {
            // The extension id here must match the definition extension point id used in the XML
            // file.
            return getExtensions("com.siemens.fsp.turia.i18n.definition");
        } catch (IOException e) {
            if(logger.isErrorEnabled()) {
                logger.error(".getDefinitionExtensions: Problem providing definition extension with id "
                        + "\"com.siemens.fsp.turia.i18n.definition\"."); 
            }
            throw new ExtensionBuilderException("Definition problem during building i18n component infrastructure.", e);
        } catch (SAXException e) {
            if(logger.isErrorEnabled()) {
                logger.error(".getDefinitionExtensions: Problem providing definition extension with id "
                        + "\"com.siemens.fsp.turia.i18n.definition\"."); 
            }
            throw new ExtensionBuilderException("Definition problem during building i18n component infrastructure.", e);
        } catch (RuntimeException e) {
            if(logger.isErrorEnabled()) {
                logger.error(".getDefinitionExtensions: Problem providing definition extension with id "
                        + "\"com.siemens.fsp.turia.i18n.definition\"."); 
            }
            throw new ExtensionBuilderException("Definition problem during building i18n component infrastructure.", e);
        }
    }
}

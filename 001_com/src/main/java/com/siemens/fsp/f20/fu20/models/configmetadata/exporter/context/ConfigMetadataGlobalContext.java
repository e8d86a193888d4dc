/*
 * Export-wide context that binds a ConfigMetadata root to its exporter properties. It also lazily
 * supplies one shared default FeatureExporter, using the list separator read from those
 * properties. Callers reach both the root and the properties through the superclass.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.ConfigMetadataExporterProperties;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.FeatureExporter;
import com.siemens.fsp.f20.fu20.xmlexporter.context.AbstractGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.Assert;

public class ConfigMetadataGlobalContext extends AbstractGlobalContext<ConfigMetadata, ConfigMetadataExporterProperties> {

    private static final Log  logger          = LogFactory.getLog(ConfigMetadataGlobalContext.class);
    private FeatureExporter   featureExporter = null;

    public ConfigMetadataGlobalContext(final ConfigMetadata root, final ConfigMetadataExporterProperties properties)
            throws XMLExporterException {
        super(root, properties);
        // The root must be the very instance held by the properties, since the check uses ==; an
        // equal but distinct object fails. On failure Eclipse Assert throws at construction.
        Assert.isTrue(root == properties.getConfigMetadata(),
                "Given root and ConfigMetadata instance of given properties have to be the same, but aren't!");
    }

    /**
     * The first call creates and caches the exporter, and later calls return that same instance.
     * Setting changed by any caller therefore persist for every later use within this context.
     */
    public FeatureExporter getDefaultFeatureExporter() {
        if (this.featureExporter == null) {
            this.featureExporter = FeatureExporter.createDefaultFeatureExporter();
            try {
                final String defaultListSeparator = this.getProperties().getDefaultListSeparator();
                this.featureExporter.setListSeparator(defaultListSeparator);
            }
            catch (final XMLExporterException e) {
                logger.error(".getDefaultFeatureExporter: Failed to read default list separator character", e);
            }
        }
        return this.featureExporter;
    }

}

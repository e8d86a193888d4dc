/*
 * Reads the datastore plugin's "importer" and "exporter" extension points from the Eclipse
 * extension registry, instantiates each contributed class and registers it with the shared
 * DataStoreImpExpManager singleton. processExtension handles importers first, then exporters.
 * After the contributed importers, a CSV importer is added in every run that gets that far. A
 * CoreException while instantiating any contribution aborts the whole pass, and the registrations
 * made before it stay in the manager.
 */
package com.siemens.fsp.turia.datastore.plugin;

import com.siemens.fsp.turia.common.exceptions.BaseRuntimeException;
import com.siemens.fsp.turia.datastore.importexport.DataStoreImpExpManager;
import com.siemens.fsp.turia.datastore.importexport.Exporter;
import com.siemens.fsp.turia.datastore.importexport.Importer;
import com.siemens.fsp.turia.datastore.importexport.ImporterCSV;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Initializes importer/exporter extensions that are registered.
 * 
 */
public class DataStoreExtensionProcessor {

    /**
     * Namespace of both extension points, combined with the simple ids below to look each point
     * up.
     */
    private static final String PLUGIN_ID = "com.siemens.fsp.turia.datastore";

    private static final String EXPORTER_EXTENSION_ID = "exporter";

    private static final String IMPORTER_EXTENSION_ID = "importer";

    /**
     * Attribute of each configuration element that names the class createExecutableExtension
     * instantiates.
     */
    private static final String CLASS_ATTRIBUTE = "class";

    public static void processExtension() {
        processDataStoreImporterExtension();
        processDataStoreExporterExtension();
    }

    private static void processDataStoreExporterExtension() {
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = registry.getExtensionPoint(PLUGIN_ID,
                EXPORTER_EXTENSION_ID);
        for (IConfigurationElement element : extensionPoint
                .getConfigurationElements()) {
            Exporter exporter;
            try {
                // The cast requires the contributed class to implement Exporter, otherwise a
                // ClassCastException propagates uncaught.
                exporter = (Exporter) element
                        .createExecutableExtension(CLASS_ATTRIBUTE);
                DataStoreImpExpManager.getInstance().addExporter(exporter);
            } catch (CoreException e) {
                // Rethrowing unchecked stops the loop, so contributions after the failing one are
                // never registered.
                throw new BaseRuntimeException(e);
            }
        }
    }

    private static void processDataStoreImporterExtension() {
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = registry.getExtensionPoint(PLUGIN_ID,
                IMPORTER_EXTENSION_ID);
        // Contributed importers are registered in the order the registry returns their elements.
        for (IConfigurationElement element : extensionPoint
                .getConfigurationElements()) {
            try {
                final Importer importer = (Importer) element
                        .createExecutableExtension(CLASS_ATTRIBUTE);
                DataStoreImpExpManager.getInstance().addImporter(importer);
            } catch (CoreException e) {
                // On failure the default CSV importer below is not added either.
                throw new BaseRuntimeException(e);
            }
        }
        // CSV is added as default importer
        DataStoreImpExpManager.getInstance().addImporter(new ImporterCSV());
    }
}

/*
 * Writes a traceability XML report for one panel of a site: exporter properties come from a bundle
 * resource, the schema directory is resolved inside the bundle, and a TraceabilityXMLExporter runs
 * synchronously on a new XMLExportGlobalContext. Exporter failures reach the caller as
 * TraceabilityException.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.exporter;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.traceability.exceptions.TraceabilityException;
import com.siemens.fsp.f20.fu20.traceability.interfaces.TraceReportsGenerator;
import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityPlugin;
import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.traceability.reports.properties.XMLExportProperties;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class TraceReportExporter implements TraceReportsGenerator {
	private static final String TRACEABILITYXMLEXPORTER_PROPERTIESFILE_LOCATION = "traceabilityxmlexporter.propertiesfile.location";
	private static final String EXCEPTIONS_TRACEREPORTEXPORTER_FILENOTFOUND = "exceptions.tracereportexporter.filenotfound";

	/**
	 * Filled lazily by getProperties and reused by all later exports.
	 */
	private static volatile XMLExportProperties _properties = null;

	private static XMLExportGlobalContext getGlobalContext(Site site, ConfigElement panel) throws XMLExporterException {
		return new XMLExportGlobalContext(site, getProperties(), panel);
	}

	private static XMLExportProperties getProperties() throws XMLExporterException {
		// The settings key names a path inside this bundle; FileLocator resolves it and converts
		// it to a local file path, which is then cached for later exports.
		if (_properties == null) {
			String path = TraceabilityPlugin.getDefault().getSetting(TRACEABILITYXMLEXPORTER_PROPERTIESFILE_LOCATION);
			URL url = FileLocator.find(TraceabilityPlugin.getDefault().getBundle(), new Path(path), null);
			try {
				_properties = new XMLExportProperties(FileLocator.toFileURL(url).getPath());
			} catch (IOException e) {
				// An I/O failure leaves the cache null, so the next call tries again.
				throw XMLExporterException.createFileIOWriteError(url.getPath(), e);
			}
		}
		return _properties;
	}

	private static String getSchemaSaveDir() throws XMLExporterException {
		XMLExportProperties xmlExportProperties = getProperties();
		final IPath path = new Path(xmlExportProperties.getSchemaDirectory());

		try {
			// Both lookups use the same bundle, so schema files must ship inside it; an I/O
			// failure is reported with the localized file-not-found message.
			return FileLocator.toFileURL(FileLocator.find(TraceabilityPlugin.getDefault().getBundle(), path, null)).getPath();
		} catch (IOException e) {
			throw new XMLExporterException(TraceabilityPlugin.getDefault().getResourceString(EXCEPTIONS_TRACEREPORTEXPORTER_FILENOTFOUND));
		}
	}

	@Override
	public void generateTraceReport(File traceReport, BaseItem item, ConfigElement panel) throws TraceabilityException {
		try {
			// A panel that is not a PanelElem fails here with Eclipse's unchecked
			// AssertionFailedException, which is not wrapped.
			Assert.isTrue(panel.isInstanceOf("PanelElem"), "Trace report works only for PanelElements");
			// Items that are not sites are skipped silently and no report is written.
			if (item instanceof Site) {
				TraceabilityXMLExporter traceabilityXMLExporter = new TraceabilityXMLExporter(traceReport.getPath(), getSchemaSaveDir(), getGlobalContext(
						(Site) item, panel));
				traceabilityXMLExporter.run();
			}
		} catch (XMLExporterException e) {
			throw new TraceabilityException(e);
		}
	}
}

/*
 * Runs one XML export with a fresh CurrentContext, then calls validate and logs the elapsed time
 * at debug level.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.exporter;

import com.siemens.fsp.f20.fu20.item.xmlexporter.context.CurrentContext;
import com.siemens.fsp.f20.fu20.item.xmlexporter.context.GlobalContext;
import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityPlugin;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.exporter.XMLExporter;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TraceabilityXMLExporter extends XMLExporter<GlobalContext, CurrentContext> implements Runnable {
	private static final Log logger = LogFactory.getLog(TraceabilityPlugin.getDefault(), TraceabilityXMLExporter.class);

	public TraceabilityXMLExporter(String fileName, String schemaSaveDir, GlobalContext ctx) {
		super(fileName, schemaSaveDir, ctx, new CurrentContext());
	}

	@Override
	public void run() {
		try {
			// Timing starts before export, so the logged duration includes validation.
			long timestamp = System.currentTimeMillis();

			export();

			// Only a validation error or a skipped validation is logged; any other outcome passes
			// silently.
			switch (validate()) {
				case VALIDATION_ERROR:
					logger.debug(".doRun(): Validation error!");
					break;
				case NO_VALIDATION:
					logger.debug(".doRun(): No validation performed!");
					break;
				default:
					break;
			}

			timestamp = System.currentTimeMillis() - timestamp;

			// The elapsed milliseconds are read back as the minute, second and millisecond fields
			// of a calendar set to that value.
			Calendar calendar = new GregorianCalendar();
			calendar.setTimeInMillis(timestamp);
			int min = calendar.get(Calendar.MINUTE);
			int sec = calendar.get(Calendar.SECOND);
			int ms = calendar.get(Calendar.MILLISECOND);

			logger.debug(".run: XMLexporter export time: " + min + " minutes " + sec + " seconds " + ms + " milliseconds");
		} catch (XMLExporterException ex) {
			// run cannot throw checked exceptions, so export failures escape as an unchecked
			// RuntimeException wrapping the cause.
			throw new RuntimeException(ex);
		}

	}
}

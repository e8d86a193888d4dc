/*
 * Builds a new site on the target BDV from a legacy site in three steps, each tracked by progress
 * ticks. First the BDV compatibility is checked. Then the target site is created and initialized,
 * and the resources are copied into it. Last, a converter chosen from the source system id
 * converts the content. A cancellation, or a checked failure caught after the site exists, closes
 * the new site before the exception is passed on.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.converter.Converter;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionCancelException;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.utils.ConverterUtils;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.importlines.converters.factory.MigrationConverterFactory;
import com.siemens.fsp.f20.fu20.importlines.listeners.LegacySiteItemListener;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.Assert;

/**
 * This class transforms a legacy site to a site with f20 content
 */
public class LegacyConverter {

	/**
	 * Total ticks for the whole run; the three step sizes below add up to it (5 + 10 + 85 = 100).
	 */
	private static final int ALL_STEPS_TICKS = 100;

	private static final int BDV_CHECK_TICKS = 5;
	
	private static final int INITIALIZATION_TICKS = 10;
	
	private static final int CONVERTER_TICKS = 85;

	private static final Log LOGGER = LogFactory.getLog(ImportLinesPlugin.getDefault(), LegacyConverter.class);

	/**
	 * @param siteToConvert to convert
	 * @param targetBDV for the new converted site
	 * @param businessChannelID to use for the converted site
	 * @param logger for business messages during conversion
	 * @return the converted site
	 * @throws ConversionException if site cannot be converted
	 */
	public Site convert(final Site siteToConvert, final BDVInfo targetBDV,
			final String businessChannelID, final BusinessLogger logger) throws ConversionException {

		Assert.isNotNull(siteToConvert);
		Assert.isNotNull(targetBDV);
		Assert.isNotNull(logger);
		Site site = null;

		//prepare Progress Monitor
		JobService.wantTicks(ALL_STEPS_TICKS);

		//Check BDV Compatibility
		ConverterUtils.checkBDVConversion(siteToConvert.getBDV().getBDVInfo(), targetBDV);
		// The compatibility check runs before any site is created, so a failing check leaves
		// nothing to close.
		JobService.worked(BDV_CHECK_TICKS);

		//initialize target Site
		try {

			// The creation step gets its 10 ticks as a sub-monitor; finishSubWork in the finally
			// ends it on every path.
			JobService.startSubWork(INITIALIZATION_TICKS);

			site = SiteManager.getDefault().createSite(targetBDV, businessChannelID, false);
			// Cancellation is checked once, right after creation and before item initialization
			// and resource copying start.
			if (JobService.isCancelled()) {
				// Handle cancel
				if (site != null) {
					ConverterUtils.closeSite(site);
				}
				throw new ConversionCancelException();
			}
			ExecutorUtils.initializeItem(site, new LegacySiteItemListener());
			ConverterUtils.convertResources(siteToConvert, site);
		}

		catch (final ConversionCancelException conversionCancelException) {
			// A cancellation is passed on as it is, skipping the trace logging and wrapping done
			// in the next branch.
			throw conversionCancelException;
		} catch (final ToolBaseException toolBaseException) {
			// The message is only formatted when tracing is enabled, so String.format costs
			// nothing otherwise.
			if (LOGGER.isTraceEnabled()) {
				final String message = String.format(".convert: siteToConvert: >>%s<< targetBDV: >>%s<<", siteToConvert,
						targetBDV);
				LOGGER.trace(message, toolBaseException);
			}
			if (site != null) {
				ConverterUtils.closeSite(site);
			}
			// A ToolBaseException raised during initialization reaches the caller as a
			// ConversionException built from it.
			throw new ConversionException(toolBaseException);
		}
		
		finally {
			JobService.finishSubWork();
		}
		//Do Conversion
		try {
			JobService.startSubWork(CONVERTER_TICKS);

			// The converter is picked by the target site's BDV and the source site's system id.
			final Converter converter = MigrationConverterFactory.getInstance().getMigrationConverter(site.getBDV(), siteToConvert.getSystemId());
			converter.convert(siteToConvert, site, logger);
		} catch (final ConversionCancelException ex) {
			// A failed or cancelled conversion closes the partly converted target site, so it is
			// never returned.
			ConverterUtils.closeSite(site);
			throw ex;
		} catch (final ConversionException conversionException) {
			ConverterUtils.closeSite(site);
			throw conversionException;
		}
		finally {
			JobService.finishSubWork();
		}

		return site;
	}
}

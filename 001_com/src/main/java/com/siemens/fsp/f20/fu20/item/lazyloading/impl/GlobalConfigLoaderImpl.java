/*
 * Reads and writes config.xml of a site. load reads the file through the site's streaming policy
 * with the given element id mapper, then sets every station to READONLY and the global config to
 * READ_WRITABLE. save streams the site's current root through a GlobalConfigFilter, so only the
 * site, global config, templates, stations and externally referencing parts are written. The
 * loader declares itself unloadable and always reports itself dirty.
 */
package com.siemens.fsp.f20.fu20.item.lazyloading.impl;

import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.item.lazyloading.ConfigurationLoader;
import com.siemens.fsp.f20.fu20.item.lazyloading.filter.GlobalConfigFilter;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteImpl;
import com.siemens.fsp.f20.fu20.models.common.util.ElementIdMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.streaming.Filter;
import com.siemens.fsp.f20.fu20.models.streaming.exception.StreamingException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

/**
 * This class will load the Global Config into the memory
 */
public class GlobalConfigLoaderImpl extends AbstractLoader implements ConfigurationLoader {
	private static final Log logger = LogFactory.getLog(GlobalConfigLoaderImpl.class);

	
	public GlobalConfigLoaderImpl(SiteImpl site) {
		super(site);
	}
	
	@Override
	public ConfigElement load(ElementIdMapper elementIdMapper) throws ItemException {
		ConfigElement rootElement = null;

		// The stream is closed by try-with-resources. The mapper must be set on the shared
		// streaming policy before readFromStream, because that method builds its handler from the
		// same policy.
		try (final InputStream inputStream = getMySite().getConfigInputStream(ConfigurationLoader.CONFIG_FILENAME)) {
			getMySite().getLoadPolicy().getStreamingPolicy().setElementIdMapper(elementIdMapper);
			rootElement = readFromStream(inputStream);
		} catch (IOException | StreamingException e) {
			// IO and streaming failures are logged and rethrown as an unexpected file format error
			// naming config.xml.
			logger.error(new StringBuilder(".load: not able to load configuration. ").append(e).toString());

			throw ItemException.createUnxpectedFileFormatError(CONFIG_FILENAME, e);
		}

		final Iterator<ConfigElement> stationsIt = SiteElementUtils.getStations(rootElement).iterator();
		while (stationsIt.hasNext()) {
			final ConfigElement stationElement = stationsIt.next();
			// also lock the associated panel files (stations) at least readOnly in the config.xml 
			stationElement.setStatus(ConfigElement.Status.READONLY);
		}

		ConfigElement globalConfig = SiteElementUtils.getGlobalConfigElement(rootElement);
		// A site without a global config element is rejected as invalid, and the error names the
		// site's storage location path.
		if (null == globalConfig) {
			logger.error(new StringBuilder(".load: there was no GlobalConfigElement within the site to be loaded!").	append(getMySite().getSiteInfo().getStorageLocation().getAbsolutePath()).toString());
			throw ItemException.createInvalidSiteError(getMySite().getSiteInfo().getStorageLocation().getAbsolutePath());
		}
		globalConfig.setStatus(ConfigElement.Status.READ_WRITABLE);

		return rootElement;
	}

	@Override
	public void save() throws ItemException {

			// The filter is rebuilt from the current root on every save, so it follows station
			// references as they are at save time.
			final FileFormatHandler fh = new FileFormatHandler();
			Filter filter = new GlobalConfigFilter(getMySite().getRootElement());
			
			try (final OutputStream os = getMySite().getConfigOutputStream(ConfigurationLoader.CONFIG_FILENAME)) {
				fh.saveEomCffFile( getMySite().getRootElement(),
						filter,
						os,
						getMySite().getBDV().getConfigMetadata(),
						false);

			} catch (IOException e) {
				// Only IO failures are caught here. Other exceptions from the filter or the
				// handler propagate unchanged.
				logger.error(new StringBuilder(".save: Could not save configuration. ").append(e).toString());
				throw ItemException.createSaveFailedError(CONFIG_FILENAME, e);
			}
	}

	@Override
	public boolean unloadable() {
		return true;
	}

	@Override
	public String identifier() {
		return CONFIG_FILENAME;
	}
	
	@Override
	public boolean isDirty() {
		// Always true, so callers that check for changes always treat this configuration as
		// needing a save.
		return true;
	}

}

/*
 * Imports a site XML file: SiteParser reads the stream, a DSVResolverImpl built from the DSV
 * device data maps DSV names to model properties, and the parsed entries go to the data store. DSV
 * is unloaded at the end only if it was not loaded on entry.
 */
package com.siemens.fsp.phoenix.services.imports;

import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Processor;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;
import com.siemens.fsp.phoenix.preferences.plugin.PhoenixPreferencesPlugin;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.datastore.DataEntry;
import com.siemens.fsp.turia.datastore.DataStoreManager;
import com.siemens.fsp.turia.devicemodel.base.DSV;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;

public class SiteImportProcessor implements Processor {
	/**
	 * This provides importing of the site
	 */
	@Override
	public void importPackage(File resource, File targetFolder) throws ImportResourceException {
		// is DSV loaded?
        boolean dsvWasLoaded = DSV.isLoaded();
		// Try-with-resources closes the stream on every path, parse failures included.
		try (FileInputStream xmlFileInputStream = 
		          new FileInputStream(resource);) {
		    SiteParser siteParser = new SiteParser(xmlFileInputStream);
		    // Only a DSV not yet loaded gets its archive directory from the DSV_PATH preference,
		    // falling back to DSV.DEFAULT_ARCHIVE_DIRECTORY.
		    if (!dsvWasLoaded) {
                // DSV not loaded, set the archive directory from the preferences
                final String dsvDir = PhoenixPreferencesPlugin.getDefault().getString(
                        "DSV_PATH", DSV.DEFAULT_ARCHIVE_DIRECTORY);
                DSV.setArchiveDirectory(dsvDir);
            }
		    final DeviceData deviceData = DSV.getInstance().getDeviceData();
		    final Collection<DataEntry> storeData =
		            siteParser.parse(new DSVResolverImpl(deviceData));
            DataStoreManager.getInstance().getDataStore().setData(storeData);
		} catch (FileNotFoundException e) {
		    // A missing file is reported with its absolute path; other errors are handled without
		    // it, none rethrown.
		    ExceptionHandlerService.getInstance().handleException(e, resource.getAbsolutePath());
        } catch (IOException | BaseException e) {
            ExceptionHandlerService.getInstance().handleException(e);
        } finally {
            // Runs even after a failed import, restoring the unloaded state found on entry.
            if (!dsvWasLoaded) {
                DSV.unload();
            }
        }
	}

}

/*
 * Restores a gateway from a ".sgc" configuration archive by writing its firmware images back to
 * device memory and then writing the device properties stored with them. processArchive mounts the
 * archive, loads the "fdcw241.properties" entry into a Properties object and opens one input
 * stream per ".a43" entry, keyed by the HW type in the entry name. perform checks that
 * "fw.version" from those properties equals the version the gateway reports. It then runs a
 * write-memory executor with the streams, followed by a write-device-properties executor with the
 * remaining properties. A finally block closes the streams and unmounts a mounted archive.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveDetector;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveFactory;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.phoenix.services.executors.factory.AbstractPhoenixServiceExecutorFactory;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceType;
import com.siemens.fsp.sphinx.device.services.FWUpdatingService;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.sphinx.services.executors.factory.AbstractSphinxServiceExecutorFactory;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesResourceKeys;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.Assert;
import org.osgi.framework.Version;

/**
 * The service to restore the gateway configuration.
 */
public class RestoreGatewayConfigurationExecutor extends BaseServiceExecutor {

    private static final String DEFAULT_IDENTIFICATION = "restoreGatewayConfiguration";

    /**
     * Treats files ending in ".sgc" as archives, passing an empty second list and null as the
     * third argument.
     */
    protected static final CommonArchiveDetector DETECTOR =
            new CommonArchiveDetector(Arrays.asList(new String[]{".sgc"}), Collections.emptyList(),
                                      null);

    private static final Log logger = LogFactory.getLog(SphinxServicesPlugin.getDefault(),
                                                        RestoreGatewayConfigurationExecutor.class);

    private final SwingDevice _swingDevice;
    /**
     * Path of the archive to restore; it is not checked here, so a bad path only shows up when
     * perform mounts the archive.
     */
    private String _fileName;


    /**
     * The default constructor.
     *
     * @param swingDevice gateway device.
     * @param fileName    name of the gateway configuration file.
     */
    public RestoreGatewayConfigurationExecutor(SwingDevice swingDevice, String fileName) {
        super();

        Assert.isNotNull(swingDevice, "swingDevice must not be null");
        // Eclipse Assert.isLegal throws an IllegalArgumentException unless the device type
        // resolves to GATEWAY.
        Assert.isLegal(SwingDeviceType.GATEWAY.equals(SwingDeviceUtils.getDeviceType(swingDevice)),
                       "swingDevice must be a gateway");

        _swingDevice = swingDevice;
        _fileName = fileName;
    }


    /**
     * Finds the Firmware and Properties files and writes the Firmware to the device's flash memory.
     * After this, reconfigures the device based on the Properties file.
     */
    @Override
    public void perform() throws ExecutorException {

        Properties properties = new Properties();
        Map<Integer, InputStream> hwTypesToFirmwareInputStreams = new HashMap<Integer, InputStream>();

        File inputFile = new File(_fileName);

        Archive archive = null;

        // The three ticks cover reading the device info, writing the memory and writing the
        // properties; archive processing gets no share.
        JobService.wantTicks(3);

        try {
            try {
                // Any failure while mounting or reading the archive becomes an ExecutorException
                // with the archive processing key, and the cause is not kept. An ".a43" entry
                // whose name does not start with a number is one such failure.
                archive = processArchive(inputFile, properties, hwTypesToFirmwareInputStreams);
            } catch (Exception e) {
                throw new ExecutorException(SphinxServicesResourceKeys.EXCEPTION_ARCHIVE_PROCESSING);
            }

            // The version is removed so that it is only compared, and is not written to the device
            // along with the other properties.
            String fwVersion = (String) properties.remove("fw.version");
            Version gatewayVersion = null;

            // split subwork of work...
            JobService.startSubWork(1);
            try {
                // A ToolBaseException while reading the device info becomes an ExecutorException
                // with the device info key.
                gatewayVersion = Version.parseVersion(_swingDevice.getDeviceInfo().getVersion());
            } catch (ToolBaseException e) {
                throw new ExecutorException(SphinxServicesResourceKeys.EXCEPTION_DEVICE_INFO_RETRIEVAL);
            } finally {
                JobService.finishSubWork();
            }

            // check if the device version is the same as the one from the properties file
            if (!Version.parseVersion(fwVersion).equals(gatewayVersion)) {
                throw new ExecutorException(SphinxServicesResourceKeys.EXCEPTION_DEVICE_VERSION_MISMATCH);
            }

            // The write-memory executor needs the device's "updating" service; Assert throws an
            // AssertionFailedException when it is missing.
            FWUpdatingService fwUpDatingService = _swingDevice.getService("updating");
            Assert.isNotNull(fwUpDatingService, "Updating service is not available for the device!");

            // The streams map is handed over as is, so the streams that processArchive opened are
            // consumed here and closed later by cleanupStreams.
            Executor executor =
                    AbstractSphinxServiceExecutorFactory.getFactory().getWriteMemoryExecutor(hwTypesToFirmwareInputStreams,
                                                                                             fwUpDatingService);

            // split subwork of work...
            JobService.startSubWork(1);
            try {
                executor.perform();
            } finally {
                JobService.finishSubWork();
            }

            Map<Property, Object> propertiesToValues = new HashMap<Property, Object>();

            // Each remaining property is looked up by name in the device model, and its string
            // value is converted with the property type's convertFromDevice. This gives the typed
            // values the properties executor writes.
            for (Map.Entry<Object, Object> entry : properties.entrySet()) {
                String propertyName = (String) entry.getKey();
                Property property = _swingDevice.getDeviceModel().getProperty(propertyName);

                propertiesToValues.put(property, property.getType().convertFromDevice((String) entry.getValue()));
            }

            executor = AbstractPhoenixServiceExecutorFactory.getFactory()
                                                            .getWriteDevicePropertiesExecutor(_swingDevice,
                                                                                              propertiesToValues);

            // split subwork of work...
            JobService.startSubWork(1);
            try {
                executor.perform();
            } finally {
                JobService.finishSubWork();
            }
        } finally {
            // Runs on success and on failure, and closes the streams opened from archive entries
            // before the archive is unmounted.
            cleanupStreams(hwTypesToFirmwareInputStreams);
            JobService.finishWantTicks();
            if (archive != null) {
                try {
                    archive.umount();
                } catch (ArchiveException e) {
                    logger.error(".perform: Error while unmounting the archive!", e);
                    throw new ExecutorException(SphinxServicesResourceKeys.EXCEPTION_ARCHIVE_PROCESSING);
                }
            }
        }
    }


    private void cleanupStreams(Map<Integer, InputStream> hwTypesToFirmwareInputStreams) {
        // Closes each stream and only logs an IOException, so one failing close does not stop the
        // others from being closed.
        for (InputStream fwInputStream : hwTypesToFirmwareInputStreams.values()) {
            try {
                if (fwInputStream != null) {
                    fwInputStream.close();
                }
            } catch (IOException e) {
                logger.error(".cleanupStreams: Unable to close the input stream!");
            }
        }
    }


    /**
     * Mounts the archive and fills both out-parameters from its entries. The archive is returned
     * still mounted and the ".a43" streams are left open, so the caller owns both.
     */
    private Archive processArchive(File inputFile, Properties properties,
                                   Map<Integer, InputStream> hwTypesToInputStreams) throws Exception {
        InputStream inputStream = null;

        Archive archive = CommonArchiveFactory.createArchive(inputFile, DETECTOR);

        for (ArchiveEntry entry : archive.getListOfEntries()) {
            // read the fdcw241.properties file to get the values from properties and fw version
            if (entry.getName().equals("fdcw241.properties")) {
                // The properties stream is closed right after loading, whether or not load
                // succeeds.
                try {
                    inputStream = entry.getInputStream();
                    properties.load(inputStream);
                } catch (Exception e) {
                    throw e;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
            if (entry.getName().endsWith(".a43")) {
                try {
                    // get the hw type from the entry and insert in the proper collection
                    Integer hwType = Integer.valueOf(entry.getName().split("\\.")[0]);
                    inputStream = entry.getInputStream();
                    hwTypesToInputStreams.put(hwType, inputStream);
                } catch (Exception e) {
                    // Streams already put into the map are closed later by cleanupStreams in
                    // perform's finally block.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    throw e;
                }
            }
        }
        return archive;
    }


    @Override
    protected String getDefaultIdentification() {
        return DEFAULT_IDENTIFICATION;
    }

}

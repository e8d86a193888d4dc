/*
 * Reads the memory of each backup component of a device into its own ".a43" file and records which
 * file holds which HW type. perform asks the DeviceComponentConfig for the backup components and
 * their sizes. For each component it opens a file in the target directory, sends an FWUpdateRead
 * request through the device's communication service, checks the status and then maps the HW type
 * to the file. After all reads it waits for the gateway to reconnect. The map is the executor's
 * result and only perform fills it, so callers read it after perform returns.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.LightweightExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.utils.DeviceComponentConfig;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.businessrequests.FWUpdateRead;
import com.siemens.fsp.sphinx.device.helper.SwingDeviceReconnectHelper;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.utils.BusinessRequestHelper;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * The memory reading executor.
 */
public class ReadMemoryExecutor extends LightweightExecutor {
    private static final Log logger = LogFactory.getLog(SphinxServicesPlugin.getDefault(), ReadMemoryExecutor.class);
    private static final String DEFAULT_IDENTIFICATION = "readMemory";

    /**
     * perform fills this with one entry per component whose read finished without error. It is
     * never cleared, so running perform again on the same instance adds to or replaces entries.
     * getResult and getHwTypesToFirmwareFiles both hand out this same map.
     */
    protected final Map<Integer, File> _hwTypesToFirmwareFiles = new HashMap<Integer, File>();

    protected final DeviceComponentConfig _deviceComponentConfig;
    protected final String _directory;


    /**
     * Default constructor.
     *
     * @param deviceComponentConfig device component configuration object.
     */
    public ReadMemoryExecutor(DeviceComponentConfig deviceComponentConfig) {
        // Falls back to the JVM temporary directory, taken from the java.io.tmpdir system
        // property.
        this(deviceComponentConfig, System.getProperty("java.io.tmpdir"));
    }


    /**
     * Constructor specifying the directory which to store the read memory to.
     *
     * @param deviceComponentConfig device component configuration object.
     * @param directory directory which to store the read memory to.
     */
    public ReadMemoryExecutor(DeviceComponentConfig deviceComponentConfig, String directory) {
        super();

        // Both arguments are checked at construction with Eclipse Assert, which throws an
        // AssertionFailedException on null, so perform can rely on them.
        Assert.isNotNull(deviceComponentConfig, "deviceComponentConfig must not be null");
        Assert.isNotNull(directory, "directory must not be null");

        _deviceComponentConfig = deviceComponentConfig;
        _directory = directory;
    }


    @Override
    public void perform() throws ExecutorException {
        // create a mapping between the backup components HW types and their sizes
        Map<Integer, Integer> backupComponentSizesMapping =
                _deviceComponentConfig.getComponentSize(_deviceComponentConfig.getBackupComponents());

        // Only logs a warning when the size mapping and the backup component list differ in size;
        // work goes on with whatever sizes were found.
        if (backupComponentSizesMapping.size() != _deviceComponentConfig.getBackupComponents().size() &&
                logger.isWarnEnabled()) {

            logger.warn(".perform: List of component size and list of backup components are disjoint!");
        }

        // With no sizes there is nothing to read, so perform returns before touching the device or
        // opening a progress range, and the reconnect wait is skipped too.
        if (backupComponentSizesMapping.size() <= 0) {
            return;
        }

        BaseDevice baseDevice = _deviceComponentConfig.getDevice();

        try {

            // Every read request gets this block size; a ToolBaseException from the device info
            // lookup reaches the outer handler and is wrapped there.
            int blockSize = baseDevice.getDeviceInfo().getBlockSize();

            // There is one tick per component plus one for the reconnect wait, so two backup
            // components give three ticks; the outer finally closes this range on every path.
            JobService.wantTicks(backupComponentSizesMapping.entrySet().size() + 1);

            for (Map.Entry<Integer, Integer> entry : backupComponentSizesMapping.entrySet()) {
                Integer backupHwType = entry.getKey();
                Integer backupMemorySize = entry.getValue();

                if (logger.isDebugEnabled()) {
                    logger.debug(".perform: Backup component: " + backupHwType);
                }

                // The name is built from the current time in milliseconds and the HW type, so HW
                // type 5 gives "Backup-<millis>-5.a43" in the target directory.
                String backupFileName =
                        "Backup-" + System.currentTimeMillis() + '-' + backupHwType + ".a43";
                File backupFile = new File(_directory, backupFileName);

                if (logger.isDebugEnabled()) {
                    logger.debug(".perform: Backup file: " + backupFile.getPath());
                }

                try {
                    // try-with-resources closes the file stream once the request is done, also
                    // when it fails; an IOException from that close is handled by the last catch
                    // below.
                    try (FileOutputStream backupFileOutputStream = new FileOutputStream(backupFile)) {

                        // The request writes the memory it reads into the open stream. It carries
                        // the HW type, the block size, the memory size from the mapping and the
                        // estimated update time from the configuration, which is looked up with
                        // 180000 passed alongside the HW type.
                        FWUpdateRead fwUpgrade = new FWUpdateRead(TargetType.FDCW_241,
                                                                  backupFileOutputStream,
                                                                  backupHwType,
                                                                  blockSize,
                                                                  backupMemorySize,
                                                                  _deviceComponentConfig
                                                                          .getEstimatedComponentUpdateTime(backupHwType,
                                                                                                           180000L));

                        // The finish-on-empty-data flag is set only when the configuration holds a
                        // value; otherwise the request keeps its own setting.
                        if (_deviceComponentConfig.getFinishBackupOnEmptyData() != null) {
                            fwUpgrade.setFinishOnEmptyData(_deviceComponentConfig.getFinishBackupOnEmptyData());
                        }

                        // Each component's read counts as one tick, and finishSubWork in the
                        // finally keeps the progress count right even when the request or the
                        // status check throws.
                        JobService.startSubWork(1);
                        try {
                            // send the read request to the device
                            fwUpgrade.execute(baseDevice.getCommunicationService());

                            // process the result of the request
                            BusinessRequestHelper.checkStatus(fwUpgrade.waitUntilProcessed(), logger);
                        } finally {
                            JobService.finishSubWork();
                        }
                        // Reached only when checkStatus returns without throwing, so a failed read
                        // adds no map entry.
                        _hwTypesToFirmwareFiles.put(backupHwType, backupFile);
                    }
                } catch (FileNotFoundException e) {
                    // Each catch logs the file path and wraps the cause. The first failure ends
                    // the loop, so the remaining components are not read and the reconnect wait is
                    // skipped.
                    logger.error(".perform: File not found exception for file: " + backupFile.getPath(), e);
                    throw new ExecutorException(e);
                } catch (ToolBaseException e) {
                    logger.error(".perform: Tool base exception for file: " + backupFile.getPath(), e);
                    throw new ExecutorException(e);
                } catch (TuriaCommException e) {
                    logger.error(".perform: Turia communication exception for file: " + backupFile.getPath(), e);
                    throw new ExecutorException(e);
                } catch (IOException e) {
                    logger.error(".perform: Error during closing of output stream of file: " + backupFile.getPath(), e);
                    throw new ExecutorException(e);
                }
            }

            // wait until the gateway / device reconnects
            try {
                JobService.startSubWork(1);

                // A null update delay in the configuration falls back to the helper's default
                // timeout.
                long updateDelay = (
                        _deviceComponentConfig.getUpdateDelay() == null ?
                                SwingDeviceReconnectHelper.DEFAULT_TIMEOUT :
                                _deviceComponentConfig.getUpdateDelay());
                // Waits for the gateway node using the helper's default retry count; a
                // ToolBaseException here is logged and wrapped.
                SwingDeviceReconnectHelper.waitUntilReconnected(baseDevice.getCommunicationService(),
                                                                TargetType.GW_NODE,
                                                                SwingDeviceReconnectHelper.DEFAULT_RETRIES,
                                                                updateDelay);
            } catch (ToolBaseException e) {
                logger.error(".perform: Tool base exception during wait for reconnect", e);
                throw new ExecutorException(e);
            } finally {
                JobService.finishSubWork();
            }

        } catch (ToolBaseException e1) {
            // Catches the ToolBaseException from the block size lookup and wraps it without
            // logging it.
            throw new ExecutorException(e1);
        } finally {
            JobService.finishWantTicks();
        }
    }

    @Override
    public Collection<?> getResult() {
        // The result is a one-element collection whose only element is the live HW-type-to-file
        // map.
        return Collections.singleton(_hwTypesToFirmwareFiles);
    }

    public Map<Integer, File> getHwTypesToFirmwareFiles() {
        // Returns the same map instance that getResult wraps, so a caller's changes show through
        // both.
        return _hwTypesToFirmwareFiles;
    }

    @Override
    protected String getDefaultIdentification() {
        return DEFAULT_IDENTIFICATION;
    }

}

/*
 * Builds a backup archive of a gateway's configuration. It reads the firmware of the backup
 * components through a read-memory executor, fetches the configured backup properties through a
 * property-retrieval executor, and writes both into one archive file. The stages must run in this
 * order, because the archive step needs the firmware file map and the properties gathered by the
 * first two. perform reports progress as three sub-works of one tick each, one per stage, and
 * closes its tick scope in a finally block even when a stage throws.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.BasePath;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveDetector;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveEntry;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.phoenix.services.executors.factory.AbstractPhoenixServiceExecutorFactory;
import com.siemens.fsp.phoenix.services.utils.DeviceComponentConfig;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceType;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.sphinx.services.executors.factory.AbstractSphinxServiceExecutorFactory;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesResourceKeys;
import com.siemens.fsp.sphinx.services.utils.BackupGatewayConfig;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.Assert;

/**
 * Gateway configuration backup.
 * 
 */
@SuppressWarnings("restriction")
public class BackupGatewayConfigurationExecutor extends BaseServiceExecutor
{
    /**
     * Identification returned by getDefaultIdentification.
     */
    private static final String DEFAULT_IDENTIFICATION = "backupGatewayConfiguration";
    
    /**
     * The extension of the zip archives.
     */
    protected static final String ARCHIVE_EXTENSION = ".sgc";
    
    /**
     * The name of the Properties which is stored in archive.
     */
    protected static final String PROPERTIES_NAME = "fdcw241.properties";
    
    /**
     * The extension of the firmware file.
     */
    protected static final String A43_EXTENSION = ".a43";
    
    /**
     * Archive detector.
     */
    protected static final CommonArchiveDetector DETECTOR = new CommonArchiveDetector(
            Arrays.asList(ARCHIVE_EXTENSION), Collections.<String> emptyList(), null);
    
    /**
     * Source SwingDevice.
     */
    private final SwingDevice _swingDevice;
    
    /**
     * Target file name (including full path).
     */
    private String _fileName;
    
    /**
     * Constructor.
     * 
     * @param swingDevice
     *            gateway that shall be config backuped
     * @param fileName
     *            target file name
     */
    public BackupGatewayConfigurationExecutor(SwingDevice swingDevice, String fileName)
    {
        // Both checks run before any field is set, so an executor is never built for a null or
        // non-gateway device; fileName is not checked here and is only turned into a File when
        // perform runs.
        Assert.isNotNull(swingDevice, "swingDevice must not be null");
        Assert.isLegal(SwingDeviceType.GATEWAY.equals(SwingDeviceUtils.getDeviceType(swingDevice)), "swingDevice must be a gateway");
        _swingDevice = swingDevice;
        // The path is resolved only in perform; a relative name is resolved by java.io.File
        // against the process working directory.
        _fileName = fileName;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void perform() throws ExecutorException
    {
        // Three ticks, one each for reading firmware, retrieving properties and writing the
        // archive; each stage opens a sub-work of 1 so the totals match.
        JobService.wantTicks(3);
        
        try
        {
            
            File outputFile = new File(_fileName);
            // An existing file at the target path is deleted first so the archive starts empty; if
            // deletion fails, the Assert throws before anything is read from the device.
            if (outputFile.exists())
            {
                Assert.isTrue(outputFile.delete(), "Output file " + _fileName + " cannot be deleted");
            }
            
            // Collect all firmwares of the backup components
            // that are relevant for this gateway
            final DeviceComponentConfig deviceComponentConfig = new DeviceComponentConfig(_swingDevice);
            // Both device extensions must be present, otherwise Assert throws before any device
            // access.
            Assert.isTrue(deviceComponentConfig.isExtensionDefined(),
                    "DeviceComponentConfig extension must be defined in the DSV!");
            final BackupGatewayConfig backupGatewayConfig = new BackupGatewayConfig(_swingDevice);
            Assert.isTrue(backupGatewayConfig.isExtensionDefined(),
                    "BackupGatewayConfig extension must be defined in the DSV!");
            // Keeps in the collection returned by deviceComponentConfig only the components that
            // the gateway backup config also names; the read-memory executor is then built from
            // deviceComponentConfig.
            deviceComponentConfig.getBackupComponents().retainAll(backupGatewayConfig.getBackupComponents());
            // The cast relies on the factory returning a ReadMemoryExecutor, because its
            // getHwTypesToFirmwareFiles supplies the firmware map once perform has run.
            final ReadMemoryExecutor readMemoryExecutor = (ReadMemoryExecutor) AbstractSphinxServiceExecutorFactory.getFactory()
                    .getReadMemoryExecutor(deviceComponentConfig);
            JobService.startSubWork(1);
            try
            {
                readMemoryExecutor.perform();
            }
            finally
            {
                JobService.finishSubWork();
            }
            // Maps each hardware type to the firmware file read for it; the keys later become the
            // archive entry names.
            final Map<Integer, File> hwTypesToFirmwareFiles = readMemoryExecutor.getHwTypesToFirmwareFiles();
            
            // Backup properties
            final String[] backupPropertyNames = backupGatewayConfig.getBackupProperties().toArray(
                    new String[backupGatewayConfig.getBackupProperties().size()]);
            final Executor propertyBackuper = AbstractPhoenixServiceExecutorFactory.getFactory()
                    .getRetrieveDevicePropertiesExecutor(_swingDevice, backupPropertyNames);
            JobService.startSubWork(1);
            try
            {
                propertyBackuper.perform();
            }
            finally
            {
                JobService.finishSubWork();
            }
            // The result is expected to hold the property map as its first element; if it does
            // not, getPropertyBackup yields an empty map and only fw.version ends up in the
            // properties.
            final Collection<?> result = propertyBackuper.getResult();
            final Map<Property, Object> propertyBackup = getPropertyBackup(result);
            final Properties properties = new Properties();
            for (final Map.Entry<Property, Object> propertyValue : propertyBackup.entrySet())
            {
                final Property property = propertyValue.getKey();
                // Keys are property names, and each value is turned into its device form by the
                // property's type through convertToDevice.
                properties.put(property.getName(), property.getType().convertToDevice(propertyValue.getValue()));
            }
            try
            {
                // Put after the backup properties, so a backup property that is itself named
                // fw.version would be replaced by the device info version.
                properties.put("fw.version", _swingDevice.getDeviceInfo().getVersion());
            }
            catch (final Exception e)
            {
                // Any failure while reading the device info is reported as the device-info
                // retrieval error.
                throw new ExecutorException(SphinxServicesResourceKeys.EXCEPTION_DEVICE_INFO_RETRIEVAL);
            }
            
            // Perform creation of the backup archive
            JobService.startSubWork(1);
            try
            {
                // Runs inside the third sub-work; any exception from writing is reported as the
                // archive creation error.
                createArchive(outputFile, properties, hwTypesToFirmwareFiles);
            }
            catch (final Exception e)
            {
                throw new ExecutorException(SphinxServicesResourceKeys.EXCEPTION_ARCHIVE_CREATION);
            }
            finally
            {
                JobService.finishSubWork();
            }
        }
        finally
        {
            // Runs on success and on every exception, so the three-tick scope is always closed.
            JobService.finishWantTicks();
        }
    }
    
    /**
     * Creates the actual archive file which contains the firmware files together with the properties file.
     * 
     * @param outputFile
     *            file to write the archive to
     * @param properties
     *            the properties to store into the archive
     * @param hwTypesToFirmwareFiles
     *            the firmware files to store into the archive
     * @throws Exception
     *             if the archive cannot be written
     */
    private void createArchive(File outputFile, Properties properties, Map<Integer, File> hwTypesToFirmwareFiles)
            throws Exception
    {
        // One stream variable is reused for every entry; each entry's stream is closed in its own
        // finally before the next entry is opened.
        OutputStream outputStream = null;
        de.schlichtherle.io.File truzipFile = null;
        try
        {
            // The detector recognises the .sgc extension, so TrueZIP treats the output file as an
            // archive and the entries below as files inside it.
            truzipFile = new de.schlichtherle.io.File(outputFile, DETECTOR.getArchiveDetector());
            final BasePath basePath = BasePath.getBasePath(truzipFile, DETECTOR.getArchiveDetector());
            
            // Produce the firmware entries
            for (final Map.Entry<Integer, File> entry : hwTypesToFirmwareFiles.entrySet())
            {
                try
                {
                    // Entry names are the hardware type followed by .a43; for example, hardware
                    // type 12 gives the entry 12.a43.
                    final ArchiveEntry fwEntry = new CommonArchiveEntry(basePath, entry.getKey() + A43_EXTENSION);
                    outputStream = fwEntry.getOutputStream();
                    // Copies the bytes of the firmware file read from the device into the archive
                    // entry.
                    Files.copy(Paths.get(entry.getValue().toURI()), outputStream);
                }
                finally
                {
                    if (outputStream != null)
                    {
                        outputStream.close();
                    }
                }
            }
            
            // Produce the parameter file
            try
            {
                final ArchiveEntry propertiesEntry = new CommonArchiveEntry(basePath, PROPERTIES_NAME);
                outputStream = propertiesEntry.getOutputStream();
                // Properties.store writes an empty comment line, the timestamp line it always
                // adds, and then the key and value pairs.
                properties.store(outputStream, "");
            }
            finally
            {
                if (outputStream != null)
                {
                    outputStream.close();
                }
            }
        }
        finally
        {
            if (truzipFile != null)
            {
                // umount writes the entries created through TrueZIP into the real file and
                // releases it; it runs even when writing an entry failed.
                de.schlichtherle.io.File.umount(truzipFile);
            }
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDefaultIdentification()
    {
        return DEFAULT_IDENTIFICATION;
    }
    
    /**
     * Return the result of the executed property retrieval executor.
     * 
     * @param result
     *            the result collection of the executor
     * @return the property backup map, or an empty map if none is present
     */
    @SuppressWarnings("unchecked")
    private Map<Property, Object> getPropertyBackup(final Collection<?> result)
    {
        // Starts from an empty map, which is returned when the result is empty or its first
        // element is not a Map.
        Map<Property, Object> propertyBackup = Collections.emptyMap();
        if (!result.isEmpty())
        {
            // Only the first element is examined; any further elements are ignored.
            final Object propertyBackupObj = result.iterator().next();
            if (propertyBackupObj instanceof Map<?, ?>)
            {
                propertyBackup = (Map<Property, Object>) propertyBackupObj;
            }
        }
        return propertyBackup;
    }
}

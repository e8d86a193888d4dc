/*
 * Exports a site's configuration as `.cfg` files and packs them into one zip archive.
 * `transactionPerform` starts a `ConfigurationProcessor` that walks the site through the
 * `MonitoredSiteProcessor` callbacks: `preProcess` recreates a temporary result directory, and
 * `processGlobalConfiguration` and `processPanel` write one file per qualifying element into it.
 * When that work finishes, a finish listener reads the processor status. On OK it zips the
 * directory's files to the target path, and in every handled status it deletes the temporary
 * directory. The inner processor shares the outer executor's result path, active addresses and
 * site.
 */
package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.filesystem.DeleteFileVisitor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriter;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterFactory;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterPolicy;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Set;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;

public class ConfigurationToZippedCFGExporter extends TransactionExecutor
{
   /**
    * Inner class so that its callbacks can read the outer executor's result path, active station
    * addresses and site directly.
    */
   private class ConfigurationProcessor extends MonitoredSiteProcessor
   {
      private static final String PANEL_CFG_APPENDIX = ".cfg";

      public ConfigurationProcessor(Site configuration)
      {
         super(configuration.getModelManager(configuration.getRootElement()));
      }

      @Override
      protected void preProcess(ConfigElement site) throws ToolBaseException
      {
         // A blank or null path skips both the cleanup and the directory creation, so nothing is
         // written or deleted up front.
         if ((getResultDirectoryPath() != null) && (getResultDirectoryPath().trim().length() > 0))
         {
            Path resultDirectory = Paths.get(getResultDirectoryPath());
            // Removes any leftovers from an earlier run before the directory is created again, so
            // the later zip holds only this run's files.
            cleanUp();
            try
            {
               Files.createDirectories(resultDirectory);
               LOGGER.debug(new StringBuilder(".preProcess: result directory - new directory created:")
                     .append(resultDirectory.toAbsolutePath()).toString());
            }
            catch (IOException ioe)
            {
               throw new ExecutorException(ioe);
            }
         }

      }

      @Override
      protected void processElementTemplate(ConfigElement elementTemplate) throws ToolBaseException
      {
         // nothing to do
      }

      @Override
      protected void processGlobalConfiguration(ConfigElement globalConfig) throws ToolBaseException
      {
         generateFileForRootConfigElement(globalConfig);
      }

      @Override
      protected void processPanel(ConfigElement panel) throws ToolBaseException
      {
         generateFileForRootConfigElement(panel);
      }

      /**
       * The try-with-resources closes the file stream even when writing fails. An IOException is
       * logged here and rethrown, and the caller wraps it in an ExecutorException.
       */
      private void writeConfigAsCfg(Site site, File file, ConfigElement rootElement) throws IOException
      {
         try (OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file)))
         {
            InputStream metadata = site.getBDV().getConfigMetadataAsStream();
            EomWriter panelWriter = EomWriterFactory.getInstance().createEomEbfWriter(outputStream, metadata);
            EomWriterPolicy policy = EomWriterPolicy
                  .createOptimizedCloudGatewayEomWriterPolicy(rootElement.getConfigMetadata());
            panelWriter.write(rootElement, policy);
         }
         catch (IOException exception)
         {
            LOGGER.error(".writeConfigAsCfg: ", exception);
            throw exception;
         }
      }

      @Override
      protected void postProcess(ConfigElement site) throws ToolBaseException
      {
         // nothing to do
      }

      /**
       * Deletes the whole result directory tree. A failed deletion is only logged as a warning and
       * never thrown, so callers in the finish listener continue normally.
       */
      public void cleanUp()
      {
         Path path = Paths.get(getResultDirectoryPath());
         if (Files.exists(path))
         {
            try
            {
               Files.walkFileTree(path, new DeleteFileVisitor());
               LOGGER.debug(".cleanUp: result directory deleted.");
            }
            catch (IOException ioe)
            {
               LOGGER.warn(".cleanUp: result directory not fully deleted.", ioe);
            }
         }
      }

      private String getResultDirectoryPath()
      {
         return _resultDirectoryPath;
      }

      /**
       * Returns true only when the element's type name is neither of the two listed names and its
       * address is in the active station set. An empty set therefore yields no files at all.
       */
      private boolean toBeDownloaded(ConfigElement globalConfigOrPanel, Integer address)
      {
         String typeName = globalConfigOrPanel.getElementType().getTypeName();
         if (!((typeName.equals("GlobalConfigElem")) || (typeName.equals("PanelFg2004Elem")))
               && _activeStationAddresses.contains(address))
         {
            return true;
         }

         return false;
      }

      private void generateFileForRootConfigElement(ConfigElement globalConfigOrPanel) throws ExecutorException
      {
         try
         {
            // The element's "address" value is converted to an Integer. A ConvertException is
            // wrapped below, like an IOException.
            Integer panelAddress = (Integer) TypeConverterService.getInstance()
                  .convertToType(globalConfigOrPanel.get("address"), 0);
            if (toBeDownloaded(globalConfigOrPanel, panelAddress))
            {
               String typeName = globalConfigOrPanel.getElementType().getTypeName();
               // File name is the type name followed by the address and ".cfg". For example, type
               // "X" with address 5 gives "X5.cfg" in the result directory.
               Path path = Paths.get(getResultDirectoryPath(), typeName + panelAddress + PANEL_CFG_APPENDIX);
               LOGGER.debug(new StringBuilder(".generateFileForRootConfigElement: FilePath:")
                     .append(path.toAbsolutePath()).toString());
               // Deleting and then creating the file guarantees a fresh, empty target.
               // `createFile` would fail if a file with that name still existed.
               Files.deleteIfExists(path);
               Files.createFile(path);
               writeConfigAsCfg(_configuration, path.toFile(), globalConfigOrPanel);
               LOGGER.debug(new StringBuilder(".generateFileForRootConfigElement: cfg file created: ")
                     .append(path.toFile().getAbsolutePath()).toString());
            }
         }
         catch (IOException | ConvertException exc)
         {
            throw new ExecutorException(exc);
         }
      }
   }

   /**
    * Starts as an empty set and is replaced by the constructor argument.
    */
   private Set<Integer> _activeStationAddresses = Collections.emptySet();
   /**
    * Bytes copied per read while zipping. It affects only speed, not the archive content.
    */
   private static final int ZIPPING_BUFFER_SIZE = 128;
   private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(),
         ConfigurationToZippedCFGExporter.class);
   private static final String CONFIGURATION_EXPORTER_GUARD_ID = "ConfigurationToZippedCFGExporter";
   private Site _configuration = null;
   /**
    * Temporary directory next to the site's storage location, set in the constructor. It is both
    * filled by the processor and deleted by `cleanUp`.
    */
   private String _resultDirectoryPath = EMPTY_STRING;
   private String _zipFilePath = EMPTY_STRING;
   private static final String EMPTY_STRING = "";
   private static final String TEMP_DIR_FOR_ZIP_NAME = "TempDirForZip";

   public ConfigurationToZippedCFGExporter(Site configuration, String zipFilePath, Set<Integer> activeStations)
   {
      super();
      Assert.isNotNull(configuration);
      _configuration = configuration;
      // `resolveSibling` places the temporary directory beside the storage location. For example,
      // /data/sites/site1 gives /data/sites/TempDirForZip.
      Path resultDir = Paths.get(_configuration.getSiteInfo().getStorageLocation().getAbsolutePath())
            .resolveSibling(TEMP_DIR_FOR_ZIP_NAME);
      _resultDirectoryPath = resultDir.toString();
      _zipFilePath = zipFilePath;
      LOGGER.debug(String.format(".ConfigurationToZippedXmlsExporter: zipFilePath: %s resultDirectoryPath: %s",
            _zipFilePath, _resultDirectoryPath));
      _activeStationAddresses = activeStations;
   }

   @Override
   protected void transactionPerform() throws ExecutorException
   {
      final ConfigurationProcessor configurationProcessor;
      // A new processor is created per call, and its status is read only in the finish listener
      // registered below.
      configurationProcessor = new ConfigurationProcessor(_configuration);

      // Once processing has finished, zip the generated files and remove the temporary directory
      configurationProcessor.addFinishListener(new WorkFinishListener()
      {
         @Override
         public void workFinished(Work work)
         {
            IStatus status = configurationProcessor.getStatus();
            // Only OK produces a zip. ERROR, CANCEL, WARNING and INFO all discard the generated
            // files. Any other severity hits the default branch, which leaves the directory in
            // place.
            switch (status.getSeverity())
            {
               case IStatus.ERROR:
               case IStatus.CANCEL:
               case IStatus.WARNING:
               case IStatus.INFO:
                  LOGGER.debug(".transactionPerform: not OK state, starting cleanup.");
                  configurationProcessor.cleanUp();
                  break;
               case IStatus.OK:
                  try
                  {
                     LOGGER.debug(".transactionPerform: cfgs created, starting zipping.");
                     // Reads the result path through the processor's private getter, which the
                     // outer class can access because the processor is an inner class.
                     createZipFile(configurationProcessor.getResultDirectoryPath(), _zipFilePath);
                  }
                  catch (IOException e)
                  {
                     // A zipping IOException is always passed to the exception handler. Cleanup
                     // runs in either case.
                     LOGGER.error(".transactionPerform: zipping failed.", e);
                     ExceptionHandlerService.getInstance().handleException(e);
                  }

                  LOGGER.debug(".transactionPerform: Zip file created, starting cleanup.");
                  // Runs after the zip attempt whether or not it threw, so the temporary directory
                  // is removed even after a zipping failure.
                  configurationProcessor.cleanUp();
                  break;
               default:
                  break;
            }
         }
      });

      // Only starts the work, and all zipping and cleanup happen later in the finish listener. No
      // zip file exists yet when this call returns.
      configurationProcessor.startProcessing();
   }

   @Override
   protected String getDefaultIdentification()
   {
      // Fixed guard identity shared by every instance of this executor.
      return CONFIGURATION_EXPORTER_GUARD_ID;
   }

   /**
    * Zips all files directly contained in the source directory into the given zip file.
    * 
    * @param sourceFilesDirectoryPath
    * @param zipFilePath
    * @throws IOException
    */
   private void createZipFile(String sourceFilesDirectoryPath, String zipFilePath) throws IOException
   {
      File sourceFilesDirectory = new File(sourceFilesDirectoryPath);
      File[] files = sourceFilesDirectory.listFiles();
      // When the directory is missing, not a directory, unreadable (`listFiles` returns null) or
      // empty, no zip file is written and only a warning is logged.
      if (sourceFilesDirectory.exists() && sourceFilesDirectory.isDirectory() && files != null && files.length > 0)
      {
         // `FileOutputStream` truncates an existing file at this path, so a previous archive is
         // overwritten.
         FileOutputStream fos = new FileOutputStream(zipFilePath);
         ZipOutputStream zos = new ZipOutputStream(fos);
         zos.setLevel(Deflater.BEST_COMPRESSION);
         byte[] buffer = new byte[ZIPPING_BUFFER_SIZE];
         for (int i = 0; i < files.length; i++)
         {
            File currentFile = files[i];
            // Only files directly in the directory are archived, and subdirectories are skipped
            // rather than recursed into.
            if (!currentFile.isDirectory())
            {
               // Entries use the bare file name with no folder prefix, so the archive is flat.
               ZipEntry entry = new ZipEntry(currentFile.getName());

               FileInputStream fis = new FileInputStream(currentFile);
               zos.putNextEntry(entry);
               int read = 0;
               // Copies the file through the shared buffer until `read` returns -1 at end of file.
               // Each chunk writes only the bytes actually read.
               while ((read = fis.read(buffer)) != -1)
               {
                  zos.write(buffer, 0, read);
               }
               zos.closeEntry();
               fis.close();
            }
         }
         zos.close();
         fos.close();
         LOGGER.debug(new StringBuilder(".zipFile: File exist:").append(new File(zipFilePath).exists())
               .append(" Path: ").append(zipFilePath).toString());
      }
      else
      {
         LOGGER.warn(new StringBuilder(".zipFile: SourceFilesDirectory(").append(sourceFilesDirectory)
               .append(") not exist or empty!").toString());
      }

   }
}

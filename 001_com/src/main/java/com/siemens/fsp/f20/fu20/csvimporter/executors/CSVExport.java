package com.siemens.fsp.f20.fu20.csvimporter.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.csvimporter.plugin.CSVImporterPlugin;
import com.siemens.fsp.f20.fu20.csvimporter.utils.CSVImporterModelHolder;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Comparator;

import org.eclipse.core.runtime.Assert;

/**
 * Executor class represents command which write a CSV file.
 */
public class CSVExport extends TransactionExecutor
{
   private static final Log LOGGER = LogFactory.getLog(CSVImporterPlugin.getDefault(), CSVExport.class);

   /**
    * Identification (guard ID) of this executor.
    */
   final private static String CSV_EXPORT_GUARD_ID = "CSVExport";

   /**
    * BDV site reference
    */
   private final Site _site;

   /**
    * Root config element (selected in configuration)
    */
   private ConfigElement _rootElement = null;

   /**
    * Csv file name
    */
   private final String _fileName;

   /**
    * Csv file encoding
    */
   private final Charset _encoding;

   /**
    * Comparator used in exports for sorting.
    */
   private final Comparator<Object> _comparator;

   /**
    * Constructor for {@link CSVExport}
    * 
    * @param site , instance of {@link Site} is mandatory
    * @param rootConfigElement , root of model to export.
    * @param fileName , name of csv file.
    * @param encoding , used encoding.
    * @param comparator used in exports for sorting.
    */
   public CSVExport(final Site site, final ConfigElement rootConfigElement, final String fileName, final Charset encoding,
      Comparator<Object> comparator)
   {
      // Site is required because the save check, the BDV lookup and the processor all dereference
      // it; a null root element is allowed and means the whole site is exported.
      Assert.isNotNull(site);
      this._site = site;
      this._rootElement = rootConfigElement;
      this._fileName = fileName;
      this._encoding = encoding;
      this._comparator = comparator;
   }

   @Override
   protected String getDefaultIdentification()
   {
      return CSV_EXPORT_GUARD_ID;
   }

   @Override
   public void transactionPerform() throws ExecutorException
   {
      boolean needsToSave = _site.isSaveNeeded();
      if (needsToSave)
      {
         // Unsaved changes must be saved before starting the CSV export, so that the exported data
         // correspond to the saved configuration. Any answer other than "proceed" cancels the export.
         CallbackHandler callbackHandler = CallbackHandlerProvider.getInstance().getCallbackHandler();
         // The callback answer is an integer code; only 64 is treated as consent to save, and
         // every other answer, including a dialog dismissal, ends the export without writing a
         // file.
         int callbackKey = callbackHandler.saveConfirmation(128);

         if (callbackKey == 64)
         {
            // The save runs synchronously before the model holder is built, so the export reads
            // the configuration as it was just saved.
            AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(this._site).perform();
         }
         else
         {
            // Returning here leaves the site unsaved and creates no file, because the processor is
            // never constructed.
            return;
         }
      }

      CSVImporterModelHolder modelHolder = null;
      try
      {
         // Column definitions come from the BDV; a failure is wrapped so that callers of the
         // executor only see an ExecutorException.
         modelHolder = new CSVImporterModelHolder(this._site.getBDV());
      }
      catch (final ToolBaseException importerException)
      {
         throw new ExecutorException(importerException);
      }

      // the processor owns the file writer and closes it on close().
      try (final CSVExportProcessor processor = new CSVExportProcessor(_fileName, _encoding, modelHolder, _rootElement, _site, this._comparator);)
      {
         // start processing of tree.
         processor.startProcessing();

         // throw exception if exists to trigger Executor catch block.
         final Throwable exception = processor.getStatus().getException();
         // The processor records failures in its status instead of throwing them; they are
         // rethrown here so the transaction sees them. ExecutorException and RuntimeException keep
         // their own type, and everything else is wrapped.
         if (exception instanceof ExecutorException)
         {
            throw (ExecutorException) exception;
         }
         else if (exception instanceof RuntimeException)
         {
            throw (RuntimeException) exception;
         }
         else if (exception != null)
         {
            // every kind of exception from processor but not wrapped by Executor exception
            throw new ExecutorException(exception);
         }
      }
      catch (final IOException ioe)
      {
         // the export has already been written, only closing the writer failed -> just log it.
         LOGGER.error(".transactionPerform: exception during csv file writer closing: ", ioe);
      }
   }
}

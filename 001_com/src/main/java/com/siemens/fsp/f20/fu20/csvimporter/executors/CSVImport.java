package com.siemens.fsp.f20.fu20.csvimporter.executors;

import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.csvimporter.businesslogger.CSVImportLoggerStrategy;
import com.siemens.fsp.f20.fu20.csvimporter.utils.CSVImporterModelHolder;
import com.siemens.fsp.f20.fu20.executor.businessloggers.BusinessLoggerContainer;
import com.siemens.fsp.f20.fu20.executor.businessloggers.factory.BusinessLoggerFactory;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.LoggerStrategy;
import com.siemens.fsp.f20.fu20.executor.executors.base.ServiceExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.turia.common.problem.Severity;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Executor class represents command which read a CSV file and based on this file change the model.
 */
public class CSVImport extends ServiceExecutor
{
   /**
    * Identification (guard ID) of this executor.
    */
   final private static String CSV_IMPORT_GUARD_ID = "CSVImport";

   /**
    * Name of the file which will be imported
    */
   private final String _fileName;

   /**
    * Encoding used
    */
   private final Charset _encoding;

   /**
    * Set of severities reported during the import
    */
   private Set<Severity> _severities = new HashSet<Severity>();

   /**
    * Constructor for {@link CSVImport}
    * 
    * @param site , instance of {@link Site} type is mandatory
    * @param fileName is name of the file to be imported
    * @param encoding is encoding of the file to be imported
    */
   public CSVImport(final Site site, final String fileName, final Charset encoding)
   {
      super(site, CommandsExecutorFactory.UseCaseType.FULL);

      this._fileName = fileName;
      this._encoding = encoding;
   }

   @Override
   public Collection<?> getAffectedObjects()
   {
      // The affected objects reported for this executor are the severities collected from the
      // business loggers, not model objects.
      return getSeverities();
   }

   /**
    * @return set of {@link Severity}, which is empty or contain Severities.
    */
   private Set<Severity> getSeverities()
   {
      return _severities;
   }

   @Override
   protected String getDefaultIdentification()
   {
      return CSV_IMPORT_GUARD_ID;
   }

   @Override
   protected void performActivity() throws ExecutorException
   {
      CSVImporterModelHolder modelHolder = null;

      try
      {
         modelHolder = new CSVImporterModelHolder(getItem().getBDV());
      }
      catch (ToolBaseException importerException)
      {
         throw new ExecutorException(importerException);
      }

      CommandContext guardContext = CommandContextUtils.getCommandContext(getItem());

      LoggerStrategy loggerStrategy = new CSVImportLoggerStrategy();

      // add business logger container
      Collection<BusinessLogger> loggers = new LinkedList<BusinessLogger>();
      // Loggers are created for three integer codes with one shared strategy; the container passes
      // every import message to all of them.
      loggers.add(BusinessLoggerFactory.getBusinessLogger(getClass(), getItem(), 101, loggerStrategy));
      loggers.add(BusinessLoggerFactory.getBusinessLogger(getClass(), getItem(), 103, loggerStrategy));
      loggers.add(BusinessLoggerFactory.getBusinessLogger(getClass(), getItem(), 102, loggerStrategy));
      BusinessLogger businessLogger = new BusinessLoggerContainer(loggers);

      // the file reader.
      CSVImportProcessor bldTaskImportProcessor = new CSVImportProcessor(_fileName, _encoding, modelHolder, getItem(), businessLogger, guardContext);

      // start importing.
      bldTaskImportProcessor.startProcessing();

      // collect the severities reported by the business loggers
      _severities.addAll(businessLogger.getSeverities());

      // throw exception if exists to trigger ExceptionHandler.
      Throwable exception = bldTaskImportProcessor.getStatus().getException();

      // Same rethrow rule as in the export: ExecutorException and RuntimeException keep their
      // type, and every other throwable is wrapped.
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
      // The loggers are closed and shown only in the FULL and FULL_WITHOUT_USER_INTERACTION use
      // cases, and only when no exception was thrown above.
      if (getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL)
         || getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL_WITHOUT_USER_INTERACTION))
      {
         // close and show all business logger
         try
         {
            // If the first close throws, the finally block calls close a second time; setting the
            // reference to null afterwards prevents that second call after a successful close.
            businessLogger.close();
            businessLogger = null;
         }
         finally
         {
            if (businessLogger != null)
            {
               businessLogger.close();
            }
         }
      }
   }
}

package com.siemens.fsp.f20.fu20.executor.businessloggers.factory;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.BusinessLoggerImpl;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogProvider;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.LoggerStrategy;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SerializableProblem;
import com.siemens.fsp.turia.common.localisation.Localizer;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.logging.log.MultiFileLog;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Factory to create {@link BusinessLogger} and {@link BusinessLogProvider} instances.
 */
public abstract class BusinessLoggerFactory
{
	/**
	 * Directory that contains all .log files
	 */
	private static final String LOG_DIRECTORY = "log";
	
	/**
	 * Implementation of {@link BusinessLogProvider}.
	 */
	private static class BusinessLogProviderImpl implements BusinessLogProvider
	{
		/**
		 * The ID of the business log.
		 */
		private String _logId = null;
		
		/**
		 * Constructor.
		 * 
		 * @param logId The ID of the business log.
		 */
		public BusinessLogProviderImpl(String logId) 
		{
			_logId = logId;
		}

		/* (non-Javadoc)
		 * @see com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogProvider#getLog(com.siemens.fsp.f20.fu20.item.BaseItem, java.lang.Integer)
		 */
		@Override
		public List<? extends ModelProblem> 
		getLog(BaseItem item, Integer panelID) throws ExecutorException
		{
			List<Localizer> additionalLocalizers = new LinkedList<Localizer>();
			// The item's BDV resource manager is passed on as an extra localizer for the
			// deserialized problems; an item without a BDV fails here.
			additionalLocalizers.add(item.getBDV().getResourceManager());
			
			File baseFile = getLogFile(item, _logId);
			
			return SerializableProblem.deserialize(item.getRootElement(), baseFile, panelID, additionalLocalizers);
		}
	}
	
	/**
	 * Create {@link BusinessLogProvider} instance.
	 * 
	 * @param loggerStrategy The strategy to use.
	 * 
	 * @return The instance of an {@link BusinessLogProvider}.
	 */
	public static final BusinessLogProvider getBusinessLog(LoggerStrategy loggerStrategy) 
	{
		// The provider always reads the file named for strategy 102, whatever strategy the logger
		// wrote with; logs written under another strategy land in a different file and are not
		// found here.
		String logFilePostFix = loggerStrategy.getLogFilePostfix(102);
		return new BusinessLogProviderImpl(logFilePostFix);
	}
	
	/**
	 * Create new {@link BusinessLogger} instance.
	 *  
	 * @param clazz The executor context class.
	 * @param item The item the log belongs to.
	 * @param serializeStrategy The serialization strategy.
	 * @param loggerStrategy The logger strategy to use.
	 * 
	 * @return The new instance of a persistent {@link BusinessLogger}.
	 */
	public static final BusinessLogger getBusinessLogger(Class<?> clazz, BaseItem item, int serializeStrategy, LoggerStrategy loggerStrategy) throws ExecutorException 
	{
		// The file name depends on the serialize strategy, so a logger and a provider only share a
		// file when their postfixes match.
		File logFile = getLogFile(item, loggerStrategy.getLogFilePostfix(serializeStrategy));
		
		MultiFileLog multiFileLog = LogFactory.getLog (logFile,
				clazz, loggerStrategy.getMaxBackups(), 
				loggerStrategy.getMaxMBytes(), loggerStrategy.isAdditive(serializeStrategy), loggerStrategy.getLevel());
		
		return new BusinessLoggerImpl(multiFileLog, serializeStrategy);
	}
	
	/**
	 * Get the file for logging.
	 * 
	 * @param item The item the log belongs to.
	 * @param loggerFileNamePostfix The postfix for logger file name.
	 * 
	 * @return The file.
	 */
	private static File getLogFile(BaseItem item, String loggerFileNamePostfix) throws ExecutorException {
		/*
		 * Create the file as <STORAGE-LOCATION>/log/<ITEM-ID><POSTFIX>
		 */
		
		File logFile = null;
		// The file name starts with the item ID; for a Site the ".fsc" ending is cut off below,
		// for a BDV the ID is kept whole.
		StringBuilder buffer = new StringBuilder(item.getInfo().getId());
		if (item instanceof Site) {
			logFile = SiteManager.getDefault().getStorageLocation();
			// remove .fsc 
			int index = buffer.lastIndexOf(".fsc");
			if (index != -1) {
				buffer.delete(index, buffer.length());
			}
		} else if (item instanceof BDV) {
			logFile = BDVManager.getDefault().getStorageLocation();
		} else {
			// Only Site and BDV items have a storage location here; any other item type is
			// rejected.
			throw new ExecutorException(ExecutorExceptionResourceKeys.BUSINESS_LOGGER_NOT_SUPPORTED.getLocalizationKey());
		}
		
		buffer.append(loggerFileNamePostfix);
		// Result: storage location, then "log", then the item ID plus postfix, for example
		// "<location>/log/a_x_bin.log".
		logFile = new File(logFile, LOG_DIRECTORY);
		logFile = new File(logFile, buffer.toString());
		
		return logFile;
	}
}

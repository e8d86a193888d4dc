package com.siemens.fsp.f20.fu20.bdvgenerator.executors;

import com.siemens.fsp.f20.fu20.bdvgenerator.executors.factory.AbstractBDVGeneratorExecutorFactory;
import com.siemens.fsp.f20.fu20.bdvgenerator.plugin.BDVGeneratorPlugin;
import com.siemens.fsp.f20.fu20.bdvgenerator.plugin.BDVGeneratorResourceKeys;
import com.siemens.fsp.f20.fu20.bdvgenerator.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Triggers processing of <b>BDV</b> configuration file.
 * Handles user notification about existing <b>BDVs</b>.
 */
public class MacroGenerateBDV extends TransactionExecutor {
	
	/**
	 * Enum representing the "keys" used to map file list sets
	 */
	private enum ParseKey {
		PROCESSING_WITHOUT_CALLBACK,
		TARGET_BDV_EXISTS
	}
	
	private static final Log LOGGER = LogFactory.getLog(BDVGeneratorPlugin.getDefault(), MacroGenerateBDV.class);
	
	/**
	 * A valid line has 3 or 4 fields; the fields used are target BDV, source BDV and GMD file, in
	 * that order, matching the indices read when running each generator. A fourth field is only
	 * checked to exist.
	 */
	private static final int EXTENDED_CONFIG_FILE_LINE_LENGTH = 4;
	private static final int DEFAULT_CONFIG_FILE_LINE_LENGTH = 3;
	
	private static final String CONFIGURATION_FILE_SEPARATOR = ";";
	
	private static final String MACRO_GENERATE_BDV_GUARD_ID = "MacroGenerateBDV";
	
	/**
	 * Finishes a sub work and decreasing the finish sub work counter.
	 * @param finishSubworkCounter the current number of sub works to finish
	 * @return the sub work counter minus 1.
	 */
	private static int jobServiceFinishSubwork(int finishSubworkCounter) {
		JobService.finishSubWork();
		return finishSubworkCounter - 1;
	}
	
	/**
	 * Starting of the sub work and increasing the finish sub work counter.
	 * @param ticks the ticks that will be initiated
	 * @param finishSubworkCounter the current number of sub works to finish
	 * @param subTaskName the name of the sub work
	 * @return the sub work counter plus 1.
	 */
	private static int jobServiceStartSubwork(int ticks, int finishSubworkCounter, String subTaskName) {
		JobService.startSubWork(ticks, subTaskName);
		return finishSubworkCounter + 1;
	}

	/**
	 * File represents <b>BDV</b> configuration file.
	 */
	private File _file = null;
	
	/**
	 * Constructor.
	 * 
	 * @param file <b>BDV</b> configuration file.
	 */
	public MacroGenerateBDV(File file) {
		Assert.isNotNull(file);
		_file = file;
	}

	/*
	 * @see TransactionExecutor#transactionPerform()
	 */
	@Override
	public void transactionPerform() throws ExecutorException {
		
		// A missing configuration file is not an error: nothing is done and no progress ticks are
		// requested.
		if (getFile().exists() == true) {
			
			Map<ParseKey, List<List<File>>> generatorConfigurations = parseConfigurationFile(getFile());
			
			List<List<File>> generatorConfigurationsToProcess = new LinkedList<>();
			
			if (generatorConfigurations.containsKey(ParseKey.PROCESSING_WITHOUT_CALLBACK)) {
				generatorConfigurationsToProcess.addAll(generatorConfigurations.get(ParseKey.PROCESSING_WITHOUT_CALLBACK));
			}
			
			// When no target exists, an immutable empty list is used; removeAll on it below is
			// harmless because notProcessedBDVs is then also empty.
			List<List<File>> bdvExistsConfigurations = generatorConfigurations.containsKey(ParseKey.TARGET_BDV_EXISTS) ? generatorConfigurations.get(ParseKey.TARGET_BDV_EXISTS) : Collections.<List<File>>emptyList();			
			List<List<File>> notProcessedBDVs = new LinkedList<>();
			
			// Number of existing BDVs. 
			int numberOfExistingBDVs = bdvExistsConfigurations.size();
			
			// Request the user if the existing target BDVs should be overriden
			JobService.pauseProgressReporting();
			
			for(List<File> bdvGeneratorConfiguration : bdvExistsConfigurations) {
				File targetBDV = bdvGeneratorConfiguration.get(0);
				// Request a user confirmation for each existing target BDV and return the information
				// whether an existing BDV should be overridden or not.
				int result = CallbackHandlerProvider.getInstance().getCallbackHandler().generateBDVConfirmation(numberOfExistingBDVs, targetBDV.getAbsolutePath()); 
				// The numeric results are the callback's answer codes: override this one, skip
				// this one, override all remaining, skip all remaining, or cancel.
				if(result == 64) {
					// override this BDV, nothing to do
					continue;
				}
				if(result == 128) {
					// skip this BDV
					notProcessedBDVs.add(bdvGeneratorConfiguration);
					continue;
				}
				if(result == 4096) {
					// override this and all remaining BDVs
					break;
				}
				if(result == 16384) {
					// skip this and all remaining BDVs
					int index = bdvExistsConfigurations.indexOf(bdvGeneratorConfiguration);
					notProcessedBDVs.addAll(bdvExistsConfigurations.subList(index, bdvExistsConfigurations.size() ));
					break;
				}
				if(result == 256) {
					// Returning here leaves progress reporting paused, and no generation runs, not
					// even for targets that did not exist.
					LOGGER.info(".transactionPerform: Macro BDV generator cancelled by user.");
					// No generator configurations has to be processed.
					return;
				}
			}
			JobService.resumeProgressReporting();
			
			// Whatever remains in the existing-target list is what the user agreed to override.
			bdvExistsConfigurations.removeAll(notProcessedBDVs);
			// Specify the list of BDVs that has to be overridden
			generatorConfigurationsToProcess.addAll(bdvExistsConfigurations);
			
			// All targets skipped and no new targets leaves nothing to do; no ticks are requested.
			if(generatorConfigurationsToProcess.isEmpty()) {
				return;
			}
			// One tick per generator run, matching the single tick given to each sub work below.
			JobService.wantTicks(generatorConfigurationsToProcess.size());
			// Integer number of the running gmd processing
			int counter = 0;
			// SubWork counter.
			int finishSubworkCounter = 0;
			// Collecting of the bundle data for localizing an message.
			Map<String, String> properties = new HashMap<>();
			
			properties.put("TOTAL", Integer.toString(generatorConfigurationsToProcess.size()));
			try{
				for(List<File> bdvGeneratorConfiguration : generatorConfigurationsToProcess) {
					File targetBDV = bdvGeneratorConfiguration.get(0);
					// Increment the running number of the processed GMD file 
					counter++;
					properties.put("COUNT", Integer.toString(counter));
					properties.put("TARGET_BDV", targetBDV.getAbsolutePath());
					
					String subTaskName = BDVGeneratorPlugin.getDefault().getResourceString(BDVGeneratorResourceKeys.MACRO_GENERATE_BDV_COUNTED_PROCESSING.getLocalizationKeyPostfix(), properties);
					// Counter tracks the open sub work so a failing generator leaves exactly one
					// to finish in the finally block.
					finishSubworkCounter = jobServiceStartSubwork(1, finishSubworkCounter, subTaskName);
					
					// Arguments are source (field 1), target (field 0) and GMD (field 2). A
					// failure stops the remaining runs, because the exception leaves the loop.
					Executor bdvGenerator = AbstractBDVGeneratorExecutorFactory.getFactory().getBDVGenerator(bdvGeneratorConfiguration.get(1), targetBDV, bdvGeneratorConfiguration.get(2));
					bdvGenerator.perform();
					
					finishSubworkCounter = jobServiceFinishSubwork(finishSubworkCounter);
		
				}
			}finally {
				// Finishing of undone sub works
				for(int internalSubTaskNumber = 0; internalSubTaskNumber < finishSubworkCounter; internalSubTaskNumber++) {
					JobService.finishSubWork();
				}
				// Finishing of non-sub work related ticks.
				JobService.finishWantTicks();
			}
		}
	}
		
	/**
	 * Getter for <b>BDV</b> configuration file.
	 * 
	 * @return Macro BDV configuration file.
	 */
	private File getFile(){
		return _file;
	}
	
	private Map<ParseKey, List<List<File>>> parseConfigurationFile(File configurationFile) throws ExecutorException {
		Map<ParseKey, List<List<File>>> parsedData = new HashMap<>();
		BufferedReader bufferedReader = null;
		try {
			bufferedReader = new BufferedReader(new FileReader(configurationFile));
			String line;
			while((line = bufferedReader.readLine()) != null) {
				List<File> parsedBDVGeneratorParameters = new LinkedList<>();
				
				String[] configurationFilesAsStrings = line.split(CONFIGURATION_FILE_SEPARATOR);
				
				// Lines with other than 3 or 4 parameters are skipped.
				if(configurationFilesAsStrings != null && (configurationFilesAsStrings.length == DEFAULT_CONFIG_FILE_LINE_LENGTH || configurationFilesAsStrings.length ==  EXTENDED_CONFIG_FILE_LINE_LENGTH)) {
					boolean parsingError = false;
					ParseKey parseKey = null;
					for(int index = 0; index < configurationFilesAsStrings.length; index++) {
						// Fields are trimmed, so spaces around separators are allowed.
						File bdvGeneratorParameter = new File(configurationFilesAsStrings[index].trim());
						if(index == 0) {
							// the definition of the special bdv key
							parseKey = bdvGeneratorParameter.exists() ? ParseKey.TARGET_BDV_EXISTS : ParseKey.PROCESSING_WITHOUT_CALLBACK;
						}
						// as soon as one of the parameters is not available, remember the error.
						else if(!bdvGeneratorParameter.exists()) {
							LOGGER.error(new StringBuilder(".parseConfigurationFile: File ").append(bdvGeneratorParameter.getAbsolutePath()).append(" does not exist!").toString());
							parsingError = true;
						}						
						parsedBDVGeneratorParameters.add(index, bdvGeneratorParameter);
					}
					if(!parsingError) {
						// only lists whose parameter files all exist in the file system are collected.
						Assert.isNotNull(parseKey);
						List<List<File>> parameters = null; 
						if(parsedData.containsKey(parseKey)) {
							parameters = parsedData.get(parseKey);
						}else {
							parameters = new LinkedList<>();
							parsedData.put(parseKey, parameters);
						}
						// Lines keep file order within each group.
						parameters.add(parsedBDVGeneratorParameters);
					}
				}
			}
			return parsedData;
		}catch(IOException exception) {
			Map<String, Object> bundle = new HashMap<>();
			bundle.put("CONFIGURATION_FILE", configurationFile != null ? configurationFile.toString() : "NULL");
			throw new ExecutorException(exception, ExecutorExceptionResourceKeys.MACRO_BDV_CONFIGURATION_FILE_PROCESSING_FAILED.getLocalizationKey(), bundle);
		}finally {
			if(bufferedReader != null) {
				try {
					bufferedReader.close();
				}catch(IOException exception) {
					// A close failure only gets logged, so it cannot hide the result or the
					// exception of the read.
					LOGGER.debug(".parseConfigurationFile: >><<", exception);
				}
			}
		}		
	}
	
	/**
	 * @see com.siemens.fsp.f20.fu20.core.executor.Executor#getDefaultIdentification()
	 */
	@Override
	protected String getDefaultIdentification() {
		return MACRO_GENERATE_BDV_GUARD_ID;
	}
}

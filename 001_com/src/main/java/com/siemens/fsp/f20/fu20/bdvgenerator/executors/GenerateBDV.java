/*
 * Turns a source BDV into a new target BDV as the GMD model directs: it loads the source BDV
 * through a load executor, reads the GMD from an XMI file, and rejects the run when their life
 * cycle behavior versions differ. It then saves the BDV under the target path, runs the TMD,
 * converter table and template processors in that fixed order, saves it, and closes it. Each step
 * is reported to the JobService as a sub work, and a local counter tracks how many sub works are
 * still open so that both the success and the failure path can finish them before closing the BDV.
 */
package com.siemens.fsp.f20.fu20.bdvgenerator.executors;

import com.siemens.fsp.f20.fu20.bdvgenerator.plugin.BDVGeneratorPlugin;
import com.siemens.fsp.f20.fu20.bdvgenerator.plugin.BDVGeneratorResourceKeys;
import com.siemens.fsp.f20.fu20.bdvgenerator.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.bdvgenerator.processors.ConverterTableProcessor;
import com.siemens.fsp.f20.fu20.bdvgenerator.processors.TMDProcessor;
import com.siemens.fsp.f20.fu20.bdvgenerator.processors.TemplatesProcessor;
import com.siemens.fsp.f20.fu20.bdvgenerator.processors.interfaces.Processor;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdModificationRules;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Generates new <b>BDV</b> based on existing <b>BDV</b> according given <b>GMD</b> model.
 */
public class GenerateBDV extends TransactionExecutor {
	
	// Life Cycle Behavior Version
	private static final int MD_VERSION_WITH_ATOMIC_BEHAVIOUR = 3;
	
	/**
	 * Progress ticks per step; loading the source BDV and processing templates get the larger
	 * share.
	 */
	private static final int DEFAULT_SUBWORK_TICKS= 100;
	private static final int LONG_SUBWORK_TICKS= 200;
	
	/**
	 * Placeholder put into message bundles when a file is null, so the localized text can still be
	 * built.
	 */
	private static final String NULL_VALUE = "NULL";
	
	// Number of job service ticks wanted in total.
	private static final int JOB_TICKS = 1200;
	
	/**
	 * Identification returned by getDefaultIdentification.
	 */
	private static final String GENERATE_BDV_GUARD_ID = "GenerateBDV";
	
	/**
	 * Version reported for a GMD that has no modification rules and whose md version is below 3.
	 */
	private static final int NON_ATOMIC_BEHAVIOR_VERSION = 1;
	
	/**
	 * Returns the counter lowered by one so the caller can keep its count of open sub works in
	 * step with the JobService.
	 */
	private static int jobServiceFinishSubwork(int finishSubworkCounter) {
		JobService.finishSubWork();
		return finishSubworkCounter - 1;
	}
	
	/**
	 * Returns the counter raised by one; each call must be paired with jobServiceFinishSubwork on
	 * the same counter.
	 */
	private static int jobServiceStartSubwork(int ticks, int finishSubworkCounter, String subTaskName) {
		JobService.startSubWork(ticks, subTaskName);
		return finishSubworkCounter + 1;
	}

	/** 
	 * <b>GMD</b> file which defines bdv generation.
	 */
	private File _gmdFile = null;
	
	/** 
	 * Source <b>BDV</b> file. 
	 */
	private File _sourceFile = null;
	
	/** 
	 * Generated <b>BDV</b> file. 
	 */
	private File _targetFile = null;
	

	/**
	 * Constructor.
	 * 
	 * @param sourceFile Source <b>BDV</b> file.
	 * @param targetFile Target <b>BDV</b> file.
	 * @param gmdFile    <b>GMD</b> file which defines <b>BDV</b> generation.
	 */
	public GenerateBDV(File sourceFile, File targetFile, File gmdFile) {
		_sourceFile = sourceFile;
		_targetFile = targetFile;
		_gmdFile = gmdFile;
	}

	/*
	 * @see TransactionExecutor#transactionPerform()
	 */
	@Override
	public void transactionPerform() throws ExecutorException {
		// SubWork counter.
		int finishSubworkCounter = 0;
		// The steps started on the success path ask for 200+100+100+100+100+200+100 = 900 ticks,
		// and closing asks for another 100.
		JobService.wantTicks(JOB_TICKS);
		BDV bdv = null;
		try{
			try {
				// Sub work name.
				String subTaskName;
				
				// One bundle is reused for each message; it is cleared before refilling so keys
				// from an earlier step do not leak into later texts.
				Map<String, Object> bundle = new HashMap<>();
				bundle.put("SOURCE_BDV_FILE", getSourceFile() != null ? getSourceFile().toString() : NULL_VALUE);
				subTaskName = BDVGeneratorPlugin.getDefault().getResourceString(BDVGeneratorResourceKeys.LOAD_SOURCE_BDV.getLocalizationKeyPostfix(), bundle);
				finishSubworkCounter = jobServiceStartSubwork(LONG_SUBWORK_TICKS, finishSubworkCounter, subTaskName);
				// Loads the source BDV in element template edit mode without user interaction; bdv
				// stays null until this succeeds, which tells the cleanup whether there is
				// anything to close.
				Executor executor = AbstractCommandsExecutorFactory.getFactory().getLoadBDV(getSourceFile(), ItemMode.ELEMENT_TEMPLATE_EDIT_MODE, null, CommandsExecutorFactory.UseCaseType.FULL_WITHOUT_USER_INTERACTION);
				executor.perform();
				bdv = ExecutorUtils.getBDVFromResult(executor);
				finishSubworkCounter = jobServiceFinishSubwork(finishSubworkCounter);
				
				GmdRoot gmdRoot = null;
				try {
                                                bundle.clear();
                                                bundle.put("GMD_FILE", getGMDFile() != null ? getGMDFile().toString() : NULL_VALUE);
						subTaskName = BDVGeneratorPlugin.getDefault().getResourceString(BDVGeneratorResourceKeys.LOAD_GMD.getLocalizationKeyPostfix(), bundle);
						finishSubworkCounter = jobServiceStartSubwork(DEFAULT_SUBWORK_TICKS, finishSubworkCounter, subTaskName);
						FileFormatHandler fileHandler = new FileFormatHandler();
						// An IOException here is wrapped into an ExecutorException that names the
						// GMD file in its bundle.
						gmdRoot = (GmdRoot)fileHandler.loadXmiFile(getGMDFile());
						finishSubworkCounter = jobServiceFinishSubwork(finishSubworkCounter);
					} catch (IOException iOException) {
						bundle.clear();
						bundle.put("GMD_FILE", getGMDFile() != null ? getGMDFile().toString() : NULL_VALUE);
						throw new ExecutorException(iOException, ExecutorExceptionResourceKeys.GMD_FILE_NOT_LOADED.getLocalizationKey(), bundle);
					}
				
				// Check of Modification Rules version
				if (bdv.getBDV().getToolMetadata().getElementTypeList().getLifecycleBehaviorVersion() != lifeCycleBehaviorSupport(gmdRoot)){
					throw new ExecutorException(ExecutorExceptionResourceKeys.LIFE_CYCLE_BEHAVIOR_VERSION.getLocalizationKey());
				}
				
				bundle.clear();
				bundle.put("CREATED_BDV_FILE", getTargetFile() != null ? getTargetFile().toString() : NULL_VALUE);
				subTaskName = BDVGeneratorPlugin.getDefault().getResourceString(BDVGeneratorResourceKeys.CREATE_TARGET_BDV.getLocalizationKeyPostfix(), bundle);
				finishSubworkCounter = jobServiceStartSubwork(DEFAULT_SUBWORK_TICKS, finishSubworkCounter, subTaskName);
				// The BDV is saved under the target path before any processor changes it; the save
				// configuration step at the end then stores the processed state.
				AbstractCommandsExecutorFactory.getFactory().getBDVSaveAs(bdv, getTargetFile()).perform();
				finishSubworkCounter = jobServiceFinishSubwork(finishSubworkCounter);	
				
				subTaskName = BDVGeneratorPlugin.getDefault().getResourceString(BDVGeneratorResourceKeys.TMD_PROCESSING.getLocalizationKeyPostfix());
				finishSubworkCounter = jobServiceStartSubwork(DEFAULT_SUBWORK_TICKS, finishSubworkCounter, subTaskName);
				// The TMD processor gets only the tool metadata, while the converter table and
				// template processors get the whole BDV.
				Processor processor = new TMDProcessor(bdv.getToolMetadata(), gmdRoot);
				processor.process();	
				finishSubworkCounter = jobServiceFinishSubwork(finishSubworkCounter);
				
				subTaskName = BDVGeneratorPlugin.getDefault().getResourceString(BDVGeneratorResourceKeys.CONVERTER_TABLE_PROCESSING.getLocalizationKeyPostfix());
				finishSubworkCounter = jobServiceStartSubwork(DEFAULT_SUBWORK_TICKS, finishSubworkCounter, subTaskName);
				processor = new ConverterTableProcessor(bdv, gmdRoot);				
				processor.process();
				finishSubworkCounter = jobServiceFinishSubwork(finishSubworkCounter);
				
				subTaskName = BDVGeneratorPlugin.getDefault().getResourceString(BDVGeneratorResourceKeys.TEMPLATES_PROCESSING.getLocalizationKeyPostfix());
				finishSubworkCounter = jobServiceStartSubwork(LONG_SUBWORK_TICKS, finishSubworkCounter, subTaskName);
				processor = new TemplatesProcessor(bdv, gmdRoot);
				processor.process();
				finishSubworkCounter = jobServiceFinishSubwork(finishSubworkCounter);
				
				subTaskName = BDVGeneratorPlugin.getDefault().getResourceString(BDVGeneratorResourceKeys.SAVE_TARGET_BDV.getLocalizationKeyPostfix());
				finishSubworkCounter = jobServiceStartSubwork(DEFAULT_SUBWORK_TICKS, finishSubworkCounter, subTaskName);
				// Last step of the success path; the BDV is still open here and is closed below.
				AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(bdv).perform();
				finishSubworkCounter = jobServiceFinishSubwork(finishSubworkCounter);
			}
			catch (ExecutorException executorException) {
				// Rethrown unchanged so it reaches the caller without being wrapped again.
				throw executorException;
			}
			catch (ToolBaseException toolBaseException) {
				// Any other ToolBaseException is wrapped so the method keeps its ExecutorException
				// contract.
				throw new ExecutorException(toolBaseException);
			}
		}catch(Throwable exception) {
			// The bound is copied first because the loop lowers the counter: with 2 open sub
			// works, a loop bounded by the counter itself would stop after finishing only one.
			int subworksToFinish = finishSubworkCounter;
			for(int internalSubTaskNumber = 0; internalSubTaskNumber < subworksToFinish; internalSubTaskNumber++) {
				// Finishing of undone sub works
				finishSubworkCounter = jobServiceFinishSubwork(finishSubworkCounter);
			}
			// close potentially partly completed BDVs.
			try {
				// Closing is attempted only when loading the source BDV got as far as returning a
				// BDV; changes are not kept because close is called with false.
				if(bdv != null) {
					String subTaskName = BDVGeneratorPlugin.getDefault().getResourceString(BDVGeneratorResourceKeys.CLOSE_TARGET_BDV.getLocalizationKeyPostfix());
					finishSubworkCounter = jobServiceStartSubwork(DEFAULT_SUBWORK_TICKS, finishSubworkCounter, subTaskName);
					AbstractCommandsExecutorFactory.getFactory().getCloseItem(bdv, false).perform();
					finishSubworkCounter = jobServiceFinishSubwork(finishSubworkCounter);
				}
			}finally {
				// Finishing sub works not counted during closing of BDV
				for(int internalSubTaskNumber = 0; internalSubTaskNumber < finishSubworkCounter; internalSubTaskNumber++) {
					// The counter is nonzero here only when closing threw between its start and
					// finish, leaving that one sub work open.
					JobService.finishSubWork();
				}
				// Finishing of non-sub work related ticks.
				JobService.finishWantTicks();
			}
			// The caught exception is effectively final, so Java lets it be rethrown under the
			// declared ExecutorException, since the try block can only throw that or unchecked
			// exceptions.
			throw exception;
		}
		// Same cleanup as the failure path; on normal completion every step has finished its sub
		// work, so this loop usually has nothing to do.
		int subworksToFinish = finishSubworkCounter;
		for(int internalSubTaskNumber = 0; internalSubTaskNumber < subworksToFinish; internalSubTaskNumber++) {
			// Finishing of undone sub works
			finishSubworkCounter = jobServiceFinishSubwork(finishSubworkCounter);
		}
		// close potentially partly completed BDVs.
		try {
			// The BDV is closed even after success, so the executor always leaves the generated
			// BDV closed.
			if(bdv != null) {
				String subTaskName = BDVGeneratorPlugin.getDefault().getResourceString(BDVGeneratorResourceKeys.CLOSE_TARGET_BDV.getLocalizationKeyPostfix());
				finishSubworkCounter = jobServiceStartSubwork(DEFAULT_SUBWORK_TICKS, finishSubworkCounter, subTaskName);
				AbstractCommandsExecutorFactory.getFactory().getCloseItem(bdv, false).perform();
				finishSubworkCounter = jobServiceFinishSubwork(finishSubworkCounter);
			}
		}finally {
			// Finishing sub works not counted during closing of BDV
			for(int internalSubTaskNumber = 0; internalSubTaskNumber < finishSubworkCounter; internalSubTaskNumber++) {
				// Finishes the close sub work only when the close executor threw before it was
				// counted down.
				JobService.finishSubWork();
			}
			// Finishing of non-sub work related ticks.
			JobService.finishWantTicks();
		}
	}

	/**
	 * Determines the <b>Life Cycle Behavior Version</b> supported by the <b>GMD</b> model.
	 * 
	 * @param gmdRoot <b>GMD</b> model.
	 * @return the version of the <b>GMD</b> modification rules if present, otherwise <code>1</code> if the <b>md version</b>
	 *         is lower than <code>3</code>, else <code>0</code>.
	 */
	private int lifeCycleBehaviorSupport(GmdRoot gmdRoot){
			// Version lookup order: modification rules win when present; otherwise the md version
			// decides.
			GmdTmdModificationRules tmdModificationRules = gmdRoot.getGmdTmdModificationRules();
			if(tmdModificationRules != null) {
				return tmdModificationRules.getLifecycleBehaviorVersion();
			}else if(gmdRoot.getMdVersion() < MD_VERSION_WITH_ATOMIC_BEHAVIOUR) {
				return NON_ATOMIC_BEHAVIOR_VERSION;
			}
			else {
				// Md version 3 or higher with no modification rules yields 0.
				return 0;
			}
	}
	
	/**
	 * Getter <b>GMD</b> file.
	 * 
	 * @return <b>GMD</b> file.
	 */
	private File getGMDFile(){
		return _gmdFile;
	}
	
	/**
	 * Getter for source <b>BDV</b> file.
	 * 
	 * @return Source <b>BDV</b> file.
	 */
	private File getSourceFile(){
		return _sourceFile;
	}
	
	/**
	 * Getter for target <b>BDV</b> file.
	 * 
	 * @return Target <b>BDV</b> file.
	 */
	private File getTargetFile(){
		return _targetFile;
	}
	
	/**
	 * Adds to the inherited authorization data whether the source BDV is finalized, looked up by
	 * the source file path.
	 */
	@Override
	protected void collectAuthorizationData(Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData) throws ToolBaseException {
		super.collectAuthorizationData(authorizationData);
		BDVInfo bdvInfo = BDVManager.getDefault().getBDVInfo(getSourceFile());
		authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.BDV_FINALIZED, bdvInfo.isFinalized());
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.core.executor.Executor#getDefaultIdentification()
	 */
	@Override
	protected String getDefaultIdentification() {
		return GENERATE_BDV_GUARD_ID;
	}
}

package com.siemens.fsp.f20.fu20.ui.findandreplace.executors;

import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRParameters;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollector;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollectorFactory;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollectorParameters;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;

/**
 * Executor for FaR find operation
 * 
 */
public class FaRFindExecutor extends TransactionExecutor {

	/**
	 * Find & replace find guard id
	 */
	private static final String FIND_GUARD_ID = "Find"; //$NON-NLS-1$

	/**
	 * Find parameters
	 */
	private ElementCollectorParameters _parameters;

	/**
	 * Model provider
	 */
	private ModelProvider _modelProvider;

	/**
	 * Results collector
	 */
	private ElementCollector _collector;


	/**
	 * Constructor. 
	 * Initializes {@link ElementCollectorParameters}
	 * 
	 * @param parameters
	 * @param modelProvider
	 * @param findAll
	 */
	public FaRFindExecutor(FaRParameters parameters,
			ModelProvider modelProvider, boolean findAll) {
		// The find parameters are captured when the executor is built, so later changes in the
		// view do not affect this run.
		_parameters = new ElementCollectorParameters(parameters,findAll);
		_modelProvider = modelProvider;
	}

	/**
	 * Overrides {@link TransactionExecutor#transactionPerform()}
	 * Actual collector will be created, set up and started.
	 */
	@Override
	protected void transactionPerform() throws ExecutorException {
		//Set collector
		_collector = getElementCollectorFactory().createElementCollector(_parameters,_modelProvider);

		//Start collection and wait for the end using the countdown latch
		final CountDownLatch latch = new CountDownLatch(1);
		// The listener must be registered before processing starts, or a fast finish could be
		// missed and await would block forever.
		_collector.addFinishListener(new WorkFinishListener() {			
			@Override
			public void workFinished(Work work) {
				latch.countDown();				
			}
		});
		_collector.startProcessing();
		try {
			// Blocks the transaction until the collector reports completion, so results exist once
			// transactionPerform returns.
			latch.await();
		} catch (InterruptedException e) {
			// An interrupt aborts the find and surfaces as an executor failure.
			throw new ExecutorException(e);
		}
	}

	/**
	 * Overrides {@link TransactionExecutor#getDefaultIdentification()}
	 * @return the name of find executor which is used as transaction name.
	 */
	@Override
	protected String getDefaultIdentification() {	 
		return FIND_GUARD_ID;
	}

	/**
	 * Overrides {@link Executor#getResult()} where it returns the actual result of find operation.
	 * @return results of find operation
	 * 
	 */
	@Override
	public Collection<?> getResult() {
		// Valid only after transactionPerform has run; before that _collector is null.
		return _collector.getResults();
	}

	/**
	 * Returns element collector factory instance
	 * 
	 * @return factory instance
	 */
	protected ElementCollectorFactory getElementCollectorFactory() {
		return ElementCollectorFactory.getInstance();
	}

	/**
	 * Returns element collector parameters
	 * @return collector parameters
	 */
	protected ElementCollectorParameters getCollectorParameters(){
		return _parameters;
	}


}

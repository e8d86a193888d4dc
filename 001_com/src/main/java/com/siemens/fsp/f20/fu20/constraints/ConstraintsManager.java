package com.siemens.fsp.f20.fu20.constraints;

import com.siemens.fsp.f20.fu20.common.utils.Disposeable;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;

/**
 * Entry point for obtaining constraint checkers and problem managers per model. Each getter takes
 * the model info provider that identifies the model; disposing the manager is part of the
 * Disposeable contract it extends.
 */
public interface ConstraintsManager extends Disposeable {

	/**
	 * Gets the BDV {@link Constraints} instance corresponding to the specified
	 * model info provider.
	 * 
	 * @param modelInfoProvider
	 *            model info provider
	 * @return BDV Constraints instance
	 */
	public Constraints getBDVConstraints(ModelInfoProvider modelInfoProvider);

	/**
	 * Gets the Site {@link Constraints} instance corresponding to the specified
	 * model info provider.
	 * 
	 * @param modelInfoProvider
	 *            model info provider
	 * @return Site Constraints instance
	 */
	public Constraints getSiteConstraints(ModelInfoProvider modelInfoProvider);

	/**
	 * Gets the {@link ProblemManager} instance corresponding to the specified
	 * model info provider.
	 * 
	 * @param modelInfoProvider
	 *            model info provider
	 * @return ProblemManager instance
	 */
	public ProblemManager getProblemManager(ModelInfoProvider modelInfoProvider);
	
	/**
	 * Gets the {@link ProblemManager} instance corresponding to the specified
	 * model info provider. The manager checks for missing parameters relaxed to
	 * other parameter manager.
	 * 
	 * @param modelInfoProvider
	 *            model info provider
	 * @return ProblemManager instance
	 */
	public ProblemManager getRelaxedProblemManager(ModelInfoProvider modelInfoProvider);
	
	/**
	 * Gets the {@link ProblemManager} instance corresponding to the specified
	 * model info provider. The manager checks for missing parameters relaxed to
	 * other parameter manager. The incidents are created for elements in visible element templates
	 * 
	 * @param modelInfoProvider
	 *            model info provider
	 * @return ProblemManager instance
	 */
	public ProblemManager getElementTemplatesProblemManager(ModelInfoProvider modelInfoProvider);

}

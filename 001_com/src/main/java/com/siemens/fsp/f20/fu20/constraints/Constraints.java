package com.siemens.fsp.f20.fu20.constraints;

import com.siemens.fsp.f20.fu20.common.utils.Disposeable;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ConstraintsValueProvider;
import com.siemens.fsp.f20.fu20.constraints.interfaces.CoreConstraints;

/**
 * Defines constraint checking functions for a fs20 configuration.
 */
public interface Constraints extends Disposeable {

	/**
	 * Gets a {@link CoreConstraints} instance providing access to its
	 * functions.
	 * 
	 * @return CoreConstraints instance.
	 */
	public CoreConstraints getCoreConstraints();

	/**
	 * Creates a ConstraintsValueProvider instance for that Constraints.
	 * 
	 * @return Constraints value provider
	 */
	public ConstraintsValueProvider getConstraintsValueProvider();
}

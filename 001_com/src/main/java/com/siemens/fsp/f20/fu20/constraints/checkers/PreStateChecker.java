package com.siemens.fsp.f20.fu20.constraints.checkers;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Map;

/**
 * Interface which indicates that a Checker logic should use the states of the
 * reference element directly before (and not after) a command execution
 */
public interface PreStateChecker {
	/**
	 * Checks the change of a specific element
	 * 
	 * @param originalRefElement
	 *            Original reference element which was updated (modifier parent
	 *            or sub element) includes the updated properties.
	 * @param updRefElemWithoutChanges
	 *            Updated reference element excluding the properties which were
	 *            updated => Same as original reference element but in the
	 *            updated model file)
	 * @param updSubElemWithoutChanges
	 *            Updated sub element excluding the properties which were updated
	 *            => Same as the updated sub element but in the updated model
	 *            file) can be null if the updateReferenceElement and
	 *            the updatedSubElement are the same object
	 * @param optionalParameters
	 *            Additional parameters optionally required for creating a
	 *            ConstraintsProblem instance. e.g. Localizer ID
	 * @return true if the change of the element is valid, otherwise false
	 */
	public boolean preCheck(ConfigElement originalRefElement,
			ConfigElement updRefElemWithoutChanges,
			ConfigElement updSubElemWithoutChanges,
			Map<Checker.ParameterTypes, ?> optionalParameters);
}

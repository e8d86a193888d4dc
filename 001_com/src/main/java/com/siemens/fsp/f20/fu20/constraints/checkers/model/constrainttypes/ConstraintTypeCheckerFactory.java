package com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes;

import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintTypeChecker;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.Assert;

/**
 * A factory for instantiating {@link ConstraintTypeChecker} implementations.
 * 
 */
public final class ConstraintTypeCheckerFactory {

	/** The common prefix for all constraint type checker class names. */
	private static final String CONSTRAINT_CHECKER_PACKAGE_PREFIX =
		ConstraintTypeChecker.class.getPackage().getName() + ".";

	/** The suffix of all checker class names. */
	private static final String CHECKER_CLASS_SUFFIX = "Checker";

	/** Factory instance. */
	private static final ConstraintTypeCheckerFactory INSTANCE = new ConstraintTypeCheckerFactory();

	/** Common logger for all constraint type checkers. */
	private static final Log LOGGER = LogFactory.getLog(ConstraintsPlugin.getDefault(),
															ConstraintTypeCheckerFactory.class);

	/** The signature for the constructor call. */
	private static final Class<?>[] SIGNATURE = new Class<?>[] { ConstraintType.class };

	/**
	 * Return the singleton instance of the type checker factory.
	 * 
	 * @return	Singleton instance for factory access.
	 */
	public static final ConstraintTypeCheckerFactory getInstance() {
		// Eagerly created when the class loads, so no synchronization is needed.
		return INSTANCE;
	}
	
	/**
	 * Private constructor to avoid multiple constraint type checker factories.
	 */
	private ConstraintTypeCheckerFactory() {
		// intentionally left blank
	}

	/**
	 * The actual factory method for type checker.
	 * 
	 * @param	constraintType			The constraint to check for.
	 * @return	A constraint type specific instance of a constraint type checker.
	 * @throws	IllegalArgumentException	If no checker could be created for the constraint type.
	 */
	public ConstraintTypeChecker createConstraintTypeChecker(ConstraintType constraintType) {

		// determine the checker for the actual case
		Assert.isNotNull(constraintType, "Argument <constraintType> must not be null!");
		// Checker classes are found by naming convention: package of ConstraintTypeChecker +
		// EClass name + "Checker". For example, an EClass "Range" maps to
		// ...constrainttypes.impl.RangeChecker, which needs a public constructor taking a
		// ConstraintType.
		ConstraintTypeChecker constraintTypeChecker = null;
		try {
			// create the checkers canonical name by prefixing the checker specific package
			// name and postfixing the defined suffix - throws class not found possibly
			Class<?> constraintTypeCheckerClass = Class.forName(
				CONSTRAINT_CHECKER_PACKAGE_PREFIX +
				constraintType.eClass().getName() + CHECKER_CLASS_SUFFIX);
			
			// retrieve the constructor of the class - throws no such method possibly
			Constructor<?> constructor = constraintTypeCheckerClass.getConstructor(SIGNATURE);
			
			// invoke the constructor with the needed arguments - throws illegal argument,
			// access / instantation exceptions, invocation target exception possibly
			Object[] args = new Object[] { constraintType };
			// The created class must be a ConstraintTypeChecker, or this cast throws a
			// ClassCastException, which is not caught by the handler below.
			constraintTypeChecker = (ConstraintTypeChecker) constructor.newInstance(args);
		} catch(ClassNotFoundException | NoSuchMethodException | InvocationTargetException |
				IllegalAccessException | InstantiationException exception) {
			
			// these exceptions signalize a miss-configuration; log the exception and
			// rethrow it as an illegal argument
			String errorMessage =
				"Could not create a constraint checker for constraint type '" +
				constraintType.eClass().getName() + "'!";
			// Reflection failures mean the checker class is missing or its constructor does not
			// fit. All of them surface as an IllegalArgumentException that keeps the original
			// cause.
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(".createConstraintTypeChecker: " +
					errorMessage + " : " + exception);
			}
			throw new IllegalArgumentException(errorMessage, exception);
		}

		return constraintTypeChecker;
	}
}

package com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions;

import com.siemens.fsp.f20.fu20.constraints.checkers.CompoundChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl.ConditionTypeChecker;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Factory for creating specific condition type checker instances based
 * on a given condition type instance. A {@link ConditionType} describes
 * what a condition shall look like. For each of the defined condition types
 * (sub-classes of {@link ConditionType}) there is a class in the package
 * {@link ConditionTypeChecker} that is able to check a configuration element
 * against such a condition. If a class for such a condition is missing in the
 * package, the condition cannot be tested.
 *
 */
public final class ConditionTypeCheckerFactory
{
    /**
     * The package prefix for all condition type checkers.
     */
    private final static String CONDITION_CHECKER_PACKAGE_PREFIX =
            ConditionTypeChecker.class.getPackage().getName() + "."; //$NON-NLS-1$

    /**
     * The suffix for condition checker classes.
     */
    private final static String CHECKER_CLASS_SUFFIX = "Checker"; //$NON-NLS-1$

    /**
     * The one and only instance of this factory class.
     */
    private final static ConditionTypeCheckerFactory INSTANCE =
            new ConditionTypeCheckerFactory();

    /**
     * A log for writing messages.
     */
    private final static Log LOGGER =
            LogFactory.getLog(ConstraintsPlugin.getDefault(),
                    ConditionTypeCheckerFactory.class);

    /**
     * Signature of a {@link ConditionTypeChecker} constructor.
     */
    private final static Class<?>[] SIGNATURE =
    {
      ConditionType.class
    };

    /**
     * @return the one and only instance of this class.
     */
    public static ConditionTypeCheckerFactory getInstance()
    {
        return INSTANCE;
    }

    /**
     * Private so that INSTANCE stays the only instance. INSTANCE is created before LOGGER is
     * assigned, so this constructor must not use LOGGER.
     */
    private ConditionTypeCheckerFactory()
    {

    }

    /**
     * @param conditionType the condition type for which a respective
     * condition checker shall be created.
     * @return a {@link ConditionTypeChecker} capable of checking configuration
     * elements against the given condition type.
     */
    public CompoundChecker createConditionTypeChecker(final ConditionType conditionType)
    {
        ConditionTypeChecker conditionTypeChecker = null;
        try {
            // The class name is built from the package of ConditionTypeChecker, the EMF class name
            // of the condition and "Checker". For example, an And condition resolves to
            // impl.AndChecker. Renaming either side breaks the lookup only at run time.
            final Class<?> conditionCheckerClass = Class.forName(
                       CONDITION_CHECKER_PACKAGE_PREFIX
                       + conditionType.eClass().getName()
                       + CHECKER_CLASS_SUFFIX);
            // Each checker needs a public constructor whose single parameter is declared exactly
            // as ConditionType. A constructor taking a subtype is not found and ends in
            // NoSuchMethodException.
            final Constructor<?> constructor = conditionCheckerClass.getConstructor(SIGNATURE);
            final Object[] args = { conditionType };
            // A found class that is not a ConditionTypeChecker fails this cast with
            // ClassCastException, which is not converted below.
            conditionTypeChecker = (ConditionTypeChecker) constructor.newInstance(args);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException
                | IllegalAccessException | InstantiationException exception) {
            String errorMessage =
                    "Could not create a condition checker for constraint condition type '"
                            + conditionType.eClass().getName() + "'!";//$NON-NLS-1$//$NON-NLS-2$
            if(LOGGER.isErrorEnabled()) {
                LOGGER.error(".createConditionTypeChecker: "
                        + errorMessage + " : " + exception);
            }
            // Every reflective failure surfaces as IllegalArgumentException with the original
            // exception as cause. Exceptions thrown inside a checker constructor arrive wrapped in
            // InvocationTargetException.
            throw new IllegalArgumentException(errorMessage, exception);
        }
        return conditionTypeChecker;
    }

}

package com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.turia.common.localisation.Localizer;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

/**
 * Base class for checkers that are specific for constraints that are 
 * realized as instances of a subtype of the meta model class 'ConstraintType'.
 */
abstract public class ConstraintTypeChecker implements Checker
{
    // The underlying meta model object
    private ConstraintType _constraintType = null;
    
    /**
     * Creates an instance of this class
     * 
     * @param constraintType the meta model object representing the constraint
     *  to check
     */
    public ConstraintTypeChecker(ConstraintType constraintType)
    {
        // Every other method reaches the meta model through this field, so a null value is
        // rejected up front instead of failing later.
        Assert.isNotNull(constraintType, //
            "Argument <constraintType> must not be null!"); //$NON-NLS-1$
        _constraintType = constraintType;
    }
    
    /**
     * Returns the value of the given checker attribute.
     * It always returns {@code null}
     * 
     * @param attribute desired attribute
     * @return always {@code null} since no attributes are supported
     */
    @Override
    public Object getAttribute(Checker.Attribute attribute)
    {
        // no additional attributes supported
        return null;
    }
    
    /**
     * This method returns the underlying meta model object for the configuration 
     * constraint. It returns the container of the stored {@link ConstraintType} object
     * 
     * @return the underlying constraint
     */
    private Constraint getConstraint()
    {
        // Assumes the ConstraintType is contained in a Constraint; a type without a container
        // yields null and a later NullPointerException, a different container a
        // ClassCastException.
        return (Constraint) getConstraintType().eContainer();
    }

    /**
     * This method returns the meta model representation of the configuration
     * constraint to check
     * 
     * @return the meta model representation of the configuration constraint
     */
    private ConstraintType getConstraintType()
    {
        return this._constraintType;
    }

    /**
     * Creates a problem to report and adds it to the given list of 
     * problems
     * 
     * @param problems problem collector
     * @param element element
     * @param feature feature
     * @param usrMsgId user message id 
     * @param usrMsgPars user message parameters
     */
    protected final void addProblem(List<ConstraintsProblem> problems,
        ConfigElement element, Feature feature, String usrMsgId,
        Map<String, ?> usrMsgPars)
    {
        // A null collector means the caller wants no problems recorded; the problem is then not
        // even created.
        if (problems != null)
        {
            ConstraintsProblem problem =
                new ConstraintsProblem(element, feature,
                    getViolationSeverity(), null, usrMsgId, usrMsgPars, null);
            problems.add(problem);
        }
    }
    
    /**
     * This method returns a reference to the model object
     * that owns the configuration constraint. It returns the container of 
     * the underlying {@link Constraint} object.
     * 
     * @return the owning model object
     */
    protected final EObject getConstraintContainer()
    {
        // Two levels up: ConstraintType to Constraint, then Constraint to its owner.
        return getConstraint().eContainer();
    }
    
    /**
     * This method returns the value of the parameter to identify the current {@link Localizer}
     * 
     * @param optionalParameters optional parameters to execute this checker
     * @return value of the parameter to identify the current {@link Localizer}
     */
    protected final Localizer getLocalizer(
        Map<Checker.ParameterTypes, ?> optionalParameters)
    {
        // The localizer is required even though the map is called optional; a missing entry fails
        // the assertion, while a present entry may still map to null.
        Assert.isLegal(optionalParameters
            .containsKey(Checker.ParameterTypes.LOCALIZER));

        // The cast fails with a ClassCastException if the entry holds anything other than a
        // Localizer.
        return (Localizer) optionalParameters
            .get(Checker.ParameterTypes.LOCALIZER);
    }

    /**
     * This method returns the current {@link ModelManager} obtained from the
     * model info provider parameter
     * 
     * @param optionalParameters optional parameters to execute this checker
     * @return the current {@link ModelManager}
     */
    protected final ModelManager getModelManager(
        Map<Checker.ParameterTypes, ?> optionalParameters)
    {
        // No presence check here, unlike getLocalizer: a missing provider entry gives null and the
        // next line throws a NullPointerException.
        ModelInfoProvider provider =
            (ModelInfoProvider) optionalParameters
                .get(Checker.ParameterTypes.MODEL_INFO_PROVIDER);
     
        return provider.getModelManager();
    }

    /**
     * This method is used to get the configured severity
     * 
     * @return severity of this check problem, {@link Severity#ERROR} if none is configured
     */
    protected final Severity getViolationSeverity()
    {
        // Read on every call, so changes to the constraint's severity take effect without
        // recreating the checker.
        Severity violationSeverity = getConstraint().getViolationSeverity();
        // A constraint without a configured severity is reported as an error.
        return violationSeverity != null? violationSeverity : Severity.ERROR;
    }
}

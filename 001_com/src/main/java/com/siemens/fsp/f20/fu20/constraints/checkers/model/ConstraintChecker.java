/*
 * Evaluates one modeled constraint against a configuration element. The constructor builds the
 * checkers once. It tries to create a compound checker for the constraint's optional condition and
 * one type checker per constraint type, using the two factories. Each type checker is filed under
 * its class name and the name of every superclass. check and preCheck ask the condition checker
 * first; if the condition does not hold, the constraint does not apply and they return true, and
 * otherwise the type checkers decide. A constraint with no type checkers is not evaluated but
 * reported according to its violation severity and the element's metadata version.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.model;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.CompoundChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.PreStateChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.ConditionTypeCheckerFactory;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.ConstraintTypeCheckerFactory;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintTypeChecker;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintCondition;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.localisation.Localizer;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

/**
 * Checker for a modeled constraint.
 *
 * <p>
 * The optional condition of the constraint is evaluated first by the
 * {@link #_conditionChecker}. Only if it holds, the {@link #_constraintTypeCheckers}
 * created for the constraint types of the constraint are run.
 */
public class ConstraintChecker implements Checker, PreStateChecker {
    private static final Log LOGGER = LogFactory.getLog(ConstraintsPlugin.getDefault(), ConstraintChecker.class);

    /**
     * The constraint {@link EObject Eobject} instance.
     */
    private Constraint _constraint = null;

    /**
     * Stays null when the constraint has no condition or condition type, or when creating the
     * checker threw; a null condition checker means the condition counts as fulfilled.
     */
    private CompoundChecker _conditionChecker = null;
    
    /**
     * Copied from the constraint at construction; when set, all problems from the type checkers
     * are collapsed into one problem carrying this localized description.
     */
    private String _problemDescriptionId = null;

    /**
     * Metadata version 60.0.0; for newer metadata an empty constraint is reported as a problem.
     */
    private static final Version VERSION_60_0_0 = new Version(60, 0, 0);

    /**
     * The constraint type checkers, keyed by the names of their class and all of its super classes.
     *
     * @see #getConstraintTypeCheckers()
     */
    private Map<String,List<ConstraintTypeChecker>> _constraintTypeCheckers = null;

    /**
     * Requires a non-null constraint; the assignments must come before initialize, which reads the
     * constraint through getConstraint.
     */
    public ConstraintChecker( Constraint constraint ) {
        this();
        
        Assert.isNotNull(constraint, "Argument <constraint> must not be null!"); //$NON-NLS-1$
        
        _constraint = constraint;
        _problemDescriptionId = constraint.getProblemDescriptionId();
        initialize();
    }

    /**
     * Only reachable through this(), so outside code cannot create a checker without a constraint.
     */
    private ConstraintChecker() { 
        
    }

    /**
     *
     * {@inheritDoc}
     *
     * @see com.siemens.fsp.f20.fu20.constraints.checkers.Checker#getAttribute(com.siemens.fsp.f20.fu20.constraints.checkers.Checker.Attribute)
     */
    @SuppressWarnings("boxing")
    @Override
    public Object getAttribute( Attribute attribute ) {
        // Attributes other than the two handled below yield null.
        Object attributeValue = null;

        if (Attribute.VIOLATION_SEVERITY.equals( attribute )) {
            attributeValue = getViolationSeverity();
        } else if (Attribute.PATH_EXPRESSION_DEFINED.equals( attribute )) {
            boolean pathExpressionDefined = false;
            
            if (getConditionChecker() != null) {
                final Object result = getConditionChecker()
					.getAttribute(Attribute.PATH_EXPRESSION_DEFINED);
                
                if (result != null) {
                	// A null answer from the condition checker leaves the flag false; a non-null
                	// answer is assumed to be a Boolean.
                	pathExpressionDefined |= (Boolean)result;
				} 
            }

            if (!pathExpressionDefined) {
                // Example: the condition reports false and the type checkers answer null, false,
                // true; the null is skipped, false keeps the flag false, and true ends the search
                // with true.
                pathExpressionDefined = getPathBasedOnTypeCheckers(pathExpressionDefined);
            }
            
            attributeValue = pathExpressionDefined;
        }

        return attributeValue;
    }

    /**
     * ORs the PATH_EXPRESSION_DEFINED answers of the type checkers into the given flag, skipping
     * null answers and stopping at the first true.
     */
    private boolean getPathBasedOnTypeCheckers(boolean pathExpressionDefined) {
        boolean newPathExpressionDefined = pathExpressionDefined;
        
        // Uses the list filed under the ConstraintTypeChecker name, which holds each created
        // checker whose class chain includes that class.
        for (ConstraintTypeChecker checker : getConstraintTypeCheckers(ConstraintTypeChecker.class)) {
            final Object result = checker
            	.getAttribute(Attribute.PATH_EXPRESSION_DEFINED);
            
            if(result == null){
                continue;
            }
            
            newPathExpressionDefined |= (Boolean)result;
            
            if (newPathExpressionDefined) {
                break;
            }
        } // end for
        return newPathExpressionDefined;
    }        
    
    /**
     * This method returns a list of all constraint type checkers of this 
     * element that are instances of the given class.
     * 
     * @param constraintTypeCheckerClass
     *            the Class to search for
     * @return list of checkers or an empty list if there are none
     */
    public List<? extends ConstraintTypeChecker> getConstraintTypeCheckers( 
    		Class<? extends ConstraintTypeChecker> constraintTypeCheckerClass ) {
    	
    	// Lookup is by exact class name, but checkers are filed under every superclass too, so
    	// asking for a base class returns all checkers derived from it in creation order; the
    	// internal list itself is returned.
    	final List<ConstraintTypeChecker> checkers = getConstraintTypeCheckers().get( 
    		constraintTypeCheckerClass.getName() );
    	
    	// A typed empty list when nothing was filed under that name.
    	return checkers == null? Collections.<ConstraintTypeChecker>emptyList(): checkers;
    }
    
    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.constraints.checkers.Checker#check(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, java.util.List, java.util.Map)
     */
    @SuppressWarnings("boxing")
    @Override
    public boolean check( ConfigElement element, List<ConstraintsProblem> problems, Map<ParameterTypes, ?> optionalParameters ) {

        // An unfulfilled condition means the constraint does not apply: the result is true and no
        // problem is added.
        if (!checkConstraintCondition( element, optionalParameters )) {
            return true;
        }
        
        boolean result = true;

        // The map is non-empty only if at least one type checker was created.
        if (!getConstraintTypeCheckers().isEmpty()) {
            // Collected apart from the caller's list so they can be replaced by a single
            // description-based problem.
            final List<ConstraintsProblem> createdProblems = new LinkedList<ConstraintsProblem>();

            for (ConstraintTypeChecker checker : getConstraintTypeCheckers(ConstraintTypeChecker.class)) {
            	// check is called before the && so every checker runs even after an earlier
            	// failure; the result ends false if any checker fails.
            	result = checker.check( element, createdProblems, optionalParameters ) && result;
            }

            // Example: three checkers add two problems and a description id is set; the caller
            // gets one problem with the constraint's severity and the localized description.
            // Without an id, both problems are added unchanged. Checkers that fail without adding
            // problems add nothing here, yet the result is still false.
            if( _problemDescriptionId != null && !createdProblems.isEmpty() ){

                final LocalizableText localizableText = getProblemDescription( optionalParameters );
                problems.add(new ConstraintsProblem( element, null, getViolationSeverity(), null, null, localizableText ) );
            
            } else {
                problems.addAll(createdProblems);            
            }
            
        }
        else {
            // No type checker exists, because the constraint models no types or every creation
            // failed.
            final Severity severity = getViolationSeverity();
            final EObject constraintContainer = getConstraint().eContainer();
            Feature derivedFeature = null;

            // For a constraint held by a feature, the feature of the same name on the element's
            // type is looked up; for any other container it stays null.
            if (constraintContainer != null && constraintContainer instanceof com.siemens.fsp.f20.fu20.models.configmetadata.Feature) {
                //-- constraint on feature level found
                com.siemens.fsp.f20.fu20.models.configmetadata.Feature affectedFeature = (com.siemens.fsp.f20.fu20.models.configmetadata.Feature) constraintContainer;
                derivedFeature = element.getElementType().getFeature( affectedFeature.getName() );
            }

            // IGNORE still records a problem, built with the seven-argument constructor, but the
            // result stays true.
            if (severity.equals( Severity.IGNORE )) {
                final ConstraintsProblem problem = new ConstraintsProblem( element, derivedFeature, severity, null, null, null, null );
                problems.add( problem );
            } else if (element.getConfigMetadata().getMetadataVersion().isGreaterThan( VERSION_60_0_0 )) {
                final LocalizableText text = getProblemDescription(optionalParameters);
                final ConstraintsProblem problem = new ConstraintsProblem(element, derivedFeature, severity, null, null, text);

                problems.add(problem);
                result = false;
            } else if (LOGGER.isDebugEnabled()) {
                final StringBuilder msgStr = new StringBuilder().append( ".check: Empty constraint on '" ) //$NON-NLS-1$
                        .append( element.getElementType().getTypeName() );
                if (derivedFeature != null) {
                    msgStr.append( '.' ).append( derivedFeature.getName() );
                }
                msgStr.append( "' with violationSeverity != IGNORE!" ); //$NON-NLS-1$
                LOGGER.debug( msgStr.toString() );
            }
        }

        return result;
    }

    /**
     * Builds the problem text from the constraint's description id, or a generic text when there
     * is none.
     */
    private LocalizableText getProblemDescription( Map<ParameterTypes, ?> optionalParameters ) {
        if (_problemDescriptionId != null) {

            // With an id set, optionalParameters must hold a Localizer under
            // ParameterTypes.LOCALIZER, since its id is read unconditionally.
            final Localizer localizer = (Localizer) optionalParameters.get(ParameterTypes.LOCALIZER);
            // The helper turns the description id into the message key used with that localizer.
            final String key = ModelLocalizationHelper.getLocalizationKeyForConstraintMessages( _problemDescriptionId );

            return  ConstraintsPlugin.getDefault().createLocalizableText( localizer.getLocalizerId(), key, null );

        } else {
            // Without an id, the plugin's own resource for an unknown problem description is used.
            return ConstraintsPlugin.getDefault().createLocalizableText(ConstraintsResourceKeys.PROBLEM_DESCRIPTION_UNKNOWN);
        }
    }

    /**
     * Returns true when there is no condition checker.
     */
    public boolean checkConstraintCondition(ConfigElement element, Map<ParameterTypes, ?> optionalParameters) {
        boolean result = true;
        
        if (getConditionChecker() != null) {
            // Problems reported by the condition go to a throwaway list; only the boolean verdict
            // matters here.
            final List<ConstraintsProblem> problems = new ArrayList<ConstraintsProblem>();
            result = getConditionChecker().check(element, problems, optionalParameters );
        }
        
        return result;
    }
    
    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.constraints.checkers.PreStateChecker#preCheck(
     *      com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
     *      com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
     *      com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
     *      java.util.Map
     *      )
     */
    @Override
    public boolean preCheck( ConfigElement element, ConfigElement prospectiveParent, ConfigElement elementWithConstraint,
                    Map<ParameterTypes, ?> optionalParameters ) {
        
        // Mirrors check for an element not yet placed under its prospective parent: an unfulfilled
        // condition means the constraint does not apply.
        if (!preCheckConstraintCondition(element, prospectiveParent, elementWithConstraint, optionalParameters)) {
            return true;
        }

        //-- may the condition be fulfilled?
        boolean result = true;
        
        //-- check all simple constraints - only if we have a chance
        for (ConstraintTypeChecker checker :  getConstraintTypeCheckers( ConstraintTypeChecker.class )) {
        	// Null is passed for the problem list, so only the verdict is gathered. Unlike check,
        	// having no type checkers yields true.
        	result = checker.check( element, null, optionalParameters ) && result;
        }            
        
        return result;
    }

    /**
     * Delegates to the condition checker's preCheck with the prospective parent and the element
     * holding the constraint, and returns true when no condition checker exists.
     */
    public boolean preCheckConstraintCondition(ConfigElement element, ConfigElement prospectiveParent, ConfigElement elementWithConstraint,
    		Map<ParameterTypes, ?> optionalParameters) {
    	
    	boolean result = true;
    	
    	if (getConditionChecker() != null) {
    		result = getConditionChecker().preCheck(element, prospectiveParent, elementWithConstraint,
    				optionalParameters);
    	}
    	return result;
    }

    /*--------------------------------------------------------------------------------
     * Accessor methods
     */
    /**
     * Method provides the condition checker if available.
     * 
     * @return the condition checker or <code>null</code>
     */
    private CompoundChecker getConditionChecker() {
        return _conditionChecker;
    }

    /**
     * Method provides the modeled constraint
     * 
     * @return the constraint
     */
    private Constraint getConstraint() {
        return _constraint;
    }

    /**
     * Method provides the {@link #_constraintTypeCheckers}
     * 
     * @return the constraintTypeCheckers
     */
    private Map<String,List<ConstraintTypeChecker>> getConstraintTypeCheckers() {
        // Created lazily because the field starts null; initialize relies on this when it first
        // files checkers.
        if (_constraintTypeCheckers == null) {
            _constraintTypeCheckers = new HashMap<String, List<ConstraintTypeChecker>>(); 
        }
        return _constraintTypeCheckers;
    }
    
    /**
     * Method provides the value of modeled violationSeverity
     * 
     * @return the violationSeverity
     */
    @SuppressWarnings({ "javadoc" })
    private Severity getViolationSeverity() {
        // Read from the constraint on every call rather than cached.
        return getConstraint().getViolationSeverity();
    }

    /**
     * Internal initialization method. This builds the checkers list of this checker.
     */
    private void initialize() {
        // A RuntimeException from the factory is logged and that constraint type is skipped, so
        // the remaining types are still checked.
        for (ConstraintType constraintType : getConstraint().getConstraints()) {
        	try {
				final ConstraintTypeChecker checker = ConstraintTypeCheckerFactory
					.getInstance().createConstraintTypeChecker(constraintType);

				Class<?> clazz = checker.getClass();
				
				// Example: a checker of class C extending B, which extends A, is filed under the
				// names of C, B, A and java.lang.Object, so a lookup by any of them finds it.
				while(clazz != null) {
					// add checker under the name of this class and all super classes
					final String key = clazz.getName();
					List<ConstraintTypeChecker> checkersList = null;
					
					// Existing lists are appended to, so each list keeps the order in which the
					// constraint types were created.
					if (getConstraintTypeCheckers().containsKey(key)) {
						checkersList = getConstraintTypeCheckers().get(key);
					} else {
						checkersList = new ArrayList<ConstraintTypeChecker>();
						getConstraintTypeCheckers().put(key, checkersList);
					}
					checkersList.add(checker);
					
					clazz = clazz.getSuperclass();
				} // end while
			} catch(RuntimeException exception) {
				if(LOGGER.isErrorEnabled()) {
					LOGGER.error(
						new StringBuilder()
							.append(".initialize: Could not create checker for constraint type '") //$NON-NLS-1$
							.append(constraintType.eClass().getName())
							.append("' in constraint on '") //$NON-NLS-1$
							.append(getConstraint().eContainer().eClass().getName())
							.append("'!: ") //$NON-NLS-1$
							.append(exception)
							.toString());
				}
			} // end catch
        } // end for
        
        // create condition checker
        final ConstraintCondition condition = getConstraint().getCondition(); 
		// Both the condition and its condition type must be present; otherwise the condition
		// checker stays null and the condition counts as met.
		if (condition != null) {
            ConditionType conditionType = condition.getCondition();
            
            if (conditionType != null) {
                try {
                    _conditionChecker = ConditionTypeCheckerFactory.getInstance().createConditionTypeChecker(conditionType);
                } catch (RuntimeException exception) {
                    if (LOGGER.isErrorEnabled()) {
                        final EObject container = getConstraint().eContainer();
                        // The container is either the EOIType itself or a feature whose own
                        // container is taken as the EOIType; only the feature case adds a feature
                        // name to the message.
                        final EOIType eoiType = container instanceof EOIType ? (EOIType)container : (EOIType)container.eContainer();
                        final Feature feature = container instanceof Feature ? (Feature)container : null;
                        LOGGER.error(new StringBuilder()
                                    .append(".initialize: Could not create checker for condition in constraint on '") //$NON-NLS-1$
                                    .append(eoiType.getTypeName())
                                    .append(feature != null ? "." + feature.getName(): "")
                                    .append("'!: ") //$NON-NLS-1$
                                    .append(exception)
                                    .toString());
                    }
                }                
            }        
        }
    }
}

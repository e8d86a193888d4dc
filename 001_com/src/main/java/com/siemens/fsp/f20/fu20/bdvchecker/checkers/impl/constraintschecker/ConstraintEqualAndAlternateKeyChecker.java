package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.constraintschecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.BDVCheckerUtils;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintAlternateKey;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintEqualKey;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashSet;
import java.util.Set;

/** Class for checking the EqualKey and AlternateKey constraints.
 * 
 */
public class ConstraintEqualAndAlternateKeyChecker
{
    private static final String LOG_MSG_CLOSING_SIGN = ">.";

	private final BDVCheckLogger _logger;
	
	private Severity _maxSeverity;
	private final ConfigMetadata _cmd;
	/**
	 * Visited-set for the recursive subtree search; it stops cycles and repeated visits among
	 * assignable element types. It is shared state, so it must be cleared before each top-level
	 * check, which is not thread-safe.
	 */
	private Set<ElementType> _checkedElementTypes = new HashSet<ElementType>();
	
	/**
	 * Constructor of {@link ConstraintEqualAndAlternateKeyChecker}.
	 * 
	 * @param logger the logger for logging the errors
	 * @param maxSeverity current maximum severity
	 * @param cmd the configuration metadata
	 */
	public ConstraintEqualAndAlternateKeyChecker(
		BDVCheckLogger logger,
		Severity maxSeverity,
		ConfigMetadata cmd)
	{
		_logger = logger;
		_maxSeverity = maxSeverity;
		_cmd = cmd;
	}

	/**
	 * Check EqualKey and AlternateKey constraints and returns the final severity.
	 * 
	 * @return the final severity
	 */
	public Severity checkConstraints()
	{
		// EOIType-level constraints are visited before feature-level ones; both share the
		// visited-set, which is reset for each constraint type.
		for (EOIType eoiType : _cmd.getEOITypes())
		{
			for (Constraint constraint : eoiType.getConstraints())
			{
				checkConstraint(constraint, eoiType);
			}
			for (Feature feature : eoiType.getFeatures())
			{
				for (Constraint constraint : feature.getConstraints())
				{
					checkConstraint(constraint, feature, eoiType);
				}
			}
		}
		return _maxSeverity; 
	}
	
	/** Checks the constraintType of the given constraint if it is EqualKey constraint defined on EOI.
	 * 
	 * @param constraint Constraint defined in the config metadata
	 * @param eoiType EOIType containing the EqualKey constraint
	 */
	private void checkConstraint(
		Constraint constraint,
		EOIType eoiType)
	{
	    for (ConstraintType constraintType : constraint.getConstraints())
	    {
	    	// On an EOIType only EqualKey is handled, and only when the type is an ElementType
	    	// because the subtree walk needs its child groups.
	    	if (constraintType instanceof ConstraintEqualKey && eoiType instanceof ElementType)
	    	{
	    		// Clearing is needed so types visited for an earlier constraint are not skipped
	    		// and wrongly treated as failures for this one.
	    		_checkedElementTypes.clear();
	    		checkConstraintEqualKey((ConstraintEqualKey) constraintType, (ElementType) eoiType);
	    	}
	    }
	}

	/** Checks the constraintType of the given constraint if it is EqualKey or AlternateKey.
	 * 
	 * @param constraint Constraint defined in the config metadata
	 * @param feature ChildGroup containing the constraint
	 * @param eoiType EOIType containing the constraint
	 */
	private void checkConstraint(
		Constraint constraint,
		Feature feature,
		EOIType eoiType)
	{
	    for (ConstraintType constraintType : constraint.getConstraints())
	    {
	    	// On features, only ChildGroups are considered; key constraints on other feature kinds
	    	// are ignored.
	    	if (constraintType instanceof ConstraintEqualKey && feature instanceof ChildGroup)
	    	{
	    		_checkedElementTypes.clear();
	    		checkConstraintEqualKey((ConstraintEqualKey) constraintType, (ChildGroup) feature, eoiType);
	    	}
	    	else if (constraintType instanceof ConstraintAlternateKey && feature instanceof ChildGroup)
	    	{
	    		_checkedElementTypes.clear();
	    		checkConstraintAlternateKey((ConstraintAlternateKey)constraintType, (ChildGroup) feature, eoiType);
	    	}
	    }
	}
	
	/** Checks the EqualKey constraintType defined on a ChildGroup.
	 * 
	 * @param constraintEqualKey ConstraintEqualKey which has to be checked
	 * @param feature ChildGroup containing the EqualKey constraint
	 * @param eoiType EOIType containing the ChildGroup
	 */
	private void checkConstraintEqualKey(
		ConstraintEqualKey constraintEqualKey, 
		ChildGroup feature,
		EOIType eoiType)
	{
		if (this.checkTypeOfKey(constraintEqualKey.getType(), feature.getType()))
		{
			_logger.log(Severity.ERROR.toString(),
		            BDVCheckers.CONSTRAINTS_CHECKER.getID(),
		            "meta_systemdata.xml",
		            new StringBuilder("ChildGroup type: <")
		            	.append(feature.getType().getTypeName())
		            	.append("> and its subtree is not assignable from ConstraintEqualKey type: <")
		            	.append(constraintEqualKey.getType().getTypeName())
		            	.append("> on EOIType: <")
		            	.append(eoiType.getTypeName())
		            	.append(LOG_MSG_CLOSING_SIGN)
		            	.toString());
		    _maxSeverity = Severity.ERROR;
		}
		// Key and select paths are checked even when the type check failed, so one constraint can
		// yield several errors.
		this.checkKeyAndSelectAttributesOfConstraintEqualKey(constraintEqualKey);
	}
	
	/** Checks the EqualKey constraintType defined on EOI.
	 * 
	 * @param constraintEqualKey ConstraintEqualKey which has to be checked
	 * @param elementType EOIType which contains the constraint
	 */
	private void checkConstraintEqualKey(ConstraintEqualKey constraintEqualKey, ElementType elementType)
	{
		if (this.checkTypeOfKey(constraintEqualKey.getType(), elementType))
		{
			_logger.log(Severity.ERROR.toString(),
				BDVCheckers.CONSTRAINTS_CHECKER.getID(),
				"meta_systemdata.xml",
				new StringBuilder("EOIType: <")
					.append(elementType.getTypeName())
					.append("> and its subtree is not assignable from ConstraintEqualKey type: <")
					.append(constraintEqualKey.getType().getTypeName())
					.append(LOG_MSG_CLOSING_SIGN)
					.toString());
			_maxSeverity = Severity.ERROR;
		}
		this.checkKeyAndSelectAttributesOfConstraintEqualKey(constraintEqualKey);
	}
	
	/** Checks all Key and Select attributes of the EqualKey.
	 * 
	 * @param constraintEqualKey EqualKey which will be checked
	 */
	private void checkKeyAndSelectAttributesOfConstraintEqualKey(ConstraintEqualKey constraintEqualKey)
	{
		EOIType constraintEOIType = constraintEqualKey.getType();
        for (String propertyNamePath : constraintEqualKey.getKey())
        {
        	// Key entries that name a direct property are accepted as they are; anything else is
        	// treated as a path and validated.
        	if (constraintEOIType.getProperty(propertyNamePath) != null)
        	{
        		continue;
        	}
        	// no Property
        	PathExpressionChecker pathExpressionChecker = new PathExpressionChecker(_logger, _maxSeverity, propertyNamePath, constraintEOIType, _cmd);
            _maxSeverity = pathExpressionChecker.checkPath(constraintEOIType, propertyNamePath, null);
        }                         	
        String propertyNamePath = constraintEqualKey.getSelect();
        // When Select is absent, "elementId" is checked instead, so a type without that property
        // gets its path check run on "elementId".
        if (propertyNamePath == null)
        {
        	// elementId is default value, if Select attribute is not set in ConstraintEqualKey
        	propertyNamePath = "elementId";
        }
    	if (constraintEOIType.getProperty(propertyNamePath) == null)
    	{
        	// no Property
        	PathExpressionChecker pathExpressionChecker = new PathExpressionChecker(_logger, _maxSeverity, propertyNamePath, constraintEOIType, _cmd);
            _maxSeverity = pathExpressionChecker.checkPath(constraintEOIType, propertyNamePath, null);
    	}
        
	}
	
	/** Checks the AlternateKey constraintType defined on a ChildGroup.
	 * 
	 * @param constraintAlternateKey ConstraintAlternateKey which has to be checked
	 * @param feature ChildGroup containing the AlternateKey constraint
	 * @param eoiType EOIType containing the ChildGroup
	 */
	private void checkConstraintAlternateKey(
		ConstraintAlternateKey constraintAlternateKey, 
		ChildGroup feature,
		EOIType eoiType)
	{
		if (this.checkTypeOfKey(constraintAlternateKey.getType(), feature.getType()))
		{
			_logger.log(Severity.ERROR.toString(),
		            BDVCheckers.CONSTRAINTS_CHECKER.getID(),
		            "meta_systemdata.xml",
		            new StringBuilder("ChildGroup type: <")
		            	.append(feature.getType().getTypeName())
		            	.append("> and its subtree is not assignable from ConstraintAlternateKey type: <")
		            	.append(constraintAlternateKey.getType().getTypeName())
		            	.append("> on EOIType: <")
		            	.append(eoiType.getTypeName())
		            	.append(LOG_MSG_CLOSING_SIGN)
		            	.toString());
		    _maxSeverity = Severity.ERROR;
		}
		this.checkKeyAttributeOfConstraintAlternateKey(constraintAlternateKey);
	}
	
	/** Checks the type of an EqualKey or AlternateKey by checking the mutual subtype property with EOIType(elementType) and the key's type.
	 * 
	 * @param keyType type of the EqualKey or AlternateKey which will be checked
	 * @param elementType type to start the search from: the EOIType holding the constraint or the type of the ChildGroup holding it
	 * @return true if the type is not assignable from the given EOIType nor from its subtree, false otherwise.
	 */
	private boolean checkTypeOfKey(EOIType keyType, EOIType elementType)
	{
		// When the type itself does not match, the search descends into every type assignable to
		// each of its child groups and succeeds on the first match anywhere in the subtree. Types
		// already in the shared set are skipped, not rechecked; a type reached through a second
		// path therefore counts as not matching on that path.
		if (BDVCheckerUtils.hasMutualSubtype(elementType, keyType, _cmd))
		{
			return false;
		}
		for (ChildGroup childgroup : elementType.getChildGroups())
		{
			for (ElementType assignableElementType : childgroup.getType().getAllAssignableElementTypes())
			{
				if (_checkedElementTypes.add(assignableElementType)
					&& !checkTypeOfKey(keyType, assignableElementType))
				{
					return false;
				}
			}
		}
		return true;
	}
	
	/** Checks all Key attributes of the AlternateKey.
	 * 
	 * @param constraintAlternateKey ConstraintAlternateKey which will be checked
	 */
	private void checkKeyAttributeOfConstraintAlternateKey(ConstraintAlternateKey constraintAlternateKey)
	{
		EOIType constraintEOIType = constraintAlternateKey.getType();
        // Only Key entries are checked; an AlternateKey has no Select attribute here.
        for (String propertyNamePath : constraintAlternateKey.getKey())
        {
        	if (constraintEOIType.getProperty(propertyNamePath) != null)
        	{
        		continue;
        	}
        	// no Property
        	PathExpressionChecker pathExpressionChecker = new PathExpressionChecker(_logger, _maxSeverity, propertyNamePath, constraintEOIType, _cmd);
            _maxSeverity = pathExpressionChecker.checkPath(constraintEOIType, propertyNamePath, null);
        }
	}
}

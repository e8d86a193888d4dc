/*
 * Validates the constraints attached to the features of each EOIType in the config metadata
 * against the feature that carries them. checkConstraints walks types, then features, then
 * constraints. checkConstraint sends each constraint entry to a property, reference or child-group
 * check, but only when the constraint kind matches the feature kind. Property checks parse the
 * max, min, allowed and not-allowed values with the property's data type, while reference and
 * child-group checks test type compatibility. All three compare the constraint's bounds with the
 * feature's own bounds. Each failure is logged as an error and sets the shared _maxSeverity to
 * ERROR, which checkConstraints returns.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.constraintschecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.BDVCheckerUtils;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintProperty;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;

/**
 * This class checks Features inside a Class Hierarchy
 * 
 * Properties: if it has constraintProperty
 *             check for datatype
 *             
 * Reference : if it has constraintReference
 *             check for type  
 * 
 */
public class ConstraintFeatureChecker {
	
	/**
	 * Fragments shared by the bound-check messages; the leading '>' closes the feature name that
	 * the message opened with '<' just before.
	 */
	private static final String LOG_MSG_UPPER_BOUND_ATTRIBUTE_ON_EOI_TYPE = "> \"upperBound\" attribute on EOIType: <";
	private static final String LOG_MSG_LOWER_BOUND_ATTRIBUTE_ON_EOI_TYPE = "> \"lowerBound\" attribute on EOIType: <";
	private static final String LOG_MSG_CLOSING_SIGN = ">";
	private static final String LOG_MSG_ON_PROPERTY = "> on Property: <";
	private final BDVCheckLogger _logger;
	/**
	 * Starts as the severity handed in by the caller and is only ever assigned ERROR in this
	 * class, so checkConstraints returns either the input value unchanged or ERROR.
	 */
	private Severity _maxSeverity;
	private final ConfigMetadata _cmd;
	
	/**
	 * cl receives every problem message, and cmd supplies the EOITypes to walk as well as the
	 * metadata passed on to the subtype test.
	 */
	public ConstraintFeatureChecker(BDVCheckLogger cl, Severity maxSeverity,final ConfigMetadata cmd){
		_logger = cl;
		_maxSeverity = maxSeverity;	
		_cmd = cmd;
	}

	
	/**
	 * Visits each constraint of each feature of each EOIType once; an empty list at any level
	 * simply adds no checks, and with no failures the constructor's severity comes back unchanged.
	 */
	public Severity checkConstraints() {
		for(EOIType baseEoiType : _cmd.getEOITypes()){	
			for(Feature feature : baseEoiType.getFeatures()){
				for(Constraint myConstraint: feature.getConstraints()){
					checkConstraint(myConstraint, feature, baseEoiType);
				}
			}
		}
		return _maxSeverity;
	}

	/**
	 * A Constraint bundles several ConstraintType entries, and each is checked on its own. The
	 * paired instanceof tests make the casts valid; for example, a ConstraintReference on a
	 * Property matches no branch and is skipped without any log entry.
	 */
	private void checkConstraint(Constraint constraint, Feature feature, EOIType baseEoiType) {
		for(ConstraintType constraintType: constraint.getConstraints()){
			if((constraintType instanceof ConstraintProperty) && (feature instanceof Property)){
				checkConstraintProperty((ConstraintProperty) constraintType, (Property) feature, baseEoiType);
			} else if((constraintType instanceof ConstraintReference) && (feature instanceof Reference)){
				checkConstraintReference((ConstraintReference) constraintType, (Reference) feature, baseEoiType);
			} else if((constraintType instanceof ConstraintChildGroup) && (feature instanceof ChildGroup)){
				checkConstraintChildGroup((ConstraintChildGroup) constraintType, (ChildGroup) feature, baseEoiType);
			}
		}
	}
	
	/**
	 * Every check below runs even after an earlier one fails, so one constraint can produce
	 * several error entries in a single pass.
	 */
	private void checkConstraintProperty(ConstraintProperty constraintType, Property property, EOIType baseEoiType) {
		String maxValue = constraintType.getMaxValue();
		String minValue = constraintType.getMinValue();
		List<String> allowedValues = constraintType.getAllowedValues();
		List<String> notAllowedValues = constraintType.getNotAllowedValues();
		DataType dataType = property.getDataType();
		
		// A null value means the attribute was not given and is not checked. A null result from
		// CheckerUtils.createValueObject is taken to mean the string does not fit the property's
		// data type.
		if(maxValue != null){
			Object valueObject = CheckerUtils.createValueObject(dataType, maxValue);
			if(valueObject == null){
			 _logger.log(
						Severity.ERROR.toString(),
						BDVCheckers.CONSTRAINTS_CHECKER.getID(),
						"meta_systemdata.xml",
						"ConstraintProperty has a wrong DataType for the attribute \"maxValue\". EOIType containing the constraint: <" + 
								baseEoiType.getTypeName() + LOG_MSG_ON_PROPERTY + 
								property.getName()+ LOG_MSG_CLOSING_SIGN);
			 _maxSeverity =  Severity.ERROR;
			}
		}
		
		// Same parse test as for maxValue, applied to the minimum.
		if(minValue != null){
			Object valueObject = CheckerUtils.createValueObject(dataType, minValue);
			if(valueObject == null){
			 _logger.log(
						Severity.ERROR.toString(),
						BDVCheckers.CONSTRAINTS_CHECKER.getID(),
						"meta_systemdata.xml",
						"ConstraintProperty has a wrong DataType for the attribute \"minValye\". EOIType containing the constraint: <" + 
								baseEoiType.getTypeName() + LOG_MSG_ON_PROPERTY + 
								property.getName() + LOG_MSG_CLOSING_SIGN);
			 _maxSeverity =  Severity.ERROR;
			}
		}

		// Each allowed value is parsed separately, so every bad entry gets its own error naming
		// that value, and an empty list logs nothing.
		for (String allowedValue : allowedValues) {
			Object valueObject = CheckerUtils.createValueObject(dataType,allowedValue);
			if(valueObject == null){
			 _logger.log(
						Severity.ERROR.toString(),
						BDVCheckers.CONSTRAINTS_CHECKER.getID(),
						"meta_systemdata.xml",
						"ConstraintProperty allowed Value: <" + allowedValue + "> has a wrong DataType. EOIType containing the constraint: <" + 
							baseEoiType.getTypeName() + LOG_MSG_ON_PROPERTY + 
							property.getName() + LOG_MSG_CLOSING_SIGN);
			 _maxSeverity =  Severity.ERROR;
			}
		}

		// Not-allowed values must parse with the same data type as allowed ones, each entry
		// reported on its own.
		for (String notAllowedValue : notAllowedValues) {
			Object valueObject = CheckerUtils.createValueObject(dataType,notAllowedValue);
			if(valueObject == null){
			 _logger.log(
						Severity.ERROR.toString(),
						BDVCheckers.CONSTRAINTS_CHECKER.getID(),
						"meta_systemdata.xml",
						"ConstraintProperty not allowed Value: <" + notAllowedValue + "> has a wrong DataType. EOIType containing the constraint: <" + 
								baseEoiType.getTypeName() + LOG_MSG_ON_PROPERTY + 
								property.getName() + LOG_MSG_CLOSING_SIGN);
			 _maxSeverity =  Severity.ERROR;
			}
		}
		
		// The constraint's lowerBound may not be below the property's. For example, a property
		// lowerBound of 1 with a constraint lowerBound of 0 is an error, while a constraint
		// lowerBound of 2 passes.
		if(constraintType.getLowerBound() < property.getLowerBound()){
			 _logger.log(
						Severity.ERROR.toString(),
						BDVCheckers.CONSTRAINTS_CHECKER.getID(),
						"meta_systemdata.xml",
						"ConstraintProperty has a lower \"lowerBound\" attribute value "
                        + "than the value of its containing Property <" + property.getName() 
                        + LOG_MSG_LOWER_BOUND_ATTRIBUTE_ON_EOI_TYPE 
								+ baseEoiType.getTypeName()
								+ LOG_MSG_CLOSING_SIGN
                        );
			 _maxSeverity =  Severity.ERROR;
		}
	
		// A property upperBound of -1 is treated as unbounded and skips the test. Otherwise, for
		// example, a property upperBound of 3 with a constraint upperBound of 5 is an error, and 2
		// passes.
		if(property.getUpperBound() != -1){
			if(constraintType.getUpperBound() > property.getUpperBound()){
				 _logger.log(
							Severity.ERROR.toString(),
							BDVCheckers.CONSTRAINTS_CHECKER.getID(),
							"meta_systemdata.xml",
							"ConstraintProperty has a higher \"upperBound\" attribute value "
                            + "than the value of its containing Property <" + property.getName() 
                            + LOG_MSG_UPPER_BOUND_ATTRIBUTE_ON_EOI_TYPE 
									+ baseEoiType.getTypeName()
									+ LOG_MSG_CLOSING_SIGN
                            );
				 _maxSeverity =  Severity.ERROR;
			}
		}
	}

	/**
	 * Follows the same pattern as the property check, but the constraint lists EOITypes that are
	 * tested for type compatibility instead of being parsed.
	 */
	private void checkConstraintReference(ConstraintReference constraintType, Reference reference, EOIType baseEoiType) {
		// BDVCheckerUtils.hasMutualSubtype decides compatibility between the reference's declared
		// type and each listed type, using the whole metadata. Each listed type that fails logs
		// its own error naming both types.
		for(EOIType eoiType: constraintType.getType()){
			//check type-safety
			if(!BDVCheckerUtils.hasMutualSubtype(reference.getType(), eoiType, _cmd)){
			 _logger.log(
						Severity.ERROR.toString(),
						BDVCheckers.CONSTRAINTS_CHECKER.getID(),
						"meta_systemdata.xml",
						"Reference type: <" + reference.getType().getTypeName() + "> is not assignable from " +
								"CostraintReference type: <" + eoiType.getTypeName() + 
								"> on EOIType: <" + baseEoiType.getTypeName() + ">");
			 _maxSeverity =  Severity.ERROR;
			}
		}
		
		//check bounds      
    if (constraintType.getLowerBound() < reference.getLowerBound()) {
      _logger.log(
          Severity.ERROR.toString(),
          BDVCheckers.CONSTRAINTS_CHECKER.getID(),
          "meta_systemdata.xml",
          "ConstraintReference has a lower \"lowerBound\" attribute value "
                  + "than the value of its containing Reference <"
                  + reference.getName()
                  + LOG_MSG_LOWER_BOUND_ATTRIBUTE_ON_EOI_TYPE
                  + baseEoiType.getTypeName()
                  + LOG_MSG_CLOSING_SIGN);
      _maxSeverity = Severity.ERROR;
    }

    // As for properties, -1 on the reference's upper bound means no limit, so the constraint's
    // upper bound is only compared when the reference sets a real one.
    if (reference.getUpperBound() != -1) {
      if (constraintType.getUpperBound() > reference.getUpperBound()) {
        _logger.log(
            Severity.ERROR.toString(),
            BDVCheckers.CONSTRAINTS_CHECKER.getID(),
            "meta_systemdata.xml",
            "ConstraintReference has a higher \"upperBound\" attribute value "
                    + "than the value of its containing Reference <"
                    + reference.getName()
                    + LOG_MSG_UPPER_BOUND_ATTRIBUTE_ON_EOI_TYPE
                    + baseEoiType.getTypeName()
                    + LOG_MSG_CLOSING_SIGN);
        _maxSeverity = Severity.ERROR;
      }
    }
  }

	/**
	 * Mirrors checkConstraintReference for child groups: a type-compatibility test for each listed
	 * EOIType, then the same lower and upper bound rules against the child group.
	 */
	private void checkConstraintChildGroup(ConstraintChildGroup constraintType, ChildGroup childGroup, EOIType baseEoiType) {
		for(EOIType eoiType: constraintType.getType()){
			//check type-safety
			if(!BDVCheckerUtils.hasMutualSubtype(childGroup.getType(), eoiType, _cmd)){
			 _logger.log(
						Severity.ERROR.toString(),
						BDVCheckers.CONSTRAINTS_CHECKER.getID(),
						"meta_systemdata.xml",
						"ChildGroup type: <" + childGroup.getType().getTypeName() + "> is not assignable from " +
								"ConstraintChildGroup type: <" + eoiType.getTypeName() + 
								"> on EOIType: <" + baseEoiType.getTypeName() + ">");
			 _maxSeverity =  Severity.ERROR;
			}
		}
		
		//check bounds
		if(constraintType.getLowerBound() < childGroup.getLowerBound()){
			 _logger.log(
						Severity.ERROR.toString(),
						BDVCheckers.CONSTRAINTS_CHECKER.getID(),
						"meta_systemdata.xml",
						"ConstraintChildGroup has a lower \"lowerBound\" attribute value "
                        + "than the value of its containing ChildGroup <" + childGroup.getName() 
                        + LOG_MSG_LOWER_BOUND_ATTRIBUTE_ON_EOI_TYPE 
									+ baseEoiType.getTypeName()
									+ LOG_MSG_CLOSING_SIGN
                        );
			 _maxSeverity =  Severity.ERROR;
		}
		
		//check bounds
		if(childGroup.getUpperBound() != -1){
			// Reached only when the child group has a real upper bound; a constraint allowing more
			// children than that is an error.
			if(constraintType.getUpperBound() > childGroup.getUpperBound()){
				 _logger.log(
							Severity.ERROR.toString(),
							BDVCheckers.CONSTRAINTS_CHECKER.getID(),
							"meta_systemdata.xml",
							"ConstraintChildGroup has a higher \"upperBound\" attribute value "
                            + "than the value of its containing ChildGroup <" + childGroup.getName() 
                            + LOG_MSG_UPPER_BOUND_ATTRIBUTE_ON_EOI_TYPE 
										+ baseEoiType.getTypeName()
										+ LOG_MSG_CLOSING_SIGN
                            );
				 _maxSeverity =  Severity.ERROR;
			}
		}
	}
}

package com.siemens.fsp.f20.fu20.converter.interpreters;

import com.siemens.fsp.f20.fu20.converter.interpreters.library.ElementTypePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.EntityEvaluationElementTypePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.EntityEvaluationFeaturePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.FeaturePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;

/**
 * Entity Evaluation implementation of the interface ConverterProperties,
 * which provides access to all the properties within the ConverterMetaData table.
 * Changes the behavior of the given non evaluated implementation only for few requests, marked in the callee.
 * --> FULLY EVALUATED: This means no further EOIs are added by the converter.
 */
public class EntityEvaluationConverterTableFullInterpreter extends ConverterTableInterpreter {

	/**
	 * Create a entity evaluation converter properties.
	 * @param converterTable the converter table.
	 */
	public EntityEvaluationConverterTableFullInterpreter(ConverterRoot converterTable) {
		// All interpretation state lives in the lazily created interpreters of the base class.
		super(converterTable);
	}

	// extensions

	@Override
	protected ElementTypePropertiesInterpreter createElementTypePropertiesInterpreter() {
		// The element type interpreter receives the feature interpreter through the cached getter,
		// so it shares the instance used for feature requests. Creating the element interpreter
		// therefore also creates the feature interpreter if needed.
		return new EntityEvaluationElementTypePropertiesInterpreter(
				getConverterTable(),
				getFeaturePropertiesInterpreter());
	}

	/**
	 * The entity evaluation feature interpreter is what separates this fully evaluated variant
	 * from EntityEvaluationConverterTableInterpreter. Element handling is identical in both.
	 */
	@Override
	protected FeaturePropertiesInterpreter createFeaturePropertiesInterpreter() {
		return new EntityEvaluationFeaturePropertiesInterpreter(getConverterTable());
	}
}

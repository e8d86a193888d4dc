package com.siemens.fsp.f20.fu20.converter.interpreters;

import com.siemens.fsp.f20.fu20.converter.interpreters.library.BaseFeaturePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.ElementTypePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.EntityEvaluationElementTypePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.FeaturePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;

/**
 * Entity Evaluation implementation of the interface ConverterProperties,
 * which provides access to all the properties within the ConverterMetaData table.
 * Changes the behavior of the given non evaluated implementation only for few requests, marked in the callee.
 * --> NOT FULLY EVALUATED: This means there may be further EOIs added by the converter.
 */
public class EntityEvaluationConverterTableInterpreter extends ConverterTableInterpreter {

	/**
	 * Create a entity evaluation converter properties.
	 * @param converterTable the converter table.
	 */
	public EntityEvaluationConverterTableInterpreter(ConverterRoot converterTable) {
		// All interpretation state lives in the lazily created interpreters of the base class.
		super(converterTable);
	}

	// extensions

	@Override
	protected ElementTypePropertiesInterpreter createElementTypePropertiesInterpreter() {
		// The element type interpreter receives the feature interpreter through the cached getter,
		// so it shares the instance used for feature requests. Requesting it here may create the
		// feature interpreter first.
		return new EntityEvaluationElementTypePropertiesInterpreter(
				getConverterTable(),
				getFeaturePropertiesInterpreter());
	}

	/**
	 * Feature handling falls back to the base interpreter. This is the only difference from the
	 * fully evaluated variant.
	 */
	@Override
	protected FeaturePropertiesInterpreter createFeaturePropertiesInterpreter() {
		return new BaseFeaturePropertiesInterpreter(getConverterTable());
	}
}

package com.siemens.fsp.f20.fu20.converter.interpreters;

import com.siemens.fsp.f20.fu20.converter.interpreters.library.BaseFeaturePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.ElementTypePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.FeaturePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.SingleElementTypePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;

/**
 * Single entity converter properties.
 * Introduces a 1:1 relation between EOI and ECI.
 * Used to provide the converting of a single configuration element and its children (if there are any).
 */
public class SingleEntityConverterTableInterpreter extends ConverterTableInterpreter {

	/**
	 * Create a single entity converter properties.
	 * @param converterTable the converter table.
	 */
	public SingleEntityConverterTableInterpreter(ConverterRoot converterTable) {
		// All interpretation state lives in the lazily created interpreters of the base class.
		super(converterTable);
	}

	// extensions

	@Override
	protected ElementTypePropertiesInterpreter createElementTypePropertiesInterpreter() {
		// The single element interpreter supplies the one-to-one mapping between EOI and ECI.
		// Unlike the entity evaluation variants, it is built from the table alone and gets no
		// feature interpreter.
		return new SingleElementTypePropertiesInterpreter(getConverterTable());
	}

	/**
	 * Feature handling is the same as the base behaviour, using BaseFeaturePropertiesInterpreter.
	 */
	@Override
	protected FeaturePropertiesInterpreter createFeaturePropertiesInterpreter() {
		return new BaseFeaturePropertiesInterpreter(getConverterTable());
	}

}

package com.siemens.fsp.f20.fu20.converter.interpreters;

import com.siemens.fsp.f20.fu20.converter.interpreters.library.BDV18ElementTypePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.BaseFeaturePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.ElementTypePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.FeaturePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;

/**
 * BDV 1.8 implementation of the interface ConverterProperties,
 * which provides access to all the properties within the ConverterMetaData table.
 */
public class BDV18ConverterTableInterpreter extends ConverterTableInterpreter {

	/**
	 * Create a BDV 1.8 converter properties.
	 * @param converterTable the converter table.
	 */
	public BDV18ConverterTableInterpreter(ConverterRoot converterTable) {
		// The converter table is stored by the base class. The sub-interpreters below read it
		// through getConverterTable().
		super(converterTable);
	}

	// extensions

	@Override
	protected ElementTypePropertiesInterpreter createElementTypePropertiesInterpreter() {
		// This is the only part that is specific to BDV 1.8. It is called lazily on the first
		// element type request, not from the constructor.
		return new BDV18ElementTypePropertiesInterpreter(getConverterTable());
	}

	/**
	 * Feature handling is the same as the base behaviour, using BaseFeaturePropertiesInterpreter.
	 */
	@Override
	protected FeaturePropertiesInterpreter createFeaturePropertiesInterpreter() {
		return new BaseFeaturePropertiesInterpreter(getConverterTable());
	}
}

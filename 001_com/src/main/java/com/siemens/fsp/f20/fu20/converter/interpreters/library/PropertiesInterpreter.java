package com.siemens.fsp.f20.fu20.converter.interpreters.library;

import com.siemens.fsp.f20.fu20.converter.base.ConverterContext;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.PropertiesExecutive;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.ExecutionOrder;

import org.eclipse.core.runtime.Assert;

/**
 * Superclass for all kinds of interpreters. This class encapsulates logic common to Properties Interpreters.
 */
public abstract class PropertiesInterpreter implements PropertiesExecutive {

	/**
	 * An enumeration representing the different configurations part of a conversion.
	 * Firstly, the configuration which needs to be converted.
	 * Secondly, the desired target configuration.
	 *
	 */
	protected static enum ConfigurationType {

		/**
		 * Denotes the configuration which needs to be converted.
		 */
		CONFIGURATION_TO_CONVERT,

		/**
		 * Denotes the desired target configuration.
		 */
		TARGET_CONFIGURATION
	}


	/** The converter table containing interpretation details. */
	private ConverterRoot _converterTable = null;


	/**
	 * Instantiates a new PropertiesInterpreter, interpreting the converter table given.
	 * @param converterTable The converter table containing interpretation details.
	 */
	public PropertiesInterpreter(ConverterRoot converterTable) {
		super();
		// A null table is rejected at construction. The protected no-argument constructor skips
		// this check and leaves the table null.
		Assert.isNotNull(converterTable);

		this._converterTable = converterTable;
	}

	/**
	 * Creates an instance without a converter table.
	 */
	protected PropertiesInterpreter() {
		super();
	}

	/**
	 * Invokes the action methods matching the given element for the given execution order.
	 */
	public abstract void invokeMatchingActionMethodForElement(ConfigElement element, ConverterContext context, ExecutionOrder executionOrder)
			throws ConversionException;

	/** {@inheritDoc} */
	@Override
	public void clearCaches() {
	}

	/**
	 * Provides the converter table containing the conversion details.
	 * 
	 * @return The converter table.
	 */
	protected final ConverterRoot getConverterTable() {
		return this._converterTable;
	}

}

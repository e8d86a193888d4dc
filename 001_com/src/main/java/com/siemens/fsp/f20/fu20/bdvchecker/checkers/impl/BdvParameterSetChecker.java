package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Device;
import com.siemens.fsp.turia.common.problem.Severity;

import org.eclipse.emf.ecore.EObject;

/**
 * This class is responsible for checking parametersets.xml with respect to the metadata given within the project. It implements the {@link BDVChecker} interface
 */
public class BdvParameterSetChecker extends AbstractBDVChecker
{
	/**
	 * Checker for parametersets.xml. It validates devices against the metadata only when the
	 * parameter set table supports dynamic property names.
	 */
	private static final String EMPTY_STRING = "";

	/**
	 * This stays null when no error is found, so check() returns null for a clean parameter set.
	 */
	private Severity _maxSeverity = null;

	private ConfigMetadata _cmd = null;

	/**
	 * Default constructor.
	 * 
	 * @param bdv
	 *            Bdv object under test
	 * @param logger
	 *            Used to log messages
	 */
	public BdvParameterSetChecker(final BDVCheckLogger logger, final BDV bdv)
	{
		super(logger, bdv);
		// The metadata is read once, when the checker is constructed.
		_cmd = bdv.getConfigMetadata();
	}

	/**
	 * Executes all tests and logs informations into the logger.
	 */
	@Override
	public Severity check()
	{
		checkUsedElementTypes();

		return _maxSeverity;
	}

	/**
	 * Checks a used element type in the parameterset, if the element type is present in the metadata and is valid
	 */
	private void checkUsedElementTypes()
	{
		// When the table does not support dynamic property names, nothing is checked and check()
		// returns null.
		if (_cmd.getParameterSetTable().isSupportsDynamicPropertyNames())
		{
			// parse parameterset table and check each item
			String propertyNameSOM = null;
			String propertyValueSOM = null;
			for (Device device : _cmd.getParameterSetTable().getDevices())
			{
				// Only devices with a SOM property name are checked
				propertyNameSOM = device.getPropertyNameSOM();
				propertyValueSOM = device.getPropertyValueSOM();
				if (propertyNameSOM != null && !propertyNameSOM.equals(EMPTY_STRING))
				{
					if (device.getType() != null)
					{
						// search for sensor type in device type of the parameterset
						Property sensorProperty = device.getType().getChildGroup("sensor").getType().getProperty(propertyNameSOM);
						if (sensorProperty != null)
						{
							// An empty or null SOM value skips the enum check, so only the
							// property name is validated.
							if (propertyValueSOM != null && !propertyValueSOM.equals(EMPTY_STRING))
							{
								// Test if the specified propertyValue is an enumValue in the property of the
								// sensor
								boolean found = false;
								// Every child of the property's data type is cast to EnumValue. A
								// data type with any other kind of content would throw a
								// ClassCastException.
								for (EObject enumValue : sensorProperty.getDataType().eContents())
								{
									if (propertyValueSOM.equals(((EnumValue) enumValue).getName()))
									{
										found = true;
										break;
									}
								}
								if (!found)
								{
									getLogger().log(Severity.ERROR.toString(), BDVCheckers.PARAMETER_SET_CHECKER.getID(), "parametersets.xml",
											"In BDV the specified value <" + propertyValueSOM + "> for property <" + propertyNameSOM
													+ "> in the parameterset definition does not match according metadata.");
									_maxSeverity = Severity.ERROR;
								}

							}
						}
						else
						{
							getLogger().log(Severity.ERROR.toString(), BDVCheckers.PARAMETER_SET_CHECKER.getID(), "parametersets.xml",
									"In BDV the used element type <" + device.getType().getTypeName() + "> in the parameterset definition does specify an unknown property <"
											+ propertyNameSOM + ">.");
							_maxSeverity = Severity.ERROR;
						}

					}
					else
					{
						getLogger().log(Severity.ERROR.toString(), BDVCheckers.PARAMETER_SET_CHECKER.getID(), "parametersets.xml",
								"The specified device type in the parameterset specification is not present in the metadata.");
						_maxSeverity = Severity.ERROR;
					}
				}

			}

		}

	}

	@Override
	public BDVCheckers getID()
	{
		return BDVCheckers.PARAMETER_SET_CHECKER;
	}

}

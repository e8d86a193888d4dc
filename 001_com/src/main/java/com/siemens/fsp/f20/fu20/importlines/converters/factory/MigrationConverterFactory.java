/*
 * Picks and prepares the converter used for a migration, keyed by system id. getMigrationConverter
 * upper-cases the id and looks up a factory method name in CONVERTER_MAP. It then calls that
 * public method by reflection with the BDV and the id, and an unknown id falls back to the null
 * key and the default converter. Each factory method builds its converter and passes it through
 * initialize, which sets the system id, turns off station filtering and loads the converter
 * properties from the BDV's converter table. When the reflective call leaves no converter, the
 * default converter is built directly.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.factory;

import com.siemens.fsp.f20.fu20.converter.Converter;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.interpreters.factory.AbstractConverterTableInterpreterFactory;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.converter.utils.ConverterUtils;
import com.siemens.fsp.f20.fu20.importlines.converters.AlgorexMigrationConverter;
import com.siemens.fsp.f20.fu20.importlines.converters.FS20ToFireCADConverter;
import com.siemens.fsp.f20.fu20.importlines.converters.FireCADToFS20Converter;
import com.siemens.fsp.f20.fu20.importlines.converters.MXLIQConverter;
import com.siemens.fsp.f20.fu20.importlines.converters.MigrationConverter;
import com.siemens.fsp.f20.fu20.importlines.converters.SigmasysMigrationConverter;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Factory to get the right {@link Converter} for the given systemId
 */
public final class MigrationConverterFactory {

	private static final Log LOGGER = LogFactory.getLog(ImportLinesPlugin.getDefault(),
			MigrationConverterFactory.class);

	private static final String LOG_MSG_GET_CONVERTER = ".getConverter: >><<";
	/**
	 * Built once at class load; a HashMap accepts the null key, which holds the fallback entry.
	 */
	private static final Map<String, String> CONVERTER_MAP = createConverterMap();

	private static MigrationConverterFactory _instance = null;

	private MigrationConverterFactory() {
		// no construction
	}

	/**
	 * Lazily created singleton; synchronized so that concurrent first calls still create only one
	 * instance.
	 */
	public static synchronized MigrationConverterFactory getInstance() {
		if (_instance == null) {
			_instance = new MigrationConverterFactory();
		}
		return _instance;
	}

	/**
	 * Values are method names resolved at call time with getMethod. A misspelled or non-public
	 * method therefore shows up only as a debug log and a default converter.
	 */
	private static Map<String, String> createConverterMap() {
		// signature must have two parameters.
		// and the methodnames must correspond to a factory method inside this class.
		Map<String, String> result = new HashMap<>();
		result.put(null, "getDefaultMigrationConverter");
		// Keys are upper case because lookups upper-case the system id first, so "algo" and "Algo"
		// both reach getAlgorexMigrationConverter.
		result.put("ALGO", "getAlgorexMigrationConverter");
		result.put("SIGMASYS", "getSigmasysMigrationConverter");
		result.put("CADADVANCE", "getCADAdvanceMigrationConverter");
		result.put("MXLIQ", "getMXLIQMigrationConverter");
		result.put("FS20TOFIRECAD", "getFS20ToFireCADMigrationConverter");
		result.put("FIRECADTOFS20", "getFireCADToFS20MigrationConverter");

		// inserting new converter:
		// 1. Insert mapping in this method. Be careful: the signature of the map-method entry _MUST_ have two parameters.
		// 2. implement this factory method. Be careful: The signature of the newly implemented method _MUST_ have two
		// parameters.

		return result;
	}

	/**
	 * Factory methods are public with a (BDV, String) signature, which is the shape
	 * getMigrationConverter looks up by reflection.
	 */
	public final Converter getFireCADToFS20MigrationConverter(final BDV bdv, final String systemID)
			throws ConversionException {
		final MigrationConverter converter = new FireCADToFS20Converter();
		initialize(converter, bdv, systemID);
		return converter;
	}

	public final Converter getFS20ToFireCADMigrationConverter(final BDV bdv, final String systemID)
			throws ConversionException {
		final MigrationConverter converter = new FS20ToFireCADConverter();
		initialize(converter, bdv, systemID);
		return converter;
	}

	public final Converter getAlgorexMigrationConverter(final BDV bdv, final String systemID)
			throws ConversionException {
		final AlgorexMigrationConverter converter = new AlgorexMigrationConverter();
		initialize(converter, bdv, systemID);
		return converter;
	}

	public final Converter getMXLIQMigrationConverter(final BDV bdv, final String systemID) throws ConversionException {
		final MigrationConverter converter = new MXLIQConverter();
		initialize(converter, bdv, systemID);
		return converter;
	}

	public final Converter getSigmasysMigrationConverter(final BDV bdv, final String systemID)
			throws ConversionException {
		final SigmasysMigrationConverter converter = new SigmasysMigrationConverter();
		initialize(converter, bdv, systemID);
		return converter;
	}

	public final Converter getDefaultMigrationConverter(final BDV bdv, final String systemID)
			throws ConversionException {
		final MigrationConverter converter = new MigrationConverter();
		initialize(converter, bdv, systemID);
		return converter;
	}

	/**
	 * An exception thrown here reaches getMigrationConverter wrapped in an
	 * InvocationTargetException when the call came by reflection. It propagates as it is when the
	 * call came from the direct default call there.
	 */
	private void initialize(final MigrationConverter converter, final BDV bdv, final String systemID)
			throws ConversionException {
		// Station filtering is disabled for every converter built by this factory.
		converter.setFilterStation(Boolean.FALSE); // no filter
		converter.setSystemID(systemID);

		// The converter table is selected by both the target BDV and the system id.
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemID);

		ConverterProperties converterProperties =
				AbstractConverterTableInterpreterFactory.getFactory().
						getEntityEvaluationConverterTableFullInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);
	}

	/**
	 * @param bdv the targe BDV
	 * @param systemID the key for the converter
	 * @return the Converter for the given SystemId or a DefaultConverter if no appropriate converter is found
	 * @throws ConversionException in case of severe configuration errors
	 */
	public Converter getMigrationConverter(final BDV bdv, final String systemID) throws ConversionException {

		// Example: "sigmasys" becomes "SIGMASYS", which is found and used as the key; "xyz" is not
		// found, so the key becomes null and the default method name is used.
		String converterKey = (CONVERTER_MAP.containsKey(systemID.toUpperCase()))
				? systemID.toUpperCase() : null;
		String methodName = CONVERTER_MAP.get(converterKey);
		Converter converter = null;

		try {
			// getMethod finds only public methods, inherited ones included, and the parameter
			// types must match (BDV, String) exactly.
			Method method = getClass().getMethod(methodName, BDV.class, String.class);
			converter = (Converter) method.invoke(this, bdv, systemID);
		} catch (InvocationTargetException invocationTargetException) {
			// Exceptions thrown inside the factory method arrive here wrapped, and their handling
			// is delegated to ConverterUtils.
			ConverterUtils.handleConverterNotCreated(invocationTargetException);
		} catch (ReflectiveOperationException | IllegalArgumentException | SecurityException exception) {
			// Lookup or access failures are only logged at debug level; converter stays null and
			// the default is built below.
			LOGGER.debug(LOG_MSG_GET_CONVERTER, exception);
		}

		if (converter == null) {
			// This also covers a factory method that returns null; the direct call here lets its
			// exceptions propagate unwrapped.
			converter = getDefaultMigrationConverter(bdv, systemID);
		}

		return converter;
	}
}

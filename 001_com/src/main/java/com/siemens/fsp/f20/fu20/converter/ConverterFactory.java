/*
 * Picks and configures the converter for a BDV from the major component of its metadata version.
 * getConverter maps version keys to getter method names and rounds the version down to the nearest
 * key with findKey. It then calls the named public getter by reflection on a private instance, and
 * falls back to getModelConverter when no converter comes back. Each getter builds a fresh
 * converter, sets its station filter flag and system ID, loads the converter table for the BDV and
 * system, and attaches the ConverterProperties that a version-specific interpreter makes from that
 * table. Calls share no state beyond the logger and the constants.
 */
package com.siemens.fsp.f20.fu20.converter;

import com.siemens.fsp.f20.fu20.converter.base.ModelConverter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV11Converter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV12Converter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV13Converter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV15Converter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV16Converter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV18Converter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV20Converter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV22Converter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV24Converter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV31Converter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV32Converter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV34Converter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV40Converter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV41Converter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV50Converter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV60Converter;
import com.siemens.fsp.f20.fu20.converter.converters.BDV61Converter;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.interpreters.factory.AbstractConverterTableInterpreterFactory;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.utils.ConverterUtils;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * This Factory for the BDV converters.
 * 
 * To create a converter for the next BDV Version:
 * create a class BDV<nn+1>Converter
 * find out the differences between <nn> and <nn+1>
 * Differences can be caused by:
 *  - Attribute of a BDV entry is now obligatory OR
 *  - Attribute of a BDV entry is no more supported OR
 *  - Additional attributes introduced after <nn>.
 *  
 */
public final class ConverterFactory {

	/**
	 * Map keys for getConverter, equal to BDV metadata major versions that have their own
	 * converter; versions between two keys round down to the lower one.
	 */
	private static final int INDEX_61 = 61;
	private static final int INDEX_60 = 60;
	private static final int INDEX_50 = 50;
	private static final int INDEX_41 = 41;
	private static final int INDEX_40 = 40;
	private static final int INDEX_34 = 34;
	private static final int INDEX_32 = 32;
	private static final int INDEX_31 = 31;
	private static final int INDEX_24 = 24;
	private static final int INDEX_22 = 22;
	private static final int INDEX_20 = 20;
	private static final int INDEX_18 = 18;
	private static final int INDEX_16 = 16;
	private static final int INDEX_15 = 15;
	private static final int INDEX_13 = 13;
	private static final int INDEX_12 = 12;
	private static final int INDEX_11 = 11;

	/**
	 * Version 50.10.0
	 */
	private static final Version VERSION_50_10_0 = new Version(50, 10, 0);

	/**
	 * Message logged at debug level when the reflective lookup or call of a getter fails.
	 */
	private static final String GET_CONVERTER = ".getConverter: >><<";

	/**
	 * Class-wide logger bound to the converter plugin; only the reflection failure branches in
	 * getConverter use it.
	 */
	private static final Log logger = LogFactory.getLog(ConverterPlugin.getDefault(), ConverterFactory.class);
	
	
	/**
	 * getConverter still creates an instance internally, because the versioned getters are
	 * instance methods called through reflection.
	 */
	private ConverterFactory() {
		// Instancing not allowed
	}

	/**
	 * 
	 * @param bdv
	 * @param systemId
	 * @return
	 * @throws ConversionException
	 */
	public static Converter getConverter(final BDV bdv, final String systemId) throws ConversionException {
		// Stays null if reflection fails, which triggers the model converter fallback further
		// down.
		Converter converter = null;
		
		// Set up the map<from, to>
		Map<Integer, String> converterMap = new HashMap<Integer, String>();
		// Integer.MIN_VALUE is a sentinel lower bound, so findKey always has a smaller key to fall
		// back on. Any version below 11 resolves to getModelConverter. For example, version 5
		// sorts between MIN_VALUE and 11 and takes MIN_VALUE.
		converterMap.put(Integer.MIN_VALUE, "getModelConverter");
		converterMap.put(INDEX_11, "getBDV11Converter");
		converterMap.put(INDEX_12, "getBDV12Converter");
		converterMap.put(INDEX_13, "getBDV13Converter");
		converterMap.put(INDEX_15, "getBDV15Converter");
		converterMap.put(INDEX_16, "getBDV16Converter");
		converterMap.put(INDEX_18, "getBDV18Converter");
		converterMap.put(INDEX_20, "getBDV20Converter");
		converterMap.put(INDEX_22, "getBDV22Converter");
		converterMap.put(INDEX_24, "getBDV24Converter");
		converterMap.put(INDEX_31, "getBDV31Converter");
		converterMap.put(INDEX_32, "getBDV32Converter");
		converterMap.put(INDEX_34, "getBDV34Converter");
		converterMap.put(INDEX_40, "getBDV40Converter");
		converterMap.put(INDEX_41, "getBDV41Converter");
		converterMap.put(INDEX_50, "getBDV50Converter");
		converterMap.put(INDEX_60, "getBDV60Converter");
		// 61 is the highest key, so every major version above it (for example 70) resolves to
		// getBDV61Converter.
		converterMap.put(INDEX_61, "getBDV61Converter");
		
		// get the required version
		Integer version = bdv.getBDVInfo().getMetadataVersion().getMajorComponent();
		// Rounds the version down to a map key. For example, 14 gives 13, 27 gives 24, 55 gives
		// 50, and 61 gives 61 unchanged.
		Integer converterKey = findKey(converterMap.keySet(), version);
		
		// findKey only ever returns the version itself when it is a key, or its sorted predecessor
		// from the key set, so this Eclipse assertion holds for every non-null version.
		Assert.isTrue(converterMap.containsKey(converterKey));
		// The name must match a public method with the parameter types (BDV, String), because
		// getMethod only finds public methods by exact signature.
		String methodName = converterMap.get(converterKey);
		
		// Create Converter
		ConverterFactory conv = new ConverterFactory();
		// Getters are resolved by name at runtime. Renaming a getter without updating the map
		// silently lands in the NoSuchMethodException branch and yields the model converter.
		try {
			// The parameter class array must match the getters' declared signature exactly, or the
			// lookup fails.
			Method method = conv.getClass().getMethod(methodName, new Class[]{BDV.class, String.class});
    		// The cast assumes every mapped getter returns a Converter, which holds because each
    		// one is declared to return Converter.
    		converter = (Converter)method.invoke(conv, bdv, systemId);
    		
		} catch (NoSuchMethodException e) {
    		// Reflection problems are only logged at debug level and not rethrown, so converter
    		// stays null and the fallback below applies.
    		logger.debug(GET_CONVERTER, e);
		} catch (SecurityException e) {
    		logger.debug(GET_CONVERTER, e);
		} catch (IllegalAccessException e) {
    		logger.debug(GET_CONVERTER, e);
		} catch (IllegalArgumentException e) {
    		logger.debug(GET_CONVERTER, e);
		} catch (InvocationTargetException e) {
    		// Reached when the invoked getter itself threw, for example a ConversionException from
    		// loading the converter table; the original exception is wrapped inside e. If the
    		// handler returns normally, converter is still null.
    		ConverterUtils.handleConverterNotCreated(e);
		}
		
    	// Covers every failure path above that did not propagate an exception, so the caller gets
    	// a model converter instead of null.
    	if (converter == null) {
    		// This call is direct, not reflective, so a ConversionException thrown here propagates
    		// to the caller of getConverter.
    		converter = conv.getModelConverter(bdv, systemId);
    	}
		
    	return converter;
	}
	
	/**
	 * find the key from the map, since pairs are <from,to>. In case there is no entry use the perv. one.
	 * 
	 * TODO		does it work in all cases???
	 * @param keys
	 * @param version
	 * @return
	 */
	private static Integer findKey(final Set<Integer> keys, final Integer version) {
		// When the version is already a key it is returned unchanged and no sorting happens.
		Integer returnedKey = version;
		
		if (!keys.contains(version)) {
			// Works on a copy, so the caller's key set is not modified by adding the version.
			List<Integer> sortedKeys = new LinkedList<Integer>(keys);
			// The version is not in the key set at this point, so it appears once in the list
			// after adding it.
			sortedKeys.add(version);
			Collections.sort(sortedKeys);
			
			// The entry just below the inserted version is the largest key smaller than it.
			// Because MIN_VALUE is always a key and the version is not, the index is at least 1,
			// so subtracting one never goes below 0.
			Integer err = sortedKeys.get(sortedKeys.indexOf(version)-1);
			returnedKey = err;
		}
		return returnedKey;
	}
	
	/**
	 * Serves only major version 11, the next key being 12. Versions 11 to 16 share one setup:
	 * station filtering off, plus the single-entity table interpreter that getModelConverter also
	 * uses.
	 */
	public Converter getBDV11Converter(final BDV bdv, final String systemId) throws ConversionException {
		BDV11Converter converter = null;
		
    	converter = new BDV11Converter();
    	converter.setFilterStation(Boolean.FALSE);
    	converter.setSystemID(systemId);
    	
		// The table depends on both the BDV and the system ID, so each call builds it fresh and
		// converters are not shared between systems.
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
		// The interpreter turns the raw converter table into the ConverterProperties the converter
		// reads during convert.
		ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getSingleEntityConverterTableInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);
    	
    	return converter;
	}

	/**
	 * Serves only major version 12; it has the same setup as getBDV11Converter and differs only in
	 * the converter class.
	 */
	public Converter getBDV12Converter(final BDV bdv, final String systemId) throws ConversionException {
		BDV12Converter converter = null;
		
    	converter = new BDV12Converter();
    	converter.setFilterStation(Boolean.FALSE);
    	converter.setSystemID(systemId);
    	
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
		ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getSingleEntityConverterTableInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);
    	
    	return converter;
	}

	/**
	 * Serves major versions 13 and 14, since 14 has no key and rounds down to 13.
	 */
	public Converter getBDV13Converter(final BDV bdv, final String systemId) throws ConversionException {
		BDV13Converter converter = null;
		
    	converter = new BDV13Converter();
    	converter.setFilterStation(Boolean.FALSE);
    	converter.setSystemID(systemId);
    	
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
		ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getSingleEntityConverterTableInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);
    	
    	return converter;
	}
	

	/**
	 * Serves only major version 15, with the same single-entity setup as the versions before it.
	 */
	public Converter getBDV15Converter(final BDV bdv, final String systemId) throws ConversionException {
		BDV15Converter converter = null;
		
    	converter = new BDV15Converter();
    	converter.setFilterStation(Boolean.FALSE);
    	converter.setSystemID(systemId);
    	
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
		ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getSingleEntityConverterTableInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);
    	
    	return converter;
	}
	

	/**
	 * Serves major versions 16 and 17. It is the last getter with station filtering switched off.
	 */
	public Converter getBDV16Converter(final BDV bdv, final String systemId) throws ConversionException {
		BDV16Converter converter = null;
		
    	converter = new BDV16Converter();
    	converter.setFilterStation(Boolean.FALSE);
    	converter.setSystemID(systemId);
    	
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
		ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getSingleEntityConverterTableInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);
    	
    	return converter;
	}
	

	/**
	 * Get BDV18 Converter
	 * @param bdv the source bdv
	 * @param systemId the id 
	 * @return
	 * @throws ConversionException
	 */
	public Converter getBDV18Converter(final BDV bdv, final String systemId) throws ConversionException {
		// Serves major versions 18 and 19. From here on every versioned converter has station
		// filtering switched on.
		BDV18Converter converter = null;
		
    	converter = new BDV18Converter();
    	converter.setFilterStation(Boolean.TRUE);
    	converter.setSystemID(systemId);
    	
		// Interpreter Logic 
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
		// Only version 18 uses this dedicated interpreter; the single-entity and entity-evaluation
		// interpreters come before and after it.
		ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getBDV18ConverterTableInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);
    	
		
    	return converter;
	}
	
	/**
	 * Converter for version 20
	 * @param bdv the source bdv
	 * @param systemId the id 
	 * @return
	 * @throws ConversionException
	 */
	public Converter getBDV20Converter(final BDV bdv, final String systemId) throws ConversionException {
		// Serves major versions 20 and 21. Versions 20 through 41 all pair station filtering with
		// the entity-evaluation interpreter and differ only in the converter class.
		BDV20Converter converter = null;
		
    	converter = new BDV20Converter();
    	converter.setFilterStation(Boolean.TRUE);
    	converter.setSystemID(systemId);
    	
		// Interpreter Logic 
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
		// Entity-evaluation interpreter, shared unchanged by the getters up to version 41 and by
		// early version 50 metadata.
		ConverterProperties converterProperties =  AbstractConverterTableInterpreterFactory.getFactory().getEntityEvaluationConverterTableInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);
    	
    	return converter;
	}

	/**
	 * Converter for version 22
	 * @param bdv the source bdv
	 * @param systemId the id 
	 * @return
	 * @throws ConversionException
	 */
	public Converter getBDV22Converter(final BDV bdv, final String systemId) throws ConversionException {
		// Serves major versions 22 and 23.
		BDV22Converter converter = null;
		
    	converter = new BDV22Converter();
    	converter.setFilterStation(Boolean.TRUE);
    	converter.setSystemID(systemId);
    	
		// Interpreter Logic 
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
		ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getEntityEvaluationConverterTableInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);
    	
    	return converter;
	}
	
	/**
	 * Converter for version 24
	 * @param bdv the source bdv
	 * @param systemId the id 
	 * @return
	 * @throws ConversionException
	 */
	public Converter getBDV24Converter(final BDV bdv, final String systemId) throws ConversionException {
		// Serves major versions 24 through 30, because no key lies between 24 and 31.
		BDV24Converter converter = null;
		
    	converter = new BDV24Converter();
    	converter.setFilterStation(Boolean.TRUE);
    	converter.setSystemID(systemId);
    	
		// Interpreter Logic 
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
		ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getEntityEvaluationConverterTableInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);
    	
    	return converter;
	}
	
	/**
	 * Converter for version 31
	 * @param bdv the source bdv
	 * @param systemId the id
	 * @return
	 * @throws ConversionException the message
	 */
	public Converter getBDV31Converter(final BDV bdv, final String systemId) throws ConversionException {
		// Serves only major version 31, the next key being 32.
		BDV31Converter converter = null;
		
    	converter = new BDV31Converter();
    	converter.setFilterStation(Boolean.TRUE);
    	converter.setSystemID(systemId);
    	
		// Interpreter Logic 
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
		ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getEntityEvaluationConverterTableInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);

    	return converter;
	}
	
	/**
	 * Converter for version 32
	 * @param bdv the source bdv
	 * @param systemId the id
	 * @return
	 * @throws ConversionException the message
	 */
	public Converter getBDV32Converter(final BDV bdv, final String systemId) throws ConversionException {
		// Serves major versions 32 and 33.
		BDV32Converter converter = null;
		
    	converter = new BDV32Converter();
    	converter.setFilterStation(Boolean.TRUE);
    	converter.setSystemID(systemId);
    	
		// Interpreter Logic 
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
		ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getEntityEvaluationConverterTableInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);

    	return converter;
	}
	
	/**
	 * Converter for version 34
	 * @param bdv the source bdv
	 * @param systemId the id
	 * @return
	 * @throws ConversionException the message
	 */
	public Converter getBDV34Converter(final BDV bdv, final String systemId) throws ConversionException {
		// Serves major versions 34 through 39.
		BDV34Converter converter = null;
		
    	converter = new BDV34Converter();
    	converter.setFilterStation(Boolean.TRUE);
    	converter.setSystemID(systemId);
    	
		// Interpreter Logic 
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
		ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getEntityEvaluationConverterTableInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);

    	return converter;
	}
	
	/**
	 * Converter for version 40
	 * @param bdv the source bdv
	 * @param systemId the id
	 * @return
	 * @throws ConversionException the message
	 */
	public Converter getBDV40Converter(final BDV bdv, final String systemId) throws ConversionException {
		// Serves only major version 40, the next key being 41.
		BDV40Converter converter = null;
		
    	converter = new BDV40Converter();
    	converter.setFilterStation(Boolean.TRUE);
    	converter.setSystemID(systemId);
    	
		// Interpreter Logic
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
		ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getEntityEvaluationConverterTableInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);

    	return converter;
	}

	
	/**
	 * Converter for version 41
	 * @param bdv the source bdv
	 * @param systemId the id
	 * @return
	 * @throws ConversionException the message
	 */
	public Converter getBDV41Converter(final BDV bdv, final String systemId) throws ConversionException {
		// Serves major versions 41 through 49, because the next key is 50.
		BDV41Converter converter = null;
		
    	converter = new BDV41Converter();
    	converter.setFilterStation(Boolean.TRUE);
    	converter.setSystemID(systemId);
    	
		// Interpreter Logic 
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
		ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getEntityEvaluationConverterTableInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);

    	return converter;
	}

	
	/**
	 * Converter for version 50
	 * @param bdv the source bdv
	 * @param systemId the id
	 * @return
	 * @throws ConversionException the message
	 */
	public Converter getBDV50Converter(final BDV bdv, final String systemId) throws ConversionException {
		// Serves major versions 50 through 59, so the full metadata version, minor part included,
		// decides the interpreter below.
		BDV50Converter converter = null;
		
    	converter = new BDV50Converter();
    	converter.setFilterStation(Boolean.TRUE);
    	converter.setSystemID(systemId);
    	
		// Interpreter Logic
    	Version targetBDVVersion = bdv.getBDVInfo().getMetadataVersion();
    	
		// Loaded after the version is read; the interpreter choice below depends only on the
		// version, not on the table contents.
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
		ConverterProperties converterProperties = null;
		// When 50.10.0 compares greater than the BDV's metadata version, the older
		// entity-evaluation interpreter is used. Otherwise the full interpreter is used, and that
		// includes every version that rounded down from 51 to 59.
		if (VERSION_50_10_0.isGreaterThan(targetBDVVersion)) {
			converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getEntityEvaluationConverterTableInterpreter(converterTable);
		} else {
			converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getEntityEvaluationConverterTableFullInterpreter(converterTable);
		}
		converter.setConverterProperties(converterProperties);

    	return converter;
	}
	
	
	/**
	 * Converter for version 60
	 * @param bdv the source bdv
	 * @param systemId the id
	 * @return
	 * @throws ConversionException the message
	 */
	public Converter getBDV60Converter(final BDV bdv, final String systemId) throws ConversionException {
		// The variable is typed as BDV50Converter while holding a BDV60Converter, which compiles
		// only because BDV60Converter is assignable to BDV50Converter.
		BDV50Converter converter = null;
		
    	converter = new BDV60Converter();
    	converter.setFilterStation(Boolean.TRUE);
    	converter.setSystemID(systemId);
    	
		// Base Logic
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
    	// Versions 60 and 61 always use the full interpreter, with no check of the minor version
    	// as in getBDV50Converter.
    	ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getEntityEvaluationConverterTableFullInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);

    	return converter;
	}
	
	/**
	 * Converter for version 61
	 * @param bdv the source bdv
	 * @param systemId the id
	 * @return
	 * @throws ConversionException the message
	 */
	public Converter getBDV61Converter(final BDV bdv, final String systemId) throws ConversionException {
		// Serves major version 61 and every higher major version, because 61 is the largest key.
		BDV61Converter converter = null;
		
    	converter = new BDV61Converter();
    	converter.setFilterStation(Boolean.TRUE);
    	converter.setSystemID(systemId);
    	
		// Base Logic
		ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
    	ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getEntityEvaluationConverterTableFullInterpreter(converterTable);
		converter.setConverterProperties(converterProperties);

    	return converter;
	}
	
	
	/**
	 * @param bdv the source bdv
	 * @param systemId the id
	 * @return converter for the model.
	 * @throws ConversionException
	 */
	public  Converter getModelConverter(final BDV bdv, final String systemId) throws ConversionException {
		// Reached either through the MIN_VALUE key for versions below 11 or directly as the
		// fallback when the reflective call produced no converter.
		Converter converter = null;

    	ModelConverter modelConverter = new ModelConverter();
    	// Same configuration as versions 11 to 16: no station filtering, single-entity
    	// interpreter.
    	modelConverter.setFilterStation(Boolean.FALSE);
    	modelConverter.setSystemID(systemId);

    	// Like every getter, this may throw ConversionException while loading the table; on the
    	// fallback path that exception reaches the caller of getConverter.
    	ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemId);
		
		ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getSingleEntityConverterTableInterpreter(converterTable);
		modelConverter.setConverterProperties(converterProperties);
		converter = modelConverter;

    	return converter;
	}

}

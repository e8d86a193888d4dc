/*
 * Builds strategy objects, preferring the object returned by the class's own getInstance method
 * and otherwise falling back to the parent template's attribute-based construction; a static check
 * also tests a type name against the class it must implement.
 */
package com.siemens.fsp.turia.i18n.builder;

import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.i18n.builder.internal.BuilderConstants;
import com.siemens.fsp.turia.i18n.builder.internal.DefinitionParameter;
import com.siemens.fsp.turia.i18n.core.KeyImpl;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

class StrategyTemplate extends AttributedElementTemplate {

	private static Log logger = LogFactory.getLog(StrategyTemplate.class);

	/**
	 * Constructor.
	 * 
	 * @param clazz Class of the template.
	 */
	public StrategyTemplate(Class<? extends KeyImpl> clazz, DefinitionParameter[] definitionParameters, Map<String, String> attributes) {
		super(clazz, definitionParameters, attributes);
	}

	public static boolean assertTypeToClass(String type, Class<?> clazz) {
		if (type != null && clazz != null) {
			// True only when the type has an entry in
			// BuilderConstants.STRATEGY__TYPE_TO_IMPLEMENTS and clazz is that class or a subtype
			// of it; an unknown type gives false.
			Class<?> classToImplement = BuilderConstants.STRATEGY__TYPE_TO_IMPLEMENTS.get(type);
			if (classToImplement != null && classToImplement.isAssignableFrom(clazz)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public Object instantiate(ConfigurationParameter[] configurationParameters)	throws ExtensionBuilderException {
		Method getInstance = null;
		try {
			// getMethod finds only public methods, and invoking with a null target works only for
			// a static one; any failure, including a non-static or throwing getInstance, is logged
			// at trace level and falls through to super.instantiate.
			getInstance = _clazz.getMethod("getInstance", new Class[] {});

			return getInstance.invoke(null, new Object[] {});
		}

		catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
			if (logger.isTraceEnabled()) {
				logger.trace(new StringBuilder(".instantiate: Class \"").append(_clazz.getName()).append("\" has no accessible .getInstance() method.").toString(), e);
			}
		}
		return super.instantiate(configurationParameters);
	}
}

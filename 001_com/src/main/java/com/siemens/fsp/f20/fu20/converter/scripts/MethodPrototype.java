package com.siemens.fsp.f20.fu20.converter.scripts;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

class MethodPrototype {

	private static final String ASSERT_WRONG_PARAMETER_NAME = "wrong parameter name"; //$NON-NLS-1$
	private static final String[] TRUE_ALTERNATIVES = new String[] { "true", "yes" }; //$NON-NLS-1$ //$NON-NLS-2$
	private Map<String, ScriptParameter> _formalParameters = null;

	/**
	 * Null until init() has run and also when the class has no FormalParameters annotation; the
	 * getters below then throw a NullPointerException.
	 */
	public synchronized Map<String, ScriptParameter> getFormalParameters() {
		return _formalParameters;
	}

	public void splitFormalParameters(Map<String, ScriptParameter> mandatory, Map<String, ScriptParameter> optional) {

		// The mandatory map is required, but the optional map may be null, and then optional
		// parameters are dropped.
		Assert.isNotNull(mandatory, ".splitFormalParameters(): a map of mandatory parameters is required"); //$NON-NLS-1$

		mandatory.clear();
		if (optional != null) {
			optional.clear();
		}

		for (Map.Entry<String, ScriptParameter> e : getFormalParameters().entrySet()) {
			ScriptParameter sp = e.getValue();

			if (sp.isMandatory()) {
				mandatory.put(e.getKey(), sp);
			}
			else if (optional != null) {
				optional.put(e.getKey(), sp);
			}
		}
	}

	public boolean getBoolean(String name, Map<String, String> parameters) {

		Assert.isTrue(name != null && !name.isEmpty(), ASSERT_WRONG_PARAMETER_NAME);
		String processedName = processParameterName(name);
		// Names are lowercased before lookup, so the parameter map passed in must also use
		// lowercased keys.
		ScriptParameter formal = _formalParameters.get(processedName);
		if (formal == null) {
			// this is not a formal parameter, no initial-value fix attempt
			// can be done
			throw new IllegalArgumentException(String.format("Undefined parameter '%s'", name)); //$NON-NLS-1$
		}

		// the parameter name is defined as a formal parameter, so it should
		// be of the type "boolean"
		ScriptParameter.Type formalType = formal.getType();
		if (formalType != ScriptParameter.Type.BOOLEAN) {
			throw new IllegalArgumentException(String.format("Parameter '%s' type '%s' requested as 'boolean'", //$NON-NLS-1$
					name,
					formalType.toString()));

		}

		// the parameter of the correct type is requested
		String value = parameters.get(processedName);
		boolean res;
		if (value == null) {
			// value is absent, attempt to use the initial formal value (it
			// should exist and be of the correct type, but can be null for
			// parameters defined as non-mandatory)
			if (formal.isMandatory()) {
				throw new IllegalArgumentException(String.format("Missing boolean parameter '%s'", name)); //$NON-NLS-1$
			}
			else {
				// The default is the value parsed when the formal parameter was built, so an
				// unparseable default gives false rather than an error.
				res = ((Boolean) formal.getDefaultValue()).booleanValue();
			}
		}
		else {
			// the formal type of such parameter is defined and boolean
			// got fix a more definite conversion
			Object boxed = formalType.getValueOf(value);
			Assert.isNotNull(boxed,
					String.format(
							".getBoolean(): %s.getValueOf('%s') returned null", //$NON-NLS-1$
							formalType.toString(),
							value));

			res = ((Boolean) boxed).booleanValue();
		}
		return res;
	}

	public int getInteger(String name, Map<String, String> parameters) {

		Assert.isTrue(name != null && !name.isEmpty(), ASSERT_WRONG_PARAMETER_NAME);
		String processedName = processParameterName(name);
		ScriptParameter formal = _formalParameters.get(processedName);
		if (formal == null) {
			// this is not a formal parameter, no initial-value fix attempt
			// can be done
			throw new IllegalArgumentException(String.format("Undefined parameter '%s'", name)); //$NON-NLS-1$
		}

		ScriptParameter.Type formalType = formal.getType();
		String value = parameters.get(processedName);
		Object o;
		if (value == null) {
			// value is absent, attempt to use the initial formal value (it
			// should exist and be of the correct type, but can be null for
			// parameters defined as non-mandatory)
			if (formal.isMandatory()) {
				throw new IllegalArgumentException(String.format("Missing integer parameter '%s'", name)); //$NON-NLS-1$
			}
			else {
				o = formal.getDefaultValue();
			}
		}
		else {
			// convert the value according to the formal type of the parameter
			o = formalType.getValueOf(value);
			Assert.isNotNull(o,
					String.format(
							".getInteger(): %s.getValueOf('%s') returned null", //$NON-NLS-1$
							formalType.toString(),
							value));
		}

		int res;
		// Converts the value to int according to the formal type: true gives 1 and false gives 0,
		// and a STRING such as "42" is parsed (non-numeric text throws NumberFormatException).
		switch (formalType) {
			case BOOLEAN:
				res = ((Boolean) o).booleanValue()
					? 1
					: 0;
				break;

			case INTEGER:
				res = ((Integer) o).intValue();
				break;

			case STRING:
				res = Integer.parseInt((String) o);
				break;

			default:
				res = 0;
				Assert.isTrue(false, ".getInteger(): another formal type is added and can not be processed"); //$NON-NLS-1$
		}
		return res;
	}

	public String getString(String name, Map<String, String> parameters) {

		Assert.isTrue(name != null && !name.isEmpty(), ASSERT_WRONG_PARAMETER_NAME);
		String processedName = processParameterName(name);
		ScriptParameter formal = _formalParameters.get(processedName);

		String value = parameters.get(processedName);
		if (value == null) {
			// Unlike the other getters, an undefined name is reported as "missing" and only when
			// no actual value is supplied; if a value is supplied it is returned without checking
			// the formal definition.
			if (formal == null || formal.isMandatory()) {
				throw new IllegalArgumentException(String.format("Missing string parameter '%s'", name)); //$NON-NLS-1$
			}

			return formal.getDefaultValue().toString();
		}

		return value;
	}

	// parameter names are matched case-insensitively
	private String processParameterName(String name) {
		return name.toLowerCase();
	}

	/**
	 * Parameters of the class (in fact corresponding to the methods defined in a
	 * specific subclass) are got from its <code>FormalParameters</code>
	 * annotation.
	 */
	protected synchronized void init() {
		// Synchronized and idempotent, so concurrent first calls build the map only once.
		if (_formalParameters != null) {
			// already initialized
			return;
		}

		FormalParameters fps = this.getClass().getAnnotation(FormalParameters.class);
		if (fps == null) {
			return;
		}

		Define[] params = fps.value();
		Map<String, ScriptParameter> tempMap = new HashMap<String, ScriptParameter>();

		for (Define p : params) {
			// a parameter name is matched case-insensitively
			String n = processParameterName(p.name());

			// Duplicates are found after lowercasing, so names "Foo" and "foo" clash.
			if (tempMap.containsKey(n)) {
				throw new IllegalArgumentException(String.format("Duplicated formal parameter '%s'", n)); //$NON-NLS-1$
			}

			switch (p.type()) {
				case BOOLEAN:
					tempMap.put(n, new BooleanParameter(p.mandatory(), p.defaultValue()));
					break;

				case INTEGER:
					tempMap.put(n, new IntegerParameter(p.mandatory(), p.defaultValue()));
					break;

				case STRING:
					tempMap.put(n, new StringParameter(p.mandatory(), p.defaultValue()));
					break;

				default:
					Assert.isTrue(false, ".init(): the parameter of unexpeced type is added"); //$NON-NLS-1$
			}
		}

		// Published only after the whole map is built, and made unmodifiable, so callers never see
		// a partially filled map.
		_formalParameters = Collections.unmodifiableMap(tempMap);
	}

	private static class BooleanParameter extends ScriptParameter {
		private Boolean _value;

		BooleanParameter(boolean isMandatory, String def) {
			super(Type.BOOLEAN, isMandatory);

			// Only "true" or "yes" in any letter case gives true; an empty default or any other
			// text gives false.
			for (String s : TRUE_ALTERNATIVES) {
				if (s.equalsIgnoreCase(def)) {
					_value = Boolean.TRUE;
					return;
				}
			}

			_value = Boolean.FALSE;
		}

		@Override
		public Object getDefaultValue() {
			return _value;
		}
	}

	private static class IntegerParameter extends ScriptParameter {
		private Integer _value;

		IntegerParameter(boolean isMandatory, String def) {
			super(Type.INTEGER, isMandatory);

			// An empty default means 0; other text must parse as an int, otherwise construction
			// throws NumberFormatException.
			_value = (def == null || def.isEmpty())
				? Integer.valueOf(0)
				: Integer.valueOf(def);
		}

		@Override
		public Object getDefaultValue() {
			return _value;
		}
	}

	private static class StringParameter extends ScriptParameter {
		private String _value;

		StringParameter(boolean isMandatory, String def) {
			super(Type.STRING, isMandatory);
			_value = (def == null)
				? ""
				: def;
		}

		@Override
		public Object getDefaultValue() {
			return _value;
		}
	}
}

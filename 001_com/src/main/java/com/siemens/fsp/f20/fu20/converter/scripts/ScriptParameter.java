package com.siemens.fsp.f20.fu20.converter.scripts;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Such class (or subclasses) should be subclassed for concrete parameter types
 * supporting such types.
 */
public abstract class ScriptParameter {

	/**
	 * The supported parameter types.
	 */
	public enum Type {
		/**
		 * Boolean parameters
		 */
		BOOLEAN("boolean", Boolean.class), //$NON-NLS-1$

		/**
		 * Integer parameters
		 */
		INTEGER("int", Integer.class), //$NON-NLS-1$

		/**
		 * String parameters
		 */
		STRING("string", String.class); //$NON-NLS-1$

		private String _name;
		private Class<?> _implementingClass;

		@Override
		public String toString() {
			return _name;
		}

		/**
		 * Non-string types call the static valueOf(String) method of their class through
		 * reflection; for example INTEGER with "7" gives Integer 7.
		 */
		public Object getValueOf(String value) {
			if (_implementingClass == String.class) {
				return value;
			}

			try {
				Method m = _implementingClass.getMethod("valueOf", String.class); //$NON-NLS-1$
				// A parse failure in valueOf arrives as InvocationTargetException, so bad input
				// such as "x" for INTEGER is reported as a wrong type definition.
				return m.invoke(null, value);
			}
			catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
				throw new RuntimeException("Wrong type definition for the type: " + toString()); //$NON-NLS-1$
			}
		}

		private Type(String aName, Class<?> cls) {
			_name = aName;
			_implementingClass = cls;
		}
	}

	private Type _type;
	private boolean _mandatory;

	ScriptParameter(Type aType, boolean isMandatory) {
		_type = aType;
		_mandatory = isMandatory;
	}

	public Type getType() {
		return _type;
	}

	public boolean isMandatory() {
		return _mandatory;
	}

	/**
	 * @return for a mandatory parameter this value can be null (it is simply never
	 *         returned when getting a parameter value from a map of parameters).
	 *         Otherwise, the default value should be assigned during construction
	 *         of the script parameter on the basis of the default parameter value
	 *         (of String type, a constant, nor an expression), so this value is
	 *         treated later as default only.
	 */
	public abstract Object getDefaultValue();
}

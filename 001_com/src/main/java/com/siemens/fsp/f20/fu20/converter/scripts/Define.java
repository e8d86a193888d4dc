package com.siemens.fsp.f20.fu20.converter.scripts;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotation (to be) used to initialize an object describing formal
 * parameter allowed to be passed to a script in an instantiation element or to
 * some script method. The <i>name</i> of parameter is processed in lower case
 * but in all other respects it is treated as case-sensitive.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Define {

	/**
	 * @return the (case-sensitive) name of the parameter
	 */
	String name();

	/**
	 * @return the type of the parameter
	 */
	ScriptParameter.Type type();

	/**
	 * @return <b>true</b> iff the parameter of such name and type must be defined
	 */
	boolean mandatory() default true;

	/**
	 * @return the default value of the parameter if mandatory() is false; by default
	 *         it is an empty string, but it is always treated as a string (so it is
	 *         taken as a string constant without escaping, e.g. it can be just "1"
	 *         for the Integer type as well as "yes" for the Boolean type, etc)
	 */
	String defaultValue() default "";
}

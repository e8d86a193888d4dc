package com.siemens.fsp.f20.fu20.converter.scripts;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The mandatory annotation (to be) used to initialize an object describing the
 * formal parameters allowed to be passed to a source filter script in an
 * instantiation element or to the name of an action for some action script
 * class (including the source filter script class).
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface FormalParameters {

	/**
	 * @return the value gets the list of the formal parameters of the class
	 *
	 * @see Define
	 */
	Define[] value();
}

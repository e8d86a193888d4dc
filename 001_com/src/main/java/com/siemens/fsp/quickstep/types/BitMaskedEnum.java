/*
 * Declares a single-method contract for objects that report an int ordinal number.
 */
package com.siemens.fsp.quickstep.types;

public interface BitMaskedEnum {

	public int getOrdinalNumber();

}

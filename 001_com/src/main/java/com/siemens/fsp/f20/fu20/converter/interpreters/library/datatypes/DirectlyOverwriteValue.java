package com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes;

import org.eclipse.core.runtime.Assert;

/**
 * Specific type for direct overwrite enumeration type, which is used for representing the different direct overwrite values between two
 * configurations.<br>
 * The values have the same names as {@link AttributeValue}.
 */
public enum DirectlyOverwriteValue {
  /** Directly overwrite value is <code>false</code>. */
  FALSE,
  /** Directly overwrite value is <code>leaveValue</code>. */
  LEAVE_VALUE,
  /** Directly overwrite value is <code>true</code>. */
  TRUE;

  /**
   * Utility method for determining the directly overwrite value with the same name as the given attribute value.
   * 
   * @param attributeValue
   *          Attribute value to convert into directly overwrite value. Must not be <code>null</code>.
   * @return Corresponding directly overwrite value instance for attribute value, has never <code>null</code>.
   */
  public static final DirectlyOverwriteValue getValue(final AttributeValue attributeValue) {
    // Relies on the constant names matching those of AttributeValue; NONE has no counterpart here,
    // so valueOf throws IllegalArgumentException for it.
    final DirectlyOverwriteValue result = DirectlyOverwriteValue.valueOf(attributeValue.toString());
    // valueOf never returns null, so this assertion cannot trigger; failures surface as exceptions
    // from valueOf.
    Assert.isNotNull(result);

    return result;
  }
}

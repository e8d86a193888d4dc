package com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes;

import org.eclipse.core.runtime.Assert;

/**
 * Attribute value enumeration, which is used for representing the different attribute values between two configurations.
 */
public enum AttributeValue {
  /** Attribute value is <code>false</code>. */
  FALSE("false"),
  /** Attribute value is <code>leaveValue</code>. */
  LEAVE_VALUE("leaveValue"),
  /** Attribute value is <code>none</code>. */
  NONE("none"),
  /** Attribute value is <code>true</code>. */
  TRUE("true");

  /**
   * Utility method for determining the corresponding attribute value for the given string value (case insensitive).
   * 
   * @param attributeValue
   *          String value to convert into attribute value. Must not be <code>null</code>.
   * @return Corresponding attribute value instance for string value, has never <code>null</code>.
   */
  public static final AttributeValue getValue(final String attributeValue) {
    // Linear search over the four literals, ignoring case, so "TRUE" and "True" both map to TRUE.
    AttributeValue result = null;
    for (final AttributeValue value : AttributeValue.values()) {
      if (value._literal.equalsIgnoreCase(attributeValue)) {
        result = value;
        break;
      }
    }
    // An unknown string, or null, leaves result null and fails this assertion instead of returning
    // null.
    Assert.isNotNull(result);

    return result;
  }

  /**
   * The string literal.
   */
  private String _literal;

  /**
   * Creates the attribute value with the given string literal.
   */
  private AttributeValue(final String literal) {
    _literal = literal;
  }

  /**
   * Returns the string literal of the attribute value.
   * 
   * @return String literal.
   */
  public String getLiteral() {
    return _literal;
  }
}

package com.siemens.fsp.turia.i18n.builder.internal;

import java.util.Locale;

/**
 * Represents a module parameter and allows getting classes by the parameter.
 */
public abstract class Parameter {

  /** Indicates type of parameter. */
  public static enum Type {
    /** {@code boolean} type. */
    BOOLEAN,
    /** {@code class} type. */
    CLASS,
    /** {@code resource} type. */
    RESOURCE,
    /** {@code string} type. */
    STRING;
  }

  /** ID of the parameter. */
  private String _name;

  /** Type of the parameter. */
  private Type _type;

  /** Constant used for name reduction. */
  private static final int INT_5 = 5;

  /** Second constant used for name reduction. */
  private static final int INT_3 = 3;

  /**
   * Constructs new parameter declaration.
   *
   * @param parameterName Name of the parameter.
   * @param elementName Name of the element, could contain the important prefix &quot;def&quot;, which is
   *          removed.
   */
  public Parameter(String elementName, String parameterName) {
    setName(parameterName);
    // The element name maps to a Type by dropping an optional "def" prefix and the last five
    // characters; for example "defclassParam" gives "class", then CLASS. Names shorter than the
    // cut or not matching a Type constant throw at construction.
    setType(Type.valueOf(
        elementName.substring(elementName.startsWith("def") ? INT_3 : 0, elementName.length() - INT_5)
            .toUpperCase(Locale.ENGLISH)));
  }

  /**
   * @return the name
   */
  public String getName() {
    return _name;
  }

  /**
   * @param name the name to set
   */
  protected void setName(String name) {
    this._name = name;
  }

  /**
   * @return the type
   */
  public Type getType() {
    return _type;
  }

  /**
   * @param type the type to set
   */
  protected void setType(Type type) {
    this._type = type;
  }

}

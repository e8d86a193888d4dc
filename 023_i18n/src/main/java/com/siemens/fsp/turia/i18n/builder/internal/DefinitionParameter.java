package com.siemens.fsp.turia.i18n.builder.internal;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Represents an extension parameter and allows getting classes by the parameter.
 */
public class DefinitionParameter extends Parameter {

  /** Default logger. */
  private static Log logger = LogFactory.getLog(DefinitionParameter.class);

  /** Required flag, true by default. */
  private boolean _required;

  /** Multiple flag, false by default. */
  private boolean _multiple;

  /**
   * Constructs new parameter declaration.
   * 
   * @param elementName Name of the element, could contain the important prefix &quot;def&quot;, which is
   *          removed.
   * @param name Name of the parameter.
   * @param required Flag whether the parameter is required. Undefined means true.
   * @param multiple Flag whether the parameter is multiple. Undefined means false.
   */
  public DefinitionParameter(String elementName, String name, String required, String multiple) {
    super(elementName, name);

    // Anything except a case-insensitive "false", including null or an empty string, counts as
    // required.
    setRequired((required == null || !required.toLowerCase().equals("false")));
    // Only a case-insensitive "true" turns multiple on; null or an empty string leave it off.
    setmultiple((multiple != null) && multiple.toLowerCase().equals("true"));

    if (logger.isTraceEnabled()) {
      logger.trace(new StringBuilder(".DefinitionParameter: Created \"").append(this.toString()).append("\".")
          .toString());
    }
  }

  /**
   * @return the multiple
   */
  public boolean isMultiple() {
    return _multiple;
  }

  /**
   * @param multiple the multiple to set
   */
  protected void setmultiple(boolean multiple) {
    this._multiple = multiple;
  }

  /**
   * @return the required
   */
  public boolean isRequired() {
    return _required;
  }

  /**
   * @param required the required to set
   */
  protected void setRequired(boolean required) {
    this._required = required;
  }

  @Override
  public String toString() {
    return new StringBuilder("definition parameter: name = \"").append(this.getName()).append("\" required = \"")
        .append(this.isRequired()).append("\" multiple = \"").append(this.isMultiple()).append("\"").toString();
  }
}

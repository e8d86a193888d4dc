package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

public final class GetContentIDHandler extends SibxTemplateVariableHandler {

  @Override
  protected void validate() { 
    // no validation
  }

  /**
   * @return the identifier of the content of the current sibx file (the content of the "Content" template
   *         variable)
   */
  @Override
  protected String resolve() {
    // A fixed identifier that must match the name of the "Content" template variable.
    return "Content";
  }
}

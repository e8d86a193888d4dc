/*
 * Resolves the template variable to the fixed language code "en".
 */
package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

public final class GetDefaultLanguageHandler extends SibxTemplateVariableHandler {
  @Override
  protected String resolve() {
    return "en";
  }
}

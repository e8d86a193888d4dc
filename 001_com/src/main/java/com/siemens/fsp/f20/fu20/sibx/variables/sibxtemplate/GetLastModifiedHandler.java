/*
 * Resolves the template variable to a UTC timestamp of the last change. Without a current element,
 * it takes the latest change time among the global configuration and all panels. With an element,
 * it walks up the parents to the nearest panel or global configuration element and uses that
 * element's change time. If the walk finds neither, it falls back to the global configuration's
 * change time.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

public final class GetLastModifiedHandler extends SibxTemplateVariableHandler {
  private static final Log LOGGER = LogFactory
                          .getLog(SibxPlugin.getDefault(), GetLastModifiedHandler.class);

  @Override
  protected void validate() throws XMLExporterException {
    checkContext();
  }

  @Override
  protected String resolve() throws XMLExporterException {
    long lastTimeChanged = 0L;
    String retVal = "";
    ConfigElement currentElement = getElement();
    // For example, if the global configuration changed at t=100 and two panels at t=250 and t=180,
    // the maximum is 250 and that is what gets formatted.
    if (currentElement == null) {
      lastTimeChanged = ModelOnlineConverter.getLastTimeChangedUTC(getSibxContext().getGlobalConfigElement());
      for (ConfigElement elem : getSibxContext().getPanelElements()) {
        long date = ModelOnlineConverter.getLastTimeChangedUTC(elem);
        if (date > lastTimeChanged) {
          lastTimeChanged = date;
        }
      }
      retVal = getDateTimeStringUTC(lastTimeChanged);
      return retVal;
    } else {
      // A non-identified element only causes a warning. The walk below still runs for it.
      if (!currentElement.isInstanceOf("IdentifiedElement")) {
        if (LOGGER.isWarnEnabled()) {
          LOGGER.warn(".resolve(): unexpected, only Identified elements supported");
        }
      }
    }
    
    // walk up to the enclosing panel or global configuration element
    ConfigElement element = currentElement;
    // The current element counts too if it is itself a panel or global configuration element.
    while (element != null) {
      if (element.isInstanceOf("PanelElem")) {
        break;
      }
      if (element.isInstanceOf("GlobalConfigElem")) {
        break;
      }
      element = element.getParent();
    }
    if (element != null) {
      long dt = ModelOnlineConverter.getLastTimeChangedUTC(element);
      retVal = getDateTimeStringUTC(dt);
    } else {
      LOGGER.trace(new StringBuilder(".resolve(): element==null, currentElement=")
                                               .append(currentElement).toString());
      // Reached when no ancestor is a panel or global configuration element.
      long dt = ModelOnlineConverter.getLastTimeChangedUTC(getSibxContext().getGlobalConfigElement());
      retVal = getDateTimeStringUTC(dt);
    }
    return retVal;
  }
}

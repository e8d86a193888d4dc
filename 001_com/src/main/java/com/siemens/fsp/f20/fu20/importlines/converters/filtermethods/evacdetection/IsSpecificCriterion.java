/*
 * Decides whether the source element's subtree matches the criterion named by the script parameter
 * searchCriterion. EVAC_ONLY delegates to EvacTriggers.isEvacOnlySubtree and FIRE_ONLY to
 * FireTriggers.isFireOnlySubtree. MIXED matches when neither holds. A fresh helper is created per
 * call, and the result is trace-logged.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.filtermethods.evacdetection;

import com.siemens.fsp.f20.fu20.converter.scripts.Define;
import com.siemens.fsp.f20.fu20.converter.scripts.FilterContext;
import com.siemens.fsp.f20.fu20.converter.scripts.FilterMethodDefinition;
import com.siemens.fsp.f20.fu20.converter.scripts.FormalParameters;
import com.siemens.fsp.f20.fu20.converter.scripts.ScriptParameter.Type;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * The default NO_CRITERION makes isMatching fail its Assert, so each script use must pass a real
 * criterion.
 */
@FormalParameters(
    @Define(name = "searchCriterion", type = Type.STRING, mandatory = true, defaultValue = "NO_CRITERION"))
public class IsSpecificCriterion extends FilterMethodDefinition {

  private static final Log logger = LogFactory.getLog(
      ImportLinesPlugin.getDefault(),
      IsSpecificCriterion.class);


  @Override
  public boolean isMatching(FilterContext context, Map<String, String> parameters) {

    boolean isMatching = false;

    String searchCriterion = super.getString("searchCriterion", parameters);

    ConfigElement element = context.getSourceElement();
    // Strings other than the four handled values fall through and leave isMatching false.
    if (searchCriterion.equals("NO_CRITERION")) {
      // Integrity check: just process for defined search criteria
      Assert.isLegal(false, "ActionMehtod <IsSpecificCriterion> must not be used!");

    }
    else if (searchCriterion.equals("EVAC_ONLY")) {
      isMatching = new EvacTriggers().isEvacOnlySubtree(element);
    }
    else if (searchCriterion.equals("FIRE_ONLY")) {
      isMatching = new FireTriggers().isFireOnlySubtree(element);
    }
    else if (searchCriterion.equals("MIXED")) {

      boolean isFire = new FireTriggers().isFireOnlySubtree(element);
      boolean isEvac = new EvacTriggers().isEvacOnlySubtree(element);
      // Both checks false gives true. A fire-only subtree (fire true, evac false) gives false.
      isMatching = !(isEvac || isFire);

    }

    if (logger.isTraceEnabled()) {
      // The elementId entry may be missing, so null is shown as "no elementId" instead of being
      // cast.
      Object eid = element.get("elementId");
      String elemntIdAsString = (eid == null) ? "no elementId"
          : ((ElementId) eid).toString();
      logger
          .trace(String.format(
              ".isMatching: Criterion: <%s> for element <%s>(%s) result:%s  ",
              searchCriterion, element.getElementType().getTypeName(),
              elemntIdAsString, isMatching));

    }
    return isMatching;

  }


  public IsSpecificCriterion() {
    init();
  }

}

package com.siemens.fsp.f20.fu20.applicationtemplates.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.utils.base.ElementFilter;

/**
 * Element filter for constraints services. Rejects read-writable elements which lie below an application template
 * element.
 * 
 */
public class ConstraintElementFilter implements ElementFilter {

  /**
   * Creates a new Object.
   */
  public ConstraintElementFilter() {

  }

  /**
   * Checks if the passed element matches this filter. This is not the case if the element is read-writable and has an
   * ancestor of type <code>APTNames.ELEMENT_CONTAINER</code>
   * 
   * @param elem to check
   * @return <code>true</code> if its a valid element
   */
  public boolean accept(final ConfigElement elem) {

    // don't force read-writable elements which are inside of an
    // application template element
    if (elem.getStatus().equals(ConfigElement.Status.READ_WRITABLE)
        && (elem.getAncestor(APTNames.ELEMENT_CONTAINER) != null)) {
      // if this is the case -> not accepted
      return false;
    } else {
      // Elements with any other status, or read-writable ones outside an application template, are
      // always accepted.
      return true;
    }
  }
}

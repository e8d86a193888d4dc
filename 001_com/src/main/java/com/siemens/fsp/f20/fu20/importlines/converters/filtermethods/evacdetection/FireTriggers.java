package com.siemens.fsp.f20.fu20.importlines.converters.filtermethods.evacdetection;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Iterator;

/*
 * Helper class with specific logic for fire detection
 */
public class FireTriggers extends EvacTriggers {

  /**
   * Checks if the subtree of the element has only fire references.
   * 
   * This means the following conditions must be fulfilled for every element of the subtree,
   * including the root:
   * 
   * 1.) The contained elements (except infrastructure elements) must not match any specific evac
   * criterion
   * 
   * 2.) The element must not reference any evac element
   * 
   * @param element root of subtree to check
   * @return true if only fire references.
   */
  public boolean isFireOnlySubtree(ConfigElement element) {

    // Every descendant must satisfy both fire conditions; the first failure ends the walk with
    // false.
    Iterator<ConfigElement> allChildren = element.getAllContents();

    while (allChildren.hasNext()) {
      ConfigElement child = allChildren.next();

      // any child not fulfilling the fire criterion breaks the rule
      if (!(fireWithChildren(child) && hasOnlyFireReferences(child))) {
        return false;
      }
    }

    // check if root itself fulfills the fire criterion
    if (fireWithChildren(element) && hasOnlyFireReferences(element)) {
      return true;
    }

    return false;
  }

  /**
   * The first condition for check if element belongs to the fire subtree:
   * 
   * The contained elements (except infrastructure elements) must not match any specific evac
   * criterion
   * 
   * @param element the root element of the subtree to check
   * @return true condition matches.
   */
  boolean fireWithChildren(ConfigElement element) {

    // Stays true when the element has no contents or all of them are infrastructure.
    boolean hasOnlyFireChildren = true;
    Iterator<ConfigElement> iterator = element.getAllContents();

    while (iterator.hasNext()) {
      ConfigElement containtChild = iterator.next();

      // do not check infrastructure element types
      if (isInfraStructure(containtChild)) {
        continue;
      }

      // Infrastructure elements are skipped above, so only the remaining descendants can turn the
      // result to false.
      boolean isEvac = checkSpecificEvacCriterions(containtChild);

      if (isEvac) {
        hasOnlyFireChildren = false;
        break;
      }
    }

    return hasOnlyFireChildren;
  }

  /**
   * Checks if the elements references only fire elements.
   * 
   * @param element to check
   * @return true element references only fire elements
   */
  boolean hasOnlyFireReferences(ConfigElement element) {

    // An element without references counts as referencing only fire elements.
    boolean hasOnlyFireReferences = true;
    for (ConfigElement referencedElement : element.getReferences()) {
      if (isEvacElement(referencedElement)) {
        hasOnlyFireReferences = false;
        break;
      }
    }

    return hasOnlyFireReferences;
  }
}

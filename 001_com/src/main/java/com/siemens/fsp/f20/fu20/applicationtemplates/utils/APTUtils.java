package com.siemens.fsp.f20.fu20.applicationtemplates.utils;

import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveDetector;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.archive.security.ItemKeyProvider;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.core.runtime.Assert;

/** Utility class to gather some useful methods for APT import/paste. */
public abstract class APTUtils {
  /** Defines config file name within APT resource. */
  public static final String CONFIG_FILE_NAME = "config.xml";

  /** Defines the APT_FILE_EXTENSION */
  public static final String APT_FILE_EXTENSION = ".apt";

  /** Defines the APT_MASK */
  public static final String APT_MASK = "*" + APT_FILE_EXTENSION;

  /** Defines the detector for non-encrypted APT data. */
  public static final CommonArchiveDetector UNENCRYPTED_DETECTOR = new CommonArchiveDetector(
      Collections.singleton(".apt"), Collections.<String> emptySet(), new ItemKeyProvider());

  /** Defines the detector for encrypted APT data. */
  public static final CommonArchiveDetector ENCRYPTED_DETECTOR = new CommonArchiveDetector(
      Collections.<String> emptySet(), Collections.singleton(".apt"), new ItemKeyProvider());

  /** List of child groups, which have to be taken into account in APT environment */
  private static final Collection<String> SPECIAL_CHILDGROUPS = Arrays.asList(new String[] { "area",
      "controlGroupExtinguishing" });

  /**
   * Checks if the given item supports APTs, i.e. its root element type has the APT hosts child group.
   *
   * @param item the item to check, may be <code>null</code>
   *
   * @return <code>true</code> if APTs are supported
   */
  public static boolean isAPTSupported(BaseItem item) {
    // The root element type must define the APT hosts child group; an item without it, or a null
    // item, does not support APTs.
    if (item == null || item.getRootElement().getElementType().getChildGroup(APTNames.CHILDGROUP_HOSTS) == null) {
      return false;
    }
    return true;
  }

  /**
   * Compares two nodes for equality, based on their address and their type and the amount of their children
   * 
   * @param source
   * @param target
   * @param considerAddress
   * @return true if both nodes has same type and same address (only if <code>considerAddress==true</code>)
   */
  private static boolean isNodeEqual(final Node source, final Node target, final boolean considerAddress) {

    // the amount of children has to be equal, otherwise false
    if (source.getChildren().size() != target.getChildren().size()) {
      // Equal child counts are required here so the parallel iteration in isElementMergeAllowed
      // never runs out of target children.
      return false;
    }

    // if both are null, this handled as equal
    final ConfigElement sourceElem = source.getElement();
    final ConfigElement targetElem = target.getElement();
    if ((sourceElem == null) && (targetElem == null)) {
      // Two nodes without elements count as equal regardless of address.
      return true;
    } else if ((sourceElem != null) && (targetElem != null)) {
      // on here, both are not null, the check for type (and address) could be done
      final String sourceType = sourceElem.getElementType().getTypeName();
      final String targetType = targetElem.getElementType().getTypeName();
      boolean addressEqual = true;

      if (considerAddress) {
        // The address attribute is cast to Integer, so a non-Integer value throws
        // ClassCastException.
        final Integer sourceAddress = (Integer) sourceElem.get("address");
        final Integer targetAddress = (Integer) targetElem.get("address");
        if (sourceAddress != null) {
          addressEqual = sourceAddress.equals(targetAddress);
        } else {
          // A missing source address matches only a missing target address.
          addressEqual = (targetAddress == null);
        }
      }
      if (addressEqual && sourceType.equals(targetType)) {
        return true;
      } else {
        return false;
      }
    }
    // on here, one of both is null, the other one not, both are not equal
    return false;

  }

  /**
   * Checks if the given node has a reference (a net ref)
   * 
   * @param node
   * @return <code>true</code> if there is at least one reference
   */
  private static boolean hasReferences(Node node) {
    ConfigElement element = node.getElement();
    if (element != null) {
      return !element.getReferences().isEmpty();
    } else {
      return false;
    }

  }

  /**
   * Checks if all nodes are able to be merged From APT to control. Basically, all nodes must be the same, otherwise not
   * mergable; also nodes which have references aren't allow to be merged.
   * 
   * @param sourceRoot
   * @param targetRoot
   */
  public static boolean isElementMergeAllowed(Node sourceRoot, Node targetRoot) {
    // The top nodes are compared by type and child count only; addresses are compared from the
    // first child level down.
    return APTUtils.isElementMergeAllowed(sourceRoot, targetRoot, true);
  }

  // addresses are compared for all nodes except the top nodes
  private static boolean isElementMergeAllowed(Node sourceRoot, Node targetRoot, boolean topNodes) {
    Assert.isNotNull(sourceRoot);
    Assert.isNotNull(targetRoot);
    // at first check if the target has no references and both nodes are equal
    if (hasReferences(targetRoot) || !isNodeEqual(sourceRoot, targetRoot, !topNodes)) {
      return false;
    } else {
      // if they are same, check children
      final Iterator<Node> sourceIter = sourceRoot.getChildren().iterator();
      final Iterator<Node> targetIter = targetRoot.getChildren().iterator();

      // Children are paired by position, so equal element sets in different orders are not
      // mergeable.
      while (sourceIter.hasNext()) {
        final Node sourceChild = sourceIter.next();
        final Node targetChild = targetIter.next();
        if (!isElementMergeAllowed(sourceChild, targetChild, false)) {
          return false;
        }
      }
    }
    // on here all nodes are either same or null
    return true;
  }

  /**
   * Checks if the paste of the given element into a parent element's child group is allowed. The limitations referring
   * to the given metadata is checked after-through, while areas and control group extinguishing are checked separately
   * against the upper bound of the child group.
   * 
   * @param elem to check for
   * @param parent where the new element should be inserted to
   * @param childGroupMD the child group this element is to be added to later
   * @return <code>true</code> if this paste is allowed
   */
  public static boolean isPasteAllowed(Constraints constraints, ConfigElement elem, ConfigElement parent,
      ChildGroup childGroupMD) {
    Assert.isNotNull(constraints);
    Assert.isNotNull(elem);
    Assert.isNotNull(parent);
    Assert.isNotNull(childGroupMD);

    boolean result;

    if (SPECIAL_CHILDGROUPS.contains(childGroupMD.getName())) {
      // for these child groups the current amount of children of the parent
      // is compared with the upper bound of the child group
      final int allowedChildren = childGroupMD.getUpperBound();
      final int currentChildren = parent.getChildren(childGroupMD.getName()).size();
      // Strict comparison: with an upper bound of 2 and 2 existing children the paste is refused.
      result = (allowedChildren > currentChildren);
    } else {
      // check the same for all other child groups
      result = constraints.getCoreConstraints().isPasteElementAllowed(elem, parent, childGroupMD);
    }
    return result;
  }
}

/*
 * Moves through the destination tree to the next or previous assignable node, and through the type
 * tree to the next selectable node. Forward navigation in the destination tree combines two means.
 * A flat list of assignable nodes is used for stepping with wrap-around from a node that is itself
 * assignable. From any other node it walks the tree: getNextAssignableChildNode scans the children
 * after a starting child and descends into subtrees, and getNextAssignableNodeFromParent climbs
 * parent by parent until a later sibling subtree yields a match. Backward navigation from a
 * non-assignable node first goes forward, then steps back from there. The class holds no state
 * besides its logger.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal;

import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModelNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationEntryNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeNode;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;

import org.eclipse.core.runtime.Assert;

/** Navigation between the nodes in the source and the destination trees. */
public abstract class NavigationUtils {

    /**
     * Every trace message is built only inside an isTraceEnabled check, so normal runs skip the
     * string building; error messages are always logged.
     */
    private static final Log logger = LogFactory.getLog(AssignUIPlugin.getDefault(), NavigationUtils.class);

    /**
     * Shared prefix of the three trace messages in getNextAssignableNodeFromParent.
     */
    private static final String LOG_MSG_GET_NEXT_ASSIGNABLE_NODE_FROM_PARENT_TARGET_NODE =
                                                                                         ".getNextAssignableNodeFromParent: targetNode: <";

    private static final String LOG_MSG_CLOSING_SIGN = ">";

    /**
     * startNode and the list must be non-null and the list non-empty, otherwise Assert throws. The
     * branch depends on startNode: an assignable node steps through the list, a node with
     * assignable children goes down, and any other node climbs up.
     */
    public static DestinationEntryNode getNextAssignable(final DestinationEntryNode startNode,
                                                         final List<DestinationEntryNode> assignableDestinationNodes) {
        // Precondition.
        Assert.isNotNull(startNode);
        Assert.isNotNull(assignableDestinationNodes);
        Assert.isLegal(!assignableDestinationNodes.isEmpty());

        if (logger.isTraceEnabled()) {
            logger.trace(new StringBuilder("getNextAssignable: startNode: <").append(startNode.get("label.text"))
                                                                             .append(LOG_MSG_CLOSING_SIGN)
                                                                             .toString());
        }

        DestinationEntryNode nextNode = startNode;
        if (nextNode.isAssignable()) {
            // Steps one place forward and wraps: in a list of three with startNode at index 2,
            // position becomes 3, equals the size and is reset to 0. A start node missing from the
            // list gives indexOf -1, so position 0, the first element.
            int position = assignableDestinationNodes.indexOf(nextNode) + 1;
            if (position == assignableDestinationNodes.size()) {
                position = 0;
            }
            nextNode = assignableDestinationNodes.get(position);

        } else if (nextNode.hasAssignableChildren()) {
            // A null starting child makes the search begin at the first child, so the result is
            // the first assignable node in this subtree in child order.
            nextNode = getNextAssignableChildNode(nextNode, null);

        } else {
            // A null result means no assignable node follows in the tree, so navigation wraps to
            // the first list element.
            nextNode = getNextAssignableNodeFromParent(nextNode);
            if (nextNode == null) {
                nextNode = assignableDestinationNodes.get(0);
            }
        }

        return nextNode;
    }

    /**
     * Returns the first assignable node in child order after startingNode. It descends into
     * children that are not assignable themselves but report assignable children, and returns null
     * if none is found.
     */
    public static DestinationEntryNode getNextAssignableChildNode(final AssignModelNode parentNode,
                                                                  final DestinationEntryNode startingNode) {

        DestinationEntryNode nextTargetNode = null;
        // When startingNode is null or not a direct child of parentNode, scanning starts at the
        // first child.
        boolean isStartingPositionReached =
                                          startingNode == null || !parentNode.getChildren().contains(startingNode);

        if (logger.isTraceEnabled()) {
            logger.trace(new StringBuilder("getNextAssignableChildNode: parentNode: <").append(parentNode.get("label.text"))
                                                                                       .append(">, startingNode: <")
                                                                                       .append(startingNode == null ? "--null--"
                                                                                                                     : startingNode.get("label.text"))
                                                                                       .append(LOG_MSG_CLOSING_SIGN)
                                                                                       .toString());
        }
        for (final AssignModelNode childNode : parentNode.getChildren()) {
            // Children that are not destination entries are logged as errors and skipped; they
            // take no part in finding the start position.
            if (!(childNode instanceof DestinationEntryNode)) {
                logger.error(new StringBuilder("getNextAssignableChildTargetNode: node: <").append(parentNode.get("label.text"))
                                                                                           .append("> has child of invalid type: <")
                                                                                           .append(childNode)
                                                                                           .append(LOG_MSG_CLOSING_SIGN)
                                                                                           .toString());
                continue;
            }

            final DestinationEntryNode childTargetNode = (DestinationEntryNode) childNode;

            if (!isStartingPositionReached) {
                // The starting node itself is skipped, so the scan resumes with its next sibling.
                isStartingPositionReached = childNode.equals(startingNode);
                if (isStartingPositionReached) {
                    continue;
                }
            }
            if (isStartingPositionReached) {
                if (childTargetNode.isAssignable()) {
                    nextTargetNode = childTargetNode;
                } else if (childTargetNode.hasAssignableChildren()) {
                    // startingNode is passed down unchanged, so the inner scan skips past it only
                    // if it is also among this child's children; otherwise that child is scanned
                    // from its first child. A null result lets the loop move on to the next
                    // sibling.
                    nextTargetNode = getNextAssignableChildNode(childTargetNode, startingNode);
                }
            }

            if (nextTargetNode != null) {
                break;
            }
        }
        return nextTargetNode;
    }

    /**
     * Climbs the tree from targetNode. At each entry-node parent it scans the siblings after the
     * current node, and if that finds nothing it repeats one level up. Example: top D has entries
     * E1 and E2, and E1 has children x and y. From x, y is returned if it is assignable. Otherwise
     * the climb scans D's children after E1 and returns E2 if E2 or one of its descendants
     * qualifies. A null parent, or a parent of another type, gives null.
     */
    public static DestinationEntryNode getNextAssignableNodeFromParent(final DestinationEntryNode targetNode) {
        DestinationEntryNode nextNode = null;
        final AssignModelNode parentNode = targetNode.getParent();

        if (logger.isTraceEnabled()) {
            logger.trace(new StringBuilder(NavigationUtils.LOG_MSG_GET_NEXT_ASSIGNABLE_NODE_FROM_PARENT_TARGET_NODE).append(targetNode.get("label.text"))
                                                                                                                     .append(LOG_MSG_CLOSING_SIGN)
                                                                                                                     .toString());
        }

        if (parentNode != null) {

            if (parentNode instanceof DestinationEntryNode) {
                final DestinationEntryNode parentTargetNode = (DestinationEntryNode) parentNode;

                if (logger.isTraceEnabled()) {
                    logger.trace(new StringBuilder(NavigationUtils.LOG_MSG_GET_NEXT_ASSIGNABLE_NODE_FROM_PARENT_TARGET_NODE).append(targetNode.get("label.text"))
                                                                                                                             .append(">, parentNode: <")
                                                                                                                             .append(parentTargetNode.get("label.text"))
                                                                                                                             .append(LOG_MSG_CLOSING_SIGN)
                                                                                                                             .toString());
                }
                // The guard skips the sibling scan when the parent reports no assignable children;
                // the climb below runs either way when nothing was found.
                if (parentTargetNode.hasAssignableChildren()) {
                    nextNode = getNextAssignableChildNode(parentTargetNode, targetNode);
                }

                if (nextNode == null) {
                    nextNode = getNextAssignableNodeFromParent(parentTargetNode);
                }
            } else if (parentNode instanceof DestinationNode) {
                final DestinationNode parentTargetNode = (DestinationNode) parentNode;

                if (logger.isTraceEnabled()) {
                    logger.trace(new StringBuilder(NavigationUtils.LOG_MSG_GET_NEXT_ASSIGNABLE_NODE_FROM_PARENT_TARGET_NODE).append(targetNode.get("label.text"))
                                                                                                                             .append(">, parentNode: <")
                                                                                                                             .append(parentTargetNode.get("label.text"))
                                                                                                                             .append(LOG_MSG_CLOSING_SIGN)
                                                                                                                             .toString());
                }

                // A DestinationNode parent ends the climb: only the siblings after targetNode are
                // scanned, with no further recursion. When called from getNextAssignable, a null
                // here makes that method wrap to the first list element.
                nextNode = getNextAssignableChildNode(parentTargetNode, targetNode);
                if (nextNode == null) {
                    logger.error(new StringBuilder(".getNextAssignableNodeFromParent: node: <").append(parentTargetNode.get("label.text"))
                                                                                                .append("> shold have some assignable chidren but has none")
                                                                                                .toString());
                }
            } else {
                logger.error(new StringBuilder(".getNextAssignableNodeFromParent: node: <").append(targetNode.get("label.text"))
                                                                                            .append("> has parent of invalid type: <")
                                                                                            .append(parentNode)
                                                                                            .append(LOG_MSG_CLOSING_SIGN)
                                                                                            .toString());
            }
        }
        return nextNode;
    }

    /**
     * @return the next {@link TypeNode} that is selectable or
     * <code>null</code> if no more {@link TypeNode}s are available.
     */
    public static TypeNode getNextSelectable(final TypeNode startNode) {

        // Precondition.
        Assert.isNotNull(startNode);

        TypeNode nextNode = null;
        // A depth-first, pre-order search: startNode itself is returned when it is both active and
        // selectable, otherwise its typed children are searched in order. It never moves to
        // siblings or ancestors, so null means nothing in this subtree qualifies. Example: an
        // inactive start with children c1 (inactive, no children) and c2 (active, selectable)
        // returns c2.
        if (startNode.isActive() && startNode.isSelectable()) {
            nextNode = startNode;
        } else {
            nextNode = getNextSelectableChild(startNode);
        }

        return nextNode;
    }

    /**
     * Searches only the descendants, never startNode itself, by calling getNextSelectable on each
     * typed child and stopping at the first non-null result. The mutual recursion ends at nodes
     * without typed children.
     */
    public static TypeNode getNextSelectableChild(final TypeNode startNode) {

        // Precondition.
        Assert.isNotNull(startNode);

        TypeNode nextNode = null;
        for (final TypeNode childNode : startNode.getTypedChildren()) {
            nextNode = getNextSelectable(childNode);
            if (nextNode != null) {
                break;
            }
        }
        return nextNode;
    }

    /**
     * Same preconditions as getNextAssignable. An assignable start steps back in the list; any
     * other start is first moved forward, then stepped back from there.
     */
    public static DestinationEntryNode getPreviousAssignable(final DestinationEntryNode startNode,
                                                             final List<DestinationEntryNode> assignableDestinationNodes) {
        // Precondition.
        Assert.isNotNull(startNode);
        Assert.isNotNull(assignableDestinationNodes);
        Assert.isLegal(!assignableDestinationNodes.isEmpty());

        if (logger.isTraceEnabled()) {
            logger.trace(new StringBuilder("getPreviousAssignable: startingNode: <").append(startNode.get("label.text"))
                                                                                    .append(LOG_MSG_CLOSING_SIGN)
                                                                                    .toString());
        }

        DestinationEntryNode previousNode = startNode;
        if (previousNode.isAssignable()) {

            // Steps one place back and wraps: with startNode at index 0, position is -1 and
            // becomes size - 1, the last element. A start missing from the list gives -2, which
            // also maps to the last element.
            int position = assignableDestinationNodes.indexOf(previousNode) - 1;
            if (position < 0) {
                position = assignableDestinationNodes.size() - 1;
            }
            previousNode = assignableDestinationNodes.get(position);

        } else {
            // Example: list [a, b, c] and a non-assignable startNode s whose forward result is b.
            // The recursive call on b takes the list branch and returns a. The equality check
            // keeps the method from calling itself with the same node.
            final DestinationEntryNode nextNode = getNextAssignable(previousNode, assignableDestinationNodes);

            if (!previousNode.equals(nextNode)) {
                previousNode = getPreviousAssignable(nextNode, assignableDestinationNodes);
            }
        }

        return previousNode;
    }

    /**
     * Scans the children in list order from the one after startingNode and descends with
     * getNextAssignableChildNode. For the same arguments it therefore returns the same node as
     * getNextAssignableChildNode.
     */
    public static DestinationEntryNode getPreviousAssignableChildNode(final AssignModelNode parentNode,
                                                                      final DestinationEntryNode startingNode) {

        DestinationEntryNode previousTargetNode = null;
        boolean isStartingPositionReached =
                                          startingNode == null || !parentNode.getChildren().contains(startingNode);

        if (logger.isTraceEnabled()) {
            logger.trace(new StringBuilder("getNextAssignableChildNode: parentNode: <").append(parentNode.get("label.text"))
                                                                                       .append(">, startingNode: <")
                                                                                       .append(startingNode == null ? "--null--"
                                                                                                                     : startingNode.get("label.text"))
                                                                                       .append(LOG_MSG_CLOSING_SIGN)
                                                                                       .toString());
        }
        for (final AssignModelNode childNode : parentNode.getChildren()) {
            if (!(childNode instanceof DestinationEntryNode)) {
                logger.error(new StringBuilder("getNextAssignableChildTargetNode: node: <").append(parentNode.get("label.text"))
                                                                                           .append("> has child of invalid type: <")
                                                                                           .append(childNode)
                                                                                           .append(LOG_MSG_CLOSING_SIGN)
                                                                                           .toString());
                continue;
            }

            final DestinationEntryNode childTargetNode = (DestinationEntryNode) childNode;

            if (!isStartingPositionReached) {
                isStartingPositionReached = childNode.equals(startingNode);
                if (isStartingPositionReached) {
                    continue;
                }
            }
            if (isStartingPositionReached) {
                if (childTargetNode.isAssignable()) {
                    previousTargetNode = childTargetNode;
                } else if (childTargetNode.hasAssignableChildren()) {
                    previousTargetNode = getNextAssignableChildNode(childTargetNode, startingNode);
                }
            }

            if (previousTargetNode != null) {
                break;
            }
        }
        return previousTargetNode;
    }

}

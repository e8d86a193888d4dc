package com.siemens.fsp.f20.fu20.migration.ui.model;

import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIResourceKeys;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModel;
import com.siemens.fsp.f20.fu20.migration.model.MigrationUseCaseType;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategoryProvider;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.SourceConfigurationInfo;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.migration.ui.adapters.NodeComparator;
import com.siemens.fsp.f20.fu20.migration.ui.plugin.MigrationUIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The Migration Model is the specific "data object" of Migration Tool
 */
public class UIMigrationModel extends MigrationModel {

  /**
   * The Migration UI Plug-in logger 
   */
  private static final Log logger = LogFactory.getLog(MigrationUIPlugin.getDefault(), UIMigrationModel.class);
  
  /**
   * Label of the invisible root that holds one child per supported model category.
   */
  private static final String CATEGORY_ROOT_NAME = "CategoryRoot";

  /**
   * End delimeter for logging
   */
  protected static final String LOG_MSG_END = ">";

  /**
   * Log message constant
   */
  protected static final String NO_ELEMENT = "--null--";

  /**
   * The source element tree
   */
  private final UISourceNode _sourceNode;

  /**
   * The target element tree
   */
  private final UITargetNode _targetNode;
  
  /**
   * The category tree.
   */
  private final BaseNode _categoryNode = createCategoryNode();
  
  /**
   * The problem summary of the selected nodes (multi or single)
   */
  private UINode _problemNode;

  /**
   * List of assignable UI target nodes in tree order
   */
  private List<UITargetNode> _assignableTargetNodes;
  
  /**
   * Sorts the child nodes of the target tree.
   */
  private final Comparator<Node> _nodeComparator;
  

  /**
   * Creates a new instance
   */
  public UIMigrationModel(final MigrationModel migrationModel, final UITargetNode oldTargetRoot, final List<? extends Node> selectedNodes) {
    // Takes every model value from the given model. Only the UI target root and the selection come
    // from the caller.
    this(migrationModel.getCategory(),
             migrationModel.getSourceNode(),
             migrationModel.getTargetNode(),
             migrationModel.getUseCaseType(),
             migrationModel.getSourceConfigurationInfo(),
             oldTargetRoot,
             selectedNodes,
             migrationModel.getModelCategoryProvider());
  }
  
  /**
   * Creates a new instance
   */
  public UIMigrationModel(final ModelCategory category,
                          final SourceNode sourceNode,
                          final TargetNode targetNode,
                          final MigrationUseCaseType useCaseType,
                          final SourceConfigurationInfo sourceConfigurationInfo,
                          final UITargetNode oldTargetRoot,
                          final List<? extends Node> selectedNodes,
                          final ModelCategoryProvider provider) {
    super(category,
          sourceNode,
          targetNode,
          sourceConfigurationInfo,
          provider);
    // The use case type is not passed to the super constructor, so it is set separately here.
    setUseCaseType(useCaseType);
    this._nodeComparator = new NodeComparator();
    this._sourceNode = createUISourceNode(sourceNode, null);
    // Must exist before createUITargetNode runs, because that method fills this list while it
    // walks the tree.
    this._assignableTargetNodes = new ArrayList<UITargetNode>();  
    // An existing root is reused, so views that hold it keep a valid reference. Its old children
    // are dropped first, so the tree is not duplicated.
    if(oldTargetRoot != null) {
      this._targetNode = oldTargetRoot;
      this._targetNode.removeAllChildren();
    } else {
      this._targetNode = new RootUITargetNode();
    }
    // The real target tree always sits one level below the root node.
    this._targetNode.addChild(createUITargetNode(targetNode, this._targetNode));
    if(this._problemNode == null) {
      this._problemNode = createUIProblemNode(selectedNodes);
    }

    // Lists the assignable target nodes in the order used by next and previous navigation.
    if (logger.isTraceEnabled()) {
      logger.trace(new StringBuilder(
          "UIMigrationModel: assignableTargetNodes: <").append(
          this._assignableTargetNodes.size()).append(
          LOG_MSG_END).append(": [").toString());
      for (final UITargetNode uiTargetNode : this._assignableTargetNodes) {
        logger.trace(new StringBuilder(" <").append(uiTargetNode.getText()).append("> ").toString());
      }
      logger.trace("UIMigrationModel: ]");
    }
  }

  private UINode createUIProblemNode(List<? extends Node> selectedNodes) {
    return new UIProblemNode(selectedNodes);
  }

  
  /**
   * Compute the source nodes tree from the source nodes
   * @param sourceNode    - The source node from that the UISource-node hierarchy tree is computed
   * @param parent        - The parent of the current UISource-node
   * @return the created UISource-node hierarchy tree
   */
  private UISourceNode createUISourceNode(final SourceNode sourceNode, final SourceNode parent) {
    UISourceNode uiSourceNode = null;

    if (sourceNode != null) {
      uiSourceNode = new UISourceNode(sourceNode);
      if (parent != null) {
        uiSourceNode.setParent(parent);
      }
      for (final Node child : sourceNode.getChildren()) {
        uiSourceNode.addChild(createUISourceNode((SourceNode) child, uiSourceNode));
      }
    }

    return uiSourceNode;
  }

  /**
   * Compute the target nodes tree from the target nodes
   * @param targetNode  - The target node from that on UITarget-node hierarchie is computed
   * @param parent - The parent of the current UITarget-Node
   * @return the created UITarget-node hierarchy tree
   */
  private UITargetNode createUITargetNode(final TargetNode targetNode, final TargetNode parent) {
    UITargetNode uiTargetNode = null;

    if (targetNode != null) {
      uiTargetNode = new UITargetNode(targetNode);
      if (parent != null) {
        uiTargetNode.setParent(parent);
      }
      // contains relies on UITargetNode.equals, which compares the wrapped target nodes. A target
      // node reached twice is therefore listed only once.
      if (targetNode.isAssignable() && !this._assignableTargetNodes.contains(uiTargetNode)) {
        this._assignableTargetNodes.add(uiTargetNode);
      }
      if (!targetNode.getChildren().isEmpty()) {
        // Sorts a copy, so the child order of the underlying target node is left unchanged.
        List<Node> children = new ArrayList<Node>(targetNode.getChildren());
        Collections.sort(children, this._nodeComparator);
        for (final Node child : children) {
          uiTargetNode.addChild(createUITargetNode((TargetNode) child, uiTargetNode));
        }
      }
    }

    return uiTargetNode;
  }

  /**
   * Gets the first active node below the given <b>startingNode</b>
   * @param startingNode  - The parent node
   * @return the first active UISource-Node below the given parent. If there do not exist
   *         an active node the method return null.
   */
  public UISourceNode getFirstActiveSourceNode(final UISourceNode startingNode) {
    UISourceNode firstActiveSourceNode = null;

    if (logger.isTraceEnabled()) {
      logger.trace(new StringBuilder("getFirstActiveSourceNode: parentNode: <").append(startingNode.getText()).append(LOG_MSG_END).toString());
    }

    firstActiveSourceNode = getFirstActiveChildSourceNode(startingNode);

    return firstActiveSourceNode;
  }

  /**
   * Gets the active child source node below the given paren node.
   * @param parentNode  - The paren node
   * @return the first active source node that the given parent node has
   */
  private UISourceNode getFirstActiveChildSourceNode(final UISourceNode parentNode) {
    UISourceNode firstActiveSourceNode = null;

    if (logger.isTraceEnabled()) {
      logger.trace(new StringBuilder("getFirstActiveChildSourceNode: parentNode: <").append(parentNode.getText()).append(LOG_MSG_END).toString());
    }

    for (final Node childNode : parentNode.getChildren()) {
      if (childNode instanceof UISourceNode) {
        final UISourceNode uiChildSourceNode = (UISourceNode) childNode;
        if (uiChildSourceNode.isActive()) {
          firstActiveSourceNode = uiChildSourceNode;
        } else {
          firstActiveSourceNode = getFirstActiveChildSourceNode(uiChildSourceNode);
        }
      } else {
        logger.error(new StringBuilder(
            "getFirstActiveChildSourceNode: node: <").append(
            parentNode.getText()).append(
            "> has child of invalid type: <").append(
            childNode).append(
            LOG_MSG_END).toString());
      }
      if (firstActiveSourceNode != null) {
        break;
      }
    }
    return firstActiveSourceNode;
  }

  /**
   * This method starts from the <b>startingNode</b> and returns the first assignable child <b>targetNode</b>,
   * if it exists. Otherwise returns <code>null</code>.
   * 
   * @param parentNode    - The parent node
   * @param startingNode  - The node to start from
   * @return the first assignable child of the starting node
   */
  private UITargetNode getNextAssignableChildTargetNode(final UITargetNode parentNode, final UITargetNode startingNode) {
    UITargetNode nextTargetNode = null;
    // The recursion below passes startingNode on to a grandchild level, where it is not a direct
    // child. That makes the nested scan start from the beginning.
    boolean isStartingPositionReached = startingNode == null || !parentNode.getChildren().contains(startingNode);

    if (logger.isTraceEnabled()) {
      logger.trace(new StringBuilder(
          "getNextAssignableChildTargetNode: parentNode: <").append(
          parentNode.getText()).append(
          ">, startingNode: <").append(
          startingNode == null ? NO_ELEMENT : startingNode.getText()).append(
          LOG_MSG_END).toString());
    }

    for (final Node childNode : parentNode.getChildren()) {
      if (childNode instanceof UITargetNode) {
        final UITargetNode childTargetNode = (UITargetNode) childNode;

        if (!isStartingPositionReached) {
          isStartingPositionReached = childNode.equals(startingNode);
          if (isStartingPositionReached) {
            continue;
          }
        }

        if (isStartingPositionReached) {
          if (childTargetNode.isAssignable()) {
            nextTargetNode = childTargetNode;
          } else if (childTargetNode.hasAssignableChildren()) {
            nextTargetNode = getNextAssignableChildTargetNode(childTargetNode, startingNode);
          }
        }
      } else {
        logger.error(new StringBuilder(
            "getNextAssignableChildTargetNode: node: <").append(
            parentNode.getText()).append(
            "> has child of invalid type: <").append(
            childNode).append(
            LOG_MSG_END).toString());
      }
      if (nextTargetNode != null) {
        break;
      }
    }
    return nextTargetNode;
  }

  /**
   * Gets the next assignable UI target node starting from the <b>startingNode</b>
   * @param startingNode  - The node, from that the uiTargetNode is searched
   * @return the next assignable UITarget-node or <code>null</code> if no such node exist
   */
  public UITargetNode getNextAssignableTargetNode(final UITargetNode startingNode) {
    UITargetNode nextNode = null;

    if (logger.isTraceEnabled()) {
      logger.trace(new StringBuilder("getNextAssignableTargetNode: startingNode: <").append(
                         startingNode != null ? startingNode.getText() : NO_ELEMENT).append(LOG_MSG_END).toString());
    }

    nextNode = startingNode != null ? startingNode : this._targetNode;

    if (!this._assignableTargetNodes.isEmpty() && nextNode != null) {

      if (nextNode.isAssignable()) {
        // The list is in tree order, so the next list entry is the next assignable node in the
        // tree.
        int position = this._assignableTargetNodes.indexOf(nextNode) + 1;
        if (position == this._assignableTargetNodes.size()) {
          // set to the first position
          position = 0;
        }
        nextNode = this._assignableTargetNodes.get(position);
      } else if (nextNode.hasAssignableChildren()) {
        // For a non-assignable node, the first assignable descendant comes first. After that the
        // search continues with later siblings of the node and then of its ancestors, wrapping to
        // the first entry when nothing follows.
        nextNode = getNextAssignableChildTargetNode(nextNode, null);
      } else {
        nextNode = getNextAssignableTargetNodeFromParent(nextNode);
        if (nextNode == null) {
          // start from scratch
          nextNode = this._assignableTargetNodes.get(0);
        }
      }

    }

    return nextNode;
  }

  /**
   * Searches iterative above the given <b>targetNode</b> for the clost assignable element.
   * 
   * @param targetNode  - The Node from that the next assignable node is search (above)
   * @return the next assignable UITarget-Node or null if no assignable Node exist anylonger
   */
  private UITargetNode getNextAssignableTargetNodeFromParent(final UITargetNode targetNode) {
    UITargetNode nextNode = null;

    final Node parentNode = targetNode.getParent();

    if (logger.isTraceEnabled()) {
      logger.trace(new StringBuilder(
          "getNextAssignableTargetNodeFromParent: targetNode: <").append(
          targetNode.getText()).append(
          LOG_MSG_END).toString());
    }

    if (parentNode != null) {
      if (parentNode instanceof UITargetNode) {
        final UITargetNode parentTargetNode = (UITargetNode) parentNode;

        if (logger.isTraceEnabled()) {
          logger.trace(new StringBuilder(
              "getNextAssignableTargetNodeFromParent: targetNode: <").append(
              targetNode.getText()).append(
              ">, parentNode: <").append(
              parentTargetNode.getText()).append(
              LOG_MSG_END).toString());
        }

        if (parentTargetNode.hasAssignableChildren()) {
          nextNode = getNextAssignableChildTargetNode(parentTargetNode, targetNode);
        }
        if (nextNode == null) {
          nextNode = getNextAssignableTargetNodeFromParent(parentTargetNode);
        }

      } else {
        logger.error(new StringBuilder(
            "getNextAssignableTargetNodeFromParent: node: <").append(
            targetNode.getText()).append(
            "> has parent of invalid type: <").append(
            parentNode).append(
            LOG_MSG_END).toString());
      }
    }

    return nextNode;
  }

  /**
   * Gets the previous assignable UITarget-node from the <b>startingNode</b>. 
   * @param startingNode - the node to start from
   * @return the previous node in the tree that is assignable.
   */
  public UITargetNode getPreviousAssignableTargetNode(final UITargetNode startingNode) {

    if (logger.isTraceEnabled()) {
      logger.trace(new StringBuilder("getPreviousAssignableTargetNode: startingNode: <").append(
                                                                                                startingNode != null ? startingNode
                                                                                                                         .getText()
                                                                                                                     : NO_ELEMENT)
                                                                                        .append(LOG_MSG_END)
                                                                                        .toString());
    }

    UITargetNode previousNode = startingNode != null ? startingNode : this._targetNode;

    if (!this._assignableTargetNodes.isEmpty() && previousNode != null) {

      if (previousNode.isAssignable()) {
        int position = this._assignableTargetNodes.indexOf(previousNode) - 1;
        if (position == -1) {
          // add max number of assignable nodes
          position = this._assignableTargetNodes.size() - 1;
        }
        previousNode = this._assignableTargetNodes.get(position);
      } else {
        // For a non-assignable start, the method first moves to the next assignable node, then
        // steps back from it once. If no move happens, the start is returned unchanged.
        UITargetNode nextNode = getNextAssignableTargetNode(previousNode);
        if (!previousNode.equals(nextNode)) {
          previousNode = getPreviousAssignableTargetNode(nextNode);
        }
      }

    }

    return previousNode;
  }
  
  /**
   * Creates category tree.
   * @return the category root node.
   */
  private BaseNode createCategoryNode() {
    final BaseNode baseNode = new TextItemNode(CATEGORY_ROOT_NAME);
    for (final ModelCategory modelCategory : ModelCategory.values()) {
      if(getModelCategoryProvider().isProcessingSupported(modelCategory)) {
        baseNode.addChild(new TextItemNode(modelCategory.name(), CommonUIResourceKeys.PERSPECTIVE_NAME_PREFIX));
      }
    }
    return baseNode;
  }
  
  /**
   * Gets the {@link #_categoryNode}.
   *
   * @return the {@link #_categoryNode}.
   */
  public BaseNode getCategoryNode() {
    return this._categoryNode;
  }
  
  public UINode getProblemNode() {
	  return this._problemNode;
  }

  /**
  * {@inheritDoc}
  */
  @Override
  public UISourceNode getSourceNode() {
    return this._sourceNode;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UITargetNode getTargetNode() {
    return this._targetNode;
  }
}

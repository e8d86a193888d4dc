package com.siemens.fsp.f20.fu20.migration.ui.model;

import com.siemens.fsp.f20.fu20.migration.model.Flag;
import com.siemens.fsp.f20.fu20.migration.model.NodeParameter;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.ui.plugin.MigrationUIPlugin;
import com.siemens.fsp.f20.fu20.migration.ui.plugin.MigrationUIResourceKeys;
import com.siemens.fsp.f20.fu20.migration.ui.utils.MigrationUIUtils;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A UI source node.
 * <p>
 * The <code>UISourceNode</code> does not provide own functionality. Instead, it delegates to an instance of
 * {@link SourceNode Node} for purposes of forming hierarchies and storing data. This way, the UI classes that visualize
 * the source are separated from the logic layer.
 * 
 * @see SourceNode
 */
public class UISourceNode extends SourceNode implements UINode {

  /**
   * The related node.
   */
  private final SourceNode _sourceNode;

  /**
   * The internal string that defines the text associated with this node.
   */
  private String _text = null;

  /**
   * Cached icon key.
   */
  private String _iconKey = null;

  /**
   * Constructor. Creates a new UI source node and remembers the <b>sourceNode</b> for later usage.
   * 
   * @param sourceNode
   *          - The node to remember
   */
  public UISourceNode(final SourceNode sourceNode) {
    // The superclass is built on the same object, but state queries below go to the wrapped node.
    // Changes made through this wrapper, such as setActive, therefore reach the logic-layer node.
    super(sourceNode.getObject());
    this._sourceNode = sourceNode;
    // Text and icon key are computed once and cached. They do not change if the node's flags or
    // problems change later.
    this._text = internGetText(this._sourceNode);
    this._iconKey = internGetIconKey(this._sourceNode);
  }

  /**
   * Key format: the element image key, then ".", then the node's problem mark.
   */
  private String internGetIconKey(final SourceNode sourceNode) {
    final StringBuffer elementImageKey = new StringBuffer(PresentationFilteringUtils.getElementImageKey(sourceNode
                                                                                                                .getElement(),
                                                                                                        false,
                                                                                                        true));
    elementImageKey.append(".").append(MigrationUIUtils.getProblemMark(sourceNode));
    return elementImageKey.toString();
  }

  private String internGetText(final SourceNode sourceNode) {
    String text;
    text = EOMElementLabelProvider.getInstance().getText(sourceNode.getObject());

    // Empty elements get a decorated label built from a resource template. The template is filled
    // with the original text and the empty-line decoration.
    if (sourceNode.getFlags().contains(Flag.IS_EMPTY)) {
      // decorate the label of an empty element
      final Map<String, String> parameters = new HashMap<String, String>();
      parameters.put("ORIGINAL_TEXT", text);
      parameters.put("DECORATION",
                     MigrationUIPlugin.getDefault().getResourceString(MigrationUIResourceKeys.DECORATION_EMPTY_LINE));
      text = MigrationUIPlugin.getDefault()
                              .getResourceString(MigrationUIResourceKeys.SOURCE_ELEMENT_LABEL_DECORATION, parameters);
    }

    return text;
  }

  /**
   * @see SourceNode#isActive()
   */
  @Override
  public boolean isActive() {
    return this._sourceNode.isActive();
  }

  /**
   * @see SourceNode#hasActiveChildren()
   */
  @Override
  public boolean hasActiveChildren() {
    return this._sourceNode.hasActiveChildren();
  }

  /**
   * @see SourceNode#hasChildren()
   */
  @Override
  public boolean hasChildren() {
    return this._sourceNode.hasChildren();
  }

  /**
   * @see SourceNode#getFlags()
   */
  @Override
  public Set<Flag> getFlags() {
    return this._sourceNode.getFlags();
  }

  /**
   * @see SourceNode#getParameter(NodeParameter)
   */
  @Override
  public Object getParameter(final NodeParameter key) {
    return this._sourceNode.getParameter(key);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getIconKey() {
    return this._iconKey;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getText() {
    return this._text;
  }

  /**
   * @see SourceNode#setActive(boolean)
   */
  @Override
  public void setActive(final boolean isActive) {
    this._sourceNode.setActive(isActive);
  }

  /**
   * Calls <code>SourceNode#hashCode()</code>
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + (this._sourceNode == null ? 0 : this._sourceNode.hashCode());
    return result;
  }

  /**
   * Calls <code>SourceNode#equals(Object)</code>
   */
  @Override
  public boolean equals(final Object object) {
    if (this == object) {
      return true;
    }
    if (object instanceof UISourceNode) {
      return this._sourceNode.equals(((UISourceNode) object)._sourceNode);
    }
    return false;

  }
}

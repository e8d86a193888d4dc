package com.siemens.fsp.f20.fu20.migration.ui.model;

import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;

/**
 * Node with a text as node object.
 */
public class TextItemNode extends BaseNode implements UINode {

    private final String _text;

    /**
     * Creates a node with a text as text as object.
     *
     * @param element
     *            the element for text retrieval
     */
    public TextItemNode(String element) {
        // Without a prefix the element text alone is used as the resource key.
        this(element, null);
    }

    /**
     * Creates a node with a text as text as object.
     *
     * @param element
     *            the element for text retrieval
     * @param i18nPrefix
     *            language prefix
     */
    public TextItemNode(String element, String i18nPrefix) {
        super(element);
        _text = internGetText(element, i18nPrefix);
    }

    /**
     * Model category names are replaced by their perspective key before lookup; any other element
     * is used as the key as it is. With prefix "p." and element "HARDWARE" the key is
     * "p.FU20HardwarePerspective".
     */
    private String internGetText(String element, String i18nPrefix) {
        String text = element;
        ModelCategory modelCategory;
        for (ModelCategory category : ModelCategory.values()) {
            if (category.name().equals(element)) {
                modelCategory = category;
                switch (modelCategory) {
                case HARDWARE:
                    text = "FU20HardwarePerspective";
                    break;
                case DETECTION:
                    text = "FU20DetectionPerspective";
                    break;
                case CONTROL:
                    text = "FU20ControlPerspective";
                    break;
                case PMI:
                    text = "FU20PMIPerspective";
                    break;
                case NETWORK:
                    text = "FU20NetworkPerspective";
                    break;
                }
                // Category names are unique, so the search stops at the first match.
                break;
            }
        }

        StringBuffer key = new StringBuffer();
        if (i18nPrefix != null) {
            key.append(i18nPrefix);
        }
        key.append(text);
        // The text is resolved once at construction; later changes to the resource strings are not
        // picked up.
        return CoreUIPlugin.getDefault().getResourceString(key.toString());
    }

    @Override
    public String getObject() {
        return (String) super.getObject();
    }

    /**
     * Returns the text of the node.
     *
     * @see com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode#getText()
     */
    @Override
    public String getText() {
        return _text;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode#getIconKey()
     */
    @Override
    public String getIconKey() {
        return null;
    }

	/**
	 * Scales the base hash by 31 but adds no own field, so nodes equal by the base class still
	 * hash alike.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result;
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Equality is left to the base class; the cached text is not compared.
		if (obj instanceof TextItemNode) {
			return super.equals(obj);
		}
		return false;
	}
}

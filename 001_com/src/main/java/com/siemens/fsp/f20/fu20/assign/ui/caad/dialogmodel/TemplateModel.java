package com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel;

import org.eclipse.jface.viewers.TreeNode;

/**
 * The TemplateModel represents a dummy device for auto-assign-feature.
 * 
 * 
 */
public class TemplateModel extends TreeNode {

    /**
     * The domain key identifies the device template; the label is only the displayed text.
     */
    private Object _domainKey = null;

    private String _templateLabel = null;

    /**
     * Creates an instance of specific type of model. The parent object of the template model is delivered
     * as value to this constructor.
     * @param value Parent object of the template model.
     */
    public TemplateModel(Object value) {
        super(value);
    }

    /**
     * Returns domain key of this template.
     * 
     * @return Template domain key
     */
    public Object getDomainKey() {
        return _domainKey;
    }

    /**
     * Returns the template label the label of the real selected device templte in the combobox.
     * 
     * @return templateLabel
     */
    public String getTemplateLabel() {
        return _templateLabel;
    }

    /**
     * Sets domain key of this template.
     * 
     * @param domainKey
     */
    public void setDomainKey(Object domainKey) {
        _domainKey = domainKey;
    }

    /**
     * Sets the template label the label of the real selected device template
     * 
     * @param label
     */
    public void setTemplateLabel(String label) {
        _templateLabel = label;
    }

}

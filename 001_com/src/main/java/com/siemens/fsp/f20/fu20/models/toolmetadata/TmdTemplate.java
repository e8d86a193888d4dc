package com.siemens.fsp.f20.fu20.models.toolmetadata;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>TmdTemplate</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface TmdTemplate extends TmdElement
{
    /**
     * The template id is a plain string.
     */
    String getTemplateId();

    void setTemplateId(String value);
}

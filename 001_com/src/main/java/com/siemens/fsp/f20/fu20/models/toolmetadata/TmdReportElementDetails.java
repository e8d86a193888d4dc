package com.siemens.fsp.f20.fu20.models.toolmetadata;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>TmdReportElementDetails</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface TmdReportElementDetails extends TmdElement
{
    String getName();

    void setName(String value);

    /**
     * Width and sort priority are plain ints; the property expression is free text.
     */
    int getWidth();

    void setWidth(int value);

    String getPropertyExpression();

    void setPropertyExpression(String value);

    int getSortPriority();

    void setSortPriority(int value);
}

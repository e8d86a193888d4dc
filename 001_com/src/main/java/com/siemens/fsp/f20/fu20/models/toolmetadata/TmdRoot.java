/*
 * Declares the top object of the tool metadata, with a dirty flag and one getter and setter pair
 * for each section list, from task cards through reports.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>TmdRoot</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface TmdRoot extends TmdElement
{
    boolean isDirty();

    void setDirty(boolean value);

    /**
     * Each section setter replaces the whole section object rather than merging into it.
     */
    TmdTaskCardList getTaskCardList();

    void setTaskCardList(TmdTaskCardList value);

    TmdTabList getTabList();

    void setTabList(TmdTabList value);

    TmdElementTypeList getElementTypeList();

    void setElementTypeList(TmdElementTypeList value);

    TmdPropertyList getPropertyList();

    void setPropertyList(TmdPropertyList value);

    TmdReferenceList getReferenceList();

    void setReferenceList(TmdReferenceList value);

    TmdAssignDialogDefs getAssignDialogDefs();

    void setAssignDialogDefs(TmdAssignDialogDefs value);

    TmdReportList getReportList();

    void setReportList(TmdReportList value);
}

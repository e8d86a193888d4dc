package com.siemens.fsp.f20.fu20.models.toolmetadata;

/**
 * 
 * @model abstract="true"
 * @generated
 */
public interface TmdAbstractReport extends TmdElement {
    /**
     * Returns the value of the '<em><b>Exclude Element List</b></em>' containment reference. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Exclude Element List</em>' containment reference.
     * @generated
     */
    TmdElementTypesFromCMDList getExcludeElementList();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getExcludeElementList
     * <em>Exclude Element List</em>}' containment reference. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Exclude Element List</em>' containment
     *            reference.
     * @generated
     */
    void setExcludeElementList(TmdElementTypesFromCMDList value);

    /**
     * Returns the value of the '<em><b>Displayed Levels</b></em>' containment reference. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Displayed Levels</em>' containment reference.
     * @generated
     */
    TmdReportDisplayedLevels getDisplayedLevels();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getDisplayedLevels
     * <em>Displayed Levels</em>}' containment reference. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Displayed Levels</em>' containment reference.
     * @generated
     */
    void setDisplayedLevels(TmdReportDisplayedLevels value);

    /**
     * Returns the value of the '<em><b>Displayedbottom Levels</b></em>' containment reference. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Displayedbottom Levels</em>' containment reference.
     * @generated
     */
    TmdReportBottomDisplayedLevels getDisplayedBottomLevels();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getDisplayedBottomLevels
     * <em>Displayedbottom Levels</em>}' containment reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Displayedbottom Levels</em>' containment
     *            reference.
     * @generated
     */
    void setDisplayedBottomLevels(TmdReportBottomDisplayedLevels value);

    /**
     * Returns the value of the '<em><b>Summary Table</b></em>' containment reference. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Summary Table</em>' containment reference.
     * @generated
     */
    TmdReportSummaryTable getSummaryTable();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getSummaryTable
     * <em>Summary Table</em>}' containment reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Summary Table</em>' containment reference.
     * @generated
     */
    void setSummaryTable(TmdReportSummaryTable value);

    /**
     * Returns the value of the '<em><b>Element Details List</b></em>' containment reference. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Element Details List</em>' containment reference.
     * @generated
     */
    TmdReportElementDetailsList getElementDetailsList();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getElementDetailsList
     * <em>Element Details List</em>}' containment reference. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Element Details List</em>' containment
     *            reference.
     * @generated
     */
    void setElementDetailsList(TmdReportElementDetailsList value);

    /**
     * Returns the value of the '<em><b>Report Category</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Report Category</em>' attribute.
     * @generated
     */
    Category getReportCategory();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getReportCategory
     * <em>Report Category</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Report Category</em>' attribute.
     * @generated
     */
    void setReportCategory(Category value);

} // TmdAbstractReport

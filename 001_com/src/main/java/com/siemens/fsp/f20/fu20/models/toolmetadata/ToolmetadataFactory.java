/*
 * Declares the factory of the tool metadata model: create methods for the model's classes, plus
 * access to the package that describes them. Callers reach it through the static eINSTANCE, set by
 * ToolmetadataFactoryImpl.init() when the interface is first initialised. The Impl constructors
 * are protected, so code outside the impl package obtains model objects through these methods.
 * Objects made here are then linked by setters or by adding them to containment lists.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata;

import com.siemens.fsp.f20.fu20.models.toolmetadata.impl.ToolmetadataFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The factory of the model; it creates an instance of each non-abstract class. <!-- end-user-doc -->
 */
public interface ToolmetadataFactory extends EFactory
{
    /**
     * The singleton instance of the factory.
     */
    ToolmetadataFactory eINSTANCE = ToolmetadataFactoryImpl.init();

    TmdCreateAndAssignMapping createTmdCreateAndAssignMapping();

    /**
     * The base element type is itself creatable, not only its subtypes.
     */
    TmdElement createTmdElement();

    TmdAssignDialogTypePredefinedEntrySelector createTmdAssignDialogTypePredefinedEntrySelector();

    /**
     * Starting point for a new tree: the root's setters accept the section lists made by the other
     * create methods here.
     */
    TmdRoot createTmdRoot();

    TmdTaskCardList createTmdTaskCardList();

    TmdTaskCard createTmdTaskCard();

    TmdProperty createTmdProperty();

    TmdTabList createTmdTabList();

    TmdTab createTmdTab();

    TmdGroup createTmdGroup();

    TmdElementTypeList createTmdElementTypeList();

    TmdElementType createTmdElementType();

    TmdChildGroupList createTmdChildGroupList();

    TmdChildGroup createTmdChildGroup();

    TmdCategoryFilter createTmdCategoryFilter();

    TmdInstanceFilterList createTmdInstanceFilterList();

    TmdElementTypesFromCMDList createTmdElementTypesFromCMDList();

    TmdTemplateList createTmdTemplateList();

    TmdPropertyList createTmdPropertyList();

    TmdReferenceList createTmdReferenceList();

    TmdReference createTmdReference();

    TmdAssignDialogDefs createTmdAssignDialogDefs();

    TmdAssignDialogTitleList createTmdAssignDialogTitleList();

    TmdAssignDialogTitle createTmdAssignDialogTitle();

    TmdAssignDialogTypeMainSelectorList createTmdAssignDialogTypeMainSelectorList();

    TmdCreateAndAssignDialogTypeMainSelectorList createTmdCreateAndAssignDialogTypeMainSelectorList();

    TmdCreateAndAssignDialogTypeMainGroupSelector createTmdCreateAndAssignDialogTypeMainGroupSelector();

    TmdAssignDialogTypePredefinedSelectorList createTmdAssignDialogTypePredefinedSelectorList();

    TmdAssignDialogTypePredefinedGroup createTmdAssignDialogTypePredefinedGroup();

    TmdReportList createTmdReportList();

    TmdReport createTmdReport();

    TmdReportSummaryTable createTmdReportSummaryTable();

    TmdReportDisplayedLevels createTmdReportDisplayedLevels();

    TmdReportBottomDisplayedLevels createTmdReportBottomDisplayedLevels();

    TmdReportElementDetailsList createTmdReportElementDetailsList();

    TmdReportElementDetails createTmdReportElementDetails();

    TmdSubReport createTmdSubReport();

    /**
     * Returns the TmdProperty subtype that adds an expression, usable wherever a TmdProperty is
     * expected, such as table columns.
     */
    TmdVirtualProperty createTmdVirtualProperty();

    /**
     * Exclude and include filters both extend TmdInstanceFilter, so both can sit in the same
     * instance filter list.
     */
    TmdInstanceExcludeFilter createTmdInstanceExcludeFilter();

    TmdInstanceIncludeFilter createTmdInstanceIncludeFilter();

    TmdAssignDialogTypeMainGroupSelector createTmdAssignDialogTypeMainGroupSelector();

    TmdAssignDialogTypeGroupEntrySelector createTmdAssignDialogTypeGroupEntrySelector();

    TmdAssignDialogTypeFilter createTmdAssignDialogTypeFilter();

    TmdTemplate createTmdTemplate();

    TmdAssignDialogTypePropertyFilter createTmdAssignDialogTypePropertyFilter();

    TmdAssignDialogTypeMainEntrySelector createTmdAssignDialogTypeMainEntrySelector();

    /**
     * Returns the package whose feature ID constants the Impl classes switch on.
     */
    ToolmetadataPackage getToolmetadataPackage();
}

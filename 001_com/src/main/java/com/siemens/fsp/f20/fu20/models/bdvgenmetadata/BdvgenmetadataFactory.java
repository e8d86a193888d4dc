/*
 * EMF factory interface for the bdvgenmetadata model, with one create method per concrete class.
 * eINSTANCE is filled by BdvgenmetadataFactoryImpl.init() when the interface is first initialised,
 * so every caller shares that one factory.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl.BdvgenmetadataFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The factory of the model; it creates an instance of each non-abstract class. <!-- end-user-doc -->
 */
public interface BdvgenmetadataFactory extends EFactory
{
    /**
     * The singleton instance of the factory.
     */
    BdvgenmetadataFactory eINSTANCE = BdvgenmetadataFactoryImpl.init();

    GmdRoot createGmdRoot();

    GmdElementTemplateList createGmdElementTemplateList();

    /**
     * GmdList is concrete and is also the supertype of the typed list classes below.
     */
    GmdList createGmdList();

    GmdElementTemplate createGmdElementTemplate();

    GmdStationTemplateList createGmdStationTemplateList();

    GmdStationTemplate createGmdStationTemplate();

    GmdModifiedTemplatePropertyList createGmdModifiedTemplatePropertyList();

    GmdModifiedProperty createGmdModifiedProperty();

    GmdMappingRule createGmdMappingRule();

    GmdElementInstanceFilterList createGmdElementInstanceFilterList();

    GmdElementInstanceFilter createGmdElementInstanceFilter();

    GmdPropertyList createGmdPropertyList();

    GmdProperty createGmdProperty();

    GmdTaskcardList createGmdTaskcardList();

    GmdTaskcard createGmdTaskcard();

    GmdAssignDialogMainSelectorList createGmdAssignDialogMainSelectorList();

    GmdAssignDialogMainSelector createGmdAssignDialogMainSelector();

    GmdReportList createGmdReportList();

    GmdReport createGmdReport();

    GmdElementTypeList createGmdElementTypeList();

    GmdElementType createGmdElementType();

    GmdTmdReplaceList createGmdTmdReplaceList();

    GmdReferencedTmdElementList createGmdReferencedTmdElementList();

    GmdCreateAndAssignDialogMainSelectorList createGmdCreateAndAssignDialogMainSelectorList();

    GmdCreateAndAssignDialogMainSelector createGmdCreateAndAssignDialogMainSelector();

    /**
     * A GMDConverterTableElementTypeList holds these entries in its EList, each carrying a name.
     */
    GMDConverterTableElementTypeList createGMDConverterTableElementTypeList();

    GMDConverterTableElementType createGMDConverterTableElementType();

    GMDConverterTableFeatureList createGMDConverterTableFeatureList();

    GMDConverterTableFeature createGMDConverterTableFeature();

    /**
     * The created object carries a single ConverterRoot reference that has a getter and a setter.
     */
    GMDConverterTableReplaceList createGMDConverterTableReplaceList();

    GmdSpecificConverterTableRulesList createGmdSpecificConverterTableRulesList();

    GmdSpecificConverterTableRules createGmdSpecificConverterTableRules();

    /**
     * The created object holds an EList of GMDEntityMappingRuleList.
     */
    GMDConverterTableElementTypeModificationList createGMDConverterTableElementTypeModificationList();

    /**
     * Each such list has a source name and an EList of GMDEntityMappingRule objects, which carry
     * target names.
     */
    GMDEntityMappingRuleList createGMDEntityMappingRuleList();

    GMDEntityMappingRule createGMDEntityMappingRule();

    GmdTmdModificationRules createGmdTmdModificationRules();

    /**
     * The created object references one main selector list and one predefined selector list, both
     * settable.
     */
    GmdAssignDialogModificationRules createGmdAssignDialogModificationRules();

    GmdAssignDialogPredefinedSelectorList createGmdAssignDialogPredefinedSelectorList();

    GmdAssignDialogPredefinedSelector createGmdAssignDialogPredefinedSelector();

    GmdTemplatesModificationRules createGmdTemplatesModificationRules();

    GmdPropertyFilterRule createGmdPropertyFilterRule();

    GmdElementTypeFilterRule createGmdElementTypeFilterRule();

    /**
     * Returns the EMF package that describes the classes this factory creates.
     */
    BdvgenmetadataPackage getBdvgenmetadataPackage();
}

/*
 * Declares the top-level object of this metadata model: a basis name, an integer metadata version,
 * and one single-valued reference per content list. The lists cover element and station templates,
 * modified template properties, properties, taskcards, dialog main selectors, reports, element
 * types, replacements, three converter tables, specific converter-table rule sets and two groups
 * of modification rules. Code reads the model by starting here and calling the getter for the list
 * it needs. Each setter swaps the whole list object, not single entries.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdRoot</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdRoot extends EObject
{
    String getBasisBDVName();

    void setBasisBDVName(String value);

    /**
     * A primitive int, so it is never null and always has some value when read.
     */
    int getMdVersion();

    void setMdVersion(int value);

    GmdElementTemplateList getGmdelementtemplatelist();

    void setGmdelementtemplatelist(GmdElementTemplateList value);

    GmdStationTemplateList getGmdstationtemplatelist();

    void setGmdstationtemplatelist(GmdStationTemplateList value);

    GmdModifiedTemplatePropertyList getGmdmodifiedtemplatepropertylist();

    void setGmdmodifiedtemplatepropertylist(GmdModifiedTemplatePropertyList value);

    GmdPropertyList getGmdpropertylist();

    void setGmdpropertylist(GmdPropertyList value);

    GmdTaskcardList getGmdtaskcardlist();

    void setGmdtaskcardlist(GmdTaskcardList value);

    GmdAssignDialogMainSelectorList getGmdassigndialogmainselectorlist();

    void setGmdassigndialogmainselectorlist(GmdAssignDialogMainSelectorList value);

    GmdReportList getGmdreportlist();

    void setGmdreportlist(GmdReportList value);

    GmdElementTypeList getGmdelementtypelist();

    void setGmdelementtypelist(GmdElementTypeList value);

    GmdTmdReplaceList getGmdtmdreplacelist();

    void setGmdtmdreplacelist(GmdTmdReplaceList value);

    GmdCreateAndAssignDialogMainSelectorList getGmdcreateandassigndialogmainselectorlist();

    void setGmdcreateandassigndialogmainselectorlist(GmdCreateAndAssignDialogMainSelectorList value);

    /**
     * These three lists use the same types that GmdSpecificConverterTableRules pairs with a table
     * id; the ones held here carry no id.
     */
    GMDConverterTableElementTypeList getGmdconvertertableelementtypelist();

    void setGmdconvertertableelementtypelist(GMDConverterTableElementTypeList value);

    GMDConverterTableFeatureList getGmdconvertertablefeaturelist();

    void setGmdconvertertablefeaturelist(GMDConverterTableFeatureList value);

    GMDConverterTableReplaceList getGmdconvertertablereplacelist();

    void setGmdconvertertablereplacelist(GMDConverterTableReplaceList value);

    GmdSpecificConverterTableRulesList getGmdSpecificConverterTableRulesList();

    void setGmdSpecificConverterTableRulesList(GmdSpecificConverterTableRulesList value);

    GmdTmdModificationRules getGmdTmdModificationRules();

    void setGmdTmdModificationRules(GmdTmdModificationRules value);

    GmdTemplatesModificationRules getGmdTemplatesModificationRules();

    void setGmdTemplatesModificationRules(GmdTemplatesModificationRules value);
}

/*
 * Declares the typed accessors of an element-type entry: its name and sort priority, tree
 * visibility, how its label is built, automatic and special-tab modes, table columns, child
 * groups, filters, preferred templates, sort property and direction, lifecycle permissions and
 * template text options. Single-valued features come as getter and setter pairs. The list features
 * have only getters, so they are edited through the returned list.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>TmdElementType</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface TmdElementType extends TmdElement
{
    String getName();

    void setName(String value);

    int getSortPriority();

    void setSortPriority(int value);

    boolean isHiddenInTree();

    void setHiddenInTree(boolean value);

    LabelStrategy getLabelStrategy();

    void setLabelStrategy(LabelStrategy value);

    String getLabelReference();

    void setLabelReference(String value);

    String getLabelPropertyExpression();

    void setLabelPropertyExpression(String value);

    String getLabelMiddlePropertyExpression();

    void setLabelMiddlePropertyExpression(String value);

    ElementTypeAutomaticMode getAutomatic();

    void setAutomatic(ElementTypeAutomaticMode value);

    ElementTypeDisplayMode getDisplayInSpecialTab();

    void setDisplayInSpecialTab(ElementTypeDisplayMode value);

    /**
     * There is no setter, so columns are added or removed by changing the returned list in place.
     */
    EList<TmdProperty> getTableColumns();

    TmdChildGroupList getChildGroupList();

    /**
     * Single sub-objects such as this one are swapped as a whole through their setter, unlike the
     * list features.
     */
    void setChildGroupList(TmdChildGroupList value);

    TmdCategoryFilter getCategoryFilter();

    void setCategoryFilter(TmdCategoryFilter value);

    TmdInstanceFilterList getInstanceFilterList();

    void setInstanceFilterList(TmdInstanceFilterList value);

    TmdElementTypesFromCMDList getPreferredTemplatesTypesList();

    void setPreferredTemplatesTypesList(TmdElementTypesFromCMDList value);

    TmdTemplateList getPreferredTemplatesList();

    void setPreferredTemplatesList(TmdTemplateList value);

    EList<TmdProperty> getAdditionalInformation();

    TmdProperty getSortProperty();

    void setSortProperty(TmdProperty value);

    EList<String> getConversionTargetTypes();

    SortDirection getDefaultSortDirection();

    void setDefaultSortDirection(SortDirection value);

    /**
     * The permissions list, like the other list features here, is changed in place.
     */
    EList<Permission> getLifeCycleBehavior();

    CopyCustomerTextMode getCopyCustomerTextFromTemplate();

    void setCopyCustomerTextFromTemplate(CopyCustomerTextMode value);

    TmdTemplate getPreconfiguredTemplate();

    void setPreconfiguredTemplate(TmdTemplate value);
}

package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.CopyCustomerTextMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ElementTypeAutomaticMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ElementTypeDisplayMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.LabelStrategy;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Permission;
import com.siemens.fsp.f20.fu20.models.toolmetadata.SortDirection;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCategoryFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroupList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypesFromCMDList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilterList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplate;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplateList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * Tmd Element definition
 *
 *
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Element Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getSortPriority <em>Sort Priority</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#isHiddenInTree <em>Hidden In Tree</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getLabelStrategy <em>Label Strategy</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getLabelReference <em>Label Reference</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getLabelPropertyExpression <em>Label Property Expression</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getLabelMiddlePropertyExpression <em>Label Middle Property Expression</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getAutomatic <em>Automatic</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getDisplayInSpecialTab <em>Display In Special Tab</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getTableColumns <em>Table Columns</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getChildGroupList <em>Child Group List</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getCategoryFilter <em>Category Filter</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getInstanceFilterList <em>Instance Filter List</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getPreferredTemplatesTypesList <em>Preferred Templates Types List</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getPreferredTemplatesList <em>Preferred Templates List</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getAdditionalInformation <em>Additional Information</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getSortProperty <em>Sort Property</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getConversionTargetTypes <em>Conversion Target Types</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getDefaultSortDirection <em>Default Sort Direction</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getLifeCycleBehavior <em>Life Cycle Behavior</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getCopyCustomerTextFromTemplate <em>Copy Customer Text From Template</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeImpl#getPreconfiguredTemplate <em>Preconfigured Template</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TmdElementTypeImpl extends TmdElementImpl implements TmdElementType {
   /**
    * The default value of the '{@link #getName() <em>Name</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getName()
    * @generated
    * @ordered
    */
   protected static final String NAME_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getName()
    * @generated
    * @ordered
    */
   protected String name = NAME_EDEFAULT;

   /**
    * The default value of the '{@link #getSortPriority() <em>Sort Priority</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getSortPriority()
    * @generated
    * @ordered
    */
   protected static final int SORT_PRIORITY_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getSortPriority() <em>Sort Priority</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getSortPriority()
    * @generated
    * @ordered
    */
   protected int sortPriority = SORT_PRIORITY_EDEFAULT;

   /**
    * The default value of the '{@link #isHiddenInTree() <em>Hidden In Tree</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #isHiddenInTree()
    * @generated
    * @ordered
    */
   protected static final boolean HIDDEN_IN_TREE_EDEFAULT = false;

   /**
    * The cached value of the '{@link #isHiddenInTree() <em>Hidden In Tree</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #isHiddenInTree()
    * @generated
    * @ordered
    */
   protected boolean hiddenInTree = HIDDEN_IN_TREE_EDEFAULT;

   /**
    * The default value of the '{@link #getLabelStrategy() <em>Label Strategy</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getLabelStrategy()
    * @generated
    * @ordered
    */
   protected static final LabelStrategy LABEL_STRATEGY_EDEFAULT = LabelStrategy.OWN;

   /**
    * The cached value of the '{@link #getLabelStrategy() <em>Label Strategy</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getLabelStrategy()
    * @generated
    * @ordered
    */
   protected LabelStrategy labelStrategy = LABEL_STRATEGY_EDEFAULT;

   /**
    * The default value of the '{@link #getLabelReference() <em>Label Reference</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getLabelReference()
    * @generated
    * @ordered
    */
   protected static final String LABEL_REFERENCE_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getLabelReference() <em>Label Reference</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getLabelReference()
    * @generated
    * @ordered
    */
   protected String labelReference = LABEL_REFERENCE_EDEFAULT;

   /**
    * The default value of the '{@link #getLabelPropertyExpression() <em>Label Property Expression</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getLabelPropertyExpression()
    * @generated
    * @ordered
    */
   protected static final String LABEL_PROPERTY_EXPRESSION_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getLabelPropertyExpression() <em>Label Property Expression</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getLabelPropertyExpression()
    * @generated
    * @ordered
    */
   protected String labelPropertyExpression = LABEL_PROPERTY_EXPRESSION_EDEFAULT;

   /**
    * The default value of the '{@link #getLabelMiddlePropertyExpression() <em>Label Middle Property Expression</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getLabelMiddlePropertyExpression()
    * @generated
    * @ordered
    */
   protected static final String LABEL_MIDDLE_PROPERTY_EXPRESSION_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getLabelMiddlePropertyExpression() <em>Label Middle Property Expression</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getLabelMiddlePropertyExpression()
    * @generated
    * @ordered
    */
   protected String labelMiddlePropertyExpression = LABEL_MIDDLE_PROPERTY_EXPRESSION_EDEFAULT;

   /**
    * The default value of the '{@link #getAutomatic() <em>Automatic</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getAutomatic()
    * @generated
    * @ordered
    */
   protected static final ElementTypeAutomaticMode AUTOMATIC_EDEFAULT = ElementTypeAutomaticMode.FALSE;

   /**
    * The cached value of the '{@link #getAutomatic() <em>Automatic</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getAutomatic()
    * @generated
    * @ordered
    */
   protected ElementTypeAutomaticMode automatic = AUTOMATIC_EDEFAULT;

   /**
    * The default value of the '{@link #getDisplayInSpecialTab() <em>Display In Special Tab</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getDisplayInSpecialTab()
    * @generated
    * @ordered
    */
   protected static final ElementTypeDisplayMode DISPLAY_IN_SPECIAL_TAB_EDEFAULT = ElementTypeDisplayMode.FALSE;

   /**
    * The cached value of the '{@link #getDisplayInSpecialTab() <em>Display In Special Tab</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getDisplayInSpecialTab()
    * @generated
    * @ordered
    */
   protected ElementTypeDisplayMode displayInSpecialTab = DISPLAY_IN_SPECIAL_TAB_EDEFAULT;

   /**
    * The cached value of the '{@link #getTableColumns() <em>Table Columns</em>}' reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getTableColumns()
    * @generated
    * @ordered
    */
   protected EList<TmdProperty> tableColumns;

   /**
    * The cached value of the '{@link #getChildGroupList() <em>Child Group List</em>}' containment reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getChildGroupList()
    * @generated
    * @ordered
    */
   protected TmdChildGroupList childGroupList;

   /**
    * The cached value of the '{@link #getCategoryFilter() <em>Category Filter</em>}' containment reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getCategoryFilter()
    * @generated
    * @ordered
    */
   protected TmdCategoryFilter categoryFilter;

   /**
    * The cached value of the '{@link #getInstanceFilterList() <em>Instance Filter List</em>}' containment reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getInstanceFilterList()
    * @generated
    * @ordered
    */
   protected TmdInstanceFilterList instanceFilterList;

   /**
    * The cached value of the '{@link #getPreferredTemplatesTypesList() <em>Preferred Templates Types List</em>}' containment reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getPreferredTemplatesTypesList()
    * @generated
    * @ordered
    */
   protected TmdElementTypesFromCMDList preferredTemplatesTypesList;

   /**
    * The cached value of the '{@link #getPreferredTemplatesList() <em>Preferred Templates List</em>}' containment reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getPreferredTemplatesList()
    * @generated
    * @ordered
    */
   protected TmdTemplateList preferredTemplatesList;

   /**
    * The cached value of the '{@link #getAdditionalInformation() <em>Additional Information</em>}' reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getAdditionalInformation()
    * @generated
    * @ordered
    */
   protected EList<TmdProperty> additionalInformation;

   /**
    * The cached value of the '{@link #getSortProperty() <em>Sort Property</em>}' reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getSortProperty()
    * @generated
    * @ordered
    */
   protected TmdProperty sortProperty;

   /**
    * The cached value of the '{@link #getConversionTargetTypes() <em>Conversion Target Types</em>}' attribute list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getConversionTargetTypes()
    * @generated
    * @ordered
    */
   protected EList<String> conversionTargetTypes;

   /**
    * The default value of the '{@link #getDefaultSortDirection() <em>Default Sort Direction</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getDefaultSortDirection()
    * @generated
    * @ordered
    */
   protected static final SortDirection DEFAULT_SORT_DIRECTION_EDEFAULT = SortDirection.ASCENDING;

   /**
    * The cached value of the '{@link #getDefaultSortDirection() <em>Default Sort Direction</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getDefaultSortDirection()
    * @generated
    * @ordered
    */
   protected SortDirection defaultSortDirection = DEFAULT_SORT_DIRECTION_EDEFAULT;

   /**
    * The cached value of the '{@link #getLifeCycleBehavior() <em>Life Cycle Behavior</em>}' attribute list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getLifeCycleBehavior()
    * @generated
    * @ordered
    */
   protected EList<Permission> lifeCycleBehavior;

   /**
    * The default value of the '{@link #getCopyCustomerTextFromTemplate() <em>Copy Customer Text From Template</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getCopyCustomerTextFromTemplate()
    * @generated
    * @ordered
    */
   protected static final CopyCustomerTextMode COPY_CUSTOMER_TEXT_FROM_TEMPLATE_EDEFAULT = CopyCustomerTextMode.WHEN_CATEGORY_HARDWARE;

   /**
    * The cached value of the '{@link #getCopyCustomerTextFromTemplate() <em>Copy Customer Text From Template</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getCopyCustomerTextFromTemplate()
    * @generated
    * @ordered
    */
   protected CopyCustomerTextMode copyCustomerTextFromTemplate = COPY_CUSTOMER_TEXT_FROM_TEMPLATE_EDEFAULT;

   /**
    * The cached value of the '{@link #getPreconfiguredTemplate() <em>Preconfigured Template</em>}' containment reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getPreconfiguredTemplate()
    * @generated
    * @ordered
    */
   protected TmdTemplate preconfiguredTemplate;

   protected TmdElementTypeImpl() {
      super();
   }

   @Override
   protected EClass eStaticClass() {
      return ToolmetadataPackage.Literals.TMD_ELEMENT_TYPE;
   }

   @Override
   public String getName() {
      return name;
   }

   @Override
   public void setName(String newName) {
      String oldName = name;
      name = newName;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__NAME, oldName, name));
   }

   @Override
   public int getSortPriority() {
      return sortPriority;
   }

   @Override
   public void setSortPriority(int newSortPriority) {
      int oldSortPriority = sortPriority;
      sortPriority = newSortPriority;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__SORT_PRIORITY, oldSortPriority, sortPriority));
   }

   @Override
   public boolean isHiddenInTree() {
      return hiddenInTree;
   }

   @Override
   public void setHiddenInTree(boolean newHiddenInTree) {
      boolean oldHiddenInTree = hiddenInTree;
      hiddenInTree = newHiddenInTree;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__HIDDEN_IN_TREE, oldHiddenInTree, hiddenInTree));
   }

   @Override
   public LabelStrategy getLabelStrategy() {
      return labelStrategy;
   }

   @Override
   public void setLabelStrategy(LabelStrategy newLabelStrategy) {
      LabelStrategy oldLabelStrategy = labelStrategy;
      labelStrategy = newLabelStrategy == null ? LABEL_STRATEGY_EDEFAULT : newLabelStrategy;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_STRATEGY, oldLabelStrategy, labelStrategy));
   }

   @Override
   public String getLabelReference() {
      return labelReference;
   }

   @Override
   public void setLabelReference(String newLabelReference) {
      String oldLabelReference = labelReference;
      labelReference = newLabelReference;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_REFERENCE, oldLabelReference, labelReference));
   }

   @Override
   public String getLabelPropertyExpression() {
      return labelPropertyExpression;
   }

   @Override
   public void setLabelPropertyExpression(String newLabelPropertyExpression) {
      String oldLabelPropertyExpression = labelPropertyExpression;
      labelPropertyExpression = newLabelPropertyExpression;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_PROPERTY_EXPRESSION,
               oldLabelPropertyExpression, labelPropertyExpression));
   }

   @Override
   public String getLabelMiddlePropertyExpression() {
      return labelMiddlePropertyExpression;
   }

   @Override
   public void setLabelMiddlePropertyExpression(String newLabelMiddlePropertyExpression) {
      String oldLabelMiddlePropertyExpression = labelMiddlePropertyExpression;
      labelMiddlePropertyExpression = newLabelMiddlePropertyExpression;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_MIDDLE_PROPERTY_EXPRESSION, oldLabelMiddlePropertyExpression, labelMiddlePropertyExpression));
   }

   @Override
   public ElementTypeAutomaticMode getAutomatic() {
      return automatic;
   }

   @Override
   public void setAutomatic(ElementTypeAutomaticMode newAutomatic) {
      ElementTypeAutomaticMode oldAutomatic = automatic;
      automatic = newAutomatic == null ? AUTOMATIC_EDEFAULT : newAutomatic;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__AUTOMATIC, oldAutomatic, automatic));
   }

   @Override
   public ElementTypeDisplayMode getDisplayInSpecialTab() {
      return displayInSpecialTab;
   }

   @Override
   public void setDisplayInSpecialTab(ElementTypeDisplayMode newDisplayInSpecialTab) {
      ElementTypeDisplayMode oldDisplayInSpecialTab = displayInSpecialTab;
      displayInSpecialTab = newDisplayInSpecialTab == null ? DISPLAY_IN_SPECIAL_TAB_EDEFAULT : newDisplayInSpecialTab;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__DISPLAY_IN_SPECIAL_TAB, oldDisplayInSpecialTab, displayInSpecialTab));
   }

   @Override
   public EList<TmdProperty> getTableColumns() {
      if (tableColumns == null) {
         tableColumns = new EObjectResolvingEList<TmdProperty>(TmdProperty.class, this, ToolmetadataPackage.TMD_ELEMENT_TYPE__TABLE_COLUMNS);
      }
      return tableColumns;
   }

   @Override
   public TmdChildGroupList getChildGroupList() {
      return childGroupList;
   }

   public NotificationChain basicSetChildGroupList(TmdChildGroupList newChildGroupList, NotificationChain msgs) {
      TmdChildGroupList oldChildGroupList = childGroupList;
      childGroupList = newChildGroupList;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__CHILD_GROUP_LIST, oldChildGroupList,
               newChildGroupList);
         if (msgs == null)
            msgs = notification;
         else
            msgs.add(notification);
      }
      return msgs;
   }

   @Override
   public void setChildGroupList(TmdChildGroupList newChildGroupList) {
      if (newChildGroupList != childGroupList) {
         NotificationChain msgs = null;
         if (childGroupList != null)
            msgs = ((InternalEObject) childGroupList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ELEMENT_TYPE__CHILD_GROUP_LIST, null, msgs);
         if (newChildGroupList != null)
            msgs = ((InternalEObject) newChildGroupList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ELEMENT_TYPE__CHILD_GROUP_LIST, null, msgs);
         msgs = basicSetChildGroupList(newChildGroupList, msgs);
         if (msgs != null)
            msgs.dispatch();
      } else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__CHILD_GROUP_LIST, newChildGroupList, newChildGroupList));
   }

   @Override
   public TmdCategoryFilter getCategoryFilter() {
      return categoryFilter;
   }

   public NotificationChain basicSetCategoryFilter(TmdCategoryFilter newCategoryFilter, NotificationChain msgs) {
      TmdCategoryFilter oldCategoryFilter = categoryFilter;
      categoryFilter = newCategoryFilter;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__CATEGORY_FILTER, oldCategoryFilter,
               newCategoryFilter);
         if (msgs == null)
            msgs = notification;
         else
            msgs.add(notification);
      }
      return msgs;
   }

   @Override
   public void setCategoryFilter(TmdCategoryFilter newCategoryFilter) {
      if (newCategoryFilter != categoryFilter) {
         NotificationChain msgs = null;
         if (categoryFilter != null)
            msgs = ((InternalEObject) categoryFilter).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ELEMENT_TYPE__CATEGORY_FILTER, null, msgs);
         if (newCategoryFilter != null)
            msgs = ((InternalEObject) newCategoryFilter).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ELEMENT_TYPE__CATEGORY_FILTER, null, msgs);
         msgs = basicSetCategoryFilter(newCategoryFilter, msgs);
         if (msgs != null)
            msgs.dispatch();
      } else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__CATEGORY_FILTER, newCategoryFilter, newCategoryFilter));
   }

   @Override
   public TmdInstanceFilterList getInstanceFilterList() {
      return instanceFilterList;
   }

   public NotificationChain basicSetInstanceFilterList(TmdInstanceFilterList newInstanceFilterList, NotificationChain msgs) {
      TmdInstanceFilterList oldInstanceFilterList = instanceFilterList;
      instanceFilterList = newInstanceFilterList;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__INSTANCE_FILTER_LIST,
               oldInstanceFilterList, newInstanceFilterList);
         if (msgs == null)
            msgs = notification;
         else
            msgs.add(notification);
      }
      return msgs;
   }

   @Override
   public void setInstanceFilterList(TmdInstanceFilterList newInstanceFilterList) {
      if (newInstanceFilterList != instanceFilterList) {
         NotificationChain msgs = null;
         if (instanceFilterList != null)
            msgs = ((InternalEObject) instanceFilterList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ELEMENT_TYPE__INSTANCE_FILTER_LIST, null, msgs);
         if (newInstanceFilterList != null)
            msgs = ((InternalEObject) newInstanceFilterList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ELEMENT_TYPE__INSTANCE_FILTER_LIST, null, msgs);
         msgs = basicSetInstanceFilterList(newInstanceFilterList, msgs);
         if (msgs != null)
            msgs.dispatch();
      } else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__INSTANCE_FILTER_LIST, newInstanceFilterList, newInstanceFilterList));
   }

   @Override
   public TmdElementTypesFromCMDList getPreferredTemplatesTypesList() {
      return preferredTemplatesTypesList;
   }

   public NotificationChain basicSetPreferredTemplatesTypesList(TmdElementTypesFromCMDList newPreferredTemplatesTypesList, NotificationChain msgs) {
      TmdElementTypesFromCMDList oldPreferredTemplatesTypesList = preferredTemplatesTypesList;
      preferredTemplatesTypesList = newPreferredTemplatesTypesList;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_TYPES_LIST,
               oldPreferredTemplatesTypesList, newPreferredTemplatesTypesList);
         if (msgs == null)
            msgs = notification;
         else
            msgs.add(notification);
      }
      return msgs;
   }

   @Override
   public void setPreferredTemplatesTypesList(TmdElementTypesFromCMDList newPreferredTemplatesTypesList) {
      if (newPreferredTemplatesTypesList != preferredTemplatesTypesList) {
         NotificationChain msgs = null;
         if (preferredTemplatesTypesList != null)
            msgs = ((InternalEObject) preferredTemplatesTypesList).eInverseRemove(this,
                  EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_TYPES_LIST, null, msgs);
         if (newPreferredTemplatesTypesList != null)
            msgs = ((InternalEObject) newPreferredTemplatesTypesList).eInverseAdd(this,
                  EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_TYPES_LIST, null, msgs);
         msgs = basicSetPreferredTemplatesTypesList(newPreferredTemplatesTypesList, msgs);
         if (msgs != null)
            msgs.dispatch();
      } else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_TYPES_LIST, newPreferredTemplatesTypesList,
               newPreferredTemplatesTypesList));
   }

   @Override
   public TmdTemplateList getPreferredTemplatesList() {
      return preferredTemplatesList;
   }

   public NotificationChain basicSetPreferredTemplatesList(TmdTemplateList newPreferredTemplatesList, NotificationChain msgs) {
      TmdTemplateList oldPreferredTemplatesList = preferredTemplatesList;
      preferredTemplatesList = newPreferredTemplatesList;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_LIST, oldPreferredTemplatesList,
               newPreferredTemplatesList);
         if (msgs == null)
            msgs = notification;
         else
            msgs.add(notification);
      }
      return msgs;
   }

   @Override
   public void setPreferredTemplatesList(TmdTemplateList newPreferredTemplatesList) {
      if (newPreferredTemplatesList != preferredTemplatesList) {
         NotificationChain msgs = null;
         if (preferredTemplatesList != null)
            msgs = ((InternalEObject) preferredTemplatesList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_LIST, null, msgs);
         if (newPreferredTemplatesList != null)
            msgs = ((InternalEObject) newPreferredTemplatesList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_LIST, null,
                  msgs);
         msgs = basicSetPreferredTemplatesList(newPreferredTemplatesList, msgs);
         if (msgs != null)
            msgs.dispatch();
      } else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_LIST, newPreferredTemplatesList, newPreferredTemplatesList));
   }

   @Override
   public EList<TmdProperty> getAdditionalInformation() {
      if (additionalInformation == null) {
         additionalInformation = new EObjectResolvingEList<TmdProperty>(TmdProperty.class, this, ToolmetadataPackage.TMD_ELEMENT_TYPE__ADDITIONAL_INFORMATION);
      }
      return additionalInformation;
   }

   @Override
   public TmdProperty getSortProperty() {
      if (sortProperty != null && sortProperty.eIsProxy()) {
         InternalEObject oldSortProperty = (InternalEObject) sortProperty;
         sortProperty = (TmdProperty) eResolveProxy(oldSortProperty);
         if (sortProperty != oldSortProperty) {
            if (eNotificationRequired())
               eNotify(new ENotificationImpl(this, Notification.RESOLVE, ToolmetadataPackage.TMD_ELEMENT_TYPE__SORT_PROPERTY, oldSortProperty, sortProperty));
         }
      }
      return sortProperty;
   }

   public TmdProperty basicGetSortProperty() {
      return sortProperty;
   }

   @Override
   public void setSortProperty(TmdProperty newSortProperty) {
      TmdProperty oldSortProperty = sortProperty;
      sortProperty = newSortProperty;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__SORT_PROPERTY, oldSortProperty, sortProperty));
   }

   @Override
   public EList<String> getConversionTargetTypes() {
      if (conversionTargetTypes == null) {
         conversionTargetTypes = new EDataTypeUniqueEList<String>(String.class, this, ToolmetadataPackage.TMD_ELEMENT_TYPE__CONVERSION_TARGET_TYPES);
      }
      return conversionTargetTypes;
   }

   @Override
   public SortDirection getDefaultSortDirection() {
      return defaultSortDirection;
   }

   @Override
   public void setDefaultSortDirection(SortDirection newDefaultSortDirection) {
      SortDirection oldDefaultSortDirection = defaultSortDirection;
      defaultSortDirection = newDefaultSortDirection == null ? DEFAULT_SORT_DIRECTION_EDEFAULT : newDefaultSortDirection;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__DEFAULT_SORT_DIRECTION, oldDefaultSortDirection, defaultSortDirection));
   }

   @Override
   public EList<Permission> getLifeCycleBehavior() {
      if (lifeCycleBehavior == null) {
         lifeCycleBehavior = new EDataTypeUniqueEList<Permission>(Permission.class, this, ToolmetadataPackage.TMD_ELEMENT_TYPE__LIFE_CYCLE_BEHAVIOR);
      }
      return lifeCycleBehavior;
   }

   @Override
   public CopyCustomerTextMode getCopyCustomerTextFromTemplate() {
      return copyCustomerTextFromTemplate;
   }

   @Override
   public void setCopyCustomerTextFromTemplate(CopyCustomerTextMode newCopyCustomerTextFromTemplate) {
      CopyCustomerTextMode oldCopyCustomerTextFromTemplate = copyCustomerTextFromTemplate;
      copyCustomerTextFromTemplate = newCopyCustomerTextFromTemplate == null ? COPY_CUSTOMER_TEXT_FROM_TEMPLATE_EDEFAULT : newCopyCustomerTextFromTemplate;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__COPY_CUSTOMER_TEXT_FROM_TEMPLATE, oldCopyCustomerTextFromTemplate, copyCustomerTextFromTemplate));
   }

   @Override
   public TmdTemplate getPreconfiguredTemplate() {
      return preconfiguredTemplate;
   }

   public NotificationChain basicSetPreconfiguredTemplate(TmdTemplate newPreconfiguredTemplate, NotificationChain msgs) {
      TmdTemplate oldPreconfiguredTemplate = preconfiguredTemplate;
      preconfiguredTemplate = newPreconfiguredTemplate;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__PRECONFIGURED_TEMPLATE, oldPreconfiguredTemplate,
               newPreconfiguredTemplate);
         if (msgs == null)
            msgs = notification;
         else
            msgs.add(notification);
      }
      return msgs;
   }

   @Override
   public void setPreconfiguredTemplate(TmdTemplate newPreconfiguredTemplate) {
      if (newPreconfiguredTemplate != preconfiguredTemplate) {
         NotificationChain msgs = null;
         if (preconfiguredTemplate != null)
            msgs = ((InternalEObject) preconfiguredTemplate).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ELEMENT_TYPE__PRECONFIGURED_TEMPLATE, null, msgs);
         if (newPreconfiguredTemplate != null)
            msgs = ((InternalEObject) newPreconfiguredTemplate).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ELEMENT_TYPE__PRECONFIGURED_TEMPLATE, null, msgs);
         msgs = basicSetPreconfiguredTemplate(newPreconfiguredTemplate, msgs);
         if (msgs != null)
            msgs.dispatch();
      } else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE__PRECONFIGURED_TEMPLATE, newPreconfiguredTemplate, newPreconfiguredTemplate));
   }

   // Case labels below are the feature IDs of this class (1 = name ... 22 = preconfiguredTemplate).
   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__CHILD_GROUP_LIST:
         return basicSetChildGroupList(null, msgs);
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__CATEGORY_FILTER:
         return basicSetCategoryFilter(null, msgs);
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__INSTANCE_FILTER_LIST:
         return basicSetInstanceFilterList(null, msgs);
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_TYPES_LIST:
         return basicSetPreferredTemplatesTypesList(null, msgs);
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_LIST:
         return basicSetPreferredTemplatesList(null, msgs);
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__PRECONFIGURED_TEMPLATE:
         return basicSetPreconfiguredTemplate(null, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__NAME:
         return getName();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__SORT_PRIORITY:
         return getSortPriority();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__HIDDEN_IN_TREE:
         return isHiddenInTree();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_STRATEGY:
         return getLabelStrategy();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_REFERENCE:
         return getLabelReference();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_PROPERTY_EXPRESSION:
         return getLabelPropertyExpression();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_MIDDLE_PROPERTY_EXPRESSION:
         return getLabelMiddlePropertyExpression();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__AUTOMATIC:
         return getAutomatic();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__DISPLAY_IN_SPECIAL_TAB:
         return getDisplayInSpecialTab();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__TABLE_COLUMNS:
         return getTableColumns();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__CHILD_GROUP_LIST:
         return getChildGroupList();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__CATEGORY_FILTER:
         return getCategoryFilter();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__INSTANCE_FILTER_LIST:
         return getInstanceFilterList();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_TYPES_LIST:
         return getPreferredTemplatesTypesList();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_LIST:
         return getPreferredTemplatesList();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__ADDITIONAL_INFORMATION:
         return getAdditionalInformation();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__SORT_PROPERTY:
         if (resolve)
            return getSortProperty();
         return basicGetSortProperty();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__CONVERSION_TARGET_TYPES:
         return getConversionTargetTypes();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__DEFAULT_SORT_DIRECTION:
         return getDefaultSortDirection();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LIFE_CYCLE_BEHAVIOR:
         return getLifeCycleBehavior();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__COPY_CUSTOMER_TEXT_FROM_TEMPLATE:
         return getCopyCustomerTextFromTemplate();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__PRECONFIGURED_TEMPLATE:
         return getPreconfiguredTemplate();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   @SuppressWarnings("unchecked")
   @Override
   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__NAME:
         setName((String) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__SORT_PRIORITY:
         setSortPriority((Integer) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__HIDDEN_IN_TREE:
         setHiddenInTree((Boolean) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_STRATEGY:
         setLabelStrategy((LabelStrategy) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_REFERENCE:
         setLabelReference((String) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_PROPERTY_EXPRESSION:
         setLabelPropertyExpression((String) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_MIDDLE_PROPERTY_EXPRESSION:
         setLabelMiddlePropertyExpression((String) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__AUTOMATIC:
         setAutomatic((ElementTypeAutomaticMode) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__DISPLAY_IN_SPECIAL_TAB:
         setDisplayInSpecialTab((ElementTypeDisplayMode) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__TABLE_COLUMNS:
         getTableColumns().clear();
         getTableColumns().addAll((Collection<? extends TmdProperty>) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__CHILD_GROUP_LIST:
         setChildGroupList((TmdChildGroupList) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__CATEGORY_FILTER:
         setCategoryFilter((TmdCategoryFilter) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__INSTANCE_FILTER_LIST:
         setInstanceFilterList((TmdInstanceFilterList) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_TYPES_LIST:
         setPreferredTemplatesTypesList((TmdElementTypesFromCMDList) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_LIST:
         setPreferredTemplatesList((TmdTemplateList) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__ADDITIONAL_INFORMATION:
         getAdditionalInformation().clear();
         getAdditionalInformation().addAll((Collection<? extends TmdProperty>) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__SORT_PROPERTY:
         setSortProperty((TmdProperty) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__CONVERSION_TARGET_TYPES:
         getConversionTargetTypes().clear();
         getConversionTargetTypes().addAll((Collection<? extends String>) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__DEFAULT_SORT_DIRECTION:
         setDefaultSortDirection((SortDirection) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LIFE_CYCLE_BEHAVIOR:
         getLifeCycleBehavior().clear();
         getLifeCycleBehavior().addAll((Collection<? extends Permission>) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__COPY_CUSTOMER_TEXT_FROM_TEMPLATE:
         setCopyCustomerTextFromTemplate((CopyCustomerTextMode) newValue);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__PRECONFIGURED_TEMPLATE:
         setPreconfiguredTemplate((TmdTemplate) newValue);
         return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
   public void eUnset(int featureID) {
      switch (featureID) {
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__NAME:
         setName(NAME_EDEFAULT);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__SORT_PRIORITY:
         setSortPriority(SORT_PRIORITY_EDEFAULT);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__HIDDEN_IN_TREE:
         setHiddenInTree(HIDDEN_IN_TREE_EDEFAULT);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_STRATEGY:
         setLabelStrategy(LABEL_STRATEGY_EDEFAULT);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_REFERENCE:
         setLabelReference(LABEL_REFERENCE_EDEFAULT);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_PROPERTY_EXPRESSION:
         setLabelPropertyExpression(LABEL_PROPERTY_EXPRESSION_EDEFAULT);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_MIDDLE_PROPERTY_EXPRESSION:
         setLabelMiddlePropertyExpression(LABEL_MIDDLE_PROPERTY_EXPRESSION_EDEFAULT);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__AUTOMATIC:
         setAutomatic(AUTOMATIC_EDEFAULT);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__DISPLAY_IN_SPECIAL_TAB:
         setDisplayInSpecialTab(DISPLAY_IN_SPECIAL_TAB_EDEFAULT);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__TABLE_COLUMNS:
         getTableColumns().clear();
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__CHILD_GROUP_LIST:
         setChildGroupList((TmdChildGroupList) null);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__CATEGORY_FILTER:
         setCategoryFilter((TmdCategoryFilter) null);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__INSTANCE_FILTER_LIST:
         setInstanceFilterList((TmdInstanceFilterList) null);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_TYPES_LIST:
         setPreferredTemplatesTypesList((TmdElementTypesFromCMDList) null);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_LIST:
         setPreferredTemplatesList((TmdTemplateList) null);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__ADDITIONAL_INFORMATION:
         getAdditionalInformation().clear();
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__SORT_PROPERTY:
         setSortProperty((TmdProperty) null);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__CONVERSION_TARGET_TYPES:
         getConversionTargetTypes().clear();
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__DEFAULT_SORT_DIRECTION:
         setDefaultSortDirection(DEFAULT_SORT_DIRECTION_EDEFAULT);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LIFE_CYCLE_BEHAVIOR:
         getLifeCycleBehavior().clear();
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__COPY_CUSTOMER_TEXT_FROM_TEMPLATE:
         setCopyCustomerTextFromTemplate(COPY_CUSTOMER_TEXT_FROM_TEMPLATE_EDEFAULT);
         return;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__PRECONFIGURED_TEMPLATE:
         setPreconfiguredTemplate((TmdTemplate) null);
         return;
      }
      super.eUnset(featureID);
   }

   @Override
   public boolean eIsSet(int featureID) {
      switch (featureID) {
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__NAME:
         return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__SORT_PRIORITY:
         return sortPriority != SORT_PRIORITY_EDEFAULT;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__HIDDEN_IN_TREE:
         return hiddenInTree != HIDDEN_IN_TREE_EDEFAULT;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_STRATEGY:
         return labelStrategy != LABEL_STRATEGY_EDEFAULT;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_REFERENCE:
         return LABEL_REFERENCE_EDEFAULT == null ? labelReference != null : !LABEL_REFERENCE_EDEFAULT.equals(labelReference);
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_PROPERTY_EXPRESSION:
         return LABEL_PROPERTY_EXPRESSION_EDEFAULT == null ? labelPropertyExpression != null : !LABEL_PROPERTY_EXPRESSION_EDEFAULT.equals(labelPropertyExpression);
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LABEL_MIDDLE_PROPERTY_EXPRESSION:
         return LABEL_MIDDLE_PROPERTY_EXPRESSION_EDEFAULT == null ? labelMiddlePropertyExpression != null : !LABEL_MIDDLE_PROPERTY_EXPRESSION_EDEFAULT.equals(labelMiddlePropertyExpression);
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__AUTOMATIC:
         return automatic != AUTOMATIC_EDEFAULT;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__DISPLAY_IN_SPECIAL_TAB:
         return displayInSpecialTab != DISPLAY_IN_SPECIAL_TAB_EDEFAULT;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__TABLE_COLUMNS:
         return tableColumns != null && !tableColumns.isEmpty();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__CHILD_GROUP_LIST:
         return childGroupList != null;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__CATEGORY_FILTER:
         return categoryFilter != null;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__INSTANCE_FILTER_LIST:
         return instanceFilterList != null;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_TYPES_LIST:
         return preferredTemplatesTypesList != null;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_LIST:
         return preferredTemplatesList != null;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__ADDITIONAL_INFORMATION:
         return additionalInformation != null && !additionalInformation.isEmpty();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__SORT_PROPERTY:
         return sortProperty != null;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__CONVERSION_TARGET_TYPES:
         return conversionTargetTypes != null && !conversionTargetTypes.isEmpty();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__DEFAULT_SORT_DIRECTION:
         return defaultSortDirection != DEFAULT_SORT_DIRECTION_EDEFAULT;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__LIFE_CYCLE_BEHAVIOR:
         return lifeCycleBehavior != null && !lifeCycleBehavior.isEmpty();
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__COPY_CUSTOMER_TEXT_FROM_TEMPLATE:
         return copyCustomerTextFromTemplate != COPY_CUSTOMER_TEXT_FROM_TEMPLATE_EDEFAULT;
      case ToolmetadataPackage.TMD_ELEMENT_TYPE__PRECONFIGURED_TEMPLATE:
         return preconfiguredTemplate != null;
      }
      return super.eIsSet(featureID);
   }

   @Override
   public String toString() {
      if (eIsProxy())
         return super.toString();

      StringBuffer lResult = new StringBuffer(super.toString());
      lResult.append(" (name: ");
      lResult.append(name);
      lResult.append(", sortPriority: ");
      lResult.append(sortPriority);
      lResult.append(", hiddenInTree: ");
      lResult.append(hiddenInTree);
      lResult.append(", labelStrategy: ");
      lResult.append(labelStrategy);
      lResult.append(", labelReference: ");
      lResult.append(labelReference);
      lResult.append(", labelPropertyExpression: ");
      lResult.append(labelPropertyExpression);
      lResult.append(", labelMiddlePropertyExpression: ");
      lResult.append(labelMiddlePropertyExpression);
      lResult.append(", automatic: ");
      lResult.append(automatic);
      lResult.append(", displayInSpecialTab: ");
      lResult.append(displayInSpecialTab);
      lResult.append(", conversionTargetTypes: ");
      lResult.append(conversionTargetTypes);
      lResult.append(", defaultSortDirection: ");
      lResult.append(defaultSortDirection);
      lResult.append(", lifeCycleBehavior: ");
      lResult.append(lifeCycleBehavior);
      lResult.append(", copyCustomerTextFromTemplate: ");
      lResult.append(copyCustomerTextFromTemplate);
      lResult.append(')');
      return lResult.toString();
   }

} //TmdElementTypeImpl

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
         eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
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
         eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSortPriority, sortPriority));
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
         eNotify(new ENotificationImpl(this, Notification.SET, 3, oldHiddenInTree, hiddenInTree));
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
         eNotify(new ENotificationImpl(this, Notification.SET, 4, oldLabelStrategy, labelStrategy));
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
         eNotify(new ENotificationImpl(this, Notification.SET, 5, oldLabelReference, labelReference));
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
         eNotify(new ENotificationImpl(this, Notification.SET, 6,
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
         eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLabelMiddlePropertyExpression, labelMiddlePropertyExpression));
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
         eNotify(new ENotificationImpl(this, Notification.SET, 8, oldAutomatic, automatic));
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
         eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDisplayInSpecialTab, displayInSpecialTab));
   }

   @Override
   public EList<TmdProperty> getTableColumns() {
      if (tableColumns == null) {
         tableColumns = new EObjectResolvingEList<TmdProperty>(TmdProperty.class, this, 10);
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
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldChildGroupList,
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
            msgs = ((InternalEObject) childGroupList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
         if (newChildGroupList != null)
            msgs = ((InternalEObject) newChildGroupList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
         msgs = basicSetChildGroupList(newChildGroupList, msgs);
         if (msgs != null)
            msgs.dispatch();
      } else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 11, newChildGroupList, newChildGroupList));
   }

   @Override
   public TmdCategoryFilter getCategoryFilter() {
      return categoryFilter;
   }

   public NotificationChain basicSetCategoryFilter(TmdCategoryFilter newCategoryFilter, NotificationChain msgs) {
      TmdCategoryFilter oldCategoryFilter = categoryFilter;
      categoryFilter = newCategoryFilter;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldCategoryFilter,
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
            msgs = ((InternalEObject) categoryFilter).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
         if (newCategoryFilter != null)
            msgs = ((InternalEObject) newCategoryFilter).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
         msgs = basicSetCategoryFilter(newCategoryFilter, msgs);
         if (msgs != null)
            msgs.dispatch();
      } else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 12, newCategoryFilter, newCategoryFilter));
   }

   @Override
   public TmdInstanceFilterList getInstanceFilterList() {
      return instanceFilterList;
   }

   public NotificationChain basicSetInstanceFilterList(TmdInstanceFilterList newInstanceFilterList, NotificationChain msgs) {
      TmdInstanceFilterList oldInstanceFilterList = instanceFilterList;
      instanceFilterList = newInstanceFilterList;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13,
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
            msgs = ((InternalEObject) instanceFilterList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
         if (newInstanceFilterList != null)
            msgs = ((InternalEObject) newInstanceFilterList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
         msgs = basicSetInstanceFilterList(newInstanceFilterList, msgs);
         if (msgs != null)
            msgs.dispatch();
      } else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 13, newInstanceFilterList, newInstanceFilterList));
   }

   @Override
   public TmdElementTypesFromCMDList getPreferredTemplatesTypesList() {
      return preferredTemplatesTypesList;
   }

   public NotificationChain basicSetPreferredTemplatesTypesList(TmdElementTypesFromCMDList newPreferredTemplatesTypesList, NotificationChain msgs) {
      TmdElementTypesFromCMDList oldPreferredTemplatesTypesList = preferredTemplatesTypesList;
      preferredTemplatesTypesList = newPreferredTemplatesTypesList;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 14,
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
                  EOPPOSITE_FEATURE_BASE - 14, null, msgs);
         if (newPreferredTemplatesTypesList != null)
            msgs = ((InternalEObject) newPreferredTemplatesTypesList).eInverseAdd(this,
                  EOPPOSITE_FEATURE_BASE - 14, null, msgs);
         msgs = basicSetPreferredTemplatesTypesList(newPreferredTemplatesTypesList, msgs);
         if (msgs != null)
            msgs.dispatch();
      } else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 14, newPreferredTemplatesTypesList,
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
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldPreferredTemplatesList,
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
            msgs = ((InternalEObject) preferredTemplatesList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
         if (newPreferredTemplatesList != null)
            msgs = ((InternalEObject) newPreferredTemplatesList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 15, null,
                  msgs);
         msgs = basicSetPreferredTemplatesList(newPreferredTemplatesList, msgs);
         if (msgs != null)
            msgs.dispatch();
      } else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 15, newPreferredTemplatesList, newPreferredTemplatesList));
   }

   @Override
   public EList<TmdProperty> getAdditionalInformation() {
      if (additionalInformation == null) {
         additionalInformation = new EObjectResolvingEList<TmdProperty>(TmdProperty.class, this, 16);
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
               eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldSortProperty, sortProperty));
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
         eNotify(new ENotificationImpl(this, Notification.SET, 17, oldSortProperty, sortProperty));
   }

   @Override
   public EList<String> getConversionTargetTypes() {
      if (conversionTargetTypes == null) {
         conversionTargetTypes = new EDataTypeUniqueEList<String>(String.class, this, 18);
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
         eNotify(new ENotificationImpl(this, Notification.SET, 19, oldDefaultSortDirection, defaultSortDirection));
   }

   @Override
   public EList<Permission> getLifeCycleBehavior() {
      if (lifeCycleBehavior == null) {
         lifeCycleBehavior = new EDataTypeUniqueEList<Permission>(Permission.class, this, 20);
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
         eNotify(new ENotificationImpl(this, Notification.SET, 21, oldCopyCustomerTextFromTemplate, copyCustomerTextFromTemplate));
   }

   @Override
   public TmdTemplate getPreconfiguredTemplate() {
      return preconfiguredTemplate;
   }

   public NotificationChain basicSetPreconfiguredTemplate(TmdTemplate newPreconfiguredTemplate, NotificationChain msgs) {
      TmdTemplate oldPreconfiguredTemplate = preconfiguredTemplate;
      preconfiguredTemplate = newPreconfiguredTemplate;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 22, oldPreconfiguredTemplate,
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
            msgs = ((InternalEObject) preconfiguredTemplate).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 22, null, msgs);
         if (newPreconfiguredTemplate != null)
            msgs = ((InternalEObject) newPreconfiguredTemplate).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 22, null, msgs);
         msgs = basicSetPreconfiguredTemplate(newPreconfiguredTemplate, msgs);
         if (msgs != null)
            msgs.dispatch();
      } else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 22, newPreconfiguredTemplate, newPreconfiguredTemplate));
   }

   // Case labels below are the feature IDs of this class (1 = name ... 22 = preconfiguredTemplate).
   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
      case 11:
         return basicSetChildGroupList(null, msgs);
      case 12:
         return basicSetCategoryFilter(null, msgs);
      case 13:
         return basicSetInstanceFilterList(null, msgs);
      case 14:
         return basicSetPreferredTemplatesTypesList(null, msgs);
      case 15:
         return basicSetPreferredTemplatesList(null, msgs);
      case 22:
         return basicSetPreconfiguredTemplate(null, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
      case 1:
         return getName();
      case 2:
         return getSortPriority();
      case 3:
         return isHiddenInTree();
      case 4:
         return getLabelStrategy();
      case 5:
         return getLabelReference();
      case 6:
         return getLabelPropertyExpression();
      case 7:
         return getLabelMiddlePropertyExpression();
      case 8:
         return getAutomatic();
      case 9:
         return getDisplayInSpecialTab();
      case 10:
         return getTableColumns();
      case 11:
         return getChildGroupList();
      case 12:
         return getCategoryFilter();
      case 13:
         return getInstanceFilterList();
      case 14:
         return getPreferredTemplatesTypesList();
      case 15:
         return getPreferredTemplatesList();
      case 16:
         return getAdditionalInformation();
      case 17:
         if (resolve)
            return getSortProperty();
         return basicGetSortProperty();
      case 18:
         return getConversionTargetTypes();
      case 19:
         return getDefaultSortDirection();
      case 20:
         return getLifeCycleBehavior();
      case 21:
         return getCopyCustomerTextFromTemplate();
      case 22:
         return getPreconfiguredTemplate();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   @SuppressWarnings("unchecked")
   @Override
   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
      case 1:
         setName((String) newValue);
         return;
      case 2:
         setSortPriority((Integer) newValue);
         return;
      case 3:
         setHiddenInTree((Boolean) newValue);
         return;
      case 4:
         setLabelStrategy((LabelStrategy) newValue);
         return;
      case 5:
         setLabelReference((String) newValue);
         return;
      case 6:
         setLabelPropertyExpression((String) newValue);
         return;
      case 7:
         setLabelMiddlePropertyExpression((String) newValue);
         return;
      case 8:
         setAutomatic((ElementTypeAutomaticMode) newValue);
         return;
      case 9:
         setDisplayInSpecialTab((ElementTypeDisplayMode) newValue);
         return;
      case 10:
         getTableColumns().clear();
         getTableColumns().addAll((Collection<? extends TmdProperty>) newValue);
         return;
      case 11:
         setChildGroupList((TmdChildGroupList) newValue);
         return;
      case 12:
         setCategoryFilter((TmdCategoryFilter) newValue);
         return;
      case 13:
         setInstanceFilterList((TmdInstanceFilterList) newValue);
         return;
      case 14:
         setPreferredTemplatesTypesList((TmdElementTypesFromCMDList) newValue);
         return;
      case 15:
         setPreferredTemplatesList((TmdTemplateList) newValue);
         return;
      case 16:
         getAdditionalInformation().clear();
         getAdditionalInformation().addAll((Collection<? extends TmdProperty>) newValue);
         return;
      case 17:
         setSortProperty((TmdProperty) newValue);
         return;
      case 18:
         getConversionTargetTypes().clear();
         getConversionTargetTypes().addAll((Collection<? extends String>) newValue);
         return;
      case 19:
         setDefaultSortDirection((SortDirection) newValue);
         return;
      case 20:
         getLifeCycleBehavior().clear();
         getLifeCycleBehavior().addAll((Collection<? extends Permission>) newValue);
         return;
      case 21:
         setCopyCustomerTextFromTemplate((CopyCustomerTextMode) newValue);
         return;
      case 22:
         setPreconfiguredTemplate((TmdTemplate) newValue);
         return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
   public void eUnset(int featureID) {
      switch (featureID) {
      case 1:
         setName(NAME_EDEFAULT);
         return;
      case 2:
         setSortPriority(SORT_PRIORITY_EDEFAULT);
         return;
      case 3:
         setHiddenInTree(HIDDEN_IN_TREE_EDEFAULT);
         return;
      case 4:
         setLabelStrategy(LABEL_STRATEGY_EDEFAULT);
         return;
      case 5:
         setLabelReference(LABEL_REFERENCE_EDEFAULT);
         return;
      case 6:
         setLabelPropertyExpression(LABEL_PROPERTY_EXPRESSION_EDEFAULT);
         return;
      case 7:
         setLabelMiddlePropertyExpression(LABEL_MIDDLE_PROPERTY_EXPRESSION_EDEFAULT);
         return;
      case 8:
         setAutomatic(AUTOMATIC_EDEFAULT);
         return;
      case 9:
         setDisplayInSpecialTab(DISPLAY_IN_SPECIAL_TAB_EDEFAULT);
         return;
      case 10:
         getTableColumns().clear();
         return;
      case 11:
         setChildGroupList((TmdChildGroupList) null);
         return;
      case 12:
         setCategoryFilter((TmdCategoryFilter) null);
         return;
      case 13:
         setInstanceFilterList((TmdInstanceFilterList) null);
         return;
      case 14:
         setPreferredTemplatesTypesList((TmdElementTypesFromCMDList) null);
         return;
      case 15:
         setPreferredTemplatesList((TmdTemplateList) null);
         return;
      case 16:
         getAdditionalInformation().clear();
         return;
      case 17:
         setSortProperty((TmdProperty) null);
         return;
      case 18:
         getConversionTargetTypes().clear();
         return;
      case 19:
         setDefaultSortDirection(DEFAULT_SORT_DIRECTION_EDEFAULT);
         return;
      case 20:
         getLifeCycleBehavior().clear();
         return;
      case 21:
         setCopyCustomerTextFromTemplate(COPY_CUSTOMER_TEXT_FROM_TEMPLATE_EDEFAULT);
         return;
      case 22:
         setPreconfiguredTemplate((TmdTemplate) null);
         return;
      }
      super.eUnset(featureID);
   }

   @Override
   public boolean eIsSet(int featureID) {
      switch (featureID) {
      case 1:
         return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
      case 2:
         return sortPriority != SORT_PRIORITY_EDEFAULT;
      case 3:
         return hiddenInTree != HIDDEN_IN_TREE_EDEFAULT;
      case 4:
         return labelStrategy != LABEL_STRATEGY_EDEFAULT;
      case 5:
         return LABEL_REFERENCE_EDEFAULT == null ? labelReference != null : !LABEL_REFERENCE_EDEFAULT.equals(labelReference);
      case 6:
         return LABEL_PROPERTY_EXPRESSION_EDEFAULT == null ? labelPropertyExpression != null : !LABEL_PROPERTY_EXPRESSION_EDEFAULT.equals(labelPropertyExpression);
      case 7:
         return LABEL_MIDDLE_PROPERTY_EXPRESSION_EDEFAULT == null ? labelMiddlePropertyExpression != null : !LABEL_MIDDLE_PROPERTY_EXPRESSION_EDEFAULT.equals(labelMiddlePropertyExpression);
      case 8:
         return automatic != AUTOMATIC_EDEFAULT;
      case 9:
         return displayInSpecialTab != DISPLAY_IN_SPECIAL_TAB_EDEFAULT;
      case 10:
         return tableColumns != null && !tableColumns.isEmpty();
      case 11:
         return childGroupList != null;
      case 12:
         return categoryFilter != null;
      case 13:
         return instanceFilterList != null;
      case 14:
         return preferredTemplatesTypesList != null;
      case 15:
         return preferredTemplatesList != null;
      case 16:
         return additionalInformation != null && !additionalInformation.isEmpty();
      case 17:
         return sortProperty != null;
      case 18:
         return conversionTargetTypes != null && !conversionTargetTypes.isEmpty();
      case 19:
         return defaultSortDirection != DEFAULT_SORT_DIRECTION_EDEFAULT;
      case 20:
         return lifeCycleBehavior != null && !lifeCycleBehavior.isEmpty();
      case 21:
         return copyCustomerTextFromTemplate != COPY_CUSTOMER_TEXT_FROM_TEMPLATE_EDEFAULT;
      case 22:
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

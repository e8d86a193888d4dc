/*
 * Keeps the state shared by abstract Tmd report elements: five containment references to child
 * objects plus a report category attribute. Each containment setter first detaches the old child
 * and attaches the new one through EMF inverse calls. It then stores the field through its
 * basicSet counterpart, collecting every notification in one NotificationChain that is dispatched
 * at the end. When another container takes a child away, EMF calls eInverseRemove here, which
 * clears the matching field without calling back into the child. The reflective eGet, eSet, eUnset
 * and eIsSet methods route feature IDs to these accessors and hand other IDs to TmdElementImpl.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.Category;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypesFromCMDList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportBottomDisplayedLevels;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportDisplayedLevels;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetailsList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportSummaryTable;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Tmd Abstract Report</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAbstractReportImpl#getExcludeElementList <em>Exclude Element List</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAbstractReportImpl#getDisplayedLevels <em>Displayed Levels</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAbstractReportImpl#getDisplayedBottomLevels <em>Displayed Bottom Levels</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAbstractReportImpl#getSummaryTable <em>Summary Table</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAbstractReportImpl#getElementDetailsList <em>Element Details List</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAbstractReportImpl#getReportCategory <em>Report Category</em>}</li>
 * </ul>
 * </p>
 * Feature IDs: 1 exclude element list, 2 displayed levels, 3 displayed bottom levels,
 * 4 summary table, 5 element details list, 6 report category.
 */
public abstract class TmdAbstractReportImpl extends TmdElementImpl implements TmdAbstractReport {
	/**
	 * The cached value of the '{@link #getExcludeElementList() <em>Exclude Element List</em>}' containment reference.
	 * 
	 * @see #getExcludeElementList()
	 */
	protected TmdElementTypesFromCMDList excludeElementList;

	/**
	 * The cached value of the '{@link #getDisplayedLevels() <em>Displayed Levels</em>}' containment reference.
	 * 
	 * @see #getDisplayedLevels()
	 */
	protected TmdReportDisplayedLevels displayedLevels;

	/**
	 * The cached value of the '{@link #getDisplayedBottomLevels() <em>Displayed Bottom Levels</em>}' containment reference.
	 * 
	 * @see #getDisplayedBottomLevels()
	 */
	protected TmdReportBottomDisplayedLevels displayedBottomLevels;

	/**
	 * The cached value of the '{@link #getSummaryTable() <em>Summary Table</em>}' containment reference.
	 * 
	 * @see #getSummaryTable()
	 */
	protected TmdReportSummaryTable summaryTable;

	/**
	 * The cached value of the '{@link #getElementDetailsList() <em>Element Details List</em>}' containment reference.
	 * 
	 * @see #getElementDetailsList()
	 */
	protected TmdReportElementDetailsList elementDetailsList;

	/**
	 * The default value of the '{@link #getReportCategory() <em>Report Category</em>}' attribute.
	 * 
	 * @see #getReportCategory()
	 */
	protected static final Category REPORT_CATEGORY_EDEFAULT = Category.HARDWARE;

	/**
	 * The cached value of the '{@link #getReportCategory() <em>Report Category</em>}' attribute.
	 * 
	 * @see #getReportCategory()
	 */
	protected Category reportCategory = REPORT_CATEGORY_EDEFAULT;

	/**
	 * All five child references start null and reportCategory starts at HARDWARE. It is protected
	 * because only subclasses of this abstract class can call it.
	 */
	protected TmdAbstractReportImpl() {
		super();
	}

	/**
	 * Returns the EClass literal whose feature IDs the reflective methods below switch on.
	 */
	@Override
	protected EClass eStaticClass() {
		return ToolmetadataPackage.Literals.TMD_ABSTRACT_REPORT;
	}

	/**
	 * Returns the contained child directly. No proxy resolution happens here, so this getter never
	 * sends RESOLVE.
	 */
	@Override
	public TmdElementTypesFromCMDList getExcludeElementList() {
		return excludeElementList;
	}

	/**
	 * This is the low-level half of the setter pair: it only assigns the field and records a SET
	 * notification. It neither touches the child's container pointer nor dispatches anything.
	 * Callers must already have updated the child side and must dispatch the returned chain.
	 */
	public NotificationChain basicSetExcludeElementList(TmdElementTypesFromCMDList newExcludeElementList, NotificationChain msgs) {
		TmdElementTypesFromCMDList oldExcludeElementList = excludeElementList;
		excludeElementList = newExcludeElementList;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ABSTRACT_REPORT__EXCLUDE_ELEMENT_LIST,
					oldExcludeElementList, newExcludeElementList);
			// Starts a new chain with this notification when none was passed in; otherwise the
			// notification joins the caller's chain so that everything goes out in one dispatch.
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Replacing child a with child b runs these steps in order. a.eInverseRemove clears a's
	 * container. b.eInverseAdd, in EMF, removes b from any former container and makes this object
	 * its container. basicSet then stores b, and all resulting notifications are dispatched
	 * together.
	 */
	@Override
	public void setExcludeElementList(TmdElementTypesFromCMDList newExcludeElementList) {
		// Compares by identity. Setting the same child again skips all inverse work and only sends
		// a SET notification whose old and new values are that same object.
		if (newExcludeElementList != excludeElementList) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature ID gives a negative ID, which tells the
			// child the link is this object's containment feature rather than a named opposite
			// reference.
			if (excludeElementList != null)
				msgs = ((InternalEObject) excludeElementList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ABSTRACT_REPORT__EXCLUDE_ELEMENT_LIST, null, msgs);
			if (newExcludeElementList != null)
				msgs = ((InternalEObject) newExcludeElementList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ABSTRACT_REPORT__EXCLUDE_ELEMENT_LIST, null, msgs);
			// The field is written only after both inverse calls, so the child side is already
			// consistent when listeners receive the chain. If an inverse call throws, the field
			// keeps its old value.
			msgs = basicSetExcludeElementList(newExcludeElementList, msgs);
			// The chain stays null when no notification was recorded, for example when setting
			// null over null with nobody listening, hence the check.
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ABSTRACT_REPORT__EXCLUDE_ELEMENT_LIST, newExcludeElementList, newExcludeElementList));
	}

	@Override
	public TmdReportDisplayedLevels getDisplayedLevels() {
		return displayedLevels;
	}

	/**
	 * Same contract as basicSetExcludeElementList: it assigns and records, and the caller or
	 * eInverseRemove is responsible for the child side and for dispatch.
	 */
	public NotificationChain basicSetDisplayedLevels(TmdReportDisplayedLevels newDisplayedLevels, NotificationChain msgs) {
		TmdReportDisplayedLevels oldDisplayedLevels = displayedLevels;
		displayedLevels = newDisplayedLevels;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_LEVELS,
					oldDisplayedLevels, newDisplayedLevels);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows the same detach, attach, store and single-dispatch order as the other containment
	 * setters. Passing null detaches the current child and leaves the field null.
	 */
	@Override
	public void setDisplayedLevels(TmdReportDisplayedLevels newDisplayedLevels) {
		if (newDisplayedLevels != displayedLevels) {
			NotificationChain msgs = null;
			if (displayedLevels != null)
				msgs = ((InternalEObject) displayedLevels).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_LEVELS, null, msgs);
			if (newDisplayedLevels != null)
				msgs = ((InternalEObject) newDisplayedLevels).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_LEVELS, null, msgs);
			msgs = basicSetDisplayedLevels(newDisplayedLevels, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_LEVELS, newDisplayedLevels, newDisplayedLevels));
	}

	@Override
	public TmdReportBottomDisplayedLevels getDisplayedBottomLevels() {
		return displayedBottomLevels;
	}

	/**
	 * Assigns without touching the child's container. Calling it alone would leave the old child
	 * still pointing at this object as its container.
	 */
	public NotificationChain basicSetDisplayedBottomLevels(TmdReportBottomDisplayedLevels newDisplayedBottomLevels, NotificationChain msgs) {
		TmdReportBottomDisplayedLevels oldDisplayedBottomLevels = displayedBottomLevels;
		displayedBottomLevels = newDisplayedBottomLevels;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_BOTTOM_LEVELS,
					oldDisplayedBottomLevels, newDisplayedBottomLevels);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * A child that already belongs to another report is moved here. During the attach step, that
	 * report's field is cleared through its own eInverseRemove.
	 */
	@Override
	public void setDisplayedBottomLevels(TmdReportBottomDisplayedLevels newDisplayedBottomLevels) {
		if (newDisplayedBottomLevels != displayedBottomLevels) {
			NotificationChain msgs = null;
			if (displayedBottomLevels != null)
				msgs = ((InternalEObject) displayedBottomLevels).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_BOTTOM_LEVELS, null, msgs);
			if (newDisplayedBottomLevels != null)
				msgs = ((InternalEObject) newDisplayedBottomLevels).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_BOTTOM_LEVELS, null, msgs);
			msgs = basicSetDisplayedBottomLevels(newDisplayedBottomLevels, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_BOTTOM_LEVELS, newDisplayedBottomLevels, newDisplayedBottomLevels));
	}

	@Override
	public TmdReportSummaryTable getSummaryTable() {
		return summaryTable;
	}

	/**
	 * Returns the chain with the summary-table notification added, or unchanged when no adapter
	 * requires notifications.
	 */
	public NotificationChain basicSetSummaryTable(TmdReportSummaryTable newSummaryTable, NotificationChain msgs) {
		TmdReportSummaryTable oldSummaryTable = summaryTable;
		summaryTable = newSummaryTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ABSTRACT_REPORT__SUMMARY_TABLE, oldSummaryTable,
					newSummaryTable);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setting the same table again sends only the unchanged SET notification. A different table
	 * triggers one inverse remove, one inverse add and one combined dispatch.
	 */
	@Override
	public void setSummaryTable(TmdReportSummaryTable newSummaryTable) {
		if (newSummaryTable != summaryTable) {
			NotificationChain msgs = null;
			if (summaryTable != null)
				msgs = ((InternalEObject) summaryTable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ABSTRACT_REPORT__SUMMARY_TABLE, null, msgs);
			if (newSummaryTable != null)
				msgs = ((InternalEObject) newSummaryTable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ABSTRACT_REPORT__SUMMARY_TABLE, null, msgs);
			msgs = basicSetSummaryTable(newSummaryTable, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ABSTRACT_REPORT__SUMMARY_TABLE, newSummaryTable, newSummaryTable));
	}

	@Override
	public TmdReportElementDetailsList getElementDetailsList() {
		return elementDetailsList;
	}

	/**
	 * Used both by setElementDetailsList with the new child and by eInverseRemove with null when
	 * the child leaves.
	 */
	public NotificationChain basicSetElementDetailsList(TmdReportElementDetailsList newElementDetailsList, NotificationChain msgs) {
		TmdReportElementDetailsList oldElementDetailsList = elementDetailsList;
		elementDetailsList = newElementDetailsList;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ABSTRACT_REPORT__ELEMENT_DETAILS_LIST,
					oldElementDetailsList, newElementDetailsList);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Passing null with a current child sends that child eInverseRemove only, so afterwards it has
	 * no container and the field is null.
	 */
	@Override
	public void setElementDetailsList(TmdReportElementDetailsList newElementDetailsList) {
		if (newElementDetailsList != elementDetailsList) {
			NotificationChain msgs = null;
			if (elementDetailsList != null)
				msgs = ((InternalEObject) elementDetailsList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ABSTRACT_REPORT__ELEMENT_DETAILS_LIST, null, msgs);
			if (newElementDetailsList != null)
				msgs = ((InternalEObject) newElementDetailsList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ToolmetadataPackage.TMD_ABSTRACT_REPORT__ELEMENT_DETAILS_LIST, null, msgs);
			msgs = basicSetElementDetailsList(newElementDetailsList, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ABSTRACT_REPORT__ELEMENT_DETAILS_LIST, newElementDetailsList, newElementDetailsList));
	}

	@Override
	public Category getReportCategory() {
		return reportCategory;
	}

	/**
	 * Null is replaced by HARDWARE, so the field never holds null. Unlike the containment setters,
	 * this one notifies on every call without comparing values.
	 */
	@Override
	public void setReportCategory(Category newReportCategory) {
		Category oldReportCategory = reportCategory;
		reportCategory = newReportCategory == null ? REPORT_CATEGORY_EDEFAULT : newReportCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ABSTRACT_REPORT__REPORT_CATEGORY, oldReportCategory, reportCategory));
	}

	/**
	 * Called by a child when it leaves this container, for instance when it is added elsewhere.
	 * Clearing the field through basicSet rather than the public setter avoids sending
	 * eInverseRemove back to the child and looping.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__EXCLUDE_ELEMENT_LIST:
			return basicSetExcludeElementList(null, msgs);
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_LEVELS:
			return basicSetDisplayedLevels(null, msgs);
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_BOTTOM_LEVELS:
			return basicSetDisplayedBottomLevels(null, msgs);
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__SUMMARY_TABLE:
			return basicSetSummaryTable(null, msgs);
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__ELEMENT_DETAILS_LIST:
			return basicSetElementDetailsList(null, msgs);
		}
		// IDs not handled above, including the report category, which is an attribute with no
		// inverse side, go to TmdElementImpl.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * resolve and coreType are not used for these features, since none of them is resolved as a
	 * proxy here.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__EXCLUDE_ELEMENT_LIST:
			return getExcludeElementList();
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_LEVELS:
			return getDisplayedLevels();
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_BOTTOM_LEVELS:
			return getDisplayedBottomLevels();
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__SUMMARY_TABLE:
			return getSummaryTable();
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__ELEMENT_DETAILS_LIST:
			return getElementDetailsList();
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__REPORT_CATEGORY:
			return getReportCategory();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts the generic value to the feature's type, so a value of the wrong type throws
	 * ClassCastException before any state changes. Null passes the cast and either clears a child
	 * or resets the category to HARDWARE.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__EXCLUDE_ELEMENT_LIST:
			setExcludeElementList((TmdElementTypesFromCMDList) newValue);
			return;
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_LEVELS:
			setDisplayedLevels((TmdReportDisplayedLevels) newValue);
			return;
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_BOTTOM_LEVELS:
			setDisplayedBottomLevels((TmdReportBottomDisplayedLevels) newValue);
			return;
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__SUMMARY_TABLE:
			setSummaryTable((TmdReportSummaryTable) newValue);
			return;
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__ELEMENT_DETAILS_LIST:
			setElementDetailsList((TmdReportElementDetailsList) newValue);
			return;
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__REPORT_CATEGORY:
			setReportCategory((Category) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting a child calls the public setter with null, which detaches the old child through
	 * eInverseRemove so it no longer names this object as its container.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__EXCLUDE_ELEMENT_LIST:
			setExcludeElementList((TmdElementTypesFromCMDList) null);
			return;
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_LEVELS:
			setDisplayedLevels((TmdReportDisplayedLevels) null);
			return;
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_BOTTOM_LEVELS:
			setDisplayedBottomLevels((TmdReportBottomDisplayedLevels) null);
			return;
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__SUMMARY_TABLE:
			setSummaryTable((TmdReportSummaryTable) null);
			return;
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__ELEMENT_DETAILS_LIST:
			setElementDetailsList((TmdReportElementDetailsList) null);
			return;
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__REPORT_CATEGORY:
			setReportCategory(REPORT_CATEGORY_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A child counts as set while its field is non-null. The category counts as set only when it
	 * differs from HARDWARE, so explicitly choosing HARDWARE reads as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__EXCLUDE_ELEMENT_LIST:
			return excludeElementList != null;
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_LEVELS:
			return displayedLevels != null;
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__DISPLAYED_BOTTOM_LEVELS:
			return displayedBottomLevels != null;
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__SUMMARY_TABLE:
			return summaryTable != null;
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__ELEMENT_DETAILS_LIST:
			return elementDetailsList != null;
		case ToolmetadataPackage.TMD_ABSTRACT_REPORT__REPORT_CATEGORY:
			return reportCategory != REPORT_CATEGORY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Prints only reportCategory and leaves the child objects out. A proxy prints just the
	 * superclass text.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (reportCategory: ");
		lResult.append(reportCategory);
		lResult.append(')');
		return lResult.toString();
	}

} //TmdAbstractReportImpl

/*
 * Builds the row model for a dialer group spreadsheet report from a panel's configuration tree.
 * Callers set the column header IDs and site name, then collectReferencedElementIDsForAccounts
 * gathers enabled accounts together with the elements their cause groups mark visible, and
 * collectZoneInfo turns every zone element into precomputed report rows plus its chain of ancestor
 * IDs. mergeAccountsAndZones then assigns each zone's rows to the accounts whose references cover
 * it, prepends an info block and table header per account, and gathers leftover zones into a
 * not-accounted section. The account map, the zone info list and the resulting model are the state
 * these steps share, so the call order matters.
 */
package com.siemens.fsp.f20.fu20.reports.xlsx.collectors;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsResourceKeys;
import com.siemens.fsp.f20.fu20.reports.xlsx.DialerGroupReportModelRoot;
import com.siemens.fsp.f20.fu20.reports.xlsx.DialerGroupReportRow;
import com.siemens.fsp.f20.fu20.reports.xlsx.DialerGroupReportRowType;
import com.siemens.fsp.f20.fu20.reports.xlsx.DialerGroupReportZoneInfo;
import com.siemens.fsp.turia.common.utils.Pair;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.FastDateFormat;
import org.eclipse.core.runtime.Assert;

public class DialerGroupReportCreateHelper {

	private static final Log LOGGER = LogFactory.getLog(ReportsPlugin.getDefault(),
			DialerGroupReportCreateHelper.class);

	/**
	 * Two-digit day, month and year, then 24-hour hours and minutes followed by the AM/PM marker.
	 */
	private static final String DIALER_GROUP_REPORT_DATE_FORMAT = "dd/MM/yy HH:mm a"; //$NON-NLS-1$

	/**
	 * Map key for the section holding zones that no account covers;
	 * collectZoneInformationForReport skips any account entry with this key, and
	 * getSortedAccountIDs appends it last so that section comes after every account.
	 */
	private static final ElementId NOT_ACCOUNTED_ACCOUNTS_KEY = ElementId.DEFAULT_VALUE;

	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	private DialerGroupReportModelRoot _dialerGroupModel;
	private List<String> _columnHeaderIdsList;
	private String _siteName;
	private String _creationDate;
	private List<DialerGroupReportZoneInfo> _allDialerGroupReportZoneInfos;

	/**
	 * Account element ID to its stored references and display data; filled by
	 * collectReferencedElementIDsForAccounts and read by mergeAccountsAndZones.
	 */
	private Map<ElementId, AccountStore> _accountReferencedElementMap;
	private DialerGroupReportUtils _dialerGroupReportUtils;

	public DialerGroupReportCreateHelper() {

		_dialerGroupModel = null;
		_columnHeaderIdsList = null;
		_siteName = null;
		_creationDate = null;
		_allDialerGroupReportZoneInfos = null;

		// The creation date is captured once, at construction, so every info block in one report
		// shows the same timestamp.
		_creationDate = getCreationDateInStringFormat();

		_accountReferencedElementMap = new HashMap<ElementId, AccountStore>();
		_allDialerGroupReportZoneInfos = new ArrayList<DialerGroupReportZoneInfo>();

		_dialerGroupModel = null;
		_dialerGroupReportUtils = new DialerGroupReportUtils();
	}

	/**
	 * Formats the current time with the report pattern through FastDateFormat.
	 */
	public final String getCreationDateInStringFormat() {

		Calendar cal = GregorianCalendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());

		FastDateFormat dateFormat = FastDateFormat.getInstance(DIALER_GROUP_REPORT_DATE_FORMAT); // dd/MM/yy
																									// HH:mm
																									// a

		return dateFormat.format(cal.getTime());
	}

	/**
	 * Must be set before collectZoneInfo and mergeAccountsAndZones, because the zone rows and
	 * every table header row are built from this list.
	 */
	public void setColumnHeaderIdsList(List<String> columnHeaderIdsList) {

		this._columnHeaderIdsList = columnHeaderIdsList;
	}

	/**
	 * Shown as the value of the site name row in each account info block, so it should be set
	 * before mergeAccountsAndZones.
	 */
	public void setSiteName(String siteName) {

		this._siteName = siteName;
	}

	/**
	 * 
	 * Collect enabled accounts with non-empty references and create list of
	 * referenced elementIDs of those accounts<br>
	 * .<br>
	 * Data are stored to map _accountReferencedElementMap including account
	 * elemID, referenced elementIDs list, customer text, account number
	 * (string) and phone number shown to the report.
	 * 
	 * 
	 * @param panelRootElement
	 *            - root element to search for accounts
	 */
	public final void collectReferencedElementIDsForAccounts(ConfigElement panelRootElement) {

		// Each pair holds the account element on the left and its owning ControlDactElem on the
		// right.
		List<Pair<ConfigElement, ConfigElement>> accountsPairs = getEnabledAccounts(panelRootElement);

		List<ConfigElementID> referencedElementsIDs = null;

		List<ConfigElement> causeGroupDactElemChildren = null;
		List<ConfigElement> visibilityDactElemChildren = null;

		if (!accountsPairs.isEmpty()) {

			for (Pair<ConfigElement, ConfigElement> pair : accountsPairs) {

				// A fresh list per account, because the IDs gathered here belong only to this
				// account's store.
				referencedElementsIDs = new ArrayList<ConfigElementID>();

				// parameters [visible] of elements [Visibility] as children of
				// element [causes] as children of element [CauseGroupDact] as
				// children of element "ControlDactElem"
				ConfigElement controlDactElem = pair.getRight();

				causeGroupDactElemChildren = controlDactElem.getChildren("causeGroupDact"); //$NON-NLS-1$
				for (ConfigElement causeGroupDactElem : causeGroupDactElemChildren) {

					visibilityDactElemChildren = causeGroupDactElem.getChildren("causes"); //$NON-NLS-1$
					for (ConfigElement visibilityDactElem : visibilityDactElemChildren) {
						// The visible value may be a single element or a collection; both shapes
						// are handled, and members that are not ConfigElements are ignored.
						Object object = visibilityDactElem.get("visible"); //$NON-NLS-1$

						if (object instanceof ConfigElement) {
							referencedElementsIDs.add(((ConfigElement) object).getID());
						} else if (object instanceof Collection<?>) {

							if (!(((Collection<?>) object).isEmpty())) {
								for (Object oneObject : ((Collection<?>) object)) {
									if (oneObject instanceof ConfigElement) {
										referencedElementsIDs.add(((ConfigElement) oneObject).getID());
									}
								}
							}

						}
					}
				}

				// Accounts that reference nothing are left out of the map, so they get no report
				// section.
				if (!referencedElementsIDs.isEmpty()) {
					ConfigElement account = pair.getLeft();

					// The zone filter is built from the account element and is later asked whether
					// each zone may be listed under this account.
					AccountStore store = new AccountStore(referencedElementsIDs, new DGRZoneFilter(pair.getLeft()));

					try {
						// Missing values fall back to an empty string or zero; an account ID of
						// 1234 becomes the text "1234".
						store.setCustomerText((String) TypeConverterService.getInstance()
								.convertToType(account.get("customerText"), "")); //$NON-NLS-1$ //$NON-NLS-2$

						String accountNumberString = ((Integer) TypeConverterService.getInstance()
								.convertToType(account.get("accountId"), 0)).toString(); //$NON-NLS-1$

						store.setAccountNumberString(accountNumberString);

						store.setPhoneNumber((String) TypeConverterService.getInstance()
								.convertToType(account.get("phoneNumber"), "")); //$NON-NLS-1$ //$NON-NLS-2$

					} catch (ConvertException e) {

						// On a conversion failure the warning is logged and the store is still
						// added below, holding whatever fields were set before the failure.
						LOGGER.warn("DialerGroupReportCollector: collectReferencedElementIDsForAccounts - Convert problem.", //$NON-NLS-1$
								e);
					}
					// Keyed by the account's element ID; a second account with the same ID
					// replaces the first store.
					_accountReferencedElementMap.put(account.getID().getElementId(), store);
				}
			}
		}
	}

	/**
	 * Appends to the existing zone info list, so calling this twice lists each zone twice.
	 */
	public final void collectZoneInfo(ConfigElement panelRootElement) {

		List<ConfigElement> allPanelZones = collectZonesForPanel(panelRootElement);

		for (ConfigElement zone : allPanelZones) {

			_allDialerGroupReportZoneInfos.add(createZoneInfo(zone));
		}
	}

	/**
	 * Returns null for a null zone; otherwise the report rows are generated once here from the
	 * zone's devices and the current column header IDs.
	 */
	public final DialerGroupReportZoneInfo createZoneInfo(ConfigElement zone) {

		DialerGroupReportZoneInfo result = null;

		if (zone != null) {

			result = new DialerGroupReportZoneInfo();
			result.setZoneConfigElementID(zone.getID());
			result.setParentsCEID(getParentIDs(zone));

			result.setZoneInformationForReport(_dialerGroupReportUtils
					.generateZoneInformationForReport(_dialerGroupReportUtils.getZoneToDevicesMap(zone), _columnHeaderIdsList));
		}

		return result;
	}

	/**
	 * Walks up from the zone's parent to the root, nearest ancestor first; a zone under an area
	 * under a site yields the area ID, then the site ID, then any higher ancestors.
	 */
	public final List<ConfigElementID> getParentIDs(ConfigElement zone) {

		List<ConfigElementID> result = new ArrayList<ConfigElementID>();

		if (zone != null) {

			ConfigElement parent = zone.getParent();

			while (parent != null) {

				result.add(parent.getID());

				parent = parent.getParent();
			}
			return result;
		}
		return result;

	}

	/**
	 * Eclipse Assert throws an assertion failure on a null root instead of returning an empty
	 * list.
	 */
	public final List<ConfigElement> collectZonesForPanel(ConfigElement panelRootElement) {

		Assert.isNotNull(panelRootElement);

		return panelRootElement.getElementsOfElementType(panelRootElement.getConfigMetadata()
				.getElementType("ZoneElem")); //$NON-NLS-1$
	}

	/**
	 * Builds the seven-row info block placed above an account's table; rows 2 to 6 hold a label,
	 * an empty middle cell and a value, and rows 1 and 7 hold three empty cells. For account
	 * "1234" the second row reads label, "", "1234".
	 */
	public final List<DialerGroupReportRow> getAccountInfoRows(String accountIdString, String customerText,
			String phoneNumber) {

		List<DialerGroupReportRow> result = new ArrayList<DialerGroupReportRow>();

		// part 1
		DialerGroupReportRow row = new DialerGroupReportRow();
		List<String> strings = new ArrayList<String>();

		strings.add(EMPTY_STRING);
		strings.add(EMPTY_STRING);
		strings.add(EMPTY_STRING);
		row.setCellsText(strings);
		row.setDialerGroupReportRowType(DialerGroupReportRowType.ACCOUNTNUMBERTABLEHEADERROW);

		result.add(row);

		// part 2
		row = new DialerGroupReportRow();
		strings = new ArrayList<String>();

		strings.add(ReportsPlugin.getDefault()
				.getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_ACCOUNTNUMBER_LABEL));
		strings.add(EMPTY_STRING);
		strings.add(accountIdString);
		row.setCellsText(strings);
		row.setDialerGroupReportRowType(DialerGroupReportRowType.ACCOUNTNUMBERTABLEROW);

		result.add(row);

		// part 3
		row = new DialerGroupReportRow();
		strings = new ArrayList<String>();

		strings.add(ReportsPlugin.getDefault()
				.getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_CUSTOMERTEXT_LABEL));
		strings.add(EMPTY_STRING);
		// A null customer text or phone number becomes an empty cell, which the not-accounted
		// block relies on by passing nulls.
		strings.add(customerText != null ? customerText : EMPTY_STRING);
		row.setCellsText(strings);
		row.setDialerGroupReportRowType(DialerGroupReportRowType.ACCOUNTNUMBERTABLEROW);

		result.add(row);

		// part 4
		row = new DialerGroupReportRow();
		strings = new ArrayList<String>();

		strings.add(ReportsPlugin.getDefault()
				.getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_PHONENUMBER_LABEL));
		strings.add(EMPTY_STRING);
		strings.add(phoneNumber != null ? phoneNumber : EMPTY_STRING);
		row.setCellsText(strings);
		row.setDialerGroupReportRowType(DialerGroupReportRowType.ACCOUNTNUMBERTABLEROW);

		result.add(row);

		// part 5
		row = new DialerGroupReportRow();
		strings = new ArrayList<String>();

		strings.add(ReportsPlugin.getDefault()
				.getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_CREATIONDATE_LABEL));
		strings.add(EMPTY_STRING);
		strings.add(_creationDate);
		row.setCellsText(strings);
		row.setDialerGroupReportRowType(DialerGroupReportRowType.ACCOUNTNUMBERTABLEROW);

		result.add(row);

		// part 6
		row = new DialerGroupReportRow();
		strings = new ArrayList<String>();

		strings.add(ReportsPlugin.getDefault()
				.getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_SITENAME_LABEL));
		strings.add(EMPTY_STRING);
		strings.add(_siteName);
		row.setCellsText(strings);
		row.setDialerGroupReportRowType(DialerGroupReportRowType.ACCOUNTNUMBERTABLEROW);

		result.add(row);

		// part 7
		row = new DialerGroupReportRow();
		strings = new ArrayList<String>();

		strings.add(EMPTY_STRING);
		strings.add(EMPTY_STRING);
		strings.add(EMPTY_STRING);
		row.setCellsText(strings);
		row.setDialerGroupReportRowType(DialerGroupReportRowType.EMPTYROW);

		result.add(row);

		return result;
	}

	/**
	 * Expects accounts and zones to be collected first. With no accounts, every zone goes to the
	 * not-accounted section; with no zones, the model is created but no account table map is set.
	 */
	public final void mergeAccountsAndZones(ConfigElementID siteID) {

		_dialerGroupModel = new DialerGroupReportModelRoot(
				ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_REPORT_NAME));

		if (_accountReferencedElementMap == null || _accountReferencedElementMap.isEmpty()) {

			if (_allDialerGroupReportZoneInfos != null && !_allDialerGroupReportZoneInfos.isEmpty()) {

				// no accounts - all zones are put to the not accounted section
				_dialerGroupModel.setAccountTableMap(new HashMap<ElementId, List<DialerGroupReportRow>>());

				_dialerGroupModel.getAccountTableMap().put(NOT_ACCOUNTED_ACCOUNTS_KEY,
						new ArrayList<DialerGroupReportRow>());

				for (DialerGroupReportZoneInfo dialerGroupReportZoneInfo : _allDialerGroupReportZoneInfos) {

					_dialerGroupModel.getAccountTableMap().get(NOT_ACCOUNTED_ACCOUNTS_KEY)
							.addAll(dialerGroupReportZoneInfo.getZoneInformationForReport());
				}

				// sorting zones for unaccounted rows
				Collections.sort(_dialerGroupModel.getAccountTableMap().get(NOT_ACCOUNTED_ACCOUNTS_KEY));

				// The header block is added only when at least one zone row exists, so an empty
				// section shows nothing.
				if (!_dialerGroupModel.getAccountTableMap().get(NOT_ACCOUNTED_ACCOUNTS_KEY).isEmpty()) {
					// there are some unaccounted rows - add the section header
					addNotAccountedAccountInfoTableAndTableHeader();
				}
			}

		} else if (_allDialerGroupReportZoneInfos != null && !_allDialerGroupReportZoneInfos.isEmpty()) {

			_dialerGroupModel.setAccountTableMap(new HashMap<ElementId, List<DialerGroupReportRow>>());

			// sort account by account number, customer and phone number
			_dialerGroupModel.setSortedAccountsElementIDs(getSortedAccountIDs(_accountReferencedElementMap));

			// Fills one row list per account and flags each zone it assigns as accounted; the
			// flags drive the unaccounted selection below.
			boolean siteReferenced = collectZoneInformationForReport(siteID);

			// site referenced - no unaccounted rows are shown

			if (!siteReferenced) {

				_dialerGroupModel.getAccountTableMap().put(NOT_ACCOUNTED_ACCOUNTS_KEY,
						new ArrayList<DialerGroupReportRow>());

				for (DialerGroupReportZoneInfo dialerGroupReportZoneInfo : _allDialerGroupReportZoneInfos) {

					if (!dialerGroupReportZoneInfo.isAccounted()) {
						// unaccounted zone
						_dialerGroupModel.getAccountTableMap().get(NOT_ACCOUNTED_ACCOUNTS_KEY)
								.addAll(dialerGroupReportZoneInfo.getZoneInformationForReport());
					}
				}

				// sorting zones for unaccounted rows
				Collections.sort(_dialerGroupModel.getAccountTableMap().get(NOT_ACCOUNTED_ACCOUNTS_KEY));

				if (!_dialerGroupModel.getAccountTableMap().get(NOT_ACCOUNTED_ACCOUNTS_KEY).isEmpty()) {
					// there are some unaccounted rows - add the section header
					addNotAccountedAccountInfoTableAndTableHeader();
				}
			}
		}
	}

	/**
	 * For each account, a reference equal to the site ID selects every zone passing the account's
	 * filter, and any other reference selects zones whose ancestor list contains it. Returns true
	 * if any account references the site.
	 */
	private boolean collectZoneInformationForReport(ConfigElementID siteID) {

		// true when any account references the siteID; then no not accounted
		// zones are shown
		boolean siteReferenced = false;

		for (Map.Entry<ElementId, AccountStore> entry : _accountReferencedElementMap.entrySet()) {

			if (!entry.getKey().equals(NOT_ACCOUNTED_ACCOUNTS_KEY)) {

				// Each account gets a new row list even if it ends up empty; the info block is
				// added only for accounts with rows.
				_dialerGroupModel.getAccountTableMap().put(entry.getKey(), new ArrayList<DialerGroupReportRow>());

				// collect model for ONE account
				for (ConfigElementID referencedElementID : entry.getValue().getReferencedElements()) {

					if (referencedElementID.equals(siteID)) {

						// the whole site is referenced by the account
						siteReferenced = true;

						for (DialerGroupReportZoneInfo dialerGroupReportZoneInfo : _allDialerGroupReportZoneInfos) {

							if (entry.getValue().getZoneFilter()
									.pass(dialerGroupReportZoneInfo.getZoneConfigElementID())) {

								dialerGroupReportZoneInfo.setAccounted(true);

								_dialerGroupModel.getAccountTableMap().get(entry.getKey()).addAll(
										dialerGroupReportZoneInfo.getZoneInformationForReport());
							}
						}
					} else {

						for (DialerGroupReportZoneInfo dialerGroupReportZoneInfo : _allDialerGroupReportZoneInfos) {

							if (dialerGroupReportZoneInfo.getParentsCEID().contains(referencedElementID)) {

								if (entry.getValue().getZoneFilter()
										.pass(dialerGroupReportZoneInfo.getZoneConfigElementID())) {

									dialerGroupReportZoneInfo.setAccounted(true);

									List<DialerGroupReportRow> rows = _dialerGroupModel.getAccountTableMap()
											.get(entry.getKey());
									for (DialerGroupReportRow dialerGroupReportRow : dialerGroupReportZoneInfo
											.getZoneInformationForReport()) {

										// Several references of one account can cover the same
										// zone, for example an area and its parent, so rows
										// already present, by DialerGroupReportRow equality, are
										// not added again.
										if (!rows.contains(dialerGroupReportRow)) {
											rows.add(dialerGroupReportRow);
										}
									}
								}
							}
						}
					}
				}

				// sort rows data for one account
				Collections.sort(_dialerGroupModel.getAccountTableMap().get(entry.getKey()));

				// only for accounts with at least one collected row
				if (!_dialerGroupModel.getAccountTableMap().get(entry.getKey()).isEmpty()) {
					// Added after the sort so the info block and header are inserted at the front
					// of the sorted rows.
					addAccountInfoTableAndTableHeader(entry.getKey(), entry.getValue().getAccountNumberString(),
							entry.getValue().getCustomerText(), entry.getValue().getPhoneNumber());
				}
			}
		}
		return siteReferenced;
	}

	/**
	 * Orders accounts by account number text, then customer text, then phone number; comparisons
	 * are on strings, so "10" sorts before "9".
	 */
	private List<ElementId> getSortedAccountIDs(final Map<ElementId, AccountStore> map) {

		List<ElementId> result = new ArrayList<ElementId>(map.keySet());

		Collections.sort(result, new Comparator<ElementId>() {

			public int compare(ElementId o1, ElementId o2) {

				int result = 0;

				AccountStore store1 = map.get(o1);
				AccountStore store2 = map.get(o2);

				// If either key has no store the pair compares as equal and keeps its relative
				// order, since Collections.sort is stable.
				if (store1 != null && store2 != null) {

					String accountNumber1 = store1.getAccountNumberString();
					String accountNumber2 = store2.getAccountNumberString();

					result = accountNumber1.compareTo(accountNumber2);

					if (result == 0) {
						// sort by customer text

						String customerText1 = store1.getCustomerText();
						String customerText2 = store2.getCustomerText();

						result = customerText1.compareTo(customerText2);

						if (result == 0) {
							// sort by phone number text

							String phoneNumber1 = store1.getPhoneNumber();
							String phoneNumber2 = store2.getPhoneNumber();

							result = phoneNumber1.compareTo(phoneNumber2);
						}
					}
				}

				return result;
			}
		});

		// add key for report-section "unaccounted-zones"
		result.add(NOT_ACCOUNTED_ACCOUNTS_KEY);

		return result;
	}

	/**
	 * Uses the not-accounted label as the account value with empty customer and phone cells, then
	 * inserts the block and header at index 0 of the already sorted unaccounted rows.
	 */
	private void addNotAccountedAccountInfoTableAndTableHeader() {

		List<DialerGroupReportRow> rows = getAccountInfoRows(ReportsPlugin.getDefault()
				.getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_NOTACCOUNTED_LABEL), null, null);

		// add table header after the account info rows
		rows.add(getTableHeaderRow(_columnHeaderIdsList));
		_dialerGroupModel.getAccountTableMap().get(NOT_ACCOUNTED_ACCOUNTS_KEY).addAll(0, rows);
	}

	/**
	 * Requires a row list for accountID in the model's table map, since the rows are inserted into
	 * that list at index 0.
	 */
	public void addAccountInfoTableAndTableHeader(ElementId accountID, String accountIdString, String customerText,
			String phoneNumber) {

		List<DialerGroupReportRow> rows = getAccountInfoRows(accountIdString, customerText, phoneNumber);

		// add table header after the account info rows
		rows.add(getTableHeaderRow(_columnHeaderIdsList));
		_dialerGroupModel.getAccountTableMap().get(accountID).addAll(0, rows);
	}

	/**
	 * Each header ID is appended to a fixed resource key prefix and translated, so the header has
	 * one cell per ID in the same order.
	 */
	public final DialerGroupReportRow getTableHeaderRow(List<String> columnHeaderIdsList) {

		DialerGroupReportRow tableHeaderRow = new DialerGroupReportRow();
		tableHeaderRow.setDialerGroupReportRowType(DialerGroupReportRowType.DIALERGROUPSTABLEHEADERROW);

		List<String> translatedTableHeaders = new ArrayList<String>();

		for (String columnHeaderId : columnHeaderIdsList) {
			translatedTableHeaders.add(ReportsPlugin.getDefault()
					.getResourceString("collector.reportcollector.reports.dialergroup.table.label." //$NON-NLS-1$
							.concat(columnHeaderId)));
		}

		tableHeaderRow.setCellsText(translatedTableHeaders);
		return tableHeaderRow;
	}

	/**
	 * Replaces the account map that mergeAccountsAndZones reads, bypassing
	 * collectReferencedElementIDsForAccounts.
	 */
	protected void setAccountReferencedElementMap(Map<ElementId, AccountStore> accountReferencedElementMap) {

		this._accountReferencedElementMap = accountReferencedElementMap;
	}

	protected Map<ElementId, AccountStore> getAccountReferencedElementMap() {

		return _accountReferencedElementMap;
	}

	/**
	 * Replaces the zone info list that mergeAccountsAndZones reads, bypassing collectZoneInfo.
	 */
	protected void setAllDialerGroupReportZoneInfos(List<DialerGroupReportZoneInfo> allDialerGroupReportZoneInfos) {

		this._allDialerGroupReportZoneInfos = allDialerGroupReportZoneInfos;
	}

	/**
	 * Returns account and ControlDactElem pairs for every dactAccounts child whose enable flag is
	 * true, with a missing flag counting as enabled, and whose account ID converts to a non-zero
	 * value.
	 */
	public final List<Pair<ConfigElement, ConfigElement>> getEnabledAccounts(ConfigElement rootElement) {

		List<Pair<ConfigElement, ConfigElement>> result = new ArrayList<Pair<ConfigElement, ConfigElement>>();

		List<ConfigElement> controlDactElems = null;
		List<ConfigElement> dactAccounts = null;

		if (rootElement != null) {

			controlDactElems = rootElement
					.getElementsOfElementType(rootElement.getConfigMetadata().getElementType("ControlDactElem")); //$NON-NLS-1$

			if (controlDactElems != null && !controlDactElems.isEmpty()) {

				for (ConfigElement controlDactElem : controlDactElems) {

					dactAccounts = controlDactElem.getChildren("dactAccounts"); //$NON-NLS-1$

					if (dactAccounts != null && !dactAccounts.isEmpty()) {
						for (ConfigElement dactAccount : dactAccounts) {

							try {
								Boolean enableDactAccountValue = (Boolean) TypeConverterService.getInstance()
										.convertToType(dactAccount.get("enableDactAccount"), //$NON-NLS-1$
												Boolean.TRUE);

								if (enableDactAccountValue) {

									Integer accountId = (Integer) TypeConverterService.getInstance().convertToType(
											dactAccount.get("accountId"), 0); //$NON-NLS-1$

									// An account ID of 0, which is also the fallback for a missing
									// value, marks the account as unused and it is skipped.
									if (accountId != 0) {
										// add as pair <dactAccount, controlDactElem>
										result.add(new Pair<ConfigElement, ConfigElement>(dactAccount, controlDactElem));
									}
								}
							} catch (ConvertException e) {

								// A conversion failure skips only this account; the remaining
								// accounts are still examined.
								LOGGER.warn("DialerGroupReportCollector: getEnabledAccounts - Convert problem.", //$NON-NLS-1$
										e);
							}
						}
					}
				}
			}
		}

		return result;
	}

	/**
	 * Null until mergeAccountsAndZones has built the model.
	 */
	public DialerGroupReportModelRoot getDialerGroupModel() {
		return _dialerGroupModel;
	}

	/**
	 * Valid only after mergeAccountsAndZones, since it reads the model that call creates.
	 */
	public String getReportName() {
		return _dialerGroupModel.getReportName();
	}

	/**
	 * Replaces the helper that createZoneInfo uses to map zones to devices and build their rows.
	 */
	protected void setDialerGroupReportUtils(DialerGroupReportUtils dialerGroupReportUtils) {

		this._dialerGroupReportUtils = dialerGroupReportUtils;
	}

	protected List<DialerGroupReportZoneInfo> getAllDialerGroupReportZoneInfos() {

		return _allDialerGroupReportZoneInfos;
	}
}

package com.siemens.fsp.f20.fu20.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;
import com.siemens.fsp.f20.fu20.constraints.checkers.CheckerConstants;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationProblemManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TypeGroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationElementLifecycleUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * This class will be called to decide for example if menu items will be enabled or disabled.
 * 
 * 
 */
public class SelectionTester extends BaseConsolidatedTester {

    public static final String PROBLEM_SELECTION = "problemSelection"; //$NON-NLS-1$
    public static final String HOST_BUT_NOT_CAP_SELECTION = "hostButNotCAPSelection"; //$NON-NLS-1$
    public static final String HOST_SELECTION = "hostSelection"; //$NON-NLS-1$
    public static final String CAP_SELECTION = "capSelection"; //$NON-NLS-1$
    public static final String CAP_CONFIGURATION = "capConfiguration"; //$NON-NLS-1$
    public static final String CHANGE_ADDRESS_SELECTION = "changeAddressSelection"; //$NON-NLS-1$
    public static final String CREATE_MANDATORY_CHILDREN_ALLOWED = "createMandatoryChildrenAllowed"; //$NON-NLS-1$
    public static final String DELETE_ALLOWED = "deleteAllowed"; //$NON-NLS-1$
    public static final String COMBI_DELETE_ALLOWED = "combiDeleteAllowed"; //$NON-NLS-1$
    public static final String COPY_ALLOWED = "copyAllowed"; //$NON-NLS-1$
    public static final String CUT_ALLOWED = "cutAllowed"; //$NON-NLS-1$
    public static final String SUBNET_NETWORK_ELEM_SELECTION = "subnetNetworkElemSelection"; //$NON-NLS-1$
    public static final String FIX_HW_ADDRESS_ALLOWED = "fixHwAddressAllowed"; //$NON-NLS-1$

    public static final int FIRST_ELEMENT = 0;

    /**
     * This method is returning true or false depending on if the property can be fulfilled.<br>
     * <b>This tester is for multi selection</b><br>
     * 
     * 
     */
    public boolean doTest(Object receiver, String property, Object[] args, Object expectedValue) {
        boolean test = false;
        ModelHolder modelHolder = ModelHolder.getInstance();

        // The test stays false without a loaded base item or a non-null property, and when the
        // receiver is not a structured selection.
        if (receiver instanceof IStructuredSelection && property != null && modelHolder.getBaseItem() != null) {
            // A selection past the load limit is rejected before it is iterated, so the checks
            // below never walk oversized selections.
            if (!PresentationFilteringUtils.isMaxLoadCountExceeded((IStructuredSelection) receiver)) {
                List<Object> selection = prepareSelection((IStructuredSelection) receiver);
                // Filtering can leave nothing, for example when every selected item is read-only.
                // The helpers below index element 0, so an empty list must not reach them.
                if (!selection.isEmpty()) {
                    test = testSelection(selection, property, args);
                }
            }
        }

        return test;
    }

    /**
     * Prepare the new selection by removing not writable elements from the current selection.
     * 
     * @param structuredSelection
     *            the current selection to be prepared
     * @return a List containing all objects from currents selection which are writable
     */
    private List<Object> prepareSelection(IStructuredSelection structuredSelection) {
        List<Object> selection = new ArrayList<Object>();
        Iterator<?> selectionIt = structuredSelection.iterator();
        while (selectionIt.hasNext()) {
            Object singleElement = selectionIt.next();
            // Read-only config elements are dropped rather than failing the whole selection. A
            // selection of one writable and two read-only items is tested as if only the writable
            // one were selected.
            if (!PresentationFilteringUtils.isNotWritableConfigElement(singleElement)) {
                selection.add(singleElement);
            }
        }
        return selection;
    }

    /**
     * This method is returning true or false depending on if the property can be fulfilled.<br>
     * Check different criteria here and returns a boolean depending on if the property could be fulfilled or not.
     * 
     * @param selection
     *            The selected objects, not for example how these objects looks or are placed in the tree.
     * @param property
     *            Verify that it is one of the defined properties whom are defined by constants in this class.
     * @param args
     *            Never, no arguments can be passed from the expression.
     * 
     * @return True if the intended action can be enabled else false
     */
    private boolean testSelection(List<Object> selection, String property, Object[] args) {
        // Most branches read only the first element, which needs a non-empty list. Callers
        // guarantee this after filtering.
        Assert.isLegal(selection != null && !selection.isEmpty(), "Ilegal selection to be tested"); //$NON-NLS-1$
        boolean test = false;

        // Properties that read only the first element ignore the rest of a multi-selection. Those
        // that loop (delete, cut, copy, mandatory children) require every element to pass.
        if (PROBLEM_SELECTION.equals(property)) {
            test = PresentationFilteringUtils.hasProblems(selection.get(FIRST_ELEMENT), Severity.ERROR,
                    PresentationProblemManager.getInstance());
        }
        else if (HOST_BUT_NOT_CAP_SELECTION.equals(property) && selection.get(FIRST_ELEMENT) instanceof ConfigElement) {
            test = isCAPCreateAllowed(selection);
        }
        else if (HOST_SELECTION.equals(property) && ConfigDataUtils.isInstanceOf(selection.get(FIRST_ELEMENT), "HostElem")) { //$NON-NLS-1$  
            test = true;
        }
        else if (CAP_SELECTION.equals(property)) {
            test = ConfigDataUtils.isInstanceOf(selection.get(FIRST_ELEMENT), "HostCapElem"); //$NON-NLS-1$
        }
        else if (CAP_CONFIGURATION.equals(property)) {
            test = isCAPConfigurationCreateAllowed(selection);
        }
        else if (CHANGE_ADDRESS_SELECTION.equals(property)) {
            test = isAddressChangeAllowed(selection);
        }
        else if (CREATE_MANDATORY_CHILDREN_ALLOWED.equals(property)) {
            test = isCreateMandatoryChildrenAllowed(selection);
        }
        else if (DELETE_ALLOWED.equals(property) || COMBI_DELETE_ALLOWED.equals(property)) {
            test = isRemoveAllowed(selection);
        }
        else if (CUT_ALLOWED.equals(property)) {
            test = isCutAllowed(selection);
        }
        else if (COPY_ALLOWED.equals(property)) {
            test = isCopyAllowed(selection);
        }
        else if (SUBNET_NETWORK_ELEM_SELECTION.equals(property)) {
            test = isSubnetNetworkElemSelected(selection);
        }
        else if (FIX_HW_ADDRESS_ALLOWED.equals(property)) {
            test = isFixHwAddressAllowed(selection);
        }

        // An unknown property, or a type guard that fails, leaves the result false.
        return test;
    }

    /**
     * Tests if the menu item 'fix hardware address' is allowed.
     * 
     * @param selection
     *            current selection
     * @return true if fix hardware address is allowed, false otherwise
     */
    private boolean isFixHwAddressAllowed(List<Object> selection) {
        boolean test = false;
        if (selection.get(FIRST_ELEMENT) instanceof ConfigElement) {
            ConfigElement element = (ConfigElement) selection.get(FIRST_ELEMENT);
            // The metadata version bounds are both exclusive. An element whose version equals
            // either constant is not offered the fix.
            Version metadataVersion = element.getConfigMetadata().getMetadataVersion();
            // P2 base modules qualify, but their Ul subtype is excluded.
            test = element.isInstanceOf("ModuleP2BaseElem") && !element.isInstanceOf("ModuleP2UlElem") //$NON-NLS-1$ //$NON-NLS-2$
                    && metadataVersion.compareTo(CheckerConstants.HW_ADDRESS_VULNERABILITY_MIN_VERSION) > 0
                    && metadataVersion.compareTo(CheckerConstants.HW_ADDRESS_VULNERABILITY_MAX_VERSION) < 0;
        }
        return test;
    }

    /**
     * Tests if the sub network item is selected.
     * 
     * @param list
     *            current selection
     * @return true, if network item is current selection
     */
    private boolean isSubnetNetworkElemSelected(List<?> list) {
        return ConfigDataUtils.isInstanceOf(list.get(FIRST_ELEMENT), "SubnetHierarchicalElem"); //$NON-NLS-1$
    }

    /**
     * Tests if it is allowed to create the CAP configuration.
     * 
     * @param list
     *            current selection
     * @return true if create is allowed
     */
    private boolean isCAPConfigurationCreateAllowed(List<?> list) {
        boolean createAllowed = false;
        // check if the selected item is the "Network" folder
        createAllowed = ConfigDataUtils.isInstanceOf(list.get(FIRST_ELEMENT), "GlobalNetworkElem"); //$NON-NLS-1$
        // The cast below is reached only after the first element was confirmed as a
        // GlobalNetworkElem.
        if (createAllowed) {
            // check the folder is empty
            createAllowed = ((ConfigElement) list.get(FIRST_ELEMENT)).getChildren().isEmpty();
            if (createAllowed) {
                // check that there is no network configuration
                createAllowed = hasNoNetworkConfiguration();
            }
        }
        return createAllowed;
    }

    /**
     * Tests if it is allowed to create the host CAP element if not already existing.
     * 
     * @param list
     *            the selected element is expected to be a station host element
     * @return true if create is allowed
     */
    private boolean isCAPCreateAllowed(List<Object> list) {
        boolean createAllowed = false;
        // check if currently selected element is a host but no CAP element
        ConfigElement element = (ConfigElement) list.get(FIRST_ELEMENT);
        // A HostCapElem is itself a kind of HostElem, so it is excluded explicitly. Only a plain
        // host qualifies.
        createAllowed = element.isInstanceOf("HostElem") && !element.isInstanceOf("HostCapElem"); //$NON-NLS-1$ //$NON-NLS-2$
        if (createAllowed) {
            // check if its already present
            createAllowed = !isCAPPresent();
        }
        return createAllowed;
    }

    /**
     * Tests if it is allowed to create mandatory children for a selected element.
     * 
     * @param list
     *            a list with currently selected elements
     * @return true if create of mandatory children is allowed
     */
    private boolean isCreateMandatoryChildrenAllowed(List<Object> list) {
        // Starts true, so a selection with no SiteElem, including one with no ConfigElements at
        // all, is allowed.
        boolean createAllowed = true;
        for (Object object : list) {
            if (object instanceof ConfigElement) {
                if (((ConfigElement) object).isInstanceOf("SiteElem")) { //$NON-NLS-1$
                    createAllowed = false;
                    break;
                }
            }
        }
        return createAllowed;
    }

    /**
     * Tests if it is allowed to create address change dialog.
     * 
     * @param selection
     *            the List of all currently selected items
     * @return true if create address change dialog is allowed
     */
    private boolean isAddressChangeAllowed(List<?> selection) {
        return ModelHolder.getInstance().getPresentationModelUtils().isAddressChangeAllowed(selection.get(FIRST_ELEMENT));
    }

    /**
     * Tests if it is allowed to delete the selection.
     * 
     * @param selection
     *            a List containing all objects currently selected
     * @return true if selection can be deleted
     */
    private boolean isRemoveAllowed(List<?> selection) {
        // Every element must permit explicit delete. The loop stops at the first refusal, and the
        // last value read is the result.
        boolean removeAllowed = false;
        for (Object object : selection) {
            removeAllowed = PresentationElementLifecycleUtils.isExplicitDeleteAllowed(object);
            if (!removeAllowed) {
                break;
            }
        }
        return removeAllowed;
    }

    /**
     * Tests if it is allowed to cut the current selection.
     * 
     * @param selection
     *            the List with all currently selected objects
     * @return true if selection can be cut
     */
    private boolean isCutAllowed(List<?> selection) {
        boolean cutAllowed = false;
        for (Object object : selection) {
            // TypeGroupElements may always be cut. Any other non-ConfigElement blocks the cut.
            cutAllowed = ((object instanceof ConfigElement && PresentationElementLifecycleUtils
                    .isCutAllowed((ConfigElement) object)) || object instanceof TypeGroupElement);
            if (!cutAllowed) {
                break;
            }
        }
        return cutAllowed;
    }

    /**
     * Tests if it is allowed to copy the selected item(s).
     * 
     * @param selection
     *            the List of all currently selected items
     * @return true if selected items can be copied
     */
    private boolean isCopyAllowed(List<?> selection) {
        boolean copyAllowed = false;
        for (Object object : selection) {
            // Site elements and other UI elements are never copyable. Objects that are not
            // ConfigElements pass unless they are UIElements. TypeGroupElements always pass, even
            // though they may be UI elements.
            copyAllowed = (!ConfigDataUtils.isInstanceOf(object, "SiteElem") && //$NON-NLS-1$
                    !(object instanceof UIElement) && ((!(object instanceof ConfigElement) || PresentationElementLifecycleUtils
                            .isCopyAllowed((ConfigElement) object))) || object instanceof TypeGroupElement);
            if (!copyAllowed) {
                break;
            }
        }
        return copyAllowed;
    }

    /**
     * Check if there is already a CAP element in existence.
     * 
     * @return true if CAP element present
     */
    private boolean isCAPPresent() {
        boolean isCAPPresent = false;
        // With no model loaded, no CAP is reported, so creation is not blocked by this check.
        ConfigElement modelRoot = ModelHolder.getInstance().getModel();
        if (modelRoot != null) {
            ConfigElement globalNetworkElem = (ConfigElement) SiteElementUtils.getGlobalConfigElement(modelRoot).get(
                    "network"); //$NON-NLS-1$
            if (globalNetworkElem != null) {
                // Presence is judged only by a "cap" child under the global "network" element.
                isCAPPresent = (globalNetworkElem.get("cap") != null); //$NON-NLS-1$
            }
        }
        return isCAPPresent;
    }

    /**
     * check that there is no network configuration
     * 
     * @return true if no network configuration found
     */
    public boolean hasNoNetworkConfiguration() {
        boolean result = false;
        
        ConfigElement siteElem = ModelHolder.getInstance().getModel(); 
        // With no model, the answer is false, which blocks CAP configuration creation.
        if (siteElem != null) {
            result = true;

            ConfigElement configElem = SiteElementUtils.getGlobalConfigElement(siteElem);
            ConfigElement globalNetworkElem = (ConfigElement) configElem
                    .get("network"); //$NON-NLS-1$
           
            // check children of globalNetworkElem to see if there exists a hostElem
            for (ConfigElement configElement : globalNetworkElem.getChildren()) {
                // A single HostElem directly under the global network element counts as an
                // existing configuration.
                if (configElement.isInstanceOf("HostElem")) { //$NON-NLS-1$
                    result = false;
                    break;
                }
            }
        }
        if (result) {
            // result is true if there are no host elems as children of global network

            // now get the stations list
            List<ConfigElement> stations = SiteElementUtils.getStations(ModelHolder.getInstance().getModel());
            
            // if there are no stations then return false
            if (!stations.isEmpty()) {
                // there are stations, so go through them until one with a host sub element is found
                for (ConfigElement station : stations) {
                    if (station.get("host") != null) { //$NON-NLS-1$
                        result = false;
                        break;
                    }
                }
            } else {
                // there are no stations
                result = false;
            }
        }
        return result;
    }

}

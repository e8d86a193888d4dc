/*
 * Builds and maintains the selection model for the panel chooser from a fixed list of station
 * config elements. createDefaultChoosePanelPanelDynamicValues computes a cap, preselects panels
 * from the tree selection, the writable panels or the first stations in order, and wraps the
 * sorted PanelInfo list with its selected count. processPanelSelection applies each checkbox
 * change against that cap by swapping in a new list. prepareCreation turns the unchecked entries
 * into ElementIds that the export should exclude. PanelInfo entries map back to stations only by
 * panel id.
 */
package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common;

import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ChoosePanelsComposite.ChoosePanelCompositeDynamicValues;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ChoosePanelsComposite.PanelInfo;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

public class ChoosePanelHelper {

    /**
     * create a presentation independent data structure for the panel checkbox composite
     */
    public ChoosePanelHelper(final List<ConfigElement> stations) {
        // A null list fails this assertion; an empty list just yields an empty model.
        Assert.isNotNull(stations);

        _stations = stations;
    }

    public ChoosePanelCompositeDynamicValues createDefaultChoosePanelPanelDynamicValues(boolean selectionLimit) {

        int maxPanelLoadCount = SiteManager.getDefault().getPanelsLoader().getMaxLoadCount();
        int panelCount = _stations.size();

        // With a limit, the cap is the smaller of the loader maximum and the station count, for
        // example max 10 and 25 stations gives 10; without a limit, every station may be checked.
        int maxPanelCount = selectionLimit ? Math.min(maxPanelLoadCount, panelCount) : panelCount;

        List<PanelInfo> panelChooserModel = createPanelInfoList(maxPanelCount);

        // Counts the preselected entries, which can exceed maxPanelCount because the
        // tree-selection and writable-panel paths below are not capped.
        int selectedPanels = 0;
        for (PanelInfo panelInfo : panelChooserModel) {
            if (panelInfo.isSelected()) {
                selectedPanels++;
            }
        }

        return new ChoosePanelCompositeDynamicValues(panelChooserModel, maxPanelCount, selectedPanels);

    }

    /**
     * create a list of panels e.g. for a table structure
     */
    public List<PanelInfo> createPanelInfoList(int maxPanelCount) {

        List<PanelInfo> result = new LinkedList<PanelInfo>();

        // Stations to preselect; the contains check below depends on ConfigElement equality, and
        // selected panels that are not in _stations are simply not shown.
        Set<ConfigElement> panelsForElementions = getPanelParentForSelection(maxPanelCount);

        for (ConfigElement configElement : _stations) {
            PanelInfo panelInfo = createFromConfigElement(configElement);

            if (panelsForElementions != null && panelsForElementions.contains(configElement)) {
                panelInfo.setSelected(true);
            }

            result.add(panelInfo);
        }

        // Sorts ascending by panel id using subtraction, so ids 3 and 7 compare as -4.
        Collections.sort(result, new Comparator<PanelInfo>() {

            @Override
            public int compare(PanelInfo panelInfo0, PanelInfo panelInfo1) {
                return panelInfo0.getPanelId() - panelInfo1.getPanelId();
            }
        });

        return result;
    }

    /**
     * try to select preferably all panels of selected elements, otherwise select maxPanelCount panels
     */
    private Set<ConfigElement> getPanelParentForSelection(int maxPanelCount) {

        // First choice is the panels of the current tree selection. Only when that is empty does
        // it fall back to the writable panels, and only when that is also empty does it take the
        // first maxPanelCount stations.
        Set<ConfigElement> selectedElements = new HashSet<ConfigElement>();

        // check selected tree elements, if necessary try to select panel of selected elements
        List<?> selectedItems = UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());
        for (Object selectedItem : selectedItems) {
            // Only config elements or presentation UIElements count, and either is resolved to its
            // ConfigElement through getRealElement.
            if (((selectedItem instanceof ConfigElement) || (selectedItem instanceof UIElement))) {
                ConfigElement configElem = PresentationUtils.getRealElement(selectedItem);
                // A site element is skipped; any other element contributes its PanelElem ancestor,
                // and because this is a set, several items under one panel add that panel once.
                if (!configElem.isInstanceOf("SiteElem")) {
                    selectedElements.add(configElem.getAncestor(configElem.getConfigMetadata().getElementType("PanelElem")));
                }
            }
        }

        ModelHolder modelHolder = ModelHolder.getInstance();

        if (selectedElements.isEmpty()) {// nothing selected: select the accessible panels

            List<ConfigElement> panels = SiteElementUtils.getStations(modelHolder.getSite().getRootElement(), false);

            // Writable panels are preselected only when the cap is below the total station count;
            // if all stations fit, this step adds nothing and the next one applies.
            if (maxPanelCount < panels.size()) {
                for (ConfigElement panel : panels) {
                    // Keeps every panel not flagged as non-writable, without regard to the cap.
                    if (!PresentationFilteringUtils.isNotWritableConfigElement(panel)) {
                        selectedElements.add(panel);
                    }
                }
            }
        }

        if (selectedElements.isEmpty()) {// nothing accessible: select the first maxPanelCount panels

            int maxCount = maxPanelCount;

            List<ConfigElement> stations = new ArrayList<ConfigElement>(SiteElementUtils.getStations(modelHolder.getSite().getRootElement(),
                    false));
            // Sorted with the registry's element comparator, so "first" follows presentation order
            // rather than panel id.
            Collections.sort(stations, PresentationStrategyRegistry.getInstance().getElementComparator());
            for (ConfigElement panel : stations) {

                selectedElements.add(panel);

                // Stops after the maxPanelCount-th station has been added; for example, a cap of 3
                // adds the first three.
                if (--maxCount == 0) {
                    break;
                }
            }
        }

        return selectedElements;
    }

    public PanelInfo createFromConfigElement(ConfigElement panel) {

        // customerText becomes the display name and the panel id comes from the elementId
        // attribute; every entry starts unchecked and is checked afterward by createPanelInfoList.
        String customerText = (String) panel.get("customerText");

        int panelId = ((ElementId) panel.get("elementId")).getPanelId();

        return new PanelInfo(false, customerText, panelId);
    }

    /**
     * Convert list of ConfigElement to list of ElementId
     */
    public List<ElementId> toElementIdList(List<ConfigElement> configList) {

        // Produces one ElementId per element, in input order.
        List<ElementId> idList = new ArrayList<ElementId>(configList.size());
        for (ConfigElement element : configList) {
            // TODO: get ElementId more elegantly
            ElementId eid = (ElementId) element.get("elementId");
            idList.add(eid);
        }

        return idList;
    }

    /**
     * Handle the logic for selecting maximum maxPanelCount panels: Collect the newly selected panel infos.
     */
    public void processPanelSelection(ChoosePanelCompositeDynamicValues panelDynamicValues, PanelInfo newPanelInfo) {

        boolean newSelected = newPanelInfo.isSelected();
        int selectedPanelsCount = panelDynamicValues.getSelectedPanelsCount();
        int maxPanelCount = panelDynamicValues.getMaxPanelCount();

        // A check made while the count is at or above the maximum is undone and not counted.
        if (newSelected && selectedPanelsCount < maxPanelCount) {
            // selected from unselected -> increase counter, set NEW selected state
            selectedPanelsCount++;
            // For example, a count of 2 with a cap of 3 becomes 3, and the checked copy replaces
            // the old entry.
            panelDynamicValues.setSelectedPanelsCount(selectedPanelsCount);

            replacePanelInfo(panelDynamicValues, newPanelInfo);
        } else if (newSelected && selectedPanelsCount >= maxPanelCount) {
            // selected by user, but maximum reached -> set unselected
            newPanelInfo.setSelected(false);
            // Only the model gets the unchecked copy; the table's checkbox reflects it once the
            // view is reloaded from this model, for example through
            // ChoosePanelsComposite.initializeValues.
            replacePanelInfo(panelDynamicValues, newPanelInfo);
        } else if (!newSelected) {
            // unselected by user -> decrease counter, set NEW selected state
            selectedPanelsCount--;
            // An uncheck always lowers the count, for example from 12 to 11 with a cap of 10, so
            // an over-cap preselection is worked down one uncheck at a time.
            panelDynamicValues.setSelectedPanelsCount(selectedPanelsCount);

            replacePanelInfo(panelDynamicValues, newPanelInfo);
        }
    }

    public boolean prepareCreation(SiteExportParameters reportParameters, ChoosePanelCompositeDynamicValues dynamicValues) {

        // Works by exclusion: every station whose entry is unchecked goes into the exclusion list,
        // and the method then returns true unconditionally.
        List<ElementId> excluded = toElementIdList(getNotSelectedAsConfigElements(dynamicValues));
        reportParameters.setPanelsToExclude(excluded);

        return true;
    }

    /**
     * Switch panelInfo to newPanelInfo.
     */
    public void replacePanelInfo(ChoosePanelCompositeDynamicValues panelDynamicValues, PanelInfo newPanelInfo) {

        // Builds a new list rather than editing the old one, so the old list object, possibly
        // still the viewer input, keeps its entries. Matching is by panel id, and the order is
        // preserved.
        List<PanelInfo> oldList = panelDynamicValues.getPanels();
        List<PanelInfo> newList = new ArrayList<PanelInfo>(oldList.size());
        for (PanelInfo panel : oldList) {
            if (newPanelInfo.getPanelId() == panel.getPanelId()) {
                newList.add(newPanelInfo);
            } else {
                newList.add(panel);
            }
        }

        panelDynamicValues.setPanels(newList);
    }

    public List<Object> getSelectedAsConfigElements(ChoosePanelCompositeDynamicValues panelDynamicValues) {

        // The count serves only as a capacity hint. The result follows the panel order, and every
        // station whose id matches a checked entry is added, so stations sharing an id are all
        // included.
        List<Object> selectedPanels = new ArrayList<Object>(panelDynamicValues.getSelectedPanelsCount());

        for (PanelInfo pInfo : panelDynamicValues.getPanels()) {
            if (pInfo.isSelected()) {
                for (ConfigElement panel : _stations) {

                    ElementId eid = (ElementId) panel.get("elementId");
                    int panelId = eid.getPanelId();
                    if (pInfo.getPanelId() == panelId) {
                        selectedPanels.add(panel);
                    }
                }
            }
        }

        return selectedPanels;
    }

    /**
     * The mirror of the selected lookup: a nested loop over the entries and the stations, matched
     * by panel id.
     */
    public List<ConfigElement> getNotSelectedAsConfigElements(ChoosePanelCompositeDynamicValues panelDynamicValues) {

        List<ConfigElement> notSelected = new ArrayList<ConfigElement>(_stations.size());

        for (PanelInfo pInfo : panelDynamicValues.getPanels()) {
           
            if (!pInfo.isSelected()) {
               
                for (ConfigElement panel : _stations) {
                   
                    ElementId eid = (ElementId) panel.get("elementId");
                    int panelId = eid.getPanelId();
                    if (pInfo.getPanelId() == panelId) {
                        notSelected.add(panel);
                    }
                }
            }
        }

        return notSelected;
    }

    /**
     * Fixed at construction; every PanelInfo lookup maps back into this list by panel id.
     */
    private List<ConfigElement> _stations;
}

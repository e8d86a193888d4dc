/*
 * An SWT panel with one check box per dialer group report column header, plus select all and
 * select none buttons. Every check box starts selected. Headers listed in
 * CreateDialerGroupReport.MANDATORY_HEADERS are disabled, so they stay selected. Each change sends
 * a map from header key to check state to the bound ActionController as "actionXLSXHeadersChange".
 * Listeners dereference _controller, so bindController must run before the user clicks; it also
 * sends the starting map at once.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.dialergroup;

import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.reports.executors.CreateDialerGroupReport;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsResourceKeys;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Tab Panel that shows controls for predefined settings.
 */
public class DialerGroupSettings extends Composite {

	private static final String UNDERLINE = "_";
	
    /**
     * Initial capacity for the eight entries put by getAllHeadersMap.
     */
    private static final int ALL_HEADERS_MAP_SIZE = 8;

    private Group            _reportTableHeadersGroup                 = null;

	private Button                       _selectAllButton;
	private Button                       _selectNoneButton;
	private Composite                   _headersButtonComposite;
	/**
	 * Header check boxes in display order; each one's data is a Pair of header key and mandatory
	 * flag, which the listeners and getHeadersMap cast back.
	 */
	private ArrayList<Button>   		_headersButtonList;
    
    /**
     * Null until bindController; set by the report UI when it binds its controller.
     */
    private ActionController _controller;

    /**
     * CTor.
     *
     * @param parent
     * @param style
     */
    public DialerGroupSettings(final Composite parent, final int style) {
        super(parent, style);

        // The panel fills the width and grabs space in the tab it is placed in.
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.TOP).grab(true, true).applyTo(this);
        GridLayoutFactory.swtDefaults().applyTo(this);
        // Group holding both the select buttons and the header check boxes, titled from the
        // reports UI resources.
        _reportTableHeadersGroup = new Group(this, SWT.NONE);
        _reportTableHeadersGroup.setText(ReportsUIPlugin.getDefault().getResourceString(
            ReportsUIResourceKeys.DIALERGROUP_REPORT_TABLEHEADERS_TAB_GROUP_TEXT));

        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(_reportTableHeadersGroup);
        GridLayoutFactory.swtDefaults().applyTo(_reportTableHeadersGroup);

        // Select all & none
        final Composite eventCategorySelectAllButtonComposite = new Composite(_reportTableHeadersGroup, SWT.NONE);
        GridDataFactory.swtDefaults()
                .align(SWT.FILL, SWT.BEGINNING)
                .grab(true, false)
                .applyTo(eventCategorySelectAllButtonComposite);
        GridLayoutFactory.swtDefaults()
                .numColumns(2)
                .equalWidth(false)
                .margins(0, 0)
                .applyTo(eventCategorySelectAllButtonComposite);

        _selectAllButton = new Button(eventCategorySelectAllButtonComposite, SWT.NONE);
        _selectAllButton.setText(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.BUTTON_SELECT_ALL_LABEL));
        _selectNoneButton = new Button(eventCategorySelectAllButtonComposite, SWT.NONE);
        _selectNoneButton.setText(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.BUTTON_DESELECT_ALL_LABEL));

        // Select all checks every box, mandatory ones included (they are already checked), then
        // reports the new state.
        _selectAllButton.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(final SelectionEvent e) {
                for (final Button button : _headersButtonList) {
                    button.setSelection(true);
                }
                _controller.action("actionXLSXHeadersChange", getHeadersMap());
            }

            @Override
            public void widgetDefaultSelected(final SelectionEvent e) {
                // Not used yet
            }
        });

        // Mandatory headers, whose data pair has true on the right, stay selected. Both
        // select-all and select-none send the updated header map to the controller.
        _selectNoneButton.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(final SelectionEvent e) {
                for (final Button button : _headersButtonList) {
                    // Reads the mandatory flag stored in the button data below; only non-mandatory
                    // boxes are cleared.
                    if (!((Pair<String, Boolean>)button.getData()).getRight()) {
                        button.setSelection(false);
                    }
                }
                _controller.action("actionXLSXHeadersChange", getHeadersMap());
            }

            @Override
            public void widgetDefaultSelected(final SelectionEvent e) {
                // Not used yet
            }
        });

        // List of all possible headers for the reports
        _headersButtonComposite = new Composite(_reportTableHeadersGroup, SWT.NONE);
        GridDataFactory.swtDefaults()
                .align(SWT.FILL, SWT.BEGINNING)
                .grab(true, false)
                .applyTo(_headersButtonComposite);
        GridLayoutFactory.swtDefaults()
                .numColumns(2)
                .equalWidth(false)
                .margins(0, 0)
                .applyTo(_headersButtonComposite);

        _headersButtonList = new ArrayList<>();
        Button button;
        // Keys whose check boxes are disabled and always selected.
        final List<String> mandatoryHeaders = Arrays.asList(CreateDialerGroupReport.MANDATORY_HEADERS);
        // The LinkedHashMap keeps insertion order, so check boxes appear in the order given by
        // getAllHeadersMap; the localized text is the label and the key goes into the button data.
        for (final Map.Entry<String, String> header : getAllHeadersMap().entrySet()) {
            button = new Button(_headersButtonComposite, SWT.CHECK);
            button.setText(header.getValue());
            // All selected at first, so the first map sent on binding marks every header true.
            button.setSelection(true);
            button.addSelectionListener(new SelectionListener() {

                @Override
                public void widgetSelected(final SelectionEvent e) {
                    _controller.action("actionXLSXHeadersChange", getHeadersMap());
                }

                @Override
                public void widgetDefaultSelected(final SelectionEvent e) {
                    // not used yet
                }
            });
            // Mandatory boxes are disabled so the user cannot uncheck them, and select none skips
            // them through the true flag.
            if (mandatoryHeaders.contains(header.getKey())) {
                button.setEnabled(false);
                button.setData(new Pair<>(header.getKey(), true));
            } else {
                button.setData(new Pair<>(header.getKey(), false));
            }
            _headersButtonList.add(button);
        }

        // Lays out the freshly added children.
        layout();
    }

    /**
     * Collects key to check state for every box. Example: with only the note box cleared the map
     * holds noteTableHeaderId=false and seven true entries. A HashMap loses display order, which
     * the controller restores by sorting.
     */
    private Map<String, Boolean> getHeadersMap() {
        final Map<String, Boolean> resultMap = new HashMap<>();
        for (final Button button : _headersButtonList) {
            resultMap.put(((Pair<String, Boolean>)button.getData()).getLeft(), button.getSelection());
        }

        return resultMap;
    }

    /**
     * Bind the controller for the action events
     * @param controller
     */
    public void bindController(final ActionController controller) {
        // Sends the current state at once, so the controller's parameters receive headers before
        // any user click.
        _controller = controller;
        _controller.action("actionXLSXHeadersChange", getHeadersMap());
    }

    /**
     * Labels come from the current BDV resource manager's property texts or from the reports
     * plugin's strings, so a current BDV must exist when the panel is built. The keys are the same
     * eight, in the same order, that the controller's header sorting knows.
     */
    private static final Map<String, String> getAllHeadersMap() {
        final Map<String, String> result = new LinkedHashMap<>(ALL_HEADERS_MAP_SIZE);
        result.put("dialerGroupTableHeaderOfZoneId", ModelHolder.getInstance().getCurrentBDV().getResourceManager()
                .getPropertyText("planNumber", false));
        result.put("addressTableHeaderOfZoneId", ModelHolder.getInstance().getCurrentBDV().getResourceManager().getPropertyText(
                "ZoneElem_address", false));
        result.put("typeTableHeaderOfZoneId",
                ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_ZONETYPE_TABLE_HEADER_LABEL));
        result.put("customerTextTableHeaderOfZoneId",
                ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_ZONECUSTOMERTEXT_TABLE_HEADER_LABEL));
        result.put("addressTableHeaderOfDeviceId", ModelHolder.getInstance().getCurrentBDV().getResourceManager().getPropertyText(
                "DeviceElem_address", false));
        result.put("typeTableHeaderOfDeviceId",
                ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_DEVICETYPE_TABLE_HEADER_LABEL));
        result.put("eventTypeTableHeaderOfDeviceId",
                ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_EVENTTYPE_TABLE_HEADER_LABEL));
        result.put("noteTableHeaderId", ModelHolder.getInstance().getCurrentBDV().getResourceManager().getPropertyText(
                "note", false));

        return result;
    }

}

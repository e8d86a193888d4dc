/*
 * Builds the three tabs of the site export dialog: an empty settings tab, a panel chooser, and an
 * output tab whose expand bar holds a standard XML section and a custom XML section. The
 * composites are created inside getTab, so the set overloads, the path checks, bindController and
 * showPasswordError work only after tabs 1 and 2 exist. Values flow in from the controller through
 * the set overloads, and user input flows out through the ActionController each composite is bound
 * to.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.sitexmlexport;

import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.TabEntry;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ChoosePanelsComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CompositeHelper;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CustomEXMLOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.CustomXMLOutputComposite;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.StandardXMLOutputComposite;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.turia.common.utils.Pair;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;

/**
 * UI of the site XML export report dialog: settings, panel selection and output tabs.
 */
public class SiteExportUI implements SpecificReportUI, ActionUI {
  /**
   * Starting expand state of the output sections: standard open, custom collapsed.
   */
  private static final boolean STANDARD_XML_EXPAND_OPEN = true;
  private static final boolean CUSTOM_XML_EXPAND_OPEN = false;
  private static final int INITIAL_TAB = 0;

  /**
   * Builds the empty settings tab and the scrollable expand bar for the output tab.
   */
  private CompositeHelper _compositeHelper = new CompositeHelper();

  private StandardXMLOutputComposite _xmlStandardComposite;
  private CustomXMLOutputComposite _xmlCustomComposite;
  private ChoosePanelsComposite _panelComposite;

  @Override
  public int getNumberOfTabs() {
    // Must agree with the bound checked in getTab and its three switch cases.
    return 3;
  }

  @Override
  public TabEntry getTab(int index, Composite parent) {
    // An index outside 0 to 2 fails here, before the switch.
    Assert.isLegal(index >= 0 && index < 3);

    switch (index) {
    case 0: {
      // The settings tab is an empty composite with no controls.
      Composite settings = _compositeHelper.createEmptyComposite(parent);
      String settingsTabName = CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.GROUP_REPORT_OPTIONS_COMPOSITE_TEXT);
      return new TabEntry(settings, settingsTabName);
    }
    case 1: {
      Composite panels = createPanelComposite(parent);
      String panelsTabName = CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.GROUP_PANEL_SELECTION_TAB_LABEL);
      return new TabEntry(panels, panelsTabName);
    }
    case 2: {
      Composite output = createOutputComposite(parent);
      String outputTabName = CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.GROUP_OUTPUT_SETTINGS_LABEL);
      return new TabEntry(output, outputTabName);
    }
    default:
      throw new IllegalArgumentException("Main report dialog requested more tabs than I have!");
    }
  }

  private Composite createPanelComposite(Composite parent) {
    // Kept in a field so the panel set overload and bindController can reach it later.
    _panelComposite = new ChoosePanelsComposite(parent, SWT.NONE);
    GridLayoutFactory.swtDefaults().applyTo(_panelComposite);
    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_panelComposite);
    return _panelComposite;
  }

  private Composite createOutputComposite(Composite parent) {
    // The pair holds the scrollable outer composite on the left, returned as the tab content, and
    // the expand bar on the right, which holds the sections.
    Pair<Composite, ExpandBar> result = _compositeHelper.createScrollableExpandBar(parent);
    ExpandBar bar = result.getRight();

    // The standard section is set up for ".xml" files with a save dialog style (SWT.SAVE).
    StandardXMLOutputComposite.StandardXMLOutputConfiguration configStandard = new StandardXMLOutputComposite.StandardXMLOutputConfiguration(
        ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XML_REPORT_CREATE_XML_REPORT_CHECKBUTTON_LABEL), true,
        ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XML_REPORT_DESTINATION_FILE_LABEL), ".xml", false,
        SWT.SAVE);

    _xmlStandardComposite = new StandardXMLOutputComposite(bar, SWT.NONE, configStandard);

    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_xmlStandardComposite);

    // Placed at bar index 0; its height is the composite's preferred height, so the whole section
    // fits when expanded.
    ExpandItem standardItem = new ExpandItem(bar, SWT.NONE, 0);
    standardItem.setText(ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XML_REPORT_EXPORT_XML_EXPANDABLE_BAR_TEXT));
    standardItem.setHeight(_xmlStandardComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
    standardItem.setControl(_xmlStandardComposite);
    standardItem.setExpanded(STANDARD_XML_EXPAND_OPEN);

    // Pairs the XML destination (".xml", SWT.SAVE) with an XSLT file to open (".xsl", SWT.OPEN).
    CustomXMLOutputComposite.CustomXMLOutputConfiguration configCustom = new CustomXMLOutputComposite.CustomXMLOutputConfiguration(
        ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.SITE_EXPORT_CONVERT_XML_CHECK_BUTTON_LABEL),
        ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.SITE_EXPORT_DESTINATION_XSLT_BROWSE_BUTTON_LABEL), ".xml",
        false, SWT.SAVE, ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.SITE_EXPORT_XSLT_GROUP_TEXT),
        ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.SITE_EXPORT_XSLT_FILE_EDITOR_LABEL), ".xsl", false, SWT.OPEN);

    // The instance is a CustomEXMLOutputComposite, stored under its CustomXMLOutputComposite type,
    // which provides all the methods this class calls on it.
    _xmlCustomComposite = new CustomEXMLOutputComposite(bar, SWT.NONE, configCustom);
    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_xmlCustomComposite);

    // Index 1 puts the custom section below the standard one.
    ExpandItem customItem = new ExpandItem(bar, SWT.NONE, 1);
    customItem.setText(ReportsUIPlugin.getDefault().getResourceString(ReportsUIResourceKeys.XSLT_CUSTOM_EXPANDABLE_BAR_TEXT));
    customItem.setHeight(_xmlCustomComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
    customItem.setControl(_xmlCustomComposite);
    customItem.setExpanded(CUSTOM_XML_EXPAND_OPEN);

    // The outer scrollable composite is returned, not the bar itself.
    return result.getLeft();
  }

  @Override
  public int getInitialTabIndex() {
    return INITIAL_TAB;
  }

  /**
   * Package-private channel for the controller; the output tab must already be built.
   */
  void set(StandardXMLOutputComposite.StandardXMLDynamicValues standardXmlValues) {
    _xmlStandardComposite.set(standardXmlValues);
  }

  void set(CustomXMLOutputComposite.CustomDynamicValues customXmlValues) {
    _xmlCustomComposite.set(customXmlValues);
  }

  void set(ChoosePanelsComposite.ChoosePanelCompositeDynamicValues panelValues) {
    // Panel values go in through initializeValues on the chooser.
    _panelComposite.initializeValues(panelValues);
  }

  /**
   * Validity is decided by the composites; the controller combines these answers in
   * areSettingsValid.
   */
  boolean isStandardXmlFilePathValid() {
    return _xmlStandardComposite.isPathValid();
  }

  boolean isCustomXmlFilePathValid() {
    return _xmlCustomComposite.isXmlPathValid();
  }

  boolean isCustomXmlXsltPathValid() {
    return _xmlCustomComposite.isXsltPathValid();
  }

  @Override
  public void bindController(ActionController controller) {
    // All three composites get the same controller, so input from any of them ends in its action
    // switch.
    _xmlCustomComposite.bindController(controller);
    _xmlStandardComposite.bindController(controller);
    _panelComposite.bindController(controller);
  }

  /**
   * Forwards the validity flag so the custom section can show or clear its password error.
   */
  public void showPasswordError(boolean isValid) {
    _xmlCustomComposite.showPasswordError(isValid);
  }
}

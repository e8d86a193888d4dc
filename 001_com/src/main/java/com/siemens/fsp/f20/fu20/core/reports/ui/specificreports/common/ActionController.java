/*
 * Defines the single callback through which report UI parts report user changes, together with the
 * string keys that identify the changed part. Each key is a per-format prefix joined to a suffix.
 */
package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common;

public interface ActionController {

    String ACTION_FILENAME_STR = "Filename";
    String ACTION_CHECKBOX_STR = "Checkbox";

    /**
     * ui_part_id is one of the keys below, and the type of uiData depends on the key;
     * ChoosePanelsComposite, for example, sends a PanelInfo with
     * ACTION_PANEL_CHOOSER_PANEL_SELECT.
     */
    void action(final String ui_part_id, final Object uiData);

    // //////////////////////////////////////////////////////////////////////////////////////////
    // Action key definition
    // PDF
    final String PDF_ACTION_BASE = "actionPdf";
    /**
     * Keys are plain concatenations, so this one is "actionPdfCheckbox"; the shared suffixes
     * Checkbox and Filename tell formats apart only through their prefixes.
     */
    final String ACTION_PDF_CHECKBOX = PDF_ACTION_BASE + ACTION_CHECKBOX_STR;
    final String ACTION_PDF_PAGESIZE = PDF_ACTION_BASE + "Pagesize";
    final String ACTION_PDF_PAGEORIENTATION = PDF_ACTION_BASE + "Pageorientation";
    final String ACTION_PDF_FILENAME = PDF_ACTION_BASE + ACTION_FILENAME_STR;

    // standard XML
    final String XML_STANDARD_ACTION_BASE = "actionXmlStandard";
    final String ACTION_XML_STANDARD_CHECKBOX = XML_STANDARD_ACTION_BASE + ACTION_CHECKBOX_STR;
    final String ACTION_XML_STANDARD_FILENAME = XML_STANDARD_ACTION_BASE + ACTION_FILENAME_STR;

    // custom XML
    final String XML_CUSTOM_ACTION_BASE = "actionXmlCustom";
    final String ACTION_XML_CUSTOM_CHECKBOX = XML_CUSTOM_ACTION_BASE + ACTION_CHECKBOX_STR;
    final String ACTION_XML_CUSTOM_FILENAME = XML_CUSTOM_ACTION_BASE + ACTION_FILENAME_STR;

    /**
     * These keys reuse the custom XML prefix with lowercase suffixes, so the password key is
     * "actionXmlCustompassword".
     */
    final String ACTION_XML_PASSWORD = XML_CUSTOM_ACTION_BASE + "password";
    final String ACTION_XML_ENCRYPTION_CHECKBOX = XML_CUSTOM_ACTION_BASE + "encrypted";
    final String ACTION_XML_FILE_PATH = XML_CUSTOM_ACTION_BASE + "filePath";
    final String ACTION_XML_CUSTOM_BDV_XSLT_SELECTION = XML_CUSTOM_ACTION_BASE + "XsltSourceSelection";

    final String ACTION_XML_CUSTOM_XSLT_SOURCE = XML_CUSTOM_ACTION_BASE + "XsltSource";
    final String ACTION_XML_CUSTOM_XSLT_FILENAME = XML_CUSTOM_ACTION_BASE + "XsltFilename";

    // station selection
    final String PANEL_CHOOSER_ACTION_BASE = "actionPanelChooser";
    final String ACTION_PANEL_CHOOSER_PANEL_SELECT = PANEL_CHOOSER_ACTION_BASE + "PanelSelect";
	
	//XLSX report headers dialog
    final String ACTION_XLSX_HEADERS_CHANGE = "actionXLSXHeadersChange";
	
    /**
     * The two XSLT origins, FromBdv and FromFileSystem, as named constants.
     */
    public enum XsltSource {
        FromBdv, FromFileSystem
    }
}

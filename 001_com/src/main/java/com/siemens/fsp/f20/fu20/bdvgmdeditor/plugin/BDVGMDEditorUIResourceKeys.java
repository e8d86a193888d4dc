package com.siemens.fsp.f20.fu20.bdvgmdeditor.plugin;

/**
 * Resource keys of the BDVGMDEditor plug-in.
 */
public interface BDVGMDEditorUIResourceKeys {

    // ===============================================
    // public constants and resource keys
    // ===============================================

    /** MessageBox text key used when a gmd duplicity ends up in the wrong folder */
    public static final String ERROR_GMDDUPLICITY_KEY = BDVGMDEditorPlugin.getDefault().getFullKey(
            "error.gmdduplicity.message");

    /** Information message when the GMD conversion has finished and everything went fine */
    public static final String INFO_CONVERTGMD_FINISHED_MESSAGE = BDVGMDEditorPlugin.getDefault().getFullKey(
            "info.convertgmd.finished.message");
    /** Warning message when the GMD conversion has not been performed */
    public static final String WARNING_CONVERTGMD_NOCONVERSION_MESSAGE = BDVGMDEditorPlugin.getDefault().getFullKey(
            "warning.convertgmd.noconversion.message");

    /** Warning dialog title displayed when the Lifecycle of the BDV is updated and GMDs belong to the BDV */
    public static final String WARNING_UPDATE_LIFECYCLE_TITLE = BDVGMDEditorPlugin.getDefault().getFullKey(
            "warning.updatelifecycle.title");
    /** Warning dialog message displayed when the Lifecycle of the BDV is updated and GMDs belong to the BDV */
    public static final String WARNING_UPDATE_LIFECYCLE_MESSAGE = BDVGMDEditorPlugin.getDefault().getFullKey(
            "warning.updatelifecycle.message");

}

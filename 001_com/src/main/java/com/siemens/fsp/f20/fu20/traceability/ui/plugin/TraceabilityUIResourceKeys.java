/*
 * Holds full resource keys for the traceability UI texts, each built by the plugin's getFullKey
 * from a short key.
 */
package com.siemens.fsp.f20.fu20.traceability.ui.plugin;

/**
 * The constants are computed when the interface is initialized, so the plugin instance must exist
 * by then; while getDefault is still null, first access fails.
 */
public interface TraceabilityUIResourceKeys {

  final static String KEY_UPLOADDIALOG_TITLE = TraceabilityUIPlugin.getDefault().getFullKey(
      "uploaddialog.title");

  final static String KEY_UPLOADDIALOG_MESSAGE = TraceabilityUIPlugin.getDefault().getFullKey(
      "uploaddialog.message");

  final static String KEY_UPLOADDIALOG_BUTTON_UPLOADNOW = TraceabilityUIPlugin.getDefault()
      .getFullKey("uploaddialog.button.uploadnow");

  final static String KEY_UPLOADDIALOG_BUTTON_UPLOADLATER = TraceabilityUIPlugin.getDefault()
      .getFullKey("uploaddialog.button.uploadlater");

  final static String KEY_REMINDUPLOADDIALOG_BUTTON = TraceabilityUIPlugin.getDefault().getFullKey(
      "reminduploaddialog.button");

  final static String KEY_PREFERENCE_PAGE_AUTOUPLOAD_LABEL = TraceabilityUIPlugin.getDefault()
      .getFullKey("preferencepage.autoupload.label");

  final static String KEY_PREFERENCE_PAGE_BACKGROUND_UPLOAD_LABEL = TraceabilityUIPlugin
      .getDefault().getFullKey("preferencepage.backgroundupload.label");
}

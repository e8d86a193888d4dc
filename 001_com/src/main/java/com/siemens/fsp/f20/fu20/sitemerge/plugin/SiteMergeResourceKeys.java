/*
 * Holds the localization keys used by the site merge precheck and merge log messages; each key is
 * computed once by passing a short key to SiteMergePlugin's getFullKey. As interface fields they
 * are implicitly public, static and final, and all of them are evaluated in order when the
 * interface is first initialized, which calls SiteMergePlugin.getDefault for every constant. That
 * static instance is set by the SiteMergePlugin constructor and cleared in stop, so the plugin
 * must already be constructed when any key is first read. Restarting the plugin later does not
 * recompute the stored strings.
 */
package com.siemens.fsp.f20.fu20.sitemerge.plugin;

/**
 * Interface containing the resource keys for site merge plugin.
 * 
 * 
 */
public interface SiteMergeResourceKeys {

    /**
     * The three precheck keys use the sitemerge.precheck prefix. Every other key uses sitemergelog
     * followed by info, warning or error, so a message's severity can be read from its key.
     */
    static final String SITEMERGE_PRECHECK_AUDIOLIBRARY_NOTEQUAL_CHECKSUM = SiteMergePlugin.getDefault().getFullKey( "sitemerge.precheck.audiolibrary.checksum" );
    static final String SITEMERGE_PRECHECK_VOICEPRIORITIES_NOTEQUAL_TYPE =SiteMergePlugin.getDefault().getFullKey( "sitemerge.precheck.voicepriorities.type" );
    static final String SITEMERGE_PRECHECK_VOICEPRIORITIES_NOTEQUAL_CAUSE = SiteMergePlugin.getDefault().getFullKey( "sitemerge.precheck.voicepriorities.cause" );
    /**
     * Its short key sits under sitemergelog.info.mergeglobalconfiguration, the same group as the
     * route element, element id and history keys further down.
     */
    static final String SITEMERGELOG_INFO_MERGEGLOBALCONFIGURATION_ADDNEXTSEQUENCENBRTOOL_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.mergeglobalconfiguration.addnextsequencenbrtool");
    
    /**
     * The three checkelcatuniqueaddresses error keys share one short-key prefix and differ only in
     * their last segment. A separate summary pair for the same step appears near the end.
     */
    static final String SITEMERGELOG_ERROR_CHECKELCATUNIQUEADDRESSES_PROBLEMTOCHECKADDRESSES_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.error.checkelcatuniqueaddresses.problemtocheckaddresses");
    static final String SITEMERGELOG_ERROR_CHECKELCATUNIQUEADDRESSES_PROBLEMTOSETADDRESSTOELEMENT_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.error.checkelcatuniqueaddresses.problemtosetaddresstoelement");
    static final String SITEMERGELOG_ERROR_CHECKELCATUNIQUEADDRESSES_PROBLEMTOLOADPANEL_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.error.checkelcatuniqueaddresses.problemtoloadpanel");
    /**
     * The last segment keeps camel case, unlike the all-lowercase segments around it, and is
     * passed to getFullKey exactly as written.
     */
    static final String SITEMERGELOG_WARNING_NOT_FOUND_ELEMENT_FOR_RECONNECTING_REFERENCE_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.warning.notFoundElementForReconnectingReference");
    static final String SITEMERGELOG_ERROR_ADDPANELNETWORKCONFIGURATION_PROBLEMTOSETELEMENTID_KEY =SiteMergePlugin.getDefault().getFullKey("sitemergelog.error.addpanelnetworkconfiguration.problemtosetelementid");
    /**
     * From here the voice configuration keys come mostly in warning and info pairs named after the
     * same setting; the audio library has only an info key.
     */
    static final String SITEMERGELOG_WARNING_MERGEGLOBALVOICECONFIG_VOICE_PAGE_CHANNELS_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.warning.mergeglobalvoiceconfig.voicePageChannels");
    /**
     * The page channel, analog input, digital input and audio library info keys end with .added
     * after the setting name. The power saving and microphone info keys end with the setting name
     * alone.
     */
    static final String SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_VOICE_PAGE_CHANNELS_ADDED_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.mergeglobalvoiceconfig.voicePageChannels.added");
    static final String SITEMERGELOG_WARNING_MERGEGLOBALVOICECONFIG_VOICE_ANALOG_AUDIO_INPUTS_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.warning.mergeglobalvoiceconfig.voiceAnalogAudioInputs");
    static final String SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_VOICE_ANALOG_AUDIO_INPUTS_ADDED_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.mergeglobalvoiceconfig.voiceAnalogAudioInputs.added");
    static final String SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_AUDIO_LIBRARY_ADDED_KEY =SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.mergeglobalvoiceconfig.audioLibrary.added");
    static final String SITEMERGELOG_WARNING_MERGEGLOBALVOICECONFIG_VOICE_DIGITAL_INPUTS_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.warning.mergeglobalvoiceconfig.voiceDigitalInputs");
    static final String SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_VOICE_DIGITAL_INPUTS_ADDED_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.mergeglobalvoiceconfig.voiceDigitalInputs.added");
    static final String SITEMERGELOG_WARNING_MERGEGLOBALVOICECONFIG_ENABLE_AMPLIFIER_POWER_SAVING_MODE_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.warning.mergeglobalvoiceconfig.enableAmplifierPowerSavingMode");
    static final String SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_ENABLE_AMPLIFIER_POWER_SAVING_MODE_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.mergeglobalvoiceconfig.enableAmplifierPowerSavingMode");
    /**
     * microphoneShutOff and useMicrophoneShutOff are separate settings with separate key pairs, so
     * a message added for one does not cover the other.
     */
    static final String SITEMERGELOG_WARNING_MERGEGLOBALVOICECONFIG_MICROPHONE_SHUT_OFF_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.warning.mergeglobalvoiceconfig.microphoneShutOff");
    static final String SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_MICROPHONE_SHUT_OFF_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.mergeglobalvoiceconfig.microphoneShutOff");
    static final String SITEMERGELOG_WARNING_MERGEGLOBALVOICECONFIG_USE_MICROPHONE_SHUT_OFF_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.warning.mergeglobalvoiceconfig.useMicrophoneShutOff");
    static final String SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_USE_MICROPHONE_SHUT_OFF_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.mergeglobalvoiceconfig.useMicrophoneShutOff");
    /**
     * Keys for the mergeglobalconfiguration group resume here, covering the global voice element,
     * a not-voice-panel error, route elements, element ids and history cleanup.
     */
    static final String SITEMERGELOG_INFO_MERGEGLOBALCONFIGURATION_MERGE_GLOBAL_VOICE_ELEM_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.mergeglobalconfiguration.mergeGlobalVoiceElem");
    static final String SITEMERGELOG_ERROR_MERGEGLOBALCONFIGURATION_NOTVOICEPANEL_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.error.mergeglobalconfiguration.notvoicepanel");
    static final String SITEMERGELOG_ERROR_MERGEGLOBALCONFIGURATION_PROBLEMTOADDROUTEELEM_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.error.mergeglobalconfiguration.problemtoaddrouteelem");
    static final String SITEMERGELOG_INFO_MERGEGLOBALCONFIGURATION_ADDROUTEELEM_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.mergeglobalconfiguration.addrouteelem");
    static final String SITEMERGELOG_ERROR_MERGEGLOBALCONFIGURATION_PROBLEMTOADDELEMENTID_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.error.mergeglobalconfiguration.problemtoaddelementid");
    static final String SITEMERGELOG_INFO_MERGEGLOBALCONFIGURATION_CLEANHISTORY_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.mergeglobalconfiguration.cleanhistory");
    /**
     * From here to the end the keys name later merge steps such as BACnet, panel network, IP
     * address reconfiguration, proxy resolution and panel addition. A step has both an error and
     * an info key only where both are declared.
     */
    static final String SITEMERGELOG_ERROR_MERGEGLOBALBACNET_PROBLEMTOADDELEMENTID_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.error.mergeglobalbacnet.problemtoaddelementid");
    static final String SITEMERGELOG_INFO_FIXPANELBACNETREFERENCES_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.fixpanelbacnetreferences");
    static final String SITEMERGELOG_INFO_ADDPANELNETWORK_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.addpanelnetwork");
    static final String SITEMERGELOG_ERROR_PROBLEMTOMAKEWEALLOAD_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.error.problemtomakewealload");
    static final String SITEMERGELOG_INFO_ADDGLOBALBACNETCONFIGURATION_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.addglobalbacnetconfiguration");
    static final String SITEMERGELOG_INFO_COPYSUBNETSAFEDLINKCONFIGURATION_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.copysubnetsafedlinkconfiguration");
    static final String SITEMERGELOG_ERROR_PROBLEMTORECONFIGUREIPADDRESSES_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.error.problemtoreconfigureipaddresses");
    static final String SITEMERGELOG_INFO_RECONFIGUREIPADDRESSES_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.reconfigureipaddresses");
    static final String SITEMERGELOG_ERROR_PROBLEMTOCHECKELCATUNIQUEADDRESSES_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.error.problemtocheckelcatuniqueaddresses");
    static final String SITEMERGELOG_INFO_CHECKELCATUNIQUEADDRESSES_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.checkelcatuniqueaddresses");
    static final String SITEMERGELOG_INFO_RESOLVEALLPROXIES_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.resolveallproxies");
    /**
     * Any constant added after this one is also computed during interface initialization, so it
     * too needs the plugin instance to exist first.
     */
    static final String SITEMERGELOG_INFO_ADDPANEL_KEY = SiteMergePlugin.getDefault().getFullKey("sitemergelog.info.addpanel");

}

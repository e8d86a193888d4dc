/*
 * Defines the fixed set of application event types that an ApplicationEvent carries through
 * setType and getType. Each type appears twice: as a public int code, a compile-time constant that
 * can serve as a switch case label, and as a singleton EnApplicationEventType built from that code
 * and a name string equal to its field name. The constructor is private, so the objects declared
 * here are the only ones this class creates, and callers pick a type by referring to one of these
 * fields. Codes fall into numeric blocks with gaps between them. Each declared int code has
 * exactly one matching object, and no two codes share a value.
 */
package com.siemens.fsp.epos.ws.com;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * Extends the Enum base class from the quickstep types package rather than being a Java enum. Its
 * instances therefore cannot be used as switch case labels; code that branches on the type has to
 * switch on the int codes instead.
 */
public class EnApplicationEventType extends Enum
{
    /**
     * These ints are static final and initialized with literals, so the compiler copies their
     * values into every class that reads them. If a number here changes, every class using it must
     * be recompiled, or it keeps the old value. Code 0 belongs to NotDefined, and the first block
     * runs from 1 to 21.
     */
    public static final int _NotDefined = 0;
    public static final int _GenericNotification = 1;
    public static final int _AlarmDevicesActive = 2;
    public static final int _AlarmDevicesInactive = 3;
    /**
     * Code 4 is skipped, so none of the types here uses it. For example, _AlarmDevicesInactive is
     * 3 and _OpTimerExpired follows at 5.
     */
    public static final int _OpTimerExpired = 5;
    public static final int _LogoutTimerExpired = 6;
    public static final int _SystemTimeChanged = 7;
    public static final int _LogoutPerformed = 8;
    public static final int _BacklightTimerExpired = 9;
    public static final int _GenericInformation = 10;
    public static final int _AccessLevelChanged = 11;
    public static final int _SetContent = 12;
    public static final int _OptionSelected = 13;
    public static final int _OptionsDialogClosed = 14;
    public static final int _LoginDialogClosed = 15;
    public static final int _MessageDialogClosed = 16;
    public static final int _MenuClosed = 17;
    public static final int _JumpToTopology = 18;
    public static final int _ExecuteCommands = 19;
    public static final int _NumblockClosed = 20;
    public static final int _VirtualKeyboardClosed = 21;

    /**
     * Block 30 to 37. Codes 22 to 29 are not assigned to any type.
     */
    public static final int _GenericControl = 30;
    public static final int _ToggleLanguage = 31;
    public static final int _DisableAckKey = 32;
    public static final int _EnableAckKey = 33;
    public static final int _RetreiveElementContents = 34;
    public static final int _RetreiveElementInfos = 35;
    public static final int _ToggleView = 36;
    public static final int _ToggleUserDefinedKey = 37;

    /**
     * Block 40 to 59, with 50 unassigned: _CmdPrintHistory is 49 and the next code,
     * _CmdPrintReport, is 51.
     */
    public static final int _CmdByFunctionGroup = 40;
    public static final int _CmdBySearchCategory = 41;
    public static final int _CmdBySearchAddress = 42;
    public static final int _CmdBySearchPlanNr = 43;
    public static final int _CmdExecution = 44;
    public static final int _CmdSwitchToManned = 45;
    public static final int _CmdSwitchToUnmanned = 46;
    public static final int _CmdSendPinList = 47;
    public static final int _CmdSetTime = 48;
    public static final int _CmdPrintHistory = 49;
    public static final int _CmdPrintReport = 51;
    public static final int _CmdSystemBuzzersOn = 52;
    public static final int _CmdSystemBuzzersOff = 53;
    /**
     * Codes 54 and 55 are declared here in numeric order, but their objects, CmdExecuteIR and
     * CmdSilenceBuzzers, are created much further down.
     */
    public static final int _CmdExecuteIR = 54;
    public static final int _CmdSilenceBuzzers = 55;
    public static final int _CmdSilenceKey = 56;
    public static final int _CmdAcknowledgeKey = 57;
    public static final int _CmdResetKey = 58;
    public static final int _CmdResponse = 59;

    /**
     * Block 70 to 82 appears in the source before the 60 to 64 block below. Position here
     * therefore says nothing about value, so read the numbers themselves when checking whether a
     * code is free.
     */
    public static final int _InvBlocAckTimer = 70;
    public static final int _InvIncidentListNotification = 71;
    public static final int _InvLastIncidentNotification = 72;
    public static final int _InvSummaryCountNotification = 73;
    public static final int _InvSummaryCountUnackedNotification = 74;
    public static final int _InvBuzzerNotification = 75;
    public static final int _InvDisplayNotification = 76;
    public static final int _InvLedByAttributeNotification = 77;
    public static final int _InvLedByFilterNotification = 78;
    public static final int _InvReminderBuzzerNotification = 79;
    public static final int _InvSystemOnLedNotification = 80;
    public static final int _InvVerificationNotification = 81;
    public static final int _InvSelectButton = 82;

    /**
     * Codes 60 to 64 fill part of the range between _CmdResponse at 59 and _InvBlocAckTimer at 70.
     * Codes 65 to 69 stay unassigned.
     */
    public static final int _CnvControllerShowMessageDialog = 60;
    public static final int _CnvOptionsMenuNotification = 61;
    public static final int _CnvControllerNavigationNotification = 62;
    public static final int _CnvControllerDetailNotification = 63;
    public static final int _CnvTopologyDialogClose = 64;

    /**
     * Block 90 to 93. Most later blocks start on a multiple of ten: 100, 110, 130, 140, 150 and so
     * on.
     */
    public static final int _DisableResetKey = 90;
    public static final int _EnableResetKey = 91;
    public static final int _DisableAlarmDevicesKey = 92;
    public static final int _EnableAlarmDevicesKey = 93;

    /**
     * A two-code block, 100 and 101. Code 99 also lies just below it, declared near the end of the
     * int constants.
     */
    public static final int _AudiblesActive = 100;
    public static final int _AudiblesInactive = 101;

    /**
     * Block 110 to 122 runs past 119 into 120, 121 and 122. That is why the next block begins at
     * 130 rather than 120, and 123 to 129 stay unassigned.
     */
    public static final int _SoundersOff = 110;
    public static final int _SoundersOn = 111;
    public static final int _SounderDeactivate = 112;
    public static final int _SounderActivate = 113;
    public static final int _DeactivateFireDrill = 114;
    public static final int _ActivateFireDrill = 115;
    public static final int _ControlOutputManual = 116;
    public static final int _ControlOutputAutomatic = 117;
    public static final int _DisableChannelsInAlarm = 118;
    public static final int _ControlOutputActivation = 119;
    public static final int _FireDrillActive = 120;
    public static final int _FireDrillInactive = 121;
    public static final int _ControlLinkage = 122;

    /**
     * Block 130 to 134, followed by the single codes 140 and 150. Each of those two sits alone in
     * its tens range.
     */
    public static final int _CmdResetFireKey = 130;
    public static final int _CmdResetMassNotificationKey = 131;
    public static final int _CmdAcknowledgeAndResetKey = 132;
    public static final int _CmdSearchExecute = 133;
    public static final int _CmdExecute = 134;
    public static final int _SmallDialogSesionClosed = 140;
    public static final int _HandleKeyEffect = 150; 
    
    /**
     * From here on, most codes step by ten. The adjacent pairs 160/161 and 170/171 are the only
     * places in this range where two codes sit next to each other.
     */
    public static final int _UserLoginRequest = 160;
    public static final int _UserLoginResponse = 161; 
    public static final int _AuthorizationRequest = 170; 
    public static final int _AuthorizationResponse = 171; 
    public static final int _SessionRequest = 180;
    public static final int _ShowLoginDialog = 190;
    public static final int _ShowFunctionBlockedMessage = 200;
    public static final int _ShowOperationBlockedByAudiblesMessage = 210;
    public static final int _ShowProgress = 220;
    public static final int _KeySwitchLocked = 230;
    public static final int _SendData = 240;

    /**
     * Codes 250 to 290 continue the step of ten. Among the multiples of ten above 150, the first
     * one not yet taken is 300.
     */
    public static final int _CmdInspectionData = 250;
    public static final int _CmdSystemControlReportLoggingOn = 260;
    public static final int _CmdSystemControlReportLoggingOff = 270;
    public static final int _CmdSystemBacnetMuteOn = 280;
    public static final int _CmdSystemBacnetMuteOff = 290;
    
    /**
     * Code 666 is the highest in this class, and no code lies anywhere between 291 and 665. Its
     * object is created near the top of the object list rather than in numeric place.
     */
    public static final int _LayoutIsReparsed = 666; 
    
    /**
     * Code 99 comes between the 90 to 93 block and 100, yet it is declared last among the int
     * codes. Its place in the source does not reflect its value.
     */
    public static final int _ComponentInternalNotification = 99;

     /**
      * Each object below pairs a name string, identical to its field name, with the int code of
      * the same name. Nothing in this class checks that the two match. When adding or renaming a
      * type, update the int, the field name and the string together; otherwise the object's name
      * and code disagree with the field through which callers reach it.
      */
     public static final EnApplicationEventType NotDefined        = new EnApplicationEventType("NotDefined",_NotDefined); 
     public static final EnApplicationEventType GenericNotification        = new EnApplicationEventType("GenericNotification",_GenericNotification); 
     /**
      * LayoutIsReparsed (666) is created third, between GenericNotification (1) and
      * AlarmDevicesActive (2). The objects follow neither numeric order nor the order of the int
      * declarations. Static fields initialize in source order, but each initializer reads only
      * compile-time constant ints, so the ordering changes no value.
      */
     public static final EnApplicationEventType LayoutIsReparsed   = new EnApplicationEventType("LayoutIsReparsed",_LayoutIsReparsed);
     public static final EnApplicationEventType AlarmDevicesActive        = new EnApplicationEventType("AlarmDevicesActive",_AlarmDevicesActive);
     public static final EnApplicationEventType AlarmDevicesInactive        = new EnApplicationEventType("AlarmDevicesInactive",_AlarmDevicesInactive);
     public static final EnApplicationEventType AudiblesActive        = new EnApplicationEventType("AudiblesActive",_AudiblesActive);
     public static final EnApplicationEventType AudiblesInactive        = new EnApplicationEventType("AudiblesInactive",_AudiblesInactive);
     public static final EnApplicationEventType OpTimerExpired        = new EnApplicationEventType("OpTimerExpired",_OpTimerExpired);
     public static final EnApplicationEventType LogoutTimerExpired        = new EnApplicationEventType("LogoutTimerExpired",_LogoutTimerExpired);
     public static final EnApplicationEventType SystemTimeChanged        = new EnApplicationEventType("SystemTimeChanged",_SystemTimeChanged);
     public static final EnApplicationEventType LogoutPerformed        = new EnApplicationEventType("LogoutPerformed",_LogoutPerformed);
     public static final EnApplicationEventType BacklightTimerExpired        = new EnApplicationEventType("BacklightTimerExpired",_BacklightTimerExpired);
     public static final EnApplicationEventType GenericInformation        = new EnApplicationEventType("GenericInformation",_GenericInformation);
     public static final EnApplicationEventType AccessLevelChanged        = new EnApplicationEventType("AccessLevelChanged",_AccessLevelChanged);
     public static final EnApplicationEventType SetContent        = new EnApplicationEventType("SetContent",_SetContent);
     public static final EnApplicationEventType OptionSelected        = new EnApplicationEventType("OptionSelected",_OptionSelected);
     /**
      * MessageDialogClosed (16) is created before LoginDialogClosed (15) and OptionsDialogClosed
      * (14), which come only after VirtualKeyboardClosed (21). All of codes 1 to 21 except 4 still
      * receive an object in this group.
      */
     public static final EnApplicationEventType MessageDialogClosed        = new EnApplicationEventType("MessageDialogClosed",_MessageDialogClosed);
     public static final EnApplicationEventType MenuClosed        = new EnApplicationEventType("MenuClosed",_MenuClosed);
     public static final EnApplicationEventType JumpToTopology        = new EnApplicationEventType("JumpToTopology",_JumpToTopology);
     public static final EnApplicationEventType ExecuteCommands        = new EnApplicationEventType("ExecuteCommands",_ExecuteCommands);
     public static final EnApplicationEventType NumblockClosed        = new EnApplicationEventType("NumblockClosed",_NumblockClosed);
     public static final EnApplicationEventType VirtualKeyboardClosed        = new EnApplicationEventType("VirtualKeyboardClosed",_VirtualKeyboardClosed);
     public static final EnApplicationEventType LoginDialogClosed        = new EnApplicationEventType("LoginDialogClosed",_LoginDialogClosed);
     public static final EnApplicationEventType OptionsDialogClosed        = new EnApplicationEventType("OptionsDialogClosed",_OptionsDialogClosed);
    
     /**
      * Objects for codes 30 to 37, in the same order as their int constants.
      */
     public static final EnApplicationEventType GenericControl        = new EnApplicationEventType("GenericControl",_GenericControl);
     public static final EnApplicationEventType ToggleLanguage        = new EnApplicationEventType("ToggleLanguage",_ToggleLanguage);
     public static final EnApplicationEventType DisableAckKey        = new EnApplicationEventType("DisableAckKey",_DisableAckKey);
     public static final EnApplicationEventType EnableAckKey        = new EnApplicationEventType("EnableAckKey",_EnableAckKey);
     public static final EnApplicationEventType RetreiveElementContents        = new EnApplicationEventType("RetreiveElementContents",_RetreiveElementContents);
     public static final EnApplicationEventType RetreiveElementInfos        = new EnApplicationEventType("RetreiveElementInfos",_RetreiveElementInfos);
     public static final EnApplicationEventType ToggleView        = new EnApplicationEventType("ToggleView",_ToggleView);
     public static final EnApplicationEventType ToggleUserDefinedKey        = new EnApplicationEventType("ToggleUserDefinedKey",_ToggleUserDefinedKey);
    
     /**
      * Objects for codes 40 to 59, except 54 and 55. Those two, CmdExecuteIR and
      * CmdSilenceBuzzers, are created further down, so a search for the 40s block alone will not
      * find every member.
      */
     public static final EnApplicationEventType CmdByFunctionGroup        = new EnApplicationEventType("CmdByFunctionGroup",_CmdByFunctionGroup);
     public static final EnApplicationEventType CmdBySearchCategory        = new EnApplicationEventType("CmdBySearchCategory",_CmdBySearchCategory);
     public static final EnApplicationEventType CmdBySearchAddress        = new EnApplicationEventType("CmdBySearchAddress",_CmdBySearchAddress);
     public static final EnApplicationEventType CmdBySearchPlanNr        = new EnApplicationEventType("CmdBySearchPlanNr",_CmdBySearchPlanNr);
     public static final EnApplicationEventType CmdExecution        = new EnApplicationEventType("CmdExecution",_CmdExecution);
     public static final EnApplicationEventType CmdSwitchToManned        = new EnApplicationEventType("CmdSwitchToManned",_CmdSwitchToManned);
     public static final EnApplicationEventType CmdSwitchToUnmanned        = new EnApplicationEventType("CmdSwitchToUnmanned",_CmdSwitchToUnmanned);
     public static final EnApplicationEventType CmdSendPinList        = new EnApplicationEventType("CmdSendPinList",_CmdSendPinList);
     public static final EnApplicationEventType CmdSetTime        = new EnApplicationEventType("CmdSetTime",_CmdSetTime);
     public static final EnApplicationEventType CmdPrintHistory        = new EnApplicationEventType("CmdPrintHistory",_CmdPrintHistory);
     public static final EnApplicationEventType CmdPrintReport        = new EnApplicationEventType("CmdPrintReport",_CmdPrintReport);
     public static final EnApplicationEventType CmdSystemBuzzersOn        = new EnApplicationEventType("CmdSystemBuzzersOn",_CmdSystemBuzzersOn);
     public static final EnApplicationEventType CmdSystemBuzzersOff        = new EnApplicationEventType("CmdSystemBuzzersOff",_CmdSystemBuzzersOff);
     /**
      * CmdSilenceKey (56) directly follows CmdSystemBuzzersOff (53) because the objects for 54 and
      * 55 live elsewhere in the list.
      */
     public static final EnApplicationEventType CmdSilenceKey        = new EnApplicationEventType("CmdSilenceKey",_CmdSilenceKey);
     public static final EnApplicationEventType CmdAcknowledgeKey        = new EnApplicationEventType("CmdAcknowledgeKey",_CmdAcknowledgeKey);
     public static final EnApplicationEventType CmdResetKey        = new EnApplicationEventType("CmdResetKey",_CmdResetKey);
     public static final EnApplicationEventType CmdResponse        = new EnApplicationEventType("CmdResponse",_CmdResponse);

     /**
      * Objects for codes 60 to 64, placed here in numeric order even though their int constants
      * sit after the 70s block.
      */
     public static final EnApplicationEventType CnvControllerShowMessageDialog        = new EnApplicationEventType("CnvControllerShowMessageDialog",_CnvControllerShowMessageDialog);
     public static final EnApplicationEventType CnvOptionsMenuNotification        = new EnApplicationEventType("CnvOptionsMenuNotification",_CnvOptionsMenuNotification);
     public static final EnApplicationEventType CnvControllerNavigationNotification        = new EnApplicationEventType("CnvControllerNavigationNotification",_CnvControllerNavigationNotification);
     public static final EnApplicationEventType CnvControllerDetailNotification        = new EnApplicationEventType("CnvControllerDetailNotification",_CnvControllerDetailNotification);
     public static final EnApplicationEventType CnvTopologyDialogClose        = new EnApplicationEventType("CnvTopologyDialogClose",_CnvTopologyDialogClose);
     /**
      * Objects for codes 70 to 82, in the same order as their int constants.
      */
     public static final EnApplicationEventType InvBlocAckTimer        = new EnApplicationEventType("InvBlocAckTimer",_InvBlocAckTimer);
     public static final EnApplicationEventType InvIncidentListNotification        = new EnApplicationEventType("InvIncidentListNotification",_InvIncidentListNotification);
     public static final EnApplicationEventType InvLastIncidentNotification        = new EnApplicationEventType("InvLastIncidentNotification",_InvLastIncidentNotification);
     public static final EnApplicationEventType InvSummaryCountNotification        = new EnApplicationEventType("InvSummaryCountNotification",_InvSummaryCountNotification);
     public static final EnApplicationEventType InvSummaryCountUnackedNotification        = new EnApplicationEventType("InvSummaryCountUnackedNotification",_InvSummaryCountUnackedNotification);
     public static final EnApplicationEventType InvBuzzerNotification        = new EnApplicationEventType("InvBuzzerNotification",_InvBuzzerNotification);
     public static final EnApplicationEventType InvDisplayNotification        = new EnApplicationEventType("InvDisplayNotification",_InvDisplayNotification);
     public static final EnApplicationEventType InvLedByAttributeNotification        = new EnApplicationEventType("InvLedByAttributeNotification",_InvLedByAttributeNotification);
     public static final EnApplicationEventType InvLedByFilterNotification        = new EnApplicationEventType("InvLedByFilterNotification",_InvLedByFilterNotification);
     public static final EnApplicationEventType InvReminderBuzzerNotification        = new EnApplicationEventType("InvReminderBuzzerNotification",_InvReminderBuzzerNotification);
     public static final EnApplicationEventType InvSystemOnLedNotification        = new EnApplicationEventType("InvSystemOnLedNotification",_InvSystemOnLedNotification);
     public static final EnApplicationEventType InvVerificationNotification        = new EnApplicationEventType("InvVerificationNotification",_InvVerificationNotification);
     public static final EnApplicationEventType InvSelectButton        = new EnApplicationEventType("InvSelectButton",_InvSelectButton);
    
     /**
      * ComponentInternalNotification (99) and CmdExecuteIR (54) are created here, away from their
      * numeric neighbours. Each still exists exactly once, so it can be referenced like any other
      * type.
      */
     public static final EnApplicationEventType ComponentInternalNotification = new EnApplicationEventType("ComponentInternalNotification",_ComponentInternalNotification);
     public static final EnApplicationEventType CmdExecuteIR        = new EnApplicationEventType("CmdExecuteIR",_CmdExecuteIR);

     /**
      * The order here is 90, 91, then 55, then 92 and 93. CmdSilenceBuzzers belongs numerically to
      * the 40 to 59 block but is created between the 90s objects.
      */
     public static final EnApplicationEventType DisableResetKey = new EnApplicationEventType("DisableResetKey",_DisableResetKey);
     public static final EnApplicationEventType EnableResetKey = new EnApplicationEventType("EnableResetKey",_EnableResetKey);
     public static final EnApplicationEventType CmdSilenceBuzzers = new EnApplicationEventType("CmdSilenceBuzzers",_CmdSilenceBuzzers);
     public static final EnApplicationEventType DisableAlarmDevicesKey = new EnApplicationEventType("DisableAlarmDevicesKey",_DisableAlarmDevicesKey);
     public static final EnApplicationEventType EnableAlarmDevicesKey = new EnApplicationEventType("EnableAlarmDevicesKey",_EnableAlarmDevicesKey);
    
     /**
      * Objects for codes 110 to 122, matching the order of their int constants one for one.
      */
     public static final EnApplicationEventType SoundersOff = new EnApplicationEventType("SoundersOff",_SoundersOff);
     public static final EnApplicationEventType SoundersOn = new EnApplicationEventType("SoundersOn",_SoundersOn);
     public static final EnApplicationEventType SounderDeactivate = new EnApplicationEventType("SounderDeactivate",_SounderDeactivate);
     public static final EnApplicationEventType SounderActivate = new EnApplicationEventType("SounderActivate",_SounderActivate);
     public static final EnApplicationEventType DeactivateFireDrill = new EnApplicationEventType("DeactivateFireDrill",_DeactivateFireDrill);
     public static final EnApplicationEventType ActivateFireDrill = new EnApplicationEventType("ActivateFireDrill",_ActivateFireDrill);
     public static final EnApplicationEventType ControlOutputManual = new EnApplicationEventType("ControlOutputManual",_ControlOutputManual);
     public static final EnApplicationEventType ControlOutputAutomatic = new EnApplicationEventType("ControlOutputAutomatic",_ControlOutputAutomatic);
     public static final EnApplicationEventType DisableChannelsInAlarm = new EnApplicationEventType("DisableChannelsInAlarm",_DisableChannelsInAlarm);
     public static final EnApplicationEventType ControlOutputActivation = new EnApplicationEventType("ControlOutputActivation",_ControlOutputActivation);
     public static final EnApplicationEventType FireDrillActive = new EnApplicationEventType("FireDrillActive",_FireDrillActive);
     public static final EnApplicationEventType FireDrillInactive = new EnApplicationEventType("FireDrillInactive",_FireDrillInactive);
     public static final EnApplicationEventType ControlLinkage = new EnApplicationEventType("ControlLinkage",_ControlLinkage);

     /**
      * Objects for codes 130 to 132, in numeric order.
      */
     public static final EnApplicationEventType CmdResetFireKey = new EnApplicationEventType("CmdResetFireKey",_CmdResetFireKey);
     public static final EnApplicationEventType CmdResetMassNotificationKey = new EnApplicationEventType("CmdResetMassNotificationKey",_CmdResetMassNotificationKey);
     public static final EnApplicationEventType CmdAcknowledgeAndResetKey = new EnApplicationEventType("CmdAcknowledgeAndResetKey",_CmdAcknowledgeAndResetKey);

     /**
      * Objects for codes 133, 134, 140 and 150. Together with the previous group, they cover every
      * int code from 130 to 150.
      */
     public static final EnApplicationEventType CmdSearchExecute = new EnApplicationEventType("CmdSearchExecute",_CmdSearchExecute);
     public static final EnApplicationEventType CmdExecute = new EnApplicationEventType("CmdExecute",_CmdExecute);
     public static final EnApplicationEventType SmallDialogSesionClosed = new EnApplicationEventType("SmallDialogSesionClosed",_SmallDialogSesionClosed);
     public static final EnApplicationEventType HandleKeyEffect = new EnApplicationEventType("HandleKeyEffect",_HandleKeyEffect);

     /**
      * Objects for the adjacent pair 160 and 161.
      */
     public static final EnApplicationEventType UserLoginRequest = new EnApplicationEventType("UserLoginRequest",_UserLoginRequest);
     public static final EnApplicationEventType UserLoginResponse = new EnApplicationEventType("UserLoginResponse",_UserLoginResponse);
    
     /**
      * Objects for 170 to 290. Every int code in that range, whether one of the adjacent pair
      * 170/171 or one of the later tens, has its object in this run.
      */
     public static final EnApplicationEventType AuthorizationRequest = new EnApplicationEventType("AuthorizationRequest",_AuthorizationRequest);
     public static final EnApplicationEventType AuthorizationResponse = new EnApplicationEventType("AuthorizationResponse",_AuthorizationResponse);
     public static final EnApplicationEventType SessionRequest = new EnApplicationEventType("SessionRequest",_SessionRequest);
     public static final EnApplicationEventType ShowLoginDialog = new EnApplicationEventType("ShowLoginDialog",_ShowLoginDialog);
     public static final EnApplicationEventType ShowFunctionBlockedMessage = new EnApplicationEventType("ShowFunctionBlockedMessage",_ShowFunctionBlockedMessage);
     public static final EnApplicationEventType ShowOperationBlockedByAudiblesMessage = new EnApplicationEventType("ShowOperationBlockedByAudiblesMessage",_ShowOperationBlockedByAudiblesMessage);
     public static final EnApplicationEventType ShowProgress = new EnApplicationEventType("ShowProgress",_ShowProgress);
     public static final EnApplicationEventType KeySwitchLocked = new EnApplicationEventType("KeySwitchLocked",_KeySwitchLocked);
     public static final EnApplicationEventType SendData = new EnApplicationEventType("SendData",_SendData);
     /**
      * Last run of objects, for codes 250 to 290. The object for 666 was created near the top of
      * the list and the one for 99 further up, so the final code in numeric order is not the final
      * object in the source.
      */
     public static final EnApplicationEventType CmdInspectionData = new EnApplicationEventType("CmdInspectionData",_CmdInspectionData);
     public static final EnApplicationEventType CmdSystemControlReportLoggingOn = new EnApplicationEventType("CmdSystemControlReportLoggingOn",_CmdSystemControlReportLoggingOn);
     public static final EnApplicationEventType CmdSystemControlReportLoggingOff = new EnApplicationEventType("CmdSystemControlReportLoggingOff",_CmdSystemControlReportLoggingOff);
     public static final EnApplicationEventType CmdSystemBacnetMuteOn = new EnApplicationEventType("CmdSystemBacnetMuteOn",_CmdSystemBacnetMuteOn);
     public static final EnApplicationEventType CmdSystemBacnetMuteOff = new EnApplicationEventType("CmdSystemBacnetMuteOff",_CmdSystemBacnetMuteOff);
         
    
    /**
     * Private, so only the static fields of this class create instances. A new type therefore
     * needs both a new int code and a new field here. ApplicationEvent.setType accepts the object,
     * not the int, so an int code added without an object gives callers nothing to pass.
     */
    private EnApplicationEventType(String str, int val) {
    	// Passes the name string first and the int code second to the Enum base constructor. Every
    	// call in this class supplies a name equal to the field name and the matching int
    	// constant.
    	super(str, val);
    }

}

/*
 * Defines the closed set of types that an EventAttributes object reports through getType and
 * accepts through setType. Each type exists as an int constant and as a matching singleton built
 * from a name string and that constant. The int form suits a switch over a type's id, while the
 * objects are what the EventAttributes interface passes around. The constructor is private, so the
 * instances declared here are the only ones of this type.
 */
package com.siemens.fsp.epos.ws.com;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * {@code EnEventAttributesType::=
 *         <DialogArgument>|
 *         <AccessLevel>|
 *         <Position>|
 *         <Index>|
 *         <Function>|
 *         <CommandParams>|
 *         <PinList>|
 *         <PrintHistoryParams>|
 *         <OptionsMenuContent>|
 *         <ElementContent>
 *         <HistoryViewerFilter>
 *         <NumblockAttributes>
 *         <VirtualKeyboardAttributes>
 *  }
 */
public class EnEventAttributesType extends Enum {
    
    /**
     * The constructor is declared before the int constants, which does no harm. Those constants
     * are compile-time values, so each instance below gets its id wherever the constants appear in
     * the class.
     */
    private EnEventAttributesType(String name, int id) {
        super(name, id);
    }
    
    /**
     * Zero belongs to NotDefined. The remaining ids run from 1 to 43 with 26 unassigned, so
     * checking that an id falls within the range does not prove it names a type.
     */
    public final static int _NotDefined = 0;
    /**
     * The values are sequential ordinals, not bit flags. For example, OR-ing _DialogArgument (1)
     * with _AccessLevel (2) gives 3, which is _Position, so types cannot be combined
     * arithmetically.
     */
    public final static int _DialogArgument = 1;
    public final static int _AccessLevel = 2;
    public final static int _Position = 3;
    public final static int _Index = 4;
    public final static int _Function = 5;
    public final static int _CommandParams = 6;
    public final static int _PinList = 7;
    public final static int _PrintHistoryParams = 8;
    public final static int _OptionsMenuContent = 9;
    public final static int _DetailViewContent = 10;
    public final static int _MessageDialogParams = 11;
    public final static int _LedAttributes = 12;
    public final static int _ElementContent = 13;
    public final static int _ElementContentList = 14;
    public final static int _ElementSearchResult = 15; 
    public final static int _EposObjectList_EventHandler = 16;
    public final static int _EposElementInfo_Visibility_EventHandler = 17;
    public final static int _HistoryFilter = 18;
    public final static int _ReasonOfClosure = 19;
    public final static int _UniqueId = 20;
    public final static int _ReasonAndIdOfClosure = 21;
    public final static int _ToggleParams = 22;
    public final static int _Action = 23;
    public final static int _Report = 24;
    public final static int _KeyEffectAttributes = 25;
    /**
     * Id 26 is skipped: _KeyEffectAttributes is 25, and the numbering resumes here at 27.
     */
    public final static int _AccessLevelAuthorize = 27;
    public final static int _HistoryViewerFilter = 28;
    public final static int _NumblockAttributes = 29;
    public final static int _VirtualKeyboardAttributes = 30;
    public final static int _ButtonSelectionAttributes = 31;
    public final static int _ECVContent = 32;
    public final static int _CommandResult = 33;
    public final static int _Authorization = 34;
    public final static int _UserLoginRequestAttributes = 35;
    public final static int _UserLoginResponseAttributes = 36;
    public final static int _AuthorizationRequestAttributes = 37;
    public final static int _AuthorizationResponseAttributes = 38;
    public final static int _SessionRequestAttributes = 39;
    public final static int _CommandSearchParams = 40;
    public final static int _BlockedByAudiblesAttributes = 41;
    public final static int _ShowProgressAttributes = 42;
    /**
     * _SendDataAttributes holds the highest id, 43. A new type must take an unused value, because
     * equal values would produce duplicate case labels in a switch over type ids.
     */
    public final static int _SendDataAttributes = 43;
    
    /**
     * Instances are created in the order written during class initialisation, which departs from
     * id order. Creation order has no bearing on ids, since each instance receives its constant
     * directly.
     */
    public final static EnEventAttributesType NotDefined = new EnEventAttributesType("NotDefined", _NotDefined); 
    public final static EnEventAttributesType DialogArgument = new EnEventAttributesType("DialogArgument", _DialogArgument);
    public final static EnEventAttributesType AccessLevel = new EnEventAttributesType("AccessLevel", _AccessLevel);
    /**
     * This instance and Authorization (34) are grouped with AccessLevel (2) rather than placed in
     * id order. Code that works by id must use _AccessLevelAuthorize and _Authorization, not the
     * position of these fields.
     */
    public final static EnEventAttributesType AccessLevelAuthorize = new EnEventAttributesType("AccessLevelAuthorize", _AccessLevelAuthorize);
    public final static EnEventAttributesType Authorization = new EnEventAttributesType("Authorization", _Authorization);
    public final static EnEventAttributesType Position = new EnEventAttributesType("Position", _Position);
    public final static EnEventAttributesType Index = new EnEventAttributesType("Index", _Index);
    public final static EnEventAttributesType Function = new EnEventAttributesType("Function", _Function);
    public final static EnEventAttributesType CommandParams = new EnEventAttributesType("CommandParams", _CommandParams);
    public final static EnEventAttributesType PinList = new EnEventAttributesType("PinList", _PinList);
    public final static EnEventAttributesType PrintHistoryParams = new EnEventAttributesType("PrintHistoryParams", _PrintHistoryParams);
    public final static EnEventAttributesType OptionsMenuContent = new EnEventAttributesType("OptionsMenuContent", _OptionsMenuContent);
    public final static EnEventAttributesType DetailViewContent = new EnEventAttributesType("DetailViewContent", _DetailViewContent);
    public final static EnEventAttributesType MessageDialogParams= new EnEventAttributesType("MessageDialogParams", _MessageDialogParams);
    public final static EnEventAttributesType LedAttributes= new EnEventAttributesType("LedAttributes", _LedAttributes);
    public final static EnEventAttributesType ElementContent= new EnEventAttributesType("ElementContent", _ElementContent);
    public final static EnEventAttributesType ElementContentList= new EnEventAttributesType("ElementContentList", _ElementContentList);
    public final static EnEventAttributesType ElementSearchResult= new EnEventAttributesType("ElementSearchResult", _ElementSearchResult);
    /**
     * The underscores inside these two names belong to both the field name and the instance's name
     * string; this class adds no separators.
     */
    public final static EnEventAttributesType EposObjectList_EventHandler = new EnEventAttributesType("EposObjectList_EventHandler", _EposObjectList_EventHandler);
    public final static EnEventAttributesType EposElementInfo_Visibility_EventHandler = new EnEventAttributesType("EposElementInfo_Visibility_EventHandler", _EposElementInfo_Visibility_EventHandler);
    public final static EnEventAttributesType HistoryFilter = new EnEventAttributesType("HistoryFilter", _HistoryFilter);
    public final static EnEventAttributesType ReasonOfClosure =  new EnEventAttributesType("ReasonOfClosure", _ReasonOfClosure);
    public final static EnEventAttributesType UniqueId =  new EnEventAttributesType("UniqueId", _UniqueId);
    public final static EnEventAttributesType ReasonAndIdOfClosure =  new EnEventAttributesType("ReasonAndIdOfClosure", _ReasonAndIdOfClosure);
    public final static EnEventAttributesType ToggleParams = new EnEventAttributesType("ToggleParams", _ToggleParams);
    public final static EnEventAttributesType Action = new EnEventAttributesType("Action", _Action);
    public final static EnEventAttributesType Report = new EnEventAttributesType("Report", _Report);
    public final static EnEventAttributesType KeyEffectAttributes = new EnEventAttributesType("KeyEffectAttributes", _KeyEffectAttributes);
    public final static EnEventAttributesType HistoryViewerFilter = new EnEventAttributesType("HistoryViewerFilter", _HistoryViewerFilter);
    public final static EnEventAttributesType NumblockAttributes = new EnEventAttributesType("NumblockAttributes", _NumblockAttributes);
    public final static EnEventAttributesType VirtualKeyboardAttributes = new EnEventAttributesType("VirtualKeyboardAttributes", _VirtualKeyboardAttributes);
    public final static EnEventAttributesType ButtonSelectionAttributes = new EnEventAttributesType("ButtonSelectionAttributes", _ButtonSelectionAttributes);
    public final static EnEventAttributesType ECVContent = new EnEventAttributesType("ECVContent", _ECVContent);
    public final static EnEventAttributesType CommandResult= new EnEventAttributesType("CommandResult", _CommandResult);
    public final static EnEventAttributesType UserLoginRequestAttributes= new EnEventAttributesType("UserLoginRequestAttributes", _UserLoginRequestAttributes);
    public final static EnEventAttributesType UserLoginResponseAttributes= new EnEventAttributesType("UserLoginResponseAttributes", _UserLoginResponseAttributes);
    public final static EnEventAttributesType AuthorizationRequestAttributes= new EnEventAttributesType("AuthorizationRequestAttributes", _AuthorizationRequestAttributes);
    public final static EnEventAttributesType AuthorizationResponseAttributes= new EnEventAttributesType("AuthorizationResponseAttributes", _AuthorizationResponseAttributes);
    public final static EnEventAttributesType SessionRequestAttributes= new EnEventAttributesType("SessionRequestAttributes", _SessionRequestAttributes);
    public final static EnEventAttributesType CommandSearchParams= new EnEventAttributesType("CommandSearchParams", _CommandSearchParams);
    public final static EnEventAttributesType BlockedByAudiblesAttributes= new EnEventAttributesType("BlockedByAudiblesAttributes", _BlockedByAudiblesAttributes);
    public final static EnEventAttributesType ShowProgressAttributes= new EnEventAttributesType("ShowProgressAttributes", _ShowProgressAttributes);
    /**
     * With this last instance, every int constant from _NotDefined to _SendDataAttributes has
     * exactly one matching object, and each object's name string equals its field name.
     */
    public final static EnEventAttributesType SendDataAttributes= new EnEventAttributesType("SendDataAttributes", _SendDataAttributes);
}

/*
 * Defines a closed set of keys for naming the attributes of an event, each pairing a name string
 * with a fixed integer id. Most keys appear twice: once as an int constant that can serve as a
 * switch case label, and once as a singleton EnAttributeKey object built from that constant and a
 * name. The objects are what the EventAttributes interface takes in setObjectAttribute and
 * getObjectAttribute. The constructor is private, so callers can only use the instances declared
 * here.
 */
package com.siemens.fsp.epos.ws.com;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * {@code EnAttributeKey ::
 *      <dialogargument>|
 *      <accesslevel>|
 *      <position>|
 *      <index>|
 *      <functionname>|
 *      <elementinfo>|
 *      <pinlist>|
 *      <entries>|
 *      <optionsentries>|
 *      <element>|
 *      <titletexts>|
 *      <messagetexts>|
 *      <expirationtime>|
 *      <isTopMost>|
 *      <reasonclosure>|
 *      <id>|
 *      <changeflag>|
 *      <elements>|
 *      <visibility>|
 *      <filter>|
 *      <cause>|
 *      <uniqueid>|
 *      <commandparam>|
 *      <select>|
 *      <command>|
 *      <decorator>|
 *      <requesterContext>|
 *      <description>|
 *      }
 */
public class EnAttributeKey extends Enum {

    /**
     * Ids are int compile-time constants, so they work as switch case labels and are inlined into
     * the classes that read them. Changing a value here means recompiling every class that uses
     * it. Zero is taken by NotDefined, which is also the value an uninitialised int field holds.
     */
    public final static int _NotDefined = 0;
    public final static int _dialogargument = 1;
    public final static int _accesslevel = 2;
    public final static int _position = 3;
    public final static int _index = 4;
    public final static int _functionname = 5;
    public final static int _elementinfo = 6;
    /**
     * The numbering is not dense. Id 7 is skipped between _elementinfo and _pinlist, so code must
     * not assume every value from 0 up to the highest id names a key.
     */
    public final static int _pinlist = 8;
    public final static int _hostid = 9;
    public final static int _eventcategory = 10;
    public final static int _starttime = 11;
    public final static int _endtime = 12;
    public final static int _target = 13;
    public final static int _title = 14;
    public final static int _entries = 15;
    public final static int _optionsentries = 16;
    public final static int _element = 17;
    public final static int _headertype = 18;
    public final static int _titletexts = 19;
    public final static int _messagetexts = 20;
    public final static int _expirationtime = 21;
    public final static int _isTopMost = 22;
    /**
     * Id 23 is also skipped between _isTopMost (22) and _id (24). A lookup by id that walks a
     * range has to tolerate holes like this one.
     */
    public final static int _id = 24;
    public final static int _cause = 25;
    public final static int _changeflag = 26;
    public final static int _elements = 27;
    public final static int _visibility = 28;
    public final static int _filter = 29;
    public final static int _reasonclosure = 30;
    public final static int _uniqueid = 31;
    public final static int _keyCode = 32;
    public final static int _useInversCommand = 33;
    public final static int _commandparam = 34;
    public final static int _elementcategory = 35;
    public final static int _actionname = 36;
    public final static int _report = 37;
    public final static int _keyEffect = 38;
    public final static int _authorization = 39;
    public final static int _ircommandvalue = 40;
    public final static int _incidentid = 41;
    public final static int _command = 42;
    public final static int _horizontal = 43;
    public final static int _vertical = 44;
    public final static int _dlgclosuretarget = 45;
    public final static int _numvalue = 46;
    public final static int _pattern = 47;
    public final static int _customerText = 48;
    public final static int _messageDialogSubtype = 49;
    public final static int _select = 50;
    public final static int _isreplaceable = 51;
    public final static int _islockresistant = 52;
    public final static int _resultpresentation = 53;
    public final static int _keyeffectorigin = 54;
    public final static int _keyeffectinput = 55;
    public final static int _resultHandlerId = 56;
    public final static int _result = 57;
    public final static int _authorizationData = 58;
    public final static int _authorized = 59;
    public final static int _resultstate = 60;
    public final static int _requesterContext = 61;
    public final static int _event = 62;
    public final static int _state =63;
    public final static int _decorator=64;
    /**
     * _description holds the highest id, 65. A new key must take an unused value, because two
     * constants with the same value would produce duplicate case labels in any switch over key
     * ids.
     */
    public final static int _description=65;
    
    
    
    /**
     * Private, so no other code can create an EnAttributeKey. The name and id go unchanged to the
     * constructor of the Enum superclass from the types library.
     */
    private EnAttributeKey(String name, int id) {
        super(name, id);
    }

    /**
     * Instances are created during class initialisation in the order written here, which departs
     * from id order in places. Because the ids are compile-time constants, that order has no
     * effect on the value each instance receives.
     */
    public static final EnAttributeKey NotDefined = new EnAttributeKey("NotDefined", _NotDefined);
    /**
     * The string argument is the key's name as passed to the superclass. It is a separate value
     * from the Java field name and from the int id.
     */
    public static final EnAttributeKey dialogargument = new EnAttributeKey("dialogargument", _dialogargument);
    public static final EnAttributeKey accesslevel = new EnAttributeKey("accesslevel", _accesslevel);
    public static final EnAttributeKey position = new EnAttributeKey("position", _position);
    public static final EnAttributeKey index = new EnAttributeKey("index", _index);
    public static final EnAttributeKey functionname = new EnAttributeKey("functionname", _functionname);
    public static final EnAttributeKey elementinfo = new EnAttributeKey("elementinfo", _elementinfo);
    /**
     * command has id 42 although it is declared among the low ids. Code that needs its id must use
     * _command, not its position in this list.
     */
    public static final EnAttributeKey command = new EnAttributeKey("command", _command);
    public static final EnAttributeKey pinlist = new EnAttributeKey("pinlist", _pinlist);
    public static final EnAttributeKey hostid = new EnAttributeKey("hostid", _hostid);
    public static final EnAttributeKey eventcategory = new EnAttributeKey("eventcategory",
            _eventcategory);
    public static final EnAttributeKey starttime = new EnAttributeKey("starttime", _starttime);
    public static final EnAttributeKey endtime = new EnAttributeKey("endtime", _endtime);
    public static final EnAttributeKey target = new EnAttributeKey("target", _target);
    /**
     * dlgclosuretarget (45) is likewise declared next to target (13) rather than in id order.
     */
    public static final EnAttributeKey dlgclosuretarget = new EnAttributeKey("dlgclosuretarget",
            _dlgclosuretarget);
    public static final EnAttributeKey title = new EnAttributeKey("title", _title);
    public static final EnAttributeKey entries = new EnAttributeKey("entries", _entries);
    public static final EnAttributeKey optionsentries = new EnAttributeKey("optionsentries",
            _optionsentries);
    public static final EnAttributeKey element = new EnAttributeKey("element", _element);
    public static final EnAttributeKey headertype = new EnAttributeKey("headertype", _headertype);
    public static final EnAttributeKey titletexts = new EnAttributeKey("titletexts", _titletexts);
    public static final EnAttributeKey messagetexts = new EnAttributeKey("messagetexts",
            _messagetexts);
    public static final EnAttributeKey expirationtime = new EnAttributeKey("expirationtime",
            _expirationtime);
    public static final EnAttributeKey isTopMost = new EnAttributeKey("isTopMost", _isTopMost);

    /**
     * This is a key whose name is "id" and whose value is _id (24). It is not the numeric id of a
     * key; that always comes from the int passed to the constructor.
     */
    public static final EnAttributeKey id = new EnAttributeKey("id", _id);
    public static final EnAttributeKey cause = new EnAttributeKey("cause", _cause);
    public static final EnAttributeKey changeflag = new EnAttributeKey("changeflag", _changeflag);
    public static final EnAttributeKey elements = new EnAttributeKey("elements", _elements);
    public static final EnAttributeKey visibility = new EnAttributeKey("visibility", _visibility);
    public static final EnAttributeKey filter = new EnAttributeKey("filter", _filter);
    public static final EnAttributeKey reasonclosure = new EnAttributeKey("reasonclosure",
            _reasonclosure);
    public static final EnAttributeKey uniqueid = new EnAttributeKey("uniqueid", _uniqueid);
    public static final EnAttributeKey keyCode = new EnAttributeKey("keyCode", _keyCode);
    public static final EnAttributeKey useInversCommand = new EnAttributeKey("useInversCommand",
            _useInversCommand);
    public static final EnAttributeKey commandparam = new EnAttributeKey("commandparam",
            _commandparam);
    public static final EnAttributeKey elementcategory = new EnAttributeKey("elementcategory",
            _elementcategory);
    public static final EnAttributeKey actionname = new EnAttributeKey("actionname", _actionname);
    public static final EnAttributeKey report = new EnAttributeKey("report ", _report);
    public static final EnAttributeKey keyEffect = new EnAttributeKey("keyEffect ", _keyEffect);
    public static final EnAttributeKey authorization = new EnAttributeKey("authorization ", _authorization);
    public static final EnAttributeKey incidentid = new EnAttributeKey("incidentid ", _incidentid);
    public static final EnAttributeKey numvalue = new EnAttributeKey("numvalue ", _numvalue);
    public static final EnAttributeKey pattern = new EnAttributeKey("pattern ", _pattern);
    public static final EnAttributeKey customerText = new EnAttributeKey("customerText ", _customerText);
    public static final EnAttributeKey messageDialogSubtype = new EnAttributeKey("messageDialogSubtype ", _messageDialogSubtype);
    public static final EnAttributeKey select = new EnAttributeKey("select ", _select);
    public static final EnAttributeKey isreplaceable = new EnAttributeKey("isreplaceable", _isreplaceable);
    public static final EnAttributeKey islockresistant = new EnAttributeKey("islockresistant", _islockresistant);
    public static final EnAttributeKey resultpresentation = new EnAttributeKey("resultpresentation", _resultpresentation);
    public static final EnAttributeKey keyeffectorigin = new EnAttributeKey("keyeffectorigin", _keyeffectorigin);
    public static final EnAttributeKey keyeffectinput = new EnAttributeKey("keyeffectinput", _keyeffectinput);
    
    public static final EnAttributeKey resultHandlerId = new EnAttributeKey("resultHandlerId", _resultHandlerId);

    
    public static final EnAttributeKey result = new EnAttributeKey("result", _result);
    public static final EnAttributeKey authorizationData = new EnAttributeKey("authorizationData", _authorizationData);
    public static final EnAttributeKey authorized = new EnAttributeKey("authorized", _authorized);
    public static final EnAttributeKey resultstate = new EnAttributeKey("resultstate", _resultstate);
    public static final EnAttributeKey requesterContext = new EnAttributeKey("requesterContext", _requesterContext);
    public static final EnAttributeKey event = new EnAttributeKey("event", _event);
    public static final EnAttributeKey state = new EnAttributeKey("state", _state);
    public static final EnAttributeKey decorator = new EnAttributeKey("decorator", _decorator);
    public static final EnAttributeKey description = new EnAttributeKey("description", _description);
}

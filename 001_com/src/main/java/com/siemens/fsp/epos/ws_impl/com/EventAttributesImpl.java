/*
 * Holds the data of one event as a type tag plus a Hashtable of attribute values keyed by the
 * string form of each EnAttributeKey. setObjectAttribute and getObjectAttribute both run
 * checkAttributeKey, which compares the key against the keys listed for the current type and only
 * logs a mismatch, so a disallowed key is still stored or looked up. Because that check reads the
 * type at call time, setType should come before the attributes are set, or every set is checked
 * against the default type. update and cloneMe copy the type and the map entries, and toString
 * prints the entries while hiding Incident values.
 */
package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.is.Incident;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.com.EnAttributeKey;
import com.siemens.fsp.epos.ws.com.EnEventAttributesType;
import com.siemens.fsp.epos.ws.com.EventAttributes;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * This class defines the event data components within an event.
 */
public class EventAttributesImpl implements EventAttributes {

    /**
     * Starts as NotDefined and is read by checkAttributeKey on every get and set, so it decides
     * which keys are logged as errors.
     */
    private EnEventAttributesType type = EnEventAttributesType.NotDefined;
    /**
     * Keys are key.toString() strings rather than the enum objects, and the initial capacity is 5.
     * Hashtable rejects null keys and values, which is why both accessors stop early on null.
     */
    private final Hashtable mapObjectAttributes = new Hashtable(5);

    /**
     * Updates this EventAttributesImpl-Object with a new EventAttributesImpl-Object
     * If the passed eventAttributes is not a EventAttributesImpl Object: Nothing is done.
     */
    public void update(EventAttributes eventAttributes) {
        // A null argument also fails instanceof, so null and any other EventAttributes
        // implementation leave this object unchanged without any log.
        if (eventAttributes instanceof EventAttributesImpl) {
            EventAttributesImpl eventAttributesImpl = (EventAttributesImpl) eventAttributes;

            this.type = eventAttributesImpl.type;

            // Clearing first drops keys that the source lacks, so afterwards the map holds exactly
            // the source's entries. The value objects are shared by reference, not copied.
            this.mapObjectAttributes.clear();
            this.mapObjectAttributes.putAll(eventAttributesImpl.mapObjectAttributes);
        }
    }

    /**
     * Creates a copy of the current EventAttributesImpl object.
     */
    public EventAttributes cloneMe() {
        // The copy is shallow: the new map is separate, but both objects point to the same value
        // objects, so changing a value's contents shows through both.
        EventAttributesImpl retVal = new EventAttributesImpl();

        retVal.type = this.type;
        // retVal was created with the default type, and its type is overwritten just above.
        retVal.mapObjectAttributes.putAll(this.mapObjectAttributes);

        return retVal;
    }

    /**
     * Gets the value of the attribute which is defined by the key from an intenal hashtable.
     * If the key is not found the return value is <code>null</code>
     * Furthermore it is checked if it is allowed to get the value of the attribute with this key.
     * @param key the key of the attribute.
     * @return Object the value of the attribute.
     */
    public Object getObjectAttribute(EnAttributeKey key) {
        // A null key returns null after a warning, the same result as a key that was never set, so
        // callers cannot tell the two cases apart from the return value.
        if (key == null) {
            Widgets.LOGGER.logp(Level.WARN, this.getClass().getName(), "getObjectAttribute()", "invalid key (is null)");
            return null;
        }
        // The key check only logs; the lookup below runs even when the key is not allowed for the
        // current type.
        checkAttributeKey(key);
        // The lookup uses the key's string form, matching how setObjectAttribute stores entries.
        return mapObjectAttributes.get(key.toString());
    }

    /**
     * Sets an attribute at an internal Hashtable. The key and the value is passed to to the method.
     * Furthermore it is checked if it is allowed to set a value of an attribute with this key.
     * If the key or the value is <code>null</code> the method returns with no action.
     * @param key the key of the attribute.
     * @param obj the value of the attribute.
     */
    public void setObjectAttribute(EnAttributeKey key, Object obj) {
        // A null key is logged at WARN together with the current call stack, and nothing is
        // stored.
        if (key == null) {
            StringWriter theStringWriter = new StringWriter();
            // The Exception is never thrown; it exists only to capture the stack of the caller
            // that passed the null key, which is then printed into the log message.
            Throwable theThrowable = new Exception();
            theThrowable.printStackTrace(new PrintWriter(theStringWriter));
            String theStackTrace = theStringWriter.toString();
            Widgets.LOGGER.logp(Level.WARN, this.getClass().getName(), "setObjectAttribute()", "invalid key\r\n" + theStackTrace);
            return;
        }
        // A null value is ignored without any log, and an existing entry for the key is kept
        // rather than removed, since Hashtable.put would throw on a null value.
        if (obj == null) {
            return;
        }

        // After a disallowed key is logged, execution still continues to the put, so the value is
        // stored anyway.
        checkAttributeKey(key);

        // Putting the same key again replaces the earlier value; the map keeps one value per key.
        mapObjectAttributes.put(key.toString(), obj);
    }

    /**
     * Checks if this key is valid for this type of object; an invalid key is only logged.
     * @param key the key
     */
    private void checkAttributeKey(EnAttributeKey key) {
        // The flag starts true and is cleared only when the key appears in the allowed set for the
        // current type's case.
        boolean error = true;

        // Dispatches on the type's int value; each case lists the keys allowed for that type.
        // Example: with type _AccessLevel and key position, no condition matches, error stays
        // true, an ERROR is logged, and setObjectAttribute still stores the value.
        switch (type.toInt()) {
            // Dialog argument data allows four keys, including the requester context that the
            // login and authorization types below also accept.
            case EnEventAttributesType._DialogArgument:
                if (key == EnAttributeKey.dialogargument
                        || key == EnAttributeKey.target
                        || key == EnAttributeKey.accesslevel
                        || key == EnAttributeKey.requesterContext) {
                    error = false;
                }
                break;
            case EnEventAttributesType._AccessLevel:
                if (key == EnAttributeKey.accesslevel) {
                    error = false;
                }
                break;
            case EnEventAttributesType._Position:
                if (key == EnAttributeKey.position) {
                    error = false;
                }
                break;
            case EnEventAttributesType._Index:
                if (key == EnAttributeKey.index) {
                    error = false;
                }
                break;
            case EnEventAttributesType._Function:
                if (key == EnAttributeKey.functionname) {
                    error = false;
                }
                break;
            case EnEventAttributesType._CommandParams:
                // Command parameters allow seven keys; incidentid and command are also accepted by
                // _CommandResult further down.
                if (key == EnAttributeKey.elementinfo
                        || key == EnAttributeKey.commandparam
                        || key == EnAttributeKey.elementcategory
                        || key == EnAttributeKey.incidentid
                        || key == EnAttributeKey.command
                        || key == EnAttributeKey.dlgclosuretarget
                        || key == EnAttributeKey.resultHandlerId) {
                    error = false;
                }
                break;
            case EnEventAttributesType._PinList:
                if (key == EnAttributeKey.pinlist) {
                    error = false;
                }
                break;
            case EnEventAttributesType._PrintHistoryParams:
                if (key == EnAttributeKey.hostid
                        || key == EnAttributeKey.eventcategory
                        || key == EnAttributeKey.starttime
                        || key == EnAttributeKey.endtime) {
                    error = false;
                }
                break;
            case EnEventAttributesType._OptionsMenuContent:
                if (key == EnAttributeKey.target
                        || key == EnAttributeKey.title
                        || key == EnAttributeKey.entries
                        || key == EnAttributeKey.dialogargument
                        || key == EnAttributeKey.dlgclosuretarget) {
                    error = false;
                }
                break;
            case EnEventAttributesType._DetailViewContent:
                if (key == EnAttributeKey.optionsentries
                        || key == EnAttributeKey.entries
                        || key == EnAttributeKey.element) {
                    error = false;
                }
                break;
            case EnEventAttributesType._MessageDialogParams:
                // Message dialog parameters have the largest set, ten keys.
                if (key == EnAttributeKey.headertype
                        || key == EnAttributeKey.titletexts
                        || key == EnAttributeKey.messagetexts
                        || key == EnAttributeKey.expirationtime
                        || key == EnAttributeKey.isTopMost
                        || key == EnAttributeKey.target
                        || key == EnAttributeKey.messageDialogSubtype
                        || key == EnAttributeKey.islockresistant
                        || key == EnAttributeKey.isreplaceable
                        || key == EnAttributeKey.resultpresentation) {
                    error = false;
                }
                break;
            case EnEventAttributesType._LedAttributes:
                if (key == EnAttributeKey.id
                        || key == EnAttributeKey.cause
                        || key == EnAttributeKey.changeflag) {
                    error = false;
                }
                break;
            case EnEventAttributesType._ElementContent:
                if (key == EnAttributeKey.element) {
                    error = false;
                }
                break;
            case EnEventAttributesType._ElementContentList:
                if (key == EnAttributeKey.elements) {
                    error = false;
                }
                break;
            case EnEventAttributesType._ElementSearchResult:
                // This type accepts the same single key as _ElementContentList.
                if (key == EnAttributeKey.elements) {
                    error = false;
                }
                break;
            case EnEventAttributesType._EposObjectList_EventHandler:
                if (key == EnAttributeKey.elements
                        || key == EnAttributeKey.target) {
                    error = false;
                }
                break;
            case EnEventAttributesType._EposElementInfo_Visibility_EventHandler:
                if (key == EnAttributeKey.elements
                        || key == EnAttributeKey.visibility
                        || key == EnAttributeKey.target) {
                    error = false;
                }
                break;
            case EnEventAttributesType._HistoryFilter:
                if (key == EnAttributeKey.filter) {
                    error = false;
                }
                break;
            case EnEventAttributesType._ReasonOfClosure:
                if (key == EnAttributeKey.reasonclosure
                        || key == EnAttributeKey.requesterContext) {
                    error = false;
                }
                break;
            case EnEventAttributesType._UniqueId:
                if (key == EnAttributeKey.uniqueid) {
                    error = false;
                }
                break;
            case EnEventAttributesType._ReasonAndIdOfClosure:
                if (key == EnAttributeKey.reasonclosure
                        || key == EnAttributeKey.uniqueid) {
                    error = false;
                }
                break;
            case EnEventAttributesType._Action:
                if (key == EnAttributeKey.actionname) {
                    error = false;
                }
                break;
            case EnEventAttributesType._Report:
                if (key == EnAttributeKey.report) {
                    error = false;
                }
                break;
            case EnEventAttributesType._KeyEffectAttributes:
                if (key == EnAttributeKey.keyeffectinput
                        || key == EnAttributeKey.authorized) {
                    error = false;
                }
                break;
            // Differs from _AccessLevel by also accepting the authorization key.
            case EnEventAttributesType._AccessLevelAuthorize:
                if (key == EnAttributeKey.accesslevel
                        || key == EnAttributeKey.authorization) {
                    error = false;
                }
                break;
            case EnEventAttributesType._HistoryViewerFilter:
                if (key == EnAttributeKey.elementinfo
                        || key == EnAttributeKey.eventcategory) {
                    error = false;
                }
                break;
            case EnEventAttributesType._NumblockAttributes:
                if (key == EnAttributeKey.target
                        || key == EnAttributeKey.titletexts
                        || key == EnAttributeKey.numvalue
                        || key == EnAttributeKey.pattern
                        || key == EnAttributeKey.dlgclosuretarget) {
                    error = false;
                }
                break;
            case EnEventAttributesType._VirtualKeyboardAttributes:
                if (key == EnAttributeKey.target
                        || key == EnAttributeKey.titletexts
                        || key == EnAttributeKey.customerText
                        || key == EnAttributeKey.pattern
                        || key == EnAttributeKey.dlgclosuretarget) {
                    error = false;
                }
                break;
            case EnEventAttributesType._ButtonSelectionAttributes:
                if (key == EnAttributeKey.target
                        || key == EnAttributeKey.select) {
                    error = false;
                }
                break;
            case EnEventAttributesType._ECVContent:
                if (key == EnAttributeKey.target
                        || key == EnAttributeKey.resultpresentation) {
                    error = false;
                }
                break;
            case EnEventAttributesType._CommandResult:
                if (key == EnAttributeKey.command
                        || key == EnAttributeKey.incidentid
                        || key == EnAttributeKey.result) {
                    error = false;
                }
                break;
            case EnEventAttributesType._Authorization:
                if (key == EnAttributeKey.authorizationData
                        || key == EnAttributeKey.authorized) {
                    error = false;
                }
                break;
            case EnEventAttributesType._UserLoginRequestAttributes:
                if (key == EnAttributeKey.target
                        || key == EnAttributeKey.requesterContext) {
                    error = false;
                }
                break;
            case EnEventAttributesType._UserLoginResponseAttributes:
                if (key == EnAttributeKey.resultstate
                        || key == EnAttributeKey.requesterContext) {
                    error = false;
                }
                break;
            case EnEventAttributesType._AuthorizationRequestAttributes:
                if (key == EnAttributeKey.target
                        || key == EnAttributeKey.requesterContext
                        || key == EnAttributeKey.authorizationData) {
                    error = false;
                }
                break;
            case EnEventAttributesType._AuthorizationResponseAttributes:
                if (key == EnAttributeKey.resultstate
                        || key == EnAttributeKey.requesterContext) {
                    error = false;
                }
                break;
            case EnEventAttributesType._SessionRequestAttributes:
                if (key == EnAttributeKey.event) {
                    error = false;
                }
                break;
            case EnEventAttributesType._CommandSearchParams:
                if (key == EnAttributeKey.elementinfo) {
                    error = false;
                }
                break;
            case EnEventAttributesType._BlockedByAudiblesAttributes:
                if (key == EnAttributeKey.keyEffect) {
                    error = false;
                }
                break;
            case EnEventAttributesType._ShowProgressAttributes:
                if (key == EnAttributeKey.state
                        || key == EnAttributeKey.decorator
                        || key == EnAttributeKey.description) {
                    error = false;
                }
                break;
            case EnEventAttributesType._SendDataAttributes:
                if (key == EnAttributeKey.messagetexts) {
                    error = false;
                }
                break;
            // Any type whose int value matches no case, which may include the NotDefined default,
            // keeps error true, so every key is logged for it.
            default:
                break;
        }
        // Logging at ERROR is the only effect of a failed check; no exception is thrown and the
        // caller continues normally.
        if (error) {
            Widgets.LOGGER.logp(Level.ERROR, this.getClass().getName(), "checkAttributeKey",
                    "key <" + key + "> is not allowed for <" + this.type + ">");
        }
    }

    /**
     *Returns a String with attributes from the internal Hashtable. If the Hashtable is empty: "empty".
     */
    public String toString() {
        // Stays "empty" unless the loop below appends text.
        String retVal = "empty";
        StringBuffer objectString = new StringBuffer();

        Object keyObject = null;
        Object valueObject = null;
        Iterator strIter = null;
        Map.Entry entry = null;

        // Only a non-empty map gets the "Data ObjectMap: " prefix. Since the prefix makes the
        // buffer non-empty, a map with entries never yields "empty", even if no entry is printed.
        if (!mapObjectAttributes.isEmpty()) {
            objectString.append("Data ObjectMap: ");
            // Entries come out in Hashtable iteration order, which is not the insertion order.
            // Example: one entry stored under index with value 3 renders as "Data ObjectMap: <" +
            // key string + ":3>".
            for (strIter = mapObjectAttributes.entrySet().iterator(); strIter.hasNext();) {
                entry = (Map.Entry) strIter.next();
                keyObject = entry.getKey();
                valueObject = entry.getValue();
               if(valueObject != null) {
                    objectString.append("<");
                    // Any Incident implementation is masked; any other class is printed through
                    // its own toString().
                    if (valueObject instanceof Incident) {
                        objectString.append(keyObject);
                        objectString.append(":");
                        objectString.append("Incident (content not logged)");
                        objectString.append(">");
                    } else {
                        objectString.append(keyObject);
                        objectString.append(":");
                        objectString.append(valueObject);
                        objectString.append(">");
                    }
                }
            }
        }
        // This length check is what tells the empty case apart from the non-empty case.
        if (objectString.length() > 0) {
            retVal = objectString.toString();
        }
        return retVal;
    }

    /**
     * Returns the EnEventAttributesType of the object.
     */
    public EnEventAttributesType getType() {
        // Returns the current tag, which is either the default NotDefined or the last value given
        // to setType or copied by update.
        return type;
    }

    /**
     * @param type The type to set.
     */
    public void setType(EnEventAttributesType type) {
        // Changing the type does not re-check entries already stored. A null type makes the next
        // get or set with a non-null key fail at type.toInt() in checkAttributeKey.
        this.type = type;
    }
}

/*
 * Holds the data of one verification alarm element: its configuration and process properties,
 * three child groups, and a lazily built static type description that lists them for the
 * framework. Values live in the inherited featureArray, split into int, long, boolean and Object
 * arrays addressed by the index constants declared near the end. Getters read a slot; setters
 * write it under the object lock, persist configuration values through storePersistentValue, then
 * call notifyElementWatches. Every public constructor first runs the protected one, which ensures
 * the type description exists, then creates the arrays with initArrays before fields are filled
 * from a map or decoded from a buffer. Child elements are read from the inherited child group list
 * and added or removed through addChild and removeChild, using the group descriptions from the
 * type description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Arrays;
import java.util.Map;

/**
 * Besides FC20Element and the two interfaces declared here, the superElements array reports
 * further names such as ReferenceableInterface and ConfigurationAppendixableInterface;
 * getSuperElements returns that list, not the one derived from this declaration, so the two are
 * kept apart and only the array is visible at run time through this class.
 */
public class VerificationAlarmElem extends FC20Element implements BACnetTimerInterface, BACnetStructuredViewInterface
{
  
  /**
   * Get the value of property 'ackedTransition1ToOffNormal'
   *
   * process property.<br>
   */
  public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
  {
    // initDerivedPropertiesArrays puts ACKED in this slot, so a freshly built element returns
    // ACKED until the slot is written again; the cast throws ClassCastException if the slot ever
    // holds another type.
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
  }
  
  /**
   * Get the value of property 'ackedTransition2ToFault'
   *
   * process property.<br>
   */
  public BACnetAckedTransitionEnum getAckedTransition2ToFault()
  {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
  }
  
  /**
   * Get the value of property 'ackedTransition3ToNormal'
   *
   * process property.<br>
   */
  public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
  {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
  }
  
  /**
   * Get the value of property 'bacnetObjectName'
   *
   * configuration property.<br>
   */
  public java.lang.String getBacnetObjectName()
  {
    // initDerivedPropertiesArrays writes no value to this slot, so a null return is possible when
    // nothing else has filled it.
    return (java.lang.String) featureArray.objectProperties[OBJECT_bacnetObjectName];
  }
  
  /**
   * Get the value of property 'cancelT2OnDeactivateSounder'
   * 
   * configuration property.<br>
   */
  public boolean getCancelT2OnDeactivateSounder()
  {
    // Starts as false through initDerivedPropertiesArrays; setCancelT2OnDeactivateSounder changes
    // it and also persists it.
    return featureArray.booleanProperties[BOOLEAN_cancelT2OnDeactivateSounder];
  }
  
  /**
   * Get the value of property 'eventCategory'
   *
   * configuration property.<br>
   */
  public com.siemens.fsp.epos.tl.EventCategory getEventCategory()
  {
    return (EventCategory) featureArray.objectProperties[OBJECT_eventCategory];
  }
  
  /**
   * Get the value of property 'eventState'
   *
   * process property.<br>
   */
  public int getEventState()
  {
    // eventState, lastStateChange, reliability and timerState are plain ints that start at 0;
    // nothing in this class checks their range, so any int a setter receives is stored as is.
    return featureArray.intProperties[INT_eventState];
  }
  
  /**
   * Get the value of property 'eventTimeStamp1ToOffNormal'
   *
   * process property.<br>
   */
  public long getEventTimeStamp1ToOffNormal()
  {
    // The three event timestamps and updateTime are DATETIME properties kept as longs;
    // initDerivedPropertiesArrays sets each to 0.
    return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
  }
  
  /**
   * Get the value of property 'eventTimeStamp2ToFault'
   *
   * process property.<br>
   */
  public long getEventTimeStamp2ToFault()
  {
    return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
  }
  
  /**
   * Get the value of property 'eventTimeStamp3ToNormal'
   *
   * process property.<br>
   */
  public long getEventTimeStamp3ToNormal()
  {
    return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
  }
  
  /**
   * Get the value of property 'initialTimerTimeout'
   *
   * process property.<br>
   */
  public long getInitialTimerTimeout()
  {
    // initialTimerTimeout uses the same DURATION codec as t1 and t2 but is a process property, so
    // its setter does not persist it.
    return featureArray.longProperties[LONG_initialTimerTimeout];
  }
  
  /**
   * Get the value of property 'lastStateChange'
   *
   * process property.<br>
   */
  public int getLastStateChange()
  {
    return featureArray.intProperties[INT_lastStateChange];
  }
  
  /**
   * Get the value of property 'reliability'
   *
   * process property.<br>
   */
  public int getReliability()
  {
    return featureArray.intProperties[INT_reliability];
  }
  
  /**
   * Get the value of property 'statusFlag1InAlarm'
   *
   * process property.<br>
   */
  public boolean getStatusFlag1InAlarm()
  {
    return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
  }
  
  /**
   * Get the value of property 'statusFlag2Fault'
   *
   * process property.<br>
   */
  public boolean getStatusFlag2Fault()
  {
    return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
  }
  
  /**
   * Get the value of property 'stopOnAckedGlobal'
   *
   * configuration property.<br>
   */
  public com.siemens.fsp.f20.mdgen.AlarmingDeviceTypeEnum[] getStopOnAckedGlobal()
  {
    // Returns a fresh copy, so callers can change the returned array without touching the stored
    // one; the slot must hold an AlarmingDeviceTypeEnum array, otherwise the cast or the length
    // access throws. A stored one-element array yields a new one-element array holding the same
    // enum constant.
    int arrayLength = ((AlarmingDeviceTypeEnum[]) featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedGlobal]).length;
    AlarmingDeviceTypeEnum[] newArray = new AlarmingDeviceTypeEnum[arrayLength];
    System.arraycopy(featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedGlobal], 0, newArray, 0, arrayLength);
    return newArray;
  }
  
  /**
   * Get the value of property 'stopOnAckedLocal'
   *
   * configuration property.<br>
   */
  public com.siemens.fsp.f20.mdgen.AlarmingDeviceTypeEnum[] getStopOnAckedLocal()
  {
    // Same copy rule as getStopOnAckedGlobal, applied to the local list's own slot, object index
    // 12.
    int arrayLength = ((AlarmingDeviceTypeEnum[]) featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedLocal]).length;
    AlarmingDeviceTypeEnum[] newArray = new AlarmingDeviceTypeEnum[arrayLength];
    System.arraycopy(featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedLocal], 0, newArray, 0, arrayLength);
    return newArray;
  }
  
  /**
   * Get the value of property 't1'
   *
   * configuration property.<br>
   */
  public long getT1()
  {
    // t1 starts at 180000 and t2 at 300000 through initDerivedPropertiesArrays; both are returned
    // as stored, without conversion.
    return featureArray.longProperties[LONG_t1];
  }
  
  /**
   * Get the value of property 't2'
   *
   * configuration property.<br>
   */
  public long getT2()
  {
    return featureArray.longProperties[LONG_t2];
  }
  
  /**
   * Get the value of property 'timerState'
   *
   * process property.<br>
   */
  public int getTimerState()
  {
    return featureArray.intProperties[INT_timerState];
  }
  
  /**
   * Get the value of property 'updateTime'
   *
   * process property.<br>
   */
  public long getUpdateTime()
  {
    return featureArray.longProperties[LONG_updateTime];
  }
  
  /**
   * Get the value of property 'useT1'
   *
   * configuration property.<br>
   */
  public boolean getUseT1()
  {
    // Starts as true, unlike the other three booleans of this element, which start as false.
    return featureArray.booleanProperties[BOOLEAN_useT1];
  }
  
  /*
   * Set propertyvalue 'ackedTransition1ToOffNormal'
   *
   * process property.<br>
   */
  public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value)
  {
    // Locking on this keeps two concurrent setters on the same element from interleaving their
    // compare, write and notify steps.
    synchronized(this)
    {
      // value must not be null, since equals is called on it; an equal value skips both the write
      // and the notification, so repeating a set causes no watch traffic.
      if (! value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))
      {
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
        // inform the view elements
        notifyElementWatches();
      }
      // true is returned whether or not the value changed; process setters have no failure path,
      // unlike the configuration setters, which return false when persisting fails.
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'ackedTransition2ToFault'
   *
   * process property.<br>
   */
  public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value)
  {
    synchronized(this)
    {
      if (! value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))
      {
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'ackedTransition3ToNormal'
   *
   * process property.<br>
   */
  public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value)
  {
    synchronized(this)
    {
      if (! value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]))
      {
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'cancelT2OnDeactivateSounder'
   * 
   * configuration property.<br>
   */
  public final boolean setCancelT2OnDeactivateSounder(boolean value)
  {
    synchronized(this)
    {
      // Booleans compare with !=, so only an actual flip writes the slot, persists it and notifies
      // watches.
      if (value != featureArray.booleanProperties[BOOLEAN_cancelT2OnDeactivateSounder])
      {
        featureArray.booleanProperties[BOOLEAN_cancelT2OnDeactivateSounder] = value;
        
        // The 13 is the same number passed for cancelT2OnDeactivateSounder in its description in
        // createElementTypeDescription, used both to pick the PropertyDescription and as the
        // second argument; the combined property list there puts parent entries first, so this
        // index follows that layout.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13))
        {
          // The new value is already in the slot when persisting fails, so after a false return
          // the element holds the new value in memory while no watch has been told about it.
          return false;
        }
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'eventCategory'
   *
   * configuration property.<br>
   */
  public final boolean setEventCategory(com.siemens.fsp.epos.tl.EventCategory value)
  {
    synchronized(this)
    {
      if (! value.equals(featureArray.objectProperties[OBJECT_eventCategory]))
      {
        featureArray.objectProperties[OBJECT_eventCategory] = value;

        // Index 14 matches the number in eventCategory's description; as with the boolean setter,
        // a failed store leaves the new category in memory and skips the notification.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14))
        {
          return false;
        }

        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'eventState'
   *
   * process property.<br>
   */
  public final boolean setEventState(int value)
  {
    synchronized(this)
    {
      if (value != featureArray.intProperties[INT_eventState])
      {
        featureArray.intProperties[INT_eventState] = value;
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'eventTimeStamp1ToOffNormal'
   *
   * process property.<br>
   */
  public final boolean setEventTimeStamp1ToOffNormal(long value)
  {
    synchronized(this)
    {
      // Timestamps compare as raw longs, so setting the same instant again causes no notification;
      // these process values are held in memory only and never handed to storePersistentValue.
      if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal])
      {
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'eventTimeStamp2ToFault'
   *
   * process property.<br>
   */
  public final boolean setEventTimeStamp2ToFault(long value)
  {
    synchronized(this)
    {
      if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault])
      {
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'eventTimeStamp3ToNormal'
   *
   * process property.<br>
   */
  public final boolean setEventTimeStamp3ToNormal(long value)
  {
    synchronized(this)
    {
      if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal])
      {
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'initialTimerTimeout'
   *
   * process property.<br>
   */
  public final boolean setInitialTimerTimeout(long value)
  {
    synchronized(this)
    {
      if (value != featureArray.longProperties[LONG_initialTimerTimeout])
      {
        // The new timeout is only stored and announced to watches; nothing in this setter starts
        // or restarts a timer.
        featureArray.longProperties[LONG_initialTimerTimeout] = value;
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'lastStateChange'
   *
   * process property.<br>
   */
  public final boolean setLastStateChange(int value)
  {
    synchronized(this)
    {
      if (value != featureArray.intProperties[INT_lastStateChange])
      {
        featureArray.intProperties[INT_lastStateChange] = value;
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'reliability'
   *
   * process property.<br>
   */
  public final boolean setReliability(int value)
  {
    synchronized(this)
    {
      if (value != featureArray.intProperties[INT_reliability])
      {
        featureArray.intProperties[INT_reliability] = value;
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'statusFlag1InAlarm'
   *
   * process property.<br>
   */
  public final boolean setStatusFlag1InAlarm(boolean value)
  {
    synchronized(this)
    {
      if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm])
      {
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'statusFlag2Fault'
   *
   * process property.<br>
   */
  public final boolean setStatusFlag2Fault(boolean value)
  {
    synchronized(this)
    {
      if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault])
      {
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'stopOnAckedGlobal'
   *
   * configuration property.<br>
   */
  public final boolean setStopOnAckedGlobal(com.siemens.fsp.f20.mdgen.AlarmingDeviceTypeEnum[] value)
  {
    synchronized(this)
    {
      // Arrays.equals compares element by element in order, so a new array with the same constants
      // in the same order counts as unchanged, while {A, B} against {B, A} triggers a write. Two
      // nulls compare equal and do nothing; a null value against a stored array reaches
      // value.length and throws NullPointerException.
      if (! Arrays.equals(value, (AlarmingDeviceTypeEnum[]) featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedGlobal]))
      {
        // The incoming array is copied before storing, so later changes to the caller's own array
        // cannot alter the stored value behind the persistence and notification steps.
        int arrayLength = value.length;
        AlarmingDeviceTypeEnum[] newArray = new AlarmingDeviceTypeEnum[arrayLength];
        System.arraycopy(value, 0, newArray, 0, arrayLength);
        featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedGlobal] = newArray;
        
        // Index 24 matches the number in stopOnAckedGlobal's description; on a false return the
        // copied array stays in the slot and watches are not notified.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[24], 24))
        {
          return false;
        }
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'stopOnAckedLocal'
   *
   * configuration property.<br>
   */
  public final boolean setStopOnAckedLocal(com.siemens.fsp.f20.mdgen.AlarmingDeviceTypeEnum[] value)
  {
    synchronized(this)
    {
      // Same comparison and copy as setStopOnAckedGlobal, against the local list's slot.
      if (! Arrays.equals(value, (AlarmingDeviceTypeEnum[]) featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedLocal]))
      {
        int arrayLength = value.length;
        AlarmingDeviceTypeEnum[] newArray = new AlarmingDeviceTypeEnum[arrayLength];
        System.arraycopy(value, 0, newArray, 0, arrayLength);
        featureArray.objectProperties[OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedLocal] = newArray;
        
        // Index 25 matches stopOnAckedLocal's description.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[25], 25))
        {
          return false;
        }
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 't1'
   *
   * configuration property.<br>
   */
  public final boolean setT1(long value)
  {
    synchronized(this)
    {
      if (value != featureArray.longProperties[LONG_t1])
      {
        featureArray.longProperties[LONG_t1] = value;
        
        // Index 26 matches t1's description.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[26], 26))
        {
          return false;
        }
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 't2'
   *
   * configuration property.<br>
   */
  public final boolean setT2(long value)
  {
    synchronized(this)
    {
      if (value != featureArray.longProperties[LONG_t2])
      {
        featureArray.longProperties[LONG_t2] = value;
        
        // Index 27 matches t2's description.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27))
        {
          return false;
        }
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'timerState'
   *
   * process property.<br>
   */
  public final boolean setTimerState(int value)
  {
    synchronized(this)
    {
      if (value != featureArray.intProperties[INT_timerState])
      {
        // timerState is a process value: this setter only holds it in memory and announces it,
        // without calling storePersistentValue.
        featureArray.intProperties[INT_timerState] = value;
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'updateTime'
   *
   * process property.<br>
   */
  public final boolean setUpdateTime(long value)
  {
    synchronized(this)
    {
      if (value != featureArray.longProperties[LONG_updateTime])
      {
        featureArray.longProperties[LONG_updateTime] = value;
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /*
   * Set propertyvalue 'useT1'
   *
   * configuration property.<br>
   */
  public final boolean setUseT1(boolean value)
  {
    synchronized(this)
    {
      if (value != featureArray.booleanProperties[BOOLEAN_useT1])
      {
        featureArray.booleanProperties[BOOLEAN_useT1] = value;
        
        // Index 30 matches useT1's description; numbers 28 and 29 belong to timerState and
        // updateTime, process properties whose setters do not persist.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30))
        {
          return false;
        }
        
        // inform the view elements
        notifyElementWatches();
      }
      return true;
    }
  }
  
  
  /*
   * Get child elements from group 'configEvent'.
   */
  public ConfigEventAlarmElem[] getConfigEvent()
  {
    // The cast to ConfigEventAlarmElem[] needs the returned array to have that runtime type, which
    // is what the empty typed array argument is passed for; child group index 2 is read.
    return (ConfigEventAlarmElem[]) featureArray.childGroupList.toArray(new ConfigEventAlarmElem[0], childGroup_configEvent);
  }
  
  /*
   * Get single element from group 'incidentInfoVerificationStopped'.
   */
  public IncidentInfoVerificationStoppedElem getIncidentInfoVerificationStopped()
  {
    // The two groups read with getSingle are those whose descriptions pass 1, 1 and false, whereas
    // configEvent passes 1, 4 and true and is read as an array.
    return (IncidentInfoVerificationStoppedElem) featureArray.childGroupList.getSingle(childGroup_incidentInfoVerificationStopped);
  }
  
  /*
   * Get single element from group 'incidentVerification'.
   */
  public IncidentVerificationElem getIncidentVerification()
  {
    return (IncidentVerificationElem) featureArray.childGroupList.getSingle(childGroup_incidentVerification);
  }
  
  /*
   * Add a single element to the group childGroup_configEvent.
   *
   * @param child The element which will be added to the group 'configEvent'
   */
  public int addToConfigEvent(ConfigEventAlarmElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // The group description comes from the static elementTypeDescription(), which builds it if
    // needed; addChild can reject the child through the declared exceptions, such as
    // NotInConfigurationModeException, and its int result is passed through unchanged.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configEvent));
  }
  
  /*
   * Removes an element of type ConfigEventAlarmElem from the childgroup childGroup_configEvent.
   * @param child The element which will be removed from the group 'configEvent'
   */
  public int removeFromConfigEvent(ConfigEventAlarmElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Mirrors addToConfigEvent with removeChild; the same description lookup and declared
    // exceptions apply.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configEvent));
  }
  
  /*
   * Add a single element to the group childGroup_incidentInfoVerificationStopped.
   *
   * @param child The element which will be added to the group 'incidentInfoVerificationStopped'
   */
  public int addToIncidentInfoVerificationStopped(IncidentInfoVerificationStoppedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Uses child group index 3, which getIncidentInfoVerificationStopped reads back with
    // getSingle.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoVerificationStopped));
  }
  
  /*
   * Removes an element of type IncidentInfoVerificationStoppedElem from the childgroup childGroup_incidentInfoVerificationStopped.
   * @param child The element which will be removed from the group 'incidentInfoVerificationStopped'
   */
  public int removeFromIncidentInfoVerificationStopped(IncidentInfoVerificationStoppedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoVerificationStopped));
  }
  
  /*
   * Add a single element to the group childGroup_incidentVerification.
   *
   * @param child The element which will be added to the group 'incidentVerification'
   */
  public int addToIncidentVerification(IncidentVerificationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Uses child group index 4, which getIncidentVerification reads back with getSingle.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentVerification));
  }
  
  /*
   * Removes an element of type IncidentVerificationElem from the childgroup childGroup_incidentVerification.
   * @param child The element which will be removed from the group 'incidentVerification'
   */
  public int removeFromIncidentVerification(IncidentVerificationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentVerification));
  }
  
  // constants for property referencing (array indexes)
  protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
  /**
   * The long indices 1 to 7 name slots in longProperties, which LONG_PROPERTIES_COUNT sizes to 8,
   * so slot 0 is not addressed by any constant in this class.
   */
  protected static final int LONG_eventTimeStamp2ToFault = 2;
  protected static final int LONG_eventTimeStamp3ToNormal = 3;
  protected static final int LONG_initialTimerTimeout = 4;
  /**
   * Int indices 3 to 6 fall inside the 7 slots from INT_PROPERTIES_COUNT; slots 0 to 2 are not
   * named in this class.
   */
  protected static final int INT_eventState = 3;
  protected static final int INT_lastStateChange = 4;
  protected static final int INT_reliability = 5;
  protected static final int INT_timerState = 6;
  
  /**
   * t1, t2 and updateTime continue the long numbering after initialTimerTimeout, so each long
   * index from 1 to 7 is used once; another long property would need a fresh index and a larger
   * LONG_PROPERTIES_COUNT.
   */
  protected static final int LONG_t1 = 5;
  protected static final int LONG_t2 = 6;
  protected static final int LONG_updateTime = 7;
  /**
   * useT1 takes boolean slot 3 while the other three booleans take 0 to 2, which fills all four
   * slots from BOOLEAN_PROPERTIES_COUNT.
   */
  protected static final int BOOLEAN_useT1 = 3;
  
  protected static final int BOOLEAN_cancelT2OnDeactivateSounder = 0;
  protected static final int BOOLEAN_statusFlag1InAlarm = 1;
  protected static final int BOOLEAN_statusFlag2Fault = 2;
  
  /**
   * Object indices 6 to 12 fill the top of the 13-slot object array; each enum array property
   * keeps its whole array in a single slot.
   */
  protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
  protected static final int OBJECT_ackedTransition2ToFault = 7;
  protected static final int OBJECT_ackedTransition3ToNormal = 8;
  protected static final int OBJECT_bacnetObjectName = 9;
  protected static final int OBJECT_eventCategory = 10;
  protected static final int OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedGlobal = 11;
  protected static final int OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedLocal = 12;
  
  /**
   * Child group indices 2 to 4 address a list sized by CHILD_GROUPS_COUNT, and the same index is
   * passed as the array index argument of each child group description.
   */
  protected static final int childGroup_configEvent = 2;
  protected static final int childGroup_incidentInfoVerificationStopped = 3;
  protected static final int childGroup_incidentVerification = 4;
  
  // number of properties and functions in this element
  private static final int INT_PROPERTIES_COUNT = 7;
  /**
   * Each count sets the length of one array in initArrays and so must exceed the highest index of
   * its kind: LONG_PROPERTIES_COUNT 8 covers LONG_updateTime 7, and OBJECT_PROPERTIES_COUNT 13
   * covers object index 12.
   */
  private static final int LONG_PROPERTIES_COUNT = 8;
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  private static final int OBJECT_PROPERTIES_COUNT = 13;
  private static final int CHILD_GROUPS_COUNT = 5;  
  
  /**
   * Names of this type and its supertypes, including interfaces, as plain strings;
   * getSuperElements hands out copies of it.
   */
  private static final String[] superElements =
    {
    "VerificationAlarmElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetStructuredViewInterface",
    "BACnetTimerInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface"
    };
  
  /**
   * Shared by all instances; it is null until the protected constructor or
   * elementTypeDescription() first builds it, and stays null if that build throws.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Every public constructor enters through this one, so the static description exists before
   * initArrays runs or any persisting setter looks up a PropertyDescription in it.
   */
  protected VerificationAlarmElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // The null check keeps the description from being rebuilt for each new element.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }
  
  
 /*
  * Constructs a new instance of the element type 'VerificationAlarmElem'<br>
  *
  * The element fields are filled from the given Map.<br>
  *
  * @param propertiesAndReferences map with propertynames and their values.
  */
  public VerificationAlarmElem(Map propertiesAndReferences) throws QuickletException
  {
    // initArrays must follow the delegating call because setFields writes into the arrays it
    // creates; the shared initializer object comes from AbstractDsElement.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
 /*
  * Constructs a new instance of the element type 'VerificationAlarmElem'<br>
  *
  * The element content is decoded from the given DecodeData object.<br>
  *
  * @param buffer buffer which contains the elementcontent.
  */
  public VerificationAlarmElem(DecodeData buffer) throws QuickletException
  {
    // Same order as the map constructor: arrays and defaults first, then decode writes into them
    // from the buffer.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
 /*
  * Constructs a new instance of the element type 'VerificationAlarmElem'<br>
  *
  * The attribute structure is filled with the initial values.
  */
  public VerificationAlarmElem() throws QuickletException
  {
    // Leaves the element with the values set by initArrays and initDerivedPropertiesArrays and
    // nothing filled from outside.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  
  /*
   * Creates the static ElementTypeDescription of 'VerificationAlarmElem'
   */
  private static void createElementTypeDescription()
  {
    // intialize the properties array
    PropertyDescription[] propertyList = new PropertyDescription[22];
    
    // intialize the references array
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    
    // intialize the childgroup array
    ChildGroupDescription[] childGroupList = new ChildGroupDescription [3];
    
    
    
    // initialize the properties
    try
    {
      
      // Builds 22 property descriptions, an empty reference list and 3 child group descriptions,
      // appends them after FC20Element's lists and stores the result in the static field. Each
      // property call ties a description to its featureArray slot through the index constant
      // marked as array index, and passes a number from 9 to 30 that the configuration setters
      // reuse when persisting.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal",
        ElementPropertyType.ENUM,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        OBJECT_ackedTransition1ToOffNormal,//array index
        9,
        bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        BACnetAckedTransitionEnum.ACKED );
      
      // bacnetAckedTransitionEnumClass was filled by the previous description, so this ternary and
      // the next reuse it instead of calling classForName again.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault",
        ElementPropertyType.ENUM,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        OBJECT_ackedTransition2ToFault,//array index
        10,
        bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        BACnetAckedTransitionEnum.ACKED );
      
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal",
        ElementPropertyType.ENUM,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        OBJECT_ackedTransition3ToNormal,//array index
        11,
        bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        BACnetAckedTransitionEnum.ACKED );
      
      // bacnetObjectName is described with default "" and a false fifth argument, where every
      // other property in this list passes true.
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName",
        ElementPropertyType.STRING,
        FeatureCategory.CONFIG,
        false,
        false,
        1,
        1,
        false,
        OBJECT_bacnetObjectName,//array index
        12,
        stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
        AbstractDsElement.elementServices.getFeatureCodecString(),
        "" );
      
      // Boolean, int and long properties are described with a null default; their actual starting
      // values come from initDerivedPropertiesArrays instead.
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("cancelT2OnDeactivateSounder",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        BOOLEAN_cancelT2OnDeactivateSounder,//array index
        13,
        boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);
      
      // The description names EventCategory.UNDEFINED as default, but initDerivedPropertiesArrays
      // writes nothing into OBJECT_eventCategory.
      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory",
        ElementPropertyType.EVENTCATEGORY,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        OBJECT_eventCategory,//array index
        14,
        eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
        AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
        EventCategory.UNDEFINED );
      
      propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("eventState",
        ElementPropertyType.INT,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        INT_eventState,//array index
        15,
        Integer.TYPE,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null );
      
      propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal",
        ElementPropertyType.DATETIME,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        LONG_eventTimeStamp1ToOffNormal,//array index
        16,
        Long.TYPE,
        AbstractDsElement.elementServices.getFeatureCodecDateTime(),
        null );
      
      propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault",
        ElementPropertyType.DATETIME,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        LONG_eventTimeStamp2ToFault,//array index
        17,
        Long.TYPE,
        AbstractDsElement.elementServices.getFeatureCodecDateTime(),
        null );
      
      propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal",
        ElementPropertyType.DATETIME,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        LONG_eventTimeStamp3ToNormal,//array index
        18,
        Long.TYPE,
        AbstractDsElement.elementServices.getFeatureCodecDateTime(),
        null );
      
      propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("initialTimerTimeout",
        ElementPropertyType.DURATION,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        LONG_initialTimerTimeout,//array index
        19,
        Long.TYPE,
        AbstractDsElement.elementServices.getFeatureCodecDuration(),
        null );
      
      propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("lastStateChange",
        ElementPropertyType.INT,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        INT_lastStateChange,//array index
        20,
        Integer.TYPE,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null );
      
      propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("reliability",
        ElementPropertyType.INT,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        INT_reliability,//array index
        21,
        Integer.TYPE,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null );
      
      propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        BOOLEAN_statusFlag1InAlarm,//array index
        22,
        boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null );
      
      propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        BOOLEAN_statusFlag2Fault,//array index
        23,
        boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null );
      
      // The two array properties pass 0 and 3 where single-valued ones pass 1 and 1, plus true as
      // the eighth argument; each gets its own new default array holding SOUNDER_INTERNAL, so the
      // two descriptions never share one array object.
      propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("stopOnAckedGlobal",
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG,
        false,
        true,
        0,
        3,
        true,
        OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedGlobal,//array index
        24,
        alarmingDeviceTypeEnumClass == null ? (alarmingDeviceTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlarmingDeviceTypeEnum")) : alarmingDeviceTypeEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        new AlarmingDeviceTypeEnum[] {AlarmingDeviceTypeEnum.SOUNDER_INTERNAL} );
      
      propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("stopOnAckedLocal",
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG,
        false,
        true,
        0,
        3,
        true,
        OBJECT_AlarmingDeviceTypeEnumArray_stopOnAckedLocal,//array index
        25,
        alarmingDeviceTypeEnumClass == null ? (alarmingDeviceTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlarmingDeviceTypeEnum")) : alarmingDeviceTypeEnumClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        new AlarmingDeviceTypeEnum[] {AlarmingDeviceTypeEnum.SOUNDER_INTERNAL} );
      
      // t1 and t2 are described with a null default, while the in-memory values 180000 and 300000
      // come from initDerivedPropertiesArrays.
      propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription("t1",
        ElementPropertyType.DURATION,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        LONG_t1,//array index
        26,
        Long.TYPE,
        AbstractDsElement.elementServices.getFeatureCodecDuration(),
        null );
      
      propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription("t2",
        ElementPropertyType.DURATION,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        LONG_t2,//array index
        27,
        Long.TYPE,
        AbstractDsElement.elementServices.getFeatureCodecDuration(),
        null );
      
      propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription("timerState",
        ElementPropertyType.INT,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        INT_timerState,//array index
        28,
        Integer.TYPE,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null );
      
      propertyList[20] = AbstractDsElement.elementServices.createPropertyDescription("updateTime",
        ElementPropertyType.DATETIME,
        FeatureCategory.PROCESS,
        false,
        true,
        1,
        1,
        false,
        LONG_updateTime,//array index
        29,
        Long.TYPE,
        AbstractDsElement.elementServices.getFeatureCodecDateTime(),
        null );
      
      propertyList[21] = AbstractDsElement.elementServices.createPropertyDescription("useT1",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        BOOLEAN_useT1,//array index
        30,
        boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null );
      
      
      
    }
    catch(RuntimeException e)
    {
      // Only runtime failures while building property descriptions are caught: the message is
      // logged at ERROR and rethrown as a new RuntimeException, so the calling constructor or
      // elementTypeDescription() fails and the static field stays null, letting the next call try
      // again.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"VerificationAlarmElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "VerificationAlarmElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    
        // Child group descriptions are built outside the try block, so an exception here is not
        // logged by the handler above and propagates directly.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("configEvent",
      FeatureCategory.CONFIG,
      "ConfigEventAlarmElem",
      true,
      1,
      4,
      true,
      childGroup_configEvent,//array index
      33,
      (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
    
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoVerificationStopped",
      FeatureCategory.CONFIG,
      "IncidentInfoVerificationStoppedElem",
      true,
      1,
      1,
      false,
      childGroup_incidentInfoVerificationStopped,//array index
      34,
      (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
    
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentVerification",
      FeatureCategory.CONFIG,
      "IncidentVerificationElem",
      true,
      1,
      1,
      false,
      childGroup_incidentVerification,//array index
      35,
      (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
    
    // rqSetCustomerText from CommandPoolImpl is the only command listed for this type.
    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText
    };
    
    // Lets append the properties, references and child groups from the super element
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // Parent entries go first and this element's follow, so with a parent list of length N, own
    // property i sits at N + i; the fixed indices in the persisting setters depend on this layout
    // and on the order of propertyList.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    
    //append references
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    //append childgroups
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // The field is assigned only after every list is complete, so a failure anywhere above leaves
    // it null rather than partly built.
    elementTypeDescription =
      AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.AVC, "VerificationAlarmElem", false, 37);
    
  }
  
  
  /*
   * Initializes the different arrays of the features.
   */
  private void initArrays()
  {
    // Replaces the feature arrays with new ones of this element's sizes; for example intProperties
    // gets 7 slots, indices 0 to 6, enough for INT_timerState 6.
    featureArray.intProperties                =       new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties               =      new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties            =   new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties             =      new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList               =  createList(CHILD_GROUPS_COUNT);
    // Defaults are written only after all the containers exist, because
    // initDerivedPropertiesArrays writes into the int, long, boolean and object arrays.
    initDerivedPropertiesArrays();
  }
  
  /*
   * Sets the initial values of the properties of this element.
   */
  protected void initDerivedPropertiesArrays()
  {
    // Parent defaults run first, then this element's, so any slot both write ends with the value
    // set here.
    super.initDerivedPropertiesArrays();
    // The three acked-transition slots start as ACKED, matching their descriptions; this method
    // writes nothing to the object name, event category or the two stop-on-acked array slots.
    featureArray.objectProperties  [OBJECT_ackedTransition1ToOffNormal] =  BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties  [OBJECT_ackedTransition2ToFault] =  BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties  [OBJECT_ackedTransition3ToNormal] =  BACnetAckedTransitionEnum.ACKED;
    featureArray.booleanProperties [BOOLEAN_cancelT2OnDeactivateSounder] =  false;
    featureArray.intProperties     [INT_eventState] =  0;
    featureArray.longProperties    [LONG_eventTimeStamp1ToOffNormal] =  0;
    featureArray.longProperties    [LONG_eventTimeStamp2ToFault] =  0;
    featureArray.longProperties    [LONG_eventTimeStamp3ToNormal] =  0;
    featureArray.longProperties    [LONG_initialTimerTimeout] =  0;
    featureArray.intProperties     [INT_lastStateChange] =  0;
    featureArray.intProperties     [INT_reliability] =  0;
    featureArray.booleanProperties [BOOLEAN_statusFlag1InAlarm] =  false;
    featureArray.booleanProperties [BOOLEAN_statusFlag2Fault] =  false;
    // t1 and t2 are the only longs given non-zero defaults here.
    featureArray.longProperties    [LONG_t1] =  180000;
    featureArray.longProperties    [LONG_t2] =  300000;
    featureArray.intProperties     [INT_timerState] =  0;
    featureArray.longProperties    [LONG_updateTime] =  0;
    featureArray.booleanProperties [BOOLEAN_useT1] =  true;
    
  }
  
  /*
   * Get the 'ElementTypeDescription' for the type 'VerificationAlarmElem'
   * @return VerificationAlarmElem ElementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // Returns the static field without building it; it is non-null on any constructed instance
    // because the protected constructor creates it, and the persisting setters rely on that.
    return elementTypeDescription;
  }
  
  /*
   * Get the static 'ElementTypeDescription' for the type 'VerificationAlarmElem'
   * @return VerificationAlarmElem ElementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Static callers may arrive before any instance exists, so the description is built on demand
    // here.
    if(elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /*
   * Returns a String array which contains the names (UIDs) of all superelements of this element
   * @return an array which contains the names of all superelements of this element
   */
  public String[] getSuperElements()
  {
    // A copy is returned so callers cannot alter the shared static superElements array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    
    return arrayToReturn;
  }
  
  /**
   * Gathers the command constants of the three supertypes under one name for this element; it
   * declares none of its own.
   */
  public interface Commands extends BACnetStructuredViewInterface.Commands, BACnetTimerInterface.Commands, FC20Element.Commands
  {
  }
  
  /**
   * Used by the ternary lookups in createElementTypeDescription to load each class by name the
   * first time it is needed.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      // A missing class becomes NoClassDefFoundError, an Error, so it passes through the
      // RuntimeException handler in createElementTypeDescription without being logged there.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * Class objects cached by createElementTypeDescription; each starts null, is set by the first
   * description that needs it, and is reused by every later description while it stays non-null.
   */
  static Class bacnetAckedTransitionEnumClass;
  static Class stringClass;
  static Class eventCategoryClass;
  static Class alarmingDeviceTypeEnumClass;
  static Class dsElementClass;
}

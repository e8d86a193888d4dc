/*
 * Defines an element type that extends ChannelLogOutputRtNotVdsElem with a long supervisionTimeout
 * property and a single channelLogInputSupervision child group. Each is appended after the
 * parent's entries in the type description and stored in the slot after the parent's last one in
 * the feature arrays. The shared description is built lazily into a static field. Each public
 * constructor allocates the arrays through initArrays, whose initDerivedPropertiesArrays override
 * writes the 60000 default before a map or decoded data can overwrite it. The setter stores
 * changes under a lock, then persists them and notifies watches; the child-group methods resolve
 * group 13 through the static description.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class ChannelLogOutputRtSupervisedElem
	extends ChannelLogOutputRtNotVdsElem
{

  private static final int INT_PROPERTIES_COUNT = 11;

  /**
   * Slot 7 follows the parent's seven long slots, 0 to 6, which is why LONG_PROPERTIES_COUNT here
   * is 8 rather than 7.
   */
  protected static final int LONG_supervisionTimeout = 7;

  private static final int LONG_PROPERTIES_COUNT = 8;

  private static final int BOOLEAN_PROPERTIES_COUNT = 5;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 16;

  /**
   * Slot 13 follows the parent's thirteen child groups, 0 to 12, so CHILD_GROUPS_COUNT grows to
   * 14.
   */
  protected static final int childGroup_channelLogInputSupervision = 13;

  private static final int CHILD_GROUPS_COUNT = 14;

  private static final int REFERENCES_COUNT = 1;


  private static final String[] superElements =
  {"ChannelLogOutputRtSupervisedElem",
  "ApplicationObjectInterface",
  "BACnetIntrinsicReportingInterface",
  "BACnetLifeSafetyInterface",
  "BACnetLifeSafetyPointInterface",
  "BACnetStructuredViewInterface",
  "ChannelLogElem",
  "ChannelLogInterface",
  "ChannelLogOutputElem",
  "ChannelLogOutputRtElem",
  "ChannelLogOutputRtNotVdsElem",
  "ConfigurationAppendixableInterface",
  "CustomerTextDerivableInterface",
  "EposElement",
  "FC20Element",
  "ReferencableLogicalChannelInterface",
  "ReferenceableInterface",
  "ReportControlEffectActivationInterface"
  };

  /**
   * Shared by all instances and built on first use.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // lazily loaded DsElement class
  static Class dsElementClass;


  protected ChannelLogOutputRtSupervisedElem(DsElementInitializerObject
	elementInitializer)
  {
    super(elementInitializer);

    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }


  public ChannelLogOutputRtSupervisedElem(Map elementPropertiesAndReferences)
	throws com.siemens.fsp.quickstep.loader.QuickletException
  {
    // initArrays must run before setFields or decode, so that the supervisionTimeout default is
    // set first and any supplied value then replaces it.
    this(dsElementInitializerObject);
    initArrays();
    setFields(elementPropertiesAndReferences);
  }


  public ChannelLogOutputRtSupervisedElem(DecodeData decodedElementProperties)
	throws com.siemens.fsp.quickstep.loader.QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    decode(decodedElementProperties);
  }


  public ChannelLogOutputRtSupervisedElem()
	throws com.siemens.fsp.quickstep.loader.QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }


  private static void createElementTypeDescription()
  {
    int i = 0;
    int j = 0;
    int k = 0;
    PropertyDescription[] newPropertyList = null;
    ReferenceDescription[] newReferenceList = null;
    ChildGroupDescription[] newChildGroupList = null;
    PropertyDescription[] modifiedPropertyList = new PropertyDescription[1];
    ReferenceDescription[] modifiedReferenceList = new ReferenceDescription[0];
    ChildGroupDescription[] modifiedChildGroupList = new ChildGroupDescription[
	1];

    // If building the property description throws a RuntimeException, the error is logged under
    // the class name and rethrown as a RuntimeException carrying the formatted message, so the
    // description is never built with a null entry.
    try {
      // LONG_supervisionTimeout tells the description which long slot holds the value. The number
      // 39 passed here is the same index that setSupervisionTimeout uses into the property list
      // when it persists the value.
      modifiedPropertyList[0] = elementServices.createPropertyDescription(
	"supervisionTimeout",
	ElementPropertyType.DURATION, FeatureCategory.CONFIG, false,
	true, 1, 1, false, LONG_supervisionTimeout,
	39, long.class, elementServices
	.getFeatureCodecDuration(), null);
    }
    catch (RuntimeException e1) {
      String errString = AbstractDsElement.getErrorMessage
	(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]
	{"ChannelLogOutputRtSupervisedElem"
	}, e1);
      log.logp(Level.ERROR, "ChannelLogOutputRtSupervisedElem", "static()", errString.toString());
      throw new RuntimeException(errString);
    }

    // The child class object is loaded once through classForName and cached in dsElementClass; on
    // later builds the cached object is used.
    modifiedChildGroupList[0] = elementServices.createChildGroupDescription(
	"channelLogInputSupervision", FeatureCategory.CONFIG,
	"ChannelLogInputAaSupervisionElem", true, 1, 1, false,
	childGroup_channelLogInputSupervision,
	54, dsElementClass ==
	null ? (dsElementClass =
	classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
	elementServices.getFeatureCodecChildGroup());
    CommandInfo[] modifiedCommandList =
	{
	CommandPoolImpl.rqActivate,
	CommandPoolImpl.rqActivateLimited,
	CommandPoolImpl.rqDeactivate,
	CommandPoolImpl.rqRemoveDevice,
	CommandPoolImpl.rqSetCustomerText
	};

    // The parent's properties come first and supervisionTimeout is appended last. With n parent
    // properties, the new list has length n + 1 and the new entry sits at index n.
    i = ChannelLogOutputRtNotVdsElem.elementTypeDescription()
	.getPropertyList().length;
    newPropertyList = new PropertyDescription[i + modifiedPropertyList.length];
    System.arraycopy(ChannelLogOutputRtNotVdsElem.elementTypeDescription()
	.getPropertyList(), 0, newPropertyList, 0, i);
    System.arraycopy(modifiedPropertyList, 0, newPropertyList, i,
	modifiedPropertyList.length);
    // modifiedReferenceList is empty, so the references, including the parent's replaced
    // physicalChannel, are copied as they are.
    j = ChannelLogOutputRtNotVdsElem.elementTypeDescription()
	.getReferenceList().length;
    newReferenceList = new ReferenceDescription[j + modifiedReferenceList
	.length];
    System.arraycopy(ChannelLogOutputRtNotVdsElem.elementTypeDescription()
	.getReferenceList(), 0, newReferenceList, 0, j);
    System.arraycopy(modifiedReferenceList, 0, newReferenceList, j,
	modifiedReferenceList.length);
    // The new child group is appended after the parent's k groups, at index k.
    k = ChannelLogOutputRtNotVdsElem.elementTypeDescription()
	.getChildGroupList().length;
    newChildGroupList = new ChildGroupDescription[k + modifiedChildGroupList
	.length];
    System.arraycopy(ChannelLogOutputRtNotVdsElem.elementTypeDescription()
	.getChildGroupList(), 0, newChildGroupList, 0, k);
    System.arraycopy(modifiedChildGroupList, 0, newChildGroupList, k,
	modifiedChildGroupList.length);
    elementTypeDescription = elementServices
	.createElementTypeDescription(newPropertyList, newReferenceList,
	newChildGroupList, modifiedCommandList, Discipline.FIRE,
	ElementCategory.RT, "ChannelLogOutputRtSupervisedElem", false,
	58);
  }


  /**
   * This allocates one more long slot and one more child-group slot than the parent does.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }


  /**
   * initArrays calls this after allocating the arrays. Calling super first keeps the inherited
   * defaults, and then the new slot gets 60000; without this override the slot would stay 0.
   */
  protected void initDerivedPropertiesArrays()
  {
    super.initDerivedPropertiesArrays();
    featureArray.longProperties[LONG_supervisionTimeout] = 60000L;
  }


  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }


  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }


  public String[] getSuperElements()
  {
    String[] tmp = new String[superElements.length];
    System.arraycopy(superElements, 0, tmp, 0, superElements.length);
    return tmp;
  }


  /**
   * Reads the value straight from long slot 7, with no lock.
   */
  public long getSupervisionTimeout()
  {
    return featureArray.longProperties[LONG_supervisionTimeout];
  }


  /**
   * Returns true without storing or notifying when the value is unchanged. On a change it writes
   * the array, then persists property 39 and returns false if that fails; the new in-memory value
   * stays in the array in that case. Watches are notified only after a successful store.
   */
  public final boolean setSupervisionTimeout(long newSupervisionTimeout)
  {

    // The compare, write and persist steps all run while holding this element's monitor.
    synchronized (this) {

      if (newSupervisionTimeout != featureArray.longProperties[
	  LONG_supervisionTimeout]) {
	featureArray.longProperties[LONG_supervisionTimeout] =
	    newSupervisionTimeout;

	if (!storePersistentValue(getElementTypeDescription()
	    .getPropertyList()[
	    39], 39)
	  ) {
	  return false;
	}

	notifyElementWatches();
	return true;
      }
    }

    return true;
  }


  /**
   * The cast assumes that group 13 holds at most one ChannelLogInputAaSupervisionElem, as
   * getSingle returns a single entry.
   */
  public ChannelLogInputAaSupervisionElem getChannelLogInputSupervision()
  {
    return (ChannelLogInputAaSupervisionElem)featureArray.childGroupList
	.getSingle(childGroup_channelLogInputSupervision);
  }


  /**
   * The group description is fetched through the static accessor, which builds the description if
   * needed. The return value and the declared exceptions all come from addChild.
   */
  public int addToChannelLogInputSupervision(
	ChannelLogInputAaSupervisionElem child)
	throws java.lang.ClassCastException,
	java.lang.IllegalArgumentException, NotInConfigurationModeException 
  {
    return addChild(child, elementTypeDescription()
	.getChildGroupDescription(childGroup_channelLogInputSupervision));
  }


  /**
   * Mirrors addToChannelLogInputSupervision, using removeChild on the same group description.
   */
  public int removeFromChannelLogInputSupervision(
	ChannelLogInputAaSupervisionElem child)
	throws java.lang.ClassCastException,
	java.lang.IllegalArgumentException, NotInConfigurationModeException 
  {
    return removeChild(child, elementTypeDescription()
	.getChildGroupDescription(childGroup_channelLogInputSupervision));
  }


  /**
   * Wraps the checked ClassNotFoundException in a NoClassDefFoundError with the same message, so
   * the lookup can be used inline inside the expression in createElementTypeDescription.
   */
  static Class classForName(String elementName)
  {
    try {
      return Class.forName(elementName);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Adds no commands beyond those of the parent interface.
   */
  public static interface Commands
	extends ChannelLogOutputRtNotVdsElem.Commands
  {}
}

/*
 * Holds a request for element category information, with command group and maximum access level as
 * inputs and an array of category infos as result, and encodes and decodes both. The result array
 * is kept sorted by element category order through one comparator. setCategoryInfoList sorts and
 * then truncates, and adoptResult merges another request's infos in by binary search before
 * sorting and truncating again. Cacheability comes from configuration, and cache matching uses
 * inputs only, while equals and hashCode include the result. encode and decode handle the optional
 * fields in one fixed tag order.
 */
package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.rs.ElementCategoryRequest;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.epos.rs.RequestType;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandGroup;
import com.siemens.fsp.epos.tl.ElementCategoryInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;

/**
 * Request for element category information.
 * 
 */
public class ElementCategoryRequestImpl
    extends
      SystemRequestImpl
    implements
      ElementCategoryRequest {

  private static Logger log = Logging.getLogger(RequestServer.class.getName());

  private CommandGroup commandGroup;

  /**
   * After setCategoryInfoList or adoptResult this is sorted by elementCategoryInfoComp, which
   * adoptResult's binary search relies on, and holds at most MAX_NUM_ELEM entries.
   */
  private ElementCategoryInfo[] categoryInfoList;

  /**
   * Defaults to LEVEL1 and is left out of the encoding at that value; hashCode and
   * requestFieldsToString use it without a null check.
   */
  private AccessLevel maxAccessLevel = AccessLevel.LEVEL1;

  /**
   * Built anew in each constructor; it orders infos by their element category's compareOrder.
   */
  private Comparator elementCategoryInfoComp;

  private static final int TAG_CHOICE = 0;
  private static final int TAG_BASE_SYSTEM_REQUEST = 1;
  private static final int TAG_CMDGROUP = 2;
  private static final int TAG_CATEGORYINFOLIST = 3;
  private static final int TAG_MAXACCESSLEVEL = 4;

  /**
   * The limit and the cacheability flag are read from the configurator once per instance as it is
   * built.
   */
  private final int MAX_NUM_ELEM = RequestServer.getConfigurator().getLimitElementCategoryInfos();
  private final boolean IS_CACHABLE =
    RequestServer.getConfigurator().getIsCachableElementCategoryRequest();

  /**
   * Constructor with request ID and host ID.
   * 
   * @param requestId The ID of this request.
   * @param creatingHostId The ID of the host the request is created on.
   */
  public ElementCategoryRequestImpl(EposObjectId requestId, int creatingHostId) {
    super(requestId, creatingHostId);
    elementCategoryInfoComp = new ElementCategoryInfoComparator();
  }

  /**
   * Constructor.
   */
  public ElementCategoryRequestImpl() {
    super();
    elementCategoryInfoComp = new ElementCategoryInfoComparator();
  }

  /**
   * {@inheritdoc}
   */
  public boolean isCashable() {
    // Cacheability does not depend on this request's fields, only on the configured flag.
    return IS_CACHABLE;
  }

  /**
   * {@inheritdoc} Note: No responsibility.
   */
  public boolean hasElementTypeResponsibility() {
    return false;
  }

  /**
   * {@inheritdoc}
   */
  public CommandGroup getCommandGroup() {
    return commandGroup;
  }

  /**
   * {@inheritdoc}
   */
  public void setCommandGroup(CommandGroup commandGroup) {
    this.commandGroup = commandGroup;
  }

  /**
   * {@inheritdoc}
   */
  public void setCategoryInfoList(ElementCategoryInfo[] elementCategoryInfo) {
    this.categoryInfoList = elementCategoryInfo;
    // The caller's array itself becomes the field and is sorted in place, so the caller sees it
    // reordered; arrays shorter than two need no sort.
    if ((elementCategoryInfo != null) && (elementCategoryInfo.length >= 2)) {
      Arrays.sort(this.categoryInfoList, elementCategoryInfoComp);
    }
    // Because sorting comes first, truncation keeps the infos that come earliest in category
    // order.
    limitRequestSize();
  }

  /**
   * {@inheritdoc}
   */
  public ElementCategoryInfo[] getCategoryInfoList() {
    return categoryInfoList;
  }

  /**
   * {@inheritdoc}
   */
  public AccessLevel getMaxAccessLevel() {
    return maxAccessLevel;
  }

  /**
   * {@inheritdoc}
   */
  public void setMaxAccessLevel(AccessLevel accessLevel) {
    if (accessLevel == null) {
      maxAccessLevel = AccessLevel.LEVEL1;
      log
          .logp(Level.ERROR, this
              .getClass().toString(), "setMaxAccessLevel",
              "maxAccessLevel cannot be set to null! Setting default value LEVEL1");
    } else {
      maxAccessLevel = accessLevel;
    }
  }

  /**
   * {@inheritdoc}
   */
  public void adoptResult(Request other) {
    // Any other type is logged and nothing else happens, not even the superclass adoption.
    if (!(other instanceof ElementCategoryRequestImpl)) {
      log.logp(Level.ERROR, this.getClass().toString(), "adoptResult",
          "Parameter Request is not of expected type ElementCategoryRequestImpl, but:"
              + other.getClass().toString());
      return;
    }
    ElementCategoryRequestImpl o = (ElementCategoryRequestImpl)other;
    super.adoptResult(o);

    // A null list becomes an empty array so the merge below has something to search; after this
    // call the list is never null, even if both sides had none.
    if (categoryInfoList == null) {
      categoryInfoList = new ElementCategoryInfo[0];
    }
    LinkedList toBeMerged = new LinkedList();
    // An info from the other request is added only if binarySearch finds no info of equal category
    // order here, so this request's entry wins on equal categories. For example, own [A, C] and
    // other [B, C] give toBeMerged [B] and the result [A, B, C].
    for (int i = 0; (o.categoryInfoList != null) && (i < o.categoryInfoList.length); i++) {
      if (Arrays.binarySearch(categoryInfoList, o.categoryInfoList[i],
          elementCategoryInfoComp) < 0) {
        toBeMerged.add(o.categoryInfoList[i]);
      }
    }

    // This request's infos are copied first and the new ones appended, and the whole array is then
    // sorted once.
    ElementCategoryInfo[] joinArray =
        new ElementCategoryInfo[categoryInfoList.length + toBeMerged.size()];
    System.arraycopy(categoryInfoList, 0, joinArray, 0, categoryInfoList.length);
    for (int i = 0; i < toBeMerged.size(); i++) {
      joinArray[i + categoryInfoList.length] = (ElementCategoryInfo)toBeMerged
          .get(i);
    }
    Arrays.sort(joinArray, this.elementCategoryInfoComp);
    categoryInfoList = joinArray;

    // The merged array can exceed the limit even when neither side did on its own.
    limitRequestSize();
  }

  /**
   * {@inheritdoc}
   */
  public void adoptResponse() {
    super.adoptResponse();
  }

  /**
   * {@inheritdoc}
   */
  public boolean equalsCashObject(Object other) {
    if (other instanceof ElementCategoryRequestImpl) {
      ElementCategoryRequestImpl o = (ElementCategoryRequestImpl)other;
      // Matches on command group and access level only, leaving the result array out, so any
      // request with the same inputs qualifies.
      return (super.equalsCashObject(o) && (commandGroup == o.commandGroup) && (maxAccessLevel == o.maxAccessLevel));
    } else {
      return false;
    }
  }

  /**
   * {@inheritdoc}
   */
  public boolean equals(Object other) {
    if (other instanceof ElementCategoryRequestImpl) {
      ElementCategoryRequestImpl o = (ElementCategoryRequestImpl)other;
      // Unlike equalsCashObject, this also compares the result arrays through Util.compare.
      return (super.equals(o) && (commandGroup == o.commandGroup)
          && Util.compare(categoryInfoList, o.categoryInfoList) && (maxAccessLevel == o.maxAccessLevel));
    } else {
      return false;
    }
  }

  /**
   * {@inheritdoc}
   */
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal requests get equal hashes.
    int result = super.hashCode() + 23;
    result = HashCodeUtil.hash(result, maxAccessLevel.toInt());
    result = HashCodeUtil.hash(result, commandGroup);
    result = HashCodeUtil.hash(result, categoryInfoList);
    return result;
  }

  //=========================================================================

  /**
   * {@inheritdoc}
   */
  public void encode(EncodeData buffer) throws EncodeDataException {

    // The request type goes first under TAG_CHOICE; decode begins at the base construct and does
    // not read it back.
    buffer.encodeSigned(TAG_CHOICE, RequestType.ELEMENTCATEGORYREQUEST.toInt());

    buffer.beginConstruct(TAG_BASE_SYSTEM_REQUEST);
    super.encode(buffer);
    buffer.endConstruct();

    if (commandGroup != null) {
      buffer.encodeUnsigned(TAG_CMDGROUP, commandGroup.toInt());
    }

    if (categoryInfoList != null) {
      buffer.beginConstruct(TAG_CATEGORYINFOLIST);
      for (int i = 0; i < categoryInfoList.length; i++) {
        // Each info sits in its own construct, which decode opens one at a time.
        buffer.beginConstruct(TAG_CHOICE);
        categoryInfoList[i].encode(buffer);
        buffer.endConstruct();
      }
      buffer.endConstruct();
    }

    // Written last and only when not LEVEL1, matching where decode checks for it.
    if (maxAccessLevel != AccessLevel.LEVEL1) {
      buffer.encodeUnsigned(TAG_MAXACCESSLEVEL, maxAccessLevel.toInt());
    }

  }

  /**
   * {@inheritdoc}
   */
  public void decode(DecodeData buffer) throws DecodeDataException {

    // Tags are checked in the order encode writes them; a missing base construct is only warned
    // about, and decoding goes on.
    if (buffer.peekTag() == TAG_BASE_SYSTEM_REQUEST) {
      buffer.beginConstruct();
      super.decode(buffer);
      buffer.endConstruct();
    } else {
      log.logp(Level.WARN, this
          .getClass().getName(), "decode",
          "expected TAG_BASE_SYSTEM_REQUEST is missing");
    }

    if (buffer.peekTag() == TAG_CMDGROUP) {
      commandGroup = CommandGroup.valueOf((int)buffer.decodeUnsigned());
    }

    if (buffer.peekTag() == TAG_CATEGORYINFOLIST) {
      buffer.beginConstruct();
      ArrayList infoList = new ArrayList();
      // Reads infos until peekTag returns -1, which marks the end of the list construct; an empty
      // construct yields an empty array.
      while (buffer.peekTag() != -1) {
        buffer.beginConstruct();
        infoList.add(TypeLibrary.createElementCategoryInfo(buffer));
        buffer.endConstruct();
      }
      // The decoded array is stored without the sorting and truncation that setCategoryInfoList
      // applies.
      categoryInfoList = (ElementCategoryInfo[])infoList
          .toArray(new ElementCategoryInfo[infoList.size()]);
      buffer.endConstruct();
    }

    if (buffer.peekTag() == TAG_MAXACCESSLEVEL) {
      maxAccessLevel = (AccessLevel) com.siemens.fsp.quickstep.types.Enum.valueOf(
          AccessLevel.class, (int)buffer.decodeUnsigned());
    }
  }

  /**
   * Limits the size of the current request to avoid too large requests. The maximum size of the
   * request is configurable. If the request size exceeds the maximum value, an info message is
   * logged and the request is cut down to the maximum size.
   */
  private void limitRequestSize() {
    String mess;
    // A null array, or one with at most MAX_NUM_ELEM entries, returns unchanged; with a limit of
    // 200 and 250 infos, the first 200 are copied into a new array and the request is flagged as
    // truncated.
    if ((categoryInfoList == null) || (categoryInfoList.length <= MAX_NUM_ELEM)) {
      return;
    } else {
      mess = "Number of ElementCategoryInfo exceeds limit and will be truncated!"
          + " ElementCategoryInfos: "
          + categoryInfoList.length + " Maximum allowed elements: " + MAX_NUM_ELEM;
      if (log.isLoggable(Level.INFO)) {
        log.logp(Level.INFO, this.getClass().getName(), "limitRequestSize", mess);
      }
    }
    ElementCategoryInfo[] tmpArray = new ElementCategoryInfo[MAX_NUM_ELEM];
    System.arraycopy(categoryInfoList, 0, tmpArray, 0, MAX_NUM_ELEM);
    setTruncated(true);
    categoryInfoList = tmpArray;
  }

  /**
   * {@inheritdoc}
   */
  public boolean checkInputParams() {
    return true;
  }

  /**
   * {@inheritdoc}
   */
  public boolean checkOutputParams() {
    return true;
  }

  /**
   * {@inheritdoc}
   */
  public String requestFieldsToString(boolean isDetailed, String separator) {
    StringBuffer sb = new StringBuffer();
    sb.append(separator);
    // Request fields are appended after those of the superclass; a null group prints as "null".
    sb.append("CommandGroup: "
        + ((commandGroup == null) ? "null" : commandGroup.toString()));
    sb.append(separator);
    sb.append("MaxAccessLevel: "
        + maxAccessLevel.toString());
    return super.requestFieldsToString(isDetailed, separator) + sb.toString();
  }

  /**
   * {@inheritdoc}
   */
  public String resultFieldsToString(boolean isDetailed, String separator) {
    StringBuffer sb = new StringBuffer();
    String categoryInfoListString = "";
    if (categoryInfoList == null) {
      categoryInfoListString = "null";
    } else {
      // A null array prints as "null"; otherwise each info is printed, in full when isDetailed is
      // set.
      categoryInfoListString = Util.arrayToString(categoryInfoList, isDetailed);
    }
    sb.append(separator);
    sb.append("ElementCategoryList: " + categoryInfoListString);
    return super.resultFieldsToString(isDetailed, separator) + sb.toString();
  }

  /**
   * {@inheritdoc}
   */
  public String toString() {
    String printout = "";
    printout = "RequestID: " + getRequestId();
    boolean isDetailed = false;
    // Per-info details are printed only when TRACE logging is enabled.
    if (log.isLoggable(Level.TRACE)) {
      isDetailed = true;
    }
    printout =
        printout + requestFieldsToString(isDetailed, ",  ")
            + resultFieldsToString(isDetailed, ",  ");
    return printout;
  }

  /**
   * Private comparator used for sorting element category infos by the order of their
   * element categories.
   */
  private static class ElementCategoryInfoComparator implements Comparator, Serializable {

    /** Serial Version UID */
    private static final long serialVersionUID = -194270889983691892L;

    /**
     * {@inheritdoc}
     */
    public int compare(Object o1, Object o2) {
      // Orders infos by ElementCategory.compareOrder; a null or a non-ElementCategoryInfo argument
      // fails the instanceof test and throws IllegalArgumentException, so arrays holding null
      // entries cannot be sorted or searched with it.
      if ((o1 instanceof ElementCategoryInfo) && (o2 instanceof ElementCategoryInfo)) {
        return (((ElementCategoryInfo)o1).getElementCategory())
            .compareOrder((((ElementCategoryInfo)o2).getElementCategory()));
      } else {
        throw new IllegalArgumentException(
            "ElementCategoryInfoComparator works only works with instances of ElementCategoryInfo!");
      }
    }
  }
}

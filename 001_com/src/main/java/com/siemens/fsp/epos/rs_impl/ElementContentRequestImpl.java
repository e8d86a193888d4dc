/*
 * Carries one request for an element's content and, once answered, its result, and moves both into
 * and out of a tagged buffer form. A caller picks the parts it wants: element info, the property,
 * reference and child-group lists, a child list with an optional category filter, a feature
 * category and two inherit flags. The result arrays arrive through their setters or adoptResult,
 * and each of these runs limitRequestSize. That keeps the three feature lists together, and the
 * child list alone, within limits read from the RequestServer configurator at construction. encode
 * writes tags in one fixed order and decode peeks for them in that same order, so an absent
 * optional part keeps its field default.
 */
package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.rs.ElementContentRequest;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.epos.rs.RequestType;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementChildGroupInfo;
import com.siemens.fsp.epos.tl.ElementPropertyInfo;
import com.siemens.fsp.epos.tl.ElementReferenceInfo;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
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

import java.util.ArrayList;

/**
 * This class handles all requests for element content (no type).
 */
public class ElementContentRequestImpl extends ElementRequestImpl implements ElementContentRequest
{
    /**
     * Shared by all instances and taken under the RequestServer class name, so this class's
     * messages appear under that logger, not under its own class name.
     */
    private static Logger log = Logging.getLogger(RequestServer.class.getName());

    /**
     * Request flags: each says whether the matching part of the result is wanted; they are
     * compared in equalsCashObject and written to the buffer only when true.
     */
    private boolean elementInfoRequired;
    private boolean propertyInfoRequired;
    private boolean referenceInfoRequired;
    private boolean childGroupInfoRequired;
    /**
     * Defaults to NONE so that a request decoded without TAG_FEATURECAT, or never set, still holds
     * a value that checkInputParams accepts and encode leaves out.
     */
    private FeatureCategory featureCategory = FeatureCategory.NONE;
    private boolean inheritCustomerText;
    private boolean inheritPlanNumberSZS;
    private boolean isChildListRequired;
    /**
     * Only meaningful together with isChildListRequired; checkInputParams clears it and returns
     * false when it is set without the child list being required.
     */
    private ElementCategory[] childListElcatFilter; // optional

    /**
     * Result fields: they stay null until filled by a setter, adoptResult or decode, and they are
     * compared in equals but not in equalsCashObject.
     */
    private EposElementInfo elementInfo; // optional
    private ElementPropertyInfo[] elementPropertyInfo; // optional
    private ElementReferenceInfo[] elementReferenceInfo; // optional
    private ElementChildGroupInfo[] elementChildGroupInfo; // optional
    private EposObjectId[] childList; // optional


    /**
     * Upper bound on the combined length of the property, reference and child-group arrays,
     * enforced by limitRequestSize.
     */
    private final int MAX_FEATURELIST_SIZE;
    /**
     * Upper bound on the child list length on its own, counted separately from the feature limit.
     */
    private final int MAX_CHILDLIST_SIZE;

    /**
     * Tag numbers identify each field in the encoded form; TAG_CHOICE is reused both for the
     * request type marker and as the wrapper around each array item, so only position tells those
     * uses apart.
     */
    private static final int TAG_CHOICE = 0,
    TAG_BASE_ELEMENT_REQUEST = 1,
    TAG_ELEMENTINFO_REQ = 2,
    TAG_PROPERTYINFO_REQ = 3,
    TAG_REFERENCEINFO_REQ = 4,
    TAG_CHILDGROUPINFO_REQ = 5,
    TAG_FEATURECAT = 6,
    TAG_ELEMENINFO = 7,
    TAG_PROPERTYINFO = 8,
    TAG_REFERENCEINFO = 9,
    TAG_CHILDGROUPINFO = 10,
    TAG_CHILDLIST_REQ = 11,
    TAG_CHILDLIST_ELCAT_FILTER = 12,
    TAG_CHILDLIST = 13,
    TAG_INHERIT_CUSTOMER_TEXT = 14,
    TAG_INHERIT_PLAN_NUMBER = 15;

    /**
     * Normal constructor
     *
     * @param eposObjectId   Object to be requested
     * @param creatingHostId id of the creating host
     */
    public ElementContentRequestImpl(EposObjectId eposObjectId, int creatingHostId)
    {
        // Both limits are read here once and are final, so a later change in the configurator does
        // not affect requests already built.
        super(eposObjectId, creatingHostId);
        MAX_FEATURELIST_SIZE = RequestServer.getConfigurator().getLimitFeatureInfos();
        MAX_CHILDLIST_SIZE = RequestServer.getConfigurator().getLimitChildList();
    }

    /**
     * Used for decoding. featureCategory starts as NONE, which matches encoded data that carried
     * no TAG_FEATURECAT.
     */
    ElementContentRequestImpl()
    {
        // Limits are read in this constructor too, because a decoded request may later get results
        // whose size must be capped.
        super();
        MAX_FEATURELIST_SIZE = RequestServer.getConfigurator().getLimitFeatureInfos();
        MAX_CHILDLIST_SIZE = RequestServer.getConfigurator().getLimitChildList();
    }

    /**
     * Always false, so this request type is never taken from or put into the request cache by its
     * cashable flag.
     */
    public boolean isCashable()
    {
        return false;
    }

    /**
     * Always false: content requests report no responsibility for element types.
     */
    public boolean hasElementTypeResponsibility()
    {
        return false;
    }

    /**
     * Takes over the result of another request of the same class; any other type is only logged,
     * and this object keeps its current result.
     */
    public void adoptResult(Request request)
    {
        if (request instanceof ElementContentRequestImpl)
        {
            ElementContentRequestImpl elementContentRequest = (ElementContentRequestImpl) request;
            // The base class adopts its own result first, then the five result fields are taken
            // over by reference, so both requests share the same arrays afterwards.
            super.adoptResult(elementContentRequest);
            this.elementInfo = elementContentRequest.elementInfo;
            this.elementPropertyInfo = elementContentRequest.elementPropertyInfo;
            this.elementReferenceInfo = elementContentRequest.elementReferenceInfo;
            this.elementChildGroupInfo = elementContentRequest.elementChildGroupInfo;
            this.childList = elementContentRequest.childList;
            // Truncation runs again because the adopted arrays may exceed this instance's limits;
            // it may also set the truncated flag.
            limitRequestSize();
        }
        else
        {
            log.logp(Level.ERROR, this.getClass().toString(), "adoptResult", "Parameter Request is not of expected type " +
                     "ElementContentRequestImpl, but:" + request.getClass().toString());
        }
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    public void adoptResponse()
    {
        super.adoptResponse();
    }

    /**
     * Decides whether two requests ask for the same thing: only request fields and the base class
     * comparison count, the result fields are ignored, so a filled and an empty request can match.
     */
    public boolean equalsCashObject(Object obj)
    {
        if (obj instanceof ElementContentRequestImpl)
        {
            ElementContentRequestImpl EposContentRequest = (ElementContentRequestImpl) obj;
            // Util.compare is used for the filter array so that two null filters, or two arrays
            // with equal entries, count as equal.
            return super.equalsCashObject(obj) &&
                   elementInfoRequired == EposContentRequest.elementInfoRequired &&
                   propertyInfoRequired == EposContentRequest.propertyInfoRequired &&
                   referenceInfoRequired == EposContentRequest.referenceInfoRequired &&
                   childGroupInfoRequired == EposContentRequest.childGroupInfoRequired &&
                   featureCategory == EposContentRequest.featureCategory &&
                   inheritCustomerText == EposContentRequest.inheritCustomerText &&
                   inheritPlanNumberSZS == EposContentRequest.inheritPlanNumberSZS &&
                   isChildListRequired == EposContentRequest.isChildListRequired &&
                   Util.compare(childListElcatFilter, EposContentRequest.childListElcatFilter);
        }
        else
        {
            return false;
        }
    }

    /**
     * Full equality: request fields plus every result field, so two requests for the same content
     * differ here once one of them holds a result.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof ElementContentRequestImpl)
        {
            ElementContentRequestImpl EposContentRequest = (ElementContentRequestImpl) obj;
            // The base class check comes first, so a mismatch in inherited fields ends the chain
            // before any field here is compared.
            return super.equals(EposContentRequest) &&
                   elementInfoRequired == EposContentRequest.elementInfoRequired &&
                   propertyInfoRequired == EposContentRequest.propertyInfoRequired &&
                   referenceInfoRequired == EposContentRequest.referenceInfoRequired &&
                   childGroupInfoRequired == EposContentRequest.childGroupInfoRequired &&
                   featureCategory == EposContentRequest.featureCategory &&
                   inheritCustomerText == EposContentRequest.inheritCustomerText &&
                   inheritPlanNumberSZS == EposContentRequest.inheritPlanNumberSZS &&
                   isChildListRequired == EposContentRequest.isChildListRequired &&
                   Util.compare(childListElcatFilter, EposContentRequest.childListElcatFilter) &&
                   Util.compare(elementInfo, EposContentRequest.elementInfo) &&
                   Util.compare(elementPropertyInfo, EposContentRequest.elementPropertyInfo) &&
                   Util.compare(elementReferenceInfo, EposContentRequest.elementReferenceInfo) &&
                   Util.compare(elementChildGroupInfo, EposContentRequest.elementChildGroupInfo) &&
                   Util.compare(childList, EposContentRequest.childList);
        }
        else
        {
            return false;
        }
    }

    /**
     * Mixes in every field that equals compares, so objects equal under equals get the same hash.
     */
    public int hashCode()
    {
        // Starts from the base hash plus a constant so this class's contribution is offset from
        // the base value.
        int result = super.hashCode() + 23;
        result = HashCodeUtil.hash(result, elementInfoRequired);
        result = HashCodeUtil.hash(result, propertyInfoRequired);
        result = HashCodeUtil.hash(result, referenceInfoRequired);
        result = HashCodeUtil.hash(result, childGroupInfoRequired);
        // The category is hashed by its int value, which requires it to be non-null here.
        result = HashCodeUtil.hash(result, featureCategory.toInt());
        result = HashCodeUtil.hash(result, isChildListRequired);
        result = HashCodeUtil.hash(result, inheritCustomerText);
        result = HashCodeUtil.hash(result, inheritPlanNumberSZS);
        result = HashCodeUtil.hash(result, childListElcatFilter);
        result = HashCodeUtil.hash(result, elementInfo);
        result = HashCodeUtil.hash(result, elementPropertyInfo);
        result = HashCodeUtil.hash(result, elementReferenceInfo);
        result = HashCodeUtil.hash(result, elementChildGroupInfo);
        result = HashCodeUtil.hash(result, childList);
        return result;
    }

    /**
     * Writes the type marker, then the base request as a nested construct, then only the parts
     * that are set, in the same order decode reads them.
     */
    public void encode(EncodeData buffer) throws EncodeDataException
    {
        // The leading TAG_CHOICE value marks the request type to whoever decodes the buffer;
        // decode here does not read it.
        buffer.encodeUnsigned(TAG_CHOICE, RequestType.ELEMENTCONTENTREQUEST.toInt());
        // Base class fields are wrapped in their own construct so decode can enter and leave them
        // as one unit.
        buffer.beginConstruct(TAG_BASE_ELEMENT_REQUEST);
        super.encode(buffer);
        buffer.endConstruct();

        // Flags are written only when true and the category only when it is not NONE. A missing
        // tag therefore decodes to the field default, which for the category is NONE.
        if (elementInfoRequired)
            buffer.encodeBoolean(TAG_ELEMENTINFO_REQ, elementInfoRequired);
        if (propertyInfoRequired)
            buffer.encodeBoolean(TAG_PROPERTYINFO_REQ, propertyInfoRequired);
        if (referenceInfoRequired)
            buffer.encodeBoolean(TAG_REFERENCEINFO_REQ, referenceInfoRequired);
        if (childGroupInfoRequired)
            buffer.encodeBoolean(TAG_CHILDGROUPINFO_REQ, childGroupInfoRequired);
        if (featureCategory != FeatureCategory.NONE)
            buffer.encodeUnsigned(TAG_FEATURECAT, featureCategory.toInt());

        // Null result fields are skipped entirely, and decode then leaves the matching field null.
        if (elementInfo != null)
        {
            buffer.beginConstruct(TAG_ELEMENINFO);
            elementInfo.encode(buffer);
            buffer.endConstruct();
        }
        
        if (elementPropertyInfo != null)
        {
             // Each list is a construct whose first entry is its length under the list's own tag,
             // followed by one TAG_CHOICE construct per item.
             buffer.beginConstruct(TAG_PROPERTYINFO);
             // Example: three property infos give a count of 3 followed by three nested item
             // constructs.
             buffer.encodeUnsigned(TAG_PROPERTYINFO, elementPropertyInfo.length);
             for (int i=0; i < elementPropertyInfo.length; i++)
             {
                 buffer.beginConstruct(TAG_CHOICE);
                 elementPropertyInfo[i].encode(buffer);
                 buffer.endConstruct();
             }
             buffer.endConstruct();
        }

        if (elementReferenceInfo != null)
        {
             buffer.beginConstruct(TAG_REFERENCEINFO);
             buffer.encodeUnsigned(TAG_REFERENCEINFO, elementReferenceInfo.length);
             for (int i=0; i < elementReferenceInfo.length; i++)
             {
                 buffer.beginConstruct(TAG_CHOICE);
                 elementReferenceInfo[i].encode(buffer);
                 buffer.endConstruct();
             }
             buffer.endConstruct();
        }

        if (elementChildGroupInfo != null)
        {
             buffer.beginConstruct(TAG_CHILDGROUPINFO);
             buffer.encodeUnsigned(TAG_CHILDGROUPINFO, elementChildGroupInfo.length);
             for (int i=0; i < elementChildGroupInfo.length; i++)
             {
                 buffer.beginConstruct(TAG_CHOICE);
                 elementChildGroupInfo[i].encode(buffer);
                 buffer.endConstruct();
             }
             buffer.endConstruct();
        }

        // The child list flag sits after the feature lists in the order, and decode checks for it
        // at the same point.
        if (isChildListRequired)
            buffer.encodeBoolean(TAG_CHILDLIST_REQ, isChildListRequired);

        // Filter categories are written as plain unsigned values, not item constructs, since each
        // category is a single int.
        if (childListElcatFilter != null)
        {
             buffer.beginConstruct(TAG_CHILDLIST_ELCAT_FILTER);
             buffer.encodeUnsigned(TAG_CHILDLIST_ELCAT_FILTER, childListElcatFilter.length);
             for (int i=0; i < childListElcatFilter.length; i++)
                 buffer.encodeUnsigned(TAG_CHILDLIST_ELCAT_FILTER, childListElcatFilter[i].toInt());
             buffer.endConstruct();
        }

        if (childList != null)
        {
             buffer.beginConstruct(TAG_CHILDLIST);
             buffer.encodeUnsigned(TAG_CHILDLIST, childList.length);
             for (int i=0; i < childList.length; i++)
             {
                 buffer.beginConstruct(TAG_CHOICE);
                 childList[i].encode(buffer);
                 buffer.endConstruct();
             }
             buffer.endConstruct();
        }

        // The two inherit flags come last, again only when true.
        if (inheritCustomerText )
        {
            buffer.encodeBoolean(TAG_INHERIT_CUSTOMER_TEXT, inheritCustomerText);
        }

        if ( inheritPlanNumberSZS )
        {
            buffer.encodeBoolean(TAG_INHERIT_PLAN_NUMBER, inheritPlanNumberSZS);
        }

    }

    /**
     * Reads fields in the fixed order encode writes them; each optional part is read only if the
     * next tag matches, so a tag out of this order would be left unread.
     */
    public void decode(DecodeData buffer) throws DecodeDataException
    {
        // When the base construct is missing, a warning is logged and decoding goes on with the
        // remaining fields.
        if (buffer.peekTag() == TAG_BASE_ELEMENT_REQUEST)
        {
            buffer.beginConstruct();
            super.decode(buffer);
            buffer.endConstruct();
        }
        else
        {
            log.logp(Level.WARN, getClass().getName(), "decode", "expected TAG_BASE_ELEMENT_REQUEST is missing");
        }

        // Absent flag tags leave the field at its default of false, which matches encode writing
        // flags only when true.
        if (buffer.peekTag() == TAG_ELEMENTINFO_REQ)
            elementInfoRequired = buffer.decodeBoolean();
        if (buffer.peekTag() == TAG_PROPERTYINFO_REQ)
            propertyInfoRequired = buffer.decodeBoolean();
        if (buffer.peekTag() == TAG_REFERENCEINFO_REQ)
            referenceInfoRequired = buffer.decodeBoolean();
        if (buffer.peekTag() == TAG_CHILDGROUPINFO_REQ)
            childGroupInfoRequired = buffer.decodeBoolean();
        // The unsigned value is mapped back to a FeatureCategory instance through the shared Enum
        // lookup.
        if (buffer.peekTag()== TAG_FEATURECAT )
            featureCategory = (FeatureCategory) com.siemens.fsp.quickstep.types.Enum.valueOf(FeatureCategory.class, (int)buffer.decodeUnsigned());

        if (buffer.peekTag() == TAG_ELEMENINFO)
        {
            buffer.beginConstruct();
            elementInfo = TypeLibrary.createEposElementInfo(buffer);
            buffer.endConstruct();
        }

        // optionale elementarray
        ArrayList values = new ArrayList();
        if (buffer.peekTag() == TAG_PROPERTYINFO)
        {
            buffer.beginConstruct();
            // The count read first bounds the loop, and the loop also stops when peekTag reports
            // -1, so fewer items than announced give a shorter array.
            int size = (int)buffer.decodeUnsigned();
            for(int i=0; (buffer.peekTag() != -1) && (i<size); i++)
            {
                buffer.beginConstruct();
                values.add(TypeLibrary.createElementPropertyInfo(buffer));
                buffer.endConstruct();
            }
            // Converted to a typed array sized to the items actually read.
            elementPropertyInfo = (ElementPropertyInfo[])values.toArray(new ElementPropertyInfo[values.size()]);
            buffer.endConstruct();
        }

        // optionale elementarray
        if (buffer.peekTag() == TAG_REFERENCEINFO)
        {
            buffer.beginConstruct();
            int size = (int)buffer.decodeUnsigned();
            values.clear();
            for(int i=0; (buffer.peekTag() != -1) && (i<size); i++)
            {
                buffer.beginConstruct();
                values.add(TypeLibrary.createElementReferenceInfo(buffer));
                buffer.endConstruct();
            }
            elementReferenceInfo = (ElementReferenceInfo[])values.toArray(new ElementReferenceInfo[values.size()]);
            buffer.endConstruct();
        }

        // optionale elementarray
        if (buffer.peekTag() == TAG_CHILDGROUPINFO)
        {
            buffer.beginConstruct();
            int size = (int)buffer.decodeUnsigned();
            values.clear();
            for(int i=0; (buffer.peekTag() != -1) && (i<size); i++)
            {
                buffer.beginConstruct();
                values.add(TypeLibrary.createElementChildGroupInfo(buffer));
                buffer.endConstruct();
            }
            elementChildGroupInfo = (ElementChildGroupInfo[])values.toArray(new ElementChildGroupInfo[values.size()]);
            buffer.endConstruct();
        }

        // Read at the same place encode writes it, between the child-group list and the filter.
        if (buffer.peekTag() == TAG_CHILDLIST_REQ)
            isChildListRequired = buffer.decodeBoolean();

        // optionale elementarray
        if (buffer.peekTag() == TAG_CHILDLIST_ELCAT_FILTER)
        {
            buffer.beginConstruct();
            int size = (int)buffer.decodeUnsigned();
            values.clear();
            for(int i=0; (buffer.peekTag() != -1) && (i<size); i++)
            {
                // Filter entries are read as bare unsigned values without item constructs,
                // mirroring encode.
                values.add(com.siemens.fsp.quickstep.types.Enum.valueOf(ElementCategory.class, (int)buffer.decodeUnsigned()));
            }
            childListElcatFilter = (ElementCategory[])values.toArray(new ElementCategory[values.size()]);
            buffer.endConstruct();
        }

        // optionale elementarray
        if (buffer.peekTag() == TAG_CHILDLIST)
        {
            buffer.beginConstruct();
            int size = (int)buffer.decodeUnsigned();
            values.clear();
            for(int i=0; (buffer.peekTag() != -1) && (i<size); i++)
            {
                buffer.beginConstruct();
                values.add(TypeLibrary.createEposObjectId(buffer));
                buffer.endConstruct();
            }
            childList = (EposObjectId[])values.toArray(new EposObjectId[values.size()]);
            buffer.endConstruct();
        }

        // The inherit flags are last in the order and default to false when absent.
        if (buffer.peekTag() == TAG_INHERIT_CUSTOMER_TEXT)
            inheritCustomerText = buffer.decodeBoolean();

        if (buffer.peekTag() == TAG_INHERIT_PLAN_NUMBER)
            inheritPlanNumberSZS = buffer.decodeBoolean();
    }

    // getter and setter methods

    public void setElementInfoRequired(boolean bElementInfoRequired)
    {
        this.elementInfoRequired = bElementInfoRequired;
    }

    public boolean isElementInfoRequired()
    {
        return elementInfoRequired;
    }

    public void setPropertyInfoListRequired(boolean bPropertyInfoRequired)
    {
        this.propertyInfoRequired = bPropertyInfoRequired;
    }

    public boolean isPropertyInfoListRequired()
    {
        return propertyInfoRequired;
    }

    public void setReferenceInfoListRequired(boolean bReferenceInfoRequired)
    {
        this.referenceInfoRequired = bReferenceInfoRequired;
    }

    public boolean isReferenceInfoListRequired()
    {
        return referenceInfoRequired;
    }

    public void setChildGroupInfoListRequired(boolean bChildGroupInfoRequired)
    {
        this.childGroupInfoRequired = bChildGroupInfoRequired;
    }

    public boolean isChildGroupInfoListRequired()
    {
        return childGroupInfoRequired;
    }

    public void setFeatureCategory(FeatureCategory featureCategory)
    {
        this.featureCategory = featureCategory;
    }

    public FeatureCategory getFeatureCategory()
    {
        return featureCategory;
    }

    public void setInheritCustomerText(boolean isInheritCustomerText)
    {
        this.inheritCustomerText = isInheritCustomerText;
    }

    public boolean isInheritCustomerText()
    {
        return inheritCustomerText;
    }

    public void setInheritPlanNumberSZS(boolean isInheritPlanNumberSZS)
    {
        this.inheritPlanNumberSZS = isInheritPlanNumberSZS;
    }

    public boolean isInheritPlanNumberSZS()
    {
        return inheritPlanNumberSZS;
    }

    public void setChildListRequired(boolean isRequired)
    {
        this.isChildListRequired = isRequired;
    }

    public boolean isChildListRequired()
    {
        return isChildListRequired;
    }

    public void setChildListElcatFilter(ElementCategory[] elementCategories)
    {
        this.childListElcatFilter = elementCategories;
    }

    public ElementCategory[] getChildListElcatFilter()
    {
        return childListElcatFilter;
    }

    public void setElementInfo(EposElementInfo elementInfo)
    {
        this.elementInfo = elementInfo;
    }

    public EposElementInfo getElementInfo()
    {
        return elementInfo;
    }

    /**
     * Setting any of the result arrays reruns truncation, so a later setter can also shorten
     * arrays set earlier.
     */
    public void setPropertyInfoList(ElementPropertyInfo[] elementPropertyInfo)
    {
        this.elementPropertyInfo = elementPropertyInfo;
        limitRequestSize();
    }

    public ElementPropertyInfo[] getPropertyInfoList()
    {
        return elementPropertyInfo;
    }

    public void setReferenceInfoList(ElementReferenceInfo[] elementReferenceInfo)
    {
        this.elementReferenceInfo = elementReferenceInfo;
        limitRequestSize();
    }

    public ElementReferenceInfo[] getReferenceInfoList()
    {
        return elementReferenceInfo;
    }

    public void setChildGroupInfoList(ElementChildGroupInfo[] elementChildGroupInfo)
    {
        this.elementChildGroupInfo = elementChildGroupInfo;
        limitRequestSize();
    }

    public ElementChildGroupInfo[] getChildGroupInfoList()
    {
        return elementChildGroupInfo;
    }

    /**
     * The child list is capped against its own limit, independently of the feature lists.
     */
    public void setChildList(EposObjectId[] EposObjectIds)
    {
        this.childList = EposObjectIds;
        limitRequestSize();
    }

    public EposObjectId[] getChildList()
    {
        return childList;
    }

    /**
     * Caps the feature lists in priority order: property infos first, then references, then child
     * groups, with their summed length kept at or below MAX_FEATURELIST_SIZE; the child list has
     * its own cap.
     */
    private void limitRequestSize()
    // check input of result param in order to truncate if size exceeds configured limit
    {
        // sumSize counts the feature entries kept so far; once a list is truncated, the later
        // lists are emptied and not counted.
        int sumSize = 0;
        boolean featureSizelimitReached = false;
        if (elementPropertyInfo != null)
        {
            // Example with a limit of 10: 12 property infos are cut to the first 10, and the
            // reference and child-group lists become empty arrays.
            if (elementPropertyInfo.length > MAX_FEATURELIST_SIZE)
            {
                ElementPropertyInfo[] tmpArray = new ElementPropertyInfo[MAX_FEATURELIST_SIZE];
                System.arraycopy(elementPropertyInfo, 0, tmpArray, 0, MAX_FEATURELIST_SIZE);
                elementPropertyInfo = tmpArray;
                // all following informations can now be dropped in order to meet size requirements
                elementReferenceInfo = new ElementReferenceInfo[0]; // empty array
                elementChildGroupInfo = new ElementChildGroupInfo[0]; // empty array
                // Skips the later checks, because the lists after this one are already empty.
                featureSizelimitReached = true;
            }
            else
            {
                sumSize = elementPropertyInfo.length;
            }
        }

        // Example with a limit of 10: 4 property infos and 8 references exceed it, so the
        // references are cut to 6 and the child groups become empty.
        if (elementReferenceInfo != null && featureSizelimitReached == false)
        {
            if (elementReferenceInfo.length + sumSize > MAX_FEATURELIST_SIZE)
            {
                // sumSize never exceeds the limit at this point, so the new length is zero or
                // more.
                ElementReferenceInfo[] tmpArray = new ElementReferenceInfo[MAX_FEATURELIST_SIZE-sumSize];
                System.arraycopy(elementReferenceInfo, 0, tmpArray, 0, tmpArray.length);
                elementReferenceInfo = tmpArray;
                // all following informations can now be dropped in order to meet size requirements
                elementChildGroupInfo = new ElementChildGroupInfo[0]; // empty array
                featureSizelimitReached = true;
            }
            else
            {
                sumSize += elementReferenceInfo.length;
            }
        }

        // Example with a limit of 10: 4 property infos, 5 references and 3 child groups sum to 12,
        // so the child groups are cut to 1.
        if (elementChildGroupInfo != null && featureSizelimitReached == false)
        {
            if (elementChildGroupInfo.length + sumSize > MAX_FEATURELIST_SIZE)
            {
                // Only the first entries are kept, since the copy always starts at index zero.
                ElementChildGroupInfo[] tmpArray = new ElementChildGroupInfo[MAX_FEATURELIST_SIZE-sumSize];
                System.arraycopy(elementChildGroupInfo, 0, tmpArray, 0, tmpArray.length);
                elementChildGroupInfo = tmpArray;
                featureSizelimitReached = true;
            }
        }

        // Logs once for the feature lists, whichever of them was cut, and marks the result as
        // truncated.
        if (featureSizelimitReached)
        {
            String mess = "Number of elements is result exceeds limit and will be truncated!"
                            + " Maximum allowed elements: " + MAX_FEATURELIST_SIZE;
            if (log.isLoggable(Level.INFO))
                log.logp(Level.INFO, this.getClass().toString(), "limitRequestSize", mess);
            // The truncated flag is only ever set here, never cleared, so it stays set after a
            // later call that needs no truncation.
            setTruncated(true);
        }

        // Example with a child list limit of 100: 150 ids are cut to the first 100, logged, and
        // the result marked truncated.
        if (childList != null)
        {
            if (childList.length > MAX_CHILDLIST_SIZE)
            {
                EposObjectId[] tmpArray = new EposObjectId[MAX_CHILDLIST_SIZE];
                System.arraycopy(childList, 0, tmpArray, 0, tmpArray.length);
                childList = tmpArray;
                String mess = "Number of ChildList elements in result exceeds limit and will be truncated!"
                               + " Maximum allowed ChildList elements: " + MAX_CHILDLIST_SIZE;
                if (log.isLoggable(Level.INFO))
                    log.logp(Level.INFO, this.getClass().toString(), "limitRequestSize", mess);
                setTruncated(true);
            }
        }
    }

    /**
     * Returns false after correcting the first inconsistent input it finds; the category check is
     * not reached when the filter check already failed.
     */
    public boolean checkInputParams()
    {
        // A filter without a required child list is dropped.
        if (!isChildListRequired && (childListElcatFilter != null))
        {
            childListElcatFilter = null;
            return false;
        }

        // The three nested ifs act as one condition: any category other than NONE, CONFIG or
        // PROCESS, null included, is reset to NONE.
        if (featureCategory != FeatureCategory.NONE)
        if (featureCategory != FeatureCategory.CONFIG)
        if (featureCategory != FeatureCategory.PROCESS)
        {
            featureCategory = FeatureCategory.NONE;
            return false;
        }
        return true;
    }

    /**
     * A child list in a result that did not ask for one is discarded, and false reports the
     * correction.
     */
    public boolean checkOutputParams()
    {
        if (!isChildListRequired && (childList != null))
        {
            childList = null;
            return false;
        }
        return true;
    }


    /**
     * Builds one string of the request fields, each preceded by delim, and appends it after the
     * base class text.
     */
    public String requestFieldsToString(boolean isDetailed, String delim)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(delim);
        sb.append("ElementInfoRequired: " + elementInfoRequired);
        sb.append(delim);
        sb.append("PropertyInfoRequired: " +propertyInfoRequired);
        sb.append(delim);
        sb.append("ReferenceInfoRequired: " + referenceInfoRequired);
        sb.append(delim);
        sb.append("ChildGroupInfoRequired: " + childGroupInfoRequired);
        sb.append(delim);
        // The category is checked for null here, unlike in hashCode.
        sb.append("FeatureCategory: " + (featureCategory == null ? "null" : featureCategory.toString()));
        sb.append(delim);
        sb.append("InheritCustomerText: " + inheritCustomerText);
        sb.append(delim);
        sb.append("InheritPlanNumberSZS: " + inheritPlanNumberSZS);
        sb.append(delim);
        sb.append("ChildListRequired: " + isChildListRequired);
        sb.append(delim);
        String childListElcatFilterString = "null";
        if (childListElcatFilter != null)
             childListElcatFilterString = Util.arrayToString(childListElcatFilter, isDetailed);
        sb.append("ChildListElcatFilter: " + childListElcatFilterString);

        // Base class fields come first, so the output reads from general to specific.
        return super.requestFieldsToString(isDetailed, delim) + sb.toString();
    }

    /**
     * Same layout as requestFieldsToString, but for the result fields, with each null field
     * printed as the word null.
     */
    public String resultFieldsToString(boolean isDetailed, String delim)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(delim);
        sb.append("ElementInfo: "
                  + (elementInfo == null ? "null" : elementInfo.toString()));
        sb.append(delim);
        String elementPropertyInfoString = "null";
        if (elementPropertyInfo != null)
            elementPropertyInfoString = Util.arrayToString(elementPropertyInfo, isDetailed);
        sb.append("ElementPropertyInfo: " + elementPropertyInfoString);
        sb.append(delim);
        String elementReferenceInfoString = "null";
        if (elementReferenceInfo != null)
            elementReferenceInfoString = Util.arrayToString(elementReferenceInfo, isDetailed);
        sb.append("ElementReferenceInfo: " + elementReferenceInfoString);
        sb.append(delim);
        String elementChildGroupInfoString = "null";
        if (elementChildGroupInfo != null)
            elementChildGroupInfoString = Util.arrayToString(elementChildGroupInfo, isDetailed);
        sb.append("ElementChildGroupInfo: " + elementChildGroupInfoString);
        sb.append(delim);
        String childListString = "null";
        if (childList != null)
            childListString = Util.arrayToString(childList, isDetailed);
        sb.append("ChildList: " + childListString);

        return super.resultFieldsToString(isDetailed, delim) + sb.toString();
    }


    /**
     * Prints the request id, then request fields and result fields separated by commas.
     */
    public String toString()
    {
        String printout = "";

        printout = "RequestID: " + this.getRequestId();
        boolean isDetailed = false;
        // Detail depends on the logger level at call time: arrays are printed in detail only when
        // TRACE is enabled.
        if(log.isLoggable(Level.TRACE))
            isDetailed = true;
        printout += this.requestFieldsToString(isDetailed, ",  ")
                  + this.resultFieldsToString(isDetailed, ",  ");
        return printout;
    }
}

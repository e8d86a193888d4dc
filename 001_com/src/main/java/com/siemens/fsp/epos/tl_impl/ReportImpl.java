/*
 * The abstract base of the reports, holding the creation time, an optional title and an optional
 * addressed element. It encodes them inside the base-report construct that each subclass writes.
 * dateTime starts as the current time from the OS time service, and zero or null fields are left
 * out of the encoding. The package constants give the outer tags and the MAX_BODY_SIZE cap that
 * subclasses share. Subclasses supply the body and the two abstract size queries.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.Report;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.oss.OSServices;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

public abstract class ReportImpl implements Report
{
	/**
	 * These inner tags are valid only inside the base-report construct.
	 */
	private static final int TAG_DATE_TIME = 1;
	private static final int TAG_TITLE = 2;
	private static final int TAG_ADDRESS_ELEMENT = 3;
	
	/** Used for encoding and decoding */
	static final int TAG_CHOICE_REPORT_TYPE = 1;
	static final int TAG_BASE_REPORT = 2;
	static final int TAG_BODY = 3;
	static final int TAG_ORIG_BODY_SIZE = 4;

	static final int MAX_BODY_SIZE = 250;
	
	/**
	 * Set at construction, so each new report carries a non-zero time unless setDateTime(0) is
	 * called, which then drops the field from the encoding.
	 */
	private long dateTime = OSServices.getTimeService().getTimeInMillis();
	private MessageText title;
	private EposElementInfo addressedElement; 
	
	ReportImpl()
	{
	}
	
	ReportImpl(DecodeData buffer) throws DecodeDataException
	{
		decode(buffer);
	}
	
	public EposElementInfo getAddressedElement()
	{
		return addressedElement;
	}

	public long getDateTime()
	{
		return dateTime;
	}

	public MessageText getTitle()
	{
		return title;
	}

	public void setAddressedElement(EposElementInfo addressedElement)
	{
		this.addressedElement = addressedElement;
	}

	public void setDateTime(long date)
	{
		this.dateTime = date;
	}

	public void setTitle(MessageText title)
	{
		this.title = title;
	}

	public void encode(EncodeData buffer) throws EncodeDataException
	{
		if (dateTime != 0)
		{
			buffer.encodeUnsigned(TAG_DATE_TIME, dateTime);
		}

		if (title != null)
		{
			buffer.beginConstruct(TAG_TITLE);
			title.encode(buffer);
			buffer.endConstruct();
		}

		if (addressedElement != null)
		{
			buffer.beginConstruct(TAG_ADDRESS_ELEMENT);
			addressedElement.encode(buffer);
			buffer.endConstruct();
		}
	}

	public void decode(DecodeData buffer) throws DecodeDataException
	{
		// Each optional field is peeked once, in tag order 1, 2, 3. They must therefore arrive in
		// the order encode writes them, and a field out of order is not read.
		if (buffer.peekTag() == TAG_DATE_TIME)
		{
			dateTime = buffer.decodeUnsigned();
		}

		if (buffer.peekTag() == TAG_TITLE)
		{
			buffer.beginConstruct();
			title = TypeLibrary.createMessageText(buffer);
			buffer.endConstruct();
		}

		if (buffer.peekTag() == TAG_ADDRESS_ELEMENT)
		{
			buffer.beginConstruct();
			addressedElement = TypeLibrary.createEposElementInfo(buffer);
			buffer.endConstruct();
		}
	}
	
	public boolean equals(Object other)
	{
		if (other == this)
		{
			return true;
		}

		// The type test is against ReportImpl, so at this level any two report kinds with matching
		// base fields compare equal. Subclasses add their own type test.
		if ((other == null) || !(other instanceof ReportImpl))
		{
			return false;
		}
		
		ReportImpl o = (ReportImpl) other;
		
		return 
			dateTime == o.dateTime &&
			Util.compare(addressedElement, o.addressedElement) &&
			Util.compare(title, o.title);
	}
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append("Report:");
		sb.append(" title=" + (title == null ? "null" : title.toString()));
		sb.append(", dateTime=" + dateTime);
		sb.append(", addressedElement=" + (addressedElement == null ? "null" : addressedElement.toString()));
		
		return sb.toString();
	}

	public int hashCode()
	{
		int hashCode = 23;
		
		hashCode = HashCodeUtil.hash( hashCode, addressedElement );
		hashCode = HashCodeUtil.hash( hashCode, title );
		hashCode = HashCodeUtil.hash( hashCode, dateTime );
		
		return hashCode;
	}

	public abstract boolean isTruncated();
	
	public abstract int getTotalBodySize();
}

/*
 * A report holding up to MAX_BODY_SIZE element-properties messages on top of the shared ReportImpl
 * fields. setBody keeps the first MAX_BODY_SIZE entries of a longer array and records its full
 * length in origBodySize, which isTruncated and getTotalBodySize read. encode writes the
 * report-type choice value 3, the base report as a construct, each body item in a tag-0 construct,
 * and the original size only when it is non-zero. decode reads the same layout, starting at the
 * base-report tag.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.ElementPropertiesMessage;
import com.siemens.fsp.epos.tl.ReportElementProperties;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.util.ArrayList;

public class ReportElementPropertiesImpl extends ReportImpl implements
		ReportElementProperties
{
	private ElementPropertiesMessage[] body = new ElementPropertiesMessage[0];
	/**
	 * Zero means the body was not truncated. Otherwise it holds the length of the array passed to
	 * setBody, or the decoded original size.
	 */
	private int origBodySize;
	
	public ReportElementPropertiesImpl()
	{
	}
	
	public ReportElementPropertiesImpl(DecodeData buffer) throws DecodeDataException
	{
		decode(buffer);
	}

	@Override
	public boolean isTruncated()
	{
		return origBodySize != 0;
	}
	
	@Override
	public int getTotalBodySize()
	{
		return (origBodySize != 0) ? origBodySize : body.length;
	}

	@Override
	public ElementPropertiesMessage[] getBody()
	{
		return body;
	}

	@Override
	public void setBody(ElementPropertiesMessage[] body)
	{
		if (body == null)
		{
			this.body = new ElementPropertiesMessage[0];
		}
		else if (body.length > MAX_BODY_SIZE)
		{
			// Example: an array of 300 messages keeps the first 250, origBodySize becomes 300,
			// isTruncated returns true and getTotalBodySize returns 300.
			origBodySize = body.length;
			this.body = new ElementPropertiesMessage[MAX_BODY_SIZE];
			System.arraycopy(body, 0, this.body, 0, MAX_BODY_SIZE);
		}
		else
		{
			// The array is kept by reference, so later changes by the caller show in this report.
			this.body = body;
			origBodySize = 0;
		}
	}
	
	public void encode(EncodeData buffer) throws EncodeDataException
	{		
		buffer.encodeUnsigned(TAG_CHOICE_REPORT_TYPE, 3L);

		//Report base
		buffer.beginConstruct(TAG_BASE_REPORT);
		super.encode(buffer);
		buffer.endConstruct();
		
		//Body
		if (body.length > 0)
		{
			buffer.beginConstruct(TAG_BODY);

			for (int i = 0; i < body.length; i++)
			{
				buffer.beginConstruct(0);
				body[i].encode(buffer);
				buffer.endConstruct();
			}

			buffer.endConstruct();
		}
		
		//Orig body size
		if (origBodySize != 0)
		{
			buffer.encodeUnsigned(TAG_ORIG_BODY_SIZE, origBodySize);
		}
	}
	
	public void decode(DecodeData buffer) throws DecodeDataException
	{
		// decode expects the buffer positioned after the report-type choice value. The base report
		// is mandatory, while body and original size are optional and keep their current values
		// when their tags are absent.
		if (buffer.peekTag() == TAG_BASE_REPORT)
		{
			buffer.beginConstruct();
			super.decode(buffer);
			buffer.endConstruct();
		}
		else
		{
			throw new DecodeDataException("Report base tag not found");
		}

		if (buffer.peekTag() == TAG_BODY)
		{
			buffer.beginConstruct();
			
			ArrayList bodyElements = new ArrayList();
			
			// -1 marks the end of the construct
			while (buffer.peekTag() != -1)
			{
				buffer.beginConstruct();
				// Each body item sits in its own construct, matching the tag-0 wrapper written by
				// encode.
				bodyElements.add( TypeLibrary.createElementPropertiesMessage(buffer) );
				buffer.endConstruct();
			}

			body = (ElementPropertiesMessage[])bodyElements.toArray(new ElementPropertiesMessage[bodyElements.size()]);

			buffer.endConstruct();
		}

		if (buffer.peekTag() == TAG_ORIG_BODY_SIZE)
		{
			origBodySize = (int) buffer.decodeUnsigned();
		}
	}
	
	public boolean equals(Object other)
	{
		if (other == this)
		{
			return true;
		}

		if ((other == null) || !(other instanceof ReportElementPropertiesImpl))
		{
			return false;
		}
		
		ReportElementPropertiesImpl o = (ReportElementPropertiesImpl) other;
		
		return 
			super.equals(o) && 
			Util.compare(body, o.body) &&
			origBodySize == o.origBodySize;
	}
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer(super.toString());
		
		if (body.length > 0)
		{
			StringBuffer sbBody = new StringBuffer();
			for (int i = 0; i < body.length; i++)
			{
				if (i != 0)
				{
					sbBody.append(", ");
				}
				sbBody.append(body[i].toString());
			}
			
			sb.append(", body=[" + sbBody + "]");
		}
		else
		{
			sb.append(", body=empty");
		}
		
		sb.append(", isTruncated=" + isTruncated());
		
		return sb.toString();
	}
	
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode += 23;
		
		hashCode = HashCodeUtil.hash( hashCode, body );
		hashCode = HashCodeUtil.hash( hashCode, origBodySize );
		
		return hashCode;
	}
}

/*
 * A report whose body is an array of element messages, capped at MAX_BODY_SIZE entries and layered
 * on the date, title and addressed element kept by ReportImpl. Truncation by setBody is remembered
 * in origBodySize, so isTruncated and getTotalBodySize still reflect the length the caller
 * supplied. The wire form is the report-type choice value 2, then the base report construct, then
 * an optional body construct of tag-0 items, then an optional original size. decode mirrors this
 * layout.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.ElementMessage;
import com.siemens.fsp.epos.tl.ReportElements;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.util.ArrayList;

public class ReportElementsImpl extends ReportImpl implements ReportElements
{
	private ElementMessage[] body = new ElementMessage[0];
	private int origBodySize;
	
	public ReportElementsImpl()
	{
	}
	
	public ReportElementsImpl(DecodeData buffer) throws DecodeDataException
	{
		decode(buffer);
	}
	
	public ElementMessage[] getBody()
	{
		return body;
	}

	public void setBody(ElementMessage[] e)
	{
		if (e == null)
		{
			body = new ElementMessage[0];
		}
		else if (e.length > MAX_BODY_SIZE)
		{
			// Only the first MAX_BODY_SIZE entries are copied into a new array. For 251 messages,
			// origBodySize is 251 and the last one is dropped.
			origBodySize = e.length;
			body = new ElementMessage[MAX_BODY_SIZE];
			System.arraycopy(e, 0, body, 0, MAX_BODY_SIZE);
		}
		else
		{
			body = e;
			// Reset so that an earlier truncation no longer counts once a fitting array is set.
			origBodySize = 0;
		}
	}
	
	public int getTotalBodySize()
	{
		return (origBodySize != 0) ? origBodySize : body.length;
	}
	
	public boolean isTruncated()
	{
		return origBodySize != 0;
	}
	
	public void encode(EncodeData buffer) throws EncodeDataException
	{		
		buffer.encodeUnsigned(TAG_CHOICE_REPORT_TYPE, 2L);

		//Report base
		buffer.beginConstruct(TAG_BASE_REPORT);
		super.encode(buffer);
		buffer.endConstruct();
		
		//Body
		if (body.length > 0)
		{
			// An empty body writes no body construct at all, and decode then leaves body as it
			// was.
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
				bodyElements.add( TypeLibrary.createElementMessage(buffer) );
				buffer.endConstruct();
			}

			body = (ElementMessage[])bodyElements.toArray(new ElementMessage[bodyElements.size()]);

			buffer.endConstruct();
		}

		if (buffer.peekTag() == TAG_ORIG_BODY_SIZE)
		{
			// decodeUnsigned yields a long, which is narrowed here to int.
			origBodySize = (int) buffer.decodeUnsigned();
		}
	}
	
	public boolean equals(Object other)
	{
		if (other == this)
		{
			return true;
		}

		if ((other == null) || !(other instanceof ReportElementsImpl))
		{
			return false;
		}
		
		ReportElementsImpl o = (ReportElementsImpl) other;
		
		// Two reports are equal only if the base fields, the element messages compared by
		// Util.compare, and the original size all match. A truncated report therefore never equals
		// an untruncated one with the same items.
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

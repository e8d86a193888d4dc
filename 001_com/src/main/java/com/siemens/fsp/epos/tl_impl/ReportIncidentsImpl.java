/*
 * A report of incident data holders that shares the base fields and encoding with the other
 * ReportImpl subclasses and is marked on the wire by report-type choice value 1. setBody caps the
 * body at MAX_BODY_SIZE entries and records a longer input's length in origBodySize.
 * getTotalBodySize and isTruncated report from that field. encode and decode handle the same
 * sequence: the base construct, an optional body of tag-0 items, and an optional original size.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.IncidentDataHolder;
import com.siemens.fsp.epos.tl.ReportIncidents;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.util.ArrayList;

public class ReportIncidentsImpl extends ReportImpl implements ReportIncidents
{
	private IncidentDataHolder[] body = new IncidentDataHolder[0];
	/**
	 * Non-zero only after truncation, either from setBody or from a decoded original-size field.
	 */
	private int origBodySize;
	
	public ReportIncidentsImpl()
	{
	}
	
	public ReportIncidentsImpl(DecodeData buffer) throws DecodeDataException
	{
		decode(buffer);
	}
	
	public IncidentDataHolder[] getBody()
	{
		return body;
	}

	public void setBody(IncidentDataHolder[] e)
	{
		if (e == null)
		{
			// A null array becomes an empty body, which encode then omits.
			body = new IncidentDataHolder[0];
		}
		else if (e.length > MAX_BODY_SIZE)
		{
			origBodySize = e.length;
			body = new IncidentDataHolder[MAX_BODY_SIZE];
			System.arraycopy(e, 0, body, 0, MAX_BODY_SIZE);
		}
		else
		{
			body = e;
			origBodySize = 0;
		}
	}
	
	public int getTotalBodySize()
	{
		// Example: after setting 400 holders, body has 250 entries and this returns 400. After
		// setting 10, it returns 10.
		return (origBodySize != 0) ? origBodySize : body.length;
	}

	public boolean isTruncated()
	{
		return origBodySize != 0;
	}
	
	public void encode(EncodeData buffer) throws EncodeDataException
	{		
		// This choice value tells a reader which report kind follows. It is written outside the
		// base construct, and decode here does not read it.
		buffer.encodeUnsigned(TAG_CHOICE_REPORT_TYPE, 1L);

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
				// TypeLibrary builds each holder from its tag-0 construct. The holders are
				// collected in a list because the count is not known until the end marker.
				bodyElements.add( TypeLibrary.createIncidentDataHolder(buffer) );
				buffer.endConstruct();
			}

			body = (IncidentDataHolder[])bodyElements.toArray(new IncidentDataHolder[bodyElements.size()]);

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

		if ((other == null) || !(other instanceof ReportIncidentsImpl))
		{
			return false;
		}
		
		ReportIncidentsImpl o = (ReportIncidentsImpl) other;
		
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
		// Mixes the base hash with the body and origBodySize, matching the fields that equals
		// compares.
		hashCode += 23;
		
		hashCode = HashCodeUtil.hash( hashCode, body );
		hashCode = HashCodeUtil.hash( hashCode, origBodySize );
		
		return hashCode;
	}
}

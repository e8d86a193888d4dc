/*
 * Holds a report made of the base fields handled by ReportImpl plus a body of up to 250
 * InspectionData elements, and moves it to and from tagged codec buffers. setBody cuts a longer
 * body and records its full length in origBodySize, which isTruncated and getTotalBodySize report.
 * encode writes the value 5 under tag 1, then the base report in construct 2, the body in
 * construct 3 and the full length under tag 4. decode reads back in the same order, starting at
 * construct 2.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.InspectionData;
import com.siemens.fsp.epos.tl.ReportInspectionData;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.util.ArrayList;

//////////////////////////////////////////////////////////////////
/**
 ReportInspectionDataImpl, implementation of ReportInspectionData.
 The body holds at most 250 InspectionData elements; a longer body
 is truncated and its original size is kept.
 */
//////////////////////////////////////////////////////////////////
public class ReportInspectionDataImpl extends ReportImpl
		implements ReportInspectionData {
	private InspectionData[] body = new InspectionData[0];
	/**
	 * Zero means the body is not truncated; otherwise it holds the length of the body passed to
	 * setBody before that body was cut to 250.
	 */
	private int origBodySize;


	public ReportInspectionDataImpl() {
	}

	public ReportInspectionDataImpl( DecodeData buffer ) throws DecodeDataException {
		decode(buffer);
	}

	public boolean isTruncated() {
		return origBodySize != 0;
	}
	public int getTotalBodySize() {
		if (origBodySize != 0)
			{return origBodySize;}
		else
			{return body.length;}
	}

	public InspectionData[] getBody() {
		return body;
	}
	/**
	 * Example: with 300 elements, the first 250 are kept, origBodySize becomes 300 and
	 * getTotalBodySize returns 300. An array of 250 or fewer is stored as given, not copied, and
	 * clears origBodySize.
	 */
	public void setBody( InspectionData[] body ) {
		if (body==null) {
			this.body = new InspectionData[0];
		}else if(body.length>250) {
			origBodySize = body.length;
			this.body = new InspectionData[250];
			System.arraycopy(body,0,this.body,0,250);
		}else {
			this.body=body;
			origBodySize = 0;
		}
	}


	public void encode( EncodeData buffer ) throws EncodeDataException {
		buffer.encodeUnsigned(1, 5L);
		buffer.beginConstruct(2);
		super.encode(buffer);
		buffer.endConstruct();

		if (body.length>0) {
			buffer.beginConstruct(3);
			for (int i=0;i<body.length;i++) {
				// Each element sits in its own construct with tag 0, which decode opens and closes
				// around every element.
				buffer.beginConstruct(0);
				body[i].encode(buffer);
				buffer.endConstruct();
			}
			buffer.endConstruct();
		}
		// Tag 4 is written only when the body is truncated, so a decoded copy with no tag 4 keeps
		// origBodySize at zero.
		if (origBodySize!=0)
			{buffer.encodeUnsigned(4, origBodySize);}
	}

	public void decode( DecodeData buffer ) throws DecodeDataException {
		// decode does not read the tag-1 value that encode writes first; it expects the buffer to
		// be at the base-report construct and throws if that construct is missing.
		if (buffer.peekTag() == 2) {
			buffer.beginConstruct();
			super.decode(buffer);
			buffer.endConstruct();
			if (buffer.peekTag() == 3) {
				buffer.beginConstruct();
				ArrayList bodyElements = new ArrayList();
				// Elements are read until peekTag returns -1 at the end of the tag-3 construct; no
				// limit of 250 is applied when decoding.
				while (buffer.peekTag() != -1) {
					buffer.beginConstruct();
					bodyElements.add(TypeLibrary.createInspectionData(buffer));
					buffer.endConstruct();
				}
				body = (InspectionData[]) bodyElements.toArray(new InspectionData[bodyElements.size()]);
				buffer.endConstruct();
			}
			if (buffer.peekTag() == 4) {
				origBodySize = (int)buffer.decodeUnsigned();
			}

		} else {
			throw new DecodeDataException("Report base tag not found");
		}
	}

	public boolean equals( Object other ) {
		if (other == this) {
			return true;
		}

		if (other == null || !(other instanceof ReportInspectionDataImpl)) {
			return false;
		}

		ReportInspectionDataImpl o = (ReportInspectionDataImpl) other;

		return super.equals(o)&&
				Util.compare(body, o.body)&&
				origBodySize==o.origBodySize;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		if (body.length>0) {
			StringBuffer sbBody=new StringBuffer();
			for (int i=0;i<body.length;i++) {
				if (i!=0) sbBody.append(", ");
				sbBody.append(body[i]);
			}
			sb.append(", body=[" + sbBody + "]");

		} else {
			sb.append(", body=empty");
		}
		sb.append(", isTruncated=" + isTruncated());
		return sb.toString();
	}

	public int hashCode() {
		int hashCode = super.hashCode() + 23;
		hashCode = HashCodeUtil.hash(hashCode, body);
		hashCode = HashCodeUtil.hash(hashCode, origBodySize);

		return hashCode;
	}
}

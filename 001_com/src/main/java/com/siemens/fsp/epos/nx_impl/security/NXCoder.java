/*
 * Shared integer constants for the NX protocol: the supported protocol version numbers and the tag
 * value of each PDU type. getTagName turns a tag value back into a readable name. Encoder takes
 * NX_PROTOCOL_MAX_SUPPORTED as its agreed version until setAgreedProtocolVersion changes it.
 */
package com.siemens.fsp.epos.nx_impl.security;

public class NXCoder {
	/* Protocol version skeletons */
	public static final int NX_PROTOCOL_V2	= 2;
	public static final int NX_PROTOCOL_V3	= 3;
	public static final int NX_PROTOCOL_V4  = 4;
	public static final int NX_PROTOCOL_V5  = 5;

	/**
	 * Encoder starts with this as its agreed version, so raising the maximum here changes what a
	 * new Encoder uses before any version is set on it.
	 */
	public static final int NX_PROTOCOL_MAX_SUPPORTED = NX_PROTOCOL_V5;

	/* PDU Tags supported by NX PROTOCOL */
	public static final int TAG_connectionRequest        	= 0;
	public static final int TAG_connectionConfirmation   	= 1;
	public static final int TAG_connectionKeyExchange    	= 2;
	public static final int TAG_disconnectRequest        	= 3;
	public static final int TAG_disconnectConfirmation   	= 4;
	public static final int TAG_heartbeat1               	= 5;
	public static final int TAG_heartbeat2               	= 6;
	public static final int TAG_confirmedDataRequest     	= 7;
	public static final int TAG_unconfirmedDataRequest   	= 8;
	public static final int TAG_acknowledge              	= 9;
	public static final int TAG_reject                   	= 10;
	public static final int TAG_abort                    	= 11;
	public static final int TAG_serviceAvailableReq 		= 12;
	public static final int TAG_serviceAvailableConf 		= 13;
	public static final int TAG_sessionChangeReq			= 14;
	public static final int TAG_connectionClientReq			= 15;
	public static final int TAG_hostListReq 				= 16;
	public static final int TAG_hostListConf 				= 17;
	public static final int TAG_sessionChangeConf			= 18;
	public static final int TAG_bc_heartbeat 				= 19;
	public static final int TAG_reject2 					= 20;
	public static final int TAG_packetList                  = 21;
	public static final int TAG_hostListResolvReq           = 22;
	public static final int TAG_hostListResolvAns           = 23;
	public static final int TAG_configInfo                  = 24;
	public static final int TAG_configInfoResponse          = 25;

	/**
	 * Each tag constant has its own case, so the method never returns null. For example, 20 gives
	 * "reject2", while a negative value or 26 falls to the default and gives "UnkownTag", spelled
	 * as it stands.
	 */
	public static  String getTagName ( int num)
	{
		String sTagName;
		switch (num)
		{
			case TAG_connectionRequest:	{sTagName="connectionRequest";break;}
			case TAG_connectionConfirmation:	{sTagName="connectionConfirmation" ;break;}
			case TAG_connectionKeyExchange:	{sTagName="connectionKeyExchange";break;}
			case TAG_disconnectRequest:	{sTagName="disconnectRequest";break;}
			case TAG_disconnectConfirmation:	{sTagName="disconnectConfirmation";break;}
			case TAG_heartbeat1:	{sTagName="heartbeat1";break;}
			case TAG_heartbeat2:	{sTagName="heartbeat2";break;}
			case TAG_confirmedDataRequest:	{sTagName="confirmedDataRequest";break;}
			case TAG_unconfirmedDataRequest:	{sTagName="unconfirmedDataRequest";break;}
			case TAG_acknowledge:	{sTagName="acknowledge";break;}
			case TAG_reject:	{sTagName="reject";break;}
			case TAG_abort:	{sTagName="abort";break;}
			case TAG_serviceAvailableReq:	{sTagName="serviceAvailableReq";break;}
			case TAG_serviceAvailableConf:	{sTagName="serviceAvailableConf";break;}
			case TAG_sessionChangeReq:	{sTagName="sessionChangeReq";break;}
			case TAG_connectionClientReq:	{sTagName="connectionClientReq";break;}
			case TAG_hostListReq:	{sTagName="hostListReq";break;}
			case TAG_hostListConf:	{sTagName="hostListConf";break;}
			case TAG_sessionChangeConf:	{sTagName="sessionChangeConf";break;}
			case TAG_bc_heartbeat:	{sTagName="bc_heartbeat";break;}
			case TAG_reject2:	{sTagName="reject2";break;}
			case TAG_packetList:	{sTagName="packetList";break;}
			case TAG_hostListResolvReq:	{sTagName="hostListResolvReq";break;}
			case TAG_hostListResolvAns:	{sTagName="hostListResolvAns";break;}
			case TAG_configInfo:	{sTagName="configInfo";break;}
			case TAG_configInfoResponse:	{sTagName="configInfoResponse";break;}
			default: {sTagName="UnkownTag";break;}
		}
		return sTagName;
	}
}

package com.siemens.fsp.epos.nx_impl.security;

public class NXCoder {
	/* Protocol version skeletons */
	public static final int NX_PROTOCOL_V2	= 2;
	public static final int NX_PROTOCOL_V3	= 3;
	public static final int NX_PROTOCOL_V4  = 4;
	public static final int NX_PROTOCOL_V5  = 5;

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

	public static  String getTagName ( int num)
	{
		String sTagName;
		switch (num)
		{
			case 0:	{sTagName="connectionRequest";break;}
			case 1:	{sTagName="connectionConfirmation" ;break;}
			case 2:	{sTagName="connectionKeyExchange";break;}
			case 3:	{sTagName="disconnectRequest";break;}
			case 4:	{sTagName="disconnectConfirmation";break;}
			case 5:	{sTagName="heartbeat1";break;}
			case 6:	{sTagName="heartbeat2";break;}
			case 7:	{sTagName="confirmedDataRequest";break;}
			case 8:	{sTagName="unconfirmedDataRequest";break;}
			case 9:	{sTagName="acknowledge";break;}
			case 10:	{sTagName="reject";break;}
			case 11:	{sTagName="abort";break;}
			case 12:	{sTagName="serviceAvailableReq";break;}
			case 13:	{sTagName="serviceAvailableConf";break;}
			case 14:	{sTagName="sessionChangeReq";break;}
			case 15:	{sTagName="connectionClientReq";break;}
			case 16:	{sTagName="hostListReq";break;}
			case 17:	{sTagName="hostListConf";break;}
			case 18:	{sTagName="sessionChangeConf";break;}
			case 19:	{sTagName="bc_heartbeat";break;}
			case 20:	{sTagName="reject2";break;}
			case 21:	{sTagName="packetList";break;}
			case 22:	{sTagName="hostListResolvReq";break;}
			case 23:	{sTagName="hostListResolvAns";break;}
			case 24:	{sTagName="configInfo";break;}
			case 25:	{sTagName="configInfoResponse";break;}
			default: {sTagName="UnkownTag";break;}
		}
		return sTagName;
	}
}

/*
 * Enum-style type with two states, UNMODIFIED (1) and UPDATED (2), each passing a name and an int
 * value to the base Enum.
 */
package com.siemens.fsp.epos.ins_impl;

public final class SubscriptionQueryState extends com.siemens.fsp.quickstep.types.Enum
{
	    public static final SubscriptionQueryState UNMODIFIED = new SubscriptionQueryState("UNMODIFIED", 0x1);
	    public static final SubscriptionQueryState UPDATED = new SubscriptionQueryState("UPDATED", 0x2);

	    public SubscriptionQueryState(final String stringValue, final int intValue)
	    {
	        super (stringValue, intValue);
	    }		
}

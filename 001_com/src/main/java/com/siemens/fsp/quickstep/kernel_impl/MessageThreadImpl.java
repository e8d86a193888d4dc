/*
 * Thread handle whose processMessage passes each message to the MessageSlot taken from its
 * ReThread when the handle is built.
 */
package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.MessageThread;

class MessageThreadImpl
    extends QuickThreadImpl
    implements MessageThread
{
    private final MessageSlot slot;

    protected MessageThreadImpl(ReThread rethread) {
	super(rethread);
	this.slot = rethread.getSlot();
    }

    public void processMessage(Object msg)
	throws InterruptedException
    {
	slot.add(msg);
    }
}

/*
 * Represents an empty event bound to no display, carrying type 0 and ACTION_NULL, with a printable
 * form that shows only its time and a run that just defers to the base event.
 */
package com.ibm.ive.bmg;

/**
 * BmgNullEvent
 *
 */
public class BmgNullEvent extends BmgEvent {
    public final static int ACTION_NULL=1;

    public BmgNullEvent() {
        super(null);
	    this.type   =0;
	    this.action =ACTION_NULL;
    }

    /**
     * @see Object#toString()
     *
     * Answer a printable representation.
     *
     * @return null event
     */
    public String toString() {
        return new StringBuffer("BmgNullEvent{")
            .append("time: ").append(time)
            .append("}").toString();
    }

    public static int getType() {
        return 0;
    }

	public void run() {
		super.run();
	}
}

package com.siemens.fsp.epos.ws_impl.mw_impl;

/**
 * Derived class for maintaining asynchronously delivered 
 * Graphic Request events back to the Widget Set framework.
 * </p>
 * The event is dispatched to its consuming Widget.
 * </p>
 * Implementation of the Graphic Request
 */
class AsyncGraphicRequest extends Event
{
	/** A virtual delta in x coordinate for moving the display */	
	protected int	deltaX;

	/** A virtual delta in y coordinate for moving the display */
	protected int	deltaY;

	/** 
	 * Creates a request of the given event type.
	 */
	protected AsyncGraphicRequest(int type)
	{
		super(type);
	}

	/**
	 * The consumer must be a Widget, or the cast fails.
	 */
	public void triggerEvent()
	{
		((Widget) fConsumer).handleGraphicRequest(this);
	}

	/**
	 * Getter for relative change in x direction.
	 * @return the requeste change in x direction.
	 */
	public int getDX()
	{
		return deltaX;
	}

	/**
	 * Getter for relative change in y direction.
	 * @return the requeste change in y direction.
	 */
	public int getDY()
	{
		return deltaY;
	}
}

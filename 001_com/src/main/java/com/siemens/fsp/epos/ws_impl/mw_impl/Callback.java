package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.siemens.fsp.epos.ws.mw.ICallback;
import com.siemens.fsp.epos.ws.mw.ICallbackListener;
import com.siemens.fsp.epos.ws.mw.IWidget;

/**
 * A Callback object which is sent after being triggered from the touchscreen.
 */
class Callback extends Event implements ICallback {

	/**
	 * The object, which fired the event.
	 */
	protected IWidget fSource;



	/**
	 * Constructor for a callback object.
	 * 
	 * @param eventType
	 */
	public Callback(int eventType) {
		super(eventType);
	}


	public IWidget getWidget(){
		return 	fSource;
	}
	
public void setWidget(IWidget w){
		fSource = w;
}	

	/**
	 * fConsumer must implement ICallbackListener, or the cast throws ClassCastException.
	 */
	public void triggerEvent(){
		
		((ICallbackListener)fConsumer).handleCallback(this);
		
	}
	
}

package com.siemens.fsp.f20.fu20.applicationtemplates.holder;

/**
 * Listener for clients, which want to handle updates of the model by the
 * holder.
 * 
 */
public interface APTHolderListener {

	/**
	 * Indicates that the model has been updated and now a complete new update cycle is essential.
	 *  
	 * @param model a model which has been updated.
	 */
	public void modelUpdated(APTHolderModel model);
	
	
}

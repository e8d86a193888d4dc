package com.siemens.fsp.epos.rpl.bundle;

import com.siemens.fsp.epos.tl.MessageText;

import java.util.Map;

/**
 * Keyed store of message texts. The create methods return the existing entry when the key is
 * already present instead of adding a duplicate.
 */
public interface MessageTextBundle
{
	/**
	 * Returns message text object for given message key.
	 *  
	 * @param key Key of desired message text.
	 * @return The message text object for given key.
	 */
	public MessageText getMessageText(String key);
	
	/**
     * Returns message text object for given message key. In case it is not found
     * as alternative value the given message text is returned.
     *  
     * @param key Key of desired message text.
     * @param alternative Alternative value of message text.
     * @return The message text object for given key.
     */
    public MessageText getMessageText(String key, MessageText alternative);
	
	/**
	 * Factory method to create message text objects.  If a message text with the given key
	 * exists then this one is returned & put in the bundle the last one.
	 * 
	 * @param key Message text key.
	 * @param value Text value.
	 * @param description Description what parameters are used and how the text is to
	 * 		  be interpreted.
	 * @return Message text object.
	 */
	public MessageText createMessageText(String key, String value, String description);

	/**
	 * Factory method to create message text objects.  If a message text with the given key
	 * exists then this one is returned & put in the bundle the last one.
	 * 
	 * @param key Message text key.
	 * @param value Text value.
	 * @param logCode Log code for text.
	 * @return Message text object.
	 */
	public MessageText createMessageText(String key, String value, int logCode);

	/**
	 * Factory method to create message text objects.  If a message text with the given key
	 * exists then this one is returned & put in the bundle the last one.
	 * 
	 * @param key Message text key.
	 * @param value Text value.
	 * @param context Context used to handle unknown text key.
	 * @return Message text object.
	 */
	public MessageText createMessageText(String key, String value, MessageText context);
	
	/**
	 * Returns message text object which contains all parameter variations for given text key, value and parameter
	 * types - basically the same as createMessageText(key, value, description), except for single parameters which
	 * will be expanded to parameter groups (expanded by the usual tag pairs). 
     *  
     * @param key Key of desired message text.
     * @param parameterNames   names of the parameter groups to be modified
     * @param parameterTypes   new type/size of parameter groups
     * @return The resulting message text object
     */
    public MessageText createMessageText(String key, String[] parameterNames, Object[] parameterTypes);
    
    /**
     * Returns the bundle's keys.
     * 
     * @return the keys array
     */
    public String[] getKeys();
    
    /**
     * Returns flag defining if the bundle contains
     * specific message text key. 
     * 
     * @param key the message text key.
     * @return <code>true</code> if the bundle contains key,
     * 		   <code>false</code> otherwise.
     */
    public boolean containsKey(final String key);
    
    /**
     * Returns bundle message texts.
     * 
     * @return the Map containing the message text keys and values.
     */
    public Map getBundleMessageTexts();
    
}

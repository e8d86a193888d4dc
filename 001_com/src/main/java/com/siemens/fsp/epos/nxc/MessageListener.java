package com.siemens.fsp.epos.nxc;

/**
 * Ermoeglicht bei einer {@link ClientServicePort} einen Listener einzutragen, der
 * wenn Nachrichten vom Panel ankommen, die ankommenden Nachrichten verarbeitet.
 */
public interface MessageListener
	{
	/**
	 * Wird aufgerufen, wenn eine Nachricht vom Panel empfangen wurde.
	 */
	public void process(byte[] aMessage);
	};

/*
 * Maps each connection type to a new strategy instance on every call. A type outside the four
 * handled cases gets null.
 */
package com.siemens.fsp.sphinx.communication.translators;

import com.siemens.fsp.sphinx.communication.manager.ConnectionType;

public class TranslatorStrategyFactory {

	public static TranslatorStrategy getStrategy(ConnectionType type)
	{
		TranslatorStrategy strategy = null;
		// A null type throws NullPointerException here.
		switch(type)
		{
		case NETWORK_A:
			strategy = new NetworkATranslatorStrategy();
			break;
			
		case NETWORK_B:
			strategy = new NetworkBTranslatorStrategy();
			break;

		case FDUD:
			strategy = new FDUDTranslatorStrategy();
			break;
		case NONE:
			strategy = new NoneTranslatorStrategy();
			break;
		}
		return strategy;
	}
}

package com.siemens.fsp.f20.fu20.security.bcprovider.starter;

import com.siemens.fsp.turia.security.provider.SecurityProviderStarter;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Starter for BouncyCastle security provider.
 * 
 */
public class BCProviderStarter implements SecurityProviderStarter {

	static public boolean flag;

	static public int mode;

	/**
	 * Register the BouncyCastle JCE provider classes: the current one and the
	 * one from the old BouncyCastle package.
	 */
	public void initialize() {
		int count = mode;
		// current BouncyCastle provider
		Security.addProvider(new BouncyCastleProvider());
		// provider from the old BouncyCastle package
		Security
				.addProvider(new org.bouncycastle.old.jce.provider.BouncyCastleProvider());
		if (count != 0) {
			flag = !flag;
		}
	}
}

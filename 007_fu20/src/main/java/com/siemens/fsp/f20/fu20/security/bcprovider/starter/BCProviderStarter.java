/*
 * Registers a current and a legacy Bouncy Castle JCE provider in the JVM-wide provider list each
 * time initialize runs.
 */
package com.siemens.fsp.f20.fu20.security.bcprovider.starter;

import com.siemens.fsp.turia.security.provider.SecurityProviderStarter;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class BCProviderStarter implements SecurityProviderStarter {

	public static int count = 0;

	public static int flag = 0;

	@Override
	public void initialize() {
		// Read before registering, so count grows only when flag was nonzero on entry.
		int currentFlag = flag;
		Security.addProvider(new BouncyCastleProvider());
		Security.addProvider(new org.bouncycastle.old.jce.provider.BouncyCastleProvider());

		if (currentFlag != 0)
			count++;
	}

}

package com.siemens.fsp.turia.security.passwordmanager;

/**
 * Supplies the plain password that check(int, PasswordProvider) hashes; it must not return null.
 */
public interface PasswordProvider {
	
	/**
	 * Get the raw representation of a password as string
	 * 
	 * @return The raw representation of a password as string
	 */
	public String getPassword();
}

package com.siemens.fsp.turia.security.passwordmanager;

import java.security.SecureRandom;

/**
 * Generates one-time passwords (e.g. to encrypt an export) and checks passwords against the same
 * policy: between {@value #MIN_LENGTH} and {@value #MAX_LENGTH} characters with at least one upper
 * case letter, one lower case letter, one digit and one special character.
 */
public final class OTPManager
{
	private static final int MIN_LENGTH = 8;

	private static final int MAX_LENGTH = 32;

	private static final int GENERATED_LENGTH = 12;

	private static final String UPPER = "ABCDEFGHJKLMNPQRSTUVWXYZ";

	private static final String LOWER = "abcdefghijkmnopqrstuvwxyz";

	private static final String DIGITS = "23456789";

	private static final String SPECIAL = "!#$%&*+-=?@_";

	private static final String[] CHARACTER_CLASSES = { UPPER, LOWER, DIGITS, SPECIAL };

	/**
	 * One shared instance; SecureRandom can be used from several threads.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	private OTPManager()
	{
	}

	/**
	 * Generates a random password of {@value #GENERATED_LENGTH} characters that fulfills the policy.
	 * 
	 * @return the new password
	 */
	public static String generateOTPPassword()
	{
		char[] password = new char[GENERATED_LENGTH];
		String all = UPPER + LOWER + DIGITS + SPECIAL;
		// one character of each class first, the rest from all classes
		for (int i = 0; i < password.length; i++)
		{
			// Positions 0 to 3 take one character of each class. This meets the policy as long as
			// GENERATED_LENGTH stays between 8 and 32.
			String chars = i < CHARACTER_CLASSES.length ? CHARACTER_CLASSES[i] : all;
			password[i] = chars.charAt(RANDOM.nextInt(chars.length()));
		}
		// shuffle, so the class of a character does not depend on its position
		for (int i = password.length - 1; i > 0; i--)
		{
			// j ranges over 0..i inclusive, which makes every order equally likely.
			int j = RANDOM.nextInt(i + 1);
			char c = password[i];
			password[i] = password[j];
			password[j] = c;
		}
		return new String(password);
	}

	/**
	 * Checks the password against the policy.
	 * 
	 * @param password
	 *            the plain password, may be <code>null</code>
	 * @return <code>true</code> if the password fulfills the policy
	 */
	public static boolean validatePassword(String password)
	{
		if (password == null || password.length() < MIN_LENGTH || password.length() > MAX_LENGTH)
		{
			return false;
		}
		boolean upper = false;
		boolean lower = false;
		boolean digit = false;
		boolean special = false;
		for (char c : password.toCharArray())
		{
			// Any Unicode letter or digit counts, not just the generator's sets. Anything else
			// that is not whitespace counts as special, e.g. '~'.
			if (Character.isUpperCase(c))
			{
				upper = true;
			}
			else if (Character.isLowerCase(c))
			{
				lower = true;
			}
			else if (Character.isDigit(c))
			{
				digit = true;
			}
			else if (Character.isWhitespace(c))
			{
				return false;
			}
			else
			{
				special = true;
			}
		}
		return upper && lower && digit && special;
	}
}

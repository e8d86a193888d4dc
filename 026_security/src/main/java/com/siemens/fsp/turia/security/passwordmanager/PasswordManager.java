package com.siemens.fsp.turia.security.passwordmanager;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.plugin.SecurityCorePlugin;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Base64;

/**
 * Manager to handle passwords (e.g. to verify), identified by a user id.
 */
public class PasswordManager
{
	
	/**
	 * The store key is this prefix plus the decimal user id, so user 42 is kept under "user42".
	 */
	private static final String USER_PREFIX	= "user";
	
	private static final String ALGORITHM = "SHA-1";
	
	private static final Charset ENCODING = StandardCharsets.US_ASCII;

	private static final String DEFAULT_PW = "12345678";

	private static final int MIN_NUMBER_OF_DIGITS = 4;
	
	private static final int MAX_NUMBER_OF_DIGITS = 8;
	
	private static final String EMPTY_STRING = "";

	private static final Log LOGGER = LogFactory.getLog(SecurityCorePlugin
			.getDefault(), PasswordManager.class);

	/**
	 * Verify if password is set for the given user.
	 * 
	 * @param userId
	 *            The user id to verify the password against
	 *            
	 * @return Was there a password set yet?
	 */
	public boolean existsUser(int userId)
	{
		// Stored values are the Base64 of a 20-byte SHA-1 digest, which is 28 characters. An empty
		// result can therefore only mean that nothing was stored for this user.
		String encodedPassword = SecurityCorePlugin.getDefault().getString(USER_PREFIX + userId, EMPTY_STRING);

		if(EMPTY_STRING.equals(encodedPassword))
		{
			return false;
		}

		return true;
	}
	



	/**
	 * Verify the given password against the specific user.
	 * 
	 * @param userId
	 *            The user id to verify the password against
	 * @param password
	 *            The raw representation of a password as string
	 *            
	 * @return Whether the given password matches or not.
	 */
	public boolean check(int userId, String password)
	{
		// A user without a stored entry first gets DEFAULT_PW stored, so the lookup below always
		// finds a value to compare against.
		if(!existsUser(userId)) {
			setPassword(userId, DEFAULT_PW);
		}

		// password must not be null, because encode calls getBytes on it.
		String encodedPassword = encode(password);
		String encodedPasswordFromStore = SecurityCorePlugin.getDefault().getString(USER_PREFIX + userId, null);		
		return encodedPassword.equals(encodedPasswordFromStore);
	}

	/**
	 * Verify the given password against the specific user.
	 * 
	 * @param userId
	 *            The user id to verify the password against
	 * @param pwProvider
	 *            The provider to get the raw representation of a password as string
	 * 
	 * @return Whether the given password matches or not.
	 */
	public boolean check(int userId, PasswordProvider pwProvider)
	{
		if(!existsUser(userId)) {
			setPassword(userId, DEFAULT_PW);
		}

		return check(userId, pwProvider.getPassword());
	}

	private String encode(String plainPassword)
	{
		String encodedPassword = EMPTY_STRING;

		try
		{
			MessageDigest sha = MessageDigest.getInstance(ALGORITHM);
			byte[] buffer = plainPassword.getBytes(ENCODING);
			// The 20 digest bytes become 28 Base64 characters, ending in one '=' pad.
			encodedPassword = new String(Base64.encodeBase64(sha.digest(buffer)), ENCODING);
		} catch (NoSuchAlgorithmException e)
		{
			LOGGER.error(e);
		}

		return encodedPassword;
	}

	/**
	 * Store (override) the given password for the given user id.
	 * 
	 * @param userId
	 *            The user id to set the password for
	 * @param password
	 *            The raw representation of a password as string
	 */
	public void setPassword(int userId, String password)
	{
		String pw = encode(password);
		SecurityCorePlugin.getDefault().setString(USER_PREFIX + userId, pw);
	}

	/**
	 *	Checks whether the password fulfills the password-policy, i.e. its
	 *	length is between {@value #MIN_NUMBER_OF_DIGITS} and
	 *	{@value #MAX_NUMBER_OF_DIGITS} characters.
	 *	
	 *	@param password
	 *		the plain password to check
	 *	@return {@code true} if password fulfills given password-policy<br>
	 *			{@code false} otherwise
	 */
	public boolean isPasswordValidAgainstPolicy(String password) {
		// Counts characters of any kind, with both bounds inclusive. "1234" and "12345678" pass,
		// while "123" and "123456789" fail. A null password throws.
		if (password.length() >= MIN_NUMBER_OF_DIGITS && password.length() <= MAX_NUMBER_OF_DIGITS) {
			return true;
		}
		else 
			return false;
	}
}

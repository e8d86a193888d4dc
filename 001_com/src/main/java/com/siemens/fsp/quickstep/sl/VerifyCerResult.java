package com.siemens.fsp.quickstep.sl;

import com.siemens.fsp.quickstep.sl.util.SecurityLibraryUtils;

/** Wraps the result of verify test
 *
 */
public class VerifyCerResult {

    /** Constant to convert seconds to millis
     */
    public static final long SECONDS_MILISECONDS_CONSTANT = 1000;

    /** Certificate verification successful
     *
     */
    private final boolean verificationSuccessful;

    /** The result of the verification process.
     *
     */
    private final AuthResultEnum verificationResult;

    /** Distinguished name received by the certificate.
     *
     */
    private final String distinguishedName;

    /** Time of verification in millis since 01.01.1970
     */
    private final long verificationTimeUTC;

    /** Constructor of the VerificationResult
     * @param verificationSuccessful Shows whether the certificate verification was successful
     * @param verificationResult Result of the verification process.
     * @param distinguishedName Distinguished name.
     * @param verificationTimeInSeconds Time of verification in seconds since 01.01.1970
     */
    public VerifyCerResult( boolean verificationSuccessful, int verificationResult, String distinguishedName,
            long verificationTimeInSeconds ) {  
    	// The int code is mapped to a constant before the private constructor, which also scales
    	// the time to milliseconds.
    	this( verificationSuccessful, convertVerificationResult( verificationResult ),
                distinguishedName, verificationTimeInSeconds );
       }

    /**
     * Coverts the int to the enum value
     *
     * @param verificationResult The int result code
     *
     * @return AuthResultEnum Appropriate enum for int or {@link AuthResultEnum#OTHER} 
     */
    private static final AuthResultEnum convertVerificationResult( int verificationResult ) {
        // The lookup uses the map AuthResultEnum filled during its class initialization.
        // Referencing AuthResultEnum.OTHER or the map forces that initialization first, so the map
        // is complete here.
        AuthResultEnum convertedVerificationResult = (AuthResultEnum)
                AuthResultEnum.INT_TO_ENUM_MAP.get( new Integer( verificationResult ) );

        // Codes with no matching constant, such as -1 or 8, become OTHER instead of null.
        if( convertedVerificationResult == null ) {
            convertedVerificationResult = AuthResultEnum.OTHER;
        }

        return convertedVerificationResult;
    }

    /**
     * Constructor of the VerificationResult
     *
     * @param verificationResult Result of the verification process.
     * @param verificationTimeInSeconds Time of verification in seconds since 01.01.1970
     */
    public VerifyCerResult( AuthResultEnum verificationResult, long verificationTimeInSeconds ) {
        // This constructor always records failure with no distinguished name. The business channel
        // therefore comes from parsing null.
        this( false, verificationResult, null, verificationTimeInSeconds );
    }

    /**
     * Constructor of the VerificationResult
     * @param verificationSuccessful Shows whether the certificate verification was successful
     * @param verificationResult Result of the verification process.
     * @param distinguishedName Distinguished name.
     * @param verificationTimeInSeconds Time of verification in seconds since 01.01.1970
     */
    private VerifyCerResult(
       boolean verificationSuccessful,
       AuthResultEnum verificationResult,
       String distinguishedName,
       long verificationTimeInSeconds)
   {
           this.verificationSuccessful = verificationSuccessful;
           this.verificationResult = verificationResult;
           this.distinguishedName = distinguishedName;
           // Seconds are scaled to milliseconds, for example 1,700,000,000 s becomes
           // 1,700,000,000,000 ms. The long product overflows only for values above about 9.2e15
           // seconds.
           this.verificationTimeUTC = verificationTimeInSeconds * SECONDS_MILISECONDS_CONSTANT;
   }

    /**
     * Returns the Business Channel of the Certificate
     *
     * @return The business channel parsed from the distinguished name
     */
    public String getVerifiedBusinessChannel() {
        // distinguishedName is null for results built through the two-argument constructor.
        String businessChannel = SecurityLibraryUtils.parseBusinessChannel( distinguishedName );
        return businessChannel;
    }

    /**
     * Returns  time of the certificate verification in  milliseconds since  01.01.1970
     * @return Time of verification in milliseconds since 01.01.1970
     */
    public long getVerifyTimeUTC() { 
    	return this.verificationTimeUTC;
    }

    /**
     * State of the certificate verification
     *
     * @return True if the certificate verification was successful, otherwise false.
     */
    public boolean isVerifySuccessfull() {
        return this.verificationSuccessful;
    }

    /**
     * Result of the Authentication Test.
     * @return AuthResultEnum @see AuthResultEnum
     */
    public AuthResultEnum getAuthResult() {
    	AuthResultEnum retValue = this.verificationResult;
    	return retValue;
    }
}

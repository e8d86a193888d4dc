package com.siemens.fsp.epos.nx_impl.security;

import com.siemens.fsp.epos.nx.AuthorisationFailReason;
import com.siemens.fsp.quickstep.sl.AuthResultEnum;
import com.siemens.fsp.quickstep.sl.LoadCerResult;
import com.siemens.fsp.quickstep.sl.VerifyCerResult;

/**
 *
 * This class extends the <a href="../../../../../com/siemens/fsp/epos/nx/AuthorisationFailReason.html">AuthorisationFailReason</a> interface
 * <BR>Class used during authorisation for comunication between the SecurityManager and the AuthorisationLine
 *
 */

public final class AuthorisationInfo implements AuthorisationFailReason
{
    /**
     * Only the no-argument constructor, or a caller passing 0 to the three-argument one, gives
     * NO_FAIL. The certificate constructor always yields a failure code.
     */
    static final int NO_FAIL                = 0;

    public static final int WRONG_BC         = 1;

    /**
     * Date failures get their own codes, 21 and 22, so getReason can report them apart from
     * WRONG_BC (1) and OTHER (3). The reject2 path gives 21 and the channel-connect path gives 22.
     */
    static final int WRONG_DATE_COMPANION   = 21;

    static final int WRONG_DATE_OWN         = 22;

    public static final int OTHER            = 3;

    public static final String MP1_1_PANEL_BC = "Default";

    static final String NOT_AVAILABLE = "";

    private int myAuthResult;
    private String myBusinessChannel;
    private long myUTC;

    /**
     * Constructor for AuthorisationInfo class
     * @param anIsForReject2: Set to TRUE if it is for reject2 (server check)<br>
	 * Set to FALSE if it is for channel connect(client check).<br>
     * @param aLoadCerResult aCertificate information of the peer<br>
     * @param aVerifyCerResult the result of the verification of the peer certificate<br>
     * @param aWrongBC true if a wrong BC (BC_N)<br>
     * @return AuthorisationInfo Object
     */
    public AuthorisationInfo (boolean anIsForReject2, LoadCerResult aLoadCerResult, VerifyCerResult aVerifyCerResult, boolean aWrongBC)
    {
	    // A missing or failed load gives OTHER, with UTC 0 and no business channel.
	    if ((aLoadCerResult != null) && aLoadCerResult.isLoadSuccessfull())
	    {
	        // Without a verify result the code is still OTHER. The reject2 path keeps the channel
	        // from the load result.
	        if (aVerifyCerResult == null) {
                myUTC = 0L;
                myAuthResult = OTHER;
                if (anIsForReject2) {
                    myBusinessChannel = aLoadCerResult.getBusinessChannel();
                } else {
                    myBusinessChannel = NOT_AVAILABLE;
                }
            } else {
                myUTC = aVerifyCerResult.getVerifyTimeUTC();
                // Reject2 takes the channel from the load result. Channel connect takes the
                // channel the verification accepted.
                if (anIsForReject2) {
                    myBusinessChannel = aLoadCerResult.getBusinessChannel();
                } else {
                    myBusinessChannel = aVerifyCerResult.getVerifiedBusinessChannel();
                }

                // A successful verification still yields a failure code, WRONG_BC if the caller
                // flagged it and otherwise OTHER. It never yields NO_FAIL.
                if (aVerifyCerResult.isVerifySuccessfull()) {
                    if (aWrongBC) {
                        myAuthResult = WRONG_BC;
                    } else {
                        myAuthResult = OTHER;
                    }
                } else {
                    // A wrong signature maps to WRONG_BC. A companion load failure and any
                    // unlisted result map to OTHER.
                    if (AuthResultEnum.LOAD_COMPANION_CERT_FAILED.equals(
                            aVerifyCerResult.getAuthResult())) {
                        myAuthResult = OTHER;
                    } else if (AuthResultEnum.WRONG_SIGNATURE.equals(
                            aVerifyCerResult.getAuthResult())) {
                        myAuthResult = WRONG_BC;
                    } else if (AuthResultEnum.WRONG_DATE.equals(
                            aVerifyCerResult.getAuthResult())) {
                        if (anIsForReject2) {
                            myAuthResult = WRONG_DATE_COMPANION;
                        } else {
                            myAuthResult = WRONG_DATE_OWN;
                        }
                    } else {
                        myAuthResult = OTHER;
                    }
                }
            }
	    }
	    else
	    {
	        myUTC = 0L;
	        myAuthResult = OTHER;

            myBusinessChannel = NOT_AVAILABLE;
	    }

        // Either source of the channel may return null. Normalising it here means this constructor
        // never leaves a null channel.
        if (myBusinessChannel == null)
        {
            myBusinessChannel = NOT_AVAILABLE;
        }
    }

    /**
     * Constructor for AuthorisationInfo class<br>
     * @return AuthorisationInfo Object
     */
    public AuthorisationInfo ()
    {
        myAuthResult = NO_FAIL;
        myBusinessChannel = NOT_AVAILABLE;
        myUTC = 0L;
    }

    /**
     * Constructor for AuthorisationInfo class<br>
     * @param an AuthResult valid values are:<br>
     * <b>WRONG_BC</b>: Set when the Bussiness channel is wrong<br>
     * <b>OTHER</b>: Set when The connection rejected of an other reason<br>
     * <b>NO_FAIL</b>: Set when The connection accepted<br>
     * @param aBusinessChannel a businness channel<br>
     * @param anUtc an utc value<br>
     * @return AuthorisationInfo Object
     */
    public  AuthorisationInfo (int anAuthResult, String aBusinessChannel, long anUtc)
    {
        // Nothing is checked here: any int is stored and the channel may be null.
        myAuthResult = anAuthResult;
        myBusinessChannel = aBusinessChannel;
        myUTC = anUtc;
    }

    /**
     * Gets anAuthResult of the AuthorisationInfo<br>
     * valid values are:<br>
     * <b>WRONG_BC</b>: Set when The Bussiness channel is wrong<br>
     * <b>OTHER</b>: Set when The connection rejected of an other reason<br>
     * <b>NO_FAIL</b>: Set when The connection accepted<br>
     * @return authorisation result<br>
     */
    public int getAuthResult ()
    {
        return myAuthResult;
    }

    public String getBusinessChannel ()
    {
        return myBusinessChannel;
    }

    public long getUTC ()
    {
        return myUTC;
    }

    public Reason getReason ()
    {
        // OTHER and any unlisted code give null, so callers must handle a null reason.
        switch (myAuthResult)
        {
            case NO_FAIL:
            {
                return Reason.NO_FAIL;
            }

            case WRONG_BC:
            {
                return Reason.WRONG_BC;
            }

            case WRONG_DATE_COMPANION:
            {
                return Reason.WRONG_DATE_COMPANION;
            }

            case WRONG_DATE_OWN:
            {
                return Reason.WRONG_DATE_OWN;
            }
        }

        return null;
    }

    /**
     * Same value as getUTC. For date failures it is the verification time, and it is 0 when no
     * verification took place.
     */
    public long getWrongDate ()
    {
	return myUTC;
    }

    public String toString ()
    {
        // For example, "1 0 >Default<".
        return "" + myAuthResult + " " + myUTC + " >" + myBusinessChannel + "<";
    }
}

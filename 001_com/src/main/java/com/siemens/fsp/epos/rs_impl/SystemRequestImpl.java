package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.rs.SystemRequest;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Visibility;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

/**
 * Base class to implement the SystemRequest interface.
 *
 * @see #getHostIdList
 * @see #setHostIdList
 */
abstract public class SystemRequestImpl extends RequestImpl implements SystemRequest
{

    /**
     * The logger is named after the request server class, which is loaded on first use and cached
     * in requestServerClass, so this class logs under the server's name and not its own.
     */
    private static Logger log =
    Logging.getLogger(SystemRequestImpl.requestServerClass == null ?
                      (requestServerClass =
                       classForName("com.siemens.fsp.epos.rs.RequestServer")).getName() :
                      SystemRequestImpl.requestServerClass.getName());

    /** host ID list stores hosts ID for which the request is target. */
    private int[] hostIdList;

    /** visibility stores the visibility object. */
    private Visibility visibility;

    /** Type Library Tag definition */
    private final static int TAG_BASEREQUEST = 0;
    /**
     * The tags are consecutive from TAG_BASEREQUEST (0 to 3), and decode checks them in this
     * order, so adding or renumbering one changes the wire format.
     */
    private final static int TAG_NUMHOSTID = TAG_BASEREQUEST + 1;
    private final static int TAG_HOSTIDLIST = TAG_NUMHOSTID + 1;
    private final static int TAG_VISIBILITY = TAG_HOSTIDLIST + 1;

    /**
     * Standard constructor.
     *
     * @param requestId id of the request object that holds requestor ID and request serial number.
     * @param creatingHostId id of the host that created this request resource.
     */
    SystemRequestImpl(EposObjectId requestId, int creatingHostId)
    {
        super( requestId, creatingHostId);
    }

	/**
	 * Standard constructor used for decoding request parameters.
	 */
    SystemRequestImpl()
    {
		super();
    }

	/* ====================================================================== */
	/* Attribute access                                                       */
	/* ====================================================================== */

    /**
     * {@inheritDoc}
     */
    public Visibility getVisibility()
    {
        return visibility;
    }

    /**
     * {@inheritDoc}
     */
    public void setVisibility(Visibility visibility)
    {
        this.visibility = visibility;
    }

    /**
     * {@inheritDoc}
     */
    public int[] getHostIdList()
    {
        return hostIdList;
    }

    /**
     * {@inheritDoc}
     */
    public void setHostIdList(int[] list)
    {
        hostIdList = list;
    }

    /**
     * {@inheritDoc}
     */
    abstract public boolean isCashable();

    /**
     * {@inheritDoc}
     */
    abstract public boolean hasElementTypeResponsibility();

    /*
	 * ====================================================================== End
	 * of Attribute access
	 * ======================================================================
	 */

	/* ====================================================================== */
	/* Result and response handling                                           */
	/* ====================================================================== */

    /**
     * Adopt result field.
     */
    public void adoptResult(RequestImpl resultToAdopt)
    {
		super.adoptResult(resultToAdopt);
    }

    /**
     * Method called before sending the response.
     */
    public void adoptResponse()
    {
		super.adoptResponse();
    }

	/* ======================================================================= */
	/* Object interface                                                        */
	/* ======================================================================= */

    /**
     * Compares this system request object against the specified object.
     * 
     * @param   obj   the object to compare with.
     * @return <b>true</b>  if the object is a system request, is equal as cache object
     *                      and has the same host identifier list and visibility.<br>
     *         <b>false</b> otherwise.
     */
    public boolean equalsCashObject(Object obj)
    {
        // Only the cache equality of the base request is checked here; the host list and
        // visibility are then compared by equalsInputParams.
        if (obj instanceof SystemRequestImpl)
        {
            final SystemRequestImpl o = (SystemRequestImpl) obj;
            if (super.equalsCashObject(obj))
            {
                return equalsInputParams(o);
            }
        }
        return false;
    }

    /**
     * Compares this system request object against the specified object.
     * 
     * @param   obj   the object to compare with.
     * @return <b>true</b>  if the object is a system request, is equal according to the base request
     *                      and has the same host identifier list and visibility.<br>
     *         <b>false</b> otherwise.
     */
    public boolean equals(Object obj)
    {
		// A non-SystemRequestImpl argument, including null, always gives false.
		if (obj instanceof SystemRequestImpl)
        {
			SystemRequestImpl o = (SystemRequestImpl) obj;
			if (super.equals(obj)) 
			{
				return equalsInputParams(o);
			}
		}
		return false;
    }
    
    /**
     * Compares all input parameters for this and the specified request objects.
     * <br>
     * 
     * @param o SystemRequestImpl to compare with.
     * @return <b>true</b>  if both requests have the same host identifier list and visibility. <br>
     *         <b>false</b> otherwise.
     */
    private boolean equalsInputParams(SystemRequestImpl o)
    {
        // Two null host lists count as equal, and a null list never equals a non-null one. Lists
        // of different length, or with the same ids in a different order, are not equal.
        boolean match = false;
        if (hostIdList == null && o.hostIdList == null)
        {
            /* both hostIdList are null */
            match = true;
        }
        else
        {
            if (hostIdList != null && o.hostIdList == null || hostIdList == null && o.hostIdList != null)
            {
                return false;
            }
        }
        
        // When match is false here, both lists are non-null, because one-sided null has already
        // returned.
        if (!match && hostIdList.length == o.hostIdList.length)
        {
            for (int i = 0; i < hostIdList.length; ++i)
            {
                if (hostIdList[i] != o.hostIdList[i])
                {
                    return false;
                }
            }
            match = true;
        }
        
        if (!match)
        {
            return false;
        }
        
        // Visibility is compared last and only after the host lists match.
        return Util.compare(visibility, o.visibility);
    }

    /**
     * Returns a hash code value for the this system request object.
     * 
     * @return a hash code value for this system request code object.
     */
    public int hashCode()
    {
        // Null fields are skipped, so hashing agrees with equalsInputParams. Requests with equal
        // lists and visibility hash the same.
        int result = super.hashCode() + 23;
        if (hostIdList != null)
        {
            for (int i = 0; i < hostIdList.length; ++i)
            {
                result = HashCodeUtil.hash(result, hostIdList[i]);
            }
        }
        
        if (visibility != null)
        {
            result = HashCodeUtil.hash(result, visibility);
        }
        
        return result;
    }
    
    /*
	 * ====================================================================== End
	 * of Object interface
	 * ======================================================================
	 */

	/* ====================================================================== */
	/* Codable Interface                                                      */
	/* ====================================================================== */

    /**
     * {@inheritDoc}
     */
    public void encode(final EncodeData buffer)
        throws EncodeDataException
    {
        // The base request is always written first, wrapped in TAG_BASEREQUEST, and decode expects
        // it in that place.
        buffer.beginConstruct(TAG_BASEREQUEST);
        super.encode(buffer);
        buffer.endConstruct();
        
        if (hostIdList != null)
        {
            // The host count is written before the construct so decode can size the list. A null
            // list writes neither the count nor the construct, and decode then leaves hostIdList
            // unset.
            buffer.encodeSigned(TAG_NUMHOSTID, hostIdList.length);
            buffer.beginConstruct(TAG_HOSTIDLIST);
            for (int i = 0; i < hostIdList.length; i++)
            {
                // Each entry reuses tag 0 inside the TAG_HOSTIDLIST construct. Decode reads the
                // entries by position, not by tag.
                buffer.encodeSigned(TAG_BASEREQUEST, hostIdList[i]);
            }
            buffer.endConstruct();
        }
        
        if (visibility != null)
        {
            buffer.beginConstruct(TAG_VISIBILITY);
            visibility.encode(buffer);
            buffer.endConstruct();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void decode(final DecodeData buffer)
        throws DecodeDataException
    {
        // A missing base tag is only logged, and decoding goes on with the optional fields.
        if (buffer.peekTag() == TAG_BASEREQUEST)
        {
            buffer.beginConstruct();
            super.decode(buffer);
            buffer.endConstruct();
        }
        else
        {
            // This is logged at WARN level and nothing is thrown, so base fields may stay at their
            // defaults.
            log.logp(Level.WARN, getClass().getName(), "decode", "expected TAG_BASEREQUEST is missing");
        }
        
        if (buffer.peekTag() == TAG_NUMHOSTID)
        {
            // The count comes from the buffer and may be negative or very large.
            int num = (int) buffer.decodeSigned();
            buffer.beginConstruct();
            /* grow the list with the entries actually present in the buffer */
            int[] list = new int[Math.max(0, Math.min(num, 16))];
            for (int i = 0; i < num; i++)
            {
                if (i == list.length)
                {
                    // The array doubles but never beyond num, computed in long to avoid int
                    // overflow. For num = 40, sizes go 16, 32, 40.
                    int[] grown = new int[(int) Math.min((long) num, list.length * 2L)];
                    System.arraycopy(list, 0, grown, 0, i);
                    list = grown;
                }
                list[i] = (int) buffer.decodeSigned();
            }
            // The list is assigned only after all entries have been read, so a decode failure
            // midway leaves the old hostIdList.
            hostIdList = list;
            buffer.endConstruct();
        }
        
        if (buffer.peekTag() == TAG_VISIBILITY)
        {
            buffer.beginConstruct();
            visibility = TypeLibrary.createVisibility(buffer);
            buffer.endConstruct();
        }
    }

	/* ====================================================================== */
	/* End of  Codable                                                        */
	/* ====================================================================== */

    /**
     * Returns the name and value of each request field as a string (for logging).
     * <br>
     * This method should be useful mainly for methods in subclasses.<br>
     * 
     * @param isDetailed include detailed information e.g. list of attributes and their values.
     * @param blank1 Separator placed between the fields.
     * @return request fields to string.
     */
    public String requestFieldsToString(boolean isDetailed, String blank1)
    {
        final StringBuffer sb = new StringBuffer();
        /* Values of the Request-Parameters */
        sb.append("HostIdList: [");
        if (hostIdList == null)
        {
            sb.append("null");
        }
        else
        {
            // A single entry equal to the request's own host id is shown as "localHost" instead of
            // the number.
            if (hostIdList.length == 1 && hostIdList[0] == getRequestId().getHostId())
            {
                sb.append("localHost");
            }
            else
            {
                for (int i = 0; i < hostIdList.length; i++)
                {
                    if (i != 0)
                    {
                        sb.append(","); //$NON-NLS-1$
                    }
                    sb.append(hostIdList[i]);
                }
            }
        }
        // The separator is written before the closing bracket as well as after it.
        sb.append(blank1);
        sb.append("]");
        sb.append(blank1);
        if (visibility == null)
        {
            sb.append("Visibility is null");
        }
        else
        {
            sb.append("Visibility: " + visibility.toString());
        }
        return super.requestFieldsToString(isDetailed, blank1) + sb.toString();
    }

    /**
     * Returns the name and value of each result field as a string (for logging).
     * <br>
     * This method should be useful mainly for methods in subclasses.<br>
     * 
     * @param isDetailed include detailed information e.g. list of attributes and their
     *        values
     * @param blank1 Separator placed between the fields.
     * @return result fields to string.
     */
    public String resultFieldsToString(boolean isDetailed, String blank1)
    {
        return super.resultFieldsToString(isDetailed, blank1);
    }

    /**
     * Create a string representation of this object for logging.
     * <br>
     * 
     * @return String
     */
    public String toString()
    {
        /* separator between the fields */
        String blank1 = ",  ";
        boolean detailedLogging = false;
        
        // Detailed field output is produced only when TRACE logging is enabled.
        if (log.isLoggable(Level.TRACE))
        {
            detailedLogging = true;
        }
        
        return new StringBuffer().append(requestFieldsToString(detailedLogging, blank1)).append(
        		resultFieldsToString(detailedLogging, blank1)).toString();
    }

    /**
     * Set lazily by the log initializer; it is package-visible and not synchronized, so concurrent
     * first use may load the class twice with the same result.
     */
    static Class requestServerClass;

    /**
     * Loads the class with the given name, turning a {@link ClassNotFoundException}
     * into a {@link NoClassDefFoundError}.
     *
     * @param classname Class to find.
     * @return Class object found.
     */
    static Class classForName(String classname) {
        try {
            // Class.forName also initialises the class it loads.
            return Class.forName(classname);
        } catch (ClassNotFoundException ecnf) {
            throw new NoClassDefFoundError(ecnf.getMessage());
        }
    }
}

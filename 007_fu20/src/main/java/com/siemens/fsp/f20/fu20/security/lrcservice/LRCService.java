package com.siemens.fsp.f20.fu20.security.lrcservice;

import ch.netcetera.lrc.util.LrcCommunicationException;
import ch.netcetera.lrc.util.LrcException;
import ch.netcetera.lrc.webservice.client.LicenseManagerClient;
import ch.netcetera.lrc.webservice.client.LicenseManagerClientFactory;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.f20.fu20.security.lrcservice.exceptions.FS20LRCServiceException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.core.NodeID;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/**
 * The operations of the licence server for this computer: retrieving, renewing and returning the
 * identity containers, and uploading site traces. Each call logs in with the credentials of the
 * {@link ServerAuthentication}.
 */
public class LRCService
{
    /** Counters of the callers' alternative control flow; while 0 the regular paths are taken. */
    public static int traceCounter;
    public static int guardCounter;

    /**
     * IdentityServicesPlugin.getDefault() is read once, when this class is initialised, not on
     * each call.
     */
    private static final Log LOG = LogFactory.getLog(IdentityServicesPlugin.getDefault(), LRCService.class);

    private final LRCParameters _parameters;
    private final String[] _nodeIds;
    private final ServerAuthentication _authentication;

    /**
     * @param parameters the client set-up
     * @param nodeIds the hardware IDs of this computer
     * @param authentication the credentials
     */
    public LRCService(final LRCParameters parameters, final List<NodeID> nodeIds,
        final ServerAuthentication authentication)
    {
        _parameters = parameters;
        // The IDs are copied once into an array. Later changes to the list do not reach the
        // service, and an empty list gives an empty array.
        _nodeIds = new String[nodeIds.size()];
        for (int i = 0; i < _nodeIds.length; i++)
        {
            _nodeIds[i] = nodeIds.get(i).getId();
        }
        _authentication = authentication;
    }

    public boolean isOnline()
    {
        return isOnline(false);
    }

    /**
     * @param authenticate whether the credentials must also be accepted
     * @return whether the server can be used
     */
    public boolean isOnline(final boolean authenticate)
    {
        try
        {
            // Each operation asks the factory for a client with the current parameters.
            final LicenseManagerClient client = client();
            // The login is tried only when the server answers and authentication was asked for. A
            // refused login gives false, not an exception.
            return client.isOnline() && (!authenticate || authenticated(client));
        }
        catch (final LrcException e)
        {
            // Any client failure, a failed login included, counts as offline and is logged at info
            // level only.
            LOG.info(".isOnline: licence server not available", e);
            return false;
        }
    }

    public Status retrieveIdentityContainers() throws FS20LRCServiceException
    {
        try
        {
            final LicenseManagerClient client = client();
            // Java evaluates arguments left to right, so user(client) runs before password(). The
            // password sent is therefore the one just accepted, even if new credentials were asked
            // for.
            return install(client.retrieveIdentityContainers(user(client), password(), _nodeIds));
        }
        catch (final LrcException e)
        {
            throw failure(e);
        }
    }

    public Status getIdentityContainerByBC(final String businessChannelId) throws FS20LRCServiceException
    {
        try
        {
            final LicenseManagerClient client = client();
            return install(client.getIdentityContainers(user(client), password(), _nodeIds, businessChannelId));
        }
        catch (final LrcException e)
        {
            throw failure(e);
        }
    }

    public Status renewIdentityContainers() throws FS20LRCServiceException
    {
        try
        {
            final LicenseManagerClient client = client();
            return install(client.renewIdentityContainers(user(client), password(), _nodeIds));
        }
        catch (final LrcException e)
        {
            throw failure(e);
        }
    }

    /**
     * Returns the licences of this computer to the server and removes them here.
     * @return the status of removing them
     * @throws FS20LRCServiceException if the server refuses
     */
    public Status releaseNodeLock() throws FS20LRCServiceException
    {
        try
        {
            final LicenseManagerClient client = client();
            // The local identities are deleted only after the server has taken the licences back.
            // If releaseNodeLock throws, they stay on this computer.
            client.releaseNodeLock(user(client), password(), _nodeIds);
            return IdentityManager.getInstance().deleteAllIdentities();
        }
        catch (final LrcException e)
        {
            throw failure(e);
        }
    }

    public void uploadSiteTrace(final File trace) throws FS20LRCServiceException
    {
        try
        {
            final LicenseManagerClient client = client();
            // The whole trace is read into memory before it is sent. A read failure becomes a
            // general error rather than a licence server error.
            client.uploadSiteTrace(user(client), password(), trace.getName(), Files.readAllBytes(trace.toPath()));
        }
        catch (final LrcException e)
        {
            throw failure(e);
        }
        catch (final IOException e)
        {
            throw FS20LRCServiceException.error(e);
        }
    }

    /**
     * Uploads a site trace without asking for other credentials when the given ones are refused.
     * @param trace the trace file
     * @throws FS20LRCServiceException if the upload fails
     */
    public void backgroundUploadSiteTrace(final File trace) throws FS20LRCServiceException
    {
        try
        {
            final LicenseManagerClient client = client();
            // There is only one login attempt and no request for other credentials. A refusal ends
            // with invalid parameters.
            if (!authenticated(client))
            {
                throw FS20LRCServiceException.errorInvalidParameters();
            }
            // The user name is read directly rather than through user(), which could ask for new
            // credentials.
            client.uploadSiteTrace(_authentication.getUserName(), password(), trace.getName(),
                Files.readAllBytes(trace.toPath()));
        }
        catch (final LrcException e)
        {
            throw failure(e);
        }
        catch (final IOException e)
        {
            throw FS20LRCServiceException.error(e);
        }
    }

    private LicenseManagerClient client() throws LrcException
    {
        return LicenseManagerClientFactory.getClient(_parameters.getProductId(), _parameters.getClientName(),
            _parameters.getServerUrl(), _parameters.getParameters());
    }

    private boolean authenticated(final LicenseManagerClient client) throws LrcException
    {
        // A login is made on every call, and only an accepted one is reported to the
        // authentication.
        final boolean accepted = client.authenticate(_authentication.getUserName(), _authentication.getPassword());
        if (accepted)
        {
            _authentication.authenticationSuccessfull();
        }
        return accepted;
    }

    /**
     * Logs in; while the credentials are refused the authentication is asked for new ones.
     */
    private String user(final LicenseManagerClient client) throws LrcException, FS20LRCServiceException
    {
        // This repeats until the server accepts. Each refusal asks for new credentials, so it
        // loops as long as refused ones keep being supplied. A declined request ends with invalid
        // parameters.
        while (!authenticated(client))
        {
            if (!_authentication.retrieve(ServerAuthentication.RetrieveContext.AUTHENTICATION_FAILED))
            {
                throw FS20LRCServiceException.errorInvalidParameters();
            }
        }
        return _authentication.getUserName();
    }

    private String password()
    {
        return _authentication.getPassword();
    }

    private static Status install(final ch.netcetera.lrc.model.IdentityContainer[] containers)
    {
        return IdentityManager.getInstance().installIdentities(containers);
    }

    private static FS20LRCServiceException failure(final LrcException e)
    {
        // Communication failures get their own error, so callers can tell an unreachable server
        // from other licence server errors.
        return e instanceof LrcCommunicationException ? FS20LRCServiceException.errorLRCCommunication(
            (LrcCommunicationException) e) : FS20LRCServiceException.errorLRC(e);
    }
}

package com.siemens.fsp.turia.i18n.extensions.imageresolvers;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.builder.ConfigurationParameter;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.builder.StrategyAccessor;
import com.siemens.fsp.turia.i18n.core.media.ImageResolver;
import com.siemens.fsp.turia.i18n.core.media.ImageResolverAbstractImpl;
import com.siemens.fsp.turia.i18n.core.media.MediaContext;
import com.siemens.fsp.turia.i18n.extensions.unresolvedmediastrategies.BaseURLRelativeUnresolvedMediaStrategy;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.MediaManager;
import com.siemens.fsp.turia.i18n.resourcemanagement.media.UnresolvedMediaStrategy;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Resolves all the keys, i.e. the Resources of the different Contexts parallel
 * by introducing a fall back chain with a sequence of media contexts.
 * A resolving process traverses the chain until it finds a record, i.e.
 * a description of resources of a context from the list of Contexts,
 *  by the key to resolve.
 * Found records are then used by their context's MediaLocators to
 * create resources requested by the Image Resolver.<br>
 * <p>The class' behavior can be defined by the strategy with the name 
 * UnresolvedMedia and by the configuration parameter listOfContexts.</p>
 * Using the Strategy allows for the defining of an image to display in case
 * of the not resolved keys.
 * The list of contexts provided by the configuration Parameter listOfContexts
 * must be separated by , or a space. If more than one Strategy with the name
 * UnresolvedMedia was found by the builder, the first will be used.<p>
 * The constructor which takes the list of MediaContexts and the list of
 * ImageResolvers uses them directly as the fall back chain.<br>
 * <br><b>ImageResolvers chain is initialized on the first resolve request.</b><br>
 *
 */
public class SWTFallBackImageResolver
        extends ImageResolverAbstractImpl {
    /**
     * The Log instance to log to.
     */
    private final static Log logger =
            LogFactory.getLog(SWTFallBackImageResolver.class);
    
    /**
     * Any of space, comma, newline, tab, carriage return or form feed separates context names.
     */
    public static final String LISTOFCONTEXT_DELIM=" ,\n\t\r\f" ;
    /**
     * The Strategy defining a not resolvable image
     */
    private UnresolvedMediaStrategy _unresolvedStrategy = null;
    /**
     * The list of MediaContext to create the resolver's fall back chain.
     */
    private final List<MediaContext> _mediaContexts;
    /**
     * Kept in step with _mediaContexts: entry i is the plain resolver of context i.
     */
    private final List<ImageResolver> _resolvers;

    /**
     * Gets the Media Resolver's UnresolvedStrategy
     * @return UnresolvedMediaStrategy the Media Resolver's strategy
     */
    protected UnresolvedMediaStrategy getUnresolvedStrategy() {
        return _unresolvedStrategy;
    }

    /**
     * Sets the Media Resolver's UnresolvedStrategy
     * @param unresolvedStrategy the Media Resolver's strategy
     */
    protected void setUnresolvedStrategy(UnresolvedMediaStrategy unresolvedStrategy) {
        _unresolvedStrategy = unresolvedStrategy;
    }
    /**
     * The configuration string of the Contexts names the Resolver
     * shall use for its Fall back chain. The separators defined by
     * {@link #LISTOFCONTEXT_DELIM} will be skipped.
     */
    private String _listOfContexts;

    /**
     * Gets the Media resolvers' list of MediaContexts configuration string.
     * @return String
     */
    protected String getListOfContexts() {
        return _listOfContexts;
    }

    /**
     * Sets the Media resolvers' list of MediaContexts configuration string.
     * @param listOfContexts
     */
    protected void setListOfContexts(String listOfContexts) {
        _listOfContexts = listOfContexts;
    }
    
    /**
     * Creates only one Image resolver with a fall back chain of contexts
     * with the provided parameters and strategies.
     * The parameter listOfContexts is mandatory. Only strategies with the name
     * UnresolvedMedia are used. Other strategies will be skipped.
     * @param parameterAccessor
     * @param strategies
     */
    public SWTFallBackImageResolver(ParameterAccessor parameterAccessor,
    		List<StrategyAccessor> strategies) {
		StrategyAccessor strategyAccessor = StrategyAccessor.getFirstOfName(
				strategies,
				"UnresolvedMedia");
    	if (strategyAccessor!=null){
    		/*
    		 * Using the first found Strategy of the name
    		 */
        	setUnresolvedStrategy((UnresolvedMediaStrategy)
        			strategyAccessor.getStrategy());
    	} 
    	// Empty lists are filled lazily from _listOfContexts on the first resolve or getter call.
    	_mediaContexts = new ArrayList<MediaContext>();
        _resolvers = new ArrayList<ImageResolver>();
    	/*
    	 * The chain's definition is kept; the chain itself is
    	 * initialized on the first resolve request.
    	 */
        ConfigurationParameter parameter = parameterAccessor.getSingleParameter(
        		"listOfContexts");
        // Throws if "listOfContexts" is missing, depending on getSingleParameter; an empty value
        // only fails later, at chain initialization.
        setListOfContexts(parameter.getValue());
    }
    
    /**
     * Creates only one Image resolver with a fall back chain of contexts
     * with the provided list of contexts and resolvers.
     * @param context the Context the resolver belongs to
     * @param mediaManager 
     * @param mediaContexts
     * @param resolvers the fall back chain of resolvers
     */
    public SWTFallBackImageResolver(MediaContext context, MediaManager mediaManager,
            List<MediaContext> mediaContexts, List<ImageResolver> resolvers) {
        initialize(mediaManager, context);
        _mediaContexts = mediaContexts;
        _resolvers = resolvers;
        // The given lists are used as they are, so the list-of-contexts string is never read for
        // this instance.
        set_fallbackChainInitialized(true);
    }

    /**
     * Initialize
     * @param mediaManager
     * @param mediaContext
     */
    @Override
    public void initialize(MediaManager mediaManager, MediaContext mediaContext) {
        // A base URL relative strategy also needs the Media Manager.
        super.initialize(mediaManager, mediaContext);
        // The shared MediaManager is pushed into the strategy, which needs it to resolve a URL
        // relative to a base.
        if ((getUnresolvedStrategy()!=null) &&
            getUnresolvedStrategy() instanceof BaseURLRelativeUnresolvedMediaStrategy){
            ((BaseURLRelativeUnresolvedMediaStrategy)getUnresolvedStrategy()).setMediaManager(mediaManager);
        }
    }
    /**
     * Gets the mediaContexts of the resolver fall back chain.
     * The fall back chain will be initialized on the first call.
     * 
     * @return List<MediaContext> the mediaContexts
     */
    public List<MediaContext> getMediaContexts() {
    	// Initialization is not synchronized; concurrent first calls can each add contexts to the
    	// lists.
    	if (!isFallbackChainInitialized()){
    		initialize_FallbackChain();
    	}
        return _mediaContexts;
    }
    /**
     * Gets the resolvers of the resolver fall back chain.
     * The fall back chain will be initialized on the first call.
     * 
     * @return List<  ImageResolver > the list of resolvers
     */
    public List<ImageResolver> getResolvers() {
    	if (!isFallbackChainInitialized()){
    		initialize_FallbackChain();
    	}
        return _resolvers;
    }
    /**
     * @see
     * ImageResolverAbstractImpl#getImageDescriptor_impl(Key, boolean, ImageDescriptor)
     */
    @Override
    protected ImageDescriptor getImageDescriptor_impl(Key nonResolvedKey,
            boolean returnDefault,
            ImageDescriptor defaultValue) {
        ImageDescriptor descriptor = null;
    	if (!isFallbackChainInitialized()){
    		initialize_FallbackChain();
    	}
        // First resolver in chain order that returns non-null wins; later contexts are not
        // consulted.
        for (Iterator<ImageResolver> iterator = getResolvers().iterator(); iterator.hasNext();) {
        	final ImageResolver currentResolver = iterator.next();
        	descriptor = currentResolver.getImageDescriptor(nonResolvedKey);
            if (descriptor != null) {
                break;
            }
        }
        if (descriptor == null){
            // didn't find any descriptor, fall back: return the default value
            if (returnDefault) {
                descriptor = defaultValue;
            } else {
            	// The resolver's own strategy overrides the MediaManager's; if both are null this
            	// throws NullPointerException.
            	UnresolvedMediaStrategy strategy;
                strategy = getMediaManager().getUnresolvedStrategy();
                if (getUnresolvedStrategy()!= null)
                	strategy = getUnresolvedStrategy();
                descriptor = getMediaManager().getImageDescriptor(
                		strategy.getImageURL());
            }
        }
        return descriptor;
    }

    /**
     * @see
     * ImageResolverAbstractImpl#getImageURL_impl(Key, boolean, URL)
     */
    @Override
    protected URL getImageURL_impl(Key nonResolvedKey,
            boolean returnDefault,
            URL defaultValue) {
        URL url = null;
    	if (!isFallbackChainInitialized()){
    		initialize_FallbackChain();
    	}
        for (Iterator<ImageResolver> iterator = getResolvers().iterator(); iterator.hasNext();) {
            final ImageResolver currentResolver = iterator.next();
            url = currentResolver.getImageURL(nonResolvedKey);
            if (url != null) {
                break;
            }
        }
        if (url == null){
	        // didn't find any URL, fall back: return the default value
	        if (returnDefault) {
	        	url = defaultValue;
	        } else {
	        	UnresolvedMediaStrategy strategy;
	            strategy = getMediaManager().getUnresolvedStrategy();
	            if (getUnresolvedStrategy()!= null)
	            	strategy = getUnresolvedStrategy();
	            url = getMediaManager().getImageURL(strategy.getImageURL());
	        }
        }
        return url;
    }

    /**
     * @see
     * ImageResolverAbstractImpl#getImage_impl(Key, boolean, Image)
     */
    @Override
    protected Image getImage_impl(Key nonResolvedKey,
            boolean returnDefault,
            Image defaultValue) {
        Image image = null;
    	if (!isFallbackChainInitialized()){
    		initialize_FallbackChain();
    	}
        for (Iterator<ImageResolver> iterator = getResolvers().iterator(); iterator.hasNext();) {
        	final ImageResolver currentResolver = iterator.next();
        	image = currentResolver.getImage(nonResolvedKey);
            if (image != null) {
                break;
            }
        }
        if (image == null){
            // didn't find any image, fall back: return the default value
            if (returnDefault) {
            	image = defaultValue;
            } else {
            	UnresolvedMediaStrategy strategy;
                strategy = getMediaManager().getUnresolvedStrategy();
                if (getUnresolvedStrategy()!= null)
                	strategy = getUnresolvedStrategy();
                image = getMediaManager().getImage(strategy.getImageURL());
            }
        }
        return image;
    }

    private boolean _fallbackChainInitialized = false;

    /**
     * Getter test if the fall back chain is initialized
     * @return the fallbackChainInitialized
     */
    protected boolean isFallbackChainInitialized() {
        return _fallbackChainInitialized;
    }

    /**
     * Initialize the Fall back chain.
     */
    protected void initialize_FallbackChain() {
        // To avoid recursive call of this method from
        // initializeListsOfContextsAndResolvers
        set_fallbackChainInitialized(true);
        initializeListsOfContextsAndResolvers(
                this,
                getListOfContexts());
    }

    /**
     * Initializes the lists of resolvers of a {@link SWTFallBackImageResolver}
     * for the mediaContext names listed in a string, e.g an configuration
     * parameter's value separated by one of the {@link #LISTOFCONTEXT_DELIM}
     * characters.
     *
     * @param resolver - the MediaResolver in which the lists are created.
     * @param listOfContexts - the comma separated list of contexts names.
     */
    public static void initializeListsOfContextsAndResolvers(
            SWTFallBackImageResolver resolver,
            String listOfContexts) {
        // Both arguments are checked before either list is touched.
        if (resolver==null){throw new IllegalArgumentException("FallbackResolver==null");}
        if ((listOfContexts==null)|| "".equals(listOfContexts.trim()))
        {
            throw new IllegalArgumentException("ListOfContexts is empty");
        }
        String token;

        List<MediaContext> contexts = resolver.getMediaContexts();
        List<ImageResolver> resolvers = resolver.getResolvers();
        StringTokenizer tn = new StringTokenizer(listOfContexts, LISTOFCONTEXT_DELIM);
        MediaContext aMediaContext;
        while (tn.hasMoreTokens()) {
            token = tn.nextToken();
            // Names are looked up in the global registry at first resolve time; a context
            // registered later is not picked up.
            aMediaContext = I18NComponent.getRegistry().getMediaContext(token);
            // Unknown names are logged and skipped, so the chain may end up empty and every lookup
            // falls to the default or unresolved image.
            if (aMediaContext != null) {
            	// Duplicate names add the same context twice.
            	contexts.add(aMediaContext);
            	resolvers.add(aMediaContext.getPlainImageResolver());
            }else{
                if (logger.isWarnEnabled()){
                    logger.warn(new StringBuilder(".initializeListsOfContextsAndResolvers: The requested (Media)Context \"")
                    .append(token)
                    .append("\" was not found in the Registry.")
                    .toString());
            	}
            }
        }
    }

    /**
     * Sets the fallbackChainInitialized
     * @param fallbackChainInitialized the fallbackChainInitialized to set
     */
    protected void set_fallbackChainInitialized(boolean fallbackChainInitialized) {
        _fallbackChainInitialized = fallbackChainInitialized;
    }
}

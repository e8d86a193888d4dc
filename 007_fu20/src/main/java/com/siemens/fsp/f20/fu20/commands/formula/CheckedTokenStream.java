package com.siemens.fsp.f20.fu20.commands.formula;

import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.TokenSource;

/**
 * A token stream, which looks for invalid formula tokens
 */
public class CheckedTokenStream extends CommonTokenStream {
    /**
     * Logger
     */
    private static final Log logger = LogFactory
    .getLog(CommandsPlugin.getDefault(),
    CheckedTokenStream.class);

    /**
     * Map of valid addresses to their cause elements.
     */
    private Map<Integer,ConfigElement> _addressToCauseElement = null;
    
    /**
     * List of errors found in token stream
     */
    private List<CommandException> _tokenStreamErrors = null;
    
    /**
     * Creates a new token stream.
     */
    public CheckedTokenStream() {
        super();
    }

    /**
     * Creates a new token stream.
     * 
     * @param pTokenSource
     *            The token source to read from
     */
    public CheckedTokenStream(TokenSource pTokenSource) {
        super(pTokenSource);
    }

    /**
     * Creates a new token stream.
     * 
     * @param pTokenSource
     *            The token source to read from.
     * @param pChannel
     *            The initial channel
     */
    public CheckedTokenStream(TokenSource pTokenSource, int pChannel) {
        super(pTokenSource, pChannel);
    }

    /**
     * {@inheritDoc}
     * @see org.antlr.runtime.CommonTokenStream#consume()
     */
    @Override
    public void consume() {
        // Only ADDRESS tokens are checked, and the check runs just before the token is consumed,
        // so every address the parser passes over is seen once.
        if (LA(1) == FormulaLexer.ADDRESS) {
            String address = this.LT(1).getText();
            
            // if unknown
            if (!getAddressToCauseElement().containsKey(Integer.valueOf(address))) {
                logger.trace(new StringBuilder(".consume: Invalid address in formula >>").append
                (address).append("<<").toString());
                
                Map<String, String> properties = new HashMap<String, String>();
                properties.put("TOKEN", address);
                
                // An unknown address is recorded rather than thrown, so parsing goes on and every
                // invalid token is collected; the caller must inspect getTokenStreamErrors
                // afterwards.
                getTokenStreamErrors().add(new CommandException(
                CommandExceptionResourceKeys.FORMULA_TOKEN_NOT_VALID
                .getLocalizationKey(),
                properties));

            }
            
        }
        super.consume();
    }
    
    /**
     * Getter
     * @return token stream errors
     */
    public List<CommandException> getTokenStreamErrors() {
        // Created on first use, so callers always get a list to read or add to, never null.
        if (_tokenStreamErrors == null) {
            _tokenStreamErrors = new ArrayList<CommandException>();
        }       
        return _tokenStreamErrors;
    }

    /**
     * Setter
     * 
     * @param addressToCauseElement address to element map
     */
    public void setAddressToCauseElement(Map<Integer,ConfigElement> addressToCauseElement) {
        _addressToCauseElement = addressToCauseElement;
    }

    /**
     * Getter
     * 
     * @return Returns the _addressToCauseElement. Lazy loads an empty map if
     *         not set
     */
    private Map<Integer,ConfigElement> getAddressToCauseElement() {
        if (_addressToCauseElement == null) {
            // With no map set, the empty map makes every address invalid, so each address in the
            // formula produces an error.
            _addressToCauseElement = Collections.emptyMap();
        }       
        return _addressToCauseElement;
    }

}

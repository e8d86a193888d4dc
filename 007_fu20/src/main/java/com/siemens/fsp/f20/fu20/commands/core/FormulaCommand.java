package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.formula.CheckedTokenStream;
import com.siemens.fsp.f20.fu20.commands.formula.FormulaLexer;
import com.siemens.fsp.f20.fu20.commands.formula.FormulaParser;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.Token;
import org.antlr.runtime.tree.Tree;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

public class FormulaCommand extends CommandDelegationDataImpl
{
    /*
     * =============================================
     * INNER CLASSES
     * =============================================
     */

    /**
     * Auxiliary structure for connection information to one and only
     * one element.
     */
    private static class AssignParameters
    {
        /**
         * The <tt>LinkElement</tt> to store.
         */
        private AssignElementCommand.LinkElement _linkElement = null;
        
        /**
         * The dependent elements to store.
         */
        private Map<ConfigElement, Object> _nodeMap = null;
        
        /**
         * The constructor to set all data.
         * 
         * @param linkElement_a                 The <tt>LinkElement</tt> to store.
         * @param nodeMap_a                     The dependent elements to store.
         */
        public AssignParameters(AssignElementCommand.LinkElement linkElement_a, Map<ConfigElement, Object> nodeMap_a)
        {
            _linkElement = linkElement_a;
            _nodeMap = nodeMap_a;
        }

        /**
         * Returns the <tt>LinkElement</tt> to store.
         * 
         * @return                          The <tt>LinkElement</tt> to store.
         */
        public AssignElementCommand.LinkElement getLinkElement()
        {
            return _linkElement;
        }

        /**
         * Returns the dependent elements to store.
         * 
         * @return                          The dependent elements to store.
         */
        public Map<ConfigElement, Object> getNodeMap()
        {
            return _nodeMap;
        }
    }
    
    /*
     * =============================================
     * STATIC ATTRIBUTES
     * =============================================
     */
     
    /**
     * Used for LOGGING.
     */
    private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(), FormulaCommand.class);

    /**
     * Index for the first entry in a collection.
     */
    private static final int FIRST_ENTRY = 0;

    /**
     * Index for the first child in the stack.
     */
    private static final int FIRST_CHILD_INDEX = 0;

    /**
     * Index for the second child in the stack.
     */
    private static final int SECOND_CHILD_INDEX = 1;

    /*
     * =============================================
     * ATTRIBUTES
     * =============================================
     */

    /**
     * <p>The context for the command.</p>
     */
    private CommandContext _commandContext;
    
    /**
     * <p>The string representation of the formula.</p>
     */
    private String _formula;
    
    /**
     * <p>The parent of the formula.</p>
     */
    private ConfigElementStore _formulaParentStore;

    /*
     * =============================================
     * STATIC METHODS
     * =============================================
     */

    /**
     * <p>This method retrieves the causeElement based on a string identifier from a map
     * (preparation).</p>
     * 
     * @param addressToCauseElement_a   conversion map for the identifier
     * @param address_a                 string identifier
     * 
     * @return                          the causeElement associated with the identifier.
     */
    public static ConfigElement getCauseElement(final Map<Integer, ConfigElement> addressToCauseElement_a,
                                                final String address_a)
    {
        // The identifier must be a decimal integer string. Anything else throws
        // NumberFormatException, which is not caught here.
        Integer addressInt = Integer.valueOf(address_a);
        // Returns null for an unknown address. A key mapped to a null value would also return
        // null.
        return addressToCauseElement_a.containsKey(addressInt) ? addressToCauseElement_a.get(addressInt) : null;
    }

    /**
     * <p>This method tests if a character ({@code formulaChar_a}) is valid.</p>
     * 
     * @param formulaChar_a             one character of formula to be checked
     *
     * @return                          true if character of the formula is valid
     */
    public static boolean isFormulaCharacterValid(final char formulaChar_a)
    {
        // Runs the lexer over the single character alone. The character is valid only if lexing it
        // reports no errors.
        FormulaLexer lexer = new FormulaLexer(new ANTLRStringStream(String.valueOf(formulaChar_a)));
        // consume all tokens until the end of the input
        while (lexer.nextToken().getType() != Token.EOF)
        {
        }
        return lexer.getLexerErrors().isEmpty();
    }

    /**
     * <p>This method retrieves from the content of the formula element a map between the causeElement
     * and string identifier.</p>
     * 
     * @param formulaParent_a           formula element
     *
     * @return                          the map between the causeElement and string identifier.
     */
    public static Map<Integer, ConfigElement> prepareAddressToCauseElement(final ConfigElement formulaParent_a)
    {
        Map<Integer, ConfigElement> addressToCauseElement = new HashMap<Integer, ConfigElement>();
        
        // Inputs are read first and causes second. If an input and a cause share the same address,
        // the cause replaces the input in the map.
        Iterator<Object> inputsIterator = getCauseGroupCollection(formulaParent_a, "inputs").iterator();
        while (inputsIterator.hasNext())
        {
            Object element = inputsIterator.next();
            if (element instanceof ConfigElement) 
            {
                ConfigElement configElement = (ConfigElement) element;
                // Only element types that define an "address" property are mapped. Their value is
                // parsed with Integer.valueOf, so a non-numeric address throws
                // NumberFormatException.
                if (configElement.getElementType().getProperty("address") != null)
                {
                    addressToCauseElement.put(Integer.valueOf(configElement.get("address").toString()), configElement);
                }
            }
        }
        
        Iterator<Object> causesIterator = getCauseGroupCollection(formulaParent_a, "causes").iterator();
        while (causesIterator.hasNext())
        {
            Object element = causesIterator.next();
            if (element instanceof ConfigElement) 
            {
                ConfigElement configElement = (ConfigElement) element;
                if (configElement.getElementType().getProperty("address") != null)
                {
                    addressToCauseElement.put(Integer.valueOf(configElement.get("address").toString()), configElement);
                }
            }
        }
        
        return addressToCauseElement;
    }

    /**
     * <p>This method checks whether the string representation of the formula
     * {@code formula_a} is valid.</p>
     * 
     * @param formula_a                 formula to be checked
     * @param formulaParent_a           causeElement having the inputs and causes
     * 
     * @return                          validation result
     */
    public static boolean validateFormula(final String formula_a, final ConfigElement formulaParent_a)
    {
        boolean valid = true;
        try
        {
            // A null or blank formula counts as valid, and the parent's causes are not examined at
            // all in that case.
            if ((formula_a != null) && (formula_a.trim().length() > 0))
            {
                // The tree returned here is ignored. Only the exceptions thrown decide whether the
                // formula is valid.
                validateFormula(formula_a, prepareAddressToCauseElement(formulaParent_a));
            }
        }
        catch (final NumberFormatException numberFormatException)
        {
            LOGGER.trace(".validateFormula: Formula invalid.", numberFormatException);
            valid = false;
        }
        catch (final CommandException commandException)
        {
            LOGGER.trace(".validateFormula: Formula invalid.", commandException);
            valid = false;
        }
        return valid;
    }

    /**
     * <p>This method handles the string representation of the formula and
     * extract the tree structure{@code formula_a}.</p>
     * 
     * @param formula_a                 formula to be checked
     * @param addressToCauseElement_a   conversion map for the identifier
     * 
     * @return                          the tree structure of the formula
     */
    public static Tree validateFormula(final String formula_a, final Map<Integer, ConfigElement> addressToCauseElement_a)
        throws CommandException
    {
        // convert string to an object stream
        FormulaParser.FormulaReturn formulaResult = null;

        try
        {
            FormulaLexer lexer = new FormulaLexer(new ANTLRStringStream(formula_a));
            CheckedTokenStream checkedTokenStream = new CheckedTokenStream(lexer);
            checkedTokenStream.setAddressToCauseElement(addressToCauseElement_a);
            FormulaParser parser = new FormulaParser(checkedTokenStream);
            formulaResult = parser.formula();

            // check the formula token by token
            if (!lexer.getLexerErrors().isEmpty())
            {
                // Lexer errors are checked first, then token stream errors, then leftover input.
                // Only the first error of the first non-empty list is reported.
                throw lexer.getLexerErrors().get(0);
            }
            else if (!checkedTokenStream.getTokenStreamErrors().isEmpty())
            {
                // Token stream errors are rethrown directly as CommandException and do not go
                // through the RecognitionException handler below. As a result, the FORMULA
                // property is not attached to them.
                throw checkedTokenStream.getTokenStreamErrors().get(0);
            }
            else if (checkedTokenStream.LA(1) != Token.EOF)
            {
                throw new RecognitionException(checkedTokenStream);
            }
        }
        catch (final RecognitionException recognitionException)
        {
            LOGGER.trace(String.format(".prepare: Formula not valid. >>%s<<", formula_a));
            LOGGER.trace(".prepare: >><<", recognitionException);

            // create the command exception
            Map<String, String> properties = new HashMap<String, String>();
            properties.put("FORMULA", formula_a);

            // Wraps every recognition problem into a single localized FORMULA_NOT_VALID error that
            // carries the formula text.
            throw new CommandException(recognitionException, CommandExceptionResourceKeys.FORMULA_NOT_VALID.getLocalizationKey(),
                                       properties);
        }


        // This is only reached when no error was thrown, so parser.formula() has already returned
        // and formulaResult is set.
        return (Tree) formulaResult.getTree();
    }

    /**
     * Gets the collection of Objects from the causes or inputs group.
     *
     * @param formulaParent_a               The <tt>ConfigElement</tt> to operate on.
     * @param collectionChildGroup_a        Child group name of the chosen collection
     * @return                              The collected Objects.
     */
    private static final Collection<Object> getCauseGroupCollection(final ConfigElement formulaParent_a,
                                                                    final String collectionChildGroup_a)
    {
        // get causes and inputs
        Collection<Object> examinedCauseElements = new ArrayList<Object>();
        // A missing causeGroup gives an empty collection rather than null. A value that is neither
        // a Collection nor a ConfigElement is also ignored.
        ConfigElement causeGroup = (ConfigElement) formulaParent_a.get("causeGroup");

        if (causeGroup != null)
        {
            Object elements = causeGroup.get(collectionChildGroup_a);
            if ( elements != null)
            {
                if ( elements instanceof Collection)
                {
                    // The child group can hold either a many-valued collection or a single
                    // element. Both cases are flattened into one list here.
                    examinedCauseElements.addAll((Collection) elements);
                }
                else if ( elements instanceof ConfigElement)
                {
                    examinedCauseElements.add(elements);
                }
            }
        }
        return examinedCauseElements;
    }
    
    /*
     * =============================================
     * CONSTRUCTORS
     * =============================================
     */

    /**
     * <p>Constructor retrieving formula.</p>
     * 
     * @param formulaParent_a           parent of the formula element
     * @param formula_a                 string representation of formula
     * @param commandContext_a          command context
     */
    public FormulaCommand(final ConfigElement formulaParent_a, final String formula_a,
                          final CommandContext commandContext_a)
    {
        super();
        this.initialize(formulaParent_a, formula_a, commandContext_a);
    }

    /*
     * =============================================
     * PUBLIC METHODS
     * =============================================
     */

    /**
     * Returns the affected objects.
     * 
     * @param commandAffectedObjects_a  collection of affected objects
     * 
     * @return                          collection containing the single formula parent element
     * 
     * @see com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl#getAffectedObjects()
     */
    public Collection<?> getAffectedObjects(final Collection<?> commandAffectedObjects_a)
    {
        // The incoming collection is ignored. The affected objects are always the formula parent's
        // collection from the store.
        return this._formulaParentStore.getConfigElementCollection();
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl#getCommand()
     */
    public Command getCommand() throws ToolBaseException
    {
        CommandHolder commandHolder = new CommandHolder();
        Exception exceptionContext = null;

        try
        {
            // get and check the model manager
            ModelManager modelManager = this.getCommandContext().getModelManager();
            Assert.isNotNull(modelManager);

            ConfigElement formulaParent = this._formulaParentStore.getElement();
            final List<AssignParameters> assignCommandParameters = new ArrayList<AssignParameters>();

            // get parent's formulas (as circumstance proves)
            ChildGroup formulaChildGroup = formulaParent.getElementType().getChildGroup("formula");

            // parse the formula as tree structure
            Map<Integer, ConfigElement> addressToCauseElement = this.prepareAddressToCauseElement(formulaParent);
            // Throws CommandException for a formula that does not lex, parse or resolve its
            // tokens. In that case nothing has been appended yet, so the undo in the finally block
            // has nothing to revert.
            Tree formulaAST = FormulaCommand.validateFormula(this._formula, addressToCauseElement);
            // interchange between the string and AST tree. Create the the formula objects
            ConfigElement rootFormulaElement = this.parseAST(formulaAST, assignCommandParameters, formulaParent,
                                                             formulaChildGroup, addressToCauseElement);

            // Element IDs are assigned to the whole generated tree before it is added to the
            // parent.
            this.getCommandContext().getToolElementIDAllocator()
                .setElementIDs(formulaParent, formulaChildGroup, rootFormulaElement, null,
                               this.getCommandContext().getModelManager());
            // add the root formula element into the formula child group
            Command actualCommand = DomainService.getAddOrSetCommand(formulaParent, formulaChildGroup,
                                                                     rootFormulaElement, this.getCommandContext());
            // Each command is executed as soon as it is appended. Later commands therefore see the
            // model changes made by the earlier ones.
            commandHolder.appendAndExecute(actualCommand);

            // connect all the formulas - inputs and causes related to the formulas
            for (final AssignParameters parameters : assignCommandParameters)
            {
                actualCommand = (AbstractCoreUseCaseFactory.getFactory()).getAssignUseCaseFactory()
                                    .createBaseCommand(parameters.getLinkElement(),
                                                       parameters.getNodeMap(),
                                                       this.getCommandContext());
                commandHolder.appendAndExecute(actualCommand);
            }
        }
        catch (ToolBaseException toolBaseException)
        {
            exceptionContext = toolBaseException;
            throw toolBaseException;
        }
        catch (RuntimeException runtimeException)
        {
            exceptionContext = runtimeException;
            throw runtimeException;
        }
        finally
        {
            // exceptionContext is set only on the two catch paths. On success, nothing is undone
            // and the compound command is returned with every step already executed. On failure,
            // every step executed so far is undone and the original exception is rethrown.
            if (exceptionContext != null)
            {
                LOGGER.trace(String.format(".getCommand: Cannot create formula. >>%s<<", this._formula),
                             exceptionContext);
                commandHolder.undo();
            }
        }

        return (AbstractCoreCommandsFactory.getFactory()).getCompoundCommand(commandHolder.getCommandList(),
                                                                             this.getCommandContext());
    }

    /**
     * Returns the command result.
     * 
     * @param commandResult_a           collection of command results
     * 
     * @return                          collection containing the single formula parent element
     * 
     * @see com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl#getResult()
     */
    public Collection<?> getResult(final Collection<?> commandResult_a)
    {
        // The incoming results are ignored as well. The result is always the same parent
        // collection that getAffectedObjects returns.
        return this._formulaParentStore.getConfigElementCollection();
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        StringBuilder stringResult = new StringBuilder(super.toString());
        stringResult.append(new StringBuilder(" (formulaParentStore:").append(this._formulaParentStore).append(")")
                            .toString());
        stringResult.append(new StringBuilder(" (formula:").append(this._formula).append(")").toString());

        return stringResult.toString();
    }

    /*
     * =============================================
     * PRIVATE METHODS
     * =============================================
     */

    /**
     * <p>Create one formula element of the defined element type in the parent element and in the
     * child group (given as a parameter).</p>
     * 
     * @param formulaElementType_a      formula element type
     * @param contextParent_a           parent element for new subformula element
     * @param contextChildGroup_a       child group of the parent element for new subformula element
     * 
     * @return                          new subformula element of the parent element in the formula child group
     */
    private ConfigElement createFormulaElement(final String formulaElementType_a,
                                               final ConfigElement contextParent_a,
                                               final ChildGroup contextChildGroup_a)
    {
        // get templates list for the type of the parent element.
        List<ConfigElement> templates = this.getCommandContext().getConfigurationTemplates()
                                            .getElementTemplates(contextParent_a, contextChildGroup_a);

        ConfigElement createdElement = null;

        // Returns the first template whose type name matches exactly. If none matches, the result
        // is null, and callers assert that it is not null.
        for (final ConfigElement templateCandidate : templates)
        {
            if (templateCandidate.getElementType().getTypeName().equals(formulaElementType_a))
            {
                createdElement = this.getCommandContext().getConfigurationTemplates()
                                     .instantiateTemplate(templateCandidate);
                break;
            }
        }

        return createdElement;
    }
    
    /**
     * Getter method for attribute {@link FormulaCommand#_commandContext}.
     *
     * @return                          the actual attribute value
     */
    private CommandContext getCommandContext()
    {
        return this._commandContext;
    }

    /**
     * <p>Connecting data structures with parameters.</p>
     * 
     * @param formulaParent_a               parent element for new subformula element
     * @param formula_a                     string representation of formula
     * @param commandContext_a              command context
     */
    private void initialize(final ConfigElement formulaParent_a, final String formula_a,
                            final CommandContext commandContext_a)
    {
        // All three arguments are required. Eclipse Assert throws an AssertionFailedException on
        // null.
        Assert.isNotNull(formulaParent_a);
        Assert.isNotNull(formula_a);
        Assert.isNotNull(commandContext_a);
        
        // The parent is kept through a store tied to the model manager rather than held directly.
        // getCommand fetches the current element from this store.
        this._formulaParentStore = ConfigElementStore.getConfigElementStore(
                formulaParent_a, commandContext_a.getModelManager()
        );
        this._formula = formula_a;
        this._commandContext = commandContext_a;
    }

    /**
     * <p>Traverse the tree structure and create objects. In the end, all the formula element in the
     * tree structure have the fulfilled attributes (children elements) - creation of the final
     * tree structure.</p>
     * 
     * @param astTreeNode_a                 tree node, processed in the current run
     * @param assignCommandParameters_a     collection of assigned causes, contains new assigned link
     * @param contextParent_a               parent element for new subformula element
     * @param contextChildGroup_a           child group of the parent element for new subformula element
     * @param addressToCauseElement_a       conversion map for the identifier
     * 
     * @return                              created formula element
     */
    private ConfigElement parseAST(final Tree astTreeNode_a,
                                   final List<AssignParameters> assignCommandParameters_a,
                                   final ConfigElement contextParent_a,
                                   final ChildGroup contextChildGroup_a,
                                   final Map<Integer, ConfigElement> addressToCauseElement_a)
    {
        ConfigElement formulaElement = null;
        boolean includeNot = false;
        boolean includeParenthesis = false;

        Tree nodeToHandle = astTreeNode_a;

        // NOT (type 6) and parenthesis (type 8) nodes are not returned to the final tree structure;
        // they are reflected into the inverted and hasBracket flags of the proper sub-element
        if ((nodeToHandle.getType() == 6) ||
            (nodeToHandle.getType() == 8))
        {
            // Only the outermost wrapper sets the starting flags here. The loop below folds in any
            // further wrappers beneath it.
            includeNot = (nodeToHandle.getType() == 6);
            includeParenthesis = (nodeToHandle.getType() == 8);

            // Walks down a chain of NOT and parenthesis wrappers to the first real operand. Each
            // NOT toggles the flag, so two stacked NOTs cancel out: "!!a" leaves includeNot false.
            // Any number of parentheses collapse into one hasBracket flag. The wrapper nodes
            // themselves never become model elements.
            for (nodeToHandle = astTreeNode_a.getChild(FormulaCommand.FIRST_CHILD_INDEX);
                 ((nodeToHandle.getType() == 6) ||
                   (nodeToHandle.getType() == 8)); 
                 nodeToHandle = nodeToHandle.getChild(FormulaCommand.FIRST_CHILD_INDEX))
            {
                switch (nodeToHandle.getType())
                {
                    // NOT
                    case 6:
                        includeNot = !includeNot;
                        break;

                    // parenthesis
                    case 8:
                        includeParenthesis = true;
                        break;

                    default:
                        LOGGER.error(String.format(".parseAST: Invalid node type. Node >>%s<<", nodeToHandle));
                        break;
                }
            }
        }

        // Only types 7 (cause), 5 (and) and 4 (or) produce an element. Any other type is logged
        // and makes this method return null. The caller then passes that null on to addToFeature
        // or setElementIDs.
        switch (nodeToHandle.getType())
        {
            // cause element - assignment of connections (if causes are know in advance)
            case 7:
                // create the formula cause element
                ConfigElement formulaCauseElement = createFormulaElement("FormulaCauseElem", contextParent_a, contextChildGroup_a);
                Assert.isNotNull(formulaCauseElement);
                formulaCauseElement.set("inverted", includeNot);
                formulaCauseElement.set("hasBracket", includeParenthesis);
    
                // extract cause element from a list and prepare parameters for possible assignment command  
                ConfigElement causeElement = FormulaCommand.getCauseElement(addressToCauseElement_a, nodeToHandle.getText());
    
                // If the address is not in the map, the cause element is still created but left
                // unlinked. No assign parameters are recorded for it.
                if (causeElement != null)
                {
                    AssignElementCommand.LinkElement linkElement = new AssignElementCommand.LinkElement(causeElement,
                                                                            this.getCommandContext().getModelManager());
    
                    Map<ConfigElement, Object> nodeMap = new HashMap<ConfigElement, Object>();
                    // The null key is deliberate. The assign command receives one destination, the
                    // new formula cause element, and it is not tied to any particular source node.
                    nodeMap.put(null, new AssignElementCommand.DestinationMember(formulaCauseElement, this._formulaParentStore,
                                                            this.getCommandContext().getModelManager()));
    
                    // Links are only collected here, not executed. getCommand runs them after the
                    // root formula element has been added to the model, so every destination
                    // element already exists when it is assigned.
                    assignCommandParameters_a.add(new AssignParameters(linkElement, nodeMap));
                }
                formulaElement = formulaCauseElement;
                break;
    
            // formula element - and operator (two children)
            case 5:
    
                // create the formula element
                ConfigElement formulaAndElement = this.createFormulaElement("FormulaAndElem", contextParent_a, contextChildGroup_a);
                Assert.isNotNull(formulaAndElement);
                formulaAndElement.set("inverted", includeNot);
                formulaAndElement.set("hasBracket", includeParenthesis);
    
                // add the children of the formula element on the same level
                ChildGroup operandsChildGroup = formulaAndElement.getElementType().getChildGroup("operands");
                Assert.isNotNull(operandsChildGroup);
                // Both operands go into the same group, so the group has to accept more than one
                // element.
                Assert.isLegal(operandsChildGroup.isMany());
    
                // The first child is added before the second, so the operands group keeps the
                // operand order from the formula text. For "a & b", a is added at index 0 and b at
                // index 1.
                formulaAndElement.addToFeature(operandsChildGroup,
                                               parseAST(nodeToHandle.getChild(FormulaCommand.FIRST_CHILD_INDEX),
                                                        assignCommandParameters_a, formulaAndElement,
                                                        operandsChildGroup, addressToCauseElement_a));
                formulaAndElement.addToFeature(operandsChildGroup,
                                               parseAST(nodeToHandle.getChild(FormulaCommand.SECOND_CHILD_INDEX),
                                                        assignCommandParameters_a, formulaAndElement,
                                                        operandsChildGroup, addressToCauseElement_a));
                formulaElement = formulaAndElement;
                break;
    
            // formula element - or operator
            case 4:
                // create the formula element
                ConfigElement formulaOrElement = this.createFormulaElement("FormulaOrElem", contextParent_a, contextChildGroup_a);
                Assert.isNotNull(formulaOrElement);
                formulaOrElement.set("inverted", includeNot);
                formulaOrElement.set("hasBracket", includeParenthesis);
    
                // add the children of the formula element on the same level
                operandsChildGroup = formulaOrElement.getElementType().getChildGroup("operands");
                Assert.isNotNull(operandsChildGroup);
                Assert.isLegal(operandsChildGroup.isMany());
    
                formulaOrElement.addToFeature(operandsChildGroup,
                                              parseAST(nodeToHandle.getChild(FormulaCommand.FIRST_CHILD_INDEX),
                                                       assignCommandParameters_a, formulaOrElement,
                                                       operandsChildGroup, addressToCauseElement_a));
                formulaOrElement.addToFeature(operandsChildGroup,
                                              parseAST(nodeToHandle.getChild(FormulaCommand.SECOND_CHILD_INDEX),
                                                       assignCommandParameters_a, formulaOrElement,
                                                       operandsChildGroup, addressToCauseElement_a));
                formulaElement = formulaOrElement;
                break;
    
            default:
                LOGGER.error(new StringBuilder(".parseAST: Invalid node type to handle. Node >>")
                             .append(nodeToHandle).append("<<").toString());
                break;
        }

        return formulaElement;
    }
}

package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.AddressChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.CauseIncidentChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.CharsetChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.CommandChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.CommonElementStateChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.ContinousAddressChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.CustomerTextChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.LineP2TopologyChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.ModuleP2HWAddressChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.NetworkStructureChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.ParameterSetChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.TextChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.VisibilityChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.ip.IPAddressChecker;

/**
 * Factory to get instances of all existent custom checkers.
 */
public final class CustomCheckerFactory {
	/**
	 * Eagerly created single instance; the private constructor keeps it the only one.
	 */
	private static final CustomCheckerFactory INSTANCE = new CustomCheckerFactory();

	/**
	 * Gets the instance of the factory.
	 * 
	 * @return Custom checker factory instance
	 */
	public static CustomCheckerFactory getInstance() {
		return INSTANCE;
	}

	private CustomCheckerFactory() {
		//not instantiated by other classes
	}

	/**
	 * Gets an instance of the AddressChecker.
	 * 
	 * @return AddressChecker
	 */
	public Checker getAddressChecker() {
		// Every getter returns a new checker, so checkers never share state between callers.
		return new AddressChecker();
	}

	/**
	 * Gets an instance of the CauseIncidentChecker.
	 * 
	 * @return CauseIncidentChecker
	 */
	public Checker getCauseIncidentChecker() {
		return new CauseIncidentChecker();
	}

	/**
	 * Gets an instance of the CommandChecker.
	 * 
	 * @return CommandChecker
	 */
	public Checker getCommandChecker() {
		return new CommandChecker();
	}

	/**
	 * Gets an instance of the CommonElementStateChecker.
	 * 
	 * @return CommonElementStateChecker
	 */
	public Checker getCommonElementStateChecker() {
		return new CommonElementStateChecker();
	}


	/**
	 * Gets an instance of the ContinousAddressChecker.
	 * 
	 * @return ContinousAddressChecker
	 */
	public Checker getContinousAddressChecker() {
		return new ContinousAddressChecker();
	}
	
	/**
	 * Gets an instance of the CharsetChecker.
	 * 
	 * @return CharsetChecker
	 */
	public Checker getCharsetChecker() {
		return new CharsetChecker();
	}

	/**
	 * Gets an instance of the IPAddressChecker.
	 * 
	 * @return IPAddressChecker
	 */
	public Checker getIPAddressChecker() {
		return new IPAddressChecker();
	}

	/**
	 * Gets an instance of the LineP2TopologyChecker.
	 * 
	 * @return LineP2TopologyChecker
	 */
	public Checker getLineP2TolopologyChecker() {
		// The getter name is spelled differently from the class it returns; callers must use the
		// name as it stands.
		return new LineP2TopologyChecker();
	}
	
	/**
	 * Gets an instance of the NetworkStructureChecker.
	 * 
	 * @return NetworkStructureChecker
	 */
	public Checker getNetworkStructureChecker() {
		return new NetworkStructureChecker();
	}

	/**
	 * Gets an instance of the ParameterSetChecker.
	 * 
	 * @return ParameterSetChecker
	 */
	public Checker getParameterSetChecker() {
		return new ParameterSetChecker();
	}
	
	/**
	 * Gets an instance of the TextChecker.
	 * 
	 * @return TextChecker
	 */
	public Checker getTextChecker() {
		return new TextChecker();
	}

	/**
	 * Gets an instance of the VisibilityChecker.
	 * 
	 * @return VisibilityChecker
	 */
	public Checker getVisibilityChecker() {
		return new VisibilityChecker();
	}

	/**
	 * Gets an instance of the CustomerTextChecker.
	 * 
	 * @return CustomerTextChecker
	 */
	public Checker getCustomerText() {
		// Unlike the other getters, this name has no Checker suffix.
		return new CustomerTextChecker();
	}
	
	/**
	 * Returns a new ModuleP2HWAddressChecker on every call.
	 */
	public Checker getModuleP2HWAddressChecker() {

		return new ModuleP2HWAddressChecker();
		
	}
	
}

package com.siemens.fsp.f20.fu20.updatepackage.hashvalidator;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.updatepackage.exceptions.FirmwareSignatureException;
import com.siemens.fsp.f20.fu20.updatepackage.exceptions.UpdatepackageException;
import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackagePlugin;
import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackageResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.core.info.SecurityInfoService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.bouncycastle.jcajce.provider.asymmetric.x509.CertificateFactory;

public class FWSignatureChecker {

	private static final Log LOGGER = LogFactory.getLog(UpdatepackagePlugin.getDefault(),
			FWSignatureChecker.class);

	private static final String SIGN_TXT = "sign.txt";
	private static final String SIGN_SIGN = "sign.sig";

	private static final String FILE_SPLITER = "  ./";
	private static final String BACKUP_FILE_SPLITER = "  ";

	private static final Version MINIMAL_VERSION_NUMBER = new Version(70, 25, 0);

	private static final String FILE_ENCODER = "UTF8";

	private static final List<String> PEM_FILES = new ArrayList<>();

	public FWSignatureChecker() {
		PEM_FILES.add("platform:/plugin/com.siemens.fsp.f20.fu20.updatepackage/resources/fs20code.pem");
		PEM_FILES.add("platform:/plugin/com.siemens.fsp.f20.fu20.updatepackage/resources/ccpcode.pem");
	}

	/**
	 * Check the integrity of all files of the Firmware using the sign.txt and
	 * sign.sig files.
	 * 
	 * @param fs20FWFolder the folder which contains the Firmware files.
	 * @param packageVersion
	 * @throws FirmwareSignatureException
	 * @throws UpdatepackageException
	 */
	public void validateSignature(File fs20FWFolder, Version packageVersion)
			throws FirmwareSignatureException, UpdatepackageException {
		// Packages below the minimum version are accepted without looking for sign.txt or
		// sign.sig.
		if (!isVersionWithSignature(packageVersion)) {
			return;
		}
		File signatureFile = new File(fs20FWFolder, SIGN_SIGN);
		File hashFile = new File(fs20FWFolder, SIGN_TXT);

		if (!signatureFile.exists() || !hashFile.exists()) {
			throw new FirmwareSignatureException(UpdatepackageResourceKeys.NO_SIGNATURE_FILE_PRESENT_ERROR);
		}

		// sign.txt is authenticated before any hash in it is used; its hashes mean nothing until
		// then.
		if (!isSignatureValid(fs20FWFolder)) {
			throw new FirmwareSignatureException(UpdatepackageResourceKeys.SIGNATUREFILE_DOES_NOT_MATCH_ERROR);
		}
		Map<String, File> hashesToFiles = readFileToMap(hashFile);
		for (Map.Entry<String, File> entry : hashesToFiles.entrySet()) {
			try {
				// The recomputed hash must equal the sign.txt entry exactly, and the first
				// mismatch stops the check.
				if (!isSHA256HashFromFileValid(entry.getValue()).equals(entry.getKey())) {
					LOGGER.info(String.format(
							"The file >%s< does not match its hash in the sign.txt file. Hash from sign.txt >%s<",
							entry.getValue(), entry.getKey()));
					throw new FirmwareSignatureException(UpdatepackageResourceKeys.SIGNATURE_DOES_NOT_MATCH_ERROR);
				}
			} catch (IOException e) {
				// A read error while hashing is reported as a missing signature file.
				throw new UpdatepackageException(UpdatepackageResourceKeys.NO_SIGNATURE_FILE_PRESENT_ERROR, e);
			}
		}
	}

	/**
	 * Check if the version requires a signature verification to confirm its
	 * integrity
	 * 
	 * @param version the version of the Firmware
	 * @return <code>true</code> if the <code>version</code> is greater or equal to
	 *         70.25.0, otherwise <code>false</code>.
	 */
	public boolean isVersionWithSignature(Version version) {
		// Equal versions count as signed: 70.25.0 returns true, and any version the minimum is
		// greater than returns false.
		return !MINIMAL_VERSION_NUMBER.isGreaterThan(version);
	}

	/**
	 * Read the sign.txt file and building a map from the contained lines.
	 * 
	 * @param hashStrings the sign.txt file
	 * @return the map with the files and corresponding hash
	 * @throws UpdatepackageException if a file would not exists.
	 */
	private Map<String, File> readFileToMap(File hashStrings) throws UpdatepackageException {
		// Identity keys keep two files with the same content (same hash string) as separate
		// entries; with equals-based keys the second would replace the first and go unchecked.
		Map<String, File> map = new IdentityHashMap<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(hashStrings),FILE_ENCODER));) {
			String line = reader.readLine();
			while (line != null) {
				String[] splitFileLine = splitSignLine(line);
				// Any line that cannot be split, an empty line included, rejects the whole
				// sign.txt.
				if (splitFileLine.length == 2) {
					final String hash = splitFileLine[0];
					// Paths in sign.txt are resolved against the folder that holds sign.txt.
					File file = new File(hashStrings.getParentFile(), splitFileLine[1]);
					if (!file.exists()) {
						throw new UpdatepackageException(
								UpdatepackageResourceKeys.NO_SIGNATURE_FILE_PRESENT_ERROR);
					}
					map.put(hash, file);
				} else {
					throw new UpdatepackageException(
							UpdatepackageResourceKeys.NO_SIGNATURE_FILE_PRESENT_ERROR);
				}
				line = reader.readLine();
			}

		} catch (IOException e) {
			throw new UpdatepackageException(e, UpdatepackageResourceKeys.FIRMWARE_IMPORT_ERROR);
		}

		return map;
	}

	private String[] splitSignLine(String line) {
		// Main format is "<hash>  ./<path>". A limit of 2 keeps a path that contains the separator
		// in one piece, e.g. "ab12  ./bin/a" gives ["ab12", "bin/a"].
		String[] lineSplit = line.split(FILE_SPLITER, 2);
		if (lineSplit.length != 2) {
			// The fallback "<hash>  <path>" has no limit, so a path containing two spaces gives
			// more than two parts and the line is rejected.
			lineSplit = line.split(BACKUP_FILE_SPLITER);
			// We do not have a backup for the backup ;-)
			if (lineSplit.length != 2) {
				// An empty array tells the caller the line is malformed.
				lineSplit = new String[0];
			}
		}
		return lineSplit;
	}

	/**
	 * Calculate the SHA-256 hash for the given file
	 * 
	 * @param file the file which will be used for the hash calculation
	 * @return the calculated SHA-256 hash of the given file.
	 * @throws IOException in case that the given file could not be read.
	 */
	private String isSHA256HashFromFileValid(File file) throws IOException {
		String hashHex = null;
		try (InputStream is = new FileInputStream(file)) {
			byte[] sha256digest = DigestUtils.sha256(is);
			// Hex output is lowercase, and equals() is case-sensitive, so sign.txt hashes must be
			// lowercase.
			hashHex = Hex.encodeHexString(sha256digest);
		}
		return hashHex;
	}

	/**
	 * Check if the files sign.txt and sign.sig from the given folder can be
	 * validated using the included public key from the pem files.
	 * 
	 * @param fs20FWFolder the location of the sign.txt and sign.sig files.
	 * @return <code>true</code> if the files could be verify, otherwise
	 *         <code>false</code>.
	 */
	private boolean isSignatureValid(File fs20FWFolder) {
		try {
			SecurityInfoService.getInstance();
			byte[] encodedSignature = Files.readAllBytes(new File(fs20FWFolder, SIGN_SIGN).toPath());
			byte[] encodedHash = Files.readAllBytes(new File(fs20FWFolder, SIGN_TXT).toPath());
			CertificateFactory cf = new CertificateFactory();
			// Certificates are tried in list order, and the first one that verifies accepts the
			// package.
			for (String file : PEM_FILES) {
				URL url = new URL(file);
				URLConnection fileReader = url.openConnection();
				InputStream inStream = fileReader.getInputStream();

				X509Certificate certificate = (X509Certificate) cf.engineGenerateCertificate(inStream);
				PublicKey publicKey = certificate.getPublicKey();

				// Needs the "BC" provider registered; if it is missing, the exception is logged
				// below and false is returned.
				Signature sig = Signature.getInstance("SHA256WithRSA", "BC");
				sig.initVerify(publicKey);
				// The signature covers the raw bytes of sign.txt as stored on disk.
				sig.update(encodedHash, 0, encodedHash.length);
				if (sig.verify(encodedSignature)) {
					return true;
				}
			}
		} catch (IOException | CertificateException | NoSuchProviderException | NoSuchAlgorithmException
				| InvalidKeyException | SignatureException ex) {
			// Any failure, an unreadable file included, is treated as a signature that does not
			// verify.
			LOGGER.error("Could not verify sign.sig file.", ex);
		}
		return false;
	}

}

// Stand-in for the add-on library that provides this class, written from the project's own callers:
// symmetric encryption over javax.crypto, with key and digest helpers.
package anywheresoftware.b4a.agraham.encryption;

import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherWrapper {
    private String transformation;
    private byte[] iv;

    /** Names the transformation, e.g. "DES/CBC/PKCS5Padding"; checks that it is available. */
    public void Initialize(String transformation) throws Exception {
        Cipher.getInstance(transformation);
        this.transformation = transformation;
    }

    public void setInitialisationVector(byte[] iv) {
        this.iv = iv == null ? null : iv.clone();
    }

    public byte[] Encrypt(byte[] data, Key key, boolean useIV) throws Exception {
        return run(Cipher.ENCRYPT_MODE, data, key, useIV);
    }

    public byte[] Decrypt(byte[] data, Key key, boolean useIV) throws Exception {
        return run(Cipher.DECRYPT_MODE, data, key, useIV);
    }

    private byte[] run(int mode, byte[] data, Key key, boolean useIV) throws Exception {
        if (transformation == null) throw new IllegalStateException("CipherWrapper not initialized");
        Cipher c = Cipher.getInstance(transformation);
        if (useIV) {
            if (iv == null) throw new IllegalStateException("No initialisation vector set");
            c.init(mode, key, new IvParameterSpec(iv));
        } else {
            c.init(mode, key);
        }
        return c.doFinal(data);
    }

    /** Makes secret keys for an algorithm from raw bytes. */
    public static class KeyGeneratorWrapper {
        private String algorithm;
        private Key key;

        public void Initialize(String algorithm) {
            this.algorithm = algorithm;
        }

        public void KeyFromBytes(byte[] raw) throws Exception {
            if (algorithm == null) throw new IllegalStateException("KeyGeneratorWrapper not initialized");
            if ("DES".equalsIgnoreCase(algorithm)) {
                // DES takes the first 8 bytes of the array.
                key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(raw));
            } else {
                key = new SecretKeySpec(raw, algorithm);
            }
        }

        public Key getKey() {
            return key;
        }
    }

    /** Hashes bytes with a named digest algorithm. */
    public static class MessageDigestWrapper {
        public byte[] GetMessageDigest(byte[] data, String algorithm) throws Exception {
            return MessageDigest.getInstance(algorithm).digest(data);
        }
    }
}

/*
 * Stand-in for a device feature: the Android Keystore, which Robolectric does not have. It is a JCA
 * provider named "AndroidKeyStore" holding its keys in memory for the life of the JVM, with the one
 * algorithm that androidx.security-crypto (MasterKeys) and Tink's Android keystore client ask it
 * for: an AES KeyGenerator that takes a KeyGenParameterSpec and stores the new key under the
 * spec's alias. Keys are plain AES keys, so Tink's AES-GCM cipher works on them as on a device.
 * Tests and runs call install() once before the app opens its encrypted preferences.
 */
package stubs.keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

public final class AndroidKeyStoreProvider extends Provider {
  public static final String NAME = "AndroidKeyStore";

  /** The keys of every KeyStore instance of this provider, by alias. */
  private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();
  private static final Map<String, Date> CREATED = new ConcurrentHashMap<>();

  private AndroidKeyStoreProvider() {
    super(NAME, "1.0", "In-memory stand-in for the Android Keystore");
    putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
      @Override
      public Object newInstance(Object constructorParameter) {
        return new Store();
      }
    });
    putService(new Service(this, "KeyGenerator", "AES", AesGenerator.class.getName(), null, null) {
      @Override
      public Object newInstance(Object constructorParameter) {
        return new AesGenerator();
      }
    });
  }

  /**
   * Registers the provider. A provider of the same name from another class loader (an earlier
   * Robolectric sandbox) is replaced; this one stays if it is already there.
   */
  public static synchronized void install() {
    Provider present = Security.getProvider(NAME);
    if (present instanceof AndroidKeyStoreProvider) {
      return;
    }
    if (present != null) {
      Security.removeProvider(NAME);
    }
    Security.addProvider(new AndroidKeyStoreProvider());
  }

  /** KeyStore "AndroidKeyStore": only secret keys, no certificates, nothing to load or store. */
  public static final class Store extends KeyStoreSpi {
    @Override
    public Key engineGetKey(String alias, char[] password) {
      return KEYS.get(alias);
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
      return null;
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
      return null;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
      return CREATED.get(alias);
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      KEYS.put(alias, key);
      CREATED.put(alias, new Date());
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
      throw new UnsupportedOperationException("encoded keys are not supported");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) {
      throw new UnsupportedOperationException("certificates are not supported");
    }

    @Override
    public void engineDeleteEntry(String alias) {
      KEYS.remove(alias);
      CREATED.remove(alias);
    }

    @Override
    public Enumeration<String> engineAliases() {
      return Collections.enumeration(KEYS.keySet());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
      return KEYS.containsKey(alias);
    }

    @Override
    public int engineSize() {
      return KEYS.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
      return KEYS.containsKey(alias);
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
      return false;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
      return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
      throw new UnsupportedOperationException("the keystore cannot be written out");
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) {
      // Nothing to load: the keys live in memory.
    }
  }

  /**
   * KeyGenerator "AES" of this provider. It takes an android.security.keystore.KeyGenParameterSpec
   * (read through its getters, so that a spec from any Robolectric sandbox fits) and keeps the
   * generated key under the spec's keystore alias.
   */
  public static final class AesGenerator extends KeyGeneratorSpi {
    private String alias;
    private int keySize = 256;
    private SecureRandom random;

    @Override
    protected void engineInit(SecureRandom random) {
      throw new IllegalStateException("an alias is needed: init with a KeyGenParameterSpec");
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
      try {
        alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
        int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
        if (size > 0) {
          keySize = size;
        }
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("expected a KeyGenParameterSpec, got " + params, e);
      }
      this.random = random;
    }

    @Override
    protected void engineInit(int keySize, SecureRandom random) {
      throw new IllegalStateException("an alias is needed: init with a KeyGenParameterSpec");
    }

    @Override
    protected SecretKey engineGenerateKey() {
      if (alias == null) {
        throw new IllegalStateException("not initialised");
      }
      try {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        if (random != null) {
          generator.init(keySize, random);
        } else {
          generator.init(keySize);
        }
        SecretKey key = generator.generateKey();
        KEYS.put(alias, key);
        CREATED.put(alias, new Date());
        return key;
      } catch (NoSuchAlgorithmException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}

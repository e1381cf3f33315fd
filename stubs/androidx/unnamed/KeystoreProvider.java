package unnamed;

import android.app.ActivityThread;
import android.app.Application;
import android.security.keystore.KeyGenParameterSpec;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.TreeMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the Android Keystore (a device's secure hardware, which Robolectric lacks): a JCA
 * provider named "AndroidKeyStore" with a KeyStore of AES secret keys by alias and an AES
 * KeyGenerator taking a KeyGenParameterSpec that stores the key it makes under the spec's alias.
 * Keys are plain AES keys, so the usual Cipher providers use them; they are kept in the app's data
 * folder (as the real store keeps them until the app is removed), or in memory with no app.
 */
public final class KeystoreProvider extends Provider {
    /**
     * Unlike the Android Keystore, whose secret keys stay in secure hardware and give null from
     * getEncoded, keys here are plain SecretKeySpec objects whose raw bytes can be read and are
     * written as files in the app's data folder.
     */
    public static final TreeMap keys = new TreeMap();
    public static File folder;
    public static boolean loaded;

    public KeystoreProvider() {
        super("AndroidKeyStore", "1.0", "Android Keystore stand-in");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /**
     * The provider list is the JVM's, while Robolectric runs tests in several class loaders: each
     * caller gets this stand-in's classes from its own (the thread's) loader.
     */
    @Override
    public synchronized Service getService(String type, String algorithm) {
        Service found = super.getService(type, algorithm);
        return found == null ? null : new Service(this, type, algorithm, found.getClassName(), null, null) {
            @Override
            public Object newInstance(Object parameter) throws java.security.NoSuchAlgorithmException {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                try {
                    return Class.forName(getClassName(), true, loader != null ? loader : KeystoreProvider.class.getClassLoader())
                            .getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException | LinkageError e) {
                    throw new java.security.NoSuchAlgorithmException(e);
                }
            }
        };
    }

    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new KeystoreProvider());
        }
    }

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            return;
        }
        folder = new File(app.getDataDir(), "android-keystore");
        File[] files = folder.listFiles();
        for (File file : files != null ? files : new File[0]) {
            try {
                keys.put(file.getName(), new SecretKeySpec(Files.readAllBytes(file.toPath()), "AES"));
            } catch (Exception e) {
                throw new IllegalStateException("Keystore entry unreadable: " + file.getName(), e);
            }
        }
    }

    public static synchronized void put(String alias, SecretKey key) {
        load();
        if (folder != null) {
            try {
                folder.mkdirs();
                File part = new File(folder, alias + ".part");
                Files.write(part.toPath(), key.getEncoded());
                if (!part.renameTo(new File(folder, alias))) {
                    throw new IllegalStateException("Keystore entry not saved: " + alias);
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Keystore entry not saved: " + alias, e);
            }
        }
        keys.put(alias, key);
    }

    public static synchronized Object get(String alias) {
        load();
        return keys.get(alias);
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return (Key) get(alias);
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
            load();
            return folder != null && get(alias) != null ? new Date(new File(folder, alias).lastModified()) : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            if (!(key instanceof SecretKey)) {
                throw new UnsupportedOperationException("Only secret keys are kept");
            }
            put(alias, new SecretKeySpec(key.getEncoded(), key.getAlgorithm()));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("Protected key entries are not kept");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("Certificates are not kept");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            synchronized (KeystoreProvider.class) {
                load();
                keys.remove(alias);
                if (folder != null) {
                    new File(folder, alias).delete();
                }
            }
        }

        @Override
        public Enumeration engineAliases() {
            synchronized (KeystoreProvider.class) {
                load();
                return Collections.enumeration(new java.util.ArrayList(keys.keySet()));
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return get(alias) != null;
        }

        @Override
        public int engineSize() {
            synchronized (KeystoreProvider.class) {
                load();
                return keys.size();
            }
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return engineContainsAlias(alias);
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
            throw new UnsupportedOperationException("The Android Keystore cannot be written to a stream");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) {
                throw new IllegalArgumentException("InputStream not supported");
            }
            load();
        }
    }

    public static final class Generator extends KeyGeneratorSpi {
        public KeyGenParameterSpec spec;
        public SecureRandom random;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("Cannot initialize without a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new java.security.InvalidParameterException("Unsupported params: " + params);
            }
            this.spec = (KeyGenParameterSpec) params;
            this.random = random != null ? random : new SecureRandom();
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("Cannot initialize without a KeyGenParameterSpec");
        }

        /**
         * Only the spec's alias and key size are read here, while purposes, block modes, paddings
         * and user-authentication rules, which the Android Keystore enforces on each use of the
         * key, are ignored, so any cipher mode works with these keys.
         */
        @Override
        protected SecretKey engineGenerateKey() {
            if (this.spec == null) {
                throw new IllegalStateException("Not initialized");
            }
            int size = this.spec.getKeySize() > 0 ? this.spec.getKeySize() : 128;
            if (size != 128 && size != 192 && size != 256) {
                throw new IllegalStateException("Unsupported AES key size: " + size);
            }
            byte[] raw = new byte[size / 8];
            this.random.nextBytes(raw);
            SecretKey key = new SecretKeySpec(raw, "AES");
            put(this.spec.getKeystoreAlias(), key);
            return key;
        }
    }
}

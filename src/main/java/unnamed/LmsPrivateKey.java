/*
 * Holds an LMS hash-based signing key: the parameter set, a 16-byte identifier, current and
 * maximum leaf index, and the secret from which each leaf's one-time public key is derived. Tree
 * nodes are numbered heap-style, with the root at 1, the children of k at 2k and 2k+1, and leaves
 * from 2^h up. getNode reads them from the shared treeCache and fills gaps through computeLeaf,
 * which recurses back into getNode for interior nodes. computeNodes builds a leaf's authentication
 * path and reuses the previous one held in cachedTree. parse reads the layout getEncoded writes,
 * and readTreeCache checks loaded nodes before merging them.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import org.bouncycastle.crypto.Digest;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.security.auth.Destroyable;

/**
 * LMS private key with a lazily filled tree cache.
 *
 * <p>
 * q is the leaf index.
 */
public final class LmsPrivateKey
        extends LmsKeyBase
        implements Destroyable {

    public final LmsParams params;
    /**
     * Read under this key's monitor by getLeafIndex; its range against maxLeafIndex is checked
     * only by the constructors' callers and the first constructor.
     */
    public int leafIndex;
    public final byte[] identifier;
    public final int maxLeafIndex;
    public final byte[] masterSecret;
    /**
     * Volatile so getPublicKey can read it without locking; copies start with the source key's
     * value.
     */
    public volatile LmsPublicKey cachedPublicKey;

    /**
     * Last path built by computeNodes: count is its leaf index, target the sibling nodes and state
     * the nodes on the path itself.
     */
    public MuxerWrapper cachedTree;

    // this is a lazy tree cache
    public final byte[][] treeCache;

    public LmsPrivateKey(LmsParams params, int leafIndex,
        byte[] identifier, int maxLeafIndex, byte[] masterSecret)
    {
        super(true);

        LmsType lms = params.lmsType;

        byte byteLength = lms.hashLength;

        // failArgument always throws, so construction stops on a missing identifier or one that is
        // not 16 bytes.
        if (identifier == null || identifier.length != 16) {
            Preconditions.failArgument("LMS key identifier I must be 16 bytes");
        }

        // The secret must be at least one hash output long, for example 32 bytes with a 32-byte
        // hash; longer secrets pass.
        if (masterSecret == null || masterSecret.length < byteLength) {
            throw new IllegalArgumentException("master secret length is less than " + (int) byteLength);
        }

        int numLeaves = 1 << lms.height;

        // q may equal maxQ and maxQ may equal 2^h: with h=5, q=32 and maxQ=32 pass, while q=33
        // fails.
        if (leafIndex < 0
                || maxLeafIndex < 0
                || maxLeafIndex > numLeaves
                || leafIndex > maxLeafIndex)
        {
            throw new IllegalArgumentException(
                    "LMS private key q/maxQ out of range: q="
                            + leafIndex + " maxQ="
                            + maxLeafIndex + " 2^h="
                            + numLeaves);
        }

        // Slots are heap indices, with index 0 unused: h=2 gives 8 slots holding the whole 7-node
        // tree, and h=10 gives 64 slots holding only the top six levels.
        int cacheSize = Math.min(64, numLeaves << 1);

        this.params = params;
        this.leafIndex = leafIndex;
        this.identifier = identifier;
        this.maxLeafIndex = maxLeafIndex;
        this.masterSecret = masterSecret;
        this.treeCache = new byte[cacheSize][];
    }


    /**
     * The new key uses the same treeCache array, so cache fills are seen by both keys. masterSecret
     * is copied, so destroying one key does not zero the other's secret. destroyed is copied once,
     * not linked.
     */
    public LmsPrivateKey(LmsPrivateKey that, int leafIndex, int maxLeafIndex) {
        super(true);
        params = that.params;
        this.leafIndex = leafIndex;
        identifier = that.identifier;
        this.maxLeafIndex = maxLeafIndex;
        masterSecret = that.masterSecret.clone();
        destroyed = that.destroyed;
        treeCache = that.treeCache;
        cachedTree = that.cachedTree;
        cachedPublicKey = that.cachedPublicKey;
    }


    /**
     * Accepts an existing key, returned as is, a DataInputStream, a byte array or any other
     * InputStream; anything else reaches failArgumentObject, which always throws.
     */
    public static LmsPrivateKey parse(Object source) throws IOException {
        if (source instanceof LmsPrivateKey) {
            return (LmsPrivateKey)source;
        }

        if (source instanceof DataInputStream) {
            DataInputStream input = (DataInputStream)source;

            int maxSeedLength = ConfigProps.getInt("org.bouncycastle.lms.max_seed_length", 1024);

            LmsPrivateKey lmsPrivateKey = readPrivateKey(input, maxSeedLength);

            // A tree cache is read only when bytes remain, so an encoding without one still
            // parses.
            if (input.available() > 0) {
                readTreeCache(input, lmsPrivateKey);
            }

            return lmsPrivateKey;
        }

        if (source instanceof byte[]) {
            DataInputStream input = null;

            try {
                // Wrapping and recursing reaches the DataInputStream branch, and finally closes
                // the stream even when parsing fails.
                input = new DataInputStream(new ByteArrayInputStream((byte[])source));
                return parse(input);
            } finally {
                if (input != null) {
                    input.close();
                }
            }
        }

        if (source instanceof InputStream) {
            // The whole stream is read into memory first and then parsed as a byte array.
            return parse(MathUtils.readAll((InputStream)source));
        }

        Preconditions.failArgumentObject(source, "cannot parse ");
        return null; // unreachable
    }


    /**
     * Fields are read in the order getEncoded writes them: version, which must be 0, LMS type
     * code, LM-OTS type code, 16-byte identifier, q, maxQ, secret length and secret.
     */
    public static LmsPrivateKey readPrivateKey(DataInputStream input, int maxSeedLength) throws IOException {


        int version = input.readInt();

        if (version != 0) {
            Logger2.fail(
                    "expected version 0 lms private key");
            return null;
        }

        int lmsTypeCode = input.readInt();

        LmsType lms = (LmsType) LmsType.byCode.get(lmsTypeCode);

        if (lms == null) {
            Logger2.fail(StringConcat.concatInt("unknown LMS type code: ", lmsTypeCode));
            return null;
        }

        byte byteLength = lms.hashLength;

        int otsTypeCode = input.readInt();

        LmsOtsType otsType
                = (LmsOtsType) LmsOtsType.byCode.get(otsTypeCode);

        if (otsType == null) {
            Logger2.fail(
                    StringConcat.concatInt("unknown LM-OTS type code: ", otsTypeCode));
            return null;
        }

        byte[] array4 = new byte[16];

        input.readFully(array4);

        int q = input.readInt();

        int maxQ = input.readInt();

        int numLeaves = 1 << lms.height;

        // Same range rule as the constructor, reported as IOException because the values come from
        // encoded input.
        if (q < 0 || maxQ < 0 || maxQ > numLeaves || q > maxQ) {
            throw new IOException(
                    "LMS private key q/maxQ out of range: q="
                            + q + " maxQ="
                            + maxQ + " 2^h="
                            + numLeaves);
        }

        int masterSecretLength = input.readInt();

        if (masterSecretLength < byteLength) {
            Logger2.fail(
                    StringConcat.concatIntPair(
                            "master secret length is less than ",
                            byteLength, ": ",
                            masterSecretLength));
            return null;
        }

        // The bound is the larger of hash length and maxSeedLength, so a small configured limit
        // never rejects a secret of exactly hash length; with 32-byte hashes and parse's default
        // of 1024, lengths 32 to 1024 pass.
        if (masterSecretLength > Math.max(byteLength, maxSeedLength)) {
            Logger2.fail(
                    StringConcat.concatIntPair(
                            "master secret length exceeds ",
                            maxSeedLength, ": ",
                            masterSecretLength));
            return null;
        }

        byte[] masterSecret = MathUtils.readBytes(input, masterSecretLength);

        LmsParams params = new LmsParams(lms, otsType);

        return new LmsPrivateKey(params, q, array4, maxQ, masterSecret);
    }


    /**
     * Reads a node count followed by that many hash-length nodes for heap indices 1 to count.
     */
    public static void readTreeCache(DataInputStream input, LmsPrivateKey lmsPrivateKey) throws IOException {

        int cLength = input.readInt();

        // Counts of 64 and up are refused, matching the 63 usable slots of the largest treeCache.
        if (cLength < 0 || cLength >= 64) {
            Logger2.fail(
                    StringConcat.concatInt("tree cache node count out of range: ", cLength));
            return;
        }

        // cache length must be either 0 or 2^n-1
        if (cLength != 0 && (cLength < 0x3 || (cLength + 0x1 & cLength) != 0)) {
            Logger2.fail(StringConcat.concatInt("tree cache node count is not a complete top of tree: ", cLength));
            return;
        }

        int nodeByteLength = lmsPrivateKey.params.lmsType.hashLength;


        // The byte total is computed as a long and compared with available() before any node is
        // read.
        long sLength = (long) cLength * nodeByteLength;

        if (sLength > input.available()) {
            throw new IOException("tree cache length exceeded " + input.available());
        }

        // Index 0 stays null so node k sits at cache[k].
        byte[][] cache = new byte[1 + cLength][];

        for (int k = 1; k <= cLength; ++k) {
            byte[] bytes = new byte[nodeByteLength];
            input.readFully(bytes);

            cache[k] = bytes;
        }

        // validate all interior nodes
        LmsType lms = lmsPrivateKey.params.lmsType;
        int numLeaves = 1 << lms.height;
        Digest hash = Closer2.createDigest(lms.digestId, lms.hashLength);

        // Only interior nodes below 2^h whose children are both loaded are checked: for count 7,
        // nodes 1, 2 and 3 are recomputed from 2 and 3, 4 and 5, and 6 and 7.
        for (int k = 1; k < numLeaves && (k << 1) <= cLength; k++) {
            int k2k = k << 1;
            int k2k1 = k2k + 1;

            byte[] computed = Bits.hashNode(hash, lmsPrivateKey.identifier, k,
                    cache[k2k], cache[k2k1]);
            if (!Arrays.equals(computed, cache[k])) {
                Logger2.fail(
                        StringConcat.concatInt("LMS private key tree cache inconsistent at node ", k));
                return;
            }
        }

        // merge into tree cache
        synchronized (lmsPrivateKey.treeCache) {
            byte[][] tCache = lmsPrivateKey.treeCache;

            // Loaded nodes beyond this key's treeCache are dropped and loaded values overwrite
            // existing slots, under the same lock getNode uses.
            int loopLimit = Math.min(1 + cLength, tCache.length);
            for (int k = 1; k < loopLimit; ++k) {
                byte[] vec = cache[k];
                if (vec == null) {
                    continue;
                }

                tCache[k] = vec;
            }
        }
    }

    /**
     * Returns the authentication path for leafIndex: result[k] is node (pos>>k)^1, the sibling of
     * the path node at height k, for k from 0 at the leaves to h-1.
     */
    public byte[][] computeNodes(int leafIndex) {

        byte h = params.lmsType.height;

        int pos = leafIndex + (1 << h);

        byte[][] result = new byte[h][];
        byte[][] nodes = new byte[h][];
        int j = h;

        // bitLength(old^new) is the lowest height from which both leaves share ancestors, so
        // heights above it reuse the old path; at height diff-1 the leaves lie in sibling subtrees
        // and swap roles. Example: old leaf 4 and new leaf 5 give xor 1, diff 1 and j 0, so only
        // the two leaves swap and nothing is recomputed.
        MuxerWrapper cached = cachedTree;

        if (cached != null) {
            int diff = IntBits.bitLength(cached.count ^ leafIndex);

            if (diff == 0) {
                // For the same leaf as the last call, the cached array itself is returned.
                return (byte[][]) cached.target;
            }

            for (int k = diff; k < h; k++) {
                result[k] = ((byte[][]) cached.target)[k];
                nodes[k] = ((byte[][]) cached.state)[k];
            }
            j = diff - 1;
            result[j] = ((byte[][]) cached.state)[j];
            nodes[j] = ((byte[][]) cached.target)[j];
        }

        // A sibling at height k missing from treeCache costs 2^k leaf computations through
        // getNode.
        for (int k = 0; k < j; k++) {
            result[k] = getNode((pos >> k) ^ 1);
        }

        if (j > 0) {
            nodes[0] = getNode(pos);
            LmsType lms = params.lmsType;
            Digest hash = Closer2.createDigest(lms.digestId, lms.hashLength);

            for (int k = 1; k < j; k++) {

                // Bit k-1 of pos tells whether the lower path node is a left (0) or right (1)
                // child, which fixes the order of the hash inputs.
                nodes[k] = ((pos >> (k - 1)) & 1) == 0
                        ? Bits.hashNode(hash, identifier, pos >> k, nodes[k - 1], result[k - 1])
                        : Bits.hashNode(hash, identifier, pos >> k, result[k - 1], nodes[k - 1]);
            }

            // add to cache
            synchronized (treeCache) {
                // Only empty slots are filled, so nodes loaded by readTreeCache or computed
                // earlier are kept.
                for (int k = 0; k < j; ++k) {
                    int nodeNum = pos >> k;

                    if (nodeNum < treeCache.length
                            && treeCache[nodeNum] == null) {
                        treeCache[nodeNum] = nodes[k];
                    }
                }

                // The root is hashed from the top path node and its sibling, so getRootNode sees
                // it without walking the tree.
                if (treeCache[1] == null) {
                    treeCache[1] = ((pos >> (h - 1)) & 1) == 0
                            ? Bits.hashNode(hash, identifier, 1, nodes[h - 1], result[h - 1])
                            : Bits.hashNode(hash, identifier, 1, result[h - 1], nodes[h - 1]);
                }
            }
        }
        cachedTree = new MuxerWrapper((byte)4, leafIndex, result, nodes);

        return result;
    }


    /**
     * Leaf indices, 2^h and up, are derived from the secret; interior indices are hashed from
     * their two children fetched through getNode.
     */
    public byte[] computeLeaf(int nodeIndex) {
        byte[] seed = masterSecret;
        byte[] _I = identifier;
        LmsParams params = this.params;
        Digest nodeDigest = Closer2.createDigest(params.lmsType.digestId,
                params.lmsType.hashLength);

        int twoPower = 1 << params.lmsType.height;

        if (nodeIndex >= twoPower) {

            if (destroyed) {
                Preconditions.failState("key destroyed");
                return null;
            }

            LmsOtsType otsType = params.otsType;

            // Leaf number within the tree: with h=5, node 37 is leaf 5.
            int ots_q = nodeIndex - twoPower;

            byte[] ots_seed = seed;

            int p = otsType.chainCount;
            byte n = otsType.hashLength;
            int w = 1 << otsType.winternitzBits;


            AlgorithmId algorithm = otsType.digestId;

            Digest ctxC = Closer2.createDigest(algorithm, n);

            // ctxC starts with a 22-byte prefix, made of the identifier (16 bytes), big-endian q
            // (4 bytes) and two fixed bytes, so the padding loop adds nothing.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            try {
                bos.write(_I);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
            bos.write((byte) (ots_q >>> 24));
            bos.write((byte) (ots_q >>> 16));
            bos.write((byte) (ots_q >>> 8));
            bos.write((byte) (ots_q));
            bos.write((byte) 0x80);
            bos.write((byte) 0x80);

            while (bos.size() < 22) {
                bos.write(0);
            }

            byte[] prefix = bos.toByteArray();

            ctxC.update(prefix, 0, prefix.length);

            LmsRandomizer randomizer = new LmsRandomizer(_I, ots_seed,
                    Closer2.createDigest(algorithm, n));

            Digest ctxQ = Closer2.createDigest(algorithm, n);

            // kQ is the chain buffer of 23+n bytes: identifier at 0, q at 16, chain index at 20
            // and 21, step at 22 and the chain value from 23.
            ByteArrayOutputStream bosQ = new ByteArrayOutputStream();
            try {
                bosQ.write(_I);
            } catch (Exception ex) {
                throw new RuntimeException(ex.getMessage(), ex);
            }
            bosQ.write((byte) (ots_q >>> 24));
            bosQ.write((byte) (ots_q >>> 16));
            bosQ.write((byte) (ots_q >>> 8));
            bosQ.write((byte) ots_q);


            int limitQ = 23 + ctxQ.getDigestSize();

            while (bosQ.size() < limitQ) {
                bosQ.write(0);
            }

            byte[] kQ = bosQ.toByteArray();

            randomizer.leafIndex = ots_q;
            randomizer.chainIndex = 0;

            // For each of p chains, deriveSeed is given kQ and offset 23; then w-1 steps each set
            // byte 22, hash all of kQ and write the digest back at 23. With 4 Winternitz bits, w
            // is 16 and each chain takes 15 steps, and its end value feeds ctxC.
            for (int i = 0; i < p; ++i) {
                int boundI = w - 1;

                int d = 23;

                randomizer.deriveSeed(d, i < p - 1, kQ);

                ByteEncoding.putShort((short) i, kQ, 20);

                for (int j = 0; j < boundI; j++) {

                    kQ[22] = (byte) j;

                    ctxQ.update(kQ, 0, kQ.length);

                    ctxQ.doFinal(kQ, d);

                }

                ctxC.update(kQ, 23, n);
            }

            // Kc is the hash over the prefix and every chain's end value, in chain order.
            byte[] Kc = new byte[ctxC.getDigestSize()];

            ctxC.doFinal(Kc, 0);


            // Hash the one-time public key into the leaf.
            Digest tc = nodeDigest;

            // The leaf uses the tree digest over the identifier, nodeIndex through
            // HashUtil.updateInt, two fixed bytes and Kc.
            tc.update(_I, 0, _I.length);

            HashUtil.updateInt(nodeIndex, tc);

            tc.update((byte) -126);

            tc.update((byte) -126);

            tc.update(Kc, 0, Kc.length);

            int j = tc.getDigestSize();

            byte[] rawLeaf = new byte[j];

            tc.doFinal(rawLeaf, 0);

            return rawLeaf;
        } else {
            // Get hashes from below and combine.
            byte[] lft = getNode(nodeIndex * 2);
            byte[] rht = getNode(nodeIndex * 2 + 1);
            // hashNode gets the parent index with the identifier and both children, left first.
            return Bits.hashNode(nodeDigest, _I, nodeIndex, lft, rht);
        }
    }


    /**
     * Returns a key sharing this key's caches with the given index and maxLeafIndex 2^h; an index
     * equal to 2^h is allowed.
     */
    public synchronized LmsPrivateKey withLeafIndex(int leafIndex) {
        int numLeaves = 1 << params.lmsType.height;

        if (leafIndex < 0 || leafIndex > numLeaves) {
            throw new IllegalArgumentException(
                    "LMS private key q out of range: q=" + leafIndex
                            + " 2^h=" + numLeaves);
        }

        return new LmsPrivateKey(this, leafIndex, numLeaves);
    }


    @Override
    public synchronized void destroy() {
        // Runs once: later calls find destroyed set and return, while copies made earlier keep
        // their own secret.
        if (!destroyed) {
            destroyed = true;
            Bits.clear(masterSecret);
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LmsPrivateKey that = (LmsPrivateKey)o;

        // A destroyed key equals no other object; only the identity check above can still return
        // true.
        if (destroyed || that.destroyed) {
            return false;
        }

        // The secret is compared last and in constant time; hashCode leaves out leaf index and
        // secret, so keys differing only there hash alike.
        boolean result = getLeafIndex() == that.getLeafIndex()
                && maxLeafIndex == that.maxLeafIndex
                && Arrays.equals(identifier, that.identifier)
                && params.equals(that.params)
                && Bits.constantTimeEquals(masterSecret, that.masterSecret);

        return result;
    }


    /**
     * Writes the layout that readPrivateKey and readTreeCache read back, with count
     * treeCache.length-1: 7 for h=2 and 63 for h of 5 or more, both of the 2^n-1 form required.
     */
    @Override
    public byte[] getEncoded() {
        if (destroyed) {
            Preconditions.failState("key destroyed");
            return null;
        }

        int q = getLeafIndex();
        int tcLen = treeCache.length;

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        LmsKeyBase.writeInt(0, out);
        LmsKeyBase.writeInt(params.lmsType.typeCode, out);
        LmsKeyBase.writeInt(params.otsType.typeCode, out);
        LmsKeyBase.writeBytes(identifier, out);
        LmsKeyBase.writeInt(q, out);
        LmsKeyBase.writeInt(maxLeafIndex, out);
        LmsKeyBase.writeInt(masterSecret.length, out);
        out.write(masterSecret, 0, masterSecret.length);
        LmsKeyBase.writeInt(tcLen - 1, out);
        // getNode fills each empty slot, so encoding may compute many leaves and leaves the cache
        // full.
        for (int k = 1; k < tcLen; ++k) {

            byte[] node = getNode(k);
            out.write(node, 0, node.length);
        }

        return out.toByteArray();
    }


    /**
     * Checked twice, the second time under this key's monitor: when neither a path nor a root
     * exists, computing the current path also stores the root. An exhausted key at leaf 2^h skips
     * this, and getNode(1) builds the root from cache and leaves.
     */
    public LmsPublicKey getPublicKey() {
        LmsPublicKey publicKey = cachedPublicKey;
        if (publicKey == null) {

            if (cachedTree == null && getRootNode() == null) {
                synchronized (this) {
                    if (cachedTree == null && getRootNode() == null) {

                        if (leafIndex < 1 << params.lmsType.height) {
                            computeNodes(leafIndex);
                        }
                    }
                }
            }
            publicKey = new LmsPublicKey(this.params,
                    getNode(1), identifier);
            cachedPublicKey = publicKey;
        }
        return publicKey;
    }


    @Override
    public int hashCode() {
        int result = params.hashCode();
        result = 31 * result + maxLeafIndex;
        result = 31 * result + Bits.arrayHash(identifier);
        return result;
    }


    /**
     * Indices past the cache are recomputed on each call and never stored; within range,
     * computeLeaf runs under the treeCache lock, and its recursion re-enters it, which Java
     * monitors allow.
     */
    public byte[] getNode(int index) {
        if (index >= treeCache.length) {
            return computeLeaf(index);
        } else {
            synchronized (treeCache) {
                byte[] res = treeCache[index];
                if (res == null) {
                    res = computeLeaf(index);
                    treeCache[index] = res;
                }
                return res;
            }
        }
    }


    /**
     * Null until the root is computed or loaded by readTreeCache.
     */
    public byte[] getRootNode() {
        synchronized (treeCache) {
            return treeCache[1];
        }
    }


    @Override
    public boolean isDestroyed() {
        return destroyed;
    }


    /**
     * Volatile so isDestroyed and equals see a destroy from another thread without locking.
     */
    public volatile boolean destroyed;


    public synchronized int getLeafIndex() {
        return leafIndex;
    }

}

/*
 * Stand-in for libhdworker.so, the app's container engine (an ELF executable despite its name).
 * It speaks the worker frame protocol that RootWorker writes (see RequestBuilder): requests are a
 * u32 LE length and a body (u8 opcode, fields); replies a u32 LE length, an i32 LE status (-errno
 * on failure) and the payload. Frames come on fd 0 and go out on fd 1. The launcher
 * (isolator.c) puts the descriptors of each mode at fixed numbers:
 *   create <image> <out> [0]  frames on stdin/stdout (a plain Process); 0: the older format
 *   copy <out>              frames on stdin/stdout (a plain Process); out: a container just created
 *   serve-fd / check-fd     3 container, 4 control pipe (end of file: the app is gone)
 *   import-veracrypt-fd     3 source (read-only), 4 control pipe, 5 output container
 *   serve-network           3 the broker's channel
 *   recovery                3 broker channel, 4 container, 5 scratch, 6 scratch (read-only), 7 journal
 * The two network modes reach the share's container file through the broker (see net_login).
 * A container holds no encryption: a 4 KiB header (magic, format version 1 or the older 0 that
 * the app upgrades, the salted SHA-256 of the password and keyfile text, a
 * volume key, an optional recovery-key hash, the capacity taken from the formatted image, the
 * place of the table), one extent per file, and a table of paths (type, size, modified ms,
 * extent) that is rewritten in place on every change of the tree and on close/fsync.
 */
#define _GNU_SOURCE
#include <errno.h>
#include <fcntl.h>
#include <poll.h>
#include <signal.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>
#include <sys/mman.h>
#include <sys/random.h>
#include <sys/stat.h>
#include <sys/statvfs.h>

#define MAX_REPLY 2097152
#define MAX_DATA (MAX_REPLY - 8)
#define HEADER_SIZE 4096
#define ROUNDS 20000

/* ---- SHA-256 ---- */
typedef struct { uint32_t h[8]; uint8_t buf[64]; uint64_t len; } sha256_ctx;
static const uint32_t K[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2};
#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void sha256_block(sha256_ctx *c, const uint8_t *p) {
    uint32_t w[64], s[8];
    for (int i = 0; i < 16; i++) w[i] = (uint32_t) p[4 * i] << 24 | p[4 * i + 1] << 16 | p[4 * i + 2] << 8 | p[4 * i + 3];
    for (int i = 16; i < 64; i++) {
        uint32_t s0 = ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3);
        uint32_t s1 = ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10);
        w[i] = w[i - 16] + s0 + w[i - 7] + s1;
    }
    memcpy(s, c->h, sizeof s);
    for (int i = 0; i < 64; i++) {
        uint32_t t1 = s[7] + (ROR(s[4], 6) ^ ROR(s[4], 11) ^ ROR(s[4], 25)) + ((s[4] & s[5]) ^ (~s[4] & s[6])) + K[i] + w[i];
        uint32_t t2 = (ROR(s[0], 2) ^ ROR(s[0], 13) ^ ROR(s[0], 22)) + ((s[0] & s[1]) ^ (s[0] & s[2]) ^ (s[1] & s[2]));
        memmove(s + 1, s, 7 * sizeof *s);
        s[4] += t1;
        s[0] = t1 + t2;
    }
    for (int i = 0; i < 8; i++) c->h[i] += s[i];
}

static void sha256_init(sha256_ctx *c) {
    static const uint32_t iv[8] = {0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a, 0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19};
    memcpy(c->h, iv, sizeof iv);
    c->len = 0;
}

static void sha256_update(sha256_ctx *c, const void *data, size_t n) {
    const uint8_t *p = data;
    while (n > 0) {
        size_t used = c->len % 64, take = 64 - used < n ? 64 - used : n;
        memcpy(c->buf + used, p, take);
        c->len += take;
        p += take;
        n -= take;
        if (c->len % 64 == 0) sha256_block(c, c->buf);
    }
}

static void sha256_final(sha256_ctx *c, uint8_t out[32]) {
    uint64_t bits = c->len * 8;
    uint8_t pad = 0x80, zero = 0, len[8];
    sha256_update(c, &pad, 1);
    while (c->len % 64 != 56) sha256_update(c, &zero, 1);
    for (int i = 0; i < 8; i++) len[i] = (uint8_t) (bits >> (56 - 8 * i));
    sha256_update(c, len, 8);
    for (int i = 0; i < 32; i++) out[i] = (uint8_t) (c->h[i / 4] >> (24 - 8 * (i % 4)));
}

/* Salted, iterated hash of a secret and its keyfile text. */
static void secret_hash(const uint8_t salt[16], const uint8_t *secret, uint32_t n, const uint8_t *keyfile, uint32_t kn, uint8_t out[32]) {
    sha256_ctx c;
    uint8_t sep = 0;
    sha256_init(&c);
    sha256_update(&c, salt, 16);
    sha256_update(&c, secret, n);
    sha256_update(&c, &sep, 1);
    sha256_update(&c, keyfile, kn);
    sha256_final(&c, out);
    for (int i = 0; i < ROUNDS; i++) {
        sha256_init(&c);
        sha256_update(&c, out, 32);
        sha256_update(&c, salt, 16);
        sha256_final(&c, out);
    }
}

/* ---- little-endian helpers and descriptor I/O ---- */
static void put32(uint8_t *p, uint32_t v) { for (int i = 0; i < 4; i++) p[i] = (uint8_t) (v >> (8 * i)); }
static void put64(uint8_t *p, uint64_t v) { for (int i = 0; i < 8; i++) p[i] = (uint8_t) (v >> (8 * i)); }
static uint32_t get32(const uint8_t *p) { return p[0] | p[1] << 8 | p[2] << 16 | (uint32_t) p[3] << 24; }
static uint64_t get64(const uint8_t *p) { return get32(p) | (uint64_t) get32(p + 4) << 32; }

static int read_full(int fd, void *buf, size_t n) {
    size_t done = 0;
    while (done < n) {
        ssize_t r = read(fd, (char *) buf + done, n - done);
        if (r == 0) return done == 0 ? 1 : -EIO;
        if (r < 0) {
            if (errno == EINTR) continue;
            return -errno;
        }
        done += (size_t) r;
    }
    return 0;
}

static int write_full(int fd, const void *buf, size_t n) {
    while (n > 0) {
        ssize_t r = write(fd, buf, n);
        if (r < 0) {
            if (errno == EINTR) continue;
            return -errno;
        }
        buf = (const char *) buf + r;
        n -= (size_t) r;
    }
    return 0;
}

static int pread_full(int fd, void *buf, size_t n, uint64_t off) {
    size_t done = 0;
    while (done < n) {
        ssize_t r = pread(fd, (char *) buf + done, n - done, (off_t) (off + done));
        if (r == 0) return -EIO;
        if (r < 0) {
            if (errno == EINTR) continue;
            return -errno;
        }
        done += (size_t) r;
    }
    return 0;
}

static int pwrite_full(int fd, const void *buf, size_t n, uint64_t off) {
    size_t done = 0;
    while (done < n) {
        ssize_t r = pwrite(fd, (const char *) buf + done, n - done, (off_t) (off + done));
        if (r < 0) {
            if (errno == EINTR) continue;
            return -errno;
        }
        done += (size_t) r;
    }
    return 0;
}

static int random_bytes(uint8_t *p, size_t n) {
    while (n > 0) {
        ssize_t r = getrandom(p, n, 0);
        if (r < 0) {
            if (errno == EINTR) continue;
            return -errno;
        }
        p += r;
        n -= (size_t) r;
    }
    return 0;
}

static int64_t now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_REALTIME, &ts);
    return (int64_t) ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

/* ---- replies ---- */
static uint8_t *reply;
static size_t reply_len;

static void reply_begin(void) { reply_len = 8; }
static void reply_u8(uint8_t v) { reply[reply_len++] = v; }
static void reply_i32(uint32_t v) { put32(reply + reply_len, v); reply_len += 4; }
static void reply_i64(uint64_t v) { put64(reply + reply_len, v); reply_len += 8; }
static void reply_bytes(const void *p, uint32_t n) {
    reply_i32(n);
    memcpy(reply + reply_len, p, n);
    reply_len += n;
}

static void reply_send(int32_t status) {
    if (status != 0) reply_len = 8;
    put32(reply, (uint32_t) (reply_len - 4));
    put32(reply + 4, (uint32_t) status);
    if (write_full(1, reply, reply_len) < 0) _exit(1);
}

static void progress(uint8_t phase, uint64_t done, uint64_t total) {
    reply_begin();
    reply_u8(1);
    reply_u8(phase);
    reply_i64(done);
    reply_i64(total);
    reply_send(0);
}

/* ---- request fields ---- */
typedef struct { const uint8_t *p, *end; int bad; } req;

static const uint8_t *take(req *r, size_t n) {
    if (r->bad || (size_t) (r->end - r->p) < n) {
        r->bad = 1;
        return NULL;
    }
    const uint8_t *at = r->p;
    r->p += n;
    return at;
}
static uint8_t get_u8(req *r) { const uint8_t *p = take(r, 1); return p ? *p : 0; }
static int32_t get_i32(req *r) { const uint8_t *p = take(r, 4); return p ? (int32_t) get32(p) : 0; }
static int64_t get_i64(req *r) { const uint8_t *p = take(r, 8); return p ? (int64_t) get64(p) : 0; }
static const uint8_t *get_bytes(req *r, uint32_t *n) {
    *n = (uint32_t) get_i32(r);
    const uint8_t *p = take(r, *n);
    if (p == NULL) *n = 0;
    return p ? p : (const uint8_t *) "";
}
/* pair(a, b): b is NULL when absent. */
static const uint8_t *get_pair(req *r, uint32_t *an, const uint8_t **b, uint32_t *bn) {
    const uint8_t *a = get_bytes(r, an);
    *b = NULL;
    *bn = 0;
    if (get_u8(r)) *b = get_bytes(r, bn);
    return a;
}

/* ---- the container ---- */
struct node {
    char *path; /* relative to the root, no leading slash */
    int type;   /* 1 file, 2 directory */
    int64_t size, mtime;
    uint64_t off, cap;
    int refs, linked;
};

static struct {
    uint32_t version, type, writable, has_recovery;
    uint8_t salt[16], hash[32], volume_key[16], rsalt[16], rhash[32];
    uint64_t capacity, toff, tcap;
} H;

static int vfd = -1, loaded, opened, read_only, dirty;
static struct node **nodes, **orphans;
static int nnodes, norphans;
static struct node **handles;
static uint8_t *hwritable;
static int nhandles;

static const char MAGIC[8] = "HDWVOL1";

static int write_header(int fd) {
    uint8_t b[HEADER_SIZE] = {0};
    memcpy(b, MAGIC, 8);
    put32(b + 8, H.version);
    put32(b + 12, H.type);
    put32(b + 16, H.writable);
    put32(b + 20, H.has_recovery);
    memcpy(b + 32, H.salt, 16);
    memcpy(b + 48, H.hash, 32);
    memcpy(b + 80, H.volume_key, 16);
    memcpy(b + 96, H.rsalt, 16);
    memcpy(b + 112, H.rhash, 32);
    put64(b + 144, H.capacity);
    put64(b + 152, H.toff);
    put64(b + 160, H.tcap);
    return pwrite_full(fd, b, sizeof b, 0);
}

static int read_header(int fd) {
    uint8_t b[HEADER_SIZE];
    int rc = pread_full(fd, b, sizeof b, 0);
    if (rc < 0 || memcmp(b, MAGIC, 8) != 0 || get32(b + 8) > 1) return -EINVAL;
    H.version = get32(b + 8);
    H.type = get32(b + 12);
    H.writable = get32(b + 16);
    H.has_recovery = get32(b + 20);
    memcpy(H.salt, b + 32, 16);
    memcpy(H.hash, b + 48, 32);
    memcpy(H.volume_key, b + 80, 16);
    memcpy(H.rsalt, b + 96, 16);
    memcpy(H.rhash, b + 112, 32);
    H.capacity = get64(b + 144);
    H.toff = get64(b + 152);
    H.tcap = get64(b + 160);
    return 0;
}

static struct node *find(const char *path) {
    for (int i = 0; i < nnodes; i++)
        if (strcmp(nodes[i]->path, path) == 0) return nodes[i];
    return NULL;
}

static int load_table(void) {
    uint8_t n4[4];
    int rc = pread_full(vfd, n4, 4, H.toff);
    if (rc < 0) return -EINVAL;
    uint64_t len = get32(n4);
    if (len < 4 || len > H.tcap) return -EINVAL;
    uint8_t *t = malloc(len);
    if (t == NULL) return -ENOMEM;
    rc = pread_full(vfd, t, len, H.toff);
    req r = {t + 8, t + len, 0};
    uint32_t count = rc < 0 ? 0 : get32(t + 4);
    for (uint32_t i = 0; i < count && !r.bad; i++) {
        struct node *n = calloc(1, sizeof *n);
        n->type = get_u8(&r);
        n->size = get_i64(&r);
        n->mtime = get_i64(&r);
        n->off = get_i64(&r);
        n->cap = get_i64(&r);
        uint32_t pn;
        const uint8_t *p = get_bytes(&r, &pn);
        n->path = strndup((const char *) p, pn);
        n->linked = 1;
        nodes = realloc(nodes, (nnodes + 1) * sizeof *nodes);
        nodes[nnodes++] = n;
    }
    free(t);
    return rc < 0 || r.bad ? -EINVAL : 0;
}

/* Whether [off, off + len) overlaps an extent in use, other than skip's. */
static int overlaps(uint64_t off, uint64_t len, const struct node *skip, uint64_t *end) {
    uint64_t lo[2] = {0, H.toff}, hi[2] = {HEADER_SIZE, H.toff + H.tcap};
    int hit = 0;
    *end = off;
    for (int k = 0; k < 2; k++)
        if (off < hi[k] && lo[k] < off + len) hit = 1, *end = hi[k] > *end ? hi[k] : *end;
    for (int j = 0; j < 2; j++) {
        struct node **list = j ? orphans : nodes;
        int count = j ? norphans : nnodes;
        for (int i = 0; i < count; i++) {
            struct node *n = list[i];
            if (n == skip || n->cap == 0) continue;
            if (off < n->off + n->cap && n->off < off + len) hit = 1, *end = n->off + n->cap > *end ? n->off + n->cap : *end;
        }
    }
    return hit;
}

/* First free place for len bytes: tried at the header's end and at every extent's end. */
static uint64_t allocate(uint64_t len) {
    uint64_t at = HEADER_SIZE, end;
    while (overlaps(at, len, NULL, &end)) at = end;
    return at;
}

static int save_table(void) {
    size_t len = 8;
    for (int i = 0; i < nnodes; i++) len += 37 + 4 + strlen(nodes[i]->path);
    uint8_t *t = malloc(len), *p = t + 8;
    if (t == NULL) return -ENOMEM;
    put32(t, (uint32_t) len);
    put32(t + 4, (uint32_t) nnodes);
    for (int i = 0; i < nnodes; i++) {
        struct node *n = nodes[i];
        uint32_t pn = (uint32_t) strlen(n->path);
        *p++ = (uint8_t) n->type;
        put64(p, n->size), put64(p + 8, n->mtime), put64(p + 16, n->off), put64(p + 24, n->cap);
        put32(p + 32, pn);
        memcpy(p + 36, n->path, pn);
        p += 36 + pn;
    }
    int moved = 0;
    if (len > H.tcap) {
        uint64_t cap = (len * 2 + 4095) & ~(uint64_t) 4095;
        H.tcap = 0;
        H.toff = allocate(cap);
        H.tcap = cap;
        moved = 1;
    }
    int rc = pwrite_full(vfd, t, len, H.toff);
    free(t);
    if (rc == 0 && moved) rc = write_header(vfd);
    uint64_t end, last = H.toff + H.tcap;
    struct stat st;
    for (int i = 0; i < nnodes; i++)
        if (nodes[i]->off + nodes[i]->cap > last) last = nodes[i]->off + nodes[i]->cap;
    overlaps(last, UINT64_MAX / 2, NULL, &end);
    if (rc == 0 && fstat(vfd, &st) == 0 && (uint64_t) st.st_size > end && ftruncate(vfd, (off_t) end) < 0) rc = -errno;
    if (rc == 0) dirty = 0;
    return rc;
}

static int flush(void) {
    return dirty && !read_only ? save_table() : 0;
}

static int64_t used_bytes(void) {
    int64_t sum = 0;
    for (int i = 0; i < nnodes; i++) sum += nodes[i]->size;
    for (int i = 0; i < norphans; i++) sum += orphans[i]->size;
    return sum;
}

static int zero_fill(struct node *n, uint64_t from, uint64_t to) {
    static uint8_t zeros[65536];
    while (from < to) {
        size_t k = to - from < sizeof zeros ? (size_t) (to - from) : sizeof zeros;
        int rc = pwrite_full(vfd, zeros, k, n->off + from);
        if (rc < 0) return rc;
        from += k;
    }
    return 0;
}

/* Makes room for need bytes in n's extent: grown in place where the space after it is free, else moved. */
static int grow(struct node *n, uint64_t need) {
    if (need <= n->cap) return 0;
    uint64_t cap = (need + (n->cap > 67108864 ? 67108864 : n->cap) + 4095) & ~(uint64_t) 4095, end;
    if (n->cap > 0 && !overlaps(n->off, cap, n, &end)) {
        n->cap = cap;
        dirty = 1;
        return 0;
    }
    uint64_t off = allocate(cap);
    uint8_t *buf = malloc(1 << 20);
    if (buf == NULL) return -ENOMEM;
    int rc = 0;
    for (uint64_t done = 0; rc == 0 && done < (uint64_t) n->size; done += 1 << 20) {
        size_t k = (uint64_t) n->size - done < (1 << 20) ? (size_t) (n->size - done) : 1 << 20;
        rc = pread_full(vfd, buf, k, n->off + done);
        if (rc == 0) rc = pwrite_full(vfd, buf, k, off + done);
    }
    free(buf);
    if (rc < 0) return rc;
    n->off = off;
    n->cap = cap;
    dirty = 1;
    return 0;
}

/* Sets n's size; bytes from the old end up to fill (at most size) read as zeros. */
static int set_size(struct node *n, uint64_t size, uint64_t fill) {
    if ((int64_t) size < 0) return -EINVAL;
    if ((int64_t) size > n->size && used_bytes() - n->size + (int64_t) size > (int64_t) H.capacity) return -ENOSPC;
    int rc = grow(n, size);
    if (fill > size) fill = size;
    if (rc == 0 && (int64_t) fill > n->size) rc = zero_fill(n, (uint64_t) n->size, fill);
    if (rc < 0) return rc;
    n->size = (int64_t) size;
    n->mtime = now_ms();
    dirty = 1;
    return 0;
}

static void release(struct node *n) {
    if (n->linked || n->refs > 0) return;
    for (int i = 0; i < norphans; i++)
        if (orphans[i] == n) {
            orphans[i] = orphans[--norphans];
            break;
        }
    free(n->path);
    free(n);
}

static void unlink_node(struct node *n) {
    for (int i = 0; i < nnodes; i++)
        if (nodes[i] == n) {
            memmove(nodes + i, nodes + i + 1, (nnodes - i - 1) * sizeof *nodes);
            nnodes--;
            break;
        }
    n->linked = 0;
    orphans = realloc(orphans, (norphans + 1) * sizeof *orphans);
    orphans[norphans++] = n;
    release(n);
    dirty = 1;
}

/* A request's path as the table keeps it ("a/b"; the root is ""); NULL when it is not a clean path. */
static char *norm(const uint8_t *p, uint32_t n) {
    if (n > 4096 || memchr(p, 0, n)) return NULL;
    char *out = malloc(n + 1), *o = out;
    uint32_t i = 0;
    while (i < n) {
        while (i < n && p[i] == '/') i++;
        uint32_t start = i;
        while (i < n && p[i] != '/') i++;
        uint32_t k = i - start;
        if (k == 0) break;
        if ((k == 1 && p[start] == '.') || (k == 2 && p[start] == '.' && p[start + 1] == '.')) {
            free(out);
            return NULL;
        }
        if (o != out) *o++ = '/';
        memcpy(o, p + start, k);
        o += k;
    }
    *o = 0;
    return out;
}

/* 0 when path's parent is a folder. */
static int parent_ok(const char *path) {
    const char *slash = strrchr(path, '/');
    if (slash == NULL) return 0;
    char *parent = strndup(path, (size_t) (slash - path));
    struct node *n = find(parent);
    free(parent);
    return n == NULL ? -ENOENT : n->type != 2 ? -ENOTDIR : 0;
}

/* Whether path lies inside dir (dir "" is the root). */
static int inside(const char *path, const char *dir) {
    size_t k = strlen(dir);
    return k == 0 ? path[0] != 0 : strncmp(path, dir, k) == 0 && path[k] == '/';
}

static int has_children(const char *dir) {
    for (int i = 0; i < nnodes; i++)
        if (inside(nodes[i]->path, dir)) return 1;
    return 0;
}

static void reply_stat(const char *path) {
    struct node *n = find(path);
    if (path[0] == 0) reply_u8(2), reply_i64(0), reply_i64(0);
    else if (n == NULL) reply_u8(0), reply_i64(0), reply_i64(0);
    else reply_u8((uint8_t) n->type), reply_i64((uint64_t) n->size), reply_i64((uint64_t) n->mtime);
}

static int load_volume(int fd) {
    if (loaded) return 0;
    vfd = fd;
    int rc = read_header(fd);
    if (rc < 0) return rc;
    loaded = 1;
    int mode = fcntl(fd, F_GETFL);
    read_only = mode < 0 || (mode & O_ACCMODE) == O_RDONLY;
    return 0;
}

static int check_secret(const uint8_t *pw, uint32_t pn, const uint8_t *kf, uint32_t kn) {
    uint8_t h[32];
    secret_hash(H.salt, pw, pn, kf, kn, h);
    return memcmp(h, H.hash, 32) == 0;
}

/* Opcodes 1 and 107: checks the password (or, with 107, the recovery key, which then sets the given password). */
static int op_open(req *r, int op) {
    uint32_t pn, sn, kn, cn;
    const uint8_t *sk, *pw = get_pair(r, &pn, &sk, &sn), *kf = get_bytes(r, &kn);
    int ro = get_u8(r);
    const uint8_t *control = get_bytes(r, &cn);
    if (r->bad) return 1;
    if (opened) return -EBUSY;
    int rc = load_volume(3);
    if (rc < 0) return rc;
    if (!check_secret(pw, pn, kf, kn)) {
        uint8_t h[32];
        if (op != 107 || sk == NULL || !H.has_recovery) return -EACCES;
        secret_hash(H.rsalt, sk, sn, (const uint8_t *) "", 0, h);
        if (memcmp(h, H.rhash, 32) != 0 || (cn == 16 && memcmp(control, H.volume_key, 16) != 0)) return -EACCES;
        if (!read_only && !ro) {
            if ((rc = random_bytes(H.salt, 16)) < 0) return rc;
            secret_hash(H.salt, pw, pn, kf, kn, H.hash);
            if ((rc = write_header(vfd)) < 0) return rc;
        }
    }
    if ((rc = load_table()) < 0) return rc;
    read_only |= ro;
    opened = 1;
    reply_u8((uint8_t) read_only);
    reply_u8(0);
    return 0;
}

/* Opcode 111: checks the password, keeps the recovery key's hash and answers the volume key. */
static int op_verify(req *r) {
    uint32_t pn, rn, kn, cn;
    const uint8_t *rk, *pw = get_pair(r, &pn, &rk, &rn), *kf = get_bytes(r, &kn);
    get_u8(r);
    get_bytes(r, &cn);
    if (r->bad) return 1;
    int rc = load_volume(3);
    if (rc < 0) return rc;
    if (!check_secret(pw, pn, kf, kn)) return -EACCES;
    if (rk != NULL) {
        if (read_only) return -EROFS;
        if ((rc = random_bytes(H.rsalt, 16)) < 0) return rc;
        secret_hash(H.rsalt, rk, rn, (const uint8_t *) "", 0, H.rhash);
        H.has_recovery = 1;
        if ((rc = write_header(vfd)) < 0 || (rc = fdatasync(vfd) < 0 ? -errno : 0) < 0) return rc;
    }
    reply_bytes(H.volume_key, 16);
    return 0;
}

static struct node *handle(int32_t h) {
    return h > 0 && h <= nhandles ? handles[h - 1] : NULL;
}

static int op_list(const char *dir, int32_t start) {
    struct node *d = find(dir);
    if (dir[0] != 0 && d == NULL) return -ENOENT;
    if (d != NULL && d->type != 2) return -ENOTDIR;
    if (start < 0) return -EINVAL;
    size_t at = reply_len;
    reply_i32(0);
    int index = 0, next = 0;
    size_t k = strlen(dir);
    for (int i = 0; i < nnodes; i++) {
        const char *p = nodes[i]->path;
        if (!inside(p, dir) || strchr(p + (k ? k + 1 : 0), '/')) continue;
        if (index++ < start) continue;
        const char *name = p + (k ? k + 1 : 0);
        if (reply_len + strlen(name) + 21 > MAX_REPLY / 2) {
            next = index - 1;
            break;
        }
        reply_bytes(name, (uint32_t) strlen(name));
        reply_stat(p);
    }
    put32(reply + at, (uint32_t) next);
    return 0;
}

static int op_delete(const char *path, int recursive) {
    struct node *n = find(path);
    if (path[0] == 0) return -EBUSY;
    if (n == NULL) return -ENOENT;
    if (read_only) return -EROFS;
    if (n->type == 2 && has_children(path)) {
        if (!recursive) return -ENOTEMPTY;
        for (int i = nnodes - 1; i >= 0; i--)
            if (inside(nodes[i]->path, path)) unlink_node(nodes[i]);
    }
    unlink_node(n);
    return save_table();
}

static int op_rename(const char *from, const char *to) {
    struct node *n = find(from);
    if (from[0] == 0 || to[0] == 0) return -EBUSY;
    if (n == NULL) return -ENOENT;
    if (read_only) return -EROFS;
    if (strcmp(from, to) == 0) return 0;
    if (find(to) != NULL) return -EEXIST;
    if (inside(to, from)) return -EINVAL;
    int rc = parent_ok(to);
    if (rc < 0) return rc;
    size_t k = strlen(from);
    for (int i = 0; i < nnodes; i++) {
        struct node *m = nodes[i];
        if (m != n && !inside(m->path, from)) continue;
        char *p = malloc(strlen(to) + strlen(m->path) - k + 1);
        strcpy(p, to);
        strcat(p, m->path + k);
        free(m->path);
        m->path = p;
    }
    return save_table();
}

static int op_open_file(const char *path, int write) {
    struct node *n = find(path);
    int rc;
    if (path[0] == 0 || (n != NULL && n->type == 2)) return -EISDIR;
    if (write && read_only) return -EROFS;
    if (n == NULL) {
        if (!write) return -ENOENT;
        if ((rc = parent_ok(path)) < 0) return rc;
        n = calloc(1, sizeof *n);
        n->path = strdup(path);
        n->type = 1;
        n->mtime = now_ms();
        n->linked = 1;
        nodes = realloc(nodes, (nnodes + 1) * sizeof *nodes);
        nodes[nnodes++] = n;
        if ((rc = save_table()) < 0) return rc;
    }
    int h = 0;
    while (h < nhandles && handles[h] != NULL) h++;
    if (h == nhandles) {
        handles = realloc(handles, (nhandles + 1) * sizeof *handles);
        hwritable = realloc(hwritable, nhandles + 1);
        nhandles++;
    }
    handles[h] = n;
    hwritable[h] = (uint8_t) write;
    n->refs++;
    reply_i32((uint32_t) h + 1);
    return 0;
}

static int op_read(int32_t h, int64_t off, int32_t len) {
    struct node *n = handle(h);
    if (n == NULL) return -EBADF;
    if (off < 0 || len < 0) return -EINVAL;
    if (len > MAX_DATA - 4) len = MAX_DATA - 4;
    uint32_t count = off >= n->size ? 0 : (uint32_t) (n->size - off < len ? n->size - off : len);
    reply_i32(count);
    int rc = count ? pread_full(vfd, reply + reply_len, count, n->off + (uint64_t) off) : 0;
    reply_len += count;
    return rc;
}

static int op_write(req *r) {
    int32_t h = get_i32(r);
    int64_t off = get_i64(r);
    int32_t len = get_i32(r);
    const uint8_t *data = take(r, len < 0 ? 0 : (size_t) len);
    if (r->bad || len < 0) return 1;
    struct node *n = handle(h);
    if (n == NULL || !hwritable[h - 1]) return -EBADF;
    if (off < 0) return -EINVAL;
    uint64_t end = (uint64_t) off + (uint64_t) len;
    int rc = (int64_t) end > n->size ? set_size(n, end, (uint64_t) off) : 0;
    if (rc == 0) rc = pwrite_full(vfd, data, (size_t) len, n->off + (uint64_t) off);
    if (rc < 0) return rc;
    n->mtime = now_ms();
    dirty = 1;
    reply_i32((uint32_t) len);
    return 0;
}

static int op_close(int32_t h) {
    struct node *n = handle(h);
    if (n == NULL) return -EBADF;
    handles[h - 1] = NULL;
    n->refs--;
    release(n);
    return flush();
}

/* Opcode 100/106 in "create <image> <out> [version]": a new empty container in out, sized as the
 * image, with header version 1 (the current format), or the older format 0 when asked. */
static int op_create(req *r, char **argv) {
    const char *image = argv[2], *out = argv[3];
    uint32_t pn, xn, kn;
    const uint8_t *extra;
    H.version = argv[4] != NULL && strcmp(argv[4], "0") == 0 ? 0 : 1;
    H.type = (uint32_t) get_i32(r);
    H.writable = get_u8(r);
    const uint8_t *pw = get_pair(r, &pn, &extra, &xn), *kf = get_bytes(r, &kn);
    if (r->bad) return 1;
    struct stat st;
    if (stat(image, &st) < 0) return -errno;
    H.capacity = (uint64_t) st.st_size;
    int rc = random_bytes(H.salt, 16);
    if (rc == 0) rc = random_bytes(H.volume_key, 16);
    if (rc < 0) return rc;
    secret_hash(H.salt, pw, pn, kf, kn, H.hash);
    H.toff = HEADER_SIZE;
    H.tcap = 65536;
    int fd = open(out, O_RDWR | O_CREAT | O_TRUNC | O_CLOEXEC, 0600);
    if (fd < 0) return -errno;
    vfd = fd;
    if ((rc = write_header(fd)) == 0 && (rc = save_table()) == 0) rc = fsync(fd) < 0 ? -errno : 0;
    close(fd);
    vfd = -1;
    if (rc < 0) {
        unlink(out);
        return rc;
    }
    unlink(image);
    return 0;
}

/* Opcode 110 in import-veracrypt mode: a source this stand-in wrote is copied to the output after
 * its password is checked (a wrong one: EBADMSG, the header does not decrypt); any other source
 * (a real VeraCrypt volume) is unsupported here. */
static int op_import(req *r) {
    uint32_t pn, kn;
    const uint8_t *pw = get_bytes(r, &pn), *kf = get_bytes(r, &kn);
    if (r->bad) return 1;
    int rc = load_volume(3);
    if (rc < 0) return rc;
    if (!check_secret(pw, pn, kf, kn)) return -EBADMSG;
    struct stat st;
    if (fstat(3, &st) < 0) return -errno;
    uint64_t total = (uint64_t) st.st_size;
    uint8_t *buf = malloc(1 << 20);
    if (buf == NULL) return -ENOMEM;
    if (ftruncate(5, 0) < 0) rc = -errno;
    for (uint64_t done = 0; rc == 0 && done < total;) {
        size_t k = total - done < (1 << 20) ? (size_t) (total - done) : 1 << 20;
        rc = pread_full(3, buf, k, done);
        if (rc == 0) rc = pwrite_full(5, buf, k, done);
        done += k;
        if (rc == 0 && done < total) progress(1, done, total);
    }
    free(buf);
    if (rc == 0 && fsync(5) < 0) rc = -errno;
    if (rc < 0) return rc;
    progress(1, total, total);
    reply_begin();
    reply_u8(0);
    return 0;
}

/* Opcodes 102 and 109 in "copy <out>": pair(password, keyfile text: 109 only), the source
 * container's path, pair(out's password, keyfile text or none). The source's files are copied into
 * out (opened with its password alone, as created): progress phase 0 counts the bytes copied,
 * phase 1 the bytes read back from both and compared. A keyfile text in the second pair then joins
 * out's password. */
static int op_copy(req *r, const char *out) {
    uint32_t sn, skn, pn, dn, dkn;
    const uint8_t *skf, *spw = get_pair(r, &sn, &skf, &skn), *path = get_bytes(r, &pn);
    const uint8_t *dkf, *dpw = get_pair(r, &dn, &dkf, &dkn);
    if (r->bad || r->p != r->end) return 1;
    if (pn == 0 || memchr(path, 0, pn)) return -EINVAL;
    char *name = strndup((const char *) path, pn);
    int sfd = open(name, O_RDONLY | O_CLOEXEC), rc = sfd < 0 ? -errno : load_volume(sfd);
    free(name);
    if (rc < 0) return rc;
    if (!check_secret(spw, sn, skf ? skf : (const uint8_t *) "", skn)) return -EACCES;
    if ((rc = load_table()) < 0) return rc;
    struct node **src = nodes;
    int nsrc = nnodes, dfd = open(out, O_RDWR | O_CLOEXEC);
    nodes = NULL;
    nnodes = 0;
    loaded = 0;
    if ((rc = dfd < 0 ? -errno : load_volume(dfd)) < 0) return rc;
    if (!check_secret(dpw, dn, (const uint8_t *) "", 0)) return -EACCES;
    if ((rc = load_table()) < 0) return rc;
    if (nnodes != 0) return -EEXIST;
    uint64_t total = 0, done = 0;
    for (int i = 0; i < nsrc; i++) total += (uint64_t) src[i]->size;
    uint8_t *buf = malloc(1 << 20), *other = malloc(1 << 20);
    if (buf == NULL || other == NULL) return -ENOMEM;
    struct node **copies = calloc((size_t) nsrc + 1, sizeof *copies);
    for (int i = 0; rc == 0 && i < nsrc; i++) {
        struct node *n = calloc(1, sizeof *n);
        n->path = strdup(src[i]->path);
        n->type = src[i]->type;
        n->linked = 1;
        nodes = realloc(nodes, (nnodes + 1) * sizeof *nodes);
        nodes[nnodes++] = copies[i] = n;
        if (n->type == 1) rc = set_size(n, (uint64_t) src[i]->size, 0);
        for (uint64_t at = 0; rc == 0 && at < (uint64_t) n->size;) {
            size_t k = (uint64_t) n->size - at < (1 << 20) ? (size_t) ((uint64_t) n->size - at) : 1 << 20;
            rc = pread_full(sfd, buf, k, src[i]->off + at);
            if (rc == 0) rc = pwrite_full(vfd, buf, k, n->off + at);
            at += k;
            done += k;
            if (rc == 0) progress(0, done, total);
        }
        n->mtime = src[i]->mtime;
    }
    if (rc == 0) rc = save_table();
    done = 0;
    for (int i = 0; rc == 0 && i < nsrc; i++) {
        for (uint64_t at = 0; rc == 0 && at < (uint64_t) src[i]->size;) {
            size_t k = (uint64_t) src[i]->size - at < (1 << 20) ? (size_t) ((uint64_t) src[i]->size - at) : 1 << 20;
            rc = pread_full(sfd, buf, k, src[i]->off + at);
            if (rc == 0) rc = pread_full(vfd, other, k, copies[i]->off + at);
            if (rc == 0 && memcmp(buf, other, k) != 0) rc = -EIO;
            at += k;
            done += k;
            if (rc == 0) progress(1, done, total);
        }
    }
    free(buf);
    free(other);
    free(copies);
    if (rc == 0 && dkf != NULL && (rc = random_bytes(H.salt, 16)) == 0) {
        secret_hash(H.salt, dpw, dn, dkf, dkn, H.hash);
        rc = write_header(vfd);
    }
    if (rc == 0 && fsync(vfd) < 0) rc = -errno;
    if (rc < 0) return rc;
    progress(1, total, total);
    reply_begin();
    reply_u8(0);
    return 0;
}

/* ---- network modes: the share's container file through the broker's channel ----
 * The channel (moved off fd 3) first carries the broker's status (i32, an errno) and the
 * session's login ("HDS1", u32 mode, six u32-length fields: server, share, path, user, domain,
 * password; see hdbroker.c), which goes on to the server (stubs/smb/server.c). The server answers
 * an i32 status (-errno: -EACCES for wrong credentials, -ENOENT for no such share or file) and the
 * file's u64 size. Then 'G' fetches the file (i32 status, u64 size, the bytes) and 'P' (u64 size,
 * the bytes) stores it (i32 status). serve-network keeps the file in memory at fd 3, where the
 * container code finds it, and stores it back on shutdown, fsync and exit when opened writable. */
static int net = -1, net_state = 1, net_fetched; /* net_state: 1 before login, 0 logged in, else -errno */
static uint64_t net_size;

static int net_i32(int32_t *v) {
    uint8_t b[4];
    if (read_full(net, b, 4) != 0) return -EIO;
    *v = (int32_t) get32(b);
    return 0;
}

static int net_login(void) {
    if (net_state <= 0) return net_state;
    int32_t st;
    size_t at = 8;
    uint8_t *login = malloc(8 + 6 * (4 + 8192)), b[8];
    int rc = login == NULL ? -ENOMEM : net_i32(&st);
    if (rc == 0 && st != 0) rc = st < 0 ? st : -st;
    if (rc == 0 && read_full(net, login, 8) != 0) rc = -EIO;
    for (int i = 0; rc == 0 && i < 6; i++) {
        uint32_t n = read_full(net, login + at, 4) == 0 ? get32(login + at) : UINT32_MAX;
        if (n > 8192 || read_full(net, login + at + 4, n) != 0) rc = -EIO;
        at += 4 + (n > 8192 ? 0 : n);
    }
    if (rc == 0) rc = write_full(net, login, at);
    if (login) memset(login, 0, at), free(login);
    if (rc == 0) rc = net_i32(&st);
    if (rc == 0 && st != 0) rc = st < 0 ? st : -EIO;
    if (rc == 0) rc = read_full(net, b, 8) == 0 ? 0 : -EIO;
    if (rc == 0) net_size = get64(b);
    return net_state = rc;
}

/* 'G': the whole file into out, with progress frames when phase is set. */
static int net_fetch(int out, uint8_t phase) {
    uint8_t b[8];
    int32_t st;
    int rc = write_full(net, "G", 1);
    if (rc == 0) rc = net_i32(&st);
    if (rc == 0 && st != 0) rc = st < 0 ? st : -EIO;
    if (rc == 0 && read_full(net, b, 8) != 0) rc = -EIO;
    uint64_t size = rc == 0 ? get64(b) : 0;
    uint8_t *buf = malloc(1 << 20);
    for (uint64_t done = 0; rc == 0 && done < size;) {
        size_t k = size - done < (1 << 20) ? (size_t) (size - done) : 1 << 20;
        rc = read_full(net, buf, k) != 0 ? -EIO : pwrite_full(out, buf, k, done);
        done += k;
        if (rc == 0 && phase) progress(phase, done, size);
    }
    free(buf);
    return rc;
}

/* 'P': the container at fd 3 back to the share, when it was opened writable over the network. */
static int net_store(void) {
    struct stat st;
    if (!net_fetched || read_only) return 0;
    if (fstat(3, &st) < 0) return -errno;
    uint64_t size = (uint64_t) st.st_size;
    uint8_t head[9] = {'P'}, *buf = malloc(1 << 20);
    int32_t status;
    put64(head + 1, size);
    int rc = write_full(net, head, 9);
    for (uint64_t done = 0; rc == 0 && done < size;) {
        size_t k = size - done < (1 << 20) ? (size_t) (size - done) : 1 << 20;
        rc = pread_full(3, buf, k, done);
        if (rc == 0) rc = write_full(net, buf, k);
        done += k;
    }
    free(buf);
    if (rc == 0) rc = net_i32(&status);
    return rc == 0 ? status : rc;
}

/* serve-network: the share's container, fetched once into memory at fd 3. */
static int net_open(void) {
    if (net_fetched) return 0;
    int rc = net_login(), fd = rc < 0 ? -1 : memfd_create("share", 0);
    if (rc == 0 && fd < 0) rc = -errno;
    if (rc == 0) rc = net_fetch(fd, 0);
    if (rc == 0 && fd != 3 && dup2(fd, 3) < 0) rc = -errno;
    if (fd >= 0 && fd != 3) close(fd);
    net_fetched = rc == 0;
    return rc;
}

/* Opcode 104 (serve-network): checks the share's container with its password and key text. */
static int op_net_verify(req *r) {
    uint32_t pn, kn, cn;
    const uint8_t *pw = get_bytes(r, &pn), *kf = get_bytes(r, &kn);
    get_u8(r);
    get_bytes(r, &cn);
    if (r->bad) return 1;
    int rc = net_open();
    if (rc == 0) rc = load_volume(3);
    if (rc < 0) return rc;
    read_only = 1;
    if (!check_secret(pw, pn, kf, kn)) return -EACCES;
    if ((rc = load_table()) < 0) return rc;
    progress(1, net_size, net_size);
    reply_begin();
    reply_u8(0);
    return 0;
}

/* Opcode 105 (recovery): the share's container into fd 4, checked with its password. */
static int op_recover(req *r) {
    uint32_t pn, kn, vn;
    const uint8_t *pw = get_bytes(r, &pn), *kf = get_bytes(r, &kn);
    get_i32(r);
    get_bytes(r, &vn);
    if (r->bad) return 1;
    struct statvfs fs;
    int rc = net_login();
    if (rc < 0) return rc;
    if (fstatvfs(4, &fs) == 0 && (uint64_t) fs.f_bavail * fs.f_frsize < net_size) return -ENOSPC;
    if ((rc = net_fetch(4, 1)) < 0 || (rc = read_header(4)) < 0) return rc;
    if (!check_secret(pw, pn, kf, kn)) return -EACCES;
    if (fsync(4) < 0) return -errno;
    reply_begin();
    reply_u8(0);
    return 0;
}

static int handle_request(int op, req *r, const char *mode, char **argv) {
    int serving = strcmp(mode, "serve-fd") == 0 || strcmp(mode, "check-fd") == 0;
    if (op == 8) {
        if (r->p != r->end) return 1;
        int rc = flush();
        if (vfd >= 0 && !read_only && fdatasync(vfd) < 0 && rc == 0) rc = -errno;
        if (rc == 0 && opened) rc = net_store();
        opened = 0;
        return rc;
    }
    if (strcmp(mode, "recovery") == 0) return op == 105 ? op_recover(r) : -ENOSYS;
    if (strcmp(mode, "serve-network") == 0) {
        int rc = op == 104 ? 0 : net_open();
        if (op == 104 || rc < 0) return op == 104 ? op_net_verify(r) : rc;
        serving = 1;
    }
    if (op == 100 || op == 106) return strcmp(mode, "create") == 0 ? op_create(r, argv) : -ENODEV;
    if (op == 110) return strcmp(mode, "import-veracrypt-fd") == 0 ? op_import(r) : -ENODEV;
    if (op == 102 || op == 109) return strcmp(mode, "copy") == 0 ? op_copy(r, argv[2]) : -ENODEV;
    if (op == 103) return -EINVAL;
    if (!serving) return -ENODEV;
    if (op == 1 || op == 107) return op_open(r, op);
    if (op == 111) return op_verify(r);
    if (!opened) return -ENODEV;
    uint32_t n1, n2;
    const uint8_t *b1, *b2;
    char *p1 = NULL, *p2 = NULL;
    int rc = 1;
    int32_t h, len;
    int64_t off;
    struct node *n;
    switch (op) {
    case 2: case 3: case 4: case 10: case 12: case 13: case 14: case 15:
        b1 = get_bytes(r, &n1);
        if (op == 15) b2 = get_bytes(r, &n2), p2 = norm(b2, n2);
        if (!r->bad && (p1 = norm(b1, n1)) == NULL) rc = -EINVAL;
        if (!r->bad && op == 15 && p2 == NULL) rc = -EINVAL;
        if (r->bad || rc <= 0) break;
        if (op == 2) rc = r->p == r->end ? (reply_stat(p1), 0) : 1;
        else if (op == 3) h = get_i32(r), rc = r->p != r->end || r->bad ? 1 : op_list(p1, h);
        else if (op == 4) h = get_u8(r), rc = r->p != r->end || r->bad ? 1 : op_open_file(p1, h);
        else if (op == 10) {
            off = get_i64(r);
            n = find(p1);
            rc = r->p != r->end || r->bad ? 1 : read_only ? -EROFS : n == NULL ? -ENOENT : n->type != 1 ? -EISDIR : set_size(n, (uint64_t) off, (uint64_t) off);
            if (rc == 0) rc = save_table();
        } else if (r->p != r->end) rc = 1;
        else if (op == 12) {
            rc = p1[0] == 0 || find(p1) != NULL ? -EEXIST : read_only ? -EROFS : parent_ok(p1);
            if (rc == 0) {
                n = calloc(1, sizeof *n);
                n->path = strdup(p1);
                n->type = 2;
                n->mtime = now_ms();
                n->linked = 1;
                nodes = realloc(nodes, (nnodes + 1) * sizeof *nodes);
                nodes[nnodes++] = n;
                rc = save_table();
            }
        } else if (op == 15) rc = op_rename(p1, p2);
        else rc = op_delete(p1, op == 14);
        break;
    case 5:
        h = get_i32(r), off = get_i64(r), len = get_i32(r);
        rc = r->bad || r->p != r->end ? 1 : op_read(h, off, len);
        break;
    case 6: case 11:
        h = get_i32(r);
        if (r->bad || r->p != r->end) break;
        if (op == 6) rc = op_close(h);
        else rc = handle(h) == NULL ? -EBADF : flush() < 0 ? -EIO : fdatasync(vfd) < 0 && !read_only ? -errno : net_store();
        break;
    case 9:
        rc = op_write(r);
        break;
    default:
        rc = -ENOSYS;
    }
    free(p1);
    free(p2);
    return rc;
}

/* The control pipe's end of file (the app is gone) ends the worker. */
static int wait_input(int control) {
    struct pollfd p[2] = {{0, POLLIN, 0}, {control, POLLIN, 0}};
    for (;;) {
        int rc = poll(p, control >= 0 ? 2 : 1, -1);
        if (rc < 0 && errno == EINTR) continue;
        if (rc < 0) return -1;
        if (p[0].revents) return 0;
        if (control >= 0 && p[1].revents) {
            char c;
            ssize_t k = read(control, &c, 1);
            if (k <= 0 && !(k < 0 && errno == EINTR)) return -1;
        }
    }
}

int main(int argc, char **argv) {
    signal(SIGPIPE, SIG_IGN);
    const char *mode = argc > 1 ? argv[1] : "";
    if (strcmp(mode, "create") == 0 ? argc != 4 && argc != 5 : strcmp(mode, "copy") == 0 ? argc != 3
        : strcmp(mode, "serve-fd") && strcmp(mode, "check-fd") && strcmp(mode, "import-veracrypt-fd")
          && strcmp(mode, "serve-network") && strcmp(mode, "recovery")) return 2;
    int control = strcmp(mode, "create") && strcmp(mode, "copy") && strcmp(mode, "serve-network") && strcmp(mode, "recovery")
        && fcntl(4, F_GETFD) >= 0 ? 4 : -1;
    if (strcmp(mode, "serve-network") == 0 || strcmp(mode, "recovery") == 0) {
        net = fcntl(3, F_DUPFD_CLOEXEC, 10);
        close(3);
    }
    reply = malloc(MAX_REPLY + 4);
    size_t cap = 0;
    uint8_t *body = NULL, len4[4];
    for (;;) {
        if (wait_input(control) < 0) break;
        int rc = read_full(0, len4, 4);
        if (rc != 0) break;
        uint32_t len = get32(len4);
        if (len < 1 || len > 256u << 20) return 3;
        if (len > cap) {
            free(body);
            body = malloc(cap = len);
            if (body == NULL) return 4;
        }
        if (read_full(0, body, len) != 0) break;
        req r = {body + 1, body + len, 0};
        reply_begin();
        int op = body[0];
        reply_send(handle_request(op, &r, mode, argv));
        memset(body, 0, len);
        /* A network verify or recovery is the worker's one job. */
        if (net >= 0 && (op == 104 || op == 105)) break;
    }
    int rc = flush();
    if (vfd >= 0 && !read_only) fdatasync(vfd);
    if (rc == 0 && opened) rc = net_store();
    return rc < 0 ? 1 : 0;
}

/*
 * Stand-in for libhdbroker, the JNI side of com.valsara.android.network.NativeBroker. The real
 * library speaks SMB to another machine's server; this one takes the same calls and descriptors and
 * leaves the share's protocol to the worker (see worker.c, stubs/smb/server.c): prepare reads the
 * credential frame that MiscUtils.writeCredentials writes ("HDN1", three u32 LE lengths, user,
 * domain, password); open answers status 0 on the reply descriptor and then the session's login
 * for the worker ("HDS1", u32 mode, then server, share, path, user, domain, password, each a u32
 * length and its bytes); serve relays bytes between the server socket and the client's channel
 * (the credential or the reply socket, whichever speaks first) until a socket closes. Until the
 * server has sent anything, the session's deadline (uptime ms, on the app's SystemClock) holds: past
 * it, the client's channel gets -ETIMEDOUT in the server's stead and the session ends. reject
 * writes the errno on the reply descriptor. Every status is an i32, little-endian.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <errno.h>
#include <poll.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <sys/socket.h>

struct broker {
    int credential_fd; /* the caller's; not closed here */
    int input_fd;      /* owned after open */
    int reply_fd;      /* owned after open */
    int mode;
    jlong deadline;
    uint32_t lengths[3];
    char *fields[3];   /* user, domain, password */
};

static int read_full(int fd, void *buffer, size_t length) {
    size_t done = 0;
    while (done < length) {
        ssize_t n = read(fd, (char *) buffer + done, length - done);
        if (n == 0) return -EIO;
        if (n < 0) {
            if (errno == EINTR) continue;
            return -errno;
        }
        done += (size_t) n;
    }
    return 0;
}

static int write_full(int fd, const void *buffer, size_t length) {
    size_t done = 0;
    while (done < length) {
        ssize_t n = send(fd, (const char *) buffer + done, length - done, MSG_NOSIGNAL);
        if (n < 0 && errno == ENOTSOCK) n = write(fd, (const char *) buffer + done, length - done);
        if (n < 0) {
            if (errno == EINTR) continue;
            return -errno;
        }
        done += (size_t) n;
    }
    return 0;
}

static int write_status(int fd, int32_t status) {
    unsigned char bytes[4] = {status & 0xff, (status >> 8) & 0xff, (status >> 16) & 0xff, (status >> 24) & 0xff};
    return write_full(fd, bytes, 4);
}

static void free_broker(struct broker *b) {
    for (int i = 0; i < 3; i++) {
        if (b->fields[i]) {
            memset(b->fields[i], 0, b->lengths[i]);
            free(b->fields[i]);
        }
    }
    if (b->input_fd >= 0) close(b->input_fd);
    if (b->reply_fd >= 0) close(b->reply_fd);
    free(b);
}

static int has_nul(const char *bytes, size_t length) {
    return memchr(bytes, 0, length) != NULL;
}

JNIEXPORT jboolean JNICALL Java_com_valsara_android_network_NativeBroker_valid(JNIEnv *env, jclass cls, jstring share, jbyteArray user, jbyteArray password) {
    if (share == NULL || user == NULL || password == NULL) return JNI_FALSE;
    jsize shareLength = (*env)->GetStringUTFLength(env, share);
    jsize userLength = (*env)->GetArrayLength(env, user);
    jsize passwordLength = (*env)->GetArrayLength(env, password);
    if (shareLength < 1 || shareLength > 255 || userLength < 1 || userLength > 255 || passwordLength < 1 || passwordLength > 8192) {
        return JNI_FALSE;
    }
    jboolean ok = JNI_TRUE;
    jbyte *bytes = (*env)->GetByteArrayElements(env, user, NULL);
    if (has_nul((const char *) bytes, (size_t) userLength)) ok = JNI_FALSE;
    (*env)->ReleaseByteArrayElements(env, user, bytes, JNI_ABORT);
    bytes = (*env)->GetByteArrayElements(env, password, NULL);
    if (has_nul((const char *) bytes, (size_t) passwordLength)) ok = JNI_FALSE;
    (*env)->ReleaseByteArrayElements(env, password, bytes, JNI_ABORT);
    return ok;
}

JNIEXPORT jlong JNICALL Java_com_valsara_android_network_NativeBroker_prepare(JNIEnv *env, jclass cls, jint credentialFd) {
    unsigned char header[16];
    int rc = read_full(credentialFd, header, sizeof header);
    if (rc < 0) return rc;
    if (memcmp(header, "HDN1", 4) != 0) return -EPROTO;
    struct broker *b = calloc(1, sizeof *b);
    if (b == NULL) return -ENOMEM;
    b->credential_fd = credentialFd;
    b->input_fd = -1;
    b->reply_fd = -1;
    static const uint32_t minimum[3] = {1, 0, 1}, maximum[3] = {255, 255, 8192};
    for (int i = 0; i < 3; i++) {
        const unsigned char *p = header + 4 + 4 * i;
        b->lengths[i] = p[0] | (p[1] << 8) | (p[2] << 16) | ((uint32_t) p[3] << 24);
        if (b->lengths[i] < minimum[i] || b->lengths[i] > maximum[i]) {
            free_broker(b);
            return -EINVAL;
        }
    }
    for (int i = 0; i < 3; i++) {
        b->fields[i] = malloc(b->lengths[i] + 1);
        if (b->fields[i] == NULL) {
            free_broker(b);
            return -ENOMEM;
        }
        rc = read_full(credentialFd, b->fields[i], b->lengths[i]);
        if (rc == 0 && has_nul(b->fields[i], b->lengths[i])) rc = -EINVAL;
        if (rc < 0) {
            free_broker(b);
            return rc;
        }
        b->fields[i][b->lengths[i]] = 0;
    }
    return (jlong) (intptr_t) b;
}

static void put_field(unsigned char *out, size_t *at, const void *bytes, uint32_t length) {
    unsigned char *p = out + *at;
    p[0] = length & 0xff, p[1] = (length >> 8) & 0xff, p[2] = (length >> 16) & 0xff, p[3] = length >> 24;
    memcpy(p + 4, bytes, length);
    *at += 4 + length;
}

JNIEXPORT jint JNICALL Java_com_valsara_android_network_NativeBroker_open(JNIEnv *env, jclass cls, jlong handle, jstring share, jbyteArray user, jbyteArray password, jint inputFd, jint replyFd, jint mode, jlong deadline) {
    struct broker *b = (struct broker *) (intptr_t) handle;
    b->input_fd = inputFd;
    b->reply_fd = replyFd;
    b->mode = mode;
    b->deadline = deadline;
    if (mode < 0 || mode > 2) {
        write_status(replyFd, EINVAL);
        return -EINVAL;
    }
    /* share, user and password are the session's server address, share name and path */
    const char *server = (*env)->GetStringUTFChars(env, share, NULL);
    jsize shareLength = (*env)->GetArrayLength(env, user), pathLength = (*env)->GetArrayLength(env, password);
    size_t serverLength = strlen(server), at = 8;
    unsigned char *login = malloc(8 + 24 + serverLength + shareLength + pathLength + b->lengths[0] + b->lengths[1] + b->lengths[2]);
    memcpy(login, "HDS1", 4);
    login[4] = mode, login[5] = login[6] = login[7] = 0;
    put_field(login, &at, server, serverLength);
    (*env)->ReleaseStringUTFChars(env, share, server);
    jbyte *bytes = (*env)->GetByteArrayElements(env, user, NULL);
    put_field(login, &at, bytes, shareLength);
    (*env)->ReleaseByteArrayElements(env, user, bytes, JNI_ABORT);
    bytes = (*env)->GetByteArrayElements(env, password, NULL);
    put_field(login, &at, bytes, pathLength);
    (*env)->ReleaseByteArrayElements(env, password, bytes, JNI_ABORT);
    for (int i = 0; i < 3; i++) put_field(login, &at, b->fields[i], b->lengths[i]);
    int rc = write_status(replyFd, 0);
    if (rc == 0) rc = write_full(replyFd, login, at);
    memset(login, 0, at);
    free(login);
    return rc;
}

static jlong uptime(JNIEnv *env) {
    jclass clock = (*env)->FindClass(env, "android/os/SystemClock");
    jmethodID now = clock ? (*env)->GetStaticMethodID(env, clock, "uptimeMillis", "()J") : NULL;
    jlong millis = now ? (*env)->CallStaticLongMethod(env, clock, now) : 0;
    if (clock) (*env)->DeleteLocalRef(env, clock);
    return millis;
}

/* Relays between the server socket and the client's channel until a socket closes or fails. */
JNIEXPORT jint JNICALL Java_com_valsara_android_network_NativeBroker_serve(JNIEnv *env, jclass cls, jlong handle) {
    struct broker *b = (struct broker *) (intptr_t) handle;
    char buffer[65536];
    int client = -1, answered = 0;
    struct pollfd fds[3] = {
        {b->credential_fd, POLLIN, 0},
        {b->reply_fd, POLLIN | POLLRDHUP, 0},
        {b->input_fd, POLLIN, 0},
    };
    for (;;) {
        int n = poll(fds, 3, answered ? -1 : 50);
        if (n < 0) {
            if (errno == EINTR) continue;
            return -errno;
        }
        if (!answered && uptime(env) >= b->deadline) {
            write_status(client >= 0 ? client : b->reply_fd, -ETIMEDOUT);
            return 0;
        }
        for (int i = 0; i < 3; i++) {
            if (fds[i].revents & (POLLERR | POLLNVAL)) return 0;
            if (fds[i].revents & (POLLIN | POLLHUP | POLLRDHUP)) {
                ssize_t got = read(fds[i].fd, buffer, sizeof buffer);
                if (got < 0 && errno == EINTR) continue;
                if (got <= 0) return 0;
                if (i < 2) client = fds[i].fd;
                else answered = 1;
                if (write_full(i < 2 ? b->input_fd : client >= 0 ? client : b->credential_fd, buffer, (size_t) got) < 0) return 0;
            }
        }
    }
}

JNIEXPORT jint JNICALL Java_com_valsara_android_network_NativeBroker_reject(JNIEnv *env, jclass cls, jint replyFd, jint error) {
    int rc = write_status(replyFd, error);
    close(replyFd);
    return rc;
}

JNIEXPORT jint JNICALL Java_com_valsara_android_network_NativeBroker_close(JNIEnv *env, jclass cls, jlong handle) {
    free_broker((struct broker *) (intptr_t) handle);
    return 0;
}

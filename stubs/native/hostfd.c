/*
 * Host part, not the app's: the kernel calls that Robolectric leaves as no-ops in libcore
 * (socketpair, pipe, dup, close, shutdown, poll). The test host's shadows (src/test/java,
 * com.valsara.android.host) call these so that descriptors behave as on a device.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <poll.h>
#include <stdlib.h>
#include <unistd.h>
#include <sys/socket.h>
#include <sys/stat.h>

JNIEXPORT jint JNICALL Java_com_valsara_android_host_HostFd_socketpair(JNIEnv *env, jclass cls, jint domain, jint type, jint protocol, jintArray out) {
    int fds[2];
    if (socketpair(domain, type, protocol, fds) < 0) return -errno;
    (*env)->SetIntArrayRegion(env, out, 0, 2, fds);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_valsara_android_host_HostFd_pipe(JNIEnv *env, jclass cls, jintArray out) {
    int fds[2];
    if (pipe2(fds, O_CLOEXEC) < 0) return -errno;
    (*env)->SetIntArrayRegion(env, out, 0, 2, fds);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_valsara_android_host_HostFd_dup(JNIEnv *env, jclass cls, jint fd) {
    int copy = fcntl(fd, F_DUPFD_CLOEXEC, 0);
    return copy < 0 ? -errno : copy;
}

JNIEXPORT jint JNICALL Java_com_valsara_android_host_HostFd_close(JNIEnv *env, jclass cls, jint fd) {
    return close(fd) < 0 ? -errno : 0;
}

JNIEXPORT jint JNICALL Java_com_valsara_android_host_HostFd_shutdown(JNIEnv *env, jclass cls, jint fd, jint how) {
    return shutdown(fd, how) < 0 ? -errno : 0;
}

JNIEXPORT jboolean JNICALL Java_com_valsara_android_host_HostFd_isSocket(JNIEnv *env, jclass cls, jint fd) {
    struct stat st;
    return fstat(fd, &st) == 0 && S_ISSOCK(st.st_mode);
}

JNIEXPORT jboolean JNICALL Java_com_valsara_android_host_HostFd_isPipe(JNIEnv *env, jclass cls, jint fd) {
    struct stat st;
    return fstat(fd, &st) == 0 && S_ISFIFO(st.st_mode);
}

/* fds[i] with events[i]; revents written back. Returns the count, or -errno. */
JNIEXPORT jint JNICALL Java_com_valsara_android_host_HostFd_poll(JNIEnv *env, jclass cls, jintArray fds, jshortArray events, jshortArray revents, jint timeout) {
    jsize n = (*env)->GetArrayLength(env, fds);
    struct pollfd *p = calloc(n ? n : 1, sizeof *p);
    jint *f = (*env)->GetIntArrayElements(env, fds, NULL);
    jshort *e = (*env)->GetShortArrayElements(env, events, NULL);
    for (jsize i = 0; i < n; i++) {
        p[i].fd = f[i];
        p[i].events = e[i];
    }
    (*env)->ReleaseIntArrayElements(env, fds, f, JNI_ABORT);
    (*env)->ReleaseShortArrayElements(env, events, e, JNI_ABORT);
    int rc = poll(p, n, timeout);
    if (rc < 0) rc = -errno;
    jshort *r = (*env)->GetShortArrayElements(env, revents, NULL);
    for (jsize i = 0; i < n; i++) r[i] = p[i].revents;
    (*env)->ReleaseShortArrayElements(env, revents, r, 0);
    free(p);
    return rc;
}

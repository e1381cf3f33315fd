/*
 * Stand-in for libhdisolator, the JNI side of com.valsara.android.ParserService.NativeLauncher.
 * start and startRecovery fork and run the worker file (libhdworker.so, see worker.c) with the
 * caller's descriptors: the frame socket (the last one) becomes its stdin and stdout, the others
 * fds 3, 4, ... in the order given (-1 leaves that number closed). start's args are the worker's
 * arguments split at spaces ("serve-fd", "serve-network"); startRecovery runs "recovery".
 * Both answer the pid, or -errno. kill sends SIGKILL; waitFor(pid, ms) answers the exit status
 * (128 + signal after a signal), or -1 while the worker still runs after ms.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <signal.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>
#include <sys/resource.h>
#include <sys/syscall.h>
#include <sys/wait.h>

#define MAX_FDS 6

/* Statuses of workers reaped here, for a waitFor that asks again. */
static struct { pid_t pid; int status; } reaped[64];
static unsigned reaped_next;

static jint launch(JNIEnv *env, jstring path, const char *args, const int *fds, int count) {
    const char *file = (*env)->GetStringUTFChars(env, path, NULL);
    if (file == NULL) return -ENOMEM;
    char *copy = strdup(args), *argv[16], *save = NULL;
    int argc = 0;
    argv[argc++] = (char *) file;
    for (char *word = strtok_r(copy, " ", &save); word != NULL && argc < 15; word = strtok_r(NULL, " ", &save)) argv[argc++] = word;
    argv[argc] = NULL;
    struct rlimit limit;
    int top = getrlimit(RLIMIT_NOFILE, &limit) == 0 && limit.rlim_cur < 65536 ? (int) limit.rlim_cur : 65536;
    pid_t pid = fork();
    if (pid == 0) {
        /* Only async-signal-safe calls from here to exec. */
        int moved[MAX_FDS];
        for (int i = 0; i < count; i++) moved[i] = fds[i] < 0 ? -1 : fcntl(fds[i], F_DUPFD, 64);
        for (int i = 0; i < count; i++) {
            int target = i == count - 1 ? 0 : i + 3;
            if (moved[i] >= 0) dup2(moved[i], target);
            else close(target);
        }
        if (moved[count - 1] >= 0) dup2(moved[count - 1], 1);
        if (syscall(SYS_close_range, count + 2, ~0U, 0) != 0)
            for (int fd = count + 2; fd < top; fd++) close(fd);
        sigset_t none;
        sigemptyset(&none);
        sigprocmask(SIG_SETMASK, &none, NULL);
        execv(file, argv);
        _exit(127);
    }
    int err = errno;
    free(copy);
    (*env)->ReleaseStringUTFChars(env, path, file);
    return pid < 0 ? -err : pid;
}

JNIEXPORT jint JNICALL Java_com_valsara_android_ParserService_00024NativeLauncher_start(JNIEnv *env, jclass cls, jstring path, jstring args, jint container, jint control, jint output, jint frames) {
    if (path == NULL || args == NULL) return -EINVAL;
    const char *text = (*env)->GetStringUTFChars(env, args, NULL);
    if (text == NULL) return -ENOMEM;
    int fds[4] = {container, control, output, frames};
    jint rc = launch(env, path, text, fds, 4);
    (*env)->ReleaseStringUTFChars(env, args, text);
    return rc;
}

JNIEXPORT jint JNICALL Java_com_valsara_android_ParserService_00024NativeLauncher_startRecovery(JNIEnv *env, jclass cls, jstring path, jint network, jint container, jint scratch, jint scratchReadOnly, jint journal, jint frames) {
    if (path == NULL) return -EINVAL;
    int fds[6] = {network, container, scratch, scratchReadOnly, journal, frames};
    return launch(env, path, "recovery", fds, 6);
}

JNIEXPORT jint JNICALL Java_com_valsara_android_ParserService_00024NativeLauncher_kill(JNIEnv *env, jclass cls, jint pid) {
    if (pid <= 0) return -EINVAL;
    return kill(pid, SIGKILL) < 0 ? -errno : 0;
}

JNIEXPORT jint JNICALL Java_com_valsara_android_ParserService_00024NativeLauncher_waitFor(JNIEnv *env, jclass cls, jint pid, jlong timeout) {
    if (pid <= 0) return -EINVAL;
    struct timespec start, now, pause = {0, 5000000};
    clock_gettime(CLOCK_MONOTONIC, &start);
    for (;;) {
        int status;
        pid_t rc = waitpid(pid, &status, WNOHANG);
        if (rc == pid) {
            int code = WIFEXITED(status) ? WEXITSTATUS(status) : 128 + WTERMSIG(status);
            unsigned slot = __sync_fetch_and_add(&reaped_next, 1) % 64;
            reaped[slot].status = code;
            reaped[slot].pid = pid;
            return code;
        }
        if (rc < 0 && errno != EINTR) {
            for (int i = 0; i < 64; i++)
                if (reaped[i].pid == pid) return reaped[i].status;
            return 255;
        }
        clock_gettime(CLOCK_MONOTONIC, &now);
        if ((now.tv_sec - start.tv_sec) * 1000 + (now.tv_nsec - start.tv_nsec) / 1000000 >= timeout) return -1;
        nanosleep(&pause, NULL);
    }
}

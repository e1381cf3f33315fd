/*
 * Stand-in for the SMB server, another machine's, that a network location names. It listens on
 * 127.0.0.1 at a free port (printed on stdout), holds one share, a folder, and checks one user's
 * password; each connection is served in its own process. Usage: smbserver FOLDER SHARE USER
 * PASSWORD; it ends when its stdin closes.
 * The client's login: "HDS1", u32 mode, then server, share, path, user, domain, password, each a
 * u32 LE length and its bytes. Answer: i32 LE status (0, or -EACCES for wrong credentials, -ENOENT
 * for no such share or file, -EINVAL for a path leaving the folder), then the file's u64 size.
 * Then 'G' answers the file (i32 status, u64 size, bytes) and 'P' (u64 size, bytes) replaces it
 * (i32 status).
 */
#define _GNU_SOURCE
#include <errno.h>
#include <fcntl.h>
#include <signal.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <poll.h>
#include <arpa/inet.h>
#include <netinet/in.h>
#include <sys/socket.h>
#include <sys/stat.h>

static int io(int fd, void *buf, size_t n, int out) {
    for (size_t done = 0; done < n;) {
        ssize_t k = out ? write(fd, (char *) buf + done, n - done) : read(fd, (char *) buf + done, n - done);
        if (k < 0 && errno == EINTR) continue;
        if (k <= 0) return -1;
        done += (size_t) k;
    }
    return 0;
}

static void put(uint8_t *p, uint64_t v, int n) { for (int i = 0; i < n; i++) p[i] = (uint8_t) (v >> (8 * i)); }
static uint64_t get(const uint8_t *p, int n) { uint64_t v = 0; for (int i = n - 1; i >= 0; i--) v = v << 8 | p[i]; return v; }

static int answer(int c, int32_t status, int sized, uint64_t size) {
    uint8_t b[12];
    put(b, (uint32_t) status, 4);
    put(b + 4, size, 8);
    return io(c, b, status == 0 && sized ? 12 : 4, 1);
}

static void serve(int c, char **argv) {
    uint8_t head[8], n4[4];
    char *field[6];
    if (io(c, head, 8, 0) || memcmp(head, "HDS1", 4) != 0) return;
    for (int i = 0; i < 6; i++) {
        if (io(c, n4, 4, 0)) return;
        uint32_t n = (uint32_t) get(n4, 4);
        if (n > 8192 || (field[i] = calloc(1, n + 1)) == NULL || io(c, field[i], n, 0)) return;
    }
    const char *share = field[1], *path = field[2], *user = field[3], *password = field[5];
    char file[8192];
    snprintf(file, sizeof file, "%s/%s", argv[1], path);
    struct stat st;
    int32_t status = strcmp(user, argv[3]) || strcmp(password, argv[4]) ? -EACCES
        : strcmp(share, argv[2]) ? -ENOENT
        : path[0] == '/' || strstr(path, "..") ? -EINVAL
        : stat(file, &st) < 0 ? -errno : 0;
    if (answer(c, status, 1, status == 0 ? (uint64_t) st.st_size : 0) || status != 0) return;
    static uint8_t buf[1 << 16];
    uint8_t op;
    while (io(c, &op, 1, 0) == 0) {
        if (op == 'G') {
            int fd = open(file, O_RDONLY);
            if (fd < 0 || fstat(fd, &st) < 0 || answer(c, 0, 1, (uint64_t) st.st_size)) return;
            for (uint64_t left = (uint64_t) st.st_size; left > 0;) {
                size_t k = left < sizeof buf ? (size_t) left : sizeof buf;
                if (io(fd, buf, k, 0) || io(c, buf, k, 1)) return;
                left -= k;
            }
            close(fd);
        } else if (op == 'P') {
            char part[8200];
            snprintf(part, sizeof part, "%s.part", file);
            if (io(c, head, 8, 0)) return;
            int fd = open(part, O_WRONLY | O_CREAT | O_TRUNC, 0600);
            status = fd < 0 ? -errno : 0;
            for (uint64_t left = get(head, 8); left > 0;) {
                size_t k = left < sizeof buf ? (size_t) left : sizeof buf;
                if (io(c, buf, k, 0)) return;
                if (status == 0 && io(fd, buf, k, 1)) status = -EIO;
                left -= k;
            }
            if (status == 0 && (fsync(fd) < 0 || rename(part, file) < 0)) status = -errno;
            if (fd >= 0) close(fd);
            if (answer(c, status, 0, 0)) return;
        } else {
            return;
        }
    }
}

int main(int argc, char **argv) {
    if (argc != 5) return 2;
    signal(SIGCHLD, SIG_IGN);
    signal(SIGPIPE, SIG_IGN);
    int s = socket(AF_INET, SOCK_STREAM, 0);
    struct sockaddr_in a = {.sin_family = AF_INET, .sin_addr.s_addr = htonl(INADDR_LOOPBACK)};
    socklen_t len = sizeof a;
    if (s < 0 || bind(s, (struct sockaddr *) &a, sizeof a) < 0 || listen(s, 16) < 0 || getsockname(s, (struct sockaddr *) &a, &len) < 0) return 1;
    printf("%d\n", ntohs(a.sin_port));
    fflush(stdout);
    for (;;) {
        struct pollfd p[2] = {{s, POLLIN, 0}, {0, POLLIN, 0}};
        char x;
        if (poll(p, 2, -1) < 0) continue;
        if (p[1].revents && read(0, &x, 1) <= 0) return 0;
        if (!p[0].revents) continue;
        int c = accept(s, NULL, NULL);
        if (c < 0) continue;
        if (fork() == 0) {
            close(s);
            serve(c, argv);
            _exit(0);
        }
        close(c);
    }
}

package com.valsara.android;

import unnamed.ParserStub;

/** A worker started by ParserService, tracked in its jobs map under the launcher's handle. */
public final class ParseJob extends ParserStub {
    public final ParserService service;
    public final int handle;
    public volatile Integer exitStatus;

    public ParseJob(ParserService service, int handle) {
        this.service = service;
        this.handle = handle;
    }

    @Override
    public final void terminate() {
        if (this.exitStatus == null) {
            ParserService.NativeLauncher.kill(this.handle);
        }
    }

    @Override
    public final synchronized int awaitExit(long timeoutMs) {
        Integer status = this.exitStatus;
        if (status != null) {
            return status;
        }
        int result = ParserService.NativeLauncher.waitFor(this.handle, timeoutMs);
        if (result < 0) {
            return -1;
        }
        this.exitStatus = result;
        this.service.jobs.remove(this.handle);
        return result;
    }

    /** The client is gone: the worker is killed and reaped. */
    public final void cancel() {
        terminate();
        awaitExit(1000L);
    }
}

/*
 * Takes each broadcast off onReceive at once. goAsync keeps the broadcast pending, and the intent
 * plus that pending result go to a TaggedRunnable2 run by AppHolder's executor.
 */
package com.valsara.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppHolder;
import unnamed.TaggedRunnable2;

public final class LockReceiver extends BroadcastReceiver {
    /**
     * Set once to 0 in the static block.
     */
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BroadcastReceiver.PendingResult goAsync = goAsync();
        AppHolder.executor.execute(new TaggedRunnable2(intent, goAsync, (byte) 9));
    }
}

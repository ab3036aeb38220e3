/*
 * Wraps a named preferences store that the constructor builds once per instance from the Android
 * context. The name and two DataStoreCallbacks go to q5_2.a, and the result is resolved against
 * the single delegated property, whose descriptor names a getDataStore accessor returning an
 * androidx DataStore. edit and putLong each hand this instance to a task run through E_2.B with an
 * empty coroutine context, so the task can reach dataStore.
 */
package app.device;

import A.x_2;

import camera.PreferenceWriteTask;
import camera.ScanContinuation;

import E2.q5_2;

import M0.g_2;

import Q0.f;

import Q5.l_2;

import kotlin.jvm.internal.Intrinsics;
import R5.o_2;
import R5.u_2;

import V5.d_2;

import android.content.Context;

import b6.E_2;

public final class CacheStore {
    /**
     * Holds one entry, the dataStore property descriptor; the constructor reads index 0, so that
     * entry must stay first.
     */
    public static final d_2[] delegatedProperties;
    public final String name;
    public final ThreadLocal threadLocal;
    public final g_2 dataStore;

    static {
        o_2 dataStoreProperty = new o_2(kotlin.jvm.internal.CallableReference.NO_RECEIVER, CacheStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        u_2.a.getClass();
        delegatedProperties = new d_2[]{dataStoreProperty};
    }

    public CacheStore(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.threadLocal = new ThreadLocal<>();
        // The name is both the store's name and the text the two callbacks are built around; each
        // DataStoreCallbacks gets this instance and a selector of 0 or 1.
        this.dataStore = q5_2.a(str, new x_2(21, new DataStoreCallbacks(this, 0)), new DataStoreCallbacks(this, 1), 8).a(context, delegatedProperties[0]);
    }

    public final void edit(l_2 resultCallback) {
        Q0.c_2 preferences = (Q0.c_2) E_2.B(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new ScanContinuation(this, resultCallback, null, 8));
    }

    public final Object putLong(f preferenceKey, Long l) {
        Intrinsics.checkNotNullParameter(preferenceKey, "key");
        return E_2.B(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new PreferenceWriteTask(this, preferenceKey, l, null, 4));
    }
}

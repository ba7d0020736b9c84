package com.quaterio.integral;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.quaterio.integral.frame.rx.RxBus;
import com.quaterio.integral.global.SystemConst;

import org.junit.rules.ExternalResource;

import server.ReplacementServer;
import unnamed.ApiClient;

/**
 * Starts the replacement server for one test and resets the app's per-process state (singletons,
 * shared statics), since Robolectric gives every test a new Application in the same class loader.
 */
public class ServerRule extends ExternalResource {
    public ReplacementServer server;

    @Override
    protected void before() throws Throwable {
        for (Class<?> singleton : new Class<?>[]{ApiClient.class, RxBus.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The camera's FileProvider caches the previous test's storage folders.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        SystemConst.accountType = "1";
        SystemConst.companyStatus = "0";
        server = new ReplacementServer().start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as the app's threads finish their work. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

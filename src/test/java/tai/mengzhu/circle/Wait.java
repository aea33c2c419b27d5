package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Runs the main looper until a condition holds, for work the app does on other threads.
 */
public final class Wait {
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 s. The condition is checked after each idle, so results posted back by
        // worker threads are run first.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // The short sleep gives background threads time to make progress between idles.
            Thread.sleep(20);
        }
    }
}

/*
 * Logs the current thread's call stack at debug level through Timber, skipping every frame up to
 * and including StackTraceLogger's own, so output starts at the method that called logCallerStack.
 */
package unnamed;

import timber.log.Timber;

public class StackTraceLogger {

    public static void logCallerStack() {

        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        boolean insideCaller = false;
        boolean insideException = false;

        for (int i = 0; i < stack.length; ++i) {
            StackTraceElement el = stack[i];

            // insideCaller turns true at the first frame whose class name ends in
            // StackTraceLogger, so earlier frames such as Thread.getStackTrace are skipped; from
            // the next frame on, insideException is true for any frame of another class.
            if (insideCaller == false) {
                insideCaller = el.getClassName().endsWith(
                        StackTraceLogger.class.getSimpleName());
            } else {
                insideException = !el.getClassName().endsWith(
                        StackTraceLogger.class.getSimpleName());
            }


            if (insideException == false)
                continue;

            if (i > Long.MAX_VALUE) {
                break;
            }

            // Each frame is printed as class.method(file:line).
            Timber.d("\tat %s.%s(%s:%d)",
                    el.getClassName(),
                    el.getMethodName(),
                    el.getFileName(),
                    el.getLineNumber());
        }
    }
}

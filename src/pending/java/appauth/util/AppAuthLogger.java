/*
 * Lazily created singleton that writes messages to the Android log under the "AppAuth" tag,
 * dropping any level below the lowest one the tag allowed when the logger was built.
 */
package appauth.util;

import android.util.Log;

import strings.StringBuilders;

public final class AppAuthLogger {
    public static AppAuthLogger instance = null;
    public final int logLevel;

    public AppAuthLogger() {
        int level;
        // Walk down from ASSERT while the "AppAuth" tag is loggable; the last loggable level is the threshold.
        for (level = Log.ASSERT; level >= Log.VERBOSE && Log.isLoggable("AppAuth", level); --level) {
        }
        // E.g. if DEBUG and above are loggable but VERBOSE is not, the loop stops at VERBOSE and
        // logLevel becomes DEBUG; if even ASSERT is off, logLevel is ASSERT + 1 and nothing
        // prints.
        logLevel = level + 1;
    }

    public static void debug(String message, Object... args) {
        getInstance().logMessage(Log.DEBUG, null, message, args);
    }

    public static synchronized AppAuthLogger getInstance() {
        if (instance == null) {
            instance = new AppAuthLogger();
        }
        return instance;
    }

    public final void logMessage(int level, Exception ex, String message, Object... args) {
        if (logLevel > level) {
            return;
        }
        // With no args the message is not formatted, so a percent sign in it is printed unchanged.
        if (args.length >= 1) {
            message = String.format(message, args);
        }
        if (ex != null) {
            message = StringBuilders.of(message, "\n").append(Log.getStackTraceString(ex)).toString();
        }
        Log.println(level, "AppAuth", message);
    }
}

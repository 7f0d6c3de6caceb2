package unnamed;

import com.tencent.bugly.crashreport.CrashReport;

/** Logs caught exceptions; report() also hands them to Bugly as caught exceptions. */
public class ErrorLogger {

    public static void log(Throwable t) {
        // Prints only. Nothing is sent anywhere.
        t.printStackTrace();
    }

    public static void report(Throwable t) {
        log(t);
        // Sent after local logging, as a caught exception rather than a crash.
        CrashReport.postCatchedException(t);
    }
}

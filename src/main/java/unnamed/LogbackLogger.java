package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;

/**
 * Writes messages only for the tags passed to the constructor, using a rolling file set up from
 * the inline configuration.
 */
public final class LogbackLogger extends Logger2.a {
    private ddv[] loggers;

    public LogbackLogger(String... tags) {
        cp lc = (cp) ddw.a();
        lc.a();

        // Files roll daily and also whenever one reaches 5MB. 14 periods are kept, and timestamps
        // are written in EST.
        String config = "<configuration>" +
                "    <property name='LOG_DIR' value='/storage/emulated/0/logs'/>" +
                "    <appender name='ROLLING' class='ch.qos.logback.core.rolling.RollingFileAppender'>" +
                "        <lazy>true</lazy>" +
                "        < file>${LOG_DIR}/log-latest.log< /file>" +
                "        <encoder>" +
                "            <pattern>%d{ISO8601,EST} [%thread] %-5level - %msg%n</pattern>" +
                "        </encoder>" +
                "        <rollingPolicy class='ch.qos.logback.core.rolling.TimeBasedRollingPolicy'>" +
                "            <!-- daily rollover -->" +
                "            <fileNamePattern>${LOG_DIR}/%d{yyyy-MM-dd}.%i.log</fileNamePattern>" +
                "            <timeBasedFileNamingAndTriggeringPolicy class='ch.qos.logback.core.rolling.SizeAndTimeBasedFNATP'>" +
                "                <!-- or whenever the file size reaches 5MB -->" +
                "                <maxFileSize>5MB</maxFileSize>" +
                "            </timeBasedFileNamingAndTriggeringPolicy>" +
                "            <maxHistory>14</maxHistory>" +
                "        </rollingPolicy>" +
                "    </appender>" +
                "    <root level='FINEST'>" +
                "        <appender-ref ref='ROLLING'/>" +
                "    </root>" +
                "</configuration>";
        ct configurator = new ct();
        configurator.a(lc);
        ByteArrayInputStream cis = new ByteArrayInputStream(config.getBytes());
        try {
            // A configuration failure is only printed; the loggers below are still created.
            configurator.a(cis);
        } catch (he e) {
            e.printStackTrace();
        }

        loggers = new ddv[tags.length];
        for (int counter = 0; counter < tags.length; counter++) {
            loggers[counter] = ddw.a(tags[counter]);
        }

    }

    @Override
    protected final void a(int logLevel, String tag, String msg) {
        // Verbose messages are never written.
        if (logLevel == Log.VERBOSE) {
            return;
        }

        // Only the first logger whose a() equals the tag writes. Other tags are dropped, as are
        // levels outside debug to error.
        for (ddv logger : loggers) {
            if (logger.a().equals(tag)) {
                String toLog = tag + ": " + msg;
                switch (logLevel) {
                    case Log.DEBUG:
                        logger.b(toLog);
                        break;
                    case Log.INFO:
                        logger.d(toLog);
                        break;
                    case Log.WARN:
                        logger.e(toLog);
                        break;
                    case Log.ERROR:
                        logger.c(toLog);
                        break;
                    default:
                        //do nothing
                }
                break;
            }
        }
    }
}

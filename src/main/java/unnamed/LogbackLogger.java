/*
 * Timber tree that routes log calls to Logback file logging. The constructor resets the Logback
 * context, configures it from an inline XML string, and creates one SLF4J logger per given tag;
 * log() then forwards a message only when its tag matches one of those loggers. The configuration
 * writes a rolling file under the shared storage logs directory, rolling daily or at 5MB, keeping
 * 14 periods of history, at DEBUG level.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;
import ch.qos.logback.core.joran.spi.JoranException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import timber.log.Timber;

public final class LogbackLogger extends Timber.Tree {
    private Logger[] loggers;

    public LogbackLogger(String... tags) {
        LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
        // Resetting clears any existing appenders and configuration before the new configuration
        // is loaded.
        lc.reset();

        String config = "<configuration>" +
                "    <property name='LOG_DIR' value='/storage/emulated/0/logs'/>" +
                "    <appender name='ROLLING' class='ch.qos.logback.core.rolling.RollingFileAppender'>" +
                "        <lazy>true</lazy>" +
                "        <file>${LOG_DIR}/log-latest.log</file>" +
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
                "    <root level='DEBUG'>" +
                "        <appender-ref ref='ROLLING'/>" +
                "    </root>" +
                "</configuration>";
        JoranConfigurator configurator = new JoranConfigurator();
        configurator.setContext(lc);
        // Joran reads the XML from an in-memory stream built from the string.
        ByteArrayInputStream cis = new ByteArrayInputStream(config.getBytes());
        try {
            configurator.doConfigure(cis);
        } catch (JoranException e) {
            // A configuration error is only printed; construction continues and the per-tag
            // loggers are still created.
            e.printStackTrace();
        }

        // With no tags the array is empty, so log() matches nothing and every message is dropped.
        loggers = new Logger[tags.length];
        for (int counter = 0; counter < tags.length; counter++) {
            loggers[counter] = LoggerFactory.getLogger(tags[counter]);
        }

    }

    @Override
    protected final void log(int logLevel, String tag, String msg, Throwable t) {
        // Verbose messages never reach the file, whatever the tag.
        if (logLevel == Log.VERBOSE) {
            return;
        }

        // Only the first logger whose name equals the tag writes. Other tags are dropped, as are
        // levels outside debug to error.
        for (Logger logger : loggers) {
            if (logger.getName().equals(tag)) {
                // The tag is repeated inside the message text, so tag 'Net' and message 'ok'
                // become 'Net: ok'.
                String toLog = tag + ": " + msg;
                switch (logLevel) {
                    case Log.DEBUG:
                        logger.debug(toLog);
                        break;
                    case Log.INFO:
                        logger.info(toLog);
                        break;
                    case Log.WARN:
                        logger.warn(toLog);
                        break;
                    case Log.ERROR:
                        logger.error(toLog);
                        break;
                    default:
                        //do nothing
                }
                break;
            }
        }
    }
}

/*
 * Contract for persisting the id of the last SMS reported as new.
 */
package co.draverix.messenger.sms;

interface SmsStorage {

    void setLastParsedSmsId(int id);

    int getLastParsedSmsId();

    boolean isLastParsedUnset();

}

// Stand-in for Agora's RTC engine (io.agora.rtc:full-sdk 3.x), whose native code can't load here.
package io.agora.rtc.models;

/** Options of a client role. */
public class ClientRoleOptions {

    public int audienceLatencyLevel;
}

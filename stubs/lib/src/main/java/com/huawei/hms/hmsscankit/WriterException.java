// Stand-in for the HMS Scan Kit (not served by any registry here).
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {

    public WriterException(Throwable cause) {
        super(cause);
    }
}

// Stand-in for the HMS Scan Kit (not served by any registry here): the code kinds.
package com.huawei.hms.ml.scan;

public class HmsScanBase {

    public static final int QRCODE_SCAN_TYPE = 1;
}

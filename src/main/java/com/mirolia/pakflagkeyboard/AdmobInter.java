/*
 * Holds static ad strings that AdsManager and Help read when building requests.
 */
package com.mirolia.pakflagkeyboard;

public class AdmobInter {
    public static String ADMOB_ID = "ca-app-pub-0000000000000000/0000000000";
    public static String MOBDEVCID = "MD";
}

/*
 * Holds shared string constants: SpUtil keys such as BYBY, which BybyImurl reads, and the
 * addresses of the parent help, protocol and intro H5 pages.
 */
package com.rennevio.parent.util;

public class ChatConstant {
    public static final String HEBINGKECHENG="hebing";
    public static final String BYBY="byby";
    public static final String KECHENG="kecheng";
    public static final String PARENT_HELP="http://m.parent.example/h5/parent_help.html";
    public static final String PARENT_PROTOCOL="http://m.parent.example/h5/parent_protocol.html";
    public static final String PARENT_INTRO="http://m.parent.example/h5/parent_intro.html";
    public static final String UPDATE_APP="updata_app";
    public static final String VERSION_APP="version_app";
    /**
     * The stored key is this string value, not the field name, so editing the value would stop
     * existing saved entries from being found.
     */
    public static final String KEY_FIRST_START = "KEY_FRIST_START";

}

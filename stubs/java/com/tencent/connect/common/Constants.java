// Stand-in for com.tencent.connect.common.Constants: the request code of QQ sign-in results.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_LOGIN = 11101;
}

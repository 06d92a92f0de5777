// Stand-in for the Umeng one-key sign-in SDK (uverify, not served): the token result that the
// listener's JSON text is parsed into.
package com.umeng.umverify.model;

public class UMTokenRet {
    private String vendorName;
    private String code;
    private String msg;
    private String requestId;
    private String token;

    public String getVendorName() { return vendorName; }
    public void setVendorName(String vendorName) { this.vendorName = vendorName; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}

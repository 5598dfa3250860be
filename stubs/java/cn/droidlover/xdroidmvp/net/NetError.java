// Stand-in for XDroidMvp's NetError (not served): a failed request with its message and result code
// (the server's code for a business error, or one of the negative codes below).
package cn.droidlover.xdroidmvp.net;

public class NetError extends Exception {
    public static final int ParseError = -1;
    public static final int NoConnectError = -2;
    public static final int NoDataError = -3;
    public static final int OtherError = -4;

    private final int resultCode;

    public NetError(String message, int resultCode) {
        super(message);
        this.resultCode = resultCode;
    }

    public NetError(String message, int resultCode, Throwable cause) {
        super(message, cause);
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}

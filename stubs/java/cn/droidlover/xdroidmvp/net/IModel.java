// Stand-in for XDroidMvp's IModel (not served): what a response envelope tells about its own outcome.
package cn.droidlover.xdroidmvp.net;

public interface IModel {
    boolean isNull();

    boolean isAuthError();

    boolean isBizError();

    String getErrorMsg();

    int getErrorCode();
}

/*
 * Abstract listener with three callbacks that AuthUtil invokes during phone-number login.
 */
package app.auth;

public abstract class AuthCallback {

    public abstract void onLoginConfirmed();

    public abstract void onTerminalAuthSupported();

    public abstract void onTokenObtained(String token);

}

/*
 * Two async calls: token result with force-refresh flag, and fid string.
 */
package installations;

public interface InstallationTokenSource {
    r5.i_2<installations.InstallationTokenResult> getAuthToken(boolean forceRefresh);
    r5.i_2<String> getFid();
}

/*
 * Static helpers used around the payment flow: argument checks, logcat wrappers that prefix every
 * tag, readable names for numeric status codes, and conversion of a Bundle into a query string
 * with or without URL encoding. Small checks for media URIs, image sizes and network connectivity
 * sit alongside them. The synchronized methods share the class lock, so a query conversion and a
 * logged exception never run at the same time.
 */
package payment2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.net.URLEncoder;

import strings.StringConcat;

public class PaytmLog {
    /**
     * Throws IllegalArgumentException with the given message when condition is false, and returns
     * normally otherwise.
     */
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Every logging method here routes its tag through this, so each logcat tag is built from the
     * same "TransportRuntime." prefix.
     */
    public static String tagFor(String tag) {
        return StringConcat.concat("TransportRuntime.", tag);
    }

    /**
     * Uses String.format, so a format with more placeholders than arguments throws instead of
     * logging.
     */
    public static void logDebug(String tag, String format, Object arg) {
        Log.d(tagFor(tag), String.format(format, arg));
    }

    public static void logDebugArgs(String tag, String format, Object... args) {
        Log.d(tagFor(tag), String.format(format, args));
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tagFor(tag), message, throwable);
    }

    public static synchronized void logException(Exception exc) {
        exc.printStackTrace();
    }

    public static void logInfo(String tag, String message) {
        Log.i(tagFor(tag), message);
    }

    /**
     * Codes 1, 9, 11 and 12 have no name and fall to the default; for example, 9 gives "unknown
     * status code: 9".
     */
    public static String statusCodeToString(int statusCode) {
        switch (statusCode) {
            case -1:
                return "SUCCESS_CACHE";
            case 0:
                return "SUCCESS";
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 4:
                return "SIGN_IN_REQUIRED";
            case 5:
                return "INVALID_ACCOUNT";
            case 6:
                return "RESOLUTION_REQUIRED";
            case 7:
                return "NETWORK_ERROR";
            case 8:
                return "INTERNAL_ERROR";
            case 10:
                return "DEVELOPER_ERROR";
            case 13:
                return "ERROR";
            case 14:
                return "INTERRUPTED";
            case 15:
                return "TIMEOUT";
            case 16:
                return "CANCELED";
            case 17:
                return "API_NOT_CONNECTED";
            case 18:
                return "DEAD_CLIENT";
            case 19:
                return "REMOTE_EXCEPTION";
            case 20:
                return "CONNECTION_SUSPENDED_DURING_CALL";
            case 21:
                return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
            case 22:
                return "RECONNECTION_TIMED_OUT";
            default:
                return new StringBuilder(32).append("unknown status code: ").append(statusCode).toString();
        }
    }

    // Intentionally empty; called around state changes.
    public static synchronized void syncBarrier() {
    }

    /**
     * Joins entries as key=value pairs separated by "&" in the bundle's key-set order, without
     * encoding. For example, a="1" and b="x y" give "a=1&b=x y". A value that is not a String
     * reads as null and is written as "null", and a null bundle is caught and yields null.
     */
    public static synchronized String bundleToQuery(Bundle bundle) {
        try {
            syncBarrier();
            // Keeps the separator off the front: "&" goes before every pair except the first.
            boolean first = true;
            StringBuffer stringBuffer = new StringBuffer();
            for (String key : bundle.keySet()) {
                if (first) {
                    first = false;
                } else {
                    stringBuffer.append("&");
                }
                stringBuffer.append(key);
                stringBuffer.append("=");
                stringBuffer.append(bundle.getString(key));
            }
            syncBarrier();
            return stringBuffer.toString();
        } catch (Exception e) {
            logException(e);
            return null;
        }
    }

    /**
     * Joins pairs the same way as bundleToQuery, but encodes both key and value as UTF-8 form
     * data, so "x y" becomes "x+y" and "&" becomes "%26". A null value makes encode throw, and the
     * catch turns the whole result into null.
     */
    public static synchronized String bundleToEncodedQuery(Bundle bundle) {
        try {
            syncBarrier();
            boolean first = true;
            StringBuffer stringBuffer = new StringBuffer();
            for (String key : bundle.keySet()) {
                if (first) {
                    first = false;
                } else {
                    stringBuffer.append("&");
                }
                stringBuffer.append(URLEncoder.encode(key, "UTF-8"));
                stringBuffer.append("=");
                stringBuffer.append(URLEncoder.encode(bundle.getString(key), "UTF-8"));
            }
            syncBarrier();
            return stringBuffer.toString();
        } catch (Exception e) {
            logException(e);
            return null;
        }
    }

    /**
     * True only for content URIs whose authority is "media"; null gives false.
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Integer.MIN_VALUE on either side is rejected outright, and otherwise only the upper bounds
     * apply. So 512x384 passes, 513x10 fails, and negative sizes other than MIN_VALUE pass.
     */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    public static synchronized boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo;
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // A missing connectivity service and a missing active network both count as disconnected.
        if (connectivityManager != null && (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null) {
            return activeNetworkInfo.isConnected();
        }
        return false;
    }
}

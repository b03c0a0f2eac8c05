package app.ads3;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.common.util.Base64Utils;

import app.network.ServerConfig;

import android.util.Log;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestSigner {

    public final String url;
    public final Handler handler;
    public final HashMap<String, String> params;
    public static Context context;

    public interface SignerCallback {
    }

    public RequestSigner(Application application) {
        this.params = new HashMap<>();
        context = application;
        this.handler = new Handler();
        this.url = Uri.withAppendedPath(Uri.parse(ServerConfig.address(AdSdk.config.appKey)), "api/v1/remote_config").toString();
    }

    private static long getFirstInstallTime(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo == null) {
                return -1L;
            }
            return packageInfo.firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    public static String buildSignedQuery(RequestSigner signer, HashMap<String, String> extraParams) throws Exception {
        String hexString;
        StringBuilder sb = new StringBuilder();
        AtomicBoolean firstParam = new AtomicBoolean(true);
        String appSecret = AdSdk.config.appSecret;
        HashMap<String, String> params = signer.params;
        params.put("app", context.getPackageName());
        long versionCode;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo == null) {
                versionCode = -1L;
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = -1L;
        }
        params.put("avc", String.valueOf(versionCode));
        params.put("rid", UUID.randomUUID().toString());
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        Configuration configuration = Resources.getSystem().getConfiguration();
        params.put("lang", (Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale).getDisplayName(Locale.ENGLISH));
        params.put("os", "android");
        params.put("osv", Build.VERSION.RELEASE);
        params.put("fi", String.valueOf(getFirstInstallTime(context)));
        try {
            String string = AdSdk.getPrefs().getString("refer", "");
            Log.d("AdSdk", "get ref:" + string);
            params.put("rf", Base64Utils.encode(string.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.putAll(extraParams);
        // The signature is computed over the parameters sorted by key
        StringBuilder sortedQuery = new StringBuilder();
        AtomicBoolean firstSorted = new AtomicBoolean(true);
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (firstSorted.getAndSet(false)) {
                sortedQuery.append(key);
                sortedQuery.append("=");
                sortedQuery.append(value);
            } else {
                sortedQuery.append("&");
                sortedQuery.append(key);
                sortedQuery.append("=");
                sortedQuery.append(value);
            }
        }
        String sortedQueryString = sortedQuery.toString();
        String sign = "";
        if (!TextUtils.isEmpty(sortedQueryString)) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest((sortedQueryString + appSecret).getBytes(Charset.defaultCharset()));
                StringBuilder hexBuilder = new StringBuilder();
                for (byte b : digest) {
                    String byteHex = Integer.toHexString(b & 255);
                    if (byteHex.length() == 1) {
                        hexString = "0" + byteHex;
                    } else {
                        hexString = byteHex;
                    }
                    hexBuilder.append(hexString);
                }
                sign = hexBuilder.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        params.put("sign", sign);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (firstParam.getAndSet(false)) {
                sb.append(key);
                sb.append("=");
                sb.append(value);
            } else {
                sb.append("&");
                sb.append(key);
                sb.append("=");
                sb.append(value);
            }
        }
        return sb.toString();
    }
}

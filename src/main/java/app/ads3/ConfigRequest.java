package app.ads3;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.util2.Analytics;

import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONObject;

public final class ConfigRequest implements Runnable {
    public final RequestSigner signer;
    public final HashMap<String, String> params;
    public final RequestSigner.SignerCallback callback;

    public ConfigRequest(RequestSigner requestSigner, HashMap<String, String> params, ConfigCallback configCallback) {
        this.signer = requestSigner;
        this.params = params;
        this.callback = configCallback;
    }

    public final void run() {
        RequestSigner.SignerCallback signerCallback = this.callback;
        RequestSigner signer = this.signer;
        HttpURLConnection httpURLConnection = null;
        try {
            Bundle bundle = new Bundle();
            Analytics.logEvent("configRequest", bundle);
            httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(signer.url).openConnection());
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setReadTimeout(15000);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoOutput(true);
            byte[] bytes = RequestSigner.buildSignedQuery(signer, this.params).getBytes("utf-8");
            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpURLConnection.getOutputStream().write(bytes);
            httpURLConnection.getOutputStream().close();
            httpURLConnection.connect();
            int responseCode = httpURLConnection.getResponseCode();
            int headerIndex = 1;
            // Step past every response header before reading the body
            while (true) {
                if (httpURLConnection.getHeaderField(headerIndex) == null) {
                    Log.d("AdSdk", "response code: " + responseCode);
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        break;
                    }
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                    byte[] buffer = new byte[1024];
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        int read = bufferedInputStream.read(buffer, 0, 1024);
                        if (read == -1) {
                            break;
                        }
                        sb.append(new String(buffer, 0, read, "utf-8"));
                    }
                    bufferedInputStream.close();
                    JSONObject response = sb.length() == 0 ? new JSONObject() : new JSONObject(sb.toString());
                    Log.d("AdSdk", "response:" + sb.toString());
                    Bundle bundle2 = new Bundle();
                    Analytics.logEvent("configRequestSuccess", bundle2);
                    if (signerCallback != null) {
                        Runnable successTask = new Runnable() {
                            private void deliver(JSONObject json) {
                                try {
                                    ((ConfigCallback) ConfigRequest.this.callback).onResponse(json, true);
                                } catch (Throwable th) {
                                    if (AdSdk.config.testMode) {
                                        th.printStackTrace();
                                    }
                                }
                            }

                            public final void run() {
                                deliver(response);
                            }
                        };
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            successTask.run();
                            return;
                        } else {
                            Message.obtain(signer.handler, successTask).sendToTarget();
                            return;
                        }
                    }
                    return;
                }
                headerIndex++;
            }
        } catch (Exception e) {
            if (AdSdk.config.testMode) {
                e.printStackTrace();
            }
            Bundle bundle3 = new Bundle();
            bundle3.putString("reason", e.getMessage());
            Analytics.logEvent("configRequestFail", bundle3);
        } finally {
            // Closes the body stream and the socket on every path, the failed ones included
            if (httpURLConnection != null) httpURLConnection.disconnect();
        }
        if (signerCallback != null) {
            Runnable failureTask = new Runnable() {
                public final void run() {
                    try {
                        ((ConfigCallback) ConfigRequest.this.callback).onResponse(null, false);
                    } catch (Throwable th) {
                        if (AdSdk.config.testMode) {
                            th.printStackTrace();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("reason", th.getMessage());
                        Analytics.logEvent("configRequestFail", bundle);
                    }
                }
            };
            if (Looper.getMainLooper() == Looper.myLooper()) {
                failureTask.run();
            } else {
                Message.obtain(signer.handler, failureTask).sendToTarget();
            }
        }
    }
}

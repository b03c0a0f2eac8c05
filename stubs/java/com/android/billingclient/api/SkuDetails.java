// Stand-in for Google Play Billing (billing 4.x-7.x API): called members only; answers unpaid.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.json = new JSONObject(jsonSkuDetails);
    }

    /** The stand-in's plan for an id: a year, a month or (otherwise) a week, with its price. */
    static SkuDetails of(String sku, String type) {
        // In this stub the details come from the id alone, not from Play. For example,
        // "pro_monthly" gives P1M, 9990000 micros and "$9.99". An id with neither year nor month
        // gets a week at "$2.99" with a "$0.99" intro price.
        String period = sku.contains("year") ? "P1Y" : sku.contains("month") ? "P1M" : "P1W";
        long micros = period.equals("P1Y") ? 29990000L : period.equals("P1M") ? 9990000L : 2990000L;
        String name = period.equals("P1Y") ? "Yearly" : period.equals("P1M") ? "Monthly" : "Weekly";
        try {
            JSONObject o = new JSONObject();
            o.put("productId", sku);
            o.put("type", type);
            o.put("name", name);
            o.put("title", name);
            o.put("price", String.format(java.util.Locale.US, "$%.2f", micros / 1000000.0));
            o.put("price_amount_micros", micros);
            o.put("price_currency_code", "USD");
            o.put("subscriptionPeriod", period);
            o.put("introductoryPrice", period.equals("P1W") ? "$0.99" : "");
            return new SkuDetails(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }

    public String getIntroductoryPrice() {
        return json.optString("introductoryPrice");
    }

    public String getSubscriptionPeriod() {
        return json.optString("subscriptionPeriod");
    }
}

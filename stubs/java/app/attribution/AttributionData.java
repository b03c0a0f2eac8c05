// Stand-in for the install-attribution tracker SDK's attribution result.
package app.attribution;

import java.util.Map;

public final class AttributionData {
    private final Map<String, String> values;

    public AttributionData(Map<String, String> values) {
        this.values = values;
    }

    public String adName() { return values.get("ad"); }

    public String adGroupName() { return values.get("adgroup"); }

    public String adGroupId() { return values.get("adgroup_id"); }

    public String campaignName() { return values.get("campaign"); }

    public String campaignId() { return values.get("campaign_id"); }

    public String creative() { return values.get("creative"); }

    public String networkType() { return values.get("network_type"); }

    public String source() { return values.get("source"); }
}

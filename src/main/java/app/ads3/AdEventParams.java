package app.ads3;

import android.os.Bundle;

public final class AdEventParams {
    public final String adSource;
    public final Double revenue;
    public final String adId;
    public final Integer adType;
    public final String adTypeAlias;
    public final String sceneAlias;
    public final String currency;
    public final String mediationSource;
    public final Long loadTime;
    public final Long startTime;
    public final Integer code;
    public final String errorMessage;
    public final Integer scene;
    public final Integer reload;
    public final Double value;
    public final Double fillRevenue;

    public static final class EventParamsBuilder {
        public String adSource;
        public Double revenue;
        public String adId;
        public Integer adType;
        public String adTypeAlias;
        public String sceneAlias;
        public String currency;
        public String mediationSource;
        public Long loadTime;
        public Long startTime;
        public Integer code;
        public String errorMessage;
        public Integer scene;
        public Integer reload;
        public Double value;
        public Double fillRevenue;
    }

    public AdEventParams(EventParamsBuilder eventParamsBuilder) {
        this.adSource = eventParamsBuilder.adSource;
        this.revenue = eventParamsBuilder.revenue;
        this.adId = eventParamsBuilder.adId;
        this.adType = eventParamsBuilder.adType;
        this.adTypeAlias = eventParamsBuilder.adTypeAlias;
        this.sceneAlias = eventParamsBuilder.sceneAlias;
        this.currency = eventParamsBuilder.currency;
        this.mediationSource = eventParamsBuilder.mediationSource;
        this.loadTime = eventParamsBuilder.loadTime;
        this.startTime = eventParamsBuilder.startTime;
        this.code = eventParamsBuilder.code;
        this.errorMessage = eventParamsBuilder.errorMessage;
        this.scene = eventParamsBuilder.scene;
        this.reload = eventParamsBuilder.reload;
        this.value = eventParamsBuilder.value;
        this.fillRevenue = eventParamsBuilder.fillRevenue;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        Integer codeValue = this.code;
        if (codeValue != null) {
            bundle.putInt("code", codeValue.intValue());
        }
        Integer sceneValue = this.scene;
        if (sceneValue != null) {
            bundle.putInt("scene", sceneValue.intValue());
        }
        String source = this.adSource;
        if (source != null) {
            bundle.putString("ad_source", source);
        }
        Double revenueValue = this.revenue;
        if (revenueValue != null) {
            bundle.putDouble("revenue", revenueValue.doubleValue());
        }
        String id = this.adId;
        if (id != null) {
            bundle.putString("adid", id);
        }
        Integer type = this.adType;
        if (type != null) {
            bundle.putInt("ad_type", type.intValue());
        }
        String typeAlias = this.adTypeAlias;
        if (typeAlias != null) {
            bundle.putString("ad_type_alias", typeAlias);
        }
        String sceneAliasValue = this.sceneAlias;
        if (sceneAliasValue != null) {
            bundle.putString("scene_alias", sceneAliasValue);
        }
        String currencyValue = this.currency;
        if (currencyValue != null) {
            bundle.putString("currency", currencyValue);
        }
        Long load = this.loadTime;
        if (load != null) {
            bundle.putLong("loadtime", load.longValue());
        }
        String error = this.errorMessage;
        if (error != null) {
            bundle.putString("err_msg", error);
        }
        Long start = this.startTime;
        if (start != null) {
            bundle.putLong("start_time", start.longValue());
        }
        String mediation = this.mediationSource;
        if (mediation != null) {
            bundle.putString("med_source", mediation);
        }
        Integer reloadValue = this.reload;
        if (reloadValue != null) {
            bundle.putInt("reload", reloadValue.intValue());
        }
        Double valueValue = this.value;
        if (valueValue != null) {
            bundle.putDouble("value", valueValue.doubleValue());
        }
        Double fill = this.fillRevenue;
        if (fill != null) {
            bundle.putDouble("gg_fillrevenue", fill.doubleValue());
        }
        return bundle;
    }
}

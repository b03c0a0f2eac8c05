package app.ads3;

public final class InitConfig {

    public boolean testMode;
    public String prefsName;
    public String configKey;
    public String extra;
    public final String appKey;
    public final String appSecret;

    public static final class InitConfigBuilder {
        public String appKey;
        public String appSecret;
        public boolean testMode = false;
        public String prefsName = "sda";
        public String configKey = "dfz";
        public String extra = "";
    }

    public InitConfig(InitConfigBuilder initConfigBuilder) {
        this.testMode = false;
        this.prefsName = "sda";
        this.configKey = "dfz";
        this.extra = "";
        this.appKey = initConfigBuilder.appKey;
        this.appSecret = initConfigBuilder.appSecret;
        this.testMode = initConfigBuilder.testMode;
        this.prefsName = initConfigBuilder.prefsName;
        this.configKey = initConfigBuilder.configKey;
        this.extra = initConfigBuilder.extra;
    }
}

package app.ads3;

public final class InitConfig {

    public boolean testMode;
    public String keyA;
    public String keyB;
    public String extra;
    public final String appKey;
    public final String appSecret;

    public static final class InitConfigBuilder {
        public String appKey;
        public String appSecret;
        public boolean testMode = false;
        public String keyA = "sda";
        public String keyB = "dfz";
        public String extra = "";
    }

    public InitConfig(InitConfigBuilder initConfigBuilder) {
        this.testMode = false;
        this.keyA = "sda";
        this.keyB = "dfz";
        this.extra = "";
        this.appKey = initConfigBuilder.appKey;
        this.appSecret = initConfigBuilder.appSecret;
        this.testMode = initConfigBuilder.testMode;
        this.keyA = initConfigBuilder.keyA;
        this.keyB = initConfigBuilder.keyB;
        this.extra = initConfigBuilder.extra;
    }
}

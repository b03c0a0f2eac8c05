// Stand-in for the install-attribution tracker SDK's configuration (two server keys and an on/off flag).
package attribution;

public final class AttributionConfig {
    public final String primary;
    public final String secondary;
    public final boolean enabled;

    public AttributionConfig(Builder b) {
        primary = b.primary;
        secondary = b.secondary;
        enabled = b.enabled;
    }

    public static final class Builder {
        public String primary;
        public String secondary;
        public boolean enabled;
    }
}

package adrevenue;

/** A loaded ad's paid value, in micros. */
public final class AdValueInfo {
    public long valueMicros;
}

package unnamed;

/** Stand-in for a Compose graphics parameter holder: its bounds, the time of its last update and how it takes new values. */
public class ParameterNode {
    public long timestamp = Long.MIN_VALUE;
    public int minValue;
    public int maxValue;
    public long first;
    public long second;
    public float[] values;

    public void apply(int minValue, int maxValue, long first, long second, float[] values) {
        this.first = first;
        this.second = second;
        this.values = values;
    }
}

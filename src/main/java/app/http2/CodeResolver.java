package app.http2;

public class CodeResolver {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_FLAG1 = 1;

    public static final int TYPE_16 = 16;
    public static final int TYPE_17 = 17;

    public static final int TYPE_32 = 32;
    public static final int TYPE_33 = 33;

    public static final int TYPE_256 = 256;
    public static final int TYPE_257 = 257;

    public static final int TYPE_512 = 512;
    public static final int TYPE_513 = 513;

    public static final int TYPE_48 = 48;

    public static final int TYPE_768 = 768;
    public static final int TYPE_769 = 769;

    // Base offset applied to negative codes of the given type
    public static int baseValueOf(int resource) {
        int baseValue = 0;
        switch(resource) {
            case TYPE_NONE:
            case TYPE_FLAG1:
            case TYPE_16:
                baseValue = 0;
                break;

            case TYPE_17:
                baseValue = 10000;
                break;

            case TYPE_32:
                baseValue = 120000;
                break;

            case TYPE_256:
            case TYPE_257:
            case TYPE_512:
            case TYPE_513:
            case TYPE_768:
            case TYPE_769:
                baseValue = 20000;
                break;

        }
        return baseValue;
    }

    public static int resolveValue(int resource, int rootValue, int defaultValue) {
        int resolvedValue = 0;
        switch(resource) {
            case TYPE_NONE:
            case TYPE_FLAG1:
            case TYPE_16:
            case TYPE_17:
            case TYPE_256:
            case TYPE_257:
            case TYPE_512:
            case TYPE_513:
            case TYPE_768:
            case TYPE_769:
                resolvedValue = computeValue(resource, rootValue, defaultValue);
                break;

            default:
                resolvedValue = computeValue(resource, rootValue, defaultValue);
                break;
        }

        return resolvedValue;
    }

    // Non-negative codes pass through; negative ones become -(base + |defaultValue|)
    public static int computeValue(int resource, int rootValue, int defaultValue) {
        if (rootValue >= 0) {
            return rootValue;
        }

        int baseValue = baseValueOf(resource);
        return -(baseValue + Math.abs(defaultValue));
    }

}

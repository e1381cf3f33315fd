package unnamed;

/**
 * Stand-in for R8-merged Compose lambdas under one invented name: tag 0 the colour-to-vector
 * converter of colour animations, tag 1 a placement block that places nothing. Both are passed on,
 * not run, here.
 */
public final class CommonLambdas {
    public static final CommonLambdas colorToVector = new CommonLambdas((byte) 0);
    public static final CommonLambdas emptyPlacement = new CommonLambdas((byte) 1);
    public final byte tag;

    public CommonLambdas(byte tag) {
        this.tag = tag;
    }
}

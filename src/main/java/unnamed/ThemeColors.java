/*
 * Holds 47 long color constants, each set once in a static initializer. Thirty-seven read a
 * ToneTable tone directly; the other ten copy a constant assigned earlier in the same block, so
 * each such pair always holds the same value. The class is abstract and declares only static
 * fields.
 */
package unnamed;

public abstract class ThemeColors {
    public static final long COLOR_A;
    public static final long COLOR_AA;
    public static final long COLOR_AB;
    public static final long COLOR_AC;
    public static final long COLOR_AD;
    public static final long COLOR_AE;
    public static final long COLOR_AF;
    public static final long COLOR_AG;
    public static final long COLOR_AH;
    public static final long COLOR_AI;
    public static final long COLOR_AJ;
    public static final long COLOR_AK;
    public static final long COLOR_AL;
    public static final long COLOR_AM;
    public static final long COLOR_AN;
    public static final long COLOR_AO;
    public static final long COLOR_AP;
    public static final long COLOR_AQ;
    public static final long COLOR_AR;
    public static final long COLOR_AS;
    public static final long COLOR_AT;
    public static final long COLOR_AU;
    public static final long COLOR_B;
    public static final long COLOR_C;
    public static final long COLOR_D;
    public static final long COLOR_E;
    public static final long COLOR_F;
    public static final long COLOR_G;
    public static final long COLOR_H;
    public static final long COLOR_I;
    public static final long COLOR_J;
    public static final long COLOR_K;
    public static final long COLOR_L;
    public static final long COLOR_M;
    public static final long COLOR_N;
    public static final long COLOR_O;
    public static final long COLOR_P;
    public static final long COLOR_Q;
    public static final long COLOR_R;
    public static final long COLOR_S;
    public static final long COLOR_T;
    public static final long COLOR_U;
    public static final long COLOR_V;
    public static final long COLOR_W;
    public static final long COLOR_X;
    public static final long COLOR_Y;
    public static final long COLOR_Z;

    static {
        // Order matters: an alias such as COLOR_L = COLOR_K must come after its source, because
        // Java rejects reading a blank static final by simple name before it is definitely
        // assigned.
        COLOR_A = ToneTable.TONE_A;
        COLOR_B = ToneTable.TONE_B;
        COLOR_C = ToneTable.TONE_C;
        COLOR_D = ToneTable.TONE_D;
        COLOR_E = ToneTable.TONE_E;
        COLOR_F = ToneTable.TONE_F;
        COLOR_G = ToneTable.TONE_G;
        COLOR_H = ToneTable.TONE_H;
        COLOR_I = ToneTable.TONE_I;
        COLOR_J = ToneTable.TONE_J;
        COLOR_K = ToneTable.TONE_K;
        COLOR_L = COLOR_K;
        COLOR_M = ToneTable.TONE_M;
        COLOR_N = ToneTable.TONE_N;
        COLOR_O = ToneTable.TONE_O;
        COLOR_P = COLOR_O;
        COLOR_Q = ToneTable.TONE_Q;
        // COLOR_R repeats COLOR_G instead of reading a tone of its own.
        COLOR_R = COLOR_G;
        COLOR_S = ToneTable.TONE_S;
        COLOR_T = ToneTable.TONE_T;
        COLOR_U = ToneTable.TONE_U;
        COLOR_V = COLOR_U;
        COLOR_W = ToneTable.TONE_W;
        COLOR_X = ToneTable.TONE_X;
        COLOR_Y = ToneTable.TONE_Y;
        COLOR_Z = ToneTable.TONE_Z;
        COLOR_AA = ToneTable.TONE_AA;
        COLOR_AB = COLOR_AA;
        // COLOR_AC and COLOR_E both hold TONE_E.
        COLOR_AC = COLOR_E;
        COLOR_AD = ToneTable.TONE_AD;
        COLOR_AE = ToneTable.TONE_AE;
        COLOR_AF = ToneTable.TONE_AF;
        COLOR_AG = COLOR_AF;
        COLOR_AH = ToneTable.TONE_AH;
        // COLOR_AI and COLOR_AJ chain back to COLOR_A, so A, AI and AJ all hold TONE_A.
        COLOR_AI = COLOR_A;
        COLOR_AJ = COLOR_AI;
        COLOR_AK = ToneTable.TONE_AK;
        COLOR_AL = ToneTable.TONE_AL;
        COLOR_AM = ToneTable.TONE_AM;
        COLOR_AN = ToneTable.TONE_AN;
        COLOR_AO = ToneTable.TONE_AO;
        COLOR_AP = ToneTable.TONE_AP;
        COLOR_AQ = ToneTable.TONE_AQ;
        COLOR_AR = ToneTable.TONE_AR;
        COLOR_AS = ToneTable.TONE_AS;
        // COLOR_AT equals COLOR_AS; changing TONE_AS changes both.
        COLOR_AT = COLOR_AS;
        COLOR_AU = ToneTable.TONE_AU;
    }
}

// Stands in for BouncyCastle's LMSParameters: an LMS tree type with its LM-OTS type.
package unnamed;

public final class LmsParams {
    public final LmsType lmsType;
    public final LmsOtsType otsType;

    public LmsParams(LmsType lmsType, LmsOtsType otsType) {
        this.lmsType = lmsType;
        this.otsType = otsType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LmsParams && ((LmsParams) o).lmsType == lmsType && ((LmsParams) o).otsType == otsType;
    }

    @Override
    public int hashCode() {
        return 31 * lmsType.typeCode + otsType.typeCode;
    }
}

/*
 * Immutable pair of a required-use-cases string and the feature object it belongs to, implementing
 * UseCaseProblem with equals, hashCode and toString built from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UseCaseMissing implements UseCaseProblem {
    public final FeatureBase featureRequiring;
    public final String requiredUseCases;

    public UseCaseMissing(String requiredUseCases, FeatureBase featureRequiring) {
        // getClass throws a NullPointerException for a null feature before any field is set.
        featureRequiring.getClass();
        this.requiredUseCases = requiredUseCases;
        this.featureRequiring = featureRequiring;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UseCaseMissing)) {
            return false;
        }
        UseCaseMissing useCaseMissing = (UseCaseMissing) obj;
        if (!this.requiredUseCases.equals(useCaseMissing.requiredUseCases) || !Intrinsics.areEqual(this.featureRequiring, useCaseMissing.featureRequiring)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the string hash times 31 with the feature hash, matching equals, which compares
        // both fields.
        return this.featureRequiring.hashCode() + (this.requiredUseCases.hashCode() * 31);
    }

    public final String toString() {
        return "UseCaseMissing(requiredUseCases=" + this.requiredUseCases + ", featureRequiring=" + this.featureRequiring + ")";
    }
}
